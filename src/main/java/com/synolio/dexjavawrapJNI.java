/*
 * Loads a native graph-database library into the JVM and declares the Java side of its binding.
 * When this class is first initialized, a static block picks the library files for the current
 * operating system and JVM bit width, copies them from the classpath into a new temporary
 * directory, and loads them with System.load. It then runs a native module initializer. The rest
 * is a flat table of static native functions: new_* ones return the address of a fresh native
 * object as a long, delete_* ones take such an address back, and most others take the address of
 * the object they act on plus its Java wrapper. Calls in the opposite direction arrive through the
 * SwigDirector_* methods at the end, which wrap raw addresses in Java objects and dispatch to Java
 * overrides. If loading fails, the process exits with status 1, so no native function ever runs
 * against a half-loaded binding.
 */
package com.synolio;

import com.synolio.dex.gdb.Value;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Has no instance state; every member is static. The static block runs when this outer class is
 * initialized. Each native declaration below is bound to an implementation in the libraries that
 * block loads. The nested OS and DexJavaLoader classes are plain Java and can be used without
 * touching any native code.
 */
public class dexjavawrapJNI {
  /**
   * Static initializer that loads native libraries.
   */
  static {
    // Catches Throwable rather than Exception. An UnsatisfiedLinkError from System.load is an
    // Error, not an Exception, and it has to reach the same handler as the RuntimeException thrown
    // for an unsupported platform and any I/O failure while copying.
    try {
      DexJavaLoader.loadLibraries();
    } catch (Throwable e) {
      // The cause is appended through its toString, so the exception class and message reach
      // standard error. No stack trace is printed.
      System.err.println("Native code library failed to load. \n" + e);
      // Stops the JVM with status 1 instead of letting the error escape. If it escaped, the JVM
      // would mark this class as failed to initialize, and every later use would throw
      // NoClassDefFoundError far from the real cause.
      System.exit(1);
    }
    // Runs only after all loads have succeeded. swig_module_init is itself native, so it can only
    // be resolved once the libraries are in place. Because it sits in the static block, it runs
    // once per class initialization, before any other code can use this class.
    swig_module_init();
  }
  
  /**
   * Class with utilities to get the details of the current host.
   */
  public static class OS
  {
    
    /**
     * Names of operating systems.
     */
    public enum Name 
    {
      /**
       * getName returns UNKNOWN when none of its substring tests match. It returns UNIX only for
       * names that contain "nix" or "nux" but none of "win", "linux" or "mac". The loader refuses
       * both UNIX and UNKNOWN, so they only serve to reject a host.
       */
      WINDOWS, LINUX, MAC, UNIX, UNKNOWN
    }

    /**
     * Names of architectures. 
     */
    public enum Arch 
    {
      /**
       * These are the only two outcomes of getArchitecture. Any JVM whose data-model property
       * lacks "64" is treated as 32-bit and gets the 32-bit library directory.
       */
      ARCH_32, ARCH_64
    }

    /**
     * Return the Operating System name.
     * @return operating system name
     */
    public static Name getName()
    {
      // Starts at UNKNOWN and keeps that value when no branch below matches.
      Name name = Name.UNKNOWN;
      
      // Lower-casing makes the substring tests below case-insensitive. For example, "Windows 10"
      // becomes "windows 10" and "Mac OS X" becomes "mac os x".
      String osName = System.getProperty("os.name").toLowerCase();
      // The tests run in order and the first match wins, so "win" is checked before the others.
      // Traces: "windows 10" contains "win" and gives WINDOWS; "linux" gives LINUX; "mac os x"
      // gives MAC; "hp-ux" matches none of the substrings and stays UNKNOWN.
      if ( osName.indexOf("win") >= 0 ) name = Name.WINDOWS;
      else if ( osName.indexOf("linux") >= 0 ) name = Name.LINUX;
      else if ( osName.indexOf("mac") >= 0 ) name = Name.MAC;
      else if ( (osName.indexOf("nix") >= 0) || (osName.indexOf("nux") >= 0) ) name = Name.UNIX;
      
      // A single exit point; name holds either the first match or the UNKNOWN default.
      return name;
    }
    
    /**
     * Return the architecture.
     * @return architecture
     */
    public static Arch getArchitecture()
    {
      // Defaults to ARCH_32; only a property value containing "64" changes it.
      Arch arch = Arch.ARCH_32;
      
      // This property reports the bit width of the running JVM, not of the machine. A 32-bit JVM
      // on a 64-bit system therefore gets ARCH_32 and is given the 32-bit libraries, which are the
      // ones it can load.
      String architecture = System.getProperty("sun.arch.data.model").toLowerCase();
      // Plain substring test: "64" gives ARCH_64, "32" stays ARCH_32, and any other value without
      // "64" also stays ARCH_32.
      if ( architecture.indexOf("64") >= 0 ) arch = Arch.ARCH_64;
      
      // Returns the default or the 64-bit value; there is no third result.
      return arch;
    }

  }
  
  /**
   * Class with utilities to load native libraries.
   */
  public static class DexJavaLoader
  {
    /**
     * Load native libraries. 
     */
    public static void loadLibraries() throws Exception
    {
      // java directory based on platform
      String platform = null;
      // Prefix and suffix turn a base name into the platform's shared-library file name. For
      // example, "lib" + "dex" + ".so" gives "libdex.so" on Linux, "lib" + "dex" + ".dylib" gives
      // "libdex.dylib" on macOS, and "" + "dex" + ".dll" gives "dex.dll" on Windows.
      String prefix = null;
      String suffix = null;
      // Each supported case sets platform, prefix and suffix together before its break, so the
      // three always match one another. Every other case throws before any of them is used.
      switch ( OS.getName() )
      {
        // Windows names libraries without a prefix, hence the empty string rather than "lib".
        case WINDOWS:
          platform = "windows";
          prefix = "";
          suffix = ".dll";
          break;
        // Linux shared objects carry the "lib" prefix and the ".so" suffix.
        case LINUX:
          platform = "linux";
          prefix = "lib";
          suffix = ".so";
          break;
        // The directory word is "macos", which differs from the enum name MAC; the resource
        // directories in the jar must use this spelling.
        case MAC:
          platform = "macos";
          prefix = "lib";
          suffix = ".dylib";
          break;
        // UNIX and UNKNOWN share one throw, so only Windows, Linux and macOS get past this switch.
        // The RuntimeException goes up to the static initializer, which prints it and exits.
        case UNIX:
        case UNKNOWN:
          throw new RuntimeException("This platform is not supported");
      }

      // Appends the JVM bit width to the platform word, giving names such as "windows32",
      // "linux64" or "macos64". Both enum values are handled, so the word always gets a suffix.
      // The full jar directory then reads, for example, "/linux64.nativelibs".
      switch ( OS.getArchitecture() )
      {
        case ARCH_32:
          platform += "32";
          break;
        case ARCH_64:
          platform += "64";
          break;
      }

      // library path in local java jar file
      String libraryDir = "/" + platform + ".nativelibs";

      // creates temporal directory
      File libsDir = File.createTempFile(".dexjava", "");
      // The temporary file only serves to get a fresh, unique path. It stays on disk and is marked
      // for deletion at exit, which keeps its name taken while this process runs.
      libsDir.deleteOnExit();
      // The directory path is that unique file's absolute path with ".LibsDir" appended. For
      // example, a temporary file ending in ".dexjava123" gives a directory ending in
      // ".dexjava123.LibsDir". The suffix is needed because the file itself already holds the
      // plain name, and the absolute path carries through to the paths System.load receives.
      libsDir = new File(libsDir.getAbsolutePath() + ".LibsDir");
      // A directory of that name made by anyone else is not used: the libraries go only into one
      // this process made itself.
      if ( !libsDir.mkdir() )
        throw new java.io.IOException("cannot create " + libsDir);
      // This directory is registered for deletion before buildTempLibrary registers each library
      // file. The JVM deletes registered paths in the reverse order of registration, so at exit
      // the copied libraries are removed first, and the directory, by then empty, can be removed
      // after them. A directory that still holds files could not be deleted.
      libsDir.deleteOnExit();

      // loads the libraries from jar
      File lib = buildTempLibrary(libraryDir + "/" + prefix + "stlport" + suffix, libsDir.getPath() + "/" + prefix + "stlport" + suffix);
      // A null result means this platform's jar directory has no stlport file. The load is skipped
      // and the two loads that follow still run.
      if ( null != lib )
        System.load(lib.getPath()); // stlport is not mandatory

      // Uses the same copy-then-load step for the main library. Unlike stlport, the result is not
      // checked for null: if the resource is absent, the call on lib below throws, and the static
      // initializer prints that and exits.
      lib = buildTempLibrary(libraryDir + "/" + prefix + "dex" + suffix, libsDir.getPath() + "/" + prefix + "dex" + suffix);
      // System.load needs an absolute path to a real file, and a library inside a jar cannot be
      // loaded in place; this is why each library is copied out first. The path is absolute
      // because libsDir was built from getAbsolutePath.
      System.load(lib.getPath());

      // The wrapper library is loaded last. JNI looks up the implementation of a native method in
      // the libraries loaded so far on that method's first call. That is why none of the native
      // functions below can be called before this method returns.
      lib = buildTempLibrary(libraryDir + "/" + prefix + "dexjavawrap" + suffix, libsDir.getPath() + "/" + prefix + "dexjavawrap" + suffix);
      // After this load the method returns normally, and the static initializer goes on to
      // swig_module_init.
      System.load(lib.getPath());
    }

    /**
     * Copies one classpath resource to the file at libraryPath and returns that file, or returns
     * null when the resource does not exist. resourceName starts with "/", so getResource resolves
     * it from the classpath root rather than from this class's package, for example
     * "/linux64.nativelibs/libdex.so". The caller decides whether a null result is acceptable.
     */
    private static File buildTempLibrary(String resourceName, String libraryPath) throws Exception
    {
      // get the library from jar
      URL url = DexJavaLoader.class.getResource(resourceName);
      // Only a missing resource gives null. Failures while opening, reading or writing propagate
      // as exceptions, which is why the method declares throws Exception.
      if ( null == url ) // not mandatory
        return null;
      // Opens the resource stream only once it is known to exist; the stream is read to its end
      // below.
      InputStream in = url.openStream();

      // build the library file
      File lib = new File(libraryPath);
      lib.createNewFile();       
      // Registered for deletion after the directory, so at exit this file is deleted before the
      // directory that holds it.
      lib.deleteOnExit();          

      // copy library writing into temp directory
      FileOutputStream out = new FileOutputStream(lib);
      // Copies in 8192-byte chunks. For example, a 20000-byte library is written as 8192, 8192 and
      // 3616 bytes, and then read returns -1.
      byte[] buffer = new byte[8192];
      // Holds the byte count of the latest read. Only that many bytes of the buffer are valid at
      // each step.
      int i = 0;
      // read returns -1 at end of stream and, with a non-empty buffer, never 0, so the > 0 test
      // ends the loop exactly at end of stream.
      while ((i = in.read(buffer)) > 0) {
        // Writes only the i bytes just read. Writing the whole buffer would add leftover bytes
        // from an earlier, fuller read to the last chunk.
        out.write(buffer, 0, i);
      }
      // Closes the output before the method returns, so every byte is flushed to the file before
      // System.load opens it.
      out.close();
      // The input stream is closed once the copy has finished.
      in.close();

      // Returns the file at libraryPath, inside libsDir. Its path is what the caller passes to
      // System.load.
      return lib;
    }
  }
  
