// Stand-in for the native engine's JNI wrapper (libdexjavawrap.so): the natives of GraphExport,
// NodeExport, EdgeExport, ExportManager (with its director) and DefaultExport.
#include "export.h"
#include "glue.h"

using namespace dex::gdb;

#define JNI_FN(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_synolio_dexjavawrapJNI_##name

// ---- GraphExport ----

JNI_FN(jlong, new_1dex_1gdb_1GraphExport)(JNIEnv* env, jclass) {
  GLUE_TRY
  return (jlong) new GraphExport();
  GLUE_CATCH(env, 0)
}

JNI_FN(void, delete_1dex_1gdb_1GraphExport)(JNIEnv*, jclass, jlong p) {
  GLUE_LOCK delete reinterpret_cast<GraphExport*>(p);
}

JNI_FN(void, dex_1gdb_1GraphExport_1setDefaults)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY
  ptr<GraphExport>(p)->setDefaults();
  GLUE_CATCH(env, )
}

JNI_FN(jstring, dex_1gdb_1GraphExport_1getLabel)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY
  return toJava(env, ptr<GraphExport>(p)->label);
  GLUE_CATCH(env, nullptr)
}

JNI_FN(void, dex_1gdb_1GraphExport_1setLabel)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY
  ptr<GraphExport>(p)->label = toStd(env, s);
  GLUE_CATCH(env, )
}

// ---- NodeExport and EdgeExport: plain fields ----

#define GETTER(Class, Name, jtype, expr)                                          \
  JNI_FN(jtype, dex_1gdb_1##Class##_1##Name)(JNIEnv* env, jclass, jlong p, jobject) {              \
    GLUE_TRY                                                                                       \
    Class* x = ptr<Class>(p);                                                                      \
    return (jtype) (expr);                                                                         \
    GLUE_CATCH(env, 0)                                                                             \
  }
#define SETTER(Class, Name, jtype, stmt)                                                   \
  JNI_FN(void, dex_1gdb_1##Class##_1##Name)(JNIEnv* env, jclass, jlong p, jobject, jtype v) {      \
    GLUE_TRY                                                                                       \
    Class* x = ptr<Class>(p);                                                                      \
    stmt;                                                                                          \
    GLUE_CATCH(env, )                                                                              \
  }

JNI_FN(jlong, new_1dex_1gdb_1NodeExport)(JNIEnv* env, jclass) {
  GLUE_TRY
  return (jlong) new NodeExport();
  GLUE_CATCH(env, 0)
}

JNI_FN(void, delete_1dex_1gdb_1NodeExport)(JNIEnv*, jclass, jlong p) {
  GLUE_LOCK delete reinterpret_cast<NodeExport*>(p);
}

JNI_FN(void, dex_1gdb_1NodeExport_1setDefaults)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY
  ptr<NodeExport>(p)->setDefaults();
  GLUE_CATCH(env, )
}

JNI_FN(jstring, dex_1gdb_1NodeExport_1getLabel)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY
  return toJava(env, ptr<NodeExport>(p)->label);
  GLUE_CATCH(env, nullptr)
}

JNI_FN(void, dex_1gdb_1NodeExport_1setLabel)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY
  ptr<NodeExport>(p)->label = toStd(env, s);
  GLUE_CATCH(env, )
}

GETTER(NodeExport, getShape, jint, x->shape)
SETTER(NodeExport, setShape, jint, {
  if (v != (jint) NodeShape::Box && v != (jint) NodeShape::Round) throw Error("unknown node shape");
  x->shape = (NodeShape) v;
})
GETTER(NodeExport, getColorRGB, jint, x->color)
SETTER(NodeExport, setColorRGB, jint, x->color = v)
GETTER(NodeExport, getLabelColorRGB, jint, x->labelColor)
SETTER(NodeExport, setLabelColorRGB, jint, x->labelColor = v)
GETTER(NodeExport, getHeight, jint, x->height)
SETTER(NodeExport, setHeight, jint, x->height = v)
GETTER(NodeExport, getWidth, jint, x->width)
SETTER(NodeExport, setWidth, jint, x->width = v)
GETTER(NodeExport, isFit, jboolean, x->fit)
SETTER(NodeExport, setFit, jboolean, x->fit = v)
GETTER(NodeExport, getFontSize, jint, x->fontSize)
SETTER(NodeExport, setFontSize, jint, x->fontSize = v)

JNI_FN(jlong, new_1dex_1gdb_1EdgeExport)(JNIEnv* env, jclass) {
  GLUE_TRY
  return (jlong) new EdgeExport();
  GLUE_CATCH(env, 0)
}

JNI_FN(void, delete_1dex_1gdb_1EdgeExport)(JNIEnv*, jclass, jlong p) {
  GLUE_LOCK delete reinterpret_cast<EdgeExport*>(p);
}

JNI_FN(void, dex_1gdb_1EdgeExport_1setDefaults)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY
  ptr<EdgeExport>(p)->setDefaults();
  GLUE_CATCH(env, )
}

