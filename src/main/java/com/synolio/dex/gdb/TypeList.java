/*
 * Holds a native list of integer type ids, so Java code can fill it from an array or a collection
 * and walk it with a for-each loop. The array and collection constructors first run the
 * no-argument constructor, which creates an owned native list, and then call add once per element.
 * iterator gets a native iterator and hands it a reference back to this list.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Collection;

public class TypeList implements Iterable<java.lang.Integer> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TypeList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TypeList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_TypeList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Elements are added in index order; an empty array gives an empty list.
   */
  public TypeList(int [] array) {
	this();
	for (int i = 0; i < array.length; ++i) {
		this.add(array[i]);
	}
  }

  /**
   * Each Integer is unboxed for add, so a null element throws NullPointerException.
   */
  public TypeList(Collection<Integer> col) {
	this();
	for (Integer element : col) {
		this.add(element);
	}
  }

  /**
   * The parent reference keeps this list from being collected, and so finalized, while the
   * iterator is still reachable.
   */
  public TypeListIterator iterator() {
  	TypeListIterator iter = this.privateIterator();
  	if (iter != null) iter.setParent(this);
  	
    return iter;
  }

  public int count() {
    return dexjavawrapJNI.dex_gdb_TypeList_count(swigCPtr, this);
  }

  private TypeListIterator privateIterator() {
    long cPtr = dexjavawrapJNI.dex_gdb_TypeList_privateIterator(swigCPtr, this);
    // A zero native address becomes null; otherwise the new iterator owns and frees its native
    // object.
    return (cPtr == 0) ? null : new TypeListIterator(cPtr, true);
  }

  public TypeList() {
    this(dexjavawrapJNI.new_dex_gdb_TypeList(), true);
  }

  public void add(int type) {
    dexjavawrapJNI.dex_gdb_TypeList_add(swigCPtr, this, type);
  }

  public void clear() {
    dexjavawrapJNI.dex_gdb_TypeList_clear(swigCPtr, this);
  }

}
