/*
 * Holds one fetal-heart record as an Apache Thrift struct with fourteen numbered fields: one
 * double average, ten strings and two enum codes. Each object field counts as set when it is
 * non-null. The double is primitive, so its set state is kept as bit 0 of a private BitSet. read
 * and write look up the protocol's scheme class in a static map and hand the object to one of two
 * schemes. The standard scheme tags each field with its id and type and skips ids it does not
 * know. The tuple scheme writes a 14-bit presence mask followed by the present values in a fixed
 * order. Java serialization is routed through the same write and read using the compact protocol,
 * and equals, compareTo and toString all walk the fields in id order.
 */
package com.cyvofen.hsplatform.rpc.thrift.dailycheckup.fetalheart;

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
 * Comparable comes through TBase, and compareTo orders by field id. Serializable is met by the
 * private writeObject and readObject at the end of the class rather than by default field
 * serialization.
 */
public class FetalHeartObject implements TBase<FetalHeartObject, FetalHeartObject._Fields>, Serializable,
        Cloneable {
    /**
     * Struct descriptor that the standard scheme passes to writeStructBegin before any field is
     * written.
     */
    private static final TStruct STRUCT_DESC = new TStruct("FetalHeartObject");

    /**
     * Each descriptor holds the wire name, the TType code and the field id. The id must match the
     * _Fields constant, the case number in the standard read switch and the bit position in the
     * tuple scheme, which is id minus one. Changing an id or a type code breaks decoding with any
     * peer that still uses the old one.
     */
    private static final TField FHRAVERAGE_VALUE_FIELD_DESC = new TField("FHRAverageValue", (byte) 4, (short) 1);
    private static final TField FHRWAVE_POINTS_FIELD_DESC = new TField("FHRWavePoints", (byte) 11, (short) 2);
    private static final TField RECORD_ID_FIELD_DESC = new TField("recordId", (byte) 11, (short) 3);
    private static final TField COLLECTION_TIME_FIELD_DESC = new TField("collectionTime", (byte) 11, (short) 4);
    private static final TField SOURCE_TYPE_CODE_FIELD_DESC = new TField("sourceTypeCode", (byte) 8, (short) 5);
    private static final TField OPT_TIME_FIELD_DESC = new TField("optTime", (byte) 11, (short) 6);
    private static final TField SOURCE_ORG_FIELD_DESC = new TField("sourceOrg", (byte) 11, (short) 7);
    private static final TField EQU_CODE_FIELD_DESC = new TField("equCode", (byte) 11, (short) 8);
    private static final TField MEASURE_TIME_FIELD_DESC = new TField("measureTime", (byte) 11, (short) 9);
    private static final TField CONTRACTIONS_FIELD_DESC = new TField("contractions", (byte) 11, (short) 10);
    private static final TField FETAL_MOVEMENT_FIELD_DESC = new TField("fetalMovement", (byte) 11, (short) 11);
    private static final TField MEASURE_TOTAL_TIME_FIELD_DESC = new TField("MeasureTotalTime", (byte) 11, (short) 12);
    /**
     * The type code here matches the I32 check in the standard read, because enum fields travel as
     * their integer value.
     */
    private static final TField CLOUD_SYNC_OPERATION_FIELD_DESC =
            new TField("cloudSyncOperation", (byte) 8, (short) 13);
    private static final TField CAREGIVER_CODE_FIELD_DESC = new TField("caregiverCode", (byte) 11, (short) 14);

    /**
     * Filled once in the static block below and only read afterwards. The key is the IScheme class
     * that a protocol reports through getScheme(), so a protocol reporting any class other than
     * these two gets null from the lookup in read or write and fails there with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
            new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new FetalHeartObjectStandardSchemeFactory());
      schemes.put(TupleScheme.class, new FetalHeartObjectTupleSchemeFactory());
    }
    
    /**
     * A primitive double cannot be null, so whether this field counts as set is kept separately in
     * __isset_bit_vector. The field itself may hold 0.0 or an old value while it reads as unset.
     */
    public double FHRAverageValue;
    public String FHRWavePoints;
    /**
     * 客户端产生记录id<br>
     */
    public String recordId;
    /**
     * 记录产生日期<br>
     */
    public String collectionTime;
    /**
     * 记录来源<br>
     */
    public SourceType sourceTypeCode;
    /**
     * 记录交易时间<br>
     */
    public String optTime;
    /**
     * 记录来源机构<br>
     */
    public String sourceOrg;
    /**
     * 产生记录的设备Code<br>
     */
    public String equCode;
    /**
     * 测量时间<br>
     */
    public String measureTime;
    /**
     * 宫缩<br>
     */
    public String contractions;
    /**
     * 胎动<br>
     */
    public String fetalMovement;
    /**
     * 测量总时间<br>
     */
    public String MeasureTotalTime;
    /**
     * 操作类型<br>
     */
    public CloudSyncOperation cloudSyncOperation;
    /**
     * 录入人code<br>
     */
    public String caregiverCode;


    /**
     * Assigned only in the static block at the end of the class. It maps each field to its name,
     * requirement byte and value type, and callers cannot modify it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

	/**
	 * Bit position of FHRAverageValue in __isset_bit_vector. It is the only primitive field, so
	 * this is the only position in use.
	 */
	private static final int __FHRAVERAGEVALUE_ISSET_ID = 0;
    /**
     * Set-state bits for primitive fields, sized for one bit. Java deserialization does not run
     * this initializer, which is why readObject assigns a new BitSet before reading.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    /**
     * Leaves every object field null and FHRAverageValue at 0.0 with its bit clear, so isSet
     * reports false for all fourteen fields.
     */
    public FetalHeartObject() {
    }

    /**
     * Marks FHRAverageValue as set even when the caller passes 0.0. Each object argument counts as
     * set only if it is non-null, so passing null leaves that field unset.
     */
    public FetalHeartObject(
            double FHRAverageValue,
            String FHRWavePoints,
            String recordId,
            String collectionTime,
            SourceType sourceTypeCode,
            String optTime,
            String sourceOrg,
            String equCode,
            String measureTime,
            String contractions,
            String fetalMovement,
            String MeasureTotalTime,
            CloudSyncOperation cloudSyncOperation,
            String caregiverCode) {
        // Runs the empty no-arg constructor. The BitSet has already been created by the field
        // initializer, so setFHRAverageValueIsSet below has a vector to write to.
        this();
        this.FHRAverageValue = FHRAverageValue;
        setFHRAverageValueIsSet(true);
        this.FHRWavePoints = FHRWavePoints;
        this.recordId = recordId;
        this.collectionTime = collectionTime;
        this.sourceTypeCode = sourceTypeCode;
        this.optTime = optTime;
        this.sourceOrg = sourceOrg;
        this.equCode = equCode;
        this.measureTime = measureTime;
        this.contractions = contractions;
        this.fetalMovement = fetalMovement;
        this.MeasureTotalTime = MeasureTotalTime;
        this.cloudSyncOperation = cloudSyncOperation;
        this.caregiverCode = caregiverCode;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public FetalHeartObject(FetalHeartObject other) {
        // Clearing and then OR-ing copies other's set bits exactly. For example, if other has bit
        // 0 clear, the copy also reports FHRAverageValue as unset, even though the raw double is
        // copied below.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Copied without a check, because the set state for this field travels in the bits copied
        // above rather than in the value.
        this.FHRAverageValue = other.FHRAverageValue;
        // Null fields in other are skipped, which leaves the same field null here as well. Copying
        // the reference is enough, because String and enum values are immutable.
        if (other.isSetFHRWavePoints()) {
            this.FHRWavePoints = other.FHRWavePoints;
        }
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
        if (other.isSetContractions()) {
            this.contractions = other.contractions;
        }
        if (other.isSetFetalMovement()) {
            this.fetalMovement = other.fetalMovement;
        }
        if (other.isSetMeasureTotalTime()) {
            this.MeasureTotalTime = other.MeasureTotalTime;
        }
        if (other.isSetCloudSyncOperation()) {
            this.cloudSyncOperation = other.cloudSyncOperation;
        }
        if (other.isSetCaregiverCode()) {
            this.caregiverCode = other.caregiverCode;
        }
    }

    @Override
    public FetalHeartObject deepCopy() {
      // Returns a new object through the copy constructor, so changing fields on the copy never
      // touches this object.
      return new FetalHeartObject(this);
    }

    @Override
    public void clear() {
        // Clears the set bit as well as zeroing the double. After this call isSetFHRAverageValue
        // is false and getFHRAverageValue returns 0.0.
        setFHRAverageValueIsSet(false);
        this.FHRAverageValue = 0.0;
        this.FHRWavePoints = null;
        this.recordId = null;
        this.collectionTime = null;
        this.sourceTypeCode = null;
        this.optTime = null;
        this.sourceOrg = null;
        this.equCode = null;
        this.measureTime = null;
        this.contractions = null;
        this.fetalMovement = null;
        this.MeasureTotalTime = null;
        this.cloudSyncOperation = null;
        this.caregiverCode = null;
    }

    public double getFHRAverageValue() {
        return this.FHRAverageValue;
    }

    /**
     * Stores the value and marks it set, then returns this so setter calls can be chained.
     */
    public FetalHeartObject setFHRAverageValue(double FHRAverageValue) {
        this.FHRAverageValue = FHRAverageValue;
        setFHRAverageValueIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared, and the stored double stays. getFHRAverageValue, equals, toString
     * and the standard write still see the old value. Only isSet, compareTo and the tuple write
     * treat the field as absent.
     */
    public void unsetFHRAverageValue() {
        __isset_bit_vector.clear(__FHRAVERAGEVALUE_ISSET_ID);
    }

    /**
     * Returns true if field FHRAverageValue is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFHRAverageValue() {
        return __isset_bit_vector.get(__FHRAVERAGEVALUE_ISSET_ID);
    }

    /**
     * Toggles the bit only and never changes the stored value. The read schemes call this right
     * after assigning the field directly.
     */
    public void setFHRAverageValueIsSet(boolean value) {
        __isset_bit_vector.set(__FHRAVERAGEVALUE_ISSET_ID, value);
    }

    public String getFHRWavePoints() {
        return this.FHRWavePoints;
    }

    /**
     * Passing null here has the same effect as unsetFHRWavePoints, because set state for object
     * fields is derived from non-null.
     */
    public FetalHeartObject setFHRWavePoints(String FHRWavePoints) {
        this.FHRWavePoints = FHRWavePoints;
        return this;
    }

    public void unsetFHRWavePoints() {
        this.FHRWavePoints = null;
    }

    /**
     * Returns true if field FHRWavePoints is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFHRWavePoints() {
        return this.FHRWavePoints != null;
    }

    /**
     * For object fields only false has an effect, and it nulls the field. true changes nothing,
     * since the field already counts as set once it holds a non-null value. The same rule holds
     * for every setXxxIsSet below except the double's.
     */
    public void setFHRWavePointsIsSet(boolean value) {
        if (!value) {
            this.FHRWavePoints = null;
        }
    }

    /**
     * 客户端产生记录id<br>
     */
    public String getRecordId() {
        return this.recordId;
    }

    /**
     * 客户端产生记录id<br>
     */
    public FetalHeartObject setRecordId(String recordId) {
        this.recordId = recordId;
        return this;
    }

    public void unsetRecordId() {
        this.recordId = null;
    }

    /**
     * Returns true if field recordId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRecordId() {
        // The same non-null test as in isSetFHRWavePoints. All thirteen object fields share this
        // rule.
        return this.recordId != null;
    }

    public void setRecordIdIsSet(boolean value) {
        if (!value) {
            this.recordId = null;
        }
    }

    /**
     * 记录产生日期<br>
     */
    public String getCollectionTime() {
        return this.collectionTime;
    }

    /**
     * 记录产生日期<br>
     */
    public FetalHeartObject setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
        return this;
    }

    public void unsetCollectionTime() {
        this.collectionTime = null;
    }

    /**
     * Returns true if field collectionTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCollectionTime() {
        return this.collectionTime != null;
    }

    public void setCollectionTimeIsSet(boolean value) {
        if (!value) {
            this.collectionTime = null;
        }
    }

    /**
     * 记录来源<br>
     * 
     * @see com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SourceType
     */
    public SourceType getSourceTypeCode() {
        // Returns null when the field is unset. This includes the case where a read mapped an
        // incoming integer through SourceType.findByValue and that method gave null.
        return this.sourceTypeCode;
    }

    /**
     * 记录来源<br>
     * 
     * @see com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SourceType
     */
    public FetalHeartObject setSourceTypeCode(SourceType sourceTypeCode) {
        this.sourceTypeCode = sourceTypeCode;
        return this;
    }

    public void unsetSourceTypeCode() {
        this.sourceTypeCode = null;
    }

    /**
     * Returns true if field sourceTypeCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSourceTypeCode() {
        return this.sourceTypeCode != null;
    }

    public void setSourceTypeCodeIsSet(boolean value) {
        if (!value) {
            this.sourceTypeCode = null;
        }
    }

    /**
     * 记录交易时间<br>
     */
    public String getOptTime() {
        return this.optTime;
    }

    /**
     * 记录交易时间<br>
     */
    public FetalHeartObject setOptTime(String optTime) {
        this.optTime = optTime;
        return this;
    }

    public void unsetOptTime() {
        this.optTime = null;
    }

    /**
     * Returns true if field optTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOptTime() {
        return this.optTime != null;
    }

    public void setOptTimeIsSet(boolean value) {
        if (!value) {
            this.optTime = null;
        }
    }

    /**
     * 记录来源机构<br>
     */
    public String getSourceOrg() {
        return this.sourceOrg;
    }

    /**
     * 记录来源机构<br>
     */
    public FetalHeartObject setSourceOrg(String sourceOrg) {
        this.sourceOrg = sourceOrg;
        return this;
    }

    public void unsetSourceOrg() {
        this.sourceOrg = null;
    }

    /**
     * Returns true if field sourceOrg is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSourceOrg() {
        return this.sourceOrg != null;
    }

    public void setSourceOrgIsSet(boolean value) {
        if (!value) {
            this.sourceOrg = null;
        }
    }

    /**
     * 产生记录的设备Code<br>
     */
    public String getEquCode() {
        return this.equCode;
    }

    /**
     * 产生记录的设备Code<br>
     */
    public FetalHeartObject setEquCode(String equCode) {
        this.equCode = equCode;
        return this;
    }

    public void unsetEquCode() {
        this.equCode = null;
    }

    /**
     * Returns true if field equCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetEquCode() {
        return this.equCode != null;
    }

    public void setEquCodeIsSet(boolean value) {
        if (!value) {
            this.equCode = null;
        }
    }

    /**
     * 测量时间<br>
     */
    public String getMeasureTime() {
        return this.measureTime;
    }

    /**
     * 测量时间<br>
     */
    public FetalHeartObject setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
        return this;
    }

    public void unsetMeasureTime() {
        this.measureTime = null;
    }

    /**
     * Returns true if field measureTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMeasureTime() {
        return this.measureTime != null;
    }

    public void setMeasureTimeIsSet(boolean value) {
        if (!value) {
            this.measureTime = null;
        }
    }

    /**
     * 宫缩<br>
     */
    public String getContractions() {
        return this.contractions;
    }

    /**
     * 宫缩<br>
     */
    public FetalHeartObject setContractions(String contractions) {
        this.contractions = contractions;
        return this;
    }

    public void unsetContractions() {
        this.contractions = null;
    }

    /**
     * Returns true if field contractions is set (has been assigned a value) and false otherwise
     */
    public boolean isSetContractions() {
        return this.contractions != null;
    }

    public void setContractionsIsSet(boolean value) {
        if (!value) {
            this.contractions = null;
        }
    }

    /**
     * 胎动<br>
     */
    public String getFetalMovement() {
        return this.fetalMovement;
    }

    /**
     * 胎动<br>
     */
    public FetalHeartObject setFetalMovement(String fetalMovement) {
        this.fetalMovement = fetalMovement;
        return this;
    }

    public void unsetFetalMovement() {
        this.fetalMovement = null;
    }

    /**
     * Returns true if field fetalMovement is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFetalMovement() {
        return this.fetalMovement != null;
    }

    public void setFetalMovementIsSet(boolean value) {
        if (!value) {
            this.fetalMovement = null;
        }
    }

    /**
     * 测量总时间<br>
     */
    public String getMeasureTotalTime() {
        return this.MeasureTotalTime;
    }

    /**
     * 测量总时间<br>
     */
    public FetalHeartObject setMeasureTotalTime(String MeasureTotalTime) {
        this.MeasureTotalTime = MeasureTotalTime;
        return this;
    }

    public void unsetMeasureTotalTime() {
        this.MeasureTotalTime = null;
    }

    /**
     * Returns true if field MeasureTotalTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMeasureTotalTime() {
        return this.MeasureTotalTime != null;
    }

    public void setMeasureTotalTimeIsSet(boolean value) {
        if (!value) {
            this.MeasureTotalTime = null;
        }
    }

    /**
     * 操作类型<br>
     * 
     * @see com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation
     */
    public CloudSyncOperation getCloudSyncOperation() {
        // Returns null when unset. Read fills this field through CloudSyncOperation.findByValue,
        // so the result depends on that method for integers it does not map.
        return this.cloudSyncOperation;
    }

    /**
     * 操作类型<br>
     * 
     * @see com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation
     */
    public FetalHeartObject setCloudSyncOperation(CloudSyncOperation cloudSyncOperation) {
        this.cloudSyncOperation = cloudSyncOperation;
        return this;
    }

    public void unsetCloudSyncOperation() {
        this.cloudSyncOperation = null;
    }

    /**
     * Returns true if field cloudSyncOperation is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCloudSyncOperation() {
        return this.cloudSyncOperation != null;
    }

    public void setCloudSyncOperationIsSet(boolean value) {
        if (!value) {
            this.cloudSyncOperation = null;
        }
    }

    /**
     * 录入人code<br>
     */
    public String getCaregiverCode() {
        return this.caregiverCode;
    }

    /**
     * 录入人code<br>
     */
    public FetalHeartObject setCaregiverCode(String caregiverCode) {
        this.caregiverCode = caregiverCode;
        return this;
    }

    public void unsetCaregiverCode() {
        this.caregiverCode = null;
    }

    /**
     * Returns true if field caregiverCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCaregiverCode() {
        return this.caregiverCode != null;
    }

    public void setCaregiverCodeIsSet(boolean value) {
        if (!value) {
            this.caregiverCode = null;
        }
    }

    /**
     * Generic setter keyed by field. A null value unsets the field, and any other value is cast to
     * the field's Java type, so a value of the wrong class throws ClassCastException. Passing a
     * null field throws NullPointerException from the enum switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case FHRAVERAGE_VALUE:
            if (value == null) {
                unsetFHRAverageValue();
            } else {
                // The cast needs a Double object. An Integer such as 5 fails the cast rather than
                // widening to 5.0.
                setFHRAverageValue((Double) value);
            }
            break;

        case FHRWAVE_POINTS:
            if (value == null) {
                unsetFHRWavePoints();
            } else {
                setFHRWavePoints((String) value);
            }
            break;

        case RECORD_ID:
            if (value == null) {
                unsetRecordId();
            } else {
                setRecordId((String) value);
            }
            break;

        case COLLECTION_TIME:
            if (value == null) {
                unsetCollectionTime();
            } else {
                setCollectionTime((String) value);
            }
            break;

        case SOURCE_TYPE_CODE:
            if (value == null) {
                unsetSourceTypeCode();
            } else {
                setSourceTypeCode((SourceType) value);
            }
            break;

        case OPT_TIME:
            if (value == null) {
                unsetOptTime();
            } else {
                setOptTime((String) value);
            }
            break;

        case SOURCE_ORG:
            if (value == null) {
                unsetSourceOrg();
            } else {
                setSourceOrg((String) value);
            }
            break;

        case EQU_CODE:
            if (value == null) {
                unsetEquCode();
            } else {
                setEquCode((String) value);
            }
            break;

        case MEASURE_TIME:
            if (value == null) {
                unsetMeasureTime();
            } else {
                setMeasureTime((String) value);
            }
            break;

        case CONTRACTIONS:
            if (value == null) {
                unsetContractions();
            } else {
                setContractions((String) value);
            }
            break;

        case FETAL_MOVEMENT:
            if (value == null) {
                unsetFetalMovement();
            } else {
                setFetalMovement((String) value);
            }
            break;

        case MEASURE_TOTAL_TIME:
            if (value == null) {
                unsetMeasureTotalTime();
            } else {
                setMeasureTotalTime((String) value);
            }
            break;

        case CLOUD_SYNC_OPERATION:
            if (value == null) {
                unsetCloudSyncOperation();
            } else {
                setCloudSyncOperation((CloudSyncOperation) value);
            }
            break;

        case CAREGIVER_CODE:
            if (value == null) {
                unsetCaregiverCode();
            } else {
                setCaregiverCode((String) value);
            }
            break;

        }
    }

    /**
     * Generic getter keyed by field. The double is boxed and returned even when its bit is clear,
     * so an unset average comes back as 0.0 or as its old value. Unset object fields come back as
     * null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case FHRAVERAGE_VALUE:
            return Double.valueOf(getFHRAverageValue());

        case FHRWAVE_POINTS:
            return getFHRWavePoints();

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

        case CONTRACTIONS:
            return getContractions();

        case FETAL_MOVEMENT:
            return getFetalMovement();

        case MEASURE_TOTAL_TIME:
            return getMeasureTotalTime();

        case CLOUD_SYNC_OPERATION:
            return getCloudSyncOperation();

        case CAREGIVER_CODE:
            return getCaregiverCode();

        }
        // Reached only if a _Fields constant has no case above. A null field fails earlier, in the
        // switch.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Rejects null with IllegalArgumentException before the switch, unlike setFieldValue and
        // getFieldValue, which fail with NullPointerException from the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case FHRAVERAGE_VALUE:
            return isSetFHRAverageValue();
        case FHRWAVE_POINTS:
            return isSetFHRWavePoints();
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
        case CONTRACTIONS:
            return isSetContractions();
        case FETAL_MOVEMENT:
            return isSetFetalMovement();
        case MEASURE_TOTAL_TIME:
            return isSetMeasureTotalTime();
        case CLOUD_SYNC_OPERATION:
            return isSetCloudSyncOperation();
        case CAREGIVER_CODE:
            return isSetCaregiverCode();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      // Any non-null FetalHeartObject goes to the typed overload. Null and objects of other
      // classes are unequal.
      if (that == null)
        return false;
      if (that instanceof FetalHeartObject)
        return this.equals((FetalHeartObject)that);
      return false;
    }

    /**
     * For each field in id order, the two sides must agree on presence, and if both are present
     * the values must be equal; the first mismatch returns false. A field unset on both sides
     * counts as a match. For example, two objects whose recordId is null on both sides and whose
     * other fields all match are equal.
     */
    public boolean equals(FetalHeartObject that) {
        if (that == null)
        return false;

        // Both presence flags are hard-wired to true, so the average is always compared by value
        // and its set bit plays no part here. An object with the bit set and value 0.0 therefore
        // equals one with the bit clear and value 0.0, while compareTo still orders them apart.
        boolean this_present_FHRAverageValue = true;
        boolean that_present_FHRAverageValue = true;
        if (this_present_FHRAverageValue || that_present_FHRAverageValue) {
            if (!(this_present_FHRAverageValue && that_present_FHRAverageValue))
                return false;
            // Primitive != means NaN never equals NaN, so an object holding NaN is not equal even
            // to itself. 0.0 and -0.0 compare as equal.
            if (this.FHRAverageValue != that.FHRAverageValue)
                return false;
        }

        // The leading true is a no-op, so presence is just the non-null test.
        boolean this_present_FHRWavePoints = true && this.isSetFHRWavePoints();
        boolean that_present_FHRWavePoints = true && that.isSetFHRWavePoints();
        if (this_present_FHRWavePoints || that_present_FHRWavePoints) {
            // If exactly one side holds the field, the objects differ. For example, recordId "a"
            // against a null recordId returns false here.
            if (!(this_present_FHRWavePoints && that_present_FHRWavePoints))
                return false;
            // Reached only when both sides are non-null, so calling equals on this side cannot hit
            // a null.
            if (!this.FHRWavePoints.equals(that.FHRWavePoints))
                return false;
        }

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
            // Enum constants are compared with equals, which for enums is identity.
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

        boolean this_present_contractions = true && this.isSetContractions();
        boolean that_present_contractions = true && that.isSetContractions();
        if (this_present_contractions || that_present_contractions) {
            if (!(this_present_contractions && that_present_contractions))
                return false;
            if (!this.contractions.equals(that.contractions))
                return false;
        }

        boolean this_present_fetalMovement = true && this.isSetFetalMovement();
        boolean that_present_fetalMovement = true && that.isSetFetalMovement();
        if (this_present_fetalMovement || that_present_fetalMovement) {
            if (!(this_present_fetalMovement && that_present_fetalMovement))
                return false;
            if (!this.fetalMovement.equals(that.fetalMovement))
                return false;
        }

        boolean this_present_MeasureTotalTime = true && this.isSetMeasureTotalTime();
        boolean that_present_MeasureTotalTime = true && that.isSetMeasureTotalTime();
        if (this_present_MeasureTotalTime || that_present_MeasureTotalTime) {
            if (!(this_present_MeasureTotalTime && that_present_MeasureTotalTime))
                return false;
            if (!this.MeasureTotalTime.equals(that.MeasureTotalTime))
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

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(FetalHeartObject other) {
        // Because the parameter is already a FetalHeartObject, the names differ only when one side
        // is a subclass. A null argument throws NullPointerException at getClass.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Each field is compared first by presence and then, if both sides have it, by value. The
        // first non-zero result is returned, so earlier field ids outrank later ones.
        int lastComparison = 0;
        FetalHeartObject typedOther = other;

        // Boolean order puts false before true, so an object missing a field sorts before one that
        // has it. For example, this unset and other set gives -1.
        lastComparison = Boolean.valueOf(isSetFHRAverageValue()).compareTo(typedOther.isSetFHRAverageValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both sides are known to be set here, because the presence comparison above returned 0.
        if (isSetFHRAverageValue()) {
            // Unlike equals, this branch is reached only when the set bit is on, so an unset
            // average never decides the order.
            lastComparison = TBaseHelper.compareTo(this.FHRAverageValue, typedOther.FHRAverageValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFHRWavePoints()).compareTo(typedOther.isSetFHRWavePoints());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFHRWavePoints()) {
            lastComparison = TBaseHelper.compareTo(this.FHRWavePoints, typedOther.FHRWavePoints);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRecordId()).compareTo(typedOther.isSetRecordId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRecordId()) {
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
            // The enum values are compared as Comparable, which for Java enums means their
            // declaration order, not their wire integers.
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
        lastComparison = Boolean.valueOf(isSetContractions()).compareTo(typedOther.isSetContractions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContractions()) {
            lastComparison = TBaseHelper.compareTo(this.contractions, typedOther.contractions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFetalMovement()).compareTo(typedOther.isSetFetalMovement());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFetalMovement()) {
            lastComparison = TBaseHelper.compareTo(this.fetalMovement, typedOther.fetalMovement);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMeasureTotalTime()).compareTo(typedOther.isSetMeasureTotalTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMeasureTotalTime()) {
            lastComparison = TBaseHelper.compareTo(this.MeasureTotalTime, typedOther.MeasureTotalTime);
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
        // 0 means every field matched in presence and value.
        return 0;
    }

    /**
     * Returns null for an id outside 1 to 14.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's getScheme() picks the standard or the tuple scheme. A fresh scheme object
     * comes from the factory on every call.
     */
    public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Writing goes through the same lookup as read, so both sides must use protocols that report
     * the same scheme class for the bytes to line up.
     */
    public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists all fourteen fields in id order whether or not they are set. Null object fields print
     * as "null", and the average prints its stored number even when its bit is clear.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FetalHeartObject(");
        boolean first = true;

        sb.append("FHRAverageValue:");
        sb.append(this.FHRAverageValue);
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("FHRWavePoints:");
        if (this.FHRWavePoints == null) {
            sb.append("null");
        } else {
            sb.append(this.FHRWavePoints);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("recordId:");
        if (this.recordId == null) {
            sb.append("null");
        } else {
            sb.append(this.recordId);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("collectionTime:");
        if (this.collectionTime == null) {
            sb.append("null");
        } else {
            sb.append(this.collectionTime);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("sourceTypeCode:");
        if (this.sourceTypeCode == null) {
            sb.append("null");
        } else {
            sb.append(this.sourceTypeCode);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("optTime:");
        if (this.optTime == null) {
            sb.append("null");
        } else {
            sb.append(this.optTime);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("sourceOrg:");
        if (this.sourceOrg == null) {
            sb.append("null");
        } else {
            sb.append(this.sourceOrg);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("equCode:");
        if (this.equCode == null) {
            sb.append("null");
        } else {
            sb.append(this.equCode);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("measureTime:");
        if (this.measureTime == null) {
            sb.append("null");
        } else {
            sb.append(this.measureTime);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("contractions:");
        if (this.contractions == null) {
            sb.append("null");
        } else {
            sb.append(this.contractions);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("fetalMovement:");
        if (this.fetalMovement == null) {
            sb.append("null");
        } else {
            sb.append(this.fetalMovement);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("MeasureTotalTime:");
        if (this.MeasureTotalTime == null) {
            sb.append("null");
        } else {
            sb.append(this.MeasureTotalTime);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("cloudSyncOperation:");
        if (this.cloudSyncOperation == null) {
            sb.append("null");
        } else {
            sb.append(this.cloudSyncOperation);
        }
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("caregiverCode:");
        if (this.caregiverCode == null) {
            sb.append("null");
        } else {
            sb.append(this.caregiverCode);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is declared required, so there is nothing to check. Both schemes still call this,
     * after reading and before writing.
     */
    public void validate() throws TException {
        // check for required fields
    }

    /**
     * Registered in the schemes map under StandardScheme.class and asked for a new scheme on every
     * read or write.
     */
    private static class FetalHeartObjectStandardSchemeFactory implements SchemeFactory {
        public FetalHeartObjectStandardScheme getScheme() {
            return new FetalHeartObjectStandardScheme();
        }
    }

    private static class FetalHeartObjectStandardScheme extends StandardScheme<FetalHeartObject>{
      /**
       * Reads field headers until a STOP header. Each known id is accepted only when its wire type
       * matches; otherwise the value is skipped, and any unknown id is skipped too, so peers with
       * extra or retyped fields still decode. For example, field 5 arriving as a string is skipped
       * and sourceTypeCode keeps its earlier value. Fields absent from the stream keep whatever
       * the target object already held.
       */
      public void read(TProtocol iprot, FetalHeartObject struct ) throws TException {
        TField schemeField;
        iprot.readStructBegin();
        while (true){
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == TType.STOP) {
            break;
          }
          switch (schemeField.id){
            case 1: 
            if (schemeField.type == TType.DOUBLE){
              // The double is assigned directly, so its bit must be set right after or the field
              // would read as unset.
              struct.FHRAverageValue = iprot.readDouble();
              struct.setFHRAverageValueIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: 
            if (schemeField.type == TType.STRING){
              struct.FHRWavePoints = iprot.readString();
              // A no-op for a string field. The non-null value just assigned already makes it set.
              struct.setFHRWavePointsIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: 
            if (schemeField.type == TType.STRING){
              struct.recordId = iprot.readString();
              struct.setRecordIdIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: 
            if (schemeField.type == TType.STRING){
              struct.collectionTime = iprot.readString();
              struct.setCollectionTimeIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: 
            if (schemeField.type == TType.I32){
              // The i32 on the wire is mapped through SourceType.findByValue, and the result is
              // stored as returned, so an integer that method does not map leaves whatever it
              // yields.
              struct.sourceTypeCode = SourceType.findByValue(iprot.readI32());
              struct.setSourceTypeCodeIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: 
            if (schemeField.type == TType.STRING){
              struct.optTime = iprot.readString();
              struct.setOptTimeIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: 
            if (schemeField.type == TType.STRING){
              struct.sourceOrg = iprot.readString();
              struct.setSourceOrgIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: 
            if (schemeField.type == TType.STRING){
              struct.equCode = iprot.readString();
              struct.setEquCodeIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: 
            if (schemeField.type == TType.STRING){
              struct.measureTime = iprot.readString();
              struct.setMeasureTimeIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: 
            if (schemeField.type == TType.STRING){
              struct.contractions = iprot.readString();
              struct.setContractionsIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: 
            if (schemeField.type == TType.STRING){
              struct.fetalMovement = iprot.readString();
              struct.setFetalMovementIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: 
            if (schemeField.type == TType.STRING){
              struct.MeasureTotalTime = iprot.readString();
              struct.setMeasureTotalTimeIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: 
            if (schemeField.type == TType.I32){
              // Same mapping as field 5, using CloudSyncOperation.findByValue.
              struct.cloudSyncOperation = CloudSyncOperation.findByValue(iprot.readI32());
              struct.setCloudSyncOperationIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: 
            if (schemeField.type == TType.STRING){
              struct.caregiverCode = iprot.readString();
              struct.setCaregiverCodeIsSet(true);
            }else{
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are consumed by type, so the next header is read from the right position.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          // Closes every field, including skipped ones, so the protocol stays in step before the
          // next readFieldBegin.
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // check for required fields of primitive type, which can't be checked in the validate method
        struct.validate();
      }

      /**
       * Writes fields in id order. The average is always written, even with its bit clear, while
       * object fields are written only when non-null. The reader therefore sees an unset average
       * as its stored value and treats it as set.
       */
      public void write(TProtocol oprot, FetalHeartObject struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // Always written, with no check on the set bit.
        oprot.writeFieldBegin(FHRAVERAGE_VALUE_FIELD_DESC);
        oprot.writeDouble(struct.FHRAverageValue);
        oprot.writeFieldEnd();
        if (struct.FHRWavePoints != null) {
          oprot.writeFieldBegin(FHRWAVE_POINTS_FIELD_DESC);
          oprot.writeString(struct.FHRWavePoints);
          oprot.writeFieldEnd();
        }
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
          // Enums go out as their getValue integer, matching the findByValue mapping used on read.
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
        if (struct.contractions != null) {
          oprot.writeFieldBegin(CONTRACTIONS_FIELD_DESC);
          oprot.writeString(struct.contractions);
          oprot.writeFieldEnd();
        }
        if (struct.fetalMovement != null) {
          oprot.writeFieldBegin(FETAL_MOVEMENT_FIELD_DESC);
          oprot.writeString(struct.fetalMovement);
          oprot.writeFieldEnd();
        }
        if (struct.MeasureTotalTime != null) {
          oprot.writeFieldBegin(MEASURE_TOTAL_TIME_FIELD_DESC);
          oprot.writeString(struct.MeasureTotalTime);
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
        // The STOP marker is what ends the read loop on the other side.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    /**
     * Registered in the schemes map under TupleScheme.class and asked for a new tuple scheme on
     * every call.
     */
    private static class FetalHeartObjectTupleSchemeFactory implements SchemeFactory {
        public FetalHeartObjectTupleScheme getScheme() {
            return new FetalHeartObjectTupleScheme();
        }
    }

    /**
     * The tuple form carries no field ids or types: a 14-bit presence mask first, then the present
     * values in id order. Reader and writer must agree on the bit positions and the value order,
     * so any change to the fields breaks compatibility with peers on the old layout.
     */
    private static class FetalHeartObjectTupleScheme extends TupleScheme<FetalHeartObject>{
      @Override
      public void write(TProtocol prot, FetalHeartObject struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        // Bit n stands for field id n+1. For example, with only recordId and caregiverCode set,
        // bits 2 and 13 are on, and only those two strings follow the mask. Unlike the standard
        // scheme, here the average is sent only when its bit is set.
        BitSet optionals = new BitSet();
        if (struct.isSetFHRAverageValue()) {
          optionals.set(0);
        }
        if (struct.isSetFHRWavePoints()) {
          optionals.set(1);
        }
        if (struct.isSetRecordId()) {
          optionals.set(2);
        }
        if (struct.isSetCollectionTime()) {
          optionals.set(3);
        }
        if (struct.isSetSourceTypeCode()) {
          optionals.set(4);
        }
        if (struct.isSetOptTime()) {
          optionals.set(5);
        }
        if (struct.isSetSourceOrg()) {
          optionals.set(6);
        }
        if (struct.isSetEquCode()) {
          optionals.set(7);
        }
        if (struct.isSetMeasureTime()) {
          optionals.set(8);
        }
        if (struct.isSetContractions()) {
          optionals.set(9);
        }
        if (struct.isSetFetalMovement()) {
          optionals.set(10);
        }
        if (struct.isSetMeasureTotalTime()) {
          optionals.set(11);
        }
        if (struct.isSetCloudSyncOperation()) {
          optionals.set(12);
        }
        if (struct.isSetCaregiverCode()) {
          optionals.set(13);
        }
        // The width 14 must equal the width passed to readBitSet on the reading side.
        oprot.writeBitSet(optionals, 14);
        // Values follow in the same order as the mask bits. Writing them in another order would
        // make the reader assign each value to the wrong field.
        if (struct.isSetFHRAverageValue()) {
          oprot.writeDouble(struct.FHRAverageValue);
        }
        if (struct.isSetFHRWavePoints()) {
          oprot.writeString(struct.FHRWavePoints);
        }
        if (struct.isSetRecordId()) {
          oprot.writeString(struct.recordId);
        }
        if (struct.isSetCollectionTime()) {
          oprot.writeString(struct.collectionTime);
        }
        if (struct.isSetSourceTypeCode()) {
          // The enum goes out as its getValue integer.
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
        if (struct.isSetContractions()) {
          oprot.writeString(struct.contractions);
        }
        if (struct.isSetFetalMovement()) {
          oprot.writeString(struct.fetalMovement);
        }
        if (struct.isSetMeasureTotalTime()) {
          oprot.writeString(struct.MeasureTotalTime);
        }
        if (struct.isSetCloudSyncOperation()) {
          oprot.writeI32(struct.cloudSyncOperation.getValue());
        }
        if (struct.isSetCaregiverCode()) {
          oprot.writeString(struct.caregiverCode);
        }
      }

      @Override
      public void read(TProtocol prot, FetalHeartObject struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Reads the mask with the same width of 14, then the values in the writer's order. Fields
        // whose bit is clear are left untouched, so reading into a reused object keeps its old
        // values there.
        BitSet incoming = iprot.readBitSet(14);
        if (incoming.get(0)) {
          struct.FHRAverageValue = iprot.readDouble();
          struct.setFHRAverageValueIsSet(true);
        }
        if (incoming.get(1)) {
          struct.FHRWavePoints = iprot.readString();
          struct.setFHRWavePointsIsSet(true);
        }
        if (incoming.get(2)) {
          struct.recordId = iprot.readString();
          struct.setRecordIdIsSet(true);
        }
        if (incoming.get(3)) {
          struct.collectionTime = iprot.readString();
          struct.setCollectionTimeIsSet(true);
        }
        if (incoming.get(4)) {
          struct.sourceTypeCode = SourceType.findByValue(iprot.readI32());
          struct.setSourceTypeCodeIsSet(true);
        }
        if (incoming.get(5)) {
          struct.optTime = iprot.readString();
          struct.setOptTimeIsSet(true);
        }
        if (incoming.get(6)) {
          struct.sourceOrg = iprot.readString();
          struct.setSourceOrgIsSet(true);
        }
        if (incoming.get(7)) {
          struct.equCode = iprot.readString();
          struct.setEquCodeIsSet(true);
        }
        if (incoming.get(8)) {
          struct.measureTime = iprot.readString();
          struct.setMeasureTimeIsSet(true);
        }
        if (incoming.get(9)) {
          struct.contractions = iprot.readString();
          struct.setContractionsIsSet(true);
        }
        if (incoming.get(10)) {
          struct.fetalMovement = iprot.readString();
          struct.setFetalMovementIsSet(true);
        }
        if (incoming.get(11)) {
          struct.MeasureTotalTime = iprot.readString();
          struct.setMeasureTotalTimeIsSet(true);
        }
        if (incoming.get(12)) {
          struct.cloudSyncOperation = CloudSyncOperation.findByValue(iprot.readI32());
          struct.setCloudSyncOperationIsSet(true);
        }
        if (incoming.get(13)) {
          struct.caregiverCode = iprot.readString();
          struct.setCaregiverCodeIsSet(true);
        }
      }
    }

    /**
     * Links each field to its wire id and wire name. TBase uses it in setFieldValue,
     * getFieldValue, isSet and the metadata map.
     */
    public enum _Fields implements TFieldIdEnum {

        FHRAVERAGE_VALUE((short) 1, "FHRAverageValue"), 
        FHRWAVE_POINTS((short) 2, "FHRWavePoints"),
        
        RECORD_ID((short) 3, "recordId"),
        COLLECTION_TIME((short) 4, "collectionTime"),
        SOURCE_TYPE_CODE((short) 5, "sourceTypeCode"),
        OPT_TIME((short) 6, "optTime"),
        SOURCE_ORG((short) 7, "sourceOrg"),
        EQU_CODE((short) 8, "equCode"),
        MEASURE_TIME((short) 9, "measureTime"),
        CONTRACTIONS((short) 10, "contractions"),
        FETAL_MOVEMENT((short) 11, "fetalMovement"),
        MEASURE_TOTAL_TIME((short) 12, "MeasureTotalTime"),
        CLOUD_SYNC_OPERATION((short) 13, "cloudSyncOperation"),
        CAREGIVER_CODE((short) 14, "caregiverCode");

        /**
         * Keyed by the wire names, so findByName expects strings such as "FHRAverageValue" or
         * "recordId", not constant names like RECORD_ID.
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
            // A switch over the wire id. It must stay in step with the descriptors and the enum
            // constants above.
            switch (fieldId) {
            case 1:
                return FHRAVERAGE_VALUE;
            case 2:
                return FHRWAVE_POINTS;
            case 3:
                return RECORD_ID;
            case 4:
                return COLLECTION_TIME;
            case 5:
                return SOURCE_TYPE_CODE;
            case 6:
                return OPT_TIME;
            case 7:
                return SOURCE_ORG;
            case 8:
                return EQU_CODE;
            case 9:
                return MEASURE_TIME;
            case 10:
                return CONTRACTIONS;
            case 11:
                return FETAL_MOVEMENT;
            case 12:
                return MEASURE_TOTAL_TIME;
            case 13:
                return CLOUD_SYNC_OPERATION;
            case 14:
                return CAREGIVER_CODE;
            default:
                return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id throws instead of returning null.
            // For example, 15 gives "Field 15 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Wire id returned by getThriftFieldId.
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
	static{
		// Static initializers run in textual order, so the schemes map is filled before this
		// block. The EnumMap keeps entries in _Fields declaration order, which is id order.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		// The value type byte repeats the TType code of the matching field descriptor. The two
		// enum fields use EnumMetaData, which carries the enum class.
		tmpMap.put(_Fields.FHRAVERAGE_VALUE, new FieldMetaData("FHRAverageValue", (byte)3, 
				new FieldValueMetaData((byte)4)));
		 tmpMap.put(_Fields.FHRWAVE_POINTS, new FieldMetaData("FHRWavePoints", (byte)3, 
		            new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.RECORD_ID, new FieldMetaData("recordId", (byte)3, 
				new FieldValueMetaData((byte)11)));
		 tmpMap.put(_Fields.COLLECTION_TIME, new FieldMetaData("collectionTime", (byte)3, 
		            new FieldValueMetaData((byte)11)));
		// Enum fields carry the enum class so that code reading the metadata can map the integer
		// back to a constant.
		tmpMap.put(_Fields.SOURCE_TYPE_CODE, new FieldMetaData("sourceTypeCode", (byte)3, 
				new EnumMetaData((byte)16, SourceType.class)));
		 tmpMap.put(_Fields.OPT_TIME, new FieldMetaData("optTime", (byte)3, 
		            new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.SOURCE_ORG, new FieldMetaData("sourceOrg", (byte)3, 
				new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.EQU_CODE, new FieldMetaData("equCode", (byte)3, 
				new FieldValueMetaData((byte)11)));
		 tmpMap.put(_Fields.MEASURE_TIME, new FieldMetaData("measureTime", (byte)3, 
		            new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.CONTRACTIONS, new FieldMetaData("contractions", (byte)3, 
				new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.FETAL_MOVEMENT, new FieldMetaData("fetalMovement", (byte)3, 
				new FieldValueMetaData((byte)11)));
		 tmpMap.put(_Fields.MEASURE_TOTAL_TIME, new FieldMetaData("MeasureTotalTime", (byte)3, 
		            new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.CLOUD_SYNC_OPERATION, new FieldMetaData("cloudSyncOperation", (byte)3, 
				new EnumMetaData((byte)16, CloudSyncOperation.class)));
		tmpMap.put(_Fields.CAREGIVER_CODE, new FieldMetaData("caregiverCode", (byte)3, 
				new FieldValueMetaData((byte)11)));

        // The wrapper stops callers from changing the map through metaDataMap.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with the library under this class, so Thrift code that looks up
        // metadata by class can find these entries.
        FieldMetaData.addStructMetaDataMap(FetalHeartObject.class, metaDataMap);
	}
	/**
	 * Replaces default Java serialization: the whole struct is written as compact-protocol bytes
	 * onto the object stream. A TException is wrapped in an IOException so it fits the
	 * serialization contract. readObject must use the same protocol to read these bytes back.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
      }

      /**
       * Mirror of writeObject: decodes compact-protocol bytes from the stream into this object.
       * The bit vector has to exist before read runs, because reading the average sets bit 0.
       */
      private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
          // deserialization skips field initializers, so the bit vector is recreated here
          __isset_bit_vector = new BitSet(1);
          // Goes through read and the schemes map, and TCompactProtocol reports the standard
          // scheme, so fields unknown to this class are skipped here as well.
          read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
          throw new IOException(te);
        }
      }
}
