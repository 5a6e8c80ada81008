/*
 * Wraps a graph handle. Types and attributes are named by int ids, nodes and edges by long object
 * ids, and every call forwards swigCPtr and this object to dexjavawrapJNI. Methods that get back a
 * handle wrap it in a new Java object created with ownership true, or return null when the handle
 * is 0. Value, Objects and TextStream arguments are passed as both their handle, 0 when null, and
 * the object itself. Enum arguments are passed as their int swigValue.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

public class Graph {
  private long swigCPtr;
  /**
   * True when delete() must free the graph handle.
   */
  protected boolean swigCMemOwn;

  public Graph(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Graph obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroes the handle; it frees it only while this wrapper owns it, and clears ownership first so
   * the free happens at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Graph(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The returned int id is what newNode, newAttribute, select and findAttributes take as their
   * type argument.
   */
  public int newNodeType(String name) {
    return dexjavawrapJNI.dex_gdb_Graph_newNodeType(swigCPtr, this, name);
  }

  public long newNode(int type) {
    return dexjavawrapJNI.dex_gdb_Graph_newNode(swigCPtr, this, type);
  }

  public int newEdgeType(String name, boolean directed, boolean neighborsIndexed) {
    return dexjavawrapJNI.dex_gdb_Graph_newEdgeType(swigCPtr, this, name, directed, neighborsIndexed);
  }

  /**
   * Here head and tail are int type ids that restrict the endpoints, whereas newEdge takes long
   * object ids.
   */
  public int newRestrictedEdgeType(String name, int head, int tail, boolean neighborsIndexed) {
    return dexjavawrapJNI.dex_gdb_Graph_newRestrictedEdgeType(swigCPtr, this, name, head, tail, neighborsIndexed);
  }

  public long newEdge(int type, long head, long tail) {
    return dexjavawrapJNI.dex_gdb_Graph_newEdge__SWIG_0(swigCPtr, this, type, head, tail);
  }

  /**
   * Names each endpoint by an attribute id plus a Value rather than by an oid; each Value travels
   * as handle and object.
   */
  public long newEdge(int type, int headAttribute, Value headValue, int tailAttribute, Value tailValue) {
    return dexjavawrapJNI.dex_gdb_Graph_newEdge__SWIG_1(swigCPtr, this, type, headAttribute, Value.getCPtr(headValue), headValue, tailAttribute, Value.getCPtr(tailValue), tailValue);
  }

  public long countNodes() {
    return dexjavawrapJNI.dex_gdb_Graph_countNodes(swigCPtr, this);
  }

  public long countEdges() {
    return dexjavawrapJNI.dex_gdb_Graph_countEdges(swigCPtr, this);
  }

  public EdgeData getEdgeData(long oid) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_getEdgeData(swigCPtr, this, oid);
    // The returned EdgeData owns its handle; a 0 handle becomes null, so callers must check for
    // null.
    return (cPtr == 0) ? null : new EdgeData(cPtr, true);
  }

  /**
   * Takes an edge oid and one endpoint oid; the call returns a long.
   */
  public long getEdgePeer(long edge, long oid) {
    return dexjavawrapJNI.dex_gdb_Graph_getEdgePeer(swigCPtr, this, edge, oid);
  }

  public void drop(long oid) {
    dexjavawrapJNI.dex_gdb_Graph_drop__SWIG_0(swigCPtr, this, oid);
  }

  /**
   * Collection overload of drop(long), taking an Objects set instead of a single oid.
   */
  public void drop(Objects o) {
    dexjavawrapJNI.dex_gdb_Graph_drop__SWIG_1(swigCPtr, this, Objects.getCPtr(o), o);
  }

  public int getObjectType(long oid) {
    return dexjavawrapJNI.dex_gdb_Graph_getObjectType(swigCPtr, this, oid);
  }

  public int newAttribute(int type, String name, DataType dtype, AttributeKind akind) {
    // dtype and akind go across as swigValue ints, and a null enum throws NullPointerException
    // before the call.
    return dexjavawrapJNI.dex_gdb_Graph_newAttribute__SWIG_0(swigCPtr, this, type, name, dtype.swigValue(), akind.swigValue());
  }

  /**
   * Same as the four-argument overload, with a default Value also passed as handle and object.
   */
  public int newAttribute(int type, String name, DataType dtype, AttributeKind akind, Value defaultValue) {
    return dexjavawrapJNI.dex_gdb_Graph_newAttribute__SWIG_1(swigCPtr, this, type, name, dtype.swigValue(), akind.swigValue(), Value.getCPtr(defaultValue), defaultValue);
  }

  public int newSessionAttribute(int id, DataType dtype, AttributeKind akind) {
    return dexjavawrapJNI.dex_gdb_Graph_newSessionAttribute__SWIG_0(swigCPtr, this, id, dtype.swigValue(), akind.swigValue());
  }

  public int newSessionAttribute(int id, DataType dtype, AttributeKind akind, Value defaultValue) {
    return dexjavawrapJNI.dex_gdb_Graph_newSessionAttribute__SWIG_1(swigCPtr, this, id, dtype.swigValue(), akind.swigValue(), Value.getCPtr(defaultValue), defaultValue);
  }

  public void setAttributeDefaultValue(int attribute, Value defaultValue) {
    dexjavawrapJNI.dex_gdb_Graph_setAttributeDefaultValue(swigCPtr, this, attribute, Value.getCPtr(defaultValue), defaultValue);
  }

  public void indexAttribute(int attribute, AttributeKind akind) {
    dexjavawrapJNI.dex_gdb_Graph_indexAttribute(swigCPtr, this, attribute, akind.swigValue());
  }

  /**
   * Fills the caller's Value in place; the two-argument overload below instead returns a new
   * owning Value or null.
   */
  public void getAttribute(long oid, int attribute, Value value) {
    dexjavawrapJNI.dex_gdb_Graph_getAttribute__SWIG_0(swigCPtr, this, oid, attribute, Value.getCPtr(value), value);
  }

  public Value getAttribute(long oid, int attribute) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_getAttribute__SWIG_1(swigCPtr, this, oid, attribute);
    return (cPtr == 0) ? null : new Value(cPtr, true);
  }

  /**
   * Returns an owning TextStream, or null when the call yields 0.
   */
  public TextStream getAttributeText(long oid, int attribute) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_getAttributeText(swigCPtr, this, oid, attribute);
    return (cPtr == 0) ? null : new TextStream(cPtr, true);
  }

  public void setAttributeText(long oid, int attribute, TextStream value) {
    dexjavawrapJNI.dex_gdb_Graph_setAttributeText(swigCPtr, this, oid, attribute, TextStream.getCPtr(value), value);
  }

  public void setAttribute(long oid, int attribute, Value value) {
    dexjavawrapJNI.dex_gdb_Graph_setAttribute(swigCPtr, this, oid, attribute, Value.getCPtr(value), value);
  }

  /**
   * The approximated flag is passed unchanged; a 0 handle gives null.
   */
  public AttributeStatistics getAttributeStatistics(int attribute, boolean approximated) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_getAttributeStatistics(swigCPtr, this, attribute, approximated);
    return (cPtr == 0) ? null : new AttributeStatistics(cPtr, true);
  }

  /**
   * Both bounds travel as handle and object, each with its own inclusion flag.
   */
  public long getAttributeIntervalCount(int attribute, Value fromValue, boolean fromIncluded, Value toValue, boolean toIncluded) {
    return dexjavawrapJNI.dex_gdb_Graph_getAttributeIntervalCount(swigCPtr, this, attribute, Value.getCPtr(fromValue), fromValue, fromIncluded, Value.getCPtr(toValue), toValue, toIncluded);
  }

  public int findType(String name) {
    return dexjavawrapJNI.dex_gdb_Graph_findType(swigCPtr, this, name);
  }

  public Type getType(int type) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_getType(swigCPtr, this, type);
    return (cPtr == 0) ? null : new Type(cPtr, true);
  }

  public void removeType(int type) {
    dexjavawrapJNI.dex_gdb_Graph_removeType(swigCPtr, this, type);
  }

  public int findAttribute(int type, String name) {
    return dexjavawrapJNI.dex_gdb_Graph_findAttribute(swigCPtr, this, type, name);
  }

  public Attribute getAttribute(int attribute) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_getAttribute__SWIG_2(swigCPtr, this, attribute);
    return (cPtr == 0) ? null : new Attribute(cPtr, true);
  }

  public void removeAttribute(int attribute) {
    dexjavawrapJNI.dex_gdb_Graph_removeAttribute(swigCPtr, this, attribute);
  }

  public long findObject(int attribute, Value value) {
    return dexjavawrapJNI.dex_gdb_Graph_findObject(swigCPtr, this, attribute, Value.getCPtr(value), value);
  }

  public Objects select(int type) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_select__SWIG_0(swigCPtr, this, type);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /**
   * condition goes across as its swigValue, with one comparison Value.
   */
  public Objects select(int attribute, Condition condition, Value value) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_select__SWIG_1(swigCPtr, this, attribute, condition.swigValue(), Value.getCPtr(value), value);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /**
   * Two-bound overload: fromValue and toValue are passed alongside condition.
   */
  public Objects select(int attribute, Condition condition, Value fromValue, Value toValue) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_select__SWIG_2(swigCPtr, this, attribute, condition.swigValue(), Value.getCPtr(fromValue), fromValue, Value.getCPtr(toValue), toValue);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /**
   * dir maps to 0, 1 or 2 (Ingoing, Outgoing, Any) before the call; the result is an owning
   * Objects or null.
   */
  public Objects explode(long oid, int type, EdgesDirection dir) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_explode__SWIG_0(swigCPtr, this, oid, type, dir.swigValue());
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  public Objects explode(Objects o, int type, EdgesDirection dir) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_explode__SWIG_1(swigCPtr, this, Objects.getCPtr(o), o, type, dir.swigValue());
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /**
   * Returns a long directly rather than a collection, so no wrapper is created.
   */
  public long degree(long oid, int type, EdgesDirection dir) {
    return dexjavawrapJNI.dex_gdb_Graph_degree(swigCPtr, this, oid, type, dir.swigValue());
  }

  public Objects neighbors(long oid, int type, EdgesDirection dir) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_neighbors__SWIG_0(swigCPtr, this, oid, type, dir.swigValue());
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  public Objects neighbors(Objects o, int type, EdgesDirection dir) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_neighbors__SWIG_1(swigCPtr, this, Objects.getCPtr(o), o, type, dir.swigValue());
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /**
   * Takes an edge type id and two object ids, and returns an owning Objects or null.
   */
  public Objects edges(int type, long oid1, long oid2) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_edges(swigCPtr, this, type, oid1, oid2);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  public long findEdge(int type, long oid1, long oid2) {
    return dexjavawrapJNI.dex_gdb_Graph_findEdge(swigCPtr, this, type, oid1, oid2);
  }

  public Objects tails(Objects o) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_tails(swigCPtr, this, Objects.getCPtr(o), o);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  public Objects heads(Objects o) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_heads(swigCPtr, this, Objects.getCPtr(o), o);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /**
   * Returns nothing; edges, tails and heads are all passed as handle and object.
   */
  public void tailsAndHeads(Objects edges, Objects tails, Objects heads) {
    dexjavawrapJNI.dex_gdb_Graph_tailsAndHeads(swigCPtr, this, Objects.getCPtr(edges), edges, Objects.getCPtr(tails), tails, Objects.getCPtr(heads), heads);
  }

  /**
   * Each of the three find*Types methods returns an owning TypeList, or null when the handle is 0.
   */
  public TypeList findNodeTypes() {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_findNodeTypes(swigCPtr, this);
    return (cPtr == 0) ? null : new TypeList(cPtr, true);
  }

  public TypeList findEdgeTypes() {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_findEdgeTypes(swigCPtr, this);
    return (cPtr == 0) ? null : new TypeList(cPtr, true);
  }

  public TypeList findTypes() {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_findTypes(swigCPtr, this);
    return (cPtr == 0) ? null : new TypeList(cPtr, true);
  }

  public AttributeList findAttributes(int type) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_findAttributes(swigCPtr, this, type);
    return (cPtr == 0) ? null : new AttributeList(cPtr, true);
  }

  public AttributeList getAttributes(long oid) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_getAttributes(swigCPtr, this, oid);
    return (cPtr == 0) ? null : new AttributeList(cPtr, true);
  }

  /**
   * Wraps the result in an owning Values, or returns null.
   */
  public Values getValues(int attribute) {
    long cPtr = dexjavawrapJNI.dex_gdb_Graph_getValues(swigCPtr, this, attribute);
    return (cPtr == 0) ? null : new Values(cPtr, true);
  }

  /**
   * Declares the checked FileNotFoundException, so callers must catch or rethrow it even though
   * the body is a single call.
   */
  public void dumpData(String dir) throws java.io.FileNotFoundException {
    dexjavawrapJNI.dex_gdb_Graph_dumpData(swigCPtr, this, dir);
  }

  public void dumpStorage(String dir) throws java.io.FileNotFoundException {
    dexjavawrapJNI.dex_gdb_Graph_dumpStorage(swigCPtr, this, dir);
  }

  /**
   * type goes across as its swigValue; a null manager goes across as handle 0 together with null.
   */
  public void export(String filename, ExportType type, ExportManager manager) {
    dexjavawrapJNI.dex_gdb_Graph_export(swigCPtr, this, filename, type.swigValue(), ExportManager.getCPtr(manager), manager);
  }

  /**
   * Like dumpData and dumpStorage, it forwards a path string and declares FileNotFoundException.
   */
  public void backup(String location) throws java.io.FileNotFoundException {
    dexjavawrapJNI.dex_gdb_Graph_backup(swigCPtr, this, location);
  }

}
