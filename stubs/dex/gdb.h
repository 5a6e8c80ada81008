// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had). This header declares the engine's core, namespace dex::gdb: values, object
// sets, lists, the in-memory graph, databases and sessions. See ../../README.md.
#ifndef DEX_GDB_H
#define DEX_GDB_H

#include <cstdint>
#include <map>
#include <set>
#include <stdexcept>
#include <string>
#include <vector>

namespace dex {
namespace gdb {

typedef int64_t oid_t;
typedef int32_t type_t;
typedef int32_t attr_t;

const oid_t InvalidOID = 0;
const type_t InvalidType = 0;
const attr_t InvalidAttribute = 0;
const type_t GlobalType = -1;

// Errors. The JNI glue turns each into the Java exception named beside it.
struct Error : std::runtime_error {                  // java.lang.RuntimeException
  explicit Error(const std::string& m) : std::runtime_error(m) {}
};
struct FileNotFoundError : Error {                   // java.io.FileNotFoundException
  explicit FileNotFoundError(const std::string& m) : Error(m) {}
};
struct IOError : Error {                             // java.io.IOException
  explicit IOError(const std::string& m) : Error(m) {}
};
struct NoSuchElementError : Error {                  // java.util.NoSuchElementException
  explicit NoSuchElementError(const std::string& m) : Error(m) {}
};

// Enumerations, in the order of the Java enums (their swigValue).
enum class DataType { Boolean, Integer, Long, Double, Timestamp, String, Text, OID };
enum class ObjectType { Node, Edge };
enum class AttributeKind { Basic, Indexed, Unique };
enum class Condition { Equal, GreaterEqual, GreaterThan, LessEqual, LessThan, NotEqual, Like,
                       LikeNoCase, Between, RegExp };
enum class EdgesDirection { Ingoing, Outgoing, Any };
enum class Order { Ascendent, Descendent };
enum class ExportType { Graphviz, GraphML, YGraphML };
enum class NodeShape { Box, Round };
enum class LogLevel { Off, Severe, Warning, Info, Config, Fine, Debug };

const char* dataTypeName(DataType t);  // "Boolean", "Integer", ...

// UTF-8 <-> UTF-16 (Java strings and text streams).
std::u16string utf8ToUtf16(const std::string& s);
std::string utf16ToUtf8(const std::u16string& s);

// A value of one data type, or null. Timestamps (ms since 1970 UTC) and OIDs are kept in l;
// String and Text in s (UTF-8).
class Value {
 public:
  static const int MaxLengthString = 2048;

  bool null = true;
  DataType type = DataType::Boolean;
  bool b = false;
  int32_t i = 0;
  int64_t l = 0;
  double d = 0;
  std::string s;

