// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had): the script language of dex::script::ScriptParser. A script is read whole into
// commands (syntax errors stop it before anything runs), then each command is checked against
// the schema known so far and, when exec is set, run on the database.
#include "script.h"

#include <cctype>
#include <algorithm>
#include <iostream>
#include <sstream>

#include "io.h"

namespace dex {
namespace script {

using namespace dex::gdb;

namespace {

// An error of the script at a line.
struct ScriptError {
  int line;
  std::string msg;
};

struct Token {
  enum Kind { Word, Quoted, Punct, End } kind;
  std::string text;
  int line;
};

std::string lower(std::string s) {
  for (char& c : s) c = (char) std::tolower((unsigned char) c);
  return s;
}

std::string quote(const std::string& s) {
  std::string r = "'";
  for (char c : s) r += c == '\'' ? std::string("''") : std::string(1, c);
  return r + "'";
}

std::vector<Token> tokenize(const std::string& src) {
  std::vector<Token> out;
  int line = 1;
  size_t i = 0, n = src.size();
  auto punct = [](char c) { return c == '(' || c == ')' || c == ',' || c == '=' || c == '.'; };
  while (i < n) {
    char c = src[i];
    if (c == '\n') { line++; i++; continue; }
    if (std::isspace((unsigned char) c)) { i++; continue; }
    if (c == '#') {
      while (i < n && src[i] != '\n') i++;
      continue;
    }
    if (c == '\'' || c == '"') {
      Token t{Token::Quoted, "", line};
      for (i++;; i++) {
        if (i >= n) throw ScriptError{t.line, "quoted text not closed"};
        if (src[i] == c) {
          if (i + 1 < n && src[i + 1] == c) { t.text += c; i++; continue; }
          i++;
          break;
        }
        if (src[i] == '\n') line++;
        t.text += src[i];
      }
      out.push_back(t);
      continue;
    }
    if (punct(c)) {
      out.push_back({Token::Punct, std::string(1, c), line});
      i++;
      continue;
    }
    Token t{Token::Word, "", line};
    bool numeric = std::isdigit((unsigned char) c) || c == '-' || c == '+';
    while (i < n && !std::isspace((unsigned char) src[i]) && src[i] != '#' && src[i] != '\'' &&
           src[i] != '"' && (!punct(src[i]) || (numeric && src[i] == '.')))
      t.text += src[i++];
    out.push_back(t);
  }
  out.push_back({Token::End, "", line});
  return out;
}

struct AttrDef {
  std::string owner, name;  // owner: the type of a create attribute ("" global)
  DataType dt = DataType::Integer;
  AttributeKind kind = AttributeKind::Basic;
  bool hasDefault = false;
  std::string def;
};

struct Command {
  enum Kind { CreateGdb, OpenGdb, CreateNode, CreateEdge, CreateAttribute, LoadNodes, LoadEdges };
  Kind kind;
  int line;
  std::string name, file;  // alias or type name; database or CSV file
  bool directed = true, materialize = false;
  std::string tailType, headType;  // restricted edge types, and the ends of load edges
  std::vector<AttrDef> attrs;
  std::vector<std::string> columns, ignore;
  std::string separator = ",", quotes = "\"", log;
  bool logOff = false;
  int64_t from = 0, max = 0;
  bool where = false;
  std::string tailColumn, tailAttr, headColumn, headAttr;
};

class Parser {
 public:
  explicit Parser(const std::string& src) : t(tokenize(src)) {}

  std::vector<Command> script() {
    std::vector<Command> cmds;
    while (cur().kind != Token::End) cmds.push_back(command());
    return cmds;
  }

 private:
  std::vector<Token> t;
  size_t p = 0;

  const Token& cur() const { return t[p]; }
  [[noreturn]] void fail(const std::string& expected) {
    const Token& k = cur();
    throw ScriptError{k.line, "expected " + expected + ", found " +
                                  (k.kind == Token::End ? std::string("the end of the script")
                                                        : quote(k.text))};
  }
  bool kw(const char* w) {
    if (cur().kind != Token::Word || lower(cur().text) != w) return false;
    p++;
    return true;
  }
  void need(const char* w) {
    if (!kw(w)) fail(std::string("'") + w + "'");
  }
  bool punct(char c) {
    if (cur().kind != Token::Punct || cur().text[0] != c) return false;
    p++;
    return true;
  }
  void needPunct(char c) {
    if (!punct(c)) fail(std::string("'") + c + "'");
  }
  std::string name(const char* what) {
    if (cur().kind != Token::Word && cur().kind != Token::Quoted) fail(what);
    return t[p++].text;
  }
  int64_t number() {
    const std::string& s = cur().text;
    if (cur().kind != Token::Word || s.empty() || s.size() > 15 ||
        s.find_first_not_of("0123456789") != std::string::npos)
      fail("a number");
    p++;
    return std::stoll(s);
  }

