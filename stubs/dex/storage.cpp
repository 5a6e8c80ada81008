// Stand-in for the native graph engine that cannot be had: the database file, backups, restore
// and the text dumps. See ../../README.md.
//
// The database file is plain text, one record a line, fields separated by spaces; strings are
// escaped (\\ \s \t \n \r \v \f, \e for the empty string) and values are "-" for null or "=" then
// the value. Session attributes are never written.
//   dex-standin-database 1
//   alias ALIAS
//   next NEXTOID NEXTTYPE NEXTATTRIBUTE
//   type ID N|E DIRECTED RESTRICTED NEIGHBORSINDEXED TAIL HEAD NAME
//   attribute ID TYPE DATATYPE KIND DEFAULT NAME
//   node OID TYPE
//   edge OID TYPE TAIL HEAD
//   value ATTRIBUTE OID VALUE
//   end
#include <charconv>
#include <fstream>
#include <sstream>

#include "gdb.h"

namespace dex {
namespace gdb {

static const char* Magic = "dex-standin-database 1";

static std::string escape(const std::string& s) {
  if (s.empty()) return "\\e";
  std::string out;
  for (char c : s) {
    switch (c) {
      case '\\': out += "\\\\"; break;
      case ' ': out += "\\s"; break;
      case '\t': out += "\\t"; break;
      case '\n': out += "\\n"; break;
      case '\r': out += "\\r"; break;
      case '\v': out += "\\v"; break;
      case '\f': out += "\\f"; break;
      default: out += c;
    }
  }
  return out;
}

static std::string unescape(const std::string& s) {
  std::string out;
  for (size_t i = 0; i < s.size(); i++) {
    if (s[i] != '\\' || i + 1 == s.size()) {
      out += s[i];
      continue;
    }
    char c = s[++i];
    if (c == 'e') continue;
    out += c == 's' ? ' ' : c == 't' ? '\t' : c == 'n' ? '\n' : c == 'r' ? '\r' : c == 'v' ? '\v'
         : c == 'f' ? '\f' : c;
  }
  return out;
}

static std::string encodeValue(const Value& v) {
  if (v.null) return "-";
  switch (v.type) {
    case DataType::Boolean: return v.b ? "=1" : "=0";
    case DataType::String:
    case DataType::Text: return "=" + escape(v.s);
    case DataType::Timestamp: return "=" + std::to_string(v.l);
    default: return "=" + v.toText();  // numbers and OIDs
  }
}

template <class T>
static T number(const std::string& s) {
  T x{};
  auto r = std::from_chars(s.data(), s.data() + s.size(), x);
  if (r.ec != std::errc() || r.ptr != s.data() + s.size()) throw Error("bad number in database file: " + s);
  return x;
}

static Value decode(const std::string& tok, DataType t) {
  Value v;
  if (tok == "-") return v;
  if (tok.empty() || tok[0] != '=') throw Error("bad value in database file");
  std::string s = tok.substr(1);
  switch (t) {
    case DataType::Boolean: v.setBoolean(s == "1"); break;
    case DataType::Integer: v.setInteger(number<int32_t>(s)); break;
    case DataType::Long: v.setLong(number<int64_t>(s)); break;
    case DataType::Double: v.setDouble(number<double>(s)); break;
    case DataType::Timestamp: v.setTimestamp(number<int64_t>(s)); break;
    case DataType::String: v.null = false; v.type = t; v.s = unescape(s); break;
    case DataType::Text: v.setText(unescape(s)); break;
    case DataType::OID: v.setOID(number<int64_t>(s)); break;
  }
  return v;
}

static std::string serialize(const std::string& alias, const GraphData& g) {
  std::ostringstream o;
  o << Magic << "\nalias " << escape(alias) << "\nnext " << g.nextOid << " " << g.nextType << " "
    << g.nextAttribute << "\n";
  for (auto& [id, t] : g.types)
    o << "type " << id << " " << (t.kind == ObjectType::Node ? "N " : "E ") << t.directed << " "
      << t.restricted << " " << t.neighborsIndexed << " " << t.tail << " " << t.head << " "
      << escape(t.name) << "\n";
  for (auto& [id, a] : g.attributes)
    if (!a.session)
      o << "attribute " << id << " " << a.type << " " << (int) a.dataType << " " << (int) a.kind
        << " " << encodeValue(a.defaultValue) << " " << escape(a.name) << "\n";
  for (auto& [oid, type] : g.objectType) {
    auto e = g.edges.find(oid);
    if (e == g.edges.end())
      o << "node " << oid << " " << type << "\n";
    else
      o << "edge " << oid << " " << type << " " << e->second.tail << " " << e->second.head << "\n";
  }
  for (auto& [id, a] : g.attributes)
    if (!a.session)
      for (auto& [oid, v] : a.values) o << "value " << id << " " << oid << " " << encodeValue(v) << "\n";
  o << "end\n";
  return o.str();
}

static void parse(const std::string& text, const std::string& file, std::string& alias, GraphData& g) {
  std::istringstream in(text);
  std::string line;
  if (!std::getline(in, line) || line != Magic) throw Error(file + " is not a database file");
  bool ended = false;
  while (!ended && std::getline(in, line)) {
    std::istringstream f(line);
    std::string rec;
    f >> rec;
    if (rec == "alias") {
      std::string a;
      f >> a;
      alias = unescape(a);
    } else if (rec == "next") {
      f >> g.nextOid >> g.nextType >> g.nextAttribute;
    } else if (rec == "type") {
      TypeData t;
      std::string kind, name;
      f >> t.id >> kind >> t.directed >> t.restricted >> t.neighborsIndexed >> t.tail >> t.head >> name;
      t.kind = kind == "N" ? ObjectType::Node : ObjectType::Edge;
      t.name = unescape(name);
      g.types[t.id] = t;
    } else if (rec == "attribute") {
      AttributeData a;
      int dt, kind;
      std::string def, name;
      f >> a.id >> a.type >> dt >> kind >> def >> name;
      a.dataType = (DataType) dt;
      a.kind = (AttributeKind) kind;
      a.defaultValue = decode(def, a.dataType);
      a.name = unescape(name);
      g.attributes[a.id] = a;
    } else if (rec == "node" || rec == "edge") {
      oid_t oid;
      type_t type;
      f >> oid >> type;
      g.objectType[oid] = type;
      g.types[type].objects.insert(oid);
      if (rec == "node") {
        g.nodeEdges[oid];
      } else {
        EdgeEnds& e = g.edges[oid];
        f >> e.tail >> e.head;
        g.nodeEdges[e.tail].insert(oid);
        g.nodeEdges[e.head].insert(oid);
      }
    } else if (rec == "value") {
      attr_t attr;
      oid_t oid;
      std::string v;
      f >> attr >> oid >> v;
      AttributeData& a = g.attributes.at(attr);
      a.values[oid] = decode(v, a.dataType);
    } else if (rec == "end") {
      ended = true;
    }
    if (f.fail()) throw Error(file + ": bad record: " + line);
  }
  if (!ended) throw Error(file + " is cut short");
}

void Database::save(const std::string& file) {
  std::string s = serialize(alias, data);
  std::ofstream f(file, std::ios::binary | std::ios::trunc);
  if (!f || !f.write(s.data(), (std::streamsize) s.size()).flush())
    throw FileNotFoundError("cannot write " + file);
  bytesWritten += (int64_t) s.size();
}

void Database::load(const std::string& file) {
  std::ifstream f(file, std::ios::binary);
  if (!f) throw FileNotFoundError("cannot open " + file);
  std::stringstream buf;
  buf << f.rdbuf();
  std::string s = buf.str();
  bytesRead += (int64_t) s.size();
  GraphData g;
  parse(s, file, alias, g);
  data = std::move(g);
}

Database* Dex::restore(const std::string& backupFile, const std::string& path) {
  Database* db = new Database(path, "", true, config);
  try {
    db->load(backupFile);
    db->save(path);
  } catch (...) {
    db->config.logFile.clear();
    delete db;
    throw;
  }
  db->readOnly = false;
  db->log("restore " + db->alias + " " + path + " from " + backupFile);
  return db;
}

void Graph::backup(const std::string& file) {
  Database& db = database();
  db.save(file);
  db.log("backup " + db.alias + " " + db.path + " to " + file);
}

// The attributes this session sees.
static bool visible(const AttributeData& a, Session* s) { return !a.session || a.session == s; }

static std::ofstream openText(const std::string& file) {
  std::ofstream out(file, std::ios::trunc);
  if (!out) throw FileNotFoundError("cannot write " + file);
  return out;
}

static std::string quoted(const Value& v) {
  if (v.type != DataType::String && v.type != DataType::Text) return v.toText();
  std::string out = "\"";
  for (char c : v.s) out += c == '"' ? "\\\"" : c == '\\' ? "\\\\" : c == '\n' ? "\\n" : std::string(1, c);
  return out + "\"";
}

void Graph::dumpData(const std::string& file) {
  GraphData& g = data();
  std::ofstream out = openText(file);
  for (auto& [oid, type] : g.objectType) {
    const TypeData& t = g.types.at(type);
    auto e = g.edges.find(oid);
    out << oid << (e == g.edges.end() ? " node " : " edge ") << t.name;
    if (e != g.edges.end()) out << " tail=" << e->second.tail << " head=" << e->second.head;
    for (auto& [id, a] : g.attributes) {
      if (!visible(a, session)) continue;
      auto v = a.values.find(oid);
      if (v != a.values.end()) out << " " << a.name << "=" << quoted(v->second);
    }
    out << "\n";
  }
}

static void dumpAttributes(std::ostream& out, const GraphData& g, type_t type, Session* s) {
  for (auto& [id, a] : g.attributes) {
    if (a.type != type || !visible(a, s)) continue;
    std::set<Value> distinct;
    for (auto& v : a.values) distinct.insert(v.second);
    static const char* kinds[] = {"Basic", "Indexed", "Unique"};
    out << "  attribute " << id << " " << a.name << " " << dataTypeName(a.dataType) << " "
        << kinds[(int) a.kind] << (a.session ? " session" : "") << " values=" << a.values.size()
        << " distinct=" << distinct.size();
    if (!a.defaultValue.null) out << " default=" << quoted(a.defaultValue);
    out << "\n";
  }
}

void Graph::dumpStorage(const std::string& file) {
  GraphData& g = data();
  Database& db = database();
  std::ofstream out = openText(file);
  out << "database " << db.alias << " " << db.path << (db.readOnly ? " read-only" : "") << "\n"
      << "nodes " << (g.objectType.size() - g.edges.size()) << " edges " << g.edges.size()
      << " types " << g.types.size() << " attributes " << g.attributes.size() << "\n";
  for (auto& [id, t] : g.types) {
    out << "type " << id << " " << t.name << (t.kind == ObjectType::Node ? " node" : " edge");
    if (t.kind == ObjectType::Edge) {
      out << (t.directed ? " directed" : " undirected");
      if (t.restricted) out << " from " << t.tail << " to " << t.head;
      if (t.neighborsIndexed) out << " neighbors-indexed";
    }
    out << " objects=" << t.objects.size() << "\n";
    dumpAttributes(out, g, id, session);
  }
  out << "global\n";
  dumpAttributes(out, g, GlobalType, session);
}

}  // namespace gdb
}  // namespace dex
