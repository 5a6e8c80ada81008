// Stand-in for the native engine's JNI wrapper (libdexjavawrap.so): the natives of
// com.synolio.dex.io and the directors of RowReader, RowWriter and the two listeners.
#include "glue.h"
#include "io.h"

using namespace dex::io;
using dex::gdb::AttributeList;
using dex::gdb::BooleanList;
using dex::gdb::Int32List;

#define J(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_synolio_dexjavawrapJNI_##name

// A pointer that may be null (a reader, writer or graph to be set later).
template <class T>
static T* opt(jlong p) {
  return reinterpret_cast<T*>(p);
}

// ---- directors ----

static DirectorMethod mReset("SwigDirector_dex_io_RowReader_reset", "(Lcom/synolio/dex/io/RowReader;)Z");
static DirectorMethod mRead("SwigDirector_dex_io_RowReader_read", "(Lcom/synolio/dex/io/RowReader;J)Z");
static DirectorMethod mGetRow("SwigDirector_dex_io_RowReader_getRow", "(Lcom/synolio/dex/io/RowReader;)I");
static DirectorMethod mRClose("SwigDirector_dex_io_RowReader_close", "(Lcom/synolio/dex/io/RowReader;)V");
static DirectorMethod mWrite("SwigDirector_dex_io_RowWriter_write", "(Lcom/synolio/dex/io/RowWriter;J)V");
static DirectorMethod mWClose("SwigDirector_dex_io_RowWriter_close", "(Lcom/synolio/dex/io/RowWriter;)V");
static DirectorMethod mLNotify("SwigDirector_dex_io_TypeLoaderListener_notifyEvent",
                               "(Lcom/synolio/dex/io/TypeLoaderListener;J)V");
static DirectorMethod mENotify("SwigDirector_dex_io_TypeExporterListener_notifyEvent",
                               "(Lcom/synolio/dex/io/TypeExporterListener;J)V");

// Calls f(env, self) on the Java object, or base() when it is gone; a Java exception unwinds.
template <class F, class B>
static auto callJava(DirectorLink& link, F f, B base) -> decltype(base()) {
  JNIEnv* env = currentEnv();
  jobject self = link.get(env);
  if (self == nullptr) return base();
  auto r = f(env, self);
  env->DeleteLocalRef(self);
  checkJava(env);
  return (decltype(base())) r;
}

struct RowReaderDirector : RowReader {
  DirectorLink link;
  bool reset() override {
    return callJava(link, [](JNIEnv* e, jobject s) { return e->CallStaticBooleanMethod(jniClass(), mReset.id, s); },
                    [this] { return RowReader::reset(); });
  }
  bool read(StringList& row) override {
    return callJava(link, [&](JNIEnv* e, jobject s) { return e->CallStaticBooleanMethod(jniClass(), mRead.id, s, (jlong) &row); },
                    [&] { return RowReader::read(row); });
  }
  int32_t getRow() override {
    return callJava(link, [](JNIEnv* e, jobject s) { return e->CallStaticIntMethod(jniClass(), mGetRow.id, s); },
                    [this] { return RowReader::getRow(); });
  }
  void close() override {
    callJava(link, [](JNIEnv* e, jobject s) { e->CallStaticVoidMethod(jniClass(), mRClose.id, s); return 0; },
             [this] { RowReader::close(); });
  }
};

struct RowWriterDirector : RowWriter {
  DirectorLink link;
  void write(const StringList& row) override {
    callJava(link, [&](JNIEnv* e, jobject s) { e->CallStaticVoidMethod(jniClass(), mWrite.id, s, (jlong) &row); return 0; },
             [&] { RowWriter::write(row); });
  }
  void close() override {
    callJava(link, [](JNIEnv* e, jobject s) { e->CallStaticVoidMethod(jniClass(), mWClose.id, s); return 0; },
             [this] { RowWriter::close(); });
  }
};

struct TypeLoaderListenerDirector : TypeLoaderListener {
  DirectorLink link;
  void notifyEvent(const TypeLoaderEvent& ev) override {
    callJava(link, [&](JNIEnv* e, jobject s) { e->CallStaticVoidMethod(jniClass(), mLNotify.id, s, (jlong) &ev); return 0; },
             [] {});
  }
};