  DataType dataType() {
    static const char* names[] = {"boolean", "integer", "long", "double",
                                  "timestamp", "string", "text", "oid"};
    for (int i = 0; i < 8; i++)
      if (kw(names[i])) return (DataType) i;
    fail("a data type (integer, long, double, string, boolean, timestamp, text or oid)");
  }

  // TYPE [basic|indexed|unique] [default V]
  void attrTail(AttrDef& a) {
    a.dt = dataType();
    if (kw("basic")) a.kind = AttributeKind::Basic;
    else if (kw("indexed")) a.kind = AttributeKind::Indexed;
    else if (kw("unique")) a.kind = AttributeKind::Unique;
    if (kw("default")) {
      a.hasDefault = true;
      a.def = name("a default value");
    }
  }

  void attrList(Command& c) {
    if (!punct('(')) return;
    if (punct(')')) return;
    do {
      AttrDef a;
      a.name = name("an attribute name");
      attrTail(a);
      c.attrs.push_back(a);
    } while (punct(','));
    needPunct(')');
  }

  void nameList(std::vector<std::string>& v, const char* what) {
    do v.push_back(name(what));
    while (punct(','));
  }

  void end(std::string& column, std::string& type, std::string& attr) {
    column = name("a column name");
    needPunct('=');
    type = name("a node type name");
    needPunct('.');
    attr = name("an attribute name");
  }

  Command command() {
    Command c;
    c.line = cur().line;
    if (kw("create")) {
      if (kw("gdb")) {
        c.kind = Command::CreateGdb;
        gdbTail(c);
      } else if (kw("node")) {
        c.kind = Command::CreateNode;
        c.name = name("a node type name");
        attrList(c);
      } else if (kw("attribute")) {
        c.kind = Command::CreateAttribute;
        AttrDef a;
        a.name = name("an attribute name");
        if (punct('.')) {
          a.owner = a.name;
          a.name = name("an attribute name");
        }
        attrTail(a);
        c.attrs.push_back(a);
      } else if (cur().kind == Token::Word &&
                 (lower(cur().text) == "edge" || lower(cur().text) == "undirected")) {
        c.directed = !kw("undirected");
        need("edge");
        c.kind = Command::CreateEdge;
        c.name = name("an edge type name");
        if (kw("from")) {
          c.tailType = name("a node type name");
          need("to");
          c.headType = name("a node type name");
        }
        attrList(c);
        if (kw("materialize")) {
          need("neighbors");
          c.materialize = true;
        }
      } else {
        fail("gdb, node, edge, undirected or attribute after 'create'");
      }
    } else if (kw("open")) {
      need("gdb");
      c.kind = Command::OpenGdb;
      gdbTail(c);
    } else if (kw("load")) {
      bool edges = kw("edges");
      if (!edges) need("nodes");
      c.kind = edges ? Command::LoadEdges : Command::LoadNodes;
      c.file = name("a file name");
      need("columns");
      nameList(c.columns, "a column name");
      need("into");
      c.name = name("a type name");
      for (;;) {
        if (kw("ignore")) nameList(c.ignore, "a column name");
        else if (kw("fields")) {
          if (kw("terminated")) c.separator = name("a separator");
          else if (kw("enclosed")) c.quotes = name("a quote character");
          else fail("'terminated' or 'enclosed'");
        } else if (kw("from")) c.from = number();
        else if (kw("max")) c.max = number();
        else if (kw("log")) {
          if (kw("off")) c.logOff = true;
          else c.log = name("'off' or a file name");
        } else if (edges && kw("where")) {
          c.where = true;
          need("tail");
          end(c.tailColumn, c.tailType, c.tailAttr);
          need("head");
          end(c.headColumn, c.headType, c.headAttr);
        } else break;
      }
      if (edges && !c.where) fail("'where tail ...'");
    } else {
      fail("a command (create, open or load)");
    }
    return c;
  }

