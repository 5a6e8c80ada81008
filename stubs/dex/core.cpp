// Stand-in for the native graph engine that cannot be had: the core part (values, object sets,
// properties and settings, the platform, databases and sessions). See ../../README.md.
#include <sys/resource.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <unistd.h>

#include <algorithm>
#include <charconv>
#include <cstdio>
#include <ctime>
#include <fstream>
#include <random>

#include "gdb.h"

namespace dex {
namespace gdb {

const char* dataTypeName(DataType t) {
  static const char* names[] = {"Boolean", "Integer", "Long", "Double",
                                "Timestamp", "String", "Text", "OID"};
  return names[(int) t];
}

// ---- Value ----

static void need(const Value& v, DataType t) {
  if (v.null) throw Error(std::string("the value is null, not ") + dataTypeName(t));
  if (v.type != t)
    throw Error(std::string("the value is ") + dataTypeName(v.type) + ", not " + dataTypeName(t));
}

bool Value::getBoolean() const { need(*this, DataType::Boolean); return b; }
int32_t Value::getInteger() const { need(*this, DataType::Integer); return i; }
int64_t Value::getLong() const { need(*this, DataType::Long); return l; }
double Value::getDouble() const { need(*this, DataType::Double); return d; }
int64_t Value::getTimestamp() const { need(*this, DataType::Timestamp); return l; }
const std::string& Value::getString() const { need(*this, DataType::String); return s; }
const std::string& Value::getText() const { need(*this, DataType::Text); return s; }
oid_t Value::getOID() const { need(*this, DataType::OID); return l; }

static void reset(Value& v, DataType t) {
  v.null = false;
  v.type = t;
  v.b = false;
  v.i = 0;
  v.l = 0;
  v.d = 0;
  v.s.clear();
}

void Value::setBoolean(bool v) { reset(*this, DataType::Boolean); b = v; }
void Value::setInteger(int32_t v) { reset(*this, DataType::Integer); i = v; }
void Value::setLong(int64_t v) { reset(*this, DataType::Long); l = v; }
void Value::setDouble(double v) { reset(*this, DataType::Double); d = v; }
void Value::setTimestamp(int64_t ms) { reset(*this, DataType::Timestamp); l = ms; }
void Value::setOID(oid_t v) { reset(*this, DataType::OID); l = v; }
void Value::setText(const std::string& v) { reset(*this, DataType::Text); s = v; }

void Value::setString(const std::string& v) {
  size_t chars = 0;
  for (unsigned char c : v)
    if ((c & 0xc0) != 0x80) chars++;
  if (chars > (size_t) MaxLengthString)
    throw Error("string longer than " + std::to_string(MaxLengthString) + " characters");
  reset(*this, DataType::String);
  s = v;
}

// Days since 1970-01-01 of a date of the proleptic Gregorian calendar.
static int64_t daysFromCivil(int64_t y, int m, int d) {
  y -= m <= 2;
  int64_t era = (y >= 0 ? y : y - 399) / 400;
  int64_t yoe = y - era * 400;
  int64_t doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
  int64_t doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
  return era * 146097 + doe - 719468;
}

void Value::setTimestamp(int year, int month, int day, int hour, int minute, int second, int ms) {
  if (month < 1 || month > 12 || day < 1 || day > 31 || hour < 0 || hour > 23 || minute < 0 ||
      minute > 59 || second < 0 || second > 60 || ms < 0 || ms > 999)
    throw Error("invalid timestamp");
  int64_t days = daysFromCivil(year, month, day);
  setTimestamp(((days * 24 + hour) * 60 + minute) * 60000 + second * 1000 + (int64_t) ms);
}

template <class T>
static int cmp(const T& a, const T& b) { return a < b ? -1 : (b < a ? 1 : 0); }

int Value::compare(const Value& o) const {
  if (null || o.null) return cmp(!null, !o.null);
  if (type != o.type) return cmp((int) type, (int) o.type);
  switch (type) {
    case DataType::Boolean: return cmp(b, o.b);
    case DataType::Integer: return cmp(i, o.i);
    case DataType::Double: return cmp(d, o.d);
    case DataType::String:
    case DataType::Text: return cmp(s, o.s);
    default: return cmp(l, o.l);
  }
}

std::string Value::toText() const {
  if (null) return "";
  switch (type) {
    case DataType::Boolean: return b ? "true" : "false";
    case DataType::Integer: return std::to_string(i);
    case DataType::Long:
    case DataType::OID: return std::to_string(l);
    case DataType::Double: {
      char buf[64];
      auto r = std::to_chars(buf, buf + sizeof buf, d);
      return std::string(buf, r.ptr);
    }
    case DataType::Timestamp: {
      int64_t ms = ((l % 1000) + 1000) % 1000;
      time_t secs = (time_t) ((l - ms) / 1000);
      struct tm t;
      gmtime_r(&secs, &t);
      char buf[64];
      strftime(buf, sizeof buf, "%Y-%m-%d %H:%M:%S", &t);
      std::string out = buf;
      if (ms) {
        snprintf(buf, sizeof buf, ".%03d", (int) ms);
        out += buf;
      }
      return out;
    }
    default: return s;
  }
}

// ---- Objects ----

oid_t Objects::any() const {
  if (s.empty()) throw NoSuchElementError("the set is empty");
  return *s.begin();
}

int64_t Objects::unionWith(const Objects& o) {
  s.insert(o.s.begin(), o.s.end());
  return count();
}

int64_t Objects::intersection(const Objects& o) {
  for (auto it = s.begin(); it != s.end();) it = o.exists(*it) ? std::next(it) : s.erase(it);
  return count();
}

int64_t Objects::difference(const Objects& o) {
  if (&o == this) s.clear();
  for (oid_t x : o.s) s.erase(x);
  return count();
}

bool Objects::contains(const Objects& o) const {
  return std::includes(s.begin(), s.end(), o.s.begin(), o.s.end());
}

int64_t Objects::copy(const Objects& o) {
  s = o.s;
  return count();
}

Objects* Objects::combineUnion(const Objects& a, const Objects& b) {
  Objects* r = new Objects(a);
  r->unionWith(b);
  return r;
}

Objects* Objects::combineIntersection(const Objects& a, const Objects& b) {
  Objects* r = new Objects(a);
  r->intersection(b);
  return r;
}

Objects* Objects::combineDifference(const Objects& a, const Objects& b) {
  Objects* r = new Objects(a);
  r->difference(b);
  return r;
}

Objects* Objects::sample(const Objects* exclude, int64_t n) const {
  std::vector<oid_t> pool;
  for (oid_t x : s)
    if (!exclude || !exclude->exists(x)) pool.push_back(x);
  static std::mt19937_64 rng(std::random_device{}());
  std::shuffle(pool.begin(), pool.end(), rng);
  Objects* r = new Objects();
  for (int64_t k = 0; k < n && k < (int64_t) pool.size(); k++) r->add(pool[k]);
  return r;
}

oid_t ObjectsIterator::next() {
  if (pos >= v.size()) throw NoSuchElementError("no more objects");
  return v[pos++];
}

// ---- properties and settings ----

static std::map<std::string, std::string>& properties() {
  static std::map<std::string, std::string> p;
  return p;
}

static std::string trim(const std::string& s) {
  size_t a = s.find_first_not_of(" \t\r\n"), b = s.find_last_not_of(" \t\r\n");
  return a == std::string::npos ? "" : s.substr(a, b - a + 1);
}

void DexProperties::load(const std::string& file) {
  std::ifstream in(file);
  if (!in) throw Error("cannot read " + file);
  properties().clear();
  std::string line;
  while (std::getline(in, line)) {
    size_t hash = line.find('#');
    if (hash != std::string::npos) line.erase(hash);
    size_t eq = line.find('=');
    if (eq == std::string::npos || trim(line.substr(0, eq)).empty()) continue;
    properties()[trim(line.substr(0, eq))] = trim(line.substr(eq + 1));
  }
}

std::string DexProperties::get(const std::string& key, const std::string& def) {
  auto it = properties().find(key);
  return it == properties().end() ? def : it->second;
}

int32_t DexProperties::getInteger(const std::string& key, int32_t def) {
  std::string v = get(key, "");
  int32_t r;
  auto res = std::from_chars(v.data(), v.data() + v.size(), r);
  return v.empty() || res.ec != std::errc() || res.ptr != v.data() + v.size() ? def : r;
}

static std::string lower(std::string s) {
  for (char& c : s) c = (char) tolower((unsigned char) c);
  return s;
}

bool DexProperties::getBoolean(const std::string& key, bool def) {
  std::string v = lower(get(key, ""));
  if (v == "true" || v == "yes" || v == "1") return true;
  if (v == "false" || v == "no" || v == "0") return false;
  return def;
}

int64_t DexProperties::GetTimeUnit(const std::string& key, int64_t def) {
  std::string v = get(key, "");
  int64_t n;
  auto res = std::from_chars(v.data(), v.data() + v.size(), n);
  if (v.empty() || res.ec != std::errc()) return def;
  std::string unit = res.ptr == v.data() + v.size() ? "s" : trim(std::string(res.ptr));
  static const std::map<std::string, int64_t> factor = {
      {"D", 86400000000LL}, {"H", 3600000000LL}, {"M", 60000000LL}, {"S", 1000000LL},
      {"s", 1000000LL},     {"m", 1000LL},       {"u", 1LL}};
  auto f = factor.find(unit);
  return f == factor.end() ? def : n * f->second;
}

static LogLevel logLevelProperty(const std::string& key, LogLevel def) {
  static const char* names[] = {"off", "severe", "warning", "info", "config", "fine", "debug"};
  std::string v = lower(DexProperties::get(key, ""));
  for (int k = 0; k < 7; k++)
    if (v == names[k] || v == std::to_string(k)) return (LogLevel) k;
  return def;
}

DexConfig::DexConfig() {
  typedef DexProperties P;
  extentSize = P::getInteger("dex.extentsize", 4);
  extentPages = P::getInteger("dex.extentpages", 1);
  poolFrameSize = P::getInteger("dex.poolframesize", 1);
  poolPersistentMinSize = P::getInteger("dex.poolpersistentminsize", 64);
  poolPersistentMaxSize = P::getInteger("dex.poolpersistentmaxsize", 0);
  poolTemporaryMinSize = P::getInteger("dex.pooltemporaryminsize", 16);
  poolTemporaryMaxSize = P::getInteger("dex.pooltemporarymaxsize", 0);
  cacheMaxSize = P::getInteger("dex.cachemaxsize", 0);
  recoveryCacheMaxSize = P::getInteger("dex.recoverycachemaxsize", 1);
  license = P::get("dex.license", "");
  logFile = P::get("dex.logfile", "");
  logLevel = logLevelProperty("dex.loglevel", LogLevel::Info);
  cacheStatisticsEnabled = P::getBoolean("dex.cachestatisticsenabled", false);
  cacheStatisticsFile = P::get("dex.cachestatisticsfile", "statistics.log");
  cacheStatisticsSnapshotTime = P::GetTimeUnit("dex.cachestatisticssnapshottime", 1000000000LL);
  recoveryEnabled = P::getBoolean("dex.recoveryenabled", false);
  recoveryLogFile = P::get("dex.recoverylogfile", "");
  recoveryCheckpointTime = P::GetTimeUnit("dex.recoverycheckpointtime", 60000000LL);
  highAvailabilityEnabled = P::getBoolean("dex.highavailabilityenabled", false);
  highAvailabilityIP = P::get("dex.highavailabilityip", "");
  highAvailabilityCoordinators = P::get("dex.highavailabilitycoordinators", "");
  highAvailabilitySynchronization = P::GetTimeUnit("dex.highavailabilitysynchronization", 0);
  highAvailabilityMasterHistory = P::GetTimeUnit("dex.highavailabilitymasterhistory", 0);
}

// ---- the platform ----

void Platform::GetStatistics(PlatformStatistics& st) {
  st.numCPUs = (int32_t) sysconf(_SC_NPROCESSORS_ONLN);
  struct timeval tv;
  gettimeofday(&tv, nullptr);
  st.realTime = (int64_t) tv.tv_sec * 1000000 + tv.tv_usec;
  struct rusage ru;
  getrusage(RUSAGE_SELF, &ru);
  st.userTime = (int64_t) ru.ru_utime.tv_sec * 1000000 + ru.ru_utime.tv_usec;
  st.systemTime = (int64_t) ru.ru_stime.tv_sec * 1000000 + ru.ru_stime.tv_usec;
  int64_t page = sysconf(_SC_PAGESIZE);
  st.totalMem = (int64_t) sysconf(_SC_PHYS_PAGES) * page;
  st.availableMem = (int64_t) sysconf(_SC_AVPHYS_PAGES) * page;
  std::ifstream in("/proc/meminfo");
  std::string key;
  int64_t kb;
  while (in >> key >> kb) {
    if (key == "MemAvailable:") st.availableMem = kb * 1024;
    in.ignore(1 << 10, '\n');
  }
}

// ---- databases and sessions ----

const char* Dex::Version = "1.0.0 (stand-in)";

static std::map<const Session*, uint64_t>& liveSessions() {
  static std::map<const Session*, uint64_t> live;
  return live;
}

uint64_t Session::serialOf(const Session* s) {
  auto it = liveSessions().find(s);
  return it == liveSessions().end() ? 0 : it->second;
}

Session::Session(Database* d) : db(d) {
  static uint64_t serials = 0;
  db->sessions.insert(this);
  liveSessions()[this] = ++serials;
}

Session::~Session() {
  liveSessions().erase(this);
  if (!db) return;  // its database was closed first
  for (auto it = db->data.attributes.begin(); it != db->data.attributes.end();)
    it = it->second.session == this ? db->data.attributes.erase(it) : std::next(it);
  db->sessions.erase(this);
}

Database::Database(const std::string& p, const std::string& a, bool ro, const DexConfig& c)
    : alias(a), path(p), readOnly(ro), config(c) {}

Database::~Database() {
  for (Session* s : sessions) {
    for (auto it = data.attributes.begin(); it != data.attributes.end();)
      it = it->second.session == s ? data.attributes.erase(it) : std::next(it);
    s->db = nullptr;
  }
  try {
    if (!readOnly) save(path);
    log("close " + alias + " " + path);
  } catch (Error&) {
  }
}

void Database::getStatistics(DatabaseStatistics& st) {
  st.read = bytesRead;
  st.write = bytesWritten;
  struct stat sb;
  st.data = stat(path.c_str(), &sb) == 0 ? (int64_t) sb.st_size : 0;
  int64_t mem = 0;
  for (auto& t : data.types) mem += 64 + t.second.name.size() + 40 * t.second.objects.size();
  for (auto& a : data.attributes) {
    mem += 96 + a.second.name.size();
    for (auto& v : a.second.values) mem += 64 + v.second.s.size();
  }
  mem += 48 * data.objectType.size() + 56 * data.edges.size();
  for (auto& n : data.nodeEdges) mem += 48 + 40 * n.second.size();
  st.cache = mem;
  st.temp = 0;
  st.sessions = (int64_t) sessions.size();
}

void Database::log(const std::string& line) {
  if (config.logFile.empty() || config.logLevel == LogLevel::Off) return;
  std::ofstream out(config.logFile, std::ios::app);
  time_t now = time(nullptr);
  struct tm t;
  gmtime_r(&now, &t);
  char buf[32];
  strftime(buf, sizeof buf, "%Y-%m-%d %H:%M:%S", &t);
  out << buf << " " << line << "\n";
}

Database* Dex::create(const std::string& path, const std::string& alias) {
  Database* db = new Database(path, alias, false, config);
  try {
    db->save(path);
  } catch (...) {
    db->readOnly = true;  // nothing to write when it goes
    db->config.logFile.clear();
    delete db;
    throw;
  }
  db->log("create " + alias + " " + path);
  return db;
}

Database* Dex::open(const std::string& path, bool readOnly) {
  Database* db = new Database(path, "", true, config);
  try {
    db->load(path);
  } catch (...) {
    db->config.logFile.clear();
    delete db;
    throw;
  }
  db->readOnly = readOnly;
  db->log(std::string("open ") + db->alias + " " + path + (readOnly ? " read-only" : ""));
  return db;
}

}  // namespace gdb
}  // namespace dex
