package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/** Iterator to traverse a list of string values.
*/
@SuppressWarnings("unused")
public class StringListIterator implements java.util.Iterator<java.lang.String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StringListIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringListIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: the native iterator is freed only while owned, then the pointer is zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_StringListIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  // Keeps the owning list reachable while this iterator is in use.
  private StringList parent;
  /**
   * Package-private; only StringList.iterator sets it.
   */
  void setParent(StringList value) {parent = value;}

  /** <p> {@inheritDoc} </p>
<p>
Iterators do not support the <i>remove</i> operation.
@throws UnsupportedOperationException as operations are not supported. </p>
**/
  @Override
  public void remove() {
      // Removal through the iterator is not available for string lists.
      throw new UnsupportedOperationException("Operation not supported");
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper
@return the next value in the iteration. </p>
**/
  @Override
  public String next() {
      // Delegates to nextString, which also advances the iterator.
      return this.nextString();
  };

  /** Get the next iteration value and move the iterator to the next element.
		@return the next value. **/
  public String nextString() {
    return dexjavawrapJNI.dex_gdb_StringListIterator_nextString(swigCPtr, this);
  }

  /** <p> {@inheritDoc} </p>
<p>
Local helper: check if the iterator has a next position.
@return <b>true</b> if the iterator has more elements. <b>false</b> otherwise. </p>
**/
  @Override
  public boolean hasNext() {
    return dexjavawrapJNI.dex_gdb_StringListIterator_hasNext(swigCPtr, this);
  }

}
