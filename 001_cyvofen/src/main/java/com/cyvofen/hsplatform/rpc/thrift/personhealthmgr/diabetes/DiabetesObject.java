/*
 * Holds one diabetes care record as an Apache Thrift struct with fourteen numbered fields: nine
 * strings, five doubles and one int. String fields count as present when they are non-null. The
 * six numeric fields keep their presence in a shared bit vector, because a primitive cannot be
 * null. Callers fill the record through chained setters, through the constructors or through the
 * generic setFieldValue keyed by the _Fields enum. read and write pick one of two nested
 * serializers by the protocol's scheme class: a tagged field-by-field form or a compact tuple form
 * led by a presence bit set.
 */
package com.cyvofen.hsplatform.rpc.thrift.personhealthmgr.diabetes;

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
 * Implements TBase so generic Thrift code can walk the struct through _Fields, metaDataMap, isSet
 * and getFieldValue. Serializable is served by writeObject and readObject further down, which
 * route Java serialization through the Thrift compact protocol instead of default field copying.
 */
public class DiabetesObject implements TBase<DiabetesObject, DiabetesObject._Fields>, Serializable, Cloneable {
  /**
   * Struct name written by the standard scheme's writeStructBegin; the tuple scheme never writes
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DiabetesObject");

  /**
   * Each descriptor pairs a wire name, a wire type and a field id. The id and type must match the
   * cases in the standard scheme's read switch, or incoming values are skipped as unknown. Ids 1
   * to 14 also fix the tuple scheme's bit positions, which are the id minus one.
   */
  private static final TField PERSON_PHR_CODE_FIELD_DESC = new TField("personPhrCode", TType.STRING, (short)1);
  private static final TField DIABETES_DIAGNOSIS_DATE_FIELD_DESC = new TField("diabetesDiagnosisDate", TType.STRING, (short)2);
  private static final TField BEFORE_MEAL_MIN_FIELD_DESC = new TField("beforeMealMin", TType.DOUBLE, (short)3);
  private static final TField BEFORE_MEAL_MAX_FIELD_DESC = new TField("beforeMealMax", TType.DOUBLE, (short)4);
  private static final TField AFTER_MEAL_MIN_FIELD_DESC = new TField("afterMealMin", TType.DOUBLE, (short)5);
  private static final TField AFTER_MEAL_MAX_FIELD_DESC = new TField("afterMealMax", TType.DOUBLE, (short)6);
  private static final TField TREATMENT_FIELD_DESC = new TField("treatment", TType.STRING, (short)7);
  private static final TField INSULIN_FIRSTUSE_YEAR_FIELD_DESC = new TField("insulinFirstuseYear", TType.STRING, (short)8);
  private static final TField INSULIN_NAME_FIELD_DESC = new TField("insulinName", TType.STRING, (short)9);
  private static final TField INJECTION_TIMES_FIELD_DESC = new TField("injectionTimes", TType.I32, (short)10);
  private static final TField LAST_HBA1C_FIELD_DESC = new TField("lastHba1c", TType.DOUBLE, (short)11);
  private static final TField NOTE_FIELD_DESC = new TField("note", TType.STRING, (short)12);
  private static final TField OPT_PERSON_FIELD_DESC = new TField("optPerson", TType.STRING, (short)13);
  private static final TField OPT_TIME_FIELD_DESC = new TField("optTime", TType.STRING, (short)14);

  /**
   * Maps a scheme class to the factory that builds this struct's serializer for it. read and write
   * look up the entry by the protocol's getScheme() result, so only the two registered scheme
   * classes can be served.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DiabetesObjectStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DiabetesObjectTupleSchemeFactory());
  }

  /**
   * String fields use null to mean unset, so no bit in __isset_bit_vector tracks them.
   */
  public String personPhrCode;
  public String diabetesDiagnosisDate;
  /**
   * The four doubles, injectionTimes and lastHba1c cannot hold null, so each one's presence lives
   * in its own bit of __isset_bit_vector. Assigning one of these public fields directly leaves its
   * bit unchanged.
   */
  public double beforeMealMin;
  public double beforeMealMax;
  public double afterMealMin;
  public double afterMealMax;
  public String treatment;
  public String insulinFirstuseYear;
  public String insulinName;
  public int injectionTimes;
  public double lastHba1c;
  public String note;
  public String optPerson;
  public String optTime;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the Thrift field id and the wire name used by the descriptors above;
     * ids run 1 to 14 in declaration order.
     */
    PERSON_PHR_CODE((short)1, "personPhrCode"),
    DIABETES_DIAGNOSIS_DATE((short)2, "diabetesDiagnosisDate"),
    BEFORE_MEAL_MIN((short)3, "beforeMealMin"),
    BEFORE_MEAL_MAX((short)4, "beforeMealMax"),
    AFTER_MEAL_MIN((short)5, "afterMealMin"),
    AFTER_MEAL_MAX((short)6, "afterMealMax"),
    TREATMENT((short)7, "treatment"),
    INSULIN_FIRSTUSE_YEAR((short)8, "insulinFirstuseYear"),
    INSULIN_NAME((short)9, "insulinName"),
    INJECTION_TIMES((short)10, "injectionTimes"),
    LAST_HBA1C((short)11, "lastHba1c"),
    NOTE((short)12, "note"),
    OPT_PERSON((short)13, "optPerson"),
    OPT_TIME((short)14, "optTime");

