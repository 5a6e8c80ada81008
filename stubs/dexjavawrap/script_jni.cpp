// Stand-in for the native engine's JNI wrapper (libdexjavawrap.so): the natives of
// com.synolio.dex.script.ScriptParser.
#include "glue.h"
#include "script.h"

using dex::script::ScriptParser;

extern "C" JNIEXPORT jlong JNICALL Java_com_synolio_dexjavawrapJNI_new_1dex_1script_1ScriptParser(
    JNIEnv* env, jclass) {
  GLUE_TRY
  return (jlong) new ScriptParser();
  GLUE_CATCH(env, 0)
}

extern "C" JNIEXPORT void JNICALL Java_com_synolio_dexjavawrapJNI_delete_1dex_1script_1ScriptParser(
    JNIEnv* env, jclass, jlong p) {
  GLUE_TRY
  delete ptr<ScriptParser>(p);
  GLUE_CATCH(env, )
}

extern "C" JNIEXPORT void JNICALL
Java_com_synolio_dexjavawrapJNI_dex_1script_1ScriptParser_1SetOutputLog(JNIEnv* env, jclass, jlong p,
                                                                        jobject, jstring file) {
  GLUE_TRY
  ptr<ScriptParser>(p)->SetOutputLog(toStd(env, file));
  GLUE_CATCH(env, )
}

extern "C" JNIEXPORT void JNICALL
Java_com_synolio_dexjavawrapJNI_dex_1script_1ScriptParser_1SetErrorLog(JNIEnv* env, jclass, jlong p,
                                                                       jobject, jstring file) {
  GLUE_TRY
  ptr<ScriptParser>(p)->SetErrorLog(toStd(env, file));
  GLUE_CATCH(env, )
}

extern "C" JNIEXPORT jboolean JNICALL Java_com_synolio_dexjavawrapJNI_dex_1script_1ScriptParser_1parse(
    JNIEnv* env, jclass, jlong p, jobject, jstring file, jboolean exec, jstring out) {
  GLUE_TRY
  return ptr<ScriptParser>(p)->parse(toStd(env, file), exec, toStd(env, out));
  GLUE_CATCH(env, false)
}

extern "C" JNIEXPORT void JNICALL
Java_com_synolio_dexjavawrapJNI_dex_1script_1ScriptParser_1GenerateSchemaScript(JNIEnv* env, jclass,
                                                                                jstring file, jlong db,
                                                                                jobject) {
  GLUE_TRY
  ScriptParser::GenerateSchemaScript(toStd(env, file), ptr<dex::gdb::Database>(db));
  GLUE_CATCH(env, )
}
