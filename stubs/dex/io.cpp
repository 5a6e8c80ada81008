// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had): CSV input and output, type loaders and exporters. See io.h.
#include "io.h"

#include <cerrno>
#include <charconv>
#include <cstdlib>
#include <cstring>
#include <iostream>
#include <memory>

namespace dex {
namespace io {

using dex::gdb::DataType;
using dex::gdb::Error;
using dex::gdb::IOError;
using dex::gdb::Value;

// True when the locale's charset (the part after the dot) is ISO-8859-1.
static bool isLatin1(const std::string& locale) {
  std::string cs;
  for (char c : locale.substr(locale.find('.') == std::string::npos ? 0 : locale.find('.') + 1))
    if (c != '-' && c != '_') cs += (char) tolower((unsigned char) c);
  return cs == "iso88591" || cs == "latin1";
}

// The code points of UTF-8 text.
static std::vector<uint32_t> codePoints(const std::string& s) {
  std::vector<uint32_t> out;
  for (size_t i = 0; i < s.size();) {
    unsigned char c = s[i];
    int n = c < 0x80 ? 1 : (c >> 5) == 6 ? 2 : (c >> 4) == 14 ? 3 : 4;
    uint32_t cp = n > 1 ? c & (0x7f >> n) : c;
    for (int k = 1; k < n && i + k < s.size(); k++) cp = (cp << 6) | (s[i + k] & 0x3f);
    i += n;
    out.push_back(cp);
  }
  return out;
}

// ---- CSVReader ----

void CSVReader::setLocale(const std::string& locale) { latin1 = isLatin1(locale); }

void CSVReader::open(const std::string& file) {
  close();
  in.open(file, std::ios::binary);
  if (!in) throw dex::gdb::FileNotFoundError("cannot open file: " + file);
  path = file;
  reset();
}

bool CSVReader::reset() {
  if (!in.is_open()) return false;
  in.clear();
  in.seekg(0);
  row = -1;
  records = rows = 0;
  return true;
}

void CSVReader::close() {
  if (in.is_open()) in.close();
  in.clear();
}

// The next line of the file in UTF-8, without its line break.
bool CSVReader::nextLine(std::string& line) {
  if (!std::getline(in, line)) return false;
  if (!line.empty() && line.back() == '\r') line.pop_back();
  if (latin1) {
    std::string u;
    for (unsigned char c : line) {
      if (c < 0x80) u += (char) c;
      else { u += (char) (0xc0 | (c >> 6)); u += (char) (0x80 | (c & 0x3f)); }
    }
    line.swap(u);
  }
  return true;
}

bool CSVReader::readRecord(std::vector<std::string>& fields) {
  std::string line, cur;
  if (!nextLine(line)) return false;
  if (separator.empty()) throw IOError("the separator is empty");
  const std::string& q = quotes;
  const std::string& sep = separator;
  fields.clear();
  bool inQuotes = false, atStart = true;
  for (int32_t lines = 1;; lines++) {
    for (size_t i = 0; i < line.size();) {
      if (inQuotes) {
        if (line.compare(i, q.size(), q) == 0) {
          if (line.compare(i + q.size(), q.size(), q) == 0) { cur += q; i += 2 * q.size(); }
          else { inQuotes = false; i += q.size(); }
        } else {
          cur += line[i++];
        }
      } else if (line.compare(i, sep.size(), sep) == 0) {
        fields.push_back(cur);
        cur.clear();
        i += sep.size();
        atStart = true;
      } else if (atStart && !q.empty() && line.compare(i, q.size(), q) == 0) {
        inQuotes = true;
        atStart = false;
        i += q.size();
      } else {
        cur += line[i++];
        atStart = false;
      }
    }
    if (!inQuotes) break;
    if (multilines != 0 && lines >= multilines)
      throw IOError("row " + std::to_string(records) + ": quoted value not closed within " +
                    std::to_string(multilines) + " line(s)");
    if (!nextLine(line))
      throw IOError("row " + std::to_string(records) + ": quoted value not closed at the end");
    cur += '\n';
  }
  fields.push_back(cur);
  return true;
}

bool CSVReader::read(StringList& out) {
  if (!in.is_open()) throw IOError("the CSV reader is not open");
  std::vector<std::string> fields;
  for (; records < startLine; records++)
    if (!readRecord(fields)) return false;
  if (numLines > 0 && rows >= numLines) return false;
  if (!readRecord(fields)) return false;
  row = records++;
  rows++;
  out.v = fields;
  return true;
}

// ---- CSVWriter ----

void CSVWriter::setLocale(const std::string& locale) { latin1 = isLatin1(locale); }

void CSVWriter::open(const std::string& file) {
  close();
  out.open(file, std::ios::binary | std::ios::trunc);
  if (!out) throw dex::gdb::FileNotFoundError("cannot create file: " + file);
}

void CSVWriter::write(const StringList& row) {
  if (!out.is_open()) throw IOError("the CSV writer is not open");
  std::string line;
  for (size_t c = 0; c < row.v.size(); c++) {
    const std::string& v = row.v[c];
    if (c > 0) line += separator;
    bool needs = v.find('\n') != std::string::npos || v.find('\r') != std::string::npos ||
                 (!separator.empty() && v.find(separator) != std::string::npos) ||
                 (!quotes.empty() && v.find(quotes) != std::string::npos);
    bool quote = !quotes.empty() &&
                 ((c < forcedQuotes.size() && forcedQuotes[c]) || (autoQuotes && needs));
    if (!quote) { line += v; continue; }
    line += quotes;
    for (size_t i = 0; i < v.size();) {
      if (v.compare(i, quotes.size(), quotes) == 0) { line += quotes + quotes; i += quotes.size(); }
      else line += v[i++];
    }
    line += quotes;
  }
  line += '\n';
  if (latin1) {
    std::string l;
    for (uint32_t cp : codePoints(line)) l += cp < 0x100 ? (char) cp : '?';
    line.swap(l);
  }
  out << line;
  if (!out) throw IOError("cannot write the CSV file");
}

void CSVWriter::close() {
  if (out.is_open()) out.close();
  out.clear();
}

// ---- TypeLoader ----

static std::string trim(const std::string& s) {
  size_t b = s.find_first_not_of(" \t"), e = s.find_last_not_of(" \t");
  return b == std::string::npos ? "" : s.substr(b, e - b + 1);
}

static int64_t parseInteger(const std::string& t, DataType dt) {
  errno = 0;
  char* end;
  long long x = strtoll(t.c_str(), &end, 10);
  if (t.empty() || *end || errno == ERANGE ||
      (dt == DataType::Integer && (x < INT32_MIN || x > INT32_MAX)))
    throw Error("'" + t + "' is not a " + dex::gdb::dataTypeName(dt));
  return x;
}

// Reads text by a format of the letters yyyy MM dd HH mm ss SSS (other characters match
// themselves); ".SSS" may follow when the format has no milliseconds.
static void parseTimestamp(const std::string& t, const std::string& fmt, Value& v) {
  int f[7] = {1970, 1, 1, 0, 0, 0, 0};  // y M d H m s S
  const char* letters = "yMdHmsS";
  size_t i = 0;
  bool ok = true, hasMs = false;
  auto digits = [&](size_t max, int& out) {
    size_t n = 0;
    int x = 0;
    while (n < max && i < t.size() && isdigit((unsigned char) t[i])) x = x * 10 + (t[i++] - '0'), n++;
    out = x;
    return n;
  };
  for (size_t j = 0; j < fmt.size() && ok;) {
    char c = fmt[j];
    size_t k = j;
    while (k < fmt.size() && fmt[k] == c) k++;
    const char* p = strchr(letters, c);
    if (p != nullptr && c != 0) {
      size_t n = k - j, max = n > 1 ? n : (c == 'y' ? 4 : c == 'S' ? 3 : 2);
      if (c == 'S') hasMs = true;
      ok = digits(max, f[p - letters]) > 0;
    } else {
      for (size_t n = j; n < k && ok; n++) ok = i < t.size() && t[i++] == c;
    }
    j = k;
  }
  if (ok && !hasMs && i < t.size() && t[i] == '.') {
    i++;
    size_t n = digits(3, f[6]);
    ok = n > 0;
    for (; n < 3; n++) f[6] *= 10;
  }
  ok = ok && i == t.size() && f[1] >= 1 && f[1] <= 12 && f[2] >= 1 && f[2] <= 31 && f[3] < 24 &&
       f[4] < 60 && f[5] < 60;
  if (!ok) throw Error("'" + t + "' is not a timestamp of the format " + fmt);
  v.setTimestamp(f[0], f[1], f[2], f[3], f[4], f[5], f[6]);
}

Value TypeLoader::parse(const std::string& text, DataType dt) const {
  Value v;
  if (text.empty()) return v;
  std::string t = trim(text);
  switch (dt) {
    case DataType::Boolean: {
      std::string l;
      for (char c : t) l += (char) tolower((unsigned char) c);
      if (l == "true" || l == "1") v.setBoolean(true);
      else if (l == "false" || l == "0") v.setBoolean(false);
      else throw Error("'" + t + "' is not a Boolean");
      break;
    }
    case DataType::Integer: v.setInteger((int32_t) parseInteger(t, dt)); break;
    case DataType::Long: v.setLong(parseInteger(t, dt)); break;
    case DataType::OID: v.setOID(parseInteger(t, dt)); break;
    case DataType::Double: {
      double d;  // from_chars, unlike strtod, ignores the C locale the JVM sets (a ',' decimal)
      const char *b = t.c_str() + (t[0] == '+' && t[1] != '-'), *e = t.c_str() + t.size();
      auto r = std::from_chars(b, e, d);
      if (t.empty() || r.ec != std::errc() || r.ptr != e) throw Error("'" + t + "' is not a Double");
      v.setDouble(d);
      break;
    }
    case DataType::Timestamp: parseTimestamp(t, timestampFormat, v); break;
    case DataType::String: v.setString(text); break;
    case DataType::Text: v.setText(text); break;
  }
  return v;
}

std::string TypeLoader::field(const std::vector<std::string>& row, int32_t pos) const {
  if (pos < 0 || (size_t) pos >= row.size())
    throw Error("no column " + std::to_string(pos) + " in a row of " + std::to_string(row.size()));
  return row[pos];
}

oid_t TypeLoader::newObject(const std::vector<std::string>&) { return graph->newNode(type); }

oid_t EdgeTypeLoader::newObject(const std::vector<std::string>& row) {
  auto find = [&](attr_t a, int32_t pos, const std::string& end) {
    dex::gdb::AttributeData& ad = graph->attributeData(a);
    Value v = parse(field(row, pos), ad.dataType);
    if (v.isNull()) throw Error("empty " + end + " in column " + std::to_string(pos));
    oid_t o = graph->findObject(a, v);
    if (o == dex::gdb::InvalidOID)
      throw Error("no " + end + " with " + ad.name + " = " + row[pos]);
    return o;
  };
  oid_t tail = find(tailAttribute, tailPosition, "tail");
  oid_t head = find(headAttribute, headPosition, "head");
  return graph->newEdge(type, head, tail);
}

void TypeLoader::setLogError(const std::string& file) {
  std::ofstream f(file, std::ios::trunc);
  if (!f) throw dex::gdb::FileNotFoundError("cannot create log file: " + file);
  logFile = file;
  logOff = false;
}

void TypeLoader::report(int32_t row, const std::string& why) {
  if (logOff) return;
  std::string line = "row " + std::to_string(row) + ": " + why;
  if (logFile.empty()) {
    (errors ? *errors : std::cerr) << line << std::endl;
  } else {
    std::ofstream f(logFile, std::ios::app);
    f << line << '\n';
  }
}

void TypeLoader::runNPhases(int32_t n) {
  if (n < 1) throw Error("the number of partitions must be at least 1");
  load(2, n);
}

// phases 1: objects and values row by row; 2: the objects of all rows, then their values in
// partitions (contiguous runs of rows), each in its own begin/commit block.
void TypeLoader::load(int32_t phases, int32_t partitions) {
  if (reader == nullptr) throw Error("no row reader");
  if (graph == nullptr) throw Error("no graph");
  if (attributes.size() != positions.size())
    throw Error("the attributes and their positions differ in number");
  graph->typeData(type);
  std::vector<DataType> types;
  for (attr_t a : attributes) types.push_back(graph->attributeData(a).dataType);
  struct Row {
    int32_t number;
    oid_t oid;
    std::vector<Value> values;
  };
  std::vector<Row> rows;
  TypeLoaderEvent ev;
  ev.typeId = type;
  ev.phase = 1;
  ev.totalPhases = phases;
  ev.partition = ev.totalPartitions = 1;
  auto notify = [&](bool last) {
    ev.last = last;
    if (last || (frequency > 0 && ev.count % frequency == 0))
      for (TypeLoaderListener* l : listeners) l->notifyEvent(ev);
  };
  auto setValues = [&](const Row& r) {
    try {
      for (size_t i = 0; i < attributes.size(); i++) {
        const Value& v = r.values[i];
        if (v.isNull()) continue;
        if (v.getDataType() != DataType::Text) {
          graph->setAttribute(r.oid, attributes[i], v);
          continue;
        }
        std::unique_ptr<dex::gdb::TextStream> ts(new dex::gdb::TextStream(false));
        graph->setAttributeText(r.oid, attributes[i], ts.get());
        std::u16string u;
        for (uint32_t cp : codePoints(v.getText())) {
          if (cp < 0x10000) u += (char16_t) cp;
          else u += {(char16_t) (0xd800 + ((cp - 0x10000) >> 10)),
                     (char16_t) (0xdc00 + ((cp - 0x10000) & 0x3ff))};
        }
        ts->write(u.data(), (int32_t) u.size());
        ts->close();
      }
    } catch (Error& e) {
      graph->drop(r.oid);
      report(r.number, e.what());
    }
  };

  dex::gdb::Session* session = graph->session;
  session->begin();
  StringList line;
  while (true) {
    line.clear();
    if (!reader->read(line)) break;
    ev.count++;
    int32_t number = reader->getRow();
    Row r{number >= 0 ? number : (int32_t) ev.count - 1, dex::gdb::InvalidOID, {}};
    try {
      for (size_t i = 0; i < attributes.size(); i++)
        r.values.push_back(parse(field(line.v, positions[i]), types[i]));
      r.oid = newObject(line.v);
      if (phases == 1) setValues(r);
      else rows.push_back(std::move(r));
    } catch (Error& e) {
      report(r.number, e.what());
    }
    notify(false);
  }
  session->commit();
  if (phases > 1) {
    ev.phase = 2;
    ev.count = 0;
    ev.totalPartitions = partitions;
    size_t size = (rows.size() + partitions - 1) / partitions;
    for (int32_t p = 0; p < partitions; p++) {
      size_t from = std::min(rows.size(), p * size), to = std::min(rows.size(), from + size);
      ev.partition = p + 1;
      ev.totalPartitionSteps = (int32_t) (to - from);
      session->begin();
      for (size_t k = from; k < to; k++) {
        setValues(rows[k]);
        ev.count++;
        notify(false);
      }
      session->commit();
    }
  }
  notify(true);
}

// ---- TypeExporter ----

std::string TypeExporter::text(oid_t oid, attr_t attr) {
  dex::gdb::AttributeData& ad = graph->attributeData(attr);
  if (oid == dex::gdb::InvalidOID) return ad.name;
  auto it = ad.values.find(oid);
  return it == ad.values.end() ? "" : it->second.toText();
}

std::vector<std::string> TypeExporter::row(oid_t oid) {
  std::vector<std::string> r;
  for (attr_t a : attributes) r.push_back(text(oid, a));
  return r;
}

std::vector<std::string> EdgeTypeExporter::row(oid_t oid) {
  std::vector<std::string> attrs = TypeExporter::row(oid), r;
  if (headPosition < 0 || tailPosition < 0 || headPosition == tailPosition)
    throw Error("the head and tail positions must be different and not negative");
  r.resize(std::max(attrs.size() + 2, (size_t) std::max(headPosition, tailPosition) + 1));
  oid_t head = dex::gdb::InvalidOID, tail = dex::gdb::InvalidOID;
  if (oid != dex::gdb::InvalidOID) {
    std::unique_ptr<dex::gdb::EdgeData> e(graph->getEdgeData(oid));
    head = e->head;
    tail = e->tail;
  }
  r[headPosition] = text(head, headAttribute);
  r[tailPosition] = text(tail, tailAttribute);
  size_t next = 0;
  for (size_t c = 0; c < r.size() && next < attrs.size(); c++)
    if ((int32_t) c != headPosition && (int32_t) c != tailPosition) r[c] = attrs[next++];
  return r;
}

void TypeExporter::run() {
  if (writer == nullptr) throw Error("no row writer");
  if (graph == nullptr) throw Error("no graph");
  graph->typeData(type);
  for (attr_t a : attributes) graph->attributeData(a);
  std::unique_ptr<dex::gdb::Objects> objs(graph->select(type));
  std::vector<oid_t> ids(objs->s.begin(), objs->s.end());
  TypeExporterEvent ev;
  ev.typeId = type;
  ev.total = (int64_t) ids.size();
  StringList line;
  if (header) {
    line.v = row(dex::gdb::InvalidOID);
    writer->write(line);
  }
  for (oid_t oid : ids) {
    line.v = row(oid);
    writer->write(line);
    ev.count++;
    if (frequency > 0 && ev.count % frequency == 0)
      for (TypeExporterListener* l : listeners) l->notifyEvent(ev);
  }
  ev.last = true;
  for (TypeExporterListener* l : listeners) l->notifyEvent(ev);
}

}  // namespace io
}  // namespace dex