struct TypeExporterListenerDirector : TypeExporterListener {
  DirectorLink link;
  void notifyEvent(const TypeExporterEvent& ev) override {
    callJava(link, [&](JNIEnv* e, jobject s) { e->CallStaticVoidMethod(jniClass(), mENotify.id, s, (jlong) &ev); return 0; },
             [] {});
  }
};

// The director of a Java object; Error when the C++ object is not one.
template <class D, class B>
static D* director(jlong p) {
  D* d = dynamic_cast<D*>(ptr<B>(p));
  if (d == nullptr) throw dex::gdb::Error("not a director object");
  return d;
}

#define DIRECTOR(Name, Jname)                                                                     \
  J(jlong, new_1dex_1io_1##Jname)(JNIEnv* env, jclass) {                                        \
    GLUE_TRY return (jlong) static_cast<Name*>(new Name##Director()); GLUE_CATCH(env, 0)         \
  }                                                                                              \
  J(void, delete_1dex_1io_1##Jname)(JNIEnv* env, jclass, jlong p) {                             \
    GLUE_TRY delete opt<Name>(p); GLUE_CATCH(env, )                                              \
  }                                                                                              \
  J(void, dex_1io_1##Jname##_1director_1connect)(JNIEnv* env, jclass, jobject obj, jlong p,      \
                                                  jboolean own, jboolean weak) {                 \
    GLUE_TRY director<Name##Director, Name>(p)->link.connect(env, obj, own, weak);               \
    GLUE_CATCH(env, )                                                                            \
  }                                                                                              \
  J(void, dex_1io_1##Jname##_1change_1ownership)(JNIEnv* env, jclass, jobject obj, jlong p,      \
                                                  jboolean take) {                               \
    GLUE_TRY director<Name##Director, Name>(p)->link.changeOwnership(env, obj, take);            \
    GLUE_CATCH(env, )                                                                            \
  }

DIRECTOR(RowReader, RowReader)
DIRECTOR(RowWriter, RowWriter)
DIRECTOR(TypeLoaderListener, TypeLoaderListener)
DIRECTOR(TypeExporterListener, TypeExporterListener)

// ---- RowReader, CSVReader ----

J(jboolean, dex_1io_1RowReader_1reset)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<RowReader>(p)->RowReader::reset(); GLUE_CATCH(env, false)
}
J(jboolean, dex_1io_1RowReader_1read)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY return ptr<RowReader>(p)->RowReader::read(*ptr<StringList>(l)); GLUE_CATCH(env, false)
}
J(jint, dex_1io_1RowReader_1getRow)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<RowReader>(p)->RowReader::getRow(); GLUE_CATCH(env, 0)
}
J(void, dex_1io_1RowReader_1close)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<RowReader>(p)->RowReader::close(); GLUE_CATCH(env, )
}

J(jlong, new_1dex_1io_1CSVReader)(JNIEnv* env, jclass) {
  GLUE_TRY return (jlong) new CSVReader(); GLUE_CATCH(env, 0)
}
J(void, delete_1dex_1io_1CSVReader)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<CSVReader>(p); GLUE_CATCH(env, )
}
J(jlong, dex_1io_1CSVReader_1SWIGUpcast)(JNIEnv*, jclass, jlong p) {
  return (jlong) static_cast<RowReader*>((CSVReader*) p);
}
J(void, dex_1io_1CSVReader_1setSeparator)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<CSVReader>(p)->setSeparator(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVReader_1setQuotes)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<CSVReader>(p)->setQuotes(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVReader_1setMultilines)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<CSVReader>(p)->setMultilines(n); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVReader_1setSingleLine)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<CSVReader>(p)->setSingleLine(); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVReader_1setStartLine)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<CSVReader>(p)->setStartLine(n); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVReader_1setNumLines)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<CSVReader>(p)->setNumLines(n); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVReader_1setLocale)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<CSVReader>(p)->setLocale(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVReader_1open)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<CSVReader>(p)->open(toStd(env, s)); GLUE_CATCH(env, )
}
J(jboolean, dex_1io_1CSVReader_1reset)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<CSVReader>(p)->reset(); GLUE_CATCH(env, false)
}
J(jboolean, dex_1io_1CSVReader_1read)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY return ptr<CSVReader>(p)->read(*ptr<StringList>(l)); GLUE_CATCH(env, false)
}
J(jint, dex_1io_1CSVReader_1getRow)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<CSVReader>(p)->getRow(); GLUE_CATCH(env, 0)
}
J(void, dex_1io_1CSVReader_1close)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<CSVReader>(p)->close(); GLUE_CATCH(env, )
}

