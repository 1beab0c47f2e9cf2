/*
 * Holds one set of ECG detail readings as a Thrift struct with nineteen fields: nine strings, five
 * doubles and five ints, each tied to a wire id from 1 to 19. Callers fill it through chained
 * setters or the generic setFieldValue. read and write pick a serializer from the schemes map by
 * the protocol's scheme class: either a field-tagged standard scheme or a tuple scheme that sends
 * a presence bitmap and then bare values. A string field counts as set when it is non-null, while
 * the ten numeric fields keep their set state in one shared BitSet that the setters, copy
 * constructor, clear and both schemes update. Java serialization is routed through the same write
 * and read using the compact protocol.
 */
package com.cyvofen.phr.rpc.thrift.dailycheckup.ecg;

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

public class EcgInfoDetailObject implements org.apache.thrift.TBase<EcgInfoDetailObject, EcgInfoDetailObject._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("EcgInfoDetailObject");

  /**
   * Each descriptor pairs a wire name, a wire type and a field id. The standard scheme writes it
   * as the header before the value, so the id must match both the _Fields constant and the case
   * number in the standard read switch.
   */
  private static final org.apache.thrift.protocol.TField ECG_LEAD_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("ecgLeadType", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField ECG_LEAD_FIELD_DESC = new org.apache.thrift.protocol.TField("ecgLead", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField AD_RATE_FIELD_DESC = new org.apache.thrift.protocol.TField("adRate", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField AD_ACCURACY_FIELD_DESC = new org.apache.thrift.protocol.TField("adAccuracy", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField RANGE_MIN_FIELD_DESC = new org.apache.thrift.protocol.TField("rangeMin", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField RANGE_MAX_FIELD_DESC = new org.apache.thrift.protocol.TField("rangeMax", org.apache.thrift.protocol.TType.STRING, (short)6);
  /**
   * Declared as DOUBLE. The standard read accepts field 7 only when the incoming header carries
   * this type, and skips it otherwise.
   */
  private static final org.apache.thrift.protocol.TField HEART_RATE_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("heartRateValue", org.apache.thrift.protocol.TType.DOUBLE, (short)7);
  private static final org.apache.thrift.protocol.TField ST_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("stLevel", org.apache.thrift.protocol.TType.DOUBLE, (short)8);
  /**
   * Time periods such as this one are carried as STRING, unlike the amplitude fields, which are
   * DOUBLE.
   */
  private static final org.apache.thrift.protocol.TField PRPERIOD_FIELD_DESC = new org.apache.thrift.protocol.TField("PRperiod", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField QTPERIOD_FIELD_DESC = new org.apache.thrift.protocol.TField("QTperiod", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField RRPERIOD_FIELD_DESC = new org.apache.thrift.protocol.TField("RRperiod", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField PWAVE_AMPLITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("PWaveAmplitude", org.apache.thrift.protocol.TType.DOUBLE, (short)12);
  private static final org.apache.thrift.protocol.TField RWAVE_AMPLITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("RWaveAmplitude", org.apache.thrift.protocol.TType.DOUBLE, (short)13);
  private static final org.apache.thrift.protocol.TField TWAVE_AMPLITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("TWaveAmplitude", org.apache.thrift.protocol.TType.DOUBLE, (short)14);
  /**
   * The five measuring results are I32, so they are read with readI32 and written with writeI32.
   */
  private static final org.apache.thrift.protocol.TField MEASURING_RESULT1_FIELD_DESC = new org.apache.thrift.protocol.TField("measuringResult1", org.apache.thrift.protocol.TType.I32, (short)15);
  private static final org.apache.thrift.protocol.TField MEASURING_RESULT2_FIELD_DESC = new org.apache.thrift.protocol.TField("measuringResult2", org.apache.thrift.protocol.TType.I32, (short)16);
  private static final org.apache.thrift.protocol.TField MEASURING_RESULT3_FIELD_DESC = new org.apache.thrift.protocol.TField("measuringResult3", org.apache.thrift.protocol.TType.I32, (short)17);
  private static final org.apache.thrift.protocol.TField MEASURING_RESULT4_FIELD_DESC = new org.apache.thrift.protocol.TField("measuringResult4", org.apache.thrift.protocol.TType.I32, (short)18);
  private static final org.apache.thrift.protocol.TField MEASURING_RESULT5_FIELD_DESC = new org.apache.thrift.protocol.TField("measuringResult5", org.apache.thrift.protocol.TType.I32, (short)19);

  /**
   * Maps a scheme class to a factory that builds a serializer for this struct. read and write look
   * up the entry whose key is the protocol's getScheme() result, so a protocol reporting either
   * StandardScheme or TupleScheme finds one here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Field-tagged encoding: every value is preceded by its descriptor, and the stream ends with a
    // STOP marker.
    schemes.put(StandardScheme.class, new EcgInfoDetailObjectStandardSchemeFactory());
    // Positional encoding: a 19-bit presence mask is followed by only the values that are set.
    schemes.put(TupleScheme.class, new EcgInfoDetailObjectTupleSchemeFactory());
  }

  /**
   * Public, so callers may assign it directly. For string fields, null is the only "unset" signal,
   * and no bit is involved.
   */
  public String ecgLeadType;
  public String ecgLead;
  public String adRate;
  public String adAccuracy;
  public String rangeMin;
  public String rangeMax;
  /**
   * The set state of this field lives in bit 0 of __isset_bit_vector, not in the value. A stored
   * 0.0 can therefore be either set or unset.
   */
  public double heartRateValue;
  public double stLevel;
  /**
   * Stays null until assigned. Both writers leave it out when it is null.
   */
  public String PRperiod;
  public String QTperiod;
  public String RRperiod;
  /**
   * Its set flag is bit 2 of __isset_bit_vector.
   */
  public double PWaveAmplitude;
  public double RWaveAmplitude;
  public double TWaveAmplitude;
  /**
   * Its set flag is bit 5. The five measuring results use bits 5 through 9 in order.
   */
  public int measuringResult1;
  public int measuringResult2;
  public int measuringResult3;
  public int measuringResult4;
  public int measuringResult5;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and the wire name used in the matching FIELD_DESC
     * descriptor and metadata entry. An id changed here must also change there and in both
     * schemes.
     */
    ECG_LEAD_TYPE((short)1, "ecgLeadType"),
    ECG_LEAD((short)2, "ecgLead"),
    AD_RATE((short)3, "adRate"),
    AD_ACCURACY((short)4, "adAccuracy"),
    RANGE_MIN((short)5, "rangeMin"),
    RANGE_MAX((short)6, "rangeMax"),
    HEART_RATE_VALUE((short)7, "heartRateValue"),
    ST_LEVEL((short)8, "stLevel"),
    PRPERIOD((short)9, "PRperiod"),
    QTPERIOD((short)10, "QTperiod"),
    RRPERIOD((short)11, "RRperiod"),
    PWAVE_AMPLITUDE((short)12, "PWaveAmplitude"),
    RWAVE_AMPLITUDE((short)13, "RWaveAmplitude"),
    TWAVE_AMPLITUDE((short)14, "TWaveAmplitude"),
    MEASURING_RESULT1((short)15, "measuringResult1"),
    MEASURING_RESULT2((short)16, "measuringResult2"),
    MEASURING_RESULT3((short)17, "measuringResult3"),
    MEASURING_RESULT4((short)18, "measuringResult4"),
    MEASURING_RESULT5((short)19, "measuringResult5");

    /**
     * Name-to-constant index used by findByName. It is filled once when the enum class
     * initializes.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Walks every constant and keys it by its wire name. For example, "PRperiod" maps to
      // PRPERIOD. The lookup is case-sensitive, so "prperiod" finds nothing.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps wire ids 1 to 19 onto constants. Any other id, such as 0 or 20, falls to the default
      // branch and yields null, which fieldForId passes on to its caller.
      switch(fieldId) {
        case 1: // ECG_LEAD_TYPE
          return ECG_LEAD_TYPE;
        case 2: // ECG_LEAD
          return ECG_LEAD;
        case 3: // AD_RATE
          return AD_RATE;
        case 4: // AD_ACCURACY
          return AD_ACCURACY;
        case 5: // RANGE_MIN
          return RANGE_MIN;
        case 6: // RANGE_MAX
          return RANGE_MAX;
        case 7: // HEART_RATE_VALUE
          return HEART_RATE_VALUE;
        case 8: // ST_LEVEL
          return ST_LEVEL;
        case 9: // PRPERIOD
          return PRPERIOD;
        case 10: // QTPERIOD
          return QTPERIOD;
        case 11: // RRPERIOD
          return RRPERIOD;
        case 12: // PWAVE_AMPLITUDE
          return PWAVE_AMPLITUDE;
        case 13: // RWAVE_AMPLITUDE
          return RWAVE_AMPLITUDE;
        case 14: // TWAVE_AMPLITUDE
          return TWAVE_AMPLITUDE;
        case 15: // MEASURING_RESULT1
          return MEASURING_RESULT1;
        case 16: // MEASURING_RESULT2
          return MEASURING_RESULT2;
        case 17: // MEASURING_RESULT3
          return MEASURING_RESULT3;
        case 18: // MEASURING_RESULT4
          return MEASURING_RESULT4;
        case 19: // MEASURING_RESULT5
          return MEASURING_RESULT5;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but converts the null result into an exception naming the
      // id, e.g. "Field 25 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for a name that no constant has, including null itself, which HashMap accepts
      // as a key.
      return byName.get(name);
    }

    /**
     * Wire id returned by getThriftFieldId, identical to the short given in the constant's
     * declaration.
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
  private static final int __HEARTRATEVALUE_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bit_vector. Only the ten numeric fields have one. They are
   * numbered in field-id order, skipping the string fields.
   */
  private static final int __STLEVEL_ISSET_ID = 1;
  private static final int __PWAVEAMPLITUDE_ISSET_ID = 2;
  private static final int __RWAVEAMPLITUDE_ISSET_ID = 3;
  private static final int __TWAVEAMPLITUDE_ISSET_ID = 4;
  private static final int __MEASURINGRESULT1_ISSET_ID = 5;
  private static final int __MEASURINGRESULT2_ISSET_ID = 6;
  private static final int __MEASURINGRESULT3_ISSET_ID = 7;
  private static final int __MEASURINGRESULT4_ISSET_ID = 8;
  private static final int __MEASURINGRESULT5_ISSET_ID = 9;
  /**
   * One bit per numeric field, indexes 0 to 9. A fresh object starts with every bit clear, so
   * every numeric field reports unset until it is assigned through a setter, a constructor or a
   * read.
   */
  private BitSet __isset_bit_vector = new BitSet(10);

  /**
   * Per-field wire name, requirement level and value type. Every entry uses DEFAULT requirement,
   * so none is marked required or optional.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps the entries in _Fields declaration order, which is also field-id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ECG_LEAD_TYPE, new org.apache.thrift.meta_data.FieldMetaData("ecgLeadType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ECG_LEAD, new org.apache.thrift.meta_data.FieldMetaData("ecgLead", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.AD_RATE, new org.apache.thrift.meta_data.FieldMetaData("adRate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.AD_ACCURACY, new org.apache.thrift.meta_data.FieldMetaData("adAccuracy", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RANGE_MIN, new org.apache.thrift.meta_data.FieldMetaData("rangeMin", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RANGE_MAX, new org.apache.thrift.meta_data.FieldMetaData("rangeMax", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HEART_RATE_VALUE, new org.apache.thrift.meta_data.FieldMetaData("heartRateValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.ST_LEVEL, new org.apache.thrift.meta_data.FieldMetaData("stLevel", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.PRPERIOD, new org.apache.thrift.meta_data.FieldMetaData("PRperiod", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.QTPERIOD, new org.apache.thrift.meta_data.FieldMetaData("QTperiod", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RRPERIOD, new org.apache.thrift.meta_data.FieldMetaData("RRperiod", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PWAVE_AMPLITUDE, new org.apache.thrift.meta_data.FieldMetaData("PWaveAmplitude", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.RWAVE_AMPLITUDE, new org.apache.thrift.meta_data.FieldMetaData("RWaveAmplitude", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.TWAVE_AMPLITUDE, new org.apache.thrift.meta_data.FieldMetaData("TWaveAmplitude", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.MEASURING_RESULT1, new org.apache.thrift.meta_data.FieldMetaData("measuringResult1", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MEASURING_RESULT2, new org.apache.thrift.meta_data.FieldMetaData("measuringResult2", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MEASURING_RESULT3, new org.apache.thrift.meta_data.FieldMetaData("measuringResult3", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MEASURING_RESULT4, new org.apache.thrift.meta_data.FieldMetaData("measuringResult4", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MEASURING_RESULT5, new org.apache.thrift.meta_data.FieldMetaData("measuringResult5", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Published as an unmodifiable view, so callers cannot alter the metadata after class
    // initialization.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this struct's metadata with Thrift's global FieldMetaData registry under this
    // class, so library code can look it up by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EcgInfoDetailObject.class, metaDataMap);
  }

  /**
   * Leaves strings null, numbers zero and all isset bits clear, so every field reads as unset.
   */
  public EcgInfoDetailObject() {
  }

  /**
   * Assigns all nineteen fields. Each numeric field is also marked set, whatever its value. A null
   * string argument still leaves that field unset, because string presence is the non-null test.
   */
  public EcgInfoDetailObject(
    String ecgLeadType,
    String ecgLead,
    String adRate,
    String adAccuracy,
    String rangeMin,
    String rangeMax,
    double heartRateValue,
    double stLevel,
    String PRperiod,
    String QTperiod,
    String RRperiod,
    double PWaveAmplitude,
    double RWaveAmplitude,
    double TWaveAmplitude,
    int measuringResult1,
    int measuringResult2,
    int measuringResult3,
    int measuringResult4,
    int measuringResult5)
  {
    // Runs the empty no-arg constructor. The BitSet already exists from its field initializer.
    this();
    this.ecgLeadType = ecgLeadType;
    this.ecgLead = ecgLead;
    this.adRate = adRate;
    this.adAccuracy = adAccuracy;
    this.rangeMin = rangeMin;
    this.rangeMax = rangeMax;
    this.heartRateValue = heartRateValue;
    // Marks the value as present even when the argument is 0.0, so isSetHeartRateValue returns
    // true afterwards.
    setHeartRateValueIsSet(true);
    this.stLevel = stLevel;
    setStLevelIsSet(true);
    this.PRperiod = PRperiod;
    this.QTperiod = QTperiod;
    this.RRperiod = RRperiod;
    this.PWaveAmplitude = PWaveAmplitude;
    setPWaveAmplitudeIsSet(true);
    this.RWaveAmplitude = RWaveAmplitude;
    setRWaveAmplitudeIsSet(true);
    this.TWaveAmplitude = TWaveAmplitude;
    setTWaveAmplitudeIsSet(true);
    this.measuringResult1 = measuringResult1;
    // Each measuring result is flagged as set right after it is stored, one bit per field.
    setMeasuringResult1IsSet(true);
    this.measuringResult2 = measuringResult2;
    setMeasuringResult2IsSet(true);
    this.measuringResult3 = measuringResult3;
    setMeasuringResult3IsSet(true);
    this.measuringResult4 = measuringResult4;
    setMeasuringResult4IsSet(true);
    this.measuringResult5 = measuringResult5;
    setMeasuringResult5IsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EcgInfoDetailObject(EcgInfoDetailObject other) {
    // Clears this object's bits and then ORs in the other's, so the set state of each numeric
    // field matches the source exactly.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // String references are shared rather than duplicated. Strings are immutable, so later changes
    // to either object do not affect the other. An unset source field leaves this field null.
    if (other.isSetEcgLeadType()) {
      this.ecgLeadType = other.ecgLeadType;
    }
    if (other.isSetEcgLead()) {
      this.ecgLead = other.ecgLead;
    }
    if (other.isSetAdRate()) {
      this.adRate = other.adRate;
    }
    if (other.isSetAdAccuracy()) {
      this.adAccuracy = other.adAccuracy;
    }
    if (other.isSetRangeMin()) {
      this.rangeMin = other.rangeMin;
    }
    if (other.isSetRangeMax()) {
      this.rangeMax = other.rangeMax;
    }
    // Numeric values are copied without checking the bits. The bits copied above already tell
    // which of them count as set.
    this.heartRateValue = other.heartRateValue;
    this.stLevel = other.stLevel;
    if (other.isSetPRperiod()) {
      this.PRperiod = other.PRperiod;
    }
    if (other.isSetQTperiod()) {
      this.QTperiod = other.QTperiod;
    }
    if (other.isSetRRperiod()) {
      this.RRperiod = other.RRperiod;
    }
    this.PWaveAmplitude = other.PWaveAmplitude;
    this.RWaveAmplitude = other.RWaveAmplitude;
    this.TWaveAmplitude = other.TWaveAmplitude;
    this.measuringResult1 = other.measuringResult1;
    this.measuringResult2 = other.measuringResult2;
    this.measuringResult3 = other.measuringResult3;
    this.measuringResult4 = other.measuringResult4;
    this.measuringResult5 = other.measuringResult5;
  }

  /**
   * Builds a new instance through the copy constructor, so the result starts with the same values
   * and set bits and then changes independently.
   */
  public EcgInfoDetailObject deepCopy() {
    return new EcgInfoDetailObject(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of a freshly built one: strings null, numbers zero, all
    // isset bits clear.
    this.ecgLeadType = null;
    this.ecgLead = null;
    this.adRate = null;
    this.adAccuracy = null;
    this.rangeMin = null;
    this.rangeMax = null;
    // The bit is cleared and the value is zeroed, so a later getHeartRateValue returns 0.0 rather
    // than a stale reading.
    setHeartRateValueIsSet(false);
    this.heartRateValue = 0.0;
    setStLevelIsSet(false);
    this.stLevel = 0.0;
    this.PRperiod = null;
    this.QTperiod = null;
    this.RRperiod = null;
    setPWaveAmplitudeIsSet(false);
    this.PWaveAmplitude = 0.0;
    setRWaveAmplitudeIsSet(false);
    this.RWaveAmplitude = 0.0;
    setTWaveAmplitudeIsSet(false);
    this.TWaveAmplitude = 0.0;
    setMeasuringResult1IsSet(false);
    this.measuringResult1 = 0;
    setMeasuringResult2IsSet(false);
    this.measuringResult2 = 0;
    setMeasuringResult3IsSet(false);
    this.measuringResult3 = 0;
    setMeasuringResult4IsSet(false);
    this.measuringResult4 = 0;
    setMeasuringResult5IsSet(false);
    this.measuringResult5 = 0;
  }

  /**
   * Returns null when the field is unset.
   */
  public String getEcgLeadType() {
    return this.ecgLeadType;
  }

  /**
   * Returns this so setters can be chained. Passing null is the same as unsetEcgLeadType.
   */
  public EcgInfoDetailObject setEcgLeadType(String ecgLeadType) {
    this.ecgLeadType = ecgLeadType;
    return this;
  }

  /**
   * A string field becomes unset by nulling it. The BitSet is not involved.
   */
  public void unsetEcgLeadType() {
    this.ecgLeadType = null;
  }

  /** Returns true if field ecgLeadType is set (has been assigned a value) and false otherwise */
  public boolean isSetEcgLeadType() {
    return this.ecgLeadType != null;
  }

  /**
   * Passing true does nothing, because presence follows from a non-null value. Passing false nulls
   * the field. Both schemes call this with true right after assigning a freshly read string.
   */
  public void setEcgLeadTypeIsSet(boolean value) {
    if (!value) {
      this.ecgLeadType = null;
    }
  }

  public String getEcgLead() {
    return this.ecgLead;
  }

  public EcgInfoDetailObject setEcgLead(String ecgLead) {
    this.ecgLead = ecgLead;
    return this;
  }

  public void unsetEcgLead() {
    this.ecgLead = null;
  }

  /** Returns true if field ecgLead is set (has been assigned a value) and false otherwise */
  public boolean isSetEcgLead() {
    // Presence is exactly the non-null test, so an empty string still counts as set.
    return this.ecgLead != null;
  }

  public void setEcgLeadIsSet(boolean value) {
    if (!value) {
      this.ecgLead = null;
    }
  }

  public String getAdRate() {
    return this.adRate;
  }

  /**
   * Accepts any string, including null, which leaves the field unset.
   */
  public EcgInfoDetailObject setAdRate(String adRate) {
    this.adRate = adRate;
    return this;
  }

  public void unsetAdRate() {
    this.adRate = null;
  }

  /** Returns true if field adRate is set (has been assigned a value) and false otherwise */
  public boolean isSetAdRate() {
    return this.adRate != null;
  }

  /**
   * Same rule as the other string fields: only false has an effect, and it discards the stored
   * text.
   */
  public void setAdRateIsSet(boolean value) {
    if (!value) {
      this.adRate = null;
    }
  }

  public String getAdAccuracy() {
    return this.adAccuracy;
  }

  public EcgInfoDetailObject setAdAccuracy(String adAccuracy) {
    this.adAccuracy = adAccuracy;
    return this;
  }

  public void unsetAdAccuracy() {
    this.adAccuracy = null;
  }

  /** Returns true if field adAccuracy is set (has been assigned a value) and false otherwise */
  public boolean isSetAdAccuracy() {
    return this.adAccuracy != null;
  }

  public void setAdAccuracyIsSet(boolean value) {
    if (!value) {
      this.adAccuracy = null;
    }
  }

  /**
   * Returned as stored. No parsing or range check is applied to this or rangeMax.
   */
  public String getRangeMin() {
    return this.rangeMin;
  }

  public EcgInfoDetailObject setRangeMin(String rangeMin) {
    this.rangeMin = rangeMin;
    return this;
  }

  public void unsetRangeMin() {
    this.rangeMin = null;
  }

  /** Returns true if field rangeMin is set (has been assigned a value) and false otherwise */
  public boolean isSetRangeMin() {
    // True for any non-null value, whatever its content.
    return this.rangeMin != null;
  }

  public void setRangeMinIsSet(boolean value) {
    if (!value) {
      this.rangeMin = null;
    }
  }

  public String getRangeMax() {
    return this.rangeMax;
  }

  /**
   * Returns this for chaining. A null argument unsets the field.
   */
  public EcgInfoDetailObject setRangeMax(String rangeMax) {
    this.rangeMax = rangeMax;
    return this;
  }

  public void unsetRangeMax() {
    this.rangeMax = null;
  }

  /** Returns true if field rangeMax is set (has been assigned a value) and false otherwise */
  public boolean isSetRangeMax() {
    return this.rangeMax != null;
  }

  public void setRangeMaxIsSet(boolean value) {
    if (!value) {
      this.rangeMax = null;
    }
  }

  /**
   * Returns the stored number regardless of the set bit. After unsetHeartRateValue it still
   * returns the last value assigned, so callers that care must test isSetHeartRateValue.
   */
  public double getHeartRateValue() {
    return this.heartRateValue;
  }

  /**
   * Stores the value and raises bit 0 in one call. This pairing is what keeps isSetHeartRateValue
   * accurate after a plain assignment.
   */
  public EcgInfoDetailObject setHeartRateValue(double heartRateValue) {
    this.heartRateValue = heartRateValue;
    setHeartRateValueIsSet(true);
    return this;
  }

  /**
   * Clears only the bit and leaves the old number in the field. clear is the call that also zeroes
   * it.
   */
  public void unsetHeartRateValue() {
    __isset_bit_vector.clear(__HEARTRATEVALUE_ISSET_ID);
  }

  /** Returns true if field heartRateValue is set (has been assigned a value) and false otherwise */
  public boolean isSetHeartRateValue() {
    // Reads bit 0 of the shared BitSet.
    return __isset_bit_vector.get(__HEARTRATEVALUE_ISSET_ID);
  }

  /**
   * Writes bit 0 directly. Passing true marks the current value as present without changing it.
   */
  public void setHeartRateValueIsSet(boolean value) {
    __isset_bit_vector.set(__HEARTRATEVALUE_ISSET_ID, value);
  }

  /**
   * Returns the stored value even when bit 1 is clear.
   */
  public double getStLevel() {
    return this.stLevel;
  }

  /**
   * Stores the value and raises bit 1.
   */
  public EcgInfoDetailObject setStLevel(double stLevel) {
    this.stLevel = stLevel;
    setStLevelIsSet(true);
    return this;
  }

  /**
   * Drops bit 1 only. The previous value stays in stLevel.
   */
  public void unsetStLevel() {
    __isset_bit_vector.clear(__STLEVEL_ISSET_ID);
  }

  /** Returns true if field stLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetStLevel() {
    return __isset_bit_vector.get(__STLEVEL_ISSET_ID);
  }

  public void setStLevelIsSet(boolean value) {
    __isset_bit_vector.set(__STLEVEL_ISSET_ID, value);
  }

  /**
   * Returns null when unset.
   */
  public String getPRperiod() {
    return this.PRperiod;
  }

  /**
   * A null argument unsets the field, like every string setter here.
   */
  public EcgInfoDetailObject setPRperiod(String PRperiod) {
    this.PRperiod = PRperiod;
    return this;
  }

  public void unsetPRperiod() {
    this.PRperiod = null;
  }

  /** Returns true if field PRperiod is set (has been assigned a value) and false otherwise */
  public boolean isSetPRperiod() {
    return this.PRperiod != null;
  }

  public void setPRperiodIsSet(boolean value) {
    if (!value) {
      this.PRperiod = null;
    }
  }

  /**
   * Returns null when unset.
   */
  public String getQTperiod() {
    return this.QTperiod;
  }

  public EcgInfoDetailObject setQTperiod(String QTperiod) {
    this.QTperiod = QTperiod;
    return this;
  }

  public void unsetQTperiod() {
    this.QTperiod = null;
  }

  /** Returns true if field QTperiod is set (has been assigned a value) and false otherwise */
  public boolean isSetQTperiod() {
    return this.QTperiod != null;
  }

  /**
   * Only false changes anything, and it nulls the field.
   */
  public void setQTperiodIsSet(boolean value) {
    if (!value) {
      this.QTperiod = null;
    }
  }

  /**
   * Returns null when unset.
   */
  public String getRRperiod() {
    return this.RRperiod;
  }

  public EcgInfoDetailObject setRRperiod(String RRperiod) {
    this.RRperiod = RRperiod;
    return this;
  }

  public void unsetRRperiod() {
    this.RRperiod = null;
  }

  /** Returns true if field RRperiod is set (has been assigned a value) and false otherwise */
  public boolean isSetRRperiod() {
    return this.RRperiod != null;
  }

  /**
   * Only false changes anything.
   */
  public void setRRperiodIsSet(boolean value) {
    if (!value) {
      this.RRperiod = null;
    }
  }

  /**
   * Bit 2 decides presence, not the returned number.
   */
  public double getPWaveAmplitude() {
    return this.PWaveAmplitude;
  }

  /**
   * Stores the value and raises bit 2.
   */
  public EcgInfoDetailObject setPWaveAmplitude(double PWaveAmplitude) {
    this.PWaveAmplitude = PWaveAmplitude;
    setPWaveAmplitudeIsSet(true);
    return this;
  }

  /**
   * Clears bit 2 but keeps the number.
   */
  public void unsetPWaveAmplitude() {
    __isset_bit_vector.clear(__PWAVEAMPLITUDE_ISSET_ID);
  }

  /** Returns true if field PWaveAmplitude is set (has been assigned a value) and false otherwise */
  public boolean isSetPWaveAmplitude() {
    return __isset_bit_vector.get(__PWAVEAMPLITUDE_ISSET_ID);
  }

  public void setPWaveAmplitudeIsSet(boolean value) {
    __isset_bit_vector.set(__PWAVEAMPLITUDE_ISSET_ID, value);
  }

  /**
   * Bit 3 decides presence.
   */
  public double getRWaveAmplitude() {
    return this.RWaveAmplitude;
  }

  /**
   * Stores the value and raises bit 3.
   */
  public EcgInfoDetailObject setRWaveAmplitude(double RWaveAmplitude) {
    this.RWaveAmplitude = RWaveAmplitude;
    setRWaveAmplitudeIsSet(true);
    return this;
  }

  /**
   * Clears bit 3 but keeps the number.
   */
  public void unsetRWaveAmplitude() {
    __isset_bit_vector.clear(__RWAVEAMPLITUDE_ISSET_ID);
  }

  /** Returns true if field RWaveAmplitude is set (has been assigned a value) and false otherwise */
  public boolean isSetRWaveAmplitude() {
    return __isset_bit_vector.get(__RWAVEAMPLITUDE_ISSET_ID);
  }

  public void setRWaveAmplitudeIsSet(boolean value) {
    __isset_bit_vector.set(__RWAVEAMPLITUDE_ISSET_ID, value);
  }

  /**
   * Bit 4 decides presence.
   */
  public double getTWaveAmplitude() {
    return this.TWaveAmplitude;
  }

  /**
   * Stores the value and raises bit 4.
   */
  public EcgInfoDetailObject setTWaveAmplitude(double TWaveAmplitude) {
    this.TWaveAmplitude = TWaveAmplitude;
    setTWaveAmplitudeIsSet(true);
    return this;
  }

  /**
   * Clears bit 4 but keeps the number.
   */
  public void unsetTWaveAmplitude() {
    __isset_bit_vector.clear(__TWAVEAMPLITUDE_ISSET_ID);
  }

  /** Returns true if field TWaveAmplitude is set (has been assigned a value) and false otherwise */
  public boolean isSetTWaveAmplitude() {
    return __isset_bit_vector.get(__TWAVEAMPLITUDE_ISSET_ID);
  }

  public void setTWaveAmplitudeIsSet(boolean value) {
    __isset_bit_vector.set(__TWAVEAMPLITUDE_ISSET_ID, value);
  }

  /**
   * Returns 0 for a never-assigned field as well as for an assigned 0. Use isSetMeasuringResult1
   * to tell them apart.
   */
  public int getMeasuringResult1() {
    return this.measuringResult1;
  }

  /**
   * Stores the value and raises bit 5.
   */
  public EcgInfoDetailObject setMeasuringResult1(int measuringResult1) {
    this.measuringResult1 = measuringResult1;
    setMeasuringResult1IsSet(true);
    return this;
  }

  /**
   * Clears bit 5 but keeps the number.
   */
  public void unsetMeasuringResult1() {
    __isset_bit_vector.clear(__MEASURINGRESULT1_ISSET_ID);
  }

  /** Returns true if field measuringResult1 is set (has been assigned a value) and false otherwise */
  public boolean isSetMeasuringResult1() {
    return __isset_bit_vector.get(__MEASURINGRESULT1_ISSET_ID);
  }

  public void setMeasuringResult1IsSet(boolean value) {
    __isset_bit_vector.set(__MEASURINGRESULT1_ISSET_ID, value);
  }

  /**
   * Bit 6 decides presence.
   */
  public int getMeasuringResult2() {
    return this.measuringResult2;
  }

  /**
   * Stores the value and raises bit 6.
   */
  public EcgInfoDetailObject setMeasuringResult2(int measuringResult2) {
    this.measuringResult2 = measuringResult2;
    setMeasuringResult2IsSet(true);
    return this;
  }

  public void unsetMeasuringResult2() {
    __isset_bit_vector.clear(__MEASURINGRESULT2_ISSET_ID);
  }

  /** Returns true if field measuringResult2 is set (has been assigned a value) and false otherwise */
  public boolean isSetMeasuringResult2() {
    return __isset_bit_vector.get(__MEASURINGRESULT2_ISSET_ID);
  }

  public void setMeasuringResult2IsSet(boolean value) {
    __isset_bit_vector.set(__MEASURINGRESULT2_ISSET_ID, value);
  }

  /**
   * Bit 7 decides presence.
   */
  public int getMeasuringResult3() {
    return this.measuringResult3;
  }

  /**
   * Stores the value and raises bit 7.
   */
  public EcgInfoDetailObject setMeasuringResult3(int measuringResult3) {
    this.measuringResult3 = measuringResult3;
    setMeasuringResult3IsSet(true);
    return this;
  }

  public void unsetMeasuringResult3() {
    __isset_bit_vector.clear(__MEASURINGRESULT3_ISSET_ID);
  }

  /** Returns true if field measuringResult3 is set (has been assigned a value) and false otherwise */
  public boolean isSetMeasuringResult3() {
    return __isset_bit_vector.get(__MEASURINGRESULT3_ISSET_ID);
  }

  public void setMeasuringResult3IsSet(boolean value) {
    __isset_bit_vector.set(__MEASURINGRESULT3_ISSET_ID, value);
  }

  /**
   * Bit 8 decides presence.
   */
  public int getMeasuringResult4() {
    return this.measuringResult4;
  }

  /**
   * Stores the value and raises bit 8.
   */
  public EcgInfoDetailObject setMeasuringResult4(int measuringResult4) {
    this.measuringResult4 = measuringResult4;
    setMeasuringResult4IsSet(true);
    return this;
  }

  public void unsetMeasuringResult4() {
    __isset_bit_vector.clear(__MEASURINGRESULT4_ISSET_ID);
  }

  /** Returns true if field measuringResult4 is set (has been assigned a value) and false otherwise */
  public boolean isSetMeasuringResult4() {
    return __isset_bit_vector.get(__MEASURINGRESULT4_ISSET_ID);
  }

  public void setMeasuringResult4IsSet(boolean value) {
    __isset_bit_vector.set(__MEASURINGRESULT4_ISSET_ID, value);
  }

  /**
   * Bit 9, the highest of the ten, decides presence.
   */
  public int getMeasuringResult5() {
    return this.measuringResult5;
  }

  /**
   * Stores the value and raises bit 9.
   */
  public EcgInfoDetailObject setMeasuringResult5(int measuringResult5) {
    this.measuringResult5 = measuringResult5;
    setMeasuringResult5IsSet(true);
    return this;
  }

  /**
   * Clears bit 9 but keeps the number.
   */
  public void unsetMeasuringResult5() {
    __isset_bit_vector.clear(__MEASURINGRESULT5_ISSET_ID);
  }

  /** Returns true if field measuringResult5 is set (has been assigned a value) and false otherwise */
  public boolean isSetMeasuringResult5() {
    return __isset_bit_vector.get(__MEASURINGRESULT5_ISSET_ID);
  }

  public void setMeasuringResult5IsSet(boolean value) {
    __isset_bit_vector.set(__MEASURINGRESULT5_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by field constant. A null value unsets the field. Anything else is cast
   * to the field's boxed type, so a value of the wrong class throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ECG_LEAD_TYPE:
      if (value == null) {
        unsetEcgLeadType();
      } else {
        setEcgLeadType((String)value);
      }
      break;

    case ECG_LEAD:
      if (value == null) {
        unsetEcgLead();
      } else {
        setEcgLead((String)value);
      }
      break;

    case AD_RATE:
      if (value == null) {
        unsetAdRate();
      } else {
        setAdRate((String)value);
      }
      break;

    case AD_ACCURACY:
      if (value == null) {
        unsetAdAccuracy();
      } else {
        setAdAccuracy((String)value);
      }
      break;

    case RANGE_MIN:
      if (value == null) {
        unsetRangeMin();
      } else {
        setRangeMin((String)value);
      }
      break;

    case RANGE_MAX:
      if (value == null) {
        unsetRangeMax();
      } else {
        setRangeMax((String)value);
      }
      break;

    case HEART_RATE_VALUE:
      if (value == null) {
        unsetHeartRateValue();
      } else {
        // The value must be a Double. An Integer such as 72 fails the cast instead of being
        // widened.
        setHeartRateValue((Double)value);
      }
      break;

    case ST_LEVEL:
      if (value == null) {
        unsetStLevel();
      } else {
        setStLevel((Double)value);
      }
      break;

    case PRPERIOD:
      if (value == null) {
        unsetPRperiod();
      } else {
        setPRperiod((String)value);
      }
      break;

    case QTPERIOD:
      if (value == null) {
        unsetQTperiod();
      } else {
        setQTperiod((String)value);
      }
      break;

    case RRPERIOD:
      if (value == null) {
        unsetRRperiod();
      } else {
        setRRperiod((String)value);
      }
      break;

    case PWAVE_AMPLITUDE:
      if (value == null) {
        unsetPWaveAmplitude();
      } else {
        setPWaveAmplitude((Double)value);
      }
      break;

    case RWAVE_AMPLITUDE:
      if (value == null) {
        unsetRWaveAmplitude();
      } else {
        setRWaveAmplitude((Double)value);
      }
      break;

    case TWAVE_AMPLITUDE:
      if (value == null) {
        unsetTWaveAmplitude();
      } else {
        setTWaveAmplitude((Double)value);
      }
      break;

    case MEASURING_RESULT1:
      if (value == null) {
        unsetMeasuringResult1();
      } else {
        // The value must be an Integer. A Long or Double fails the cast.
        setMeasuringResult1((Integer)value);
      }
      break;

    case MEASURING_RESULT2:
      if (value == null) {
        unsetMeasuringResult2();
      } else {
        setMeasuringResult2((Integer)value);
      }
      break;

    case MEASURING_RESULT3:
      if (value == null) {
        unsetMeasuringResult3();
      } else {
        setMeasuringResult3((Integer)value);
      }
      break;

    case MEASURING_RESULT4:
      if (value == null) {
        unsetMeasuringResult4();
      } else {
        setMeasuringResult4((Integer)value);
      }
      break;

    case MEASURING_RESULT5:
      if (value == null) {
        unsetMeasuringResult5();
      } else {
        setMeasuringResult5((Integer)value);
      }
      break;

    }
  }

  /**
   * Generic getter. Numeric fields are returned boxed and regardless of their set bit, so a
   * never-set measuring result comes back as Integer 0.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ECG_LEAD_TYPE:
      return getEcgLeadType();

    case ECG_LEAD:
      return getEcgLead();

    case AD_RATE:
      return getAdRate();

    case AD_ACCURACY:
      return getAdAccuracy();

    case RANGE_MIN:
      return getRangeMin();

    case RANGE_MAX:
      return getRangeMax();

    case HEART_RATE_VALUE:
      // Boxes through Double.valueOf so the Object return type can carry the primitive.
      return Double.valueOf(getHeartRateValue());

    case ST_LEVEL:
      return Double.valueOf(getStLevel());

    case PRPERIOD:
      return getPRperiod();

    case QTPERIOD:
      return getQTperiod();

    case RRPERIOD:
      return getRRperiod();

    case PWAVE_AMPLITUDE:
      return Double.valueOf(getPWaveAmplitude());

    case RWAVE_AMPLITUDE:
      return Double.valueOf(getRWaveAmplitude());

    case TWAVE_AMPLITUDE:
      return Double.valueOf(getTWaveAmplitude());

    case MEASURING_RESULT1:
      return Integer.valueOf(getMeasuringResult1());

    case MEASURING_RESULT2:
      return Integer.valueOf(getMeasuringResult2());

    case MEASURING_RESULT3:
      return Integer.valueOf(getMeasuringResult3());

    case MEASURING_RESULT4:
      return Integer.valueOf(getMeasuringResult4());

    case MEASURING_RESULT5:
      return Integer.valueOf(getMeasuringResult5());

    }
    // Reached only if the switch matches no case. A null field never gets here, because switching
    // on a null enum throws NullPointerException first.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly before the switch, unlike getFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Delegates to the per-field test: a non-null check for strings, a bit lookup for numbers.
    switch (field) {
    case ECG_LEAD_TYPE:
      return isSetEcgLeadType();
    case ECG_LEAD:
      return isSetEcgLead();
    case AD_RATE:
      return isSetAdRate();
    case AD_ACCURACY:
      return isSetAdAccuracy();
    case RANGE_MIN:
      return isSetRangeMin();
    case RANGE_MAX:
      return isSetRangeMax();
    case HEART_RATE_VALUE:
      return isSetHeartRateValue();
    case ST_LEVEL:
      return isSetStLevel();
    case PRPERIOD:
      return isSetPRperiod();
    case QTPERIOD:
      return isSetQTperiod();
    case RRPERIOD:
      return isSetRRperiod();
    case PWAVE_AMPLITUDE:
      return isSetPWaveAmplitude();
    case RWAVE_AMPLITUDE:
      return isSetRWaveAmplitude();
    case TWAVE_AMPLITUDE:
      return isSetTWaveAmplitude();
    case MEASURING_RESULT1:
      return isSetMeasuringResult1();
    case MEASURING_RESULT2:
      return isSetMeasuringResult2();
    case MEASURING_RESULT3:
      return isSetMeasuringResult3();
    case MEASURING_RESULT4:
      return isSetMeasuringResult4();
    case MEASURING_RESULT5:
      return isSetMeasuringResult5();
    }
    // Reached only if no case matches.
    throw new IllegalStateException();
  }

  /**
   * Accepts any Object. null and objects of other types are unequal; everything else goes to the
   * typed overload.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EcgInfoDetailObject)
      return this.equals((EcgInfoDetailObject)that);
    return false;
  }

  /**
   * Walks all nineteen fields in id order and stops at the first mismatch. String fields compare
   * presence first and then content. Numeric fields compare values only.
   */
  public boolean equals(EcgInfoDetailObject that) {
    if (that == null)
      return false;

    // When both sides lack the field it is skipped. When exactly one side has it the result is
    // false. Only when both have it is String.equals reached, so no null dereference occurs.
    boolean this_present_ecgLeadType = true && this.isSetEcgLeadType();
    boolean that_present_ecgLeadType = true && that.isSetEcgLeadType();
    if (this_present_ecgLeadType || that_present_ecgLeadType) {
      if (!(this_present_ecgLeadType && that_present_ecgLeadType))
        return false;
      if (!this.ecgLeadType.equals(that.ecgLeadType))
        return false;
    }

    boolean this_present_ecgLead = true && this.isSetEcgLead();
    boolean that_present_ecgLead = true && that.isSetEcgLead();
    if (this_present_ecgLead || that_present_ecgLead) {
      if (!(this_present_ecgLead && that_present_ecgLead))
        return false;
      if (!this.ecgLead.equals(that.ecgLead))
        return false;
    }

    boolean this_present_adRate = true && this.isSetAdRate();
    boolean that_present_adRate = true && that.isSetAdRate();
    if (this_present_adRate || that_present_adRate) {
      if (!(this_present_adRate && that_present_adRate))
        return false;
      if (!this.adRate.equals(that.adRate))
        return false;
    }

    boolean this_present_adAccuracy = true && this.isSetAdAccuracy();
    boolean that_present_adAccuracy = true && that.isSetAdAccuracy();
    if (this_present_adAccuracy || that_present_adAccuracy) {
      if (!(this_present_adAccuracy && that_present_adAccuracy))
        return false;
      if (!this.adAccuracy.equals(that.adAccuracy))
        return false;
    }

    boolean this_present_rangeMin = true && this.isSetRangeMin();
    boolean that_present_rangeMin = true && that.isSetRangeMin();
    if (this_present_rangeMin || that_present_rangeMin) {
      if (!(this_present_rangeMin && that_present_rangeMin))
        return false;
      if (!this.rangeMin.equals(that.rangeMin))
        return false;
    }

    boolean this_present_rangeMax = true && this.isSetRangeMax();
    boolean that_present_rangeMax = true && that.isSetRangeMax();
    if (this_present_rangeMax || that_present_rangeMax) {
      if (!(this_present_rangeMax && that_present_rangeMax))
        return false;
      if (!this.rangeMax.equals(that.rangeMax))
        return false;
    }

    // Presence is fixed at true for numeric fields, so only the stored values are compared and the
    // isset bits play no part. For example, an unset 0.0 equals a set 0.0 here.
    boolean this_present_heartRateValue = true;
    boolean that_present_heartRateValue = true;
    if (this_present_heartRateValue || that_present_heartRateValue) {
      if (!(this_present_heartRateValue && that_present_heartRateValue))
        return false;
      // Compares with the primitive != operator, so 0.0 and -0.0 count as equal.
      if (this.heartRateValue != that.heartRateValue)
        return false;
    }

    boolean this_present_stLevel = true;
    boolean that_present_stLevel = true;
    if (this_present_stLevel || that_present_stLevel) {
      if (!(this_present_stLevel && that_present_stLevel))
        return false;
      if (this.stLevel != that.stLevel)
        return false;
    }

    // Same presence-then-content pattern as the other string fields.
    boolean this_present_PRperiod = true && this.isSetPRperiod();
    boolean that_present_PRperiod = true && that.isSetPRperiod();
    if (this_present_PRperiod || that_present_PRperiod) {
      if (!(this_present_PRperiod && that_present_PRperiod))
        return false;
      if (!this.PRperiod.equals(that.PRperiod))
        return false;
    }

    boolean this_present_QTperiod = true && this.isSetQTperiod();
    boolean that_present_QTperiod = true && that.isSetQTperiod();
    if (this_present_QTperiod || that_present_QTperiod) {
      if (!(this_present_QTperiod && that_present_QTperiod))
        return false;
      if (!this.QTperiod.equals(that.QTperiod))
        return false;
    }

    boolean this_present_RRperiod = true && this.isSetRRperiod();
    boolean that_present_RRperiod = true && that.isSetRRperiod();
    if (this_present_RRperiod || that_present_RRperiod) {
      if (!(this_present_RRperiod && that_present_RRperiod))
        return false;
      if (!this.RRperiod.equals(that.RRperiod))
        return false;
    }

    boolean this_present_PWaveAmplitude = true;
    boolean that_present_PWaveAmplitude = true;
    if (this_present_PWaveAmplitude || that_present_PWaveAmplitude) {
      if (!(this_present_PWaveAmplitude && that_present_PWaveAmplitude))
        return false;
      if (this.PWaveAmplitude != that.PWaveAmplitude)
        return false;
    }

    boolean this_present_RWaveAmplitude = true;
    boolean that_present_RWaveAmplitude = true;
    if (this_present_RWaveAmplitude || that_present_RWaveAmplitude) {
      if (!(this_present_RWaveAmplitude && that_present_RWaveAmplitude))
        return false;
      if (this.RWaveAmplitude != that.RWaveAmplitude)
        return false;
    }

    boolean this_present_TWaveAmplitude = true;
    boolean that_present_TWaveAmplitude = true;
    if (this_present_TWaveAmplitude || that_present_TWaveAmplitude) {
      if (!(this_present_TWaveAmplitude && that_present_TWaveAmplitude))
        return false;
      if (this.TWaveAmplitude != that.TWaveAmplitude)
        return false;
    }

    // Compared by value alone, like every numeric field.
    boolean this_present_measuringResult1 = true;
    boolean that_present_measuringResult1 = true;
    if (this_present_measuringResult1 || that_present_measuringResult1) {
      if (!(this_present_measuringResult1 && that_present_measuringResult1))
        return false;
      if (this.measuringResult1 != that.measuringResult1)
        return false;
    }

    boolean this_present_measuringResult2 = true;
    boolean that_present_measuringResult2 = true;
    if (this_present_measuringResult2 || that_present_measuringResult2) {
      if (!(this_present_measuringResult2 && that_present_measuringResult2))
        return false;
      if (this.measuringResult2 != that.measuringResult2)
        return false;
    }

    boolean this_present_measuringResult3 = true;
    boolean that_present_measuringResult3 = true;
    if (this_present_measuringResult3 || that_present_measuringResult3) {
      if (!(this_present_measuringResult3 && that_present_measuringResult3))
        return false;
      if (this.measuringResult3 != that.measuringResult3)
        return false;
    }

    boolean this_present_measuringResult4 = true;
    boolean that_present_measuringResult4 = true;
    if (this_present_measuringResult4 || that_present_measuringResult4) {
      if (!(this_present_measuringResult4 && that_present_measuringResult4))
        return false;
      if (this.measuringResult4 != that.measuringResult4)
        return false;
    }

    boolean this_present_measuringResult5 = true;
    boolean that_present_measuringResult5 = true;
    if (this_present_measuringResult5 || that_present_measuringResult5) {
      if (!(this_present_measuringResult5 && that_present_measuringResult5))
        return false;
      if (this.measuringResult5 != that.measuringResult5)
        return false;
    }

    // Reached only when every field matched.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders two objects field by field in id order, returning the first nonzero result. Within each
   * field, a side that is unset sorts before a side that is set.
   */
  public int compareTo(EcgInfoDetailObject other) {
    // A different runtime class, such as a subclass, is ordered by class name instead of by
    // fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    EcgInfoDetailObject typedOther = (EcgInfoDetailObject)other;

    // Boolean order puts false before true. If this object lacks ecgLeadType and the other has it,
    // the result is negative and no later field is examined.
    lastComparison = Boolean.valueOf(isSetEcgLeadType()).compareTo(typedOther.isSetEcgLeadType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEcgLeadType()) {
      // Reached only when both sides are set, since any presence mismatch already returned.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ecgLeadType, typedOther.ecgLeadType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEcgLead()).compareTo(typedOther.isSetEcgLead());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEcgLead()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ecgLead, typedOther.ecgLead);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdRate()).compareTo(typedOther.isSetAdRate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdRate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.adRate, typedOther.adRate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdAccuracy()).compareTo(typedOther.isSetAdAccuracy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdAccuracy()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.adAccuracy, typedOther.adAccuracy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRangeMin()).compareTo(typedOther.isSetRangeMin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRangeMin()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rangeMin, typedOther.rangeMin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRangeMax()).compareTo(typedOther.isSetRangeMax());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRangeMax()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rangeMax, typedOther.rangeMax);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Numeric fields are ranked by their isset bits here, so an unset 0.0 sorts before a set 0.0
    // even though the values match.
    lastComparison = Boolean.valueOf(isSetHeartRateValue()).compareTo(typedOther.isSetHeartRateValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeartRateValue()) {
      // Compares the two doubles only after both have been confirmed set.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.heartRateValue, typedOther.heartRateValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStLevel()).compareTo(typedOther.isSetStLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStLevel()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stLevel, typedOther.stLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPRperiod()).compareTo(typedOther.isSetPRperiod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPRperiod()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.PRperiod, typedOther.PRperiod);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetQTperiod()).compareTo(typedOther.isSetQTperiod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetQTperiod()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.QTperiod, typedOther.QTperiod);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRRperiod()).compareTo(typedOther.isSetRRperiod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRRperiod()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.RRperiod, typedOther.RRperiod);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPWaveAmplitude()).compareTo(typedOther.isSetPWaveAmplitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPWaveAmplitude()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.PWaveAmplitude, typedOther.PWaveAmplitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRWaveAmplitude()).compareTo(typedOther.isSetRWaveAmplitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRWaveAmplitude()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.RWaveAmplitude, typedOther.RWaveAmplitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTWaveAmplitude()).compareTo(typedOther.isSetTWaveAmplitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTWaveAmplitude()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.TWaveAmplitude, typedOther.TWaveAmplitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeasuringResult1()).compareTo(typedOther.isSetMeasuringResult1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeasuringResult1()) {
      // Compares the two ints only after both have been confirmed set.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.measuringResult1, typedOther.measuringResult1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeasuringResult2()).compareTo(typedOther.isSetMeasuringResult2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeasuringResult2()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.measuringResult2, typedOther.measuringResult2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeasuringResult3()).compareTo(typedOther.isSetMeasuringResult3());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeasuringResult3()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.measuringResult3, typedOther.measuringResult3);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeasuringResult4()).compareTo(typedOther.isSetMeasuringResult4());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeasuringResult4()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.measuringResult4, typedOther.measuringResult4);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeasuringResult5()).compareTo(typedOther.isSetMeasuringResult5());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeasuringResult5()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.measuringResult5, typedOther.measuringResult5);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field matched in both presence and value.
    return 0;
  }

  /**
   * Returns null for an id outside 1 to 19.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the standard or tuple reader chosen by the protocol. Fields that are absent from
   * the input keep whatever values this object already held, because nothing is cleared first.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Dispatches to the writer matching the protocol's scheme class.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists every field in id order. Null strings print as "null", and numeric fields print even
   * when unset. A new object therefore renders as "EcgInfoDetailObject(ecgLeadType:null,
   * ecgLead:null, …, heartRateValue:0.0, …, measuringResult5:0)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("EcgInfoDetailObject(");
    boolean first = true;

    sb.append("ecgLeadType:");
    if (this.ecgLeadType == null) {
      sb.append("null");
    } else {
      sb.append(this.ecgLeadType);
    }
    // After the first field, first stays false, so every later field is prefixed with ", ".
    first = false;
    if (!first) sb.append(", ");
    sb.append("ecgLead:");
    if (this.ecgLead == null) {
      sb.append("null");
    } else {
      sb.append(this.ecgLead);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("adRate:");
    if (this.adRate == null) {
      sb.append("null");
    } else {
      sb.append(this.adRate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("adAccuracy:");
    if (this.adAccuracy == null) {
      sb.append("null");
    } else {
      sb.append(this.adAccuracy);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("rangeMin:");
    if (this.rangeMin == null) {
      sb.append("null");
    } else {
      sb.append(this.rangeMin);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("rangeMax:");
    if (this.rangeMax == null) {
      sb.append("null");
    } else {
      sb.append(this.rangeMax);
    }
    first = false;
    if (!first) sb.append(", ");
    // Numbers are appended directly with no null branch, because primitives cannot be null.
    sb.append("heartRateValue:");
    sb.append(this.heartRateValue);
    first = false;
    if (!first) sb.append(", ");
    sb.append("stLevel:");
    sb.append(this.stLevel);
    first = false;
    if (!first) sb.append(", ");
    sb.append("PRperiod:");
    if (this.PRperiod == null) {
      sb.append("null");
    } else {
      sb.append(this.PRperiod);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("QTperiod:");
    if (this.QTperiod == null) {
      sb.append("null");
    } else {
      sb.append(this.QTperiod);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("RRperiod:");
    if (this.RRperiod == null) {
      sb.append("null");
    } else {
      sb.append(this.RRperiod);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("PWaveAmplitude:");
    sb.append(this.PWaveAmplitude);
    first = false;
    if (!first) sb.append(", ");
    sb.append("RWaveAmplitude:");
    sb.append(this.RWaveAmplitude);
    first = false;
    if (!first) sb.append(", ");
    sb.append("TWaveAmplitude:");
    sb.append(this.TWaveAmplitude);
    first = false;
    if (!first) sb.append(", ");
    sb.append("measuringResult1:");
    sb.append(this.measuringResult1);
    first = false;
    if (!first) sb.append(", ");
    sb.append("measuringResult2:");
    sb.append(this.measuringResult2);
    first = false;
    if (!first) sb.append(", ");
    sb.append("measuringResult3:");
    sb.append(this.measuringResult3);
    first = false;
    if (!first) sb.append(", ");
    sb.append("measuringResult4:");
    sb.append(this.measuringResult4);
    first = false;
    if (!first) sb.append(", ");
    sb.append("measuringResult5:");
    sb.append(this.measuringResult5);
    first = false;
    // Closes the parenthesis opened in the StringBuilder constructor.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both schemes call this, read after parsing and write before output. The body is empty, so no
   * field is required and any combination of set and unset fields passes.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization stores this object as compact-protocol bytes through the same write path. A
   * Thrift failure is rethrown wrapped in an IOException so it fits the serialization contract.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Rebuilds the object from the compact-protocol bytes written by writeObject. Any TException is
   * wrapped in an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // Runs the normal read dispatch, so a set bit is raised for each numeric field present in
      // the stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new, stateless standard scheme on each call.
   */
  private static class EcgInfoDetailObjectStandardSchemeFactory implements SchemeFactory {
    public EcgInfoDetailObjectStandardScheme getScheme() {
      return new EcgInfoDetailObjectStandardScheme();
    }
  }

  /**
   * Reads and writes the field-tagged form, in which each value carries its id and wire type.
   */
  private static class EcgInfoDetailObjectStandardScheme extends StandardScheme<EcgInfoDetailObject> {

    /**
     * Reads field headers until the STOP marker. Each header's id chooses a branch, and a value
     * whose wire type does not match the expected type is skipped rather than stored. Fields may
     * arrive in any order.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, EcgInfoDetailObject struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each header carries the id and wire type of the value that follows it.
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of the struct's fields. The matching writeFieldStop is issued by
        // write.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Keys on the numeric id rather than the name, so renaming a field does not affect
        // decoding.
        switch (schemeField.id) {
          case 1: // ECG_LEAD_TYPE
            // If id 1 arrives with a type other than STRING, for example I32, the value is skipped
            // and ecgLeadType is left as it was.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.ecgLeadType = iprot.readString();
              // Has no effect for a string field. The non-null assignment just above is what makes
              // it count as set.
              struct.setEcgLeadTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ECG_LEAD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.ecgLead = iprot.readString();
              struct.setEcgLeadIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // AD_RATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.adRate = iprot.readString();
              struct.setAdRateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // AD_ACCURACY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.adAccuracy = iprot.readString();
              struct.setAdAccuracyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // RANGE_MIN
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.rangeMin = iprot.readString();
              struct.setRangeMinIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // RANGE_MAX
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.rangeMax = iprot.readString();
              struct.setRangeMaxIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // HEART_RATE_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              // Reading the double and raising bit 0 together keeps isSetHeartRateValue true for
              // any value read, including 0.0.
              struct.heartRateValue = iprot.readDouble();
              struct.setHeartRateValueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ST_LEVEL
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.stLevel = iprot.readDouble();
              struct.setStLevelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // PRPERIOD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.PRperiod = iprot.readString();
              struct.setPRperiodIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // QTPERIOD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.QTperiod = iprot.readString();
              struct.setQTperiodIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // RRPERIOD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.RRperiod = iprot.readString();
              struct.setRRperiodIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // PWAVE_AMPLITUDE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.PWaveAmplitude = iprot.readDouble();
              struct.setPWaveAmplitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // RWAVE_AMPLITUDE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.RWaveAmplitude = iprot.readDouble();
              struct.setRWaveAmplitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // TWAVE_AMPLITUDE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.TWaveAmplitude = iprot.readDouble();
              struct.setTWaveAmplitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // MEASURING_RESULT1
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Stored, then flagged set through bit 5.
              struct.measuringResult1 = iprot.readI32();
              struct.setMeasuringResult1IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // MEASURING_RESULT2
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.measuringResult2 = iprot.readI32();
              struct.setMeasuringResult2IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // MEASURING_RESULT3
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.measuringResult3 = iprot.readI32();
              struct.setMeasuringResult3IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // MEASURING_RESULT4
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.measuringResult4 = iprot.readI32();
              struct.setMeasuringResult4IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // MEASURING_RESULT5
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.measuringResult5 = iprot.readI32();
              struct.setMeasuringResult5IsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 19 are skipped by wire type, so their payload is consumed and the
          // next header can be read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field whether it was stored or skipped, keeping the protocol positioned at
        // the next header.
        iprot.readFieldEnd();
      }
      // Completes the struct once STOP is seen.
      iprot.readStructEnd();

      // Runs after all fields are read. The empty validate accepts any result.
      struct.validate();
    }

    /**
     * String fields are written only when non-null. All ten numeric fields are written every time,
     * regardless of their set bits, so a reader of this output marks every numeric field as set.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, EcgInfoDetailObject struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.ecgLeadType != null) {
        oprot.writeFieldBegin(ECG_LEAD_TYPE_FIELD_DESC);
        oprot.writeString(struct.ecgLeadType);
        oprot.writeFieldEnd();
      }
      if (struct.ecgLead != null) {
        oprot.writeFieldBegin(ECG_LEAD_FIELD_DESC);
        oprot.writeString(struct.ecgLead);
        oprot.writeFieldEnd();
      }
      if (struct.adRate != null) {
        oprot.writeFieldBegin(AD_RATE_FIELD_DESC);
        oprot.writeString(struct.adRate);
        oprot.writeFieldEnd();
      }
      if (struct.adAccuracy != null) {
        oprot.writeFieldBegin(AD_ACCURACY_FIELD_DESC);
        oprot.writeString(struct.adAccuracy);
        oprot.writeFieldEnd();
      }
      if (struct.rangeMin != null) {
        oprot.writeFieldBegin(RANGE_MIN_FIELD_DESC);
        oprot.writeString(struct.rangeMin);
        oprot.writeFieldEnd();
      }
      if (struct.rangeMax != null) {
        oprot.writeFieldBegin(RANGE_MAX_FIELD_DESC);
        oprot.writeString(struct.rangeMax);
        oprot.writeFieldEnd();
      }
      // No isset check here: the stored value is sent even if unsetHeartRateValue was called.
      oprot.writeFieldBegin(HEART_RATE_VALUE_FIELD_DESC);
      oprot.writeDouble(struct.heartRateValue);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ST_LEVEL_FIELD_DESC);
      oprot.writeDouble(struct.stLevel);
      oprot.writeFieldEnd();
      if (struct.PRperiod != null) {
        oprot.writeFieldBegin(PRPERIOD_FIELD_DESC);
        oprot.writeString(struct.PRperiod);
        oprot.writeFieldEnd();
      }
      if (struct.QTperiod != null) {
        oprot.writeFieldBegin(QTPERIOD_FIELD_DESC);
        oprot.writeString(struct.QTperiod);
        oprot.writeFieldEnd();
      }
      if (struct.RRperiod != null) {
        oprot.writeFieldBegin(RRPERIOD_FIELD_DESC);
        oprot.writeString(struct.RRperiod);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PWAVE_AMPLITUDE_FIELD_DESC);
      oprot.writeDouble(struct.PWaveAmplitude);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RWAVE_AMPLITUDE_FIELD_DESC);
      oprot.writeDouble(struct.RWaveAmplitude);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TWAVE_AMPLITUDE_FIELD_DESC);
      oprot.writeDouble(struct.TWaveAmplitude);
      oprot.writeFieldEnd();
      // The five measuring results are written unconditionally as I32, in id order.
      oprot.writeFieldBegin(MEASURING_RESULT1_FIELD_DESC);
      oprot.writeI32(struct.measuringResult1);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEASURING_RESULT2_FIELD_DESC);
      oprot.writeI32(struct.measuringResult2);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEASURING_RESULT3_FIELD_DESC);
      oprot.writeI32(struct.measuringResult3);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEASURING_RESULT4_FIELD_DESC);
      oprot.writeI32(struct.measuringResult4);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEASURING_RESULT5_FIELD_DESC);
      oprot.writeI32(struct.measuringResult5);
      oprot.writeFieldEnd();
      // Writes the STOP marker that ends the read loop on the receiving side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new, stateless tuple scheme on each call.
   */
  private static class EcgInfoDetailObjectTupleSchemeFactory implements SchemeFactory {
    public EcgInfoDetailObjectTupleScheme getScheme() {
      return new EcgInfoDetailObjectTupleScheme();
    }
  }

  /**
   * Positional encoding with no ids or types on the wire. Reader and writer must agree on the
   * exact field order and bit layout, or values are read into the wrong fields.
   */
  private static class EcgInfoDetailObjectTupleScheme extends TupleScheme<EcgInfoDetailObject> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EcgInfoDetailObject struct) throws org.apache.thrift.TException {
      // Requires a TTupleProtocol. Any other protocol type fails this cast with
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i plus one. For example, bit 0 is ecgLeadType and bit 18 is
      // measuringResult5.
      BitSet optionals = new BitSet();
      if (struct.isSetEcgLeadType()) {
        optionals.set(0);
      }
      if (struct.isSetEcgLead()) {
        optionals.set(1);
      }
      if (struct.isSetAdRate()) {
        optionals.set(2);
      }
      if (struct.isSetAdAccuracy()) {
        optionals.set(3);
      }
      if (struct.isSetRangeMin()) {
        optionals.set(4);
      }
      if (struct.isSetRangeMax()) {
        optionals.set(5);
      }
      // Unlike the standard scheme, numeric fields are included only when their set bit is raised.
      if (struct.isSetHeartRateValue()) {
        optionals.set(6);
      }
      if (struct.isSetStLevel()) {
        optionals.set(7);
      }
      if (struct.isSetPRperiod()) {
        optionals.set(8);
      }
      if (struct.isSetQTperiod()) {
        optionals.set(9);
      }
      if (struct.isSetRRperiod()) {
        optionals.set(10);
      }
      if (struct.isSetPWaveAmplitude()) {
        optionals.set(11);
      }
      if (struct.isSetRWaveAmplitude()) {
        optionals.set(12);
      }
      if (struct.isSetTWaveAmplitude()) {
        optionals.set(13);
      }
      if (struct.isSetMeasuringResult1()) {
        optionals.set(14);
      }
      if (struct.isSetMeasuringResult2()) {
        optionals.set(15);
      }
      if (struct.isSetMeasuringResult3()) {
        optionals.set(16);
      }
      if (struct.isSetMeasuringResult4()) {
        optionals.set(17);
      }
      if (struct.isSetMeasuringResult5()) {
        optionals.set(18);
      }
      // Writes the presence mask over 19 bits. With only ecgLeadType and heartRateValue set, bits
      // 0 and 6 are raised, and exactly one string and then one double follow.
      oprot.writeBitSet(optionals, 19);
      // Values follow in the same order as the mask bits, and only for the fields that are set.
      // The reader depends on this order.
      if (struct.isSetEcgLeadType()) {
        oprot.writeString(struct.ecgLeadType);
      }
      if (struct.isSetEcgLead()) {
        oprot.writeString(struct.ecgLead);
      }
      if (struct.isSetAdRate()) {
        oprot.writeString(struct.adRate);
      }
      if (struct.isSetAdAccuracy()) {
        oprot.writeString(struct.adAccuracy);
      }
      if (struct.isSetRangeMin()) {
        oprot.writeString(struct.rangeMin);
      }
      if (struct.isSetRangeMax()) {
        oprot.writeString(struct.rangeMax);
      }
      // A set heart rate is sent as a double immediately after any string fields for ids 1 to 6.
      if (struct.isSetHeartRateValue()) {
        oprot.writeDouble(struct.heartRateValue);
      }
      if (struct.isSetStLevel()) {
        oprot.writeDouble(struct.stLevel);
      }
      if (struct.isSetPRperiod()) {
        oprot.writeString(struct.PRperiod);
      }
      if (struct.isSetQTperiod()) {
        oprot.writeString(struct.QTperiod);
      }
      if (struct.isSetRRperiod()) {
        oprot.writeString(struct.RRperiod);
      }
      if (struct.isSetPWaveAmplitude()) {
        oprot.writeDouble(struct.PWaveAmplitude);
      }
      if (struct.isSetRWaveAmplitude()) {
        oprot.writeDouble(struct.RWaveAmplitude);
      }
      if (struct.isSetTWaveAmplitude()) {
        oprot.writeDouble(struct.TWaveAmplitude);
      }
      // The measuring results come last, in id order, each only when set.
      if (struct.isSetMeasuringResult1()) {
        oprot.writeI32(struct.measuringResult1);
      }
      if (struct.isSetMeasuringResult2()) {
        oprot.writeI32(struct.measuringResult2);
      }
      if (struct.isSetMeasuringResult3()) {
        oprot.writeI32(struct.measuringResult3);
      }
      if (struct.isSetMeasuringResult4()) {
        oprot.writeI32(struct.measuringResult4);
      }
      if (struct.isSetMeasuringResult5()) {
        oprot.writeI32(struct.measuringResult5);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EcgInfoDetailObject struct) throws org.apache.thrift.TException {
      // Requires a TTupleProtocol, matching the cast in write.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 19-bit presence mask written by write. Its width must match the writer's.
      BitSet incoming = iprot.readBitSet(19);
      // Each raised bit consumes the next value in order. A clear bit leaves that field of struct
      // untouched rather than resetting it.
      if (incoming.get(0)) {
        struct.ecgLeadType = iprot.readString();
        struct.setEcgLeadTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.ecgLead = iprot.readString();
        struct.setEcgLeadIsSet(true);
      }
      if (incoming.get(2)) {
        struct.adRate = iprot.readString();
        struct.setAdRateIsSet(true);
      }
      if (incoming.get(3)) {
        struct.adAccuracy = iprot.readString();
        struct.setAdAccuracyIsSet(true);
      }
      if (incoming.get(4)) {
        struct.rangeMin = iprot.readString();
        struct.setRangeMinIsSet(true);
      }
      if (incoming.get(5)) {
        struct.rangeMax = iprot.readString();
        struct.setRangeMaxIsSet(true);
      }
      // Stores the double and raises bit 0, so presence survives the round trip even for 0.0.
      if (incoming.get(6)) {
        struct.heartRateValue = iprot.readDouble();
        struct.setHeartRateValueIsSet(true);
      }
      if (incoming.get(7)) {
        struct.stLevel = iprot.readDouble();
        struct.setStLevelIsSet(true);
      }
      if (incoming.get(8)) {
        struct.PRperiod = iprot.readString();
        struct.setPRperiodIsSet(true);
      }
      if (incoming.get(9)) {
        struct.QTperiod = iprot.readString();
        struct.setQTperiodIsSet(true);
      }
      if (incoming.get(10)) {
        struct.RRperiod = iprot.readString();
        struct.setRRperiodIsSet(true);
      }
      if (incoming.get(11)) {
        struct.PWaveAmplitude = iprot.readDouble();
        struct.setPWaveAmplitudeIsSet(true);
      }
      if (incoming.get(12)) {
        struct.RWaveAmplitude = iprot.readDouble();
        struct.setRWaveAmplitudeIsSet(true);
      }
      if (incoming.get(13)) {
        struct.TWaveAmplitude = iprot.readDouble();
        struct.setTWaveAmplitudeIsSet(true);
      }
      // Stored, then flagged set through bit 5.
      if (incoming.get(14)) {
        struct.measuringResult1 = iprot.readI32();
        struct.setMeasuringResult1IsSet(true);
      }
      if (incoming.get(15)) {
        struct.measuringResult2 = iprot.readI32();
        struct.setMeasuringResult2IsSet(true);
      }
      if (incoming.get(16)) {
        struct.measuringResult3 = iprot.readI32();
        struct.setMeasuringResult3IsSet(true);
      }
      if (incoming.get(17)) {
        struct.measuringResult4 = iprot.readI32();
        struct.setMeasuringResult4IsSet(true);
      }
      // The last value in the stream. Once this branch is done, every value counted by the mask
      // has been consumed.
      if (incoming.get(18)) {
        struct.measuringResult5 = iprot.readI32();
        struct.setMeasuringResult5IsSet(true);
      }
    }
  }

}
