/*
 * Java listener whose native counterpart is created and connected by the protected no-argument
 * constructor, so that subclass instances can be given to TypeLoader.register. The ownership flag
 * decides whether delete frees the native object, and the two ownership methods change it on both
 * the Java and the native side.
 */
package com.synolio.dex.io;

import com.synolio.dexjavawrapJNI;

public class TypeLoaderListener {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TypeLoaderListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TypeLoaderListener obj) {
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
        dexjavawrapJNI.delete_dex_io_TypeLoaderListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before deleting, so the handle is dropped without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    dexjavawrapJNI.dex_io_TypeLoaderListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    dexjavawrapJNI.dex_io_TypeLoaderListener_change_ownership(this, swigCPtr, true);
  }

  public void notifyEvent(TypeLoaderEvent event) {
    dexjavawrapJNI.dex_io_TypeLoaderListener_notifyEvent(swigCPtr, this, TypeLoaderEvent.getCPtr(event), event);
  }

  protected TypeLoaderListener() {
    // The wrapper owns the new native object from the start, and the connect call then links that
    // object to this Java instance.
    this(dexjavawrapJNI.new_dex_io_TypeLoaderListener(), true);
    dexjavawrapJNI.dex_io_TypeLoaderListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
