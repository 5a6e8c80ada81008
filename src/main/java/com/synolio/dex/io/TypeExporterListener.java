package com.synolio.dex.io;

import com.synolio.dexjavawrapJNI;

/** 
* This class defines an interface to receive notifications about an ongoing type export process.<br>
* <br>
* To define a specific behavior to track the export process,<br>
* &nbsp;the user needs to override the method notifyEvent<br>
* &nbsp;of this class with his own implementation to receive<br>
* &nbsp;the notifications.<br>
* This directed class allows to connect C++ and Java code for receiving notifications.<br>
*/
public class TypeExporterListener {
  /**
   * Native address of the listener. It is zero after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TypeExporterListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null listener.
   */
  public static long getCPtr(TypeExporterListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owned listener is freed, and the pointer is zeroed either way, so a repeated call
    // does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_TypeExporterListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Called when the native link is dropped. It releases the pointer without freeing the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands ownership to the native side, so delete will not free the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    dexjavawrapJNI.dex_io_TypeExporterListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    dexjavawrapJNI.dex_io_TypeExporterListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * Subclasses override this method to receive events. The base version forwards the call to the
   * native implementation.
   */
  public void notifyEvent(TypeExporterEvent event) {
    dexjavawrapJNI.dex_io_TypeExporterListener_notifyEvent(swigCPtr, this, TypeExporterEvent.getCPtr(event), event);
  }

  
  /**
   * Links the new native listener back to this Java object, so native notifications reach the
   * overridden notifyEvent.
   */
  protected TypeExporterListener() {
    this(dexjavawrapJNI.new_dex_io_TypeExporterListener(), true);
    dexjavawrapJNI.dex_io_TypeExporterListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
