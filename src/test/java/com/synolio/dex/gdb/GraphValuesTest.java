/*
 * Stores one value of each non-Text data type on a node and reads it back in both read forms,
 * checking type and equality. It then checks which writes are refused and that setting null
 * removes a value from the node's attribute list. A second test writes a Text attribute in two
 * pieces through a TextStream and reads it back in small chunks. It also checks that a String
 * pattern can search that Text attribute.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;

public class GraphValuesTest {
  @Rule public GraphFixture fx = new GraphFixture();

  @Test
  public void everyDataType() {
    Graph g = fx.graph;
    int t = g.newNodeType("T");
    long o = g.newNode(t);
    Value[] values = {new Value().setBoolean(true), new Value().setInteger(-3),
        new Value().setLong(1L << 40), new Value().setDouble(2.5),
        new Value().setTimestamp(2020, 2, 29, 12, 30, 0, 0), new Value().setString("héllo"),
        new Value().setOID(o)};
    List<Integer> attrs = new ArrayList<>();
    for (Value v : values) {
      // Each attribute is named after its data type, so every pass through the loop gets a
      // distinct name.
      int a = g.newAttribute(t, "A" + v.getDataType(), v.getDataType(), AttributeKind.Basic);
      attrs.add(a);
      g.setAttribute(o, a, v);
      // The first read returns a new Value; the second fills a Value the caller supplies.
      assertTrue(v.equals(g.getAttribute(o, a)));
      Value back = new Value();
      g.getAttribute(o, a, back);
      assertEquals(v.getDataType(), back.getDataType());
      assertTrue(v.equals(back));
    }
    List<Integer> got = new ArrayList<>();
    for (Integer a : g.getAttributes(o)) got.add(a);
    // getAttributes lists the node's attributes in the order they were set.
    assertEquals(attrs, got);

    // Index 1 is the Integer attribute, made from values[1].
    int ai = attrs.get(1);
    // A Long value is refused by the Integer attribute, even though it is numeric.
    assertThrows(RuntimeException.class, () -> g.setAttribute(o, ai, new Value().setLong(4)));
    assertThrows(RuntimeException.class, () -> g.setAttribute(o, ai, new Value().setString("4")));
    assertThrows(RuntimeException.class, () -> g.setAttribute(999, ai, new Value().setInteger(4)));
    assertThrows(RuntimeException.class, () -> g.setAttribute(o, 999, new Value().setInteger(4)));
    int other = g.newNodeType("OTHER");
    long p = g.newNode(other);
    // ai belongs to type T, so it cannot be set on a node of OTHER.
    assertThrows(RuntimeException.class, () -> g.setAttribute(p, ai, new Value().setInteger(4)));
    g.setAttribute(o, ai, new Value().setNull());
    assertTrue(g.getAttribute(o, ai).isNull());
    // The null value is left out of the count, so 7 attributes become 6.
    assertEquals(values.length - 1, g.getAttributes(o).count());
  }

  @Test
  public void textInPieces() {
    Graph g = fx.graph;
    int t = g.newNodeType("T");
    int text = g.newAttribute(t, "BODY", DataType.Text, AttributeKind.Basic);
    long o = g.newNode(t);
    // A Text attribute that was never written reads as a null stream, and that stream is still
    // closed.
    TextStream in = g.getAttributeText(o, text);
    assertTrue(in.isNull());
    in.close();

    String body = "Text of many characters: ñ, \u4e2d, \ud83d\ude00 and more.";
    TextStream out = new TextStream(false);
    // The stream is attached to the attribute before anything is written, then filled in two
    // parts: the first 10 chars, then the remaining chars.length - 10.
    g.setAttributeText(o, text, out);
    char[] chars = body.toCharArray();
    out.write(chars, 10);
    out.write(java.util.Arrays.copyOfRange(chars, 10, chars.length), chars.length - 10);
    out.close();

    in = g.getAttributeText(o, text);
    assertFalse(in.isNull());
    StringBuilder sb = new StringBuilder();
    char[] buf = new char[7];
    int n;
    while ((n = in.read(buf, buf.length)) > 0) sb.append(buf, 0, n);
    in.close();
    assertEquals(body, sb.toString());
    // a Text attribute is searched with a String pattern
    assertEquals(1, g.select(text, Condition.LikeNoCase, new Value().setString("MANY")).count());
    int name = g.newAttribute(t, "NAME", DataType.String, AttributeKind.Basic);
    // getAttributeText is refused for a String attribute.
    assertThrows(RuntimeException.class, () -> g.getAttributeText(o, name));
  }
}
