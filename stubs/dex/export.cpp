// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had): the export settings, DefaultExport and Graph::exportGraph, which writes the
// graph as Graphviz, GraphML or YGraphML as an ExportManager asks.
#include "export.h"

#include <algorithm>
#include <cstdio>
#include <fstream>
#include <sstream>

namespace dex {
namespace gdb {

void GraphExport::setDefaults() { label.clear(); }

void NodeExport::setDefaults() {
  label.clear();
  shape = NodeShape::Box;
  color = 0x99ccff;
  labelColor = 0x000000;
  height = 30;
  width = 60;
  fontSize = 10;
  fit = true;
}

void EdgeExport::setDefaults() {
  label.clear();
  directed = true;
  color = 0x000000;
  labelColor = 0x000000;
  width = 1;
  fontSize = 10;
}

bool DefaultExport::getGraph(GraphExport& g) {
  g.setDefaults();
  return true;
}

bool DefaultExport::getNodeType(type_t, NodeExport& n) {
  n.setDefaults();
  return true;
}

bool DefaultExport::getEdgeType(type_t type, EdgeExport& e) {
  e.setDefaults();
  if (graph != nullptr) e.directed = graph->typeData(type).directed;
  return true;
}

namespace {

struct NodeOut {
  oid_t oid;
  NodeExport x;
};
struct EdgeOut {
  oid_t oid, tail, head;
  EdgeExport x;
};

std::string rgb(int32_t c) {
  char b[8];
  std::snprintf(b, sizeof b, "#%06x", (unsigned) (c & 0xffffff));
  return b;
}

std::string dotText(const std::string& s) {
  std::string o = "\"";
  for (char c : s) {
    if (c == '"' || c == '\\') o += '\\';
    if (c == '\n') o += "\\n";
    else o += c;
  }
  return o + "\"";
}

std::string xmlText(const std::string& s) {
  std::string o;
  for (char c : s) {
    switch (c) {
      case '&': o += "&amp;"; break;
      case '<': o += "&lt;"; break;
      case '>': o += "&gt;"; break;
      case '"': o += "&quot;"; break;
      default:  // XML 1.0 cannot hold the other control characters: they are left out
        if ((unsigned char) c >= 0x20 || c == '\t' || c == '\n' || c == '\r') o += c;
    }
  }
  return o;
}

void writeGraphviz(std::ostream& f, const GraphExport& g, const std::vector<NodeOut>& nodes,
                   const std::vector<EdgeOut>& edges) {
  f << "digraph G {\n";
  if (!g.label.empty()) f << "  label=" << dotText(g.label) << ";\n";
  for (const NodeOut& n : nodes) {
    const NodeExport& x = n.x;
    f << "  n" << n.oid << " [";
    if (!x.label.empty()) f << "label=" << dotText(x.label) << ", ";
    f << "shape=" << (x.shape == NodeShape::Box ? "box" : "ellipse")
      << ", style=filled, fillcolor=\"" << rgb(x.color) << "\", fontcolor=\"" << rgb(x.labelColor)
      << "\", fontsize=" << x.fontSize << ", width=" << x.width / 72.0
      << ", height=" << x.height / 72.0 << ", fixedsize=" << (x.fit ? "false" : "true") << "];\n";
  }
  for (const EdgeOut& e : edges) {
    const EdgeExport& x = e.x;
    f << "  n" << e.tail << " -> n" << e.head << " [";
    if (!x.label.empty()) f << "label=" << dotText(x.label) << ", ";
    f << "color=\"" << rgb(x.color) << "\", fontcolor=\"" << rgb(x.labelColor)
      << "\", fontsize=" << x.fontSize << ", penwidth=" << x.width;
    if (!x.directed) f << ", dir=none";
    f << "];\n";
  }
  f << "}\n";
}

// Plain GraphML: the settings as data of each node and edge.
void writeGraphML(std::ostream& f, const GraphExport& g, const std::vector<NodeOut>& nodes,
                  const std::vector<EdgeOut>& edges) {
  f << "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
       "<graphml xmlns=\"http://graphml.graphdrawing.org/xmlns\">\n";
  const char* keys[][3] = {{"label", "all", "string"},     {"color", "all", "string"},
                           {"labelcolor", "all", "string"}, {"fontsize", "all", "int"},
                           {"width", "all", "int"},         {"height", "node", "int"},
                           {"shape", "node", "string"}};
  for (auto& k : keys)
    f << "  <key id=\"" << k[0] << "\" for=\"" << k[1] << "\" attr.name=\"" << k[0]
      << "\" attr.type=\"" << k[2] << "\"/>\n";
  f << "  <graph id=\"G\" edgedefault=\"directed\">\n";
  auto data = [&f](const char* key, const std::string& v) {
    f << "      <data key=\"" << key << "\">" << xmlText(v) << "</data>\n";
  };
  if (!g.label.empty()) f << "    <data key=\"label\">" << xmlText(g.label) << "</data>\n";
  for (const NodeOut& n : nodes) {
    const NodeExport& x = n.x;
    f << "    <node id=\"n" << n.oid << "\">\n";
    if (!x.label.empty()) data("label", x.label);
    data("color", rgb(x.color));
    data("labelcolor", rgb(x.labelColor));
    data("fontsize", std::to_string(x.fontSize));
    data("width", std::to_string(x.width));
    data("height", std::to_string(x.height));
    data("shape", x.shape == NodeShape::Box ? "box" : "round");
    f << "    </node>\n";
  }
  for (const EdgeOut& e : edges) {
    const EdgeExport& x = e.x;
    f << "    <edge id=\"e" << e.oid << "\" source=\"n" << e.tail << "\" target=\"n" << e.head
      << "\"" << (x.directed ? "" : " directed=\"false\"") << ">\n";
    if (!x.label.empty()) data("label", x.label);
    data("color", rgb(x.color));
    data("labelcolor", rgb(x.labelColor));
    data("fontsize", std::to_string(x.fontSize));
    data("width", std::to_string(x.width));
    f << "    </edge>\n";
  }
  f << "  </graph>\n</graphml>\n";
}

// GraphML with the graphics of a y:ShapeNode per node and a y:PolyLineEdge per edge.
void writeYGraphML(std::ostream& f, const GraphExport& g, const std::vector<NodeOut>& nodes,
                   const std::vector<EdgeOut>& edges) {
  f << "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"
       "<graphml xmlns=\"http://graphml.graphdrawing.org/xmlns\" "
       "xmlns:y=\"http://www.yworks.com/xml/graphml\">\n"
       "  <key id=\"d0\" for=\"node\" yfiles.type=\"nodegraphics\"/>\n"
       "  <key id=\"d1\" for=\"edge\" yfiles.type=\"edgegraphics\"/>\n"
       "  <key id=\"d2\" for=\"graph\" attr.name=\"label\" attr.type=\"string\"/>\n"
       "  <graph id=\"G\" edgedefault=\"directed\">\n";
  if (!g.label.empty()) f << "    <data key=\"d2\">" << xmlText(g.label) << "</data>\n";
  for (const NodeOut& n : nodes) {
    const NodeExport& x = n.x;
    int32_t width = x.width;
    // Fit: wide enough for the label at about 0.6 of the font size per character.
    if (x.fit) width = std::max(width, (int32_t) (x.label.size() * x.fontSize * 6 / 10 + 10));
    f << "    <node id=\"n" << n.oid << "\">\n      <data key=\"d0\">\n        <y:ShapeNode>\n"
      << "          <y:Geometry height=\"" << x.height << "\" width=\"" << width
      << "\" x=\"0\" y=\"0\"/>\n"
      << "          <y:Fill color=\"" << rgb(x.color) << "\" transparent=\"false\"/>\n"
      << "          <y:BorderStyle color=\"#000000\" type=\"line\" width=\"1.0\"/>\n";
    if (!x.label.empty())
      f << "          <y:NodeLabel fontSize=\"" << x.fontSize << "\" textColor=\""
        << rgb(x.labelColor) << "\">" << xmlText(x.label) << "</y:NodeLabel>\n";
    f << "          <y:Shape type=\"" << (x.shape == NodeShape::Box ? "rectangle" : "ellipse")
      << "\"/>\n        </y:ShapeNode>\n      </data>\n    </node>\n";
  }
  for (const EdgeOut& e : edges) {
    const EdgeExport& x = e.x;
    f << "    <edge id=\"e" << e.oid << "\" source=\"n" << e.tail << "\" target=\"n" << e.head
      << "\"" << (x.directed ? "" : " directed=\"false\"") << ">\n"
      << "      <data key=\"d1\">\n        <y:PolyLineEdge>\n"
      << "          <y:LineStyle color=\"" << rgb(x.color) << "\" type=\"line\" width=\""
      << x.width << "\"/>\n"
      << "          <y:Arrows source=\"none\" target=\"" << (x.directed ? "standard" : "none")
      << "\"/>\n";
    if (!x.label.empty())
      f << "          <y:EdgeLabel fontSize=\"" << x.fontSize << "\" textColor=\""
        << rgb(x.labelColor) << "\">" << xmlText(x.label) << "</y:EdgeLabel>\n";
    f << "        </y:PolyLineEdge>\n      </data>\n    </edge>\n";
  }
  f << "  </graph>\n</graphml>\n";
}

}  // namespace

void Graph::exportGraph(const std::string& file, ExportType type, ExportManager* manager) {
  if (manager == nullptr) throw Error("null export manager");
  if (type != ExportType::Graphviz && type != ExportType::GraphML && type != ExportType::YGraphML)
    throw Error("unknown export type");
  std::ofstream f(file, std::ios::binary | std::ios::trunc);
  if (!f) throw Error("cannot write " + file);

  manager->prepare(*this);
  GraphExport ge;
  if (!manager->getGraph(ge)) ge.setDefaults();

  // Node types first, so that edges are kept only when both their ends are exported.
  std::vector<type_t> nodeTypes, edgeTypes;
  for (auto& t : data().types)
    (t.second.kind == ObjectType::Node ? nodeTypes : edgeTypes).push_back(t.first);
  std::vector<NodeOut> nodes;
  std::set<oid_t> exported;
  for (type_t t : nodeTypes) {
    if (!manager->enableType(t)) continue;
    NodeExport tx;
    if (!manager->getNodeType(t, tx)) tx.setDefaults();
    std::vector<oid_t> objs(typeData(t).objects.begin(), typeData(t).objects.end());
    for (oid_t o : objs) {
      NodeOut n{o, tx};
      if (!manager->getNode(o, n.x)) n.x = tx;
      nodes.push_back(n);
      exported.insert(o);
    }
  }
  std::vector<EdgeOut> edgesOut;
  for (type_t t : edgeTypes) {
    if (!manager->enableType(t)) continue;
    EdgeExport tx;
    tx.directed = typeData(t).directed;
    if (!manager->getEdgeType(t, tx)) {
      tx.setDefaults();
      tx.directed = typeData(t).directed;
    }
    std::vector<oid_t> objs(typeData(t).objects.begin(), typeData(t).objects.end());
    for (oid_t o : objs) {
      auto ends = data().edges.find(o);
      if (ends == data().edges.end() || !exported.count(ends->second.tail) ||
          !exported.count(ends->second.head))
        continue;
      EdgeOut e{o, ends->second.tail, ends->second.head, tx};
      if (!manager->getEdge(o, e.x)) e.x = tx;
      edgesOut.push_back(e);
    }
  }

  if (type == ExportType::Graphviz) writeGraphviz(f, ge, nodes, edgesOut);
  else if (type == ExportType::GraphML) writeGraphML(f, ge, nodes, edgesOut);
  else writeYGraphML(f, ge, nodes, edgesOut);
  f.close();
  if (!f) throw Error("cannot write " + file);
  manager->release();
}

}  // namespace gdb
}  // namespace dex
