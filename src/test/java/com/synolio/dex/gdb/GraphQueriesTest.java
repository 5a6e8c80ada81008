/*
 * Checks lookups and filtered selections on a CITY node type that has an Indexed NAME and a Basic
 * POP. Before each test, fill creates five nodes, and the last of them is left without values. The
 * ids helper drains an Objects result into a sorted set and closes it. Each comparison is made
 * against of(...), which maps node indices to OIDs, so the order of the results does not matter.
 * The tests cover each Condition, the distinct values and interval counts, and the attribute
 * statistics.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class GraphQueriesTest {
  @Rule public GraphFixture fx = new GraphFixture();
  Graph g;
  int city, name, pop;
  /**
   * OIDs of the five cities in creation order; the indices are the ones of(...) takes.
   */
  long[] o = new long[5];

  // NAME: Paris, paris, Oslo, Lyon, null; POP: 10, 20, 20, 40, null
  @Before
  public void fill() {
    g = fx.graph;
    city = g.newNodeType("CITY");
    name = g.newAttribute(city, "NAME", DataType.String, AttributeKind.Indexed);
    pop = g.newAttribute(city, "POP", DataType.Integer, AttributeKind.Basic);
    String[] names = {"Paris", "paris", "Oslo", "Lyon"};
    int[] pops = {10, 20, 20, 40};
    for (int i = 0; i < 5; i++) {
      o[i] = g.newNode(city);
      // o[4] is created before the break, so it exists but has neither a NAME nor a POP.
      if (i == 4) break;
      g.setAttribute(o[i], name, new Value().setString(names[i]));
      g.setAttribute(o[i], pop, new Value().setInteger(pops[i]));
    }
  }

  /**
   * The objs argument is closed here, so callers pass in a fresh result and must not use it
   * afterwards.
   */
  Set<Long> ids(Objects objs) {
    Set<Long> r = new TreeSet<>();
    for (Long x : objs) r.add(x);
    objs.close();
    return r;
  }

  Set<Long> of(int... i) {
    Set<Long> r = new TreeSet<>();
    for (int k : i) r.add(o[k]);
    return r;
  }

  Set<Long> sel(int attr, Condition c, Value v) {
    return ids(g.select(attr, c, v));
  }

  static Value s(String x) { return new Value().setString(x); }
  static Value i(int x) { return new Value().setInteger(x); }

  @Test
  public void findAndSelect() {
    assertEquals(o[2], g.findObject(name, s("Oslo")));
    assertEquals(Objects.InvalidOID, g.findObject(name, s("Rome")));
    // Selecting by type returns all five nodes, including o[4], which has no values.
    assertEquals(of(0, 1, 2, 3, 4), ids(g.select(city)));
    assertEquals(of(1, 2), sel(pop, Condition.Equal, i(20)));
    // NotEqual 20 gives 0 and 3 but not 4: the null POP of o[4] matches no comparison.
    assertEquals(of(0, 3), sel(pop, Condition.NotEqual, i(20)));
    assertEquals(of(3), sel(pop, Condition.GreaterThan, i(20)));
    assertEquals(of(1, 2, 3), sel(pop, Condition.GreaterEqual, i(20)));
    assertEquals(of(0), sel(pop, Condition.LessThan, i(20)));
    assertEquals(of(0, 1, 2), sel(pop, Condition.LessEqual, i(20)));
    // Between includes both bounds: 20..40 matches 20, 20 and 40.
    assertEquals(of(1, 2, 3), ids(g.select(pop, Condition.Between, i(20), i(40))));
    // Like matches a substring and is case-sensitive: "Par" finds only Paris and "pa" only paris.
    assertEquals(of(0), sel(name, Condition.Like, s("Par")));
    assertEquals(of(1), sel(name, Condition.Like, s("pa")));
    assertEquals(of(0, 1), sel(name, Condition.LikeNoCase, s("PAR")));
    // This anchored pattern needs exactly four letters, so Oslo and Lyon match but the five-letter
    // Paris does not; the unanchored "ri" below matches both spellings of Paris.
    assertEquals(of(2, 3), sel(name, Condition.RegExp, s("^[A-Z][a-z]{3}$")));
    assertEquals(of(0, 1), sel(name, Condition.RegExp, s("ri")));
    // A String value against the Integer POP, a Like on an Integer, and an invalid pattern are
    // each refused.
    assertThrows(RuntimeException.class, () -> g.select(pop, Condition.Equal, s("20")));
    assertThrows(RuntimeException.class, () -> g.select(pop, Condition.Like, i(2)));
    assertThrows(RuntimeException.class, () -> g.select(name, Condition.RegExp, s("(")));
    assertThrows(RuntimeException.class, () -> g.findObject(name, i(1)));
    assertThrows(RuntimeException.class, () -> g.select(77));
  }

  @Test
  public void valuesAndCounts() {
    List<Integer> asc = new ArrayList<>(), desc = new ArrayList<>();
    Values vs = g.getValues(pop);
    // getValues holds the distinct non-null values: 10, 20 and 40, with the repeated 20 counted
    // once.
    assertEquals(3, vs.count());
    for (Value v : vs) asc.add(v.getInteger());
    ValuesIterator it = vs.iterator(Order.Descendent);
    while (it.hasNext()) desc.add(it.next().getInteger());
    assertEquals(List.of(10, 20, 40), asc);
    assertEquals(List.of(40, 20, 10), desc);

    // Interval counts count objects, not distinct values: [10,20] holds 10, 20 and 20, which makes
    // 3; (10,40] holds 20, 20 and 40, which also makes 3; [10,20) holds only 10; and (10,20) is
    // empty.
    assertEquals(3, g.getAttributeIntervalCount(pop, i(10), true, i(20), true));
    assertEquals(3, g.getAttributeIntervalCount(pop, i(10), false, i(40), true));
    assertEquals(1, g.getAttributeIntervalCount(pop, i(10), true, i(20), false));
    assertEquals(0, g.getAttributeIntervalCount(pop, i(10), false, i(20), false));
  }

  @Test
  public void statistics() {
    AttributeStatistics st = g.getAttributeStatistics(pop, false);
    // The total counts all five objects, the one null among them.
    assertEquals(5, st.getTotal());
    assertEquals(1, st.getNull());
    assertEquals(3, st.getDistinct());
    assertEquals(10, st.getMin().getInteger());
    assertEquals(40, st.getMax().getInteger());
    assertEquals(20, st.getMode().getInteger());
    assertEquals(2, st.getModeCount());
    // The mean is (10+20+20+40)/4 = 22.5, and the variance is (156.25+6.25+6.25+306.25)/4 =
    // 118.75, taken over the four non-null values.
    assertEquals(22.5, st.getMean(), 1e-9);
    assertEquals(118.75, st.getVariance(), 1e-9);
    assertEquals(20, st.getMedian(), 1e-9);
    st = g.getAttributeStatistics(name, true);
    // Paris and paris count as two distinct values, and Lyon sorts lowest while the lowercase
    // paris sorts highest.
    assertEquals(4, st.getDistinct());
    assertEquals("Lyon", st.getMin().getString());
    assertEquals("paris", st.getMax().getString());
    assertEquals(4, st.GetMinLengthString());
    assertEquals(5, st.GetMaxLengthString());
    // The NAME lengths 5, 5, 4 and 4 give a minimum of 4, a maximum of 5 and an average of 4.5.
    assertEquals(4.5, st.GetAvgLengthString(), 1e-9);
  }
}
