/*
 * Holds one survey answer about a relative's family disease history: ten boolean flags and one
 * free-text string, with Thrift read/write support. For each boolean, a private bitset records
 * whether it was ever assigned. The text field has no bit; it counts as present when it is
 * non-null. read and write look up the protocol's scheme class in a static map and hand off to a
 * nested standard or tuple scheme object. Java serialization goes through the same write and read
 * path using Thrift's compact protocol, so every codec here funnels into those two scheme classes.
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
 * 亲属家族病史
 * 
 */
public class RelativeDiseaseInfo implements org.apache.thrift.TBase<RelativeDiseaseInfo, RelativeDiseaseInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; only its name is
   * supplied, since the field descriptors below carry the ids and types.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RelativeDiseaseInfo");

  /**
   * Field descriptors used by the standard writer: ids 1 to 10 are BOOL and id 11 is STRING. These
   * ids must match the _Fields constants and the case labels in the standard reader, or values
   * land in the wrong field or get skipped.
   */
  private static final org.apache.thrift.protocol.TField NONE_FIELD_DESC = new org.apache.thrift.protocol.TField("none", org.apache.thrift.protocol.TType.BOOL, (short)1);
  private static final org.apache.thrift.protocol.TField HYPERTENSION_FIELD_DESC = new org.apache.thrift.protocol.TField("hypertension", org.apache.thrift.protocol.TType.BOOL, (short)2);
  private static final org.apache.thrift.protocol.TField CORONARY_HEART_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("coronaryHeartDisease", org.apache.thrift.protocol.TType.BOOL, (short)3);
  private static final org.apache.thrift.protocol.TField DISBETES_FIELD_DESC = new org.apache.thrift.protocol.TField("disbetes", org.apache.thrift.protocol.TType.BOOL, (short)4);
  private static final org.apache.thrift.protocol.TField STROKE_FIELD_DESC = new org.apache.thrift.protocol.TField("stroke", org.apache.thrift.protocol.TType.BOOL, (short)5);
  private static final org.apache.thrift.protocol.TField CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("chronicObstructivePulmonaryDisease", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final org.apache.thrift.protocol.TField HEPATITIS_FIELD_DESC = new org.apache.thrift.protocol.TField("hepatitis", org.apache.thrift.protocol.TType.BOOL, (short)7);
  private static final org.apache.thrift.protocol.TField CONGENITAL_TUBERCULOSIS_FIELD_DESC = new org.apache.thrift.protocol.TField("congenitalTuberculosis", org.apache.thrift.protocol.TType.BOOL, (short)8);
  private static final org.apache.thrift.protocol.TField MALIGNANT_FIELD_DESC = new org.apache.thrift.protocol.TField("malignant", org.apache.thrift.protocol.TType.BOOL, (short)9);
  private static final org.apache.thrift.protocol.TField OTHER_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("otherDisease", org.apache.thrift.protocol.TType.BOOL, (short)10);
  private static final org.apache.thrift.protocol.TField OTHER_DISEASE_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("otherDiseaseText", org.apache.thrift.protocol.TType.STRING, (short)11);

  /**
   * Maps a scheme class to the factory that builds its codec. It has exactly two keys, the
   * standard and tuple schemes. read and write index it with the protocol's getScheme() result, so
   * a protocol reporting any other scheme class gets null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RelativeDiseaseInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RelativeDiseaseInfoTupleSchemeFactory());
  }

  /**
   * These are public fields, so a direct assignment such as obj.none = true changes the value
   * without touching the isset bitset. isSetNone() then still reports false, and the tuple writer
   * will omit the value. The setX methods keep value and bit together.
   */
  public boolean none;
  public boolean hypertension;
  public boolean coronaryHeartDisease;
  public boolean disbetes;
  public boolean stroke;
  public boolean chronicObstructivePulmonaryDisease;
  public boolean hepatitis;
  public boolean congenitalTuberculosis;
  public boolean malignant;
  public boolean otherDisease;
  /**
   * Presence is tracked by nullness alone: null means unset. Any non-null string, including an
   * empty one, counts as set and is written by both schemes.
   */
  public String otherDiseaseText;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the wire field id with the field's name. findByThriftId maps ids back to
     * constants and the static block fills the name lookup, so adding a field means updating the
     * constant, that switch and the schemes together.
     */
    NONE((short)1, "none"),
    HYPERTENSION((short)2, "hypertension"),
    CORONARY_HEART_DISEASE((short)3, "coronaryHeartDisease"),
    DISBETES((short)4, "disbetes"),
    STROKE((short)5, "stroke"),
    CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE((short)6, "chronicObstructivePulmonaryDisease"),
    HEPATITIS((short)7, "hepatitis"),
    CONGENITAL_TUBERCULOSIS((short)8, "congenitalTuberculosis"),
    MALIGNANT((short)9, "malignant"),
    OTHER_DISEASE((short)10, "otherDisease"),
    OTHER_DISEASE_TEXT((short)11, "otherDiseaseText");

    /**
     * Filled once in the static block below from every enum constant, keyed by getFieldName().
     * Names are unique, so no entry is overwritten.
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
      // Ids 1 to 11 map to the constants in declaration order. Any other id, including 0 or a
      // negative value, gives null instead of throwing; callers such as fieldForId must handle
      // that null.
      switch(fieldId) {
        case 1: // NONE
          return NONE;
        case 2: // HYPERTENSION
          return HYPERTENSION;
        case 3: // CORONARY_HEART_DISEASE
          return CORONARY_HEART_DISEASE;
        case 4: // DISBETES
          return DISBETES;
        case 5: // STROKE
          return STROKE;
        case 6: // CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE
          return CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE;
        case 7: // HEPATITIS
          return HEPATITIS;
        case 8: // CONGENITAL_TUBERCULOSIS
          return CONGENITAL_TUBERCULOSIS;
        case 9: // MALIGNANT
          return MALIGNANT;
        case 10: // OTHER_DISEASE
          return OTHER_DISEASE;
        case 11: // OTHER_DISEASE_TEXT
          return OTHER_DISEASE_TEXT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup above. For example, id 12 gives null from findByThriftId and
      // becomes an IllegalArgumentException whose message names field 12.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Lookup is exact and case-sensitive against the camel-case field names. An unknown name or
      // a null name returns null, because HashMap accepts null keys and simply finds no entry.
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
  private static final int __NONE_ISSET_ID = 0;
  private static final int __HYPERTENSION_ISSET_ID = 1;
  private static final int __CORONARYHEARTDISEASE_ISSET_ID = 2;
  private static final int __DISBETES_ISSET_ID = 3;
  private static final int __STROKE_ISSET_ID = 4;
  private static final int __CHRONICOBSTRUCTIVEPULMONARYDISEASE_ISSET_ID = 5;
  private static final int __HEPATITIS_ISSET_ID = 6;
  private static final int __CONGENITALTUBERCULOSIS_ISSET_ID = 7;
  private static final int __MALIGNANT_ISSET_ID = 8;
  private static final int __OTHERDISEASE_ISSET_ID = 9;
  /**
   * One bit per boolean field at the indices assigned just above, 0 to 9. The 10 is only an
   * initial size hint. A cleared bit means "unset" even when the field value is true, and the
   * tuple scheme and compareTo both consult these bits.
   */
  private BitSet __isset_bit_vector = new BitSet(10);

  /**
   * Built as an EnumMap so iteration follows field-id order, then wrapped read-only. Every field
   * is declared with DEFAULT requirement, which matches validate() checking nothing.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.NONE, new org.apache.thrift.meta_data.FieldMetaData("none", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HYPERTENSION, new org.apache.thrift.meta_data.FieldMetaData("hypertension", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CORONARY_HEART_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("coronaryHeartDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.DISBETES, new org.apache.thrift.meta_data.FieldMetaData("disbetes", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.STROKE, new org.apache.thrift.meta_data.FieldMetaData("stroke", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("chronicObstructivePulmonaryDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HEPATITIS, new org.apache.thrift.meta_data.FieldMetaData("hepatitis", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CONGENITAL_TUBERCULOSIS, new org.apache.thrift.meta_data.FieldMetaData("congenitalTuberculosis", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.MALIGNANT, new org.apache.thrift.meta_data.FieldMetaData("malignant", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.OTHER_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("otherDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.OTHER_DISEASE_TEXT, new org.apache.thrift.meta_data.FieldMetaData("otherDiseaseText", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata globally under this class, so Thrift utilities that look metadata up
    // by struct class can find it. This runs once, when the class initializes.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RelativeDiseaseInfo.class, metaDataMap);
  }

  /**
   * Leaves every boolean false and unset and the text null. The tuple writer would then emit only
   * an all-zero 11-bit presence set.
   */
  public RelativeDiseaseInfo() {
  }

  /**
   * Assigns every field and marks all ten booleans as set, even when the passed value is false, so
   * a tuple write of the result always carries all ten booleans.
   */
  public RelativeDiseaseInfo(
    boolean none,
    boolean hypertension,
    boolean coronaryHeartDisease,
    boolean disbetes,
    boolean stroke,
    boolean chronicObstructivePulmonaryDisease,
    boolean hepatitis,
    boolean congenitalTuberculosis,
    boolean malignant,
    boolean otherDisease,
    String otherDiseaseText)
  {
    this();
    this.none = none;
    setNoneIsSet(true);
    this.hypertension = hypertension;
    setHypertensionIsSet(true);
    this.coronaryHeartDisease = coronaryHeartDisease;
    setCoronaryHeartDiseaseIsSet(true);
    this.disbetes = disbetes;
    setDisbetesIsSet(true);
    this.stroke = stroke;
    setStrokeIsSet(true);
    this.chronicObstructivePulmonaryDisease = chronicObstructivePulmonaryDisease;
    setChronicObstructivePulmonaryDiseaseIsSet(true);
    this.hepatitis = hepatitis;
    setHepatitisIsSet(true);
    this.congenitalTuberculosis = congenitalTuberculosis;
    setCongenitalTuberculosisIsSet(true);
    this.malignant = malignant;
    setMalignantIsSet(true);
    this.otherDisease = otherDisease;
    setOtherDiseaseIsSet(true);
    // No bit call is needed for the text: passing null here leaves it unset and any other value
    // makes it set.
    this.otherDiseaseText = otherDiseaseText;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RelativeDiseaseInfo(RelativeDiseaseInfo other) {
    // Clearing and then OR-ing with the source makes this bitset an exact copy of the other's bits
    // without sharing the BitSet object, so later set or unset calls on either instance stay
    // independent.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.none = other.none;
    this.hypertension = other.hypertension;
    this.coronaryHeartDisease = other.coronaryHeartDisease;
    this.disbetes = other.disbetes;
    this.stroke = other.stroke;
    this.chronicObstructivePulmonaryDisease = other.chronicObstructivePulmonaryDisease;
    this.hepatitis = other.hepatitis;
    this.congenitalTuberculosis = other.congenitalTuberculosis;
    this.malignant = other.malignant;
    this.otherDisease = other.otherDisease;
    if (other.isSetOtherDiseaseText()) {
      // The String reference is shared rather than duplicated. Strings are immutable, so the copy
      // is still independent in practice. When the source text is null the field keeps its default
      // null.
      this.otherDiseaseText = other.otherDiseaseText;
    }
  }

  /**
   * Returns a new instance built by the copy constructor. It owns its own isset bitset and can be
   * modified without affecting this one.
   */
  public RelativeDiseaseInfo deepCopy() {
    return new RelativeDiseaseInfo(this);
  }

  /**
   * Returns the struct to the no-argument constructor's state: each boolean false with its bit
   * cleared, and the text null. Both the bit and the value are reset, so a later read or equals
   * sees no leftover data.
   */
  @Override
  public void clear() {
    setNoneIsSet(false);
    this.none = false;
    setHypertensionIsSet(false);
    this.hypertension = false;
    setCoronaryHeartDiseaseIsSet(false);
    this.coronaryHeartDisease = false;
    setDisbetesIsSet(false);
    this.disbetes = false;
    setStrokeIsSet(false);
    this.stroke = false;
    setChronicObstructivePulmonaryDiseaseIsSet(false);
    this.chronicObstructivePulmonaryDisease = false;
    setHepatitisIsSet(false);
    this.hepatitis = false;
    setCongenitalTuberculosisIsSet(false);
    this.congenitalTuberculosis = false;
    setMalignantIsSet(false);
    this.malignant = false;
    setOtherDiseaseIsSet(false);
    this.otherDisease = false;
    this.otherDiseaseText = null;
  }

  public boolean isNone() {
    return this.none;
  }

  /**
   * Setter that also marks the field as present and returns this, so calls chain: new
   * RelativeDiseaseInfo().setNone(true).setStroke(false) leaves both bits 0 and 4 set.
   */
  public RelativeDiseaseInfo setNone(boolean none) {
    this.none = none;
    setNoneIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared; the stored value stays, so isNone() can still return true
   * after this. The standard writer still emits that value, but the tuple writer omits it.
   */
  public void unsetNone() {
    __isset_bit_vector.clear(__NONE_ISSET_ID);
  }

  /** Returns true if field none is set (has been assigned a value) and false otherwise */
  public boolean isSetNone() {
    return __isset_bit_vector.get(__NONE_ISSET_ID);
  }

  /**
   * Low-level switch for the presence bit alone. The constructor, clear and the scheme readers
   * pair it with direct field writes. Calling it with true without assigning a value marks the
   * default false as present.
   */
  public void setNoneIsSet(boolean value) {
    __isset_bit_vector.set(__NONE_ISSET_ID, value);
  }

  public boolean isHypertension() {
    return this.hypertension;
  }

  /**
   * Same pattern as none, on bit 1: assigning a value always marks the field present, even when
   * the value is false.
   */
  public RelativeDiseaseInfo setHypertension(boolean hypertension) {
    this.hypertension = hypertension;
    setHypertensionIsSet(true);
    return this;
  }

  public void unsetHypertension() {
    __isset_bit_vector.clear(__HYPERTENSION_ISSET_ID);
  }

  /** Returns true if field hypertension is set (has been assigned a value) and false otherwise */
  public boolean isSetHypertension() {
    return __isset_bit_vector.get(__HYPERTENSION_ISSET_ID);
  }

  public void setHypertensionIsSet(boolean value) {
    __isset_bit_vector.set(__HYPERTENSION_ISSET_ID, value);
  }

  public boolean isCoronaryHeartDisease() {
    return this.coronaryHeartDisease;
  }

  public RelativeDiseaseInfo setCoronaryHeartDisease(boolean coronaryHeartDisease) {
    this.coronaryHeartDisease = coronaryHeartDisease;
    setCoronaryHeartDiseaseIsSet(true);
    return this;
  }

  public void unsetCoronaryHeartDisease() {
    __isset_bit_vector.clear(__CORONARYHEARTDISEASE_ISSET_ID);
  }

  /** Returns true if field coronaryHeartDisease is set (has been assigned a value) and false otherwise */
  public boolean isSetCoronaryHeartDisease() {
    return __isset_bit_vector.get(__CORONARYHEARTDISEASE_ISSET_ID);
  }

  public void setCoronaryHeartDiseaseIsSet(boolean value) {
    __isset_bit_vector.set(__CORONARYHEARTDISEASE_ISSET_ID, value);
  }

  public boolean isDisbetes() {
    return this.disbetes;
  }

  public RelativeDiseaseInfo setDisbetes(boolean disbetes) {
    this.disbetes = disbetes;
    setDisbetesIsSet(true);
    return this;
  }

  public void unsetDisbetes() {
    __isset_bit_vector.clear(__DISBETES_ISSET_ID);
  }

  /** Returns true if field disbetes is set (has been assigned a value) and false otherwise */
  public boolean isSetDisbetes() {
    return __isset_bit_vector.get(__DISBETES_ISSET_ID);
  }

  public void setDisbetesIsSet(boolean value) {
    __isset_bit_vector.set(__DISBETES_ISSET_ID, value);
  }

  public boolean isStroke() {
    return this.stroke;
  }

  public RelativeDiseaseInfo setStroke(boolean stroke) {
    this.stroke = stroke;
    setStrokeIsSet(true);
    return this;
  }

  public void unsetStroke() {
    __isset_bit_vector.clear(__STROKE_ISSET_ID);
  }

  /** Returns true if field stroke is set (has been assigned a value) and false otherwise */
  public boolean isSetStroke() {
    return __isset_bit_vector.get(__STROKE_ISSET_ID);
  }

  public void setStrokeIsSet(boolean value) {
    __isset_bit_vector.set(__STROKE_ISSET_ID, value);
  }

  public boolean isChronicObstructivePulmonaryDisease() {
    return this.chronicObstructivePulmonaryDisease;
  }

  public RelativeDiseaseInfo setChronicObstructivePulmonaryDisease(boolean chronicObstructivePulmonaryDisease) {
    this.chronicObstructivePulmonaryDisease = chronicObstructivePulmonaryDisease;
    setChronicObstructivePulmonaryDiseaseIsSet(true);
    return this;
  }

  public void unsetChronicObstructivePulmonaryDisease() {
    __isset_bit_vector.clear(__CHRONICOBSTRUCTIVEPULMONARYDISEASE_ISSET_ID);
  }

  /** Returns true if field chronicObstructivePulmonaryDisease is set (has been assigned a value) and false otherwise */
  public boolean isSetChronicObstructivePulmonaryDisease() {
    return __isset_bit_vector.get(__CHRONICOBSTRUCTIVEPULMONARYDISEASE_ISSET_ID);
  }

  public void setChronicObstructivePulmonaryDiseaseIsSet(boolean value) {
    __isset_bit_vector.set(__CHRONICOBSTRUCTIVEPULMONARYDISEASE_ISSET_ID, value);
  }

  public boolean isHepatitis() {
    return this.hepatitis;
  }

  public RelativeDiseaseInfo setHepatitis(boolean hepatitis) {
    this.hepatitis = hepatitis;
    setHepatitisIsSet(true);
    return this;
  }

  public void unsetHepatitis() {
    __isset_bit_vector.clear(__HEPATITIS_ISSET_ID);
  }

  /** Returns true if field hepatitis is set (has been assigned a value) and false otherwise */
  public boolean isSetHepatitis() {
    return __isset_bit_vector.get(__HEPATITIS_ISSET_ID);
  }

  public void setHepatitisIsSet(boolean value) {
    __isset_bit_vector.set(__HEPATITIS_ISSET_ID, value);
  }

  public boolean isCongenitalTuberculosis() {
    return this.congenitalTuberculosis;
  }

  public RelativeDiseaseInfo setCongenitalTuberculosis(boolean congenitalTuberculosis) {
    this.congenitalTuberculosis = congenitalTuberculosis;
    setCongenitalTuberculosisIsSet(true);
    return this;
  }

  public void unsetCongenitalTuberculosis() {
    __isset_bit_vector.clear(__CONGENITALTUBERCULOSIS_ISSET_ID);
  }

  /** Returns true if field congenitalTuberculosis is set (has been assigned a value) and false otherwise */
  public boolean isSetCongenitalTuberculosis() {
    return __isset_bit_vector.get(__CONGENITALTUBERCULOSIS_ISSET_ID);
  }

  public void setCongenitalTuberculosisIsSet(boolean value) {
    __isset_bit_vector.set(__CONGENITALTUBERCULOSIS_ISSET_ID, value);
  }

  public boolean isMalignant() {
    return this.malignant;
  }

  public RelativeDiseaseInfo setMalignant(boolean malignant) {
    this.malignant = malignant;
    setMalignantIsSet(true);
    return this;
  }

  public void unsetMalignant() {
    __isset_bit_vector.clear(__MALIGNANT_ISSET_ID);
  }

  /** Returns true if field malignant is set (has been assigned a value) and false otherwise */
  public boolean isSetMalignant() {
    return __isset_bit_vector.get(__MALIGNANT_ISSET_ID);
  }

  public void setMalignantIsSet(boolean value) {
    __isset_bit_vector.set(__MALIGNANT_ISSET_ID, value);
  }

  public boolean isOtherDisease() {
    return this.otherDisease;
  }

  public RelativeDiseaseInfo setOtherDisease(boolean otherDisease) {
    this.otherDisease = otherDisease;
    setOtherDiseaseIsSet(true);
    return this;
  }

  public void unsetOtherDisease() {
    __isset_bit_vector.clear(__OTHERDISEASE_ISSET_ID);
  }

  /** Returns true if field otherDisease is set (has been assigned a value) and false otherwise */
  public boolean isSetOtherDisease() {
    return __isset_bit_vector.get(__OTHERDISEASE_ISSET_ID);
  }

  public void setOtherDiseaseIsSet(boolean value) {
    __isset_bit_vector.set(__OTHERDISEASE_ISSET_ID, value);
  }

  public String getOtherDiseaseText() {
    return this.otherDiseaseText;
  }

  /**
   * Unlike the boolean setters there is no bit to update: setting null here is the same as
   * unsetOtherDiseaseText().
   */
  public RelativeDiseaseInfo setOtherDiseaseText(String otherDiseaseText) {
    this.otherDiseaseText = otherDiseaseText;
    return this;
  }

  public void unsetOtherDiseaseText() {
    this.otherDiseaseText = null;
  }

  /** Returns true if field otherDiseaseText is set (has been assigned a value) and false otherwise */
  public boolean isSetOtherDiseaseText() {
    // Presence is derived from the value instead of the bitset, so there is no separate state that
    // could disagree with the field.
    return this.otherDiseaseText != null;
  }

  /**
   * With true this is a no-op, because presence follows non-null content; only false has an
   * effect, discarding the text. The scheme readers call it with true right after assigning the
   * string, which changes nothing.
   */
  public void setOtherDiseaseTextIsSet(boolean value) {
    if (!value) {
      this.otherDiseaseText = null;
    }
  }

  /**
   * Generic setter keyed by field constant. A null value unsets the field instead of assigning. A
   * non-null value of the wrong type, such as a String for a boolean field, fails with
   * ClassCastException at the cast. A null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case NONE:
      if (value == null) {
        unsetNone();
      } else {
        // The Boolean is auto-unboxed, which is safe here because the null case was handled just
        // above.
        setNone((Boolean)value);
      }
      break;

    case HYPERTENSION:
      if (value == null) {
        unsetHypertension();
      } else {
        setHypertension((Boolean)value);
      }
      break;

    case CORONARY_HEART_DISEASE:
      if (value == null) {
        unsetCoronaryHeartDisease();
      } else {
        setCoronaryHeartDisease((Boolean)value);
      }
      break;

    case DISBETES:
      if (value == null) {
        unsetDisbetes();
      } else {
        setDisbetes((Boolean)value);
      }
      break;

    case STROKE:
      if (value == null) {
        unsetStroke();
      } else {
        setStroke((Boolean)value);
      }
      break;

    case CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE:
      if (value == null) {
        unsetChronicObstructivePulmonaryDisease();
      } else {
        setChronicObstructivePulmonaryDisease((Boolean)value);
      }
      break;

    case HEPATITIS:
      if (value == null) {
        unsetHepatitis();
      } else {
        setHepatitis((Boolean)value);
      }
      break;

    case CONGENITAL_TUBERCULOSIS:
      if (value == null) {
        unsetCongenitalTuberculosis();
      } else {
        setCongenitalTuberculosis((Boolean)value);
      }
      break;

    case MALIGNANT:
      if (value == null) {
        unsetMalignant();
      } else {
        setMalignant((Boolean)value);
      }
      break;

    case OTHER_DISEASE:
      if (value == null) {
        unsetOtherDisease();
      } else {
        setOtherDisease((Boolean)value);
      }
      break;

    case OTHER_DISEASE_TEXT:
      if (value == null) {
        unsetOtherDiseaseText();
      } else {
        setOtherDiseaseText((String)value);
      }
      break;

    }
  }

  /**
   * Boolean fields are boxed and returned whether or not their bit is set, so an unset field reads
   * as Boolean.FALSE, not null. Only the text can come back null. Use isSet to tell an unset field
   * from a false one.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case NONE:
      return Boolean.valueOf(isNone());

    case HYPERTENSION:
      return Boolean.valueOf(isHypertension());

    case CORONARY_HEART_DISEASE:
      return Boolean.valueOf(isCoronaryHeartDisease());

    case DISBETES:
      return Boolean.valueOf(isDisbetes());

    case STROKE:
      return Boolean.valueOf(isStroke());

    case CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE:
      return Boolean.valueOf(isChronicObstructivePulmonaryDisease());

    case HEPATITIS:
      return Boolean.valueOf(isHepatitis());

    case CONGENITAL_TUBERCULOSIS:
      return Boolean.valueOf(isCongenitalTuberculosis());

    case MALIGNANT:
      return Boolean.valueOf(isMalignant());

    case OTHER_DISEASE:
      return Boolean.valueOf(isOtherDisease());

    case OTHER_DISEASE_TEXT:
      return getOtherDiseaseText();

    }
    // Reached only if a constant had no case above. All eleven constants are covered, so in
    // practice a null field fails earlier, with NullPointerException from the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field here gives IllegalArgumentException,
    // not a NullPointerException from the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case NONE:
      return isSetNone();
    case HYPERTENSION:
      return isSetHypertension();
    case CORONARY_HEART_DISEASE:
      return isSetCoronaryHeartDisease();
    case DISBETES:
      return isSetDisbetes();
    case STROKE:
      return isSetStroke();
    case CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE:
      return isSetChronicObstructivePulmonaryDisease();
    case HEPATITIS:
      return isSetHepatitis();
    case CONGENITAL_TUBERCULOSIS:
      return isSetCongenitalTuberculosis();
    case MALIGNANT:
      return isSetMalignant();
    case OTHER_DISEASE:
      return isSetOtherDisease();
    case OTHER_DISEASE_TEXT:
      return isSetOtherDiseaseText();
    }
    throw new IllegalStateException();
  }

  /**
   * Accepts only instances of this class or its subclasses and defers to the typed overload. Any
   * other type, or null, is unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RelativeDiseaseInfo)
      return this.equals((RelativeDiseaseInfo)that);
    return false;
  }

  /**
   * Fields are compared in id order and the method returns false at the first difference.
   */
  public boolean equals(RelativeDiseaseInfo that) {
    if (that == null)
      return false;

    // Both presence flags are constant true for every boolean field, so only the values are
    // compared and the isset bits are ignored. An unset false therefore equals a set false, while
    // compareTo, which does check the bits, would rank them differently.
    boolean this_present_none = true;
    boolean that_present_none = true;
    if (this_present_none || that_present_none) {
      if (!(this_present_none && that_present_none))
        return false;
      if (this.none != that.none)
        return false;
    }

    boolean this_present_hypertension = true;
    boolean that_present_hypertension = true;
    if (this_present_hypertension || that_present_hypertension) {
      if (!(this_present_hypertension && that_present_hypertension))
        return false;
      if (this.hypertension != that.hypertension)
        return false;
    }

    boolean this_present_coronaryHeartDisease = true;
    boolean that_present_coronaryHeartDisease = true;
    if (this_present_coronaryHeartDisease || that_present_coronaryHeartDisease) {
      if (!(this_present_coronaryHeartDisease && that_present_coronaryHeartDisease))
        return false;
      if (this.coronaryHeartDisease != that.coronaryHeartDisease)
        return false;
    }

    boolean this_present_disbetes = true;
    boolean that_present_disbetes = true;
    if (this_present_disbetes || that_present_disbetes) {
      if (!(this_present_disbetes && that_present_disbetes))
        return false;
      if (this.disbetes != that.disbetes)
        return false;
    }

    boolean this_present_stroke = true;
    boolean that_present_stroke = true;
    if (this_present_stroke || that_present_stroke) {
      if (!(this_present_stroke && that_present_stroke))
        return false;
      if (this.stroke != that.stroke)
        return false;
    }

    boolean this_present_chronicObstructivePulmonaryDisease = true;
    boolean that_present_chronicObstructivePulmonaryDisease = true;
    if (this_present_chronicObstructivePulmonaryDisease || that_present_chronicObstructivePulmonaryDisease) {
      if (!(this_present_chronicObstructivePulmonaryDisease && that_present_chronicObstructivePulmonaryDisease))
        return false;
      if (this.chronicObstructivePulmonaryDisease != that.chronicObstructivePulmonaryDisease)
        return false;
    }

    boolean this_present_hepatitis = true;
    boolean that_present_hepatitis = true;
    if (this_present_hepatitis || that_present_hepatitis) {
      if (!(this_present_hepatitis && that_present_hepatitis))
        return false;
      if (this.hepatitis != that.hepatitis)
        return false;
    }

    boolean this_present_congenitalTuberculosis = true;
    boolean that_present_congenitalTuberculosis = true;
    if (this_present_congenitalTuberculosis || that_present_congenitalTuberculosis) {
      if (!(this_present_congenitalTuberculosis && that_present_congenitalTuberculosis))
        return false;
      if (this.congenitalTuberculosis != that.congenitalTuberculosis)
        return false;
    }

    boolean this_present_malignant = true;
    boolean that_present_malignant = true;
    if (this_present_malignant || that_present_malignant) {
      if (!(this_present_malignant && that_present_malignant))
        return false;
      if (this.malignant != that.malignant)
        return false;
    }

    boolean this_present_otherDisease = true;
    boolean that_present_otherDisease = true;
    if (this_present_otherDisease || that_present_otherDisease) {
      if (!(this_present_otherDisease && that_present_otherDisease))
        return false;
      if (this.otherDisease != that.otherDisease)
        return false;
    }

    // The text is the one field whose presence really varies. Two nulls are equal, one null and
    // one non-null are unequal, and two non-null strings fall through to the string comparison
    // below.
    boolean this_present_otherDiseaseText = true && this.isSetOtherDiseaseText();
    boolean that_present_otherDiseaseText = true && that.isSetOtherDiseaseText();
    if (this_present_otherDiseaseText || that_present_otherDiseaseText) {
      if (!(this_present_otherDiseaseText && that_present_otherDiseaseText))
        return false;
      // Reached only when both sides are non-null, so the equals call cannot dereference null. The
      // comparison is exact and case-sensitive.
      if (!this.otherDiseaseText.equals(that.otherDiseaseText))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders instances field by field in id order. For each field it compares presence first and,
   * only when both are present, the values. A null other throws NullPointerException at
   * getClass().
   */
  public int compareTo(RelativeDiseaseInfo other) {
    // Instances of different runtime classes, such as a subclass, are ordered by class name, so
    // the per-field comparisons below only ever run on the same class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    RelativeDiseaseInfo typedOther = other;

    // Boolean false sorts before true, so an unset field ranks below a set one. For example, if
    // this has none unset and other has it set, the result is -1 and no later field is looked at.
    lastComparison = Boolean.valueOf(isSetNone()).compareTo(typedOther.isSetNone());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNone()) {
      // Both bits are set at this point, so this compares the stored values; false sorts before
      // true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.none, typedOther.none);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHypertension()).compareTo(typedOther.isSetHypertension());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHypertension()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hypertension, typedOther.hypertension);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCoronaryHeartDisease()).compareTo(typedOther.isSetCoronaryHeartDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCoronaryHeartDisease()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.coronaryHeartDisease, typedOther.coronaryHeartDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDisbetes()).compareTo(typedOther.isSetDisbetes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDisbetes()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.disbetes, typedOther.disbetes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStroke()).compareTo(typedOther.isSetStroke());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStroke()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stroke, typedOther.stroke);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChronicObstructivePulmonaryDisease()).compareTo(typedOther.isSetChronicObstructivePulmonaryDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChronicObstructivePulmonaryDisease()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.chronicObstructivePulmonaryDisease, typedOther.chronicObstructivePulmonaryDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHepatitis()).compareTo(typedOther.isSetHepatitis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHepatitis()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hepatitis, typedOther.hepatitis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCongenitalTuberculosis()).compareTo(typedOther.isSetCongenitalTuberculosis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCongenitalTuberculosis()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.congenitalTuberculosis, typedOther.congenitalTuberculosis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMalignant()).compareTo(typedOther.isSetMalignant());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMalignant()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.malignant, typedOther.malignant);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOtherDisease()).compareTo(typedOther.isSetOtherDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOtherDisease()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.otherDisease, typedOther.otherDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // For the text, presence means non-null. If both are null the result is 0 and the loop of
    // checks ends with equality; if both are present the strings are compared lexicographically
    // below.
    lastComparison = Boolean.valueOf(isSetOtherDiseaseText()).compareTo(typedOther.isSetOtherDiseaseText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOtherDiseaseText()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.otherDiseaseText, typedOther.otherDiseaseText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the lenient lookup, so an unknown id yields null rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the codec by the protocol's scheme class and builds a fresh scheme object on each call.
   * The struct is filled in place: fields absent from the input keep whatever values this instance
   * already held.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Same dispatch as read. The standard codec writes every boolean, while the tuple codec writes
   * only the fields marked present.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints each boolean's raw value whether or not its bit is set, so the output cannot tell unset
   * from false. A fresh instance prints as RelativeDiseaseInfo(none:false, hypertension:false, …,
   * otherDisease:false, otherDiseaseText:null).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RelativeDiseaseInfo(");
    boolean first = true;

    sb.append("none:");
    sb.append(this.none);
    // Once first is false it never becomes true again, so every later field is preceded by a comma
    // and space.
    first = false;
    if (!first) sb.append(", ");
    sb.append("hypertension:");
    sb.append(this.hypertension);
    first = false;
    if (!first) sb.append(", ");
    sb.append("coronaryHeartDisease:");
    sb.append(this.coronaryHeartDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("disbetes:");
    sb.append(this.disbetes);
    first = false;
    if (!first) sb.append(", ");
    sb.append("stroke:");
    sb.append(this.stroke);
    first = false;
    if (!first) sb.append(", ");
    sb.append("chronicObstructivePulmonaryDisease:");
    sb.append(this.chronicObstructivePulmonaryDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("hepatitis:");
    sb.append(this.hepatitis);
    first = false;
    if (!first) sb.append(", ");
    sb.append("congenitalTuberculosis:");
    sb.append(this.congenitalTuberculosis);
    first = false;
    if (!first) sb.append(", ");
    sb.append("malignant:");
    sb.append(this.malignant);
    first = false;
    if (!first) sb.append(", ");
    sb.append("otherDisease:");
    sb.append(this.otherDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("otherDiseaseText:");
    // Prints the literal word null for a missing text, so toString never fails on the one nullable
    // field.
    if (this.otherDiseaseText == null) {
      sb.append("null");
    } else {
      sb.append(this.otherDiseaseText);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields, so this accepts any state. Both standard scheme methods still
   * call it, so adding checks here would reject bad structs on both read and write.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Replaces default Java serialization with a Thrift write over the object stream using the
   * compact protocol, which reports the standard scheme. Its TException is rethrown as
   * IOException, the only checked type this hook may throw.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // Deserialization bypasses field initializers, which is why the bitset is recreated just
      // above. Without it, read would call setXIsSet on a null bitset. BitSet grows as needed, so
      // the size of 1 is only a starting capacity.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new stateless standard codec on every call, so nothing is shared between concurrent
   * reads or writes.
   */
  private static class RelativeDiseaseInfoStandardSchemeFactory implements SchemeFactory {
    public RelativeDiseaseInfoStandardScheme getScheme() {
      return new RelativeDiseaseInfoStandardScheme();
    }
  }

  private static class RelativeDiseaseInfoStandardScheme extends StandardScheme<RelativeDiseaseInfo> {

    /**
     * Field-tagged decoding. Fields may arrive in any order and repeat, and a later value
     * overwrites an earlier one. The loop runs until the STOP marker.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, RelativeDiseaseInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct. With no STOP the loop keeps calling readFieldBegin until the
        // protocol itself fails.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // NONE
            // A known id whose wire type is not BOOL is skipped, not rejected, so the field keeps
            // its old value and its bit is unchanged.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.none = iprot.readBool();
              struct.setNoneIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the whole value of the given type, including nested
              // structs, which keeps the stream aligned for the next field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HYPERTENSION
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.hypertension = iprot.readBool();
              struct.setHypertensionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CORONARY_HEART_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.coronaryHeartDisease = iprot.readBool();
              struct.setCoronaryHeartDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DISBETES
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.disbetes = iprot.readBool();
              struct.setDisbetesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STROKE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.stroke = iprot.readBool();
              struct.setStrokeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.chronicObstructivePulmonaryDisease = iprot.readBool();
              struct.setChronicObstructivePulmonaryDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // HEPATITIS
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.hepatitis = iprot.readBool();
              struct.setHepatitisIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CONGENITAL_TUBERCULOSIS
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.congenitalTuberculosis = iprot.readBool();
              struct.setCongenitalTuberculosisIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // MALIGNANT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.malignant = iprot.readBool();
              struct.setMalignantIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // OTHER_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.otherDisease = iprot.readBool();
              struct.setOtherDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // OTHER_DISEASE_TEXT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.otherDiseaseText = iprot.readString();
              // No-op for true, since presence follows non-null; readString has just stored a
              // non-null value, which already makes the text present.
              struct.setOtherDiseaseTextIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 11, such as fields added by a newer peer, are skipped, so such input
          // still decodes.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so a future check here would see the fully
      // populated object.
      struct.validate();
    }

    /**
     * Writes all ten booleans unconditionally, with unset ones going out as their current value.
     * After a round trip through this scheme, every boolean on the reading side is therefore
     * marked set.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, RelativeDiseaseInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Each field is framed by its descriptor, which carries the name, type and id; the reader
      // dispatches on the id and type only.
      oprot.writeFieldBegin(NONE_FIELD_DESC);
      oprot.writeBool(struct.none);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HYPERTENSION_FIELD_DESC);
      oprot.writeBool(struct.hypertension);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CORONARY_HEART_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.coronaryHeartDisease);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DISBETES_FIELD_DESC);
      oprot.writeBool(struct.disbetes);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STROKE_FIELD_DESC);
      oprot.writeBool(struct.stroke);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CHRONIC_OBSTRUCTIVE_PULMONARY_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.chronicObstructivePulmonaryDisease);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HEPATITIS_FIELD_DESC);
      oprot.writeBool(struct.hepatitis);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CONGENITAL_TUBERCULOSIS_FIELD_DESC);
      oprot.writeBool(struct.congenitalTuberculosis);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MALIGNANT_FIELD_DESC);
      oprot.writeBool(struct.malignant);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(OTHER_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.otherDisease);
      oprot.writeFieldEnd();
      // Only the text is optional on the wire: null is omitted entirely, and the reader then
      // leaves its own value untouched.
      if (struct.otherDiseaseText != null) {
        oprot.writeFieldBegin(OTHER_DISEASE_TEXT_FIELD_DESC);
        oprot.writeString(struct.otherDiseaseText);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; without it the reader would read past this
      // struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Builds a new tuple codec per call. That codec is compact but positional, so both peers must
   * share the same field list and order.
   */
  private static class RelativeDiseaseInfoTupleSchemeFactory implements SchemeFactory {
    public RelativeDiseaseInfoTupleScheme getScheme() {
      return new RelativeDiseaseInfoTupleScheme();
    }
  }

  /**
   * Positional encoding: an 11-bit presence mask followed by only the present values, in field-id
   * order. No field ids or types are written, so a mismatch in field order between writer and
   * reader corrupts every later value.
   */
  private static class RelativeDiseaseInfoTupleScheme extends TupleScheme<RelativeDiseaseInfo> {

    /**
     * The cast to TTupleProtocol fails with ClassCastException for any other protocol. This path
     * is reached only through the schemes map when the protocol reports the tuple scheme.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, RelativeDiseaseInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. For example, none and stroke set plus a non-null text give
      // bits 0, 4 and 10, and the stream then holds two booleans followed by one string.
      BitSet optionals = new BitSet();
      if (struct.isSetNone()) {
        optionals.set(0);
      }
      if (struct.isSetHypertension()) {
        optionals.set(1);
      }
      if (struct.isSetCoronaryHeartDisease()) {
        optionals.set(2);
      }
      if (struct.isSetDisbetes()) {
        optionals.set(3);
      }
      if (struct.isSetStroke()) {
        optionals.set(4);
      }
      if (struct.isSetChronicObstructivePulmonaryDisease()) {
        optionals.set(5);
      }
      if (struct.isSetHepatitis()) {
        optionals.set(6);
      }
      if (struct.isSetCongenitalTuberculosis()) {
        optionals.set(7);
      }
      if (struct.isSetMalignant()) {
        optionals.set(8);
      }
      if (struct.isSetOtherDisease()) {
        optionals.set(9);
      }
      if (struct.isSetOtherDiseaseText()) {
        optionals.set(10);
      }
      // Always 11 bits, one for every field. The reader must ask for the same width to stay
      // aligned with the values that follow.
      oprot.writeBitSet(optionals, 11);
      // Values go out in the same order as the bits, so the reader can pull them one by one
      // without any tags.
      if (struct.isSetNone()) {
        oprot.writeBool(struct.none);
      }
      if (struct.isSetHypertension()) {
        oprot.writeBool(struct.hypertension);
      }
      if (struct.isSetCoronaryHeartDisease()) {
        oprot.writeBool(struct.coronaryHeartDisease);
      }
      if (struct.isSetDisbetes()) {
        oprot.writeBool(struct.disbetes);
      }
      if (struct.isSetStroke()) {
        oprot.writeBool(struct.stroke);
      }
      if (struct.isSetChronicObstructivePulmonaryDisease()) {
        oprot.writeBool(struct.chronicObstructivePulmonaryDisease);
      }
      if (struct.isSetHepatitis()) {
        oprot.writeBool(struct.hepatitis);
      }
      if (struct.isSetCongenitalTuberculosis()) {
        oprot.writeBool(struct.congenitalTuberculosis);
      }
      if (struct.isSetMalignant()) {
        oprot.writeBool(struct.malignant);
      }
      if (struct.isSetOtherDisease()) {
        oprot.writeBool(struct.otherDisease);
      }
      if (struct.isSetOtherDiseaseText()) {
        oprot.writeString(struct.otherDiseaseText);
      }
    }

    /**
     * Reads the mask and then one value for each set bit, in the order the writer used. Fields
     * whose bit is clear are not reset, so they keep this instance's prior values and presence.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, RelativeDiseaseInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width must equal the writer's 11. Reading fewer or more bits shifts every value that
      // follows.
      BitSet incoming = iprot.readBitSet(11);
      if (incoming.get(0)) {
        struct.none = iprot.readBool();
        struct.setNoneIsSet(true);
      }
      if (incoming.get(1)) {
        struct.hypertension = iprot.readBool();
        struct.setHypertensionIsSet(true);
      }
      if (incoming.get(2)) {
        struct.coronaryHeartDisease = iprot.readBool();
        struct.setCoronaryHeartDiseaseIsSet(true);
      }
      if (incoming.get(3)) {
        struct.disbetes = iprot.readBool();
        struct.setDisbetesIsSet(true);
      }
      if (incoming.get(4)) {
        struct.stroke = iprot.readBool();
        struct.setStrokeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.chronicObstructivePulmonaryDisease = iprot.readBool();
        struct.setChronicObstructivePulmonaryDiseaseIsSet(true);
      }
      if (incoming.get(6)) {
        struct.hepatitis = iprot.readBool();
        struct.setHepatitisIsSet(true);
      }
      if (incoming.get(7)) {
        struct.congenitalTuberculosis = iprot.readBool();
        struct.setCongenitalTuberculosisIsSet(true);
      }
      if (incoming.get(8)) {
        struct.malignant = iprot.readBool();
        struct.setMalignantIsSet(true);
      }
      if (incoming.get(9)) {
        struct.otherDisease = iprot.readBool();
        struct.setOtherDiseaseIsSet(true);
      }
      // Bit 10 covers the text. When that bit is clear the text is not reset, so a previously
      // non-null value on this instance survives the read.
      if (incoming.get(10)) {
        struct.otherDiseaseText = iprot.readString();
        struct.setOtherDiseaseTextIsSet(true);
      }
    }
  }

}
