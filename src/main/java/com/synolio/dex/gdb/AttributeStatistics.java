/*
 * Read-only accessors for figures held by a native statistics object: counts, min, max, mode with
 * its count, mean, variance, median and string-length figures. Each accessor passes the stored
 * pointer to its own JNI call, and value-typed results come back wrapped in Value.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

public class AttributeStatistics {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AttributeStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AttributeStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_AttributeStatistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getTotal() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_getTotal(swigCPtr,
        this);
  }

  public long getNull() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_getNull(swigCPtr,
        this);
  }

  public long getDistinct() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_getDistinct(swigCPtr,
        this);
  }

  public Value getMin() {
    // Wraps the returned pointer in a fresh Value with false in the place where the wrappers here
    // take cMemoryOwn, unlike the list iterators, which are built with true. A zero pointer is
    // wrapped too, since there is no null check.
    return new Value(dexjavawrapJNI.dex_gdb_AttributeStatistics_getMin(
        swigCPtr, this), false);
  }

  public Value getMax() {
    return new Value(dexjavawrapJNI.dex_gdb_AttributeStatistics_getMax(
        swigCPtr, this), false);
  }

  /**
   * The three string-length accessors have capitalized names but read native figures like the
   * rest; maximum and minimum are ints and the average is a double.
   */
  public int GetMaxLengthString() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_GetMaxLengthString(
        swigCPtr, this);
  }

  public int GetMinLengthString() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_GetMinLengthString(
        swigCPtr, this);
  }

  public double GetAvgLengthString() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_GetAvgLengthString(
        swigCPtr, this);
  }

  public Value getMode() {
    // Built the same way as getMin: a new Value with the false flag on each call.
    return new Value(dexjavawrapJNI.dex_gdb_AttributeStatistics_getMode(
        swigCPtr, this), false);
  }

  public long getModeCount() {
    // Returned separately from getMode as a native long.
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_getModeCount(
        swigCPtr, this);
  }

  public double getMean() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_getMean(swigCPtr,
        this);
  }

  public double getVariance() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_getVariance(
        swigCPtr, this);
  }

  public double getMedian() {
    return dexjavawrapJNI.dex_gdb_AttributeStatistics_getMedian(swigCPtr,
        this);
  }
}
