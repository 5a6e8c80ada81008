/*
 * Wraps a native typed value that is either null or holds boolean, integer, long, double,
 * timestamp, string, text or object-id data. Setters come in pairs: the void form calls native
 * code, and the fluent form calls the void form and returns this so calls can be chained. toString
 * and hashCode switch on getDataType and call the matching getter. equals(Value) and compareTo
 * defer to native equals and compare. Timestamps cross the boundary as long milliseconds and are
 * converted to and from Calendar or Date here.
 */
package com.synolio.dex.gdb;

import com.synolio.dexjavawrapJNI;

import java.util.Calendar;
import java.util.Date;

public class Value {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Value(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Value obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and finalize cannot both free the native value; the address
   * is zeroed whether or not this wrapper owned it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        dexjavawrapJNI.delete_dex_gdb_Value(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null value returns #NULL# before its type is read. Text values throw
   * UnsupportedOperationException, and a type outside the listed cases throws
   * IllegalStateException. Timestamps print through Date.toString, so they appear in the default
   * time zone.
   */
  public String toString() {
    if(isNull()) return "#NULL#";

    String result = null;
    switch(this.getDataType()) {
      case Boolean : result = Boolean.valueOf(this.getBoolean()).toString(); break;
      case Integer : result = Integer.valueOf(this.getInteger()).toString(); break;
      case Long : result = Long.valueOf(this.getLong()).toString(); break;
      case Double : result = Double.valueOf(this.getDouble()).toString(); break;
      case Timestamp : result = this.getTimestampAsDate().toString(); break;
      case String : result = this.getString(); break;
      case Text : throw new UnsupportedOperationException();
      case OID : result = Long.valueOf(this.getOID()).toString(); break;
      default: throw new IllegalStateException();
    }

    return result;
  }

  /**
   * Only another Value can be equal. The cast gives the argument the static type Value, so the
   * call resolves to the native equals(Value) overload rather than recursing.
   */
  public boolean equals(Object o) {
    return (o instanceof Value) && this.equals((Value) o);
  }

  /**
   * Hashes the boxed Java form of the stored datum; for example an Integer 5 and a Long 5 both
   * hash to 5, and a timestamp hashes its long milliseconds. Text throws, as in toString.
   */
  public int hashCode() {
    int hashCode = 0;
    switch(this.getDataType()) {
      case Boolean : hashCode = Boolean.valueOf(this.getBoolean()).hashCode(); break;
      case Integer : hashCode = Integer.valueOf(this.getInteger()).hashCode(); break;
      case Long : hashCode = Long.valueOf(this.getLong()).hashCode(); break;
      case Double : hashCode = Double.valueOf(this.getDouble()).hashCode(); break;
      case Timestamp : hashCode = Long.valueOf(this.getTimestamp()).hashCode(); break;
      case String : hashCode = this.getString().hashCode(); break;
      case Text : throw new UnsupportedOperationException();
      case OID : hashCode = Long.valueOf(this.getOID()).hashCode(); break;
      default: throw new IllegalStateException();
    }
    return hashCode;
  }

  /**
   * Both overloads return the native compare result. The Object form throws ClassCastException for
   * anything that is not a Value.
   */
  public int compareTo(Value other) {
    return this.compare(other);
  }

  public int compareTo(Object other) {
    if(other instanceof Value) {
      return this.compare((Value)other);
    } else {
      throw new ClassCastException("Value can just be compared to other Value instances");
    }
  }

  /**
   * Each fluent setter delegates to its void counterpart and returns this; for example, new
   * Value().setInteger(3) yields a Value holding 3.
   */
  public Value setNull() {
    this.setNullVoid();
    return this;
  }

  public Value setBoolean(boolean value) {
    this.setBooleanVoid(value);
    return this;
  }

  public Value setInteger(int value) {
    this.setIntegerVoid(value);
    return this;
  }

  public Value setLong(long value) {
    this.setLongVoid(value);
    return this;
  }

  public Value setDouble(double value) {
    this.setDoubleVoid(value);
    return this;
  }

  public Value setTimestamp(long ts) {
    this.setTimestampVoid(ts);
    return this;
  }

  /**
   * The seven fields are passed unchanged to native code.
   */
  public Value setTimestamp(int year, int month, int day, int hour, int minute, int second, int millisecond) {
    this.setTimestampVoid(year,month,day,hour,minute,second,millisecond);
    return this;
  }

  public Value setString(String value) {
    this.setStringVoid(value);
    return this;
  }

  public Value setOID(long value) {
    this.setOIDVoid(value);
    return this;
  }

  public Value set(Value other) {
    this.setVoid(other);
    return this;
  }

  /**
   * A Calendar or Date is reduced to milliseconds since the epoch, so the Calendar's time zone
   * does not change the stored instant.
   */
  public Value setTimestamp(Calendar cal) {
    this.setTimestampVoid(cal.getTimeInMillis());
    return this;
  }

  public Value setTimestamp(Date date) {
    this.setTimestampVoid(date.getTime());
    return this;
  }

  /**
   * Calendar.getInstance uses the default zone and locale, so the fields are local while the
   * instant equals the stored milliseconds.
   */
  public Calendar getTimestampAsCalendar() {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(this.getTimestamp());
    return cal;
  }

  public Date getTimestampAsDate() {
    return new Date(this.getTimestamp());
  }

  /**
   * Both constructors create an owned native value; the copy constructor passes the other
   * wrapper's address, which is 0 for null.
   */
  public Value() {
    this(dexjavawrapJNI.new_dex_gdb_Value__SWIG_0(), true);
  }

  public Value(Value v) {
    this(dexjavawrapJNI.new_dex_gdb_Value__SWIG_1(getCPtr(v), v), true);
  }

  public boolean isNull() {
    return dexjavawrapJNI.dex_gdb_Value_isNull(swigCPtr, this);
  }

  public void setNullVoid() {
    dexjavawrapJNI.dex_gdb_Value_setNullVoid(swigCPtr, this);
  }

  /**
   * The native int code is mapped to a DataType constant by swigToEnum, which the switch
   * statements above rely on.
   */
  public DataType getDataType() {
    return DataType.swigToEnum(dexjavawrapJNI.dex_gdb_Value_getDataType(swigCPtr, this));
  }

  public boolean getBoolean() {
    return dexjavawrapJNI.dex_gdb_Value_getBoolean(swigCPtr, this);
  }

  public int getInteger() {
    return dexjavawrapJNI.dex_gdb_Value_getInteger(swigCPtr, this);
  }

  public long getLong() {
    return dexjavawrapJNI.dex_gdb_Value_getLong(swigCPtr, this);
  }

  public double getDouble() {
    return dexjavawrapJNI.dex_gdb_Value_getDouble(swigCPtr, this);
  }

  public long getTimestamp() {
    return dexjavawrapJNI.dex_gdb_Value_getTimestamp(swigCPtr, this);
  }

  public String getString() {
    return dexjavawrapJNI.dex_gdb_Value_getString(swigCPtr, this);
  }

  public long getOID() {
    return dexjavawrapJNI.dex_gdb_Value_getOID(swigCPtr, this);
  }

  public void setBooleanVoid(boolean value) {
    dexjavawrapJNI.dex_gdb_Value_setBooleanVoid(swigCPtr, this, value);
  }

  public void setIntegerVoid(int value) {
    dexjavawrapJNI.dex_gdb_Value_setIntegerVoid(swigCPtr, this, value);
  }

  public void setLongVoid(long value) {
    dexjavawrapJNI.dex_gdb_Value_setLongVoid(swigCPtr, this, value);
  }

  public void setDoubleVoid(double value) {
    dexjavawrapJNI.dex_gdb_Value_setDoubleVoid(swigCPtr, this, value);
  }

  public void setTimestampVoid(long ts) {
    dexjavawrapJNI.dex_gdb_Value_setTimestampVoid__SWIG_0(swigCPtr, this, ts);
  }

  public void setTimestampVoid(int year, int month, int day, int hour, int minute, int second, int millisecond) {
    dexjavawrapJNI.dex_gdb_Value_setTimestampVoid__SWIG_1(swigCPtr, this, year, month, day, hour, minute, second, millisecond);
  }

  public void setStringVoid(String value) {
    dexjavawrapJNI.dex_gdb_Value_setStringVoid(swigCPtr, this, value);
  }

  public void setOIDVoid(long value) {
    dexjavawrapJNI.dex_gdb_Value_setOIDVoid(swigCPtr, this, value);
  }

  /**
   * Copies other into this value in native code; a null other is passed as address 0.
   */
  public void setVoid(Value other) {
    dexjavawrapJNI.dex_gdb_Value_setVoid(swigCPtr, this, getCPtr(other), other);
  }

  public int compare(Value other) {
    return dexjavawrapJNI.dex_gdb_Value_compare(swigCPtr, this, getCPtr(other), other);
  }

  /**
   * Overload resolution picks this method over equals(Object) whenever the argument's static type
   * is Value.
   */
  public boolean equals(Value other) {
    return dexjavawrapJNI.dex_gdb_Value_equals(swigCPtr, this, getCPtr(other), other);
  }

  public static int getMaxLengthString() {
    return dexjavawrapJNI.dex_gdb_Value_MaxLengthString_get();
  }

  /**
   * Read once from native code when the class is initialized.
   */
  public final static int MaxLengthString = Value.getMaxLengthString();
}
