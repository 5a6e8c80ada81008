/*
 * Checks each algorithm wrapper against small graphs whose answers can be traced by hand. A fresh
 * database from GraphFixture backs every test, and the helpers keep two maps between node ids and
 * one-letter names, so results are compared as strings such as "abc" or walks such as "a0 b1".
 * Component sets go into a TreeSet, so the numbering of components does not matter, while node
 * order inside a component or result set does.
 */
package com.synolio.dex.algorithms;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import com.synolio.dex.gdb.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;

/** Each job of the algorithms on a small graph; the expected answers are worked out by hand. */
public class AlgorithmsTest {
  @Rule public GraphFixture fx = new GraphFixture();

  /**
   * Filled by nodes(); JUnit makes a new instance for each test, so the maps never hold ids from
   * another test's database.
   */
  private final Map<Long, String> names = new HashMap<>();
  private final Map<String, Long> ids = new HashMap<>();

  /**
   * One node per character, so letters must be distinct across all calls in a test: a repeated
   * letter would overwrite its ids entry.
   */
  private void nodes(int type, String letters) {
    for (char c : letters.toCharArray()) {
      long n = fx.graph.newNode(type);
      names.put(n, "" + c);
      ids.put("" + c, n);
    }
  }

  /** An edge from tail to head. */
  private long edge(int type, String tail, String head) {
    // newEdge receives the head before the tail; every call below names the tail first, so
    // swapping these would reverse each direction the tests check.
    return fx.graph.newEdge(type, ids.get(head), ids.get(tail));
  }

  /**
   * An id missing from the map appends "null", which makes an unexpected node visible in a failed
   * assertion.
   */
  private String names(Iterator<Long> it) {
    StringBuilder s = new StringBuilder();
    while (it.hasNext()) s.append(names.get(it.next()));
    return s.toString();
  }

  private String names(Objects o) {
    return names(o.iterator());
  }

  /** Each node given, with its depth: "a0 b1 ...". */
  private String walk(Traversal t) {
    // Reads getCurrentDepth right after next, so each depth belongs to the node just returned; the
    // traversal is closed once exhausted.
    StringBuilder s = new StringBuilder();
    while (t.hasNext()) s.append(" ").append(names.get(t.next())).append(t.getCurrentDepth());
    t.close();
    return s.toString().trim();
  }

  /** The components, each as the names of its nodes, checked against getSize and getConnectedComponent. */
  private Set<String> components(ConnectedComponents cc) {
    Set<String> out = new TreeSet<>();
    // Indices 0 to getCount() minus one cover every component.
    for (long c = 0; c < cc.getCount(); c++) {
      Objects o = cc.getNodes(c);
      // The number of nodes returned must equal the reported size.
      assertEquals(o.count(), cc.getSize(c));
      // Every node of component c must map back to c.
      for (Long n : o) assertEquals(c, cc.getConnectedComponent(n));
      out.add(names(o));
    }
    return out;
  }

