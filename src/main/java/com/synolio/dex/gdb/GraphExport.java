package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/**
 * Base class for graph exporters.
 */
public class GraphExport {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GraphExport(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GraphExport obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only if this wrapper owns it. Ownership is dropped before the native
   * call and the pointer zeroed after, so repeat calls and the finalizer do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_GraphExport(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a new exporter.
   */
  public GraphExport() {
    // The new wrapper owns the native exporter and frees it in delete.
    this(dexjavawrapJNI.new_dex_gdb_GraphExport(), true);
  }

  /**
   * Sets default values for exporting options.
   */
  public void setDefaults() {
    dexjavawrapJNI.dex_gdb_GraphExport_setDefaults(swigCPtr, this);
  }

  /**
   * Returns the current label.
   * 
   * @return the label
   */
  public String getLabel() {
    return dexjavawrapJNI.dex_gdb_GraphExport_getLabel(swigCPtr, this);
  }

  /**
   * Assigns a new label to export.
   * 
   * @param label the label to export
   */
  public void setLabel(String label) {
    dexjavawrapJNI.dex_gdb_GraphExport_setLabel(swigCPtr, this, label);
  }

}
