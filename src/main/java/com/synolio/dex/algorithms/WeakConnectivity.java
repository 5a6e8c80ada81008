/*
 * Wraps a native weak connectivity object beneath Connectivity. It keeps its own pointer while the
 * parent receives the upcast one, and edge-type selection is forwarded with this class's pointer.
 */
package com.synolio.dex.algorithms;

import com.synolio.dexjavawrapJNI;

public class WeakConnectivity extends Connectivity {
  private long swigCPtr;

  public WeakConnectivity(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_algorithms_WeakConnectivity_SWIGUpcast(
        cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(WeakConnectivity obj) {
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
        dexjavawrapJNI.delete_dex_algorithms_WeakConnectivity(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void addEdgeType(int type) {
    dexjavawrapJNI.dex_algorithms_WeakConnectivity_addEdgeType(swigCPtr,
        this, type);
  }

  public void addAllEdgeTypes() {
    dexjavawrapJNI.dex_algorithms_WeakConnectivity_addAllEdgeTypes(
        swigCPtr, this);
  }
}
