/*
 * Wraps an export-manager handle that Graph.export receives. The no-argument constructor creates
 * an owned handle and then registers this object through director_connect. Each query method takes
 * a caller-supplied GraphExport, NodeExport or EdgeExport, passes it as both handle and object,
 * and returns the call's boolean. The ownership methods keep the Java flag and the other side's
 * record in step, and delete() consults that flag.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

public class ExportManager {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ExportManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ExportManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_ExportManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership before delete(), so the handle is zeroed without being freed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete() and finalize no longer free the handle.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    dexjavawrapJNI.dex_gdb_ExportManager_change_ownership(this, swigCPtr, false);
  }

  /**
   * Makes delete() free the handle again and reports the change through change_ownership.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    dexjavawrapJNI.dex_gdb_ExportManager_change_ownership(this, swigCPtr, true);
  }

  public void prepare(Graph g) {
    dexjavawrapJNI.dex_gdb_ExportManager_prepare(swigCPtr, this, Graph.getCPtr(g), g);
  }

  public void release() {
    dexjavawrapJNI.dex_gdb_ExportManager_release(swigCPtr, this);
  }

  public boolean getGraph(GraphExport g) {
    // GraphExport.getCPtr yields 0 for a null target, and that 0 is passed together with the null
    // object.
    return dexjavawrapJNI.dex_gdb_ExportManager_getGraph(swigCPtr, this, GraphExport.getCPtr(g), g);
  }

  public boolean getNodeType(int type, NodeExport n) {
    return dexjavawrapJNI.dex_gdb_ExportManager_getNodeType(swigCPtr, this, type, NodeExport.getCPtr(n), n);
  }

  public boolean getEdgeType(int type, EdgeExport e) {
    return dexjavawrapJNI.dex_gdb_ExportManager_getEdgeType(swigCPtr, this, type, EdgeExport.getCPtr(e), e);
  }

  /**
   * oid is a long object id; type ids in getNodeType and getEdgeType are ints.
   */
  public boolean getNode(long oid, NodeExport n) {
    return dexjavawrapJNI.dex_gdb_ExportManager_getNode(swigCPtr, this, oid, NodeExport.getCPtr(n), n);
  }

  public boolean getEdge(long oid, EdgeExport e) {
    return dexjavawrapJNI.dex_gdb_ExportManager_getEdge(swigCPtr, this, oid, EdgeExport.getCPtr(e), e);
  }

  public boolean enableType(int id) {
    return dexjavawrapJNI.dex_gdb_ExportManager_enableType(swigCPtr, this, id);
  }

  public ExportManager() {
    this(dexjavawrapJNI.new_dex_gdb_ExportManager(), true);
    // Runs after this(...), so swigCPtr is set and swigCMemOwn is already true when both are
    // passed.
    dexjavawrapJNI.dex_gdb_ExportManager_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
