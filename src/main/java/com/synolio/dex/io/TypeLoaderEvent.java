/*
 * Read-only view of a native event object: each getter forwards the handle to dexjavawrapJNI and
 * returns the type id, count, phase, partition progress or last-event flag. Instances arrive
 * through TypeLoaderListener.notifyEvent, and they follow the same ownership and delete rules as
 * the other wrappers.
 */
package com.synolio.dex.io;

import com.synolio.dexjavawrapJNI;

public class TypeLoaderEvent {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TypeLoaderEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null event maps to handle 0.
   */
  public static long getCPtr(TypeLoaderEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native event only if this wrapper owns it, then zeroes the handle so that later
   * getters pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_TypeLoaderEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getTypeId() {
    return dexjavawrapJNI.dex_io_TypeLoaderEvent_getTypeId(swigCPtr, this);
  }

  /**
   * The count is a long, unlike the int phase and partition values.
   */
  public long getCount() {
    return dexjavawrapJNI.dex_io_TypeLoaderEvent_getCount(swigCPtr, this);
  }

  public int getPhase() {
    return dexjavawrapJNI.dex_io_TypeLoaderEvent_getPhase(swigCPtr, this);
  }

  public int getTotalPhases() {
    return dexjavawrapJNI.dex_io_TypeLoaderEvent_getTotalPhases(swigCPtr, this);
  }

  public int getPartition() {
    return dexjavawrapJNI.dex_io_TypeLoaderEvent_getPartition(swigCPtr, this);
  }

  public int getTotalPartitions() {
    return dexjavawrapJNI.dex_io_TypeLoaderEvent_getTotalPartitions(swigCPtr, this);
  }

  public int getTotalPartitionSteps() {
    return dexjavawrapJNI.dex_io_TypeLoaderEvent_getTotalPartitionSteps(swigCPtr, this);
  }

  public boolean isLast() {
    return dexjavawrapJNI.dex_io_TypeLoaderEvent_isLast(swigCPtr, this);
  }

}
