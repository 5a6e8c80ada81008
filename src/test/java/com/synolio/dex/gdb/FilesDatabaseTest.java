package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;

public class FilesDatabaseTest {
  @Rule public GraphFixture fx = new GraphFixture();

  int person, knows, name, age, big, score, born, ok, ref, bio, tag;
  long ann, bob, edge;

  /** A graph with every data type, the three kinds, defaults, nodes and an edge. */
  void build() {
    Graph g = fx.graph;
    person = g.newNodeType("PERSON");
    knows = g.newEdgeType("KNOWS", true, true);
    name = g.newAttribute(person, "NAME", DataType.String, AttributeKind.Unique);
    age = g.newAttribute(person, "AGE", DataType.Integer, AttributeKind.Indexed, new Value().setInteger(18));
    big = g.newAttribute(person, "BIG", DataType.Long, AttributeKind.Basic);
    score = g.newAttribute(person, "SCORE", DataType.Double, AttributeKind.Basic);
    born = g.newAttribute(person, "BORN", DataType.Timestamp, AttributeKind.Basic);
    ok = g.newAttribute(Type.GlobalType, "OK", DataType.Boolean, AttributeKind.Basic);
    ref = g.newAttribute(person, "REF", DataType.OID, AttributeKind.Basic);
    bio = g.newAttribute(person, "BIO", DataType.Text, AttributeKind.Basic);
    tag = g.newAttribute(knows, "TAG", DataType.String, AttributeKind.Basic, new Value().setString("a b"));
    ann = g.newNode(person);
    bob = g.newNode(person);
    edge = g.newEdge(knows, bob, ann);  // head bob, tail ann
    g.setAttribute(ann, name, new Value().setString("Ann \"A\"\nSmith"));
    g.setAttribute(bob, name, new Value().setString(""));
    g.setAttribute(ann, big, new Value().setLong(-1L << 50));
    g.setAttribute(ann, score, new Value().setDouble(0.1));
    g.setAttribute(ann, born, new Value().setTimestamp(2000, 1, 2, 3, 4, 5, 6));
    g.setAttribute(edge, ok, new Value().setBoolean(true));
    g.setAttribute(bob, ref, new Value().setOID(ann));
    TextStream out = new TextStream(false);
    g.setAttributeText(ann, bio, out);
    char[] text = "line one\nline two\f\u000b \u00e9\\".toCharArray();
    out.write(text, text.length);
    out.close();
    g.newSessionAttribute(person, DataType.Integer, AttributeKind.Basic);
  }

  void check(Graph g) {
    assertEquals(person, g.findType("PERSON"));
    assertEquals(2, g.countNodes());
    assertEquals(edge, g.findEdge(knows, ann, bob));
    assertTrue(g.getType(knows).getAreNeighborsIndexed());
    assertEquals(ann, g.findObject(name, new Value().setString("Ann \"A\"\nSmith")));
    assertEquals(bob, g.findObject(name, new Value().setString("")));
    assertEquals(AttributeKind.Unique, g.getAttribute(name).getKind());
    assertEquals(AttributeKind.Indexed, g.getAttribute(age).getKind());
    assertEquals(18, g.getAttribute(bob, age).getInteger());
    assertEquals(-1L << 50, g.getAttribute(ann, big).getLong());
    assertEquals(0.1, g.getAttribute(ann, score).getDouble(), 0);
    assertEquals(new Value().setTimestamp(2000, 1, 2, 3, 4, 5, 6), g.getAttribute(ann, born));
    assertTrue(g.getAttribute(edge, ok).getBoolean());
    assertEquals(ann, g.getAttribute(bob, ref).getOID());
    assertEquals("a b", g.getAttribute(edge, tag).getString());
    assertTrue(g.getAttribute(bob, big).isNull());
    TextStream in = g.getAttributeText(ann, bio);
    char[] buf = new char[100];
    assertEquals("line one\nline two\f\u000b \u00e9\\", new String(buf, 0, in.read(buf, buf.length)));
    in.close();
    assertEquals(9, g.findAttributes(person).count() + g.findAttributes(knows).count()
        + g.findAttributes(Type.GlobalType).count());
  }

  @Test
  public void reopenedDatabaseHasTheSameGraph() throws Exception {
    build();
    fx.closeDatabase();
    // the session attribute is not kept
    assertEquals(9, Files.readAllLines(new File(fx.file("test.dex")).toPath()).stream()
        .filter(l -> l.startsWith("attribute ")).count());
    fx.db = fx.dex.open(fx.file("test.dex"), false);
    assertEquals("test", fx.db.getAlias());
    fx.session = fx.db.newSession();
    fx.graph = fx.session.getGraph();
    check(fx.graph);
    long carl = fx.graph.newNode(person);
    assertTrue(carl > edge);
    assertEquals(18, fx.graph.getAttribute(carl, age).getInteger());
  }

