package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.awt.Color;

/**
 * Definition of how a node should be displayed.
 */
public class NodeExport {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public NodeExport(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NodeExport obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when owned. Ownership is cleared first and the pointer zeroed, so
   * later calls and the finalizer do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_NodeExport(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * new Color(int) ignores the top byte, so the result is always opaque even if the stored value
   * carries alpha.
   */
  public java.awt.Color getColor()
  {
    return new Color(getColorRGB());
  }
  
  /**
   * getRGB() packs alpha into the top byte, so opaque red goes down as 0xFFFF0000. A null color
   * throws NullPointerException.
   */
  public void setColor(java.awt.Color c)
  {
    setColorRGB(c.getRGB());
  }
  
  
  /**
   * Same conversion as getColor: the label color always comes back opaque.
   */
  public java.awt.Color getLabelColor()
  {
    return new Color(getLabelColorRGB());
  }
  
  /**
   * Like setColor, sends the packed ARGB value and throws NullPointerException on a null color.
   */
  public void setLabelColor(java.awt.Color c)
  {
    setLabelColorRGB(c.getRGB());
  }
  
  /**
   * Creates a new node export definition.
   */
  public NodeExport() {
    this(dexjavawrapJNI.new_dex_gdb_NodeExport(), true);
  }

  public void setDefaults() {
    dexjavawrapJNI.dex_gdb_NodeExport_setDefaults(swigCPtr, this);
  }

  /**
   * String that will appear as label of this node.
   * 
   * @return the node label
   */
  public String getLabel() {
    return dexjavawrapJNI.dex_gdb_NodeExport_getLabel(swigCPtr, this);
  }

  /**
   * Sets the label for this node.
   * @param label the node label
   */
  public void setLabel(String label) {
    dexjavawrapJNI.dex_gdb_NodeExport_setLabel(swigCPtr, this, label);
  }

  /**
   * Current shape. 
   * @return the shape
   */
  public NodeShape getShape() {
    // The native shape number goes through NodeShape.swigToEnum, which throws
    // IllegalArgumentException for a number it does not know.
    return NodeShape.swigToEnum(dexjavawrapJNI.dex_gdb_NodeExport_getShape(swigCPtr, this));
  }

  /**
   * Sets the shape of this node.
   * @param shape the selected shape
   */
  public void setShape(NodeShape shape) {
    // A null shape throws NullPointerException before the native call.
    dexjavawrapJNI.dex_gdb_NodeExport_setShape(swigCPtr, this, shape.swigValue());
  }

  /**
   * Returns the color as a number in the RGB format.
   *  
   * @return color number
   */
  public int getColorRGB() {
    return dexjavawrapJNI.dex_gdb_NodeExport_getColorRGB(swigCPtr, this);
  }

  /**
   * Sets the color of this node as an RGB value.
   * @param color the color number in RGB
   */
  public void setColorRGB(int color) {
    dexjavawrapJNI.dex_gdb_NodeExport_setColorRGB(swigCPtr, this, color);
  }

  /**
   * Returns the color of the label as a number in the RGB format.
   *  
   * @return label color number
   */
  public int getLabelColorRGB() {
    return dexjavawrapJNI.dex_gdb_NodeExport_getLabelColorRGB(swigCPtr, this);
  }

  /**
   * Sets the color of the label for this node as a color number in RGB.
   * @param color the label color number in RGB
   */
  public void setLabelColorRGB(int color) {
    dexjavawrapJNI.dex_gdb_NodeExport_setLabelColorRGB(swigCPtr, this, color);
  }

  /**
   * Height of the node.
   * @return the height
   */
  public int getHeight() {
    return dexjavawrapJNI.dex_gdb_NodeExport_getHeight(swigCPtr, this);
  }

  /**
   * Sets the node height.
   * @param height the height
   */
  public void setHeight(int height) {
    dexjavawrapJNI.dex_gdb_NodeExport_setHeight(swigCPtr, this, height);
  }

  /**
   * Returns width of the node.
   * @return the width
   */
  public int getWidth() {
    return dexjavawrapJNI.dex_gdb_NodeExport_getWidth(swigCPtr, this);
  }

  /**
   * Sets the node width.
   * @param width the width
   */
  public void setWidth(int width) {
    dexjavawrapJNI.dex_gdb_NodeExport_setWidth(swigCPtr, this, width);
  }

  /**
   * Returns the fit flag of the node.
   * @return true if fit is enabled
   */
  public boolean isFit() {
    return dexjavawrapJNI.dex_gdb_NodeExport_isFit(swigCPtr, this);
  }

  /**
   * Enables or disables the fit flag of the node.
   * @param value true to enable fit
   */
  public void setFit(boolean value) {
    dexjavawrapJNI.dex_gdb_NodeExport_setFit(swigCPtr, this, value);
  }

  /**
   * Returns the font size of the label.
   * @return the font size
   */
  public int getFontSize() {
    return dexjavawrapJNI.dex_gdb_NodeExport_getFontSize(swigCPtr, this);
  }

  /**
   * Sets the font size of the label.
   * @param fontSize the font size
   */
  public void setFontSize(int fontSize) {
    dexjavawrapJNI.dex_gdb_NodeExport_setFontSize(swigCPtr, this, fontSize);
  }

}
