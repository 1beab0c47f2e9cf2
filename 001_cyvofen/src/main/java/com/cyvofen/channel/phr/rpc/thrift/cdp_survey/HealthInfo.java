/*
 * Holds one record of body measurements (height, weight, waist line, two blood pressure readings)
 * plus a DailyLifeCare enum value, and converts it to and from Thrift protocols. Presence of the
 * five numeric fields is tracked in a shared BitSet, while dailyLifeCare counts as present
 * whenever it is non-null. read and write look up a scheme in the static schemes map by the
 * protocol's scheme class. The standard scheme writes tagged fields and skips unknown ones on
 * read. The tuple scheme writes a six-bit presence mask followed by only the present values. Java
 * serialization runs through the same read and write using the compact protocol.
 */
package com.cyvofen.channel.phr.rpc.thrift.cdp_survey;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 身体指标
 * 
 */
public class HealthInfo implements TBase<HealthInfo, HealthInfo._Fields>, Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("HealthInfo");

  /**
   * Each descriptor pairs a wire name with its Thrift type and field id; the id must match the
   * _Fields constant and the case labels in the standard scheme's read, or incoming values land in
   * the wrong field.
   */
  private static final TField BODY_HEIGHT_FIELD_DESC = new TField("bodyHeight", TType.DOUBLE, (short)1);
  private static final TField BODY_WEIGHT_FIELD_DESC = new TField("bodyWeight", TType.DOUBLE, (short)2);
  private static final TField WAIST_LINE_FIELD_DESC = new TField("waistLine", TType.DOUBLE, (short)3);
  private static final TField SYSTOLIC_BLOOD_PRESSURE_FIELD_DESC = new TField("systolicBloodPressure", TType.I32, (short)4);
  private static final TField DIASTOLIC_BLOOD_PRESSURE_FIELD_DESC = new TField("diastolicBloodPressure", TType.I32, (short)5);
  private static final TField DAILY_LIFE_CARE_FIELD_DESC = new TField("dailyLifeCare", TType.I32, (short)6);

  /**
   * Keyed by scheme class; read and write fetch the factory with protocol.getScheme(), so a
   * protocol reporting a class not registered here gets null from the map and fails with
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new HealthInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new HealthInfoTupleSchemeFactory());
  }

  /**
   * Assigning these public fields directly does not touch the isset bits, so isSet and the tuple
   * scheme still treat the field as absent; the setters keep value and bit together.
   */
  public double bodyHeight;
  public double bodyWeight;
  public double waistLine;
  public int systolicBloodPressure;
  public int diastolicBloodPressure;
  /**
   *  
   * @see DailyLifeCare
   */
  public DailyLifeCare dailyLifeCare;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BODY_HEIGHT((short)1, "bodyHeight"),
    BODY_WEIGHT((short)2, "bodyWeight"),
    WAIST_LINE((short)3, "waistLine"),
    SYSTOLIC_BLOOD_PRESSURE((short)4, "systolicBloodPressure"),
    DIASTOLIC_BLOOD_PRESSURE((short)5, "diastolicBloodPressure"),
    /**
     *  
     * @see DailyLifeCare
     */
    DAILY_LIFE_CARE((short)6, "dailyLifeCare");

    /**
     * Filled once from every constant's field name; findByName returns null for any name not in
     * it.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 6 return null, which fieldForId passes on so callers can treat the id as
      // unknown.
      switch(fieldId) {
        case 1: // BODY_HEIGHT
          return BODY_HEIGHT;
        case 2: // BODY_WEIGHT
          return BODY_WEIGHT;
        case 3: // WAIST_LINE
          return WAIST_LINE;
        case 4: // SYSTOLIC_BLOOD_PRESSURE
          return SYSTOLIC_BLOOD_PRESSURE;
        case 5: // DIASTOLIC_BLOOD_PRESSURE
          return DIASTOLIC_BLOOD_PRESSURE;
        case 6: // DAILY_LIFE_CARE
          return DAILY_LIFE_CARE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For an id of 9 the message reads "Field 9 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __BODYHEIGHT_ISSET_ID = 0;
  /**
   * Bit positions 0 to 4 cover the five numeric fields; dailyLifeCare has no bit because null
   * marks it absent.
   */
  private static final int __BODYWEIGHT_ISSET_ID = 1;
  private static final int __WAISTLINE_ISSET_ID = 2;
  private static final int __SYSTOLICBLOODPRESSURE_ISSET_ID = 3;
  private static final int __DIASTOLICBLOODPRESSURE_ISSET_ID = 4;
  /**
   * The 5 is only an initial size hint, since BitSet grows on demand; this vector is read and
   * written by the accessors, the copy constructor and both schemes.
   */
  private BitSet __isset_bit_vector = new BitSet(5);
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in declaration order; the map is frozen and registered under
    // HealthInfo.class so generic Thrift code can look up each field's type by struct class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BODY_HEIGHT, new FieldMetaData("bodyHeight", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.BODY_WEIGHT, new FieldMetaData("bodyWeight", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.WAIST_LINE, new FieldMetaData("waistLine", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.SYSTOLIC_BLOOD_PRESSURE, new FieldMetaData("systolicBloodPressure", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DIASTOLIC_BLOOD_PRESSURE, new FieldMetaData("diastolicBloodPressure", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DAILY_LIFE_CARE, new FieldMetaData("dailyLifeCare", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, DailyLifeCare.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(HealthInfo.class, metaDataMap);
  }

  /**
   * Leaves every bit clear and dailyLifeCare null, so all six fields read as unset even though the
   * numeric ones hold 0 or 0.0.
   */
  public HealthInfo() {
  }

  public HealthInfo(
    double bodyHeight,
    double bodyWeight,
    double waistLine,
    int systolicBloodPressure,
    int diastolicBloodPressure,
    DailyLifeCare dailyLifeCare)
  {
    // Each numeric value is paired with its setter of the isset bit; dailyLifeCare needs none, and
    // a null argument simply leaves it unset.
    this();
    this.bodyHeight = bodyHeight;
    setBodyHeightIsSet(true);
    this.bodyWeight = bodyWeight;
    setBodyWeightIsSet(true);
    this.waistLine = waistLine;
    setWaistLineIsSet(true);
    this.systolicBloodPressure = systolicBloodPressure;
    setSystolicBloodPressureIsSet(true);
    this.diastolicBloodPressure = diastolicBloodPressure;
    setDiastolicBloodPressureIsSet(true);
    this.dailyLifeCare = dailyLifeCare;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public HealthInfo(HealthInfo other) {
    // Clearing and then or-ing copies the other object's presence bits into this object's own
    // BitSet rather than sharing the other's instance, so later set or unset calls on either copy
    // stay independent.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.bodyHeight = other.bodyHeight;
    this.bodyWeight = other.bodyWeight;
    this.waistLine = other.waistLine;
    this.systolicBloodPressure = other.systolicBloodPressure;
    this.diastolicBloodPressure = other.diastolicBloodPressure;
    // The enum constant is shared by reference; when the other has none, this field keeps its null
    // default.
    if (other.isSetDailyLifeCare()) {
      this.dailyLifeCare = other.dailyLifeCare;
    }
  }

  public HealthInfo deepCopy() {
    return new HealthInfo(this);
  }

  @Override
  public void clear() {
    // After clear, isSet returns false for all six fields and each numeric field holds zero.
    setBodyHeightIsSet(false);
    this.bodyHeight = 0.0;
    setBodyWeightIsSet(false);
    this.bodyWeight = 0.0;
    setWaistLineIsSet(false);
    this.waistLine = 0.0;
    setSystolicBloodPressureIsSet(false);
    this.systolicBloodPressure = 0;
    setDiastolicBloodPressureIsSet(false);
    this.diastolicBloodPressure = 0;
    this.dailyLifeCare = null;
  }

  public double getBodyHeight() {
    return this.bodyHeight;
  }

  public HealthInfo setBodyHeight(double bodyHeight) {
    this.bodyHeight = bodyHeight;
    setBodyHeightIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; bodyHeight keeps its old value, so getBodyHeight still returns
   * it afterward. The other numeric unset methods behave the same way.
   */
  public void unsetBodyHeight() {
    __isset_bit_vector.clear(__BODYHEIGHT_ISSET_ID);
  }

  /** Returns true if field bodyHeight is set (has been assigned a value) and false otherwise */
  public boolean isSetBodyHeight() {
    return __isset_bit_vector.get(__BODYHEIGHT_ISSET_ID);
  }

  /**
   * Passing true marks the field present without changing its value, for example to send an
   * explicit 0.0.
   */
  public void setBodyHeightIsSet(boolean value) {
    __isset_bit_vector.set(__BODYHEIGHT_ISSET_ID, value);
  }

  public double getBodyWeight() {
    return this.bodyWeight;
  }

  public HealthInfo setBodyWeight(double bodyWeight) {
    this.bodyWeight = bodyWeight;
    setBodyWeightIsSet(true);
    return this;
  }

  /**
   * Leaves bodyWeight's stored value in place.
   */
  public void unsetBodyWeight() {
    __isset_bit_vector.clear(__BODYWEIGHT_ISSET_ID);
  }

  /** Returns true if field bodyWeight is set (has been assigned a value) and false otherwise */
  public boolean isSetBodyWeight() {
    return __isset_bit_vector.get(__BODYWEIGHT_ISSET_ID);
  }

  public void setBodyWeightIsSet(boolean value) {
    __isset_bit_vector.set(__BODYWEIGHT_ISSET_ID, value);
  }

  public double getWaistLine() {
    return this.waistLine;
  }

  public HealthInfo setWaistLine(double waistLine) {
    this.waistLine = waistLine;
    setWaistLineIsSet(true);
    return this;
  }

  public void unsetWaistLine() {
    // Leaves waistLine's stored value in place.
    __isset_bit_vector.clear(__WAISTLINE_ISSET_ID);
  }

  /** Returns true if field waistLine is set (has been assigned a value) and false otherwise */
  public boolean isSetWaistLine() {
    return __isset_bit_vector.get(__WAISTLINE_ISSET_ID);
  }

  public void setWaistLineIsSet(boolean value) {
    __isset_bit_vector.set(__WAISTLINE_ISSET_ID, value);
  }

  public int getSystolicBloodPressure() {
    return this.systolicBloodPressure;
  }

  public HealthInfo setSystolicBloodPressure(int systolicBloodPressure) {
    this.systolicBloodPressure = systolicBloodPressure;
    setSystolicBloodPressureIsSet(true);
    return this;
  }

  public void unsetSystolicBloodPressure() {
    // Leaves the stored reading in place.
    __isset_bit_vector.clear(__SYSTOLICBLOODPRESSURE_ISSET_ID);
  }

  /** Returns true if field systolicBloodPressure is set (has been assigned a value) and false otherwise */
  public boolean isSetSystolicBloodPressure() {
    return __isset_bit_vector.get(__SYSTOLICBLOODPRESSURE_ISSET_ID);
  }

  public void setSystolicBloodPressureIsSet(boolean value) {
    __isset_bit_vector.set(__SYSTOLICBLOODPRESSURE_ISSET_ID, value);
  }

  public int getDiastolicBloodPressure() {
    return this.diastolicBloodPressure;
  }

  public HealthInfo setDiastolicBloodPressure(int diastolicBloodPressure) {
    this.diastolicBloodPressure = diastolicBloodPressure;
    setDiastolicBloodPressureIsSet(true);
    return this;
  }

  public void unsetDiastolicBloodPressure() {
    // Leaves the stored reading in place.
    __isset_bit_vector.clear(__DIASTOLICBLOODPRESSURE_ISSET_ID);
  }

  /** Returns true if field diastolicBloodPressure is set (has been assigned a value) and false otherwise */
  public boolean isSetDiastolicBloodPressure() {
    return __isset_bit_vector.get(__DIASTOLICBLOODPRESSURE_ISSET_ID);
  }

  public void setDiastolicBloodPressureIsSet(boolean value) {
    __isset_bit_vector.set(__DIASTOLICBLOODPRESSURE_ISSET_ID, value);
  }

  /**
   *  
   * @see DailyLifeCare
   */
  public DailyLifeCare getDailyLifeCare() {
    return this.dailyLifeCare;
  }

  /**
   *  
   * @see DailyLifeCare
   */
  public HealthInfo setDailyLifeCare(DailyLifeCare dailyLifeCare) {
    // A null argument here makes the field unset, because presence is just a null check.
    this.dailyLifeCare = dailyLifeCare;
    return this;
  }

  public void unsetDailyLifeCare() {
    this.dailyLifeCare = null;
  }

  /** Returns true if field dailyLifeCare is set (has been assigned a value) and false otherwise */
  public boolean isSetDailyLifeCare() {
    return this.dailyLifeCare != null;
  }

  /**
   * Passing true does nothing, since presence follows from a non-null value; only false has an
   * effect, nulling the field.
   */
  public void setDailyLifeCareIsSet(boolean value) {
    if (!value) {
      this.dailyLifeCare = null;
    }
  }

  /**
   * A null value unsets the field, and any other value is cast to the field's boxed type: Double
   * for the three measurements, Integer for the pressures, DailyLifeCare for the last. Passing an
   * Integer for BODY_HEIGHT therefore throws ClassCastException, and a null field throws
   * NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BODY_HEIGHT:
      if (value == null) {
        unsetBodyHeight();
      } else {
        setBodyHeight((Double)value);
      }
      break;

    case BODY_WEIGHT:
      if (value == null) {
        unsetBodyWeight();
      } else {
        setBodyWeight((Double)value);
      }
      break;

    case WAIST_LINE:
      if (value == null) {
        unsetWaistLine();
      } else {
        setWaistLine((Double)value);
      }
      break;

    case SYSTOLIC_BLOOD_PRESSURE:
      if (value == null) {
        unsetSystolicBloodPressure();
      } else {
        setSystolicBloodPressure((Integer)value);
      }
      break;

    case DIASTOLIC_BLOOD_PRESSURE:
      if (value == null) {
        unsetDiastolicBloodPressure();
      } else {
        setDiastolicBloodPressure((Integer)value);
      }
      break;

    case DAILY_LIFE_CARE:
      if (value == null) {
        unsetDailyLifeCare();
      } else {
        setDailyLifeCare((DailyLifeCare)value);
      }
      break;

    }
  }

  /**
   * Boxes the stored value whether or not its bit is set, so an unset numeric field still returns
   * its last value, or 0.0 or 0 after clear; only dailyLifeCare can come back null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BODY_HEIGHT:
      return Double.valueOf(getBodyHeight());

    case BODY_WEIGHT:
      return Double.valueOf(getBodyWeight());

    case WAIST_LINE:
      return Double.valueOf(getWaistLine());

    case SYSTOLIC_BLOOD_PRESSURE:
      return Integer.valueOf(getSystolicBloodPressure());

    case DIASTOLIC_BLOOD_PRESSURE:
      return Integer.valueOf(getDiastolicBloodPressure());

    case DAILY_LIFE_CARE:
      return getDailyLifeCare();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException here, whereas getFieldValue would hit
    // the switch and throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BODY_HEIGHT:
      return isSetBodyHeight();
    case BODY_WEIGHT:
      return isSetBodyWeight();
    case WAIST_LINE:
      return isSetWaistLine();
    case SYSTOLIC_BLOOD_PRESSURE:
      return isSetSystolicBloodPressure();
    case DIASTOLIC_BLOOD_PRESSURE:
      return isSetDiastolicBloodPressure();
    case DAILY_LIFE_CARE:
      return isSetDailyLifeCare();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any object that is not a HealthInfo compares unequal.
    if (that instanceof HealthInfo)
      return this.equals((HealthInfo)that);
    return false;
  }

  public boolean equals(HealthInfo that) {
    if (that == null)
      return false;

    // The presence flags of the five numeric fields are constant true, so their isset bits are
    // ignored and only the stored values are compared. Doubles are compared with !=, so a NaN
    // value never matches, while 0.0 and -0.0 do.
    boolean this_present_bodyHeight = true;
    boolean that_present_bodyHeight = true;
    if (this_present_bodyHeight || that_present_bodyHeight) {
      if (!(this_present_bodyHeight && that_present_bodyHeight))
        return false;
      if (this.bodyHeight != that.bodyHeight)
        return false;
    }

    boolean this_present_bodyWeight = true;
    boolean that_present_bodyWeight = true;
    if (this_present_bodyWeight || that_present_bodyWeight) {
      if (!(this_present_bodyWeight && that_present_bodyWeight))
        return false;
      if (this.bodyWeight != that.bodyWeight)
        return false;
    }

    boolean this_present_waistLine = true;
    boolean that_present_waistLine = true;
    if (this_present_waistLine || that_present_waistLine) {
      if (!(this_present_waistLine && that_present_waistLine))
        return false;
      if (this.waistLine != that.waistLine)
        return false;
    }

    boolean this_present_systolicBloodPressure = true;
    boolean that_present_systolicBloodPressure = true;
    if (this_present_systolicBloodPressure || that_present_systolicBloodPressure) {
      if (!(this_present_systolicBloodPressure && that_present_systolicBloodPressure))
        return false;
      if (this.systolicBloodPressure != that.systolicBloodPressure)
        return false;
    }

    boolean this_present_diastolicBloodPressure = true;
    boolean that_present_diastolicBloodPressure = true;
    if (this_present_diastolicBloodPressure || that_present_diastolicBloodPressure) {
      if (!(this_present_diastolicBloodPressure && that_present_diastolicBloodPressure))
        return false;
      if (this.diastolicBloodPressure != that.diastolicBloodPressure)
        return false;
    }

    // Both null counts as equal, exactly one null as unequal, and otherwise the enum constants are
    // compared.
    boolean this_present_dailyLifeCare = true && this.isSetDailyLifeCare();
    boolean that_present_dailyLifeCare = true && that.isSetDailyLifeCare();
    if (this_present_dailyLifeCare || that_present_dailyLifeCare) {
      if (!(this_present_dailyLifeCare && that_present_dailyLifeCare))
        return false;
      if (!this.dailyLifeCare.equals(that.dailyLifeCare))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(HealthInfo other) {
    // A subclass instance is ordered by class name instead of by field values.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    HealthInfo typedOther = (HealthInfo)other;

    // Fields are checked in id order. An unset field sorts before a set one, because Boolean false
    // compares below true; values are compared only when both are set, and the first nonzero
    // result is returned. Example: this has bodyHeight unset and other has it set, so -1 is
    // returned before any value is read.
    lastComparison = Boolean.valueOf(isSetBodyHeight()).compareTo(typedOther.isSetBodyHeight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBodyHeight()) {
      lastComparison = TBaseHelper.compareTo(this.bodyHeight, typedOther.bodyHeight);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBodyWeight()).compareTo(typedOther.isSetBodyWeight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBodyWeight()) {
      lastComparison = TBaseHelper.compareTo(this.bodyWeight, typedOther.bodyWeight);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWaistLine()).compareTo(typedOther.isSetWaistLine());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWaistLine()) {
      lastComparison = TBaseHelper.compareTo(this.waistLine, typedOther.waistLine);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSystolicBloodPressure()).compareTo(typedOther.isSetSystolicBloodPressure());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSystolicBloodPressure()) {
      lastComparison = TBaseHelper.compareTo(this.systolicBloodPressure, typedOther.systolicBloodPressure);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiastolicBloodPressure()).compareTo(typedOther.isSetDiastolicBloodPressure());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiastolicBloodPressure()) {
      lastComparison = TBaseHelper.compareTo(this.diastolicBloodPressure, typedOther.diastolicBloodPressure);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDailyLifeCare()).compareTo(typedOther.isSetDailyLifeCare());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDailyLifeCare()) {
      // Enum constants are compared through Comparable, which orders them by declaration order.
      lastComparison = TBaseHelper.compareTo(this.dailyLifeCare, typedOther.dailyLifeCare);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids this struct does not define.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme comes from the protocol: TTupleProtocol reports TupleScheme, and the other Thrift
    // protocols report StandardScheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all six values without checking the isset bits. A fresh instance gives
    // "HealthInfo(bodyHeight:0.0, bodyWeight:0.0, waistLine:0.0, systolicBloodPressure:0,
    // diastolicBloodPressure:0, dailyLifeCare:null)". The first flag is false after the first
    // field, so each later field gets a ", " prefix.
    StringBuilder sb = new StringBuilder("HealthInfo(");
    boolean first = true;

    sb.append("bodyHeight:");
    sb.append(this.bodyHeight);
    first = false;
    if (!first) sb.append(", ");
    sb.append("bodyWeight:");
    sb.append(this.bodyWeight);
    first = false;
    if (!first) sb.append(", ");
    sb.append("waistLine:");
    sb.append(this.waistLine);
    first = false;
    if (!first) sb.append(", ");
    sb.append("systolicBloodPressure:");
    sb.append(this.systolicBloodPressure);
    first = false;
    if (!first) sb.append(", ");
    sb.append("diastolicBloodPressure:");
    sb.append(this.diastolicBloodPressure);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dailyLifeCare:");
    if (this.dailyLifeCare == null) {
      sb.append("null");
    } else {
      sb.append(this.dailyLifeCare);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so there is nothing to check; the standard scheme still calls this after
   * reading and before writing.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization stores the Thrift compact encoding produced by the standard scheme, and
      // any TException is rethrown wrapped in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // deserialization skips the field initializer, so the bit vector is recreated here
      __isset_bit_vector = new BitSet(1);
      // The fresh BitSet starts empty, so only fields actually found in the stream end up marked
      // as set.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on each call.
   */
  private static class HealthInfoStandardSchemeFactory implements SchemeFactory {
    public HealthInfoStandardScheme getScheme() {
      return new HealthInfoStandardScheme();
    }
  }

  private static class HealthInfoStandardScheme extends StandardScheme<HealthInfo> {

    /**
     * Reads fields until the STOP marker, matching them by id in whatever order they arrive.
     * Unknown ids, and known ids with an unexpected wire type, are skipped, so data from writers
     * with more or differently typed fields can still be read. The struct is not cleared first, so
     * fields missing from the input keep their previous values and bits.
     */
    public void read(TProtocol iprot, HealthInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BODY_HEIGHT
            if (schemeField.type == TType.DOUBLE) {
              struct.bodyHeight = iprot.readDouble();
              struct.setBodyHeightIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BODY_WEIGHT
            if (schemeField.type == TType.DOUBLE) {
              struct.bodyWeight = iprot.readDouble();
              struct.setBodyWeightIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // WAIST_LINE
            if (schemeField.type == TType.DOUBLE) {
              struct.waistLine = iprot.readDouble();
              struct.setWaistLineIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SYSTOLIC_BLOOD_PRESSURE
            if (schemeField.type == TType.I32) {
              struct.systolicBloodPressure = iprot.readI32();
              struct.setSystolicBloodPressureIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DIASTOLIC_BLOOD_PRESSURE
            if (schemeField.type == TType.I32) {
              struct.diastolicBloodPressure = iprot.readI32();
              struct.setDiastolicBloodPressureIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DAILY_LIFE_CARE
            if (schemeField.type == TType.I32) {
              // If findByValue yields null for an unrecognized number, dailyLifeCare ends up null
              // and reads as unset; the setDailyLifeCareIsSet(true) call that follows cannot
              // change that.
              struct.dailyLifeCare = DailyLifeCare.findByValue(iprot.readI32());
              struct.setDailyLifeCareIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct, including the STOP marker, has been consumed.
      struct.validate();
    }

    /**
     * The five numeric fields are written whether or not their bits are set, so reading back
     * through this scheme marks all five present. For example, a fresh instance round-trips with
     * isSetBodyHeight() true and a value of 0.0. dailyLifeCare is omitted when null.
     */
    public void write(TProtocol oprot, HealthInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(BODY_HEIGHT_FIELD_DESC);
      oprot.writeDouble(struct.bodyHeight);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(BODY_WEIGHT_FIELD_DESC);
      oprot.writeDouble(struct.bodyWeight);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WAIST_LINE_FIELD_DESC);
      oprot.writeDouble(struct.waistLine);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SYSTOLIC_BLOOD_PRESSURE_FIELD_DESC);
      oprot.writeI32(struct.systolicBloodPressure);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIASTOLIC_BLOOD_PRESSURE_FIELD_DESC);
      oprot.writeI32(struct.diastolicBloodPressure);
      oprot.writeFieldEnd();
      if (struct.dailyLifeCare != null) {
        oprot.writeFieldBegin(DAILY_LIFE_CARE_FIELD_DESC);
        oprot.writeI32(struct.dailyLifeCare.getValue());
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the read loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class HealthInfoTupleSchemeFactory implements SchemeFactory {
    public HealthInfoTupleScheme getScheme() {
      return new HealthInfoTupleScheme();
    }
  }

  private static class HealthInfoTupleScheme extends TupleScheme<HealthInfo> {

    @Override
    public void write(TProtocol prot, HealthInfo struct) throws TException {
      // The cast holds because this scheme is picked only for protocols that report TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. Example: with only bodyHeight and dailyLifeCare present,
      // bits 0 and 5 are set, followed on the wire by one double and one i32.
      BitSet optionals = new BitSet();
      if (struct.isSetBodyHeight()) {
        optionals.set(0);
      }
      if (struct.isSetBodyWeight()) {
        optionals.set(1);
      }
      if (struct.isSetWaistLine()) {
        optionals.set(2);
      }
      if (struct.isSetSystolicBloodPressure()) {
        optionals.set(3);
      }
      if (struct.isSetDiastolicBloodPressure()) {
        optionals.set(4);
      }
      if (struct.isSetDailyLifeCare()) {
        optionals.set(5);
      }
      oprot.writeBitSet(optionals, 6);
      // No field ids go on the wire in this scheme, so values must follow the same order as the
      // mask bits, and read must consume them in that same order.
      if (struct.isSetBodyHeight()) {
        oprot.writeDouble(struct.bodyHeight);
      }
      if (struct.isSetBodyWeight()) {
        oprot.writeDouble(struct.bodyWeight);
      }
      if (struct.isSetWaistLine()) {
        oprot.writeDouble(struct.waistLine);
      }
      if (struct.isSetSystolicBloodPressure()) {
        oprot.writeI32(struct.systolicBloodPressure);
      }
      if (struct.isSetDiastolicBloodPressure()) {
        oprot.writeI32(struct.diastolicBloodPressure);
      }
      if (struct.isSetDailyLifeCare()) {
        oprot.writeI32(struct.dailyLifeCare.getValue());
      }
    }

    @Override
    public void read(TProtocol prot, HealthInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are left untouched rather than reset, so any earlier values and
      // bits on the struct survive.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.bodyHeight = iprot.readDouble();
        struct.setBodyHeightIsSet(true);
      }
      if (incoming.get(1)) {
        struct.bodyWeight = iprot.readDouble();
        struct.setBodyWeightIsSet(true);
      }
      if (incoming.get(2)) {
        struct.waistLine = iprot.readDouble();
        struct.setWaistLineIsSet(true);
      }
      if (incoming.get(3)) {
        struct.systolicBloodPressure = iprot.readI32();
        struct.setSystolicBloodPressureIsSet(true);
      }
      if (incoming.get(4)) {
        struct.diastolicBloodPressure = iprot.readI32();
        struct.setDiastolicBloodPressureIsSet(true);
      }
      if (incoming.get(5)) {
        // As in the standard scheme, a null result from findByValue leaves the field unset despite
        // the following call.
        struct.dailyLifeCare = DailyLifeCare.findByValue(iprot.readI32());
        struct.setDailyLifeCareIsSet(true);
      }
    }
  }

}
