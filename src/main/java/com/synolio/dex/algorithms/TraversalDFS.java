/*
 * Depth-first counterpart of the traversal wrapper, with its own native pointer and the upcast
 * pointer passed to Traversal. The three result methods call DFS-specific native functions, and
 * configuration is inherited unchanged.
 */
package com.synolio.dex.algorithms;

import com.synolio.dex.gdb.Session;
import com.synolio.dexjavawrapJNI;

public class TraversalDFS extends Traversal {
	private long swigCPtr;

	public TraversalDFS(long cPtr, boolean cMemoryOwn) {
		super(dexjavawrapJNI.dex_algorithms_TraversalDFS_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(TraversalDFS obj) {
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
				dexjavawrapJNI.delete_dex_algorithms_TraversalDFS(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public long next() {
		return dexjavawrapJNI.dex_algorithms_TraversalDFS_next(swigCPtr, this);
	}

	public boolean hasNext() {
		return dexjavawrapJNI.dex_algorithms_TraversalDFS_hasNext(swigCPtr, this);
	}

	public int getCurrentDepth() {
		return dexjavawrapJNI.dex_algorithms_TraversalDFS_getCurrentDepth(swigCPtr, this);
	}

	/**
	 * The session's pointer and the session object both go to the native constructor; the result
	 * is owned here.
	 */
	public TraversalDFS(Session session, long source) {
		this(dexjavawrapJNI.new_dex_algorithms_TraversalDFS(Session.getCPtr(session), session, source), true);
	}
}
