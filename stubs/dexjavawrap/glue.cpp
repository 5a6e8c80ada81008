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

std::u16string utf8ToUtf16(const std::string& s) {
  std::u16string out;
  for (size_t i = 0; i < s.size();) {
    unsigned char c = s[i];
    uint32_t cp;
    int n;
    if (c < 0x80) { cp = c; n = 1; }
    else if ((c >> 5) == 6) { cp = c & 0x1f; n = 2; }
    else if ((c >> 4) == 14) { cp = c & 0x0f; n = 3; }
    else { cp = c & 0x07; n = 4; }
    for (int k = 1; k < n && i + k < s.size(); k++) cp = (cp << 6) | (s[i + k] & 0x3f);
    i += n;
    if (cp >= 0x10000) {
      cp -= 0x10000;
      out.push_back((char16_t) (0xd800 + (cp >> 10)));
      out.push_back((char16_t) (0xdc00 + (cp & 0x3ff)));
    } else {
      out.push_back((char16_t) cp);
    }
  }
  return out;
}

std::string utf16ToUtf8(const std::u16string& s) {
  std::string out;
  for (size_t i = 0; i < s.size(); i++) {
    uint32_t cp = s[i];
    if (cp >= 0xd800 && cp < 0xdc00 && i + 1 < s.size() && s[i + 1] >= 0xdc00 && s[i + 1] < 0xe000) {
      cp = 0x10000 + ((cp - 0xd800) << 10) + (s[i + 1] - 0xdc00);
      i++;
    }
    if (cp < 0x80) {
      out.push_back((char) cp);
    } else if (cp < 0x800) {
      out.push_back((char) (0xc0 | (cp >> 6)));
      out.push_back((char) (0x80 | (cp & 0x3f)));
    } else if (cp < 0x10000) {
      out.push_back((char) (0xe0 | (cp >> 12)));
      out.push_back((char) (0x80 | ((cp >> 6) & 0x3f)));
      out.push_back((char) (0x80 | (cp & 0x3f)));
    } else {
      out.push_back((char) (0xf0 | (cp >> 18)));
      out.push_back((char) (0x80 | ((cp >> 12) & 0x3f)));
      out.push_back((char) (0x80 | ((cp >> 6) & 0x3f)));
      out.push_back((char) (0x80 | (cp & 0x3f)));
    }
  }
  return out;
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
