// Stand-in for the native engine's JNI wrapper (libdexjavawrap.so): the natives of the core
// classes (settings, platform, Dex, databases, sessions, values, object sets and lists).
#include "glue.h"

using namespace dex::gdb;

#define JNI(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_synolio_dexjavawrapJNI_##name
#define SELF JNIEnv *env, jclass, jlong p, jobject
#define DELETE(cname, T)                                          \
  JNI(void, delete_1dex_1gdb_1##cname)(JNIEnv*, jclass, jlong p) { \
    GLUE_LOCK delete reinterpret_cast<T*>(p);                      \
  }

// ---- PlatformStatistics, Platform ----

JNI(jlong, new_1dex_1gdb_1PlatformStatistics)(JNIEnv*, jclass) {
  return (jlong) new PlatformStatistics();
}
DELETE(PlatformStatistics, PlatformStatistics)
#define PSTAT(jt, name, field)                                      \
  JNI(jt, dex_1gdb_1PlatformStatistics_1##name)(SELF) {             \
    GLUE_TRY return (jt) ptr<PlatformStatistics>(p)->field; GLUE_CATCH(env, 0) \
  }
PSTAT(jint, GetNumCPUs, numCPUs)
PSTAT(jlong, GetRealTime, realTime)
PSTAT(jlong, GetUserTime, userTime)
PSTAT(jlong, GetSystemTime, systemTime)
PSTAT(jlong, GetTotalMem, totalMem)
PSTAT(jlong, GetAvailableMem, availableMem)

JNI(void, dex_1gdb_1Platform_1GetStatistics)(SELF) {
  GLUE_TRY Platform::GetStatistics(*ptr<PlatformStatistics>(p)); GLUE_CATCH(env, )
}
JNI(jlong, new_1dex_1gdb_1Platform)(JNIEnv*, jclass) { return (jlong) new Platform(); }
DELETE(Platform, Platform)

// ---- DexProperties ----

JNI(void, dex_1gdb_1DexProperties_1load)(JNIEnv* env, jclass, jstring f) {
  GLUE_TRY DexProperties::load(toStd(env, f)); GLUE_CATCH(env, )
}
JNI(jstring, dex_1gdb_1DexProperties_1get)(JNIEnv* env, jclass, jstring k, jstring d) {
  GLUE_TRY
  if (d == nullptr && DexProperties::get(toStd(env, k), "\x01") == "\x01") return nullptr;
  return toJava(env, DexProperties::get(toStd(env, k), toStd(env, d)));
  GLUE_CATCH(env, nullptr)
}
JNI(jint, dex_1gdb_1DexProperties_1getInteger)(JNIEnv* env, jclass, jstring k, jint d) {
  GLUE_TRY return DexProperties::getInteger(toStd(env, k), d); GLUE_CATCH(env, 0)
}
JNI(jboolean, dex_1gdb_1DexProperties_1getBoolean)(JNIEnv* env, jclass, jstring k, jboolean d) {
  GLUE_TRY return DexProperties::getBoolean(toStd(env, k), d); GLUE_CATCH(env, 0)
}
JNI(jlong, dex_1gdb_1DexProperties_1GetTimeUnit)(JNIEnv* env, jclass, jstring k, jlong d) {
  GLUE_TRY return DexProperties::GetTimeUnit(toStd(env, k), d); GLUE_CATCH(env, 0)
}
DELETE(DexProperties, DexProperties)

// ---- DexConfig ----

JNI(jlong, new_1dex_1gdb_1DexConfig)(JNIEnv* env, jclass) {
  GLUE_TRY return (jlong) new DexConfig(); GLUE_CATCH(env, 0)
}
DELETE(DexConfig, DexConfig)
#define CFG(jt, name, field)                                                           \
  JNI(jt, dex_1gdb_1DexConfig_1get##name)(SELF) {                                       \
    GLUE_TRY return (jt) ptr<DexConfig>(p)->field; GLUE_CATCH(env, 0)                   \
  }                                                                                     \
  JNI(void, dex_1gdb_1DexConfig_1set##name)(SELF, jt v) {                               \
    GLUE_TRY ptr<DexConfig>(p)->field = v; GLUE_CATCH(env, )                            \
  }
