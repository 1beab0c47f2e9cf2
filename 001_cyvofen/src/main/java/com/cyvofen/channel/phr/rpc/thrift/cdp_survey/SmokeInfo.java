/*
 * Holds one smoking-history record, made of three enum-typed answers and three integers, as an
 * Apache Thrift struct and moves it to and from a Thrift protocol. Each read or write looks up the
 * protocol's scheme class in the static schemes map and hands the work to one of two codecs: a
 * field-tagged standard codec, or a compact tuple codec that starts with a presence bitmap. The
 * enum fields count as present when they are non-null. The three int fields track presence in a
 * private BitSet that the setters, unsetters, copy constructor and both codecs keep in step with
 * the values. Java serialization reuses the same path by writing and reading the struct through a
 * compact protocol over the object stream.
 */
package com.cyvofen.channel.phr.rpc.thrift.cdp_survey;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class SmokeInfo implements org.apache.thrift.TBase<SmokeInfo, SmokeInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct descriptor that the standard scheme passes to writeStructBegin; only protocols that
   * record struct names write the name itself.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("SmokeInfo");

  /**
   * Each field descriptor pairs a wire name with the I32 type and a numeric id. The ids 1 to 6
   * must match the cases in _Fields.findByThriftId and in the standard scheme's read switch,
   * otherwise the reader skips those fields as unknown.
   */
  private static final org.apache.thrift.protocol.TField SMOKE_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("smokeStatus", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField SMOKE_SPECY_FIELD_DESC = new org.apache.thrift.protocol.TField("smokeSpecy", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField SMOKE_FREQUENCY_FIELD_DESC = new org.apache.thrift.protocol.TField("smokeFrequency", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField SMOKING_DAILY_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("smokingDailyAmount", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField START_SMOKING_AGE_FIELD_DESC = new org.apache.thrift.protocol.TField("startSmokingAge", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField STOP_SMOKING_AGE_FIELD_DESC = new org.apache.thrift.protocol.TField("stopSmokingAge", org.apache.thrift.protocol.TType.I32, (short)6);

  /**
   * Maps a protocol's scheme class to the factory that builds this struct's codec. read and write
   * index it by the protocol's getScheme() result, so only the standard and tuple scheme classes
   * registered below are served.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SmokeInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SmokeInfoTupleSchemeFactory());
  }

  /**
   * The enum-valued answers are null when absent; they have no isset bit, so nullness is their
   * only presence flag.
   */
  public SmokeStatus smokeStatus;
  public SmokeSpecy smokeSpecy;
  public SmokeFrequency smokeFrequency;
  /**
   * Primitive ints cannot be null, so their presence lives in __isset_bit_vector. A value of 0 may
   * be either an assigned zero or a field that was never set.
   */
  public int smokingDailyAmount;
  public int startSmokingAge;
  public int stopSmokingAge;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * @see SmokeStatus
     */
    SMOKE_STATUS((short)1, "smokeStatus"),
    /**
     * @see SmokeSpecy
     */
    SMOKE_SPECY((short)2, "smokeSpecy"),
    /**
     * @see SmokeFrequency
     */
    SMOKE_FREQUENCY((short)3, "smokeFrequency"),
    SMOKING_DAILY_AMOUNT((short)4, "smokingDailyAmount"),
    START_SMOKING_AGE((short)5, "startSmokingAge"),
    STOP_SMOKING_AGE((short)6, "stopSmokingAge");

    /**
     * Filled once in the static block from every constant, so findByName is a single hash lookup.
     * The keys are the wire names such as "smokeStatus", not the constant names.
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
      // Switches on the numeric wire id; any id outside 1 to 6 yields null, and fieldForId passes
      // that null on unchanged.
      switch(fieldId) {
        case 1: // SMOKE_STATUS
          return SMOKE_STATUS;
        case 2: // SMOKE_SPECY
          return SMOKE_SPECY;
        case 3: // SMOKE_FREQUENCY
          return SMOKE_FREQUENCY;
        case 4: // SMOKING_DAILY_AMOUNT
          return SMOKING_DAILY_AMOUNT;
        case 5: // START_SMOKING_AGE
          return START_SMOKING_AGE;
        case 6: // STOP_SMOKING_AGE
          return STOP_SMOKING_AGE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId so that an unknown id fails at once; for example, id 7 throws "Field
      // 7 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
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
  private static final int __SMOKINGDAILYAMOUNT_ISSET_ID = 0;
  /**
   * Bit positions 0, 1 and 2 of the BitSet belong to smokingDailyAmount, startSmokingAge and
   * stopSmokingAge. These positions are separate from the wire ids 4 to 6 and from the tuple
   * scheme's mask positions 3 to 5.
   */
  private static final int __STARTSMOKINGAGE_ISSET_ID = 1;
  private static final int __STOPSMOKINGAGE_ISSET_ID = 2;
  /**
   * Holds three presence bits for the int fields. A new instance starts with all bits clear, so
   * the no-argument constructor leaves every int field unset with value 0.
   */
  private BitSet __isset_bit_vector = new BitSet(3);

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Built as an EnumMap keyed by _Fields, then wrapped unmodifiable and registered with
    // FieldMetaData, so generic Thrift code can look up this struct's field types by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Every field uses the DEFAULT requirement and none is required, which is why validate has
    // nothing to check.
    tmpMap.put(_Fields.SMOKE_STATUS, new org.apache.thrift.meta_data.FieldMetaData("smokeStatus", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, SmokeStatus.class)));
    tmpMap.put(_Fields.SMOKE_SPECY, new org.apache.thrift.meta_data.FieldMetaData("smokeSpecy", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, SmokeSpecy.class)));
    tmpMap.put(_Fields.SMOKE_FREQUENCY, new org.apache.thrift.meta_data.FieldMetaData("smokeFrequency", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, SmokeFrequency.class)));
    tmpMap.put(_Fields.SMOKING_DAILY_AMOUNT, new org.apache.thrift.meta_data.FieldMetaData("smokingDailyAmount", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.START_SMOKING_AGE, new org.apache.thrift.meta_data.FieldMetaData("startSmokingAge", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.STOP_SMOKING_AGE, new org.apache.thrift.meta_data.FieldMetaData("stopSmokingAge", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(SmokeInfo.class, metaDataMap);
  }

  public SmokeInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SmokeInfo(SmokeInfo other) {
    // Clearing and then OR-ing copies the other instance's presence bits into this object's own
    // BitSet, instead of sharing the other's BitSet.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Enum constants are singletons, so copying the reference is a full copy; the checks only skip
    // fields that are null.
    if (other.isSetSmokeStatus()) {
      this.smokeStatus = other.smokeStatus;
    }
    if (other.isSetSmokeSpecy()) {
      this.smokeSpecy = other.smokeSpecy;
    }
    if (other.isSetSmokeFrequency()) {
      this.smokeFrequency = other.smokeFrequency;
    }
    // The ints are copied whatever their state; whether they count as set comes from the bits
    // already copied above.
    this.smokingDailyAmount = other.smokingDailyAmount;
    this.startSmokingAge = other.startSmokingAge;
    this.stopSmokingAge = other.stopSmokingAge;
  }

  /**
   * Marks all three int fields as set, even when 0 is passed. A null enum argument leaves that
   * field unset.
   */
  public SmokeInfo(
    SmokeStatus smokeStatus,
    SmokeSpecy smokeSpecy,
    SmokeFrequency smokeFrequency,
    int smokingDailyAmount,
    int startSmokingAge,
    int stopSmokingAge)
  {
    this();
    this.smokeStatus = smokeStatus;
    this.smokeSpecy = smokeSpecy;
    this.smokeFrequency = smokeFrequency;
    this.smokingDailyAmount = smokingDailyAmount;
    setSmokingDailyAmountIsSet(true);
    this.startSmokingAge = startSmokingAge;
    setStartSmokingAgeIsSet(true);
    this.stopSmokingAge = stopSmokingAge;
    setStopSmokingAgeIsSet(true);
  }

  /**
   * Copies through the copy constructor, so the result and this instance never share a BitSet.
   */
  public SmokeInfo deepCopy() {
    return new SmokeInfo(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of a new instance: enums become null, the int bits are
    // cleared and the int values are zeroed. A cleared struct can then be reused for a new read.
    this.smokeStatus = null;
    this.smokeSpecy = null;
    this.smokeFrequency = null;
    setSmokingDailyAmountIsSet(false);
    this.smokingDailyAmount = 0;
    setStartSmokingAgeIsSet(false);
    this.startSmokingAge = 0;
    setStopSmokingAgeIsSet(false);
    this.stopSmokingAge = 0;
  }

  /**
   * @see SmokeStatus
   */
  public SmokeStatus getSmokeStatus() {
    return this.smokeStatus;
  }

  /**
   * @see SmokeStatus
   */
  public SmokeInfo setSmokeStatus(SmokeStatus smokeStatus) {
    this.smokeStatus = smokeStatus;
    return this;
  }

  public void unsetSmokeStatus() {
    this.smokeStatus = null;
  }

  /** Returns true if field smokeStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetSmokeStatus() {
    return this.smokeStatus != null;
  }

  /**
   * Only false has an effect. Passing true cannot mark the field set, because presence is the
   * non-null value itself, so callers must assign a value for the field to count as set.
   */
  public void setSmokeStatusIsSet(boolean value) {
    if (!value) {
      this.smokeStatus = null;
    }
  }

  /**
   * @see SmokeSpecy
   */
  public SmokeSpecy getSmokeSpecy() {
    return this.smokeSpecy;
  }

  /**
   * @see SmokeSpecy
   */
  public SmokeInfo setSmokeSpecy(SmokeSpecy smokeSpecy) {
    this.smokeSpecy = smokeSpecy;
    return this;
  }

  public void unsetSmokeSpecy() {
    this.smokeSpecy = null;
  }

  /** Returns true if field smokeSpecy is set (has been assigned a value) and false otherwise */
  public boolean isSetSmokeSpecy() {
    return this.smokeSpecy != null;
  }

  public void setSmokeSpecyIsSet(boolean value) {
    if (!value) {
      this.smokeSpecy = null;
    }
  }

  /**
   * @see SmokeFrequency
   */
  public SmokeFrequency getSmokeFrequency() {
    return this.smokeFrequency;
  }

  /**
   * @see SmokeFrequency
   */
  public SmokeInfo setSmokeFrequency(SmokeFrequency smokeFrequency) {
    this.smokeFrequency = smokeFrequency;
    return this;
  }

  public void unsetSmokeFrequency() {
    this.smokeFrequency = null;
  }

  /** Returns true if field smokeFrequency is set (has been assigned a value) and false otherwise */
  public boolean isSetSmokeFrequency() {
    return this.smokeFrequency != null;
  }

  public void setSmokeFrequencyIsSet(boolean value) {
    if (!value) {
      this.smokeFrequency = null;
    }
  }

  public int getSmokingDailyAmount() {
    return this.smokingDailyAmount;
  }

  /**
   * Any value, including 0, also sets the isset bit. The tuple scheme relies on that bit to tell
   * an assigned 0 from an unset field.
   */
  public SmokeInfo setSmokingDailyAmount(int smokingDailyAmount) {
    this.smokingDailyAmount = smokingDailyAmount;
    setSmokingDailyAmountIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored int keeps its old value, and getSmokingDailyAmount
   * still returns it.
   */
  public void unsetSmokingDailyAmount() {
    __isset_bit_vector.clear(__SMOKINGDAILYAMOUNT_ISSET_ID);
  }

  /** Returns true if field smokingDailyAmount is set (has been assigned a value) and false otherwise */
  public boolean isSetSmokingDailyAmount() {
    return __isset_bit_vector.get(__SMOKINGDAILYAMOUNT_ISSET_ID);
  }

  public void setSmokingDailyAmountIsSet(boolean value) {
    __isset_bit_vector.set(__SMOKINGDAILYAMOUNT_ISSET_ID, value);
  }

  public int getStartSmokingAge() {
    return this.startSmokingAge;
  }

  public SmokeInfo setStartSmokingAge(int startSmokingAge) {
    this.startSmokingAge = startSmokingAge;
    setStartSmokingAgeIsSet(true);
    return this;
  }

  public void unsetStartSmokingAge() {
    __isset_bit_vector.clear(__STARTSMOKINGAGE_ISSET_ID);
  }

  /** Returns true if field startSmokingAge is set (has been assigned a value) and false otherwise */
  public boolean isSetStartSmokingAge() {
    return __isset_bit_vector.get(__STARTSMOKINGAGE_ISSET_ID);
  }

  public void setStartSmokingAgeIsSet(boolean value) {
    __isset_bit_vector.set(__STARTSMOKINGAGE_ISSET_ID, value);
  }

  public int getStopSmokingAge() {
    return this.stopSmokingAge;
  }

  public SmokeInfo setStopSmokingAge(int stopSmokingAge) {
    this.stopSmokingAge = stopSmokingAge;
    setStopSmokingAgeIsSet(true);
    return this;
  }

  public void unsetStopSmokingAge() {
    __isset_bit_vector.clear(__STOPSMOKINGAGE_ISSET_ID);
  }

  /** Returns true if field stopSmokingAge is set (has been assigned a value) and false otherwise */
  public boolean isSetStopSmokingAge() {
    return __isset_bit_vector.get(__STOPSMOKINGAGE_ISSET_ID);
  }

  public void setStopSmokingAgeIsSet(boolean value) {
    __isset_bit_vector.set(__STOPSMOKINGAGE_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field, which also avoids unboxing a
   * null Integer. Any other value is cast to the field's type, so a value of the wrong type throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SMOKE_STATUS:
      if (value == null) {
        unsetSmokeStatus();
      } else {
        setSmokeStatus((SmokeStatus)value);
      }
      break;

    case SMOKE_SPECY:
      if (value == null) {
        unsetSmokeSpecy();
      } else {
        setSmokeSpecy((SmokeSpecy)value);
      }
      break;

    case SMOKE_FREQUENCY:
      if (value == null) {
        unsetSmokeFrequency();
      } else {
        setSmokeFrequency((SmokeFrequency)value);
      }
      break;

    case SMOKING_DAILY_AMOUNT:
      if (value == null) {
        unsetSmokingDailyAmount();
      } else {
        setSmokingDailyAmount((Integer)value);
      }
      break;

    case START_SMOKING_AGE:
      if (value == null) {
        unsetStartSmokingAge();
      } else {
        setStartSmokingAge((Integer)value);
      }
      break;

    case STOP_SMOKING_AGE:
      if (value == null) {
        unsetStopSmokingAge();
      } else {
        setStopSmokingAge((Integer)value);
      }
      break;

    }
  }

  /**
   * The ints are boxed with Integer.valueOf. An unset int comes back as its stored value rather
   * than null, so callers must use isSet to detect absence.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SMOKE_STATUS:
      return getSmokeStatus();

    case SMOKE_SPECY:
      return getSmokeSpecy();

    case SMOKE_FREQUENCY:
      return getSmokeFrequency();

    case SMOKING_DAILY_AMOUNT:
      return Integer.valueOf(getSmokingDailyAmount());

    case START_SMOKING_AGE:
      return Integer.valueOf(getStartSmokingAge());

    case STOP_SMOKING_AGE:
      return Integer.valueOf(getStopSmokingAge());

    }
    // Reached only if a _Fields constant has no case above; a null field argument fails at the
    // switch instead.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checks for null first, so a null field gives IllegalArgumentException instead of failing
    // inside the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SMOKE_STATUS:
      return isSetSmokeStatus();
    case SMOKE_SPECY:
      return isSetSmokeSpecy();
    case SMOKE_FREQUENCY:
      return isSetSmokeFrequency();
    case SMOKING_DAILY_AMOUNT:
      return isSetSmokingDailyAmount();
    case START_SMOKING_AGE:
      return isSetStartSmokingAge();
    case STOP_SMOKING_AGE:
      return isSetStopSmokingAge();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Passes any SmokeInfo, including subclasses, to the typed overload; every other type compares
    // unequal.
    if (that instanceof SmokeInfo)
      return this.equals((SmokeInfo)that);
    return false;
  }

  public boolean equals(SmokeInfo that) {
    if (that == null)
      return false;

    // For each enum field, two absent values are equal and exactly one present value makes the
    // objects unequal; otherwise the values are compared with equals. The true && part does not
    // change the result.
    boolean this_present_smokeStatus = true && this.isSetSmokeStatus();
    boolean that_present_smokeStatus = true && that.isSetSmokeStatus();
    if (this_present_smokeStatus || that_present_smokeStatus) {
      if (!(this_present_smokeStatus && that_present_smokeStatus))
        return false;
      if (!this.smokeStatus.equals(that.smokeStatus))
        return false;
    }

    boolean this_present_smokeSpecy = true && this.isSetSmokeSpecy();
    boolean that_present_smokeSpecy = true && that.isSetSmokeSpecy();
    if (this_present_smokeSpecy || that_present_smokeSpecy) {
      if (!(this_present_smokeSpecy && that_present_smokeSpecy))
        return false;
      if (!this.smokeSpecy.equals(that.smokeSpecy))
        return false;
    }

    boolean this_present_smokeFrequency = true && this.isSetSmokeFrequency();
    boolean that_present_smokeFrequency = true && that.isSetSmokeFrequency();
    if (this_present_smokeFrequency || that_present_smokeFrequency) {
      if (!(this_present_smokeFrequency && that_present_smokeFrequency))
        return false;
      if (!this.smokeFrequency.equals(that.smokeFrequency))
        return false;
    }

    // The int fields are always treated as present here, so they are compared by value alone. An
    // unset field holding 0 therefore equals a set field holding 0.
    boolean this_present_smokingDailyAmount = true;
    boolean that_present_smokingDailyAmount = true;
    if (this_present_smokingDailyAmount || that_present_smokingDailyAmount) {
      if (!(this_present_smokingDailyAmount && that_present_smokingDailyAmount))
        return false;
      if (this.smokingDailyAmount != that.smokingDailyAmount)
        return false;
    }

    boolean this_present_startSmokingAge = true;
    boolean that_present_startSmokingAge = true;
    if (this_present_startSmokingAge || that_present_startSmokingAge) {
      if (!(this_present_startSmokingAge && that_present_startSmokingAge))
        return false;
      if (this.startSmokingAge != that.startSmokingAge)
        return false;
    }

    boolean this_present_stopSmokingAge = true;
    boolean that_present_stopSmokingAge = true;
    if (this_present_stopSmokingAge || that_present_stopSmokingAge) {
      if (!(this_present_stopSmokingAge && that_present_stopSmokingAge))
        return false;
      if (this.stopSmokingAge != that.stopSmokingAge)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same value for every instance. Equal objects therefore always get equal hashes,
    // but hashed collections put every SmokeInfo in one bucket.
    return 0;
  }

  public int compareTo(SmokeInfo other) {
    // When the runtime classes differ, as with a subclass, the objects are ordered by class name
    // instead of by field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    SmokeInfo typedOther = (SmokeInfo)other;

    // Fields are compared in wire-id order, presence first. Boolean false sorts before true, so an
    // instance with smokeStatus unset returns -1 against one where it is set. Values are compared
    // only when both sides are set, and the first nonzero result is returned.
    lastComparison = Boolean.valueOf(isSetSmokeStatus()).compareTo(typedOther.isSetSmokeStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSmokeStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.smokeStatus, typedOther.smokeStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSmokeSpecy()).compareTo(typedOther.isSetSmokeSpecy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSmokeSpecy()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.smokeSpecy, typedOther.smokeSpecy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSmokeFrequency()).compareTo(typedOther.isSetSmokeFrequency());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSmokeFrequency()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.smokeFrequency, typedOther.smokeFrequency);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here the int fields use their isset bits, so an unset field sorts before a set one whatever
    // the stored values are.
    lastComparison = Boolean.valueOf(isSetSmokingDailyAmount()).compareTo(typedOther.isSetSmokingDailyAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSmokingDailyAmount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.smokingDailyAmount, typedOther.smokingDailyAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStartSmokingAge()).compareTo(typedOther.isSetStartSmokingAge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStartSmokingAge()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.startSmokingAge, typedOther.startSmokingAge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStopSmokingAge()).compareTo(typedOther.isSetStopSmokingAge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStopSmokingAge()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stopSmokingAge, typedOther.stopSmokingAge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to findByThriftId, so an unknown id returns null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol names its scheme class, and that factory builds a new codec object for each call.
   * The codec then fills this instance field by field.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Every field is printed whether set or not: unset ints show their stored value and absent
    // enums show null. After the first field the flag is false, so ", " comes before each later
    // field.
    StringBuilder sb = new StringBuilder("SmokeInfo(");
    boolean first = true;

    sb.append("smokeStatus:");
    if (this.smokeStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.smokeStatus);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("smokeSpecy:");
    if (this.smokeSpecy == null) {
      sb.append("null");
    } else {
      sb.append(this.smokeSpecy);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("smokeFrequency:");
    if (this.smokeFrequency == null) {
      sb.append("null");
    } else {
      sb.append(this.smokeFrequency);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("smokingDailyAmount:");
    sb.append(this.smokingDailyAmount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("startSmokingAge:");
    sb.append(this.startSmokingAge);
    first = false;
    if (!first) sb.append(", ");
    sb.append("stopSmokingAge:");
    sb.append(this.stopSmokingAge);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is marked required in metaDataMap, so nothing is checked. Both standard codec methods
   * still call this.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
  }

  /**
   * Java serialization hook that writes the struct in Thrift compact form onto the object stream.
   * Any TException is wrapped in IOException to fit the serialization method signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reverse of writeObject: the fields are read back with the compact protocol, so the stream must
   * hold what writeObject wrote.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // BitSet grows as bits are set, so a size hint of 1 still holds all three presence bits.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Factory registered under StandardScheme; each getScheme call returns a new codec instance.
   */
  private static class SmokeInfoStandardSchemeFactory implements SchemeFactory {
    public SmokeInfoStandardScheme getScheme() {
      return new SmokeInfoStandardScheme();
    }
  }

  private static class SmokeInfoStandardScheme extends StandardScheme<SmokeInfo> {

    /**
     * Reads field headers until it meets STOP. A known id is accepted only with type I32; a known
     * id with another type, or an unknown id, is skipped with TProtocolUtil.skip, so the rest of
     * the struct is still read.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, SmokeInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SMOKE_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // findByValue maps the wire integer to an enum constant. The
              // setSmokeStatusIsSet(true) call that follows does nothing, so the field counts as
              // present only when findByValue returns a non-null constant.
              struct.smokeStatus = SmokeStatus.findByValue(iprot.readI32());
              struct.setSmokeStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SMOKE_SPECY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.smokeSpecy = SmokeSpecy.findByValue(iprot.readI32());
              struct.setSmokeSpecyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SMOKE_FREQUENCY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.smokeFrequency = SmokeFrequency.findByValue(iprot.readI32());
              struct.setSmokeFrequencyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SMOKING_DAILY_AMOUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The value is stored first, then the presence bit is set, so
              // isSetSmokingDailyAmount reports true after the read.
              struct.smokingDailyAmount = iprot.readI32();
              struct.setSmokingDailyAmountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // START_SMOKING_AGE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.startSmokingAge = iprot.readI32();
              struct.setStartSmokingAgeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // STOP_SMOKING_AGE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.stopSmokingAge = iprot.readI32();
              struct.setStopSmokingAgeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // An unknown field id is consumed and dropped, keeping the stream aligned for the next
            // field header.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct has been read; it has no effect here.
      struct.validate();
    }

    /**
     * Enum fields are written only when non-null, but the three int fields are written every time,
     * set or not. A reader on this path therefore always marks all three ints as set.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, SmokeInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.smokeStatus != null) {
        oprot.writeFieldBegin(SMOKE_STATUS_FIELD_DESC);
        oprot.writeI32(struct.smokeStatus.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.smokeSpecy != null) {
        oprot.writeFieldBegin(SMOKE_SPECY_FIELD_DESC);
        oprot.writeI32(struct.smokeSpecy.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.smokeFrequency != null) {
        oprot.writeFieldBegin(SMOKE_FREQUENCY_FIELD_DESC);
        oprot.writeI32(struct.smokeFrequency.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SMOKING_DAILY_AMOUNT_FIELD_DESC);
      oprot.writeI32(struct.smokingDailyAmount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(START_SMOKING_AGE_FIELD_DESC);
      oprot.writeI32(struct.startSmokingAge);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STOP_SMOKING_AGE_FIELD_DESC);
      oprot.writeI32(struct.stopSmokingAge);
      oprot.writeFieldEnd();
      // The STOP marker ends the field list; the read loop depends on it to leave its while loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SmokeInfoTupleSchemeFactory implements SchemeFactory {
    public SmokeInfoTupleScheme getScheme() {
      return new SmokeInfoTupleScheme();
    }
  }

  private static class SmokeInfoTupleScheme extends TupleScheme<SmokeInfo> {

    /**
     * Writes a 6-bit presence mask, then only the present values, in a fixed order and with no
     * field ids. For example, with only smokeStatus and startSmokingAge set, bits 0 and 4 are on
     * and exactly two I32 values follow.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, SmokeInfo struct) throws org.apache.thrift.TException {
      // The cast requires this codec to be reached only through a tuple protocol, which is the
      // only way the schemes map selects it.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSmokeStatus()) {
        optionals.set(0);
      }
      if (struct.isSetSmokeSpecy()) {
        optionals.set(1);
      }
      if (struct.isSetSmokeFrequency()) {
        optionals.set(2);
      }
      if (struct.isSetSmokingDailyAmount()) {
        optionals.set(3);
      }
      if (struct.isSetStartSmokingAge()) {
        optionals.set(4);
      }
      if (struct.isSetStopSmokingAge()) {
        optionals.set(5);
      }
      // The bit count 6 must equal the count the reader passes to readBitSet, or the two sides
      // would disagree on the mask's length.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetSmokeStatus()) {
        oprot.writeI32(struct.smokeStatus.getValue());
      }
      if (struct.isSetSmokeSpecy()) {
        oprot.writeI32(struct.smokeSpecy.getValue());
      }
      if (struct.isSetSmokeFrequency()) {
        oprot.writeI32(struct.smokeFrequency.getValue());
      }
      if (struct.isSetSmokingDailyAmount()) {
        oprot.writeI32(struct.smokingDailyAmount);
      }
      if (struct.isSetStartSmokingAge()) {
        oprot.writeI32(struct.startSmokingAge);
      }
      if (struct.isSetStopSmokingAge()) {
        oprot.writeI32(struct.stopSmokingAge);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, SmokeInfo struct) throws org.apache.thrift.TException {
      // Reads back exactly what write produced: the same 6-bit mask, then one I32 for each bit
      // that is on, in the same field order.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bit i here must mean the same field as bit i in write; reordering one side alone would
      // assign values to the wrong fields.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        // As on the standard path, the enum counts as present only if findByValue returns a
        // non-null constant.
        struct.smokeStatus = SmokeStatus.findByValue(iprot.readI32());
        struct.setSmokeStatusIsSet(true);
      }
      if (incoming.get(1)) {
        struct.smokeSpecy = SmokeSpecy.findByValue(iprot.readI32());
        struct.setSmokeSpecyIsSet(true);
      }
      if (incoming.get(2)) {
        struct.smokeFrequency = SmokeFrequency.findByValue(iprot.readI32());
        struct.setSmokeFrequencyIsSet(true);
      }
      if (incoming.get(3)) {
        // The value is stored first, then the isset bit is set, so a field marked in the mask
        // reads back as set, even when its value is 0.
        struct.smokingDailyAmount = iprot.readI32();
        struct.setSmokingDailyAmountIsSet(true);
      }
      if (incoming.get(4)) {
        struct.startSmokingAge = iprot.readI32();
        struct.setStartSmokingAgeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.stopSmokingAge = iprot.readI32();
        struct.setStopSmokingAgeIsSet(true);
      }
    }
  }

}
