/*
 * An ExportManager whose overrides all forward to dexjavawrapJNI with this class's own handle.
 * prepare takes a graph; getGraph, getNodeType, getEdgeType, getNode and getEdge fill a
 * caller-supplied export object and return the call's boolean; enableType takes a type id. The
 * superclass is built from an upcast of the same handle, and deletion runs through both layers.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/**
 * @copydoc com::sparsity::dex::gdb::DefaultExport
 */
public class DefaultExport extends ExportManager {
	public DefaultExport(long cPtr, boolean cMemoryOwn) {
		// The superclass receives the handle from dex_gdb_DefaultExport_SWIGUpcast, while this
		// class keeps the original cPtr in its own swigCPtr, so each layer holds its own handle
		// value.
		super(dexjavawrapJNI.dex_gdb_DefaultExport_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr    = cPtr;
	}

	public static long getCPtr(DefaultExport obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	@Override
	public synchronized void delete() {
		// When the inherited swigCMemOwn is set, the flag is cleared and
		// delete_dex_gdb_DefaultExport is called. This class's handle is then zeroed and
		// super.delete runs, so the superclass's own cleanup follows.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_gdb_DefaultExport(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * @see DefaultExport::DefaultExport()
	 */
	public DefaultExport() {
		// The new handle is marked as owned, so delete frees it.
		this(dexjavawrapJNI.new_dex_gdb_DefaultExport(), true);
	}

	/**
	 * @see DefaultExport::prepare(const Graph &)
	 */
	@Override
	public void prepare(Graph graph) {
		dexjavawrapJNI.dex_gdb_DefaultExport_prepare(swigCPtr, this, com.synolio.dex.gdb.Graph.getCPtr(graph), graph);
	}

	/**
	 * @see DefaultExport::release()
	 */
	@Override
	public void release() {
		dexjavawrapJNI.dex_gdb_DefaultExport_release(swigCPtr, this);
	}

	/**
	 * @see DefaultExport::getGraph(GraphExport &)
	 */
	@Override
	public boolean getGraph(GraphExport graph) {
		// The export object is passed both as its handle and as itself; the boolean result comes
		// straight from dexjavawrapJNI.
		return dexjavawrapJNI.dex_gdb_DefaultExport_getGraph(swigCPtr, this, com.synolio.dex.gdb.GraphExport.getCPtr(graph), graph);
	}

	/**
	 * @see DefaultExport::getNodeType(int, NodeExport &)
	 */
	@Override
	public boolean getNodeType(int nodeTypeId, NodeExport type) {
		return dexjavawrapJNI.dex_gdb_DefaultExport_getNodeType(swigCPtr, this, nodeTypeId, com.synolio.dex.gdb.NodeExport.getCPtr(type), type);
	}

	/**
	 * @see DefaultExport::getEdgeType(int, EdgeExport &)
	 */
	@Override
	public boolean getEdgeType(int edgeTypeId, EdgeExport type) {
		return dexjavawrapJNI.dex_gdb_DefaultExport_getEdgeType(swigCPtr, this, edgeTypeId, com.synolio.dex.gdb.EdgeExport.getCPtr(type), type);
	}

	/**
	 * @see DefaultExport::getNode(long, NodeExport &)
	 */
	@Override
	public boolean getNode(long node, NodeExport export) {
		return dexjavawrapJNI.dex_gdb_DefaultExport_getNode(swigCPtr, this, node, com.synolio.dex.gdb.NodeExport.getCPtr(export), export);
	}

	/**
	 * @see DefaultExport::getEdge(long, EdgeExport &)
	 */
	@Override
	public boolean getEdge(long edge, EdgeExport export) {
		return dexjavawrapJNI.dex_gdb_DefaultExport_getEdge(swigCPtr, this, edge, com.synolio.dex.gdb.EdgeExport.getCPtr(export), export);
	}

	/**
	 * @see DefaultExport::enableType(int)
	 */
	@Override
	public boolean enableType(int typeId) {
		return dexjavawrapJNI.dex_gdb_DefaultExport_enableType(swigCPtr, this, typeId);
	}

	/**
	 * Separate from the superclass's handle; every override here passes this one.
	 */
	private long    swigCPtr;
}
