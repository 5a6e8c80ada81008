/*
 * Maps object kinds to ints for the native calls: Node is 0 and Edge is 1, by declaration order.
 */
package com.synolio.dex.gdb;

public enum ObjectType {
  Node,
  Edge;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values outside 0..1 miss both the index check and the scan, so they throw.
   */
  public static ObjectType swigToEnum(int swigValue) {
    ObjectType[] swigValues = ObjectType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ObjectType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ObjectType.class + " with value " + swigValue);
  }

  private ObjectType() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Moves the shared counter past an explicit value, so a following no-argument constant takes
   * that value plus one.
   */
  private ObjectType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private ObjectType(ObjectType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
