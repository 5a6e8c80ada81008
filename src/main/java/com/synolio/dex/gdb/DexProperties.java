/*
 * Named property lookups that need no instance. load passes a file name to dexjavawrapJNI, and
 * get, getInteger, getBoolean and GetTimeUnit each pass a name and a fallback value and return the
 * call's result. The handle fields and delete matter only when an object is built from a handle.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/**
 * @copydoc com::sparsity::dex::gdb::DexProperties
 */
public class DexProperties {
	public DexProperties(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr    = cPtr;
	}

	/**
	 * Null gives 0, so a missing object is passed on as a zero handle.
	 */
	public static long getCPtr(DexProperties obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_gdb_DexProperties(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * @see DexProperties::load(String)
	 */
	public static void load(String file) {
		dexjavawrapJNI.dex_gdb_DexProperties_load(file);
	}

	/**
	 * @see DexProperties::get(String, String)
	 */
	public static String get(String name, String defaultValue) {
		// The fallback travels with the name, and the lookup itself happens in dexjavawrapJNI.
		return dexjavawrapJNI.dex_gdb_DexProperties_get(name, defaultValue);
	}

	/**
	 * @see DexProperties::getInteger(String, int)
	 */
	public static int getInteger(String name, int defaultValue) {
		return dexjavawrapJNI.dex_gdb_DexProperties_getInteger(name, defaultValue);
	}

	/**
	 * @see DexProperties::getBoolean(String, bool)
	 */
	public static boolean getBoolean(String name, boolean defaultValue) {
		return dexjavawrapJNI.dex_gdb_DexProperties_getBoolean(name, defaultValue);
	}

	/**
	 * @see DexProperties::GetTimeUnit(String, long)
	 */
	public static long GetTimeUnit(String name, long defaultUnit) {
		// Unlike getInteger, this takes and returns a long.
		return dexjavawrapJNI.dex_gdb_DexProperties_GetTimeUnit(name, defaultUnit);
	}

	private long      swigCPtr;
	protected boolean swigCMemOwn;
}
