/*
 * Maps node shapes to ints for the native calls: Box is 0 and Round is 1, counted by SwigNext as
 * each constant is built.
 */
package com.synolio.dex.gdb;

public enum NodeShape {
  Box,
  Round;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A direct index hit such as 1 returns Round, and any value outside 0..1 fails the scan and
   * throws.
   */
  public static NodeShape swigToEnum(int swigValue) {
    NodeShape[] swigValues = NodeShape.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (NodeShape swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + NodeShape.class + " with value " + swigValue);
  }

  private NodeShape() {
    this.swigValue = SwigNext.next++;
  }

  private NodeShape(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private NodeShape(NodeShape swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
