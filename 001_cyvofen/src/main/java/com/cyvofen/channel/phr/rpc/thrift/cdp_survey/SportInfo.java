/*
 * Holds one sport-info record for Thrift transport: an enum-coded frequency, three int counts and
 * an enum-coded movement, with presence tracked so that unset fields can be left off the wire.
 * Presence for the three ints lives in a shared BitSet, while the two enum fields count as set
 * exactly when they are non-null. read and write pick a serializer by the protocol's scheme class:
 * the standard scheme tags every field with id and type, and the tuple scheme sends a presence
 * bitmask followed by bare values. Java serialization is routed through the same write and read
 * using the compact protocol.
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

public class SportInfo implements TBase<SportInfo, SportInfo._Fields>, Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("SportInfo");

  /**
   * Each descriptor carries the wire name, type and id; the ids 1 to 5 must stay in step with
   * findByThriftId and the case labels in the standard read switch. The enum fields go out as I32
   * through getValue().
   */
  private static final TField SPORT_FREQUENCY_FIELD_DESC = new TField("sportFrequency", TType.I32, (short)1);
  private static final TField LEAST_EXERCISE_MINUTES_FIELD_DESC = new TField("leastExerciseMinutes", TType.I32, (short)2);
  private static final TField LEAST_EXERCISE_TIMES_FIELD_DESC = new TField("leastExerciseTimes", TType.I32, (short)3);
  private static final TField ADHERE_EXERCISE_YEARS_FIELD_DESC = new TField("adhereExerciseYears", TType.I32, (short)4);
  private static final TField SPORT_MOVEMENT_FIELD_DESC = new TField("sportMovement", TType.I32, (short)5);

  /**
   * Maps an IScheme class to its factory; read and write look up the protocol's getScheme() here,
   * so a protocol reporting a class other than these two gets null back and the chained
   * getScheme() call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SportInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SportInfoTupleSchemeFactory());
  }

  /**
   * Public and directly assignable; writing an int field this way bypasses its isset bit, whereas
   * a null enum field is itself the unset state.
   */
  public SportFrequency sportFrequency;
  public int leastExerciseMinutes;
  public int leastExerciseTimes;
  public int adhereExerciseYears;
  public SportMovement sportMovement;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * 
     * @see SportFrequency
     */
    SPORT_FREQUENCY((short)1, "sportFrequency"),
    LEAST_EXERCISE_MINUTES((short)2, "leastExerciseMinutes"),
    LEAST_EXERCISE_TIMES((short)3, "leastExerciseTimes"),
    ADHERE_EXERCISE_YEARS((short)4, "adhereExerciseYears"),
    /**
     * 
     * @see SportMovement
     */
    SPORT_MOVEMENT((short)5, "sportMovement");

    /**
     * Filled once in the static block below from every constant, keyed by the wire field name.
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
      // Turns a wire field id into its constant; fieldForId delegates here, and any id outside 1
      // to 5 gives null instead of throwing.
      switch(fieldId) {
        case 1: // SPORT_FREQUENCY
          return SPORT_FREQUENCY;
        case 2: // LEAST_EXERCISE_MINUTES
          return LEAST_EXERCISE_MINUTES;
        case 3: // LEAST_EXERCISE_TIMES
          return LEAST_EXERCISE_TIMES;
        case 4: // ADHERE_EXERCISE_YEARS
          return ADHERE_EXERCISE_YEARS;
        case 5: // SPORT_MOVEMENT
          return SPORT_MOVEMENT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but turns the null result into IllegalArgumentException,
      // e.g. id 9 gives "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name, so "sportMovement" gives SPORT_MOVEMENT
      // while "SportMovement" or an unknown name gives null.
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
  private static final int __LEASTEXERCISEMINUTES_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bit_vector: 0 for minutes, 1 for times, 2 for years; the enum fields
   * need no bit because null marks them unset.
   */
  private static final int __LEASTEXERCISETIMES_ISSET_ID = 1;
  private static final int __ADHEREEXERCISEYEARS_ISSET_ID = 2;
  /**
   * Starts with all three bits clear, so a struct from the no-arg constructor reports every int
   * field unset even though each holds 0.
   */
  private BitSet __isset_bit_vector = new BitSet(3);
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Every field is registered with DEFAULT requirement, which is why validate has nothing to
    // check.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SPORT_FREQUENCY, new FieldMetaData("sportFrequency", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, SportFrequency.class)));
    tmpMap.put(_Fields.LEAST_EXERCISE_MINUTES, new FieldMetaData("leastExerciseMinutes", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LEAST_EXERCISE_TIMES, new FieldMetaData("leastExerciseTimes", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ADHERE_EXERCISE_YEARS, new FieldMetaData("adhereExerciseYears", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SPORT_MOVEMENT, new FieldMetaData("sportMovement", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, SportMovement.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map under SportInfo.class so Thrift's metadata lookups can find it
    // by class.
    FieldMetaData.addStructMetaDataMap(SportInfo.class, metaDataMap);
  }

  public SportInfo() {
  }

  /**
   * Marks all three int fields as set even when the passed value is 0; a null enum argument leaves
   * that field unset.
   */
  public SportInfo(
    SportFrequency sportFrequency,
    int leastExerciseMinutes,
    int leastExerciseTimes,
    int adhereExerciseYears,
    SportMovement sportMovement)
  {
    this();
    this.sportFrequency = sportFrequency;
    this.leastExerciseMinutes = leastExerciseMinutes;
    setLeastExerciseMinutesIsSet(true);
    this.leastExerciseTimes = leastExerciseTimes;
    setLeastExerciseTimesIsSet(true);
    this.adhereExerciseYears = adhereExerciseYears;
    setAdhereExerciseYearsIsSet(true);
    this.sportMovement = sportMovement;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SportInfo(SportInfo other) {
    // Clearing and then OR-ing copies the other object's presence bits exactly, so an int unset
    // there stays unset here.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetSportFrequency()) {
      // The enum reference is shared rather than copied.
      this.sportFrequency = other.sportFrequency;
    }
    // Int values are copied whether or not their bits are set; the bits copied above decide
    // whether they count.
    this.leastExerciseMinutes = other.leastExerciseMinutes;
    this.leastExerciseTimes = other.leastExerciseTimes;
    this.adhereExerciseYears = other.adhereExerciseYears;
    if (other.isSetSportMovement()) {
      this.sportMovement = other.sportMovement;
    }
  }

  /**
   * Goes through the copy constructor, so presence bits and values match this object.
   */
  public SportInfo deepCopy() {
    return new SportInfo(this);
  }

  @Override
  public void clear() {
    this.sportFrequency = null;
    // Each int field has its bit cleared and is also reset to 0, so a later standard write, which
    // sends ints unconditionally, sends 0 rather than a stale value.
    setLeastExerciseMinutesIsSet(false);
    this.leastExerciseMinutes = 0;
    setLeastExerciseTimesIsSet(false);
    this.leastExerciseTimes = 0;
    setAdhereExerciseYearsIsSet(false);
    this.adhereExerciseYears = 0;
    this.sportMovement = null;
  }

  /**
   * 
   * @see SportFrequency
   */
  public SportFrequency getSportFrequency() {
    return this.sportFrequency;
  }

  /**
   * 
   * @see SportFrequency
   */
  public SportInfo setSportFrequency(SportFrequency sportFrequency) {
    // Returns this so setters can be chained; passing null leaves the field unset.
    this.sportFrequency = sportFrequency;
    return this;
  }

  public void unsetSportFrequency() {
    this.sportFrequency = null;
  }

  /** Returns true if field sportFrequency is set (has been assigned a value) and false otherwise */
  public boolean isSetSportFrequency() {
    return this.sportFrequency != null;
  }

  /**
   * Passing true does nothing, since presence of an enum field just follows whether it holds a
   * value; only false changes state by nulling it.
   */
  public void setSportFrequencyIsSet(boolean value) {
    if (!value) {
      this.sportFrequency = null;
    }
  }

  public int getLeastExerciseMinutes() {
    return this.leastExerciseMinutes;
  }

  /**
   * Sets the presence bit too, so even an explicit 0 counts as set and is sent by the tuple
   * scheme.
   */
  public SportInfo setLeastExerciseMinutes(int leastExerciseMinutes) {
    this.leastExerciseMinutes = leastExerciseMinutes;
    setLeastExerciseMinutesIsSet(true);
    return this;
  }

  public void unsetLeastExerciseMinutes() {
    // Clears only the bit: the old value stays in the field, getLeastExerciseMinutes still returns
    // it, and the standard scheme still writes it.
    __isset_bit_vector.clear(__LEASTEXERCISEMINUTES_ISSET_ID);
  }

  /** Returns true if field leastExerciseMinutes is set (has been assigned a value) and false otherwise */
  public boolean isSetLeastExerciseMinutes() {
    return __isset_bit_vector.get(__LEASTEXERCISEMINUTES_ISSET_ID);
  }

  public void setLeastExerciseMinutesIsSet(boolean value) {
    __isset_bit_vector.set(__LEASTEXERCISEMINUTES_ISSET_ID, value);
  }

  public int getLeastExerciseTimes() {
    return this.leastExerciseTimes;
  }

  public SportInfo setLeastExerciseTimes(int leastExerciseTimes) {
    this.leastExerciseTimes = leastExerciseTimes;
    setLeastExerciseTimesIsSet(true);
    return this;
  }

  public void unsetLeastExerciseTimes() {
    __isset_bit_vector.clear(__LEASTEXERCISETIMES_ISSET_ID);
  }

  /** Returns true if field leastExerciseTimes is set (has been assigned a value) and false otherwise */
  public boolean isSetLeastExerciseTimes() {
    return __isset_bit_vector.get(__LEASTEXERCISETIMES_ISSET_ID);
  }

  public void setLeastExerciseTimesIsSet(boolean value) {
    __isset_bit_vector.set(__LEASTEXERCISETIMES_ISSET_ID, value);
  }

  public int getAdhereExerciseYears() {
    return this.adhereExerciseYears;
  }

  public SportInfo setAdhereExerciseYears(int adhereExerciseYears) {
    this.adhereExerciseYears = adhereExerciseYears;
    setAdhereExerciseYearsIsSet(true);
    return this;
  }

  public void unsetAdhereExerciseYears() {
    __isset_bit_vector.clear(__ADHEREEXERCISEYEARS_ISSET_ID);
  }

  /** Returns true if field adhereExerciseYears is set (has been assigned a value) and false otherwise */
  public boolean isSetAdhereExerciseYears() {
    return __isset_bit_vector.get(__ADHEREEXERCISEYEARS_ISSET_ID);
  }

  public void setAdhereExerciseYearsIsSet(boolean value) {
    __isset_bit_vector.set(__ADHEREEXERCISEYEARS_ISSET_ID, value);
  }

  /**
   * 
   * @see SportMovement
   */
  public SportMovement getSportMovement() {
    return this.sportMovement;
  }

  /**
   * 
   * @see SportMovement
   */
  public SportInfo setSportMovement(SportMovement sportMovement) {
    this.sportMovement = sportMovement;
    return this;
  }

  public void unsetSportMovement() {
    this.sportMovement = null;
  }

  /** Returns true if field sportMovement is set (has been assigned a value) and false otherwise */
  public boolean isSetSportMovement() {
    return this.sportMovement != null;
  }

  public void setSportMovementIsSet(boolean value) {
    if (!value) {
      this.sportMovement = null;
    }
  }

  /**
   * A null value unsets the field; otherwise the value is cast to the field's type, so a wrong
   * type throws ClassCastException, and int fields unbox the Integer before calling the setter
   * that marks them set.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SPORT_FREQUENCY:
      if (value == null) {
        unsetSportFrequency();
      } else {
        setSportFrequency((SportFrequency)value);
      }
      break;

    case LEAST_EXERCISE_MINUTES:
      if (value == null) {
        unsetLeastExerciseMinutes();
      } else {
        setLeastExerciseMinutes((Integer)value);
      }
      break;

    case LEAST_EXERCISE_TIMES:
      if (value == null) {
        unsetLeastExerciseTimes();
      } else {
        setLeastExerciseTimes((Integer)value);
      }
      break;

    case ADHERE_EXERCISE_YEARS:
      if (value == null) {
        unsetAdhereExerciseYears();
      } else {
        setAdhereExerciseYears((Integer)value);
      }
      break;

    case SPORT_MOVEMENT:
      if (value == null) {
        unsetSportMovement();
      } else {
        setSportMovement((SportMovement)value);
      }
      break;

    }
  }

  /**
   * Returns the current value whether or not the field is set, boxing the ints, e.g. an unset
   * minutes field gives Integer 0. A null field throws NullPointerException from the enum switch
   * before the trailing throw is reached.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SPORT_FREQUENCY:
      return getSportFrequency();

    case LEAST_EXERCISE_MINUTES:
      return Integer.valueOf(getLeastExerciseMinutes());

    case LEAST_EXERCISE_TIMES:
      return Integer.valueOf(getLeastExerciseTimes());

    case ADHERE_EXERCISE_YEARS:
      return Integer.valueOf(getAdhereExerciseYears());

    case SPORT_MOVEMENT:
      return getSportMovement();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front with IllegalArgumentException, unlike getFieldValue, which fails
    // on null inside the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SPORT_FREQUENCY:
      return isSetSportFrequency();
    case LEAST_EXERCISE_MINUTES:
      return isSetLeastExerciseMinutes();
    case LEAST_EXERCISE_TIMES:
      return isSetLeastExerciseTimes();
    case ADHERE_EXERCISE_YEARS:
      return isSetAdhereExerciseYears();
    case SPORT_MOVEMENT:
      return isSetSportMovement();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any object that is not a SportInfo, including null, is unequal.
    if (that instanceof SportInfo)
      return this.equals((SportInfo)that);
    return false;
  }

  public boolean equals(SportInfo that) {
    if (that == null)
      return false;

    // An enum field matches when both sides are unset or both hold equal values; set on only one
    // side gives false.
    boolean this_present_sportFrequency = true && this.isSetSportFrequency();
    boolean that_present_sportFrequency = true && that.isSetSportFrequency();
    if (this_present_sportFrequency || that_present_sportFrequency) {
      if (!(this_present_sportFrequency && that_present_sportFrequency))
        return false;
      if (!this.sportFrequency.equals(that.sportFrequency))
        return false;
    }

    // The presence flags for the int fields are constant true, so ints are compared by value alone
    // and their isset bits are ignored: one object with minutes unset holding 0 equals another
    // with minutes set to 0.
    boolean this_present_leastExerciseMinutes = true;
    boolean that_present_leastExerciseMinutes = true;
    if (this_present_leastExerciseMinutes || that_present_leastExerciseMinutes) {
      if (!(this_present_leastExerciseMinutes && that_present_leastExerciseMinutes))
        return false;
      if (this.leastExerciseMinutes != that.leastExerciseMinutes)
        return false;
    }

    boolean this_present_leastExerciseTimes = true;
    boolean that_present_leastExerciseTimes = true;
    if (this_present_leastExerciseTimes || that_present_leastExerciseTimes) {
      if (!(this_present_leastExerciseTimes && that_present_leastExerciseTimes))
        return false;
      if (this.leastExerciseTimes != that.leastExerciseTimes)
        return false;
    }

    boolean this_present_adhereExerciseYears = true;
    boolean that_present_adhereExerciseYears = true;
    if (this_present_adhereExerciseYears || that_present_adhereExerciseYears) {
      if (!(this_present_adhereExerciseYears && that_present_adhereExerciseYears))
        return false;
      if (this.adhereExerciseYears != that.adhereExerciseYears)
        return false;
    }

    boolean this_present_sportMovement = true && this.isSetSportMovement();
    boolean that_present_sportMovement = true && that.isSetSportMovement();
    if (this_present_sportMovement || that_present_sportMovement) {
      if (!(this_present_sportMovement && that_present_sportMovement))
        return false;
      if (!this.sportMovement.equals(that.sportMovement))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders field by field in id order; for each field an unset side sorts before a set side
   * because Boolean false precedes true, and only when both are set are the values compared.
   * Example: if this has sportFrequency unset and other has it set, the first comparison gives a
   * negative result and later fields are never looked at.
   */
  public int compareTo(SportInfo other) {
    // Calls other.getClass(), so a null argument throws NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    SportInfo typedOther = (SportInfo)other;

    lastComparison = Boolean.valueOf(isSetSportFrequency()).compareTo(typedOther.isSetSportFrequency());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSportFrequency()) {
      lastComparison = TBaseHelper.compareTo(this.sportFrequency, typedOther.sportFrequency);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLeastExerciseMinutes()).compareTo(typedOther.isSetLeastExerciseMinutes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLeastExerciseMinutes()) {
      lastComparison = TBaseHelper.compareTo(this.leastExerciseMinutes, typedOther.leastExerciseMinutes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLeastExerciseTimes()).compareTo(typedOther.isSetLeastExerciseTimes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLeastExerciseTimes()) {
      lastComparison = TBaseHelper.compareTo(this.leastExerciseTimes, typedOther.leastExerciseTimes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdhereExerciseYears()).compareTo(typedOther.isSetAdhereExerciseYears());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdhereExerciseYears()) {
      lastComparison = TBaseHelper.compareTo(this.adhereExerciseYears, typedOther.adhereExerciseYears);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSportMovement()).compareTo(typedOther.isSetSportMovement());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSportMovement()) {
      lastComparison = TBaseHelper.compareTo(this.sportMovement, typedOther.sportMovement);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for unknown ids, matching findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme instance comes fresh from its factory on each call, so no parsing state is kept
    // between reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Int fields are printed even when unset, and unset enum fields print as null, e.g.
    // "SportInfo(sportFrequency:null, leastExerciseMinutes:0, leastExerciseTimes:0,
    // adhereExerciseYears:0, sportMovement:null)" for a new object.
    StringBuilder sb = new StringBuilder("SportInfo(");
    boolean first = true;

    sb.append("sportFrequency:");
    if (this.sportFrequency == null) {
      sb.append("null");
    } else {
      sb.append(this.sportFrequency);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("leastExerciseMinutes:");
    sb.append(this.leastExerciseMinutes);
    first = false;
    if (!first) sb.append(", ");
    sb.append("leastExerciseTimes:");
    sb.append(this.leastExerciseTimes);
    first = false;
    if (!first) sb.append(", ");
    sb.append("adhereExerciseYears:");
    sb.append(this.adhereExerciseYears);
    first = false;
    if (!first) sb.append(", ");
    sb.append("sportMovement:");
    if (this.sportMovement == null) {
      sb.append("null");
    } else {
      sb.append(this.sportMovement);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this accepts every state; both standard read and standard write still
   * call it.
   */
  public void validate() throws TException {
    // check for required fields
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The object's Java serialized form is its compact-protocol encoding; any TException is
      // wrapped in IOException so callers see a normal serialization error.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization of this class skips field initializers and custom readObject does not
      // run defaultReadObject, so the bit vector must be created here before read sets bits; a
      // BitSet grows as bits are set, so the size given is only an initial hint.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class SportInfoStandardSchemeFactory implements SchemeFactory {
    public SportInfoStandardScheme getScheme() {
      return new SportInfoStandardScheme();
    }
  }

  private static class SportInfoStandardScheme extends StandardScheme<SportInfo> {

    /**
     * Reads tagged fields in whatever order they arrive until the STOP marker; fields that never
     * arrive keep their prior values and presence state.
     */
    public void read(TProtocol iprot, SportInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // An id whose wire type is not I32, or an id outside 1 to 5, is skipped with
        // TProtocolUtil.skip, so unexpected data is consumed without failing the read.
        switch (schemeField.id) {
          case 1: // SPORT_FREQUENCY
            if (schemeField.type == TType.I32) {
              // The int is mapped to an enum constant by findByValue; the following
              // setSportFrequencyIsSet(true) has no effect, so presence is decided by whether that
              // lookup returned a value.
              struct.sportFrequency = SportFrequency.findByValue(iprot.readI32());
              struct.setSportFrequencyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LEAST_EXERCISE_MINUTES
            if (schemeField.type == TType.I32) {
              // The int field is assigned directly and then its bit is set, so a received 0 counts
              // as set.
              struct.leastExerciseMinutes = iprot.readI32();
              struct.setLeastExerciseMinutesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // LEAST_EXERCISE_TIMES
            if (schemeField.type == TType.I32) {
              struct.leastExerciseTimes = iprot.readI32();
              struct.setLeastExerciseTimesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ADHERE_EXERCISE_YEARS
            if (schemeField.type == TType.I32) {
              struct.adhereExerciseYears = iprot.readI32();
              struct.setAdhereExerciseYearsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SPORT_MOVEMENT
            if (schemeField.type == TType.I32) {
              struct.sportMovement = SportMovement.findByValue(iprot.readI32());
              struct.setSportMovementIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field is closed before the next header is read, for protocols that frame fields.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, SportInfo struct) throws TException {
      // Validation comes before any byte is written, so a failed check leaves the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Enum fields are written only when non-null, but the three int fields below are written
      // unconditionally, whatever their presence bits say.
      if (struct.sportFrequency != null) {
        oprot.writeFieldBegin(SPORT_FREQUENCY_FIELD_DESC);
        oprot.writeI32(struct.sportFrequency.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(LEAST_EXERCISE_MINUTES_FIELD_DESC);
      oprot.writeI32(struct.leastExerciseMinutes);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(LEAST_EXERCISE_TIMES_FIELD_DESC);
      oprot.writeI32(struct.leastExerciseTimes);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ADHERE_EXERCISE_YEARS_FIELD_DESC);
      oprot.writeI32(struct.adhereExerciseYears);
      oprot.writeFieldEnd();
      if (struct.sportMovement != null) {
        oprot.writeFieldBegin(SPORT_MOVEMENT_FIELD_DESC);
        oprot.writeI32(struct.sportMovement.getValue());
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list; the standard read loop exits when it sees it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SportInfoTupleSchemeFactory implements SchemeFactory {
    public SportInfoTupleScheme getScheme() {
      return new SportInfoTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, only a presence mask and values in fixed order, so both ends
   * must use this same layout with five fields in id order.
   */
  private static class SportInfoTupleScheme extends TupleScheme<SportInfo> {

    @Override
    public void write(TProtocol prot, SportInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Position 0 to 4 stands for field id 1 to 5; e.g. with only sportFrequency and
      // adhereExerciseYears set, bits 0 and 3 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetSportFrequency()) {
        optionals.set(0);
      }
      if (struct.isSetLeastExerciseMinutes()) {
        optionals.set(1);
      }
      if (struct.isSetLeastExerciseTimes()) {
        optionals.set(2);
      }
      if (struct.isSetAdhereExerciseYears()) {
        optionals.set(3);
      }
      if (struct.isSetSportMovement()) {
        optionals.set(4);
      }
      // The width 5 must match the readBitSet(5) call in read.
      oprot.writeBitSet(optionals, 5);
      // Values follow in the same field order as the mask and only for set fields, so an unset
      // int, unlike in the standard scheme, is not sent.
      if (struct.isSetSportFrequency()) {
        oprot.writeI32(struct.sportFrequency.getValue());
      }
      if (struct.isSetLeastExerciseMinutes()) {
        oprot.writeI32(struct.leastExerciseMinutes);
      }
      if (struct.isSetLeastExerciseTimes()) {
        oprot.writeI32(struct.leastExerciseTimes);
      }
      if (struct.isSetAdhereExerciseYears()) {
        oprot.writeI32(struct.adhereExerciseYears);
      }
      if (struct.isSetSportMovement()) {
        oprot.writeI32(struct.sportMovement.getValue());
      }
    }

    @Override
    public void read(TProtocol prot, SportInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The mask tells which values follow; each present field is read in field order, so skipping
      // one would shift every later read.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        // As in the standard read, presence of the enum field follows whether findByValue returned
        // a value, since setSportFrequencyIsSet(true) has no effect.
        struct.sportFrequency = SportFrequency.findByValue(iprot.readI32());
        struct.setSportFrequencyIsSet(true);
      }
      if (incoming.get(1)) {
        // The int field and its bit are set together, so a received 0 counts as set.
        struct.leastExerciseMinutes = iprot.readI32();
        struct.setLeastExerciseMinutesIsSet(true);
      }
      if (incoming.get(2)) {
        struct.leastExerciseTimes = iprot.readI32();
        struct.setLeastExerciseTimesIsSet(true);
      }
      if (incoming.get(3)) {
        struct.adhereExerciseYears = iprot.readI32();
        struct.setAdhereExerciseYearsIsSet(true);
      }
      if (incoming.get(4)) {
        struct.sportMovement = SportMovement.findByValue(iprot.readI32());
        struct.setSportMovementIsSet(true);
      }
    }
  }

}