// ---- RowWriter, CSVWriter ----

J(void, dex_1io_1RowWriter_1write)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY ptr<RowWriter>(p)->RowWriter::write(*ptr<StringList>(l)); GLUE_CATCH(env, )
}
J(void, dex_1io_1RowWriter_1close)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<RowWriter>(p)->RowWriter::close(); GLUE_CATCH(env, )
}

J(jlong, new_1dex_1io_1CSVWriter)(JNIEnv* env, jclass) {
  GLUE_TRY return (jlong) new CSVWriter(); GLUE_CATCH(env, 0)
}
J(void, delete_1dex_1io_1CSVWriter)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<CSVWriter>(p); GLUE_CATCH(env, )
}
J(jlong, dex_1io_1CSVWriter_1SWIGUpcast)(JNIEnv*, jclass, jlong p) {
  return (jlong) static_cast<RowWriter*>((CSVWriter*) p);
}
J(void, dex_1io_1CSVWriter_1setSeparator)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<CSVWriter>(p)->setSeparator(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVWriter_1setQuotes)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<CSVWriter>(p)->setQuotes(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVWriter_1setAutoQuotes)(JNIEnv* env, jclass, jlong p, jobject, jboolean b) {
  GLUE_TRY ptr<CSVWriter>(p)->setAutoQuotes(b); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVWriter_1setForcedQuotes)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY ptr<CSVWriter>(p)->setForcedQuotes(ptr<BooleanList>(l)->v); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVWriter_1setLocale)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<CSVWriter>(p)->setLocale(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVWriter_1open)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<CSVWriter>(p)->open(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVWriter_1write)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY ptr<CSVWriter>(p)->write(*ptr<StringList>(l)); GLUE_CATCH(env, )
}
J(void, dex_1io_1CSVWriter_1close)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<CSVWriter>(p)->close(); GLUE_CATCH(env, )
}

// ---- loader events and listeners ----

J(void, delete_1dex_1io_1TypeLoaderEvent)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<TypeLoaderEvent>(p); GLUE_CATCH(env, )
}
J(jint, dex_1io_1TypeLoaderEvent_1getTypeId)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeLoaderEvent>(p)->typeId; GLUE_CATCH(env, 0)
}
J(jlong, dex_1io_1TypeLoaderEvent_1getCount)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeLoaderEvent>(p)->count; GLUE_CATCH(env, 0)
}
J(jint, dex_1io_1TypeLoaderEvent_1getPhase)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeLoaderEvent>(p)->phase; GLUE_CATCH(env, 0)
}
J(jint, dex_1io_1TypeLoaderEvent_1getTotalPhases)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeLoaderEvent>(p)->totalPhases; GLUE_CATCH(env, 0)
}
J(jint, dex_1io_1TypeLoaderEvent_1getPartition)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeLoaderEvent>(p)->partition; GLUE_CATCH(env, 0)
}
J(jint, dex_1io_1TypeLoaderEvent_1getTotalPartitions)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeLoaderEvent>(p)->totalPartitions; GLUE_CATCH(env, 0)
}
J(jint, dex_1io_1TypeLoaderEvent_1getTotalPartitionSteps)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeLoaderEvent>(p)->totalPartitionSteps; GLUE_CATCH(env, 0)
}
J(jboolean, dex_1io_1TypeLoaderEvent_1isLast)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeLoaderEvent>(p)->last; GLUE_CATCH(env, false)
}
J(void, dex_1io_1TypeLoaderListener_1notifyEvent)(JNIEnv* env, jclass, jlong p, jobject, jlong e, jobject) {
  GLUE_TRY ptr<TypeLoaderListener>(p)->TypeLoaderListener::notifyEvent(*ptr<TypeLoaderEvent>(e));
  GLUE_CATCH(env, )
}

