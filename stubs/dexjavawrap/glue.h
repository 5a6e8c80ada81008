// Stand-in for the native engine's JNI wrapper (libdexjavawrap.so): shared helpers of the JNI
// functions. Strings cross as UTF-8; C++ errors of the engine become Java exceptions.
#ifndef DEX_GLUE_H
#define DEX_GLUE_H

#include <jni.h>

#include <mutex>
#include <string>
#include <vector>

#include "com_synolio_dexjavawrapJNI.h"
#include "gdb.h"

// A Java exception is pending (thrown by a Java override that the engine called): it unwinds the
// engine and reaches the Java caller unchanged.
struct JavaPending {};

JNIEnv* currentEnv();
std::string toStd(JNIEnv* env, jstring s);  // null gives ""
jstring toJava(JNIEnv* env, const std::string& s);
using dex::gdb::utf16ToUtf8;
using dex::gdb::utf8ToUtf16;
void throwJava(JNIEnv* env, const char* cls, const std::string& message);
// Throws JavaPending when a Java exception is pending.
void checkJava(JNIEnv* env);

// The C++ object behind a Java handle; Error for a null pointer.
template <class T>
T* ptr(jlong p) {
  if (p == 0) throw dex::gdb::Error("null pointer");
  return reinterpret_cast<T*>(p);
}

// One lock over the engine: Java's finalizer thread deletes objects while the program goes on.
// Recursive, so a Java override that the engine calls may call the engine again.
std::recursive_mutex& engineMutex();
#define GLUE_LOCK std::lock_guard<std::recursive_mutex> glueLock(engineMutex());

// Wrap each JNI function body: GLUE_TRY ... GLUE_CATCH(env, value returned on error).
#define GLUE_TRY try { GLUE_LOCK
#define GLUE_CATCH(env, ret)                                                              \
  }                                                                                       \
  catch (JavaPending&) {                                                                  \
    return ret;                                                                           \
  }                                                                                       \
  catch (dex::gdb::FileNotFoundError & e) {                                               \
    throwJava(env, "java/io/FileNotFoundException", e.what());                            \
    return ret;                                                                           \
  }                                                                                       \
  catch (dex::gdb::IOError & e) {                                                         \
    throwJava(env, "java/io/IOException", e.what());                                      \
    return ret;                                                                           \
  }                                                                                       \
  catch (dex::gdb::NoSuchElementError & e) {                                              \
    throwJava(env, "java/util/NoSuchElementException", e.what());                         \
    return ret;                                                                           \
  }                                                                                       \
  catch (std::exception & e) {                                                            \
    throwJava(env, "java/lang/RuntimeException", e.what());                               \
    return ret;                                                                           \
  }

// One static method SwigDirector_* of dexjavawrapJNI. Defined at namespace scope in the files of
// the director classes; swig_module_init looks every one up once.
struct DirectorMethod {
  const char* name;
  const char* signature;
  jmethodID id = nullptr;
  DirectorMethod(const char* name, const char* signature);
};
jclass jniClass();  // global reference to com.synolio.dexjavawrapJNI

// The link from a C++ director object to its Java object (SWIG's rules: a weak global reference
// while Java owns the C++ object, a strong one otherwise).
class DirectorLink {
 public:
  jobject self = nullptr;
  bool weak = false;
  void connect(JNIEnv* env, jobject obj, bool memOwn, bool weakGlobal);
  void changeOwnership(JNIEnv* env, jobject obj, bool takeOrRelease);
  void disconnect(JNIEnv* env);
  // A local reference to the Java object, or null when it is gone.
  jobject get(JNIEnv* env);
  ~DirectorLink();
};

#endif
