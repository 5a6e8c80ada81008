/*
 * Maps comparison operators to the int codes sent to native code and back, numbering them in
 * declaration order with a counter shared across constructor calls.
 */
package com.synolio.dex.gdb;

public enum Condition {
  Equal,
  GreaterEqual,
  GreaterThan,
  LessEqual,
  LessThan,
  NotEqual,
  Like,
  LikeNoCase,
  Between,
  RegExp,
  /**
   * The trailing comma before this semicolon is legal and leaves ten constants, from Equal as 0
   * through RegExp as 9.
   */
  ;

  public final int swigValue() {
    return swigValue;
  }

  public static Condition swigToEnum(int swigValue) {
    Condition[] swigValues = Condition.class.getEnumConstants();
    // For example, 8 indexes straight to Between; -1 fails the bounds check, the scan finds
    // nothing and IllegalArgumentException is thrown.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Condition swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException(
        "No enum " + Condition.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Condition() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Condition(int swigValue) {
    this.swigValue = swigValue;
    // A later constant without arguments would take one past this value.
    SwigNext.next = swigValue + 1;
  }

  @SuppressWarnings("unused")
  private Condition(Condition swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue + 1;
  }

  private final int swigValue;

  /**
   * Lives outside the enum because its constructors cannot touch the enum's static fields; it
   * starts at 0.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