JNI_FN(jstring, dex_1gdb_1EdgeExport_1getLabel)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY
  return toJava(env, ptr<EdgeExport>(p)->label);
  GLUE_CATCH(env, nullptr)
}

JNI_FN(void, dex_1gdb_1EdgeExport_1setLabel)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY
  ptr<EdgeExport>(p)->label = toStd(env, s);
  GLUE_CATCH(env, )
}

GETTER(EdgeExport, asDirected, jboolean, x->directed)
SETTER(EdgeExport, setAsDirected, jboolean, x->directed = v)
GETTER(EdgeExport, getColorRGB, jint, x->color)
SETTER(EdgeExport, setColorRGB, jint, x->color = v)
GETTER(EdgeExport, getLabelColorRGB, jint, x->labelColor)
SETTER(EdgeExport, setLabelColorRGB, jint, x->labelColor = v)
GETTER(EdgeExport, getWidth, jint, x->width)
SETTER(EdgeExport, setWidth, jint, x->width = v)
GETTER(EdgeExport, getFontSize, jint, x->fontSize)
SETTER(EdgeExport, setFontSize, jint, x->fontSize = v)

// ---- ExportManager: the director that calls the Java overrides ----

static DirectorMethod mPrepare("SwigDirector_dex_gdb_ExportManager_prepare",
                               "(Lcom/synolio/dex/gdb/ExportManager;J)V");
static DirectorMethod mRelease("SwigDirector_dex_gdb_ExportManager_release",
                               "(Lcom/synolio/dex/gdb/ExportManager;)V");
static DirectorMethod mGetGraph("SwigDirector_dex_gdb_ExportManager_getGraph",
                                "(Lcom/synolio/dex/gdb/ExportManager;J)Z");
static DirectorMethod mGetNodeType("SwigDirector_dex_gdb_ExportManager_getNodeType",
                                   "(Lcom/synolio/dex/gdb/ExportManager;IJ)Z");
static DirectorMethod mGetEdgeType("SwigDirector_dex_gdb_ExportManager_getEdgeType",
                                   "(Lcom/synolio/dex/gdb/ExportManager;IJ)Z");
static DirectorMethod mGetNode("SwigDirector_dex_gdb_ExportManager_getNode",
                               "(Lcom/synolio/dex/gdb/ExportManager;JJ)Z");
static DirectorMethod mGetEdge("SwigDirector_dex_gdb_ExportManager_getEdge",
                               "(Lcom/synolio/dex/gdb/ExportManager;JJ)Z");
static DirectorMethod mEnableType("SwigDirector_dex_gdb_ExportManager_enableType",
                                  "(Lcom/synolio/dex/gdb/ExportManager;I)Z");

namespace {

// Calls the Java override; without a live Java object the C++ base answers.
class DirectorExportManager : public ExportManager {
 public:
  DirectorLink link;

  template <class Base, class... A>
  bool callBool(DirectorMethod& m, Base base, A... args) {
    JNIEnv* env = currentEnv();
    jobject self = link.get(env);
    if (self == nullptr) return base();
    jboolean r = env->CallStaticBooleanMethod(jniClass(), m.id, self, args...);
    env->DeleteLocalRef(self);
    checkJava(env);
    return r;
  }
  template <class Base, class... A>
  void callVoid(DirectorMethod& m, Base base, A... args) {
    JNIEnv* env = currentEnv();
    jobject self = link.get(env);
    if (self == nullptr) return base();
    env->CallStaticVoidMethod(jniClass(), m.id, self, args...);
    env->DeleteLocalRef(self);
    checkJava(env);
  }

  void prepare(Graph& g) override {
    callVoid(mPrepare, [&] { ExportManager::prepare(g); }, (jlong) &g);
  }
  void release() override {
    callVoid(mRelease, [&] { ExportManager::release(); });
  }
  bool getGraph(GraphExport& x) override {
    return callBool(mGetGraph, [&] { return ExportManager::getGraph(x); }, (jlong) &x);
  }
  bool getNodeType(type_t t, NodeExport& x) override {
    return callBool(mGetNodeType, [&] { return ExportManager::getNodeType(t, x); }, (jint) t,
                    (jlong) &x);
  }
  bool getEdgeType(type_t t, EdgeExport& x) override {
    return callBool(mGetEdgeType, [&] { return ExportManager::getEdgeType(t, x); }, (jint) t,
                    (jlong) &x);
  }
  bool getNode(oid_t o, NodeExport& x) override {
    return callBool(mGetNode, [&] { return ExportManager::getNode(o, x); }, (jlong) o, (jlong) &x);
  }
  bool getEdge(oid_t o, EdgeExport& x) override {
    return callBool(mGetEdge, [&] { return ExportManager::getEdge(o, x); }, (jlong) o, (jlong) &x);
  }
  bool enableType(type_t t) override {
    return callBool(mEnableType, [&] { return ExportManager::enableType(t); }, (jint) t);
  }
};

}  // namespace

JNI_FN(jlong, new_1dex_1gdb_1ExportManager)(JNIEnv* env, jclass) {
  GLUE_TRY
  return (jlong) static_cast<ExportManager*>(new DirectorExportManager());
  GLUE_CATCH(env, 0)
}

