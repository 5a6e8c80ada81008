package com.synolio.dex.io;

import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.Graph;
import com.synolio.dexjavawrapJNI;

/** 
* This class can export nodes of a node type into a collection of tuples.<br>
* It can also export the attributes of each node.<br>
* <br>
* To configure the export use the different set methods.<br>
* The exporter needs the graph, the node type (id), the collection of attributes<br>
* to export and the writer.<br>
*/
public class NodeTypeExporter extends TypeExporter {
  /**
   * Address of the native exporter. The base class keeps the upcast address, and this field is
   * zero after delete.
   */
  private long swigCPtr;

  /**
   * cMemoryOwn is passed up to the base class, whose flag decides whether delete frees the native
   * object.
   */
  public NodeTypeExporter(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_io_NodeTypeExporter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null exporter.
   */
  public static long getCPtr(NodeTypeExporter obj) {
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
        // Ownership is cleared before the native delete so the object is never freed twice.
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_NodeTypeExporter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  /** Creates an invalid exporter. */
  public NodeTypeExporter() {
    // Such an exporter needs the writer, graph, type and attributes set before run.
    this(dexjavawrapJNI.new_dex_io_NodeTypeExporter__SWIG_0(), true);
  }

  
  /**
  * Creates a node exporter.<br>
  * @param rowWriter tuple writer.<br>
  * &nbsp;See: <code>RowWriter</code><br>
  * @param graph instance of Graph class.<br>
  * &nbsp;See: <code>Graph</code><br>
  * @param type type identifier.<br>
  * &nbsp;See: <code>Type</code><br>
  * @param attributes attribute identifiers.<br>
  * &nbsp;See: <code>AttributeList</code><br>
  */
  public NodeTypeExporter(RowWriter rowWriter, Graph graph, int type, AttributeList attributes) {
    // The Java objects travel with their native addresses. A null argument becomes address 0.
    this(dexjavawrapJNI.new_dex_io_NodeTypeExporter__SWIG_1(RowWriter.getCPtr(rowWriter), rowWriter, Graph.getCPtr(graph), graph, type, AttributeList.getCPtr(attributes), attributes), true);
  }

  
  /** Exports the node type (id) and its attributes (tuples). */
  public void run() throws java.io.IOException {
    dexjavawrapJNI.dex_io_NodeTypeExporter_run(swigCPtr, this);
  }

}
