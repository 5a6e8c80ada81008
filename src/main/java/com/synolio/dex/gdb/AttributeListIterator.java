/*
 * Steps through a native int list via JNI and boxes each value for the Iterator interface; removal
 * always throws.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Iterator;

public class AttributeListIterator implements Iterator < Integer > {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  /**
   * Set by AttributeList.iterator and never read; holding it ties the list's lifetime to this
   * iterator.
   */
  private AttributeList parent;

  public AttributeListIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AttributeListIterator obj) {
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
        dexjavawrapJNI.delete_dex_gdb_AttributeListIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  void setParent(AttributeList obj) {
    parent = obj;
  }

  public void remove() {
    throw new UnsupportedOperationException("Operation not supported");
  }

  public Integer next() {
    // Autoboxes the int from nextAttribute; callers who want a primitive can call nextAttribute
    // directly.
    return nextAttribute();
  }

  public int nextAttribute() {
    return dexjavawrapJNI.dex_gdb_AttributeListIterator_nextAttribute(
        swigCPtr, this);
  }

  public boolean hasNext() {
    return dexjavawrapJNI.dex_gdb_AttributeListIterator_hasNext(swigCPtr,
        this);
  }
}
