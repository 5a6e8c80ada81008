package com.synolio.dex.gdb;

/** Order flag to be used in scans of query results. <p>Java wrapper for Order enumeration.*/
@SuppressWarnings("unchecked")
public enum Order {
  /**
The results must be returned sorted in ascendent order. **/
  Ascendent,
  /**
The results must be returned sorted in descendent order. **/
  Descendent;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Fast path indexes by position when values match ordinals, so 1 returns Descendent directly.
   * Otherwise a linear search runs, and an unknown value throws IllegalArgumentException.
   */
  public static Order swigToEnum(int swigValue) {
    Order[] swigValues = Order.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Order swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Order.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Order() {
    // Constants without an explicit value are numbered from the counter, giving Ascendent 0 and
    // Descendent 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Order(int swigValue) {
    this.swigValue = swigValue;
    // The next implicit constant continues after an explicit value.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Order(Order swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
