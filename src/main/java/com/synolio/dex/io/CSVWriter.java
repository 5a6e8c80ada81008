package com.synolio.dex.io;

import com.synolio.dex.gdb.BooleanList;
import com.synolio.dex.gdb.StringList;
import com.synolio.dexjavawrapJNI;

/** 
* This class implements a RowWriter for row values in file with the CSV (comma-separated values) format.<br>
* <br>
* RFC 4180 describes the CSV format.<br>
* &nbsp;It prescribes how to handle some special cases.<br>
* &nbsp;*) Row values containing the separator need quotes.<br>
* &nbsp;*) The quotes character inside a row value need to be escaped.<br>
* &nbsp;*) Escaping the quotes uses double-quotes.<br>
* <br>
* Other locales and other separators can be used.<br>
*/
public class CSVWriter extends RowWriter {
  /**
   * Address of the native writer object, kept apart from the upcast pointer that the base class
   * holds. It is zero once delete has run.
   */
  private long swigCPtr;

  /**
   * Wraps an existing native object. The base class gets the upcast address, and cMemoryOwn
   * decides whether delete frees the native side.
   */
  public CSVWriter(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_io_CSVWriter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null writer, so native calls receive a null pointer.
   */
  public static long getCPtr(CSVWriter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  /**
  * Frees native resources at any time, called by the garbage collector. <br>
  * See: <code>Dex.close</code>.<br>
  */
  public synchronized void delete() {
    // Zeroing the pointer makes a second delete a no-op. The native delete runs only while this
    // wrapper owns the object.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so the object is never freed twice.
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_CSVWriter(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base class clears its pointer too. Its native delete is skipped because ownership was
    // already cleared here.
    super.delete();
  }

  
  /**
   * Creates a new native writer that this wrapper owns.
   */
  public CSVWriter() {
    this(dexjavawrapJNI.new_dex_io_CSVWriter(), true);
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
    dexjavawrapJNI.dex_io_CSVWriter_setSeparator(swigCPtr, this, separator);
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
    dexjavawrapJNI.dex_io_CSVWriter_setQuotes(swigCPtr, this, quotes);
  }

  
  /**
  * Defines if quotes are automatically added to row values that need them.<br>
  * @param yes Automatically quote values.<br>
  */
  public void setAutoQuotes(boolean yes) {
    dexjavawrapJNI.dex_io_CSVWriter_setAutoQuotes(swigCPtr, this, yes);
  }

  
  /**
  * Defines the row values that must be forced to be quoted.<br>
  * @param quotes Collection of flags to indicate whether a row value must be forced to be quoted true or not false.<br>
  * &nbsp;See: <code>BooleanList</code><br>
  */
  public void setForcedQuotes(BooleanList quotes) {
    // Entries in the list line up by position with the values of each written row.
    dexjavawrapJNI.dex_io_CSVWriter_setForcedQuotes(swigCPtr, this, BooleanList.getCPtr(quotes), quotes);
  }

  
  /**
  * Defines another locale than the default one to format data.<br>
  * @param locale Locale.<br>
  */
  public void setLocale(String locale) {
    dexjavawrapJNI.dex_io_CSVWriter_setLocale(swigCPtr, this, locale);
  }

  
  /**
  * Opens a CSV file to write row values.<br>
  * @param file Name of the file to open.<br>
  */
  public void open(String file) throws java.io.IOException {
    dexjavawrapJNI.dex_io_CSVWriter_open(swigCPtr, this, file);
  }

  
  /**
  * Writes a new row of values.<br>
  * @param strings row values in string format.<br>
  * &nbsp;See: <code>StringList</code><br>
  */
  public void write(StringList strings) throws java.io.IOException {
    dexjavawrapJNI.dex_io_CSVWriter_write(swigCPtr, this, StringList.getCPtr(strings), strings);
  }

  
  /** Closes the output file. */
  public void close() throws java.io.IOException {
    dexjavawrapJNI.dex_io_CSVWriter_close(swigCPtr, this);
  }

}
