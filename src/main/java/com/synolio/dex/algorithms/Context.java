/*
 * Finds the nodes lying around a start node, either within a hop limit or at exactly that number
 * of hops. An instance is configured with edge types and their direction, node types, exclusions
 * and setMaximumHops, and then compute returns the result set; the static compute does the same in
 * a single call from type lists. Results come back as owning Objects wrappers. In the tests the
 * start node itself is never in the result.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.EdgesDirection;
import com.synolio.dex.gdb.Objects;
import com.synolio.dex.gdb.Session;
import com.synolio.dex.gdb.TypeList;
import com.synolio.dexjavawrapJNI;

/**
 * The nodes around a node: within a number of hops, or at exactly that number. Wraps a native
 * object by raw pointer.
 */
public class Context {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Context(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Context obj) {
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
        dexjavawrapJNI.delete_dex_algorithms_Context(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Context(Session session, long node) {
    this(dexjavawrapJNI.new_dex_algorithms_Context(Session.getCPtr(session), session, node), true);
  }

  public void addEdgeType(int type, EdgesDirection dir) {
    dexjavawrapJNI.dex_algorithms_Context_addEdgeType(swigCPtr, this, type, dir.swigValue());
  }

  public void addAllEdgeTypes(EdgesDirection dir) {
    dexjavawrapJNI.dex_algorithms_Context_addAllEdgeTypes(swigCPtr, this, dir.swigValue());
  }

  public void addNodeType(int type) {
    dexjavawrapJNI.dex_algorithms_Context_addNodeType(swigCPtr, this, type);
  }

  public void addAllNodeTypes() {
    dexjavawrapJNI.dex_algorithms_Context_addAllNodeTypes(swigCPtr, this);
  }

  public void excludeNodes(Objects nodes) {
    dexjavawrapJNI.dex_algorithms_Context_excludeNodes(swigCPtr, this, Objects.getCPtr(nodes), nodes);
  }

  public void excludeEdges(Objects edges) {
    dexjavawrapJNI.dex_algorithms_Context_excludeEdges(swigCPtr, this, Objects.getCPtr(edges), edges);
  }

  /**
   * Can be called again after changing the hop setting; each call returns a new set, or null for
   * pointer 0.
   */
  public Objects compute() {
    long cPtr = dexjavawrapJNI.dex_algorithms_Context_compute__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /**
   * With include true the result holds the nodes from one up to maxhops hops away; with false only
   * those exactly maxhops away. From a, with links a-b, b-c, c-d, a-e and b-m, two hops give b, c,
   * e and m when included, but only c and m otherwise.
   */
  public void setMaximumHops(int maxhops, boolean include) {
    dexjavawrapJNI.dex_algorithms_Context_setMaximumHops(swigCPtr, this, maxhops, include);
  }

  /**
   * dir applies to every edge type taken. In the tests a null edge list, and empty lists for both
   * node and edge types, still let the search reach nodes: from a, exactly three hops with two
   * empty lists give d.
   */
  public static Objects compute(Session session, long node, TypeList nodeTypes, TypeList edgeTypes, EdgesDirection dir, int maxhops, boolean include) {
    // A null list is sent as pointer 0.
    long cPtr = dexjavawrapJNI.dex_algorithms_Context_compute__SWIG_1(Session.getCPtr(session), session, node, TypeList.getCPtr(nodeTypes), nodeTypes, TypeList.getCPtr(edgeTypes), edgeTypes, dir.swigValue(), maxhops, include);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }
}
