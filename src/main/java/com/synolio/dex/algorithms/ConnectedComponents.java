/*
 * Wraps a native connected-components result behind a raw pointer and an ownership flag. An
 * instance comes either from Connectivity.getConnectedComponents, which hands over ownership, or
 * from the session constructor, which rebuilds it from the name of an attribute a run
 * materialized. In the tests component indices run from 0 to getCount() minus one; getNodes and
 * getSize take such an index, and getConnectedComponent maps a node to one.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.Objects;
import com.synolio.dex.gdb.Session;
import com.synolio.dexjavawrapJNI;

/**
 * The connected components found by a Connectivity run, or rebuilt from the attribute that a
 * run materialized.
 */
public class ConnectedComponents {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ConnectedComponents(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectedComponents obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it, clearing the owner flag before the
   * free and zeroing the pointer after, so a repeated call, such as the one from finalize, does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_algorithms_ConnectedComponents(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ConnectedComponents(Session session, String materializedAttribute) {
    this(dexjavawrapJNI.new_dex_algorithms_ConnectedComponents(Session.getCPtr(session), session, materializedAttribute), true);
  }

  public long getConnectedComponent(long oid) {
    return dexjavawrapJNI.dex_algorithms_ConnectedComponents_getConnectedComponent(swigCPtr, this, oid);
  }

  public long getCount() {
    return dexjavawrapJNI.dex_algorithms_ConnectedComponents_getCount(swigCPtr, this);
  }

  /**
   * Each call returns a new Objects wrapper that owns its native set, or null when the native side
   * gives pointer 0.
   */
  public Objects getNodes(long idx) {
    long cPtr = dexjavawrapJNI.dex_algorithms_ConnectedComponents_getNodes(swigCPtr, this, idx);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  public long getSize(long idx) {
    return dexjavawrapJNI.dex_algorithms_ConnectedComponents_getSize(swigCPtr, this, idx);
  }
}
