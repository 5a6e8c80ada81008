/*
 * Three edge directions, which Graph methods send as their int swigValue. The SwigNext counter
 * numbers constants without explicit values from 0 in declaration order, so Ingoing is 0, Outgoing
 * is 1 and Any is 2.
 */
package com.synolio.dex.gdb;

public enum EdgesDirection {
  Ingoing,
  Outgoing,
  Any;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The direct index lookup hits when values equal ordinals, as they do here; otherwise all
   * constants are scanned. An unmatched int such as 3 or -1 throws IllegalArgumentException.
   */
  public static EdgesDirection swigToEnum(int swigValue) {
    EdgesDirection[] swigValues = EdgesDirection.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EdgesDirection swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EdgesDirection.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EdgesDirection() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EdgesDirection(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past an explicit value, so that after an explicit 5 the next implicit
    // constant gets 6.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EdgesDirection(EdgesDirection swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
