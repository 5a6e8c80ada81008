/*
 * Checks Value, a holder for one datum of any DataType. Setters return a Value so calls can be
 * chained, and each setter switches the reported type. A getter for a type other than the one held
 * throws. Ordering puts null first, then sorts by type, then by value.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Test;

public class CoreValueTest {
  @Test
  public void holdsEveryDataType() {
    Value v = new Value();
    assertTrue(v.isNull());
    assertEquals("#NULL#", v.toString());
    assertEquals(true, v.setBoolean(true).getBoolean());
    assertEquals(DataType.Boolean, v.getDataType());
    assertEquals("true", v.toString());
    assertEquals(-5, v.setInteger(-5).getInteger());
    assertEquals("-5", v.toString());
    assertEquals(1L << 40, v.setLong(1L << 40).getLong());
    assertEquals(DataType.Long, v.getDataType());
    assertEquals(2.5, v.setDouble(2.5).getDouble(), 0);
    assertEquals("2.5", v.toString());
    assertEquals("héllo", v.setString("héllo").getString());
    // hashCode follows the held value: a string hashes like the String itself, and a timestamp
    // like the Long of its milliseconds.
    assertEquals("héllo".hashCode(), v.hashCode());
    assertEquals(77L, v.setOID(77).getOID());
    assertEquals(DataType.OID, v.getDataType());
    assertEquals(1234L, v.setTimestamp(1234L).getTimestamp());
    assertEquals(new Date(1234L).toString(), v.toString());
    assertEquals(Long.valueOf(1234L).hashCode(), v.hashCode());
    // The seven-field form is read as UTC with a 1-based month, so 2001-02-03 04:05:06.007 is
    // 981173106007 ms. The UTC Calendar built from that number therefore gives an equal Value.
    v.setTimestamp(2001, 2, 3, 4, 5, 6, 7);
    assertEquals(981173106007L, v.getTimestamp());
    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    cal.setTimeInMillis(981173106007L);
    assertEquals(v, new Value().setTimestamp(cal));
    assertEquals(cal.getTimeInMillis(), v.getTimestampAsCalendar().getTimeInMillis());
    Value copy = new Value(v);
    assertTrue(copy.equals(v));
    assertEquals(v.getTimestamp(), new Value().set(v).getTimestamp());
    assertTrue(v.setNull().isNull());
  }

  @Test
  public void wrongTypesAndLongStringsThrow() {
    Value v = new Value().setInteger(3);
    // Each getter for a type other than Integer must throw with a message, and so must getInteger
    // on a null Value.
    for (Runnable r : new Runnable[] {v::getLong, v::getString, v::getBoolean, v::getDouble,
        v::getTimestamp, v::getOID, () -> new Value().getInteger()}) {
      try {
        r.run();
        fail();
      } catch (RuntimeException e) {
        assertNotNull(e.getMessage());
      }
    }
    StringBuilder sb = new StringBuilder();
    // The limit is inclusive: exactly MaxLengthString characters are kept whole, and one more
    // throws.
    for (int i = 0; i < Value.MaxLengthString; i++) sb.append('é');
    assertEquals(Value.MaxLengthString, v.setString(sb.toString()).getString().length());
    try {
      v.setString(sb.append('x').toString());
      fail();
    } catch (RuntimeException e) {
    }
  }

  @Test
  public void comparesByTypeThenValueNullFirst() {
    Value n = new Value(), i1 = new Value().setInteger(1), i2 = new Value().setInteger(2);
    Value l = new Value().setLong(0), s1 = new Value().setString("a"), s2 = new Value().setString("b");
    assertTrue(n.compareTo(i1) < 0 && i1.compareTo(n) > 0);
    assertEquals(0, n.compareTo(new Value()));
    assertTrue(i1.compareTo(i2) < 0 && i2.compareTo(i1) > 0);
    // Type is compared before value, so Integer 2 sorts before Long 0.
    assertTrue(i2.compareTo(l) < 0);
    assertTrue(s1.compareTo(s2) < 0);
    assertEquals(0, s1.compareTo(new Value().setString("a")));
    // equals also requires the same type, so Integer 1 differs from Long 1.
    assertFalse(i1.equals(new Value().setLong(1)));
    assertTrue(i1.equals((Object) new Value().setInteger(1)));
    assertEquals(new Value().setInteger(1).hashCode(), i1.hashCode());
  }
}
