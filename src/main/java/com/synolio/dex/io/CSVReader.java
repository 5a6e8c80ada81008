package com.synolio.dex.io;

import com.synolio.dex.gdb.StringList;
import com.synolio.dexjavawrapJNI;

/** 
* This class implements a RowReader for row values in file with the CSV (comma-separated values) format.<br>
* <br>
* RFC 4180 describes the CSV format.<br>
* &nbsp;It prescribes how to handle some special cases.<br>
* &nbsp;*) Row values containing the separator need quotes.<br>
* &nbsp;*) The quotes character inside a row value need to be escaped.<br>
* &nbsp;*) Escaping the quotes uses double-quotes.<br>
* <br>
* Other locales and other separators can be used.<br>
*/
public class CSVReader extends RowReader {
  /**
   * Address of the native reader object, kept apart from the upcast pointer that the base class
   * holds. It is zero once delete has run.
   */
  private long swigCPtr;

  /**
   * Wraps an existing native object. The base class gets the upcast address, and cMemoryOwn
   * decides whether delete frees the native side.
   */
  public CSVReader(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_io_CSVReader_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null reader, so native calls receive a null pointer instead of a Java
   * NullPointerException.
   */
  public static long getCPtr(CSVReader obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs on garbage collection as a fallback. Calling delete directly frees native memory sooner
   * and is harmless to repeat.
   */
  protected void finalize() {
    delete();
  }

  
  /**
  * Frees native resources at any time, called by the garbage collector. <br>
  * See: <code>Dex.close</code>.<br>
  */
  public synchronized void delete() {
    // Zeroing the pointer makes a second delete a no-op. The native delete runs only while this
    // wrapper still owns the object.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete so that a reentrant or later call cannot
        // free the object twice.
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_CSVReader(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base class clears its own pointer and ownership flag as well. That native delete is
    // skipped because ownership was already cleared here.
    super.delete();
  }

  
  /**
   * Creates a new native reader that this wrapper owns and frees in delete.
   */
  public CSVReader() {
    this(dexjavawrapJNI.new_dex_io_CSVReader(), true);
  }

  
  /**
  * Defines the separator to use.<br>
  * <br>
  * Note that quotes need to be set, too, if the separator is one of the quotes.<br>
  * &nbsp;If a row value contains the separator, that row value needs quotes and<br>
  * &nbsp;if a row value contains quotes, those quotes need to be escaped by quotes.<br>
  * @param separator Separator.<br>
  */
  public void setSeparator(String separator) {
    // Setters take effect on the native reader. A change made after open is not shown to affect
    // rows already read.
    dexjavawrapJNI.dex_io_CSVReader_setSeparator(swigCPtr, this, separator);
  }

  
  /**
  * Defines the quotes to use.<br>
  * <br>
  * Note that separator needs to be set, too, if the separator is one of the quotes.<br>
  * &nbsp;If a row value contains the separator, that row value needs quotes and<br>
  * &nbsp;if a row value contains quotes, those quotes need to be escaped by quotes.<br>
  * @param quotes Quotes.<br>
  */
  public void setQuotes(String quotes) {
    dexjavawrapJNI.dex_io_CSVReader_setQuotes(swigCPtr, this, quotes);
  }

  
  /**
  * Defines if row values can span multiple lines.<br>
  * @param multilines Values can span multiple lines.<br>
  */
  public void setMultilines(int multilines) {
    dexjavawrapJNI.dex_io_CSVReader_setMultilines(swigCPtr, this, multilines);
  }

  
  /**
  * Defines that row values cannot span multiple lines.<br>
  */
  public void setSingleLine() {
    dexjavawrapJNI.dex_io_CSVReader_setSingleLine(swigCPtr, this);
  }

  
  /**
  * Defines the start of the row value lines.<br>
  * @param startLine First line in file.<br>
  */
  public void setStartLine(int startLine) {
    dexjavawrapJNI.dex_io_CSVReader_setStartLine(swigCPtr, this, startLine);
  }

  
  /**
  * Defines the number of row value lines.<br>
  * @param numLines Number of lines.<br>
  */
  public void setNumLines(int numLines) {
    dexjavawrapJNI.dex_io_CSVReader_setNumLines(swigCPtr, this, numLines);
  }

  
  /**
  * Defines another locale than the default one to format data.<br>
  * @param locale Locale.<br>
  */
  public void setLocale(String locale) {
    dexjavawrapJNI.dex_io_CSVReader_setLocale(swigCPtr, this, locale);
  }

  
  /**
  * Opens a CSV file to read row values.<br>
  * @param file Name of the file to open.<br>
  */
  public void open(String file) throws java.io.IOException {
    dexjavawrapJNI.dex_io_CSVReader_open(swigCPtr, this, file);
  }

  
  /** Resets the reader to move to the beginning of the file.<br> */
  public boolean reset() throws java.io.IOException {
    return dexjavawrapJNI.dex_io_CSVReader_reset(swigCPtr, this);
  }

  
  /**
  * Reads a new row of values.<br>
  * @param strings the output collection containing the row values read in string format.<br>
  * &nbsp;See: <code>StringList</code><br>
  * @return true if a new row has been read, false otherwise.<br>
  */
  public boolean read(StringList strings) throws java.io.IOException {
    // The native side fills the given StringList with the row's values. A false result means no
    // further row was read.
    return dexjavawrapJNI.dex_io_CSVReader_read(swigCPtr, this, StringList.getCPtr(strings), strings);
  }

  
  /** Returns the current row. */
  public int getRow() throws java.io.IOException {
    return dexjavawrapJNI.dex_io_CSVReader_getRow(swigCPtr, this);
  }

  
  /** Closes the input file. */
  public void close() throws java.io.IOException {
    dexjavawrapJNI.dex_io_CSVReader_close(swigCPtr, this);
  }

}
