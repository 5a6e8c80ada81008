/*
 * Wraps a native graph type object held by address in swigCPtr. Each getter passes that address
 * and this wrapper to a static method of dexjavawrapJNI and returns the result: the id, name,
 * object count, kind, and the direction, restriction and indexing details. The ownership flag
 * given at construction decides whether delete frees the native object. The two static constants
 * are fetched from native code once, when the class is initialized.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

public class Type {
  /**
   * Native address of the wrapped object; it becomes 0 after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Type(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Type obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and finalize cannot both free the object. The owner flag is
   * cleared before the native delete, and the address is zeroed even when the wrapper is not the
   * owner.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Type(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static int getInvalidType() {
    return dexjavawrapJNI.dex_gdb_Type_InvalidType_get();
  }

  public static int getGlobalType() {
    return dexjavawrapJNI.dex_gdb_Type_GlobalType_get();
  }

  public int getId() {
    return dexjavawrapJNI.dex_gdb_Type_getId(swigCPtr, this);
  }

  public ObjectType getObjectType() {
    // The native int code is mapped to an ObjectType constant by swigToEnum.
    return ObjectType.swigToEnum(dexjavawrapJNI.dex_gdb_Type_getObjectType(swigCPtr, this));
  }

  public String getName() {
    return dexjavawrapJNI.dex_gdb_Type_getName(swigCPtr, this);
  }

  public long getNumObjects() {
    return dexjavawrapJNI.dex_gdb_Type_getNumObjects(swigCPtr, this);
  }

  public boolean getIsDirected() {
    return dexjavawrapJNI.dex_gdb_Type_getIsDirected(swigCPtr, this);
  }

  public boolean getIsRestricted() {
    return dexjavawrapJNI.dex_gdb_Type_getIsRestricted(swigCPtr, this);
  }

  public boolean getAreNeighborsIndexed() {
    return dexjavawrapJNI.dex_gdb_Type_getAreNeighborsIndexed(swigCPtr, this);
  }

  public int getRestrictedFrom() {
    return dexjavawrapJNI.dex_gdb_Type_getRestrictedFrom(swigCPtr, this);
  }

  public int getRestrictedTo() {
    return dexjavawrapJNI.dex_gdb_Type_getRestrictedTo(swigCPtr, this);
  }

  /**
   * Both constants are evaluated by the JNI getters during class initialization.
   */
  public final static int InvalidType = Type.getInvalidType();
  public final static int GlobalType = Type.getGlobalType();
}