  void gdbTail(Command& c) {
    c.name = name("a database alias");
    need("into");
    c.file = name("a file name");
  }
};

// The schema known at a point of the script: what checks each command.
struct Schema {
  std::map<std::string, bool> types;                      // name -> is a node type
  std::set<std::pair<std::string, std::string>> attrs;  // (type name or "" for global, name)

  void read(const GraphData& g) {
    *this = Schema();
    for (auto& e : g.types) types[e.second.name] = e.second.kind == ObjectType::Node;
    for (auto& e : g.attributes)
      if (!e.second.session)
        attrs.insert({e.second.type == GlobalType ? "" : g.types.at(e.second.type).name,
                      e.second.name});
  }
  bool has(const std::string& type, const std::string& attr) const {
    return attrs.count({type, attr}) || attrs.count({"", attr});
  }
  // Error unless it is a type of that kind.
  void need(const std::string& type, bool node) const {
    auto i = types.find(type);
    if (i == types.end()) throw ScriptError{0, "unknown type " + quote(type)};
    if (i->second != node)
      throw ScriptError{0, quote(type) + " is not " + (node ? "a node" : "an edge") + " type"};
  }
};

Value toValue(const AttrDef& a) {
  try {
    Value v = io::TypeLoader().parse(a.def, a.dt);
    if (a.def.empty() && a.dt == DataType::String) v.setString("");  // default '': not null
    return v;
  } catch (std::exception& e) {
    throw ScriptError{0, "default " + quote(a.def) + " of " + quote(a.name) + ": " + e.what()};
  }
}

// Runs (exec) or only checks the commands of one parse.
class Runner {
 public:
  std::ostream& out;
  std::ostream& err;  // rejected rows of a load without its own log
  bool exec;
  Dex dex{DexConfig()};
  Database* db = nullptr;
  Session* session = nullptr;
  Graph* graph = nullptr;
  bool open = false;  // a database is open (or would be, when checking)
  std::string path;
  Schema schema;
  std::map<std::string, Schema> made;  // checking: the databases made so far, by file

  Runner(std::ostream& o, std::ostream& er, bool e) : out(o), err(er), exec(e) {}
  ~Runner() { close(); }

  void close() {
    delete graph;
    delete session;
    delete db;
    graph = nullptr, session = nullptr, db = nullptr;
    if (open && !exec) made[path] = schema;
    open = false;
  }

  void attach(Database* d) {
    db = d;
    session = db->newSession();
    graph = session->getGraph();
  }

  void say(const std::string& s) {
    if (exec) out << s << std::endl;
  }

  void attributes(const std::string& type, const std::vector<AttrDef>& attrs) {
    std::set<std::string> names;
    for (auto& a : attrs) {
      std::string owner = a.owner.empty() ? type : a.owner;
      if (!names.insert(a.name).second || schema.attrs.count({owner, a.name}))
        throw ScriptError{0, "attribute " + quote(a.name) + " already exists"};
      if (a.hasDefault) toValue(a);
    }
  }

  void makeAttributes(type_t t, const std::string& type, const std::vector<AttrDef>& attrs) {
    for (auto& a : attrs) {
      if (exec) {
        Value v;
        if (a.hasDefault) v = toValue(a);
        graph->newAttribute(t, a.name, a.dt, a.kind, a.hasDefault ? &v : nullptr);
      }
      schema.attrs.insert({type, a.name});
    }
  }

  type_t typeId(const std::string& name) { return exec ? graph->findType(name) : InvalidType; }

  // The attribute of the type or else the global one of that name.
  attr_t attrId(type_t t, const std::string& name) {
    attr_t global = InvalidAttribute;
    for (auto& e : graph->data().attributes)
      if (!e.second.session && e.second.name == name) {
        if (e.second.type == t) return e.first;
        if (e.second.type == GlobalType) global = e.first;
      }
    return global;
  }

