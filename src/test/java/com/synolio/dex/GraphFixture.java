package com.synolio.dex;

import com.synolio.dex.gdb.Database;
import com.synolio.dex.gdb.Dex;
import com.synolio.dex.gdb.DexConfig;
import com.synolio.dex.gdb.Graph;
import com.synolio.dex.gdb.Session;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.rules.ExternalResource;

/**
 * Test rule: a new database in a temporary folder, with one open session and its graph, all
 * closed after the test.
 */
public class GraphFixture extends ExternalResource {
  /**
   * Public so tests reach the database objects directly.
   */
  public File dir;
  public Dex dex;
  public Database db;
  public Session session;
  public Graph graph;

  @Override
  protected void before() throws IOException {
    // Each object is built from the one before, so the order cannot change.
    dir = Files.createTempDirectory("dextest").toFile();
    dex = new Dex(new DexConfig());
    db = dex.create(file("test.dex"), "test");
    session = db.newSession();
    graph = session.getGraph();
  }

  /** The path of a file in the temporary folder. */
  public String file(String name) {
    return new File(dir, name).getPath();
  }

  /** Closes the session and the database, so the database file is written. */
  public void closeDatabase() {
    graph.delete();
    session.close();
    db.close();
  }

  @Override
  protected void after() {
    // Closes in reverse order of creation before deleting the files.
    closeDatabase();
    dex.close();
    // Only files directly in dir are deleted, which dir.delete needs to succeed on an empty
    // folder.
    for (File f : dir.listFiles()) f.delete();
    dir.delete();
  }
}
