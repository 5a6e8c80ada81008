package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/** System information on the platform where the application executes. */
public class Platform {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Platform(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Platform obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent release; the native object is freed only while owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Platform(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /** Collects statistics about the current platform into the given object.
@param stats the reference to the object used to fill the information. **/
  public static void GetStatistics(PlatformStatistics stats) {
    // Fills the caller's stats object in place. The wrapper is passed too, so it stays reachable
    // during the call.
    dexjavawrapJNI.dex_gdb_Platform_GetStatistics(PlatformStatistics.getCPtr(stats), stats);
  }

  public Platform() {
    // Creates a new native object owned by this wrapper.
    this(dexjavawrapJNI.new_dex_gdb_Platform(), true);
  }

}
