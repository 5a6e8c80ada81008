/*
 * Steps through a native type list. nextType returns each integer type id as is, and next returns
 * it boxed; hasNext asks native code whether ids remain. The iterator owns its native object and
 * holds a reference to the list it came from. Removal is not supported.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Iterator;

public class TypeListIterator implements Iterator<java.lang.Integer> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TypeListIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TypeListIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_TypeListIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Set only by TypeList.iterator and never read here; it only keeps the list reachable.
   */
  private TypeList parent;
  void setParent(TypeList parentTypes) { parent = parentTypes; }

  public void remove() {
  	throw new UnsupportedOperationException("Operation not supported");
  }

  public Integer next() {
  	return Integer.valueOf( this.nextType() );
  }

  public int nextType() {
    return dexjavawrapJNI.dex_gdb_TypeListIterator_nextType(swigCPtr, this);
  }

  public boolean hasNext() {
    return dexjavawrapJNI.dex_gdb_TypeListIterator_hasNext(swigCPtr, this);
  }

}
