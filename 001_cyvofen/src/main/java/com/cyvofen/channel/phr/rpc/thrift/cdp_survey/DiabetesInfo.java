/*
 * Holds one diabetes survey record of eleven fields and converts it to and from Apache Thrift
 * protocols and Java serialization. Callers fill it through chained setters, the all-field
 * constructor or setFieldValue. Nine primitive fields record presence in a shared bit vector,
 * while plan and firstUseInsulinName count as present whenever they are non-null. read and write
 * pick a scheme by the protocol's scheme class. The standard scheme tags each field with its id
 * and type; the tuple scheme sends an eleven-bit presence mask followed by only the present
 * values, in id order. writeObject and readObject send Java serialization through the compact
 * protocol, so both paths use the same field layout.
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
 * Instances are mutable and unsynchronized. The public fields can be assigned directly, but for
 * primitives that leaves the presence bit unchanged. isSet, compareTo and the tuple scheme would
 * then still treat the field as absent.
 */
public class DiabetesInfo implements TBase<DiabetesInfo, DiabetesInfo._Fields>, Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DiabetesInfo");

  /**
   * Each descriptor pairs a wire name with a field id and wire type. The ids must agree with
   * _Fields, findByThriftId and the case labels in both read paths. Changing an id or type here
   * makes this side unreadable to peers that use the old id or type.
   */
  private static final TField DIABETES_DISEASE_FIELD_DESC = new TField("diabetesDisease", TType.BOOL, (short)1);
  private static final TField DIABETES_DIAGNOSIS_YEAR_FIELD_DESC = new TField("diabetesDiagnosisYear", TType.I32, (short)2);
  private static final TField PRE_CTRL_TARGET_FROM_FIELD_DESC = new TField("preCtrlTargetFrom", TType.DOUBLE, (short)3);
  private static final TField PRE_CTRL_TARGET_TO_FIELD_DESC = new TField("preCtrlTargetTo", TType.DOUBLE, (short)4);
  private static final TField POST_CTRL_TARGET_FROM_FIELD_DESC = new TField("postCtrlTargetFrom", TType.DOUBLE, (short)5);
  private static final TField POST_CTRL_TARGET_TO_FIELD_DESC = new TField("postCtrlTargetTo", TType.DOUBLE, (short)6);
  private static final TField PLAN_FIELD_DESC = new TField("plan", TType.I32, (short)7);
  private static final TField FIRST_USE_INSULIN_YEAR_FIELD_DESC = new TField("firstUseInsulinYear", TType.I32, (short)8);
  private static final TField FIRST_USE_INSULIN_NAME_FIELD_DESC = new TField("firstUseInsulinName", TType.STRING, (short)9);
  private static final TField DAILY_INJECTION_COUNT_FIELD_DESC = new TField("dailyInjectionCount", TType.I32, (short)10);
  private static final TField LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE_FIELD_DESC = new TField("lastGlycosylatedHemoglobinValue", TType.I32, (short)11);

  /**
   * Keyed by scheme class and filled once during class initialization; read and write only look it
   * up afterwards. Only the standard and tuple schemes are registered, so a protocol reporting any
   * other scheme class gets null from get and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DiabetesInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DiabetesInfoTupleSchemeFactory());
  }

  /**
   * Primitive fields start as false, 0 or 0.0 and hold those values even while their presence bit
   * is clear.
   */
  public boolean diabetesDisease;
  public int diabetesDiagnosisYear;
  public double preCtrlTargetFrom;
  public double preCtrlTargetTo;
  public double postCtrlTargetFrom;
  public double postCtrlTargetTo;
  /**
   * 
   * @see DoctorsTreatmentPlan
   */
  public DoctorsTreatmentPlan plan;
  public int firstUseInsulinYear;
  /**
   * No presence bit; this field counts as set exactly when it is non-null.
   */
  public String firstUseInsulinName;
  public int dailyInjectionCount;
  public int lastGlycosylatedHemoglobinValue;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the same id and name as the matching descriptor above. Declaration
     * order also fixes iteration order in metaDataMap, because that map is an EnumMap.
     */
    DIABETES_DISEASE((short)1, "diabetesDisease"),
    DIABETES_DIAGNOSIS_YEAR((short)2, "diabetesDiagnosisYear"),
    PRE_CTRL_TARGET_FROM((short)3, "preCtrlTargetFrom"),
    PRE_CTRL_TARGET_TO((short)4, "preCtrlTargetTo"),
    POST_CTRL_TARGET_FROM((short)5, "postCtrlTargetFrom"),
    POST_CTRL_TARGET_TO((short)6, "postCtrlTargetTo"),
    /**
     * 
     * @see DoctorsTreatmentPlan
     */
    PLAN((short)7, "plan"),
    FIRST_USE_INSULIN_YEAR((short)8, "firstUseInsulinYear"),
    FIRST_USE_INSULIN_NAME((short)9, "firstUseInsulinName"),
    DAILY_INJECTION_COUNT((short)10, "dailyInjectionCount"),
    LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE((short)11, "lastGlycosylatedHemoglobinValue");

    /**
     * Filled by the static block below, which runs after every constant exists, so every constant
     * is in the map before findByName can be called.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Keys are the wire names, so lookups must use those exact, case-sensitive strings.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. Any id outside 1 to 11, such as 0 or 12, returns null, and
      // fieldForId passes that null through unchanged.
      switch(fieldId) {
        case 1: // DIABETES_DISEASE
          return DIABETES_DISEASE;
        case 2: // DIABETES_DIAGNOSIS_YEAR
          return DIABETES_DIAGNOSIS_YEAR;
        case 3: // PRE_CTRL_TARGET_FROM
          return PRE_CTRL_TARGET_FROM;
        case 4: // PRE_CTRL_TARGET_TO
          return PRE_CTRL_TARGET_TO;
        case 5: // POST_CTRL_TARGET_FROM
          return POST_CTRL_TARGET_FROM;
        case 6: // POST_CTRL_TARGET_TO
          return POST_CTRL_TARGET_TO;
        case 7: // PLAN
          return PLAN;
        case 8: // FIRST_USE_INSULIN_YEAR
          return FIRST_USE_INSULIN_YEAR;
        case 9: // FIRST_USE_INSULIN_NAME
          return FIRST_USE_INSULIN_NAME;
        case 10: // DAILY_INJECTION_COUNT
          return DAILY_INJECTION_COUNT;
        case 11: // LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE
          return LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE;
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
      // For example, an id of 12 ends here with an IllegalArgumentException reading "Field 12
      // doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for any name not in the map, including null itself, since HashMap accepts a
      // null key lookup.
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
  private static final int __DIABETESDISEASE_ISSET_ID = 0;
  /**
   * These are bit positions in __isset_bit_vector, one per primitive field in id order. plan and
   * firstUseInsulinName are skipped, so the positions run 0 to 8 and differ from the tuple mask
   * positions. For example, firstUseInsulinYear is bit 6 here but bit 7 in the tuple mask.
   */
  private static final int __DIABETESDIAGNOSISYEAR_ISSET_ID = 1;
  private static final int __PRECTRLTARGETFROM_ISSET_ID = 2;
  private static final int __PRECTRLTARGETTO_ISSET_ID = 3;
  private static final int __POSTCTRLTARGETFROM_ISSET_ID = 4;
  private static final int __POSTCTRLTARGETTO_ISSET_ID = 5;
  private static final int __FIRSTUSEINSULINYEAR_ISSET_ID = 6;
  private static final int __DAILYINJECTIONCOUNT_ISSET_ID = 7;
  private static final int __LASTGLYCOSYLATEDHEMOGLOBINVALUE_ISSET_ID = 8;
  /**
   * All presence getters and setters for primitive fields read and write this one vector. The copy
   * constructor copies it, and readObject replaces it because field initializers do not run during
   * deserialization.
   */
  private BitSet __isset_bit_vector = new BitSet(9);

  /**
   * Read-only view, built once, that describes each field's name, requirement and type to the
   * Thrift runtime.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Every field is marked DEFAULT, so the metadata itself marks no field as required.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DIABETES_DISEASE, new FieldMetaData("diabetesDisease", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.DIABETES_DIAGNOSIS_YEAR, new FieldMetaData("diabetesDiagnosisYear", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PRE_CTRL_TARGET_FROM, new FieldMetaData("preCtrlTargetFrom", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.PRE_CTRL_TARGET_TO, new FieldMetaData("preCtrlTargetTo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.POST_CTRL_TARGET_FROM, new FieldMetaData("postCtrlTargetFrom", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.POST_CTRL_TARGET_TO, new FieldMetaData("postCtrlTargetTo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    // plan is described as an enum of DoctorsTreatmentPlan, while on the wire it travels as an I32
    // holding the enum's value.
    tmpMap.put(_Fields.PLAN, new FieldMetaData("plan", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, DoctorsTreatmentPlan.class)));
    tmpMap.put(_Fields.FIRST_USE_INSULIN_YEAR, new FieldMetaData("firstUseInsulinYear", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FIRST_USE_INSULIN_NAME, new FieldMetaData("firstUseInsulinName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DAILY_INJECTION_COUNT, new FieldMetaData("dailyInjectionCount", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE, new FieldMetaData("lastGlycosylatedHemoglobinValue", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in FieldMetaData's process-wide registry, so code holding
    // only the class can look up its fields.
    FieldMetaData.addStructMetaDataMap(DiabetesInfo.class, metaDataMap);
  }

  /**
   * Leaves every presence bit clear, every primitive at its default and both references null.
   */
  public DiabetesInfo() {
  }

  /**
   * Sets the presence bit of every primitive field, so a primitive passed as 0 or false still
   * counts as set. plan and firstUseInsulinName are present only if the arguments are non-null.
   */
  public DiabetesInfo(
    boolean diabetesDisease,
    int diabetesDiagnosisYear,
    double preCtrlTargetFrom,
    double preCtrlTargetTo,
    double postCtrlTargetFrom,
    double postCtrlTargetTo,
    DoctorsTreatmentPlan plan,
    int firstUseInsulinYear,
    String firstUseInsulinName,
    int dailyInjectionCount,
    int lastGlycosylatedHemoglobinValue)
  {
    // Runs the field initializers through the no-argument constructor, so the bit vector exists
    // before the setters below touch it.
    this();
    this.diabetesDisease = diabetesDisease;
    setDiabetesDiseaseIsSet(true);
    this.diabetesDiagnosisYear = diabetesDiagnosisYear;
    setDiabetesDiagnosisYearIsSet(true);
    this.preCtrlTargetFrom = preCtrlTargetFrom;
    setPreCtrlTargetFromIsSet(true);
    this.preCtrlTargetTo = preCtrlTargetTo;
    setPreCtrlTargetToIsSet(true);
    this.postCtrlTargetFrom = postCtrlTargetFrom;
    setPostCtrlTargetFromIsSet(true);
    this.postCtrlTargetTo = postCtrlTargetTo;
    setPostCtrlTargetToIsSet(true);
    // No presence bit exists for plan; passing null here leaves it unset.
    this.plan = plan;
    this.firstUseInsulinYear = firstUseInsulinYear;
    setFirstUseInsulinYearIsSet(true);
    this.firstUseInsulinName = firstUseInsulinName;
    this.dailyInjectionCount = dailyInjectionCount;
    setDailyInjectionCountIsSet(true);
    this.lastGlycosylatedHemoglobinValue = lastGlycosylatedHemoglobinValue;
    setLastGlycosylatedHemoglobinValueIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DiabetesInfo(DiabetesInfo other) {
    // Clearing first and then OR-ing leaves this vector with exactly the bits set in other.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.diabetesDisease = other.diabetesDisease;
    this.diabetesDiagnosisYear = other.diabetesDiagnosisYear;
    this.preCtrlTargetFrom = other.preCtrlTargetFrom;
    this.preCtrlTargetTo = other.preCtrlTargetTo;
    this.postCtrlTargetFrom = other.postCtrlTargetFrom;
    this.postCtrlTargetTo = other.postCtrlTargetTo;
    // Copies the reference. Enum constants and Strings are immutable, so sharing them between the
    // two objects is harmless.
    if (other.isSetPlan()) {
      this.plan = other.plan;
    }
    this.firstUseInsulinYear = other.firstUseInsulinYear;
    if (other.isSetFirstUseInsulinName()) {
      this.firstUseInsulinName = other.firstUseInsulinName;
    }
    this.dailyInjectionCount = other.dailyInjectionCount;
    this.lastGlycosylatedHemoglobinValue = other.lastGlycosylatedHemoglobinValue;
  }

  /**
   * Returns an independent object through the copy constructor; later presence or value changes on
   * either object do not affect the other.
   */
  public DiabetesInfo deepCopy() {
    return new DiabetesInfo(this);
  }

  /**
   * Returns the object to the state of the no-argument constructor: every bit cleared, primitives
   * zeroed and both references nulled.
   */
  @Override
  public void clear() {
    setDiabetesDiseaseIsSet(false);
    this.diabetesDisease = false;
    setDiabetesDiagnosisYearIsSet(false);
    this.diabetesDiagnosisYear = 0;
    setPreCtrlTargetFromIsSet(false);
    this.preCtrlTargetFrom = 0.0;
    setPreCtrlTargetToIsSet(false);
    this.preCtrlTargetTo = 0.0;
    setPostCtrlTargetFromIsSet(false);
    this.postCtrlTargetFrom = 0.0;
    setPostCtrlTargetToIsSet(false);
    this.postCtrlTargetTo = 0.0;
    this.plan = null;
    setFirstUseInsulinYearIsSet(false);
    this.firstUseInsulinYear = 0;
    this.firstUseInsulinName = null;
    setDailyInjectionCountIsSet(false);
    this.dailyInjectionCount = 0;
    setLastGlycosylatedHemoglobinValueIsSet(false);
    this.lastGlycosylatedHemoglobinValue = 0;
  }

  /**
   * Returns the stored value whether or not the field is set; check isSetDiabetesDisease to tell a
   * false that was received from one never assigned.
   */
  public boolean isDiabetesDisease() {
    return this.diabetesDisease;
  }

  /**
   * Returns this, so setters can be chained, for example new
   * DiabetesInfo().setDiabetesDisease(true).setPlan(p).
   */
  public DiabetesInfo setDiabetesDisease(boolean diabetesDisease) {
    this.diabetesDisease = diabetesDisease;
    setDiabetesDiseaseIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit and keeps the value. After setDiabetesDisease(true) and then this
   * call, isDiabetesDisease still returns true and the standard scheme still writes true.
   */
  public void unsetDiabetesDisease() {
    __isset_bit_vector.clear(__DIABETESDISEASE_ISSET_ID);
  }

  /** Returns true if field diabetesDisease is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabetesDisease() {
    return __isset_bit_vector.get(__DIABETESDISEASE_ISSET_ID);
  }

  /**
   * Changing the bit never touches the stored value; only the setters and clear assign values.
   */
  public void setDiabetesDiseaseIsSet(boolean value) {
    __isset_bit_vector.set(__DIABETESDISEASE_ISSET_ID, value);
  }

  public int getDiabetesDiagnosisYear() {
    return this.diabetesDiagnosisYear;
  }

  public DiabetesInfo setDiabetesDiagnosisYear(int diabetesDiagnosisYear) {
    this.diabetesDiagnosisYear = diabetesDiagnosisYear;
    setDiabetesDiagnosisYearIsSet(true);
    return this;
  }

  public void unsetDiabetesDiagnosisYear() {
    __isset_bit_vector.clear(__DIABETESDIAGNOSISYEAR_ISSET_ID);
  }

  /** Returns true if field diabetesDiagnosisYear is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabetesDiagnosisYear() {
    return __isset_bit_vector.get(__DIABETESDIAGNOSISYEAR_ISSET_ID);
  }

  public void setDiabetesDiagnosisYearIsSet(boolean value) {
    __isset_bit_vector.set(__DIABETESDIAGNOSISYEAR_ISSET_ID, value);
  }

  public double getPreCtrlTargetFrom() {
    return this.preCtrlTargetFrom;
  }

  /**
   * The value is stored as given; nothing here compares it with preCtrlTargetTo or limits its
   * range.
   */
  public DiabetesInfo setPreCtrlTargetFrom(double preCtrlTargetFrom) {
    this.preCtrlTargetFrom = preCtrlTargetFrom;
    setPreCtrlTargetFromIsSet(true);
    return this;
  }

  public void unsetPreCtrlTargetFrom() {
    __isset_bit_vector.clear(__PRECTRLTARGETFROM_ISSET_ID);
  }

  /** Returns true if field preCtrlTargetFrom is set (has been assigned a value) and false otherwise */
  public boolean isSetPreCtrlTargetFrom() {
    return __isset_bit_vector.get(__PRECTRLTARGETFROM_ISSET_ID);
  }

  public void setPreCtrlTargetFromIsSet(boolean value) {
    __isset_bit_vector.set(__PRECTRLTARGETFROM_ISSET_ID, value);
  }

  public double getPreCtrlTargetTo() {
    return this.preCtrlTargetTo;
  }

  public DiabetesInfo setPreCtrlTargetTo(double preCtrlTargetTo) {
    this.preCtrlTargetTo = preCtrlTargetTo;
    setPreCtrlTargetToIsSet(true);
    return this;
  }

  public void unsetPreCtrlTargetTo() {
    __isset_bit_vector.clear(__PRECTRLTARGETTO_ISSET_ID);
  }

  /** Returns true if field preCtrlTargetTo is set (has been assigned a value) and false otherwise */
  public boolean isSetPreCtrlTargetTo() {
    return __isset_bit_vector.get(__PRECTRLTARGETTO_ISSET_ID);
  }

  public void setPreCtrlTargetToIsSet(boolean value) {
    __isset_bit_vector.set(__PRECTRLTARGETTO_ISSET_ID, value);
  }

  public double getPostCtrlTargetFrom() {
    return this.postCtrlTargetFrom;
  }

  /**
   * As with the pre targets, the from and to values are stored independently, and nothing here
   * checks their order.
   */
  public DiabetesInfo setPostCtrlTargetFrom(double postCtrlTargetFrom) {
    this.postCtrlTargetFrom = postCtrlTargetFrom;
    setPostCtrlTargetFromIsSet(true);
    return this;
  }

  public void unsetPostCtrlTargetFrom() {
    __isset_bit_vector.clear(__POSTCTRLTARGETFROM_ISSET_ID);
  }

  /** Returns true if field postCtrlTargetFrom is set (has been assigned a value) and false otherwise */
  public boolean isSetPostCtrlTargetFrom() {
    return __isset_bit_vector.get(__POSTCTRLTARGETFROM_ISSET_ID);
  }

  public void setPostCtrlTargetFromIsSet(boolean value) {
    __isset_bit_vector.set(__POSTCTRLTARGETFROM_ISSET_ID, value);
  }

  public double getPostCtrlTargetTo() {
    return this.postCtrlTargetTo;
  }

  public DiabetesInfo setPostCtrlTargetTo(double postCtrlTargetTo) {
    this.postCtrlTargetTo = postCtrlTargetTo;
    setPostCtrlTargetToIsSet(true);
    return this;
  }

  public void unsetPostCtrlTargetTo() {
    __isset_bit_vector.clear(__POSTCTRLTARGETTO_ISSET_ID);
  }

  /** Returns true if field postCtrlTargetTo is set (has been assigned a value) and false otherwise */
  public boolean isSetPostCtrlTargetTo() {
    return __isset_bit_vector.get(__POSTCTRLTARGETTO_ISSET_ID);
  }

  public void setPostCtrlTargetToIsSet(boolean value) {
    __isset_bit_vector.set(__POSTCTRLTARGETTO_ISSET_ID, value);
  }

  /**
   * 
   * @see DoctorsTreatmentPlan
   */
  public DoctorsTreatmentPlan getPlan() {
    return this.plan;
  }

  /**
   * 
   * @see DoctorsTreatmentPlan
   */
  public DiabetesInfo setPlan(DoctorsTreatmentPlan plan) {
    // Passing null is the same as unsetPlan, because presence of plan is its non-null state.
    this.plan = plan;
    return this;
  }

  public void unsetPlan() {
    this.plan = null;
  }

  /** Returns true if field plan is set (has been assigned a value) and false otherwise */
  public boolean isSetPlan() {
    return this.plan != null;
  }

  /**
   * Passing true does nothing, since a reference field cannot be marked present without a value.
   * Only false has an effect, and it nulls the field.
   */
  public void setPlanIsSet(boolean value) {
    if (!value) {
      this.plan = null;
    }
  }

  public int getFirstUseInsulinYear() {
    return this.firstUseInsulinYear;
  }

  public DiabetesInfo setFirstUseInsulinYear(int firstUseInsulinYear) {
    this.firstUseInsulinYear = firstUseInsulinYear;
    setFirstUseInsulinYearIsSet(true);
    return this;
  }

  public void unsetFirstUseInsulinYear() {
    __isset_bit_vector.clear(__FIRSTUSEINSULINYEAR_ISSET_ID);
  }

  /** Returns true if field firstUseInsulinYear is set (has been assigned a value) and false otherwise */
  public boolean isSetFirstUseInsulinYear() {
    return __isset_bit_vector.get(__FIRSTUSEINSULINYEAR_ISSET_ID);
  }

  public void setFirstUseInsulinYearIsSet(boolean value) {
    __isset_bit_vector.set(__FIRSTUSEINSULINYEAR_ISSET_ID, value);
  }

  public String getFirstUseInsulinName() {
    return this.firstUseInsulinName;
  }

  /**
   * A null argument unsets the field; any non-null string, including an empty one, counts as set.
   */
  public DiabetesInfo setFirstUseInsulinName(String firstUseInsulinName) {
    this.firstUseInsulinName = firstUseInsulinName;
    return this;
  }

  public void unsetFirstUseInsulinName() {
    this.firstUseInsulinName = null;
  }

  /** Returns true if field firstUseInsulinName is set (has been assigned a value) and false otherwise */
  public boolean isSetFirstUseInsulinName() {
    return this.firstUseInsulinName != null;
  }

  /**
   * Like setPlanIsSet, this has an effect only when value is false.
   */
  public void setFirstUseInsulinNameIsSet(boolean value) {
    if (!value) {
      this.firstUseInsulinName = null;
    }
  }

  public int getDailyInjectionCount() {
    return this.dailyInjectionCount;
  }

  public DiabetesInfo setDailyInjectionCount(int dailyInjectionCount) {
    this.dailyInjectionCount = dailyInjectionCount;
    setDailyInjectionCountIsSet(true);
    return this;
  }

  public void unsetDailyInjectionCount() {
    __isset_bit_vector.clear(__DAILYINJECTIONCOUNT_ISSET_ID);
  }

  /** Returns true if field dailyInjectionCount is set (has been assigned a value) and false otherwise */
  public boolean isSetDailyInjectionCount() {
    return __isset_bit_vector.get(__DAILYINJECTIONCOUNT_ISSET_ID);
  }

  public void setDailyInjectionCountIsSet(boolean value) {
    __isset_bit_vector.set(__DAILYINJECTIONCOUNT_ISSET_ID, value);
  }

  public int getLastGlycosylatedHemoglobinValue() {
    return this.lastGlycosylatedHemoglobinValue;
  }

  public DiabetesInfo setLastGlycosylatedHemoglobinValue(int lastGlycosylatedHemoglobinValue) {
    this.lastGlycosylatedHemoglobinValue = lastGlycosylatedHemoglobinValue;
    setLastGlycosylatedHemoglobinValueIsSet(true);
    return this;
  }

  public void unsetLastGlycosylatedHemoglobinValue() {
    __isset_bit_vector.clear(__LASTGLYCOSYLATEDHEMOGLOBINVALUE_ISSET_ID);
  }

  /** Returns true if field lastGlycosylatedHemoglobinValue is set (has been assigned a value) and false otherwise */
  public boolean isSetLastGlycosylatedHemoglobinValue() {
    return __isset_bit_vector.get(__LASTGLYCOSYLATEDHEMOGLOBINVALUE_ISSET_ID);
  }

  public void setLastGlycosylatedHemoglobinValueIsSet(boolean value) {
    __isset_bit_vector.set(__LASTGLYCOSYLATEDHEMOGLOBINVALUE_ISSET_ID, value);
  }

  /**
   * Lets callers set a field chosen at run time. A null value unsets the field, and any other
   * value goes through the typed setter. A null field makes the switch throw a
   * NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DIABETES_DISEASE:
      if (value == null) {
        unsetDiabetesDisease();
      } else {
        // The cast unboxes, so a value of the wrong wrapper type, such as an Integer for this
        // boolean field, throws a ClassCastException.
        setDiabetesDisease((Boolean)value);
      }
      break;

    case DIABETES_DIAGNOSIS_YEAR:
      if (value == null) {
        // For primitives, unsetting clears only the bit, so the previous year value stays in the
        // field.
        unsetDiabetesDiagnosisYear();
      } else {
        setDiabetesDiagnosisYear((Integer)value);
      }
      break;

    case PRE_CTRL_TARGET_FROM:
      if (value == null) {
        unsetPreCtrlTargetFrom();
      } else {
        setPreCtrlTargetFrom((Double)value);
      }
      break;

    case PRE_CTRL_TARGET_TO:
      if (value == null) {
        unsetPreCtrlTargetTo();
      } else {
        setPreCtrlTargetTo((Double)value);
      }
      break;

    case POST_CTRL_TARGET_FROM:
      if (value == null) {
        unsetPostCtrlTargetFrom();
      } else {
        setPostCtrlTargetFrom((Double)value);
      }
      break;

    case POST_CTRL_TARGET_TO:
      if (value == null) {
        unsetPostCtrlTargetTo();
      } else {
        setPostCtrlTargetTo((Double)value);
      }
      break;

    case PLAN:
      if (value == null) {
        unsetPlan();
      } else {
        setPlan((DoctorsTreatmentPlan)value);
      }
      break;

    case FIRST_USE_INSULIN_YEAR:
      if (value == null) {
        unsetFirstUseInsulinYear();
      } else {
        setFirstUseInsulinYear((Integer)value);
      }
      break;

    case FIRST_USE_INSULIN_NAME:
      if (value == null) {
        unsetFirstUseInsulinName();
      } else {
        setFirstUseInsulinName((String)value);
      }
      break;

    case DAILY_INJECTION_COUNT:
      if (value == null) {
        unsetDailyInjectionCount();
      } else {
        setDailyInjectionCount((Integer)value);
      }
      break;

    case LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE:
      if (value == null) {
        unsetLastGlycosylatedHemoglobinValue();
      } else {
        setLastGlycosylatedHemoglobinValue((Integer)value);
      }
      break;

    }
  }

  /**
   * Boxes primitives and returns the stored value even when the field is unset, so an unset year
   * comes back as Integer 0 and not null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DIABETES_DISEASE:
      return Boolean.valueOf(isDiabetesDisease());

    case DIABETES_DIAGNOSIS_YEAR:
      return Integer.valueOf(getDiabetesDiagnosisYear());

    case PRE_CTRL_TARGET_FROM:
      return Double.valueOf(getPreCtrlTargetFrom());

    case PRE_CTRL_TARGET_TO:
      return Double.valueOf(getPreCtrlTargetTo());

    case POST_CTRL_TARGET_FROM:
      return Double.valueOf(getPostCtrlTargetFrom());

    case POST_CTRL_TARGET_TO:
      return Double.valueOf(getPostCtrlTargetTo());

    case PLAN:
      return getPlan();

    case FIRST_USE_INSULIN_YEAR:
      return Integer.valueOf(getFirstUseInsulinYear());

    case FIRST_USE_INSULIN_NAME:
      return getFirstUseInsulinName();

    case DAILY_INJECTION_COUNT:
      return Integer.valueOf(getDailyInjectionCount());

    case LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE:
      return Integer.valueOf(getLastGlycosylatedHemoglobinValue());

    }
    // Not reached for a non-null field, because every constant returns above; a null field throws
    // a NullPointerException at the switch first.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly with an
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DIABETES_DISEASE:
      return isSetDiabetesDisease();
    case DIABETES_DIAGNOSIS_YEAR:
      return isSetDiabetesDiagnosisYear();
    case PRE_CTRL_TARGET_FROM:
      return isSetPreCtrlTargetFrom();
    case PRE_CTRL_TARGET_TO:
      return isSetPreCtrlTargetTo();
    case POST_CTRL_TARGET_FROM:
      return isSetPostCtrlTargetFrom();
    case POST_CTRL_TARGET_TO:
      return isSetPostCtrlTargetTo();
    case PLAN:
      return isSetPlan();
    case FIRST_USE_INSULIN_YEAR:
      return isSetFirstUseInsulinYear();
    case FIRST_USE_INSULIN_NAME:
      return isSetFirstUseInsulinName();
    case DAILY_INJECTION_COUNT:
      return isSetDailyInjectionCount();
    case LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE:
      return isSetLastGlycosylatedHemoglobinValue();
    }
    throw new IllegalStateException();
  }

  /**
   * Any object that is not a DiabetesInfo, including null, is unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DiabetesInfo)
      return this.equals((DiabetesInfo)that);
    return false;
  }

  /**
   * Compares field by field in id order and returns false at the first difference.
   */
  public boolean equals(DiabetesInfo that) {
    if (that == null)
      return false;

    // Presence is fixed to true for every primitive, so primitives are compared by value only and
    // their isset bits are ignored. Two objects whose bits differ but whose values match are
    // equal.
    boolean this_present_diabetesDisease = true;
    boolean that_present_diabetesDisease = true;
    if (this_present_diabetesDisease || that_present_diabetesDisease) {
      if (!(this_present_diabetesDisease && that_present_diabetesDisease))
        return false;
      if (this.diabetesDisease != that.diabetesDisease)
        return false;
    }

    boolean this_present_diabetesDiagnosisYear = true;
    boolean that_present_diabetesDiagnosisYear = true;
    if (this_present_diabetesDiagnosisYear || that_present_diabetesDiagnosisYear) {
      if (!(this_present_diabetesDiagnosisYear && that_present_diabetesDiagnosisYear))
        return false;
      if (this.diabetesDiagnosisYear != that.diabetesDiagnosisYear)
        return false;
    }

    boolean this_present_preCtrlTargetFrom = true;
    boolean that_present_preCtrlTargetFrom = true;
    if (this_present_preCtrlTargetFrom || that_present_preCtrlTargetFrom) {
      if (!(this_present_preCtrlTargetFrom && that_present_preCtrlTargetFrom))
        return false;
      // Doubles are compared with !=, so a NaN value never equals itself and 0.0 equals -0.0.
      if (this.preCtrlTargetFrom != that.preCtrlTargetFrom)
        return false;
    }

    boolean this_present_preCtrlTargetTo = true;
    boolean that_present_preCtrlTargetTo = true;
    if (this_present_preCtrlTargetTo || that_present_preCtrlTargetTo) {
      if (!(this_present_preCtrlTargetTo && that_present_preCtrlTargetTo))
        return false;
      if (this.preCtrlTargetTo != that.preCtrlTargetTo)
        return false;
    }

    boolean this_present_postCtrlTargetFrom = true;
    boolean that_present_postCtrlTargetFrom = true;
    if (this_present_postCtrlTargetFrom || that_present_postCtrlTargetFrom) {
      if (!(this_present_postCtrlTargetFrom && that_present_postCtrlTargetFrom))
        return false;
      if (this.postCtrlTargetFrom != that.postCtrlTargetFrom)
        return false;
    }

    boolean this_present_postCtrlTargetTo = true;
    boolean that_present_postCtrlTargetTo = true;
    if (this_present_postCtrlTargetTo || that_present_postCtrlTargetTo) {
      if (!(this_present_postCtrlTargetTo && that_present_postCtrlTargetTo))
        return false;
      if (this.postCtrlTargetTo != that.postCtrlTargetTo)
        return false;
    }

    // For the reference fields, presence is non-nullness. Two nulls are equal, one null against a
    // value is unequal, and otherwise the values themselves are compared.
    boolean this_present_plan = true && this.isSetPlan();
    boolean that_present_plan = true && that.isSetPlan();
    if (this_present_plan || that_present_plan) {
      if (!(this_present_plan && that_present_plan))
        return false;
      if (!this.plan.equals(that.plan))
        return false;
    }

    boolean this_present_firstUseInsulinYear = true;
    boolean that_present_firstUseInsulinYear = true;
    if (this_present_firstUseInsulinYear || that_present_firstUseInsulinYear) {
      if (!(this_present_firstUseInsulinYear && that_present_firstUseInsulinYear))
        return false;
      if (this.firstUseInsulinYear != that.firstUseInsulinYear)
        return false;
    }

    boolean this_present_firstUseInsulinName = true && this.isSetFirstUseInsulinName();
    boolean that_present_firstUseInsulinName = true && that.isSetFirstUseInsulinName();
    if (this_present_firstUseInsulinName || that_present_firstUseInsulinName) {
      if (!(this_present_firstUseInsulinName && that_present_firstUseInsulinName))
        return false;
      // Both names are known to be non-null here, because a null on either side returned above.
      if (!this.firstUseInsulinName.equals(that.firstUseInsulinName))
        return false;
    }

    boolean this_present_dailyInjectionCount = true;
    boolean that_present_dailyInjectionCount = true;
    if (this_present_dailyInjectionCount || that_present_dailyInjectionCount) {
      if (!(this_present_dailyInjectionCount && that_present_dailyInjectionCount))
        return false;
      if (this.dailyInjectionCount != that.dailyInjectionCount)
        return false;
    }

    boolean this_present_lastGlycosylatedHemoglobinValue = true;
    boolean that_present_lastGlycosylatedHemoglobinValue = true;
    if (this_present_lastGlycosylatedHemoglobinValue || that_present_lastGlycosylatedHemoglobinValue) {
      if (!(this_present_lastGlycosylatedHemoglobinValue && that_present_lastGlycosylatedHemoglobinValue))
        return false;
      if (this.lastGlycosylatedHemoglobinValue != that.lastGlycosylatedHemoglobinValue)
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0, which stays consistent with equals. Hash-based collections still
   * work, though all entries share one bucket.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by each field in id order, and for each field compares presence first, then value.
   * Unlike equals, this takes the isset bits of primitives into account.
   */
  public int compareTo(DiabetesInfo other) {
    // Defends against subclasses by falling back to class-name order when the runtime classes
    // differ.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DiabetesInfo typedOther = (DiabetesInfo)other;

    // Boolean false sorts before true, so an unset field orders first. For example, if this lacks
    // diabetesDisease and other has it, the result is -1 whatever the values are.
    lastComparison = Boolean.valueOf(isSetDiabetesDisease()).compareTo(typedOther.isSetDiabetesDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set, since the presence check above returned on
    // any mismatch.
    if (isSetDiabetesDisease()) {
      lastComparison = TBaseHelper.compareTo(this.diabetesDisease, typedOther.diabetesDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiabetesDiagnosisYear()).compareTo(typedOther.isSetDiabetesDiagnosisYear());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiabetesDiagnosisYear()) {
      lastComparison = TBaseHelper.compareTo(this.diabetesDiagnosisYear, typedOther.diabetesDiagnosisYear);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreCtrlTargetFrom()).compareTo(typedOther.isSetPreCtrlTargetFrom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreCtrlTargetFrom()) {
      lastComparison = TBaseHelper.compareTo(this.preCtrlTargetFrom, typedOther.preCtrlTargetFrom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreCtrlTargetTo()).compareTo(typedOther.isSetPreCtrlTargetTo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreCtrlTargetTo()) {
      lastComparison = TBaseHelper.compareTo(this.preCtrlTargetTo, typedOther.preCtrlTargetTo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPostCtrlTargetFrom()).compareTo(typedOther.isSetPostCtrlTargetFrom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPostCtrlTargetFrom()) {
      lastComparison = TBaseHelper.compareTo(this.postCtrlTargetFrom, typedOther.postCtrlTargetFrom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPostCtrlTargetTo()).compareTo(typedOther.isSetPostCtrlTargetTo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPostCtrlTargetTo()) {
      lastComparison = TBaseHelper.compareTo(this.postCtrlTargetTo, typedOther.postCtrlTargetTo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPlan()).compareTo(typedOther.isSetPlan());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPlan()) {
      // Compares the two enum constants as Comparable, which for Java enums follows declaration
      // order rather than the wire value.
      lastComparison = TBaseHelper.compareTo(this.plan, typedOther.plan);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFirstUseInsulinYear()).compareTo(typedOther.isSetFirstUseInsulinYear());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirstUseInsulinYear()) {
      lastComparison = TBaseHelper.compareTo(this.firstUseInsulinYear, typedOther.firstUseInsulinYear);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFirstUseInsulinName()).compareTo(typedOther.isSetFirstUseInsulinName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirstUseInsulinName()) {
      // Strings are compared lexicographically by String.compareTo, so "B" sorts before "a".
      lastComparison = TBaseHelper.compareTo(this.firstUseInsulinName, typedOther.firstUseInsulinName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDailyInjectionCount()).compareTo(typedOther.isSetDailyInjectionCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDailyInjectionCount()) {
      lastComparison = TBaseHelper.compareTo(this.dailyInjectionCount, typedOther.dailyInjectionCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastGlycosylatedHemoglobinValue()).compareTo(typedOther.isSetLastGlycosylatedHemoglobinValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastGlycosylatedHemoglobinValue()) {
      lastComparison = TBaseHelper.compareTo(this.lastGlycosylatedHemoglobinValue, typedOther.lastGlycosylatedHemoglobinValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // All eleven fields matched in both presence and value.
    return 0;
  }

  /**
   * Returns null for ids this struct does not define.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the scheme from the protocol's scheme class and reads into this object. Fields absent
   * from the input keep their current values and bits, so reading into a reused object can mix old
   * and new data unless clear is called first.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Picks the scheme the same way as read; the standard and tuple schemes lay out the bytes
   * differently, so reader and writer must use the same protocol family.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints every field, including unset primitives at their current values; absent plan or
   * firstUseInsulinName print as null. The first flag is false after the first field, so every
   * later field is preceded by a comma.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DiabetesInfo(");
    boolean first = true;

    sb.append("diabetesDisease:");
    sb.append(this.diabetesDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("diabetesDiagnosisYear:");
    sb.append(this.diabetesDiagnosisYear);
    first = false;
    if (!first) sb.append(", ");
    sb.append("preCtrlTargetFrom:");
    sb.append(this.preCtrlTargetFrom);
    first = false;
    if (!first) sb.append(", ");
    sb.append("preCtrlTargetTo:");
    sb.append(this.preCtrlTargetTo);
    first = false;
    if (!first) sb.append(", ");
    sb.append("postCtrlTargetFrom:");
    sb.append(this.postCtrlTargetFrom);
    first = false;
    if (!first) sb.append(", ");
    sb.append("postCtrlTargetTo:");
    sb.append(this.postCtrlTargetTo);
    first = false;
    if (!first) sb.append(", ");
    sb.append("plan:");
    if (this.plan == null) {
      sb.append("null");
    } else {
      sb.append(this.plan);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("firstUseInsulinYear:");
    sb.append(this.firstUseInsulinYear);
    first = false;
    if (!first) sb.append(", ");
    sb.append("firstUseInsulinName:");
    if (this.firstUseInsulinName == null) {
      sb.append("null");
    } else {
      sb.append(this.firstUseInsulinName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dailyInjectionCount:");
    sb.append(this.dailyInjectionCount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("lastGlycosylatedHemoglobinValue:");
    sb.append(this.lastGlycosylatedHemoglobinValue);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, so no field is required and both schemes accept any combination of present
   * fields.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct through the compact protocol instead of default field
   * serialization; a TException is wrapped in an IOException to match the serialization signature.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back what writeObject produced using the same compact protocol; a TException is wrapped
   * in an IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // The small starting size does no harm, because BitSet grows when the read sets higher bits.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on each call; the schemes keep no state between calls.
   */
  private static class DiabetesInfoStandardSchemeFactory implements SchemeFactory {
    public DiabetesInfoStandardScheme getScheme() {
      return new DiabetesInfoStandardScheme();
    }
  }

  /**
   * Field-tagged layout: each field carries its id and type, so the reader can skip ids it does
   * not know and accept fields in any order.
   */
  private static class DiabetesInfoStandardScheme extends StandardScheme<DiabetesInfo> {

    /**
     * Reads field headers until the STOP marker. Only fields that arrive are assigned and marked
     * set; anything else keeps its previous state.
     */
    public void read(TProtocol iprot, DiabetesInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker written at the end of write is the only way out of this loop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DIABETES_DISEASE
            // A field whose id matches but whose wire type differs is skipped, so the struct keeps
            // its previous value and bit for that field.
            if (schemeField.type == TType.BOOL) {
              struct.diabetesDisease = iprot.readBool();
              struct.setDiabetesDiseaseIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DIABETES_DIAGNOSIS_YEAR
            if (schemeField.type == TType.I32) {
              struct.diabetesDiagnosisYear = iprot.readI32();
              struct.setDiabetesDiagnosisYearIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PRE_CTRL_TARGET_FROM
            if (schemeField.type == TType.DOUBLE) {
              struct.preCtrlTargetFrom = iprot.readDouble();
              struct.setPreCtrlTargetFromIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PRE_CTRL_TARGET_TO
            if (schemeField.type == TType.DOUBLE) {
              struct.preCtrlTargetTo = iprot.readDouble();
              struct.setPreCtrlTargetToIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // POST_CTRL_TARGET_FROM
            if (schemeField.type == TType.DOUBLE) {
              struct.postCtrlTargetFrom = iprot.readDouble();
              struct.setPostCtrlTargetFromIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // POST_CTRL_TARGET_TO
            if (schemeField.type == TType.DOUBLE) {
              struct.postCtrlTargetTo = iprot.readDouble();
              struct.setPostCtrlTargetToIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PLAN
            if (schemeField.type == TType.I32) {
              // Maps the received integer to an enum constant through
              // DoctorsTreatmentPlan.findByValue; the result decides whether plan counts as
              // present.
              struct.plan = DoctorsTreatmentPlan.findByValue(iprot.readI32());
              // Has no effect, because setPlanIsSet acts only on false; presence of plan comes
              // from the assignment above.
              struct.setPlanIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FIRST_USE_INSULIN_YEAR
            if (schemeField.type == TType.I32) {
              struct.firstUseInsulinYear = iprot.readI32();
              struct.setFirstUseInsulinYearIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // FIRST_USE_INSULIN_NAME
            if (schemeField.type == TType.STRING) {
              struct.firstUseInsulinName = iprot.readString();
              // Also no effect; a string read here makes the field non-null and therefore set.
              struct.setFirstUseInsulinNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // DAILY_INJECTION_COUNT
            if (schemeField.type == TType.I32) {
              struct.dailyInjectionCount = iprot.readI32();
              struct.setDailyInjectionCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE
            if (schemeField.type == TType.I32) {
              struct.lastGlycosylatedHemoglobinValue = iprot.readI32();
              struct.setLastGlycosylatedHemoglobinValueIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by their wire type, so data from peers with more fields is
          // still readable.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field before the next header is read, for every branch including skipped
        // ones.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed; it currently accepts anything.
      struct.validate();
    }

    /**
     * Validates first, then writes the struct header, the fields in id order, a STOP marker and
     * the struct end.
     */
    public void write(TProtocol oprot, DiabetesInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Primitive fields are written whatever their presence bits say, so an unset year goes out
      // as 0 and the reader then marks it set.
      oprot.writeFieldBegin(DIABETES_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.diabetesDisease);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIABETES_DIAGNOSIS_YEAR_FIELD_DESC);
      oprot.writeI32(struct.diabetesDiagnosisYear);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PRE_CTRL_TARGET_FROM_FIELD_DESC);
      oprot.writeDouble(struct.preCtrlTargetFrom);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PRE_CTRL_TARGET_TO_FIELD_DESC);
      oprot.writeDouble(struct.preCtrlTargetTo);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(POST_CTRL_TARGET_FROM_FIELD_DESC);
      oprot.writeDouble(struct.postCtrlTargetFrom);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(POST_CTRL_TARGET_TO_FIELD_DESC);
      oprot.writeDouble(struct.postCtrlTargetTo);
      oprot.writeFieldEnd();
      // The reference fields are written only when non-null; an absent plan sends no field at all,
      // and the reader leaves its own plan unchanged.
      if (struct.plan != null) {
        oprot.writeFieldBegin(PLAN_FIELD_DESC);
        oprot.writeI32(struct.plan.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(FIRST_USE_INSULIN_YEAR_FIELD_DESC);
      oprot.writeI32(struct.firstUseInsulinYear);
      oprot.writeFieldEnd();
      if (struct.firstUseInsulinName != null) {
        oprot.writeFieldBegin(FIRST_USE_INSULIN_NAME_FIELD_DESC);
        oprot.writeString(struct.firstUseInsulinName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(DAILY_INJECTION_COUNT_FIELD_DESC);
      oprot.writeI32(struct.dailyInjectionCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(LAST_GLYCOSYLATED_HEMOGLOBIN_VALUE_FIELD_DESC);
      oprot.writeI32(struct.lastGlycosylatedHemoglobinValue);
      oprot.writeFieldEnd();
      // Marks the end of the fields for the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Same pattern as the standard factory: a new stateless scheme per call.
   */
  private static class DiabetesInfoTupleSchemeFactory implements SchemeFactory {
    public DiabetesInfoTupleScheme getScheme() {
      return new DiabetesInfoTupleScheme();
    }
  }

  /**
   * Compact layout with no field ids or types: a presence mask, then the bare values. Reader and
   * writer must agree on the field list and its order.
   */
  private static class DiabetesInfoTupleScheme extends TupleScheme<DiabetesInfo> {

    @Override
    public void write(TProtocol prot, DiabetesInfo struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol that reports TupleScheme throws a
      // ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Mask bit i marks the field with id i plus one as present, covering all eleven fields
      // including plan and firstUseInsulinName.
      BitSet optionals = new BitSet();
      if (struct.isSetDiabetesDisease()) {
        optionals.set(0);
      }
      if (struct.isSetDiabetesDiagnosisYear()) {
        optionals.set(1);
      }
      if (struct.isSetPreCtrlTargetFrom()) {
        optionals.set(2);
      }
      if (struct.isSetPreCtrlTargetTo()) {
        optionals.set(3);
      }
      if (struct.isSetPostCtrlTargetFrom()) {
        optionals.set(4);
      }
      if (struct.isSetPostCtrlTargetTo()) {
        optionals.set(5);
      }
      if (struct.isSetPlan()) {
        optionals.set(6);
      }
      if (struct.isSetFirstUseInsulinYear()) {
        optionals.set(7);
      }
      if (struct.isSetFirstUseInsulinName()) {
        optionals.set(8);
      }
      if (struct.isSetDailyInjectionCount()) {
        optionals.set(9);
      }
      if (struct.isSetLastGlycosylatedHemoglobinValue()) {
        optionals.set(10);
      }
      // Writes exactly eleven bits. For example, with only diabetesDisease and plan set, bits 0
      // and 6 go out, followed by one bool and one I32.
      oprot.writeBitSet(optionals, 11);
      // Unlike the standard scheme, values are sent only for set fields, in the same order as the
      // mask bits.
      if (struct.isSetDiabetesDisease()) {
        oprot.writeBool(struct.diabetesDisease);
      }
      if (struct.isSetDiabetesDiagnosisYear()) {
        oprot.writeI32(struct.diabetesDiagnosisYear);
      }
      if (struct.isSetPreCtrlTargetFrom()) {
        oprot.writeDouble(struct.preCtrlTargetFrom);
      }
      if (struct.isSetPreCtrlTargetTo()) {
        oprot.writeDouble(struct.preCtrlTargetTo);
      }
      if (struct.isSetPostCtrlTargetFrom()) {
        oprot.writeDouble(struct.postCtrlTargetFrom);
      }
      if (struct.isSetPostCtrlTargetTo()) {
        oprot.writeDouble(struct.postCtrlTargetTo);
      }
      if (struct.isSetPlan()) {
        // Sends the enum's integer value, which the reader turns back into a constant with
        // findByValue.
        oprot.writeI32(struct.plan.getValue());
      }
      if (struct.isSetFirstUseInsulinYear()) {
        oprot.writeI32(struct.firstUseInsulinYear);
      }
      if (struct.isSetFirstUseInsulinName()) {
        oprot.writeString(struct.firstUseInsulinName);
      }
      if (struct.isSetDailyInjectionCount()) {
        oprot.writeI32(struct.dailyInjectionCount);
      }
      if (struct.isSetLastGlycosylatedHemoglobinValue()) {
        oprot.writeI32(struct.lastGlycosylatedHemoglobinValue);
      }
    }

    /**
     * Mirrors write: reads the mask, then a value for each set bit in the same order. A mismatch
     * in order or types between the two sides shifts every later value.
     */
    @Override
    public void read(TProtocol prot, DiabetesInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The count must be the same eleven used by write, or the mask and the values after it are
      // read wrongly.
      BitSet incoming = iprot.readBitSet(11);
      // Fields whose bit is clear are left untouched, keeping whatever value and bit the object
      // already had.
      if (incoming.get(0)) {
        struct.diabetesDisease = iprot.readBool();
        struct.setDiabetesDiseaseIsSet(true);
      }
      if (incoming.get(1)) {
        struct.diabetesDiagnosisYear = iprot.readI32();
        struct.setDiabetesDiagnosisYearIsSet(true);
      }
      if (incoming.get(2)) {
        struct.preCtrlTargetFrom = iprot.readDouble();
        struct.setPreCtrlTargetFromIsSet(true);
      }
      if (incoming.get(3)) {
        struct.preCtrlTargetTo = iprot.readDouble();
        struct.setPreCtrlTargetToIsSet(true);
      }
      if (incoming.get(4)) {
        struct.postCtrlTargetFrom = iprot.readDouble();
        struct.setPostCtrlTargetFromIsSet(true);
      }
      if (incoming.get(5)) {
        struct.postCtrlTargetTo = iprot.readDouble();
        struct.setPostCtrlTargetToIsSet(true);
      }
      if (incoming.get(6)) {
        // plan counts as present based on what findByValue returns, as in the standard scheme.
        struct.plan = DoctorsTreatmentPlan.findByValue(iprot.readI32());
        struct.setPlanIsSet(true);
      }
      if (incoming.get(7)) {
        struct.firstUseInsulinYear = iprot.readI32();
        struct.setFirstUseInsulinYearIsSet(true);
      }
      if (incoming.get(8)) {
        struct.firstUseInsulinName = iprot.readString();
        struct.setFirstUseInsulinNameIsSet(true);
      }
      if (incoming.get(9)) {
        struct.dailyInjectionCount = iprot.readI32();
        struct.setDailyInjectionCountIsSet(true);
      }
      if (incoming.get(10)) {
        struct.lastGlycosylatedHemoglobinValue = iprot.readI32();
        struct.setLastGlycosylatedHemoglobinValueIsSet(true);
      }
    }
  }

}
