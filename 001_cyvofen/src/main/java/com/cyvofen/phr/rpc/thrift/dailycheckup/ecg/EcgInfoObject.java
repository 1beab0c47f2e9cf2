/*
 * Holds one record of fifteen optional fields (thirteen strings, a list of EcgInfoDetailObject and
 * one AdviceObject) and moves it across Apache Thrift protocols. A field counts as present exactly
 * when its value is non-null, and copying, equality, ordering and both wire formats all key on
 * that. The read and write methods pick a codec from the protocol's scheme class. The standard
 * codec tags each value with its id and type. The tuple codec writes a 15-bit presence mask and
 * then the present values in id order. Java serialization goes through the compact protocol, so
 * the same field codec also serves object streams.
 */
package com.cyvofen.phr.rpc.thrift.dailycheckup.ecg;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implementing TBase lets Thrift runtime code read, write, copy and compare the record
 * generically. Serializable is met by the private writeObject and readObject hooks below, which
 * encode through Thrift instead of the default field-by-field serialization.
 */
public class EcgInfoObject implements org.apache.thrift.TBase<EcgInfoObject, EcgInfoObject._Fields>, java.io.Serializable, Cloneable {
  /**
   * Descriptor passed to writeStructBegin on the standard write path.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("EcgInfoObject");

  /**
   * Each descriptor pairs a wire name with a Thrift type and a numeric id. The standard codec
   * writes the descriptor before each value, and its reader matches on id and type only, never on
   * the name. Renumbering ids 1 to 15 would therefore break data written by any other copy of this
   * layout.
   */
  private static final org.apache.thrift.protocol.TField RECORD_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("recordId", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField COLLECTION_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("collectionTime", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField SOURCE_TYPE_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("sourceTypeCode", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField OPT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("optTime", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField SOURCE_ORG_FIELD_DESC = new org.apache.thrift.protocol.TField("sourceOrg", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField EQU_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("equCode", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField DRIVER_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("driverTime", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField CLOUD_SYNC_OPERATION_FIELD_DESC = new org.apache.thrift.protocol.TField("cloudSyncOperation", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField CAREGIVER_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("caregiverCode", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField VALUE_STATE_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("valueStateCode", org.apache.thrift.protocol.TType.STRING, (short)10);
  /**
   * Id 11 is tagged LIST; the element type STRUCT travels separately in the list header written by
   * the standard codec.
   */
  private static final org.apache.thrift.protocol.TField ECG_DETAIL_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("ecgDetailList", org.apache.thrift.protocol.TType.LIST, (short)11);
  /**
   * Id 12 holds a nested struct, encoded and decoded by AdviceObject's own write and read methods.
   */
  private static final org.apache.thrift.protocol.TField ADVICE_OBJECT_FIELD_DESC = new org.apache.thrift.protocol.TField("adviceObject", org.apache.thrift.protocol.TType.STRUCT, (short)12);
  private static final org.apache.thrift.protocol.TField VALUE_STATE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("valueStateName", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField ECG_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("ecgUrl", org.apache.thrift.protocol.TType.STRING, (short)14);
  /**
   * Id 15 is the last field. The tuple codec's fixed 15-bit presence mask relies on there being
   * exactly these fifteen fields.
   */
  private static final org.apache.thrift.protocol.TField USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("userID", org.apache.thrift.protocol.TType.STRING, (short)15);

  /**
   * Maps a scheme class to a factory for the matching codec. read and write look up the protocol's
   * getScheme() result here, and only StandardScheme and TupleScheme have entries.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Both entries are installed in the static initializer, so they exist before any instance can
    // call read or write.
    schemes.put(StandardScheme.class, new EcgInfoObjectStandardSchemeFactory());
    schemes.put(TupleScheme.class, new EcgInfoObjectTupleSchemeFactory());
  }

  /**
   * The public fields are the storage itself. A null here means the field is absent, and no
   * separate isset flags exist, so every presence check in this class is a null check.
   */
  public String recordId;
  public String collectionTime;
  public String sourceTypeCode;
  public String optTime;
  public String sourceOrg;
  public String equCode;
  public String driverTime;
  public String cloudSyncOperation;
  public String caregiverCode;
  public String valueStateCode;
  /**
   * The list is stored by reference. setEcgDetailList and the all-fields constructor keep the
   * caller's list, so a change made through either reference is seen by both.
   */
  public List<EcgInfoDetailObject> ecgDetailList;
  /**
   * The nested struct is likewise held by reference; only the copy constructor builds a new
   * AdviceObject from it.
   */
  public AdviceObject adviceObject;
  public String valueStateName;
  public String ecgUrl;
  public String userID;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RECORD_ID((short)1, "recordId"),
    COLLECTION_TIME((short)2, "collectionTime"),
    SOURCE_TYPE_CODE((short)3, "sourceTypeCode"),
    OPT_TIME((short)4, "optTime"),
    SOURCE_ORG((short)5, "sourceOrg"),
    EQU_CODE((short)6, "equCode"),
    DRIVER_TIME((short)7, "driverTime"),
    CLOUD_SYNC_OPERATION((short)8, "cloudSyncOperation"),
    CAREGIVER_CODE((short)9, "caregiverCode"),
    VALUE_STATE_CODE((short)10, "valueStateCode"),
    ECG_DETAIL_LIST((short)11, "ecgDetailList"),
    ADVICE_OBJECT((short)12, "adviceObject"),
    VALUE_STATE_NAME((short)13, "valueStateName"),
    ECG_URL((short)14, "ecgUrl"),
    USER_ID((short)15, "userID");

    /**
     * Filled once from every constant in the static block below. The names are distinct, so no
     * entry overwrites another.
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
      // Any id outside 1 to 15, including 0 and negative values, falls to default and yields null,
      // which callers such as fieldForId must handle.
      switch(fieldId) {
        case 1: // RECORD_ID
          return RECORD_ID;
        case 2: // COLLECTION_TIME
          return COLLECTION_TIME;
        case 3: // SOURCE_TYPE_CODE
          return SOURCE_TYPE_CODE;
        case 4: // OPT_TIME
          return OPT_TIME;
        case 5: // SOURCE_ORG
          return SOURCE_ORG;
        case 6: // EQU_CODE
          return EQU_CODE;
        case 7: // DRIVER_TIME
          return DRIVER_TIME;
        case 8: // CLOUD_SYNC_OPERATION
          return CLOUD_SYNC_OPERATION;
        case 9: // CAREGIVER_CODE
          return CAREGIVER_CODE;
        case 10: // VALUE_STATE_CODE
          return VALUE_STATE_CODE;
        case 11: // ECG_DETAIL_LIST
          return ECG_DETAIL_LIST;
        case 12: // ADVICE_OBJECT
          return ADVICE_OBJECT;
        case 13: // VALUE_STATE_NAME
          return VALUE_STATE_NAME;
        case 14: // ECG_URL
          return ECG_URL;
        case 15: // USER_ID
          return USER_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Strict form of the lookup: an id of 16, for example, throws IllegalArgumentException with
      // the message "Field 16 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Case-sensitive HashMap lookup on the wire names: "recordId" matches, while "RecordId" or a
      // null name returns null.
      return byName.get(name);
    }

    /**
     * Set once per constant. These are the values the Thrift runtime reads through the
     * TFieldIdEnum interface.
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

  /**
   * Per-field metadata keyed by _Fields. It is built in an EnumMap, so iteration follows
   * declaration order, which is also id order.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Every entry uses the DEFAULT requirement type. This fits validate checking nothing and both
    // codecs treating each field as possibly absent.
    tmpMap.put(_Fields.RECORD_ID, new org.apache.thrift.meta_data.FieldMetaData("recordId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.COLLECTION_TIME, new org.apache.thrift.meta_data.FieldMetaData("collectionTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SOURCE_TYPE_CODE, new org.apache.thrift.meta_data.FieldMetaData("sourceTypeCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.OPT_TIME, new org.apache.thrift.meta_data.FieldMetaData("optTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SOURCE_ORG, new org.apache.thrift.meta_data.FieldMetaData("sourceOrg", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EQU_CODE, new org.apache.thrift.meta_data.FieldMetaData("equCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DRIVER_TIME, new org.apache.thrift.meta_data.FieldMetaData("driverTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CLOUD_SYNC_OPERATION, new org.apache.thrift.meta_data.FieldMetaData("cloudSyncOperation", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CAREGIVER_CODE, new org.apache.thrift.meta_data.FieldMetaData("caregiverCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.VALUE_STATE_CODE, new org.apache.thrift.meta_data.FieldMetaData("valueStateCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // For the list, a StructMetaData for EcgInfoDetailObject sits inside ListMetaData, so the
    // metadata describes the element type as well as the container.
    tmpMap.put(_Fields.ECG_DETAIL_LIST, new org.apache.thrift.meta_data.FieldMetaData("ecgDetailList", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, EcgInfoDetailObject.class))));
    tmpMap.put(_Fields.ADVICE_OBJECT, new org.apache.thrift.meta_data.FieldMetaData("adviceObject", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AdviceObject.class)));
    tmpMap.put(_Fields.VALUE_STATE_NAME, new org.apache.thrift.meta_data.FieldMetaData("valueStateName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ECG_URL, new org.apache.thrift.meta_data.FieldMetaData("ecgUrl", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.USER_ID, new org.apache.thrift.meta_data.FieldMetaData("userID", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Only the unmodifiable view is published and tmpMap is not kept, so callers cannot change the
    // metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in the library's global registry under this class, so generic code can
    // find field metadata from the class alone.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EcgInfoObject.class, metaDataMap);
  }

  /**
   * Leaves every field null, meaning every field is absent. Both codecs' readers fill an instance
   * starting from this state.
   */
  public EcgInfoObject() {
  }

  /**
   * All-fields constructor, with arguments in id order 1 to 15.
   */
  public EcgInfoObject(
    String recordId,
    String collectionTime,
    String sourceTypeCode,
    String optTime,
    String sourceOrg,
    String equCode,
    String driverTime,
    String cloudSyncOperation,
    String caregiverCode,
    String valueStateCode,
    List<EcgInfoDetailObject> ecgDetailList,
    AdviceObject adviceObject,
    String valueStateName,
    String ecgUrl,
    String userID)
  {
    // Each argument is assigned directly. A null argument leaves that field absent, and the list
    // and AdviceObject references stay shared with the caller.
    this();
    this.recordId = recordId;
    this.collectionTime = collectionTime;
    this.sourceTypeCode = sourceTypeCode;
    this.optTime = optTime;
    this.sourceOrg = sourceOrg;
    this.equCode = equCode;
    this.driverTime = driverTime;
    this.cloudSyncOperation = cloudSyncOperation;
    this.caregiverCode = caregiverCode;
    this.valueStateCode = valueStateCode;
    this.ecgDetailList = ecgDetailList;
    this.adviceObject = adviceObject;
    this.valueStateName = valueStateName;
    this.ecgUrl = ecgUrl;
    this.userID = userID;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EcgInfoObject(EcgInfoObject other) {
    // Strings are assigned by reference, since String is immutable. Fields absent in other stay
    // null here because the new object's fields start null.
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
    if (other.isSetDriverTime()) {
      this.driverTime = other.driverTime;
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
    if (other.isSetEcgDetailList()) {
      // A fresh ArrayList receives a new EcgInfoDetailObject built from each source element, in
      // the same order. Adding to or removing from either list afterwards does not affect the
      // other.
      List<EcgInfoDetailObject> __this__ecgDetailList = new ArrayList<EcgInfoDetailObject>();
      for (EcgInfoDetailObject other_element : other.ecgDetailList) {
        __this__ecgDetailList.add(new EcgInfoDetailObject(other_element));
      }
      this.ecgDetailList = __this__ecgDetailList;
    }
    if (other.isSetAdviceObject()) {
      // The nested struct is rebuilt through its own copy constructor rather than shared.
      this.adviceObject = new AdviceObject(other.adviceObject);
    }
    if (other.isSetValueStateName()) {
      this.valueStateName = other.valueStateName;
    }
    if (other.isSetEcgUrl()) {
      this.ecgUrl = other.ecgUrl;
    }
    if (other.isSetUserID()) {
      this.userID = other.userID;
    }
  }

  /**
   * Returns a new instance made by the copy constructor. Adding to or removing from the copy's
   * list leaves this instance's list unchanged.
   */
  public EcgInfoObject deepCopy() {
    return new EcgInfoObject(this);
  }

  /**
   * Resets to the all-absent state of the no-argument constructor. The list reference is dropped,
   * not emptied, so anyone still holding that list keeps its elements.
   */
  @Override
  public void clear() {
    this.recordId = null;
    this.collectionTime = null;
    this.sourceTypeCode = null;
    this.optTime = null;
    this.sourceOrg = null;
    this.equCode = null;
    this.driverTime = null;
    this.cloudSyncOperation = null;
    this.caregiverCode = null;
    this.valueStateCode = null;
    this.ecgDetailList = null;
    this.adviceObject = null;
    this.valueStateName = null;
    this.ecgUrl = null;
    this.userID = null;
  }

  /**
   * Returns null when the field is absent; isSetRecordId is the matching presence test.
   */
  public String getRecordId() {
    return this.recordId;
  }

  /**
   * Returns this so setters can be chained. Passing null has the same effect as unsetRecordId.
   */
  public EcgInfoObject setRecordId(String recordId) {
    this.recordId = recordId;
    return this;
  }

  /**
   * Has the same effect as setRecordId(null) or setRecordIdIsSet(false). Every other field has the
   * same trio of methods with the same behaviour.
   */
  public void unsetRecordId() {
    this.recordId = null;
  }

  /** Returns true if field recordId is set (has been assigned a value) and false otherwise */
  public boolean isSetRecordId() {
    return this.recordId != null;
  }

  /**
   * Only false has an effect, clearing the value, because presence cannot be marked without a
   * value. The readers call this with true right after assigning a value, and the value stays as
   * it is.
   */
  public void setRecordIdIsSet(boolean value) {
    if (!value) {
      this.recordId = null;
    }
  }

  public String getCollectionTime() {
    return this.collectionTime;
  }

  public EcgInfoObject setCollectionTime(String collectionTime) {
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

  public String getSourceTypeCode() {
    return this.sourceTypeCode;
  }

  public EcgInfoObject setSourceTypeCode(String sourceTypeCode) {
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

  public EcgInfoObject setOptTime(String optTime) {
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

  public EcgInfoObject setSourceOrg(String sourceOrg) {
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

  public EcgInfoObject setEquCode(String equCode) {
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

  public String getDriverTime() {
    return this.driverTime;
  }

  public EcgInfoObject setDriverTime(String driverTime) {
    this.driverTime = driverTime;
    return this;
  }

  public void unsetDriverTime() {
    this.driverTime = null;
  }

  /** Returns true if field driverTime is set (has been assigned a value) and false otherwise */
  public boolean isSetDriverTime() {
    return this.driverTime != null;
  }

  public void setDriverTimeIsSet(boolean value) {
    if (!value) {
      this.driverTime = null;
    }
  }

  public String getCloudSyncOperation() {
    return this.cloudSyncOperation;
  }

  public EcgInfoObject setCloudSyncOperation(String cloudSyncOperation) {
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

  public EcgInfoObject setCaregiverCode(String caregiverCode) {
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

  public String getValueStateCode() {
    return this.valueStateCode;
  }

  public EcgInfoObject setValueStateCode(String valueStateCode) {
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
   * Returns 0 both when the list is absent and when it is present but empty. Use
   * isSetEcgDetailList to tell the two apart; both codecs write an empty list but omit an absent
   * one.
   */
  public int getEcgDetailListSize() {
    return (this.ecgDetailList == null) ? 0 : this.ecgDetailList.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is absent, so callers must check
   * before iterating.
   */
  public java.util.Iterator<EcgInfoDetailObject> getEcgDetailListIterator() {
    return (this.ecgDetailList == null) ? null : this.ecgDetailList.iterator();
  }

  /**
   * Creates an ArrayList on first use, so adding to an absent list makes the field present with
   * one element. If the list came from setEcgDetailList, the caller's own list receives the
   * element, and an unmodifiable list there makes add throw UnsupportedOperationException.
   */
  public void addToEcgDetailList(EcgInfoDetailObject elem) {
    if (this.ecgDetailList == null) {
      this.ecgDetailList = new ArrayList<EcgInfoDetailObject>();
    }
    this.ecgDetailList.add(elem);
  }

  public List<EcgInfoDetailObject> getEcgDetailList() {
    return this.ecgDetailList;
  }

  /**
   * Stores the given reference. An empty list still counts as present and is written as a
   * zero-length list.
   */
  public EcgInfoObject setEcgDetailList(List<EcgInfoDetailObject> ecgDetailList) {
    this.ecgDetailList = ecgDetailList;
    return this;
  }

  public void unsetEcgDetailList() {
    this.ecgDetailList = null;
  }

  /** Returns true if field ecgDetailList is set (has been assigned a value) and false otherwise */
  public boolean isSetEcgDetailList() {
    return this.ecgDetailList != null;
  }

  public void setEcgDetailListIsSet(boolean value) {
    if (!value) {
      this.ecgDetailList = null;
    }
  }

  public AdviceObject getAdviceObject() {
    return this.adviceObject;
  }

  /**
   * Stores the reference as given; a null argument clears the field.
   */
  public EcgInfoObject setAdviceObject(AdviceObject adviceObject) {
    this.adviceObject = adviceObject;
    return this;
  }

  public void unsetAdviceObject() {
    this.adviceObject = null;
  }

  /** Returns true if field adviceObject is set (has been assigned a value) and false otherwise */
  public boolean isSetAdviceObject() {
    return this.adviceObject != null;
  }

  public void setAdviceObjectIsSet(boolean value) {
    if (!value) {
      this.adviceObject = null;
    }
  }

  public String getValueStateName() {
    return this.valueStateName;
  }

  public EcgInfoObject setValueStateName(String valueStateName) {
    this.valueStateName = valueStateName;
    return this;
  }

  public void unsetValueStateName() {
    this.valueStateName = null;
  }

  /** Returns true if field valueStateName is set (has been assigned a value) and false otherwise */
  public boolean isSetValueStateName() {
    return this.valueStateName != null;
  }

  public void setValueStateNameIsSet(boolean value) {
    if (!value) {
      this.valueStateName = null;
    }
  }

  public String getEcgUrl() {
    return this.ecgUrl;
  }

  public EcgInfoObject setEcgUrl(String ecgUrl) {
    this.ecgUrl = ecgUrl;
    return this;
  }

  public void unsetEcgUrl() {
    this.ecgUrl = null;
  }

  /** Returns true if field ecgUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetEcgUrl() {
    return this.ecgUrl != null;
  }

  public void setEcgUrlIsSet(boolean value) {
    if (!value) {
      this.ecgUrl = null;
    }
  }

  public String getUserID() {
    return this.userID;
  }

  public EcgInfoObject setUserID(String userID) {
    this.userID = userID;
    return this;
  }

  public void unsetUserID() {
    this.userID = null;
  }

  /** Returns true if field userID is set (has been assigned a value) and false otherwise */
  public boolean isSetUserID() {
    return this.userID != null;
  }

  public void setUserIDIsSet(boolean value) {
    if (!value) {
      this.userID = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value routes to the matching unset method; any other
   * value is cast to the field's type, so a value of the wrong type throws ClassCastException. The
   * list cast checks only that the value is a List, so a list holding other element types is
   * accepted here and fails later, when an element is used. A null field makes the switch throw
   * NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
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
        setSourceTypeCode((String)value);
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

    case DRIVER_TIME:
      if (value == null) {
        unsetDriverTime();
      } else {
        setDriverTime((String)value);
      }
      break;

    case CLOUD_SYNC_OPERATION:
      if (value == null) {
        unsetCloudSyncOperation();
      } else {
        setCloudSyncOperation((String)value);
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
        setValueStateCode((String)value);
      }
      break;

    case ECG_DETAIL_LIST:
      if (value == null) {
        unsetEcgDetailList();
      } else {
        setEcgDetailList((List<EcgInfoDetailObject>)value);
      }
      break;

    case ADVICE_OBJECT:
      if (value == null) {
        unsetAdviceObject();
      } else {
        setAdviceObject((AdviceObject)value);
      }
      break;

    case VALUE_STATE_NAME:
      if (value == null) {
        unsetValueStateName();
      } else {
        setValueStateName((String)value);
      }
      break;

    case ECG_URL:
      if (value == null) {
        unsetEcgUrl();
      } else {
        setEcgUrl((String)value);
      }
      break;

    case USER_ID:
      if (value == null) {
        unsetUserID();
      } else {
        setUserID((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field value, or null when absent. The trailing IllegalStateException is
   * reached only if no case matches, which cannot happen for the fifteen constants. A null field
   * fails earlier, at the switch, with NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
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

    case DRIVER_TIME:
      return getDriverTime();

    case CLOUD_SYNC_OPERATION:
      return getCloudSyncOperation();

    case CAREGIVER_CODE:
      return getCaregiverCode();

    case VALUE_STATE_CODE:
      return getValueStateCode();

    case ECG_DETAIL_LIST:
      return getEcgDetailList();

    case ADVICE_OBJECT:
      return getAdviceObject();

    case VALUE_STATE_NAME:
      return getValueStateName();

    case ECG_URL:
      return getEcgUrl();

    case USER_ID:
      return getUserID();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly with
    // IllegalArgumentException before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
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
    case DRIVER_TIME:
      return isSetDriverTime();
    case CLOUD_SYNC_OPERATION:
      return isSetCloudSyncOperation();
    case CAREGIVER_CODE:
      return isSetCaregiverCode();
    case VALUE_STATE_CODE:
      return isSetValueStateCode();
    case ECG_DETAIL_LIST:
      return isSetEcgDetailList();
    case ADVICE_OBJECT:
      return isSetAdviceObject();
    case VALUE_STATE_NAME:
      return isSetValueStateName();
    case ECG_URL:
      return isSetEcgUrl();
    case USER_ID:
      return isSetUserID();
    }
    throw new IllegalStateException();
  }

  /**
   * Accepts any object: null and objects of other types give false, and an EcgInfoObject is handed
   * to the typed overload.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EcgInfoObject)
      return this.equals((EcgInfoObject)that);
    return false;
  }

  /**
   * Walks the fields in id order with one rule each time: both absent is a match, exactly one
   * absent is a mismatch, and both present are compared with equals. For example, an object with
   * recordId set and another with recordId null are unequal, whatever their other fields hold.
   */
  public boolean equals(EcgInfoObject that) {
    if (that == null)
      return false;

    // The true && prefix does not change the result; presence reduces to the null check inside
    // isSetRecordId.
    boolean this_present_recordId = true && this.isSetRecordId();
    boolean that_present_recordId = true && that.isSetRecordId();
    if (this_present_recordId || that_present_recordId) {
      if (!(this_present_recordId && that_present_recordId))
        return false;
      // Both values are present at this point, so the dereference cannot meet null. String.equals
      // compares case-sensitively.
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

    boolean this_present_driverTime = true && this.isSetDriverTime();
    boolean that_present_driverTime = true && that.isSetDriverTime();
    if (this_present_driverTime || that_present_driverTime) {
      if (!(this_present_driverTime && that_present_driverTime))
        return false;
      if (!this.driverTime.equals(that.driverTime))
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

    boolean this_present_ecgDetailList = true && this.isSetEcgDetailList();
    boolean that_present_ecgDetailList = true && that.isSetEcgDetailList();
    if (this_present_ecgDetailList || that_present_ecgDetailList) {
      if (!(this_present_ecgDetailList && that_present_ecgDetailList))
        return false;
      // List.equals compares element by element in order and relies on EcgInfoDetailObject.equals,
      // so the same elements in a different order are unequal.
      if (!this.ecgDetailList.equals(that.ecgDetailList))
        return false;
    }

    boolean this_present_adviceObject = true && this.isSetAdviceObject();
    boolean that_present_adviceObject = true && that.isSetAdviceObject();
    if (this_present_adviceObject || that_present_adviceObject) {
      if (!(this_present_adviceObject && that_present_adviceObject))
        return false;
      // The nested struct's equality is decided by AdviceObject.equals.
      if (!this.adviceObject.equals(that.adviceObject))
        return false;
    }

    boolean this_present_valueStateName = true && this.isSetValueStateName();
    boolean that_present_valueStateName = true && that.isSetValueStateName();
    if (this_present_valueStateName || that_present_valueStateName) {
      if (!(this_present_valueStateName && that_present_valueStateName))
        return false;
      if (!this.valueStateName.equals(that.valueStateName))
        return false;
    }

    boolean this_present_ecgUrl = true && this.isSetEcgUrl();
    boolean that_present_ecgUrl = true && that.isSetEcgUrl();
    if (this_present_ecgUrl || that_present_ecgUrl) {
      if (!(this_present_ecgUrl && that_present_ecgUrl))
        return false;
      if (!this.ecgUrl.equals(that.ecgUrl))
        return false;
    }

    boolean this_present_userID = true && this.isSetUserID();
    boolean that_present_userID = true && that.isSetUserID();
    if (this_present_userID || that_present_userID) {
      if (!(this_present_userID && that_present_userID))
        return false;
      if (!this.userID.equals(that.userID))
        return false;
    }

    return true;
  }

  /**
   * Returns the same constant for every instance, so any two objects that are equal also hash
   * alike.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders two records field by field in id order and returns at the first difference. For each
   * field, presence is compared before value; the values are compared only when both sides have
   * the field.
   */
  public int compareTo(EcgInfoObject other) {
    // The class-name comparison only matters when other is a subclass instance. A null other
    // throws NullPointerException at getClass.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    // The cast cannot fail once the classes have matched; typedOther is the same reference as
    // other.
    EcgInfoObject typedOther = (EcgInfoObject)other;

    // An absent value sorts before a present one, because Boolean false compares below true. If
    // this has a recordId and other does not, the result is positive and no later field is
    // examined.
    lastComparison = Boolean.valueOf(isSetRecordId()).compareTo(typedOther.isSetRecordId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecordId()) {
      // Strings are compared by the helper in natural String order, character by character. So
      // "10" sorts before "9", because '1' is below '9'.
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
    lastComparison = Boolean.valueOf(isSetDriverTime()).compareTo(typedOther.isSetDriverTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriverTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.driverTime, typedOther.driverTime);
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
    lastComparison = Boolean.valueOf(isSetEcgDetailList()).compareTo(typedOther.isSetEcgDetailList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEcgDetailList()) {
      // Lists go through the library helper rather than List.equals, which yields an ordering and
      // not just equality.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ecgDetailList, typedOther.ecgDetailList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdviceObject()).compareTo(typedOther.isSetAdviceObject());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdviceObject()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.adviceObject, typedOther.adviceObject);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetValueStateName()).compareTo(typedOther.isSetValueStateName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValueStateName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.valueStateName, typedOther.valueStateName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEcgUrl()).compareTo(typedOther.isSetEcgUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEcgUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ecgUrl, typedOther.ecgUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserID()).compareTo(typedOther.isSetUserID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserID()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userID, typedOther.userID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 15, the same as findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same lookup as read, so bytes written through one protocol must be read back through
   * a protocol with the same scheme.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists all fifteen fields in id order as name:value pairs, printing null for absent fields; the
   * list and AdviceObject contribute their own toString output. A fresh instance prints
   * "EcgInfoObject(recordId:null, collectionTime:null" and so on, ending with "userID:null)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("EcgInfoObject(");
    boolean first = true;

    sb.append("recordId:");
    if (this.recordId == null) {
      sb.append("null");
    } else {
      sb.append(this.recordId);
    }
    // first only controls the separator. It turns false after the first field, so each later field
    // is preceded by a comma and a space.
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
    sb.append("driverTime:");
    if (this.driverTime == null) {
      sb.append("null");
    } else {
      sb.append(this.driverTime);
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
    if (!first) sb.append(", ");
    sb.append("ecgDetailList:");
    if (this.ecgDetailList == null) {
      sb.append("null");
    } else {
      sb.append(this.ecgDetailList);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("adviceObject:");
    if (this.adviceObject == null) {
      sb.append("null");
    } else {
      sb.append(this.adviceObject);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("valueStateName:");
    if (this.valueStateName == null) {
      sb.append("null");
    } else {
      sb.append(this.valueStateName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("ecgUrl:");
    if (this.ecgUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.ecgUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("userID:");
    if (this.userID == null) {
      sb.append("null");
    } else {
      sb.append(this.userID);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so there is nothing to check. The standard codec calls this after
   * reading and before writing; the tuple codec does not call it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook. The object is encoded with the compact protocol over the object
   * stream, which uses the standard codec, so the bytes are field-tagged. A TException is rethrown
   * as IOException, the failure type callers of object streams expect.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject: the stream must hold what writeObject produced. Fields are decoded into
   * this object, whose fields start null under Java deserialization.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each getScheme call returns a fresh codec object, which keeps no state between calls.
   */
  private static class EcgInfoObjectStandardSchemeFactory implements SchemeFactory {
    public EcgInfoObjectStandardScheme getScheme() {
      return new EcgInfoObjectStandardScheme();
    }
  }

  /**
   * Field-tagged codec: each value is preceded by its type and id, and the struct ends with a STOP
   * marker.
   */
  private static class EcgInfoObjectStandardScheme extends StandardScheme<EcgInfoObject> {

    /**
     * Reads tagged fields until STOP, in whatever order they arrive. A known id with an unexpected
     * wire type is skipped rather than rejected, and so is an unknown id, so the field stays
     * absent. For example, a field with id 16 and type I32 is consumed by skip and ignored, and
     * decoding continues with the next field.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, EcgInfoObject struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // The switch keys on the id alone; each case checks the wire type itself.
        switch (schemeField.id) {
          case 1: // RECORD_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.recordId = iprot.readString();
              // The non-null string already marks the field present, and this call leaves it
              // unchanged.
              struct.setRecordIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // COLLECTION_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.collectionTime = iprot.readString();
              struct.setCollectionTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SOURCE_TYPE_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.sourceTypeCode = iprot.readString();
              struct.setSourceTypeCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // OPT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.optTime = iprot.readString();
              struct.setOptTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SOURCE_ORG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.sourceOrg = iprot.readString();
              struct.setSourceOrgIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // EQU_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.equCode = iprot.readString();
              struct.setEquCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DRIVER_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.driverTime = iprot.readString();
              struct.setDriverTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CLOUD_SYNC_OPERATION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cloudSyncOperation = iprot.readString();
              struct.setCloudSyncOperationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CAREGIVER_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.caregiverCode = iprot.readString();
              struct.setCaregiverCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // VALUE_STATE_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.valueStateCode = iprot.readString();
              struct.setValueStateCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // ECG_DETAIL_LIST
            // A value tagged LIST is decoded element by element. Any other type at id 11 is
            // skipped whole.
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header's count presizes the ArrayList, and each element is then decoded
                // in turn by EcgInfoDetailObject.read.
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                struct.ecgDetailList = new ArrayList<EcgInfoDetailObject>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  EcgInfoDetailObject _elem2;
                  _elem2 = new EcgInfoDetailObject();
                  _elem2.read(iprot);
                  struct.ecgDetailList.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setEcgDetailListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // ADVICE_OBJECT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new AdviceObject is created before decoding, so any earlier value on struct is
              // replaced, not merged.
              struct.adviceObject = new AdviceObject();
              struct.adviceObject.read(iprot);
              struct.setAdviceObjectIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // VALUE_STATE_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.valueStateName = iprot.readString();
              struct.setValueStateNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // ECG_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.ecgUrl = iprot.readString();
              struct.setEcgUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // USER_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.userID = iprot.readString();
              struct.setUserIDIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are consumed by skip so that the reader stays aligned with the next
            // field header.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd runs after every field, skipped ones included, so each field begin on the
        // protocol is matched by an end.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after STOP. With validate empty, a struct whose fields are all absent is accepted.
      struct.validate();
    }

    /**
     * Writes only non-null fields, in id order, each between writeFieldBegin and writeFieldEnd,
     * and then the STOP marker. An absent field produces no bytes, and the reader sees it as
     * absent.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, EcgInfoObject struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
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
        oprot.writeString(struct.sourceTypeCode);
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
      if (struct.driverTime != null) {
        oprot.writeFieldBegin(DRIVER_TIME_FIELD_DESC);
        oprot.writeString(struct.driverTime);
        oprot.writeFieldEnd();
      }
      if (struct.cloudSyncOperation != null) {
        oprot.writeFieldBegin(CLOUD_SYNC_OPERATION_FIELD_DESC);
        oprot.writeString(struct.cloudSyncOperation);
        oprot.writeFieldEnd();
      }
      if (struct.caregiverCode != null) {
        oprot.writeFieldBegin(CAREGIVER_CODE_FIELD_DESC);
        oprot.writeString(struct.caregiverCode);
        oprot.writeFieldEnd();
      }
      if (struct.valueStateCode != null) {
        oprot.writeFieldBegin(VALUE_STATE_CODE_FIELD_DESC);
        oprot.writeString(struct.valueStateCode);
        oprot.writeFieldEnd();
      }
      if (struct.ecgDetailList != null) {
        oprot.writeFieldBegin(ECG_DETAIL_LIST_FIELD_DESC);
        {
          // The list header records element type STRUCT and the size taken before the loop, and
          // each element then writes itself. A list of three elements gives a header with size 3
          // followed by three nested structs.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.ecgDetailList.size()));
          for (EcgInfoDetailObject _iter3 : struct.ecgDetailList)
          {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.adviceObject != null) {
        oprot.writeFieldBegin(ADVICE_OBJECT_FIELD_DESC);
        struct.adviceObject.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.valueStateName != null) {
        oprot.writeFieldBegin(VALUE_STATE_NAME_FIELD_DESC);
        oprot.writeString(struct.valueStateName);
        oprot.writeFieldEnd();
      }
      if (struct.ecgUrl != null) {
        oprot.writeFieldBegin(ECG_URL_FIELD_DESC);
        oprot.writeString(struct.ecgUrl);
        oprot.writeFieldEnd();
      }
      if (struct.userID != null) {
        oprot.writeFieldBegin(USER_ID_FIELD_DESC);
        oprot.writeString(struct.userID);
        oprot.writeFieldEnd();
      }
      // STOP is what ends the reader's loop. Without it the reader would treat the bytes that
      // follow as more fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Builds the positional codec, chosen when the protocol reports the tuple scheme.
   */
  private static class EcgInfoObjectTupleSchemeFactory implements SchemeFactory {
    public EcgInfoObjectTupleScheme getScheme() {
      return new EcgInfoObjectTupleScheme();
    }
  }

  /**
   * Positional codec with no ids or types on the wire, so writer and reader must agree on the
   * exact field list and order. Only the presence mask tells which values follow.
   */
  private static class EcgInfoObjectTupleScheme extends TupleScheme<EcgInfoObject> {

    /**
     * Writes the presence mask first, then each present value in id order, with nothing written
     * for absent fields.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EcgInfoObject struct) throws org.apache.thrift.TException {
      // The cast holds because this codec is selected only for protocols whose scheme is
      // TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i+1 is present. With only recordId and userID set,
      // bits 0 and 14 are set, and after the mask the stream holds the recordId string followed by
      // the userID string.
      BitSet optionals = new BitSet();
      if (struct.isSetRecordId()) {
        optionals.set(0);
      }
      if (struct.isSetCollectionTime()) {
        optionals.set(1);
      }
      if (struct.isSetSourceTypeCode()) {
        optionals.set(2);
      }
      if (struct.isSetOptTime()) {
        optionals.set(3);
      }
      if (struct.isSetSourceOrg()) {
        optionals.set(4);
      }
      if (struct.isSetEquCode()) {
        optionals.set(5);
      }
      if (struct.isSetDriverTime()) {
        optionals.set(6);
      }
      if (struct.isSetCloudSyncOperation()) {
        optionals.set(7);
      }
      if (struct.isSetCaregiverCode()) {
        optionals.set(8);
      }
      if (struct.isSetValueStateCode()) {
        optionals.set(9);
      }
      if (struct.isSetEcgDetailList()) {
        optionals.set(10);
      }
      if (struct.isSetAdviceObject()) {
        optionals.set(11);
      }
      if (struct.isSetValueStateName()) {
        optionals.set(12);
      }
      if (struct.isSetEcgUrl()) {
        optionals.set(13);
      }
      if (struct.isSetUserID()) {
        optionals.set(14);
      }
      // The mask is written with a fixed width of 15 bits, one per field, and the reader must ask
      // for the same width.
      oprot.writeBitSet(optionals, 15);
      if (struct.isSetRecordId()) {
        oprot.writeString(struct.recordId);
      }
      if (struct.isSetCollectionTime()) {
        oprot.writeString(struct.collectionTime);
      }
      if (struct.isSetSourceTypeCode()) {
        oprot.writeString(struct.sourceTypeCode);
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
      if (struct.isSetDriverTime()) {
        oprot.writeString(struct.driverTime);
      }
      if (struct.isSetCloudSyncOperation()) {
        oprot.writeString(struct.cloudSyncOperation);
      }
      if (struct.isSetCaregiverCode()) {
        oprot.writeString(struct.caregiverCode);
      }
      if (struct.isSetValueStateCode()) {
        oprot.writeString(struct.valueStateCode);
      }
      if (struct.isSetEcgDetailList()) {
        {
          // Unlike the standard codec, the list goes out as a bare I32 count with no element-type
          // header, followed by each element's own encoding.
          oprot.writeI32(struct.ecgDetailList.size());
          for (EcgInfoDetailObject _iter4 : struct.ecgDetailList)
          {
            _iter4.write(oprot);
          }
        }
      }
      if (struct.isSetAdviceObject()) {
        struct.adviceObject.write(oprot);
      }
      if (struct.isSetValueStateName()) {
        oprot.writeString(struct.valueStateName);
      }
      if (struct.isSetEcgUrl()) {
        oprot.writeString(struct.ecgUrl);
      }
      if (struct.isSetUserID()) {
        oprot.writeString(struct.userID);
      }
    }

    /**
     * Reads the same 15-bit mask, then a value for each set bit in the order the writer used.
     * Fields whose bits are unset keep whatever value struct already held.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EcgInfoObject struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(15);
      if (incoming.get(0)) {
        struct.recordId = iprot.readString();
        struct.setRecordIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.collectionTime = iprot.readString();
        struct.setCollectionTimeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.sourceTypeCode = iprot.readString();
        struct.setSourceTypeCodeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.optTime = iprot.readString();
        struct.setOptTimeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.sourceOrg = iprot.readString();
        struct.setSourceOrgIsSet(true);
      }
      if (incoming.get(5)) {
        struct.equCode = iprot.readString();
        struct.setEquCodeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.driverTime = iprot.readString();
        struct.setDriverTimeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.cloudSyncOperation = iprot.readString();
        struct.setCloudSyncOperationIsSet(true);
      }
      if (incoming.get(8)) {
        struct.caregiverCode = iprot.readString();
        struct.setCaregiverCodeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.valueStateCode = iprot.readString();
        struct.setValueStateCodeIsSet(true);
      }
      if (incoming.get(10)) {
        {
          // The TList is built locally only to carry the count read by readI32. Element type
          // STRUCT is assumed rather than read from the stream.
          org.apache.thrift.protocol.TList _list5 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.ecgDetailList = new ArrayList<EcgInfoDetailObject>(_list5.size);
          for (int _i6 = 0; _i6 < _list5.size; ++_i6)
          {
            EcgInfoDetailObject _elem7;
            _elem7 = new EcgInfoDetailObject();
            _elem7.read(iprot);
            struct.ecgDetailList.add(_elem7);
          }
        }
        struct.setEcgDetailListIsSet(true);
      }
      if (incoming.get(11)) {
        // The nested struct is decoded by AdviceObject.read on the same tuple protocol, so it is
        // read with the tuple codec, matching how the writer encoded it.
        struct.adviceObject = new AdviceObject();
        struct.adviceObject.read(iprot);
        struct.setAdviceObjectIsSet(true);
      }
      if (incoming.get(12)) {
        struct.valueStateName = iprot.readString();
        struct.setValueStateNameIsSet(true);
      }
      if (incoming.get(13)) {
        struct.ecgUrl = iprot.readString();
        struct.setEcgUrlIsSet(true);
      }
      if (incoming.get(14)) {
        struct.userID = iprot.readString();
        struct.setUserIDIsSet(true);
      }
    }
  }

}
