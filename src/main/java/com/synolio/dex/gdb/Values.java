/*
 * Wraps a native collection of values that can be counted and iterated, in ascending order by
 * default or in a chosen Order. It implements Closeable, so try-with-resources frees the native
 * object: close calls delete, and isClosed reports whether the address has been zeroed. Each
 * iterator owns its own native object.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.io.Closeable;

public class Values implements Closeable, Iterable<Value> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Values(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Values obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Values(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void close() {
	this.delete();
  }

  public boolean isClosed() {
	return 0L == swigCPtr;
  }

  public ValuesIterator iterator() {
	return this.iterator(Order.Ascendent);
  }

  public long count() {
    return dexjavawrapJNI.dex_gdb_Values_count(swigCPtr, this);
  }

  /**
   * The Order constant is sent as its native int through swigValue; a zero native address becomes
   * null.
   */
  public ValuesIterator iterator(Order order) {
    long cPtr = dexjavawrapJNI.dex_gdb_Values_iterator(swigCPtr, this, order.swigValue());
    return (cPtr == 0) ? null : new ValuesIterator(cPtr, true);
  }

}
