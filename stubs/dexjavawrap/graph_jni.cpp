// Part of the stand-in for the native engine's JNI wrapper (the real one cannot be had): the
// natives of Graph, Type, Attribute, AttributeStatistics, EdgeData, Values, ValuesIterator and
// TextStream. Each converts its arguments, calls the engine and converts the result.
#include <algorithm>

#include "glue.h"

using namespace dex::gdb;

#define JNI(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_synolio_dexjavawrapJNI_##name
#define GRAPH(ret, name, ...) JNI(ret, dex_1gdb_1Graph_1##name)(JNIEnv* env, jclass, jlong gp, jobject, ##__VA_ARGS__)
#define G ptr<Graph>(gp)
// A getter of a class: GETTER(return type, class, JNI name, expression on x).
#define GETTER(ret, cls, name, expr)                                                \
  JNI(ret, dex_1gdb_1##cls##_1##name)(JNIEnv * env, jclass, jlong p, jobject) {     \
    GLUE_TRY auto* x = ptr<cls>(p);                                                 \
    return (ret) (expr);                                                            \
    GLUE_CATCH(env, 0)                                                              \
  }
#define DELETE(cls)                                             \
  JNI(void, delete_1dex_1gdb_1##cls)(JNIEnv*, jclass, jlong p) { \
    GLUE_LOCK delete reinterpret_cast<cls*>(p);                  \
  }

static const Value& V(jlong p) { return *ptr<Value>(p); }
static const Objects& O(jlong p) { return *ptr<Objects>(p); }

// ---- Graph ----

DELETE(Graph)

