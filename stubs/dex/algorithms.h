// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had): the algorithms, namespace dex::algorithms. The classes follow the Java ones, so
// each *_SWIGUpcast is a plain static_cast to the base.
#ifndef DEX_ALGORITHMS_H
#define DEX_ALGORITHMS_H

#include <utility>

#include "gdb.h"

namespace dex {
namespace algorithms {

using gdb::EdgesDirection;
using gdb::oid_t;
using gdb::type_t;

// What a walk over the graph may use: edge types with their direction, node types (none added:
// every node type), and excluded nodes and edges. Not a Java class.
class Scope {
 public:
  gdb::Graph g;
  std::map<type_t, EdgesDirection> edgeTypes;
  std::set<type_t> nodeTypes;
  std::set<oid_t> exNodes, exEdges;

  explicit Scope(gdb::Session* s) : g(s) {}
  virtual ~Scope() {}
  void addEdgeType(type_t t, EdgesDirection d);  // a type added twice in two directions: Any
  void addAllEdgeTypes(EdgesDirection d);
  void addNodeType(type_t t);
  void addAllNodeTypes();
  void excludeNodes(const gdb::Objects& o) { exNodes.insert(o.s.begin(), o.s.end()); }
  void excludeEdges(const gdb::Objects& o) { exEdges.insert(o.s.begin(), o.s.end()); }
  // Error unless oid is a node.
  void checkNode(oid_t oid);
  // A node of an allowed type, not excluded.
  bool nodeOk(oid_t n);
  // The allowed nodes, ascending.
  std::set<oid_t> allNodes();
  // (edge, peer) for each edge of n that may be followed to an allowed peer, by edge OID.
  std::vector<std::pair<oid_t, oid_t>> steps(oid_t n);
  // Shortest hop counts from src (src at 0), at most maxHops (0: no limit).
  std::map<oid_t, int> hops(oid_t src, int maxHops);
};

class Traversal : public Scope {
 public:
  oid_t source;
  int maxHops = 0;
  bool started = false;
  std::vector<std::pair<oid_t, int>> order;  // (node, depth), filled on the first call
  size_t pos = 0;
  int depth = 0;

  Traversal(gdb::Session* s, oid_t src);
  void setMaximumHops(int n) { maxHops = n; }
  bool hasNext();
  oid_t next();  // NoSuchElementError past the end
  int getCurrentDepth() { return depth; }

 protected:
  virtual void walk() = 0;
  void start();
};

class TraversalBFS : public Traversal {
 public:
  using Traversal::Traversal;

 protected:
  void walk() override;
};

class TraversalDFS : public Traversal {
 public:
  using Traversal::Traversal;

 protected:
  void walk() override;
};

class ConnectedComponents {
 public:
  std::map<oid_t, int64_t> comp;  // node -> component
  std::vector<std::set<oid_t>> nodes;

  ConnectedComponents() {}
  // Rebuilt from the global attribute that a Connectivity run materialized.
  ConnectedComponents(gdb::Session* s, const std::string& attribute);
  int64_t getConnectedComponent(oid_t node);
  int64_t getCount() { return (int64_t) nodes.size(); }
  gdb::Objects* getNodes(int64_t c);
  int64_t getSize(int64_t c);
  // Renumbers raw components by their smallest node.
  void set(const std::map<oid_t, int64_t>& raw);
};

class Connectivity : public Scope {
 public:
  std::string materialized;
  bool ran = false;
  ConnectedComponents result;

  explicit Connectivity(gdb::Session* s) : Scope(s) {}
  void setMaterializedAttribute(const std::string& name) { materialized = name; }
  virtual void run() = 0;
  ConnectedComponents* getConnectedComponents();

 protected:
  void finish(const std::map<oid_t, int64_t>& raw);
};

class WeakConnectivity : public Connectivity {
 public:
  using Connectivity::Connectivity;
  void addEdgeType(type_t t) { Scope::addEdgeType(t, EdgesDirection::Any); }
  void addAllEdgeTypes() { Scope::addAllEdgeTypes(EdgesDirection::Any); }
};

class WeakConnectivityDFS : public WeakConnectivity {
 public:
  using WeakConnectivity::WeakConnectivity;
  void run() override;
};

class StrongConnectivity : public Connectivity {
 public:
  using Connectivity::Connectivity;
};

class StrongConnectivityGabow : public StrongConnectivity {
 public:
  using StrongConnectivity::StrongConnectivity;
  void run() override;
};

class ShortestPath : public Scope {
 public:
  int maxHops = 0;
  explicit ShortestPath(gdb::Session* s) : Scope(s) {}
  void setMaximumHops(int n) { maxHops = n; }
  virtual void run() = 0;
};

class SinglePairShortestPath : public ShortestPath {
 public:
  oid_t src, dst;
  bool ran = false, found = false, pathKept = false;
  std::vector<oid_t> pathNodes, pathEdges;
  double cost = 0;

  SinglePairShortestPath(gdb::Session* s, oid_t source, oid_t destination);
  gdb::OIDList* getPathAsNodes();
  gdb::OIDList* getPathAsEdges();
  double getCost();
  bool exists();

 protected:
  void checkPath();
};

class SinglePairShortestPathBFS : public SinglePairShortestPath {
 public:
  bool onlyExistence = false;
  using SinglePairShortestPath::SinglePairShortestPath;
  void checkOnlyExistence() { onlyExistence = true; }
  void run() override;
};

class SinglePairShortestPathDijkstra : public SinglePairShortestPath {
 public:
  std::map<type_t, gdb::attr_t> weights;
  double unweighted = 1;
  using SinglePairShortestPath::SinglePairShortestPath;
  void addWeightedEdgeType(type_t t, EdgesDirection d, gdb::attr_t attr);
  void setUnweightedEdgeCost(double c) { unweighted = c; }
  void run() override;
};

class Context : public Scope {
 public:
  oid_t node;
  int maxHops = 0;
  bool include = true;

  Context(gdb::Session* s, oid_t n);
  void setMaximumHops(int n, bool inc) { maxHops = n; include = inc; }
  gdb::Objects* compute();
  // Null or empty lists: every type.
  static gdb::Objects* compute(gdb::Session* s, oid_t node, const gdb::TypeList* nodeTypes,
                               const gdb::TypeList* edgeTypes, EdgesDirection dir, int maxHops,
                               bool include);
};

}  // namespace algorithms
}  // namespace dex

#endif
