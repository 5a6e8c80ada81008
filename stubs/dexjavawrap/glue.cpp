// Stand-in for the native engine's JNI wrapper (libdexjavawrap.so): module set-up, string
// conversion, exceptions and the director links.
#include "glue.h"

static JavaVM* vm = nullptr;
static jclass jni = nullptr;

static std::vector<DirectorMethod*>& directorMethods() {
  static std::vector<DirectorMethod*> methods;
  return methods;
}

DirectorMethod::DirectorMethod(const char* n, const char* sig) : name(n), signature(sig) {
  directorMethods().push_back(this);
}

jclass jniClass() { return jni; }

std::recursive_mutex& engineMutex() {
  static std::recursive_mutex m;
  return m;
}

extern "C" JNIEXPORT void JNICALL Java_com_synolio_dexjavawrapJNI_swig_1module_1init(JNIEnv* env,
                                                                                      jclass cls) {
  env->GetJavaVM(&vm);
  jni = (jclass) env->NewGlobalRef(cls);
  for (DirectorMethod* m : directorMethods()) {
    m->id = env->GetStaticMethodID(cls, m->name, m->signature);
    if (m->id == nullptr) return;  // NoSuchMethodError is pending
  }
}

JNIEnv* currentEnv() {
  JNIEnv* env = nullptr;
  if (vm->GetEnv((void**) &env, JNI_VERSION_1_6) != JNI_OK)
    vm->AttachCurrentThread((void**) &env, nullptr);
  return env;
}

std::string toStd(JNIEnv* env, jstring s) {
  if (s == nullptr) return "";
  const jchar* chars = env->GetStringChars(s, nullptr);
  std::u16string u((const char16_t*) chars, env->GetStringLength(s));
  env->ReleaseStringChars(s, chars);
  return utf16ToUtf8(u);
}

jstring toJava(JNIEnv* env, const std::string& s) {
  std::u16string u = utf8ToUtf16(s);
  return env->NewString((const jchar*) u.data(), (jsize) u.size());
}

void throwJava(JNIEnv* env, const char* cls, const std::string& message) {
  if (env->ExceptionCheck()) return;
  jclass c = env->FindClass(cls);
  if (c != nullptr) env->ThrowNew(c, message.c_str());
}

void checkJava(JNIEnv* env) {
  if (env->ExceptionCheck()) throw JavaPending();
}

void DirectorLink::connect(JNIEnv* env, jobject obj, bool memOwn, bool weakGlobal) {
  disconnect(env);
  weak = weakGlobal || !memOwn;
  self = weak ? env->NewWeakGlobalRef(obj) : env->NewGlobalRef(obj);
}

void DirectorLink::changeOwnership(JNIEnv* env, jobject obj, bool takeOrRelease) {
  // Java takes ownership: hold it weakly; Java releases it: hold it strongly.
  disconnect(env);
  weak = takeOrRelease;
  self = weak ? env->NewWeakGlobalRef(obj) : env->NewGlobalRef(obj);
}

void DirectorLink::disconnect(JNIEnv* env) {
  if (self == nullptr) return;
  if (weak) env->DeleteWeakGlobalRef((jweak) self);
  else env->DeleteGlobalRef(self);
  self = nullptr;
}

jobject DirectorLink::get(JNIEnv* env) {
  if (self == nullptr) return nullptr;
  return env->NewLocalRef(self);
}

DirectorLink::~DirectorLink() {
  if (self != nullptr && vm != nullptr) disconnect(currentEnv());
}
