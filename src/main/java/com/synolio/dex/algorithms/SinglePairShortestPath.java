/*
 * Adds the result side of a path between one source and one destination: whether it exists, its
 * cost, and the path as lists of node or edge ids. Each list getter returns a new owning OIDList,
 * or null for pointer 0.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.OIDList;
import com.synolio.dexjavawrapJNI;

/**
 * Keeps its own pointer while ShortestPath holds the upcast one.
 */
public class SinglePairShortestPath extends ShortestPath {
  /**
   * Separate from the private pointer in ShortestPath: methods declared here use this one,
   * inherited setters use the upcast one.
   */
  private long swigCPtr;

  public SinglePairShortestPath(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_algorithms_SinglePairShortestPath_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SinglePairShortestPath obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees through this class's native delete when owned and clears the shared flag, so
   * super.delete then only zeroes the upcast pointer.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_algorithms_SinglePairShortestPath(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public OIDList getPathAsNodes() {
    long cPtr = dexjavawrapJNI.dex_algorithms_SinglePairShortestPath_getPathAsNodes(swigCPtr, this);
    return (cPtr == 0) ? null : new OIDList(cPtr, true);
  }

  public OIDList getPathAsEdges() {
    long cPtr = dexjavawrapJNI.dex_algorithms_SinglePairShortestPath_getPathAsEdges(swigCPtr, this);
    return (cPtr == 0) ? null : new OIDList(cPtr, true);
  }

  public double getCost() {
    return dexjavawrapJNI.dex_algorithms_SinglePairShortestPath_getCost(swigCPtr, this);
  }

  public boolean exists() {
    return dexjavawrapJNI.dex_algorithms_SinglePairShortestPath_exists(swigCPtr, this);
  }
}