  @Test
  public void traversalsFollowTypesDirectionsExclusionsAndHops() {
    int n = fx.graph.newNodeType("N"), m = fx.graph.newNodeType("M");
    int road = fx.graph.newEdgeType("road", true, false);
    nodes(n, "abcde");
    nodes(m, "m");
    // Roads run from a to b and c, b to d, d to e, c to e, and a to m, where m alone has type M.
    edge(road, "a", "b");
    edge(road, "a", "c");
    edge(road, "b", "d");
    long de = edge(road, "d", "e");
    edge(road, "c", "e");
    edge(road, "a", "m");

    // Outgoing roads between N nodes: BFS reaches e from c at depth 2, DFS from d at depth 3.
    TraversalBFS bfs = new TraversalBFS(fx.session, ids.get("a"));
    bfs.addAllEdgeTypes(EdgesDirection.Outgoing);
    bfs.addNodeType(n);
    // BFS takes a's neighbours b and c before d and e; e is reached first from c at depth 2 and is
    // not given again from d.
    assertEquals("a0 b1 c1 d2 e2", walk(bfs));
    TraversalDFS dfs = new TraversalDFS(fx.session, ids.get("a"));
    dfs.addAllEdgeTypes(EdgesDirection.Outgoing);
    dfs.addNodeType(n);
    // DFS follows a, b, d, e before backing out to c; e is already visited, so c adds nothing.
    assertEquals("a0 b1 d2 e3 c1", walk(dfs));

    // Ingoing roads from e, every node type.
    bfs = new TraversalBFS(fx.session, ids.get("e"));
    bfs.addEdgeType(road, EdgesDirection.Ingoing);
    bfs.addAllNodeTypes();
    // Backwards from e: d and c at one hop, then b through d and a through c at two.
    assertEquals("e0 d1 c1 b2 a2", walk(bfs));

    // Without c and the edge d->e, e cannot be reached; m (type M) now can.
    bfs = new TraversalBFS(fx.session, ids.get("a"));
    bfs.addEdgeType(road, EdgesDirection.Outgoing);
    bfs.addAllNodeTypes();
    // A separate set for each exclusion call.
    Objects ex = fx.session.newObjects();
    ex.add(ids.get("c"));
    bfs.excludeNodes(ex);
    ex = fx.session.newObjects();
    ex.add(de);
    bfs.excludeEdges(ex);
    // m appears because addAllNodeTypes admits type M; d is still reached through b.
    assertEquals("a0 b1 m1 d2", walk(bfs));

    // At most two hops: DFS cuts d->e, meets c first at two hops through b, and still reaches e
    // through c when a reaches c in one; BFS with one hop stops at b and c.
    edge(road, "b", "c");
    dfs = new TraversalDFS(fx.session, ids.get("a"));
    dfs.addAllEdgeTypes(EdgesDirection.Outgoing);
    dfs.addNodeType(n);
    dfs.setMaximumHops(2);
    assertEquals("a0 b1 d2 c2 e2", walk(dfs));
    bfs = new TraversalBFS(fx.session, ids.get("a"));
    bfs.addAllEdgeTypes(EdgesDirection.Outgoing);
    bfs.addNodeType(n);
    bfs.setMaximumHops(1);
    assertEquals("a0 b1 c1", walk(bfs));
  }

  @Test
  public void weakConnectivityFindsThreePartsAndMaterializesThem() {
    int n = fx.graph.newNodeType("N");
    int link = fx.graph.newEdgeType("link", true, false);
    nodes(n, "abcdef");
    edge(link, "a", "b");
    edge(link, "c", "b");  // against the direction of a->b: still weakly connected
    edge(link, "e", "d");

    // Direction is ignored here, giving components a b c, d e, and f, a node without edges.
    WeakConnectivityDFS wc = new WeakConnectivityDFS(fx.session);
    wc.addAllEdgeTypes();
    wc.addAllNodeTypes();
    // Set before run, so the run stores each node's component in attribute cc.
    wc.setMaterializedAttribute("cc");
    wc.run();
    ConnectedComponents cc = wc.getConnectedComponents();
    assertEquals(3, cc.getCount());
    Set<String> expected = new TreeSet<>(Arrays.asList("abc", "de", "f"));
    assertEquals(expected, components(cc));
    // c's component index leads to the size of a, b, c, which is 3.
    assertEquals(3, cc.getSize(cc.getConnectedComponent(ids.get("c"))));
    assertEquals("de", names(cc.getNodes(cc.getConnectedComponent(ids.get("e")))));
    // cc, the owning wrapper taken earlier, is still read after this delete.
    wc.delete();

    // Rebuilt from attribute cc alone; each node must get the same component index as in the first
    // result.
    ConnectedComponents again = new ConnectedComponents(fx.session, "cc");
    assertEquals(3, again.getCount());
    assertEquals(expected, components(again));
    for (long node : ids.values())
      assertEquals(cc.getConnectedComponent(node), again.getConnectedComponent(node));
  }

