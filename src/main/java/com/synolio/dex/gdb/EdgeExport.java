/*
 * Wraps an edge-export record that sits behind the long handle swigCPtr rather than in Java
 * fields. Each getter and setter forwards that handle and this object to a dexjavawrapJNI call.
 * The Color accessors convert between java.awt.Color and the packed int carried by the RGB
 * accessors. The ownership flag decides whether delete() frees the handle. After delete() the
 * handle is 0, and any later accessor call passes 0.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.awt.Color;

public class EdgeExport {
  private long swigCPtr;
  /**
   * True when this wrapper must free the handle in delete(); the no-argument constructor sets it
   * to true.
   */
  protected boolean swigCMemOwn;

  public EdgeExport(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, so a caller such as ExportManager.getEdge can pass an absent EdgeExport as
   * a zero handle.
   */
  public static long getCPtr(EdgeExport obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The owner flag is cleared before the free call and the handle is zeroed afterwards, so a
   * second call, for example from finalize, frees nothing twice; a non-owning wrapper only drops
   * its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_EdgeExport(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Color getColor() {
    // new Color(int) ignores the top 8 bits, so the result is always opaque; for example
    // 0x80FF0000 comes back as opaque red.
    return new Color(getColorRGB());
  }

  public void setColor(Color c) {
    // getRGB() also packs alpha into bits 24 to 31; a null c throws NullPointerException before
    // any call is made.
    setColorRGB(c.getRGB());
  }

  public Color getLabelColor() {
    return new Color(getLabelColorRGB());
  }

  public void setLabelColor(Color c) {
    setLabelColorRGB(c.getRGB());
  }

  public EdgeExport() {
    this(dexjavawrapJNI.new_dex_gdb_EdgeExport(), true);
  }

  public void setDefaults() {
    dexjavawrapJNI.dex_gdb_EdgeExport_setDefaults(swigCPtr, this);
  }

  public String getLabel() {
    return dexjavawrapJNI.dex_gdb_EdgeExport_getLabel(swigCPtr, this);
  }

  public void setLabel(String label) {
    dexjavawrapJNI.dex_gdb_EdgeExport_setLabel(swigCPtr, this, label);
  }

  public boolean asDirected() {
    return dexjavawrapJNI.dex_gdb_EdgeExport_asDirected(swigCPtr, this);
  }

  public void setAsDirected(boolean value) {
    dexjavawrapJNI.dex_gdb_EdgeExport_setAsDirected(swigCPtr, this, value);
  }

  public int getColorRGB() {
    return dexjavawrapJNI.dex_gdb_EdgeExport_getColorRGB(swigCPtr, this);
  }

  public void setColorRGB(int color) {
    dexjavawrapJNI.dex_gdb_EdgeExport_setColorRGB(swigCPtr, this, color);
  }

  public int getLabelColorRGB() {
    return dexjavawrapJNI.dex_gdb_EdgeExport_getLabelColorRGB(swigCPtr, this);
  }

  public void setLabelColorRGB(int color) {
    dexjavawrapJNI.dex_gdb_EdgeExport_setLabelColorRGB(swigCPtr, this, color);
  }

  public int getWidth() {
    return dexjavawrapJNI.dex_gdb_EdgeExport_getWidth(swigCPtr, this);
  }

  public void setWidth(int width) {
    dexjavawrapJNI.dex_gdb_EdgeExport_setWidth(swigCPtr, this, width);
  }

  public int getFontSize() {
    return dexjavawrapJNI.dex_gdb_EdgeExport_getFontSize(swigCPtr, this);
  }

  public void setFontSize(int fontSize) {
    dexjavawrapJNI.dex_gdb_EdgeExport_setFontSize(swigCPtr, this, fontSize);
  }

}
