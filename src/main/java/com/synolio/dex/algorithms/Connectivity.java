/*
 * Holds the settings shared by connectivity runs: which node types count and which nodes and edges
 * are left out. A caller picks node types, may exclude objects, calls run, and then reads the
 * result through getConnectedComponents. setMaterializedAttribute names an attribute that the run
 * fills, which a ConnectedComponents can later read back by name; the tests set it before run.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.Objects;
import com.synolio.dexjavawrapJNI;

/**
 * Base of the connectivity algorithms. Wraps a native object by raw pointer; subclasses keep
 * their own pointer and hand the upcast one to this class.
 */
public class Connectivity {
  private long swigCPtr;
  /**
   * Protected so that subclass delete methods can clear it: a subclass and this base share this
   * one flag, so the native object is freed only once.
   */
  protected boolean swigCMemOwn;

  public Connectivity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Connectivity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * A subclass frees the native object in its own delete first and clears the shared flag, so this
   * call then only zeroes the upcast pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_algorithms_Connectivity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void addNodeType(int type) {
    dexjavawrapJNI.dex_algorithms_Connectivity_addNodeType(swigCPtr, this, type);
  }

  public void addAllNodeTypes() {
    dexjavawrapJNI.dex_algorithms_Connectivity_addAllNodeTypes(swigCPtr, this);
  }

  public void excludeNodes(Objects nodes) {
    dexjavawrapJNI.dex_algorithms_Connectivity_excludeNodes(swigCPtr, this, Objects.getCPtr(nodes), nodes);
  }

  public void excludeEdges(Objects edges) {
    dexjavawrapJNI.dex_algorithms_Connectivity_excludeEdges(swigCPtr, this, Objects.getCPtr(edges), edges);
  }

  /**
   * Returns a new owning wrapper on each call, or null for pointer 0; the tests read it only after
   * run.
   */
  public ConnectedComponents getConnectedComponents() {
    long cPtr = dexjavawrapJNI.dex_algorithms_Connectivity_getConnectedComponents(swigCPtr, this);
    return (cPtr == 0) ? null : new ConnectedComponents(cPtr, true);
  }

  public void run() {
    dexjavawrapJNI.dex_algorithms_Connectivity_run(swigCPtr, this);
  }

  public void setMaterializedAttribute(String attributeName) {
    dexjavawrapJNI.dex_algorithms_Connectivity_setMaterializedAttribute(swigCPtr, this, attributeName);
  }
}
