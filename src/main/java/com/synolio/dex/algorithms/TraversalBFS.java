/*
 * Breadth-first traversal wrapper that keeps its own native pointer and hands the upcast base
 * pointer to Traversal. next, hasNext and getCurrentDepth go to BFS-specific native calls, while
 * the inherited setup methods use the base pointer.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.Session;
import com.synolio.dexjavawrapJNI;

public class TraversalBFS extends Traversal {
	private long swigCPtr;

	public TraversalBFS(long cPtr, boolean cMemoryOwn) {
		super(dexjavawrapJNI.dex_algorithms_TraversalBFS_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(TraversalBFS obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_algorithms_TraversalBFS(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * Uses this class's pointer, not the upcast one held by Traversal.
	 */
	public long next() {
		return dexjavawrapJNI.dex_algorithms_TraversalBFS_next(swigCPtr, this);
	}

	public boolean hasNext() {
		return dexjavawrapJNI.dex_algorithms_TraversalBFS_hasNext(swigCPtr, this);
	}

	public int getCurrentDepth() {
		return dexjavawrapJNI.dex_algorithms_TraversalBFS_getCurrentDepth(swigCPtr, this);
	}

	/**
	 * Creates a native object for the session and source, owned by this wrapper.
	 */
	public TraversalBFS(Session session, long source) {
		this(dexjavawrapJNI.new_dex_algorithms_TraversalBFS(Session.getCPtr(session), session, source), true);
	}
}