  @Test
  public void readOnlyDatabaseReadsAndWritesNothing() throws Exception {
    build();
    fx.closeDatabase();
    File file = new File(fx.file("test.dex"));
    byte[] before = Files.readAllBytes(file.toPath());
    fx.db = fx.dex.open(file.getPath(), true);
    fx.session = fx.db.newSession();
    fx.graph = fx.session.getGraph();
    check(fx.graph);
    assertThrows(RuntimeException.class, () -> fx.graph.newNode(person));
    DatabaseStatistics st = new DatabaseStatistics();
    fx.db.getStatistics(st);
    assertEquals(before.length, st.getRead());
    assertEquals(0, st.getWrite());
    file.setLastModified(0);
    fx.closeDatabase();
    assertEquals(0, file.lastModified());
    assertArrayEquals(before, Files.readAllBytes(file.toPath()));
    assertThrows(FileNotFoundException.class, () -> fx.dex.open(fx.file("none.dex"), true));
  }

  @Test
  public void backupRestoresElsewhere() throws Exception {
    build();
    fx.graph.backup(fx.file("backup.dex"));
    fx.closeDatabase();
    fx.db = fx.dex.restore(fx.file("backup.dex"), fx.file("restored.dex"));
    assertEquals(fx.file("restored.dex"), fx.db.getPath());
    assertTrue(new File(fx.file("restored.dex")).exists());
    fx.session = fx.db.newSession();
    fx.graph = fx.session.getGraph();
    check(fx.graph);
    assertThrows(FileNotFoundException.class, () -> fx.dex.restore(fx.file("none"), fx.file("x.dex")));
  }

  @Test
  public void dumpsStatisticsAndLog() throws Exception {
    build();
    fx.graph.dumpData(fx.file("data.txt"));
    String data = new String(Files.readAllBytes(new File(fx.file("data.txt")).toPath()), "UTF-8");
    assertTrue(data, data.contains(ann + " node PERSON NAME=\"Ann \\\"A\\\"\\nSmith\""));
    assertTrue(data, data.contains(edge + " edge KNOWS tail=" + ann + " head=" + bob + " OK=true TAG=\"a b\""));
    assertTrue(data, data.contains("REF=" + ann));
    fx.graph.dumpStorage(fx.file("storage.txt"));
    String storage = new String(Files.readAllBytes(new File(fx.file("storage.txt")).toPath()), "UTF-8");
    assertTrue(storage, storage.contains("type " + person + " PERSON node objects=2"));
    assertTrue(storage, storage.contains("attribute " + name + " NAME String Unique values=2 distinct=2"));
    assertTrue(storage, storage.contains("attribute " + age + " AGE Integer Indexed values=2 distinct=1 default=18"));
    assertTrue(storage, storage.contains("KNOWS edge directed neighbors-indexed objects=1"));

    DatabaseStatistics st = new DatabaseStatistics();
    fx.db.getStatistics(st);
    long size = new File(fx.file("test.dex")).length();
    assertEquals(size, st.getData());
    assertEquals(size, st.getWrite());
    assertEquals(0, st.getRead());
    assertTrue(st.getCache() > 0);

    DexConfig cfg = new DexConfig();
    String log = fx.file("dex.log");
    cfg.setLogFile(log);
    cfg.setLogLevel(LogLevel.Info);
    Dex dex = new Dex(cfg);
    Database db = dex.create(fx.file("logged.dex"), "logged");
    Session s = db.newSession();
    Graph g = s.getGraph();
    g.backup(fx.file("logged.bak"));
    g.delete();
    s.close();
    db.close();
    dex.open(fx.file("logged.dex"), false).close();
    dex.restore(fx.file("logged.bak"), fx.file("again.dex")).close();
    List<String> lines = Files.readAllLines(new File(log).toPath());
    String[] words = {"create", "backup", "close", "open", "close", "restore", "close"};
    assertEquals(words.length, lines.size());
    for (int i = 0; i < words.length; i++) assertTrue(lines.get(i), lines.get(i).contains(" " + words[i] + " logged"));
    cfg.setLogLevel(LogLevel.Off);
    new Dex(cfg).create(fx.file("quiet.dex"), "quiet").close();
    assertEquals(words.length, Files.readAllLines(new File(log).toPath()).size());
  }
}
