/*
 * Walks an int list by calling its native iterator handle and boxes each value for Iterator use.
 * remove always throws, and the handle is freed through delete or finalize.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Iterator;

public class Int32ListIterator implements Iterator<Integer> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Int32ListIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Int32ListIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Int32ListIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Set by Int32List.iterator; this strong reference keeps the list reachable, so its finalize
   * cannot free it during iteration.
   */
  private Int32List parent;
  
  void setParent(Int32List parent)
  {
    this.parent =parent;
  }
  
  public void remove() {
    throw new UnsupportedOperationException("Operation not supported");
  }

  public Integer next() {
    
    return nextInt32();
  }

  public int nextInt32() {
    return dexjavawrapJNI.dex_gdb_Int32ListIterator_nextInt32(swigCPtr, this);
  }

  public boolean hasNext() {
    return dexjavawrapJNI.dex_gdb_Int32ListIterator_hasNext(swigCPtr, this);
  }

}
