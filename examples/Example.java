// The README's example. Build first (mvn -B package), then run:
//   java -cp target/dexjava.jar examples/Example.java
import com.synolio.dex.gdb.*;

import java.io.File;
import java.nio.file.Files;

/**
 * Builds a small graph, asks who is next to Alice, then releases everything.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    File dir = Files.createTempDirectory("dexexample").toFile();
    File file = new File(dir, "people.dex");
    Dex dex = new Dex(new DexConfig());
    Database db = dex.create(file.getPath(), "people");
    Session session = db.newSession();
    Graph graph = session.getGraph();

    // A node type with an indexed string attribute, and a directed edge type.
    int person = graph.newNodeType("PERSON");
    int name = graph.newAttribute(person, "NAME", DataType.String, AttributeKind.Indexed);
    int knows = graph.newEdgeType("KNOWS", true, false);

    // One Value is reused for every set, lookup and read. getAttribute fills it in place before
    // getString reads it.
    Value value = new Value();
    long[] people = new long[4];
    String[] names = {"Alice", "Bob", "Carol", "Dave"};
    for (int i = 0; i < names.length; i++) {
      people[i] = graph.newNode(person);
      graph.setAttribute(people[i], name, value.setString(names[i]));
    }
    graph.newEdge(knows, people[1], people[0]);  // Alice knows Bob (head Bob, tail Alice)
    graph.newEdge(knows, people[2], people[0]);  // Alice knows Carol
    graph.newEdge(knows, people[0], people[3]);  // Dave knows Alice

    long alice = graph.findObject(name, value.setString("Alice"));
    // Any direction counts both the edges where Alice is tail and the one where she is head, so
    // this prints Bob, Carol and Dave.
    Objects neighbours = graph.neighbors(alice, knows, EdgesDirection.Any);
    System.out.println("Alice's neighbours:");
    for (Long oid : neighbours) {
      graph.getAttribute(oid, name, value);
      System.out.println("  " + value.getString());
    }

    // Each object is released before the one it was obtained from: the set, then the graph,
    // session, database and Dex.
    neighbours.close();
    graph.delete();
    session.close();
    db.close();
    dex.close();
    file.delete();
    dir.delete();
  }
}
