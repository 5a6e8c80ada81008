// Stand-in for the native engine's JNI wrapper (libdexjavawrap.so): the natives of
// com.synolio.dex.algorithms. A base-class native acts through the base pointer it is given.
#include "algorithms.h"
#include "glue.h"

using namespace dex::algorithms;
using dex::gdb::Objects;
using dex::gdb::Session;
using dex::gdb::TypeList;

#define JNI(ret) extern "C" JNIEXPORT ret JNICALL
#define ALG(name) Java_com_synolio_dexjavawrapJNI_dex_1algorithms_1##name
#define DIR(d) ((EdgesDirection) (d))

// Node types and exclusions of class C.
#define NODES(C)                                                                          \
  JNI(void) ALG(C##_1addNodeType)(JNIEnv * env, jclass, jlong p, jobject, jint t) {       \
    GLUE_TRY ptr<C>(p)->addNodeType(t);                                                  \
    GLUE_CATCH(env, )                                                                     \
  }                                                                                       \
  JNI(void) ALG(C##_1addAllNodeTypes)(JNIEnv * env, jclass, jlong p, jobject) {           \
    GLUE_TRY ptr<C>(p)->addAllNodeTypes();                                                \
    GLUE_CATCH(env, )                                                                     \
  }                                                                                       \
  JNI(void) ALG(C##_1excludeNodes)(JNIEnv * env, jclass, jlong p, jobject, jlong o, jobject) { \
    GLUE_TRY ptr<C>(p)->excludeNodes(*ptr<Objects>(o));                                   \
    GLUE_CATCH(env, )                                                                     \
  }                                                                                       \
  JNI(void) ALG(C##_1excludeEdges)(JNIEnv * env, jclass, jlong p, jobject, jlong o, jobject) { \
    GLUE_TRY ptr<C>(p)->excludeEdges(*ptr<Objects>(o));                                   \
    GLUE_CATCH(env, )                                                                     \
  }

// Edge types with a direction, of class C.
#define EDGES(C)                                                                          \
  JNI(void) ALG(C##_1addEdgeType)(JNIEnv * env, jclass, jlong p, jobject, jint t, jint d) { \
    GLUE_TRY ptr<C>(p)->addEdgeType(t, DIR(d));                                           \
    GLUE_CATCH(env, )                                                                     \
  }                                                                                       \
  JNI(void) ALG(C##_1addAllEdgeTypes)(JNIEnv * env, jclass, jlong p, jobject, jint d) {   \
    GLUE_TRY ptr<C>(p)->addAllEdgeTypes(DIR(d));                                          \
    GLUE_CATCH(env, )                                                                     \
  }

#define DELETE(C)                                                                                    \
  JNI(void) Java_com_synolio_dexjavawrapJNI_delete_1dex_1algorithms_1##C(JNIEnv*, jclass, jlong p) { \
    GLUE_LOCK delete (C*) p;                                                                         \
  }