#define CFGS(name, field)                                                              \
  JNI(jstring, dex_1gdb_1DexConfig_1get##name)(SELF) {                                  \
    GLUE_TRY return toJava(env, ptr<DexConfig>(p)->field); GLUE_CATCH(env, nullptr)     \
  }                                                                                     \
  JNI(void, dex_1gdb_1DexConfig_1set##name)(SELF, jstring v) {                          \
    GLUE_TRY ptr<DexConfig>(p)->field = toStd(env, v); GLUE_CATCH(env, )                \
  }
CFG(jint, ExtentSize, extentSize)
CFG(jint, ExtentPages, extentPages)
CFG(jint, PoolFrameSize, poolFrameSize)
CFG(jint, PoolPersistentMinSize, poolPersistentMinSize)
CFG(jint, PoolPersistentMaxSize, poolPersistentMaxSize)
CFG(jint, PoolTemporaryMinSize, poolTemporaryMinSize)
CFG(jint, PoolTemporaryMaxSize, poolTemporaryMaxSize)
CFG(jint, CacheMaxSize, cacheMaxSize)
CFGS(License, license)
CFGS(LogFile, logFile)
CFG(jboolean, CacheStatisticsEnabled, cacheStatisticsEnabled)
CFGS(CacheStatisticsFile, cacheStatisticsFile)
CFG(jlong, CacheStatisticsSnapshotTime, cacheStatisticsSnapshotTime)
CFG(jboolean, RecoveryEnabled, recoveryEnabled)
CFGS(RecoveryLogFile, recoveryLogFile)
CFG(jint, RecoveryCacheMaxSize, recoveryCacheMaxSize)
CFG(jlong, RecoveryCheckpointTime, recoveryCheckpointTime)
CFG(jboolean, HighAvailabilityEnabled, highAvailabilityEnabled)
CFGS(HighAvailabilityIP, highAvailabilityIP)
CFGS(HighAvailabilityCoordinators, highAvailabilityCoordinators)
CFG(jlong, HighAvailabilitySynchronization, highAvailabilitySynchronization)
CFG(jlong, HighAvailabilityMasterHistory, highAvailabilityMasterHistory)

JNI(jint, dex_1gdb_1DexConfig_1getLogLevel)(SELF) {
  GLUE_TRY return (jint) ptr<DexConfig>(p)->logLevel; GLUE_CATCH(env, 0)
}
JNI(void, dex_1gdb_1DexConfig_1setLogLevel)(SELF, jint v) {
  GLUE_TRY
  if (v < 0 || v > (jint) LogLevel::Debug) throw Error("unknown log level");
  ptr<DexConfig>(p)->logLevel = (LogLevel) v;
  GLUE_CATCH(env, )
}

// ---- Dex, DatabaseStatistics, Database, Session ----

JNI(jstring, dex_1gdb_1Dex_1Version_1get)(JNIEnv* env, jclass) { return toJava(env, Dex::Version); }
JNI(jlong, new_1dex_1gdb_1Dex)(SELF) { GLUE_TRY return (jlong) new Dex(*ptr<DexConfig>(p)); GLUE_CATCH(env, 0) }
DELETE(Dex, Dex)
JNI(jlong, dex_1gdb_1Dex_1create)(SELF, jstring path, jstring alias) {
  GLUE_TRY return (jlong) ptr<Dex>(p)->create(toStd(env, path), toStd(env, alias)); GLUE_CATCH(env, 0)
}
JNI(jlong, dex_1gdb_1Dex_1open)(SELF, jstring path, jboolean ro) {
  GLUE_TRY return (jlong) ptr<Dex>(p)->open(toStd(env, path), ro); GLUE_CATCH(env, 0)
}
JNI(jlong, dex_1gdb_1Dex_1restore)(SELF, jstring file, jstring path) {
  GLUE_TRY return (jlong) ptr<Dex>(p)->restore(toStd(env, file), toStd(env, path)); GLUE_CATCH(env, 0)
}

JNI(jlong, new_1dex_1gdb_1DatabaseStatistics)(JNIEnv*, jclass) { return (jlong) new DatabaseStatistics(); }
DELETE(DatabaseStatistics, DatabaseStatistics)
#define DSTAT(name, field)                                                          \
  JNI(jlong, dex_1gdb_1DatabaseStatistics_1##name)(SELF) {                          \
    GLUE_TRY return ptr<DatabaseStatistics>(p)->field; GLUE_CATCH(env, 0)           \
  }
