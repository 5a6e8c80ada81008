// Stand-in for the native graph engine that cannot be had: the database file, backups and dumps.
// See ../../README.md.
#include <fstream>
#include <sstream>

#include "gdb.h"

namespace dex {
namespace gdb {

static const char* Magic = "dex-standin-database 1";

void Database::save(const std::string& file) {
  std::ostringstream out;
  out << Magic << "\nalias " << alias << "\n";
  std::ofstream f(file, std::ios::binary | std::ios::trunc);
  std::string s = out.str();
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
  std::istringstream in(s);
  std::string line;
  if (!std::getline(in, line) || line != Magic) throw Error(file + " is not a database file");
  if (std::getline(in, line) && line.rfind("alias ", 0) == 0) alias = line.substr(6);
}

}  // namespace gdb
}  // namespace dex
