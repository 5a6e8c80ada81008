package com.synolio.dex.io;

import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.Graph;
import com.synolio.dex.gdb.Int32List;
import com.synolio.dexjavawrapJNI;

/** 
* This class can load collections of tuples into nodes of a node type in a graph.<br>
* &nbsp; Tuples can be loaded from several sources,<br>
* as it is defined by RowReader implementations.<br>
* Tuples consist of values for transforming to node attribute values.<br>
* <br>
* To configure the load use the different set methods.<br>
* The load needs the graph, the node type (id), the collection of <br>
* attributes (id), the reader and the collection of attributes' position in the tuple.<br>
* <br>
* A load can be run as a single transaction (run()), splitting the loading process into smaller single<br>
* transactions (runTwoPhases()) or working in clusters separating by clusters (runNPhases(int clusters)).<br>
*/
public class NodeTypeLoader extends TypeLoader {
  /**
   * Address of the native loader. The base class keeps the upcast address, and this field is zero
   * after delete.
   */
  private long swigCPtr;

  /**
   * cMemoryOwn is passed up to the base class, whose flag decides whether delete frees the native
   * object.
   */
  public NodeTypeLoader(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_io_NodeTypeLoader_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null loader.
   */
  public static long getCPtr(NodeTypeLoader obj) {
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
    // Frees the native loader once and only when owned, then lets the base class clear its own
    // pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so the object is never freed twice.
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_NodeTypeLoader(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  /**
  * Creates an invalid and uninitialized loader.<br>
  */
  public NodeTypeLoader() {
    // Such a loader needs the reader, graph, type, attributes and positions set before any run
    // method.
    this(dexjavawrapJNI.new_dex_io_NodeTypeLoader__SWIG_0(), true);
  }

  
  /**
  * Creates a node type loader.<br>
  * @param rowReader tuple reader.<br>
  * &nbsp;See: <code>RowReader</code><br>
  * @param graph instance of Graph class.<br>
  * &nbsp;See: <code>Graph</code><br>
  * @param type type identifier.<br>
  * &nbsp;See: <code>Type</code><br>
  * @param attributes attribute identifiers.<br>
  * &nbsp;See: <code>AttributeList</code><br>
  * @param attributePositions tuple field position of each attribute.<br>
  * &nbsp;See: <code>Int32List</code><br>
  */
  public NodeTypeLoader(RowReader rowReader, Graph graph, int type, AttributeList attributes, Int32List attributePositions) {
    // attributePositions pairs tuple field positions with the attributes. A null argument becomes
    // address 0.
    this(dexjavawrapJNI.new_dex_io_NodeTypeLoader__SWIG_1(RowReader.getCPtr(rowReader), rowReader, Graph.getCPtr(graph), graph, type, AttributeList.getCPtr(attributes), attributes, Int32List.getCPtr(attributePositions), attributePositions), true);
  }

  
  /** Loads data into one single transaction. */
  public void run() throws java.io.IOException {
    // Everything loads in one transaction.
    dexjavawrapJNI.dex_io_NodeTypeLoader_run(swigCPtr, this);
  }

  
  /** Loads data into nodes distributing the loading process in two single transactions. */
  public void runTwoPhases() throws java.io.IOException {
    dexjavawrapJNI.dex_io_NodeTypeLoader_runTwoPhases(swigCPtr, this);
  }

  
  /**
  * Loads data into nodes distributing the loading process in clusters of single transactions.<br>
  * @param clusters number of clusters where the data is distributed, i.e., number of<br>
  * single transactions for loading.<br>
  */
  public void runNPhases(int clusters) throws java.io.IOException {
    // clusters is the number of separate transactions the load is split into.
    dexjavawrapJNI.dex_io_NodeTypeLoader_runNPhases(swigCPtr, this, clusters);
  }

}