// ---- TypeLoader, NodeTypeLoader, EdgeTypeLoader ----

J(void, delete_1dex_1io_1TypeLoader)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<TypeLoader>(p); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setLogError)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<TypeLoader>(p)->setLogError(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setLogOff)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<TypeLoader>(p)->setLogOff(); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1register)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY ptr<TypeLoader>(p)->registerListener(ptr<TypeLoaderListener>(l)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<TypeLoader>(p)->run(); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1runTwoPhases)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<TypeLoader>(p)->runTwoPhases(); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1runNPhases)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<TypeLoader>(p)->runNPhases(n); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setRowReader)(JNIEnv* env, jclass, jlong p, jobject, jlong r, jobject) {
  GLUE_TRY ptr<TypeLoader>(p)->setRowReader(opt<RowReader>(r)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setGraph)(JNIEnv* env, jclass, jlong p, jobject, jlong g, jobject) {
  GLUE_TRY ptr<TypeLoader>(p)->setGraph(opt<Graph>(g)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setLocale)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<TypeLoader>(p)->setLocale(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setType)(JNIEnv* env, jclass, jlong p, jobject, jint t) {
  GLUE_TRY ptr<TypeLoader>(p)->setType(t); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setAttributes)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY ptr<TypeLoader>(p)->setAttributes(ptr<AttributeList>(l)->v); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setAttributePositions)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY ptr<TypeLoader>(p)->setAttributePositions(ptr<Int32List>(l)->v); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setTimestampFormat)(JNIEnv* env, jclass, jlong p, jobject, jstring s) {
  GLUE_TRY ptr<TypeLoader>(p)->setTimestampFormat(toStd(env, s)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeLoader_1setFrequency)(JNIEnv* env, jclass, jlong p, jobject, jint f) {
  GLUE_TRY ptr<TypeLoader>(p)->setFrequency(f); GLUE_CATCH(env, )
}

J(jlong, new_1dex_1io_1NodeTypeLoader_1_1SWIG_10)(JNIEnv* env, jclass) {
  GLUE_TRY return (jlong) new NodeTypeLoader(); GLUE_CATCH(env, 0)
}
J(jlong, new_1dex_1io_1NodeTypeLoader_1_1SWIG_11)(JNIEnv* env, jclass, jlong r, jobject, jlong g, jobject,
                                                 jint t, jlong a, jobject, jlong pos, jobject) {
  GLUE_TRY
  return (jlong) new NodeTypeLoader(opt<RowReader>(r), opt<Graph>(g), t, ptr<AttributeList>(a)->v,
                                    ptr<Int32List>(pos)->v);
  GLUE_CATCH(env, 0)
}
J(void, delete_1dex_1io_1NodeTypeLoader)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<NodeTypeLoader>(p); GLUE_CATCH(env, )
}
J(jlong, dex_1io_1NodeTypeLoader_1SWIGUpcast)(JNIEnv*, jclass, jlong p) {
  return (jlong) static_cast<TypeLoader*>((NodeTypeLoader*) p);
}
J(void, dex_1io_1NodeTypeLoader_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<NodeTypeLoader>(p)->run(); GLUE_CATCH(env, )
}
J(void, dex_1io_1NodeTypeLoader_1runTwoPhases)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<NodeTypeLoader>(p)->runTwoPhases(); GLUE_CATCH(env, )
}
J(void, dex_1io_1NodeTypeLoader_1runNPhases)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<NodeTypeLoader>(p)->runNPhases(n); GLUE_CATCH(env, )
}

