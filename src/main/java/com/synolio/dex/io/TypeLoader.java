/*
 * Wraps a native loader object behind a long handle, forwarding each configuration and run call to
 * a static method of dexjavawrapJNI together with the handle and this object. Callers supply a row
 * reader, a graph, a type id, attributes and their positions, a locale, a timestamp format and a
 * frequency, and can register listeners and set logging. The run methods then start the load in
 * one, two or n phases. The handle is released through delete, either when called directly or from
 * finalize, and afterwards it is zero.
 */
package com.synolio.dex.io;

import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.Graph;
import com.synolio.dex.gdb.Int32List;
import com.synolio.dexjavawrapJNI;

public class TypeLoader {
  /**
   * True when this wrapper must release the native object; it is cleared before the native delete,
   * so a second delete cannot free the object again.
   */
  protected boolean swigCMemOwn;
  /**
   * Native address; zero means there is no object, either because none was given or because delete
   * already ran.
   */
  private long swigCPtr;

  public TypeLoader(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a null argument reaches the native side as a zero handle.
   */
  public static long getCPtr(TypeLoader obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer do not both release the object; a
   * wrapper that does not own the object only drops its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_TypeLoader(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLogError(String file) throws java.io.IOException {
    dexjavawrapJNI.dex_io_TypeLoader_setLogError(swigCPtr, this, file);
  }

  public void setLogOff() {
    dexjavawrapJNI.dex_io_TypeLoader_setLogOff(swigCPtr, this);
  }

  public void register(TypeLoaderListener listener) {
    dexjavawrapJNI.dex_io_TypeLoader_register(swigCPtr, this, TypeLoaderListener.getCPtr(listener), listener);
  }

  public void run() throws java.io.IOException {
    dexjavawrapJNI.dex_io_TypeLoader_run(swigCPtr, this);
  }

  public void runTwoPhases() throws java.io.IOException {
    dexjavawrapJNI.dex_io_TypeLoader_runTwoPhases(swigCPtr, this);
  }

  /**
   * n is passed to the native loader without any check on the Java side.
   */
  public void runNPhases(int n) throws java.io.IOException {
    dexjavawrapJNI.dex_io_TypeLoader_runNPhases(swigCPtr, this, n);
  }

  public void setRowReader(RowReader reader) {
    dexjavawrapJNI.dex_io_TypeLoader_setRowReader(swigCPtr, this, RowReader.getCPtr(reader), reader);
  }

  public void setGraph(Graph graph) {
    dexjavawrapJNI.dex_io_TypeLoader_setGraph(swigCPtr, this, Graph.getCPtr(graph), graph);
  }

  public void setLocale(String locale) {
    dexjavawrapJNI.dex_io_TypeLoader_setLocale(swigCPtr, this, locale);
  }

  public void setType(int type) {
    dexjavawrapJNI.dex_io_TypeLoader_setType(swigCPtr, this, type);
  }

  public void setAttributes(AttributeList list) {
    dexjavawrapJNI.dex_io_TypeLoader_setAttributes(swigCPtr, this, AttributeList.getCPtr(list), list);
  }

  public void setAttributePositions(Int32List list) {
    dexjavawrapJNI.dex_io_TypeLoader_setAttributePositions(swigCPtr, this, Int32List.getCPtr(list), list);
  }

  public void setTimestampFormat(String format) {
    dexjavawrapJNI.dex_io_TypeLoader_setTimestampFormat(swigCPtr, this, format);
  }

  public void setFrequency(int frequency) {
    dexjavawrapJNI.dex_io_TypeLoader_setFrequency(swigCPtr, this, frequency);
  }

}
