/*
 * Walks a native value sequence, with hasNext and next both answered by native code. Each next
 * wraps the native result in a new owned Value, or returns null when the address is zero. The
 * iterator is Closeable, so callers can free the native iterator early. Removal is unsupported.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.io.Closeable;
import java.util.Iterator;

public class ValuesIterator implements Closeable, Iterator<Value> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ValuesIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ValuesIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_ValuesIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void close() {
	this.delete();
  }

  /**
   * True after close or delete, because delete zeroes the address even when the iterator is not
   * the owner.
   */
  public boolean isClosed() {
	return 0L == swigCPtr;
  }

  public void remove() {
  	throw new UnsupportedOperationException("Operation not supported");
  }

  public boolean hasNext() {
    return dexjavawrapJNI.dex_gdb_ValuesIterator_hasNext(swigCPtr, this);
  }

  /**
   * Each returned Value owns its native object and frees it on delete or finalization.
   */
  public Value next() {
    long cPtr = dexjavawrapJNI.dex_gdb_ValuesIterator_next(swigCPtr, this);
    return (cPtr == 0) ? null : new Value(cPtr, true);
  }

}