  @Test
  public void strongConnectivityFollowsTheDirectionGiven() {
    int n = fx.graph.newNodeType("N");
    int x = fx.graph.newEdgeType("x", true, false), y = fx.graph.newEdgeType("y", true, false);
    nodes(n, "abcdef");
    edge(x, "a", "b");
    edge(x, "b", "c");
    edge(x, "c", "d");
    edge(x, "d", "e");
    edge(x, "e", "d");
    edge(x, "e", "f");
    edge(y, "a", "c");

    // y followed backwards closes the cycle a->b->c->a.
    StrongConnectivityGabow sc = new StrongConnectivityGabow(fx.session);
    // x forwards and y backwards: c back to a over y closes a, b, c; d and e form a cycle through
    // the two x edges between them; f has no way back.
    sc.addEdgeType(x, EdgesDirection.Outgoing);
    sc.addEdgeType(y, EdgesDirection.Ingoing);
    sc.addAllNodeTypes();
    sc.run();
    assertEquals(new TreeSet<>(Arrays.asList("abc", "de", "f")), components(sc.getConnectedComponents()));

    // Forwards, a->c closes nothing.
    sc = new StrongConnectivityGabow(fx.session);
    // All types Outgoing: y from a to c adds no cycle, so a, b and c fall apart while d and e stay
    // together.
    sc.addAllEdgeTypes(EdgesDirection.Outgoing);
    sc.addAllNodeTypes();
    sc.run();
    assertEquals(new TreeSet<>(Arrays.asList("a", "b", "c", "de", "f")), components(sc.getConnectedComponents()));
  }

  /**
   * Any direction and all node types; each call builds a new search, so settings never carry over
   * between cases.
   */
  private SinglePairShortestPathBFS bfsPath(String from, String to) {
    SinglePairShortestPathBFS sp = new SinglePairShortestPathBFS(fx.session, ids.get(from), ids.get(to));
    sp.addAllEdgeTypes(EdgesDirection.Any);
    sp.addAllNodeTypes();
    return sp;
  }

  @Test
  public void shortestPathBFSCountsHops() {
    int n = fx.graph.newNodeType("N");
    int link = fx.graph.newEdgeType("link", false, false);
    nodes(n, "abcdef");
    edge(link, "a", "b");
    edge(link, "b", "c");
    edge(link, "c", "d");
    long ae = edge(link, "a", "e");
    long ed = edge(link, "e", "d");

    // Two routes to d: a-b-c-d of three hops and a-e-d of two, and BFS picks the shorter.
    SinglePairShortestPathBFS sp = bfsPath("a", "d");
    sp.run();
    assertTrue(sp.exists());
    assertEquals("aed", names(sp.getPathAsNodes().iterator()));
    OIDListIterator es = sp.getPathAsEdges().iterator();
    // Edge ids come in path order: a-e, then e-d.
    assertEquals(ae, (long) es.next());
    assertEquals(ed, (long) es.next());
    assertFalse(es.hasNext());
    assertEquals(2.0, sp.getCost(), 0);

    sp = bfsPath("a", "d");  // through the base class, without e: the long way round
    Objects ex = fx.session.newObjects();
    ex.add(ids.get("e"));
    // The ShortestPath reference calls the base excludeNodes on the upcast pointer, and run still
    // dispatches to the BFS override.
    ShortestPath base = sp;
    base.excludeNodes(ex);
    base.run();
    assertEquals("abcd", names(sp.getPathAsNodes().iterator()));
    assertEquals(3.0, sp.getCost(), 0);

    sp = bfsPath("a", "d");
    // d lies two hops away, so a one-hop limit finds no path.
    sp.setMaximumHops(1);
    sp.run();
    assertFalse(sp.exists());
    // f has no edges, so no path can reach it.
    sp = bfsPath("a", "f");
    sp.run();
    assertFalse(sp.exists());
    sp = bfsPath("a", "c");
    sp.checkOnlyExistence();
    sp.run();
    assertTrue(sp.exists());
  }

