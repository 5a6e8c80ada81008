/*
 * Holds the settings that a Dex is built from. The no-argument constructor creates an owned handle
 * through dexjavawrapJNI. Each setter writes one setting on that handle and each getter reads it
 * back, and the Dex constructor passes this object's handle on when it is created. delete or
 * finalize frees the handle once, when it is owned.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

/**
 * @copydoc com::sparsity::dex::gdb::DexConfig
 */
public class DexConfig {
	public DexConfig(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr    = cPtr;
	}

	/**
	 * Null maps to 0, which is what Dex(DexConfig) passes when given no config.
	 */
	public static long getCPtr(DexConfig obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	/**
	 * The handle is freed only when owned. The flag is cleared before the call and the handle
	 * zeroed after, so repeats and the finalizer do nothing further.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				dexjavawrapJNI.delete_dex_gdb_DexConfig(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * @see DexConfig::DexConfig()
	 */
	public DexConfig() {
		// The handle created by dexjavawrapJNI is owned here, so delete or finalization frees it.
		this(dexjavawrapJNI.new_dex_gdb_DexConfig(), true);
	}

	/**
	 * @see DexConfig::getExtentSize()
	 */
	public int getExtentSize() {
		// Extent size and extent pages are separate int settings, each read and written by its own
		// call; nothing here ties one to the other.
		return dexjavawrapJNI.dex_gdb_DexConfig_getExtentSize(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setExtentSize(int)
	 */
	public void setExtentSize(int extentSize) {
		// The value is forwarded unchanged, with no range check on the Java side.
		dexjavawrapJNI.dex_gdb_DexConfig_setExtentSize(swigCPtr, this, extentSize);
	}

	/**
	 * @see DexConfig::getExtentPages()
	 */
	public int getExtentPages() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getExtentPages(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setExtentPages(int)
	 */
	public void setExtentPages(int extentPages) {
		dexjavawrapJNI.dex_gdb_DexConfig_setExtentPages(swigCPtr, this, extentPages);
	}

	/**
	 * @see DexConfig::getPoolFrameSize()
	 */
	public int getPoolFrameSize() {
		// Pool frame size travels as an int with no check here.
		return dexjavawrapJNI.dex_gdb_DexConfig_getPoolFrameSize(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setPoolFrameSize(int)
	 */
	public void setPoolFrameSize(int poolSize) {
		dexjavawrapJNI.dex_gdb_DexConfig_setPoolFrameSize(swigCPtr, this, poolSize);
	}

	/**
	 * @see DexConfig::getPoolPersistentMinSize()
	 */
	public int getPoolPersistentMinSize() {
		// The persistent pool bounds are set by separate calls, and nothing on this side keeps the
		// minimum at or below the maximum.
		return dexjavawrapJNI.dex_gdb_DexConfig_getPoolPersistentMinSize(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setPoolPersistentMinSize(int)
	 */
	public void setPoolPersistentMinSize(int size) {
		dexjavawrapJNI.dex_gdb_DexConfig_setPoolPersistentMinSize(swigCPtr, this, size);
	}

	/**
	 * @see DexConfig::getPoolPersistentMaxSize()
	 */
	public int getPoolPersistentMaxSize() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getPoolPersistentMaxSize(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setPoolPersistentMaxSize(int)
	 */
	public void setPoolPersistentMaxSize(int size) {
		// The maximum is forwarded as is, independent of the minimum setter above.
		dexjavawrapJNI.dex_gdb_DexConfig_setPoolPersistentMaxSize(swigCPtr, this, size);
	}

	/**
	 * @see DexConfig::getPoolTemporaryMinSize()
	 */
	public int getPoolTemporaryMinSize() {
		// The temporary pool bounds follow the same pattern as the persistent ones, each bound
		// forwarded on its own.
		return dexjavawrapJNI.dex_gdb_DexConfig_getPoolTemporaryMinSize(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setPoolTemporaryMinSize(int)
	 */
	public void setPoolTemporaryMinSize(int size) {
		dexjavawrapJNI.dex_gdb_DexConfig_setPoolTemporaryMinSize(swigCPtr, this, size);
	}

	/**
	 * @see DexConfig::getPoolTemporaryMaxSize()
	 */
	public int getPoolTemporaryMaxSize() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getPoolTemporaryMaxSize(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setPoolTemporaryMaxSize(int)
	 */
	public void setPoolTemporaryMaxSize(int size) {
		dexjavawrapJNI.dex_gdb_DexConfig_setPoolTemporaryMaxSize(swigCPtr, this, size);
	}

	/**
	 * @see DexConfig::getCacheMaxSize()
	 */
	public int getCacheMaxSize() {
		// Cache maximum size is an int, so values beyond Integer.MAX_VALUE cannot be expressed
		// through this setter.
		return dexjavawrapJNI.dex_gdb_DexConfig_getCacheMaxSize(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setCacheMaxSize(int)
	 */
	public void setCacheMaxSize(int size) {
		dexjavawrapJNI.dex_gdb_DexConfig_setCacheMaxSize(swigCPtr, this, size);
	}

	/**
	 * @see DexConfig::getLicense()
	 */
	public String getLicense() {
		// The license string is read and written unchanged; any handling of null or empty values
		// happens in dexjavawrapJNI, not here.
		return dexjavawrapJNI.dex_gdb_DexConfig_getLicense(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setLicense(String)
	 */
	public void setLicense(String license) {
		dexjavawrapJNI.dex_gdb_DexConfig_setLicense(swigCPtr, this, license);
	}

	/**
	 * @see DexConfig::getLogFile()
	 */
	public String getLogFile() {
		// The log file path is passed through as a String.
		return dexjavawrapJNI.dex_gdb_DexConfig_getLogFile(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setLogFile(String)
	 */
	public void setLogFile(String logFile) {
		dexjavawrapJNI.dex_gdb_DexConfig_setLogFile(swigCPtr, this, logFile);
	}

	/**
	 * @see DexConfig::getLogLevel()
	 */
	public LogLevel getLogLevel() {
		// The int code from dexjavawrapJNI is converted to a constant through LogLevel.swigToEnum.
		return LogLevel.swigToEnum(dexjavawrapJNI.dex_gdb_DexConfig_getLogLevel(swigCPtr, this));
	}

	/**
	 * @see DexConfig::setLogLevel(LogLevel)
	 */
	public void setLogLevel(LogLevel logLevel) {
		// The level travels as its swigValue int code, and a null logLevel throws
		// NullPointerException here before any call is made.
		dexjavawrapJNI.dex_gdb_DexConfig_setLogLevel(swigCPtr, this, logLevel.swigValue());
	}

	/**
	 * @see DexConfig::getCacheStatisticsEnabled()
	 */
	public boolean getCacheStatisticsEnabled() {
		// The cache statistics settings are a switch, an output file and a snapshot time; the time
		// is a long, unlike the int sizes above.
		return dexjavawrapJNI.dex_gdb_DexConfig_getCacheStatisticsEnabled(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setCacheStatisticsEnabled(bool)
	 */
	public void setCacheStatisticsEnabled(boolean value) {
		dexjavawrapJNI.dex_gdb_DexConfig_setCacheStatisticsEnabled(swigCPtr, this, value);
	}

	/**
	 * @see DexConfig::getCacheStatisticsFile()
	 */
	public String getCacheStatisticsFile() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getCacheStatisticsFile(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setCacheStatisticsFile(String)
	 */
	public void setCacheStatisticsFile(String statsFile) {
		dexjavawrapJNI.dex_gdb_DexConfig_setCacheStatisticsFile(swigCPtr, this, statsFile);
	}

	/**
	 * @see DexConfig::getCacheStatisticsSnapshotTime()
	 */
	public long getCacheStatisticsSnapshotTime() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getCacheStatisticsSnapshotTime(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setCacheStatisticsSnapshotTime(long)
	 */
	public void setCacheStatisticsSnapshotTime(long value) {
		// The long value is forwarded without conversion.
		dexjavawrapJNI.dex_gdb_DexConfig_setCacheStatisticsSnapshotTime(swigCPtr, this, value);
	}

	/**
	 * @see DexConfig::getRecoveryEnabled()
	 */
	public boolean getRecoveryEnabled() {
		// The recovery settings are a switch, a log file, an int cache maximum and a long
		// checkpoint time, each with its own getter and setter.
		return dexjavawrapJNI.dex_gdb_DexConfig_getRecoveryEnabled(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setRecoveryEnabled(bool)
	 */
	public void setRecoveryEnabled(boolean enabled) {
		dexjavawrapJNI.dex_gdb_DexConfig_setRecoveryEnabled(swigCPtr, this, enabled);
	}

	/**
	 * @see DexConfig::getRecoveryLogFile()
	 */
	public String getRecoveryLogFile() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getRecoveryLogFile(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setRecoveryLogFile(String)
	 */
	public void setRecoveryLogFile(String logFile) {
		dexjavawrapJNI.dex_gdb_DexConfig_setRecoveryLogFile(swigCPtr, this, logFile);
	}

	/**
	 * @see DexConfig::getRecoveryCacheMaxSize()
	 */
	public int getRecoveryCacheMaxSize() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getRecoveryCacheMaxSize(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setRecoveryCacheMaxSize(int)
	 */
	public void setRecoveryCacheMaxSize(int size) {
		// Like the other size setters, this takes an int and forwards it unchecked.
		dexjavawrapJNI.dex_gdb_DexConfig_setRecoveryCacheMaxSize(swigCPtr, this, size);
	}

	/**
	 * @see DexConfig::getRecoveryCheckpointTime()
	 */
	public long getRecoveryCheckpointTime() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getRecoveryCheckpointTime(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setRecoveryCheckpointTime(long)
	 */
	public void setRecoveryCheckpointTime(long checkpointTime) {
		dexjavawrapJNI.dex_gdb_DexConfig_setRecoveryCheckpointTime(swigCPtr, this, checkpointTime);
	}

	/**
	 * @see DexConfig::getHighAvailabilityEnabled()
	 */
	public boolean getHighAvailabilityEnabled() {
		// The high availability settings are a switch, IP and coordinator strings, and long
		// synchronization and master history values.
		return dexjavawrapJNI.dex_gdb_DexConfig_getHighAvailabilityEnabled(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setHighAvailabilityEnabled(bool)
	 */
	public void setHighAvailabilityEnabled(boolean isEnabled) {
		dexjavawrapJNI.dex_gdb_DexConfig_setHighAvailabilityEnabled(swigCPtr, this, isEnabled);
	}

	/**
	 * @see DexConfig::getHighAvailabilityIP()
	 */
	public String getHighAvailabilityIP() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getHighAvailabilityIP(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setHighAvailabilityIP(String)
	 */
	public void setHighAvailabilityIP(String value) {
		// The string is forwarded unparsed; its format is not checked on this side.
		dexjavawrapJNI.dex_gdb_DexConfig_setHighAvailabilityIP(swigCPtr, this, value);
	}

	/**
	 * @see DexConfig::getHighAvailabilityCoordinators()
	 */
	public String getHighAvailabilityCoordinators() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getHighAvailabilityCoordinators(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setHighAvailabilityCoordinators(String)
	 */
	public void setHighAvailabilityCoordinators(String value) {
		dexjavawrapJNI.dex_gdb_DexConfig_setHighAvailabilityCoordinators(swigCPtr, this, value);
	}

	/**
	 * @see DexConfig::getHighAvailabilitySynchronization()
	 */
	public long getHighAvailabilitySynchronization() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getHighAvailabilitySynchronization(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setHighAvailabilitySynchronization(long)
	 */
	public void setHighAvailabilitySynchronization(long value) {
		// The long value is passed through unchanged, like the master history setter below.
		dexjavawrapJNI.dex_gdb_DexConfig_setHighAvailabilitySynchronization(swigCPtr, this, value);
	}

	/**
	 * @see DexConfig::getHighAvailabilityMasterHistory()
	 */
	public long getHighAvailabilityMasterHistory() {
		return dexjavawrapJNI.dex_gdb_DexConfig_getHighAvailabilityMasterHistory(swigCPtr, this);
	}

	/**
	 * @see DexConfig::setHighAvailabilityMasterHistory(long)
	 */
	public void setHighAvailabilityMasterHistory(long value) {
		dexjavawrapJNI.dex_gdb_DexConfig_setHighAvailabilityMasterHistory(swigCPtr, this, value);
	}

	/**
	 * Zero after delete; the accessors still pass the field as it stands.
	 */
	private long      swigCPtr;
	protected boolean swigCMemOwn;
}