#define UPCAST(C, B) \
  JNI(jlong) ALG(C##_1SWIGUpcast)(JNIEnv*, jclass, jlong p) { return (jlong) static_cast<B*>((C*) p); }

// Traversal next, hasNext and getCurrentDepth of class C.
#define TRAVERSAL(C)                                                           \
  JNI(jlong) ALG(C##_1next)(JNIEnv * env, jclass, jlong p, jobject) {          \
    GLUE_TRY return ptr<C>(p)->next();                                         \
    GLUE_CATCH(env, 0)                                                         \
  }                                                                            \
  JNI(jboolean) ALG(C##_1hasNext)(JNIEnv * env, jclass, jlong p, jobject) {    \
    GLUE_TRY return ptr<C>(p)->hasNext();                                      \
    GLUE_CATCH(env, false)                                                     \
  }                                                                            \
  JNI(jint) ALG(C##_1getCurrentDepth)(JNIEnv * env, jclass, jlong p, jobject) { \
    GLUE_TRY return ptr<C>(p)->getCurrentDepth();                              \
    GLUE_CATCH(env, 0)                                                         \
  }

// run, getPathAsNodes, getPathAsEdges and getCost of class C.
#define PATH(C)                                                                    \
  JNI(void) ALG(C##_1run)(JNIEnv * env, jclass, jlong p, jobject) {                \
    GLUE_TRY ptr<C>(p)->run();                                                     \
    GLUE_CATCH(env, )                                                              \
  }                                                                                \
  JNI(jlong) ALG(C##_1getPathAsNodes)(JNIEnv * env, jclass, jlong p, jobject) {    \
    GLUE_TRY return (jlong) ptr<C>(p)->getPathAsNodes();                           \
    GLUE_CATCH(env, 0)                                                             \
  }                                                                                \
  JNI(jlong) ALG(C##_1getPathAsEdges)(JNIEnv * env, jclass, jlong p, jobject) {    \
    GLUE_TRY return (jlong) ptr<C>(p)->getPathAsEdges();                           \
    GLUE_CATCH(env, 0)                                                             \
  }                                                                                \
  JNI(jdouble) ALG(C##_1getCost)(JNIEnv * env, jclass, jlong p, jobject) {         \
    GLUE_TRY return ptr<C>(p)->getCost();                                          \
    GLUE_CATCH(env, 0)                                                             \
  }

// ---- traversals ----

NODES(Traversal)
EDGES(Traversal)
TRAVERSAL(Traversal)
TRAVERSAL(TraversalBFS)
TRAVERSAL(TraversalDFS)
DELETE(Traversal)
DELETE(TraversalBFS)
DELETE(TraversalDFS)
UPCAST(TraversalBFS, Traversal)
UPCAST(TraversalDFS, Traversal)

JNI(void) ALG(Traversal_1setMaximumHops)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<Traversal>(p)->setMaximumHops(n);
  GLUE_CATCH(env, )
}

JNI(jlong) Java_com_synolio_dexjavawrapJNI_new_1dex_1algorithms_1TraversalBFS(JNIEnv* env, jclass,
                                                                            jlong s, jobject,
                                                                            jlong src) {
  GLUE_TRY return (jlong) new TraversalBFS(ptr<Session>(s), src);
  GLUE_CATCH(env, 0)
}

JNI(jlong) Java_com_synolio_dexjavawrapJNI_new_1dex_1algorithms_1TraversalDFS(JNIEnv* env, jclass,
                                                                            jlong s, jobject,
                                                                            jlong src) {
  GLUE_TRY return (jlong) new TraversalDFS(ptr<Session>(s), src);
  GLUE_CATCH(env, 0)
}

// ---- connectivity ----

NODES(Connectivity)
EDGES(StrongConnectivity)
DELETE(Connectivity)
DELETE(WeakConnectivity)
DELETE(WeakConnectivityDFS)
DELETE(StrongConnectivity)
DELETE(StrongConnectivityGabow)
DELETE(ConnectedComponents)
UPCAST(WeakConnectivity, Connectivity)
UPCAST(StrongConnectivity, Connectivity)
UPCAST(WeakConnectivityDFS, WeakConnectivity)
UPCAST(StrongConnectivityGabow, StrongConnectivity)

JNI(void) ALG(Connectivity_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<Connectivity>(p)->run();
  GLUE_CATCH(env, )
}

JNI(void) ALG(WeakConnectivityDFS_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<WeakConnectivityDFS>(p)->run();
  GLUE_CATCH(env, )
}

JNI(void) ALG(StrongConnectivityGabow_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<StrongConnectivityGabow>(p)->run();
  GLUE_CATCH(env, )
}

JNI(jlong) ALG(Connectivity_1getConnectedComponents)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return (jlong) ptr<Connectivity>(p)->getConnectedComponents();
  GLUE_CATCH(env, 0)
}

JNI(void) ALG(Connectivity_1setMaterializedAttribute)(JNIEnv* env, jclass, jlong p, jobject,
                                                      jstring name) {
  GLUE_TRY ptr<Connectivity>(p)->setMaterializedAttribute(toStd(env, name));
  GLUE_CATCH(env, )
}

