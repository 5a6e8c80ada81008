// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had): traversals, connectivity, shortest paths and context over the public Graph API.
#include "algorithms.h"

#include <algorithm>
#include <deque>
#include <memory>
#include <tuple>

namespace dex {
namespace algorithms {

using namespace dex::gdb;

// ---- Scope ----

void Scope::addEdgeType(type_t t, EdgesDirection d) {
  if (g.typeData(t).kind != ObjectType::Edge) throw Error("not an edge type: " + std::to_string(t));
  auto it = edgeTypes.find(t);
  if (it == edgeTypes.end()) edgeTypes[t] = d;
  else if (it->second != d) it->second = EdgesDirection::Any;
}

void Scope::addAllEdgeTypes(EdgesDirection d) {
  for (auto& t : g.data().types)
    if (t.second.kind == ObjectType::Edge) addEdgeType(t.first, d);
}

void Scope::addNodeType(type_t t) {
  if (g.typeData(t).kind != ObjectType::Node) throw Error("not a node type: " + std::to_string(t));
  nodeTypes.insert(t);
}

void Scope::addAllNodeTypes() {
  for (auto& t : g.data().types)
    if (t.second.kind == ObjectType::Node) nodeTypes.insert(t.first);
}

void Scope::checkNode(oid_t oid) {
  if (g.typeData(g.getObjectType(oid)).kind != ObjectType::Node)
    throw Error("not a node: " + std::to_string(oid));
}

bool Scope::nodeOk(oid_t n) {
  return !exNodes.count(n) && (nodeTypes.empty() || nodeTypes.count(g.getObjectType(n)));
}

std::set<oid_t> Scope::allNodes() {
  std::set<oid_t> out;
  for (auto& t : g.data().types)
    if (t.second.kind == ObjectType::Node && (nodeTypes.empty() || nodeTypes.count(t.first)))
      for (oid_t n : t.second.objects)
        if (!exNodes.count(n)) out.insert(n);
  return out;
}

std::vector<std::pair<oid_t, oid_t>> Scope::steps(oid_t n) {
  std::vector<std::pair<oid_t, oid_t>> out;
  for (auto& et : edgeTypes) {
    std::unique_ptr<Objects> es(g.explode(n, et.first, et.second));
    for (oid_t e : es->s) {
      if (exEdges.count(e)) continue;
      oid_t peer = g.getEdgePeer(e, n);
      if (nodeOk(peer)) out.push_back({e, peer});
    }
  }
  std::sort(out.begin(), out.end());
  return out;
}

std::map<oid_t, int> Scope::hops(oid_t src, int maxHops) {
  std::map<oid_t, int> d{{src, 0}};
  std::deque<oid_t> q{src};
  while (!q.empty()) {
    oid_t v = q.front();
    q.pop_front();
    if (maxHops > 0 && d[v] >= maxHops) continue;
    for (auto& s : steps(v))
      if (d.emplace(s.second, d[v] + 1).second) q.push_back(s.second);
  }
  return d;
}

// ---- traversals ----

Traversal::Traversal(Session* s, oid_t src) : Scope(s), source(src) { checkNode(src); }

void Traversal::start() {
  if (!started) walk();
  started = true;
}

bool Traversal::hasNext() {
  start();
  return pos < order.size();
}

oid_t Traversal::next() {
  if (!hasNext()) throw NoSuchElementError("the traversal has no more nodes");
  depth = order[pos].second;
  return order[pos++].first;
}

void TraversalBFS::walk() {
  std::map<oid_t, int> d{{source, 0}};
  order.push_back({source, 0});
  for (size_t i = 0; i < order.size(); i++) {
    auto [v, dv] = order[i];
    if (maxHops > 0 && dv >= maxHops) continue;
    for (auto& s : steps(v))
      if (d.emplace(s.second, dv + 1).second) order.push_back({s.second, dv + 1});
  }
}

void TraversalDFS::walk() {
  struct Frame {
    oid_t v;
    int depth;
    std::vector<std::pair<oid_t, oid_t>> next;
    size_t i;
  };
  std::map<oid_t, int> seen{{source, 0}};  // node -> fewest hops it was reached with
  order.push_back({source, 0});
  std::vector<Frame> stack{{source, 0, steps(source), 0}};
  while (!stack.empty()) {
    Frame& f = stack.back();
    if (f.i == f.next.size() || (maxHops > 0 && f.depth >= maxHops)) {
      stack.pop_back();
      continue;
    }
    oid_t w = f.next[f.i++].second;
    int dw = f.depth + 1;
    // Under a hop limit, a node reached again in fewer hops is walked again (not given again),
    // so that the nodes beyond it within the limit are reached too.
    auto it = seen.find(w);
    if (it != seen.end() && (maxHops == 0 || it->second <= dw)) continue;
    if (it == seen.end()) order.push_back({w, dw});
    seen[w] = dw;
    stack.push_back({w, dw, steps(w), 0});
  }
}

// ---- connectivity ----

void ConnectedComponents::set(const std::map<oid_t, int64_t>& raw) {
  std::map<int64_t, int64_t> renum;
  comp.clear();
  nodes.clear();
  for (auto& p : raw) {  // ascending node OIDs: a component is numbered by its smallest node
    auto it = renum.find(p.second);
    if (it == renum.end()) {
      it = renum.emplace(p.second, (int64_t) nodes.size()).first;
      nodes.emplace_back();
    }
    comp[p.first] = it->second;
    nodes[it->second].insert(p.first);
  }
}

ConnectedComponents::ConnectedComponents(Session* s, const std::string& attribute) {
  Graph g(s);
  attr_t a = g.findAttribute(GlobalType, attribute);
  if (a == InvalidAttribute) throw Error("no global attribute named " + attribute);
  std::map<oid_t, int64_t> raw;
  for (auto& v : g.attributeData(a).values) raw[v.first] = v.second.getLong();
  set(raw);
}

int64_t ConnectedComponents::getConnectedComponent(oid_t node) {
  auto it = comp.find(node);
  if (it == comp.end()) throw Error("node in no component: " + std::to_string(node));
  return it->second;
}

Objects* ConnectedComponents::getNodes(int64_t c) {
  if (c < 0 || c >= getCount()) throw Error("no component " + std::to_string(c));
  Objects* o = new Objects();
  o->s = nodes[c];
  return o;
}

int64_t ConnectedComponents::getSize(int64_t c) {
  if (c < 0 || c >= getCount()) throw Error("no component " + std::to_string(c));
  return (int64_t) nodes[c].size();
}

ConnectedComponents* Connectivity::getConnectedComponents() {
  if (!ran) throw Error("run the connectivity first");
  return new ConnectedComponents(result);
}

void Connectivity::finish(const std::map<oid_t, int64_t>& raw) {
  result.set(raw);
  ran = true;
  if (materialized.empty()) return;
  attr_t a = g.findAttribute(GlobalType, materialized);
  if (a == InvalidAttribute)
    a = g.newAttribute(GlobalType, materialized, DataType::Long, AttributeKind::Basic);
  AttributeData& ad = g.attributeData(a);
  if (ad.dataType != DataType::Long) throw Error(materialized + " is not a Long attribute");
  for (auto it = ad.values.begin(); it != ad.values.end();)  // drop what an earlier run left
    it = result.comp.count(it->first) ? std::next(it) : ad.values.erase(it);
  Value v;
  for (auto& p : result.comp) {
    v.setLong(p.second);
    g.setAttribute(p.first, a, v);
  }
}

void WeakConnectivityDFS::run() {
  std::set<oid_t> all = allNodes();
  std::map<oid_t, int64_t> raw;
  int64_t c = 0;
  for (oid_t root : all) {
    if (raw.count(root)) continue;
    std::vector<oid_t> stack{root};
    raw[root] = c;
    while (!stack.empty()) {
      oid_t v = stack.back();
      stack.pop_back();
      for (auto& s : steps(v))
        if (raw.emplace(s.second, c).second) stack.push_back(s.second);
    }
    c++;
  }
  finish(raw);
}

// Gabow's path-based algorithm, with an explicit stack of frames.
void StrongConnectivityGabow::run() {
  std::set<oid_t> all = allNodes();
  std::map<oid_t, int64_t> pre, raw;
  std::vector<oid_t> S, P;
  struct Frame {
    oid_t v;
    std::vector<std::pair<oid_t, oid_t>> next;
    size_t i;
  };
  std::vector<Frame> stack;
  int64_t counter = 0, c = 0;
  auto enter = [&](oid_t v) {
    pre[v] = counter++;
    S.push_back(v);
    P.push_back(v);
    stack.push_back({v, steps(v), 0});
  };
  for (oid_t root : all) {
    if (pre.count(root)) continue;
    enter(root);
    while (!stack.empty()) {
      Frame& f = stack.back();
      if (f.i < f.next.size()) {
        oid_t w = f.next[f.i++].second;
        if (!pre.count(w)) enter(w);
        else if (!raw.count(w))
          while (pre[P.back()] > pre[w]) P.pop_back();
        continue;
      }
      oid_t v = f.v;
      stack.pop_back();
      if (P.back() != v) continue;
      P.pop_back();
      oid_t w;
      do {
        w = S.back();
        S.pop_back();
        raw[w] = c;
      } while (w != v);
      c++;
    }
  }
  finish(raw);
}

// ---- shortest paths ----

SinglePairShortestPath::SinglePairShortestPath(Session* s, oid_t source, oid_t destination)
    : ShortestPath(s), src(source), dst(destination) {
  checkNode(src);
  checkNode(dst);
}

void SinglePairShortestPath::checkPath() {
  if (!ran) throw Error("run the shortest path first");
  if (!pathKept) throw Error("only the existence of a path was checked");
  if (!found) throw Error("there is no path");
}

OIDList* SinglePairShortestPath::getPathAsNodes() {
  checkPath();
  OIDList* l = new OIDList();
  l->v = pathNodes;
  return l;
}

OIDList* SinglePairShortestPath::getPathAsEdges() {
  checkPath();
  OIDList* l = new OIDList();
  l->v = pathEdges;
  return l;
}

double SinglePairShortestPath::getCost() {
  checkPath();
  return cost;
}

bool SinglePairShortestPath::exists() {
  if (!ran) throw Error("run the shortest path first");
  return found;
}

void SinglePairShortestPathBFS::run() {
  pathNodes.clear();
  pathEdges.clear();
  ran = true;
  pathKept = !onlyExistence;
  found = false;
  if (!nodeOk(src) || !nodeOk(dst)) return;
  std::map<oid_t, std::pair<oid_t, int>> from{{src, {InvalidOID, 0}}};  // node -> (edge, hops)
  std::deque<oid_t> q{src};
  while (!q.empty() && !from.count(dst)) {
    oid_t v = q.front();
    q.pop_front();
    int h = from[v].second;
    if (maxHops > 0 && h >= maxHops) continue;
    for (auto& s : steps(v))
      if (from.emplace(s.second, std::make_pair(s.first, h + 1)).second) q.push_back(s.second);
  }
  found = from.count(dst) != 0;
  if (!found || onlyExistence) return;
  for (oid_t v = dst; v != src; v = g.getEdgePeer(from[v].first, v)) {
    pathNodes.insert(pathNodes.begin(), v);
    pathEdges.insert(pathEdges.begin(), from[v].first);
  }
  pathNodes.insert(pathNodes.begin(), src);
  cost = (double) pathEdges.size();
}

void SinglePairShortestPathDijkstra::addWeightedEdgeType(type_t t, EdgesDirection d, attr_t attr) {
  AttributeData& ad = g.attributeData(attr);
  if (ad.dataType != DataType::Integer && ad.dataType != DataType::Long &&
      ad.dataType != DataType::Double)
    throw Error("the weight attribute " + ad.name + " is not numeric");
  if (ad.type != t && ad.type != GlobalType)
    throw Error(ad.name + " is not an attribute of the edge type");
  addEdgeType(t, d);
  weights[t] = attr;
}

// Dijkstra over states (node, hops so far); the hops are kept only when they are limited.
void SinglePairShortestPathDijkstra::run() {
  typedef std::pair<oid_t, int> State;
  pathNodes.clear();
  pathEdges.clear();
  ran = pathKept = true;
  found = false;
  if (!nodeOk(src) || !nodeOk(dst)) return;
  std::map<State, double> dist{{{src, 0}, 0.0}};
  std::map<State, std::pair<State, oid_t>> from;  // state -> (previous state, edge)
  std::set<std::tuple<double, oid_t, int>> open{{0.0, src, 0}};
  std::set<State> done;
  Value w;
  while (!open.empty()) {
    auto [dv, v, h] = *open.begin();
    open.erase(open.begin());
    if (!done.insert({v, h}).second) continue;
    if (v == dst) {
      found = true;
      cost = dv;
      for (State s{v, h}; s.first != src || s.second != 0; s = from[s].first) {
        pathNodes.insert(pathNodes.begin(), s.first);
        pathEdges.insert(pathEdges.begin(), from[s].second);
      }
      pathNodes.insert(pathNodes.begin(), src);
      return;
    }
    if (maxHops > 0 && h >= maxHops) continue;
    for (auto& s : steps(v)) {
      double c = unweighted;
      auto wt = weights.find(g.getObjectType(s.first));
      if (wt != weights.end()) {
        g.getAttribute(s.first, wt->second, w);
        if (!w.isNull())
          c = w.type == DataType::Integer ? w.i : w.type == DataType::Long ? (double) w.l : w.d;
      }
      if (c < 0) throw Error("negative edge cost on edge " + std::to_string(s.first));
      State n{s.second, maxHops > 0 ? h + 1 : 0};
      auto it = dist.find(n);
      if (it != dist.end() && it->second <= dv + c) continue;
      dist[n] = dv + c;
      from[n] = {{v, h}, s.first};
      open.insert({dv + c, n.first, n.second});
    }
  }
}

// ---- context ----

Context::Context(Session* s, oid_t n) : Scope(s), node(n) { checkNode(n); }

Objects* Context::compute() {
  std::unique_ptr<Objects> out(new Objects());
  for (auto& p : hops(node, maxHops))
    if (p.second > 0 && (include || p.second == maxHops)) out->add(p.first);
  return out.release();
}

Objects* Context::compute(Session* s, oid_t node, const TypeList* nodeTypes,
                          const TypeList* edgeTypes, EdgesDirection dir, int maxHops, bool include) {
  Context c(s, node);
  if (nodeTypes)
    for (type_t t : nodeTypes->v) c.addNodeType(t);
  if (edgeTypes && !edgeTypes->v.empty())
    for (type_t t : edgeTypes->v) c.addEdgeType(t, dir);
  else
    c.addAllEdgeTypes(dir);
  c.setMaximumHops(maxHops, include);
  return c.compute();
}

}  // namespace algorithms
}  // namespace dex
