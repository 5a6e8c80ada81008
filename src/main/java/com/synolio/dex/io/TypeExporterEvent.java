package com.synolio.dex.io;

import com.synolio.dexjavawrapJNI;

/** 
* This class stores data about an event during the export process:<br>
* &nbsp;the exported type, the number of exported elements,<br>
* &nbsp;the number of total elements to export and whether it is the last event.<br>
* <br>
* The TypeExporterEvent of each export process is passed as<br>
* &nbsp;a parameter of the TypeExporterListener methods.<br>
* This event is used to track the progression information<br>
* &nbsp;of the current export process.<br>
* All the information can be accessed using its get methods.<br>
*/
public class TypeExporterEvent {
  /**
   * Native address of the event. It is zero after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * An event handed to a listener may be owned by the native side. In that case cMemoryOwn is
   * false and delete leaves the native object alone.
   */
  public TypeExporterEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null event.
   */
  public static long getCPtr(TypeExporterEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owned event is freed, and the pointer is zeroed either way, so a repeated call does
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_TypeExporterEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  
  /** Returns the identifier of the exported type. */
  public int getTypeId() {
    return dexjavawrapJNI.dex_io_TypeExporterEvent_getTypeId(swigCPtr, this);
  }

  
  /** Returns the number of exported elements. */
  public long getCount() {
    // getCount and getTotal return long values, so large exports do not overflow an int.
    return dexjavawrapJNI.dex_io_TypeExporterEvent_getCount(swigCPtr, this);
  }

  
  /** Returns the number of total elements to export. */
  public long getTotal() {
    return dexjavawrapJNI.dex_io_TypeExporterEvent_getTotal(swigCPtr, this);
  }

  
  /** Returns true if it is the last event. */
  public boolean isLast() {
    return dexjavawrapJNI.dex_io_TypeExporterEvent_isLast(swigCPtr, this);
  }

}
