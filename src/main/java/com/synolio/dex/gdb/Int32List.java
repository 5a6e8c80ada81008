/*
 * Wraps an int list held behind a native handle and exposes it as a Java Iterable. Each instance
 * keeps the handle and an ownership flag. delete frees the handle only when this instance owns it,
 * and only once, then zeroes it, so any later delete or finalize does nothing. The array and
 * collection constructors build an empty owned list and append each value in order.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Collection;

public class Int32List implements Iterable<Integer> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Int32List(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Int32List obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Int32List(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Int32List(int[] values) {
    this();
    for (int i = 0; i < values.length; i++) {
      add(values[i]);
    }
  }

  public Int32List(Collection<Integer> values) {
    this();
    // Each Integer is unboxed, so a null element throws NullPointerException before it is added.
    for (Integer item : values) {
      add(item);
    }
  }


  /**
   * Returns null when the handle call yields zero; otherwise the new iterator is tied to this
   * list.
   */
  public Int32ListIterator iterator() {
    Int32ListIterator iter = privateIterator();
    if (iter != null)
      iter.setParent(this);
    return iter;
  }

  public int count() {
    return dexjavawrapJNI.dex_gdb_Int32List_count(swigCPtr, this);
  }

  private Int32ListIterator privateIterator() {
    long cPtr = dexjavawrapJNI.dex_gdb_Int32List_privateIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new Int32ListIterator(cPtr, true);
  }

  public Int32List() {
    this(dexjavawrapJNI.new_dex_gdb_Int32List(), true);
  }

  public void add(int element) {
    dexjavawrapJNI.dex_gdb_Int32List_add(swigCPtr, this, element);
  }

  public void clear() {
    dexjavawrapJNI.dex_gdb_Int32List_clear(swigCPtr, this);
  }

}