JNI(void) ALG(WeakConnectivity_1addEdgeType)(JNIEnv* env, jclass, jlong p, jobject, jint t) {
  GLUE_TRY ptr<WeakConnectivity>(p)->addEdgeType(t);
  GLUE_CATCH(env, )
}

JNI(void) ALG(WeakConnectivity_1addAllEdgeTypes)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<WeakConnectivity>(p)->addAllEdgeTypes();
  GLUE_CATCH(env, )
}

JNI(jlong) Java_com_synolio_dexjavawrapJNI_new_1dex_1algorithms_1WeakConnectivityDFS(JNIEnv* env,
                                                                                   jclass, jlong s,
                                                                                   jobject) {
  GLUE_TRY return (jlong) new WeakConnectivityDFS(ptr<Session>(s));
  GLUE_CATCH(env, 0)
}

JNI(jlong) Java_com_synolio_dexjavawrapJNI_new_1dex_1algorithms_1StrongConnectivityGabow(
    JNIEnv* env, jclass, jlong s, jobject) {
  GLUE_TRY return (jlong) new StrongConnectivityGabow(ptr<Session>(s));
  GLUE_CATCH(env, 0)
}

JNI(jlong) Java_com_synolio_dexjavawrapJNI_new_1dex_1algorithms_1ConnectedComponents(
    JNIEnv* env, jclass, jlong s, jobject, jstring name) {
  GLUE_TRY return (jlong) new ConnectedComponents(ptr<Session>(s), toStd(env, name));
  GLUE_CATCH(env, 0)
}

JNI(jlong) ALG(ConnectedComponents_1getConnectedComponent)(JNIEnv* env, jclass, jlong p, jobject,
                                                           jlong oid) {
  GLUE_TRY return ptr<ConnectedComponents>(p)->getConnectedComponent(oid);
  GLUE_CATCH(env, 0)
}

JNI(jlong) ALG(ConnectedComponents_1getCount)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<ConnectedComponents>(p)->getCount();
  GLUE_CATCH(env, 0)
}

JNI(jlong) ALG(ConnectedComponents_1getNodes)(JNIEnv* env, jclass, jlong p, jobject, jlong c) {
  GLUE_TRY return (jlong) ptr<ConnectedComponents>(p)->getNodes(c);
  GLUE_CATCH(env, 0)
}

JNI(jlong) ALG(ConnectedComponents_1getSize)(JNIEnv* env, jclass, jlong p, jobject, jlong c) {
  GLUE_TRY return ptr<ConnectedComponents>(p)->getSize(c);
  GLUE_CATCH(env, 0)
}

// ---- shortest paths ----

NODES(ShortestPath)
EDGES(ShortestPath)
PATH(SinglePairShortestPathBFS)
PATH(SinglePairShortestPathDijkstra)
DELETE(ShortestPath)
DELETE(SinglePairShortestPath)
DELETE(SinglePairShortestPathBFS)
DELETE(SinglePairShortestPathDijkstra)
UPCAST(SinglePairShortestPath, ShortestPath)
UPCAST(SinglePairShortestPathBFS, SinglePairShortestPath)
UPCAST(SinglePairShortestPathDijkstra, SinglePairShortestPath)

JNI(void) ALG(ShortestPath_1setMaximumHops)(JNIEnv* env, jclass, jlong p, jobject, jint n) {
  GLUE_TRY ptr<ShortestPath>(p)->setMaximumHops(n);
  GLUE_CATCH(env, )
}

JNI(void) ALG(ShortestPath_1run)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY ptr<ShortestPath>(p)->run();
  GLUE_CATCH(env, )
}

JNI(jlong) ALG(SinglePairShortestPath_1getPathAsNodes)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return (jlong) ptr<SinglePairShortestPath>(p)->getPathAsNodes();
  GLUE_CATCH(env, 0)
}