DSTAT(getRead, read)
DSTAT(getWrite, write)
DSTAT(getData, data)
DSTAT(getCache, cache)
DSTAT(getTemp, temp)
DSTAT(getSessions, sessions)

DELETE(Database, Database)
JNI(jstring, dex_1gdb_1Database_1getAlias)(SELF) {
  GLUE_TRY return toJava(env, ptr<Database>(p)->alias); GLUE_CATCH(env, nullptr)
}
JNI(jstring, dex_1gdb_1Database_1getPath)(SELF) {
  GLUE_TRY return toJava(env, ptr<Database>(p)->path); GLUE_CATCH(env, nullptr)
}
JNI(jlong, dex_1gdb_1Database_1newSession)(SELF) {
  GLUE_TRY return (jlong) ptr<Database>(p)->newSession(); GLUE_CATCH(env, 0)
}
JNI(void, dex_1gdb_1Database_1getStatistics)(SELF, jlong s, jobject) {
  GLUE_TRY ptr<Database>(p)->getStatistics(*ptr<DatabaseStatistics>(s)); GLUE_CATCH(env, )
}

DELETE(Session, Session)
static Session* session(jlong p) {
  Session* s = ptr<Session>(p);
  if (!s->db) throw Error("the session's database is closed");
  return s;
}
JNI(jlong, dex_1gdb_1Session_1getGraph)(SELF) { GLUE_TRY return (jlong) session(p)->getGraph(); GLUE_CATCH(env, 0) }
JNI(jlong, dex_1gdb_1Session_1newObjects)(SELF) { GLUE_TRY return (jlong) session(p)->newObjects(); GLUE_CATCH(env, 0) }
JNI(void, dex_1gdb_1Session_1begin)(SELF) { GLUE_TRY session(p)->begin(); GLUE_CATCH(env, ) }
JNI(void, dex_1gdb_1Session_1commit)(SELF) { GLUE_TRY session(p)->commit(); GLUE_CATCH(env, ) }

// ---- Objects, ObjectsIterator ----

