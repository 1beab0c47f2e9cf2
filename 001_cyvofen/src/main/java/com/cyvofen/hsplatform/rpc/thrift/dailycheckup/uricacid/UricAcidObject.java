/*
 * Holds one uric acid reading with its record id, time strings, source type and organisation,
 * equipment code, caregiver code, sync operation and value state, and converts it to and from
 * Apache Thrift protocols. read and write look up a scheme in the static schemes map using the
 * protocol's scheme class. The standard scheme writes tagged fields with ids 1 to 11. The tuple
 * scheme writes an 11-bit presence mask and then only the values that are present. Presence of the
 * double field is tracked in a BitSet, and every other field counts as present when it is
 * non-null; equals, compareTo, the copy constructor and both schemes depend on that rule. Java
 * serialization is routed through the same Thrift code using the compact protocol.
 */
package com.cyvofen.hsplatform.rpc.thrift.dailycheckup.uricacid;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SourceType;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implementing TBase lets generic Thrift code read, write, compare, copy and address fields
 * through the _Fields enum. Serializable is served by the private writeObject and readObject
 * methods below rather than by Java's default field-by-field form.
 */
public class UricAcidObject implements org.apache.thrift.TBase<UricAcidObject, UricAcidObject._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UricAcidObject");

  /**
   * Each descriptor pairs a wire name, a Thrift type and a field id. The standard scheme writes
   * these as field headers. The ids must match the case labels in findByThriftId and in the
   * standard read switch, or the reader will skip the values as unknown fields.
   */
  private static final TField URIC_ACID_VALUE_FIELD_DESC = new TField("uricAcidValue", org.apache.thrift.protocol.TType.DOUBLE, (short)1);
  private static final TField RECORD_ID_FIELD_DESC = new TField("recordId", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final TField COLLECTION_TIME_FIELD_DESC = new TField("collectionTime", org.apache.thrift.protocol.TType.STRING, (short)3);
  /**
   * This field, cloudSyncOperation and valueStateCode are enums carried on the wire as I32 values:
   * they are written with getValue and turned back into constants with findByValue.
   */
  private static final TField SOURCE_TYPE_CODE_FIELD_DESC = new TField("sourceTypeCode", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final TField OPT_TIME_FIELD_DESC = new TField("optTime", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final TField SOURCE_ORG_FIELD_DESC = new TField("sourceOrg", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final TField EQU_CODE_FIELD_DESC = new TField("equCode", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final TField MEASURE_TIME_FIELD_DESC = new TField("measureTime", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final TField CLOUD_SYNC_OPERATION_FIELD_DESC = new TField("cloudSyncOperation", org.apache.thrift.protocol.TType.I32, (short)9);
  private static final TField CAREGIVER_CODE_FIELD_DESC = new TField("caregiverCode", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final TField VALUE_STATE_CODE_FIELD_DESC = new TField("valueStateCode", org.apache.thrift.protocol.TType.I32, (short)11);

  /**
   * Keyed by scheme class. A TTupleProtocol reports TupleScheme and gets the compact bitmask form;
   * protocols that report StandardScheme get the tagged-field form. Only these two keys are ever
   * put in the map.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UricAcidObjectStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UricAcidObjectTupleSchemeFactory());
  }

  /**
   * Primitive, so it can never be null. Its presence is kept in bit __URICACIDVALUE_ISSET_ID of
   * __isset_bit_vector, and a value of 0.0 alone says nothing about whether it was set.
   */
  public double uricAcidValue;

  /**
   * Reference fields are public, and their presence is simply "non-null". Assigning null directly
   * is therefore the same as calling the matching unset method.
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

  /**
   * Compared, written and read like the other two enum fields: as an I32 through getValue and
   * ValueStateCode.findByValue.
   */
  public ValueStateCode valueStateCode;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the same id and name as the matching field descriptor and metaDataMap
     * entry; the tuple scheme's bit index for a field is its id minus one.
     */
    URIC_ACID_VALUE((short)1, "uricAcidValue"),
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
     * Filled once from every constant so that findByName is a single map lookup by wire name; for
     * example, "recordId" gives RECORD_ID.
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
      // Maps a numeric Thrift id to its constant. Ids outside 1 to 11, for example 0 or 12, return
      // null so that callers such as fieldForId can treat them as unknown.
      switch(fieldId) {
        case 1: // URIC_ACID_VALUE
          return URIC_ACID_VALUE;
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
      // For callers that treat an unknown id as an error; for example, id 12 throws
      // IllegalArgumentException with the message "Field 12 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Any string that is not one of the eleven wire names, including null, gives null, because
      // HashMap.get returns null for a missing key.
      return byName.get(name);
    }

    /**
     * Fixed per constant at construction; getThriftFieldId and getFieldName only return these
     * values.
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
  private static final int __URICACIDVALUE_ISSET_ID = 0;
  /**
   * Only bit 0 is used, for uricAcidValue. Reference fields need no bit, because null already
   * marks them as unset.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  /**
   * Read-only metadata for each field, keyed by _Fields. All eleven entries use the DEFAULT
   * requirement, so no field is required and validate has nothing to check.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.URIC_ACID_VALUE, new org.apache.thrift.meta_data.FieldMetaData("uricAcidValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.RECORD_ID, new org.apache.thrift.meta_data.FieldMetaData("recordId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.COLLECTION_TIME, new org.apache.thrift.meta_data.FieldMetaData("collectionTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SOURCE_TYPE_CODE, new org.apache.thrift.meta_data.FieldMetaData("sourceTypeCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, SourceType.class)));
    tmpMap.put(_Fields.OPT_TIME, new org.apache.thrift.meta_data.FieldMetaData("optTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SOURCE_ORG, new org.apache.thrift.meta_data.FieldMetaData("sourceOrg", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EQU_CODE, new org.apache.thrift.meta_data.FieldMetaData("equCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MEASURE_TIME, new org.apache.thrift.meta_data.FieldMetaData("measureTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CLOUD_SYNC_OPERATION, new org.apache.thrift.meta_data.FieldMetaData("cloudSyncOperation", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, CloudSyncOperation.class)));
    tmpMap.put(_Fields.CAREGIVER_CODE, new org.apache.thrift.meta_data.FieldMetaData("caregiverCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.VALUE_STATE_CODE, new org.apache.thrift.meta_data.FieldMetaData("valueStateCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, ValueStateCode.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map under UricAcidObject.class in Thrift's shared metadata registry, so
    // generic code can find the field metadata by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(UricAcidObject.class, metaDataMap);
  }

  /**
   * Leaves every reference field null and the isset bit clear, so a new object has no field set
   * and getUricAcidValue returns 0.0.
   */
  public UricAcidObject() {
  }

  public UricAcidObject(
    double uricAcidValue,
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
    // Marks uricAcidValue as set even when 0.0 is passed. Any null argument leaves its field
    // unset, because presence for reference fields is just non-null.
    this();
    this.uricAcidValue = uricAcidValue;
    setUricAcidValueIsSet(true);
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

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UricAcidObject(UricAcidObject other) {
    // Clearing and then OR-ing copies the other object's presence bits exactly. If uricAcidValue
    // is unset in other, it stays unset here, even though its number is still copied on the next
    // line.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.uricAcidValue = other.uricAcidValue;
    // Each reference field is copied only when it is non-null in other. Strings are immutable and
    // enum constants are shared singletons, so sharing the references still gives a copy that
    // later setters on either object do not affect.
    if (other.isSetRecordId()) {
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

  public UricAcidObject deepCopy() {
    // Returns a new instance built by the copy constructor, so it has the same field values and
    // the same presence bit.
    return new UricAcidObject(this);
  }

  @Override
  public void clear() {
    // Returns the object to the no-argument constructor state: the bit is cleared, the double is
    // reset to 0.0, and every reference field is set to null.
    setUricAcidValueIsSet(false);
    this.uricAcidValue = 0.0;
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

  public double getUricAcidValue() {
    return this.uricAcidValue;
  }

  /**
   * Also sets the isset bit and returns this for chaining. A plain assignment to the public
   * uricAcidValue field does not set the bit, so isSetUricAcidValue would stay false after it.
   */
  public UricAcidObject setUricAcidValue(double uricAcidValue) {
    this.uricAcidValue = uricAcidValue;
    setUricAcidValueIsSet(true);
    return this;
  }

  public void unsetUricAcidValue() {
    // Clears only the presence bit. The stored number stays, so getUricAcidValue still returns the
    // old value after an unset.
    __isset_bit_vector.clear(__URICACIDVALUE_ISSET_ID);
  }

  /** Returns true if field uricAcidValue is set (has been assigned a value) and false otherwise */
  public boolean isSetUricAcidValue() {
    return __isset_bit_vector.get(__URICACIDVALUE_ISSET_ID);
  }

  public void setUricAcidValueIsSet(boolean value) {
    __isset_bit_vector.set(__URICACIDVALUE_ISSET_ID, value);
  }

  public String getRecordId() {
    return this.recordId;
  }

  public UricAcidObject setRecordId(String recordId) {
    this.recordId = recordId;
    return this;
  }

  public void unsetRecordId() {
    this.recordId = null;
  }

  /** Returns true if field recordId is set (has been assigned a value) and false otherwise */
  public boolean isSetRecordId() {
    // Presence of every reference field is tested the same way, by comparing against null.
    return this.recordId != null;
  }

  public void setRecordIdIsSet(boolean value) {
    // Passing true does nothing. A reference field becomes set only by assigning a non-null value,
    // so if the assigned value is null the field stays unset whatever is passed here.
    if (!value) {
      this.recordId = null;
    }
  }

  public String getCollectionTime() {
    return this.collectionTime;
  }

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

  public SourceType getSourceTypeCode() {
    return this.sourceTypeCode;
  }

  public UricAcidObject setSourceTypeCode(SourceType sourceTypeCode) {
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

  public String getOptTime() {
    return this.optTime;
  }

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

  public String getSourceOrg() {
    return this.sourceOrg;
  }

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

  public String getEquCode() {
    return this.equCode;
  }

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

  public String getMeasureTime() {
    return this.measureTime;
  }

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

  public CloudSyncOperation getCloudSyncOperation() {
    return this.cloudSyncOperation;
  }

  public UricAcidObject setCloudSyncOperation(CloudSyncOperation cloudSyncOperation) {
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

  public ValueStateCode getValueStateCode() {
    return this.valueStateCode;
  }

  public UricAcidObject setValueStateCode(ValueStateCode valueStateCode) {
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

  public void setFieldValue(_Fields field, Object value) {
    // Generic setter used through TBase. A null value unsets the field; otherwise the value is
    // cast to the field's Java type, so a wrong type throws ClassCastException (for example, an
    // Integer for URIC_ACID_VALUE fails the Double cast). A null field throws NullPointerException
    // at the switch.
    switch (field) {
    case URIC_ACID_VALUE:
      if (value == null) {
        unsetUricAcidValue();
      } else {
        // Unboxes the Double, and setUricAcidValue also sets the presence bit.
        setUricAcidValue((Double)value);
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

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case URIC_ACID_VALUE:
      // Boxes the double and returns it even when the field is unset; callers that need presence
      // must ask isSet.
      return Double.valueOf(getUricAcidValue());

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
    // Every current constant returns above, so this line is reached only for a constant that has
    // no case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here. In setFieldValue and getFieldValue, a null field instead
    // fails with NullPointerException when the switch runs.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case URIC_ACID_VALUE:
      return isSetUricAcidValue();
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
    // Delegates to the typed overload; any object that is not a UricAcidObject gives false.
    if (that instanceof UricAcidObject)
      return this.equals((UricAcidObject)that);
    return false;
  }

  public boolean equals(UricAcidObject that) {
    if (that == null)
      return false;

    // Both presence flags are fixed to true, so uricAcidValue is always compared by value and its
    // isset bit plays no part. The comparison uses !=, so, for example, 0.0 and -0.0 count as
    // equal.
    boolean this_present_uricAcidValue = true;
    boolean that_present_uricAcidValue = true;
    if (this_present_uricAcidValue || that_present_uricAcidValue) {
      if (!(this_present_uricAcidValue && that_present_uricAcidValue))
        return false;
      if (this.uricAcidValue != that.uricAcidValue)
        return false;
    }

    // This pattern repeats for each reference field. Both absent counts as equal, one absent
    // returns false, and both present compares with equals. For example, recordId null versus "A"
    // returns false, while null versus null moves on to the next field.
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

  public int compareTo(UricAcidObject other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    UricAcidObject typedOther = (UricAcidObject)other;

    // Each field compares presence first, with unset before set because Boolean false sorts below
    // true. It compares values only when both are set. Fields are taken in id order and the first
    // difference decides; for example, an object with uricAcidValue set sorts after one without
    // it, whatever their recordIds are.
    lastComparison = Boolean.valueOf(isSetUricAcidValue()).compareTo(typedOther.isSetUricAcidValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUricAcidValue()) {
      // Unlike equals, this uses the isset bit of uricAcidValue, so the value is compared only
      // when both sides have the bit set.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.uricAcidValue, typedOther.uricAcidValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecordId()).compareTo(typedOther.isSetRecordId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecordId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recordId, typedOther.recordId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCollectionTime()).compareTo(typedOther.isSetCollectionTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCollectionTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.collectionTime, typedOther.collectionTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSourceTypeCode()).compareTo(typedOther.isSetSourceTypeCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSourceTypeCode()) {
      // Enum values go through their Comparable implementation, which orders constants by
      // declaration order, not by their wire values.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sourceTypeCode, typedOther.sourceTypeCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOptTime()).compareTo(typedOther.isSetOptTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOptTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.optTime, typedOther.optTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSourceOrg()).compareTo(typedOther.isSetSourceOrg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSourceOrg()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sourceOrg, typedOther.sourceOrg);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEquCode()).compareTo(typedOther.isSetEquCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEquCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.equCode, typedOther.equCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeasureTime()).compareTo(typedOther.isSetMeasureTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeasureTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.measureTime, typedOther.measureTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCloudSyncOperation()).compareTo(typedOther.isSetCloudSyncOperation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCloudSyncOperation()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cloudSyncOperation, typedOther.cloudSyncOperation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCaregiverCode()).compareTo(typedOther.isSetCaregiverCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCaregiverCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.caregiverCode, typedOther.caregiverCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetValueStateCode()).compareTo(typedOther.isSetValueStateCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValueStateCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.valueStateCode, typedOther.valueStateCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence and equal values on both sides.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for an id that no field uses.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the scheme from the protocol's scheme class. The factory builds a new scheme object on
    // every call, so no state is kept between reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same map lookup as read, so the wire form depends on the protocol passed in: a
    // tuple protocol gets the bitmask form and other protocols get tagged fields.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field in id order, including unset ones. A null reference prints as "null", and
    // an unset uricAcidValue prints its stored number.
    StringBuilder sb = new StringBuilder("UricAcidObject(");
    boolean first = true;

    sb.append("uricAcidValue:");
    sb.append(this.uricAcidValue);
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
    sb.append(")");
    return sb.toString();
  }

  /**
   * Because no field is required, this checks nothing; both standard read and write still call it,
   * so a future required field would be checked at both ends.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Replaces default serialization by writing the whole struct with TCompactProtocol over the
      // object stream. Compact protocol reports StandardScheme, so the tagged-field form is used,
      // and TException is wrapped in IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bit_vector = new BitSet(1);
      // Must read with the same compact protocol that writeObject used. Java deserialization does
      // not run field initializers, so reference fields start null and are filled only from the
      // fields found in the stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class UricAcidObjectStandardSchemeFactory implements SchemeFactory {
    public UricAcidObjectStandardScheme getScheme() {
      return new UricAcidObjectStandardScheme();
    }
  }

  private static class UricAcidObjectStandardScheme extends StandardScheme<UricAcidObject> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, UricAcidObject struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until a STOP header arrives. Each field is dispatched by its id, so
        // the order of fields on the wire does not matter.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Unknown ids go to default and are skipped using their declared type. This keeps the
        // stream aligned, so messages that carry extra field ids still parse.
        switch (schemeField.id) {
          case 1: // URIC_ACID_VALUE
            // A known id with an unexpected wire type is skipped as well, leaving that field
            // unchanged; for uricAcidValue this also leaves its presence bit unchanged.
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.uricAcidValue = iprot.readDouble();
              struct.setUricAcidValueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RECORD_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.recordId = iprot.readString();
              struct.setRecordIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // COLLECTION_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.collectionTime = iprot.readString();
              struct.setCollectionTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SOURCE_TYPE_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The I32 value is mapped through SourceType.findByValue. The following
              // setSourceTypeCodeIsSet(true) changes nothing, so presence depends only on whether
              // a non-null constant came back.
              struct.sourceTypeCode = SourceType.findByValue(iprot.readI32());
              struct.setSourceTypeCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // OPT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.optTime = iprot.readString();
              struct.setOptTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SOURCE_ORG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.sourceOrg = iprot.readString();
              struct.setSourceOrgIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // EQU_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.equCode = iprot.readString();
              struct.setEquCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // MEASURE_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.measureTime = iprot.readString();
              struct.setMeasureTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CLOUD_SYNC_OPERATION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Same mapping as for the source type, this time through
              // CloudSyncOperation.findByValue.
              struct.cloudSyncOperation = CloudSyncOperation.findByValue(iprot.readI32());
              struct.setCloudSyncOperationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // CAREGIVER_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.caregiverCode = iprot.readString();
              struct.setCaregiverCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // VALUE_STATE_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Same mapping again, through ValueStateCode.findByValue.
              struct.valueStateCode = ValueStateCode.findByValue(iprot.readI32());
              struct.setValueStateCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Ends the struct after the loop has consumed the STOP header; validate then runs on the
      // filled struct.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, UricAcidObject struct) throws org.apache.thrift.TException {
      // Runs before any bytes are written, so a failure leaves nothing partly written by this
      // method.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // uricAcidValue is written every time, even when its isset bit is clear, so a standard
      // reader always sees field 1 and marks it set. For example, a new UricAcidObject() written
      // this way reads back with 0.0 and isSetUricAcidValue true, whereas the tuple scheme writes
      // the value only when it is set.
      oprot.writeFieldBegin(URIC_ACID_VALUE_FIELD_DESC);
      oprot.writeDouble(struct.uricAcidValue);
      oprot.writeFieldEnd();
      // Null reference fields are left out entirely, and the reader then keeps whatever the target
      // struct already held for them.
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
        // The enum is written as its getValue integer, which the reader turns back with
        // SourceType.findByValue.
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
      // The STOP marker ends the field list, which is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UricAcidObjectTupleSchemeFactory implements SchemeFactory {
    public UricAcidObjectTupleScheme getScheme() {
      return new UricAcidObjectTupleScheme();
    }
  }

  private static class UricAcidObjectTupleScheme extends TupleScheme<UricAcidObject> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, UricAcidObject struct) throws org.apache.thrift.TException {
      // The cast assumes the protocol is a TTupleProtocol; only protocols that report TupleScheme
      // are routed here through the schemes map.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. For example, if only uricAcidValue and measureTime are set,
      // bits 0 and 7 are set, and then one double and one string follow.
      BitSet optionals = new BitSet();
      if (struct.isSetUricAcidValue()) {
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
      // Exactly 11 bits are written, matching readBitSet(11) in read; adding a field means
      // changing both counts and both bit lists.
      oprot.writeBitSet(optionals, 11);
      // Values follow in id order with no headers or type tags, so read must consume them in
      // exactly this order. Moving one value misaligns every value after it.
      if (struct.isSetUricAcidValue()) {
        oprot.writeDouble(struct.uricAcidValue);
      }
      if (struct.isSetRecordId()) {
        oprot.writeString(struct.recordId);
      }
      if (struct.isSetCollectionTime()) {
        oprot.writeString(struct.collectionTime);
      }
      if (struct.isSetSourceTypeCode()) {
        // The enum is written as its getValue integer; read turns it back through
        // SourceType.findByValue.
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
    public void read(org.apache.thrift.protocol.TProtocol prot, UricAcidObject struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are not touched, so reading into a struct that already holds
      // data keeps the previous values of those fields.
      BitSet incoming = iprot.readBitSet(11);
      if (incoming.get(0)) {
        // Values are read in the same id order in which write emitted them, each only when its bit
        // is set.
        struct.uricAcidValue = iprot.readDouble();
        struct.setUricAcidValueIsSet(true);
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
        // The integer goes through SourceType.findByValue, and presence again depends on whether
        // that returns a non-null constant.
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
        struct.cloudSyncOperation = CloudSyncOperation.findByValue(iprot.readI32());
        struct.setCloudSyncOperationIsSet(true);
      }
      if (incoming.get(9)) {
        struct.caregiverCode = iprot.readString();
        struct.setCaregiverCodeIsSet(true);
      }
      if (incoming.get(10)) {
        // Last value in the tuple; nothing follows it, so no end marker is read.
        struct.valueStateCode = ValueStateCode.findByValue(iprot.readI32());
        struct.setValueStateCodeIsSet(true);
      }
    }
  }

}
