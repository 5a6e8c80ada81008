/*
 * Maps log levels to ints for the native calls. All constants take no arguments, so they number 0
 * for Off through 6 for Debug in declaration order.
 */
package com.synolio.dex.gdb;

public enum LogLevel {
  Off,
  Severe,
  Warning,
  Info,
  Config,
  Fine,
  Debug;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, then scans all constants; an unknown value such as 7
   * throws IllegalArgumentException.
   */
  public static LogLevel swigToEnum(int swigValue) {
    LogLevel[] swigValues = LogLevel.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LogLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LogLevel.class + " with value " + swigValue);
  }

  private LogLevel() {
    this.swigValue = SwigNext.next++;
  }

  private LogLevel(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private LogLevel(LogLevel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