    /**
     * Name-to-constant index filled once when the enum class loads and read by findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields the constants in declaration order; each name is unique, so no entry
      // overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 14, such as 0 or 15, fall to the default branch and give null rather than
      // an exception.
      switch(fieldId) {
        case 1: // PERSON_PHR_CODE
          return PERSON_PHR_CODE;
        case 2: // DIABETES_DIAGNOSIS_DATE
          return DIABETES_DIAGNOSIS_DATE;
        case 3: // BEFORE_MEAL_MIN
          return BEFORE_MEAL_MIN;
        case 4: // BEFORE_MEAL_MAX
          return BEFORE_MEAL_MAX;
        case 5: // AFTER_MEAL_MIN
          return AFTER_MEAL_MIN;
        case 6: // AFTER_MEAL_MAX
          return AFTER_MEAL_MAX;
        case 7: // TREATMENT
          return TREATMENT;
        case 8: // INSULIN_FIRSTUSE_YEAR
          return INSULIN_FIRSTUSE_YEAR;
        case 9: // INSULIN_NAME
          return INSULIN_NAME;
        case 10: // INJECTION_TIMES
          return INJECTION_TIMES;
        case 11: // LAST_HBA1C
          return LAST_HBA1C;
        case 12: // NOTE
          return NOTE;
        case 13: // OPT_PERSON
          return OPT_PERSON;
        case 14: // OPT_TIME
          return OPT_TIME;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // A null lookup result becomes an IllegalArgumentException naming the id, for callers that
      // treat an unknown id as an error.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // The lookup is an exact HashMap match, so "PersonPhrCode" or an unknown name returns null.
      return byName.get(name);
    }

    /**
     * Both values are fixed at construction and read back through the TFieldIdEnum getters.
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
  private static final int __BEFOREMEALMIN_ISSET_ID = 0;
  private static final int __BEFOREMEALMAX_ISSET_ID = 1;
  private static final int __AFTERMEALMIN_ISSET_ID = 2;
  private static final int __AFTERMEALMAX_ISSET_ID = 3;
  private static final int __INJECTIONTIMES_ISSET_ID = 4;
  private static final int __LASTHBA1C_ISSET_ID = 5;
  /**
   * Bits 0 to 5 match the six ISSET_ID constants. A cleared bit means the matching numeric field
   * counts as unset, even when it holds a non-zero value.
   */
  private BitSet __isset_bit_vector = new BitSet(6);
  /**
   * Per-field metadata indexed by _Fields. Every field is marked DEFAULT, so none is required and
   * validate has nothing to check.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps the entries in enum order, which is field id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PERSON_PHR_CODE, new FieldMetaData("personPhrCode", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DIABETES_DIAGNOSIS_DATE, new FieldMetaData("diabetesDiagnosisDate", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BEFORE_MEAL_MIN, new FieldMetaData("beforeMealMin", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.BEFORE_MEAL_MAX, new FieldMetaData("beforeMealMax", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.AFTER_MEAL_MIN, new FieldMetaData("afterMealMin", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.AFTER_MEAL_MAX, new FieldMetaData("afterMealMax", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.TREATMENT, new FieldMetaData("treatment", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INSULIN_FIRSTUSE_YEAR, new FieldMetaData("insulinFirstuseYear", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INSULIN_NAME, new FieldMetaData("insulinName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INJECTION_TIMES, new FieldMetaData("injectionTimes", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LAST_HBA1C, new FieldMetaData("lastHba1c", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.NOTE, new FieldMetaData("note", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OPT_PERSON, new FieldMetaData("optPerson", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OPT_TIME, new FieldMetaData("optTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapping the map makes it read-only for the callers of the public metaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class, where generic
    // tools can look it up by struct class.
    FieldMetaData.addStructMetaDataMap(DiabetesObject.class, metaDataMap);
  }

  /**
   * Leaves every string null and every isset bit clear, so a new object reports no field as set.
   */
  public DiabetesObject() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DiabetesObject(DiabetesObject other) {
    // Clearing before or-ing makes this bit vector an exact copy of the other's presence bits.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Strings are immutable in Java, so sharing the reference is enough for a deep copy. An unset
    // string stays null here because the field starts out null.
    if (other.isSetPersonPhrCode()) {
      this.personPhrCode = other.personPhrCode;
    }
    if (other.isSetDiabetesDiagnosisDate()) {
      this.diabetesDiagnosisDate = other.diabetesDiagnosisDate;
    }
    // Numeric values are copied whether or not their bits are set. Their presence already came
    // across with the bit vector above.
    this.beforeMealMin = other.beforeMealMin;
    this.beforeMealMax = other.beforeMealMax;
    this.afterMealMin = other.afterMealMin;
    this.afterMealMax = other.afterMealMax;
    if (other.isSetTreatment()) {
      this.treatment = other.treatment;
    }
    if (other.isSetInsulinFirstuseYear()) {
      this.insulinFirstuseYear = other.insulinFirstuseYear;
    }
    if (other.isSetInsulinName()) {
      this.insulinName = other.insulinName;
    }
    this.injectionTimes = other.injectionTimes;
    this.lastHba1c = other.lastHba1c;
    if (other.isSetNote()) {
      this.note = other.note;
    }
    if (other.isSetOptPerson()) {
      this.optPerson = other.optPerson;
    }
    if (other.isSetOptTime()) {
      this.optTime = other.optTime;
    }
  }

  /**
   * Marks all six numeric fields as set, so a zero passed here counts as a real value. Strings
   * count as set only when the argument is non-null.
   */
  public DiabetesObject(
    String personPhrCode,
    String diabetesDiagnosisDate,
    double beforeMealMin,
    double beforeMealMax,
    double afterMealMin,
    double afterMealMax,
    String treatment,
    String insulinFirstuseYear,
    String insulinName,
    int injectionTimes,
    double lastHba1c,
    String note,
    String optPerson,
    String optTime)
  {
    // Runs the default constructor first; its body is empty, so the initialized bit vector comes
    // from the field initializer.
    this();
    this.personPhrCode = personPhrCode;
    this.diabetesDiagnosisDate = diabetesDiagnosisDate;
    this.beforeMealMin = beforeMealMin;
    setBeforeMealMinIsSet(true);
    this.beforeMealMax = beforeMealMax;
    setBeforeMealMaxIsSet(true);
    this.afterMealMin = afterMealMin;
    setAfterMealMinIsSet(true);
    this.afterMealMax = afterMealMax;
    setAfterMealMaxIsSet(true);
    this.treatment = treatment;
    this.insulinFirstuseYear = insulinFirstuseYear;
    this.insulinName = insulinName;
    this.injectionTimes = injectionTimes;
    setInjectionTimesIsSet(true);
    this.lastHba1c = lastHba1c;
    setLastHba1cIsSet(true);
    this.note = note;
    this.optPerson = optPerson;
    this.optTime = optTime;
  }

  /**
   * Delegates to the copy constructor, so both share one copying rule.
   */
  public DiabetesObject deepCopy() {
    return new DiabetesObject(this);
  }

  /**
   * Returns the object to the same state as new DiabetesObject(): every string null, every numeric
   * field 0 and every presence bit cleared.
   */
  public void clear() {
    this.personPhrCode = null;
    this.diabetesDiagnosisDate = null;
    setBeforeMealMinIsSet(false);
    this.beforeMealMin = 0.0;
    setBeforeMealMaxIsSet(false);
    this.beforeMealMax = 0.0;
    setAfterMealMinIsSet(false);
    this.afterMealMin = 0.0;
    setAfterMealMaxIsSet(false);
    this.afterMealMax = 0.0;
    this.treatment = null;
    this.insulinFirstuseYear = null;
    this.insulinName = null;
    setInjectionTimesIsSet(false);
    this.injectionTimes = 0;
    setLastHba1cIsSet(false);
    this.lastHba1c = 0.0;
    this.note = null;
    this.optPerson = null;
    this.optTime = null;
  }

  public String getPersonPhrCode() {
    return this.personPhrCode;
  }

  /**
   * Passing null here unsets the field, since presence of a string is just a non-null check.
   */
  public DiabetesObject setPersonPhrCode(String personPhrCode) {
    this.personPhrCode = personPhrCode;
    return this;
  }

  /**
   * Equivalent to setPersonPhrCode(null).
   */
  public void unsetPersonPhrCode() {
    this.personPhrCode = null;
  }

