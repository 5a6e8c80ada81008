/*
 * Concrete strong connectivity algorithm, created from a session and owning its native object. It
 * is configured through the inherited node and edge type methods, and run fills the components
 * that getConnectedComponents then returns. Its delete frees the object here and passes down the
 * chain, so each parent only zeroes its pointer.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.Session;
import com.synolio.dexjavawrapJNI;

public class StrongConnectivityGabow extends StrongConnectivity {
  private long swigCPtr;

  public StrongConnectivityGabow(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_algorithms_StrongConnectivityGabow_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(StrongConnectivityGabow obj) {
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
        dexjavawrapJNI.delete_dex_algorithms_StrongConnectivityGabow(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public StrongConnectivityGabow(Session session) {
    this(dexjavawrapJNI.new_dex_algorithms_StrongConnectivityGabow(Session.getCPtr(session), session), true);
  }

  @Override
  public void run() {
    dexjavawrapJNI.dex_algorithms_StrongConnectivityGabow_run(swigCPtr, this);
  }
}
