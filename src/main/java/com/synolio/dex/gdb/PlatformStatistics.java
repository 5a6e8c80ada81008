package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/** Platform runtime statistics. */
public class PlatformStatistics {
  /**
   * Address of the native statistics object; zero after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PlatformStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PlatformStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: frees the native object only while owned, then zeroes the pointer so later calls
   * do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_PlatformStatistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /** Default constructor. Use {@link Platform#GetStatistics(PlatformStatistics)} to fill it.
   **/
  public PlatformStatistics() {
    // The new native object is owned by this wrapper. Its getters read it directly, so fill it
    // through Platform.GetStatistics first.
    this(dexjavawrapJNI.new_dex_gdb_PlatformStatistics(), true);
  }

  /** Get the number of processors/cores of this machine.
		@return number of processors/cores in this machine. **/
  public int GetNumCPUs() {
    // Every getter passes the current pointer, so calling one after delete hands 0 to native code.
    return dexjavawrapJNI.dex_gdb_PlatformStatistics_GetNumCPUs(swigCPtr, this);
  }

  /** Get the wall-clock real time.
		@return wall-clock real time. **/
  public long GetRealTime() {
    return dexjavawrapJNI.dex_gdb_PlatformStatistics_GetRealTime(swigCPtr, this);
  }

  /** Get the user time.
		@return user time. **/
  public long GetUserTime() {
    return dexjavawrapJNI.dex_gdb_PlatformStatistics_GetUserTime(swigCPtr, this);
  }

  /** Get the system time.
		@return system time. **/
  public long GetSystemTime() {
    return dexjavawrapJNI.dex_gdb_PlatformStatistics_GetSystemTime(swigCPtr, this);
  }

  /** Get the total physical memory of this machine.
		@return total amount of physical memory in this platform. **/
  public long GetTotalMem() {
    return dexjavawrapJNI.dex_gdb_PlatformStatistics_GetTotalMem(swigCPtr, this);
  }

  /** Get the available physical memory.
		@return available physical memory. **/
  public long GetAvailableMem() {
    return dexjavawrapJNI.dex_gdb_PlatformStatistics_GetAvailableMem(swigCPtr, this);
  }

}
