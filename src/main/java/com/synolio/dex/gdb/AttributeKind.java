/*
 * Java mirror of a native enumeration. It gives each constant an int code and finds the constant
 * for a code, with numbering driven by a counter shared across constructor calls.
 */
package com.synolio.dex.gdb;

public enum AttributeKind {
  Basic,
  Indexed,
  Unique;

  public final int swigValue() {
    return swigValue;
  }

  public static AttributeKind swigToEnum(int swigValue) {
    AttributeKind[] swigValues = AttributeKind.class.getEnumConstants();
    // Fast path when the code equals the constant's position; for example, 2 returns Unique
    // straight away. Otherwise a linear scan runs, and codes such as 5 or -1 end in the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AttributeKind swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException(
        "No enum " + AttributeKind.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AttributeKind() {
    // Constants declared without arguments take the running counter, so Basic, Indexed and Unique
    // get 0, 1 and 2.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AttributeKind(int swigValue) {
    this.swigValue = swigValue;
    // Constants after one with an explicit value continue counting from one past it.
    SwigNext.next = swigValue + 1;
  }

  @SuppressWarnings("unused")
  private AttributeKind(AttributeKind swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue + 1;
  }

  private final int swigValue;

  /**
   * Kept in a nested class because enum constructors may not read the enum's own static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
