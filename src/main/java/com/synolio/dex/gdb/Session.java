package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/** Session on an opened graph. */
public class Session implements java.io.Closeable {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native session; cMemoryOwn decides whether delete releases it.
   */
  public Session(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Session obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: the native session is freed only while owned, then the pointer is zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Session(swigCPtr);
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
<li><pre>{@code Session session = ...
session.close();}</pre>
<li><pre>{@code
try (Session session = ...) {
   ...
}
}</pre>
</ul>
**/
  public void close() {delete();};

  /** Check if the resources related to this object were deleted. Do not use a closed object.
@return <b>true</b> if the resources were deleted. <b>false</b> otherwise. **/
  public boolean isClosed() {return 0 == swigCPtr;};

  /** Get the graph associated to this Session.
		@return graph associated to this session, or <b>null</b> if failed. **/
  public Graph getGraph() {
    long cPtr = dexjavawrapJNI.dex_gdb_Session_getGraph(swigCPtr, this);
    // The Graph wrapper is created as owner, so deleting it frees its native object. A zero
    // pointer gives null.
    return (cPtr == 0) ? null : new Graph(cPtr, true);
  }

  /** Create a new Objects container for this session.
@return identifiers container, or <b>null</b> if failed. **/
  public Objects newObjects() {
    long cPtr = dexjavawrapJNI.dex_gdb_Session_newObjects(swigCPtr, this);
    // The new set is owned by the returned wrapper; close it when done.
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /** Begin an operation block on this session.
<b>Important:</b> call the commit method to finish it.
**/
  public void begin() {
    dexjavawrapJNI.dex_gdb_Session_begin(swigCPtr, this);
  }

  /** Commit the operation block started with begin. **/
  public void commit() {
    // Closes the block opened by begin on the same session.
    dexjavawrapJNI.dex_gdb_Session_commit(swigCPtr, this);
  }

}
