// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had). This header declares its CSV input and output, namespace dex::io: row readers
// and writers, the node and edge type loaders and exporters, and their listeners.
// See ../../README.md.
#ifndef DEX_IO_H
#define DEX_IO_H

#include <fstream>
#include <string>
#include <vector>

#include "gdb.h"

namespace dex {
namespace io {

using dex::gdb::attr_t;
using dex::gdb::Graph;
using dex::gdb::oid_t;
using dex::gdb::StringList;
using dex::gdb::type_t;

// A source of rows. The base class reads nothing; Java subclasses override it (a director).
class RowReader {
 public:
  virtual ~RowReader() {}
  virtual bool reset() { return false; }               // back to the first row
  virtual bool read(StringList& row) { return false; }  // fills row; false at the end
  virtual int32_t getRow() { return -1; }              // number of the row read last
  virtual void close() {}
};

// Reads a CSV file (RFC 4180). Errors are IOError (FileNotFoundError when it cannot be opened).
class CSVReader : public RowReader {
 public:
  std::string separator = ",", quotes = "\"";
  int32_t multilines = 1;  // lines a quoted value may span; 0: no limit
  int32_t startLine = 0;   // rows before this one (0-based) are skipped
  int32_t numLines = 0;    // rows read at most; 0: no limit
  bool latin1 = false;     // the file is ISO-8859-1, else UTF-8
  void setSeparator(const std::string& s) { separator = s; }
  void setQuotes(const std::string& q) { quotes = q; }
  void setMultilines(int32_t n) { multilines = n; }
  void setSingleLine() { multilines = 1; }
  void setStartLine(int32_t n) { startLine = n; }
  void setNumLines(int32_t n) { numLines = n; }
  void setLocale(const std::string& locale);  // "xx_YY.iso88591" / ".latin1": ISO-8859-1
  void open(const std::string& file);
  bool reset() override;
  bool read(StringList& row) override;
  int32_t getRow() override { return row; }
  void close() override;

 private:
  std::ifstream in;
  std::string path;
  int32_t row = -1;      // number (0-based, in the file) of the row read last
  int32_t records = 0;   // rows of the file passed since open/reset
  int32_t rows = 0;      // rows handed out since open/reset
  bool nextLine(std::string& line);
  bool readRecord(std::vector<std::string>& fields);  // false at the end of the file
};

// A sink of rows. The base class drops them; Java subclasses override it (a director).
class RowWriter {
 public:
  virtual ~RowWriter() {}
  virtual void write(const StringList& row) {}
  virtual void close() {}
};

// Writes a CSV file (RFC 4180).
class CSVWriter : public RowWriter {
 public:
  std::string separator = ",", quotes = "\"";
  bool autoQuotes = true;         // quote the values that need it
  std::vector<bool> forcedQuotes;  // by column: always quoted
  bool latin1 = false;
  void setSeparator(const std::string& s) { separator = s; }
  void setQuotes(const std::string& q) { quotes = q; }
  void setAutoQuotes(bool yes) { autoQuotes = yes; }
  void setForcedQuotes(const std::vector<bool>& q) { forcedQuotes = q; }
  void setLocale(const std::string& locale);
  void open(const std::string& file);  // FileNotFoundError when it cannot be made
  void write(const StringList& row) override;
  void close() override;

 private:
  std::ofstream out;
};

// ---- loaders ----

class TypeLoaderEvent {
 public:
  type_t typeId = dex::gdb::InvalidType;
  int64_t count = 0;  // rows handled so far in this phase
  int32_t phase = 0, totalPhases = 0;  // 1-based
  int32_t partition = 0, totalPartitions = 0, totalPartitionSteps = 0;  // 1-based; steps: rows
  bool last = false;
};

class TypeLoaderListener {
 public:
  virtual ~TypeLoaderListener() {}
  virtual void notifyEvent(const TypeLoaderEvent& event) {}
};

// Loads rows of a RowReader into objects of a type: attributes[i] from column positions[i].
// A row that fails is skipped and reported ("row N: why") on standard error (or errors), to the
// log file or nowhere. run, runTwoPhases and runNPhases give the same graph.
class TypeLoader {
 public:
  RowReader* reader = nullptr;  // borrowed
  Graph* graph = nullptr;       // borrowed
  type_t type = dex::gdb::InvalidType;
  std::vector<attr_t> attributes;
  std::vector<int32_t> positions;
  std::string timestampFormat = "yyyy-MM-dd HH:mm:ss";
  std::string locale;  // kept
  int32_t frequency = 100000;
  std::vector<TypeLoaderListener*> listeners;  // borrowed
  std::ostream* errors = nullptr;              // borrowed; null: standard error

  TypeLoader() {}
  TypeLoader(RowReader* r, Graph* g, type_t t, const std::vector<attr_t>& attrs,
             const std::vector<int32_t>& pos)
      : reader(r), graph(g), type(t), attributes(attrs), positions(pos) {}
  virtual ~TypeLoader() {}
  void setLogError(const std::string& file);  // FileNotFoundError when it cannot be made
  void setLogOff() { logOff = true; }
  void registerListener(TypeLoaderListener* l) { listeners.push_back(l); }
  void run() { load(1, 0); }
  void runTwoPhases() { load(2, 1); }
  void runNPhases(int32_t n);  // n >= 1 partitions of the values
  void setRowReader(RowReader* r) { reader = r; }
  void setGraph(Graph* g) { graph = g; }
  void setLocale(const std::string& l) { locale = l; }
  void setType(type_t t) { type = t; }
  void setAttributes(const std::vector<attr_t>& a) { attributes = a; }
  void setAttributePositions(const std::vector<int32_t>& p) { positions = p; }
  void setTimestampFormat(const std::string& f) { timestampFormat = f; }
  void setFrequency(int32_t f) { frequency = f; }

