/*
 * Checks the core database lifecycle: the bundled native libraries and constants, creating a
 * database and counting its sessions, and the exceptions for missing paths. Each test uses its own
 * Dex and a JUnit temporary folder instead of GraphFixture, closing sessions before their database
 * and the database before Dex.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreDatabaseTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void librariesLoadFromTheClassPath() {
    // The native libraries must be class path resources under linux64.nativelibs.
    assertNotNull(getClass().getResource("/linux64.nativelibs/libdex.so"));
    assertNotNull(getClass().getResource("/linux64.nativelibs/libdexjavawrap.so"));
    assertFalse(Dex.getVersion().isEmpty());
    // Object id 0 is reserved as the invalid id.
    assertEquals(0, Objects.InvalidOID);
  }

  @Test
  public void createGivesADatabaseWithSessions() throws Exception {
    String path = new File(tmp.getRoot(), "a.dex").getPath();
    Dex dex = new Dex(new DexConfig());
    Database db = dex.create(path, "first");
    assertEquals("first", db.getAlias());
    assertEquals(path, db.getPath());
    assertTrue(new File(path).exists());
    Session s1 = db.newSession();
    Session s2 = db.newSession();
    // A new Objects set counts 0 inside a begin and commit pair.
    s1.begin();
    assertEquals(0, s1.newObjects().count());
    s1.commit();
    DatabaseStatistics st = new DatabaseStatistics();
    db.getStatistics(st);
    // Both open sessions count, nothing is temporary, and creating the file has already written
    // something.
    assertEquals(2, st.getSessions());
    assertEquals(0, st.getTemp());
    assertTrue(st.getWrite() > 0);
    Graph g = s1.getGraph();
    s1.close();
    try {
      // The Graph object outlives its closed session, but any use of it throws.
      g.countNodes();  // its session is gone
      fail();
    } catch (RuntimeException e) {
    }
    db.getStatistics(st);
    // Closing s1 drops the count to 1.
    assertEquals(1, st.getSessions());
    s2.close();
    db.close();

    // Alias and path survive close and reopen.
    Database again = dex.open(path, true);
    assertEquals("first", again.getAlias());
    assertEquals(path, again.getPath());
    again.close();
    dex.close();
  }

  @Test
  public void missingFilesThrow() {
    Dex dex = new Dex(new DexConfig());
    try {
      // Opening a missing file and creating under a missing directory both throw
      // FileNotFoundException.
      dex.open(new File(tmp.getRoot(), "none.dex").getPath(), false);
      fail();
    } catch (FileNotFoundException e) {
    }
    try {
      dex.create(new File(tmp.getRoot(), "no/such/dir.dex").getPath(), "x");
      fail();
    } catch (FileNotFoundException e) {
    }
    dex.close();
  }
}