  void run(const Command& c) {
    if (c.kind != Command::CreateGdb && c.kind != Command::OpenGdb && !open)
      throw ScriptError{0, "no database: the script must first create gdb or open gdb"};
    switch (c.kind) {
      case Command::CreateGdb:
        close();
        if (exec) attach(dex.create(c.file, c.name));
        schema = Schema();
        open = true, path = c.file;
        say("Created database " + quote(c.name) + " in " + quote(c.file));
        break;
      case Command::OpenGdb:
        close();
        if (exec) {
          attach(dex.open(c.file, false));
          schema.read(db->data);
        } else if (made.count(c.file)) {
          schema = made[c.file];
        } else {
          std::unique_ptr<Database> d(dex.open(c.file, true));
          schema.read(d->data);
        }
        open = true, path = c.file;
        say("Opened database " + quote(c.name) + " in " + quote(c.file));
        break;
      case Command::CreateNode:
      case Command::CreateEdge: {
        bool node = c.kind == Command::CreateNode;
        if (schema.types.count(c.name)) throw ScriptError{0, "type " + quote(c.name) + " already exists"};
        bool restricted = !c.tailType.empty();
        if (restricted) {
          if (!c.directed) throw ScriptError{0, "an undirected edge type cannot have from ... to"};
          schema.need(c.tailType, true);
          schema.need(c.headType, true);
        }
        attributes(c.name, c.attrs);
        type_t t = InvalidType;
        if (exec)
          t = node ? graph->newNodeType(c.name)
              : restricted ? graph->newRestrictedEdgeType(c.name, typeId(c.headType),
                                                          typeId(c.tailType), c.materialize)
                           : graph->newEdgeType(c.name, c.directed, c.materialize);
        schema.types[c.name] = node;
        makeAttributes(t, c.name, c.attrs);
        say(std::string("Created ") + (node ? "node" : "edge") + " type " + quote(c.name));
        break;
      }
      case Command::CreateAttribute: {
        const std::string& owner = c.attrs[0].owner;
        if (!owner.empty() && !schema.types.count(owner))
          throw ScriptError{0, "unknown type " + quote(owner)};
        attributes(owner, c.attrs);
        makeAttributes(owner.empty() ? GlobalType : typeId(owner), owner, c.attrs);
        say("Created attribute " + quote(c.attrs[0].name));
        break;
      }
      case Command::LoadNodes:
      case Command::LoadEdges:
        load(c);
        break;
    }
  }

  bool used(const std::vector<std::string>& v, const std::string& s) {
    return std::find(v.begin(), v.end(), s) != v.end();
  }

  int32_t column(const Command& c, const std::string& name) {
    auto i = std::find(c.columns.begin(), c.columns.end(), name);
    if (i == c.columns.end()) throw ScriptError{0, "column " + quote(name) + " is not among the columns"};
    return (int32_t) (i - c.columns.begin());
  }