  /**
   * From here on, the native functions share one calling shape. An operation on an existing native
   * object takes that object's address as a long, followed by its Java wrapper. Other object
   * arguments come in the same address-plus-wrapper pairs, and object results come back as a bare
   * long address. Passing the wrapper alongside the address keeps the wrapper reachable until the
   * native call returns. new_dex_gdb_PlatformStatistics returns the address of a fresh statistics
   * object; the getters that follow each read one int or long figure from it.
   */
  public final static native long new_dex_gdb_PlatformStatistics();
  public final static native int dex_gdb_PlatformStatistics_GetNumCPUs(long jarg1, com.synolio.dex.gdb.PlatformStatistics jarg1_);
  public final static native long dex_gdb_PlatformStatistics_GetRealTime(long jarg1, com.synolio.dex.gdb.PlatformStatistics jarg1_);
  public final static native long dex_gdb_PlatformStatistics_GetUserTime(long jarg1, com.synolio.dex.gdb.PlatformStatistics jarg1_);
  public final static native long dex_gdb_PlatformStatistics_GetSystemTime(long jarg1, com.synolio.dex.gdb.PlatformStatistics jarg1_);
  public final static native long dex_gdb_PlatformStatistics_GetTotalMem(long jarg1, com.synolio.dex.gdb.PlatformStatistics jarg1_);
  public final static native long dex_gdb_PlatformStatistics_GetAvailableMem(long jarg1, com.synolio.dex.gdb.PlatformStatistics jarg1_);
  /**
   * delete_* functions take only an address, with no wrapper. Once an address has been passed to
   * its delete function, it must not be passed to any other function here.
   */
  public final static native void delete_dex_gdb_PlatformStatistics(long jarg1);
  /**
   * Takes a statistics object but no Platform address, and returns nothing. Whatever it produces
   * reaches the caller through the PlatformStatistics object it receives, read back with the
   * getters above.
   */
  public final static native void dex_gdb_Platform_GetStatistics(long jarg1, com.synolio.dex.gdb.PlatformStatistics jarg2_);
  /**
   * A Platform has only a constructor and a destructor in this table; the statistics call above
   * does not need an instance.
   */
  public final static native long new_dex_gdb_Platform();
  public final static native void delete_dex_gdb_Platform(long jarg1);
  /**
   * The DexProperties functions take no object address at all, so they act on state held on the
   * native side rather than on an instance. Each typed getter takes a String plus a second
   * argument of the same type it returns: String, int, boolean or long.
   */
  public final static native void dex_gdb_DexProperties_load(String jarg1);
  public final static native String dex_gdb_DexProperties_get(String jarg1, String jarg2);
  public final static native int dex_gdb_DexProperties_getInteger(String jarg1, int jarg2);
  public final static native boolean dex_gdb_DexProperties_getBoolean(String jarg1, boolean jarg2);
  public final static native long dex_gdb_DexProperties_GetTimeUnit(String jarg1, long jarg2);
  public final static native void delete_dex_gdb_DexProperties(long jarg1);
  /**
   * new_dex_gdb_DexConfig returns the address of a config object. Its settings come as get/set
   * pairs, and each setter takes the new value as its last argument. new_dex_gdb_Dex takes a
   * config's address, which ties these settings to the engine object built from it.
   */
  public final static native long new_dex_gdb_DexConfig();
  /**
   * Extent, pool and cache sizes are all exchanged as int.
   */
  public final static native int dex_gdb_DexConfig_getExtentSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setExtentSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native int dex_gdb_DexConfig_getExtentPages(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setExtentPages(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native int dex_gdb_DexConfig_getPoolFrameSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setPoolFrameSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native int dex_gdb_DexConfig_getPoolPersistentMinSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setPoolPersistentMinSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native int dex_gdb_DexConfig_getPoolPersistentMaxSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setPoolPersistentMaxSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native int dex_gdb_DexConfig_getPoolTemporaryMinSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setPoolTemporaryMinSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native int dex_gdb_DexConfig_getPoolTemporaryMaxSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setPoolTemporaryMaxSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native int dex_gdb_DexConfig_getCacheMaxSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setCacheMaxSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  /**
   * String settings such as the license, log file and statistics file cross as Java strings in
   * both directions.
   */
  public final static native String dex_gdb_DexConfig_getLicense(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setLicense(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, String jarg2);
  public final static native String dex_gdb_DexConfig_getLogFile(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setLogFile(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, String jarg2);
  /**
   * The log level is an int here; the names of its levels are not part of this table.
   */
  public final static native int dex_gdb_DexConfig_getLogLevel(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setLogLevel(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native boolean dex_gdb_DexConfig_getCacheStatisticsEnabled(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setCacheStatisticsEnabled(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, boolean jarg2);
  public final static native String dex_gdb_DexConfig_getCacheStatisticsFile(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setCacheStatisticsFile(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, String jarg2);
  /**
   * Time settings such as the statistics snapshot time and the recovery checkpoint time are
   * exchanged as long, wider than the int used for sizes.
   */
  public final static native long dex_gdb_DexConfig_getCacheStatisticsSnapshotTime(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setCacheStatisticsSnapshotTime(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, long jarg2);
  /**
   * The recovery settings are an enable flag, a log file name, a cache size and a checkpoint time,
   * each with its own getter and setter.
   */
  public final static native boolean dex_gdb_DexConfig_getRecoveryEnabled(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setRecoveryEnabled(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, boolean jarg2);
  public final static native String dex_gdb_DexConfig_getRecoveryLogFile(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setRecoveryLogFile(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, String jarg2);
  public final static native int dex_gdb_DexConfig_getRecoveryCacheMaxSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setRecoveryCacheMaxSize(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, int jarg2);
  public final static native long dex_gdb_DexConfig_getRecoveryCheckpointTime(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setRecoveryCheckpointTime(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, long jarg2);
  /**
   * The high-availability settings are an enable flag, two Strings and two long values, with the
   * same get/set pairing as the rest of DexConfig.
   */
  public final static native boolean dex_gdb_DexConfig_getHighAvailabilityEnabled(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setHighAvailabilityEnabled(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, boolean jarg2);
  public final static native String dex_gdb_DexConfig_getHighAvailabilityIP(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setHighAvailabilityIP(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, String jarg2);
  public final static native String dex_gdb_DexConfig_getHighAvailabilityCoordinators(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setHighAvailabilityCoordinators(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, String jarg2);
  public final static native long dex_gdb_DexConfig_getHighAvailabilitySynchronization(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setHighAvailabilitySynchronization(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, long jarg2);
  public final static native long dex_gdb_DexConfig_getHighAvailabilityMasterHistory(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void dex_gdb_DexConfig_setHighAvailabilityMasterHistory(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_, long jarg2);
  public final static native void delete_dex_gdb_DexConfig(long jarg1);
  /**
   * The _get suffix marks accessors for values read from the native side with no object argument.
   * The same form serves the InvalidType, GlobalType, InvalidAttribute, InvalidOID and
   * MaxLengthString values further down.
   */
  public final static native String dex_gdb_Dex_Version_get();
  /**
   * Builds the engine object from a DexConfig pair. The returned long is the address that create,
   * open and restore take as their first argument.
   */
  public final static native long new_dex_gdb_Dex(long jarg1, com.synolio.dex.gdb.DexConfig jarg1_);
  public final static native void delete_dex_gdb_Dex(long jarg1);
  /**
   * create, open and restore each take two arguments after the Dex pair: two Strings, or a String
   * and a boolean for open. Each returns an address and may throw FileNotFoundException. That
   * exception is checked, so callers of these declarations must catch or declare it even though
   * the throw happens on the native side.
   */
  public final static native long dex_gdb_Dex_create(long jarg1, com.synolio.dex.gdb.Dex jarg1_, String jarg2, String jarg3) throws java.io.FileNotFoundException;
  public final static native long dex_gdb_Dex_open(long jarg1, com.synolio.dex.gdb.Dex jarg1_, String jarg2, boolean jarg3) throws java.io.FileNotFoundException;
  public final static native long dex_gdb_Dex_restore(long jarg1, com.synolio.dex.gdb.Dex jarg1_, String jarg2, String jarg3) throws java.io.FileNotFoundException;
  /**
   * The DatabaseStatistics getters each return one long counter. Database_getStatistics returns
   * nothing and takes a DatabaseStatistics pair, so these counters are read from that object after
   * the call.
   */
  public final static native long dex_gdb_DatabaseStatistics_getRead(long jarg1, com.synolio.dex.gdb.DatabaseStatistics jarg1_);
  public final static native long dex_gdb_DatabaseStatistics_getWrite(long jarg1, com.synolio.dex.gdb.DatabaseStatistics jarg1_);
  public final static native long dex_gdb_DatabaseStatistics_getData(long jarg1, com.synolio.dex.gdb.DatabaseStatistics jarg1_);
  public final static native long dex_gdb_DatabaseStatistics_getCache(long jarg1, com.synolio.dex.gdb.DatabaseStatistics jarg1_);
  public final static native long dex_gdb_DatabaseStatistics_getTemp(long jarg1, com.synolio.dex.gdb.DatabaseStatistics jarg1_);
  public final static native long dex_gdb_DatabaseStatistics_getSessions(long jarg1, com.synolio.dex.gdb.DatabaseStatistics jarg1_);
  public final static native long new_dex_gdb_DatabaseStatistics();
  public final static native void delete_dex_gdb_DatabaseStatistics(long jarg1);
  /**
   * A Database has a delete function but no constructor in this table; its address comes from the
   * create, open or restore calls on Dex.
   */
  public final static native void delete_dex_gdb_Database(long jarg1);
  public final static native String dex_gdb_Database_getAlias(long jarg1, com.synolio.dex.gdb.Database jarg1_);
  public final static native String dex_gdb_Database_getPath(long jarg1, com.synolio.dex.gdb.Database jarg1_);
  /**
   * Returns the address of a new session. Among the functions declared here, a graph address comes
   * only from Session_getGraph, and Session_newObjects returns an Objects address, so graph work
   * starts from a session.
   */
  public final static native long dex_gdb_Database_newSession(long jarg1, com.synolio.dex.gdb.Database jarg1_);
  public final static native void dex_gdb_Database_getStatistics(long jarg1, com.synolio.dex.gdb.Database jarg1_, long jarg2, com.synolio.dex.gdb.DatabaseStatistics jarg2_);
  public final static native void delete_dex_gdb_Session(long jarg1);
  public final static native long dex_gdb_Session_getGraph(long jarg1, com.synolio.dex.gdb.Session jarg1_);
  public final static native long dex_gdb_Session_newObjects(long jarg1, com.synolio.dex.gdb.Session jarg1_);
  /**
   * begin and commit take only the session pair and return nothing; any failure would have to
   * surface as a Java exception.
   */
  public final static native void dex_gdb_Session_begin(long jarg1, com.synolio.dex.gdb.Session jarg1_);
  public final static native void dex_gdb_Session_commit(long jarg1, com.synolio.dex.gdb.Session jarg1_);
  /**
   * Type ids are plain ints throughout. These two accessors return the ids named InvalidType and
   * GlobalType, so callers can compare ids against them instead of against literal numbers.
   */
  public final static native int dex_gdb_Type_InvalidType_get();
  public final static native int dex_gdb_Type_GlobalType_get();
  /**
   * Each Type getter reads one property of the object at jarg1: its id, its object type code, its
   * name, its object count as long, three boolean flags, and the from and to type ids used by
   * restricted edge types.
   */
  public final static native int dex_gdb_Type_getId(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native int dex_gdb_Type_getObjectType(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native String dex_gdb_Type_getName(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native long dex_gdb_Type_getNumObjects(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native boolean dex_gdb_Type_getIsDirected(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native boolean dex_gdb_Type_getIsRestricted(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native boolean dex_gdb_Type_getAreNeighborsIndexed(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native int dex_gdb_Type_getRestrictedFrom(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native int dex_gdb_Type_getRestrictedTo(long jarg1, com.synolio.dex.gdb.Type jarg1_);
  public final static native void delete_dex_gdb_Type(long jarg1);
  /**
   * TypeList and the other list types below share one protocol. new_ builds a list; add and clear
   * change it; count returns its size as an int; and privateIterator returns the address of an
   * iterator object, whose hasNext and next functions walk the list.
   */
  public final static native int dex_gdb_TypeList_count(long jarg1, com.synolio.dex.gdb.TypeList jarg1_);
  public final static native long dex_gdb_TypeList_privateIterator(long jarg1, com.synolio.dex.gdb.TypeList jarg1_);
  public final static native long new_dex_gdb_TypeList();
  public final static native void dex_gdb_TypeList_add(long jarg1, com.synolio.dex.gdb.TypeList jarg1_, int jarg2);
  public final static native void dex_gdb_TypeList_clear(long jarg1, com.synolio.dex.gdb.TypeList jarg1_);
  public final static native void delete_dex_gdb_TypeList(long jarg1);
  /**
   * An iterator is used by calling hasNext before each call of its next function. For TypeList,
   * the next function returns an int type id.
   */
  public final static native int dex_gdb_TypeListIterator_nextType(long jarg1, com.synolio.dex.gdb.TypeListIterator jarg1_);
  public final static native boolean dex_gdb_TypeListIterator_hasNext(long jarg1, com.synolio.dex.gdb.TypeListIterator jarg1_);
  public final static native void delete_dex_gdb_TypeListIterator(long jarg1);
  /**
   * Attribute ids are ints, like type ids, and InvalidAttribute is their sentinel. getTypeId
   * returns a type id, which links each attribute to a type. getSize and getCount return long;
   * getDataType and getKind return int codes.
   */
  public final static native int dex_gdb_Attribute_InvalidAttribute_get();
  public final static native int dex_gdb_Attribute_getId(long jarg1, com.synolio.dex.gdb.Attribute jarg1_);
  public final static native int dex_gdb_Attribute_getTypeId(long jarg1, com.synolio.dex.gdb.Attribute jarg1_);
  public final static native String dex_gdb_Attribute_getName(long jarg1, com.synolio.dex.gdb.Attribute jarg1_);
  public final static native int dex_gdb_Attribute_getDataType(long jarg1, com.synolio.dex.gdb.Attribute jarg1_);
  public final static native long dex_gdb_Attribute_getSize(long jarg1, com.synolio.dex.gdb.Attribute jarg1_);
  public final static native long dex_gdb_Attribute_getCount(long jarg1, com.synolio.dex.gdb.Attribute jarg1_);
  public final static native int dex_gdb_Attribute_getKind(long jarg1, com.synolio.dex.gdb.Attribute jarg1_);
  public final static native boolean dex_gdb_Attribute_isSessionAttribute(long jarg1, com.synolio.dex.gdb.Attribute jarg1_);
  public final static native void delete_dex_gdb_Attribute(long jarg1);
  /**
   * AttributeList follows the same list and iterator protocol with int attribute ids. It is the
   * argument type of the exporter and loader setAttributes functions.
   */
  public final static native int dex_gdb_AttributeList_count(long jarg1, com.synolio.dex.gdb.AttributeList jarg1_);
  public final static native long dex_gdb_AttributeList_privateIterator(long jarg1, com.synolio.dex.gdb.AttributeList jarg1_);
  public final static native long new_dex_gdb_AttributeList();
  public final static native void dex_gdb_AttributeList_add(long jarg1, com.synolio.dex.gdb.AttributeList jarg1_, int jarg2);
  public final static native void dex_gdb_AttributeList_clear(long jarg1, com.synolio.dex.gdb.AttributeList jarg1_);
  public final static native void delete_dex_gdb_AttributeList(long jarg1);
  public final static native int dex_gdb_AttributeListIterator_nextAttribute(long jarg1, com.synolio.dex.gdb.AttributeListIterator jarg1_);
  public final static native boolean dex_gdb_AttributeListIterator_hasNext(long jarg1, com.synolio.dex.gdb.AttributeListIterator jarg1_);
  public final static native void delete_dex_gdb_AttributeListIterator(long jarg1);
  /**
   * OIDList holds object ids as long values, unlike the int type and attribute ids. Its
   * constructor has two overloads, told apart by their numeric suffixes: one with no argument and
   * one with an int. Set takes an int and a long, while add takes only the long.
   */
  public final static native int dex_gdb_OIDList_count(long jarg1, com.synolio.dex.gdb.OIDList jarg1_);
  public final static native long dex_gdb_OIDList_privateIterator(long jarg1, com.synolio.dex.gdb.OIDList jarg1_);
  public final static native long new_dex_gdb_OIDList__SWIG_0();
  public final static native long new_dex_gdb_OIDList__SWIG_1(int jarg1);
  public final static native void dex_gdb_OIDList_add(long jarg1, com.synolio.dex.gdb.OIDList jarg1_, long jarg2);
  public final static native void dex_gdb_OIDList_Set(long jarg1, com.synolio.dex.gdb.OIDList jarg1_, int jarg2, long jarg3);
  public final static native void dex_gdb_OIDList_clear(long jarg1, com.synolio.dex.gdb.OIDList jarg1_);
  public final static native void delete_dex_gdb_OIDList(long jarg1);
  /**
   * nextOID returns a long object id, matching the element type of OIDList.
   */
  public final static native long dex_gdb_OIDListIterator_nextOID(long jarg1, com.synolio.dex.gdb.OIDListIterator jarg1_);
  public final static native boolean dex_gdb_OIDListIterator_hasNext(long jarg1, com.synolio.dex.gdb.OIDListIterator jarg1_);
  public final static native void delete_dex_gdb_OIDListIterator(long jarg1);
  /**
   * The AttributeStatistics counters come back as long, the string-length figures as int and
   * double, and the mean, variance and median as double. Graph_getAttributeStatistics returns the
   * address of such an object; it takes an attribute id and a boolean.
   */
  public final static native long dex_gdb_AttributeStatistics_getTotal(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native long dex_gdb_AttributeStatistics_getNull(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native long dex_gdb_AttributeStatistics_getDistinct(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native long dex_gdb_AttributeStatistics_getMin(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native long dex_gdb_AttributeStatistics_getMax(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native int dex_gdb_AttributeStatistics_GetMaxLengthString(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native int dex_gdb_AttributeStatistics_GetMinLengthString(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native double dex_gdb_AttributeStatistics_GetAvgLengthString(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native long dex_gdb_AttributeStatistics_getMode(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native long dex_gdb_AttributeStatistics_getModeCount(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native double dex_gdb_AttributeStatistics_getMean(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native double dex_gdb_AttributeStatistics_getVariance(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native double dex_gdb_AttributeStatistics_getMedian(long jarg1, com.synolio.dex.gdb.AttributeStatistics jarg1_);
  public final static native void delete_dex_gdb_AttributeStatistics(long jarg1);
  /**
   * EdgeData returns three long object ids: the edge itself, its tail and its head.
   * Graph_getEdgeData returns the address of one EdgeData for a long id.
   */
  public final static native long dex_gdb_EdgeData_getEdge(long jarg1, com.synolio.dex.gdb.EdgeData jarg1_);
  public final static native long dex_gdb_EdgeData_getTail(long jarg1, com.synolio.dex.gdb.EdgeData jarg1_);
  public final static native long dex_gdb_EdgeData_getHead(long jarg1, com.synolio.dex.gdb.EdgeData jarg1_);
  public final static native void delete_dex_gdb_EdgeData(long jarg1);
  /**
   * StringList follows the same protocol with String elements. It is also the row type that the
   * CSV and row reader and writer functions further down pass back and forth.
   */
  public final static native int dex_gdb_StringList_count(long jarg1, com.synolio.dex.gdb.StringList jarg1_);
  public final static native long dex_gdb_StringList_privateIterator(long jarg1, com.synolio.dex.gdb.StringList jarg1_);
  public final static native long new_dex_gdb_StringList();
  public final static native void dex_gdb_StringList_add(long jarg1, com.synolio.dex.gdb.StringList jarg1_, String jarg2);
  public final static native void dex_gdb_StringList_clear(long jarg1, com.synolio.dex.gdb.StringList jarg1_);
  public final static native void delete_dex_gdb_StringList(long jarg1);
  public final static native String dex_gdb_StringListIterator_nextString(long jarg1, com.synolio.dex.gdb.StringListIterator jarg1_);
  public final static native boolean dex_gdb_StringListIterator_hasNext(long jarg1, com.synolio.dex.gdb.StringListIterator jarg1_);
  public final static native void delete_dex_gdb_StringListIterator(long jarg1);
  /**
   * BooleanList follows the same protocol with boolean elements. It is the argument type of
   * CSVWriter_setForcedQuotes.
   */
  public final static native int dex_gdb_BooleanList_count(long jarg1, com.synolio.dex.gdb.BooleanList jarg1_);
  public final static native long dex_gdb_BooleanList_privateIterator(long jarg1, com.synolio.dex.gdb.BooleanList jarg1_);
  public final static native long new_dex_gdb_BooleanList();
  public final static native void dex_gdb_BooleanList_add(long jarg1, com.synolio.dex.gdb.BooleanList jarg1_, boolean jarg2);
  public final static native void dex_gdb_BooleanList_clear(long jarg1, com.synolio.dex.gdb.BooleanList jarg1_);
  public final static native void delete_dex_gdb_BooleanList(long jarg1);
  public final static native boolean dex_gdb_BooleanListIterator_nextBoolean(long jarg1, com.synolio.dex.gdb.BooleanListIterator jarg1_);
  public final static native boolean dex_gdb_BooleanListIterator_hasNext(long jarg1, com.synolio.dex.gdb.BooleanListIterator jarg1_);
  public final static native void delete_dex_gdb_BooleanListIterator(long jarg1);
  /**
   * Int32List follows the same protocol with int elements. It is the argument type of
   * TypeLoader_setAttributePositions and of both loader constructors that take full arguments.
   */
  public final static native int dex_gdb_Int32List_count(long jarg1, com.synolio.dex.gdb.Int32List jarg1_);
  public final static native long dex_gdb_Int32List_privateIterator(long jarg1, com.synolio.dex.gdb.Int32List jarg1_);
  public final static native long new_dex_gdb_Int32List();
  public final static native void dex_gdb_Int32List_add(long jarg1, com.synolio.dex.gdb.Int32List jarg1_, int jarg2);
  public final static native void dex_gdb_Int32List_clear(long jarg1, com.synolio.dex.gdb.Int32List jarg1_);
  public final static native void delete_dex_gdb_Int32List(long jarg1);
  public final static native int dex_gdb_Int32ListIterator_nextInt32(long jarg1, com.synolio.dex.gdb.Int32ListIterator jarg1_);
  public final static native boolean dex_gdb_Int32ListIterator_hasNext(long jarg1, com.synolio.dex.gdb.Int32ListIterator jarg1_);
  public final static native void delete_dex_gdb_Int32ListIterator(long jarg1);
  /**
   * The Graph functions take the graph pair first. Schema operations (newNodeType, newEdgeType,
   * newRestrictedEdgeType, newAttribute) return int ids, while data operations (newNode, newEdge)
   * return long object ids, so the type keeps the two id spaces apart.
   */
  public final static native void delete_dex_gdb_Graph(long jarg1);
  public final static native int dex_gdb_Graph_newNodeType(long jarg1, com.synolio.dex.gdb.Graph jarg1_, String jarg2);
  public final static native long dex_gdb_Graph_newNode(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2);
  /**
   * Plain edge types take a name and two booleans. Restricted ones take a name, two int type ids
   * and one boolean, the same from and to ids that Type_getRestrictedFrom and getRestrictedTo
   * return.
   */
  public final static native int dex_gdb_Graph_newEdgeType(long jarg1, com.synolio.dex.gdb.Graph jarg1_, String jarg2, boolean jarg3, boolean jarg4);
  public final static native int dex_gdb_Graph_newRestrictedEdgeType(long jarg1, com.synolio.dex.gdb.Graph jarg1_, String jarg2, int jarg3, int jarg4, boolean jarg5);
  /**
   * Two overloads of newEdge. __SWIG_0 takes an edge type and two long object ids. __SWIG_1 takes
   * the edge type and then, for each end, an int followed by a Value pair, so each end is named
   * that way rather than by an object id.
   */
  public final static native long dex_gdb_Graph_newEdge__SWIG_0(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, long jarg3, long jarg4);
  /**
   * The bare Value type here and in the Graph functions below resolves through the import at the
   * top to com.synolio.dex.gdb.Value.
   */
  public final static native long dex_gdb_Graph_newEdge__SWIG_1(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, int jarg3, long jarg4, Value jarg4_, int jarg5, long jarg6, Value jarg6_);
  public final static native long dex_gdb_Graph_countNodes(long jarg1, com.synolio.dex.gdb.Graph jarg1_);
  public final static native long dex_gdb_Graph_countEdges(long jarg1, com.synolio.dex.gdb.Graph jarg1_);
  public final static native long dex_gdb_Graph_getEdgeData(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2);
  public final static native long dex_gdb_Graph_getEdgePeer(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, long jarg3);
  /**
   * drop has two overloads: one takes a single long object id, the other an Objects pair.
   */
  public final static native void dex_gdb_Graph_drop__SWIG_0(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2);
  public final static native void dex_gdb_Graph_drop__SWIG_1(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native int dex_gdb_Graph_getObjectType(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2);
  /**
   * newAttribute and newSessionAttribute each have two overloads. The __SWIG_1 form adds a
   * trailing Value pair, which the other form does not take.
   */
  public final static native int dex_gdb_Graph_newAttribute__SWIG_0(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, String jarg3, int jarg4, int jarg5);
  public final static native int dex_gdb_Graph_newAttribute__SWIG_1(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, String jarg3, int jarg4, int jarg5, long jarg6, Value jarg6_);
  public final static native int dex_gdb_Graph_newSessionAttribute__SWIG_0(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native int dex_gdb_Graph_newSessionAttribute__SWIG_1(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, Value jarg5_);
  public final static native void dex_gdb_Graph_setAttributeDefaultValue(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, long jarg3, Value jarg3_);
  public final static native void dex_gdb_Graph_indexAttribute(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, int jarg3);
  /**
   * Three overloads of getAttribute. __SWIG_0 takes a Value pair as its last argument and returns
   * nothing, so the result is read from that Value after the call. __SWIG_1 takes the same object
   * id and attribute and returns an address instead. __SWIG_2 takes only an int and returns the
   * address of an Attribute description.
   */
  public final static native void dex_gdb_Graph_getAttribute__SWIG_0(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, int jarg3, long jarg4, Value jarg4_);
  public final static native long dex_gdb_Graph_getAttribute__SWIG_1(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, int jarg3);
  /**
   * Text attributes go through TextStream instead of Value: getAttributeText returns a stream
   * address and setAttributeText takes a stream pair.
   */
  public final static native long dex_gdb_Graph_getAttributeText(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, int jarg3);
  public final static native void dex_gdb_Graph_setAttributeText(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, int jarg3, long jarg4, com.synolio.dex.gdb.TextStream jarg4_);
  /**
   * setAttribute takes an object id, an attribute id and a Value pair, the same argument order
   * that getAttribute__SWIG_0 uses to read a value.
   */
  public final static native void dex_gdb_Graph_setAttribute(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, int jarg3, long jarg4, Value jarg4_);
  public final static native long dex_gdb_Graph_getAttributeStatistics(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, boolean jarg3);
  /**
   * Takes an attribute id and two Value pairs, each followed by its own boolean, so each end of
   * the interval has a separate flag. The count comes back as a long.
   */
  public final static native long dex_gdb_Graph_getAttributeIntervalCount(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, long jarg3, Value jarg3_, boolean jarg4, long jarg5, Value jarg5_, boolean jarg6);
  /**
   * findType maps a String to an int type id; getType then returns the address of a Type object
   * for such an id.
   */
  public final static native int dex_gdb_Graph_findType(long jarg1, com.synolio.dex.gdb.Graph jarg1_, String jarg2);
  public final static native long dex_gdb_Graph_getType(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2);
  public final static native void dex_gdb_Graph_removeType(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2);
  public final static native int dex_gdb_Graph_findAttribute(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, String jarg3);
  public final static native long dex_gdb_Graph_getAttribute__SWIG_2(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2);
  public final static native void dex_gdb_Graph_removeAttribute(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2);
  /**
   * findObject takes a type or attribute id and a Value pair and returns a long object id. select
   * has three overloads by argument count: an int alone; two ints and one Value; or two ints and
   * two Values.
   */
  public final static native long dex_gdb_Graph_findObject(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, long jarg3, Value jarg3_);
  public final static native long dex_gdb_Graph_select__SWIG_0(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2);
  public final static native long dex_gdb_Graph_select__SWIG_1(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, int jarg3, long jarg4, Value jarg4_);
  public final static native long dex_gdb_Graph_select__SWIG_2(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, int jarg3, long jarg4, Value jarg4_, long jarg5, Value jarg5_);
  /**
   * explode, neighbors and degree take a start, either one long object id or, in the __SWIG_1
   * overloads, an Objects pair, followed by two ints. degree returns a long count, while the other
   * two return an address.
   */
  public final static native long dex_gdb_Graph_explode__SWIG_0(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, int jarg3, int jarg4);
  public final static native long dex_gdb_Graph_explode__SWIG_1(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_, int jarg3, int jarg4);
  public final static native long dex_gdb_Graph_degree(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, int jarg3, int jarg4);
  public final static native long dex_gdb_Graph_neighbors__SWIG_0(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, int jarg3, int jarg4);
  public final static native long dex_gdb_Graph_neighbors__SWIG_1(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_, int jarg3, int jarg4);
  /**
   * edges and findEdge both take an int and two long object ids. Their results are long values.
   */
  public final static native long dex_gdb_Graph_edges(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, long jarg3, long jarg4);
  public final static native long dex_gdb_Graph_findEdge(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2, long jarg3, long jarg4);
  /**
   * tails and heads each take one Objects pair and return an address. tailsAndHeads takes three
   * Objects pairs and returns nothing, so anything it produces is found in the sets passed to it.
   */
  public final static native long dex_gdb_Graph_tails(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_gdb_Graph_heads(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native void dex_gdb_Graph_tailsAndHeads(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_, long jarg3, com.synolio.dex.gdb.Objects jarg3_, long jarg4, com.synolio.dex.gdb.Objects jarg4_);
  /**
   * These return the addresses of type and attribute lists, the list types declared above.
   * findAttributes takes an int, getAttributes a long, and getValues an int.
   */
  public final static native long dex_gdb_Graph_findNodeTypes(long jarg1, com.synolio.dex.gdb.Graph jarg1_);
  public final static native long dex_gdb_Graph_findEdgeTypes(long jarg1, com.synolio.dex.gdb.Graph jarg1_);
  public final static native long dex_gdb_Graph_findTypes(long jarg1, com.synolio.dex.gdb.Graph jarg1_);
  public final static native long dex_gdb_Graph_findAttributes(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2);
  public final static native long dex_gdb_Graph_getAttributes(long jarg1, com.synolio.dex.gdb.Graph jarg1_, long jarg2);
  public final static native long dex_gdb_Graph_getValues(long jarg1, com.synolio.dex.gdb.Graph jarg1_, int jarg2);
  /**
   * dumpData, dumpStorage and backup take a String and may throw the checked
   * FileNotFoundException.
   */
  public final static native void dex_gdb_Graph_dumpData(long jarg1, com.synolio.dex.gdb.Graph jarg1_, String jarg2) throws java.io.FileNotFoundException;
  public final static native void dex_gdb_Graph_dumpStorage(long jarg1, com.synolio.dex.gdb.Graph jarg1_, String jarg2) throws java.io.FileNotFoundException;
  /**
   * export takes a String, an int and an ExportManager pair. If that manager is a Java subclass,
   * native code can call back into it during the export through the
   * SwigDirector_dex_gdb_ExportManager_* methods at the end of this class.
   */
  public final static native void dex_gdb_Graph_export(long jarg1, com.synolio.dex.gdb.Graph jarg1_, String jarg2, int jarg3, long jarg4, com.synolio.dex.gdb.ExportManager jarg4_);
  public final static native void dex_gdb_Graph_backup(long jarg1, com.synolio.dex.gdb.Graph jarg1_, String jarg2) throws java.io.FileNotFoundException;
  /**
   * InvalidOID is returned as a long, since object ids are long values, while the type and
   * attribute sentinels above are ints.
   */
  public final static native long dex_gdb_Objects_InvalidOID_get();
  public final static native void delete_dex_gdb_Objects(long jarg1);
  /**
   * copy has two overloads: __SWIG_0 takes only the set, while __SWIG_1 takes a second Objects
   * pair.
   */
  public final static native long dex_gdb_Objects_copy__SWIG_0(long jarg1, com.synolio.dex.gdb.Objects jarg1_);
  public final static native long dex_gdb_Objects_count(long jarg1, com.synolio.dex.gdb.Objects jarg1_);
  /**
   * add, exists and remove take a long object id and return a boolean.
   */
  public final static native boolean dex_gdb_Objects_add(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2);
  public final static native boolean dex_gdb_Objects_exists(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2);
  /**
   * The checked FileNotFoundException elsewhere must be handled, but NoSuchElementException is
   * unchecked. It is declared here so readers know any can throw it.
   */
  public final static native long dex_gdb_Objects_any(long jarg1, com.synolio.dex.gdb.Objects jarg1_) throws java.util.NoSuchElementException;
  public final static native boolean dex_gdb_Objects_remove(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2);
  public final static native void dex_gdb_Objects_clear(long jarg1, com.synolio.dex.gdb.Objects jarg1_);
  /**
   * union, intersection and difference take two set pairs and return an address. The combine*
   * forms have the same signature, and equals and contains return a boolean instead.
   */
  public final static native long dex_gdb_Objects_union(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_gdb_Objects_intersection(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_gdb_Objects_difference(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native boolean dex_gdb_Objects_equals(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native boolean dex_gdb_Objects_contains(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_gdb_Objects_combineUnion(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_gdb_Objects_combineIntersection(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_gdb_Objects_combineDifference(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_gdb_Objects_copy__SWIG_1(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  /**
   * sample takes a second Objects pair and a long.
   */
  public final static native long dex_gdb_Objects_sample(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_, long jarg3);
  /**
   * A set can be iterated from its start, from a long index, or from a long element. Each form
   * returns the address of an ObjectsIterator.
   */
  public final static native long dex_gdb_Objects_iterator(long jarg1, com.synolio.dex.gdb.Objects jarg1_);
  public final static native long dex_gdb_Objects_iteratorFromIndex(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2);
  public final static native long dex_gdb_Objects_iteratorFromElement(long jarg1, com.synolio.dex.gdb.Objects jarg1_, long jarg2);
  public final static native void delete_dex_gdb_ObjectsIterator(long jarg1);
  /**
   * hasNext and nextObject follow the same iterator protocol as the list iterators; nextObject
   * returns a long object id.
   */
  public final static native boolean dex_gdb_ObjectsIterator_hasNext(long jarg1, com.synolio.dex.gdb.ObjectsIterator jarg1_);
  public final static native long dex_gdb_ObjectsIterator_nextObject(long jarg1, com.synolio.dex.gdb.ObjectsIterator jarg1_);
  /**
   * Value has two constructors: one with no arguments and one that takes another Value pair.
   */
  public final static native long new_dex_gdb_Value__SWIG_0();
  public final static native long new_dex_gdb_Value__SWIG_1(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native void delete_dex_gdb_Value(long jarg1);
  /**
   * isNull reports the null state, and setNullVoid sets it; like the other setters, it returns
   * nothing.
   */
  public final static native boolean dex_gdb_Value_isNull(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native void dex_gdb_Value_setNullVoid(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  /**
   * getDataType returns an int code for the kind of value held. The typed getters that follow each
   * return one Java type: boolean, int, long, double, a long timestamp, String, or a long object
   * id.
   */
  public final static native int dex_gdb_Value_getDataType(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native boolean dex_gdb_Value_getBoolean(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native int dex_gdb_Value_getInteger(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native long dex_gdb_Value_getLong(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native double dex_gdb_Value_getDouble(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native long dex_gdb_Value_getTimestamp(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native String dex_gdb_Value_getString(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  public final static native long dex_gdb_Value_getOID(long jarg1, com.synolio.dex.gdb.Value jarg1_);
  /**
   * Setters carry a Void suffix and return nothing. setTimestampVoid has two overloads: one takes
   * a single long, the other seven ints.
   */
  public final static native void dex_gdb_Value_setBooleanVoid(long jarg1, com.synolio.dex.gdb.Value jarg1_, boolean jarg2);
  public final static native void dex_gdb_Value_setIntegerVoid(long jarg1, com.synolio.dex.gdb.Value jarg1_, int jarg2);
  public final static native void dex_gdb_Value_setLongVoid(long jarg1, com.synolio.dex.gdb.Value jarg1_, long jarg2);
  public final static native void dex_gdb_Value_setDoubleVoid(long jarg1, com.synolio.dex.gdb.Value jarg1_, double jarg2);
  public final static native void dex_gdb_Value_setTimestampVoid__SWIG_0(long jarg1, com.synolio.dex.gdb.Value jarg1_, long jarg2);
  public final static native void dex_gdb_Value_setTimestampVoid__SWIG_1(long jarg1, com.synolio.dex.gdb.Value jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8);
  public final static native void dex_gdb_Value_setStringVoid(long jarg1, com.synolio.dex.gdb.Value jarg1_, String jarg2);
  public final static native void dex_gdb_Value_setOIDVoid(long jarg1, com.synolio.dex.gdb.Value jarg1_, long jarg2);
  /**
   * setVoid takes another Value pair and, like the other setters, returns nothing.
   */
  public final static native void dex_gdb_Value_setVoid(long jarg1, com.synolio.dex.gdb.Value jarg1_, long jarg2, com.synolio.dex.gdb.Value jarg2_);
  /**
   * compare returns an int and equals a boolean; each takes a second Value pair.
   */
  public final static native int dex_gdb_Value_compare(long jarg1, com.synolio.dex.gdb.Value jarg1_, long jarg2, com.synolio.dex.gdb.Value jarg2_);
  public final static native boolean dex_gdb_Value_equals(long jarg1, com.synolio.dex.gdb.Value jarg1_, long jarg2, com.synolio.dex.gdb.Value jarg2_);
  /**
   * Reads the string-length limit from the native side, so Java code does not keep its own copy of
   * the number.
   */
  public final static native int dex_gdb_Value_MaxLengthString_get();
  /**
   * Values_count returns a long. Values_iterator takes an int and returns the address of a
   * ValuesIterator, whose next returns a long.
   */
  public final static native void delete_dex_gdb_Values(long jarg1);
  public final static native long dex_gdb_Values_count(long jarg1, com.synolio.dex.gdb.Values jarg1_);
  public final static native long dex_gdb_Values_iterator(long jarg1, com.synolio.dex.gdb.Values jarg1_, int jarg2);
  public final static native void delete_dex_gdb_ValuesIterator(long jarg1);
  public final static native boolean dex_gdb_ValuesIterator_hasNext(long jarg1, com.synolio.dex.gdb.ValuesIterator jarg1_);
  public final static native long dex_gdb_ValuesIterator_next(long jarg1, com.synolio.dex.gdb.ValuesIterator jarg1_);
  /**
   * TextStream is constructed with a boolean. read and write move characters through a Java char
   * array plus an int count; read returns an int. privateClose, isNull and SetSession complete its
   * set of calls, and SetSession takes a Session pair.
   */
  public final static native long new_dex_gdb_TextStream(boolean jarg1);
  public final static native int dex_gdb_TextStream_read(long jarg1, com.synolio.dex.gdb.TextStream jarg1_, char[] jarg2, int jarg3);
  public final static native void dex_gdb_TextStream_write(long jarg1, com.synolio.dex.gdb.TextStream jarg1_, char[] jarg2, int jarg3);
  public final static native void dex_gdb_TextStream_privateClose(long jarg1, com.synolio.dex.gdb.TextStream jarg1_);
  public final static native void delete_dex_gdb_TextStream(long jarg1);
  public final static native boolean dex_gdb_TextStream_isNull(long jarg1, com.synolio.dex.gdb.TextStream jarg1_);
  public final static native void dex_gdb_TextStream_SetSession(long jarg1, com.synolio.dex.gdb.TextStream jarg1_, long jarg2, com.synolio.dex.gdb.Session jarg2_);
  /**
   * GraphExport, NodeExport and EdgeExport are property holders. Each has new_/delete_ functions,
   * setDefaults, and get/set pairs for its fields.
   */
  public final static native long new_dex_gdb_GraphExport();
  public final static native void delete_dex_gdb_GraphExport(long jarg1);
  public final static native void dex_gdb_GraphExport_setDefaults(long jarg1, com.synolio.dex.gdb.GraphExport jarg1_);
  public final static native String dex_gdb_GraphExport_getLabel(long jarg1, com.synolio.dex.gdb.GraphExport jarg1_);
  public final static native void dex_gdb_GraphExport_setLabel(long jarg1, com.synolio.dex.gdb.GraphExport jarg1_, String jarg2);
  public final static native long new_dex_gdb_NodeExport();
  public final static native void delete_dex_gdb_NodeExport(long jarg1);
  public final static native void dex_gdb_NodeExport_setDefaults(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native String dex_gdb_NodeExport_getLabel(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native void dex_gdb_NodeExport_setLabel(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_, String jarg2);
  /**
   * Node shape, colors, height, width and font size are ints. Each color is a single int named as
   * RGB, and fit is a boolean flag.
   */
  public final static native int dex_gdb_NodeExport_getShape(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native void dex_gdb_NodeExport_setShape(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_, int jarg2);
  public final static native int dex_gdb_NodeExport_getColorRGB(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native void dex_gdb_NodeExport_setColorRGB(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_, int jarg2);
  public final static native int dex_gdb_NodeExport_getLabelColorRGB(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native void dex_gdb_NodeExport_setLabelColorRGB(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_, int jarg2);
  public final static native int dex_gdb_NodeExport_getHeight(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native void dex_gdb_NodeExport_setHeight(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_, int jarg2);
  public final static native int dex_gdb_NodeExport_getWidth(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native void dex_gdb_NodeExport_setWidth(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_, int jarg2);
  public final static native boolean dex_gdb_NodeExport_isFit(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native void dex_gdb_NodeExport_setFit(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_, boolean jarg2);
  public final static native int dex_gdb_NodeExport_getFontSize(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_);
  public final static native void dex_gdb_NodeExport_setFontSize(long jarg1, com.synolio.dex.gdb.NodeExport jarg1_, int jarg2);
  public final static native long new_dex_gdb_EdgeExport();
  public final static native void delete_dex_gdb_EdgeExport(long jarg1);
  public final static native void dex_gdb_EdgeExport_setDefaults(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_);
  public final static native String dex_gdb_EdgeExport_getLabel(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_);
  public final static native void dex_gdb_EdgeExport_setLabel(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_, String jarg2);
  /**
   * asDirected is the getter paired with setAsDirected. EdgeExport otherwise mirrors NodeExport's
   * label, color, width and font fields, without shape, height or fit.
   */
  public final static native boolean dex_gdb_EdgeExport_asDirected(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_);
  public final static native void dex_gdb_EdgeExport_setAsDirected(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_, boolean jarg2);
  public final static native int dex_gdb_EdgeExport_getColorRGB(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_);
  public final static native void dex_gdb_EdgeExport_setColorRGB(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_, int jarg2);
  public final static native int dex_gdb_EdgeExport_getLabelColorRGB(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_);
  public final static native void dex_gdb_EdgeExport_setLabelColorRGB(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_, int jarg2);
  public final static native int dex_gdb_EdgeExport_getWidth(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_);
  public final static native void dex_gdb_EdgeExport_setWidth(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_, int jarg2);
  public final static native int dex_gdb_EdgeExport_getFontSize(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_);
  public final static native void dex_gdb_EdgeExport_setFontSize(long jarg1, com.synolio.dex.gdb.EdgeExport jarg1_, int jarg2);
  /**
   * The ExportManager functions mirror the methods its director callbacks dispatch to: prepare,
   * release, getGraph, getNodeType, getEdgeType, getNode, getEdge and enableType. getNodeType and
   * getEdgeType take an int type; getNode and getEdge take a long object id.
   */
  public final static native void delete_dex_gdb_ExportManager(long jarg1);
  public final static native void dex_gdb_ExportManager_prepare(long jarg1, com.synolio.dex.gdb.ExportManager jarg1_, long jarg2, com.synolio.dex.gdb.Graph jarg2_);
  public final static native void dex_gdb_ExportManager_release(long jarg1, com.synolio.dex.gdb.ExportManager jarg1_);
  public final static native boolean dex_gdb_ExportManager_getGraph(long jarg1, com.synolio.dex.gdb.ExportManager jarg1_, long jarg2, com.synolio.dex.gdb.GraphExport jarg2_);
  public final static native boolean dex_gdb_ExportManager_getNodeType(long jarg1, com.synolio.dex.gdb.ExportManager jarg1_, int jarg2, long jarg3, com.synolio.dex.gdb.NodeExport jarg3_);
  public final static native boolean dex_gdb_ExportManager_getEdgeType(long jarg1, com.synolio.dex.gdb.ExportManager jarg1_, int jarg2, long jarg3, com.synolio.dex.gdb.EdgeExport jarg3_);
  public final static native boolean dex_gdb_ExportManager_getNode(long jarg1, com.synolio.dex.gdb.ExportManager jarg1_, long jarg2, long jarg3, com.synolio.dex.gdb.NodeExport jarg3_);
  public final static native boolean dex_gdb_ExportManager_getEdge(long jarg1, com.synolio.dex.gdb.ExportManager jarg1_, long jarg2, long jarg3, com.synolio.dex.gdb.EdgeExport jarg3_);
  public final static native boolean dex_gdb_ExportManager_enableType(long jarg1, com.synolio.dex.gdb.ExportManager jarg1_, int jarg2);
  /**
   * new_dex_gdb_ExportManager builds the native base object. A Java subclass then needs
   * director_connect, so that native calls to these methods reach its overrides.
   */
  public final static native long new_dex_gdb_ExportManager();
  /**
   * director_connect links a Java object to the native object at cptr, so native calls to its
   * overridable methods come back to Java. The mem_own and weak_global flags are passed straight
   * through. change_ownership, next, takes a single take_or_release flag.
   */
  public final static native void dex_gdb_ExportManager_director_connect(com.synolio.dex.gdb.ExportManager obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void dex_gdb_ExportManager_change_ownership(com.synolio.dex.gdb.ExportManager obj, long cptr, boolean take_or_release);
  /**
   * DefaultExport has the same set of calls as ExportManager but no director functions, so it is a
   * native implementation rather than one Java can override. Its address is turned into the base
   * address by its upcast function below.
   */
  public final static native long new_dex_gdb_DefaultExport();
  public final static native void delete_dex_gdb_DefaultExport(long jarg1);
  public final static native void dex_gdb_DefaultExport_prepare(long jarg1, com.synolio.dex.gdb.DefaultExport jarg1_, long jarg2, com.synolio.dex.gdb.Graph jarg2_);
  public final static native void dex_gdb_DefaultExport_release(long jarg1, com.synolio.dex.gdb.DefaultExport jarg1_);
  public final static native boolean dex_gdb_DefaultExport_getGraph(long jarg1, com.synolio.dex.gdb.DefaultExport jarg1_, long jarg2, com.synolio.dex.gdb.GraphExport jarg2_);
  public final static native boolean dex_gdb_DefaultExport_getNodeType(long jarg1, com.synolio.dex.gdb.DefaultExport jarg1_, int jarg2, long jarg3, com.synolio.dex.gdb.NodeExport jarg3_);
  public final static native boolean dex_gdb_DefaultExport_getEdgeType(long jarg1, com.synolio.dex.gdb.DefaultExport jarg1_, int jarg2, long jarg3, com.synolio.dex.gdb.EdgeExport jarg3_);
  public final static native boolean dex_gdb_DefaultExport_getNode(long jarg1, com.synolio.dex.gdb.DefaultExport jarg1_, long jarg2, long jarg3, com.synolio.dex.gdb.NodeExport jarg3_);
  public final static native boolean dex_gdb_DefaultExport_getEdge(long jarg1, com.synolio.dex.gdb.DefaultExport jarg1_, long jarg2, long jarg3, com.synolio.dex.gdb.EdgeExport jarg3_);
  public final static native boolean dex_gdb_DefaultExport_enableType(long jarg1, com.synolio.dex.gdb.DefaultExport jarg1_, int jarg2);
  /**
   * RowWriter declares write and close with IOException, and has director functions like
   * ExportManager. A Java subclass can supply rows to native code through
   * SwigDirector_dex_io_RowWriter_write and close.
   */
  public final static native void dex_io_RowWriter_write(long jarg1, com.synolio.dex.io.RowWriter jarg1_, long jarg2, com.synolio.dex.gdb.StringList jarg2_) throws java.io.IOException;
  public final static native void dex_io_RowWriter_close(long jarg1, com.synolio.dex.io.RowWriter jarg1_) throws java.io.IOException;
  public final static native void delete_dex_io_RowWriter(long jarg1);
  public final static native long new_dex_io_RowWriter();
  public final static native void dex_io_RowWriter_director_connect(com.synolio.dex.io.RowWriter obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void dex_io_RowWriter_change_ownership(com.synolio.dex.io.RowWriter obj, long cptr, boolean take_or_release);
  /**
   * CSVWriter's setters take a String for the separator, quotes and locale, a boolean for
   * automatic quotes, and a BooleanList pair for forced quotes. open, write and close may throw
   * IOException.
   */
  public final static native long new_dex_io_CSVWriter();
  public final static native void dex_io_CSVWriter_setSeparator(long jarg1, com.synolio.dex.io.CSVWriter jarg1_, String jarg2);
  public final static native void dex_io_CSVWriter_setQuotes(long jarg1, com.synolio.dex.io.CSVWriter jarg1_, String jarg2);
  public final static native void dex_io_CSVWriter_setAutoQuotes(long jarg1, com.synolio.dex.io.CSVWriter jarg1_, boolean jarg2);
  public final static native void dex_io_CSVWriter_setForcedQuotes(long jarg1, com.synolio.dex.io.CSVWriter jarg1_, long jarg2, com.synolio.dex.gdb.BooleanList jarg2_);
  public final static native void dex_io_CSVWriter_setLocale(long jarg1, com.synolio.dex.io.CSVWriter jarg1_, String jarg2);
  public final static native void dex_io_CSVWriter_open(long jarg1, com.synolio.dex.io.CSVWriter jarg1_, String jarg2) throws java.io.IOException;
  public final static native void dex_io_CSVWriter_write(long jarg1, com.synolio.dex.io.CSVWriter jarg1_, long jarg2, com.synolio.dex.gdb.StringList jarg2_) throws java.io.IOException;
  public final static native void dex_io_CSVWriter_close(long jarg1, com.synolio.dex.io.CSVWriter jarg1_) throws java.io.IOException;
  public final static native void delete_dex_io_CSVWriter(long jarg1);
  /**
   * A TypeExporterEvent reports a type id, a count and a total, and whether it is the last event.
   * The listener receives it through notifyEvent.
   */
  public final static native void delete_dex_io_TypeExporterEvent(long jarg1);
  public final static native int dex_io_TypeExporterEvent_getTypeId(long jarg1, com.synolio.dex.io.TypeExporterEvent jarg1_);
  public final static native long dex_io_TypeExporterEvent_getCount(long jarg1, com.synolio.dex.io.TypeExporterEvent jarg1_);
  public final static native long dex_io_TypeExporterEvent_getTotal(long jarg1, com.synolio.dex.io.TypeExporterEvent jarg1_);
  public final static native boolean dex_io_TypeExporterEvent_isLast(long jarg1, com.synolio.dex.io.TypeExporterEvent jarg1_);
  /**
   * TypeExporterListener has director functions, so a Java subclass's notifyEvent is reached
   * through SwigDirector_dex_io_TypeExporterListener_notifyEvent.
   */
  public final static native void dex_io_TypeExporterListener_notifyEvent(long jarg1, com.synolio.dex.io.TypeExporterListener jarg1_, long jarg2, com.synolio.dex.io.TypeExporterEvent jarg2_);
  public final static native void delete_dex_io_TypeExporterListener(long jarg1);
  public final static native long new_dex_io_TypeExporterListener();
  public final static native void dex_io_TypeExporterListener_director_connect(com.synolio.dex.io.TypeExporterListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void dex_io_TypeExporterListener_change_ownership(com.synolio.dex.io.TypeExporterListener obj, long cptr, boolean take_or_release);
  /**
   * TypeExporter takes a row writer, a graph, a type id, an attribute list, an int frequency and a
   * header flag through its setters. run may throw IOException, and register takes a listener
   * pair.
   */
  public final static native void delete_dex_io_TypeExporter(long jarg1);
  public final static native void dex_io_TypeExporter_register(long jarg1, com.synolio.dex.io.TypeExporter jarg1_, long jarg2, com.synolio.dex.io.TypeExporterListener jarg2_);
  public final static native void dex_io_TypeExporter_run(long jarg1, com.synolio.dex.io.TypeExporter jarg1_) throws java.io.IOException;
  public final static native void dex_io_TypeExporter_setRowWriter(long jarg1, com.synolio.dex.io.TypeExporter jarg1_, long jarg2, com.synolio.dex.io.RowWriter jarg2_);
  public final static native void dex_io_TypeExporter_setGraph(long jarg1, com.synolio.dex.io.TypeExporter jarg1_, long jarg2, com.synolio.dex.gdb.Graph jarg2_);
  public final static native void dex_io_TypeExporter_setType(long jarg1, com.synolio.dex.io.TypeExporter jarg1_, int jarg2);
  public final static native void dex_io_TypeExporter_setAttributes(long jarg1, com.synolio.dex.io.TypeExporter jarg1_, long jarg2, com.synolio.dex.gdb.AttributeList jarg2_);
  public final static native void dex_io_TypeExporter_setFrequency(long jarg1, com.synolio.dex.io.TypeExporter jarg1_, int jarg2);
  public final static native void dex_io_TypeExporter_setHeader(long jarg1, com.synolio.dex.io.TypeExporter jarg1_, boolean jarg2);
  /**
   * Each exporter has two constructors: one without arguments and one taking a row writer, a
   * graph, a type id and an attribute list. The edge version adds four ints, as many as its four
   * head and tail setters.
   */
  public final static native long new_dex_io_NodeTypeExporter__SWIG_0();
  public final static native long new_dex_io_NodeTypeExporter__SWIG_1(long jarg1, com.synolio.dex.io.RowWriter jarg1_, long jarg2, com.synolio.dex.gdb.Graph jarg2_, int jarg3, long jarg4, com.synolio.dex.gdb.AttributeList jarg4_);
  public final static native void delete_dex_io_NodeTypeExporter(long jarg1);
  public final static native void dex_io_NodeTypeExporter_run(long jarg1, com.synolio.dex.io.NodeTypeExporter jarg1_) throws java.io.IOException;
  public final static native long new_dex_io_EdgeTypeExporter__SWIG_0();
  public final static native long new_dex_io_EdgeTypeExporter__SWIG_1(long jarg1, com.synolio.dex.io.RowWriter jarg1_, long jarg2, com.synolio.dex.gdb.Graph jarg2_, int jarg3, long jarg4, com.synolio.dex.gdb.AttributeList jarg4_, int jarg5, int jarg6, int jarg7, int jarg8);
  public final static native void delete_dex_io_EdgeTypeExporter(long jarg1);
  public final static native void dex_io_EdgeTypeExporter_run(long jarg1, com.synolio.dex.io.EdgeTypeExporter jarg1_) throws java.io.IOException;
  public final static native void dex_io_EdgeTypeExporter_setHeadAttribute(long jarg1, com.synolio.dex.io.EdgeTypeExporter jarg1_, int jarg2);
  public final static native void dex_io_EdgeTypeExporter_setHeadPosition(long jarg1, com.synolio.dex.io.EdgeTypeExporter jarg1_, int jarg2);
  public final static native void dex_io_EdgeTypeExporter_setTailAttribute(long jarg1, com.synolio.dex.io.EdgeTypeExporter jarg1_, int jarg2);
  public final static native void dex_io_EdgeTypeExporter_setTailPosition(long jarg1, com.synolio.dex.io.EdgeTypeExporter jarg1_, int jarg2);
  /**
   * RowReader's reset and read return booleans and may throw IOException. read takes a StringList
   * pair as the row.
   */
  public final static native boolean dex_io_RowReader_reset(long jarg1, com.synolio.dex.io.RowReader jarg1_) throws java.io.IOException;
  public final static native boolean dex_io_RowReader_read(long jarg1, com.synolio.dex.io.RowReader jarg1_, long jarg2, com.synolio.dex.gdb.StringList jarg2_) throws java.io.IOException;
  public final static native int dex_io_RowReader_getRow(long jarg1, com.synolio.dex.io.RowReader jarg1_) throws java.io.IOException;
  public final static native void dex_io_RowReader_close(long jarg1, com.synolio.dex.io.RowReader jarg1_) throws java.io.IOException;
  public final static native void delete_dex_io_RowReader(long jarg1);
  public final static native long new_dex_io_RowReader();
  /**
   * These let a Java RowReader subclass serve native code through the
   * SwigDirector_dex_io_RowReader_* methods below.
   */
  public final static native void dex_io_RowReader_director_connect(com.synolio.dex.io.RowReader obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void dex_io_RowReader_change_ownership(com.synolio.dex.io.RowReader obj, long cptr, boolean take_or_release);
  /**
   * CSVReader's setters take Strings for the separator, quotes and locale, and ints for
   * multilines, start line and line count. setSingleLine takes nothing. open, reset, read, getRow
   * and close may throw IOException.
   */
  public final static native long new_dex_io_CSVReader();
  public final static native void dex_io_CSVReader_setSeparator(long jarg1, com.synolio.dex.io.CSVReader jarg1_, String jarg2);
  public final static native void dex_io_CSVReader_setQuotes(long jarg1, com.synolio.dex.io.CSVReader jarg1_, String jarg2);
  public final static native void dex_io_CSVReader_setMultilines(long jarg1, com.synolio.dex.io.CSVReader jarg1_, int jarg2);
  public final static native void dex_io_CSVReader_setSingleLine(long jarg1, com.synolio.dex.io.CSVReader jarg1_);
  public final static native void dex_io_CSVReader_setStartLine(long jarg1, com.synolio.dex.io.CSVReader jarg1_, int jarg2);
  public final static native void dex_io_CSVReader_setNumLines(long jarg1, com.synolio.dex.io.CSVReader jarg1_, int jarg2);
  public final static native void dex_io_CSVReader_setLocale(long jarg1, com.synolio.dex.io.CSVReader jarg1_, String jarg2);
  public final static native void dex_io_CSVReader_open(long jarg1, com.synolio.dex.io.CSVReader jarg1_, String jarg2) throws java.io.IOException;
  public final static native boolean dex_io_CSVReader_reset(long jarg1, com.synolio.dex.io.CSVReader jarg1_) throws java.io.IOException;
  public final static native boolean dex_io_CSVReader_read(long jarg1, com.synolio.dex.io.CSVReader jarg1_, long jarg2, com.synolio.dex.gdb.StringList jarg2_) throws java.io.IOException;
  public final static native int dex_io_CSVReader_getRow(long jarg1, com.synolio.dex.io.CSVReader jarg1_) throws java.io.IOException;
  public final static native void dex_io_CSVReader_close(long jarg1, com.synolio.dex.io.CSVReader jarg1_) throws java.io.IOException;
  public final static native void delete_dex_io_CSVReader(long jarg1);
  /**
   * A TypeLoaderEvent reports a type id, a long count, phase and partition numbers with their
   * totals, and whether it is the last event.
   */
  public final static native void delete_dex_io_TypeLoaderEvent(long jarg1);
  public final static native int dex_io_TypeLoaderEvent_getTypeId(long jarg1, com.synolio.dex.io.TypeLoaderEvent jarg1_);
  public final static native long dex_io_TypeLoaderEvent_getCount(long jarg1, com.synolio.dex.io.TypeLoaderEvent jarg1_);
  public final static native int dex_io_TypeLoaderEvent_getPhase(long jarg1, com.synolio.dex.io.TypeLoaderEvent jarg1_);
  public final static native int dex_io_TypeLoaderEvent_getTotalPhases(long jarg1, com.synolio.dex.io.TypeLoaderEvent jarg1_);
  public final static native int dex_io_TypeLoaderEvent_getPartition(long jarg1, com.synolio.dex.io.TypeLoaderEvent jarg1_);
  public final static native int dex_io_TypeLoaderEvent_getTotalPartitions(long jarg1, com.synolio.dex.io.TypeLoaderEvent jarg1_);
  public final static native int dex_io_TypeLoaderEvent_getTotalPartitionSteps(long jarg1, com.synolio.dex.io.TypeLoaderEvent jarg1_);
  public final static native boolean dex_io_TypeLoaderEvent_isLast(long jarg1, com.synolio.dex.io.TypeLoaderEvent jarg1_);
  /**
   * TypeLoaderListener uses the same director arrangement as TypeExporterListener.
   */
  public final static native void dex_io_TypeLoaderListener_notifyEvent(long jarg1, com.synolio.dex.io.TypeLoaderListener jarg1_, long jarg2, com.synolio.dex.io.TypeLoaderEvent jarg2_);
  public final static native void delete_dex_io_TypeLoaderListener(long jarg1);
  public final static native long new_dex_io_TypeLoaderListener();
  public final static native void dex_io_TypeLoaderListener_director_connect(com.synolio.dex.io.TypeLoaderListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void dex_io_TypeLoaderListener_change_ownership(com.synolio.dex.io.TypeLoaderListener obj, long cptr, boolean take_or_release);
  /**
   * setLogError takes a String and may throw IOException, whereas setLogOff takes nothing and
   * declares no exception.
   */
  public final static native void dex_io_TypeLoader_setLogError(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, String jarg2) throws java.io.IOException;
  public final static native void dex_io_TypeLoader_setLogOff(long jarg1, com.synolio.dex.io.TypeLoader jarg1_);
  public final static native void delete_dex_io_TypeLoader(long jarg1);
  public final static native void dex_io_TypeLoader_register(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, long jarg2, com.synolio.dex.io.TypeLoaderListener jarg2_);
  /**
   * run, runTwoPhases and runNPhases may each throw IOException; runNPhases takes the phase count
   * as an int.
   */
  public final static native void dex_io_TypeLoader_run(long jarg1, com.synolio.dex.io.TypeLoader jarg1_) throws java.io.IOException;
  public final static native void dex_io_TypeLoader_runTwoPhases(long jarg1, com.synolio.dex.io.TypeLoader jarg1_) throws java.io.IOException;
  public final static native void dex_io_TypeLoader_runNPhases(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, int jarg2) throws java.io.IOException;
  /**
   * The TypeLoader setters take a row reader, a graph, a locale String, a type id, an attribute
   * list with an Int32List of positions, a timestamp format String and an int frequency.
   */
  public final static native void dex_io_TypeLoader_setRowReader(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, long jarg2, com.synolio.dex.io.RowReader jarg2_);
  public final static native void dex_io_TypeLoader_setGraph(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, long jarg2, com.synolio.dex.gdb.Graph jarg2_);
  public final static native void dex_io_TypeLoader_setLocale(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, String jarg2);
  public final static native void dex_io_TypeLoader_setType(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, int jarg2);
  public final static native void dex_io_TypeLoader_setAttributes(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, long jarg2, com.synolio.dex.gdb.AttributeList jarg2_);
  public final static native void dex_io_TypeLoader_setAttributePositions(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, long jarg2, com.synolio.dex.gdb.Int32List jarg2_);
  public final static native void dex_io_TypeLoader_setTimestampFormat(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, String jarg2);
  public final static native void dex_io_TypeLoader_setFrequency(long jarg1, com.synolio.dex.io.TypeLoader jarg1_, int jarg2);
  /**
   * Each loader has two constructors: one without arguments and one taking a row reader, a graph,
   * a type id, an attribute list and an Int32List. The edge version adds four ints, matching in
   * count its four head and tail setters.
   */
  public final static native long new_dex_io_NodeTypeLoader__SWIG_0();
  public final static native long new_dex_io_NodeTypeLoader__SWIG_1(long jarg1, com.synolio.dex.io.RowReader jarg1_, long jarg2, com.synolio.dex.gdb.Graph jarg2_, int jarg3, long jarg4, com.synolio.dex.gdb.AttributeList jarg4_, long jarg5, com.synolio.dex.gdb.Int32List jarg5_);
  public final static native void delete_dex_io_NodeTypeLoader(long jarg1);
  public final static native void dex_io_NodeTypeLoader_run(long jarg1, com.synolio.dex.io.NodeTypeLoader jarg1_) throws java.io.IOException;
  public final static native void dex_io_NodeTypeLoader_runTwoPhases(long jarg1, com.synolio.dex.io.NodeTypeLoader jarg1_) throws java.io.IOException;
  public final static native void dex_io_NodeTypeLoader_runNPhases(long jarg1, com.synolio.dex.io.NodeTypeLoader jarg1_, int jarg2) throws java.io.IOException;
  public final static native long new_dex_io_EdgeTypeLoader__SWIG_0();
  public final static native long new_dex_io_EdgeTypeLoader__SWIG_1(long jarg1, com.synolio.dex.io.RowReader jarg1_, long jarg2, com.synolio.dex.gdb.Graph jarg2_, int jarg3, long jarg4, com.synolio.dex.gdb.AttributeList jarg4_, long jarg5, com.synolio.dex.gdb.Int32List jarg5_, int jarg6, int jarg7, int jarg8, int jarg9);
  public final static native void delete_dex_io_EdgeTypeLoader(long jarg1);
  public final static native void dex_io_EdgeTypeLoader_run(long jarg1, com.synolio.dex.io.EdgeTypeLoader jarg1_) throws java.io.IOException;
  public final static native void dex_io_EdgeTypeLoader_runTwoPhases(long jarg1, com.synolio.dex.io.EdgeTypeLoader jarg1_) throws java.io.IOException;
  public final static native void dex_io_EdgeTypeLoader_runNPhases(long jarg1, com.synolio.dex.io.EdgeTypeLoader jarg1_, int jarg2) throws java.io.IOException;
  public final static native void dex_io_EdgeTypeLoader_setHeadAttribute(long jarg1, com.synolio.dex.io.EdgeTypeLoader jarg1_, int jarg2);
  public final static native void dex_io_EdgeTypeLoader_setHeadPosition(long jarg1, com.synolio.dex.io.EdgeTypeLoader jarg1_, int jarg2);
  public final static native void dex_io_EdgeTypeLoader_setTailAttribute(long jarg1, com.synolio.dex.io.EdgeTypeLoader jarg1_, int jarg2);
  public final static native void dex_io_EdgeTypeLoader_setTailPosition(long jarg1, com.synolio.dex.io.EdgeTypeLoader jarg1_, int jarg2);
  /**
   * ScriptParser's log setters and parse may throw IOException. parse takes a String, a boolean
   * and another String. GenerateSchemaScript takes no parser, only a String and a Database pair.
   */
  public final static native long new_dex_script_ScriptParser();
  public final static native void delete_dex_script_ScriptParser(long jarg1);
  public final static native void dex_script_ScriptParser_SetOutputLog(long jarg1, com.synolio.dex.script.ScriptParser jarg1_, String jarg2) throws java.io.IOException;
  public final static native void dex_script_ScriptParser_SetErrorLog(long jarg1, com.synolio.dex.script.ScriptParser jarg1_, String jarg2) throws java.io.IOException;
  public final static native boolean dex_script_ScriptParser_parse(long jarg1, com.synolio.dex.script.ScriptParser jarg1_, String jarg2, boolean jarg3, String jarg4) throws java.io.IOException;
  public final static native void dex_script_ScriptParser_GenerateSchemaScript(String jarg1, long jarg2, com.synolio.dex.gdb.Database jarg2_) throws java.io.IOException;
  /**
   * Traversal is configured by adding edge types (two ints each) and node types, and by excluding
   * Objects sets. It is then walked with hasNext and next, where next returns a long object id.
   * getCurrentDepth returns an int.
   */
  public final static native void dex_algorithms_Traversal_addEdgeType(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_, int jarg2, int jarg3);
  public final static native void dex_algorithms_Traversal_addAllEdgeTypes(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_, int jarg2);
  public final static native void dex_algorithms_Traversal_addNodeType(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_, int jarg2);
  public final static native void dex_algorithms_Traversal_addAllNodeTypes(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_);
  public final static native void dex_algorithms_Traversal_excludeNodes(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native void dex_algorithms_Traversal_excludeEdges(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_algorithms_Traversal_next(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_);
  public final static native boolean dex_algorithms_Traversal_hasNext(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_);
  public final static native int dex_algorithms_Traversal_getCurrentDepth(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_);
  public final static native void dex_algorithms_Traversal_setMaximumHops(long jarg1, com.synolio.dex.algorithms.Traversal jarg1_, int jarg2);
  public final static native void delete_dex_algorithms_Traversal(long jarg1);
  /**
   * TraversalBFS and TraversalDFS redeclare next, hasNext and getCurrentDepth. Each is constructed
   * from a Session pair and a long.
   */
  public final static native long dex_algorithms_TraversalBFS_next(long jarg1, com.synolio.dex.algorithms.TraversalBFS jarg1_);
  public final static native boolean dex_algorithms_TraversalBFS_hasNext(long jarg1, com.synolio.dex.algorithms.TraversalBFS jarg1_);
  public final static native void delete_dex_algorithms_TraversalBFS(long jarg1);
  public final static native int dex_algorithms_TraversalBFS_getCurrentDepth(long jarg1, com.synolio.dex.algorithms.TraversalBFS jarg1_);
  public final static native long new_dex_algorithms_TraversalBFS(long jarg1, com.synolio.dex.gdb.Session jarg1_, long jarg2);
  public final static native long dex_algorithms_TraversalDFS_next(long jarg1, com.synolio.dex.algorithms.TraversalDFS jarg1_);
  public final static native boolean dex_algorithms_TraversalDFS_hasNext(long jarg1, com.synolio.dex.algorithms.TraversalDFS jarg1_);
  public final static native int dex_algorithms_TraversalDFS_getCurrentDepth(long jarg1, com.synolio.dex.algorithms.TraversalDFS jarg1_);
  public final static native void delete_dex_algorithms_TraversalDFS(long jarg1);
  public final static native long new_dex_algorithms_TraversalDFS(long jarg1, com.synolio.dex.gdb.Session jarg1_, long jarg2);
  /**
   * ShortestPath takes the same kinds of configuration as Traversal and is started with run, which
   * returns nothing.
   */
  public final static native void dex_algorithms_ShortestPath_setMaximumHops(long jarg1, com.synolio.dex.algorithms.ShortestPath jarg1_, int jarg2);
  public final static native void dex_algorithms_ShortestPath_addEdgeType(long jarg1, com.synolio.dex.algorithms.ShortestPath jarg1_, int jarg2, int jarg3);
  public final static native void dex_algorithms_ShortestPath_addAllEdgeTypes(long jarg1, com.synolio.dex.algorithms.ShortestPath jarg1_, int jarg2);
  public final static native void dex_algorithms_ShortestPath_addNodeType(long jarg1, com.synolio.dex.algorithms.ShortestPath jarg1_, int jarg2);
  public final static native void dex_algorithms_ShortestPath_addAllNodeTypes(long jarg1, com.synolio.dex.algorithms.ShortestPath jarg1_);
  public final static native void dex_algorithms_ShortestPath_excludeNodes(long jarg1, com.synolio.dex.algorithms.ShortestPath jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native void dex_algorithms_ShortestPath_excludeEdges(long jarg1, com.synolio.dex.algorithms.ShortestPath jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native void dex_algorithms_ShortestPath_run(long jarg1, com.synolio.dex.algorithms.ShortestPath jarg1_);
  public final static native void delete_dex_algorithms_ShortestPath(long jarg1);
  /**
   * SinglePairShortestPath returns its path as node and edge sets (addresses), its cost as a
   * double, and exists as a boolean.
   */
  public final static native long dex_algorithms_SinglePairShortestPath_getPathAsNodes(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPath jarg1_);
  public final static native long dex_algorithms_SinglePairShortestPath_getPathAsEdges(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPath jarg1_);
  public final static native double dex_algorithms_SinglePairShortestPath_getCost(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPath jarg1_);
  public final static native boolean dex_algorithms_SinglePairShortestPath_exists(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPath jarg1_);
  public final static native void delete_dex_algorithms_SinglePairShortestPath(long jarg1);
  public final static native void delete_dex_algorithms_SinglePairShortestPathBFS(long jarg1);
  public final static native void dex_algorithms_SinglePairShortestPathBFS_run(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathBFS jarg1_);
  public final static native long dex_algorithms_SinglePairShortestPathBFS_getPathAsNodes(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathBFS jarg1_);
  public final static native long dex_algorithms_SinglePairShortestPathBFS_getPathAsEdges(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathBFS jarg1_);
  public final static native double dex_algorithms_SinglePairShortestPathBFS_getCost(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathBFS jarg1_);
  /**
   * The BFS form is constructed from a Session pair and two longs. checkOnlyExistence takes no
   * arguments.
   */
  public final static native long new_dex_algorithms_SinglePairShortestPathBFS(long jarg1, com.synolio.dex.gdb.Session jarg1_, long jarg2, long jarg3);
  public final static native void dex_algorithms_SinglePairShortestPathBFS_checkOnlyExistence(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathBFS jarg1_);
  public final static native void delete_dex_algorithms_SinglePairShortestPathDijkstra(long jarg1);
  public final static native void dex_algorithms_SinglePairShortestPathDijkstra_run(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathDijkstra jarg1_);
  public final static native long dex_algorithms_SinglePairShortestPathDijkstra_getPathAsNodes(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathDijkstra jarg1_);
  public final static native long dex_algorithms_SinglePairShortestPathDijkstra_getPathAsEdges(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathDijkstra jarg1_);
  public final static native double dex_algorithms_SinglePairShortestPathDijkstra_getCost(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathDijkstra jarg1_);
  /**
   * The Dijkstra form is also constructed from a Session pair and two longs. addWeightedEdgeType
   * takes three ints, and setUnweightedEdgeCost a double.
   */
  public final static native long new_dex_algorithms_SinglePairShortestPathDijkstra(long jarg1, com.synolio.dex.gdb.Session jarg1_, long jarg2, long jarg3);
  public final static native void dex_algorithms_SinglePairShortestPathDijkstra_addWeightedEdgeType(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathDijkstra jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native void dex_algorithms_SinglePairShortestPathDijkstra_setUnweightedEdgeCost(long jarg1, com.synolio.dex.algorithms.SinglePairShortestPathDijkstra jarg1_, double jarg2);
  /**
   * ConnectedComponents is constructed from a Session pair and a String. It answers queries by
   * long: getConnectedComponent, getNodes and getSize each take a long, and getCount takes none.
   */
  public final static native long new_dex_algorithms_ConnectedComponents(long jarg1, com.synolio.dex.gdb.Session jarg1_, String jarg2);
  public final static native void delete_dex_algorithms_ConnectedComponents(long jarg1);
  public final static native long dex_algorithms_ConnectedComponents_getConnectedComponent(long jarg1, com.synolio.dex.algorithms.ConnectedComponents jarg1_, long jarg2);
  public final static native long dex_algorithms_ConnectedComponents_getCount(long jarg1, com.synolio.dex.algorithms.ConnectedComponents jarg1_);
  public final static native long dex_algorithms_ConnectedComponents_getNodes(long jarg1, com.synolio.dex.algorithms.ConnectedComponents jarg1_, long jarg2);
  public final static native long dex_algorithms_ConnectedComponents_getSize(long jarg1, com.synolio.dex.algorithms.ConnectedComponents jarg1_, long jarg2);
  /**
   * Connectivity takes node types and exclusion sets, then run. getConnectedComponents returns an
   * address, and setMaterializedAttribute takes a String.
   */
  public final static native void delete_dex_algorithms_Connectivity(long jarg1);
  public final static native void dex_algorithms_Connectivity_addNodeType(long jarg1, com.synolio.dex.algorithms.Connectivity jarg1_, int jarg2);
  public final static native void dex_algorithms_Connectivity_addAllNodeTypes(long jarg1, com.synolio.dex.algorithms.Connectivity jarg1_);
  public final static native void dex_algorithms_Connectivity_excludeNodes(long jarg1, com.synolio.dex.algorithms.Connectivity jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native void dex_algorithms_Connectivity_excludeEdges(long jarg1, com.synolio.dex.algorithms.Connectivity jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_algorithms_Connectivity_getConnectedComponents(long jarg1, com.synolio.dex.algorithms.Connectivity jarg1_);
  public final static native void dex_algorithms_Connectivity_run(long jarg1, com.synolio.dex.algorithms.Connectivity jarg1_);
  public final static native void dex_algorithms_Connectivity_setMaterializedAttribute(long jarg1, com.synolio.dex.algorithms.Connectivity jarg1_, String jarg2);
  /**
   * WeakConnectivity adds edge types with one int each, while StrongConnectivity adds them with
   * two ints, as Traversal does.
   */
  public final static native void delete_dex_algorithms_WeakConnectivity(long jarg1);
  public final static native void dex_algorithms_WeakConnectivity_addEdgeType(long jarg1, com.synolio.dex.algorithms.WeakConnectivity jarg1_, int jarg2);
  public final static native void dex_algorithms_WeakConnectivity_addAllEdgeTypes(long jarg1, com.synolio.dex.algorithms.WeakConnectivity jarg1_);
  public final static native void delete_dex_algorithms_StrongConnectivity(long jarg1);
  public final static native void dex_algorithms_StrongConnectivity_addEdgeType(long jarg1, com.synolio.dex.algorithms.StrongConnectivity jarg1_, int jarg2, int jarg3);
  public final static native void dex_algorithms_StrongConnectivity_addAllEdgeTypes(long jarg1, com.synolio.dex.algorithms.StrongConnectivity jarg1_, int jarg2);
  /**
   * The DFS and Gabow forms are each constructed from a Session pair alone and started with run.
   */
  public final static native long new_dex_algorithms_WeakConnectivityDFS(long jarg1, com.synolio.dex.gdb.Session jarg1_);
  public final static native void delete_dex_algorithms_WeakConnectivityDFS(long jarg1);
  public final static native void dex_algorithms_WeakConnectivityDFS_run(long jarg1, com.synolio.dex.algorithms.WeakConnectivityDFS jarg1_);
  public final static native long new_dex_algorithms_StrongConnectivityGabow(long jarg1, com.synolio.dex.gdb.Session jarg1_);
  public final static native void delete_dex_algorithms_StrongConnectivityGabow(long jarg1);
  public final static native void dex_algorithms_StrongConnectivityGabow_run(long jarg1, com.synolio.dex.algorithms.StrongConnectivityGabow jarg1_);
  /**
   * Context takes the same kinds of configuration as Traversal. Its setMaximumHops adds a boolean,
   * and compute__SWIG_0 returns an address.
   */
  public final static native void dex_algorithms_Context_addEdgeType(long jarg1, com.synolio.dex.algorithms.Context jarg1_, int jarg2, int jarg3);
  public final static native void dex_algorithms_Context_addAllEdgeTypes(long jarg1, com.synolio.dex.algorithms.Context jarg1_, int jarg2);
  public final static native void dex_algorithms_Context_addNodeType(long jarg1, com.synolio.dex.algorithms.Context jarg1_, int jarg2);
  public final static native void dex_algorithms_Context_addAllNodeTypes(long jarg1, com.synolio.dex.algorithms.Context jarg1_);
  public final static native void dex_algorithms_Context_excludeNodes(long jarg1, com.synolio.dex.algorithms.Context jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native void dex_algorithms_Context_excludeEdges(long jarg1, com.synolio.dex.algorithms.Context jarg1_, long jarg2, com.synolio.dex.gdb.Objects jarg2_);
  public final static native long dex_algorithms_Context_compute__SWIG_0(long jarg1, com.synolio.dex.algorithms.Context jarg1_);
  public final static native void dex_algorithms_Context_setMaximumHops(long jarg1, com.synolio.dex.algorithms.Context jarg1_, int jarg2, boolean jarg3);
  public final static native void delete_dex_algorithms_Context(long jarg1);
  /**
   * The Context constructor takes a Session pair and a long.
   */
  public final static native long new_dex_algorithms_Context(long jarg1, com.synolio.dex.gdb.Session jarg1_, long jarg2);
  /**
   * This overload takes a Session pair in place of a Context pair, so it computes without a
   * Context object. It also takes a long, two TypeList pairs, two ints and a boolean.
   */
  public final static native long dex_algorithms_Context_compute__SWIG_1(long jarg1, com.synolio.dex.gdb.Session jarg1_, long jarg2, long jarg3, com.synolio.dex.gdb.TypeList jarg3_, long jarg4, com.synolio.dex.gdb.TypeList jarg4_, int jarg5, int jarg6, boolean jarg7);
  /**
   * Each upcast function turns the address of a derived native object into the address to use for
   * its base type. The two may differ, so a derived address is not reused as a base address
   * directly.
   */
  public final static native long dex_gdb_DefaultExport_SWIGUpcast(long jarg1);
  public final static native long dex_io_CSVWriter_SWIGUpcast(long jarg1);
  public final static native long dex_io_NodeTypeExporter_SWIGUpcast(long jarg1);
  public final static native long dex_io_EdgeTypeExporter_SWIGUpcast(long jarg1);
  public final static native long dex_io_CSVReader_SWIGUpcast(long jarg1);
  public final static native long dex_io_NodeTypeLoader_SWIGUpcast(long jarg1);
  public final static native long dex_io_EdgeTypeLoader_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_TraversalBFS_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_TraversalDFS_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_SinglePairShortestPath_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_SinglePairShortestPathBFS_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_SinglePairShortestPathDijkstra_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_WeakConnectivity_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_StrongConnectivity_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_WeakConnectivityDFS_SWIGUpcast(long jarg1);
  public final static native long dex_algorithms_StrongConnectivityGabow_SWIGUpcast(long jarg1);

  /**
   * Native code calls the methods from here down when it invokes an overridable method on an
   * object backed by a Java subclass. Each one wraps raw addresses in Java objects, passing false
   * as the second constructor argument, and dispatches to self. This is the only callback that
   * maps address 0 to null; the others wrap whatever address they receive.
   */
  public static void SwigDirector_dex_gdb_ExportManager_prepare(com.synolio.dex.gdb.ExportManager self, long graph) {
    self.prepare((graph == 0) ? null : new com.synolio.dex.gdb.Graph(graph, false));
  }
  /**
   * Takes no address, so it forwards straight to self.release().
   */
  public static void SwigDirector_dex_gdb_ExportManager_release(com.synolio.dex.gdb.ExportManager self) {
    self.release();
  }
  /**
   * Wraps the native GraphExport at graphExport and returns the override's boolean to native code
   * unchanged.
   */
  public static boolean SwigDirector_dex_gdb_ExportManager_getGraph(com.synolio.dex.gdb.ExportManager self, long graphExport) {
    return self.getGraph(new com.synolio.dex.gdb.GraphExport(graphExport, false));
  }
  /**
   * Passes the int type through as is and wraps only the NodeExport address.
   */
  public static boolean SwigDirector_dex_gdb_ExportManager_getNodeType(com.synolio.dex.gdb.ExportManager self, int type, long nodeExport) {
    return self.getNodeType(type, new com.synolio.dex.gdb.NodeExport(nodeExport, false));
  }
  /**
   * Same pattern as getNodeType, with an EdgeExport wrapper.
   */
  public static boolean SwigDirector_dex_gdb_ExportManager_getEdgeType(com.synolio.dex.gdb.ExportManager self, int type, long edgeExport) {
    return self.getEdgeType(type, new com.synolio.dex.gdb.EdgeExport(edgeExport, false));
  }
  /**
   * The object id is a plain long and is passed through without wrapping. Only the NodeExport
   * address becomes a Java object.
   */
  public static boolean SwigDirector_dex_gdb_ExportManager_getNode(com.synolio.dex.gdb.ExportManager self, long oid, long nodeExport) {
    return self.getNode(oid, new com.synolio.dex.gdb.NodeExport(nodeExport, false));
  }
  /**
   * Same pattern as getNode, with an EdgeExport wrapper for the edge's export settings.
   */
  public static boolean SwigDirector_dex_gdb_ExportManager_getEdge(com.synolio.dex.gdb.ExportManager self, long oid, long edgeExport) {
    return self.getEdge(oid, new com.synolio.dex.gdb.EdgeExport(edgeExport, false));
  }
  /**
   * Carries only an int in and a boolean out, so no wrapper is built.
   */
  public static boolean SwigDirector_dex_gdb_ExportManager_enableType(com.synolio.dex.gdb.ExportManager self, int type) {
    return self.enableType(type);
  }
  /**
   * Wraps the native row at row as a StringList and hands it to the Java writer. An IOException
   * thrown there propagates back through this method's throws clause.
   */
  public static void SwigDirector_dex_io_RowWriter_write(com.synolio.dex.io.RowWriter self, long row) throws java.io.IOException {
    self.write(new com.synolio.dex.gdb.StringList(row, false));
  }
  /**
   * Forwards close to the Java writer, which may throw IOException.
   */
  public static void SwigDirector_dex_io_RowWriter_close(com.synolio.dex.io.RowWriter self) throws java.io.IOException {
    self.close();
  }
  /**
   * Wraps the native event as a TypeExporterEvent for the Java listener.
   */
  public static void SwigDirector_dex_io_TypeExporterListener_notifyEvent(com.synolio.dex.io.TypeExporterListener self, long event) {
    self.notifyEvent(new com.synolio.dex.io.TypeExporterEvent(event, false));
  }
  /**
   * Returns the Java reader's boolean to native code unchanged.
   */
  public static boolean SwigDirector_dex_io_RowReader_reset(com.synolio.dex.io.RowReader self) throws java.io.IOException {
    return self.reset();
  }
  /**
   * Wraps the native row buffer as a StringList, hands it to the Java reader, and returns its
   * boolean.
   */
  public static boolean SwigDirector_dex_io_RowReader_read(com.synolio.dex.io.RowReader self, long row) throws java.io.IOException {
    return self.read(new com.synolio.dex.gdb.StringList(row, false));
  }
  /**
   * Returns the Java reader's int row number unchanged.
   */
  public static int SwigDirector_dex_io_RowReader_getRow(com.synolio.dex.io.RowReader self) throws java.io.IOException {
    return self.getRow();
  }
  /**
   * Forwards close to the Java reader, which may throw IOException.
   */
  public static void SwigDirector_dex_io_RowReader_close(com.synolio.dex.io.RowReader self) throws java.io.IOException {
    self.close();
  }
  /**
   * Wraps the native event as a TypeLoaderEvent for the Java listener, mirroring the exporter
   * callback.
   */
  public static void SwigDirector_dex_io_TypeLoaderListener_notifyEvent(com.synolio.dex.io.TypeLoaderListener self, long event) {
    self.notifyEvent(new com.synolio.dex.io.TypeLoaderEvent(event, false));
  }

  /**
   * Private and native. Within this class it is called only from the static block, after the
   * libraries have loaded.
   */
  private final static native void swig_module_init();
}
