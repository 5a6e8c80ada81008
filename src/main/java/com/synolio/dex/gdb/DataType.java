/*
 * Maps each graph value type to an int code and back: the constants take codes 0 to 7 in
 * declaration order through the counter in SwigNext. swigValue reads a constant's code, and
 * swigToEnum turns a code back into its constant.
 */
package com.synolio.dex.gdb;

public enum DataType {
  Boolean,
  Integer,
  Long,
  Double,
  Timestamp,
  String,
  Text,
  OID;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A code equal to its array index is found directly, so 3 yields Double; otherwise every
   * constant is scanned, and a code no constant holds, such as 8 or -1, throws
   * IllegalArgumentException.
   */
  public static DataType swigToEnum(int swigValue) {
    DataType[] swigValues = DataType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DataType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DataType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DataType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DataType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DataType(DataType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Kept outside the enum because Java forbids enum constructors from reading the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
