// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had). This header declares the graph export settings and the export managers that
// Graph::exportGraph (export.cpp) asks how to draw the graph. See ../../README.md.
#ifndef DEX_EXPORT_H
#define DEX_EXPORT_H

#include "gdb.h"

namespace dex {
namespace gdb {

// Colours are RGB numbers: only the low 24 bits are written (#rrggbb). Sizes are in pixels.
class GraphExport {
 public:
  std::string label;
  GraphExport() { setDefaults(); }
  void setDefaults();
};

class NodeExport {
 public:
  std::string label;
  NodeShape shape;
  int32_t color, labelColor, height, width, fontSize;
  bool fit;  // widen the node to its label
  NodeExport() { setDefaults(); }
  void setDefaults();
};

class EdgeExport {
 public:
  std::string label;
  bool directed;
  int32_t color, labelColor, width, fontSize;
  EdgeExport() { setDefaults(); }
  void setDefaults();
};

// Asked by Graph::exportGraph: prepare, getGraph, then for each type enableType and, when it is
// enabled, getNodeType/getEdgeType, then getNode/getEdge for each object, then release. A false
// answer keeps the settings it was handed. The base enables every type and answers false.
class ExportManager {
 public:
  virtual ~ExportManager() {}
  virtual void prepare(Graph& graph) {}
  virtual void release() {}
  virtual bool getGraph(GraphExport& graphExport) { return false; }
  virtual bool getNodeType(type_t type, NodeExport& nodeExport) { return false; }
  virtual bool getEdgeType(type_t type, EdgeExport& edgeExport) { return false; }
  virtual bool getNode(oid_t node, NodeExport& nodeExport) { return false; }
  virtual bool getEdge(oid_t edge, EdgeExport& edgeExport) { return false; }
  virtual bool enableType(type_t type) { return true; }
};

// Exports every type with the default settings; edges drawn directed as their type is.
class DefaultExport : public ExportManager {
 public:
  Graph* graph = nullptr;  // set by prepare, cleared by release
  void prepare(Graph& g) override { graph = &g; }
  void release() override { graph = nullptr; }
  bool getGraph(GraphExport& graphExport) override;
  bool getNodeType(type_t type, NodeExport& nodeExport) override;
  bool getEdgeType(type_t type, EdgeExport& edgeExport) override;
  bool getNode(oid_t node, NodeExport& nodeExport) override { return false; }
  bool getEdge(oid_t edge, EdgeExport& edgeExport) override { return false; }
  bool enableType(type_t type) override { return true; }
};

}  // namespace gdb
}  // namespace dex

#endif
