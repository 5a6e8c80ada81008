package com.synolio.dex.io;

import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.Graph;
import com.synolio.dexjavawrapJNI;

/** 
* This class is the super class to export data from a node type or an edge type.<br>
* Classes NodeTypeExporter and EdgeTypeExporter can be used as convenient objects.<br>
* To make easier to track the export process, there is the listener class TypeExporterListener.<br>
* &nbsp;See: <code>TypeExporterListener</code><br>
* <br>
* Use the set methods to configure the TypeExporter.<br>
*/
public class TypeExporter {
  /**
   * Native address of the exporter. It is zero after delete, and subclasses keep their own copy.
   */
  private long swigCPtr;
  /**
   * True while this wrapper is responsible for freeing the native object.
   */
  protected boolean swigCMemOwn;

  public TypeExporter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null exporter.
   */
  public static long getCPtr(TypeExporter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owned object is freed, and the pointer is zeroed either way, so a repeated call does
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_TypeExporter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  
  /**
  * Registers a TypeExporterListener listener to receive notifications during the export process.<br>
  * @param listener listener of the export process.<br>
  * &nbsp;See: <code>TypeExporterListener</code><br>
  */
  public void register(TypeExporterListener listener) {
    // A null listener reaches the native side as address 0.
    dexjavawrapJNI.dex_io_TypeExporter_register(swigCPtr, this, TypeExporterListener.getCPtr(listener), listener);
  }

  
  /** Exports data. */
  public void run() throws java.io.IOException {
    // Uses the writer, graph, type and attributes set beforehand.
    dexjavawrapJNI.dex_io_TypeExporter_run(swigCPtr, this);
  }

  
  /**
  * Sets the row writer to be used for exporting data.<br>
  * @param writer tuple writer.<br>
  * &nbsp;See: <code>RowWriter</code><br>
  */
  public void setRowWriter(RowWriter writer) {
    dexjavawrapJNI.dex_io_TypeExporter_setRowWriter(swigCPtr, this, RowWriter.getCPtr(writer), writer);
  }

  
  /**
  * Sets the graph to be used for exporting data.<br>
  * @param graph instance of Graph class.<br>
  * &nbsp;See: <code>Graph</code><br>
  */
  public void setGraph(Graph graph) {
    dexjavawrapJNI.dex_io_TypeExporter_setGraph(swigCPtr, this, Graph.getCPtr(graph), graph);
  }

  
  /**
  * Sets the type to be exported.<br>
  * @param type the type identifier.<br>
  * &nbsp;See: <code>Type</code><br>
  */
  public void setType(int type) {
    dexjavawrapJNI.dex_io_TypeExporter_setType(swigCPtr, this, type);
  }

  
  /**
  * Sets the attributes of the elements of the type to be exported.<br>
  * @param attributes the attributes to be exported.<br>
  * &nbsp;See: <code>AttributeList</code><br>
  */
  public void setAttributes(AttributeList attributes) {
    dexjavawrapJNI.dex_io_TypeExporter_setAttributes(swigCPtr, this, AttributeList.getCPtr(attributes), attributes);
  }

  
  /**
  * Sets the frequency of the event notification during the export.<br>
  * @param frequency frequency of the event notification.<br>
  */
  public void setFrequency(int frequency) {
    // Controls how often the registered listener is notified during run.
    dexjavawrapJNI.dex_io_TypeExporter_setFrequency(swigCPtr, this, frequency);
  }

  
  /**
  * Sets if the header (all attributes names) is included or not in the export job.<br>
  */
  public void setHeader(boolean header) {
    dexjavawrapJNI.dex_io_TypeExporter_setHeader(swigCPtr, this, header);
  }

}
