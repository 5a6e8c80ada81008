/*
 * Turns files and graph contents into short strings so io tests can check a whole result with one
 * assertEquals: values are joined by | and rows or objects by ;. Text attributes are read through
 * a stream, null text prints as #NULL#, and timestamps print as their number so they can be
 * compared with ms().
 */
package com.synolio.dex.io;

import com.synolio.dex.gdb.DataType;
import com.synolio.dex.gdb.EdgeData;
import com.synolio.dex.gdb.Graph;
import com.synolio.dex.gdb.StringList;
import com.synolio.dex.gdb.TextStream;
import com.synolio.dex.gdb.Value;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Helpers of the io tests: files, rows as text, objects as text. */
class Rows {
  static void write(String file, String text, Charset cs) throws IOException {
    Files.write(Paths.get(file), text.getBytes(cs));
  }

  static void write(String file, String text) throws IOException {
    write(file, text, StandardCharsets.UTF_8);
  }

  static String read(String file) throws IOException {
    return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
  }

  /** The rows left in a reader: values joined by |, rows by ;. */
  static String rows(RowReader r) throws IOException {
    StringBuilder sb = new StringBuilder();
    StringList row = new StringList();
    // read fills row and returns false when no rows are left; the ; goes only between rows, so an
    // empty reader gives "".
    while (r.read(row)) {
      if (sb.length() > 0) sb.append(';');
      sb.append(String.join("|", row));
    }
    return sb.toString();
  }

  /** The values of the attributes of every object of a type, as rows(). */
  static String objects(Graph g, int type, int... attrs) {
    StringBuilder sb = new StringBuilder();
    for (long oid : g.select(type)) {
      if (sb.length() > 0) sb.append(';');
      for (int i = 0; i < attrs.length; i++) {
        if (i > 0) sb.append('|');
        sb.append(value(g, oid, attrs[i]));
      }
    }
    return sb.toString();
  }

  static String value(Graph g, long oid, int attr) {
    // Text attributes are streamed in 64-char chunks until read returns 0 or less, then the stream
    // is closed.
    if (g.getAttribute(attr).getDataType() == DataType.Text) {
      TextStream ts = g.getAttributeText(oid, attr);
      if (ts.isNull()) return "#NULL#";
      StringBuilder sb = new StringBuilder();
      char[] buf = new char[64];
      for (int n; (n = ts.read(buf, buf.length)) > 0;) sb.append(buf, 0, n);
      ts.close();
      return sb.toString();
    }
    Value v = g.getAttribute(oid, attr);
    // A non-null timestamp prints as its long value rather than through toString; a null value of
    // any other type uses toString.
    return !v.isNull() && v.getDataType() == DataType.Timestamp ? "" + v.getTimestamp() : v.toString();
  }

  /** Every edge of a type as tail>head (by the nodes' name attribute) and its attributes. */
  static String edges(Graph g, int type, int name, int... attrs) {
    StringBuilder sb = new StringBuilder();
    for (long e : g.select(type)) {
      EdgeData d = g.getEdgeData(e);
      if (sb.length() > 0) sb.append(';');
      // Each edge is named by its end nodes, e.g. Ann>Bo, followed by |value for each attribute
      // asked for.
      sb.append(value(g, d.getTail(), name)).append('>').append(value(g, d.getHead(), name));
      for (int a : attrs) sb.append('|').append(value(g, e, a));
    }
    return sb.toString();
  }

  static long ms(int y, int mo, int d, int h, int mi, int s, int ms) {
    // The expected timestamp is built through Value.setTimestamp, so it matches what the graph
    // returns for the same fields.
    return new Value().setTimestamp(y, mo, d, h, mi, s, ms).getTimestamp();
  }
}
