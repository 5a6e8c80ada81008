package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Collection;

public class OIDList  implements Iterable<Long> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OIDList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OIDList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_OIDList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Appends each OID in array order to a new empty native list; a null array throws
   * NullPointerException.
   */
  public OIDList(long[] values) {
    this();
    for (int i = 0; i < values.length; i++) {
      add(values[i]);
    }
  }

  public OIDList(Collection<Long> values) {
    this();
    // A null element throws NullPointerException when unboxed for add(long).
    for (Long item : values) {
      add(item);
    }
  }


  /**
   * May return null. The iterator holds this list, keeping it from being finalized and its native
   * list freed while the iterator is reachable.
   */
  public OIDListIterator iterator() {
    OIDListIterator iter = privateIterator();
    if (iter != null)
      iter.setParent(this);
    return iter;
  }

  public int count() {
    return dexjavawrapJNI.dex_gdb_OIDList_count(swigCPtr, this);
  }

  private OIDListIterator privateIterator() {
    long cPtr = dexjavawrapJNI.dex_gdb_OIDList_privateIterator(swigCPtr, this);
    // Zero means no iterator; otherwise the new wrapper owns the native iterator.
    return (cPtr == 0) ? null : new OIDListIterator(cPtr, true);
  }

 
  public OIDList() {
    this(dexjavawrapJNI.new_dex_gdb_OIDList__SWIG_0(), true);
  }

  /**
   * Creates a list of OIDs for the given size.
   * @param size the size of the list
   */
  public OIDList(int size) {
    // Uses a different native constructor than OIDList(); the wrapper owns the result either way.
    this(dexjavawrapJNI.new_dex_gdb_OIDList__SWIG_1(size), true);
  }

  /**
   * Appends the OID at the end of the list
   * @param oid the OID to append
   */
  public void add(long oid) {
    dexjavawrapJNI.dex_gdb_OIDList_add(swigCPtr, this, oid);
  }

  /**
   * Sets the OID at a given position of the list.
   * @param index the position in the list
   * @param oid the OID to set
   */
  
  public void Set(int index, long oid) {
    dexjavawrapJNI.dex_gdb_OIDList_Set(swigCPtr, this, index, oid);
  }

  public void clear() {
    dexjavawrapJNI.dex_gdb_OIDList_clear(swigCPtr, this);
  }

}