JNI_FN(void, delete_1dex_1gdb_1ExportManager)(JNIEnv*, jclass, jlong p) {
  GLUE_LOCK delete reinterpret_cast<ExportManager*>(p);
}

JNI_FN(void, dex_1gdb_1ExportManager_1director_1connect)(JNIEnv* env, jclass, jobject obj,
                                                          jlong p, jboolean memOwn,
                                                          jboolean weakGlobal) {
  GLUE_TRY
  auto* d = dynamic_cast<DirectorExportManager*>(ptr<ExportManager>(p));
  if (d != nullptr) d->link.connect(env, obj, memOwn, weakGlobal);
  GLUE_CATCH(env, )
}

JNI_FN(void, dex_1gdb_1ExportManager_1change_1ownership)(JNIEnv* env, jclass, jobject obj,
                                                          jlong p, jboolean take) {
  GLUE_TRY
  auto* d = dynamic_cast<DirectorExportManager*>(ptr<ExportManager>(p));
  if (d != nullptr) d->link.changeOwnership(env, obj, take);
  GLUE_CATCH(env, )
}

// The base behaviour of class C, without virtual dispatch (what a Java class that does not
// override reaches).
#define BASE_CALLS(C)                                                                              \
  JNI_FN(void, dex_1gdb_1##C##_1prepare)(JNIEnv* env, jclass, jlong p, jobject, jlong g,           \
                                         jobject) {                                                \
    GLUE_TRY ptr<C>(p)->C::prepare(*ptr<Graph>(g));                                                \
    GLUE_CATCH(env, )                                                                              \
  }                                                                                                \
  JNI_FN(void, dex_1gdb_1##C##_1release)(JNIEnv* env, jclass, jlong p, jobject) {                  \
    GLUE_TRY ptr<C>(p)->C::release();                                                              \
    GLUE_CATCH(env, )                                                                              \
  }                                                                                                \
  JNI_FN(jboolean, dex_1gdb_1##C##_1getGraph)(JNIEnv* env, jclass, jlong p, jobject, jlong x,      \
                                              jobject) {                                           \
    GLUE_TRY return ptr<C>(p)->C::getGraph(*ptr<GraphExport>(x));                                  \
    GLUE_CATCH(env, 0)                                                                             \
  }                                                                                                \
  JNI_FN(jboolean, dex_1gdb_1##C##_1getNodeType)(JNIEnv* env, jclass, jlong p, jobject, jint t,    \
                                                 jlong x, jobject) {                               \
    GLUE_TRY return ptr<C>(p)->C::getNodeType(t, *ptr<NodeExport>(x));                             \
    GLUE_CATCH(env, 0)                                                                             \
  }                                                                                                \
  JNI_FN(jboolean, dex_1gdb_1##C##_1getEdgeType)(JNIEnv* env, jclass, jlong p, jobject, jint t,    \
                                                 jlong x, jobject) {                               \
    GLUE_TRY return ptr<C>(p)->C::getEdgeType(t, *ptr<EdgeExport>(x));                             \
    GLUE_CATCH(env, 0)                                                                             \
  }                                                                                                \
  JNI_FN(jboolean, dex_1gdb_1##C##_1getNode)(JNIEnv* env, jclass, jlong p, jobject, jlong o,       \
                                             jlong x, jobject) {                                   \
    GLUE_TRY return ptr<C>(p)->C::getNode(o, *ptr<NodeExport>(x));                                 \
    GLUE_CATCH(env, 0)                                                                             \
  }                                                                                                \
  JNI_FN(jboolean, dex_1gdb_1##C##_1getEdge)(JNIEnv* env, jclass, jlong p, jobject, jlong o,       \
                                             jlong x, jobject) {                                   \
    GLUE_TRY return ptr<C>(p)->C::getEdge(o, *ptr<EdgeExport>(x));                                 \
    GLUE_CATCH(env, 0)                                                                             \
  }                                                                                                \
  JNI_FN(jboolean, dex_1gdb_1##C##_1enableType)(JNIEnv* env, jclass, jlong p, jobject, jint t) {   \
    GLUE_TRY return ptr<C>(p)->C::enableType(t);                                                   \
    GLUE_CATCH(env, 0)                                                                             \
  }

BASE_CALLS(ExportManager)

// ---- DefaultExport ----

JNI_FN(jlong, new_1dex_1gdb_1DefaultExport)(JNIEnv* env, jclass) {
  GLUE_TRY
  return (jlong) new DefaultExport();
  GLUE_CATCH(env, 0)
}

JNI_FN(void, delete_1dex_1gdb_1DefaultExport)(JNIEnv*, jclass, jlong p) {
  GLUE_LOCK delete reinterpret_cast<DefaultExport*>(p);
}

JNI_FN(jlong, dex_1gdb_1DefaultExport_1SWIGUpcast)(JNIEnv*, jclass, jlong p) {
  return (jlong) static_cast<ExportManager*>(reinterpret_cast<DefaultExport*>(p));
}

BASE_CALLS(DefaultExport)