  bool isNull() const { return null; }
  void setNull() { null = true; }
  DataType getDataType() const { return type; }
  // Getters throw Error when the value is null or of another type.
  bool getBoolean() const;
  int32_t getInteger() const;
  int64_t getLong() const;
  double getDouble() const;
  int64_t getTimestamp() const;
  const std::string& getString() const;  // String only
  const std::string& getText() const;    // Text only
  oid_t getOID() const;
  void setBoolean(bool v);
  void setInteger(int32_t v);
  void setLong(int64_t v);
  void setDouble(double v);
  void setTimestamp(int64_t ms);
  // Month 1-12, read in UTC.
  void setTimestamp(int year, int month, int day, int hour, int minute, int second, int ms);
  void setString(const std::string& v);  // throws Error past MaxLengthString characters
  void setText(const std::string& v);
  void setOID(oid_t v);
  // Orders by data type, then value; null first.
  int compare(const Value& other) const;
  bool equals(const Value& other) const { return compare(other) == 0; }
  bool operator<(const Value& o) const { return compare(o) < 0; }
  // Plain text of the value, as the CSV loaders read it back ("" for null; timestamps as
  // yyyy-MM-dd HH:mm:ss in UTC, with .SSS when the milliseconds are not zero).
  std::string toText() const;
};

// A set of OIDs, iterated in ascending order.
class Objects {
 public:
  std::set<oid_t> s;
  int64_t count() const { return (int64_t) s.size(); }
  bool add(oid_t o) { return s.insert(o).second; }
  bool exists(oid_t o) const { return s.count(o) != 0; }
  bool remove(oid_t o) { return s.erase(o) != 0; }
  oid_t any() const;  // NoSuchElementError when empty
  void clear() { s.clear(); }
  int64_t unionWith(const Objects& o);
  int64_t intersection(const Objects& o);
  int64_t difference(const Objects& o);
  bool equals(const Objects& o) const { return s == o.s; }
  bool contains(const Objects& o) const;
  int64_t copy(const Objects& o);
  static Objects* combineUnion(const Objects& a, const Objects& b);
  static Objects* combineIntersection(const Objects& a, const Objects& b);
  static Objects* combineDifference(const Objects& a, const Objects& b);
  Objects* sample(const Objects* exclude, int64_t n) const;
};

// Iterates over a snapshot of an Objects taken when it was made.
class ObjectsIterator {
 public:
  std::vector<oid_t> v;
  size_t pos = 0;
  bool hasNext() const { return pos < v.size(); }
  oid_t next();  // NoSuchElementError past the end
};

template <class T>
class ListIterator {
 public:
  std::vector<T> v;
  size_t pos = 0;
  explicit ListIterator(const std::vector<T>& values) : v(values) {}
  bool hasNext() const { return pos < v.size(); }
  T next() {
    if (pos >= v.size()) throw NoSuchElementError("no more elements");
    return v[pos++];
  }
};

template <class T>
class List {
 public:
  std::vector<T> v;
  int32_t count() const { return (int32_t) v.size(); }
  void add(const T& x) { v.push_back(x); }
  void clear() { v.clear(); }
  ListIterator<T>* iterator() const { return new ListIterator<T>(v); }
};

typedef List<oid_t> OIDList;
typedef List<type_t> TypeList;
typedef List<attr_t> AttributeList;
typedef List<int32_t> Int32List;
typedef List<std::string> StringList;
typedef List<bool> BooleanList;
typedef ListIterator<oid_t> OIDListIterator;
typedef ListIterator<type_t> TypeListIterator;
typedef ListIterator<attr_t> AttributeListIterator;
typedef ListIterator<int32_t> Int32ListIterator;
typedef ListIterator<std::string> StringListIterator;
typedef ListIterator<bool> BooleanListIterator;

// Distinct values of an attribute, ascending.
class Values {
 public:
  std::vector<Value> v;
  int64_t count() const { return (int64_t) v.size(); }
};

class ValuesIterator {
 public:
  std::vector<Value> v;  // in the order asked for
  size_t pos = 0;
  bool hasNext() const { return pos < v.size(); }
  Value* next();  // a new Value; NoSuchElementError past the end
};

// ---- settings and the platform ----

class DexProperties {
 public:
  static void load(const std::string& file);  // Error when it cannot be read
  static std::string get(const std::string& key, const std::string& def);
  static int32_t getInteger(const std::string& key, int32_t def);
  static bool getBoolean(const std::string& key, bool def);
  static int64_t GetTimeUnit(const std::string& key, int64_t def);  // microseconds
};

class DexConfig {
 public:
  DexConfig();  // defaults from the loaded DexProperties ("dex." + setting name in lower case)
  int32_t extentSize, extentPages, poolFrameSize, poolPersistentMinSize, poolPersistentMaxSize,
      poolTemporaryMinSize, poolTemporaryMaxSize, cacheMaxSize, recoveryCacheMaxSize;
  std::string license, logFile, cacheStatisticsFile, recoveryLogFile, highAvailabilityIP,
      highAvailabilityCoordinators;
  LogLevel logLevel;
  bool cacheStatisticsEnabled, recoveryEnabled, highAvailabilityEnabled;
  int64_t cacheStatisticsSnapshotTime, recoveryCheckpointTime, highAvailabilitySynchronization,
      highAvailabilityMasterHistory;
};

class PlatformStatistics {
 public:
  int32_t numCPUs = 0;
  int64_t realTime = 0, userTime = 0, systemTime = 0;  // microseconds
  int64_t totalMem = 0, availableMem = 0;              // bytes
};

class Platform {
 public:
  static void GetStatistics(PlatformStatistics& stats);
};

class DatabaseStatistics {
 public:
  int64_t read = 0, write = 0, data = 0, cache = 0, temp = 0, sessions = 0;
};

// ---- the graph ----

class Session;
class Database;
class ExportManager;
class TextStream;

struct TypeData {
  type_t id = InvalidType;
  std::string name;
  ObjectType kind = ObjectType::Node;
  bool directed = true;
  bool restricted = false;
  bool neighborsIndexed = false;
  type_t tail = InvalidType;  // restricted edge types: the tail's node type
  type_t head = InvalidType;  // restricted edge types: the head's node type
  std::set<oid_t> objects;
};

struct AttributeData {
  attr_t id = InvalidAttribute;
  type_t type = InvalidType;  // or GlobalType
  std::string name;
  DataType dataType = DataType::Integer;
  AttributeKind kind = AttributeKind::Basic;
  Value defaultValue;              // null: no default
  Session* session = nullptr;      // the owner of a session attribute, else null
  std::map<oid_t, Value> values;   // non-null values only
};

struct EdgeEnds {
  oid_t tail = InvalidOID;
  oid_t head = InvalidOID;
};

// Everything a database holds. Session attributes live here too, marked by their session.
struct GraphData {
  std::map<type_t, TypeData> types;
  std::map<attr_t, AttributeData> attributes;
  std::map<oid_t, type_t> objectType;          // every node and edge
  std::map<oid_t, EdgeEnds> edges;             // every edge
  std::map<oid_t, std::set<oid_t>> nodeEdges;  // node -> edges that touch it
  oid_t nextOid = 1;
  type_t nextType = 1;
  attr_t nextAttribute = 1;
};

class Type {
 public:
  type_t id = InvalidType;
  ObjectType objectType = ObjectType::Node;
  std::string name;
  int64_t numObjects = 0;
  bool directed = false, restricted = false, neighborsIndexed = false;
  type_t restrictedFrom = InvalidType, restrictedTo = InvalidType;
};

class Attribute {
 public:
  attr_t id = InvalidAttribute;
  type_t typeId = InvalidType;
  std::string name;
  DataType dataType = DataType::Integer;
  int64_t size = 0;   // distinct values
  int64_t count = 0;  // objects with a value
  AttributeKind kind = AttributeKind::Basic;
  bool sessionAttribute = false;
};

class AttributeStatistics {
 public:
  int64_t total = 0, nullCount = 0, distinct = 0, modeCount = 0;
  Value min, max, mode;  // handed to Java as borrowed
  int32_t maxLengthString = 0, minLengthString = 0;
  double avgLengthString = 0, mean = 0, variance = 0, median = 0;
};

class EdgeData {
 public:
  oid_t edge = InvalidOID, tail = InvalidOID, head = InvalidOID;
};

// A handle on the graph of a session's database.
class Graph {
 public:
  Session* session;
  uint64_t serial;  // the session's, so that a later session at the same address is not taken
  explicit Graph(Session* s);
  GraphData& data();
  Database& database();

