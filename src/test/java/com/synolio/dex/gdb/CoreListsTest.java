/*
 * Checks that each typed list wrapper returns its elements in the order given, keeps duplicates,
 * and after clear reports a zero count and an empty iterator.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CoreListsTest {
  /**
   * Copies the elements in iteration order into an ArrayList, so a whole list can be checked with
   * one assertEquals.
   */
  static <T> List<T> all(Iterable<T> it) {
    List<T> out = new ArrayList<>();
    for (T x : it) out.add(x);
    return out;
  }

  @Test
  public void listsKeepAndIterateInOrder() {
    OIDList oids = new OIDList(new long[] {9, 3, 9});
    assertEquals(Arrays.asList(9L, 3L, 9L), all(oids));
    // A list built from a size alone starts filled with zeros, so setting index 1 to 5 yields [0,
    // 5].
    OIDList sized = new OIDList(2);
    sized.Set(1, 5);
    assertEquals(Arrays.asList(0L, 5L), all(sized));
    TypeList types = new TypeList(Arrays.asList(4, 2));
    types.add(7);
    assertEquals(Arrays.asList(4, 2, 7), all(types));
    assertEquals(3, types.count());
    AttributeList attrs = new AttributeList(new int[] {8, 1});
    assertEquals(Arrays.asList(8, 1), all(attrs));
    StringList strs = new StringList(new String[] {"b", "ä"});
    assertEquals(Arrays.asList("b", "ä"), all(strs));
    BooleanList bools = new BooleanList(new boolean[] {true, false});
    assertEquals(Arrays.asList(true, false), all(bools));
    Int32List ints = new Int32List(new int[] {-1, 6});
    assertEquals(Arrays.asList(-1, 6), all(ints));
    ints.clear();
    assertEquals(0, ints.count());
    assertFalse(ints.iterator().hasNext());
  }
}
