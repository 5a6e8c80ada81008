/*
 * Entry object built from a DexConfig. Its handle is passed to create, open and restore, and each
 * returns a new owned Database, or null when the call yields handle 0. close, delete or finalize
 * free the Dex handle once, when it is owned. getVersion needs no instance.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.io.Closeable;
import java.io.FileNotFoundException;

/**
 * @copydoc com::sparsity::dex::gdb::Dex
 */
public class Dex implements Closeable {
	public Dex(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr    = cPtr;
	}

	public static long getCPtr(Dex obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_gdb_Dex(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * @see Dex::close()
	 */
	public void close() {
		delete();
	}

	/**
	 * @see Dex::isClosed()
	 */
	public boolean isClosed() {
		return 0 == this.swigCPtr;
	}

	public static String getVersion() {
		return dexjavawrapJNI.dex_gdb_Dex_Version_get();
	}

	/**
	 * @see Dex::Dex(const DexConfig &)
	 */
	public Dex(DexConfig config) {
		// The config is read only through its handle at construction; this object keeps no Java
		// reference to it.
		this(dexjavawrapJNI.new_dex_gdb_Dex(DexConfig.getCPtr(config), config), true);
	}

	/**
	 * @see Dex::create(const String &, const String &)
	 */
	public Database create(String path, String alias) throws FileNotFoundException {
		// The returned Database is marked as owner, so its own close frees its handle.
		long cPtr = dexjavawrapJNI.dex_gdb_Dex_create(swigCPtr, this, path, alias);
		return (cPtr == 0) ? null : new Database(cPtr, true);
	}

	/**
	 * @see Dex::open(const String &, bool)
	 */
	public Database open(String alias, boolean readOnly) throws FileNotFoundException {
		// readOnly is forwarded as given; a zero handle from the call becomes null rather than an
		// exception.
		long cPtr = dexjavawrapJNI.dex_gdb_Dex_open(swigCPtr, this, alias, readOnly);
		return (cPtr == 0) ? null : new Database(cPtr, true);
	}

	/**
	 * @see Dex::restore(const String &, const String &)
	 */
	public Database restore(String file, String database) throws FileNotFoundException {
		// Follows the same pattern as create and open: the handle becomes an owned Database, and
		// zero becomes null.
		long cPtr = dexjavawrapJNI.dex_gdb_Dex_restore(swigCPtr, this, file, database);
		return (cPtr == 0) ? null : new Database(cPtr, true);
	}

	private long      swigCPtr;
	protected boolean swigCMemOwn;
}
