/*
 * Steps through a native boolean list via JNI and boxes each value for the Iterator interface;
 * remove always throws.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Iterator;

public class BooleanListIterator implements Iterator < Boolean > {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  /**
   * Assigned by BooleanList.iterator and never read; the reference alone keeps the list alive
   * while this iterator is.
   */
  private BooleanList parent;

  public BooleanListIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BooleanListIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_BooleanListIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  void setParent(BooleanList obj) {
    parent = obj;
  }

  public void remove() {
    throw new UnsupportedOperationException("Operation not supported");
  }

  public Boolean next() {
    // Autoboxes the primitive from nextBoolean; callers who want to avoid boxing can call
    // nextBoolean.
    return nextBoolean();
  }

  public boolean nextBoolean() {
    return dexjavawrapJNI.dex_gdb_BooleanListIterator_nextBoolean(
        swigCPtr, this);
  }

  public boolean hasNext() {
    return dexjavawrapJNI.dex_gdb_BooleanListIterator_hasNext(swigCPtr,
        this);
  }
}
