/*
 * Three export formats, which Graph.export sends as their int swigValue. A counter numbers them in
 * declaration order: Graphviz 0, GraphML 1, YGraphML 2.
 */
package com.synolio.dex.gdb;

public enum ExportType {
  Graphviz,
  GraphML,
  YGraphML;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Uses an index shortcut, falls back to a scan, and throws IllegalArgumentException for values
   * outside 0 to 2.
   */
  public static ExportType swigToEnum(int swigValue) {
    ExportType[] swigValues = ExportType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ExportType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ExportType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ExportType() {
    // The counter sits in a nested class because enum constructors may not read the enum's own
    // static fields; the nested class is initialised on first use.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ExportType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ExportType(ExportType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
