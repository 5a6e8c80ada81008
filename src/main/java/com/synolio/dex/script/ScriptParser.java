/*
 * Wraps a native script parser and also serves as a command-line entry point. main checks for one
 * or two arguments and builds a parser that owns its native object. It then parses the script
 * file, executing it unless the second argument turns execution off, and passes an empty output
 * string. The log setters and parse forward to dexjavawrapJNI, and GenerateSchemaScript is static,
 * so it needs no parser instance.
 */
package com.synolio.dex.script;

import com.synolio.dex.gdb.Database;
import com.synolio.dexjavawrapJNI;

import java.io.IOException;

public class ScriptParser {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ScriptParser(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScriptParser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_script_ScriptParser(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void main(String[] args) throws java.io.IOException {
    // Only one or two arguments are accepted; zero or more than two print the usage text and exit
    // with status 1.
    if ((0 == args.length) || (2 < args.length)) {
      System.out.println("Wrong number of arguments.");
      System.out.println("Usage: java -cp dexjava.jar com.synolio.dex.script.ScriptParser <script_file.des> [bool_run]");
      System.out.println("Where:");
      System.out.println("\tscript_file.des Is the required file containing the script commands.");
      System.out.println("\tbool_run: True (default) = run the commands / False = just check the script.");
      System.exit(1);
    }

    boolean execute = true;
    if(2 == args.length) {
        // Boolean.valueOf returns true only for "true" in any letter case, so any other text, such
        // as "yes", disables execution and only checks the script.
        execute = Boolean.valueOf(args[1]);
    }

    try {
      ScriptParser parser = new ScriptParser();
      // A false result and an IOException both end the program with status 1; a successful parse
      // reaches exit status 0.
      if (!parser.parse(args[0], execute, "")) {
        System.out.println("** ERROR: Parse failed");
        System.exit(1);
      }
    } catch(IOException e) {
      System.out.println("** ERROR: " + e.getMessage());
      System.exit(1);
    }

    System.exit(0);
  }

  public ScriptParser() {
    // The parser owns the native object it creates here, so delete or finalize will free that
    // object.
    this(dexjavawrapJNI.new_dex_script_ScriptParser(), true);
  }

  public void SetOutputLog(String file) throws java.io.IOException {
      dexjavawrapJNI.dex_script_ScriptParser_SetOutputLog(swigCPtr, this, file);
  }

  public void SetErrorLog(String file) throws java.io.IOException {
      dexjavawrapJNI.dex_script_ScriptParser_SetErrorLog(swigCPtr, this, file);
  }

  public boolean parse(String file, boolean exec, String out) throws java.io.IOException {
      return dexjavawrapJNI.dex_script_ScriptParser_parse(swigCPtr, this, file, exec, out);
  }

  public static void GenerateSchemaScript(String file, Database database) throws java.io.IOException {
      dexjavawrapJNI.dex_script_ScriptParser_GenerateSchemaScript(file, Database.getCPtr(database), database);
  }

}