  type_t newNodeType(const std::string& name);
  oid_t newNode(type_t type);
  type_t newEdgeType(const std::string& name, bool directed, bool neighborsIndexed);
  type_t newRestrictedEdgeType(const std::string& name, type_t head, type_t tail,
                               bool neighborsIndexed);
  oid_t newEdge(type_t type, oid_t head, oid_t tail);
  oid_t newEdge(type_t type, attr_t headAttribute, const Value& headValue, attr_t tailAttribute,
                const Value& tailValue);
  int64_t countNodes();
  int64_t countEdges();
  EdgeData* getEdgeData(oid_t edge);
  oid_t getEdgePeer(oid_t edge, oid_t node);
  void drop(oid_t oid);
  void drop(const Objects& objs);
  type_t getObjectType(oid_t oid);
  attr_t newAttribute(type_t type, const std::string& name, DataType dt, AttributeKind kind,
                      const Value* defaultValue = nullptr);
  attr_t newSessionAttribute(type_t type, DataType dt, AttributeKind kind,
                             const Value* defaultValue = nullptr);
  void setAttributeDefaultValue(attr_t attr, const Value& value);
  void indexAttribute(attr_t attr, AttributeKind kind);
  void getAttribute(oid_t oid, attr_t attr, Value& value);
  Value* getAttribute(oid_t oid, attr_t attr);
  TextStream* getAttributeText(oid_t oid, attr_t attr);
  void setAttributeText(oid_t oid, attr_t attr, TextStream* stream);
  void setAttribute(oid_t oid, attr_t attr, const Value& value);
  AttributeStatistics* getAttributeStatistics(attr_t attr, bool approximated);
  int64_t getAttributeIntervalCount(attr_t attr, const Value& from, bool fromIncluded,
                                    const Value& to, bool toIncluded);
  type_t findType(const std::string& name);
  Type* getType(type_t type);
  void removeType(type_t type);
  attr_t findAttribute(type_t type, const std::string& name);
  Attribute* getAttribute(attr_t attr);
  void removeAttribute(attr_t attr);
  oid_t findObject(attr_t attr, const Value& value);
  Objects* select(type_t type);
  Objects* select(attr_t attr, Condition cond, const Value& value);
  Objects* select(attr_t attr, Condition cond, const Value& lower, const Value& higher);
  Objects* explode(oid_t oid, type_t etype, EdgesDirection dir);
  Objects* explode(const Objects& objs, type_t etype, EdgesDirection dir);
  int64_t degree(oid_t oid, type_t etype, EdgesDirection dir);
  Objects* neighbors(oid_t oid, type_t etype, EdgesDirection dir);
  Objects* neighbors(const Objects& objs, type_t etype, EdgesDirection dir);
  Objects* edges(type_t etype, oid_t tail, oid_t head);
  oid_t findEdge(type_t etype, oid_t tail, oid_t head);
  Objects* tails(const Objects& edges);
  Objects* heads(const Objects& edges);
  void tailsAndHeads(const Objects& edges, Objects& tails, Objects& heads);
  TypeList* findNodeTypes();
  TypeList* findEdgeTypes();
  TypeList* findTypes();
  AttributeList* findAttributes(type_t type);
  AttributeList* getAttributes(oid_t oid);
  Values* getValues(attr_t attr);
  void dumpData(const std::string& file);
  void dumpStorage(const std::string& file);
  void exportGraph(const std::string& file, ExportType type, ExportManager* manager);
  void backup(const std::string& file);

