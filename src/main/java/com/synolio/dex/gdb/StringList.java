package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/** List to store values of type String.
*/
public class StringList implements java.lang.Iterable<java.lang.String> {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StringList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: the native list is freed only while owned, then the pointer is zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_StringList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /** Create and add all the elements of the input array into the list of this object.
		@param array array of string values to add into this container. **/
  public StringList(String[] array) {
	  // The native list is created first by the chained constructor. A null array throws
	  // NullPointerException at array.length.
	  this();
      for(int i = 0; i < array.length; ++i)
          this.add(array[i]);
  }

  /** Create and add all the elements of the input collection into the list of this object.
		@param collection collection of string values to add into this container. **/
  public StringList(java.util.Collection<String> collection) {
      this();
      // Values are added in the collection's iteration order, and a null collection throws
      // NullPointerException.
      for(String curString: collection)
          this.add(curString);
  }

  /** Enables the 'foreach' loop Java feature.
<br>For example:
<br><i><pre>
	for(String s: theStringList)
    	System.out.println(s);
</pre></i>
@return the specific iterator of this StringList object.
**/
  @Override
  public StringListIterator iterator() {
	  // Setting the parent keeps this list reachable through the iterator. This stops the list's
	  // finalizer from freeing native storage while iteration is still going on.
	  StringListIterator it = privateIterator();
      if(it != null)
          it.setParent(this);
      return it;
  };


  /** Get the number of elements stored in this list.
		@return the number of elements in this list. **/
  public int count() {
    return dexjavawrapJNI.dex_gdb_StringList_count(swigCPtr, this);
  }

  /**
   * Private so that every iterator handed out goes through iterator() and gets its parent set.
   */
  private StringListIterator privateIterator() {
    long cPtr = dexjavawrapJNI.dex_gdb_StringList_privateIterator(swigCPtr, this);
    return (cPtr == 0) ? null : new StringListIterator(cPtr, true);
  }

  public StringList() {
    this(dexjavawrapJNI.new_dex_gdb_StringList(), true);
  }

  /** Insert a single value in the list.
		@param value string value to add to the list. **/
  public void add(String value) {
    dexjavawrapJNI.dex_gdb_StringList_add(swigCPtr, this, value);
  }

  /** Clear this container. **/
  public void clear() {
    dexjavawrapJNI.dex_gdb_StringList_clear(swigCPtr, this);
  }

}
