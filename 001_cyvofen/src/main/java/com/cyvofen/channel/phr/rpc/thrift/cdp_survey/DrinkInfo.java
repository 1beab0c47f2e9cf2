/*
 * Holds one survey record of drinking habits and smoking ages and converts it to and from the
 * Apache Thrift wire form. The three enum-typed fields count as present when they are non-null.
 * The six int and boolean fields record presence in a shared BitSet, which their setters,
 * unsetters and both readers update. read and write pick either a field-tagged codec or a
 * bitmask-then-values codec from a static map keyed by the protocol's scheme class, and Java
 * serialization reuses that path over the compact protocol. The _Fields enum maps wire ids and
 * names to fields and drives the generic setFieldValue, getFieldValue and isSet accessors.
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

/**
 * Implements TBase so Thrift clients and servers can read, write, copy, compare and inspect the
 * record field by field through _Fields. It is also Serializable, and that path is routed through
 * the Thrift codecs rather than default field serialization.
 */
public class DrinkInfo implements org.apache.thrift.TBase<DrinkInfo, DrinkInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the field-tagged writer; protocols that carry struct
   * names emit it, and others ignore it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DrinkInfo");

  /**
   * Each descriptor pairs a wire name with a wire type and a field id. Ids 1 to 9 must stay in
   * step with the _Fields constants, findByThriftId and the reader's switch cases, or received
   * fields would land in the wrong member or be skipped. Enum-typed fields travel as I32.
   */
  private static final org.apache.thrift.protocol.TField DRINK_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("drinkStatus", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField FREQUENTLY_DRINK_SPECY_FIELD_DESC = new org.apache.thrift.protocol.TField("frequentlyDrinkSpecy", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField FREQUENTLY_DAILY_ALCOHOL_INTAKE_FIELD_DESC = new org.apache.thrift.protocol.TField("frequentlyDailyAlcoholIntake", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField OCCASIONALLY_DRINK_SPECY_FIELD_DESC = new org.apache.thrift.protocol.TField("occasionallyDrinkSpecy", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField OCCASIONALLY_DAILY_ALCOHOL_INTAKE_FIELD_DESC = new org.apache.thrift.protocol.TField("occasionallyDailyAlcoholIntake", org.apache.thrift.protocol.TType.I32, (short)5);
  /**
   * The smoking ages use the same I32 layout as the intake amounts, so the readers treat fields 3,
   * 5, 6 and 7 identically apart from the member they assign.
   */
  private static final org.apache.thrift.protocol.TField START_SMOKING_AGE_FIELD_DESC = new org.apache.thrift.protocol.TField("startSmokingAge", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField STOP_SMOKING_AGE_FIELD_DESC = new org.apache.thrift.protocol.TField("stopSmokingAge", org.apache.thrift.protocol.TType.I32, (short)7);
  /**
   * Fields 8 and 9 are BOOL on the wire. The reader checks the received type against this and
   * skips the value on a mismatch, so a sender using a different type leaves these flags
   * untouched.
   */
  private static final org.apache.thrift.protocol.TField INTOXICATION_FLAG_IN_PAST_YEAR_FIELD_DESC = new org.apache.thrift.protocol.TField("intoxicationFlagInPastYear", org.apache.thrift.protocol.TType.BOOL, (short)8);
  private static final org.apache.thrift.protocol.TField ALCOHOLICS_FLAG_FIELD_DESC = new org.apache.thrift.protocol.TField("alcoholicsFlag", org.apache.thrift.protocol.TType.BOOL, (short)9);

  /**
   * Lookup table used by read and write: the protocol reports its scheme class and the matching
   * factory supplies the codec. A protocol reporting any class other than these two keys finds no
   * entry, and the call then fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory builds a fresh codec object on every getScheme call, so the codecs keep no
    // state between reads or writes.
    schemes.put(StandardScheme.class, new DrinkInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DrinkInfoTupleSchemeFactory());
  }

  /**
   * 饮酒情况
   * 
   * @see DrinkStatus
   */
  public DrinkStatus drinkStatus; // required
  /**
   * 喜欢饮用的饮品类型
   * 
   * @see DrinkSpecy
   */
  public DrinkSpecy frequentlyDrinkSpecy; // required
  /**
   * 经常摄入酒精量(克/天)
   */
  public int frequentlyDailyAlcoholIntake; // required
  /**
   * 偶尔饮用的饮品类型
   * 
   * @see DrinkSpecy
   */
  public DrinkSpecy occasionallyDrinkSpecy; // required
  /**
   * 偶尔摄入酒精量(克/天)
   */
  public int occasionallyDailyAlcoholIntake; // required
  /**
   * 开始吸烟的年龄
   */
  public int startSmokingAge; // required
  /**
   * 已戒烟情况下戒烟年龄（现在不再吸烟，则为1）
   */
  public int stopSmokingAge; // required
  /**
   * 一年内是否有酒精中毒（true:有/false:无）
   */
  public boolean intoxicationFlagInPastYear; // required
  /**
   * 是否酗酒（true:有/false:无）
   */
  public boolean alcoholicsFlag; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 饮酒情况
     * 
     * @see DrinkStatus
     */
    DRINK_STATUS((short)1, "drinkStatus"),
    /**
     * 喜欢饮用的饮品类型
     * 
     * @see DrinkSpecy
     */
    FREQUENTLY_DRINK_SPECY((short)2, "frequentlyDrinkSpecy"),
    /**
     * 经常摄入酒精量(克/天)
     */
    FREQUENTLY_DAILY_ALCOHOL_INTAKE((short)3, "frequentlyDailyAlcoholIntake"),
    /**
     * 偶尔饮用的饮品类型
     * 
     * @see DrinkSpecy
     */
    OCCASIONALLY_DRINK_SPECY((short)4, "occasionallyDrinkSpecy"),
    /**
     * 偶尔摄入酒精量(克/天)
     */
    OCCASIONALLY_DAILY_ALCOHOL_INTAKE((short)5, "occasionallyDailyAlcoholIntake"),
    /**
     * 开始吸烟的年龄
     */
    START_SMOKING_AGE((short)6, "startSmokingAge"),
    /**
     * 已戒烟情况下戒烟年龄（现在不再吸烟，则为1）
     */
    STOP_SMOKING_AGE((short)7, "stopSmokingAge"),
    /**
     * 一年内是否有酒精中毒（true:有/false:无）
     */
    INTOXICATION_FLAG_IN_PAST_YEAR((short)8, "intoxicationFlagInPastYear"),
    /**
     * 是否酗酒（true:有/false:无）
     */
    ALCOHOLICS_FLAG((short)9, "alcoholicsFlag");

    /**
     * Reverse index from wire name to constant, filled once when the enum class initializes;
     * findByName reads it without further synchronization because it is never changed afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order, and each wire name becomes a key;
      // two constants sharing a name would leave only the later one reachable.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Direct switch on the numeric wire id rather than a map lookup; the cases must list every
      // id declared on the constants above.
      switch(fieldId) {
        case 1: // DRINK_STATUS
          return DRINK_STATUS;
        case 2: // FREQUENTLY_DRINK_SPECY
          return FREQUENTLY_DRINK_SPECY;
        case 3: // FREQUENTLY_DAILY_ALCOHOL_INTAKE
          return FREQUENTLY_DAILY_ALCOHOL_INTAKE;
        case 4: // OCCASIONALLY_DRINK_SPECY
          return OCCASIONALLY_DRINK_SPECY;
        case 5: // OCCASIONALLY_DAILY_ALCOHOL_INTAKE
          return OCCASIONALLY_DAILY_ALCOHOL_INTAKE;
        case 6: // START_SMOKING_AGE
          return START_SMOKING_AGE;
        case 7: // STOP_SMOKING_AGE
          return STOP_SMOKING_AGE;
        case 8: // INTOXICATION_FLAG_IN_PAST_YEAR
          return INTOXICATION_FLAG_IN_PAST_YEAR;
        case 9: // ALCOHOLICS_FLAG
          return ALCOHOLICS_FLAG;
        // Any id outside 1 to 9, for example 0 or 10, is reported as null rather than as an error
        // so callers can skip unknown fields.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup for callers that treat an unknown id as a programming error;
      // fieldId 12 yields "Field 12 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name: "drinkStatus" finds DRINK_STATUS, while
      // "DrinkStatus" or the constant name "DRINK_STATUS" returns null.
      return byName.get(name);
    }

    /**
     * The wire id and name are fixed per constant and returned unchanged by the TFieldIdEnum
     * getters below.
     */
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
  private static final int __FREQUENTLYDAILYALCOHOLINTAKE_ISSET_ID = 0;
  /**
   * Bit positions in the isset vector, one per primitive field, numbered 0 to 5. The enum-typed
   * fields have no bit because a null reference already marks them absent.
   */
  private static final int __OCCASIONALLYDAILYALCOHOLINTAKE_ISSET_ID = 1;
  private static final int __STARTSMOKINGAGE_ISSET_ID = 2;
  private static final int __STOPSMOKINGAGE_ISSET_ID = 3;
  private static final int __INTOXICATIONFLAGINPASTYEAR_ISSET_ID = 4;
  private static final int __ALCOHOLICSFLAG_ISSET_ID = 5;
  /**
   * Shared presence record for the six primitive fields, since an int of 0 or a false flag cannot
   * show by itself whether a value was assigned. Every setter, unsetter, constructor and reader
   * for those fields goes through this vector.
   */
  private BitSet __isset_bit_vector = new BitSet(6);

  /**
   * Per-field metadata published for reflective Thrift tooling; every field is marked DEFAULT
   * requirement, so neither reader rejects a record that lacks one.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Built in an EnumMap so iteration follows field declaration order, then frozen before
    // publication.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Enum fields are described with EnumMetaData naming their Java enum class, while the wire
    // type stays I32 in the field descriptors.
    tmpMap.put(_Fields.DRINK_STATUS, new org.apache.thrift.meta_data.FieldMetaData("drinkStatus", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkStatus.class)));
    tmpMap.put(_Fields.FREQUENTLY_DRINK_SPECY, new org.apache.thrift.meta_data.FieldMetaData("frequentlyDrinkSpecy", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkSpecy.class)));
    tmpMap.put(_Fields.FREQUENTLY_DAILY_ALCOHOL_INTAKE, new org.apache.thrift.meta_data.FieldMetaData("frequentlyDailyAlcoholIntake", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.OCCASIONALLY_DRINK_SPECY, new org.apache.thrift.meta_data.FieldMetaData("occasionallyDrinkSpecy", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkSpecy.class)));
    tmpMap.put(_Fields.OCCASIONALLY_DAILY_ALCOHOL_INTAKE, new org.apache.thrift.meta_data.FieldMetaData("occasionallyDailyAlcoholIntake", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.START_SMOKING_AGE, new org.apache.thrift.meta_data.FieldMetaData("startSmokingAge", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.STOP_SMOKING_AGE, new org.apache.thrift.meta_data.FieldMetaData("stopSmokingAge", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.INTOXICATION_FLAG_IN_PAST_YEAR, new org.apache.thrift.meta_data.FieldMetaData("intoxicationFlagInPastYear", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ALCOHOLICS_FLAG, new org.apache.thrift.meta_data.FieldMetaData("alcoholicsFlag", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    // Wrapped unmodifiable so callers cannot alter the shared description.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry under this class, so tools can look
    // it up by DrinkInfo.class without holding an instance.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(DrinkInfo.class, metaDataMap);
  }

  /**
   * Leaves the enum fields null, the ints 0, the flags false and every isset bit clear, so isSet
   * reports false for all nine fields until something assigns them.
   */
  public DrinkInfo() {
  }

  /**
   * All-fields constructor. The enum arguments may be null, which leaves those fields unset; every
   * primitive argument is marked set, even when it is 0 or false.
   */
  public DrinkInfo(
    DrinkStatus drinkStatus,
    DrinkSpecy frequentlyDrinkSpecy,
    int frequentlyDailyAlcoholIntake,
    DrinkSpecy occasionallyDrinkSpecy,
    int occasionallyDailyAlcoholIntake,
    int startSmokingAge,
    int stopSmokingAge,
    boolean intoxicationFlagInPastYear,
    boolean alcoholicsFlag)
  {
    // Runs the default constructor first so the instance starts from the same empty state before
    // fields are filled.
    this();
    this.drinkStatus = drinkStatus;
    this.frequentlyDrinkSpecy = frequentlyDrinkSpecy;
    this.frequentlyDailyAlcoholIntake = frequentlyDailyAlcoholIntake;
    // The isset bit must follow the assignment, because a direct field write alone leaves the
    // tuple writer and compareTo treating the value as absent.
    setFrequentlyDailyAlcoholIntakeIsSet(true);
    this.occasionallyDrinkSpecy = occasionallyDrinkSpecy;
    this.occasionallyDailyAlcoholIntake = occasionallyDailyAlcoholIntake;
    setOccasionallyDailyAlcoholIntakeIsSet(true);
    this.startSmokingAge = startSmokingAge;
    setStartSmokingAgeIsSet(true);
    this.stopSmokingAge = stopSmokingAge;
    setStopSmokingAgeIsSet(true);
    this.intoxicationFlagInPastYear = intoxicationFlagInPastYear;
    setIntoxicationFlagInPastYearIsSet(true);
    this.alcoholicsFlag = alcoholicsFlag;
    setAlcoholicsFlagIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DrinkInfo(DrinkInfo other) {
    // Copies the presence bits wholesale: clear then OR yields an exact copy of the other record's
    // six bits without replacing the BitSet object this instance owns.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Enum references are copied only when present; otherwise the field keeps its default null and
    // stays unset.
    if (other.isSetDrinkStatus()) {
      this.drinkStatus = other.drinkStatus;
    }
    if (other.isSetFrequentlyDrinkSpecy()) {
      this.frequentlyDrinkSpecy = other.frequentlyDrinkSpecy;
    }
    // Primitive values are copied regardless of their isset bit, and that bit was already copied
    // above, so an unset intake of 0 stays unset in the copy.
    this.frequentlyDailyAlcoholIntake = other.frequentlyDailyAlcoholIntake;
    if (other.isSetOccasionallyDrinkSpecy()) {
      this.occasionallyDrinkSpecy = other.occasionallyDrinkSpecy;
    }
    this.occasionallyDailyAlcoholIntake = other.occasionallyDailyAlcoholIntake;
    this.startSmokingAge = other.startSmokingAge;
    this.stopSmokingAge = other.stopSmokingAge;
    this.intoxicationFlagInPastYear = other.intoxicationFlagInPastYear;
    this.alcoholicsFlag = other.alcoholicsFlag;
  }

  /**
   * Delegates to the copy constructor, giving TBase callers a fresh independent DrinkInfo with the
   * same values and presence bits.
   */
  public DrinkInfo deepCopy() {
    return new DrinkInfo(this);
  }

  /**
   * Returns the record to the state of a freshly built DrinkInfo: enum fields become null, and
   * each primitive gets its bit cleared and its value reset to 0 or false.
   */
  @Override
  public void clear() {
    this.drinkStatus = null;
    this.frequentlyDrinkSpecy = null;
    // The bit is cleared alongside the value, so isSet and the tuple writer both see the field as
    // absent afterwards.
    setFrequentlyDailyAlcoholIntakeIsSet(false);
    this.frequentlyDailyAlcoholIntake = 0;
    this.occasionallyDrinkSpecy = null;
    setOccasionallyDailyAlcoholIntakeIsSet(false);
    this.occasionallyDailyAlcoholIntake = 0;
    setStartSmokingAgeIsSet(false);
    this.startSmokingAge = 0;
    setStopSmokingAgeIsSet(false);
    this.stopSmokingAge = 0;
    setIntoxicationFlagInPastYearIsSet(false);
    this.intoxicationFlagInPastYear = false;
    setAlcoholicsFlagIsSet(false);
    this.alcoholicsFlag = false;
  }

  /**
   * 饮酒情况
   * 
   * @see DrinkStatus
   */
  public DrinkStatus getDrinkStatus() {
    return this.drinkStatus;
  }

  /**
   * 饮酒情况
   * 
   * @see DrinkStatus
   */
  public DrinkInfo setDrinkStatus(DrinkStatus drinkStatus) {
    // Returns this so setters can be chained; passing null is the same as unsetDrinkStatus.
    this.drinkStatus = drinkStatus;
    return this;
  }

  public void unsetDrinkStatus() {
    // Unsetting an enum field just drops the reference, since nullness is its only presence
    // marker.
    this.drinkStatus = null;
  }

  /** Returns true if field drinkStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetDrinkStatus() {
    // Presence for enum fields is derived from the reference and not from the BitSet.
    return this.drinkStatus != null;
  }

  /**
   * Only false has an effect, clearing the value; true cannot invent a value, so callers assign
   * the field first, as the readers do.
   */
  public void setDrinkStatusIsSet(boolean value) {
    if (!value) {
      this.drinkStatus = null;
    }
  }

  /**
   * 喜欢饮用的饮品类型
   * 
   * @see DrinkSpecy
   */
  public DrinkSpecy getFrequentlyDrinkSpecy() {
    return this.frequentlyDrinkSpecy;
  }

  /**
   * 喜欢饮用的饮品类型
   * 
   * @see DrinkSpecy
   */
  public DrinkInfo setFrequentlyDrinkSpecy(DrinkSpecy frequentlyDrinkSpecy) {
    this.frequentlyDrinkSpecy = frequentlyDrinkSpecy;
    return this;
  }

  public void unsetFrequentlyDrinkSpecy() {
    this.frequentlyDrinkSpecy = null;
  }

  /** Returns true if field frequentlyDrinkSpecy is set (has been assigned a value) and false otherwise */
  public boolean isSetFrequentlyDrinkSpecy() {
    // Same null-based presence rule as drinkStatus.
    return this.frequentlyDrinkSpecy != null;
  }

  public void setFrequentlyDrinkSpecyIsSet(boolean value) {
    // As with the other enum fields, passing true changes nothing.
    if (!value) {
      this.frequentlyDrinkSpecy = null;
    }
  }

  /**
   * 经常摄入酒精量(克/天)
   */
  public int getFrequentlyDailyAlcoholIntake() {
    return this.frequentlyDailyAlcoholIntake;
  }

  /**
   * 经常摄入酒精量(克/天)
   */
  public DrinkInfo setFrequentlyDailyAlcoholIntake(int frequentlyDailyAlcoholIntake) {
    // Assigning through this setter marks the bit, so even 0 grams counts as set and is sent by
    // the tuple codec.
    this.frequentlyDailyAlcoholIntake = frequentlyDailyAlcoholIntake;
    setFrequentlyDailyAlcoholIntakeIsSet(true);
    return this;
  }

  public void unsetFrequentlyDailyAlcoholIntake() {
    // Clears only the presence bit; the stored int keeps its old value, and
    // getFrequentlyDailyAlcoholIntake still returns it.
    __isset_bit_vector.clear(__FREQUENTLYDAILYALCOHOLINTAKE_ISSET_ID);
  }

  /** Returns true if field frequentlyDailyAlcoholIntake is set (has been assigned a value) and false otherwise */
  public boolean isSetFrequentlyDailyAlcoholIntake() {
    // Reads bit 0 of the shared vector.
    return __isset_bit_vector.get(__FREQUENTLYDAILYALCOHOLINTAKE_ISSET_ID);
  }

  public void setFrequentlyDailyAlcoholIntakeIsSet(boolean value) {
    // BitSet.set with a boolean either sets or clears bit 0, so this single method serves setters,
    // unsetters and readers alike.
    __isset_bit_vector.set(__FREQUENTLYDAILYALCOHOLINTAKE_ISSET_ID, value);
  }

  /**
   * 偶尔饮用的饮品类型
   * 
   * @see DrinkSpecy
   */
  public DrinkSpecy getOccasionallyDrinkSpecy() {
    return this.occasionallyDrinkSpecy;
  }

  /**
   * 偶尔饮用的饮品类型
   * 
   * @see DrinkSpecy
   */
  public DrinkInfo setOccasionallyDrinkSpecy(DrinkSpecy occasionallyDrinkSpecy) {
    // Null here leaves the field unset, exactly as unsetOccasionallyDrinkSpecy does.
    this.occasionallyDrinkSpecy = occasionallyDrinkSpecy;
    return this;
  }

  public void unsetOccasionallyDrinkSpecy() {
    this.occasionallyDrinkSpecy = null;
  }

  /** Returns true if field occasionallyDrinkSpecy is set (has been assigned a value) and false otherwise */
  public boolean isSetOccasionallyDrinkSpecy() {
    return this.occasionallyDrinkSpecy != null;
  }

  public void setOccasionallyDrinkSpecyIsSet(boolean value) {
    if (!value) {
      this.occasionallyDrinkSpecy = null;
    }
  }

  /**
   * 偶尔摄入酒精量(克/天)
   */
  public int getOccasionallyDailyAlcoholIntake() {
    return this.occasionallyDailyAlcoholIntake;
  }

  /**
   * 偶尔摄入酒精量(克/天)
   */
  public DrinkInfo setOccasionallyDailyAlcoholIntake(int occasionallyDailyAlcoholIntake) {
    this.occasionallyDailyAlcoholIntake = occasionallyDailyAlcoholIntake;
    // Marks bit 1; without it the tuple writer would omit this value even though it was assigned.
    setOccasionallyDailyAlcoholIntakeIsSet(true);
    return this;
  }

  public void unsetOccasionallyDailyAlcoholIntake() {
    // The value survives the unset; only the presence bit at position 1 is cleared.
    __isset_bit_vector.clear(__OCCASIONALLYDAILYALCOHOLINTAKE_ISSET_ID);
  }

  /** Returns true if field occasionallyDailyAlcoholIntake is set (has been assigned a value) and false otherwise */
  public boolean isSetOccasionallyDailyAlcoholIntake() {
    return __isset_bit_vector.get(__OCCASIONALLYDAILYALCOHOLINTAKE_ISSET_ID);
  }

  public void setOccasionallyDailyAlcoholIntakeIsSet(boolean value) {
    __isset_bit_vector.set(__OCCASIONALLYDAILYALCOHOLINTAKE_ISSET_ID, value);
  }

  /**
   * 开始吸烟的年龄
   */
  public int getStartSmokingAge() {
    return this.startSmokingAge;
  }

  /**
   * 开始吸烟的年龄
   */
  public DrinkInfo setStartSmokingAge(int startSmokingAge) {
    this.startSmokingAge = startSmokingAge;
    // Marks bit 2 so the age is treated as present by the tuple writer and compareTo.
    setStartSmokingAgeIsSet(true);
    return this;
  }

  public void unsetStartSmokingAge() {
    // As with the other primitives, the previous age remains readable after unsetting.
    __isset_bit_vector.clear(__STARTSMOKINGAGE_ISSET_ID);
  }

  /** Returns true if field startSmokingAge is set (has been assigned a value) and false otherwise */
  public boolean isSetStartSmokingAge() {
    return __isset_bit_vector.get(__STARTSMOKINGAGE_ISSET_ID);
  }

  public void setStartSmokingAgeIsSet(boolean value) {
    __isset_bit_vector.set(__STARTSMOKINGAGE_ISSET_ID, value);
  }

  /**
   * 已戒烟情况下戒烟年龄（现在不再吸烟，则为1）
   */
  public int getStopSmokingAge() {
    return this.stopSmokingAge;
  }

  /**
   * 已戒烟情况下戒烟年龄（现在不再吸烟，则为1）
   */
  public DrinkInfo setStopSmokingAge(int stopSmokingAge) {
    this.stopSmokingAge = stopSmokingAge;
    // Marks bit 3; the value is stored as given with no range check.
    setStopSmokingAgeIsSet(true);
    return this;
  }

  public void unsetStopSmokingAge() {
    // Clears bit 3 only.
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
   * 一年内是否有酒精中毒（true:有/false:无）
   */
  public boolean isIntoxicationFlagInPastYear() {
    return this.intoxicationFlagInPastYear;
  }

  /**
   * 一年内是否有酒精中毒（true:有/false:无）
   */
  public DrinkInfo setIntoxicationFlagInPastYear(boolean intoxicationFlagInPastYear) {
    this.intoxicationFlagInPastYear = intoxicationFlagInPastYear;
    // Marks bit 4, so an explicit false is distinguishable from never having been assigned.
    setIntoxicationFlagInPastYearIsSet(true);
    return this;
  }

  public void unsetIntoxicationFlagInPastYear() {
    // After unsetting, isIntoxicationFlagInPastYear still returns the last stored flag.
    __isset_bit_vector.clear(__INTOXICATIONFLAGINPASTYEAR_ISSET_ID);
  }

  /** Returns true if field intoxicationFlagInPastYear is set (has been assigned a value) and false otherwise */
  public boolean isSetIntoxicationFlagInPastYear() {
    return __isset_bit_vector.get(__INTOXICATIONFLAGINPASTYEAR_ISSET_ID);
  }

  public void setIntoxicationFlagInPastYearIsSet(boolean value) {
    __isset_bit_vector.set(__INTOXICATIONFLAGINPASTYEAR_ISSET_ID, value);
  }

  /**
   * 是否酗酒（true:有/false:无）
   */
  public boolean isAlcoholicsFlag() {
    return this.alcoholicsFlag;
  }

  /**
   * 是否酗酒（true:有/false:无）
   */
  public DrinkInfo setAlcoholicsFlag(boolean alcoholicsFlag) {
    this.alcoholicsFlag = alcoholicsFlag;
    // Marks bit 5, the last position used in the six-bit vector.
    setAlcoholicsFlagIsSet(true);
    return this;
  }

  public void unsetAlcoholicsFlag() {
    // Clears bit 5, leaving the stored flag untouched.
    __isset_bit_vector.clear(__ALCOHOLICSFLAG_ISSET_ID);
  }

  /** Returns true if field alcoholicsFlag is set (has been assigned a value) and false otherwise */
  public boolean isSetAlcoholicsFlag() {
    return __isset_bit_vector.get(__ALCOHOLICSFLAG_ISSET_ID);
  }

  public void setAlcoholicsFlagIsSet(boolean value) {
    __isset_bit_vector.set(__ALCOHOLICSFLAG_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast to
   * the field's type, so passing, for example, a String for an int field throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DRINK_STATUS:
      if (value == null) {
        unsetDrinkStatus();
      } else {
        setDrinkStatus((DrinkStatus)value);
      }
      break;

    case FREQUENTLY_DRINK_SPECY:
      if (value == null) {
        unsetFrequentlyDrinkSpecy();
      } else {
        setFrequentlyDrinkSpecy((DrinkSpecy)value);
      }
      break;

    case FREQUENTLY_DAILY_ALCOHOL_INTAKE:
      if (value == null) {
        unsetFrequentlyDailyAlcoholIntake();
      } else {
        // The Integer cast unboxes into the typed setter, which also marks the isset bit.
        setFrequentlyDailyAlcoholIntake((Integer)value);
      }
      break;

    case OCCASIONALLY_DRINK_SPECY:
      if (value == null) {
        unsetOccasionallyDrinkSpecy();
      } else {
        setOccasionallyDrinkSpecy((DrinkSpecy)value);
      }
      break;

    case OCCASIONALLY_DAILY_ALCOHOL_INTAKE:
      if (value == null) {
        unsetOccasionallyDailyAlcoholIntake();
      } else {
        setOccasionallyDailyAlcoholIntake((Integer)value);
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

    case INTOXICATION_FLAG_IN_PAST_YEAR:
      if (value == null) {
        unsetIntoxicationFlagInPastYear();
      } else {
        // Boolean values are unboxed the same way; a non-null value of another type fails at the
        // cast.
        setIntoxicationFlagInPastYear((Boolean)value);
      }
      break;

    case ALCOHOLICS_FLAG:
      if (value == null) {
        unsetAlcoholicsFlag();
      } else {
        setAlcoholicsFlag((Boolean)value);
      }
      break;

    }
  }

  /**
   * Generic getter that boxes primitives. It returns the stored value whether or not the field is
   * set, so an unset intake comes back as Integer 0 and not null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DRINK_STATUS:
      return getDrinkStatus();

    case FREQUENTLY_DRINK_SPECY:
      return getFrequentlyDrinkSpecy();

    case FREQUENTLY_DAILY_ALCOHOL_INTAKE:
      // Integer.valueOf boxes the int; only enum fields can yield null from this method.
      return Integer.valueOf(getFrequentlyDailyAlcoholIntake());

    case OCCASIONALLY_DRINK_SPECY:
      return getOccasionallyDrinkSpecy();

    case OCCASIONALLY_DAILY_ALCOHOL_INTAKE:
      return Integer.valueOf(getOccasionallyDailyAlcoholIntake());

    case START_SMOKING_AGE:
      return Integer.valueOf(getStartSmokingAge());

    case STOP_SMOKING_AGE:
      return Integer.valueOf(getStopSmokingAge());

    case INTOXICATION_FLAG_IN_PAST_YEAR:
      return Boolean.valueOf(isIntoxicationFlagInPastYear());

    case ALCOHOLICS_FLAG:
      return Boolean.valueOf(isAlcoholicsFlag());

    }
    // Reached only if a _Fields constant has no case above. A null argument fails earlier, at the
    // switch, with a NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, unlike in setFieldValue and getFieldValue, where the
    // switch itself would throw.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Each case defers to the field's own presence test, so enum fields are checked for null and
    // primitives against their bit.
    switch (field) {
    case DRINK_STATUS:
      return isSetDrinkStatus();
    case FREQUENTLY_DRINK_SPECY:
      return isSetFrequentlyDrinkSpecy();
    case FREQUENTLY_DAILY_ALCOHOL_INTAKE:
      return isSetFrequentlyDailyAlcoholIntake();
    case OCCASIONALLY_DRINK_SPECY:
      return isSetOccasionallyDrinkSpecy();
    case OCCASIONALLY_DAILY_ALCOHOL_INTAKE:
      return isSetOccasionallyDailyAlcoholIntake();
    case START_SMOKING_AGE:
      return isSetStartSmokingAge();
    case STOP_SMOKING_AGE:
      return isSetStopSmokingAge();
    case INTOXICATION_FLAG_IN_PAST_YEAR:
      return isSetIntoxicationFlagInPastYear();
    case ALCOHOLICS_FLAG:
      return isSetAlcoholicsFlag();
    }
    throw new IllegalStateException();
  }

  /**
   * Accepts any object; anything that is not a DrinkInfo, including null, is unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DrinkInfo)
      return this.equals((DrinkInfo)that);
    return false;
  }

  /**
   * Field-by-field equality in wire-id order that stops at the first difference.
   */
  public boolean equals(DrinkInfo that) {
    if (that == null)
      return false;

    // For enum fields, presence is nullness. Two nulls match; one null and one non-null do not,
    // and two non-null values must be equal.
    boolean this_present_drinkStatus = true && this.isSetDrinkStatus();
    boolean that_present_drinkStatus = true && that.isSetDrinkStatus();
    if (this_present_drinkStatus || that_present_drinkStatus) {
      if (!(this_present_drinkStatus && that_present_drinkStatus))
        return false;
      // Safe to dereference here because both sides were just shown to be non-null.
      if (!this.drinkStatus.equals(that.drinkStatus))
        return false;
    }

    boolean this_present_frequentlyDrinkSpecy = true && this.isSetFrequentlyDrinkSpecy();
    boolean that_present_frequentlyDrinkSpecy = true && that.isSetFrequentlyDrinkSpecy();
    if (this_present_frequentlyDrinkSpecy || that_present_frequentlyDrinkSpecy) {
      if (!(this_present_frequentlyDrinkSpecy && that_present_frequentlyDrinkSpecy))
        return false;
      if (!this.frequentlyDrinkSpecy.equals(that.frequentlyDrinkSpecy))
        return false;
    }

    // Primitive fields are treated as always present in equality, so only their stored values are
    // compared and the isset bits play no part.
    boolean this_present_frequentlyDailyAlcoholIntake = true;
    boolean that_present_frequentlyDailyAlcoholIntake = true;
    if (this_present_frequentlyDailyAlcoholIntake || that_present_frequentlyDailyAlcoholIntake) {
      if (!(this_present_frequentlyDailyAlcoholIntake && that_present_frequentlyDailyAlcoholIntake))
        return false;
      // For example, an intake of 20 on one side and 0 on the other makes the records unequal even
      // if neither value was ever set.
      if (this.frequentlyDailyAlcoholIntake != that.frequentlyDailyAlcoholIntake)
        return false;
    }

    boolean this_present_occasionallyDrinkSpecy = true && this.isSetOccasionallyDrinkSpecy();
    boolean that_present_occasionallyDrinkSpecy = true && that.isSetOccasionallyDrinkSpecy();
    if (this_present_occasionallyDrinkSpecy || that_present_occasionallyDrinkSpecy) {
      if (!(this_present_occasionallyDrinkSpecy && that_present_occasionallyDrinkSpecy))
        return false;
      if (!this.occasionallyDrinkSpecy.equals(that.occasionallyDrinkSpecy))
        return false;
    }

    boolean this_present_occasionallyDailyAlcoholIntake = true;
    boolean that_present_occasionallyDailyAlcoholIntake = true;
    if (this_present_occasionallyDailyAlcoholIntake || that_present_occasionallyDailyAlcoholIntake) {
      if (!(this_present_occasionallyDailyAlcoholIntake && that_present_occasionallyDailyAlcoholIntake))
        return false;
      if (this.occasionallyDailyAlcoholIntake != that.occasionallyDailyAlcoholIntake)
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

    boolean this_present_intoxicationFlagInPastYear = true;
    boolean that_present_intoxicationFlagInPastYear = true;
    if (this_present_intoxicationFlagInPastYear || that_present_intoxicationFlagInPastYear) {
      if (!(this_present_intoxicationFlagInPastYear && that_present_intoxicationFlagInPastYear))
        return false;
      if (this.intoxicationFlagInPastYear != that.intoxicationFlagInPastYear)
        return false;
    }

    boolean this_present_alcoholicsFlag = true;
    boolean that_present_alcoholicsFlag = true;
    if (this_present_alcoholicsFlag || that_present_alcoholicsFlag) {
      if (!(this_present_alcoholicsFlag && that_present_alcoholicsFlag))
        return false;
      if (this.alcoholicsFlag != that.alcoholicsFlag)
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0, which trivially keeps the rule that equal objects share a hash
   * code.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders records field by field in wire-id order: first by presence, then by value, and the
   * first difference decides the result.
   */
  public int compareTo(DrinkInfo other) {
    // Guards against subclasses by ordering different classes by their class names before any
    // field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DrinkInfo typedOther = (DrinkInfo)other;

    // Unset sorts before set, because Boolean false compares below true. If this record lacks
    // drinkStatus and the other has it, the result is -1 and no later field is examined.
    lastComparison = Boolean.valueOf(isSetDrinkStatus()).compareTo(typedOther.isSetDrinkStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set, which the presence check above has just
    // established.
    if (isSetDrinkStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.drinkStatus, typedOther.drinkStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFrequentlyDrinkSpecy()).compareTo(typedOther.isSetFrequentlyDrinkSpecy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFrequentlyDrinkSpecy()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.frequentlyDrinkSpecy, typedOther.frequentlyDrinkSpecy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, compareTo consults the isset bits for primitive fields, so an unset intake
    // sorts before a set one even when both hold 0.
    lastComparison = Boolean.valueOf(isSetFrequentlyDailyAlcoholIntake()).compareTo(typedOther.isSetFrequentlyDailyAlcoholIntake());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFrequentlyDailyAlcoholIntake()) {
      // TBaseHelper.compareTo on two ints yields negative, zero or positive by numeric order; for
      // example, 10 against 30 is negative.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.frequentlyDailyAlcoholIntake, typedOther.frequentlyDailyAlcoholIntake);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOccasionallyDrinkSpecy()).compareTo(typedOther.isSetOccasionallyDrinkSpecy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOccasionallyDrinkSpecy()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.occasionallyDrinkSpecy, typedOther.occasionallyDrinkSpecy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOccasionallyDailyAlcoholIntake()).compareTo(typedOther.isSetOccasionallyDailyAlcoholIntake());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOccasionallyDailyAlcoholIntake()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.occasionallyDailyAlcoholIntake, typedOther.occasionallyDailyAlcoholIntake);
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
    // The boolean flags follow the same presence-then-value order; among set values false sorts
    // before true.
    lastComparison = Boolean.valueOf(isSetIntoxicationFlagInPastYear()).compareTo(typedOther.isSetIntoxicationFlagInPastYear());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIntoxicationFlagInPastYear()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.intoxicationFlagInPastYear, typedOther.intoxicationFlagInPastYear);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAlcoholicsFlag()).compareTo(typedOther.isSetAlcoholicsFlag());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlcoholicsFlag()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.alcoholicsFlag, typedOther.alcoholicsFlag);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means all nine fields agree in presence and in every set value.
    return 0;
  }

  /**
   * Part of the TBase contract: resolves a wire id to a field, returning null for unknown ids.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches on the protocol's scheme class, so the same record decodes with either the
   * field-tagged or the tuple layout depending on the protocol passed in.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * The counterpart of read: the protocol chooses the codec, and that codec decides which fields
   * are emitted.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints every field in wire-id order, regardless of isset state. A fresh record renders as
   * "DrinkInfo(drinkStatus:null, frequentlyDrinkSpecy:null, frequentlyDailyAlcoholIntake:0, …,
   * alcoholicsFlag:false)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DrinkInfo(");
    boolean first = true;

    sb.append("drinkStatus:");
    if (this.drinkStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.drinkStatus);
    }
    // Once first is false, each later field is preceded by ", ", so separators appear between
    // fields but not before the first.
    first = false;
    if (!first) sb.append(", ");
    sb.append("frequentlyDrinkSpecy:");
    if (this.frequentlyDrinkSpecy == null) {
      sb.append("null");
    } else {
      sb.append(this.frequentlyDrinkSpecy);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("frequentlyDailyAlcoholIntake:");
    sb.append(this.frequentlyDailyAlcoholIntake);
    first = false;
    if (!first) sb.append(", ");
    sb.append("occasionallyDrinkSpecy:");
    if (this.occasionallyDrinkSpecy == null) {
      sb.append("null");
    } else {
      sb.append(this.occasionallyDrinkSpecy);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("occasionallyDailyAlcoholIntake:");
    sb.append(this.occasionallyDailyAlcoholIntake);
    first = false;
    if (!first) sb.append(", ");
    sb.append("startSmokingAge:");
    sb.append(this.startSmokingAge);
    first = false;
    if (!first) sb.append(", ");
    sb.append("stopSmokingAge:");
    sb.append(this.stopSmokingAge);
    first = false;
    if (!first) sb.append(", ");
    sb.append("intoxicationFlagInPastYear:");
    sb.append(this.intoxicationFlagInPastYear);
    first = false;
    if (!first) sb.append(", ");
    sb.append("alcoholicsFlag:");
    sb.append(this.alcoholicsFlag);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so both codecs accept and emit records with any combination of missing
   * fields.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization is routed through Thrift's compact protocol on the object stream, so the
   * stream holds the Thrift encoding rather than the Java fields. A TException is rethrown as an
   * IOException, as the serialization API requires.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Deserialization rebuilds the record from the compact-protocol bytes written by writeObject.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // The vector must exist before read runs, since each reader sets bits on it. BitSet grows as
      // needed, so an initial size of 1 still accommodates bits up to 5.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Supplies the field-tagged codec to the schemes map.
   */
  private static class DrinkInfoStandardSchemeFactory implements SchemeFactory {
    public DrinkInfoStandardScheme getScheme() {
      return new DrinkInfoStandardScheme();
    }
  }

  /**
   * Field-tagged codec: each value travels with its id and type, so readers can skip unknown or
   * mistyped fields, and fields can arrive in any order.
   */
  private static class DrinkInfoStandardScheme extends StandardScheme<DrinkInfo> {

    /**
     * Reads fields until the STOP marker, assigning those it recognises. Fields absent from the
     * stream keep whatever value and presence the struct already had.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, DrinkInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each iteration reads one field header carrying the id and wire type.
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct, so the loop needs no field count.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatch is by numeric id, not name, so renaming a field does not break compatibility
        // but renumbering does.
        switch (schemeField.id) {
          case 1: // DRINK_STATUS
            // The expected type is checked before reading; an id that arrives with a different
            // type is skipped instead of misread.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The received integer is mapped to a constant via DrinkStatus.findByValue, and
              // whatever that returns is stored; a null result leaves the field reading as unset.
              struct.drinkStatus = com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkStatus.findByValue(iprot.readI32());
              // For enum fields this call with true has no effect; presence comes from the
              // assignment on the line above.
              struct.setDrinkStatusIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the value of the given type, including nested
              // containers, so the stream stays aligned for the next field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FREQUENTLY_DRINK_SPECY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.frequentlyDrinkSpecy = com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkSpecy.findByValue(iprot.readI32());
              struct.setFrequentlyDrinkSpecyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FREQUENTLY_DAILY_ALCOHOL_INTAKE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Primitive values are stored and then marked present, which is what the tuple
              // writer and compareTo rely on.
              struct.frequentlyDailyAlcoholIntake = iprot.readI32();
              struct.setFrequentlyDailyAlcoholIntakeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // OCCASIONALLY_DRINK_SPECY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.occasionallyDrinkSpecy = com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkSpecy.findByValue(iprot.readI32());
              struct.setOccasionallyDrinkSpecyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // OCCASIONALLY_DAILY_ALCOHOL_INTAKE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.occasionallyDailyAlcoholIntake = iprot.readI32();
              struct.setOccasionallyDailyAlcoholIntakeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // START_SMOKING_AGE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.startSmokingAge = iprot.readI32();
              struct.setStartSmokingAgeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // STOP_SMOKING_AGE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // A stop age is stored as received, with no check against the start age.
              struct.stopSmokingAge = iprot.readI32();
              struct.setStopSmokingAgeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // INTOXICATION_FLAG_IN_PAST_YEAR
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.intoxicationFlagInPastYear = iprot.readBool();
              struct.setIntoxicationFlagInPastYearIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ALCOHOLICS_FLAG
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.alcoholicsFlag = iprot.readBool();
              struct.setAlcoholicsFlagIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids 10 and above, or 0, come from senders with a different field list and are consumed
          // and ignored.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field before the next header is read, which some protocols need in order to
        // track their position.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs the (empty) validation hook once the whole struct is read.
      struct.validate();
    }

    /**
     * Emits enum fields only when non-null but always emits all six primitive fields, whatever
     * their isset bits. A receiver using this codec therefore always gets values for fields 3, 5,
     * 6, 7, 8 and 9, possibly 0 or false.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, DrinkInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null enum is omitted rather than written, because it has no numeric value to send.
      if (struct.drinkStatus != null) {
        oprot.writeFieldBegin(DRINK_STATUS_FIELD_DESC);
        // Enums go on the wire as their integer value from getValue, matching the I32 descriptor.
        oprot.writeI32(struct.drinkStatus.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.frequentlyDrinkSpecy != null) {
        oprot.writeFieldBegin(FREQUENTLY_DRINK_SPECY_FIELD_DESC);
        oprot.writeI32(struct.frequentlyDrinkSpecy.getValue());
        oprot.writeFieldEnd();
      }
      // No presence check here: an unset intake is still sent as its stored value, normally 0.
      oprot.writeFieldBegin(FREQUENTLY_DAILY_ALCOHOL_INTAKE_FIELD_DESC);
      oprot.writeI32(struct.frequentlyDailyAlcoholIntake);
      oprot.writeFieldEnd();
      if (struct.occasionallyDrinkSpecy != null) {
        oprot.writeFieldBegin(OCCASIONALLY_DRINK_SPECY_FIELD_DESC);
        oprot.writeI32(struct.occasionallyDrinkSpecy.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(OCCASIONALLY_DAILY_ALCOHOL_INTAKE_FIELD_DESC);
      oprot.writeI32(struct.occasionallyDailyAlcoholIntake);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(START_SMOKING_AGE_FIELD_DESC);
      oprot.writeI32(struct.startSmokingAge);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STOP_SMOKING_AGE_FIELD_DESC);
      oprot.writeI32(struct.stopSmokingAge);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(INTOXICATION_FLAG_IN_PAST_YEAR_FIELD_DESC);
      oprot.writeBool(struct.intoxicationFlagInPastYear);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ALCOHOLICS_FLAG_FIELD_DESC);
      oprot.writeBool(struct.alcoholicsFlag);
      oprot.writeFieldEnd();
      // The STOP marker terminates the field list, which the reader's loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies the compact positional codec to the schemes map.
   */
  private static class DrinkInfoTupleSchemeFactory implements SchemeFactory {
    public DrinkInfoTupleScheme getScheme() {
      return new DrinkInfoTupleScheme();
    }
  }

  /**
   * Positional codec: a 9-bit presence mask comes first, followed by only the present values in
   * wire-id order, with no ids or types. Both ends must therefore share the same field list and
   * order.
   */
  private static class DrinkInfoTupleScheme extends TupleScheme<DrinkInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, DrinkInfo struct) throws org.apache.thrift.TException {
      // The cast requires the protocol to be a TTupleProtocol; any other protocol reporting the
      // tuple scheme fails here with a ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n of this mask stands for the field with wire id n+1. For example, a record with only
      // drinkStatus and alcoholicsFlag set yields bits 0 and 8.
      BitSet optionals = new BitSet();
      if (struct.isSetDrinkStatus()) {
        optionals.set(0);
      }
      if (struct.isSetFrequentlyDrinkSpecy()) {
        optionals.set(1);
      }
      // Unlike the field-tagged writer, primitive fields here are sent only when their isset bit
      // is on.
      if (struct.isSetFrequentlyDailyAlcoholIntake()) {
        optionals.set(2);
      }
      if (struct.isSetOccasionallyDrinkSpecy()) {
        optionals.set(3);
      }
      if (struct.isSetOccasionallyDailyAlcoholIntake()) {
        optionals.set(4);
      }
      if (struct.isSetStartSmokingAge()) {
        optionals.set(5);
      }
      if (struct.isSetStopSmokingAge()) {
        optionals.set(6);
      }
      if (struct.isSetIntoxicationFlagInPastYear()) {
        optionals.set(7);
      }
      if (struct.isSetAlcoholicsFlag()) {
        optionals.set(8);
      }
      // Writes exactly 9 mask bits, matching the 9 that the reader requests; changing one count
      // without the other corrupts decoding.
      oprot.writeBitSet(optionals, 9);
      // Values follow in the same order as the mask bits. For the example above, one I32 for
      // drinkStatus is followed directly by one bool for alcoholicsFlag.
      if (struct.isSetDrinkStatus()) {
        oprot.writeI32(struct.drinkStatus.getValue());
      }
      if (struct.isSetFrequentlyDrinkSpecy()) {
        oprot.writeI32(struct.frequentlyDrinkSpecy.getValue());
      }
      if (struct.isSetFrequentlyDailyAlcoholIntake()) {
        oprot.writeI32(struct.frequentlyDailyAlcoholIntake);
      }
      if (struct.isSetOccasionallyDrinkSpecy()) {
        oprot.writeI32(struct.occasionallyDrinkSpecy.getValue());
      }
      if (struct.isSetOccasionallyDailyAlcoholIntake()) {
        oprot.writeI32(struct.occasionallyDailyAlcoholIntake);
      }
      if (struct.isSetStartSmokingAge()) {
        oprot.writeI32(struct.startSmokingAge);
      }
      if (struct.isSetStopSmokingAge()) {
        oprot.writeI32(struct.stopSmokingAge);
      }
      if (struct.isSetIntoxicationFlagInPastYear()) {
        oprot.writeBool(struct.intoxicationFlagInPastYear);
      }
      if (struct.isSetAlcoholicsFlag()) {
        oprot.writeBool(struct.alcoholicsFlag);
      }
    }

    /**
     * Reads the mask, then only the values it marks, in mask order. Fields whose bit is clear keep
     * the struct's existing values and presence.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, DrinkInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bit count must equal the 9 written by the tuple writer.
      BitSet incoming = iprot.readBitSet(9);
      if (incoming.get(0)) {
        // Same enum conversion as in the field-tagged reader; a null result leaves the field
        // unset.
        struct.drinkStatus = com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkStatus.findByValue(iprot.readI32());
        struct.setDrinkStatusIsSet(true);
      }
      if (incoming.get(1)) {
        struct.frequentlyDrinkSpecy = com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkSpecy.findByValue(iprot.readI32());
        struct.setFrequentlyDrinkSpecyIsSet(true);
      }
      if (incoming.get(2)) {
        // Each primitive read is paired with setting its bit, so a round trip through this codec
        // preserves presence exactly.
        struct.frequentlyDailyAlcoholIntake = iprot.readI32();
        struct.setFrequentlyDailyAlcoholIntakeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.occasionallyDrinkSpecy = com.cyvofen.channel.phr.rpc.thrift.cdp_survey.DrinkSpecy.findByValue(iprot.readI32());
        struct.setOccasionallyDrinkSpecyIsSet(true);
      }
      if (incoming.get(4)) {
        struct.occasionallyDailyAlcoholIntake = iprot.readI32();
        struct.setOccasionallyDailyAlcoholIntakeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.startSmokingAge = iprot.readI32();
        struct.setStartSmokingAgeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.stopSmokingAge = iprot.readI32();
        struct.setStopSmokingAgeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.intoxicationFlagInPastYear = iprot.readBool();
        struct.setIntoxicationFlagInPastYearIsSet(true);
      }
      if (incoming.get(8)) {
        // The last value in the stream; reading stops here because the tuple layout carries no
        // STOP marker.
        struct.alcoholicsFlag = iprot.readBool();
        struct.setAlcoholicsFlagIsSet(true);
      }
    }
  }

}
