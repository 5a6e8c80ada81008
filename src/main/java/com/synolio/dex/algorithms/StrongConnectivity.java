/*
 * Adds edge types with a direction to the connectivity settings, so components are found by
 * following edges only that way. Apart from that it carries the pointer split: its own pointer for
 * these two methods, the upcast one in Connectivity for the rest.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.EdgesDirection;
import com.synolio.dexjavawrapJNI;

/**
 * Keeps its own pointer while Connectivity holds the upcast one. Edge types are followed in
 * the direction given.
 */
public class StrongConnectivity extends Connectivity {
  private long swigCPtr;

  public StrongConnectivity(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_algorithms_StrongConnectivity_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(StrongConnectivity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_algorithms_StrongConnectivity(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * The same edge type followed Ingoing instead of Outgoing is taken backwards: in the tests y
   * from a to c, taken backwards, closes the cycle a, b, c.
   */
  public void addEdgeType(int type, EdgesDirection dir) {
    dexjavawrapJNI.dex_algorithms_StrongConnectivity_addEdgeType(swigCPtr, this, type, dir.swigValue());
  }

  public void addAllEdgeTypes(EdgesDirection dir) {
    dexjavawrapJNI.dex_algorithms_StrongConnectivity_addAllEdgeTypes(swigCPtr, this, dir.swigValue());
  }
}
