/*
 * Builds three nodes linked by one directed and one undirected edge type. It then checks how
 * explode, neighbors, degree, edge lookup and end lookup treat direction. Every result is copied
 * into a sorted set, so the comparisons ignore order.
 */
package com.synolio.dex.gdb;

import static com.synolio.dex.gdb.EdgesDirection.*;
import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Rule;
import org.junit.Test;

public class GraphNavigationTest {
  @Rule public GraphFixture fx = new GraphFixture();

  /**
   * Copies the OIDs into a TreeSet and closes the result.
   */
  static Set<Long> ids(Objects objs) {
    Set<Long> r = new TreeSet<>();
    for (Long x : objs) r.add(x);
    objs.close();
    return r;
  }

  static Set<Long> of(long... xs) {
    Set<Long> r = new TreeSet<>();
    for (long x : xs) r.add(x);
    return r;
  }

  Objects objs(long... xs) {
    Objects r = fx.session.newObjects();
    for (long x : xs) r.add(x);
    return r;
  }

  @Test
  public void directedAndUndirected() {
    Graph g = fx.graph;
    int n = g.newNodeType("N"), d = g.newEdgeType("D", true, false), u = g.newEdgeType("U", false, true);
    long a = g.newNode(n), b = g.newNode(n), c = g.newNode(n);
    // directed: a->b, a->c, c->a; undirected: a-b (tail a), c-a (tail c)
    long e1 = g.newEdge(d, b, a), e2 = g.newEdge(d, c, a), e3 = g.newEdge(d, a, c);
    // newEdge takes the head before the tail, so u1 has tail a and head b.
    long u1 = g.newEdge(u, b, a), u2 = g.newEdge(u, a, c);

    // Outgoing edges of a are those with tail a (e1, e2), and ingoing are those with head a (e3).
    // Any combines both, which is why the degree is 3.
    assertEquals(of(e1, e2), ids(g.explode(a, d, Outgoing)));
    assertEquals(of(e3), ids(g.explode(a, d, Ingoing)));
    assertEquals(of(e1, e2, e3), ids(g.explode(a, d, Any)));
    assertEquals(of(b, c), ids(g.neighbors(a, d, Outgoing)));
    assertEquals(of(c), ids(g.neighbors(a, d, Ingoing)));
    // c is listed once, although it is reached by both a->c and c->a.
    assertEquals(of(b, c), ids(g.neighbors(a, d, Any)));
    assertEquals(of(), ids(g.neighbors(b, d, Outgoing)));
    assertEquals(2, g.degree(a, d, Outgoing));
    assertEquals(1, g.degree(a, d, Ingoing));
    assertEquals(3, g.degree(a, d, Any));
    assertEquals(0, g.degree(b, d, Outgoing));
    // For a set of nodes the result is the union over its members: the edges into b or c are e1
    // and e2.
    assertEquals(of(e1, e2), ids(g.explode(objs(b, c), d, Ingoing)));
    assertEquals(of(a, c), ids(g.neighbors(objs(a, b), d, Ingoing)));

    // an undirected edge is both ways for both ends
    for (EdgesDirection dir : EdgesDirection.values()) {
      assertEquals(of(u1), ids(g.explode(b, u, dir)));
      assertEquals(of(u1, u2), ids(g.explode(a, u, dir)));
      assertEquals(of(b, c), ids(g.neighbors(a, u, dir)));
      assertEquals(1, g.degree(c, u, dir));
    }
    assertEquals(of(a), ids(g.neighbors(objs(b, c), u, Ingoing)));

    // edges and findEdge take the tail before the head. For D the order must match, so (b, a)
    // finds nothing and findEdge returns InvalidOID. For U the two ends match in either order.
    assertEquals(of(e1), ids(g.edges(d, a, b)));
    assertEquals(of(), ids(g.edges(d, b, a)));
    assertEquals(e3, g.findEdge(d, c, a));
    assertEquals(Objects.InvalidOID, g.findEdge(d, b, a));
    assertEquals(of(u1), ids(g.edges(u, b, a)));
    assertEquals(u2, g.findEdge(u, a, c));
    assertEquals(Objects.InvalidOID, g.findEdge(u, b, c));

    assertEquals(of(a, c), ids(g.tails(objs(e1, e3))));
    assertEquals(of(b, a), ids(g.heads(objs(e1, e3))));
    Objects tails = fx.session.newObjects(), heads = fx.session.newObjects();
    // Fills both sets in one pass: e2 runs from a to c and u2 from c to a.
    g.tailsAndHeads(objs(e2, u2), tails, heads);
    assertEquals(of(a, c), ids(tails));
    assertEquals(of(c, a), ids(heads));

    // Each misuse throws: a node type passed as an edge type, OID 999, and a node where an edge is
    // expected.
    assertThrows(RuntimeException.class, () -> g.explode(a, n, Any));
    assertThrows(RuntimeException.class, () -> g.neighbors(999, d, Any));
    assertThrows(RuntimeException.class, () -> g.tails(objs(a)));
  }
}