  /** Returns true if field personPhrCode is set (has been assigned a value) and false otherwise */
  public boolean isSetPersonPhrCode() {
    return this.personPhrCode != null;
  }

  /**
   * Only false has an effect. True cannot invent a string, so the field stays as it is until a
   * value is assigned.
   */
  public void setPersonPhrCodeIsSet(boolean value) {
    if (!value) {
      this.personPhrCode = null;
    }
  }

  public String getDiabetesDiagnosisDate() {
    return this.diabetesDiagnosisDate;
  }

  public DiabetesObject setDiabetesDiagnosisDate(String diabetesDiagnosisDate) {
    this.diabetesDiagnosisDate = diabetesDiagnosisDate;
    return this;
  }

  public void unsetDiabetesDiagnosisDate() {
    this.diabetesDiagnosisDate = null;
  }

  /** Returns true if field diabetesDiagnosisDate is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabetesDiagnosisDate() {
    return this.diabetesDiagnosisDate != null;
  }

  public void setDiabetesDiagnosisDateIsSet(boolean value) {
    if (!value) {
      this.diabetesDiagnosisDate = null;
    }
  }

  public double getBeforeMealMin() {
    return this.beforeMealMin;
  }

  /**
   * Sets the value and its presence bit together; chained calls such as new
   * DiabetesObject().setBeforeMealMin(4.4).setBeforeMealMax(7.0) mark both fields set.
   */
  public DiabetesObject setBeforeMealMin(double beforeMealMin) {
    this.beforeMealMin = beforeMealMin;
    setBeforeMealMinIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; the stored double stays, so getBeforeMealMin still returns the old
   * number afterwards.
   */
  public void unsetBeforeMealMin() {
    __isset_bit_vector.clear(__BEFOREMEALMIN_ISSET_ID);
  }

  /** Returns true if field beforeMealMin is set (has been assigned a value) and false otherwise */
  public boolean isSetBeforeMealMin() {
    // Reads bit 0, which is independent of the field's value: a set field holding 0.0 still
    // returns true.
    return __isset_bit_vector.get(__BEFOREMEALMIN_ISSET_ID);
  }

  /**
   * Used by the setter, by both readers and by clear to keep the bit in step with the value.
   */
  public void setBeforeMealMinIsSet(boolean value) {
    __isset_bit_vector.set(__BEFOREMEALMIN_ISSET_ID, value);
  }

  public double getBeforeMealMax() {
    return this.beforeMealMax;
  }

  public DiabetesObject setBeforeMealMax(double beforeMealMax) {
    this.beforeMealMax = beforeMealMax;
    setBeforeMealMaxIsSet(true);
    return this;
  }

  public void unsetBeforeMealMax() {
    // Clears bit 1 only; the double keeps its last value.
    __isset_bit_vector.clear(__BEFOREMEALMAX_ISSET_ID);
  }

  /** Returns true if field beforeMealMax is set (has been assigned a value) and false otherwise */
  public boolean isSetBeforeMealMax() {
    return __isset_bit_vector.get(__BEFOREMEALMAX_ISSET_ID);
  }

  public void setBeforeMealMaxIsSet(boolean value) {
    __isset_bit_vector.set(__BEFOREMEALMAX_ISSET_ID, value);
  }

  public double getAfterMealMin() {
    return this.afterMealMin;
  }

  public DiabetesObject setAfterMealMin(double afterMealMin) {
    // Writes the value before raising bit 2, in the same pattern as the other numeric setters.
    this.afterMealMin = afterMealMin;
    setAfterMealMinIsSet(true);
    return this;
  }

  public void unsetAfterMealMin() {
    __isset_bit_vector.clear(__AFTERMEALMIN_ISSET_ID);
  }

  /** Returns true if field afterMealMin is set (has been assigned a value) and false otherwise */
  public boolean isSetAfterMealMin() {
    return __isset_bit_vector.get(__AFTERMEALMIN_ISSET_ID);
  }

  public void setAfterMealMinIsSet(boolean value) {
    __isset_bit_vector.set(__AFTERMEALMIN_ISSET_ID, value);
  }

  public double getAfterMealMax() {
    return this.afterMealMax;
  }

  public DiabetesObject setAfterMealMax(double afterMealMax) {
    this.afterMealMax = afterMealMax;
    setAfterMealMaxIsSet(true);
    return this;
  }

  public void unsetAfterMealMax() {
    __isset_bit_vector.clear(__AFTERMEALMAX_ISSET_ID);
  }

  /** Returns true if field afterMealMax is set (has been assigned a value) and false otherwise */
  public boolean isSetAfterMealMax() {
    return __isset_bit_vector.get(__AFTERMEALMAX_ISSET_ID);
  }

  public void setAfterMealMaxIsSet(boolean value) {
    __isset_bit_vector.set(__AFTERMEALMAX_ISSET_ID, value);
  }

  public String getTreatment() {
    return this.treatment;
  }

  /**
   * A null argument unsets treatment, as with every string setter here.
   */
  public DiabetesObject setTreatment(String treatment) {
    this.treatment = treatment;
    return this;
  }

  public void unsetTreatment() {
    this.treatment = null;
  }

  /** Returns true if field treatment is set (has been assigned a value) and false otherwise */
  public boolean isSetTreatment() {
    return this.treatment != null;
  }

  public void setTreatmentIsSet(boolean value) {
    if (!value) {
      this.treatment = null;
    }
  }

  public String getInsulinFirstuseYear() {
    return this.insulinFirstuseYear;
  }

  public DiabetesObject setInsulinFirstuseYear(String insulinFirstuseYear) {
    this.insulinFirstuseYear = insulinFirstuseYear;
    return this;
  }

  public void unsetInsulinFirstuseYear() {
    this.insulinFirstuseYear = null;
  }

  /** Returns true if field insulinFirstuseYear is set (has been assigned a value) and false otherwise */
  public boolean isSetInsulinFirstuseYear() {
    return this.insulinFirstuseYear != null;
  }

  public void setInsulinFirstuseYearIsSet(boolean value) {
    if (!value) {
      this.insulinFirstuseYear = null;
    }
  }

  public String getInsulinName() {
    return this.insulinName;
  }

  public DiabetesObject setInsulinName(String insulinName) {
    this.insulinName = insulinName;
    return this;
  }

  public void unsetInsulinName() {
    this.insulinName = null;
  }

  /** Returns true if field insulinName is set (has been assigned a value) and false otherwise */
  public boolean isSetInsulinName() {
    return this.insulinName != null;
  }

  public void setInsulinNameIsSet(boolean value) {
    if (!value) {
      this.insulinName = null;
    }
  }

  public int getInjectionTimes() {
    return this.injectionTimes;
  }

  public DiabetesObject setInjectionTimes(int injectionTimes) {
    // Any int, negative values included, is stored as given; the setter does no range check.
    this.injectionTimes = injectionTimes;
    setInjectionTimesIsSet(true);
    return this;
  }

  public void unsetInjectionTimes() {
    // Clears bit 4 only, so the standard scheme would still write the old count because it writes
    // injectionTimes unconditionally.
    __isset_bit_vector.clear(__INJECTIONTIMES_ISSET_ID);
  }

  /** Returns true if field injectionTimes is set (has been assigned a value) and false otherwise */
  public boolean isSetInjectionTimes() {
    return __isset_bit_vector.get(__INJECTIONTIMES_ISSET_ID);
  }

  public void setInjectionTimesIsSet(boolean value) {
    __isset_bit_vector.set(__INJECTIONTIMES_ISSET_ID, value);
  }

  public double getLastHba1c() {
    return this.lastHba1c;
  }

  public DiabetesObject setLastHba1c(double lastHba1c) {
    // Stores lastHba1c and raises bit 5; no range check is applied to the number.
    this.lastHba1c = lastHba1c;
    setLastHba1cIsSet(true);
    return this;
  }

  public void unsetLastHba1c() {
    // Clears bit 5 while keeping the stored value, which getLastHba1c keeps returning.
    __isset_bit_vector.clear(__LASTHBA1C_ISSET_ID);
  }

  /** Returns true if field lastHba1c is set (has been assigned a value) and false otherwise */
  public boolean isSetLastHba1c() {
    return __isset_bit_vector.get(__LASTHBA1C_ISSET_ID);
  }

  public void setLastHba1cIsSet(boolean value) {
    __isset_bit_vector.set(__LASTHBA1C_ISSET_ID, value);
  }

  public String getNote() {
    return this.note;
  }

  public DiabetesObject setNote(String note) {
    // Assigning note never touches the bit vector, since string presence is the null check.
    this.note = note;
    return this;
  }

  public void unsetNote() {
    this.note = null;
  }

  /** Returns true if field note is set (has been assigned a value) and false otherwise */
  public boolean isSetNote() {
    return this.note != null;
  }

  public void setNoteIsSet(boolean value) {
    if (!value) {
      this.note = null;
    }
  }

  public String getOptPerson() {
    return this.optPerson;
  }

  public DiabetesObject setOptPerson(String optPerson) {
    this.optPerson = optPerson;
    return this;
  }

  public void unsetOptPerson() {
    this.optPerson = null;
  }

  /** Returns true if field optPerson is set (has been assigned a value) and false otherwise */
  public boolean isSetOptPerson() {
    return this.optPerson != null;
  }

  public void setOptPersonIsSet(boolean value) {
    if (!value) {
      this.optPerson = null;
    }
  }

  public String getOptTime() {
    return this.optTime;
  }

  public DiabetesObject setOptTime(String optTime) {
    this.optTime = optTime;
    return this;
  }

  public void unsetOptTime() {
    this.optTime = null;
  }

  /** Returns true if field optTime is set (has been assigned a value) and false otherwise */
  public boolean isSetOptTime() {
    return this.optTime != null;
  }

  /**
   * As with the other string fields, only false changes anything: it nulls optTime.
   */
  public void setOptTimeIsSet(boolean value) {
    if (!value) {
      this.optTime = null;
    }
  }

  /**
   * A null value unsets the chosen field; any other value is cast to the field's boxed type, so a
   * wrong type throws ClassCastException. For example, passing an Integer for BEFORE_MEAL_MIN
   * fails at the Double cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PERSON_PHR_CODE:
      if (value == null) {
        unsetPersonPhrCode();
      } else {
        setPersonPhrCode((String)value);
      }
      break;

    case DIABETES_DIAGNOSIS_DATE:
      if (value == null) {
        unsetDiabetesDiagnosisDate();
      } else {
        setDiabetesDiagnosisDate((String)value);
      }
      break;

    case BEFORE_MEAL_MIN:
      if (value == null) {
        unsetBeforeMealMin();
      } else {
        // The Double is unboxed into setBeforeMealMin, which also sets presence bit 0.
        setBeforeMealMin((Double)value);
      }
      break;

    case BEFORE_MEAL_MAX:
      if (value == null) {
        unsetBeforeMealMax();
      } else {
        setBeforeMealMax((Double)value);
      }
      break;

    case AFTER_MEAL_MIN:
      if (value == null) {
        unsetAfterMealMin();
      } else {
        setAfterMealMin((Double)value);
      }
      break;

    case AFTER_MEAL_MAX:
      if (value == null) {
        unsetAfterMealMax();
      } else {
        setAfterMealMax((Double)value);
      }
      break;

    case TREATMENT:
      if (value == null) {
        unsetTreatment();
      } else {
        setTreatment((String)value);
      }
      break;

    case INSULIN_FIRSTUSE_YEAR:
      if (value == null) {
        unsetInsulinFirstuseYear();
      } else {
        setInsulinFirstuseYear((String)value);
      }
      break;

    case INSULIN_NAME:
      if (value == null) {
        unsetInsulinName();
      } else {
        setInsulinName((String)value);
      }
      break;

    case INJECTION_TIMES:
      if (value == null) {
        unsetInjectionTimes();
      } else {
        // Only an Integer works here; a Long or Short fails the cast.
        setInjectionTimes((Integer)value);
      }
      break;

    case LAST_HBA1C:
      if (value == null) {
        unsetLastHba1c();
      } else {
        setLastHba1c((Double)value);
      }
      break;

    case NOTE:
      if (value == null) {
        unsetNote();
      } else {
        setNote((String)value);
      }
      break;

    case OPT_PERSON:
      if (value == null) {
        unsetOptPerson();
      } else {
        setOptPerson((String)value);
      }
      break;

    case OPT_TIME:
      if (value == null) {
        unsetOptTime();
      } else {
        setOptTime((String)value);
      }
      break;

    }
  }

  /**
   * Returns the stored value boxed, without checking presence, so an unset numeric field reads
   * back as 0.0 or 0 and an unset string as null. A null field argument makes the switch throw
   * NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PERSON_PHR_CODE:
      return getPersonPhrCode();

    case DIABETES_DIAGNOSIS_DATE:
      return getDiabetesDiagnosisDate();

    // Double.valueOf boxes the current primitive, whatever the state of bit 0.
    case BEFORE_MEAL_MIN:
      return Double.valueOf(getBeforeMealMin());

    case BEFORE_MEAL_MAX:
      return Double.valueOf(getBeforeMealMax());

    case AFTER_MEAL_MIN:
      return Double.valueOf(getAfterMealMin());

    case AFTER_MEAL_MAX:
      return Double.valueOf(getAfterMealMax());

    case TREATMENT:
      return getTreatment();

    case INSULIN_FIRSTUSE_YEAR:
      return getInsulinFirstuseYear();

    case INSULIN_NAME:
      return getInsulinName();

    case INJECTION_TIMES:
      return Integer.valueOf(getInjectionTimes());

    case LAST_HBA1C:
      return Double.valueOf(getLastHba1c());

    case NOTE:
      return getNote();

    case OPT_PERSON:
      return getOptPerson();

    case OPT_TIME:
      return getOptTime();

    }
    // Reached only if a constant had no case; every one of the fourteen has one.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is reported with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PERSON_PHR_CODE:
      return isSetPersonPhrCode();
    case DIABETES_DIAGNOSIS_DATE:
      return isSetDiabetesDiagnosisDate();
    case BEFORE_MEAL_MIN:
      return isSetBeforeMealMin();
    case BEFORE_MEAL_MAX:
      return isSetBeforeMealMax();
    case AFTER_MEAL_MIN:
      return isSetAfterMealMin();
    case AFTER_MEAL_MAX:
      return isSetAfterMealMax();
    case TREATMENT:
      return isSetTreatment();
    case INSULIN_FIRSTUSE_YEAR:
      return isSetInsulinFirstuseYear();
    case INSULIN_NAME:
      return isSetInsulinName();
    case INJECTION_TIMES:
      return isSetInjectionTimes();
    case LAST_HBA1C:
      return isSetLastHba1c();
    case NOTE:
      return isSetNote();
    case OPT_PERSON:
      return isSetOptPerson();
    case OPT_TIME:
      return isSetOptTime();
    }
    // Reached only for a constant missing from the switch above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any other type, or null, is unequal; matching types go on to the typed comparison below.
    if (that == null)
      return false;
    if (that instanceof DiabetesObject)
      return this.equals((DiabetesObject)that);
    return false;
  }

  /**
   * Fields are compared in id order and the first difference returns false. Strings must be both
   * null or equal by String.equals, while the six numeric fields are always compared by value.
   */
  public boolean equals(DiabetesObject that) {
    if (that == null)
      return false;

    // The leading true && comes from the shared pattern; presence here is just the null check.
    boolean this_present_personPhrCode = true && this.isSetPersonPhrCode();
    boolean that_present_personPhrCode = true && that.isSetPersonPhrCode();
    if (this_present_personPhrCode || that_present_personPhrCode) {
      // One side null and the other not gives false, so a set string never equals an unset one.
      if (!(this_present_personPhrCode && that_present_personPhrCode))
        return false;
      if (!this.personPhrCode.equals(that.personPhrCode))
        return false;
    }

    boolean this_present_diabetesDiagnosisDate = true && this.isSetDiabetesDiagnosisDate();
    boolean that_present_diabetesDiagnosisDate = true && that.isSetDiabetesDiagnosisDate();
    if (this_present_diabetesDiagnosisDate || that_present_diabetesDiagnosisDate) {
      if (!(this_present_diabetesDiagnosisDate && that_present_diabetesDiagnosisDate))
        return false;
      if (!this.diabetesDiagnosisDate.equals(that.diabetesDiagnosisDate))
        return false;
    }

    // Presence is hard-coded true for numeric fields, so the isset bits play no part in equality.
    // An unset 0.0 equals a set 0.0.
    boolean this_present_beforeMealMin = true;
    boolean that_present_beforeMealMin = true;
    if (this_present_beforeMealMin || that_present_beforeMealMin) {
      if (!(this_present_beforeMealMin && that_present_beforeMealMin))
        return false;
      // Primitive != is used, so 0.0 and -0.0 count as equal and a NaN never equals itself.
      if (this.beforeMealMin != that.beforeMealMin)
        return false;
    }

    boolean this_present_beforeMealMax = true;
    boolean that_present_beforeMealMax = true;
    if (this_present_beforeMealMax || that_present_beforeMealMax) {
      if (!(this_present_beforeMealMax && that_present_beforeMealMax))
        return false;
      if (this.beforeMealMax != that.beforeMealMax)
        return false;
    }

    boolean this_present_afterMealMin = true;
    boolean that_present_afterMealMin = true;
    if (this_present_afterMealMin || that_present_afterMealMin) {
      if (!(this_present_afterMealMin && that_present_afterMealMin))
        return false;
      if (this.afterMealMin != that.afterMealMin)
        return false;
    }

    boolean this_present_afterMealMax = true;
    boolean that_present_afterMealMax = true;
    if (this_present_afterMealMax || that_present_afterMealMax) {
      if (!(this_present_afterMealMax && that_present_afterMealMax))
        return false;
      if (this.afterMealMax != that.afterMealMax)
        return false;
    }

    boolean this_present_treatment = true && this.isSetTreatment();
    boolean that_present_treatment = true && that.isSetTreatment();
    if (this_present_treatment || that_present_treatment) {
      if (!(this_present_treatment && that_present_treatment))
        return false;
      if (!this.treatment.equals(that.treatment))
        return false;
    }

    boolean this_present_insulinFirstuseYear = true && this.isSetInsulinFirstuseYear();
    boolean that_present_insulinFirstuseYear = true && that.isSetInsulinFirstuseYear();
    if (this_present_insulinFirstuseYear || that_present_insulinFirstuseYear) {
      if (!(this_present_insulinFirstuseYear && that_present_insulinFirstuseYear))
        return false;
      if (!this.insulinFirstuseYear.equals(that.insulinFirstuseYear))
        return false;
    }

    boolean this_present_insulinName = true && this.isSetInsulinName();
    boolean that_present_insulinName = true && that.isSetInsulinName();
    if (this_present_insulinName || that_present_insulinName) {
      if (!(this_present_insulinName && that_present_insulinName))
        return false;
      if (!this.insulinName.equals(that.insulinName))
        return false;
    }

    // Same by-value rule as the doubles: presence bit 4 is ignored.
    boolean this_present_injectionTimes = true;
    boolean that_present_injectionTimes = true;
    if (this_present_injectionTimes || that_present_injectionTimes) {
      if (!(this_present_injectionTimes && that_present_injectionTimes))
        return false;
      if (this.injectionTimes != that.injectionTimes)
        return false;
    }

    boolean this_present_lastHba1c = true;
    boolean that_present_lastHba1c = true;
    if (this_present_lastHba1c || that_present_lastHba1c) {
      if (!(this_present_lastHba1c && that_present_lastHba1c))
        return false;
      if (this.lastHba1c != that.lastHba1c)
        return false;
    }

    boolean this_present_note = true && this.isSetNote();
    boolean that_present_note = true && that.isSetNote();
    if (this_present_note || that_present_note) {
      if (!(this_present_note && that_present_note))
        return false;
      if (!this.note.equals(that.note))
        return false;
    }

    boolean this_present_optPerson = true && this.isSetOptPerson();
    boolean that_present_optPerson = true && that.isSetOptPerson();
    if (this_present_optPerson || that_present_optPerson) {
      if (!(this_present_optPerson && that_present_optPerson))
        return false;
      if (!this.optPerson.equals(that.optPerson))
        return false;
    }

    boolean this_present_optTime = true && this.isSetOptTime();
    boolean that_present_optTime = true && that.isSetOptTime();
    if (this_present_optTime || that_present_optTime) {
      if (!(this_present_optTime && that_present_optTime))
        return false;
      if (!this.optTime.equals(that.optTime))
        return false;
    }

    // Every field matched, by null-state and value for strings and by value for numbers.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders records field by field in id order. For each field an unset value sorts before a set
   * one, then set values are compared, and the first nonzero result wins. Unlike equals, the
   * presence bits of the numeric fields count here.
   */
  public int compareTo(DiabetesObject other) {
    // Both objects are DiabetesObject instances of the same class unless a subclass is involved;
    // only then are class names compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DiabetesObject typedOther = (DiabetesObject)other;

    // Boolean.compareTo puts false before true, so if this personPhrCode is null and the other is
    // not, the result is negative.
    lastComparison = Boolean.valueOf(isSetPersonPhrCode()).compareTo(typedOther.isSetPersonPhrCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPersonPhrCode()) {
      // Both strings are non-null at this point, because their presence matched in the check
      // above.
      lastComparison = TBaseHelper.compareTo(this.personPhrCode, typedOther.personPhrCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiabetesDiagnosisDate()).compareTo(typedOther.isSetDiabetesDiagnosisDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiabetesDiagnosisDate()) {
      lastComparison = TBaseHelper.compareTo(this.diabetesDiagnosisDate, typedOther.diabetesDiagnosisDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBeforeMealMin()).compareTo(typedOther.isSetBeforeMealMin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBeforeMealMin()) {
      // TBaseHelper.compareTo on doubles gives -1, 0 or 1 by numeric order, for example 3.9
      // against 4.4 gives -1.
      lastComparison = TBaseHelper.compareTo(this.beforeMealMin, typedOther.beforeMealMin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBeforeMealMax()).compareTo(typedOther.isSetBeforeMealMax());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBeforeMealMax()) {
      lastComparison = TBaseHelper.compareTo(this.beforeMealMax, typedOther.beforeMealMax);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAfterMealMin()).compareTo(typedOther.isSetAfterMealMin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAfterMealMin()) {
      lastComparison = TBaseHelper.compareTo(this.afterMealMin, typedOther.afterMealMin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAfterMealMax()).compareTo(typedOther.isSetAfterMealMax());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAfterMealMax()) {
      lastComparison = TBaseHelper.compareTo(this.afterMealMax, typedOther.afterMealMax);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTreatment()).compareTo(typedOther.isSetTreatment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTreatment()) {
      lastComparison = TBaseHelper.compareTo(this.treatment, typedOther.treatment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInsulinFirstuseYear()).compareTo(typedOther.isSetInsulinFirstuseYear());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInsulinFirstuseYear()) {
      lastComparison = TBaseHelper.compareTo(this.insulinFirstuseYear, typedOther.insulinFirstuseYear);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInsulinName()).compareTo(typedOther.isSetInsulinName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInsulinName()) {
      lastComparison = TBaseHelper.compareTo(this.insulinName, typedOther.insulinName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInjectionTimes()).compareTo(typedOther.isSetInjectionTimes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInjectionTimes()) {
      // The int counts compare numerically, so 2 sorts before 4.
      lastComparison = TBaseHelper.compareTo(this.injectionTimes, typedOther.injectionTimes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastHba1c()).compareTo(typedOther.isSetLastHba1c());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastHba1c()) {
      lastComparison = TBaseHelper.compareTo(this.lastHba1c, typedOther.lastHba1c);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNote()).compareTo(typedOther.isSetNote());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNote()) {
      lastComparison = TBaseHelper.compareTo(this.note, typedOther.note);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOptPerson()).compareTo(typedOther.isSetOptPerson());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOptPerson()) {
      lastComparison = TBaseHelper.compareTo(this.optPerson, typedOther.optPerson);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOptTime()).compareTo(typedOther.isSetOptTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOptTime()) {
      lastComparison = TBaseHelper.compareTo(this.optTime, typedOther.optTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field matched in presence and value, so the two records sort together.
    return 0;
  }

  /**
   * Same lookup as _Fields.findByThriftId, exposed through the TBase interface; unknown ids give
   * null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class picks the serializer. A protocol whose getScheme returns a class
    // not registered in schemes makes get return null and the call throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Writing uses the same scheme lookup as read, so both sides of a connection must use matching
    // protocol kinds.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field in id order as name:value separated by ", ". Null strings print as null
    // and numeric fields print their values even when unset, for example beforeMealMin:0.0.
    StringBuilder sb = new StringBuilder("DiabetesObject(");
    boolean first = true;

    sb.append("personPhrCode:");
    if (this.personPhrCode == null) {
      sb.append("null");
    } else {
      sb.append(this.personPhrCode);
    }
    // Set to false after the first field so every later field is preceded by a comma.
    first = false;
    if (!first) sb.append(", ");
    sb.append("diabetesDiagnosisDate:");
    if (this.diabetesDiagnosisDate == null) {
      sb.append("null");
    } else {
      sb.append(this.diabetesDiagnosisDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("beforeMealMin:");
    // StringBuilder.append(double) uses Double.toString, so 4.5 prints as 4.5 and 7 prints as 7.0.
    sb.append(this.beforeMealMin);
    first = false;
    if (!first) sb.append(", ");
    sb.append("beforeMealMax:");
    sb.append(this.beforeMealMax);
    first = false;
    if (!first) sb.append(", ");
    sb.append("afterMealMin:");
    sb.append(this.afterMealMin);
    first = false;
    if (!first) sb.append(", ");
    sb.append("afterMealMax:");
    sb.append(this.afterMealMax);
    first = false;
    if (!first) sb.append(", ");
    sb.append("treatment:");
    if (this.treatment == null) {
      sb.append("null");
    } else {
      sb.append(this.treatment);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("insulinFirstuseYear:");
    if (this.insulinFirstuseYear == null) {
      sb.append("null");
    } else {
      sb.append(this.insulinFirstuseYear);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("insulinName:");
    if (this.insulinName == null) {
      sb.append("null");
    } else {
      sb.append(this.insulinName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("injectionTimes:");
    sb.append(this.injectionTimes);
    first = false;
    if (!first) sb.append(", ");
    sb.append("lastHba1c:");
    sb.append(this.lastHba1c);
    first = false;
    if (!first) sb.append(", ");
    sb.append("note:");
    if (this.note == null) {
      sb.append("null");
    } else {
      sb.append(this.note);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("optPerson:");
    if (this.optPerson == null) {
      sb.append("null");
    } else {
      sb.append(this.optPerson);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("optTime:");
    if (this.optTime == null) {
      sb.append("null");
    } else {
      sb.append(this.optTime);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * All fields are DEFAULT requirement, so there is nothing to check; both schemes still call this
   * before writing and after reading.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct as Thrift compact bytes through the standard scheme.
   * Every TException is wrapped in an IOException, the only checked type writeObject may throw.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Mirror of writeObject: the compact bytes from the stream are decoded into this instance, and a
   * TException surfaces as an IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // BitSet grows on demand, so setting presence bits up to 5 works although the set was
      // created with room for one bit.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Registered under StandardScheme in schemes; each call hands out a new serializer instance.
   */
  private static class DiabetesObjectStandardSchemeFactory implements SchemeFactory {
    public DiabetesObjectStandardScheme getScheme() {
      return new DiabetesObjectStandardScheme();
    }
  }

  /**
   * Tagged encoding: each field goes out with its id and type, so a reader can skip ids it does
   * not know and fields may arrive in any order.
   */
  private static class DiabetesObjectStandardScheme extends StandardScheme<DiabetesObject> {

    /**
     * Fills the given struct in place from the stream. Fields absent from the stream keep whatever
     * values and bits the struct already had, so reading into a used object can mix old and new
     * data.
     */
    public void read(TProtocol iprot, DiabetesObject struct) throws TException {
      TField schemeField;
      // Begins the struct frame; the loop below consumes one field header per pass until STOP.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP type marks the end of the struct's fields and ends the loop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // The field id decides which member receives the value; the declared wire type is checked
        // before any read.
        switch (schemeField.id) {
          case 1: // PERSON_PHR_CODE
            // Reading happens only when the wire type matches; setPersonPhrCodeIsSet(true) is a
            // no-op kept for the shared pattern, since the non-null string already counts as set.
            if (schemeField.type == TType.STRING) {
              struct.personPhrCode = iprot.readString();
              struct.setPersonPhrCodeIsSet(true);
            } else { 
              // A known id with the wrong wire type is skipped whole, so the field keeps its prior
              // value instead of failing the read.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DIABETES_DIAGNOSIS_DATE
            if (schemeField.type == TType.STRING) {
              struct.diabetesDiagnosisDate = iprot.readString();
              struct.setDiabetesDiagnosisDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // BEFORE_MEAL_MIN
            if (schemeField.type == TType.DOUBLE) {
              // Reading the double and then raising bit 2 is what makes the field count as present
              // after decoding.
              struct.beforeMealMin = iprot.readDouble();
              struct.setBeforeMealMinIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BEFORE_MEAL_MAX
            if (schemeField.type == TType.DOUBLE) {
              struct.beforeMealMax = iprot.readDouble();
              struct.setBeforeMealMaxIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // AFTER_MEAL_MIN
            if (schemeField.type == TType.DOUBLE) {
              struct.afterMealMin = iprot.readDouble();
              struct.setAfterMealMinIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // AFTER_MEAL_MAX
            if (schemeField.type == TType.DOUBLE) {
              struct.afterMealMax = iprot.readDouble();
              struct.setAfterMealMaxIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // TREATMENT
            if (schemeField.type == TType.STRING) {
              struct.treatment = iprot.readString();
              struct.setTreatmentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // INSULIN_FIRSTUSE_YEAR
            if (schemeField.type == TType.STRING) {
              struct.insulinFirstuseYear = iprot.readString();
              struct.setInsulinFirstuseYearIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // INSULIN_NAME
            if (schemeField.type == TType.STRING) {
              struct.insulinName = iprot.readString();
              struct.setInsulinNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // INJECTION_TIMES
            if (schemeField.type == TType.I32) {
              // injectionTimes is accepted only as I32; for example, a field 10 sent as I64 is
              // skipped.
              struct.injectionTimes = iprot.readI32();
              struct.setInjectionTimesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // LAST_HBA1C
            if (schemeField.type == TType.DOUBLE) {
              struct.lastHba1c = iprot.readDouble();
              struct.setLastHba1cIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // NOTE
            if (schemeField.type == TType.STRING) {
              struct.note = iprot.readString();
              struct.setNoteIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // OPT_PERSON
            if (schemeField.type == TType.STRING) {
              struct.optPerson = iprot.readString();
              struct.setOptPersonIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // OPT_TIME
            if (schemeField.type == TType.STRING) {
              struct.optTime = iprot.readString();
              struct.setOptTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids other than 1 to 14 are skipped by their wire type, which lets newer senders add
          // fields without breaking this reader.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes the field frame for every branch, skipped ones included, before reading the next
        // header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed; it checks nothing because no field is required.
      struct.validate();
    }

    /**
     * validate runs before any output is produced, in the same way that read calls it last.
     */
    public void write(TProtocol oprot, DiabetesObject struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null strings are left out of the stream, so a reader leaves its own value for that field
      // untouched.
      if (struct.personPhrCode != null) {
        oprot.writeFieldBegin(PERSON_PHR_CODE_FIELD_DESC);
        oprot.writeString(struct.personPhrCode);
        oprot.writeFieldEnd();
      }
      if (struct.diabetesDiagnosisDate != null) {
        oprot.writeFieldBegin(DIABETES_DIAGNOSIS_DATE_FIELD_DESC);
        oprot.writeString(struct.diabetesDiagnosisDate);
        oprot.writeFieldEnd();
      }
      // The four doubles, the count and lastHba1c are always written, whatever their presence
      // bits. After a round trip through this scheme all six bits are set on the reader, even
      // where the writer had them clear.
      oprot.writeFieldBegin(BEFORE_MEAL_MIN_FIELD_DESC);
      oprot.writeDouble(struct.beforeMealMin);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(BEFORE_MEAL_MAX_FIELD_DESC);
      oprot.writeDouble(struct.beforeMealMax);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(AFTER_MEAL_MIN_FIELD_DESC);
      oprot.writeDouble(struct.afterMealMin);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(AFTER_MEAL_MAX_FIELD_DESC);
      oprot.writeDouble(struct.afterMealMax);
      oprot.writeFieldEnd();
      if (struct.treatment != null) {
        oprot.writeFieldBegin(TREATMENT_FIELD_DESC);
        oprot.writeString(struct.treatment);
        oprot.writeFieldEnd();
      }
      if (struct.insulinFirstuseYear != null) {
        oprot.writeFieldBegin(INSULIN_FIRSTUSE_YEAR_FIELD_DESC);
        oprot.writeString(struct.insulinFirstuseYear);
        oprot.writeFieldEnd();
      }
      if (struct.insulinName != null) {
        oprot.writeFieldBegin(INSULIN_NAME_FIELD_DESC);
        oprot.writeString(struct.insulinName);
        oprot.writeFieldEnd();
      }
      // The count goes out as I32 under id 10, the type the reader's case 10 checks for.
      oprot.writeFieldBegin(INJECTION_TIMES_FIELD_DESC);
      oprot.writeI32(struct.injectionTimes);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(LAST_HBA1C_FIELD_DESC);
      oprot.writeDouble(struct.lastHba1c);
      oprot.writeFieldEnd();
      if (struct.note != null) {
        oprot.writeFieldBegin(NOTE_FIELD_DESC);
        oprot.writeString(struct.note);
        oprot.writeFieldEnd();
      }
      if (struct.optPerson != null) {
        oprot.writeFieldBegin(OPT_PERSON_FIELD_DESC);
        oprot.writeString(struct.optPerson);
        oprot.writeFieldEnd();
      }
      if (struct.optTime != null) {
        oprot.writeFieldBegin(OPT_TIME_FIELD_DESC);
        oprot.writeString(struct.optTime);
        oprot.writeFieldEnd();
      }
      // The STOP marker tells the reader's loop where this struct's fields end; leaving it out
      // would make the reader consume whatever follows.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Registered under TupleScheme in schemes; each call hands out a new serializer instance.
   */
  private static class DiabetesObjectTupleSchemeFactory implements SchemeFactory {
    public DiabetesObjectTupleScheme getScheme() {
      return new DiabetesObjectTupleScheme();
    }
  }

  /**
   * Positional encoding with no field ids or types: a presence bit set comes first, then only the
   * present values in id order. Writer and reader must share this exact field list and order.
   */
  private static class DiabetesObjectTupleScheme extends TupleScheme<DiabetesObject> {

    /**
     * The cast works only on a TTupleProtocol, which is the protocol kind whose scheme lookup
     * selects this class.
     */
    @Override
    public void write(TProtocol prot, DiabetesObject struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n stands for field id n + 1. For example, a record with only personPhrCode and
      // injectionTimes set has bits 0 and 9.
      BitSet optionals = new BitSet();
      if (struct.isSetPersonPhrCode()) {
        optionals.set(0);
      }
      if (struct.isSetDiabetesDiagnosisDate()) {
        optionals.set(1);
      }
      if (struct.isSetBeforeMealMin()) {
        optionals.set(2);
      }
      if (struct.isSetBeforeMealMax()) {
        optionals.set(3);
      }
      if (struct.isSetAfterMealMin()) {
        optionals.set(4);
      }
      if (struct.isSetAfterMealMax()) {
        optionals.set(5);
      }
      if (struct.isSetTreatment()) {
        optionals.set(6);
      }
      if (struct.isSetInsulinFirstuseYear()) {
        optionals.set(7);
      }
      if (struct.isSetInsulinName()) {
        optionals.set(8);
      }
      if (struct.isSetInjectionTimes()) {
        optionals.set(9);
      }
      if (struct.isSetLastHba1c()) {
        optionals.set(10);
      }
      if (struct.isSetNote()) {
        optionals.set(11);
      }
      if (struct.isSetOptPerson()) {
        optionals.set(12);
      }
      if (struct.isSetOptTime()) {
        optionals.set(13);
      }
      // Written with a fixed width of 14, matching the width the reader asks for; both must change
      // together if a field is added.
      oprot.writeBitSet(optionals, 14);
      // Values follow in the same order as the bits, and only for set fields. Unlike the standard
      // scheme, an unset numeric field is not written here.
      if (struct.isSetPersonPhrCode()) {
        oprot.writeString(struct.personPhrCode);
      }
      if (struct.isSetDiabetesDiagnosisDate()) {
        oprot.writeString(struct.diabetesDiagnosisDate);
      }
      if (struct.isSetBeforeMealMin()) {
        oprot.writeDouble(struct.beforeMealMin);
      }
      if (struct.isSetBeforeMealMax()) {
        oprot.writeDouble(struct.beforeMealMax);
      }
      if (struct.isSetAfterMealMin()) {
        oprot.writeDouble(struct.afterMealMin);
      }
      if (struct.isSetAfterMealMax()) {
        oprot.writeDouble(struct.afterMealMax);
      }
      if (struct.isSetTreatment()) {
        oprot.writeString(struct.treatment);
      }
      if (struct.isSetInsulinFirstuseYear()) {
        oprot.writeString(struct.insulinFirstuseYear);
      }
      if (struct.isSetInsulinName()) {
        oprot.writeString(struct.insulinName);
      }
      if (struct.isSetInjectionTimes()) {
        oprot.writeI32(struct.injectionTimes);
      }
      if (struct.isSetLastHba1c()) {
        oprot.writeDouble(struct.lastHba1c);
      }
      if (struct.isSetNote()) {
        oprot.writeString(struct.note);
      }
      if (struct.isSetOptPerson()) {
        oprot.writeString(struct.optPerson);
      }
      if (struct.isSetOptTime()) {
        oprot.writeString(struct.optTime);
      }
    }

    /**
     * Reads the presence bit set, then pulls one value for each set bit in id order. Fields whose
     * bits are clear are left as the struct already had them.
     */
    @Override
    public void read(TProtocol prot, DiabetesObject struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must use the same width of 14 as the writer, or every later value would be read from the
      // wrong position.
      BitSet incoming = iprot.readBitSet(14);
      // Each bit check must stay in the same order as the writer's value writes, since no ids are
      // present to realign the stream.
      if (incoming.get(0)) {
        struct.personPhrCode = iprot.readString();
        struct.setPersonPhrCodeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.diabetesDiagnosisDate = iprot.readString();
        struct.setDiabetesDiagnosisDateIsSet(true);
      }
      if (incoming.get(2)) {
        // Besides the value, the presence bit is raised, so a set double survives the tuple round
        // trip with its bit intact.
        struct.beforeMealMin = iprot.readDouble();
        struct.setBeforeMealMinIsSet(true);
      }
      if (incoming.get(3)) {
        struct.beforeMealMax = iprot.readDouble();
        struct.setBeforeMealMaxIsSet(true);
      }
      if (incoming.get(4)) {
        struct.afterMealMin = iprot.readDouble();
        struct.setAfterMealMinIsSet(true);
      }
      if (incoming.get(5)) {
        struct.afterMealMax = iprot.readDouble();
        struct.setAfterMealMaxIsSet(true);
      }
      if (incoming.get(6)) {
        struct.treatment = iprot.readString();
        struct.setTreatmentIsSet(true);
      }
      if (incoming.get(7)) {
        struct.insulinFirstuseYear = iprot.readString();
        struct.setInsulinFirstuseYearIsSet(true);
      }
      if (incoming.get(8)) {
        struct.insulinName = iprot.readString();
        struct.setInsulinNameIsSet(true);
      }
      if (incoming.get(9)) {
        // Bit 9 maps to field id 10, the injection count, read as a 32-bit int.
        struct.injectionTimes = iprot.readI32();
        struct.setInjectionTimesIsSet(true);
      }
      if (incoming.get(10)) {
        struct.lastHba1c = iprot.readDouble();
        struct.setLastHba1cIsSet(true);
      }
      if (incoming.get(11)) {
        struct.note = iprot.readString();
        struct.setNoteIsSet(true);
      }
      if (incoming.get(12)) {
        struct.optPerson = iprot.readString();
        struct.setOptPersonIsSet(true);
      }
      if (incoming.get(13)) {
        struct.optTime = iprot.readString();
        struct.setOptTimeIsSet(true);
      }
    }
  }

}
