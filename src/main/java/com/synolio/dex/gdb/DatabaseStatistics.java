/*
 * Holds a statistics record. The no-argument constructor creates an owned handle,
 * Database.getStatistics fills it through dexjavawrapJNI, and each getter reads one long value
 * from that handle. delete or finalize frees the handle once, when it is owned.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/**
 * @copydoc com::sparsity::dex::gdb::DatabaseStatistics
 */
public class DatabaseStatistics {
	public DatabaseStatistics(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr    = cPtr;
	}

	/**
	 * Null gives 0, so a missing object is passed on as a zero handle.
	 */
	public static long getCPtr(DatabaseStatistics obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	/**
	 * Ownership is cleared before the free and the handle is zeroed after it, so a second call or
	 * a later finalize does nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_gdb_DatabaseStatistics(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * @see DatabaseStatistics::getRead()
	 */
	public long getRead() {
		return dexjavawrapJNI.dex_gdb_DatabaseStatistics_getRead(swigCPtr, this);
	}

	/**
	 * @see DatabaseStatistics::getWrite()
	 */
	public long getWrite() {
		return dexjavawrapJNI.dex_gdb_DatabaseStatistics_getWrite(swigCPtr, this);
	}

	/**
	 * @see DatabaseStatistics::getData()
	 */
	public long getData() {
		return dexjavawrapJNI.dex_gdb_DatabaseStatistics_getData(swigCPtr, this);
	}

	/**
	 * @see DatabaseStatistics::getCache()
	 */
	public long getCache() {
		return dexjavawrapJNI.dex_gdb_DatabaseStatistics_getCache(swigCPtr, this);
	}

	/**
	 * @see DatabaseStatistics::getTemp()
	 */
	public long getTemp() {
		return dexjavawrapJNI.dex_gdb_DatabaseStatistics_getTemp(swigCPtr, this);
	}

	/**
	 * @see DatabaseStatistics::getSessions()
	 */
	public long getSessions() {
		return dexjavawrapJNI.dex_gdb_DatabaseStatistics_getSessions(swigCPtr, this);
	}

	/**
	 * @see DatabaseStatistics::DatabaseStatistics()
	 */
	public DatabaseStatistics() {
		// The handle returned by dexjavawrapJNI is marked as owned here, so delete frees it.
		this(dexjavawrapJNI.new_dex_gdb_DatabaseStatistics(), true);
	}

	private long      swigCPtr;
	protected boolean swigCMemOwn;
}
