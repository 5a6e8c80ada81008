package com.synolio.dex.io;

import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.Graph;
import com.synolio.dex.gdb.Int32List;
import com.synolio.dexjavawrapJNI;

/** 
* This class can load collections of tuples into edges of an edge type in a graph.<br>
* &nbsp; Tuples can be loaded from several sources,<br>
* as it is defined by RowReader implementations.<br>
* Tuples consist of node identifiers and values for transforming to edge attribute values.<br>
* <br>
* To configure the load use the different set methods.<br>
* The loader needs the graph, the edge type (id), the collection of attributes (id),<br>
* &nbsp;the head node attribute (id) identifier, the head node identifier position in<br>
* &nbsp;the tuple, the tail node attribute (id), the tail node identifier position in<br>
* &nbsp;the tuple, the reader and the collection of attributes position in the Tuple.<br>
* <br>
* A load can be run as a single transaction (run()), splitting the loading process into smaller single<br>
* transactions (runTwoPhases()) or working in clusters separating by clusters (runNPhases(int clusters)).<br>
*/
public class EdgeTypeLoader extends TypeLoader {
  /**
   * Address of the native loader. The base class keeps the upcast address, and this field is zero
   * after delete.
   */
  private long swigCPtr;

  /**
   * cMemoryOwn is passed up to the base class, whose flag decides whether delete frees the native
   * object.
   */
  public EdgeTypeLoader(long cPtr, boolean cMemoryOwn) {
    super(dexjavawrapJNI.dex_io_EdgeTypeLoader_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null loader.
   */
  public static long getCPtr(EdgeTypeLoader obj) {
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
        // Ownership is cleared before the native delete so a repeated call cannot free the object
        // twice.
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_io_EdgeTypeLoader(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  /**
  * Creates an invalid and uninitialized loader.<br>
  */
  public EdgeTypeLoader() {
    // Such a loader needs the reader, graph, type, attributes, column positions and head and tail
    // settings set before any run method.
    this(dexjavawrapJNI.new_dex_io_EdgeTypeLoader__SWIG_0(), true);
  }

  
  /**
  * Creates an edge type loader.<br>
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
  public EdgeTypeLoader(RowReader rowReader, Graph graph, int type, AttributeList attributes, Int32List attributePositions, int headAttribute, int headPosition, int tailAttribute, int tailPosition) {
    // The Java objects travel with their native addresses. attributePositions pairs tuple field
    // positions with the attributes, and a null argument becomes address 0.
    this(dexjavawrapJNI.new_dex_io_EdgeTypeLoader__SWIG_1(RowReader.getCPtr(rowReader), rowReader, Graph.getCPtr(graph), graph, type, AttributeList.getCPtr(attributes), attributes, Int32List.getCPtr(attributePositions), attributePositions, headAttribute, headPosition, tailAttribute, tailPosition), true);
  }

  
  /** Loads data into one single transaction. */
  public void run() throws java.io.IOException {
    // Everything loads in one transaction, so all rows are handled as a single unit of work.
    dexjavawrapJNI.dex_io_EdgeTypeLoader_run(swigCPtr, this);
  }

  
  /** Loads data into edges distributing the loading process in two single transactions. */
  public void runTwoPhases() throws java.io.IOException {
    // The load is split into two transactions instead of one.
    dexjavawrapJNI.dex_io_EdgeTypeLoader_runTwoPhases(swigCPtr, this);
  }

  
  /**
  * Loads data into edges distributing the loading process in clusters of single transactions.<br>
  * @param clusters number of clusters where the data is distributed, i.e. number of<br>
  * single transactions for loading.<br>
  */
  public void runNPhases(int clusters) throws java.io.IOException {
    // clusters is the number of separate transactions the load is split into.
    dexjavawrapJNI.dex_io_EdgeTypeLoader_runNPhases(swigCPtr, this, clusters);
  }

  
  /**
  * Sets the head node identifier edge attribute (id).<br>
  * @param headAttribute head node identifier edge attribute (id).<br>
  */
  public void setHeadAttribute(int headAttribute) {
    dexjavawrapJNI.dex_io_EdgeTypeLoader_setHeadAttribute(swigCPtr, this, headAttribute);
  }

  
  /**
  * Sets the position for the head node identifier.<br>
  * @param headPosition position of the head node identifier in each tuple.<br>
  */
  public void setHeadPosition(int headPosition) {
    // Positions are indexes into each read tuple.
    dexjavawrapJNI.dex_io_EdgeTypeLoader_setHeadPosition(swigCPtr, this, headPosition);
  }

  
  /**
  * Sets the tail node identifier edge attribute (id).<br>
  * @param tailAttribute tail node identifier edge attribute (id).<br>
  */
  public void setTailAttribute(int tailAttribute) {
    dexjavawrapJNI.dex_io_EdgeTypeLoader_setTailAttribute(swigCPtr, this, tailAttribute);
  }

  
  /**
  * Sets the position for the tail node identifier.<br>
  * @param tailPosition position of the tail node identifier in each tuple.<br>
  */
  public void setTailPosition(int tailPosition) {
    // Positions are indexes into each read tuple.
    dexjavawrapJNI.dex_io_EdgeTypeLoader_setTailPosition(swigCPtr, this, tailPosition);
  }

}
