package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/** Class to read or write from/to text.
<br> <b>Important:</b> remember to call the close method before deleting the stream. */
@SuppressWarnings("unused")
public class TextStream implements java.io.Closeable {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TextStream(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TextStream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // The finalizer only deletes and never calls privateClose, so the stream has to be closed
    // explicitly.
    delete();
  }

  /**
   * Idempotent: the native stream is freed only while owned, then the pointer is zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_TextStream(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /** <p> {@inheritDoc} </p>
<p>
The close method closes the stream and then calls the delete method. This method
is provided so that explicit resource management can be used with the try-with-resources
construct introduced in Java SE 7.
@see #delete </p>
<ul style="margin-left:0px; padding-left:20px;">
<li><pre>{@code TextStream stream = ...
stream.close();}</pre>
<li><pre>{@code
try (TextStream stream = ...) {
   ...
}
}</pre>
</ul>
**/
  public void close() {
    // The native close runs first, while the pointer is still valid. delete then zeroes it, so
    // swapping the two calls would pass 0 to privateClose.
    privateClose();
    delete();
  }

  public TextStream(boolean input) {
    // Creates a native stream owned by this wrapper; input is passed to the native constructor as
    // is.
    this(dexjavawrapJNI.new_dex_gdb_TextStream(input), true);
  }

  /** Read some characters from the stream.
		@param buffer array of characters to store the read characters.
		@param maxSize maximum number of characters to read.
		@return result code of the read operation. **/
  public int read(char[] buffer, int maxSize) {
    return dexjavawrapJNI.dex_gdb_TextStream_read(swigCPtr, this, buffer, maxSize);
  }

  /** Write some characters to the stream.
		@param buffer array of characters to write.
		@param maxSize maximum number of characters to write. **/
  public void write(char[] buffer, int maxSize) {
    dexjavawrapJNI.dex_gdb_TextStream_write(swigCPtr, this, buffer, maxSize);
  }

  private void privateClose() {
    dexjavawrapJNI.dex_gdb_TextStream_privateClose(swigCPtr, this);
  }

  /** Check if the stream is null.
		@return <b>true</b> if the stream is null, <b>false</b> otherwise. **/
  public boolean isNull() {
    return dexjavawrapJNI.dex_gdb_TextStream_isNull(swigCPtr, this);
  }

  public void SetSession(Session session) {
    // The session wrapper is passed along with its pointer; a null session passes 0.
    dexjavawrapJNI.dex_gdb_TextStream_SetSession(swigCPtr, this, Session.getCPtr(session), session);
  }

}
