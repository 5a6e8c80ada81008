/*
 * Before each test a fresh database is created in a temporary folder and a session is opened on
 * it. After the test they are closed in reverse order: session, database, engine. The tests build
 * Objects sets through that session and check set algebra, ordered iteration and the behaviour of
 * the java.util.Set view.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.NoSuchElementException;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreObjectsTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  Dex dex;
  Database db;
  Session s;

  @Before
  public void open() throws Exception {
    dex = new Dex(new DexConfig());
    db = dex.create(new File(tmp.getRoot(), "o.dex").getPath(), "o");
    s = db.newSession();
  }

  @After
  public void close() {
    s.close();
    db.close();
    dex.close();
  }

  /**
   * Builds a session-owned set from the given OIDs, in any order.
   */
  Objects of(long... oids) {
    Objects o = s.newObjects();
    for (long x : oids) o.add(x);
    return o;
  }

  @Test
  public void setOperations() {
    Objects a = of(5, 1, 3);
    assertFalse(a.add(3));
    assertTrue(a.exists(5));
    // With {1, 3, 5} any() returns 1, the smallest member.
    assertEquals(1, a.any());
    assertTrue(a.remove(5));
    assertFalse(a.remove(5));
    // These operations change a in place and return its new size: {1, 3} union {7, 9} gives 4,
    // intersection with {1, 9, 11} leaves {1, 9}, and removing {9} leaves {1}.
    assertEquals(4, a.union(of(7, 9)));
    assertEquals(2, a.intersection(of(1, 9, 11)));
    assertEquals(1, a.difference(of(9)));
    assertTrue(a.equals(of(1)));
    assertTrue(of(1, 2, 3).contains(of(1, 3)));
    assertFalse(of(1, 3).contains(of(1, 2)));
    assertTrue(Objects.combineUnion(of(1), of(2)).equals(of(1, 2)));
    assertTrue(Objects.combineIntersection(of(1, 2), of(2, 3)).equals(of(2)));
    assertTrue(Objects.combineDifference(of(1, 2), of(2, 3)).equals(of(1)));
    Objects c = of(1, 2, 3).copy();
    assertEquals(3, c.count());
    // copy(other) replaces the contents with those of other and returns the new count.
    assertEquals(2, c.copy(of(4, 5)));
    assertTrue(c.equals(of(4, 5)));
    c.clear();
    try {
      c.any();
      fail();
    } catch (NoSuchElementException e) {
    }
    Objects all = of(1, 2, 3, 4, 5, 6);
    // sample(exclude, n) draws n members outside exclude. Asking for 10 when only 4 remain after
    // excluding {1, 2} returns those 4.
    Objects smp = all.sample(of(1, 2), 3);
    assertEquals(3, smp.count());
    assertTrue(all.contains(smp) && !smp.exists(1) && !smp.exists(2));
    assertEquals(4, all.sample(of(1, 2), 10).count());
  }

  @Test
  public void iteratorsAndSetView() {
    Objects a = of(30, 10, 20, 40);
    // Iteration is ascending by OID whatever the insertion order. iteratorFromIndex(2) skips two
    // positions, and iteratorFromElement(20) starts at 20 itself.
    assertEquals(Arrays.asList(10L, 20L, 30L, 40L), list(a.iterator()));
    assertEquals(Arrays.asList(30L, 40L), list(a.iteratorFromIndex(2)));
    assertEquals(Arrays.asList(20L, 30L, 40L), list(a.iteratorFromElement(20)));
    java.util.Set<Long> set = a;
    assertTrue(set.containsAll(Arrays.asList(10L, 40L)));
    assertFalse(set.containsAll(of(10, 50)));
    // Returns true because 50 is new, even though 10 is already present. The following call adds
    // nothing and returns false.
    assertTrue(set.addAll(Arrays.asList(50L, 10L)));
    assertFalse(set.addAll(of(50)));
    assertTrue(set.removeAll(new HashSet<>(Arrays.asList(50L))));
    assertTrue(set.retainAll(of(10, 20, 30)));
    assertFalse(set.retainAll(Arrays.asList(10L, 20L, 30L)));
    assertArrayEquals(new Long[] {10L, 20L, 30L}, set.toArray());
    // A five-slot array gets the three elements and a null right after the last one.
    Long[] big = set.toArray(new Long[5]);
    assertEquals(Long.valueOf(30), big[2]);
    assertNull(big[3]);
    assertTrue(set.contains(20L));
    assertTrue(set.removeAll(of(20)));
    assertEquals(2, set.size());
    assertTrue(set.removeAll(set) && set.isEmpty());
    assertEquals(0, set.toArray().length);
    // Equal contents give equal hashCodes, so two sets with the same OIDs collapse into one
    // HashSet entry.
    assertEquals(of(1, 2).hashCode(), of(2, 1).hashCode());
    assertEquals(1, new HashSet<>(Arrays.asList(of(1, 2), of(2, 1))).size());
  }

  static java.util.List<Long> list(ObjectsIterator it) {
    java.util.List<Long> out = new java.util.ArrayList<>();
    while (it.hasNext()) out.add(it.next());
    it.close();
    return out;
  }
}
