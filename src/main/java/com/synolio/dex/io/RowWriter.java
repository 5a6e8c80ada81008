/*
 * Wraps a native row writer by its address and an ownership flag; write and close pass that
 * address to native calls. The protected constructor connects a director so native calls can reach
 * subclass overrides.
 */
package com.synolio.dex.io;

import com.synolio.dex.gdb.StringList;
import com.synolio.dexjavawrapJNI;

/** 
* This class defines an interface for rows of values to a streaming.<br>
* Typical implementations write rows to a file or to memory.<br>
*/
public class RowWriter implements java.io.Closeable {
  private long swigCPtr;
  /**
   * True while this object must free the native writer; delete clears it first, so the free
   * happens at most once.
   */
  protected boolean swigCMemOwn;

  public RowWriter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RowWriter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_RowWriter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete no longer frees the native writer; the native side owns it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    dexjavawrapJNI.dex_io_RowWriter_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    dexjavawrapJNI.dex_io_RowWriter_change_ownership(this, swigCPtr, true);
  }

  public void write(StringList strings) throws java.io.IOException {
    dexjavawrapJNI.dex_io_RowWriter_write(swigCPtr, this, StringList.getCPtr(strings), strings);
  }

  public void close() throws java.io.IOException {
    dexjavawrapJNI.dex_io_RowWriter_close(swigCPtr, this);
  }

  
  protected RowWriter() {
    this(dexjavawrapJNI.new_dex_io_RowWriter(), true);
    // Needs swigCPtr, so it must follow this(...).
    dexjavawrapJNI.dex_io_RowWriter_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