  // The text of a field as a value of that data type (empty: null); Error when it does not fit.
  dex::gdb::Value parse(const std::string& text, dex::gdb::DataType dt) const;

 protected:
  // Makes the object of a row; Error when it cannot.
  virtual oid_t newObject(const std::vector<std::string>& row);
  std::string field(const std::vector<std::string>& row, int32_t pos) const;

 private:
  bool logOff = false;
  std::string logFile;
  void report(int32_t row, const std::string& why);
  void load(int32_t phases, int32_t partitions);
};

class NodeTypeLoader : public TypeLoader {
 public:
  using TypeLoader::TypeLoader;
};

// Finds the head by headAttribute = column headPosition, the tail likewise.
class EdgeTypeLoader : public TypeLoader {
 public:
  attr_t headAttribute = dex::gdb::InvalidAttribute, tailAttribute = dex::gdb::InvalidAttribute;
  int32_t headPosition = 0, tailPosition = 1;
  EdgeTypeLoader() {}
  EdgeTypeLoader(RowReader* r, Graph* g, type_t t, const std::vector<attr_t>& attrs,
                 const std::vector<int32_t>& pos, attr_t headAttr, int32_t headPos,
                 attr_t tailAttr, int32_t tailPos)
      : TypeLoader(r, g, t, attrs, pos), headAttribute(headAttr), tailAttribute(tailAttr),
        headPosition(headPos), tailPosition(tailPos) {}
  void setHeadAttribute(attr_t a) { headAttribute = a; }
  void setHeadPosition(int32_t p) { headPosition = p; }
  void setTailAttribute(attr_t a) { tailAttribute = a; }
  void setTailPosition(int32_t p) { tailPosition = p; }

 protected:
  oid_t newObject(const std::vector<std::string>& row) override;
};

// ---- exporters ----

class TypeExporterEvent {
 public:
  type_t typeId = dex::gdb::InvalidType;
  int64_t count = 0, total = 0;
  bool last = false;
};

class TypeExporterListener {
 public:
  virtual ~TypeExporterListener() {}
  virtual void notifyEvent(const TypeExporterEvent& event) {}
};

// Writes one row per object of the type: its attribute values in the text the loaders read
// (after a row of attribute names when header is set). Does not close the writer.
class TypeExporter {
 public:
  RowWriter* writer = nullptr;  // borrowed
  Graph* graph = nullptr;       // borrowed
  type_t type = dex::gdb::InvalidType;
  std::vector<attr_t> attributes;
  int32_t frequency = 100000;
  bool header = false;
  std::vector<TypeExporterListener*> listeners;  // borrowed

  TypeExporter() {}
  TypeExporter(RowWriter* w, Graph* g, type_t t, const std::vector<attr_t>& attrs)
      : writer(w), graph(g), type(t), attributes(attrs) {}
  virtual ~TypeExporter() {}
  void registerListener(TypeExporterListener* l) { listeners.push_back(l); }
  void run();
  void setRowWriter(RowWriter* w) { writer = w; }
  void setGraph(Graph* g) { graph = g; }
  void setType(type_t t) { type = t; }
  void setAttributes(const std::vector<attr_t>& a) { attributes = a; }
  void setFrequency(int32_t f) { frequency = f; }
  void setHeader(bool h) { header = h; }

 protected:
  // The row of an object (oid) or, for InvalidOID, the header row.
  virtual std::vector<std::string> row(oid_t oid);
  std::string text(oid_t oid, attr_t attr);  // the value's text, or the name for InvalidOID
};

class NodeTypeExporter : public TypeExporter {
 public:
  using TypeExporter::TypeExporter;
};

// Adds the columns headPosition and tailPosition: the head's headAttribute and the tail's
// tailAttribute values.
class EdgeTypeExporter : public TypeExporter {
 public:
  attr_t headAttribute = dex::gdb::InvalidAttribute, tailAttribute = dex::gdb::InvalidAttribute;
  int32_t headPosition = 0, tailPosition = 1;
  EdgeTypeExporter() {}
  EdgeTypeExporter(RowWriter* w, Graph* g, type_t t, const std::vector<attr_t>& attrs,
                   attr_t headAttr, int32_t headPos, attr_t tailAttr, int32_t tailPos)
      : TypeExporter(w, g, t, attrs), headAttribute(headAttr), tailAttribute(tailAttr),
        headPosition(headPos), tailPosition(tailPos) {}
  void setHeadAttribute(attr_t a) { headAttribute = a; }
  void setHeadPosition(int32_t p) { headPosition = p; }
  void setTailAttribute(attr_t a) { tailAttribute = a; }
  void setTailPosition(int32_t p) { tailPosition = p; }

 protected:
  std::vector<std::string> row(oid_t oid) override;
};

}  // namespace io
}  // namespace dex

#endif
