/*
 * Checks the schema API: creating node, edge and restricted edge types, reading back their flags,
 * and listing them in creation order. It checks that a restricted edge type accepts only its
 * declared tail and head types, and that removing a type also removes its objects, the edges
 * touching them and its attributes. The attribute tests cover type and global attributes, default
 * values, changes of index kind with the Unique check, and removal. A last test makes a session
 * attribute in a second session and checks that the fixture's session cannot see it.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import com.synolio.dex.GraphFixture;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;

public class GraphSchemaTest {
  @Rule public GraphFixture fx = new GraphFixture();

  /**
   * Copies an id iterable into a List so that the order of the ids can be compared.
   */
  static List<Integer> list(Iterable<Integer> l) {
    List<Integer> r = new ArrayList<>();
    for (Integer x : l) r.add(x);
    return r;
  }

  @Test
  public void types() {
    Graph g = fx.graph;
    int person = g.newNodeType("PERSON"), movie = g.newNodeType("MOVIE");
    // Its flags read back below as not directed and with indexed neighbours.
    int knows = g.newEdgeType("KNOWS", false, true);
    // The two type arguments read back as restricted-to movie and restricted-from person, and such
    // a type is reported as directed.
    int cast = g.newRestrictedEdgeType("CAST", movie, person, false);
    assertEquals(movie, g.findType("MOVIE"));
    assertEquals(Type.InvalidType, g.findType("NONE"));
    Type t = g.getType(cast);
    assertEquals("CAST", t.getName());
    assertEquals(ObjectType.Edge, t.getObjectType());
    assertTrue(t.getIsDirected() && t.getIsRestricted() && !t.getAreNeighborsIndexed());
    assertEquals(person, t.getRestrictedFrom());
    assertEquals(movie, t.getRestrictedTo());
    t = g.getType(knows);
    assertTrue(!t.getIsDirected() && !t.getIsRestricted() && t.getAreNeighborsIndexed());
    assertEquals(ObjectType.Node, g.getType(person).getObjectType());
    // Lists come back in creation order, with the node types before the edge types in findTypes.
    assertEquals(List.of(person, movie), list(g.findNodeTypes()));
    assertEquals(List.of(knows, cast), list(g.findEdgeTypes()));
    assertEquals(List.of(person, movie, knows, cast), list(g.findTypes()));

    // a restricted type joins a tail PERSON to a head MOVIE only
    long p = g.newNode(person), m = g.newNode(movie);
    // Here the person is the head and the movie the tail, the reverse of what CAST allows.
    assertThrows(RuntimeException.class, () -> g.newEdge(cast, p, m));
    long e = g.newEdge(cast, m, p);
    assertEquals(1, g.getType(cast).getNumObjects());

    int name = g.newAttribute(movie, "TITLE", DataType.String, AttributeKind.Basic);
    // Removing MOVIE also removes node m, the CAST edge e that touched it, and the TITLE
    // attribute, so only p is left.
    g.removeType(movie);
    assertEquals(Type.InvalidType, g.findType("MOVIE"));
    assertEquals(0, g.countEdges());
    assertEquals(1, g.countNodes());
    assertThrows(RuntimeException.class, () -> g.getAttribute(name));
    assertThrows(RuntimeException.class, () -> g.getObjectType(m));
    assertThrows(RuntimeException.class, () -> g.getType(movie));

    // A type name cannot be used twice, even when the second type is an edge type.
    assertThrows(RuntimeException.class, () -> g.newNodeType("PERSON"));
    assertThrows(RuntimeException.class, () -> g.newEdgeType("PERSON", true, false));
    // knows is an edge type and 99 is no type, so neither can make a node.
    assertThrows(RuntimeException.class, () -> g.newNode(knows));
    assertThrows(RuntimeException.class, () -> g.newNode(99));
  }

  @Test
  public void attributes() {
    Graph g = fx.graph;
    int person = g.newNodeType("PERSON");
    int name = g.newAttribute(person, "NAME", DataType.String, AttributeKind.Unique);
    int age = g.newAttribute(person, "AGE", DataType.Integer, AttributeKind.Basic, new Value().setInteger(18));
    // An attribute of Type.GlobalType is not found under person, yet it can be set on a person
    // node.
    int tag = g.newAttribute(Type.GlobalType, "TAG", DataType.String, AttributeKind.Indexed);
    assertEquals(age, g.findAttribute(person, "AGE"));
    assertEquals(tag, g.findAttribute(Type.GlobalType, "TAG"));
    assertEquals(Attribute.InvalidAttribute, g.findAttribute(person, "TAG"));
    assertEquals(List.of(name, age), list(g.findAttributes(person)));
    assertEquals(List.of(tag), list(g.findAttributes(Type.GlobalType)));

    long a = g.newNode(person);
    assertEquals(18, g.getAttribute(a, age).getInteger());
    // The new default applies to nodes created afterwards: b gets 30, while a keeps the 18 it got
    // at creation.
    g.setAttributeDefaultValue(age, new Value().setInteger(30));
    long b = g.newNode(person);
    assertEquals(30, g.getAttribute(b, age).getInteger());
    assertEquals(18, g.getAttribute(a, age).getInteger());
    g.setAttribute(b, tag, new Value().setString("x"));

    Attribute at = g.getAttribute(age);
    assertEquals(age, at.getId());
    assertEquals(person, at.getTypeId());
    assertEquals("AGE", at.getName());
    assertEquals(DataType.Integer, at.getDataType());
    assertEquals(AttributeKind.Basic, at.getKind());
    // Both a and b hold an AGE value, taken from the defaults.
    assertEquals(2, at.getCount());
    assertEquals(2, at.getSize());
    assertFalse(at.isSessionAttribute());
    g.indexAttribute(age, AttributeKind.Indexed);
    assertEquals(AttributeKind.Indexed, g.getAttribute(age).getKind());
    assertEquals(AttributeKind.Unique, g.getAttribute(name).getKind());

    // Unique refuses a value held by another object; a kind change to Unique checks the values
    g.setAttribute(a, name, new Value().setString("Ann"));
    assertThrows(RuntimeException.class, () -> g.setAttribute(b, name, new Value().setString("Ann")));
    // This gives b the same AGE as a, so AGE can no longer become Unique.
    g.setAttribute(b, age, new Value().setInteger(18));
    assertThrows(RuntimeException.class, () -> g.indexAttribute(age, AttributeKind.Unique));

    // A duplicate name on the type, an unknown type id, and a String default for an Integer
    // attribute are each refused.
    assertThrows(RuntimeException.class, () -> g.newAttribute(person, "AGE", DataType.Long, AttributeKind.Basic));
    assertThrows(RuntimeException.class, () -> g.newAttribute(77, "X", DataType.Long, AttributeKind.Basic));
    assertThrows(RuntimeException.class,
        () -> g.setAttributeDefaultValue(age, new Value().setString("old")));
    g.removeAttribute(age);
    assertEquals(Attribute.InvalidAttribute, g.findAttribute(person, "AGE"));
    // After removal, reading the attribute on a node and reading its description are both refused.
    assertThrows(RuntimeException.class, () -> g.getAttribute(a, age));
    assertThrows(RuntimeException.class, () -> g.getAttribute(age));
  }

  @Test
  public void sessionAttributes() {
    Graph g = fx.graph;
    int person = g.newNodeType("PERSON");
    long a = g.newNode(person);
    Session other = fx.db.newSession();
    Graph og = other.getGraph();
    // A session attribute takes no name; it gets a default, which a new node shows as 5.
    int mark = og.newSessionAttribute(person, DataType.Long, AttributeKind.Basic, new Value().setLong(5));
    og.setAttribute(a, mark, new Value().setLong(7));
    assertEquals(7, og.getAttribute(a, mark).getLong());
    assertTrue(og.getAttribute(mark).isSessionAttribute());
    assertEquals(List.of(mark), list(og.findAttributes(person)));
    assertEquals(5, og.getAttribute(og.newNode(person), mark).getLong());
    // not seen by the fixture's session
    assertEquals(List.of(), list(g.findAttributes(person)));
    assertThrows(RuntimeException.class, () -> g.getAttribute(a, mark));
    assertThrows(RuntimeException.class, () -> g.getAttribute(mark));
    // The other session's graph is deleted before that session is closed.
    og.delete();
    other.close();
  }
}
