package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** A set of object identifiers.
<br> To get the number of elements (objects) in this set, cast this (SWIG) class to the java.util.Set (JAVA) interface.
*/
public class Objects implements java.io.Closeable, java.lang.Iterable<java.lang.Long>, java.util.Set<java.lang.Long> {
  /**
   * Address of the native set. It is zero once deleted, which is what isClosed reports.
   */
  private long swigCPtr;
  /**
   * When true, delete frees the native set. When false, only this handle is dropped and the native
   * memory is left to its owner.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer as is; cMemoryOwn decides whether delete will release it.
   */
  public Objects(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to 0, so native calls receive a null pointer instead of failing here.
   */
  public static long getCPtr(Objects obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // Frees the native set if it is still owned when the wrapper is collected. It does nothing
    // after an explicit close.
    delete();
  }

  /**
   * Synchronized and idempotent. The ownership flag is cleared before the native free, and the
   * pointer is zeroed whether owned or not, so a second call or the finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Objects(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /** Value corresponding to an invalid identifier */
  public final static long InvalidOID = getInvalidOID();
  /** <p> {@inheritDoc} </p>
<p>
The close method is exactly equivalent to the delete method. This method
is provided so that explicit resource management can be used with the try-with-resources
construct introduced in Java SE 7.
@see #delete </p>
<ul style="margin-left:0px; padding-left:20px;">
<li><pre>{@code Objects objs = ...
objs.close();}</pre>
<li><pre>{@code
try (Objects objs = ...) {
   ...
}
}</pre>
</ul>
**/
  public void close() {delete();};

  /** Check if the resources related to this object were deleted. Do not use a closed object.
@return <b>true</b> if the resources were deleted. <b>false</b> otherwise. **/
  public boolean isClosed() {return 0 == swigCPtr;};

  /** <p> {@inheritDoc} </p>
<p>
Local helper: check if all the elements of the specified Collection are contained in this Set,
and if the elements, which are contained, are also removed from this Set.
@return returns <b>true</b> if this set was changed as result of this operation. </p>
**/
  @Override
  public boolean removeAll(Collection<?> collection) {
      if(collection == null)
          throw new NullPointerException("The specified collection is null.");

      boolean changed = false;

      // An Objects argument takes one native difference call. The change is detected by comparing
      // the count returned with the count before: 10 elements minus a set sharing 3 gives 7, so
      // true.
      if(collection instanceof Objects) {
          long oldCount = count();
          long newCount = this.difference((Objects)collection);
          return (newCount != oldCount);
      }
      else {

          // For any other collection, each element of this set is looked up in it and removed
          // one by one. The iterator is closed explicitly to release its native handle.
          ObjectsIterator it = this.iterator();
          while(it.hasNext()) {
              long currentLong = it.next();
              if(collection.contains(currentLong))
                  changed |= remove(currentLong);
          }
          it.close();
      }
      return changed;
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: check if all the elements of this Set are contained in the specified Collection,
and if the elements, which are not contained, are removed from this Set.
@return returns <b>true</b> if this set was changed as result of this operation. </p>
**/
  @Override
  public boolean retainAll(Collection<?> collection) {
      if(collection == null)
          throw new NullPointerException("The specified collection is null.");

      boolean changed = false;

      // Same shape as removeAll, but one native intersection call keeps only the shared
      // identifiers.
      if(collection instanceof Objects) {
          long oldCount = count();
          long newCount = this.intersection((Objects)collection);
          return (newCount != oldCount);
      }
      else {

          ObjectsIterator it = this.iterator();
          while(it.hasNext()) {
              long currentLong = it.next();
              if(!collection.contains(currentLong))
                  changed |= remove(currentLong);
          }
          it.close();
      }
      return changed;
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: add the elements of the specified Collection to this Set.
@return returns <b>true</b> if this set was changed as result of this operation. </p>
**/
  @Override
  public boolean addAll(Collection<? extends java.lang.Long> collection) {
      if(collection == null)
          throw new NullPointerException("The specified collection is null.");

      boolean changed = false;

      // The count can only grow here, and only when source brings identifiers not already present.
      if(collection instanceof Objects) {
          long oldCount = count();
          long newCount = this.union((Objects)collection);
          return (newCount != oldCount);
      }
      else {
          for(Long l: collection) {
              // Elements added before a null element stay in the set when the exception is thrown.
              if(l == null)
                  throw new NullPointerException("This collection does not support null elements.");
              // The primitive add returns false for an identifier already present, so duplicates
              // do not mark the set as changed.
              changed |= this.add(l.longValue());
          }
      }
      return changed;
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: check if the specified Collection of Long values is fully contained in the
current Set.
@return returns <b>true</b> if this set contains all the elements of the specified collection. </p>
**/
  @Override
  public boolean containsAll(Collection<?> collection) {
      if(collection == null)
          throw new NullPointerException("The specified collection is null.");

      boolean contained = true;

      // An Objects argument is a native subset test. Otherwise the loop condition stops at the
      // first missing identifier.
      if(collection instanceof Objects)
          return this.contains((Objects)collection);
      else {
          for(Iterator<?> it = collection.iterator(); it.hasNext() && contained;) {
              Object o = it.next();
              if(o == null)
                  throw new NullPointerException("The specified collection contains one or more null elements and this set does not support null elements");
              if(!(o instanceof Long))
                  throw new ClassCastException("The types of one or more elements in the specified collection are incompatible with this set.");
              contained &= this.exists((Long)o);
          }
      }
      return contained;
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: remove the first occurrence of the specified value in this Set.
@return This method returns <b>true</b> if the value is found and successfully removed. </p>
**/
  @Override
  public boolean remove(Object element) {
      if(element == null)
          throw new NullPointerException("This collection does not support null elements.");

      // Only Long identifiers are accepted; any other type throws ClassCastException instead of
      // returning false.
      if(element instanceof Long)
          return this.remove(((Long)element).longValue());
      else
          throw new ClassCastException("The specified element is incompatible with this collection.");
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: add one element to this Set. </p>
**/
  @Override
  public boolean add(Long value) {
      if(value == null)
          throw new NullPointerException("This collection does not support null elements.");
      return this.add(value.longValue());
  };


  /** <p> {@inheritDoc} </p>
<p>
Local helper: copy all Long elements of this Set into the specified array. </p>
**/
  @Override
  @SuppressWarnings("unchecked")
  public <T> T[] toArray(T[] a) {
      if(a == null)
          throw new NullPointerException("The specified array is null.");
      /* Runtime component type is not super-class of java.lang.Long. */
      Class<?> clz = a.getClass().getComponentType();
      // Object, Number and Long arrays pass this check, since each can hold a Long.
      if( !(clz.isAssignableFrom(Long.class) || clz == long.class))
          throw new ArrayStoreException("Type of the specified array is not a supertype of the runtime type of every element in this collection.");

      int size = this.size();
      // Per the Set contract, spare room gets a null right after the last element. For example, 3
      // elements in a length-5 array leave index 3 null and index 4 untouched.
      boolean ensureNullOnNext = a.length > size;
      // A too-small array is replaced by a new one with the same component type and exactly size
      // slots.
      T[] array = (a.length >= size)? a : (T[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size);
      int index = 0;
      ObjectsIterator it = this.iterator();
      while(it.hasNext()) {
          array[index++] = (T) it.next();
      }
      it.close();
      if(ensureNullOnNext)
          array[size] = null;
      return array;
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: copy all Long elements of this Set into a new Object array. </p>
**/
  @Override
  public Object[] toArray() {
      Long[] longs = new Long[0];
      int size = this.size();
      if(size > 0) {
          longs = new Long[size];
          int index = 0;
          ObjectsIterator it = this.iterator();
          while(it.hasNext()) {
              longs[index++] = it.next();
          }
          it.close();
      }
      return longs;
  };


  /** <p> {@inheritDoc} </p>
<p>
Local helper: check if the specified object is contained in this set.
@return <b>true</b> if <i>element</i> is in this set, <b>false</b> otherwise. </p>
**/
  @Override
  public boolean contains(Object element) {
      if(element == null)
          throw new NullPointerException("This collection does not support null elements.");

      if(element instanceof Long)
          return this.exists((Long)element);
      else if(element instanceof Objects)
          return this.contains((Objects)element);
      else
          throw new ClassCastException("The specified element is incompatible with this collection.");
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: check if this set is empty. </p>
**/
  @Override
  public boolean isEmpty() {
       return (count() == 0);
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: get number of elements present in this set. </p>
**/
  @Override
  public int size() {
      long size = count();
      // The native count is a long, so it is clamped to the int range; a count of 3,000,000,000
      // reports 2147483647.
      return (size > java.lang.Integer.MAX_VALUE) ? java.lang.Integer.MAX_VALUE : (int)size;
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: check equality for all elements of this Set.
<br> Conventional equals method is {@link #equals(Objects set)}
@return Returns <b>true</b> if this set has the same elements as the specified one. </p>
**/
  @Override
  public boolean equals(Object obj) {
      // Only another Objects is compared, element by element, in native code. Anything else,
      // including another Set of the same Longs, gives false.
      if(obj instanceof Objects)
          return equals((Objects)obj);
      return false;
  };

  /** <p> {@inheritDoc} </p>
<p>
Local helper: the sum of the hash codes of all elements, so sets with the same elements give the
same hash code. </p>
**/
  @Override
  public int hashCode() {
      int hash = 0;
      ObjectsIterator it = this.iterator();
      while(it.hasNext())
          hash += it.next().hashCode();
      it.close();
      return hash;
  };




  /** Returns the value of the invalid identifier (constant).
		@return the InvalidOID value representing an invalid identifier. **/
  public static long getInvalidOID() {
    // This is a native call, and InvalidOID is initialised from it when the class loads, so the
    // native library has to be loadable by then.
    return dexjavawrapJNI.dex_gdb_Objects_InvalidOID_get();
  }

  /** Create a copy of this object.
		@return the copy, or <b>null</b> if failed. **/
  public Objects copy() {
    long cPtr = dexjavawrapJNI.dex_gdb_Objects_copy__SWIG_0(swigCPtr, this);
    // A zero pointer from native code means failure and becomes null. A non-zero copy is owned by
    // the new wrapper and freed by its delete.
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /** Get the number of identifiers present in this object.
		@return number of identifiers. **/
  public long count() {
    return dexjavawrapJNI.dex_gdb_Objects_count(swigCPtr, this);
  }

  /** Insert a single identifier into this object.
		@param value the identifier value, to add in this set.
		@return This method returns <b>true</b> if the value is successfully added, <b>false</b> if the value already existed in the set. **/
  public boolean add(long value) {
    return dexjavawrapJNI.dex_gdb_Objects_add(swigCPtr, this, value);
  }

  /** This method checks whether an identifier exists in a collection.
		@param oid object identifier to check if is included or not in the set.
		@return This method returns <b>true</b> if the object identifier is contained in this object, <b>false</b> otherwise. **/
  public boolean exists(long oid) {
    return dexjavawrapJNI.dex_gdb_Objects_exists(swigCPtr, this, oid);
  }

  /** Return any element (object identifier) of this set, only one, and without iterating on objects.
		@return a single object identifier.
		@throws NoSuchElementException if this set is empty. **/
  public long any() throws NoSuchElementException {
    return dexjavawrapJNI.dex_gdb_Objects_any(swigCPtr, this);
  }

  /** Remove one identifier from this object.
		@param oid id of the element to erase.
		@return This method returns <b>true</b> if the identifier is found and successfully removed. **/
  public boolean remove(long oid) {
    return dexjavawrapJNI.dex_gdb_Objects_remove(swigCPtr, this, oid);
  }

  /** Remove all identifiers from this object. This set will be empty after this operation. **/
  @Override
  public void clear() {
    dexjavawrapJNI.dex_gdb_Objects_clear(swigCPtr, this);
  }

  /** Union (add) this object with the <i>source</i> object.
		@param source input set of objects.
		@return count reported by the operation. **/
  public long union(Objects source) {
    // The source wrapper is passed along with its pointer, so it stays reachable during the native
    // call; a null source passes 0.
    return dexjavawrapJNI.dex_gdb_Objects_union(swigCPtr, this, Objects.getCPtr(source), source);
  }

  /** Intersection of this object with the <i>source</i> object.
		@param source input set of objects.
		@return count reported by the operation. **/
  public long intersection(Objects source) {
    return dexjavawrapJNI.dex_gdb_Objects_intersection(swigCPtr, this, Objects.getCPtr(source), source);
  }

  /** Difference (subtract) of this object with the <i>source</i> object.
		@param source input set of objects.
		@return count reported by the operation. **/
  public long difference(Objects source) {
    return dexjavawrapJNI.dex_gdb_Objects_difference(swigCPtr, this, Objects.getCPtr(source), source);
  }

  /** Compares this Set to another Set.
		@param other object input in the comparison.
		@return Returns <b>true</b> if this set has the same elements as the specified <i>other</i> one. **/
  public boolean equals(Objects other) {
    return dexjavawrapJNI.dex_gdb_Objects_equals(swigCPtr, this, Objects.getCPtr(other), other);
  }

  /** Determines whether a set contains a subset of another specified Set.
		@param source a subset set to check if is included in this set.
		@return Returns <b>true</b> if this Set is a superset of <i>source</i>. **/
  public boolean contains(Objects source) {
    return dexjavawrapJNI.dex_gdb_Objects_contains(swigCPtr, this, Objects.getCPtr(source), source);
  }

  /** Get the Set returned by performing a Union of two Sets.
		@param src1 input sub-set.
		@param src2 input sub-set.
		@return copy of the union of the specified two sub-sets, or <b>null</b> if failed. **/
  public static Objects combineUnion(Objects src1, Objects src2) {
    long cPtr = dexjavawrapJNI.dex_gdb_Objects_combineUnion(Objects.getCPtr(src1), src1, Objects.getCPtr(src2), src2);
    // The result is a new native set owned by the returned wrapper, so the caller must close it.
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /** Get the Set returned by performing an Intersection between two Sets.
		@param src1 input sub-set.
		@param src2 input sub-set.
		@return copy of the intersection of the specified two sub-sets, or <b>null</b> if failed. **/
  public static Objects combineIntersection(Objects src1, Objects src2) {
    long cPtr = dexjavawrapJNI.dex_gdb_Objects_combineIntersection(Objects.getCPtr(src1), src1, Objects.getCPtr(src2), src2);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /** Get the Set returned by performing a Difference of two Sets (subtract src2 from src1).
		@param src1 input sub-set.
		@param src2 input sub-set.
		@return copy of the difference of the specified two sub-sets, or <b>null</b> if failed. **/
  public static Objects combineDifference(Objects src1, Objects src2) {
    long cPtr = dexjavawrapJNI.dex_gdb_Objects_combineDifference(Objects.getCPtr(src1), src1, Objects.getCPtr(src2), src2);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /** Copy the contents of the given set into this object.
		@param source set to copy from.
		@return count reported by the operation. **/
  public long copy(Objects source) {
    return dexjavawrapJNI.dex_gdb_Objects_copy__SWIG_1(swigCPtr, this, Objects.getCPtr(source), source);
  }

  /** Get a new Set of identifiers with a random sample of this set.
		@param exclude identifiers the sample leaves out.
		@param size number of identifiers to draw.
		@return sample with random elements, or <b>null</b> if failed. **/
  public Objects sample(Objects exclude, long size) {
    long cPtr = dexjavawrapJNI.dex_gdb_Objects_sample(swigCPtr, this, Objects.getCPtr(exclude), exclude, size);
    return (cPtr == 0) ? null : new Objects(cPtr, true);
  }

  /** Get a new iterator for this set.
		@return valid iterator for this object, or <b>null</b> if failed. **/
  @Override
  public ObjectsIterator iterator() {
    // The returned iterator owns its native handle, so close it after use, as removeAll and
    // toArray do.
    long cPtr = dexjavawrapJNI.dex_gdb_Objects_iterator(swigCPtr, this);
    return (cPtr == 0) ? null : new ObjectsIterator(cPtr, true);
  }

  /** Get a new iterator for this set starting at the specified index.
<br>Use this method to iterate for this Set starting from an index different than 0 (zero).
		@param index input index to start the iterator from.
		@return valid iterator for this object, or <b>null</b> if failed. **/
  public ObjectsIterator iteratorFromIndex(long index) {
    // Same ownership as iterator(); only the starting position differs.
    long cPtr = dexjavawrapJNI.dex_gdb_Objects_iteratorFromIndex(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ObjectsIterator(cPtr, true);
  }

  /** Get a new iterator for this set starting at the specified oid element.
<br>Use this method to iterate for this Set starting at a given element.
		@param oid input oid element to start the iterator from.
		@return valid iterator for this object, or <b>null</b> if failed. **/
  public ObjectsIterator iteratorFromElement(long oid) {
    long cPtr = dexjavawrapJNI.dex_gdb_Objects_iteratorFromElement(swigCPtr, this, oid);
    return (cPtr == 0) ? null : new ObjectsIterator(cPtr, true);
  }

}
