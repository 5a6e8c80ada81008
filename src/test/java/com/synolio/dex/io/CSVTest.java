/*
 * Checks CSVReader and CSVWriter against temporary files. The reader cases cover quoted
 * separators, doubled quotes, quoted line breaks, start and count limits with reset, custom
 * separators and quotes, and a Latin-1 locale. It must refuse a quoted value longer than its
 * multiline limit and a missing file. The writer cases cover automatic and forced quoting, with
 * what the reader reads back.
 */
package com.synolio.dex.io;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import com.synolio.dex.gdb.BooleanList;
import com.synolio.dex.gdb.StringList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;

public class CSVTest {
  @Rule public GraphFixture fx = new GraphFixture();

  @Test
  public void readerReadsQuotedValuesLinesAndLocales() throws IOException {
    String f = fx.file("a.csv");
    // The quoted value with a CRLF is read back with a lone \n, and the trailing "3," gives an
    // empty last field.
    Rows.write(f, "h1,h2\n\"x, y\",\"say \"\"hi\"\"\"\n\"two\r\nlines\",z\n1,2\n3,\n");
    CSVReader r = new CSVReader();
    r.setMultilines(0);
    r.open(f);
    assertEquals("h1|h2;x, y|say \"hi\";two\nlines|z;1|2;3|", Rows.rows(r));
    r.setStartLine(1);
    r.setNumLines(2);
    assertTrue(r.reset());
    assertEquals("x, y|say \"hi\";two\nlines|z", Rows.rows(r));
    assertEquals(2, r.getRow());
    r.close();

    // Quotes are doubled to escape them, here as '' inside a '-quoted value, and the limit of 3
    // admits the three-line value.
    Rows.write(f, "'a;''b''';c\n'1\n2\n3';x\n");
    r = new CSVReader();
    r.setSeparator(";");
    r.setQuotes("'");
    r.setMultilines(3);
    r.open(f);
    assertEquals("a;'b'|c;1\n2\n3|x", Rows.rows(r));
    r.close();

    Rows.write(f, "caf\u00e9,\u00fc\n", StandardCharsets.ISO_8859_1);
    r = new CSVReader();
    // The file is written as ISO-8859-1, and this locale makes the reader decode é and ü
    // correctly.
    r.setLocale("es_ES.ISO88591");
    r.open(f);
    assertEquals("caf\u00e9|\u00fc", Rows.rows(r));
    r.close();
  }

  @Test
  public void readerRefusesLongQuotedValuesAndMissingFiles() throws IOException {
    String f = fx.file("a.csv");
    Rows.write(f, "a,\"1\n2\n3\"\n");
    CSVReader r = new CSVReader();
    // The quoted value spans three lines, one more than allowed, so the read fails with a message
    // that names row 0.
    r.setMultilines(2);
    r.open(f);
    try {
      r.read(new StringList());
      fail();
    } catch (IOException e) {
      assertTrue(e.getMessage().contains("row 0"));
    }
    r.setSingleLine();
    r.reset();
    try {
      r.read(new StringList());
      fail();
    } catch (IOException e) {
    }
    r.close();
    try {
      // After close the reader can be reopened, and a missing file gives FileNotFoundException.
      r.open(fx.file("missing.csv"));
      fail();
    } catch (FileNotFoundException e) {
    }
  }

  @Test
  public void writerQuotesWhatTheReaderReadsBack() throws IOException {
    String f = fx.file("w.csv");
    CSVWriter w = new CSVWriter();
    w.setAutoQuotes(true);
    // Column 1 is forced into quotes even for plain "c" and "q". "a,b", the embedded quotes and
    // the line break are quoted automatically. Column 3, beyond the two-entry list, is not forced.
    w.setForcedQuotes(new BooleanList(new boolean[] {false, true}));
    w.open(f);
    w.write(new StringList(new String[] {"a,b", "c", "say \"x\"", "two\nlines"}));
    w.write(new StringList(new String[] {"p", "q", "r"}));
    w.close();
    assertEquals("\"a,b\",\"c\",\"say \"\"x\"\"\",\"two\nlines\"\np,\"q\",r\n", Rows.read(f));
    CSVReader r = new CSVReader();
    r.setMultilines(0);
    r.open(f);
    assertEquals("a,b|c|say \"x\"|two\nlines;p|q|r", Rows.rows(r));
    r.close();

    w = new CSVWriter();
    w.setSeparator(";");
    w.open(f);
    // With ";" as separator, "a,b" needs no quotes but "c;d" does; this new writer quotes it
    // without setAutoQuotes having been called.
    w.write(new StringList(new String[] {"a,b", "c;d"}));
    // With auto quotes off, "e;f" is written as is, so reading it back would give three fields.
    w.setAutoQuotes(false);
    w.write(new StringList(new String[] {"e;f", "g"}));
    w.close();
    assertEquals("a,b;\"c;d\"\ne;f;g\n", Rows.read(f));
  }
}
