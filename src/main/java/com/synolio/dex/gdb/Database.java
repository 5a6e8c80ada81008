/*
 * Wraps a database handle held as a long. Dex creates, opens or restores it; newSession and
 * getStatistics pass the handle to dexjavawrapJNI; and close, delete or finalize release it, after
 * which isClosed reports true.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.io.Closeable;

/**
 * @copydoc com::sparsity::dex::gdb::Database
 */
public class Database implements Closeable {
	public Database(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr    = cPtr;
	}

	public static long getCPtr(Database obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	/**
	 * dexjavawrapJNI is asked to free the handle only when swigCMemOwn is set. The flag is cleared
	 * first and the handle is zeroed, so repeated calls do nothing, and synchronization keeps
	 * close and finalize from both releasing it.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_gdb_Database(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * @see Database::close()
	 */
	public void close() {
		delete();
	}

	/**
	 * @see Database::isClosed()
	 */
	public boolean isClosed() {
		return 0 == this.swigCPtr;
	}

	/**
	 * @see Database::getAlias()
	 */
	public String getAlias() {
		return dexjavawrapJNI.dex_gdb_Database_getAlias(swigCPtr, this);
	}

	/**
	 * @see Database::getPath()
	 */
	public String getPath() {
		return dexjavawrapJNI.dex_gdb_Database_getPath(swigCPtr, this);
	}

	/**
	 * @see Database::newSession()
	 */
	public Session newSession() {
		// A zero handle maps to null; otherwise the returned Session is marked as owning its
		// handle.
		long cPtr = dexjavawrapJNI.dex_gdb_Database_newSession(swigCPtr, this);
		return (cPtr == 0) ? null : new Session(cPtr, true);
	}

	/**
	 * @see Database::getStatistics(DatabaseStatistics &)
	 */
	public void getStatistics(DatabaseStatistics statistics) {
		dexjavawrapJNI.dex_gdb_Database_getStatistics(swigCPtr, this, com.synolio.dex.gdb.DatabaseStatistics.getCPtr(statistics), statistics);
	}

	private long      swigCPtr;
	protected boolean swigCMemOwn;
}
