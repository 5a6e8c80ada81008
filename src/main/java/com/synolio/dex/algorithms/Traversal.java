/*
 * Wraps a native traversal object held as a raw pointer. Callers choose edge types with a
 * direction, node types, excluded nodes and edges, and a hop limit, then read results through
 * hasNext, next and getCurrentDepth. Each method forwards the pointer and this to a static JNI
 * call. delete, close and finalize all reach the same release code, and the owning flag decides
 * whether the native object is freed, so it is freed at most once.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.EdgesDirection;
import com.synolio.dex.gdb.Objects;
import com.synolio.dexjavawrapJNI;

import java.io.Closeable;

public class Traversal implements Closeable {
	/**
	 * Address of the native object; it becomes 0 after delete, and from then on every method here
	 * passes 0 to the native side.
	 */
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public Traversal(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Traversal obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized and guarded, so repeated calls from close, finalize or subclasses free at most
	 * once: the flag is cleared before the native delete, and the pointer is zeroed whether or not
	 * this wrapper owned it.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_algorithms_Traversal(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void close() {
		delete();
	}

	public boolean isClosed() {
		// True once delete has zeroed the base pointer, including after a subclass delete, which
		// ends by calling this class's delete.
		return 0 == swigCPtr;
	}

	public void addEdgeType(int type, EdgesDirection dir) {
		// The direction enum crosses JNI as its int code from swigValue.
		dexjavawrapJNI.dex_algorithms_Traversal_addEdgeType(swigCPtr, this, type, dir.swigValue());
	}

	public void addAllEdgeTypes(EdgesDirection dir) {
		dexjavawrapJNI.dex_algorithms_Traversal_addAllEdgeTypes(swigCPtr, this, dir.swigValue());
	}

	public void addNodeType(int type) {
		dexjavawrapJNI.dex_algorithms_Traversal_addNodeType(swigCPtr, this, type);
	}

	public void addAllNodeTypes() {
		dexjavawrapJNI.dex_algorithms_Traversal_addAllNodeTypes(swigCPtr, this);
	}

	public void excludeNodes(Objects nodes) {
		// Both the list's pointer and the list itself are passed, so the Java object stays
		// reachable for the length of the native call.
		dexjavawrapJNI.dex_algorithms_Traversal_excludeNodes(swigCPtr, this, Objects.getCPtr(nodes), nodes);
	}

	public void excludeEdges(Objects edges) {
		dexjavawrapJNI.dex_algorithms_Traversal_excludeEdges(swigCPtr, this, Objects.getCPtr(edges), edges);
	}

	public long next() {
		return dexjavawrapJNI.dex_algorithms_Traversal_next(swigCPtr, this);
	}

	public boolean hasNext() {
		return dexjavawrapJNI.dex_algorithms_Traversal_hasNext(swigCPtr, this);
	}

	public int getCurrentDepth() {
		return dexjavawrapJNI.dex_algorithms_Traversal_getCurrentDepth(swigCPtr, this);
	}

	public void setMaximumHops(int max) {
		dexjavawrapJNI.dex_algorithms_Traversal_setMaximumHops(swigCPtr, this, max);
	}
}