J(jlong, new_1dex_1io_1EdgeTypeLoader_1_1SWIG_10)(JNIEnv* env, jclass) {
  GLUE_TRY return (jlong) new EdgeTypeLoader(); GLUE_CATCH(env, 0)
}
J(jlong, new_1dex_1io_1EdgeTypeLoader_1_1SWIG_11)(JNIEnv* env, jclass, jlong r, jobject, jlong g, jobject,
                                                 jint t, jlong a, jobject, jlong pos, jobject, jint ha,
                                                 jint hp, jint ta, jint tp) {
  GLUE_TRY
  return (jlong) new EdgeTypeLoader(opt<RowReader>(r), opt<Graph>(g), t, ptr<AttributeList>(a)->v,
                                    ptr<Int32List>(pos)->v, ha, hp, ta, tp);
  GLUE_CATCH(env, 0)
}
J(void, delete_1dex_1io_1EdgeTypeLoader)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<EdgeTypeLoader>(p); GLUE_CATCH(env, )
}
J(jlong, dex_1io_1EdgeTypeLoader_1SWIGUpcast)(JNIEnv*, jclass, jlong p) {
  return (jlong) static_cast<TypeLoader*>((EdgeTypeLoader*) p);
}
J(void, dex_1io_1EdgeTypeLoader_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<EdgeTypeLoader>(p)->run(); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeLoader_1runTwoPhases)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<EdgeTypeLoader>(p)->runTwoPhases(); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeLoader_1runNPhases)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<EdgeTypeLoader>(p)->runNPhases(n); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeLoader_1setHeadAttribute)(JNIEnv* env, jclass, jlong p, jobject, jint a) {
  GLUE_TRY ptr<EdgeTypeLoader>(p)->setHeadAttribute(a); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeLoader_1setHeadPosition)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<EdgeTypeLoader>(p)->setHeadPosition(n); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeLoader_1setTailAttribute)(JNIEnv* env, jclass, jlong p, jobject, jint a) {
  GLUE_TRY ptr<EdgeTypeLoader>(p)->setTailAttribute(a); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeLoader_1setTailPosition)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<EdgeTypeLoader>(p)->setTailPosition(n); GLUE_CATCH(env, )
}

// ---- exporter events and listeners ----

J(void, delete_1dex_1io_1TypeExporterEvent)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<TypeExporterEvent>(p); GLUE_CATCH(env, )
}
J(jint, dex_1io_1TypeExporterEvent_1getTypeId)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeExporterEvent>(p)->typeId; GLUE_CATCH(env, 0)
}
J(jlong, dex_1io_1TypeExporterEvent_1getCount)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeExporterEvent>(p)->count; GLUE_CATCH(env, 0)
}
J(jlong, dex_1io_1TypeExporterEvent_1getTotal)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeExporterEvent>(p)->total; GLUE_CATCH(env, 0)
}
J(jboolean, dex_1io_1TypeExporterEvent_1isLast)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<TypeExporterEvent>(p)->last; GLUE_CATCH(env, false)
}
J(void, dex_1io_1TypeExporterListener_1notifyEvent)(JNIEnv* env, jclass, jlong p, jobject, jlong e, jobject) {
  GLUE_TRY ptr<TypeExporterListener>(p)->TypeExporterListener::notifyEvent(*ptr<TypeExporterEvent>(e));
  GLUE_CATCH(env, )
}

// ---- TypeExporter, NodeTypeExporter, EdgeTypeExporter ----

