// Stand-in for the native graph engine that com.synolio.dexjavawrapJNI reaches (the real engine
// cannot be had): the script language, namespace dex::script. See ../../README.md.
#ifndef DEX_SCRIPT_H
#define DEX_SCRIPT_H

#include <fstream>
#include <memory>
#include <string>

#include "gdb.h"

namespace dex {
namespace script {

// Reads a script, checks it and, with exec, runs its commands (see ../../README.md).
// Messages go to standard output and errors (with line numbers) to standard error, or to the
// files of SetOutputLog / SetErrorLog.
class ScriptParser {
 public:
  // IOError when the script cannot be read. A failing command makes it return false.
  // A non-empty out names the file for the messages of this parse.
  bool parse(const std::string& file, bool exec, const std::string& out);
  void SetOutputLog(const std::string& file);  // IOError when the file cannot be made
  void SetErrorLog(const std::string& file);
  // Writes the commands that make the schema of db again (to be run after a create gdb line).
  static void GenerateSchemaScript(const std::string& file, gdb::Database* db);

 private:
  std::unique_ptr<std::ofstream> outLog, errLog;
};

}  // namespace script
}  // namespace dex

#endif