GRAPH(jint, newNodeType, jstring name) {
  GLUE_TRY return G->newNodeType(toStd(env, name));
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, newNode, jint type) {
  GLUE_TRY return G->newNode(type);
  GLUE_CATCH(env, 0)
}
GRAPH(jint, newEdgeType, jstring name, jboolean directed, jboolean neighborsIndexed) {
  GLUE_TRY return G->newEdgeType(toStd(env, name), directed, neighborsIndexed);
  GLUE_CATCH(env, 0)
}
GRAPH(jint, newRestrictedEdgeType, jstring name, jint head, jint tail, jboolean neighborsIndexed) {
  GLUE_TRY return G->newRestrictedEdgeType(toStd(env, name), head, tail, neighborsIndexed);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, newEdge_1_1SWIG_10, jint type, jlong head, jlong tail) {
  GLUE_TRY return G->newEdge(type, head, tail);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, newEdge_1_1SWIG_11, jint type, jint ha, jlong hv, jobject, jint ta, jlong tv, jobject) {
  GLUE_TRY return G->newEdge(type, ha, V(hv), ta, V(tv));
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, countNodes) {
  GLUE_TRY return G->countNodes();
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, countEdges) {
  GLUE_TRY return G->countEdges();
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, getEdgeData, jlong edge) {
  GLUE_TRY return (jlong) G->getEdgeData(edge);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, getEdgePeer, jlong edge, jlong node) {
  GLUE_TRY return G->getEdgePeer(edge, node);
  GLUE_CATCH(env, 0)
}
GRAPH(void, drop_1_1SWIG_10, jlong oid) {
  GLUE_TRY G->drop(oid);
  GLUE_CATCH(env, )
}
GRAPH(void, drop_1_1SWIG_11, jlong objs, jobject) {
  GLUE_TRY G->drop(O(objs));
  GLUE_CATCH(env, )
}
GRAPH(jint, getObjectType, jlong oid) {
  GLUE_TRY return G->getObjectType(oid);
  GLUE_CATCH(env, 0)
}
GRAPH(jint, newAttribute_1_1SWIG_10, jint type, jstring name, jint dt, jint kind) {
  GLUE_TRY return G->newAttribute(type, toStd(env, name), (DataType) dt, (AttributeKind) kind);
  GLUE_CATCH(env, 0)
}
GRAPH(jint, newAttribute_1_1SWIG_11, jint type, jstring name, jint dt, jint kind, jlong def, jobject) {
  GLUE_TRY return G->newAttribute(type, toStd(env, name), (DataType) dt, (AttributeKind) kind,
                                  def ? &V(def) : nullptr);
  GLUE_CATCH(env, 0)
}
GRAPH(jint, newSessionAttribute_1_1SWIG_10, jint type, jint dt, jint kind) {
  GLUE_TRY return G->newSessionAttribute(type, (DataType) dt, (AttributeKind) kind);
  GLUE_CATCH(env, 0)
}
GRAPH(jint, newSessionAttribute_1_1SWIG_11, jint type, jint dt, jint kind, jlong def, jobject) {
  GLUE_TRY return G->newSessionAttribute(type, (DataType) dt, (AttributeKind) kind,
                                         def ? &V(def) : nullptr);
  GLUE_CATCH(env, 0)
}
GRAPH(void, setAttributeDefaultValue, jint attr, jlong value, jobject) {
  GLUE_TRY G->setAttributeDefaultValue(attr, V(value));
  GLUE_CATCH(env, )
}
GRAPH(void, indexAttribute, jint attr, jint kind) {
  GLUE_TRY G->indexAttribute(attr, (AttributeKind) kind);
  GLUE_CATCH(env, )
}
GRAPH(void, getAttribute_1_1SWIG_10, jlong oid, jint attr, jlong value, jobject) {
  GLUE_TRY G->getAttribute(oid, attr, *ptr<Value>(value));
  GLUE_CATCH(env, )
}
GRAPH(jlong, getAttribute_1_1SWIG_11, jlong oid, jint attr) {
  GLUE_TRY return (jlong) G->getAttribute(oid, attr);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, getAttributeText, jlong oid, jint attr) {
  GLUE_TRY return (jlong) G->getAttributeText(oid, attr);
  GLUE_CATCH(env, 0)
}
GRAPH(void, setAttributeText, jlong oid, jint attr, jlong stream, jobject) {
  GLUE_TRY G->setAttributeText(oid, attr, ptr<TextStream>(stream));
  GLUE_CATCH(env, )
}
GRAPH(void, setAttribute, jlong oid, jint attr, jlong value, jobject) {
  GLUE_TRY G->setAttribute(oid, attr, V(value));
  GLUE_CATCH(env, )
}
GRAPH(jlong, getAttributeStatistics, jint attr, jboolean approximated) {
  GLUE_TRY return (jlong) G->getAttributeStatistics(attr, approximated);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, getAttributeIntervalCount, jint attr, jlong from, jobject, jboolean fromIncluded,
      jlong to, jobject, jboolean toIncluded) {
  GLUE_TRY return G->getAttributeIntervalCount(attr, V(from), fromIncluded, V(to), toIncluded);
  GLUE_CATCH(env, 0)
}
GRAPH(jint, findType, jstring name) {
  GLUE_TRY return G->findType(toStd(env, name));
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, getType, jint type) {
  GLUE_TRY return (jlong) G->getType(type);
  GLUE_CATCH(env, 0)
}
GRAPH(void, removeType, jint type) {
  GLUE_TRY G->removeType(type);
  GLUE_CATCH(env, )
}
GRAPH(jint, findAttribute, jint type, jstring name) {
  GLUE_TRY return G->findAttribute(type, toStd(env, name));
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, getAttribute_1_1SWIG_12, jint attr) {
  GLUE_TRY return (jlong) G->getAttribute((attr_t) attr);
  GLUE_CATCH(env, 0)
}
GRAPH(void, removeAttribute, jint attr) {
  GLUE_TRY G->removeAttribute(attr);
  GLUE_CATCH(env, )
}
GRAPH(jlong, findObject, jint attr, jlong value, jobject) {
  GLUE_TRY return G->findObject(attr, V(value));
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, select_1_1SWIG_10, jint type) {
  GLUE_TRY return (jlong) G->select((type_t) type);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, select_1_1SWIG_11, jint attr, jint cond, jlong value, jobject) {
  GLUE_TRY return (jlong) G->select(attr, (Condition) cond, V(value));
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, select_1_1SWIG_12, jint attr, jint cond, jlong from, jobject, jlong to, jobject) {
  GLUE_TRY return (jlong) G->select(attr, (Condition) cond, V(from), V(to));
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, explode_1_1SWIG_10, jlong oid, jint type, jint dir) {
  GLUE_TRY return (jlong) G->explode((oid_t) oid, type, (EdgesDirection) dir);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, explode_1_1SWIG_11, jlong objs, jobject, jint type, jint dir) {
  GLUE_TRY return (jlong) G->explode(O(objs), type, (EdgesDirection) dir);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, degree, jlong oid, jint type, jint dir) {
  GLUE_TRY return G->degree(oid, type, (EdgesDirection) dir);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, neighbors_1_1SWIG_10, jlong oid, jint type, jint dir) {
  GLUE_TRY return (jlong) G->neighbors((oid_t) oid, type, (EdgesDirection) dir);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, neighbors_1_1SWIG_11, jlong objs, jobject, jint type, jint dir) {
  GLUE_TRY return (jlong) G->neighbors(O(objs), type, (EdgesDirection) dir);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, edges, jint type, jlong tail, jlong head) {
  GLUE_TRY return (jlong) G->edges(type, tail, head);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, findEdge, jint type, jlong tail, jlong head) {
  GLUE_TRY return G->findEdge(type, tail, head);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, tails, jlong objs, jobject) {
  GLUE_TRY return (jlong) G->tails(O(objs));
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, heads, jlong objs, jobject) {
  GLUE_TRY return (jlong) G->heads(O(objs));
  GLUE_CATCH(env, 0)
}
GRAPH(void, tailsAndHeads, jlong objs, jobject, jlong tails, jobject, jlong heads, jobject) {
  GLUE_TRY G->tailsAndHeads(O(objs), *ptr<Objects>(tails), *ptr<Objects>(heads));
  GLUE_CATCH(env, )
}
GRAPH(jlong, findNodeTypes) {
  GLUE_TRY return (jlong) G->findNodeTypes();
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, findEdgeTypes) {
  GLUE_TRY return (jlong) G->findEdgeTypes();
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, findTypes) {
  GLUE_TRY return (jlong) G->findTypes();
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, findAttributes, jint type) {
  GLUE_TRY return (jlong) G->findAttributes(type);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, getAttributes, jlong oid) {
  GLUE_TRY return (jlong) G->getAttributes(oid);
  GLUE_CATCH(env, 0)
}
GRAPH(jlong, getValues, jint attr) {
  GLUE_TRY return (jlong) G->getValues(attr);
  GLUE_CATCH(env, 0)
}
GRAPH(void, dumpData, jstring file) {
  GLUE_TRY G->dumpData(toStd(env, file));
  GLUE_CATCH(env, )
}
GRAPH(void, dumpStorage, jstring file) {
  GLUE_TRY G->dumpStorage(toStd(env, file));
  GLUE_CATCH(env, )
}
GRAPH(void, export, jstring file, jint type, jlong manager, jobject) {
  GLUE_TRY G->exportGraph(toStd(env, file), (ExportType) type, reinterpret_cast<ExportManager*>(manager));
  GLUE_CATCH(env, )
}
GRAPH(void, backup, jstring file) {
  GLUE_TRY G->backup(toStd(env, file));
  GLUE_CATCH(env, )
}

