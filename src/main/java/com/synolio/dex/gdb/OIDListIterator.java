/*
 * Walks a list of long OIDs by calling its native iterator handle and boxes each value for
 * Iterator use. remove always throws, and delete frees an owned handle once and zeroes it.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Iterator;

public class OIDListIterator implements Iterator<Long> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OIDListIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OIDListIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_OIDListIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Set by OIDList.iterator; this strong reference keeps the list reachable, so its finalize
   * cannot run during iteration.
   */
  private OIDList parent;
  
  void setParent(OIDList parent)
  {
    this.parent =parent;
  }
  
  public void remove() {
    throw new UnsupportedOperationException("Operation not supported");
  }

 
  public Long next() {
    
    return nextOID();
  }

  public long nextOID() {
    return dexjavawrapJNI.dex_gdb_OIDListIterator_nextOID(swigCPtr, this);
  }

  public boolean hasNext() {
    return dexjavawrapJNI.dex_gdb_OIDListIterator_hasNext(swigCPtr, this);
  }

}
