/*
 * Exports a small people/knows graph to CSV with NodeTypeExporter and EdgeTypeExporter and checks
 * the exact text. It then loads those files into a second database with the matching loaders, and
 * checks that nodes and edges come back the same. The schema helper builds the same schema in both
 * graphs and returns its ids in a fixed order. A second test checks the export listener's events
 * under a frequency setting.
 */
package com.synolio.dex.io;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import com.synolio.dex.gdb.AttributeKind;
import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.DataType;
import com.synolio.dex.gdb.Database;
import com.synolio.dex.gdb.Graph;
import com.synolio.dex.gdb.Int32List;
import com.synolio.dex.gdb.Session;
import com.synolio.dex.gdb.Value;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class ExporterTest {
  @Rule public GraphFixture fx = new GraphFixture();

  /** people(name, age, born) and knows(weight): the type ids, then the attribute ids. */
  static int[] schema(Graph g) {
    // Index order of the returned ids: 0 people, 1 knows, 2 name, 3 age, 4 born, 5 weight.
    int p = g.newNodeType("people"), k = g.newEdgeType("knows", true, false);
    return new int[] {p, k, g.newAttribute(p, "name", DataType.String, AttributeKind.Unique),
                      g.newAttribute(p, "age", DataType.Integer, AttributeKind.Basic),
                      g.newAttribute(p, "born", DataType.Timestamp, AttributeKind.Basic),
                      g.newAttribute(k, "weight", DataType.Double, AttributeKind.Basic)};
  }

  @Test
  public void exportersWriteWhatTheLoadersLoadBack() throws IOException {
    Graph g = fx.graph;
    int[] s = schema(g);
    long[] n = new long[3];
    String[] names = {"Ann", "Bob, Jr.", "Cid"};
    for (int i = 0; i < 3; i++) {
      n[i] = g.newNode(s[0]);
      g.setAttribute(n[i], s[2], new Value().setString(names[i]));
      // Only Ann and Bob get a birth time, 0 ms and 600 ms past the second; the export shows
      // ".600" for Bob and no fraction for Ann.
      if (i < 2) g.setAttribute(n[i], s[4], new Value().setTimestamp(2020, 1, 2, 3, 4, 5, i * 600));
    }
    g.setAttribute(n[0], s[3], new Value().setInteger(30));
    // Bob is the head and Ann the tail, with weight 1.5; the second edge has Ann as head and Cid
    // as tail, with no weight.
    g.setAttribute(g.newEdge(s[1], n[1], n[0]), s[5], new Value().setDouble(1.5));
    g.newEdge(s[1], n[0], n[2]);

    CSVWriter w = new CSVWriter();
    w.open(fx.file("n.csv"));
    NodeTypeExporter ne = new NodeTypeExporter(w, g, s[0], new AttributeList(new int[] {s[2], s[3], s[4]}));
    ne.setHeader(true);
    ne.run();
    w.close();
    // Null age and born values become empty fields, and "Bob, Jr." is quoted because of its comma.
    assertEquals("name,age,born\nAnn,30,2020-01-02 03:04:05\n\"Bob, Jr.\",,2020-01-02 03:04:05.600\nCid,,\n",
                 Rows.read(fx.file("n.csv")));
    w.open(fx.file("e.csv"));
    // The head's name goes to column 2, the tail's name to column 0, and weight fills column 1:
    // "Ann,1.5,Bob, Jr.".
    new EdgeTypeExporter(w, g, s[1], new AttributeList(new int[] {s[5]}), s[2], 2, s[2], 0).run();
    w.close();
    // The replace call adds quotes around the name that holds a comma.
    assertEquals("Ann,1.5,Bob, Jr.\nCid,,Ann\n".replace("Bob, Jr.", "\"Bob, Jr.\""), Rows.read(fx.file("e.csv")));

    Database db2 = fx.dex.create(fx.file("b.dex"), "b");
    Session s2 = db2.newSession();
    Graph g2 = s2.getGraph();
    try {
      // The second database gets its own type and attribute ids, so t is used for it and s for the
      // first.
      int[] t = schema(g2);
      CSVReader r = new CSVReader();
      // n.csv starts with a header, which is skipped; e.csv has none, so the start line is set
      // back to 0 before it is opened.
      r.setStartLine(1);
      r.open(fx.file("n.csv"));
      new NodeTypeLoader(r, g2, t[0], new AttributeList(new int[] {t[2], t[3], t[4]}),
                         new Int32List(new int[] {0, 1, 2})).run();
      r.close();
      r.setStartLine(0);
      r.open(fx.file("e.csv"));
      new EdgeTypeLoader(r, g2, t[1], new AttributeList(new int[] {t[5]}), new Int32List(new int[] {1}),
                         t[2], 2, t[2], 0).run();
      r.close();
      assertEquals(Rows.objects(g, s[0], s[2], s[3], s[4]), Rows.objects(g2, t[0], t[2], t[3], t[4]));
      assertEquals(Rows.edges(g, s[1], s[2], s[5]), Rows.edges(g2, t[1], t[2], t[5]));
      // Edges print as tail>head|weight, and the edge without weight shows #NULL#.
      assertEquals("Ann>Bob, Jr.|1.5;Cid>Ann|#NULL#", Rows.edges(g2, t[1], t[2], t[5]));
    } finally {
      g2.delete();
      s2.close();
      db2.close();
    }
  }

  @Test
  public void exporterListenerGetsEventsByFrequencyAndALastOne() throws IOException {
    Graph g = fx.graph;
    int[] s = schema(g);
    for (int i = 0; i < 5; i++) g.newNode(s[0]);
    final List<String> events = new ArrayList<>();
    CSVWriter w = new CSVWriter();
    w.open(fx.file("n.csv"));
    NodeTypeExporter e = new NodeTypeExporter(w, g, s[0], new AttributeList(new int[] {s[3]}));
    TypeExporterListener listener = new TypeExporterListener() {
      @Override
      public void notifyEvent(TypeExporterEvent ev) {
        events.add(ev.getTypeId() + ":" + ev.getCount() + "/" + ev.getTotal() + (ev.isLast() ? "!" : ""));
      }
    };
    e.register(listener);
    // With frequency 2 and five nodes there are events at 2 and 4, and a last one at 5 marked "!".
    e.setFrequency(2);
    e.run();
    w.close();
    // Keeps the listener reachable until the export is over.
    Reference.reachabilityFence(listener);
    int p = s[0];
    assertEquals("[" + p + ":2/5, " + p + ":4/5, " + p + ":5/5!]", events.toString());
  }
}
