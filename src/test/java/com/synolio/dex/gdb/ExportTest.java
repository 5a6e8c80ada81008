package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class ExportTest {
  @Rule public GraphFixture fx = new GraphFixture();

  int person, city, knows, near, name;
  long ann, bob, rome, knowsEdge, nearEdge;

  @Before
  public void build() {
    Graph g = fx.graph;
    person = g.newNodeType("person");
    city = g.newNodeType("city");
    knows = g.newEdgeType("knows", true, false);
    near = g.newEdgeType("near", false, false);
    name = g.newAttribute(person, "name", DataType.String, AttributeKind.Basic);
    ann = g.newNode(person);
    bob = g.newNode(person);
    rome = g.newNode(city);
    g.setAttribute(ann, name, new Value().setString("Ann"));
    g.setAttribute(bob, name, new Value().setString("Bob <&>\u0001"));
    knowsEdge = g.newEdge(knows, bob, ann);
    nearEdge = g.newEdge(near, rome, bob);
  }

  String read(String file) throws Exception {
    return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
  }

  static int count(String s, String part) {
    int n = 0;
    for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1)) n++;
    return n;
  }

  /** The text that describes the edge from tail to head, checked to appear exactly once. */
  String edge(String s, long e, boolean dot) {
    EdgeData d = fx.graph.getEdgeData(e);
    String key = dot ? "n" + d.getTail() + " -> n" + d.getHead() + " ["
        : "source=\"n" + d.getTail() + "\" target=\"n" + d.getHead() + "\"";
    assertEquals(key, 1, count(s, key));
    int from = s.indexOf(key);
    return s.substring(from, s.indexOf(dot ? "\n" : "</edge>", from));
  }

  @Test
  public void defaultExportWritesEveryNodeAndEdgeOnce() throws Exception {
    for (ExportType t : ExportType.values()) {
      String f = fx.file("default." + t);
      fx.graph.export(f, t, new DefaultExport());
      String s = read(f);
      boolean dot = t == ExportType.Graphviz;
      assertEquals(t.toString(), dot, s.startsWith("digraph"));
      for (long n : new long[] {ann, bob, rome})
        assertEquals(1, count(s, dot ? "  n" + n + " [" : "<node id=\"n" + n + "\""));
      assertEquals(2, count(s, dot ? " -> " : "<edge "));
      String directed = edge(s, knowsEdge, dot), undirected = edge(s, nearEdge, dot);
      if (dot) {
        assertFalse(directed.contains("dir=none"));
        assertTrue(undirected.contains("dir=none"));
      } else {
        assertFalse(directed.contains("directed=\"false\""));
        assertTrue(undirected.contains("directed=\"false\""));
      }
      if (t == ExportType.YGraphML) {
        assertEquals(3, count(s, "<y:ShapeNode>"));
        assertTrue(directed.contains("<y:PolyLineEdge>") && directed.contains("target=\"standard\""));
        assertTrue(undirected.contains("<y:Arrows source=\"none\" target=\"none\"/>"));
      }
    }
  }

  class Manager extends ExportManager {
    Graph graph;
    int prepared, released;

    @Override public void prepare(Graph g) { graph = g; prepared++; }
    @Override public void release() { released++; }
    @Override public boolean enableType(int type) { return type != city; }
    @Override public boolean getGraph(GraphExport g) { g.setLabel("People"); return true; }

    @Override
    public boolean getNodeType(int type, NodeExport n) {
      n.setColor(Color.RED);
      n.setLabelColor(Color.BLUE);
      n.setShape(NodeShape.Round);
      n.setWidth(100);
      n.setHeight(50);
      n.setFit(false);
      n.setFontSize(14);
      return true;
    }

    @Override
    public boolean getNode(long oid, NodeExport n) {
      n.setLabel(graph.getAttribute(oid, name).getString());
      return true;
    }

    @Override
    public boolean getEdgeType(int type, EdgeExport e) {
      e.setColor(Color.GREEN);
      e.setWidth(3);
      e.setLabel("knows");
      return true;
    }
  }

  @Test
  public void javaManagerChoosesTypesLabelsAndLooks() throws Exception {
    Manager m = new Manager();
    fx.graph.export(fx.file("g.graphml"), ExportType.YGraphML, m);
    assertEquals(1, m.prepared);
    assertEquals(1, m.released);
    String s = read(fx.file("g.graphml"));
    javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.File(fx.file("g.graphml")));
    assertEquals(2, count(s, "<node "));
    assertEquals(0, count(s, "\"n" + rome + "\""));
    assertEquals(1, count(s, "<edge "));
    assertTrue(s.contains("<data key=\"d2\">People</data>"));
    assertTrue(s.contains("<y:NodeLabel fontSize=\"14\" textColor=\"#0000ff\">Ann</y:NodeLabel>"));
    assertTrue(s.contains(">Bob &lt;&amp;&gt;</y:NodeLabel>"));
    assertEquals(2, count(s, "<y:Geometry height=\"50\" width=\"100\""));
    assertEquals(2, count(s, "<y:Fill color=\"#ff0000\""));
    assertEquals(2, count(s, "<y:Shape type=\"ellipse\"/>"));
    String e = edge(s, knowsEdge, false);
    assertTrue(e.contains("<y:LineStyle color=\"#00ff00\" type=\"line\" width=\"3\"/>"));
    assertTrue(e.contains(">knows</y:EdgeLabel>"));

    fx.graph.export(fx.file("g.dot"), ExportType.Graphviz, m);
    s = read(fx.file("g.dot"));
    assertEquals(2, m.released);
    assertTrue(s.contains("label=\"People\";"));
    assertTrue(s.contains(" [label=\"Ann\", shape=ellipse, style=filled, fillcolor=\"#ff0000\", "
        + "fontcolor=\"#0000ff\", fontsize=14,"));
    assertTrue(edge(s, knowsEdge, true).contains("label=\"knows\", color=\"#00ff00\""));
  }

  @Test
  public void failuresReachTheCaller() {
    try {  // export declares no checked exception, so it throws an unchecked one
      fx.graph.export(fx.file("no/such/dir/g.dot"), ExportType.Graphviz, new DefaultExport());
      fail();
    } catch (RuntimeException e) {
      assertTrue(e.getMessage().contains("g.dot"));
    }
    Manager m = new Manager() {
      @Override public boolean getNode(long oid, NodeExport n) { throw new IllegalStateException("stop"); }
    };
    try {
      fx.graph.export(fx.file("g.dot"), ExportType.Graphviz, m);
      fail();
    } catch (IllegalStateException e) {
      assertEquals("stop", e.getMessage());
    }
    assertEquals(1, m.prepared);
    assertEquals(0, m.released);
  }

  @Test
  public void settingsKeepWhatTheyAreGivenUntilSetDefaults() {
    NodeExport fresh = new NodeExport(), n = new NodeExport();
    n.setColor(new Color(0x80123456, true));
    n.setLabelColor(Color.ORANGE);
    n.setLabel("x");
    n.setShape(NodeShape.Round);
    n.setWidth(7);
    n.setFit(!fresh.isFit());
    assertEquals(new Color(0x123456), n.getColor());
    assertEquals(Color.ORANGE, n.getLabelColor());
    assertEquals("x", n.getLabel());
    n.setDefaults();
    assertEquals(fresh.getColorRGB(), n.getColorRGB());
    assertEquals(fresh.getLabelColorRGB(), n.getLabelColorRGB());
    assertEquals("", n.getLabel());
    assertEquals(fresh.getShape(), n.getShape());
    assertEquals(fresh.getWidth(), n.getWidth());
    assertEquals(fresh.isFit(), n.isFit());

    EdgeExport freshEdge = new EdgeExport(), e = new EdgeExport();
    e.setColor(Color.MAGENTA);
    e.setLabelColor(new Color(1, 2, 3));
    e.setAsDirected(!freshEdge.asDirected());
    e.setFontSize(33);
    assertEquals(Color.MAGENTA, e.getColor());
    assertEquals(new Color(1, 2, 3), e.getLabelColor());
    e.setDefaults();
    assertEquals(freshEdge.getColorRGB(), e.getColorRGB());
    assertEquals(freshEdge.getLabelColorRGB(), e.getLabelColorRGB());
    assertEquals(freshEdge.asDirected(), e.asDirected());
    assertEquals(freshEdge.getFontSize(), e.getFontSize());

    GraphExport g = new GraphExport();
    g.setLabel("G");
    assertEquals("G", g.getLabel());
    g.setDefaults();
    assertEquals("", g.getLabel());
  }
}
