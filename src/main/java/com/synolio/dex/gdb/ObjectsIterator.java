package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/** An iterator to traverse a set of objects.
<br>The class supports iteration over all objects stored in the set.
*/
public class ObjectsIterator implements java.io.Closeable, java.util.Iterator<java.lang.Long> {
  /**
   * Address of the native iterator; zero after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer; cMemoryOwn decides whether delete releases it.
   */
  public ObjectsIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ObjectsIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // Frees the native iterator if it was never closed explicitly.
    delete();
  }

  /**
   * Idempotent: the pointer is zeroed on the first call, so later calls and the finalizer do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_ObjectsIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /** <p> {@inheritDoc} </p>
<p>
The close method is exactly equivalent to the delete method. This method
is provided so that explicit resource management can be used with the try-with-resources
construct introduced in Java SE 7.
@see #delete </p>
<ul style="margin-left:0px; padding-left:20px;">
<li><pre>{@code ObjectsIterator it = ...
it.close();}</pre>
<li><pre>{@code
try (ObjectsIterator it = ...) {
   ...
}
}</pre>
</ul>
**/
  public void close() {delete();};

  /** Check if the resources related to this object were already deleted. Do not use a closed object.
@return <b>true</b> if the resources were deleted. <b>false</b> otherwise. **/
  public boolean isClosed() {return 0 == swigCPtr;};

  /** <p> {@inheritDoc} </p>
<p>
Iterators do not support the <i>remove</i> operation.
@throws UnsupportedOperationException as operations are not supported. </p>
**/
  @Override
  public void remove() {
      // Elements cannot be removed while iterating; use Objects.remove on the set instead.
      throw new UnsupportedOperationException("Operation not supported");
  };

  /** <p> {@inheritDoc} </p>
<p>
Gets the next element in the iteration.
@return the next identifier in the iteration, wrapped into a Long value. </p>
**/
  @Override
  public java.lang.Long next() {
      // Boxes the primitive identifier from nextObject into a Long.
      return this.nextObject();
  };

  /** <p> {@inheritDoc} </p>
<p>
Returns <b>true</b> if the iteration has more elements.
@return Returns <b>true</b> if the iterator has more elements. <b>false</b> otherwise. </p>
**/
  @Override
  public boolean hasNext() {
    return dexjavawrapJNI.dex_gdb_ObjectsIterator_hasNext(swigCPtr, this);
  }

  /** Gets the next element in the iteration as a primitive value, without wrapping it into a Long.
		@return the next identifier in the iteration. **/
  public long nextObject() {
    return dexjavawrapJNI.dex_gdb_ObjectsIterator_nextObject(swigCPtr, this);
  }

}
