/*
 * Loads nodes and edges from CSV files with NodeTypeLoader and EdgeTypeLoader. For nodes it checks
 * that one run, two phases and runNPhases(2) give the same result, with bad rows rejected. For
 * edges, ends are found by the Unique name, a row with an unknown end is logged, and turning the
 * log off keeps the log empty. The last test records listener events for one phase and for two
 * phases.
 */
package com.synolio.dex.io;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import com.synolio.dex.gdb.AttributeKind;
import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.DataType;
import com.synolio.dex.gdb.Graph;
import com.synolio.dex.gdb.Int32List;
import com.synolio.dex.gdb.Value;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class LoaderTest {
  @Rule public GraphFixture fx = new GraphFixture();

  /**
   * Each mode makes its own type, "T" + mode, so the Unique names from earlier loads do not clash;
   * the columns map bio to 8 and the others to 1..7, which leaves the id column 0 unused.
   */
  private String loadNodes(int mode) throws IOException {
    Graph g = fx.graph;
    int t = g.newNodeType("T" + mode);
    int[] a = {g.newAttribute(t, "bio", DataType.Text, AttributeKind.Basic),
               g.newAttribute(t, "name", DataType.String, AttributeKind.Unique),
               g.newAttribute(t, "age", DataType.Integer, AttributeKind.Basic),
               g.newAttribute(t, "big", DataType.Long, AttributeKind.Basic),
               g.newAttribute(t, "score", DataType.Double, AttributeKind.Basic),
               g.newAttribute(t, "vip", DataType.Boolean, AttributeKind.Basic),
               g.newAttribute(t, "born", DataType.Timestamp, AttributeKind.Basic),
               g.newAttribute(t, "ref", DataType.OID, AttributeKind.Basic)};
    CSVReader r = new CSVReader();
    r.setMultilines(0);
    r.setStartLine(1);
    r.open(fx.file("p.csv"));
    NodeTypeLoader l = new NodeTypeLoader(r, g, t, new AttributeList(a),
                                          new Int32List(new int[] {8, 1, 2, 3, 4, 5, 6, 7}));
    l.setTimestampFormat("dd/MM/yyyy HH:mm:ss.SSS");
    l.setLogOff();
    if (mode == 0) l.run();
    else if (mode == 1) l.runTwoPhases();
    else l.runNPhases(2);
    r.close();
    return Rows.objects(g, t, a);
  }

  @Test
  public void nodeLoaderLoadsEveryDataTypeInEachMode() throws IOException {
    // Cid's age "x" fails as an Integer, and the second Ann breaks the Unique name, so only Ann
    // and Bob are loaded.
    Rows.write(fx.file("p.csv"), "id,name,age,big,score,vip,born,ref,bio\n"
        + "1,Ann,30,5000000000,1.5,true,01/02/2020 10:30:15.250,7,\"long\ntext\"\n"
        + "2,Bob,,-7,2e3,FALSE,31/12/1999 23:59:00.000,,\n"
        + "3,Cid,x,1,1,true,01/01/2000 00:00:00.000,,\n"
        + "4,Ann,1,1,1,true,01/01/2000 00:00:00.000,,\n");
    // With dd/MM, "01/02/2020" is 1 February 2020, which is Rows.ms(2020, 2, 1, ...). Bob's empty
    // fields load as #NULL#, "2e3" as 2000.0 and "FALSE" as false.
    String expected = "long\ntext|Ann|30|5000000000|1.5|true|" + Rows.ms(2020, 2, 1, 10, 30, 15, 250)
        + "|7;#NULL#|Bob|#NULL#|-7|2000.0|false|" + Rows.ms(1999, 12, 31, 23, 59, 0, 0) + "|#NULL#";
    assertEquals(expected, loadNodes(0));
    assertEquals(expected, loadNodes(1));
    assertEquals(expected, loadNodes(2));
  }

  private int people, name, knows, weight;

  private void people() throws IOException {
    Graph g = fx.graph;
    people = g.newNodeType("people");
    name = g.newAttribute(people, "name", DataType.String, AttributeKind.Unique);
    for (String n : new String[] {"Ann", "Bob", "Cid"})
      g.setAttribute(g.newNode(people), name, new Value().setString(n));
    knows = g.newEdgeType("knows", true, false);
    weight = g.newAttribute(knows, "weight", DataType.Integer, AttributeKind.Basic);
    // Bob,Zed names a head that no node has, so that row cannot make an edge.
    Rows.write(fx.file("e.csv"), "tail,head,weight\nAnn,Bob,1\nBob,Zed,2\nCid,Ann,3\n");
  }

  /**
   * Each call reopens the file through r, so every loader starts again after the header; weight
   * comes from column 2, the head by name from column 1 and the tail by name from column 0.
   */
  private EdgeTypeLoader edgeLoader(CSVReader r) throws IOException {
    r.setStartLine(1);
    r.open(fx.file("e.csv"));
    return new EdgeTypeLoader(r, fx.graph, knows, new AttributeList(new int[] {weight}),
                              new Int32List(new int[] {2}), name, 1, name, 0);
  }

  @Test
  public void edgeLoaderFindsEndsAndReportsRowsWithout() throws IOException {
    people();
    CSVReader r = new CSVReader();
    edgeLoader(r).run();
    assertEquals("Ann>Bob|1;Cid>Ann|3", Rows.edges(fx.graph, knows, name, weight));

    EdgeTypeLoader l = edgeLoader(r);
    l.setLogError(fx.file("log.txt"));
    l.runTwoPhases();
    String log = Rows.read(fx.file("log.txt"));
    // Only the Zed row fails, as row 2 when the header counts as row 0, so the log has a single
    // line.
    assertTrue(log, log.startsWith("row 2: ") && log.contains("Zed") && log.split("\n").length == 1);

    l = edgeLoader(r);
    l.setLogError(fx.file("log2.txt"));
    // setLogOff after setLogError leaves log2.txt empty.
    l.setLogOff();
    l.run();
    assertEquals("", Rows.read(fx.file("log2.txt")));
    // Three loads of two good rows each give 6 edges.
    assertEquals(6, fx.graph.countEdges());
    try {
      // A log file in a directory that does not exist is refused with an IOException.
      l.setLogError(fx.file("no/such/dir/log.txt"));
      fail();
    } catch (IOException e) {
    }
  }

  @Test
  public void loaderListenerGetsEventsByFrequencyAndALastOne() throws IOException {
    people();
    Rows.write(fx.file("e.csv"), "t,h,w\nAnn,Bob,1\nBob,Cid,2\nCid,Ann,3\nAnn,Cid,4\nBob,Ann,5\n");
    final List<String> events = new ArrayList<>();
    TypeLoaderListener listener = new TypeLoaderListener() {
      @Override
      public void notifyEvent(TypeLoaderEvent e) {
        assertEquals(knows, e.getTypeId());
        events.add(e.getPhase() + "/" + e.getTotalPhases() + ":" + e.getPartition() + "/"
                   + e.getTotalPartitions() + ":" + e.getCount() + (e.isLast() ? "!" : ""));
      }
    };
    CSVReader r = new CSVReader();
    EdgeTypeLoader l = edgeLoader(r);
    l.register(listener);
    l.setFrequency(2);
    l.run();
    // A single phase and partition with frequency 2 reports at 2 and 4, then a last event at 5.
    assertEquals("[1/1:1/1:2, 1/1:1/1:4, 1/1:1/1:5!]", events.toString());
    events.clear();
    l = edgeLoader(r);
    l.register(listener);
    l.setFrequency(2);
    l.runNPhases(2);
    // Phase 1 reports at 2 and 4 with no last event. Phase 2 runs in two partitions, and the count
    // goes on from 2 in the first to 4 and 5 in the second, where only the final event is marked
    // last.
    assertEquals("[1/2:1/1:2, 1/2:1/1:4, 2/2:1/2:2, 2/2:2/2:4, 2/2:2/2:5!]", events.toString());
  }
}
