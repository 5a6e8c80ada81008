/*
 * Concrete weak connectivity wrapper built from a session: create it, pick edge types through the
 * inherited methods, then call run. Pointer handling mirrors its parents, and on delete each level
 * zeroes its own pointer.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.Session;
import com.synolio.dexjavawrapJNI;

public class WeakConnectivityDFS extends WeakConnectivity {
  private long swigCPtr;

  public WeakConnectivityDFS(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_algorithms_WeakConnectivityDFS_SWIGUpcast(
        cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(WeakConnectivityDFS obj) {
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
        dexjavawrapJNI.delete_dex_algorithms_WeakConnectivityDFS(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Passes the session's pointer together with the session; the new native object is owned by this
   * wrapper.
   */
  public WeakConnectivityDFS(Session session) {
    this(dexjavawrapJNI.new_dex_algorithms_WeakConnectivityDFS(
        Session.getCPtr(session), session), true);
  }

  public void run() {
    dexjavawrapJNI.dex_algorithms_WeakConnectivityDFS_run(swigCPtr, this);
  }
}