  void load(const Command& c) {
    bool edges = c.kind == Command::LoadEdges;
    schema.need(c.name, !edges);
    if (!std::ifstream(c.file)) throw ScriptError{0, "cannot read the file " + quote(c.file)};
    if (c.separator.size() != 1 || c.quotes.size() != 1)
      throw ScriptError{0, "fields terminated and enclosed take one character"};
    for (auto& i : c.ignore) column(c, i);
    std::vector<std::string> ends;
    if (edges) {
      ends = {c.tailColumn, c.headColumn};
      column(c, c.tailColumn), column(c, c.headColumn);
      schema.need(c.tailType, true);
      schema.need(c.headType, true);
      for (auto& e : {std::make_pair(c.tailType, c.tailAttr), std::make_pair(c.headType, c.headAttr)})
        if (!schema.has(e.first, e.second))
          throw ScriptError{0, "unknown attribute " + quote(e.first + "." + e.second)};
    }
    std::vector<std::pair<std::string, int32_t>> load;  // attribute name, column
    for (size_t i = 0; i < c.columns.size(); i++) {
      const std::string& n = c.columns[i];
      if (n == "*" || used(c.ignore, n)) continue;
      if (schema.has(c.name, n)) load.push_back({n, (int32_t) i});
      else if (!used(ends, n))
        throw ScriptError{0, "unknown attribute " + quote(n) + " of type " + quote(c.name)};
    }
    if (!exec) return;
    type_t t = typeId(c.name);
    std::vector<attr_t> attrs;
    std::vector<int32_t> pos;
    for (auto& l : load) attrs.push_back(attrId(t, l.first)), pos.push_back(l.second);
    io::CSVReader reader;
    reader.setSeparator(c.separator);
    reader.setQuotes(c.quotes);
    reader.setStartLine((int32_t) c.from);
    reader.setNumLines((int32_t) c.max);
    reader.open(c.file);
    std::unique_ptr<io::TypeLoader> loader;
    if (edges)
      loader.reset(new io::EdgeTypeLoader(
          &reader, graph, t, attrs, pos, attrId(typeId(c.headType), c.headAttr),
          column(c, c.headColumn), attrId(typeId(c.tailType), c.tailAttr), column(c, c.tailColumn)));
    else
      loader.reset(new io::NodeTypeLoader(&reader, graph, t, attrs, pos));
    loader->errors = &err;
    if (c.logOff) loader->setLogOff();
    else if (!c.log.empty()) loader->setLogError(c.log);
    size_t before = graph->typeData(t).objects.size();
    session->begin();
    loader->run();
    session->commit();
    reader.close();
    say("Loaded " + std::to_string(graph->typeData(t).objects.size() - before) +
        (edges ? " edges" : " nodes") + " of " + quote(c.name) + " from " + quote(c.file));
  }
};

const char* typeNames[] = {"boolean", "integer", "long", "double",
                           "timestamp", "string", "text", "oid"};
const char* kindNames[] = {"basic", "indexed", "unique"};

std::string attrText(const AttributeData& a) {
  std::string s = std::string(typeNames[(int) a.dataType]) + " " + kindNames[(int) a.kind];
  if (!a.defaultValue.isNull()) s += " default " + quote(a.defaultValue.toText());
  return s;
}

std::unique_ptr<std::ofstream> openLog(const std::string& file) {
  std::unique_ptr<std::ofstream> f(new std::ofstream(file, std::ios::out | std::ios::trunc));
  if (!*f) throw IOError("cannot write the file " + quote(file));
  return f;
}

}  // namespace

void ScriptParser::SetOutputLog(const std::string& file) { outLog = openLog(file); }

void ScriptParser::SetErrorLog(const std::string& file) { errLog = openLog(file); }

bool ScriptParser::parse(const std::string& file, bool exec, const std::string& out) {
  std::ifstream in(file, std::ios::binary);
  if (!in) throw IOError("cannot read the script " + quote(file));
  std::stringstream src;
  src << in.rdbuf();
  std::unique_ptr<std::ofstream> parseOut;
  if (!out.empty()) parseOut = openLog(out);
  std::ostream& o = parseOut ? *parseOut : outLog ? *outLog : std::cout;
  std::ostream& e = errLog ? *errLog : std::cerr;
  int line = 0;
  try {
    std::vector<Command> cmds = Parser(src.str()).script();
    Runner r(o, e, exec);
    for (auto& c : cmds) {
      line = c.line;
      r.run(c);
    }
    r.close();
    o << "Script " << quote(file) << (exec ? " run: " : " checked: ") << cmds.size()
      << " commands" << std::endl;
    return true;
  } catch (ScriptError& x) {
    e << "Error in " << quote(file) << " at line " << (x.line ? x.line : line) << ": " << x.msg
      << std::endl;
  } catch (Error& x) {
    e << "Error in " << quote(file) << " at line " << line << ": " << x.what() << std::endl;
  }
  return false;
}

void ScriptParser::GenerateSchemaScript(const std::string& file, Database* db) {
  if (!db) throw Error("null database");
  std::unique_ptr<std::ofstream> f = openLog(file);
  const GraphData& g = db->data;
  *f << "# The schema of the database " << quote(db->alias) << " (" << quote(db->path)
     << "). Put a line\n# create gdb ALIAS into 'FILE'\n# before these commands to make it again.\n";
  auto attrs = [&](type_t t, const char* prefix, const char* sep, const char* end) {
    std::string s;
    for (auto& e : g.attributes)
      if (!e.second.session && e.second.type == t)
        s += (s.empty() ? prefix : sep) + quote(e.second.name) + " " + attrText(e.second);
    return s.empty() ? s : s + end;
  };
  for (int pass = 0; pass < 2; pass++)
    for (auto& e : g.types) {
      const TypeData& t = e.second;
      if ((t.kind == ObjectType::Node) != (pass == 0)) continue;
      if (pass == 0) {
        *f << "create node " << quote(t.name) << attrs(t.id, " (", ", ", ")") << "\n";
        continue;
      }
      *f << "create " << (t.directed ? "" : "undirected ") << "edge " << quote(t.name);
      if (t.restricted)
        *f << " from " << quote(g.types.at(t.tail).name) << " to " << quote(g.types.at(t.head).name);
      *f << attrs(t.id, " (", ", ", ")") << (t.neighborsIndexed ? " materialize neighbors" : "")
         << "\n";
    }
  for (auto& e : g.attributes)
    if (!e.second.session && e.second.type == GlobalType)
      *f << "create attribute " << quote(e.second.name) << " " << attrText(e.second) << "\n";
  if (!*f) throw IOError("cannot write the file " + quote(file));
}

}  // namespace script
}  // namespace dex
