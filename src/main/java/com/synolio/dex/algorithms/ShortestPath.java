/*
 * Holds the search settings shared by shortest path runs: a hop limit, edge types with their
 * direction, node types, and nodes or edges to leave out. Subclasses add the endpoints and the
 * result readers. Each setter passes its value straight to the native object, and the tests make
 * all settings before run. Because subclasses override run, calling it through a ShortestPath
 * reference still runs the subclass search.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.EdgesDirection;
import com.synolio.dex.gdb.Objects;
import com.synolio.dexjavawrapJNI;

/**
 * Base of the shortest path algorithms. Wraps a native object by raw pointer; subclasses keep
 * their own pointer and hand the upcast one to this class.
 */
public class ShortestPath {
  private long swigCPtr;
  /**
   * One flag for the whole chain: subclass delete methods clear it after freeing, so the native
   * object is freed once.
   */
  protected boolean swigCMemOwn;

  public ShortestPath(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ShortestPath obj) {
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
        dexjavawrapJNI.delete_dex_algorithms_ShortestPath(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * In the BFS test a limit of one hop from a to d, which needs two, leaves exists() false.
   */
  public void setMaximumHops(int maxhops) {
    dexjavawrapJNI.dex_algorithms_ShortestPath_setMaximumHops(swigCPtr, this, maxhops);
  }

  public void addEdgeType(int type, EdgesDirection dir) {
    dexjavawrapJNI.dex_algorithms_ShortestPath_addEdgeType(swigCPtr, this, type, dir.swigValue());
  }

  public void addAllEdgeTypes(EdgesDirection dir) {
    dexjavawrapJNI.dex_algorithms_ShortestPath_addAllEdgeTypes(swigCPtr, this, dir.swigValue());
  }

  public void addNodeType(int type) {
    dexjavawrapJNI.dex_algorithms_ShortestPath_addNodeType(swigCPtr, this, type);
  }

  public void addAllNodeTypes() {
    dexjavawrapJNI.dex_algorithms_ShortestPath_addAllNodeTypes(swigCPtr, this);
  }

  /**
   * Passes the set's native pointer; in the tests excluding e forces the path a-b-c-d of cost 3
   * instead of a-e-d.
   */
  public void excludeNodes(Objects nodes) {
    dexjavawrapJNI.dex_algorithms_ShortestPath_excludeNodes(swigCPtr, this, Objects.getCPtr(nodes), nodes);
  }

  public void excludeEdges(Objects edges) {
    dexjavawrapJNI.dex_algorithms_ShortestPath_excludeEdges(swigCPtr, this, Objects.getCPtr(edges), edges);
  }

  public void run() {
    dexjavawrapJNI.dex_algorithms_ShortestPath_run(swigCPtr, this);
  }
}
