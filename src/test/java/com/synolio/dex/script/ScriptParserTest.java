/*
 * Tests ScriptParser from end to end: each test writes CSV and script files under the
 * GraphFixture's directory, parses them with or without running, and then opens the database or
 * reads the logs to check the outcome. The shared fixture fx supplies file paths, the dex instance
 * and a ready graph with its database. The tests cover a full run, a check-only pass, errors
 * reported with line numbers, a schema script generated from one graph and replayed into a new
 * database, and the exit status of main run in a child JVM.
 */
package com.synolio.dex.script;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import com.synolio.dex.gdb.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class ScriptParserTest {
  @Rule public GraphFixture fx = new GraphFixture();

  /**
   * Returns the path as well, so a written script can go straight to parse.
   */
  private String write(String name, String text) throws IOException {
    Files.write(Paths.get(fx.file(name)), text.getBytes(StandardCharsets.UTF_8));
    return fx.file(name);
  }

  private static String read(String file) throws IOException {
    return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
  }

  /** A script that makes database db and loads nodes and edges with every load option. */
  private String script(String db) throws IOException {
    // p.csv uses ; with a header row, and "Bo; Jr" is quoted because it holds the separator. The
    // load says from 1 max 3, and the test expects three persons. e.csv uses commas, its edges
    // join persons by id, and its note column is ignored.
    write("p.csv", "id;name;age;x\n1;Ann;30;a\n2;\"Bo; Jr\";41;b\n3;Cy;;c\n4;Di;20;d\n");
    write("e.csv", "from,to,w,note\n1,2,0.5,x\n2,3,1.5,y\n");
    // Mixes upper- and lower-case keywords, # comments, quoted names with spaces, a global
    // attribute and defaults, so that one script exercises most of the grammar.
    return write("s.des", "# a comment\n"
        + "CREATE GDB g INTO '" + db + "'\n"
        + "create node person (id long unique, name string indexed, age integer default 18)\n"
        + "create edge knows from person to person (w double) Materialize Neighbors # comment\n"
        + "create undirected edge \"near by\"\n"
        + "create attribute person.born timestamp\n"
        + "create attribute tag string indexed default 'none'\n"
        + "load nodes '" + fx.file("p.csv") + "' columns id, name, age, * into person\n"
        + "  fields terminated ';' from 1 max 3\n"
        + "load edges '" + fx.file("e.csv") + "' columns \"from\", to, w, note into knows ignore note\n"
        + "  where tail \"from\" = person.id head to = person.id from 1 log off\n");
  }

  @Test
  public void runsScriptIntoDatabase() throws IOException {
    String db = fx.file("g.dex");
    assertTrue(new ScriptParser().parse(script(db), true, ""));
    Database d = fx.dex.open(db, true);
    Session s = d.newSession();
    Graph g = s.getGraph();
    int person = g.findType("person"), knows = g.findType("knows");
    assertEquals(3, g.select(person).count());  // header skipped, max 3 rows
    int id = g.findAttribute(person, "id"), name = g.findAttribute(person, "name");
    // The persons are found through the unique id attribute, using the ids from the CSV.
    long ann = g.findObject(id, new Value().setLong(1)), bo = g.findObject(id, new Value().setLong(2));
    assertEquals("Bo; Jr", g.getAttribute(bo, name).getString());
    assertEquals(30, g.getAttribute(ann, g.findAttribute(person, "age")).getInteger());
    assertEquals(AttributeKind.Unique, g.getAttribute(id).getKind());
    assertEquals(DataType.Timestamp, g.getAttribute(g.findAttribute(person, "born")).getDataType());
    assertNotEquals(Attribute.InvalidAttribute, g.findAttribute(Type.GlobalType, "tag"));
    Type k = g.getType(knows);
    assertTrue(k.getIsRestricted() && k.getAreNeighborsIndexed() && k.getIsDirected());
    assertFalse(g.getType(g.findType("near by")).getIsDirected());
    assertEquals(2, g.select(knows).count());
    long e = g.findEdge(knows, ann, bo);
    assertEquals(0.5, g.getAttribute(e, g.findAttribute(knows, "w")).getDouble(), 0);
    // Resources are released in the reverse order in which they were opened.
    g.delete();
    s.close();
    d.close();
  }

  @Test
  public void checksWithoutRunning() throws IOException {
    String db = fx.file("g.dex");
    ScriptParser p = new ScriptParser();
    // With execute set to false the script is only checked: no database file appears, and the
    // output log says "checked".
    assertTrue(p.parse(script(db), false, fx.file("out.txt")));
    assertFalse(new File(db).exists());
    assertTrue(read(fx.file("out.txt")).contains("checked"));
  }

  @Test
  public void reportsErrorsWithLineNumbers() throws IOException {
    String head = "create gdb g into '" + fx.file("bad.dex") + "'\ncreate node a (x integer)\n";
    String[][] cases = {
        {"create edge e from a to b\n", "line 3", "'b'"},
        {"load nodes '" + fx.file("none.csv") + "' columns x into a\n", "line 3", "none.csv"},
        {"\ncreate nod b\n", "line 4", "'nod'"},
        {"create node a\n", "line 3", "already"},
    };
    for (String[] c : cases) {
      // Both a check-only pass and a real run must fail and must report the same line.
      for (boolean exec : new boolean[] {false, true}) {
        ScriptParser p = new ScriptParser();
        p.SetErrorLog(fx.file("err.txt"));
        p.SetOutputLog(fx.file("out.txt"));
        assertFalse(c[0], p.parse(write("bad.des", head + c[0]), exec, ""));
        p.delete();
        String err = read(fx.file("err.txt"));
        assertTrue(err, err.contains(c[1]) && err.contains(c[2]));
      }
    }
    assertTrue(read(fx.file("out.txt")).contains("Created node type 'a'"));
    // the rows a load rejects go where the errors go
    ScriptParser rows = new ScriptParser();
    rows.SetErrorLog(fx.file("err.txt"));
    // x.csv has no header. "1" loads, and "z" is not an integer, so it is rejected as row 1. The
    // parse still returns true, and the rejected row goes to the error log.
    write("x.csv", "1\nz\n");
    assertTrue(rows.parse(write("rows.des", "create gdb g into '" + fx.file("rows.dex") + "'\n"
        + "create node a (x integer)\nload nodes '" + fx.file("x.csv") + "' columns x into a\n"), true, ""));
    rows.delete();
    assertTrue(read(fx.file("err.txt")), read(fx.file("err.txt")).startsWith("row 1: "));
    // A missing script file and an error log in a directory that does not exist both raise
    // IOException.
    try {
      new ScriptParser().parse(fx.file("missing.des"), false, "");
      fail();
    } catch (IOException expected) {
    }
    try {
      new ScriptParser().SetErrorLog(fx.file("no/such/dir/err.txt"));
      fail();
    } catch (IOException expected) {
    }
  }

  /** Types with their attributes, each as text. */
  private static List<String> schema(Graph g) {
    // Lists each type and then its attributes, with the global type added last so that global
    // attributes are included too. Restricted edge types also name their from and to types.
    // Attribute lines carry the numeric type id, so equal lists also require the same ids in the
    // copy.
    List<String> out = new ArrayList<>();
    List<Integer> types = new ArrayList<>();
    for (int t : g.findTypes()) types.add(t);
    types.add(Type.GlobalType);
    for (int t : types) {
      if (t != Type.GlobalType) {
        Type x = g.getType(t);
        out.add(x.getName() + " " + x.getObjectType() + " " + x.getIsDirected() + " " + x.getIsRestricted()
            + " " + x.getAreNeighborsIndexed() + (x.getIsRestricted() ? " " + g.getType(x.getRestrictedFrom()).getName()
            + " " + g.getType(x.getRestrictedTo()).getName() : ""));
      }
      for (int a : g.findAttributes(t)) {
        Attribute x = g.getAttribute(a);
        out.add(t + "." + x.getName() + " " + x.getDataType() + " " + x.getKind());
      }
    }
    return out;
  }

  @Test
  public void generatesSchemaScript() throws IOException {
    Graph g = fx.graph;
    // The names hold a space and an apostrophe, and there is an empty-string default plus Text and
    // OID attributes, so the generated script must quote and escape them correctly.
    int p = g.newNodeType("per son"), c = g.newNodeType("city");
    g.newAttribute(p, "name", DataType.String, AttributeKind.Unique);
    g.newAttribute(p, "age", DataType.Integer, AttributeKind.Indexed, new Value().setInteger(7));
    g.newRestrictedEdgeType("lives", c, p, true);
    int k = g.newEdgeType("knows", false, false);
    g.newAttribute(k, "w", DataType.Double, AttributeKind.Basic, new Value().setDouble(0.25));
    g.newAttribute(Type.GlobalType, "it's", DataType.Timestamp, AttributeKind.Basic);
    g.newAttribute(c, "note", DataType.Text, AttributeKind.Basic);
    g.newAttribute(c, "code", DataType.String, AttributeKind.Basic, new Value().setString(""));
    g.newAttribute(c, "ref", DataType.OID, AttributeKind.Indexed);
    ScriptParser.GenerateSchemaScript(fx.file("schema.des"), fx.db);
    String db = fx.file("copy.dex");
    // The generated statements get a create gdb line in front, so running them builds the separate
    // database copy.dex.
    String run = write("run.des", "create gdb copy into '" + db + "'\n" + read(fx.file("schema.des")));
    assertTrue(new ScriptParser().parse(run, true, ""));
    Database d = fx.dex.open(db, false);
    Session s = d.newSession();
    Graph g2 = s.getGraph();
    assertEquals(schema(g), schema(g2));
    int p2 = g2.findType("per son");
    // Defaults are checked on new nodes: age must be 7 and code must be "".
    assertEquals(7, g2.getAttribute(g2.newNode(p2), g2.findAttribute(p2, "age")).getInteger());
    int c2 = g2.findType("city");
    assertEquals("", g2.getAttribute(g2.newNode(c2), g2.findAttribute(c2, "code")).getString());
    g2.delete();
    s.close();
    d.close();
  }

  /**
   * Runs ScriptParser's main in a child JVM with the same classpath, sends stdout and stderr to
   * files in the fixture, and returns the exit status.
   */
  private int main(String... args) throws Exception {
    List<String> cmd = new ArrayList<>();
    cmd.add(System.getProperty("java.home") + "/bin/java");
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.add(ScriptParser.class.getName());
    for (String a : args) cmd.add(a);
    Process p = new ProcessBuilder(cmd).redirectOutput(new File(fx.file("stdout")))
        .redirectError(new File(fx.file("stderr"))).start();
    return p.waitFor();
  }

  @Test
  public void mainExitsWithStatus() throws Exception {
    // With no arguments or with three, main exits with 1. A script with "false" only checks it and
    // creates no database, while the script alone runs it and creates one.
    assertEquals(1, main());
    assertTrue(read(fx.file("stdout")).contains("Usage: java -cp dexjava.jar"));
    assertEquals(1, main("a", "b", "c"));
    String db = fx.file("g.dex");
    String s = script(db);
    assertEquals(0, main(s, "false"));
    assertFalse(new File(db).exists());
    assertEquals(0, main(s));
    assertTrue(new File(db).exists());
    assertEquals(1, main(write("bad.des", "create gdb g into '" + db + "'\n\nload x\n")));
    assertTrue(read(fx.file("stderr")).contains("line 3"));
    assertTrue(read(fx.file("stdout")).contains("Parse failed"));
  }
}
