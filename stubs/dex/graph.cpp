// Part of the stand-in for the native graph engine (the real engine cannot be had): the Graph of
// dex::gdb (schema, objects, attribute values, queries, navigation), TextStream and the values
// iterator. See ../../README.md.
#include <algorithm>
#include <cctype>
#include <regex>

#include "gdb.h"

namespace dex {
namespace gdb {

std::u16string utf8ToUtf16(const std::string& s) {
  std::u16string out;
  for (size_t i = 0; i < s.size();) {
    unsigned char c = s[i];
    int n = c < 0x80 ? 1 : (c >> 5) == 6 ? 2 : (c >> 4) == 14 ? 3 : 4;
    uint32_t cp = n == 1 ? c : n == 2 ? c & 0x1f : n == 3 ? c & 0x0f : c & 0x07;
    for (int k = 1; k < n && i + k < s.size(); k++) cp = (cp << 6) | (s[i + k] & 0x3f);
    i += n;
    if (cp >= 0x10000) {
      cp -= 0x10000;
      out.push_back((char16_t) (0xd800 + (cp >> 10)));
      out.push_back((char16_t) (0xdc00 + (cp & 0x3ff)));
    } else {
      out.push_back((char16_t) cp);
    }
  }
  return out;
}

std::string utf16ToUtf8(const std::u16string& s) {
  std::string out;
  for (size_t i = 0; i < s.size(); i++) {
    uint32_t cp = s[i];
    if (cp >= 0xd800 && cp < 0xdc00 && i + 1 < s.size() && s[i + 1] >= 0xdc00 && s[i + 1] < 0xe000)
      cp = 0x10000 + ((cp - 0xd800) << 10) + (s[++i] - 0xdc00);
    if (cp < 0x80) {
      out.push_back((char) cp);
    } else if (cp < 0x800) {
      out.push_back((char) (0xc0 | (cp >> 6)));
      out.push_back((char) (0x80 | (cp & 0x3f)));
    } else if (cp < 0x10000) {
      out.push_back((char) (0xe0 | (cp >> 12)));
      out.push_back((char) (0x80 | ((cp >> 6) & 0x3f)));
      out.push_back((char) (0x80 | (cp & 0x3f)));
    } else {
      out.push_back((char) (0xf0 | (cp >> 18)));
      out.push_back((char) (0x80 | ((cp >> 12) & 0x3f)));
      out.push_back((char) (0x80 | ((cp >> 6) & 0x3f)));
      out.push_back((char) (0x80 | (cp & 0x3f)));
    }
  }
  return out;
}

namespace {

// Characters (code points) of a UTF-8 string.
int32_t length(const std::string& s) {
  int32_t n = 0;
  for (unsigned char c : s) n += (c & 0xc0) != 0x80;
  return n;
}

std::string lower(std::string s) {
  for (char& c : s) c = (char) std::tolower((unsigned char) c);
  return s;
}

bool isNumber(DataType t) {
  return t == DataType::Integer || t == DataType::Long || t == DataType::Double;
}

double number(const Value& v) {
  return v.type == DataType::Integer ? v.i : v.type == DataType::Long ? (double) v.l : v.d;
}

void checkValue(const AttributeData& a, const Value& v) {
  if (!v.null && v.type != a.dataType)
    throw Error(std::string("attribute ") + a.name + " holds " + dataTypeName(a.dataType) +
                " values, not " + dataTypeName(v.type));
}

}  // namespace

// ---- helpers ----

Graph::Graph(Session* s) : session(s), serial(Session::serialOf(s)) {}

GraphData& Graph::data() { return database().data; }

Database& Graph::database() {
  if (serial == 0 || Session::serialOf(session) != serial || session->db == nullptr)
    throw Error("the session or its database is closed");
  return *session->db;
}

void Graph::checkWritable() {
  if (database().readOnly) throw Error("the database is read-only");
}

AttributeData& Graph::attributeData(attr_t attr) {
  auto it = data().attributes.find(attr);
  if (it == data().attributes.end() || (it->second.session && it->second.session != session))
    throw Error("unknown attribute " + std::to_string(attr));
  return it->second;
}

TypeData& Graph::typeData(type_t type) {
  auto it = data().types.find(type);
  if (it == data().types.end()) throw Error("unknown type " + std::to_string(type));
  return it->second;
}

static TypeData& edgeType(Graph& g, type_t type) {
  TypeData& t = g.typeData(type);
  if (t.kind != ObjectType::Edge) throw Error("type " + t.name + " is not an edge type");
  return t;
}

// The attribute, checked to apply to the object.
static AttributeData& attributeOf(Graph& g, oid_t oid, attr_t attr) {
  type_t t = g.getObjectType(oid);
  AttributeData& a = g.attributeData(attr);
  if (a.type != GlobalType && a.type != t)
    throw Error("attribute " + a.name + " does not belong to the type of object " +
                std::to_string(oid));
  return a;
}

static void checkUnique(const AttributeData& a, oid_t oid, const Value& v) {
  if (a.kind != AttributeKind::Unique || v.null) return;
  for (auto& e : a.values)
    if (e.first != oid && e.second.equals(v))
      throw Error("attribute " + a.name + " is unique and the value is held by object " +
                  std::to_string(e.first));
}

static void checkName(GraphData& d, type_t type, const std::string& name) {
  if (name.empty()) throw Error("an attribute needs a name");
  for (auto& e : d.attributes)
    if (e.second.type == type && !e.second.session && e.second.name == name)
      throw Error("attribute name " + name + " already used");
}

// ---- types ----

static type_t newType(Graph& g, const std::string& name, TypeData t) {
  g.checkWritable();
  if (name.empty()) throw Error("a type needs a name");
  if (g.findType(name) != InvalidType) throw Error("type name " + name + " already used");
  GraphData& d = g.data();
  t.id = d.nextType++;
  t.name = name;
  d.types[t.id] = t;
  return t.id;
}

type_t Graph::newNodeType(const std::string& name) { return newType(*this, name, TypeData()); }

type_t Graph::newEdgeType(const std::string& name, bool directed, bool neighborsIndexed) {
  TypeData t;
  t.kind = ObjectType::Edge;
  t.directed = directed;
  t.neighborsIndexed = neighborsIndexed;
  return newType(*this, name, t);
}

type_t Graph::newRestrictedEdgeType(const std::string& name, type_t head, type_t tail,
                                    bool neighborsIndexed) {
  for (type_t n : {head, tail})
    if (typeData(n).kind != ObjectType::Node)
      throw Error("type " + typeData(n).name + " is not a node type");
  TypeData t;
  t.kind = ObjectType::Edge;
  t.restricted = true;
  t.head = head;
  t.tail = tail;
  t.neighborsIndexed = neighborsIndexed;
  return newType(*this, name, t);
}

type_t Graph::findType(const std::string& name) {
  for (auto& e : data().types)
    if (e.second.name == name) return e.first;
  return InvalidType;
}

Type* Graph::getType(type_t type) {
  TypeData& t = typeData(type);
  Type* r = new Type();
  r->id = t.id;
  r->objectType = t.kind;
  r->name = t.name;
  r->numObjects = (int64_t) t.objects.size();
  r->directed = t.directed;
  r->restricted = t.restricted;
  r->neighborsIndexed = t.neighborsIndexed;
  r->restrictedFrom = t.tail;
  r->restrictedTo = t.head;
  return r;
}

void Graph::removeType(type_t type) {
  checkWritable();
  std::set<oid_t> objs = typeData(type).objects;
  for (oid_t o : objs)
    if (data().objectType.count(o)) drop(o);
  auto& as = data().attributes;
  for (auto it = as.begin(); it != as.end();) it = it->second.type == type ? as.erase(it) : ++it;
  data().types.erase(type);
}

static TypeList* typeList(GraphData& d, int which) {  // 0 nodes, 1 edges, 2 all
  TypeList* l = new TypeList();
  for (auto& e : d.types)
    if (which == 2 || (int) e.second.kind == which) l->add(e.first);
  return l;
}

TypeList* Graph::findNodeTypes() { return typeList(data(), 0); }
TypeList* Graph::findEdgeTypes() { return typeList(data(), 1); }
TypeList* Graph::findTypes() { return typeList(data(), 2); }

// ---- objects ----

static oid_t newObject(Graph& g, TypeData& t) {
  GraphData& d = g.data();
  oid_t o = d.nextOid++;
  d.objectType[o] = t.id;
  t.objects.insert(o);
  for (auto& e : d.attributes)
    if ((e.second.type == t.id || e.second.type == GlobalType) && !e.second.defaultValue.null)
      e.second.values[o] = e.second.defaultValue;
  return o;
}

oid_t Graph::newNode(type_t type) {
  checkWritable();
  TypeData& t = typeData(type);
  if (t.kind != ObjectType::Node) throw Error("type " + t.name + " is not a node type");
  return newObject(*this, t);
}

oid_t Graph::newEdge(type_t type, oid_t head, oid_t tail) {
  checkWritable();
  TypeData& t = edgeType(*this, type);
  type_t ht = getObjectType(head), tt = getObjectType(tail);
  if (typeData(ht).kind != ObjectType::Node || typeData(tt).kind != ObjectType::Node)
    throw Error("an edge joins two nodes");
  if (t.restricted && (ht != t.head || tt != t.tail))
    throw Error("edge type " + t.name + " runs from " + typeData(t.tail).name + " to " +
                typeData(t.head).name);
  oid_t e = newObject(*this, t);
  GraphData& d = data();
  d.edges[e] = EdgeEnds{tail, head};
  d.nodeEdges[tail].insert(e);
  d.nodeEdges[head].insert(e);
  return e;
}

oid_t Graph::newEdge(type_t type, attr_t headAttribute, const Value& headValue,
                     attr_t tailAttribute, const Value& tailValue) {
  oid_t head = findObject(headAttribute, headValue), tail = findObject(tailAttribute, tailValue);
  if (head == InvalidOID) throw Error("no head with the value " + headValue.toText());
  if (tail == InvalidOID) throw Error("no tail with the value " + tailValue.toText());
  return newEdge(type, head, tail);
}

int64_t Graph::countNodes() {
  int64_t n = 0;
  for (auto& e : data().types)
    if (e.second.kind == ObjectType::Node) n += (int64_t) e.second.objects.size();
  return n;
}

int64_t Graph::countEdges() { return (int64_t) data().edges.size(); }

static EdgeEnds& ends(Graph& g, oid_t edge) {
  auto it = g.data().edges.find(edge);
  if (it == g.data().edges.end()) throw Error("unknown edge " + std::to_string(edge));
  return it->second;
}

EdgeData* Graph::getEdgeData(oid_t edge) {
  EdgeEnds& e = ends(*this, edge);
  EdgeData* r = new EdgeData();
  r->edge = edge;
  r->tail = e.tail;
  r->head = e.head;
  return r;
}

oid_t Graph::getEdgePeer(oid_t edge, oid_t node) {
  EdgeEnds& e = ends(*this, edge);
  if (node == e.tail) return e.head;
  if (node == e.head) return e.tail;
  throw Error("object " + std::to_string(node) + " is no end of edge " + std::to_string(edge));
}

void Graph::drop(oid_t oid) {
  checkWritable();
  GraphData& d = data();
  type_t t = getObjectType(oid);
  auto ne = d.nodeEdges.find(oid);
  if (ne != d.nodeEdges.end()) {
    std::set<oid_t> es = ne->second;
    for (oid_t e : es) drop(e);
    d.nodeEdges.erase(oid);
  }
  auto ed = d.edges.find(oid);
  if (ed != d.edges.end()) {
    for (oid_t n : {ed->second.tail, ed->second.head}) {
      auto it = d.nodeEdges.find(n);
      if (it != d.nodeEdges.end()) it->second.erase(oid);
    }
    d.edges.erase(ed);
  }
  for (auto& a : d.attributes) a.second.values.erase(oid);
  d.types[t].objects.erase(oid);
  d.objectType.erase(oid);
}

void Graph::drop(const Objects& objs) {
  checkWritable();
  for (oid_t o : objs.s) getObjectType(o);
  for (oid_t o : objs.s)
    if (data().objectType.count(o)) drop(o);
}

type_t Graph::getObjectType(oid_t oid) {
  auto it = data().objectType.find(oid);
  if (it == data().objectType.end()) throw Error("unknown object " + std::to_string(oid));
  return it->second;
}

// ---- attributes ----

static attr_t addAttribute(Graph& g, type_t type, const std::string& name, DataType dt,
                           AttributeKind kind, const Value* def, Session* s) {
  g.checkWritable();
  if (type != GlobalType) g.typeData(type);
  GraphData& d = g.data();
  if (!s) checkName(d, type, name);
  AttributeData a;
  a.type = type;
  a.name = name;
  a.dataType = dt;
  a.kind = kind;
  a.session = s;
  a.id = d.nextAttribute;
  if (def) {
    checkValue(a, *def);
    if (!def->null && kind == AttributeKind::Unique) throw Error("a unique attribute has no default");
    a.defaultValue = *def;
  }
  d.nextAttribute++;
  d.attributes[a.id] = a;
  return a.id;
}

attr_t Graph::newAttribute(type_t type, const std::string& name, DataType dt, AttributeKind kind,
                           const Value* defaultValue) {
  return addAttribute(*this, type, name, dt, kind, defaultValue, nullptr);
}

attr_t Graph::newSessionAttribute(type_t type, DataType dt, AttributeKind kind,
                                  const Value* defaultValue) {
  return addAttribute(*this, type, "", dt, kind, defaultValue, session);
}

void Graph::setAttributeDefaultValue(attr_t attr, const Value& value) {
  checkWritable();
  AttributeData& a = attributeData(attr);
  checkValue(a, value);
  if (!value.null && a.kind == AttributeKind::Unique) throw Error("a unique attribute has no default");
  a.defaultValue = value;
}

void Graph::indexAttribute(attr_t attr, AttributeKind kind) {
  checkWritable();
  AttributeData& a = attributeData(attr);
  if (kind == AttributeKind::Unique) {
    if (!a.defaultValue.null) throw Error("a unique attribute has no default");
    std::set<Value> seen;
    for (auto& e : a.values)
      if (!seen.insert(e.second).second)
        throw Error("attribute " + a.name + " holds a value twice, it cannot be unique");
  }
  a.kind = kind;
}

attr_t Graph::findAttribute(type_t type, const std::string& name) {
  if (type != GlobalType) typeData(type);
  for (auto& e : data().attributes)
    if (e.second.type == type && !e.second.session && e.second.name == name) return e.first;
  return InvalidAttribute;
}

Attribute* Graph::getAttribute(attr_t attr) {
  AttributeData& a = attributeData(attr);
  Attribute* r = new Attribute();
  r->id = a.id;
  r->typeId = a.type;
  r->name = a.name;
  r->dataType = a.dataType;
  r->kind = a.kind;
  r->count = (int64_t) a.values.size();
  std::set<Value> distinct;
  for (auto& e : a.values) distinct.insert(e.second);
  r->size = (int64_t) distinct.size();
  r->sessionAttribute = a.session != nullptr;
  return r;
}

void Graph::removeAttribute(attr_t attr) {
  checkWritable();
  attributeData(attr);
  data().attributes.erase(attr);
}

AttributeList* Graph::findAttributes(type_t type) {
  if (type != GlobalType) typeData(type);
  AttributeList* l = new AttributeList();
  for (auto& e : data().attributes)
    if (e.second.type == type && (!e.second.session || e.second.session == session)) l->add(e.first);
  return l;
}

AttributeList* Graph::getAttributes(oid_t oid) {
  getObjectType(oid);
  AttributeList* l = new AttributeList();
  for (auto& e : data().attributes)
    if ((!e.second.session || e.second.session == session) && e.second.values.count(oid))
      l->add(e.first);
  return l;
}

// ---- values ----

void Graph::getAttribute(oid_t oid, attr_t attr, Value& value) {
  AttributeData& a = attributeOf(*this, oid, attr);
  auto it = a.values.find(oid);
  if (it != a.values.end()) {
    value = it->second;
  } else {
    value = Value();
    value.type = a.dataType;
  }
}

Value* Graph::getAttribute(oid_t oid, attr_t attr) {
  Value* v = new Value();
  try {
    getAttribute(oid, attr, *v);
  } catch (...) {
    delete v;
    throw;
  }
  return v;
}

void Graph::setAttribute(oid_t oid, attr_t attr, const Value& value) {
  checkWritable();
  AttributeData& a = attributeOf(*this, oid, attr);
  checkValue(a, value);
  checkUnique(a, oid, value);
  if (value.null)
    a.values.erase(oid);
  else
    a.values[oid] = value;
}

TextStream* Graph::getAttributeText(oid_t oid, attr_t attr) {
  AttributeData& a = attributeOf(*this, oid, attr);
  if (a.dataType != DataType::Text) throw Error("attribute " + a.name + " is not a Text attribute");
  TextStream* t = new TextStream(true);
  auto it = a.values.find(oid);
  if (it == a.values.end())
    t->null = true;
  else
    t->text = utf8ToUtf16(it->second.s);
  t->session = session;
  t->oid = oid;
  t->attr = attr;
  return t;
}

void Graph::setAttributeText(oid_t oid, attr_t attr, TextStream* stream) {
  checkWritable();
  AttributeData& a = attributeOf(*this, oid, attr);
  if (a.dataType != DataType::Text) throw Error("attribute " + a.name + " is not a Text attribute");
  if (stream == nullptr) throw Error("null stream");
  if (stream->input || stream->closed) throw Error("the stream is not open for writing");
  stream->session = session;
  stream->oid = oid;
  stream->attr = attr;
}

int32_t TextStream::read(char16_t* buffer, int32_t max) {
  if (!input || closed) throw Error("the stream is not open for reading");
  size_t n = std::min(text.size() - pos, (size_t) std::max(max, 0));
  std::copy(text.begin() + pos, text.begin() + pos + n, buffer);
  pos += n;
  return (int32_t) n;
}

void TextStream::write(const char16_t* buffer, int32_t n) {
  if (input || closed) throw Error("the stream is not open for writing");
  if (n > 0) text.append(buffer, n);
}

void TextStream::close() {
  if (closed) return;
  closed = true;
  if (input || oid == InvalidOID) return;
  if (session == nullptr) throw Error("the stream has no session");
  Value v;
  v.setText(utf16ToUtf8(text));
  Graph(session).setAttribute(oid, attr, v);
}

// ---- queries ----

oid_t Graph::findObject(attr_t attr, const Value& value) {
  AttributeData& a = attributeData(attr);
  checkValue(a, value);
  if (value.null) return InvalidOID;
  for (auto& e : a.values)
    if (e.second.equals(value)) return e.first;
  return InvalidOID;
}

Objects* Graph::select(type_t type) {
  Objects* r = new Objects();
  r->s = typeData(type).objects;
  return r;
}

static bool matches(const Value& v, Condition c, const Value& x, const Value& y,
                    const std::regex* re) {
  int k = v.compare(x);
  switch (c) {
    case Condition::Equal: return k == 0;
    case Condition::NotEqual: return k != 0;
    case Condition::GreaterThan: return k > 0;
    case Condition::GreaterEqual: return k >= 0;
    case Condition::LessThan: return k < 0;
    case Condition::LessEqual: return k <= 0;
    case Condition::Between: return k >= 0 && v.compare(y) <= 0;
    case Condition::Like: return v.s.find(x.s) != std::string::npos;
    case Condition::LikeNoCase: return lower(v.s).find(lower(x.s)) != std::string::npos;
    case Condition::RegExp: return std::regex_search(v.s, *re);
  }
  return false;
}

static Objects* selectBy(Graph& g, attr_t attr, Condition c, const Value& x, const Value& y) {
  AttributeData& a = g.attributeData(attr);
  bool pattern = c == Condition::Like || c == Condition::LikeNoCase || c == Condition::RegExp;
  // A Text attribute takes its pattern as a String value, the only kind Java's Value holds.
  if (!pattern || a.dataType != DataType::Text || x.type != DataType::String) {
    checkValue(a, x);
    checkValue(a, y);
  }
  std::regex re;
  if (pattern) {
    if (a.dataType != DataType::String && a.dataType != DataType::Text)
      throw Error("Like, LikeNoCase and RegExp need a String or Text attribute");
    if (x.null) throw Error("the pattern is null");
    if (c == Condition::RegExp) {
      try {
        re = std::regex(x.s, std::regex::ECMAScript);
      } catch (std::regex_error& e) {
        throw Error("bad regular expression " + x.s + ": " + e.what());
      }
    }
  }
  Objects* r = new Objects();
  for (auto& e : a.values)
    if (matches(e.second, c, x, y, &re)) r->add(e.first);
  return r;
}

Objects* Graph::select(attr_t attr, Condition cond, const Value& value) {
  if (cond == Condition::Between) throw Error("Between needs two values");
  return selectBy(*this, attr, cond, value, value);
}

Objects* Graph::select(attr_t attr, Condition cond, const Value& lower, const Value& higher) {
  if (cond != Condition::Between) throw Error("two values go with Between only");
  return selectBy(*this, attr, cond, lower, higher);
}

Values* Graph::getValues(attr_t attr) {
  AttributeData& a = attributeData(attr);
  std::set<Value> distinct;
  for (auto& e : a.values) distinct.insert(e.second);
  Values* r = new Values();
  r->v.assign(distinct.begin(), distinct.end());
  return r;
}

Value* ValuesIterator::next() {
  if (pos >= v.size()) throw NoSuchElementError("no more values");
  return new Value(v[pos++]);
}

AttributeStatistics* Graph::getAttributeStatistics(attr_t attr, bool) {
  AttributeData& a = attributeData(attr);
  AttributeStatistics* r = new AttributeStatistics();
  if (a.type == GlobalType)
    r->total = (int64_t) data().objectType.size();
  else
    r->total = (int64_t) typeData(a.type).objects.size();
  r->nullCount = r->total - (int64_t) a.values.size();
  std::map<Value, int64_t> counts;
  for (auto& e : a.values) counts[e.second]++;
  r->distinct = (int64_t) counts.size();
  if (counts.empty()) return r;
  r->min = counts.begin()->first;
  r->max = counts.rbegin()->first;
  for (auto& e : counts)
    if (e.second > r->modeCount) {
      r->mode = e.first;
      r->modeCount = e.second;
    }
  double n = (double) a.values.size();
  if (isNumber(a.dataType)) {
    std::vector<double> xs;
    for (auto& e : a.values) xs.push_back(number(e.second));
    std::sort(xs.begin(), xs.end());
    for (double x : xs) r->mean += x / n;
    for (double x : xs) r->variance += (x - r->mean) * (x - r->mean) / n;
    size_t m = xs.size() / 2;
    r->median = xs.size() % 2 ? xs[m] : (xs[m - 1] + xs[m]) / 2;
  } else if (a.dataType == DataType::String || a.dataType == DataType::Text) {
    r->minLengthString = INT32_MAX;
    for (auto& e : a.values) {
      int32_t len = length(e.second.s);
      r->minLengthString = std::min(r->minLengthString, len);
      r->maxLengthString = std::max(r->maxLengthString, len);
      r->avgLengthString += len / n;
    }
  }
  return r;
}

int64_t Graph::getAttributeIntervalCount(attr_t attr, const Value& from, bool fromIncluded,
                                         const Value& to, bool toIncluded) {
  AttributeData& a = attributeData(attr);
  checkValue(a, from);
  checkValue(a, to);
  int64_t n = 0;
  for (auto& e : a.values) {
    int lo = from.null ? 1 : e.second.compare(from), hi = to.null ? -1 : e.second.compare(to);
    if ((lo > 0 || (fromIncluded && lo == 0)) && (hi < 0 || (toIncluded && hi == 0))) n++;
  }
  return n;
}

// ---- navigation ----

// Calls f(edge, peer) for each edge of type etype that touches node in direction dir.
template <class F>
static void eachEdge(Graph& g, oid_t node, type_t etype, EdgesDirection dir, F f) {
  TypeData& t = edgeType(g, etype);
  g.getObjectType(node);
  GraphData& d = g.data();
  auto ne = d.nodeEdges.find(node);
  if (ne == d.nodeEdges.end()) return;
  for (oid_t e : ne->second) {
    if (!t.objects.count(e)) continue;
    EdgeEnds& x = d.edges[e];
    bool out = x.tail == node || !t.directed, in = x.head == node || !t.directed;
    if (dir == EdgesDirection::Any || (dir == EdgesDirection::Outgoing && out) ||
        (dir == EdgesDirection::Ingoing && in))
      f(e, x.tail == node ? x.head : x.tail);
  }
}

Objects* Graph::explode(oid_t oid, type_t etype, EdgesDirection dir) {
  Objects* r = new Objects();
  eachEdge(*this, oid, etype, dir, [&](oid_t e, oid_t) { r->add(e); });
  return r;
}

Objects* Graph::explode(const Objects& objs, type_t etype, EdgesDirection dir) {
  Objects* r = new Objects();
  for (oid_t o : objs.s) eachEdge(*this, o, etype, dir, [&](oid_t e, oid_t) { r->add(e); });
  return r;
}

int64_t Graph::degree(oid_t oid, type_t etype, EdgesDirection dir) {
  int64_t n = 0;
  eachEdge(*this, oid, etype, dir, [&](oid_t, oid_t) { n++; });
  return n;
}

Objects* Graph::neighbors(oid_t oid, type_t etype, EdgesDirection dir) {
  Objects* r = new Objects();
  eachEdge(*this, oid, etype, dir, [&](oid_t, oid_t p) { r->add(p); });
  return r;
}

Objects* Graph::neighbors(const Objects& objs, type_t etype, EdgesDirection dir) {
  Objects* r = new Objects();
  for (oid_t o : objs.s) eachEdge(*this, o, etype, dir, [&](oid_t, oid_t p) { r->add(p); });
  return r;
}

Objects* Graph::edges(type_t etype, oid_t tail, oid_t head) {
  Objects* r = new Objects();
  eachEdge(*this, tail, etype, EdgesDirection::Outgoing, [&](oid_t e, oid_t p) {
    if (p == head) r->add(e);
  });
  return r;
}

oid_t Graph::findEdge(type_t etype, oid_t tail, oid_t head) {
  oid_t found = InvalidOID;
  eachEdge(*this, tail, etype, EdgesDirection::Outgoing, [&](oid_t e, oid_t p) {
    if (p == head && found == InvalidOID) found = e;
  });
  return found;
}

void Graph::tailsAndHeads(const Objects& edges, Objects& tails, Objects& heads) {
  std::set<oid_t> ts, hs;
  for (oid_t e : edges.s) {
    EdgeEnds& x = ends(*this, e);
    ts.insert(x.tail);
    hs.insert(x.head);
  }
  tails.s = ts;
  heads.s = hs;
}

Objects* Graph::tails(const Objects& edges) {
  Objects* r = new Objects();
  Objects heads;
  try {
    tailsAndHeads(edges, *r, heads);
  } catch (...) {
    delete r;
    throw;
  }
  return r;
}

Objects* Graph::heads(const Objects& edges) {
  Objects* r = new Objects();
  Objects tails;
  try {
    tailsAndHeads(edges, tails, *r);
  } catch (...) {
    delete r;
    throw;
  }
  return r;
}

}  // namespace gdb
}  // namespace dex