  @Test
  public void dijkstraTakesTheCheapestPath() {
    int n = fx.graph.newNodeType("N");
    int road = fx.graph.newEdgeType("road", false, false), ferry = fx.graph.newEdgeType("ferry", false, false);
    int km = fx.graph.newAttribute(road, "km", DataType.Double, AttributeKind.Basic);
    nodes(n, "abcd");
    String[][] roads = {{"a", "b", "1"}, {"b", "c", "1"}, {"c", "d", "1.5"}, {"a", "d", "10"}};
    // edge() returns the new edge id, which receives its km value.
    for (String[] r : roads) fx.graph.setAttribute(edge(road, r[0], r[1]), km, new Value().setDouble(Double.parseDouble(r[2])));
    // The ferry type has no km attribute, so only setUnweightedEdgeCost prices it.
    long ad = edge(ferry, "a", "d");

    // By road: three hops cost 3.5, one hop costs 10.
    SinglePairShortestPathDijkstra sp = new SinglePairShortestPathDijkstra(fx.session, ids.get("a"), ids.get("d"));
    sp.addWeightedEdgeType(road, EdgesDirection.Any, km);
    sp.addAllNodeTypes();
    sp.run();
    assertTrue(sp.exists());
    assertEquals("abcd", names(sp.getPathAsNodes().iterator()));
    assertEquals(3.5, sp.getCost(), 1e-9);

    // The ferry has no weight: it costs what setUnweightedEdgeCost says.
    double[] costs = {2.5, 5};
    String[] paths = {"ad", "abcd"};
    for (int i = 0; i < 2; i++) {
      sp = new SinglePairShortestPathDijkstra(fx.session, ids.get("a"), ids.get("d"));
      sp.addWeightedEdgeType(road, EdgesDirection.Any, km);
      sp.addEdgeType(ferry, EdgesDirection.Any);
      sp.addAllNodeTypes();
      sp.setUnweightedEdgeCost(costs[i]);
      sp.run();
      assertEquals(paths[i], names(sp.getPathAsNodes().iterator()));
      // The expected cost is the cheaper of the ferry price and 3.5.
      assertEquals(Math.min(costs[i], 3.5), sp.getCost(), 1e-9);
      // At 2.5 the single path edge must be the ferry, not the 10 km road between the same two
      // nodes.
      if (i == 0) assertEquals(ad, (long) sp.getPathAsEdges().iterator().next());
    }
  }

  @Test
  public void contextGivesTheNodesWithinAndAtNHops() {
    int n = fx.graph.newNodeType("N"), m = fx.graph.newNodeType("M");
    int link = fx.graph.newEdgeType("link", false, false);
    nodes(n, "abcde");
    nodes(m, "m");
    edge(link, "a", "b");
    edge(link, "b", "c");
    edge(link, "c", "d");
    edge(link, "a", "e");
    // Around a: b and e at one hop, c and m (through b) at two, d at three.
    edge(link, "b", "m");

    Context ctx = new Context(fx.session, ids.get("a"));
    ctx.addAllEdgeTypes(EdgesDirection.Any);
    ctx.addAllNodeTypes();
    ctx.setMaximumHops(2, true);
    // Within two hops: b, c, e and m; a itself is not returned.
    assertEquals("bcem", names(ctx.compute()));
    ctx.setMaximumHops(2, false);
    // Exactly two hops: c and m.
    assertEquals("cm", names(ctx.compute()));

    TypeList onlyN = new TypeList();
    onlyN.add(n);
    long a = ids.get("a");
    // Only type N, so m drops out; the null edge list still lets links be followed.
    assertEquals("bce", names(Context.compute(fx.session, a, onlyN, null, EdgesDirection.Any, 2, true)));
    // Empty lists for both types still reach d at exactly three hops.
    assertEquals("d", names(Context.compute(fx.session, a, new TypeList(), new TypeList(), EdgesDirection.Any, 3, false)));
  }

  @Test
  public void unknownNodesAndAttributesAreRefused() {
    fx.graph.newNodeType("N");
    try {
      // No node was created, so 12345 names no node and the constructor throws.
      new TraversalBFS(fx.session, 12345);
      fail();
    } catch (RuntimeException expected) {
    }
    try {
      // No attribute named "none" exists, so the rebuild throws.
      new ConnectedComponents(fx.session, "none");
      fail();
    } catch (RuntimeException expected) {
    }
  }
}
