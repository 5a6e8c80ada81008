/*
 * Wraps a native row reader by its address and an ownership flag; reset, read, getRow and close
 * pass that address to native calls. The protected constructor connects a director so native calls
 * can reach subclass overrides.
 */
package com.synolio.dex.io;

import com.synolio.dex.gdb.StringList;
import com.synolio.dexjavawrapJNI;

/** 
* This class defines an interface for rows of values from a streaming.<br>
* Typical implementations read rows from a file or from memory.<br>
*/
public class RowReader implements java.io.Closeable {
  private long swigCPtr;
  /**
   * True while this object must free the native reader; delete clears it before freeing, so the
   * free happens at most once.
   */
  protected boolean swigCMemOwn;

  public RowReader(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RowReader obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_RowReader(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first makes delete only zero the address, leaving the native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    dexjavawrapJNI.dex_io_RowReader_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    dexjavawrapJNI.dex_io_RowReader_change_ownership(this, swigCPtr, true);
  }

  public boolean reset() throws java.io.IOException {
    return dexjavawrapJNI.dex_io_RowReader_reset(swigCPtr, this);
  }

  public boolean read(StringList strings) throws java.io.IOException {
    return dexjavawrapJNI.dex_io_RowReader_read(swigCPtr, this, StringList.getCPtr(strings), strings);
  }

  public int getRow() throws java.io.IOException {
    return dexjavawrapJNI.dex_io_RowReader_getRow(swigCPtr, this);
  }

  public void close() throws java.io.IOException {
    dexjavawrapJNI.dex_io_RowReader_close(swigCPtr, this);
  }

  
  protected RowReader() {
    this(dexjavawrapJNI.new_dex_io_RowReader(), true);
    // Runs after this(...) so swigCPtr already holds the new native address.
    dexjavawrapJNI.dex_io_RowReader_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
