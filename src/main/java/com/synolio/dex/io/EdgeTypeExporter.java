package com.synolio.dex.io;

import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.Graph;
import com.synolio.dexjavawrapJNI;

/** 
* This class can export edges of an edge type into a collection of 
* &nbsp;tuples if the edges have head and tail node identifiers.<br>
* It can also export the attribute values associated with the edges.<br>
* <br>
* To configure the export use the different set methods.<br>
* The exporter needs the graph, the edge type (id), the head node attribute (id),<br>
* &nbsp;the head node identifier position in the tuple,<br>
* &nbsp;the tail node attribute (id), the tail node identifier position in the<br>
* &nbsp;tuple, the writer and the collection of attributes (ids) to export.<br>
*/
public class EdgeTypeExporter extends TypeExporter {
  /**
   * Address of the native exporter. The base class keeps the upcast address, and this field is
   * zero after delete.
   */
  private long swigCPtr;

  /**
   * cMemoryOwn is passed up to the base class, whose flag decides whether delete frees the native
   * object.
   */
  public EdgeTypeExporter(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_io_EdgeTypeExporter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null exporter.
   */
  public static long getCPtr(EdgeTypeExporter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  
  /**
  * Frees native resources at any time, called by the garbage collector. <br>
  * See: <code>Dex.close</code>.<br>
  */
  public synchronized void delete() {
    // Frees the native exporter once and only when owned, then lets the base class clear its own
    // pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so a repeated call cannot free the object
        // twice.
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_EdgeTypeExporter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  /** Creates an invalid exporter. */
  public EdgeTypeExporter() {
    // Such an exporter needs the writer, graph, type, attributes and head and tail settings set
    // before run.
    this(dexjavawrapJNI.new_dex_io_EdgeTypeExporter__SWIG_0(), true);
  }

  
  /**
  * Creates an edge exporter.<br>
  * @param rowWriter tuple writer.<br>
  * &nbsp;See: <code>RowWriter</code><br>
  * @param graph instance of Graph class.<br>
  * &nbsp;See: <code>Graph</code><br>
  * @param type type identifier.<br>
  * &nbsp;See: <code>Type</code><br>
  * @param attributes attribute identifiers.<br>
  * &nbsp;See: <code>AttributeList</code><br>
  */
  public EdgeTypeExporter(RowWriter rowWriter, Graph graph, int type, AttributeList attributes, int headAttribute, int headPosition, int tailAttribute, int tailPosition) {
    // The Java objects travel alongside their native addresses. A null argument becomes address 0.
    this(dexjavawrapJNI.new_dex_io_EdgeTypeExporter__SWIG_1(RowWriter.getCPtr(rowWriter), rowWriter, Graph.getCPtr(graph), graph, type, AttributeList.getCPtr(attributes), attributes, headAttribute, headPosition, tailAttribute, tailPosition), true);
  }

  
  /** Exports the edge type (id) and its attributes (tuples). */
  public void run() throws java.io.IOException {
    // Uses whatever settings are current at the moment of the call.
    dexjavawrapJNI.dex_io_EdgeTypeExporter_run(swigCPtr, this);
  }

  
  /**
  * Sets the head node identifier edge attribute (id).<br>
  * @param headAttribute head node identifier edge attribute (id).<br>
  */
  public void setHeadAttribute(int headAttribute) {
    dexjavawrapJNI.dex_io_EdgeTypeExporter_setHeadAttribute(swigCPtr, this, headAttribute);
  }

  
  /**
  * Sets the position for the head node identifier.<br>
  * @param headPosition position of the head node identifier in each tuple.<br>
  */
  public void setHeadPosition(int headPosition) {
    // Positions are indexes into each written tuple.
    dexjavawrapJNI.dex_io_EdgeTypeExporter_setHeadPosition(swigCPtr, this, headPosition);
  }

  
  /**
  * Sets the tail node identifier edge attribute (id).<br>
  * @param tailAttribute tail node identifier edge attribute (id).<br>
  */
  public void setTailAttribute(int tailAttribute) {
    dexjavawrapJNI.dex_io_EdgeTypeExporter_setTailAttribute(swigCPtr, this, tailAttribute);
  }

  
  /**
  * Sets the position for the tail node identifier.<br>
  * @param tailPosition position of the tail node identifier in each tuple.<br>
  */
  public void setTailPosition(int tailPosition) {
    // Positions are indexes into each written tuple.
    dexjavawrapJNI.dex_io_EdgeTypeExporter_setTailPosition(swigCPtr, this, tailPosition);
  }

}