  // Helpers for the other parts of the engine.
  // The attribute, if this session may see it; else Error.
  AttributeData& attributeData(attr_t attr);
  // The type; else Error.
  TypeData& typeData(type_t type);
  // Error when the database is read-only.
  void checkWritable();
};

// Text of a Text attribute, read or written in pieces of UTF-16 characters.
class TextStream {
 public:
  bool input;             // true: Java reads from it (getAttributeText)
  bool null = false;      // the attribute's value was null
  std::u16string text;
  size_t pos = 0;
  // Set by Graph::setAttributeText (session also by SetSession): where the text goes when the
  // stream is closed.
  Session* session = nullptr;
  oid_t oid = InvalidOID;
  attr_t attr = InvalidAttribute;
  bool closed = false;
  explicit TextStream(bool in) : input(in) {}
  int32_t read(char16_t* buffer, int32_t max);  // characters read, 0 at the end
  void write(const char16_t* buffer, int32_t n);
  void close();  // an output stream stores its text now
  bool isNull() const { return null; }
};

// ---- databases and sessions ----

class Session {
 public:
  Database* db;  // null once its Database is closed
  explicit Session(Database* d);
  ~Session();  // drops its session attributes
  // A number given to each session when made; 0 for one deleted (or never made).
  static uint64_t serialOf(const Session* s);
  Graph* getGraph() { return new Graph(this); }
  Objects* newObjects() { return new Objects(); }
  void begin() {}
  void commit() {}
};

class Database {
 public:
  std::string alias, path;
  bool readOnly = false;
  DexConfig config;
  GraphData data;
  std::set<Session*> sessions;
  int64_t bytesRead = 0, bytesWritten = 0;

  Database(const std::string& path, const std::string& alias, bool readOnly,
           const DexConfig& config);
  ~Database();  // writes the graph to its file unless read-only
  Session* newSession() { return new Session(this); }
  void getStatistics(DatabaseStatistics& stats);
  // The database file: the whole graph (without session attributes).
  void save(const std::string& file);
  void load(const std::string& file);  // FileNotFoundError when missing
  // Appends one line to config.logFile when it is set and the level is not Off.
  void log(const std::string& line);
};

class Dex {
 public:
  static const char* Version;
  DexConfig config;
  explicit Dex(const DexConfig& c) : config(c) {}
  Database* create(const std::string& path, const std::string& alias);
  Database* open(const std::string& path, bool readOnly);
  Database* restore(const std::string& backupFile, const std::string& path);
};

}  // namespace gdb
}  // namespace dex

#endif
