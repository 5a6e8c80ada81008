/*
 * Read-only wrapper over a native attribute. Each getter passes the stored pointer to a JNI call
 * and returns the result, and data type and kind are converted from native ints to Java enums.
 * Release follows the same flag-and-pointer scheme as the other wrappers here.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

public class Attribute {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Attribute(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Attribute obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Attribute(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Fetched from native code during class initialization, so the native library must already be
   * loaded when this class is first used.
   */
  public final static int InvalidAttribute = getInvalidAttribute();

  public static int getInvalidAttribute() {
    return dexjavawrapJNI.dex_gdb_Attribute_InvalidAttribute_get();
  }

  public int getId() {
    return dexjavawrapJNI.dex_gdb_Attribute_getId(swigCPtr, this);
  }

  public int getTypeId() {
    return dexjavawrapJNI.dex_gdb_Attribute_getTypeId(swigCPtr, this);
  }

  public java.lang.String getName() {
    return dexjavawrapJNI.dex_gdb_Attribute_getName(swigCPtr, this);
  }

  public DataType getDataType() {
    // The native int is turned into a DataType by that enum's swigToEnum.
    return DataType.swigToEnum(dexjavawrapJNI.dex_gdb_Attribute_getDataType(
        swigCPtr, this));
  }

  public long getSize() {
    return dexjavawrapJNI.dex_gdb_Attribute_getSize(swigCPtr, this);
  }

  public long getCount() {
    return dexjavawrapJNI.dex_gdb_Attribute_getCount(swigCPtr, this);
  }

  public AttributeKind getKind() {
    // An int with no matching constant makes AttributeKind.swigToEnum throw
    // IllegalArgumentException.
    return AttributeKind.swigToEnum(dexjavawrapJNI.dex_gdb_Attribute_getKind(
        swigCPtr, this));
  }

  public boolean isSessionAttribute() {
    return dexjavawrapJNI.dex_gdb_Attribute_isSessionAttribute(swigCPtr,
        this);
  }
}
