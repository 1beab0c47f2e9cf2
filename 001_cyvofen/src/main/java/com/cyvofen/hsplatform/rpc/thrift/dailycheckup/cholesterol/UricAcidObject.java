/*
 * Holds one measurement record as a Thrift struct: a double reading plus ten string and enum
 * attributes, which can be written to and read from Thrift protocols. Presence is tracked in two
 * ways. The double uses bit 0 of __isset_bit_vector, and every other field counts as present when
 * it is non-null; the isSet checks, compareTo and the tuple scheme all follow that rule. read and
 * write look up a scheme factory keyed by the protocol's scheme class. The standard scheme tags
 * each value with its field id and type, while the tuple scheme sends an 11-bit presence mask
 * followed by the present values in id order. Java serialization goes through the same write and
 * read over a compact protocol.
 */
package com.cyvofen.hsplatform.rpc.thrift.dailycheckup.cholesterol;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SourceType;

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
 * Implementing TBase lets generic Thrift code read, write, copy, compare and inspect this struct
 * through _Fields without knowing its concrete fields.
 */
public class UricAcidObject implements TBase<UricAcidObject, UricAcidObject._Fields>, Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UricAcidObject");

  /**
   * Each descriptor pairs a wire id with a wire type. The id must match the case labels in
   * UricAcidObjectStandardScheme.read and the _Fields constants, or values written by one side are
   * skipped or misread by the other.
   */
  private static final TField CHOLESTEROL_VALUE_FIELD_DESC = new TField("cholesterolValue", TType.DOUBLE, (short)1);
  private static final TField RECORD_ID_FIELD_DESC = new TField("recordId", TType.STRING, (short)2);
  private static final TField COLLECTION_TIME_FIELD_DESC = new TField("collectionTime", TType.STRING, (short)3);
  /**
   * Enum fields travel as I32, using the enum's getValue() on write and its findByValue on read.
   */
  private static final TField SOURCE_TYPE_CODE_FIELD_DESC = new TField("sourceTypeCode", TType.I32, (short)4);
  private static final TField OPT_TIME_FIELD_DESC = new TField("optTime", TType.STRING, (short)5);
  private static final TField SOURCE_ORG_FIELD_DESC = new TField("sourceOrg", TType.STRING, (short)6);
  private static final TField EQU_CODE_FIELD_DESC = new TField("equCode", TType.STRING, (short)7);
  private static final TField MEASURE_TIME_FIELD_DESC = new TField("measureTime", TType.STRING, (short)8);
  private static final TField CLOUD_SYNC_OPERATION_FIELD_DESC = new TField("cloudSyncOperation", TType.I32, (short)9);
  private static final TField CAREGIVER_CODE_FIELD_DESC = new TField("caregiverCode", TType.STRING, (short)10);
  private static final TField VALUE_STATE_CODE_FIELD_DESC = new TField("valueStateCode", TType.I32, (short)11);

  /**
   * Keyed by scheme class, so read and write can pick the standard or tuple encoding from whatever
   * iprot.getScheme() or oprot.getScheme() returns.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UricAcidObjectStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UricAcidObjectTupleSchemeFactory());
  }
	
  /**
   * A primitive cannot be null, so its presence is kept in bit 0 of __isset_bit_vector. Assigning
   * this public field directly, rather than through setCholesterolValue, leaves that bit
   * unchanged.
   */
  public double cholesterolValue;
  /**
   * For this and every following object field, null means unset. Assigning null directly has the
   * same effect as calling the matching unset method.
   */
  public String recordId;
  public String collectionTime;
  public SourceType sourceTypeCode;
  public String optTime;
  public String sourceOrg;
  public String equCode;
  public String measureTime;
  public CloudSyncOperation cloudSyncOperation;
  public String caregiverCode;
  public ValueStateCode valueStateCode;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and the field name used as the key in byName and in the
     * metadata entries.
     */
    CHOLESTEROL_VALUE((short)1, "cholesterolValue"),
    RECORD_ID((short)2, "recordId"),
    COLLECTION_TIME((short)3, "collectionTime"),
    SOURCE_TYPE_CODE((short)4, "sourceTypeCode"),
    OPT_TIME((short)5, "optTime"),
    SOURCE_ORG((short)6, "sourceOrg"),
    EQU_CODE((short)7, "equCode"),
    MEASURE_TIME((short)8, "measureTime"),
    CLOUD_SYNC_OPERATION((short)9, "cloudSyncOperation"),
    CAREGIVER_CODE((short)10, "caregiverCode"),
    VALUE_STATE_CODE((short)11, "valueStateCode");

    /**
     * Filled once in the static block below from each constant's field name, giving findByName a
     * constant-time lookup.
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
      // Maps wire ids 1 to 11 onto constants. Any other id, for example 0 or 12, returns null,
      // which fieldForId passes straight through.
      switch(fieldId) {
        case 1: // CHOLESTEROL_VALUE
          return CHOLESTEROL_VALUE;
        case 2: // RECORD_ID
          return RECORD_ID;
        case 3: // COLLECTION_TIME
          return COLLECTION_TIME;
        case 4: // SOURCE_TYPE_CODE
          return SOURCE_TYPE_CODE;
        case 5: // OPT_TIME
          return OPT_TIME;
        case 6: // SOURCE_ORG
          return SOURCE_ORG;
        case 7: // EQU_CODE
          return EQU_CODE;
        case 8: // MEASURE_TIME
          return MEASURE_TIME;
        case 9: // CLOUD_SYNC_OPERATION
          return CLOUD_SYNC_OPERATION;
        case 10: // CAREGIVER_CODE
          return CAREGIVER_CODE;
        case 11: // VALUE_STATE_CODE
          return VALUE_STATE_CODE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, findByThriftIdOrThrow(12) throws IllegalArgumentException with the message
      // "Field 12 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the field name. A name that is not present, such as
      // "CholesterolValue", returns null.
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
  private static final int __CHOLESTEROLVALUE_ISSET_ID = 0;
  /**
   * Only bit 0 is ever used, because cholesterolValue is the only primitive field. A new instance
   * starts with that bit clear, so the reading counts as unset.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  /**
   * Read-only EnumMap of per-field metadata. Every entry is declared with requirement DEFAULT,
   * which is why validate has nothing to enforce.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CHOLESTEROL_VALUE, new FieldMetaData("cholesterolValue", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.RECORD_ID, new FieldMetaData("recordId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.COLLECTION_TIME, new FieldMetaData("collectionTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SOURCE_TYPE_CODE, new FieldMetaData("sourceTypeCode", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SourceType.class)));
    tmpMap.put(_Fields.OPT_TIME, new FieldMetaData("optTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SOURCE_ORG, new FieldMetaData("sourceOrg", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EQU_CODE, new FieldMetaData("equCode", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MEASURE_TIME, new FieldMetaData("measureTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CLOUD_SYNC_OPERATION, new FieldMetaData("cloudSyncOperation", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation.class)));
    tmpMap.put(_Fields.CAREGIVER_CODE, new FieldMetaData("caregiverCode", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.VALUE_STATE_CODE, new FieldMetaData("valueStateCode", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, com.cyvofen.hsplatform.rpc.thrift.dailycheckup.cholesterol.ValueStateCode.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map against this class so library code can look up field metadata from the
    // class object alone.
    FieldMetaData.addStructMetaDataMap(UricAcidObject.class, metaDataMap);
  }

  /**
   * Leaves everything unset: cholesterolValue is 0.0 with its flag clear, and every object field
   * is null.
   */
  public UricAcidObject() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UricAcidObject(UricAcidObject other) {
    // Clears the bits and then ORs in the source's bits, so this copy's presence flag for the
    // double matches the source exactly.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Copied without checking the flag, so an unset source still hands over whatever number it
    // holds.
    this.cholesterolValue = other.cholesterolValue;
    if (other.isSetRecordId()) {
      // The String and enum references are assigned, not duplicated, so the copy shares those
      // objects with the source. An unset (null) source field leaves this one null.
      this.recordId = other.recordId;
    }
    if (other.isSetCollectionTime()) {
      this.collectionTime = other.collectionTime;
    }
    if (other.isSetSourceTypeCode()) {
      this.sourceTypeCode = other.sourceTypeCode;
    }
    if (other.isSetOptTime()) {
      this.optTime = other.optTime;
    }
    if (other.isSetSourceOrg()) {
      this.sourceOrg = other.sourceOrg;
    }
    if (other.isSetEquCode()) {
      this.equCode = other.equCode;
    }
    if (other.isSetMeasureTime()) {
      this.measureTime = other.measureTime;
    }
    if (other.isSetCloudSyncOperation()) {
      this.cloudSyncOperation = other.cloudSyncOperation;
    }
    if (other.isSetCaregiverCode()) {
      this.caregiverCode = other.caregiverCode;
    }
    if (other.isSetValueStateCode()) {
      this.valueStateCode = other.valueStateCode;
    }
  }

  public UricAcidObject(
    double cholesterolValue,
    String recordId,
    String collectionTime,
    SourceType sourceTypeCode,
    String optTime,
    String sourceOrg,
    String equCode,
    String measureTime,
    CloudSyncOperation cloudSyncOperation,
    String caregiverCode,
    ValueStateCode valueStateCode)
  {
    this();
    this.cholesterolValue = cholesterolValue;
    // Only the double gets an explicit flag. Each null argument simply leaves its field unset.
    setCholesterolValueIsSet(true);
    this.recordId = recordId;
    this.collectionTime = collectionTime;
    this.sourceTypeCode = sourceTypeCode;
    this.optTime = optTime;
    this.sourceOrg = sourceOrg;
    this.equCode = equCode;
    this.measureTime = measureTime;
    this.cloudSyncOperation = cloudSyncOperation;
    this.caregiverCode = caregiverCode;
    this.valueStateCode = valueStateCode;
  }

  public UricAcidObject deepCopy() {
    // Produces a new instance with its own presence bits but the same field object references as
    // this one.
    return new UricAcidObject(this);
  }

  @Override
  public void clear() {
    // Clears the flag and zeroes the value together, so the reading appears unset and a later
    // getCholesterolValue returns 0.0 rather than an old number.
    setCholesterolValueIsSet(false);
    this.cholesterolValue = 0.0;
    this.recordId = null;
    this.collectionTime = null;
    this.sourceTypeCode = null;
    this.optTime = null;
    this.sourceOrg = null;
    this.equCode = null;
    this.measureTime = null;
    this.cloudSyncOperation = null;
    this.caregiverCode = null;
    this.valueStateCode = null;
  }

  public double getCholesterolValue() {
    return this.cholesterolValue;
  }

  /**
   * Stores the value and marks it present, and returns this so setter calls can be chained.
   */
  public UricAcidObject setCholesterolValue(double cholesterolValue) {
    this.cholesterolValue = cholesterolValue;
    setCholesterolValueIsSet(true);
    return this;
  }

  public void unsetCholesterolValue() {
    // Clears only the flag and keeps the stored number. getCholesterolValue still returns it, and
    // the standard scheme still writes it, since that scheme ignores the flag.
    __isset_bit_vector.clear(__CHOLESTEROLVALUE_ISSET_ID);
  }

  /** Returns true if field cholesterolValue is set (has been assigned a value) and false otherwise */
  public boolean isSetCholesterolValue() {
    return __isset_bit_vector.get(__CHOLESTEROLVALUE_ISSET_ID);
  }

  /**
   * Passing true marks the reading present without changing the number. Passing false has the same
   * effect as unsetCholesterolValue.
   */
  public void setCholesterolValueIsSet(boolean value) {
    __isset_bit_vector.set(__CHOLESTEROLVALUE_ISSET_ID, value);
  }

  public String getRecordId() {
    return this.recordId;
  }

  /**
   * Passing null is equivalent to unsetRecordId, because presence for this field means non-null.
   */
  public UricAcidObject setRecordId(String recordId) {
    this.recordId = recordId;
    return this;
  }

  public void unsetRecordId() {
    this.recordId = null;
  }

  /** Returns true if field recordId is set (has been assigned a value) and false otherwise */
  public boolean isSetRecordId() {
    return this.recordId != null;
  }

  /**
   * Passing true has no effect on an object field, since it becomes present only by holding a
   * value. Passing false nulls it. The scheme readers call this with true right after assigning.
   */
  public void setRecordIdIsSet(boolean value) {
    if (!value) {
      this.recordId = null;
    }
  }

  /**
   * 采集时间
   */
  public String getCollectionTime() {
    return this.collectionTime;
  }

  /**
   * 采集时间
   */
  public UricAcidObject setCollectionTime(String collectionTime) {
    this.collectionTime = collectionTime;
    return this;
  }

  public void unsetCollectionTime() {
    this.collectionTime = null;
  }

  /** Returns true if field collectionTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCollectionTime() {
    return this.collectionTime != null;
  }

  public void setCollectionTimeIsSet(boolean value) {
    if (!value) {
      this.collectionTime = null;
    }
  }

  /**
   * 数据来源类型代码
   * 
   * @see SourceType
   */
  public SourceType getSourceTypeCode() {
    return this.sourceTypeCode;
  }

  /**
   * 数据来源类型代码
   * 
   * @see SourceType
   */
  public UricAcidObject setSourceTypeCode(SourceType sourceTypeCode) {
    // A null argument leaves the field unset, and the standard scheme will then omit it from the
    // output.
    this.sourceTypeCode = sourceTypeCode;
    return this;
  }

  public void unsetSourceTypeCode() {
    this.sourceTypeCode = null;
  }

  /** Returns true if field sourceTypeCode is set (has been assigned a value) and false otherwise */
  public boolean isSetSourceTypeCode() {
    return this.sourceTypeCode != null;
  }

  public void setSourceTypeCodeIsSet(boolean value) {
    if (!value) {
      this.sourceTypeCode = null;
    }
  }

  /**
   * 操作时间
   */
  public String getOptTime() {
    return this.optTime;
  }

  /**
   * 操作时间
   */
  public UricAcidObject setOptTime(String optTime) {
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

  public void setOptTimeIsSet(boolean value) {
    if (!value) {
      this.optTime = null;
    }
  }

  /**
   * 数据来源机构代码
   */
  public String getSourceOrg() {
    return this.sourceOrg;
  }

  /**
   * 数据来源机构代码
   */
  public UricAcidObject setSourceOrg(String sourceOrg) {
    this.sourceOrg = sourceOrg;
    return this;
  }

  public void unsetSourceOrg() {
    this.sourceOrg = null;
  }

  /** Returns true if field sourceOrg is set (has been assigned a value) and false otherwise */
  public boolean isSetSourceOrg() {
    return this.sourceOrg != null;
  }

  public void setSourceOrgIsSet(boolean value) {
    if (!value) {
      this.sourceOrg = null;
    }
  }

  /**
   * 设备型号
   */
  public String getEquCode() {
    return this.equCode;
  }

  /**
   * 设备型号
   */
  public UricAcidObject setEquCode(String equCode) {
    this.equCode = equCode;
    return this;
  }

  public void unsetEquCode() {
    this.equCode = null;
  }

  /** Returns true if field equCode is set (has been assigned a value) and false otherwise */
  public boolean isSetEquCode() {
    return this.equCode != null;
  }

  public void setEquCodeIsSet(boolean value) {
    if (!value) {
      this.equCode = null;
    }
  }

  /**
   * 测量的时间
   */
  public String getMeasureTime() {
    return this.measureTime;
  }

  /**
   * 测量的时间
   */
  public UricAcidObject setMeasureTime(String measureTime) {
    this.measureTime = measureTime;
    return this;
  }

  public void unsetMeasureTime() {
    this.measureTime = null;
  }

  /** Returns true if field measureTime is set (has been assigned a value) and false otherwise */
  public boolean isSetMeasureTime() {
    return this.measureTime != null;
  }

  public void setMeasureTimeIsSet(boolean value) {
    if (!value) {
      this.measureTime = null;
    }
  }

  /**
   * 云端操作行为代码
   * 
   * @see CloudSyncOperation
   */
  public CloudSyncOperation getCloudSyncOperation() {
    return this.cloudSyncOperation;
  }

  /**
   * 云端操作行为代码
   * 
   * @see CloudSyncOperation
   */
  public UricAcidObject setCloudSyncOperation(CloudSyncOperation cloudSyncOperation) {
    // Stored as the enum object. On the wire it becomes the integer from getValue().
    this.cloudSyncOperation = cloudSyncOperation;
    return this;
  }

  public void unsetCloudSyncOperation() {
    this.cloudSyncOperation = null;
  }

  /** Returns true if field cloudSyncOperation is set (has been assigned a value) and false otherwise */
  public boolean isSetCloudSyncOperation() {
    return this.cloudSyncOperation != null;
  }

  public void setCloudSyncOperationIsSet(boolean value) {
    if (!value) {
      this.cloudSyncOperation = null;
    }
  }

  public String getCaregiverCode() {
    return this.caregiverCode;
  }

  public UricAcidObject setCaregiverCode(String caregiverCode) {
    this.caregiverCode = caregiverCode;
    return this;
  }

  public void unsetCaregiverCode() {
    this.caregiverCode = null;
  }

  /** Returns true if field caregiverCode is set (has been assigned a value) and false otherwise */
  public boolean isSetCaregiverCode() {
    return this.caregiverCode != null;
  }

  public void setCaregiverCodeIsSet(boolean value) {
    if (!value) {
      this.caregiverCode = null;
    }
  }

  /**
   * 数据值状态代码
   * 
   * @see ValueStateCode
   */
  public ValueStateCode getValueStateCode() {
    return this.valueStateCode;
  }

  /**
   * 数据值状态代码
   * 
   * @see ValueStateCode
   */
  public UricAcidObject setValueStateCode(ValueStateCode valueStateCode) {
    // The tuple and standard writers both encode this enum through getValue(), so a null here
    // means the field is left off the wire entirely.
    this.valueStateCode = valueStateCode;
    return this;
  }

  public void unsetValueStateCode() {
    this.valueStateCode = null;
  }

  /** Returns true if field valueStateCode is set (has been assigned a value) and false otherwise */
  public boolean isSetValueStateCode() {
    return this.valueStateCode != null;
  }

  public void setValueStateCodeIsSet(boolean value) {
    if (!value) {
      this.valueStateCode = null;
    }
  }

  /**
   * Generic setter used through _Fields. A null value routes to the field's unset method, and any
   * other value is cast to that field's type, so a value of the wrong type throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CHOLESTEROL_VALUE:
      if (value == null) {
        // For the double, this clears only the presence flag and leaves the old number in place.
        unsetCholesterolValue();
      } else {
        // The value must be a Double. An Integer such as 5 fails the cast rather than being
        // widened.
        setCholesterolValue((Double)value);
      }
      break;

    case RECORD_ID:
      if (value == null) {
        unsetRecordId();
      } else {
        setRecordId((String)value);
      }
      break;

    case COLLECTION_TIME:
      if (value == null) {
        unsetCollectionTime();
      } else {
        setCollectionTime((String)value);
      }
      break;

    case SOURCE_TYPE_CODE:
      if (value == null) {
        unsetSourceTypeCode();
      } else {
        setSourceTypeCode((SourceType)value);
      }
      break;

    case OPT_TIME:
      if (value == null) {
        unsetOptTime();
      } else {
        setOptTime((String)value);
      }
      break;

    case SOURCE_ORG:
      if (value == null) {
        unsetSourceOrg();
      } else {
        setSourceOrg((String)value);
      }
      break;

    case EQU_CODE:
      if (value == null) {
        unsetEquCode();
      } else {
        setEquCode((String)value);
      }
      break;

    case MEASURE_TIME:
      if (value == null) {
        unsetMeasureTime();
      } else {
        setMeasureTime((String)value);
      }
      break;

    case CLOUD_SYNC_OPERATION:
      if (value == null) {
        unsetCloudSyncOperation();
      } else {
        setCloudSyncOperation((CloudSyncOperation)value);
      }
      break;

    case CAREGIVER_CODE:
      if (value == null) {
        unsetCaregiverCode();
      } else {
        setCaregiverCode((String)value);
      }
      break;

    case VALUE_STATE_CODE:
      if (value == null) {
        unsetValueStateCode();
      } else {
        setValueStateCode((ValueStateCode)value);
      }
      break;

    }
  }

  /**
   * Generic getter. Object fields come back as-is and may be null when unset, while the double is
   * boxed and returned even when its flag is clear.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CHOLESTEROL_VALUE:
      // Boxing means callers always get a non-null Double, for example 0.0 on a new instance, so
      // this result cannot reveal presence. Use isSet for that.
      return Double.valueOf(getCholesterolValue());

    case RECORD_ID:
      return getRecordId();

    case COLLECTION_TIME:
      return getCollectionTime();

    case SOURCE_TYPE_CODE:
      return getSourceTypeCode();

    case OPT_TIME:
      return getOptTime();

    case SOURCE_ORG:
      return getSourceOrg();

    case EQU_CODE:
      return getEquCode();

    case MEASURE_TIME:
      return getMeasureTime();

    case CLOUD_SYNC_OPERATION:
      return getCloudSyncOperation();

    case CAREGIVER_CODE:
      return getCaregiverCode();

    case VALUE_STATE_CODE:
      return getValueStateCode();

    }
    // Each of the 11 constants returns inside the switch. A null field fails earlier, with a
    // NullPointerException when the switch evaluates it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly here, instead of letting the switch throw a NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CHOLESTEROL_VALUE:
      return isSetCholesterolValue();
    case RECORD_ID:
      return isSetRecordId();
    case COLLECTION_TIME:
      return isSetCollectionTime();
    case SOURCE_TYPE_CODE:
      return isSetSourceTypeCode();
    case OPT_TIME:
      return isSetOptTime();
    case SOURCE_ORG:
      return isSetSourceOrg();
    case EQU_CODE:
      return isSetEquCode();
    case MEASURE_TIME:
      return isSetMeasureTime();
    case CLOUD_SYNC_OPERATION:
      return isSetCloudSyncOperation();
    case CAREGIVER_CODE:
      return isSetCaregiverCode();
    case VALUE_STATE_CODE:
      return isSetValueStateCode();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UricAcidObject)
      return this.equals((UricAcidObject)that);
    return false;
  }

  public boolean equals(UricAcidObject that) {
    if (that == null)
      return false;

    // Both presence flags are fixed to true, so the doubles are always compared whatever their
    // isset bits say. Because != is used, 0.0 and -0.0 count as equal and a NaN never matches.
    boolean this_present_cholesterolValue = true;
    boolean that_present_cholesterolValue = true;
    if (this_present_cholesterolValue || that_present_cholesterolValue) {
      if (!(this_present_cholesterolValue && that_present_cholesterolValue))
        return false;
      if (this.cholesterolValue != that.cholesterolValue)
        return false;
    }

    // For each object field: both null counts as a match, exactly one null is a mismatch, and
    // otherwise the values' equals decides. The first mismatch returns false immediately.
    boolean this_present_recordId = true && this.isSetRecordId();
    boolean that_present_recordId = true && that.isSetRecordId();
    if (this_present_recordId || that_present_recordId) {
      if (!(this_present_recordId && that_present_recordId))
        return false;
      if (!this.recordId.equals(that.recordId))
        return false;
    }

    boolean this_present_collectionTime = true && this.isSetCollectionTime();
    boolean that_present_collectionTime = true && that.isSetCollectionTime();
    if (this_present_collectionTime || that_present_collectionTime) {
      if (!(this_present_collectionTime && that_present_collectionTime))
        return false;
      if (!this.collectionTime.equals(that.collectionTime))
        return false;
    }

    boolean this_present_sourceTypeCode = true && this.isSetSourceTypeCode();
    boolean that_present_sourceTypeCode = true && that.isSetSourceTypeCode();
    if (this_present_sourceTypeCode || that_present_sourceTypeCode) {
      if (!(this_present_sourceTypeCode && that_present_sourceTypeCode))
        return false;
      if (!this.sourceTypeCode.equals(that.sourceTypeCode))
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

    boolean this_present_sourceOrg = true && this.isSetSourceOrg();
    boolean that_present_sourceOrg = true && that.isSetSourceOrg();
    if (this_present_sourceOrg || that_present_sourceOrg) {
      if (!(this_present_sourceOrg && that_present_sourceOrg))
        return false;
      if (!this.sourceOrg.equals(that.sourceOrg))
        return false;
    }

    boolean this_present_equCode = true && this.isSetEquCode();
    boolean that_present_equCode = true && that.isSetEquCode();
    if (this_present_equCode || that_present_equCode) {
      if (!(this_present_equCode && that_present_equCode))
        return false;
      if (!this.equCode.equals(that.equCode))
        return false;
    }

    boolean this_present_measureTime = true && this.isSetMeasureTime();
    boolean that_present_measureTime = true && that.isSetMeasureTime();
    if (this_present_measureTime || that_present_measureTime) {
      if (!(this_present_measureTime && that_present_measureTime))
        return false;
      if (!this.measureTime.equals(that.measureTime))
        return false;
    }

    boolean this_present_cloudSyncOperation = true && this.isSetCloudSyncOperation();
    boolean that_present_cloudSyncOperation = true && that.isSetCloudSyncOperation();
    if (this_present_cloudSyncOperation || that_present_cloudSyncOperation) {
      if (!(this_present_cloudSyncOperation && that_present_cloudSyncOperation))
        return false;
      if (!this.cloudSyncOperation.equals(that.cloudSyncOperation))
        return false;
    }

    boolean this_present_caregiverCode = true && this.isSetCaregiverCode();
    boolean that_present_caregiverCode = true && that.isSetCaregiverCode();
    if (this_present_caregiverCode || that_present_caregiverCode) {
      if (!(this_present_caregiverCode && that_present_caregiverCode))
        return false;
      if (!this.caregiverCode.equals(that.caregiverCode))
        return false;
    }

    boolean this_present_valueStateCode = true && this.isSetValueStateCode();
    boolean that_present_valueStateCode = true && that.isSetValueStateCode();
    if (this_present_valueStateCode || that_present_valueStateCode) {
      if (!(this_present_valueStateCode && that_present_valueStateCode))
        return false;
      if (!this.valueStateCode.equals(that.valueStateCode))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders field by field in id order. For each field, an unset value sorts before a set one,
   * because Boolean false is less than true; when both are set, the values are compared, and the
   * first nonzero result is returned.
   */
  public int compareTo(UricAcidObject other) {
    // Only differs when a subclass is involved. Objects of different runtime classes are then
    // ordered by class name, not by their contents.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    UricAcidObject typedOther = (UricAcidObject)other;

    // Example: if this has the reading set and other does not, true.compareTo(false) returns 1 and
    // no further fields are examined.
    lastComparison = Boolean.valueOf(isSetCholesterolValue()).compareTo(typedOther.isSetCholesterolValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The numbers are compared only when both sides are set. Two unset readings tie here even if
    // their stored numbers differ.
    if (isSetCholesterolValue()) {
      lastComparison = TBaseHelper.compareTo(this.cholesterolValue, typedOther.cholesterolValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecordId()).compareTo(typedOther.isSetRecordId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecordId()) {
      // The helper compares Strings lexicographically. For the enum fields further down it
      // compares Comparable values, which for enums means declaration order.
      lastComparison = TBaseHelper.compareTo(this.recordId, typedOther.recordId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCollectionTime()).compareTo(typedOther.isSetCollectionTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCollectionTime()) {
      lastComparison = TBaseHelper.compareTo(this.collectionTime, typedOther.collectionTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSourceTypeCode()).compareTo(typedOther.isSetSourceTypeCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSourceTypeCode()) {
      lastComparison = TBaseHelper.compareTo(this.sourceTypeCode, typedOther.sourceTypeCode);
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
    lastComparison = Boolean.valueOf(isSetSourceOrg()).compareTo(typedOther.isSetSourceOrg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSourceOrg()) {
      lastComparison = TBaseHelper.compareTo(this.sourceOrg, typedOther.sourceOrg);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEquCode()).compareTo(typedOther.isSetEquCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEquCode()) {
      lastComparison = TBaseHelper.compareTo(this.equCode, typedOther.equCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeasureTime()).compareTo(typedOther.isSetMeasureTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeasureTime()) {
      lastComparison = TBaseHelper.compareTo(this.measureTime, typedOther.measureTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCloudSyncOperation()).compareTo(typedOther.isSetCloudSyncOperation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCloudSyncOperation()) {
      lastComparison = TBaseHelper.compareTo(this.cloudSyncOperation, typedOther.cloudSyncOperation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCaregiverCode()).compareTo(typedOther.isSetCaregiverCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCaregiverCode()) {
      lastComparison = TBaseHelper.compareTo(this.caregiverCode, typedOther.caregiverCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetValueStateCode()).compareTo(typedOther.isSetValueStateCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValueStateCode()) {
      lastComparison = TBaseHelper.compareTo(this.valueStateCode, typedOther.valueStateCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reached only when every field has the same presence and, where present, equal values.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Needed by TBase so generic code can map a wire id to a field. Unknown ids give null.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Dispatches on the protocol's scheme class. A tuple protocol selects
    // UricAcidObjectTupleScheme, and other protocols select the standard scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all 11 fields in id order, with null fields shown as "null". The double is printed
    // even when unset, for example "UricAcidObject(cholesterolValue:0.0, recordId:null, ...)".
    StringBuilder sb = new StringBuilder("UricAcidObject(");
    boolean first = true;

    sb.append("cholesterolValue:");
    sb.append(this.cholesterolValue);
    // first becomes false before every check, so ", " is placed between each pair of entries.
    first = false;
    if (!first) sb.append(", ");
    sb.append("recordId:");
    if (this.recordId == null) {
      sb.append("null");
    } else {
      sb.append(this.recordId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("collectionTime:");
    if (this.collectionTime == null) {
      sb.append("null");
    } else {
      sb.append(this.collectionTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sourceTypeCode:");
    if (this.sourceTypeCode == null) {
      sb.append("null");
    } else {
      sb.append(this.sourceTypeCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("optTime:");
    if (this.optTime == null) {
      sb.append("null");
    } else {
      sb.append(this.optTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sourceOrg:");
    if (this.sourceOrg == null) {
      sb.append("null");
    } else {
      sb.append(this.sourceOrg);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("equCode:");
    if (this.equCode == null) {
      sb.append("null");
    } else {
      sb.append(this.equCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("measureTime:");
    if (this.measureTime == null) {
      sb.append("null");
    } else {
      sb.append(this.measureTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cloudSyncOperation:");
    if (this.cloudSyncOperation == null) {
      sb.append("null");
    } else {
      sb.append(this.cloudSyncOperation);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("caregiverCode:");
    if (this.caregiverCode == null) {
      sb.append("null");
    } else {
      sb.append(this.caregiverCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("valueStateCode:");
    if (this.valueStateCode == null) {
      sb.append("null");
    } else {
      sb.append(this.valueStateCode);
    }
    first = false;
    // Closes the parenthesis opened at the start. No separator follows the last field.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Every field has requirement DEFAULT in metaDataMap, so there is no required-field rule to
   * check. Both scheme readers call this after reading, and the standard writer calls it before
   * writing.
   */
  public void validate() throws TException {
    // check for required fields
  }

  /**
   * Java serialization stores the Thrift compact-protocol encoding instead of the default field
   * layout. Any TException is wrapped in an IOException, the only checked exception this hook may
   * throw.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
	} catch (TException te) {
		throw new IOException(te);
	}
  }

  /**
   * Reverses writeObject by decoding the same compact-protocol bytes. A TException is rethrown as
   * an IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // Decoding through read fills the fields and their presence state from the stream.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
	} catch (TException te) {
		throw new IOException(te);
	}
  }

  /**
   * A new scheme instance is created on each call, so nothing is shared between reads or writes.
   */
  private static class UricAcidObjectStandardSchemeFactory implements SchemeFactory {
    public UricAcidObjectStandardScheme getScheme() {
      return new UricAcidObjectStandardScheme();
    }
  }

  /**
   * Field-tagged encoding. Each value carries its id and type, so fields may arrive in any order
   * and unknown ones can be skipped.
   */
  private static class UricAcidObjectStandardScheme extends StandardScheme<UricAcidObject> {

    /**
     * Reads field headers until STOP. Fields missing from the stream keep whatever values the
     * struct already held, since nothing is cleared first. Reading into a used instance therefore
     * merges the new values with the old ones.
     */
    public void read(TProtocol iprot, UricAcidObject struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatches on the wire id. A known id carrying an unexpected type is skipped rather than
        // treated as an error.
        switch (schemeField.id) {
          case 1: // CHOLESTEROL_VALUE
            if (schemeField.type == TType.DOUBLE) {
              // Sets the number and then marks it present, mirroring setCholesterolValue.
              struct.cholesterolValue = iprot.readDouble();
              struct.setCholesterolValueIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RECORD_ID
            if (schemeField.type == TType.STRING) {
              struct.recordId = iprot.readString();
              struct.setRecordIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // COLLECTION_TIME
            if (schemeField.type == TType.STRING) {
              struct.collectionTime = iprot.readString();
              struct.setCollectionTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SOURCE_TYPE_CODE
            if (schemeField.type == TType.I32) {
              // The integer is turned into a constant by the enum's lookup. If that lookup yields
              // null, the field stays unset, because setSourceTypeCodeIsSet(true) does not change
              // an object field.
              struct.sourceTypeCode = SourceType.findByValue(iprot.readI32());
              struct.setSourceTypeCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // OPT_TIME
            if (schemeField.type == TType.STRING) {
              struct.optTime = iprot.readString();
              struct.setOptTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SOURCE_ORG
            if (schemeField.type == TType.STRING) {
              struct.sourceOrg = iprot.readString();
              struct.setSourceOrgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // EQU_CODE
            if (schemeField.type == TType.STRING) {
              struct.equCode = iprot.readString();
              struct.setEquCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // MEASURE_TIME
            if (schemeField.type == TType.STRING) {
              struct.measureTime = iprot.readString();
              struct.setMeasureTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CLOUD_SYNC_OPERATION
            if (schemeField.type == TType.I32) {
              // Same pattern as sourceTypeCode: the integer is looked up in CloudSyncOperation,
              // and a null result leaves the field unset.
              struct.cloudSyncOperation = CloudSyncOperation.findByValue(iprot.readI32());
              struct.setCloudSyncOperationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // CAREGIVER_CODE
            if (schemeField.type == TType.STRING) {
              struct.caregiverCode = iprot.readString();
              struct.setCaregiverCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // VALUE_STATE_CODE
            if (schemeField.type == TType.I32) {
              // A null result from ValueStateCode.findByValue likewise leaves the field unset.
              struct.valueStateCode = ValueStateCode.findByValue(iprot.readI32());
              struct.setValueStateCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids outside 1 to 11 are consumed and dropped, so a stream from a peer that sends
            // extra fields still parses.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field's end marker is consumed before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the STOP marker and struct end have been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, UricAcidObject struct) throws TException {
      // Validation runs first, so any failure would occur before anything is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Field 1 is written unconditionally, ignoring its presence flag. After a round trip through
      // this scheme the reading is always marked present, possibly holding 0.0.
      oprot.writeFieldBegin(CHOLESTEROL_VALUE_FIELD_DESC);
      oprot.writeDouble(struct.cholesterolValue);
      oprot.writeFieldEnd();
      // Object fields are written only when non-null. An absent field is not sent, and a reader
      // keeps its prior value for it.
      if (struct.recordId != null) {
        oprot.writeFieldBegin(RECORD_ID_FIELD_DESC);
        oprot.writeString(struct.recordId);
        oprot.writeFieldEnd();
      }
      if (struct.collectionTime != null) {
        oprot.writeFieldBegin(COLLECTION_TIME_FIELD_DESC);
        oprot.writeString(struct.collectionTime);
        oprot.writeFieldEnd();
      }
      if (struct.sourceTypeCode != null) {
        oprot.writeFieldBegin(SOURCE_TYPE_CODE_FIELD_DESC);
        // The enum's integer from getValue() is what travels on the wire.
        oprot.writeI32(struct.sourceTypeCode.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.optTime != null) {
        oprot.writeFieldBegin(OPT_TIME_FIELD_DESC);
        oprot.writeString(struct.optTime);
        oprot.writeFieldEnd();
      }
      if (struct.sourceOrg != null) {
        oprot.writeFieldBegin(SOURCE_ORG_FIELD_DESC);
        oprot.writeString(struct.sourceOrg);
        oprot.writeFieldEnd();
      }
      if (struct.equCode != null) {
        oprot.writeFieldBegin(EQU_CODE_FIELD_DESC);
        oprot.writeString(struct.equCode);
        oprot.writeFieldEnd();
      }
      if (struct.measureTime != null) {
        oprot.writeFieldBegin(MEASURE_TIME_FIELD_DESC);
        oprot.writeString(struct.measureTime);
        oprot.writeFieldEnd();
      }
      if (struct.cloudSyncOperation != null) {
        oprot.writeFieldBegin(CLOUD_SYNC_OPERATION_FIELD_DESC);
        oprot.writeI32(struct.cloudSyncOperation.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.caregiverCode != null) {
        oprot.writeFieldBegin(CAREGIVER_CODE_FIELD_DESC);
        oprot.writeString(struct.caregiverCode);
        oprot.writeFieldEnd();
      }
      if (struct.valueStateCode != null) {
        oprot.writeFieldBegin(VALUE_STATE_CODE_FIELD_DESC);
        oprot.writeI32(struct.valueStateCode.getValue());
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field loop in read. Without it the reader would continue into
      // whatever bytes follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Selected by read and write whenever the protocol reports the tuple scheme class.
   */
  private static class UricAcidObjectTupleSchemeFactory implements SchemeFactory {
    public UricAcidObjectTupleScheme getScheme() {
      return new UricAcidObjectTupleScheme();
    }
  }

  /**
   * Compact encoding with no field ids or types on the wire. Both sides must agree on the same 11
   * fields in the same order, or every value after a disagreement is misread.
   */
  private static class UricAcidObjectTupleScheme extends TupleScheme<UricAcidObject> {

    @Override
    public void write(TProtocol prot, UricAcidObject struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. For example, with only recordId and valueStateCode set,
      // bits 1 and 10 are set, and one string then one I32 follow the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetCholesterolValue()) {
        optionals.set(0);
      }
      if (struct.isSetRecordId()) {
        optionals.set(1);
      }
      if (struct.isSetCollectionTime()) {
        optionals.set(2);
      }
      if (struct.isSetSourceTypeCode()) {
        optionals.set(3);
      }
      if (struct.isSetOptTime()) {
        optionals.set(4);
      }
      if (struct.isSetSourceOrg()) {
        optionals.set(5);
      }
      if (struct.isSetEquCode()) {
        optionals.set(6);
      }
      if (struct.isSetMeasureTime()) {
        optionals.set(7);
      }
      if (struct.isSetCloudSyncOperation()) {
        optionals.set(8);
      }
      if (struct.isSetCaregiverCode()) {
        optionals.set(9);
      }
      if (struct.isSetValueStateCode()) {
        optionals.set(10);
      }
      // The mask is written with a fixed width of 11 bits, matching readBitSet(11) in read.
      oprot.writeBitSet(optionals, 11);
      // Values follow in the same order as the bits. Unlike the standard scheme, the double is
      // skipped when its flag is clear.
      if (struct.isSetCholesterolValue()) {
        oprot.writeDouble(struct.cholesterolValue);
      }
      if (struct.isSetRecordId()) {
        oprot.writeString(struct.recordId);
      }
      if (struct.isSetCollectionTime()) {
        oprot.writeString(struct.collectionTime);
      }
      if (struct.isSetSourceTypeCode()) {
        // Sent as the enum's integer from getValue(), just as in the standard scheme.
        oprot.writeI32(struct.sourceTypeCode.getValue());
      }
      if (struct.isSetOptTime()) {
        oprot.writeString(struct.optTime);
      }
      if (struct.isSetSourceOrg()) {
        oprot.writeString(struct.sourceOrg);
      }
      if (struct.isSetEquCode()) {
        oprot.writeString(struct.equCode);
      }
      if (struct.isSetMeasureTime()) {
        oprot.writeString(struct.measureTime);
      }
      if (struct.isSetCloudSyncOperation()) {
        oprot.writeI32(struct.cloudSyncOperation.getValue());
      }
      if (struct.isSetCaregiverCode()) {
        oprot.writeString(struct.caregiverCode);
      }
      if (struct.isSetValueStateCode()) {
        oprot.writeI32(struct.valueStateCode.getValue());
      }
    }

    @Override
    public void read(TProtocol prot, UricAcidObject struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 11-bit mask first. Only the values whose bits are set follow, in the same order
      // as write, and fields with a clear bit keep their existing values.
      BitSet incoming = iprot.readBitSet(11);
      if (incoming.get(0)) {
        // Read and then flagged, so the reading is marked present only when the sender had it set.
        struct.cholesterolValue = iprot.readDouble();
        struct.setCholesterolValueIsSet(true);
      }
      if (incoming.get(1)) {
        struct.recordId = iprot.readString();
        struct.setRecordIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.collectionTime = iprot.readString();
        struct.setCollectionTimeIsSet(true);
      }
      if (incoming.get(3)) {
        // Looked up from its integer. A null lookup result leaves the field unset, as in the
        // standard reader.
        struct.sourceTypeCode = SourceType.findByValue(iprot.readI32());
        struct.setSourceTypeCodeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.optTime = iprot.readString();
        struct.setOptTimeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.sourceOrg = iprot.readString();
        struct.setSourceOrgIsSet(true);
      }
      if (incoming.get(6)) {
        struct.equCode = iprot.readString();
        struct.setEquCodeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.measureTime = iprot.readString();
        struct.setMeasureTimeIsSet(true);
      }
      if (incoming.get(8)) {
        // The same lookup step for CloudSyncOperation, with the same effect when the result is
        // null.
        struct.cloudSyncOperation = CloudSyncOperation.findByValue(iprot.readI32());
        struct.setCloudSyncOperationIsSet(true);
      }
      if (incoming.get(9)) {
        struct.caregiverCode = iprot.readString();
        struct.setCaregiverCodeIsSet(true);
      }
      if (incoming.get(10)) {
        // The last value in the stream. It is present only when bit 10 of the mask was set.
        struct.valueStateCode = ValueStateCode.findByValue(iprot.readI32());
        struct.setValueStateCodeIsSet(true);
      }
    }
  }

}
