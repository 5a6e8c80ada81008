/*
 * Finds a single-pair path by breadth-first search, so the cost counts hops. The session
 * constructor creates an owned native object for a source and destination; the overrides send run
 * and the result getters to this class's own native functions with this class's pointer. With
 * undirected links a-b, b-c, c-d, a-e and e-d, the path from a to d is a, e, d with cost 2.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.OIDList;
import com.synolio.dex.gdb.Session;
import com.synolio.dexjavawrapJNI;

/**
 * Has the same pointer split as its parents, and here the object is constructible from a Session,
 * a source node and a destination node.
 */
public class SinglePairShortestPathBFS extends SinglePairShortestPath {
  private long swigCPtr;

  public SinglePairShortestPathBFS(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_algorithms_SinglePairShortestPathBFS_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SinglePairShortestPathBFS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Runs from the most derived class up: this class frees the object and clears the shared flag,
   * so both parent delete calls only zero their own pointers.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_algorithms_SinglePairShortestPathBFS(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SinglePairShortestPathBFS(Session session, long src, long dst) {
    this(dexjavawrapJNI.new_dex_algorithms_SinglePairShortestPathBFS(Session.getCPtr(session), session, src, dst), true);
  }

  /**
   * Reached also through a ShortestPath reference, as the tests do after excluding e through the
   * base class.
   */
  @Override
  public void run() {
    dexjavawrapJNI.dex_algorithms_SinglePairShortestPathBFS_run(swigCPtr, this);
  }

  @Override
  public OIDList getPathAsNodes() {
    long cPtr = dexjavawrapJNI.dex_algorithms_SinglePairShortestPathBFS_getPathAsNodes(swigCPtr, this);
    return (cPtr == 0) ? null : new OIDList(cPtr, true);
  }

  @Override
  public OIDList getPathAsEdges() {
    long cPtr = dexjavawrapJNI.dex_algorithms_SinglePairShortestPathBFS_getPathAsEdges(swigCPtr, this);
    return (cPtr == 0) ? null : new OIDList(cPtr, true);
  }

  @Override
  public double getCost() {
    return dexjavawrapJNI.dex_algorithms_SinglePairShortestPathBFS_getCost(swigCPtr, this);
  }

  /**
   * In the tests it is called before run, and exists() still reports the path from a to c
   * afterwards.
   */
  public void checkOnlyExistence() {
    dexjavawrapJNI.dex_algorithms_SinglePairShortestPathBFS_checkOnlyExistence(swigCPtr, this);
  }
}