JNI(jlong) ALG(SinglePairShortestPath_1getPathAsEdges)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return (jlong) ptr<SinglePairShortestPath>(p)->getPathAsEdges();
  GLUE_CATCH(env, 0)
}

JNI(jdouble) ALG(SinglePairShortestPath_1getCost)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<SinglePairShortestPath>(p)->getCost();
  GLUE_CATCH(env, 0)
}

JNI(jboolean) ALG(SinglePairShortestPath_1exists)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return ptr<SinglePairShortestPath>(p)->exists();
  GLUE_CATCH(env, false)
}

JNI(jlong) Java_com_synolio_dexjavawrapJNI_new_1dex_1algorithms_1SinglePairShortestPathBFS(
    JNIEnv* env, jclass, jlong s, jobject, jlong src, jlong dst) {
  GLUE_TRY return (jlong) new SinglePairShortestPathBFS(ptr<Session>(s), src, dst);
  GLUE_CATCH(env, 0)
}

JNI(void) ALG(SinglePairShortestPathBFS_1checkOnlyExistence)(JNIEnv* env, jclass, jlong p,
                                                             jobject) {
  GLUE_TRY ptr<SinglePairShortestPathBFS>(p)->checkOnlyExistence();
  GLUE_CATCH(env, )
}

JNI(jlong) Java_com_synolio_dexjavawrapJNI_new_1dex_1algorithms_1SinglePairShortestPathDijkstra(
    JNIEnv* env, jclass, jlong s, jobject, jlong src, jlong dst) {
  GLUE_TRY return (jlong) new SinglePairShortestPathDijkstra(ptr<Session>(s), src, dst);
  GLUE_CATCH(env, 0)
}

JNI(void) ALG(SinglePairShortestPathDijkstra_1addWeightedEdgeType)(JNIEnv* env, jclass, jlong p,
                                                                   jobject, jint t, jint d,
                                                                   jint a) {
  GLUE_TRY ptr<SinglePairShortestPathDijkstra>(p)->addWeightedEdgeType(t, DIR(d), a);
  GLUE_CATCH(env, )
}

JNI(void) ALG(SinglePairShortestPathDijkstra_1setUnweightedEdgeCost)(JNIEnv* env, jclass, jlong p,
                                                                     jobject, jdouble c) {
  GLUE_TRY ptr<SinglePairShortestPathDijkstra>(p)->setUnweightedEdgeCost(c);
  GLUE_CATCH(env, )
}

// ---- context ----

NODES(Context)
EDGES(Context)
DELETE(Context)

JNI(jlong) Java_com_synolio_dexjavawrapJNI_new_1dex_1algorithms_1Context(JNIEnv* env, jclass,
                                                                       jlong s, jobject,
                                                                       jlong node) {
  GLUE_TRY return (jlong) new Context(ptr<Session>(s), node);
  GLUE_CATCH(env, 0)
}

JNI(void) ALG(Context_1setMaximumHops)(JNIEnv* env, jclass, jlong p, jobject, jint n,
                                       jboolean include) {
  GLUE_TRY ptr<Context>(p)->setMaximumHops(n, include);
  GLUE_CATCH(env, )
}

JNI(jlong) ALG(Context_1compute_1_1SWIG_10)(JNIEnv* env, jclass, jlong p, jobject) {
  GLUE_TRY return (jlong) ptr<Context>(p)->compute();
  GLUE_CATCH(env, 0)
}

// Null lists (pointer 0) mean every type.
JNI(jlong) ALG(Context_1compute_1_1SWIG_11)(JNIEnv* env, jclass, jlong s, jobject, jlong node,
                                            jlong nodeTypes, jobject, jlong edgeTypes, jobject,
                                            jint d, jint n, jboolean include) {
  GLUE_TRY return (jlong) Context::compute(ptr<Session>(s), node, (TypeList*) nodeTypes,
                                           (TypeList*) edgeTypes, DIR(d), n, include);
  GLUE_CATCH(env, 0)
}