J(void, delete_1dex_1io_1TypeExporter)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<TypeExporter>(p); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeExporter_1register)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY ptr<TypeExporter>(p)->registerListener(ptr<TypeExporterListener>(l)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeExporter_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<TypeExporter>(p)->run(); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeExporter_1setRowWriter)(JNIEnv* env, jclass, jlong p, jobject, jlong w, jobject) {
  GLUE_TRY ptr<TypeExporter>(p)->setRowWriter(opt<RowWriter>(w)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeExporter_1setGraph)(JNIEnv* env, jclass, jlong p, jobject, jlong g, jobject) {
  GLUE_TRY ptr<TypeExporter>(p)->setGraph(opt<Graph>(g)); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeExporter_1setType)(JNIEnv* env, jclass, jlong p, jobject, jint t) {
  GLUE_TRY ptr<TypeExporter>(p)->setType(t); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeExporter_1setAttributes)(JNIEnv* env, jclass, jlong p, jobject, jlong l, jobject) {
  GLUE_TRY ptr<TypeExporter>(p)->setAttributes(ptr<AttributeList>(l)->v); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeExporter_1setFrequency)(JNIEnv* env, jclass, jlong p, jobject, jint f) {
  GLUE_TRY ptr<TypeExporter>(p)->setFrequency(f); GLUE_CATCH(env, )
}
J(void, dex_1io_1TypeExporter_1setHeader)(JNIEnv* env, jclass, jlong p, jobject, jboolean h) {
  GLUE_TRY ptr<TypeExporter>(p)->setHeader(h); GLUE_CATCH(env, )
}

J(jlong, new_1dex_1io_1NodeTypeExporter_1_1SWIG_10)(JNIEnv* env, jclass) {
  GLUE_TRY return (jlong) new NodeTypeExporter(); GLUE_CATCH(env, 0)
}
J(jlong, new_1dex_1io_1NodeTypeExporter_1_1SWIG_11)(JNIEnv* env, jclass, jlong w, jobject, jlong g, jobject,
                                                   jint t, jlong a, jobject) {
  GLUE_TRY
  return (jlong) new NodeTypeExporter(opt<RowWriter>(w), opt<Graph>(g), t, ptr<AttributeList>(a)->v);
  GLUE_CATCH(env, 0)
}
J(void, delete_1dex_1io_1NodeTypeExporter)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<NodeTypeExporter>(p); GLUE_CATCH(env, )
}
J(jlong, dex_1io_1NodeTypeExporter_1SWIGUpcast)(JNIEnv*, jclass, jlong p) {
  return (jlong) static_cast<TypeExporter*>((NodeTypeExporter*) p);
}
J(void, dex_1io_1NodeTypeExporter_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<NodeTypeExporter>(p)->run(); GLUE_CATCH(env, )
}

J(jlong, new_1dex_1io_1EdgeTypeExporter_1_1SWIG_10)(JNIEnv* env, jclass) {
  GLUE_TRY return (jlong) new EdgeTypeExporter(); GLUE_CATCH(env, 0)
}
J(jlong, new_1dex_1io_1EdgeTypeExporter_1_1SWIG_11)(JNIEnv* env, jclass, jlong w, jobject, jlong g, jobject,
                                                   jint t, jlong a, jobject, jint ha, jint hp, jint ta,
                                                   jint tp) {
  GLUE_TRY
  return (jlong) new EdgeTypeExporter(opt<RowWriter>(w), opt<Graph>(g), t, ptr<AttributeList>(a)->v,
                                      ha, hp, ta, tp);
  GLUE_CATCH(env, 0)
}
J(void, delete_1dex_1io_1EdgeTypeExporter)(JNIEnv* env, jclass, jlong p) {
  GLUE_TRY delete opt<EdgeTypeExporter>(p); GLUE_CATCH(env, )
}
J(jlong, dex_1io_1EdgeTypeExporter_1SWIGUpcast)(JNIEnv*, jclass, jlong p) {
  return (jlong) static_cast<TypeExporter*>((EdgeTypeExporter*) p);
}
J(void, dex_1io_1EdgeTypeExporter_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<EdgeTypeExporter>(p)->run(); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeExporter_1setHeadAttribute)(JNIEnv* env, jclass, jlong p, jobject, jint a) {
  GLUE_TRY ptr<EdgeTypeExporter>(p)->setHeadAttribute(a); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeExporter_1setHeadPosition)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<EdgeTypeExporter>(p)->setHeadPosition(n); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeExporter_1setTailAttribute)(JNIEnv* env, jclass, jlong p, jobject, jint a) {
  GLUE_TRY ptr<EdgeTypeExporter>(p)->setTailAttribute(a); GLUE_CATCH(env, )
}
J(void, dex_1io_1EdgeTypeExporter_1setTailPosition)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<EdgeTypeExporter>(p)->setTailPosition(n); GLUE_CATCH(env, )
}
