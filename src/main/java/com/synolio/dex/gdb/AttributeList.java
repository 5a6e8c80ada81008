/*
 * Builds and reads a native list of ints. Constructors create an owned native list and append each
 * input through add, and iteration runs through a native iterator wrapped in
 * AttributeListIterator. count, add and clear act directly on the native list.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Collection;

public class AttributeList implements Iterable < Integer > {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AttributeList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AttributeList obj) {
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
        dexjavawrapJNI.delete_dex_gdb_AttributeList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AttributeList(int[] values) {
    // Creates the empty owned native list before any values are appended.
    this();
    for (int i = 0; i < values.length; ++i) {
      add(values[i]);
    }
  }

  public AttributeList(Collection < Integer > values) {
    this();
    // Each Integer is unboxed, so a null element throws NullPointerException after the earlier
    // elements are already added.
    for (int value : values) {
      add(value);
    }
  }

  /**
   * Returns null if the native side gives no iterator. Otherwise the iterator receives a reference
   * to this list, so the list stays reachable, and unfinalized, as long as the iterator is.
   */
  public AttributeListIterator iterator() {
    AttributeListIterator it = privateIterator();
    if (it != null)
      it.setParent(this);
    return it;
  }

  public int count() {
    return dexjavawrapJNI.dex_gdb_AttributeList_count(swigCPtr, this);
  }

  private AttributeListIterator privateIterator() {
    long cPtr = dexjavawrapJNI.dex_gdb_AttributeList_privateIterator(
        swigCPtr, this);
    // A zero pointer means no iterator; a nonzero one is owned by the new wrapper.
    return (cPtr == 0) ? null : new AttributeListIterator(cPtr, true);
  }

  public AttributeList() {
    this(dexjavawrapJNI.new_dex_gdb_AttributeList(), true);
  }

  public void add(int value) {
    dexjavawrapJNI.dex_gdb_AttributeList_add(swigCPtr, this, value);
  }

  public void clear() {
    dexjavawrapJNI.dex_gdb_AttributeList_clear(swigCPtr, this);
  }
}
