/*
 * Uses Java subclasses of RowReader and RowWriter in place of the CSV classes. ListReader serves
 * rows from an array and reports the index of the last row it read; ListWriter collects each row
 * joined with "|". The first test loads nodes through the reader, checks the error log, and
 * exports them through the writer. The second test checks that an IOException thrown inside either
 * override reaches the caller of run.
 */
package com.synolio.dex.io;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import com.synolio.dex.gdb.AttributeList;
import com.synolio.dex.gdb.Graph;
import com.synolio.dex.gdb.Int32List;
import com.synolio.dex.gdb.StringList;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/** Java subclasses of RowReader and RowWriter serving a loader and an exporter. */
public class DirectorTest {
  @Rule public GraphFixture fx = new GraphFixture();

  static class ListReader extends RowReader {
    final String[][] rows;
    int next;
    /**
     * The loader's reading position in the array, and the index of the next row read returns.
     */
    ListReader(String[][] rows) {
      this.rows = rows;
    }
    @Override
    public boolean read(StringList row) throws IOException {
      if (next == rows.length) return false;
      // A null entry stands for a broken row and ends the load with an IOException that names its
      // index.
      if (rows[next] == null) throw new IOException("broken at " + next);
      for (String s : rows[next++]) row.add(s);
      return true;
    }
    @Override
    public int getRow() {
      // getRow is the index of the row read last, and -1 before any read.
      return next - 1;
    }
  }

  static class ListWriter extends RowWriter {
    final List<String> rows = new ArrayList<>();
    @Override
    public void write(StringList row) throws IOException {
      // An empty row is refused, so an export with no attributes fails on its first row.
      if (row.count() == 0) throw new IOException("no values");
      rows.add(String.join("|", row));
    }
  }

  @Test
  public void javaReaderFeedsALoaderAndJavaWriterTakesAnExport() throws IOException {
    Graph g = fx.graph;
    int[] s = ExporterTest.schema(g);
    // "x" is not an Integer, so Bob's row is logged as row 1 and no node is made for it; the empty
    // age of Cid loads as null.
    ListReader r = new ListReader(new String[][] {{"Ann", "3"}, {"Bob", "x"}, {"Cid", ""}});
    NodeTypeLoader l = new NodeTypeLoader(r, g, s[0], new AttributeList(new int[] {s[2], s[3]}),
                                          new Int32List(new int[] {0, 1}));
    l.setLogError(fx.file("log.txt"));
    l.runTwoPhases();
    assertTrue(Rows.read(fx.file("log.txt")).startsWith("row 1: "));

    ListWriter w = new ListWriter();
    NodeTypeExporter e = new NodeTypeExporter(w, g, s[0], new AttributeList(new int[] {s[2], s[3]}));
    // The header writes the attribute names first, and Cid's null age becomes an empty field.
    e.setHeader(true);
    e.run();
    assertEquals("[name|age, Ann|3, Cid|]", w.rows.toString());
    // Keeps r reachable up to here, after the loader has finished calling its overrides.
    Reference.reachabilityFence(r);
  }

  @Test
  public void ioExceptionOfAnOverrideReachesTheCallerOfRun() throws IOException {
    Graph g = fx.graph;
    int[] s = ExporterTest.schema(g);
    // The first row loads, and the null second row makes read throw "broken at 1".
    ListReader r = new ListReader(new String[][] {{"Ann"}, null});
    NodeTypeLoader l = new NodeTypeLoader(r, g, s[0], new AttributeList(new int[] {s[2]}),
                                          new Int32List(new int[] {0}));
    try {
      l.run();
      fail();
    } catch (IOException ex) {
      assertEquals("broken at 1", ex.getMessage());
    }
    ListWriter w = new ListWriter();
    // With no attributes each exported row is empty, which ListWriter refuses.
    NodeTypeExporter e = new NodeTypeExporter(w, g, s[0], new AttributeList());
    try {
      e.run();
      fail();
    } catch (IOException ex) {
      assertEquals("no values", ex.getMessage());
    }
    Reference.reachabilityFence(r);
    Reference.reachabilityFence(w);
  }
}
