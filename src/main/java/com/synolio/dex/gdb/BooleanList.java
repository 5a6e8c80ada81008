/*
 * Builds and reads a native list of booleans. Constructors create an owned native list and append
 * each input through add, and iteration uses a native iterator wrapped in BooleanListIterator.
 * count, add and clear act directly on the native list.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Collection;

public class BooleanList implements Iterable < Boolean > {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public BooleanList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BooleanList obj) {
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
        dexjavawrapJNI.delete_dex_gdb_BooleanList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BooleanList(boolean[] values) {
    // Creates the empty owned native list before any values are appended.
    this();
    for (int i = 0; i < values.length; ++i) {
      add(values[i]);
    }
  }

  public BooleanList(Collection < Boolean > values) {
    this();
    // Each Boolean is unboxed, so a null element throws NullPointerException once the earlier
    // elements are already in the list.
    for (boolean value : values) {
      add(value);
    }
  }

  /**
   * Returns null if the native side gives no iterator; otherwise the iterator keeps a reference to
   * this list, which then stays reachable as long as the iterator does.
   */
  public BooleanListIterator iterator() {
    BooleanListIterator it = privateIterator();
    if (it != null)
      it.setParent(this);
    return it;
  }

  public int count() {
    return dexjavawrapJNI.dex_gdb_BooleanList_count(swigCPtr, this);
  }

  private BooleanListIterator privateIterator() {
    long cPtr = dexjavawrapJNI.dex_gdb_BooleanList_privateIterator(swigCPtr,
        this);
    // A zero pointer means no iterator; a nonzero one becomes an owned wrapper.
    return (cPtr == 0) ? null : new BooleanListIterator(cPtr, true);
  }

  public BooleanList() {
    this(dexjavawrapJNI.new_dex_gdb_BooleanList(), true);
  }

  public void add(boolean value) {
    dexjavawrapJNI.dex_gdb_BooleanList_add(swigCPtr, this, value);
  }

  public void clear() {
    dexjavawrapJNI.dex_gdb_BooleanList_clear(swigCPtr, this);
  }
}