// ---- Type, Attribute, AttributeStatistics, EdgeData ----

JNI(jint, dex_1gdb_1Type_1InvalidType_1get)(JNIEnv*, jclass) { return InvalidType; }
JNI(jint, dex_1gdb_1Type_1GlobalType_1get)(JNIEnv*, jclass) { return GlobalType; }
GETTER(jint, Type, getId, x->id)
GETTER(jint, Type, getObjectType, x->objectType)
GETTER(jstring, Type, getName, toJava(env, x->name))
GETTER(jlong, Type, getNumObjects, x->numObjects)
GETTER(jboolean, Type, getIsDirected, x->directed)
GETTER(jboolean, Type, getIsRestricted, x->restricted)
GETTER(jboolean, Type, getAreNeighborsIndexed, x->neighborsIndexed)
GETTER(jint, Type, getRestrictedFrom, x->restrictedFrom)
GETTER(jint, Type, getRestrictedTo, x->restrictedTo)
DELETE(Type)

JNI(jint, dex_1gdb_1Attribute_1InvalidAttribute_1get)(JNIEnv*, jclass) { return InvalidAttribute; }
GETTER(jint, Attribute, getId, x->id)
GETTER(jint, Attribute, getTypeId, x->typeId)
GETTER(jstring, Attribute, getName, toJava(env, x->name))
GETTER(jint, Attribute, getDataType, x->dataType)
GETTER(jlong, Attribute, getSize, x->size)
GETTER(jlong, Attribute, getCount, x->count)
GETTER(jint, Attribute, getKind, x->kind)
GETTER(jboolean, Attribute, isSessionAttribute, x->sessionAttribute)
DELETE(Attribute)

