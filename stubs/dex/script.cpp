// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had): the script language of dex::script::ScriptParser. A script is read whole into
// commands (syntax errors stop it before anything runs), then each command is checked against
// the schema known so far and, when exec is set, run on the database.
#include "script.h"

#include <cctype>
#include <cstdio>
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
    static const char* names[] = {"boolean", "integer", "long", "double", "timestamp", "string", "text"};
    for (int i = 0; i < 7; i++)
      if (kw(names[i])) return (DataType) i;
    fail("a data type (integer, long, double, string, boolean, timestamp or text)");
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