JNI(jlong, dex_1gdb_1Objects_1InvalidOID_1get)(JNIEnv*, jclass) { return InvalidOID; }
DELETE(Objects, Objects)
#define OBJ ptr<Objects>(p)
#define OTHER *ptr<Objects>(o)
#define OBJ1(jt, name, expr) \
  JNI(jt, dex_1gdb_1Objects_1##name)(SELF) { GLUE_TRY return (jt) (expr); GLUE_CATCH(env, 0) }
#define OBJOID(jt, name, expr) \
  JNI(jt, dex_1gdb_1Objects_1##name)(SELF, jlong x) { GLUE_TRY return (jt) (expr); GLUE_CATCH(env, 0) }
#define OBJ2(jt, name, expr) \
  JNI(jt, dex_1gdb_1Objects_1##name)(SELF, jlong o, jobject) { GLUE_TRY return (jt) (expr); GLUE_CATCH(env, 0) }
OBJ1(jlong, copy_1_1SWIG_10, new Objects(*OBJ))
OBJ1(jlong, count, OBJ->count())
OBJOID(jboolean, add, OBJ->add(x))
OBJOID(jboolean, exists, OBJ->exists(x))
OBJ1(jlong, any, OBJ->any())
OBJOID(jboolean, remove, OBJ->remove(x))
JNI(void, dex_1gdb_1Objects_1clear)(SELF) { GLUE_TRY OBJ->clear(); GLUE_CATCH(env, ) }
OBJ2(jlong, union, OBJ->unionWith(OTHER))
OBJ2(jlong, intersection, OBJ->intersection(OTHER))
OBJ2(jlong, difference, OBJ->difference(OTHER))
OBJ2(jboolean, equals, OBJ->equals(OTHER))
OBJ2(jboolean, contains, OBJ->contains(OTHER))
OBJ2(jlong, combineUnion, Objects::combineUnion(*OBJ, OTHER))
OBJ2(jlong, combineIntersection, Objects::combineIntersection(*OBJ, OTHER))
OBJ2(jlong, combineDifference, Objects::combineDifference(*OBJ, OTHER))
OBJ2(jlong, copy_1_1SWIG_11, OBJ->copy(OTHER))
JNI(jlong, dex_1gdb_1Objects_1sample)(SELF, jlong o, jobject, jlong n) {
  GLUE_TRY return (jlong) OBJ->sample(o ? ptr<Objects>(o) : nullptr, n); GLUE_CATCH(env, 0)
}
static ObjectsIterator* iteratorFrom(const Objects& s, std::set<oid_t>::const_iterator from) {
  ObjectsIterator* it = new ObjectsIterator();
  it->v.assign(from, s.s.end());
  return it;
}
OBJ1(jlong, iterator, iteratorFrom(*OBJ, OBJ->s.begin()))
OBJOID(jlong, iteratorFromIndex,
       iteratorFrom(*OBJ, std::next(OBJ->s.begin(), std::max<jlong>(0, std::min<jlong>(x, OBJ->count())))))
OBJOID(jlong, iteratorFromElement, iteratorFrom(*OBJ, OBJ->s.lower_bound(x)))

DELETE(ObjectsIterator, ObjectsIterator)
JNI(jboolean, dex_1gdb_1ObjectsIterator_1hasNext)(SELF) {
  GLUE_TRY return ptr<ObjectsIterator>(p)->hasNext(); GLUE_CATCH(env, 0)
}
JNI(jlong, dex_1gdb_1ObjectsIterator_1nextObject)(SELF) {
  GLUE_TRY return ptr<ObjectsIterator>(p)->next(); GLUE_CATCH(env, 0)
}

// ---- Value ----

JNI(jlong, new_1dex_1gdb_1Value_1_1SWIG_10)(JNIEnv*, jclass) { return (jlong) new Value(); }
JNI(jlong, new_1dex_1gdb_1Value_1_1SWIG_11)(SELF) { GLUE_TRY return (jlong) new Value(*ptr<Value>(p)); GLUE_CATCH(env, 0) }
DELETE(Value, Value)
JNI(jint, dex_1gdb_1Value_1MaxLengthString_1get)(JNIEnv*, jclass) { return Value::MaxLengthString; }
#define VAL ptr<Value>(p)
#define VGET(jt, name, expr) \
  JNI(jt, dex_1gdb_1Value_1##name)(SELF) { GLUE_TRY return (jt) (expr); GLUE_CATCH(env, 0) }
#define VSET(jt, name, call) \
  JNI(void, dex_1gdb_1Value_1##name)(SELF, jt x) { GLUE_TRY VAL->call(x); GLUE_CATCH(env, ) }
VGET(jboolean, isNull, VAL->isNull())
VGET(jint, getDataType, VAL->getDataType())
VGET(jboolean, getBoolean, VAL->getBoolean())
VGET(jint, getInteger, VAL->getInteger())
VGET(jlong, getLong, VAL->getLong())
VGET(jdouble, getDouble, VAL->getDouble())
VGET(jlong, getTimestamp, VAL->getTimestamp())
VGET(jlong, getOID, VAL->getOID())
JNI(jstring, dex_1gdb_1Value_1getString)(SELF) {
  GLUE_TRY return toJava(env, VAL->getString()); GLUE_CATCH(env, nullptr)
}
JNI(void, dex_1gdb_1Value_1setNullVoid)(SELF) { GLUE_TRY VAL->setNull(); GLUE_CATCH(env, ) }
VSET(jboolean, setBooleanVoid, setBoolean)
VSET(jint, setIntegerVoid, setInteger)
VSET(jlong, setLongVoid, setLong)
VSET(jdouble, setDoubleVoid, setDouble)
VSET(jlong, setTimestampVoid_1_1SWIG_10, setTimestamp)
VSET(jlong, setOIDVoid, setOID)
JNI(void, dex_1gdb_1Value_1setTimestampVoid_1_1SWIG_11)(SELF, jint y, jint mo, jint d, jint h, jint mi,
                                                        jint s, jint ms) {
  GLUE_TRY VAL->setTimestamp(y, mo, d, h, mi, s, ms); GLUE_CATCH(env, )
}
JNI(void, dex_1gdb_1Value_1setStringVoid)(SELF, jstring s) {
  GLUE_TRY
  if (!s) throw Error("null string");
  VAL->setString(toStd(env, s));
  GLUE_CATCH(env, )
}
JNI(void, dex_1gdb_1Value_1setVoid)(SELF, jlong o, jobject) { GLUE_TRY *VAL = *ptr<Value>(o); GLUE_CATCH(env, ) }
JNI(jint, dex_1gdb_1Value_1compare)(SELF, jlong o, jobject) {
  GLUE_TRY return VAL->compare(*ptr<Value>(o)); GLUE_CATCH(env, 0)
}
JNI(jboolean, dex_1gdb_1Value_1equals)(SELF, jlong o, jobject) {
  GLUE_TRY return o != 0 && VAL->equals(*ptr<Value>(o)); GLUE_CATCH(env, 0)
}

// ---- the six lists and their iterators ----

template <class T> struct Conv { static T in(JNIEnv*, T x) { return x; } static T out(JNIEnv*, T x) { return x; } };
template <> struct Conv<std::string> {
  static std::string in(JNIEnv* env, jstring s) { return toStd(env, s); }
  static jstring out(JNIEnv* env, const std::string& s) { return toJava(env, s); }
};
template <> struct Conv<bool> {
  static bool in(JNIEnv*, jboolean x) { return x; }
  static jboolean out(JNIEnv*, bool x) { return x; }
};

#define LIST(Name, T, jt, nextName)                                                               \
  JNI(jint, dex_1gdb_1##Name##_1count)(SELF) { GLUE_TRY return ptr<List<T>>(p)->count(); GLUE_CATCH(env, 0) } \
  JNI(jlong, dex_1gdb_1##Name##_1privateIterator)(SELF) {                                         \
    GLUE_TRY return (jlong) ptr<List<T>>(p)->iterator(); GLUE_CATCH(env, 0)                       \
  }                                                                                               \
  JNI(void, dex_1gdb_1##Name##_1add)(SELF, jt x) { GLUE_TRY ptr<List<T>>(p)->add(Conv<T>::in(env, x)); GLUE_CATCH(env, ) } \
  JNI(void, dex_1gdb_1##Name##_1clear)(SELF) { GLUE_TRY ptr<List<T>>(p)->clear(); GLUE_CATCH(env, ) } \
  DELETE(Name, List<T>)                                                                           \
  JNI(jt, dex_1gdb_1##Name##Iterator_1next##nextName)(SELF) {                                     \
    GLUE_TRY return Conv<T>::out(env, ptr<ListIterator<T>>(p)->next()); GLUE_CATCH(env, 0)        \
  }                                                                                               \
  JNI(jboolean, dex_1gdb_1##Name##Iterator_1hasNext)(SELF) {                                      \
    GLUE_TRY return ptr<ListIterator<T>>(p)->hasNext(); GLUE_CATCH(env, 0)                        \
  }                                                                                               \
  DELETE(Name##Iterator, ListIterator<T>)

LIST(OIDList, oid_t, jlong, OID)
LIST(TypeList, type_t, jint, Type)
LIST(AttributeList, attr_t, jint, Attribute)
LIST(StringList, std::string, jstring, String)
LIST(BooleanList, bool, jboolean, Boolean)
LIST(Int32List, int32_t, jint, Int32)

JNI(jlong, new_1dex_1gdb_1TypeList)(JNIEnv*, jclass) { return (jlong) new TypeList(); }
JNI(jlong, new_1dex_1gdb_1AttributeList)(JNIEnv*, jclass) { return (jlong) new AttributeList(); }
JNI(jlong, new_1dex_1gdb_1StringList)(JNIEnv*, jclass) { return (jlong) new StringList(); }
JNI(jlong, new_1dex_1gdb_1BooleanList)(JNIEnv*, jclass) { return (jlong) new BooleanList(); }
JNI(jlong, new_1dex_1gdb_1Int32List)(JNIEnv*, jclass) { return (jlong) new Int32List(); }
JNI(jlong, new_1dex_1gdb_1OIDList_1_1SWIG_10)(JNIEnv*, jclass) { return (jlong) new OIDList(); }
JNI(jlong, new_1dex_1gdb_1OIDList_1_1SWIG_11)(JNIEnv* env, jclass, jint n) {
  GLUE_TRY
  if (n < 0) throw Error("negative size");
  OIDList* l = new OIDList();
  l->v.assign((size_t) n, InvalidOID);
  return (jlong) l;
  GLUE_CATCH(env, 0)
}
JNI(void, dex_1gdb_1OIDList_1Set)(SELF, jint i, jlong oid) {
  GLUE_TRY
  OIDList* l = ptr<OIDList>(p);
  if (i < 0 || i >= l->count()) throw Error("index " + std::to_string(i) + " out of range");
  l->v[i] = oid;
  GLUE_CATCH(env, )
}