GETTER(jlong, AttributeStatistics, getTotal, x->total)
GETTER(jlong, AttributeStatistics, getNull, x->nullCount)
GETTER(jlong, AttributeStatistics, getDistinct, x->distinct)
GETTER(jlong, AttributeStatistics, getMin, &x->min)
GETTER(jlong, AttributeStatistics, getMax, &x->max)
GETTER(jint, AttributeStatistics, GetMaxLengthString, x->maxLengthString)
GETTER(jint, AttributeStatistics, GetMinLengthString, x->minLengthString)
GETTER(jdouble, AttributeStatistics, GetAvgLengthString, x->avgLengthString)
GETTER(jlong, AttributeStatistics, getMode, &x->mode)
GETTER(jlong, AttributeStatistics, getModeCount, x->modeCount)
GETTER(jdouble, AttributeStatistics, getMean, x->mean)
GETTER(jdouble, AttributeStatistics, getVariance, x->variance)
GETTER(jdouble, AttributeStatistics, getMedian, x->median)
DELETE(AttributeStatistics)

GETTER(jlong, EdgeData, getEdge, x->edge)
GETTER(jlong, EdgeData, getTail, x->tail)
GETTER(jlong, EdgeData, getHead, x->head)
DELETE(EdgeData)

// ---- Values, ValuesIterator ----

DELETE(Values)
GETTER(jlong, Values, count, x->count())
JNI(jlong, dex_1gdb_1Values_1iterator)(JNIEnv* env, jclass, jlong p, jobject, jint order) {
  GLUE_TRY ValuesIterator* it = new ValuesIterator();
  it->v = ptr<Values>(p)->v;
  if ((Order) order == Order::Descendent) std::reverse(it->v.begin(), it->v.end());
  return (jlong) it;
  GLUE_CATCH(env, 0)
}
DELETE(ValuesIterator)
GETTER(jboolean, ValuesIterator, hasNext, x->hasNext())
GETTER(jlong, ValuesIterator, next, x->next())

// ---- TextStream (characters cross as UTF-16) ----

JNI(jlong, new_1dex_1gdb_1TextStream)(JNIEnv*, jclass, jboolean input) {
  return (jlong) new TextStream(input);
}
DELETE(TextStream)
JNI(jint, dex_1gdb_1TextStream_1read)(JNIEnv* env, jclass, jlong p, jobject, jcharArray buffer, jint max) {
  GLUE_TRY TextStream* t = ptr<TextStream>(p);
  if (buffer == nullptr) throw Error("null buffer");
  std::u16string tmp(std::max(0, std::min(max, env->GetArrayLength(buffer))), u'\0');
  jint n = t->read(&tmp[0], (int32_t) tmp.size());
  env->SetCharArrayRegion(buffer, 0, n, reinterpret_cast<const jchar*>(tmp.data()));
  return n;
  GLUE_CATCH(env, 0)
}
JNI(void, dex_1gdb_1TextStream_1write)(JNIEnv* env, jclass, jlong p, jobject, jcharArray buffer, jint n) {
  GLUE_TRY TextStream* t = ptr<TextStream>(p);
  if (buffer == nullptr) throw Error("null buffer");
  if (n < 0 || n > env->GetArrayLength(buffer)) throw Error("size past the buffer");
  std::u16string tmp(n, u'\0');
  env->GetCharArrayRegion(buffer, 0, n, reinterpret_cast<jchar*>(&tmp[0]));
  t->write(tmp.data(), n);
  GLUE_CATCH(env, )
}
JNI(void, dex_1gdb_1TextStream_1privateClose)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<TextStream>(p)->close();
  GLUE_CATCH(env, )
}
GETTER(jboolean, TextStream, isNull, x->isNull())
JNI(void, dex_1gdb_1TextStream_1SetSession)(JNIEnv* env, jclass, jlong p, jobject, jlong s, jobject) {
  GLUE_TRY ptr<TextStream>(p)->session = reinterpret_cast<Session*>(s);
  GLUE_CATCH(env, )
}
