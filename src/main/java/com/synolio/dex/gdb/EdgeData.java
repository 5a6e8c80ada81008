/*
 * Read-only view of one edge record. getEdge, getTail and getHead each pass the handle to
 * dexjavawrapJNI and return a long. delete or finalize frees the handle once, when it is owned.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/**
 * @copydoc com::sparsity::dex::gdb::EdgeData
 */
public class EdgeData {
	/**
	 * Ownership comes from the caller; with cMemoryOwn false, delete only zeroes the handle.
	 */
	public EdgeData(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr    = cPtr;
	}

	public static long getCPtr(EdgeData obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_gdb_EdgeData(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * @see EdgeData::getEdge()
	 */
	public long getEdge() {
		return dexjavawrapJNI.dex_gdb_EdgeData_getEdge(swigCPtr, this);
	}

	/**
	 * @see EdgeData::getTail()
	 */
	public long getTail() {
		return dexjavawrapJNI.dex_gdb_EdgeData_getTail(swigCPtr, this);
	}

	/**
	 * @see EdgeData::getHead()
	 */
	public long getHead() {
		return dexjavawrapJNI.dex_gdb_EdgeData_getHead(swigCPtr, this);
	}

	private long      swigCPtr;
	protected boolean swigCMemOwn;
}
