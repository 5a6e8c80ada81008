/*
 * Checks object handling in a graph: it creates nodes and edges of a directed edge type, reads
 * each edge's ends back, and checks which calls are refused. It then drops an edge, a node with
 * its edges, and a set of nodes, following the counts after each step. A second test writes a
 * node, closes the database and reopens the file read-only. It checks that every change is refused
 * there and that the stored node count does not change.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import org.junit.Rule;
import org.junit.Test;

public class GraphObjectsTest {
  /**
   * The tests use the fixture's graph, session, database and file helpers.
   */
  @Rule public GraphFixture fx = new GraphFixture();

  @Test
  public void objects() {
    Graph g = fx.graph;
    int person = g.newNodeType("PERSON");
    int name = g.newAttribute(person, "NAME", DataType.String, AttributeKind.Unique);
    int knows = g.newEdgeType("KNOWS", true, false);
    long a = g.newNode(person), b = g.newNode(person), c = g.newNode(person);
    g.setAttribute(a, name, new Value().setString("a"));
    g.setAttribute(b, name, new Value().setString("b"));
    long ab = g.newEdge(knows, b, a);  // head b, tail a
    // The first attribute/value pair picks the head and the second the tail, as in the OID form:
    // this makes node a the head and node b the tail.
    long ba = g.newEdge(knows, name, new Value().setString("a"), name, new Value().setString("b"));
    assertEquals(person, g.getObjectType(a));
    assertEquals(knows, g.getObjectType(ab));
    assertEquals(3, g.countNodes());
    assertEquals(2, g.countEdges());
    EdgeData d = g.getEdgeData(ab);
    assertEquals(ab, d.getEdge());
    assertEquals(a, d.getTail());
    assertEquals(b, d.getHead());
    d = g.getEdgeData(ba);
    assertEquals(b, d.getTail());
    assertEquals(a, d.getHead());
    // getEdgePeer returns the end that was not given; node c, which is not an end of ab, is
    // refused.
    assertEquals(b, g.getEdgePeer(ab, a));
    assertEquals(a, g.getEdgePeer(ab, b));
    assertThrows(RuntimeException.class, () -> g.getEdgePeer(ab, c));
    assertThrows(RuntimeException.class,
        () -> g.newEdge(knows, name, new Value().setString("z"), name, new Value().setString("a")));
    assertThrows(RuntimeException.class, () -> g.newEdge(knows, a, 999));
    // person is a node type, so it cannot be used to make an edge.
    assertThrows(RuntimeException.class, () -> g.newEdge(person, a, b));
    assertThrows(RuntimeException.class, () -> g.getEdgeData(a));

    // an edge alone, then a node with its edges, then a set
    long bc = g.newEdge(knows, c, b);
    g.drop(ba);
    assertEquals(2, g.countEdges());
    // b is an end of both ab and bc, so dropping b removes those two edges along with it.
    g.drop(b);
    assertEquals(0, g.countEdges());
    assertEquals(2, g.countNodes());
    assertThrows(RuntimeException.class, () -> g.getEdgeData(bc));
    assertThrows(RuntimeException.class, () -> g.getObjectType(b));
    // The Unique NAME lookup no longer finds the dropped node.
    assertEquals(Objects.InvalidOID, g.findObject(name, new Value().setString("b")));
    long e = g.newNode(person);
    assertTrue(e > bc);  // OIDs are never reused
    Objects set = fx.session.newObjects();
    set.add(a);
    set.add(e);
    g.drop(set);
    assertEquals(1, g.countNodes());
    // a was dropped as part of the set, so dropping it again is refused.
    assertThrows(RuntimeException.class, () -> g.drop(a));
  }

  @Test
  public void readOnlyDatabaseRefusesChanges() throws Exception {
    int person = fx.graph.newNodeType("PERSON");
    int name = fx.graph.newAttribute(person, "NAME", DataType.String, AttributeKind.Basic);
    long a = fx.graph.newNode(person);
    fx.closeDatabase();
    // The second argument to open is true here, and every change on the reopened graph is then
    // refused.
    Database db = fx.dex.open(fx.file("test.dex"), true);
    Session s = db.newSession();
    Graph g = s.getGraph();
    try {
      assertEquals(1, g.countNodes());
      assertThrows(RuntimeException.class, () -> g.newNodeType("MOVIE"));
      assertThrows(RuntimeException.class, () -> g.newNode(person));
      assertThrows(RuntimeException.class, () -> g.setAttribute(a, name, new Value().setString("x")));
      assertThrows(RuntimeException.class, () -> g.drop(a));
      assertThrows(RuntimeException.class, () -> g.removeType(person));
      assertEquals(1, g.countNodes());
    } finally {
      // The graph, session and database are released from the inside out, even when an assertion
      // fails.
      g.delete();
      s.close();
      db.close();
    }
  }
}
