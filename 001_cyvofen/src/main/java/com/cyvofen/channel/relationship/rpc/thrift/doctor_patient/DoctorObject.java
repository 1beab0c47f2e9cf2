/*
 * Holds one doctor record (eleven string fields and a DoctorStatus) as a Thrift struct that can be
 * written to and read from a Thrift protocol. A field counts as present only when its reference is
 * non-null, and that single null test drives copying, equality, ordering and both wire encodings.
 * read and write pick a scheme by the protocol's scheme class. The standard scheme emits tagged
 * fields with ids 1 to 12 and ends them with a stop marker, while the tuple scheme writes a 12-bit
 * presence mask followed by the present values in id order. Java serialization goes through the
 * same write and read, using the compact protocol over the object stream.
 */
package com.cyvofen.channel.relationship.rpc.thrift.doctor_patient;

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
 * The data fields are public, so callers may assign them directly and bypass the setters; presence
 * is still judged purely by whether the reference is null.
 */
public class DoctorObject implements TBase<DoctorObject, DoctorObject._Fields>, Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; only its name is carried.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DoctorObject");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The ids here must match
   * the _Fields constants and the case labels in the standard reader, because peers decode fields
   * by id, not by name.
   */
  private static final TField DOCTOR_ID_FIELD_DESC = new TField("doctorId", TType.STRING, (short)1);
  private static final TField DOCTOR_NAME_FIELD_DESC = new TField("doctorName", TType.STRING, (short)2);
  private static final TField FIGURE_URL_FIELD_DESC = new TField("figureUrl", TType.STRING, (short)3);
  private static final TField HOSPITAL_ID_FIELD_DESC = new TField("hospitalId", TType.STRING, (short)4);
  private static final TField HOSPITAL_NAME_FIELD_DESC = new TField("hospitalName", TType.STRING, (short)5);
  private static final TField DEPARTMENT_ID_FIELD_DESC = new TField("departmentId", TType.STRING, (short)6);
  private static final TField DEPARTMENT_NAME_FIELD_DESC = new TField("departmentName", TType.STRING, (short)7);
  private static final TField JOB_TITLE_FIELD_DESC = new TField("jobTitle", TType.STRING, (short)8);
  private static final TField EXPERTISE_AREA_FIELD_DESC = new TField("expertiseArea", TType.STRING, (short)9);
  private static final TField INTRODUCTION_FIELD_DESC = new TField("introduction", TType.STRING, (short)10);
  private static final TField EFFECTIVE_END_DATE_FIELD_DESC = new TField("effectiveEndDate", TType.STRING, (short)11);
  /**
   * doctorStatus travels as a plain 32-bit integer, the number returned by the enum's getValue,
   * not as a name.
   */
  private static final TField DOCTOR_STATUS_FIELD_DESC = new TField("doctorStatus", TType.I32, (short)12);

  /**
   * Maps the scheme class a protocol reports to the factory that builds the matching
   * reader/writer. Only the standard and tuple scheme classes are registered, filled once in the
   * static block below.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DoctorObjectStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DoctorObjectTupleSchemeFactory());
  }

  /**
   * Null in any of these fields means "unset"; no separate presence flags exist.
   */
  public String doctorId;
  public String doctorName;
  public String figureUrl;
  public String hospitalId;
  public String hospitalName;
  public String departmentId;
  public String departmentName;
  public String jobTitle;
  public String expertiseArea;
  public String introduction;
  public String effectiveEndDate;
  /**
   * 
   * @see DoctorStatus
   */
  public DoctorStatus doctorStatus;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the same id and name as the matching TField descriptor above, e.g.
     * DOCTOR_ID is id 1 named "doctorId".
     */
    DOCTOR_ID((short)1, "doctorId"),
    DOCTOR_NAME((short)2, "doctorName"),
    FIGURE_URL((short)3, "figureUrl"),
    HOSPITAL_ID((short)4, "hospitalId"),
    HOSPITAL_NAME((short)5, "hospitalName"),
    DEPARTMENT_ID((short)6, "departmentId"),
    DEPARTMENT_NAME((short)7, "departmentName"),
    JOB_TITLE((short)8, "jobTitle"),
    EXPERTISE_AREA((short)9, "expertiseArea"),
    INTRODUCTION((short)10, "introduction"),
    EFFECTIVE_END_DATE((short)11, "effectiveEndDate"),
    /**
     * 
     * @see DoctorStatus
     */
    DOCTOR_STATUS((short)12, "doctorStatus");

    /**
     * Built once in the static block from every constant's field name, so findByName("jobTitle")
     * yields JOB_TITLE. Keys are exact strings, so lookups are case-sensitive.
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
      // Ids 1 through 12 map to constants in declaration order; any other value, including 0 or a
      // negative id, falls to the default and yields null.
      switch(fieldId) {
        case 1: // DOCTOR_ID
          return DOCTOR_ID;
        case 2: // DOCTOR_NAME
          return DOCTOR_NAME;
        case 3: // FIGURE_URL
          return FIGURE_URL;
        case 4: // HOSPITAL_ID
          return HOSPITAL_ID;
        case 5: // HOSPITAL_NAME
          return HOSPITAL_NAME;
        case 6: // DEPARTMENT_ID
          return DEPARTMENT_ID;
        case 7: // DEPARTMENT_NAME
          return DEPARTMENT_NAME;
        case 8: // JOB_TITLE
          return JOB_TITLE;
        case 9: // EXPERTISE_AREA
          return EXPERTISE_AREA;
        case 10: // INTRODUCTION
          return INTRODUCTION;
        case 11: // EFFECTIVE_END_DATE
          return EFFECTIVE_END_DATE;
        case 12: // DOCTOR_STATUS
          return DOCTOR_STATUS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an exception; for example, an id of 13 throws
      // IllegalArgumentException with the message "Field 13 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Wire id and field name are fixed per constant at construction and read back through the two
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in constant declaration order, so iterating metaDataMap visits fields
    // from id 1 to id 12. The map is wrapped read-only before publication.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Every field is registered with DEFAULT requirement, matching validate, which enforces none
    // of them.
    tmpMap.put(_Fields.DOCTOR_ID, new FieldMetaData("doctorId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DOCTOR_NAME, new FieldMetaData("doctorName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FIGURE_URL, new FieldMetaData("figureUrl", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_ID, new FieldMetaData("hospitalId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_NAME, new FieldMetaData("hospitalName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DEPARTMENT_ID, new FieldMetaData("departmentId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DEPARTMENT_NAME, new FieldMetaData("departmentName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.JOB_TITLE, new FieldMetaData("jobTitle", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EXPERTISE_AREA, new FieldMetaData("expertiseArea", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INTRODUCTION, new FieldMetaData("introduction", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EFFECTIVE_END_DATE, new FieldMetaData("effectiveEndDate", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Metadata describes doctorStatus as an enum of DoctorStatus, although the schemes encode it
    // on the wire as an I32.
    tmpMap.put(_Fields.DOCTOR_STATUS, new FieldMetaData("doctorStatus", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, DoctorStatus.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this struct's field metadata with Thrift's FieldMetaData under the class, so
    // library code can look it up by class.
    FieldMetaData.addStructMetaDataMap(DoctorObject.class, metaDataMap);
  }

  /**
   * Leaves every field null, so a freshly built object has nothing set and writes as an empty
   * struct.
   */
  public DoctorObject() {
  }

  public DoctorObject(
    String doctorId,
    String doctorName,
    String figureUrl,
    String hospitalId,
    String hospitalName,
    String departmentId,
    String departmentName,
    String jobTitle,
    String expertiseArea,
    String introduction,
    String effectiveEndDate,
    DoctorStatus doctorStatus)
  {
    // Arguments are stored as given; any argument passed as null leaves that field unset.
    this();
    this.doctorId = doctorId;
    this.doctorName = doctorName;
    this.figureUrl = figureUrl;
    this.hospitalId = hospitalId;
    this.hospitalName = hospitalName;
    this.departmentId = departmentId;
    this.departmentName = departmentName;
    this.jobTitle = jobTitle;
    this.expertiseArea = expertiseArea;
    this.introduction = introduction;
    this.effectiveEndDate = effectiveEndDate;
    this.doctorStatus = doctorStatus;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DoctorObject(DoctorObject other) {
    // Copies only fields that are set, so the copy has exactly the same presence pattern as the
    // source. Sharing references is enough because String and enum values are immutable. A null
    // other throws NullPointerException on this first isSet call.
    if (other.isSetDoctorId()) {
      this.doctorId = other.doctorId;
    }
    if (other.isSetDoctorName()) {
      this.doctorName = other.doctorName;
    }
    if (other.isSetFigureUrl()) {
      this.figureUrl = other.figureUrl;
    }
    if (other.isSetHospitalId()) {
      this.hospitalId = other.hospitalId;
    }
    if (other.isSetHospitalName()) {
      this.hospitalName = other.hospitalName;
    }
    if (other.isSetDepartmentId()) {
      this.departmentId = other.departmentId;
    }
    if (other.isSetDepartmentName()) {
      this.departmentName = other.departmentName;
    }
    if (other.isSetJobTitle()) {
      this.jobTitle = other.jobTitle;
    }
    if (other.isSetExpertiseArea()) {
      this.expertiseArea = other.expertiseArea;
    }
    if (other.isSetIntroduction()) {
      this.introduction = other.introduction;
    }
    if (other.isSetEffectiveEndDate()) {
      this.effectiveEndDate = other.effectiveEndDate;
    }
    if (other.isSetDoctorStatus()) {
      this.doctorStatus = other.doctorStatus;
    }
  }

  /**
   * Returns an independent object; later setter calls on either instance do not affect the other.
   */
  public DoctorObject deepCopy() {
    return new DoctorObject(this);
  }

  @Override
  public void clear() {
    // Nulls every field, making the object equal to a newly constructed one; no presence flags
    // need resetting.
    this.doctorId = null;
    this.doctorName = null;
    this.figureUrl = null;
    this.hospitalId = null;
    this.hospitalName = null;
    this.departmentId = null;
    this.departmentName = null;
    this.jobTitle = null;
    this.expertiseArea = null;
    this.introduction = null;
    this.effectiveEndDate = null;
    this.doctorStatus = null;
  }

  /**
   * Returns null when the field is unset; callers cannot tell "never assigned" from "explicitly
   * cleared".
   */
  public String getDoctorId() {
    return this.doctorId;
  }

  /**
   * Returns this so calls chain, e.g. new DoctorObject().setDoctorId("d1").setDoctorName("n").
   * Passing null has the same effect as unsetDoctorId.
   */
  public DoctorObject setDoctorId(String doctorId) {
    this.doctorId = doctorId;
    return this;
  }

  public void unsetDoctorId() {
    this.doctorId = null;
  }

  /** Returns true if field doctorId is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorId() {
    // A non-null reference is the only presence signal used by equals, compareTo and both schemes.
    return this.doctorId != null;
  }

  /**
   * Passing false nulls the field; passing true does nothing, since presence follows from the
   * value itself. The readers call it with true right after assigning.
   */
  public void setDoctorIdIsSet(boolean value) {
    if (!value) {
      this.doctorId = null;
    }
  }

  public String getDoctorName() {
    return this.doctorName;
  }

  /**
   * doctorName is field id 2 in the standard encoding and bit 1 in the tuple mask; chaining and
   * null handling work as for setDoctorId.
   */
  public DoctorObject setDoctorName(String doctorName) {
    this.doctorName = doctorName;
    return this;
  }

  public void unsetDoctorName() {
    this.doctorName = null;
  }

  /** Returns true if field doctorName is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorName() {
    return this.doctorName != null;
  }

  public void setDoctorNameIsSet(boolean value) {
    if (!value) {
      this.doctorName = null;
    }
  }

  public String getFigureUrl() {
    return this.figureUrl;
  }

  /**
   * figureUrl is field id 3 and tuple bit 2.
   */
  public DoctorObject setFigureUrl(String figureUrl) {
    this.figureUrl = figureUrl;
    return this;
  }

  public void unsetFigureUrl() {
    this.figureUrl = null;
  }

  /** Returns true if field figureUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetFigureUrl() {
    return this.figureUrl != null;
  }

  public void setFigureUrlIsSet(boolean value) {
    if (!value) {
      this.figureUrl = null;
    }
  }

  public String getHospitalId() {
    return this.hospitalId;
  }

  /**
   * hospitalId is field id 4 and tuple bit 3.
   */
  public DoctorObject setHospitalId(String hospitalId) {
    this.hospitalId = hospitalId;
    return this;
  }

  public void unsetHospitalId() {
    this.hospitalId = null;
  }

  /** Returns true if field hospitalId is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalId() {
    return this.hospitalId != null;
  }

  public void setHospitalIdIsSet(boolean value) {
    if (!value) {
      this.hospitalId = null;
    }
  }

  public String getHospitalName() {
    return this.hospitalName;
  }

  /**
   * hospitalName is field id 5 and tuple bit 4.
   */
  public DoctorObject setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
    return this;
  }

  public void unsetHospitalName() {
    this.hospitalName = null;
  }

  /** Returns true if field hospitalName is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalName() {
    return this.hospitalName != null;
  }

  public void setHospitalNameIsSet(boolean value) {
    if (!value) {
      this.hospitalName = null;
    }
  }

  public String getDepartmentId() {
    return this.departmentId;
  }

  /**
   * departmentId is field id 6 and tuple bit 5.
   */
  public DoctorObject setDepartmentId(String departmentId) {
    this.departmentId = departmentId;
    return this;
  }

  public void unsetDepartmentId() {
    this.departmentId = null;
  }

  /** Returns true if field departmentId is set (has been assigned a value) and false otherwise */
  public boolean isSetDepartmentId() {
    return this.departmentId != null;
  }

  public void setDepartmentIdIsSet(boolean value) {
    if (!value) {
      this.departmentId = null;
    }
  }

  public String getDepartmentName() {
    return this.departmentName;
  }

  /**
   * departmentName is field id 7 and tuple bit 6.
   */
  public DoctorObject setDepartmentName(String departmentName) {
    this.departmentName = departmentName;
    return this;
  }

  public void unsetDepartmentName() {
    this.departmentName = null;
  }

  /** Returns true if field departmentName is set (has been assigned a value) and false otherwise */
  public boolean isSetDepartmentName() {
    return this.departmentName != null;
  }

  public void setDepartmentNameIsSet(boolean value) {
    if (!value) {
      this.departmentName = null;
    }
  }

  public String getJobTitle() {
    return this.jobTitle;
  }

  /**
   * jobTitle is field id 8 and tuple bit 7.
   */
  public DoctorObject setJobTitle(String jobTitle) {
    this.jobTitle = jobTitle;
    return this;
  }

  public void unsetJobTitle() {
    this.jobTitle = null;
  }

  /** Returns true if field jobTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetJobTitle() {
    return this.jobTitle != null;
  }

  public void setJobTitleIsSet(boolean value) {
    if (!value) {
      this.jobTitle = null;
    }
  }

  public String getExpertiseArea() {
    return this.expertiseArea;
  }

  /**
   * expertiseArea is field id 9 and tuple bit 8.
   */
  public DoctorObject setExpertiseArea(String expertiseArea) {
    this.expertiseArea = expertiseArea;
    return this;
  }

  public void unsetExpertiseArea() {
    this.expertiseArea = null;
  }

  /** Returns true if field expertiseArea is set (has been assigned a value) and false otherwise */
  public boolean isSetExpertiseArea() {
    return this.expertiseArea != null;
  }

  public void setExpertiseAreaIsSet(boolean value) {
    if (!value) {
      this.expertiseArea = null;
    }
  }

  public String getIntroduction() {
    return this.introduction;
  }

  /**
   * introduction is field id 10 and tuple bit 9.
   */
  public DoctorObject setIntroduction(String introduction) {
    this.introduction = introduction;
    return this;
  }

  public void unsetIntroduction() {
    this.introduction = null;
  }

  /** Returns true if field introduction is set (has been assigned a value) and false otherwise */
  public boolean isSetIntroduction() {
    return this.introduction != null;
  }

  public void setIntroductionIsSet(boolean value) {
    if (!value) {
      this.introduction = null;
    }
  }

  public String getEffectiveEndDate() {
    return this.effectiveEndDate;
  }

  /**
   * effectiveEndDate is field id 11 and tuple bit 10; it is stored and sent as a string with no
   * parsing.
   */
  public DoctorObject setEffectiveEndDate(String effectiveEndDate) {
    this.effectiveEndDate = effectiveEndDate;
    return this;
  }

  public void unsetEffectiveEndDate() {
    this.effectiveEndDate = null;
  }

  /** Returns true if field effectiveEndDate is set (has been assigned a value) and false otherwise */
  public boolean isSetEffectiveEndDate() {
    return this.effectiveEndDate != null;
  }

  public void setEffectiveEndDateIsSet(boolean value) {
    if (!value) {
      this.effectiveEndDate = null;
    }
  }

  /**
   * 
   * @see DoctorStatus
   */
  public DoctorStatus getDoctorStatus() {
    // Returns the enum constant, or null when the status is unset.
    return this.doctorStatus;
  }

  /**
   * 
   * @see DoctorStatus
   */
  public DoctorObject setDoctorStatus(DoctorStatus doctorStatus) {
    // doctorStatus is field id 12 and tuple bit 11; null unsets it.
    this.doctorStatus = doctorStatus;
    return this;
  }

  public void unsetDoctorStatus() {
    this.doctorStatus = null;
  }

  /** Returns true if field doctorStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorStatus() {
    return this.doctorStatus != null;
  }

  public void setDoctorStatusIsSet(boolean value) {
    if (!value) {
      this.doctorStatus = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field, and any other value is cast to
   * the field's type, so a wrong type raises ClassCastException. A null field raises
   * NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DOCTOR_ID:
      if (value == null) {
        unsetDoctorId();
      } else {
        setDoctorId((String)value);
      }
      break;

    case DOCTOR_NAME:
      if (value == null) {
        unsetDoctorName();
      } else {
        setDoctorName((String)value);
      }
      break;

    case FIGURE_URL:
      if (value == null) {
        unsetFigureUrl();
      } else {
        setFigureUrl((String)value);
      }
      break;

    case HOSPITAL_ID:
      if (value == null) {
        unsetHospitalId();
      } else {
        setHospitalId((String)value);
      }
      break;

    case HOSPITAL_NAME:
      if (value == null) {
        unsetHospitalName();
      } else {
        setHospitalName((String)value);
      }
      break;

    case DEPARTMENT_ID:
      if (value == null) {
        unsetDepartmentId();
      } else {
        setDepartmentId((String)value);
      }
      break;

    case DEPARTMENT_NAME:
      if (value == null) {
        unsetDepartmentName();
      } else {
        setDepartmentName((String)value);
      }
      break;

    case JOB_TITLE:
      if (value == null) {
        unsetJobTitle();
      } else {
        setJobTitle((String)value);
      }
      break;

    case EXPERTISE_AREA:
      if (value == null) {
        unsetExpertiseArea();
      } else {
        setExpertiseArea((String)value);
      }
      break;

    case INTRODUCTION:
      if (value == null) {
        unsetIntroduction();
      } else {
        setIntroduction((String)value);
      }
      break;

    case EFFECTIVE_END_DATE:
      if (value == null) {
        unsetEffectiveEndDate();
      } else {
        setEffectiveEndDate((String)value);
      }
      break;

    case DOCTOR_STATUS:
      if (value == null) {
        unsetDoctorStatus();
      } else {
        // Only a DoctorStatus instance is accepted here; a raw Integer would fail the cast.
        setDoctorStatus((DoctorStatus)value);
      }
      break;

    }
  }

  /**
   * Returns the field's current reference, or null when it is unset. A null field argument raises
   * NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DOCTOR_ID:
      return getDoctorId();

    case DOCTOR_NAME:
      return getDoctorName();

    case FIGURE_URL:
      return getFigureUrl();

    case HOSPITAL_ID:
      return getHospitalId();

    case HOSPITAL_NAME:
      return getHospitalName();

    case DEPARTMENT_ID:
      return getDepartmentId();

    case DEPARTMENT_NAME:
      return getDepartmentName();

    case JOB_TITLE:
      return getJobTitle();

    case EXPERTISE_AREA:
      return getExpertiseArea();

    case INTRODUCTION:
      return getIntroduction();

    case EFFECTIVE_END_DATE:
      return getEffectiveEndDate();

    case DOCTOR_STATUS:
      return getDoctorStatus();

    }
    // Reached only if a constant has no case above; Java needs a terminating statement after the
    // switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException instead of letting the switch throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DOCTOR_ID:
      return isSetDoctorId();
    case DOCTOR_NAME:
      return isSetDoctorName();
    case FIGURE_URL:
      return isSetFigureUrl();
    case HOSPITAL_ID:
      return isSetHospitalId();
    case HOSPITAL_NAME:
      return isSetHospitalName();
    case DEPARTMENT_ID:
      return isSetDepartmentId();
    case DEPARTMENT_NAME:
      return isSetDepartmentName();
    case JOB_TITLE:
      return isSetJobTitle();
    case EXPERTISE_AREA:
      return isSetExpertiseArea();
    case INTRODUCTION:
      return isSetIntroduction();
    case EFFECTIVE_END_DATE:
      return isSetEffectiveEndDate();
    case DOCTOR_STATUS:
      return isSetDoctorStatus();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any non-DoctorObject argument, including a subclass-unrelated type, is simply unequal.
    if (that instanceof DoctorObject)
      return this.equals((DoctorObject)that);
    return false;
  }

  public boolean equals(DoctorObject that) {
    if (that == null)
      return false;

    // For each field: if both are unset the field matches; if exactly one is set the objects
    // differ; if both are set the values are compared with equals. For example, doctorId "d1"
    // against null gives true and false for presence and returns false.
    boolean this_present_doctorId = this.isSetDoctorId();
    boolean that_present_doctorId = that.isSetDoctorId();
    if (this_present_doctorId || that_present_doctorId) {
      if (!(this_present_doctorId && that_present_doctorId))
        return false;
      if (!this.doctorId.equals(that.doctorId))
        return false;
    }

    boolean this_present_doctorName = this.isSetDoctorName();
    boolean that_present_doctorName = that.isSetDoctorName();
    if (this_present_doctorName || that_present_doctorName) {
      if (!(this_present_doctorName && that_present_doctorName))
        return false;
      if (!this.doctorName.equals(that.doctorName))
        return false;
    }

    boolean this_present_figureUrl = this.isSetFigureUrl();
    boolean that_present_figureUrl = that.isSetFigureUrl();
    if (this_present_figureUrl || that_present_figureUrl) {
      if (!(this_present_figureUrl && that_present_figureUrl))
        return false;
      if (!this.figureUrl.equals(that.figureUrl))
        return false;
    }

    boolean this_present_hospitalId = this.isSetHospitalId();
    boolean that_present_hospitalId = that.isSetHospitalId();
    if (this_present_hospitalId || that_present_hospitalId) {
      if (!(this_present_hospitalId && that_present_hospitalId))
        return false;
      if (!this.hospitalId.equals(that.hospitalId))
        return false;
    }

    boolean this_present_hospitalName = this.isSetHospitalName();
    boolean that_present_hospitalName = that.isSetHospitalName();
    if (this_present_hospitalName || that_present_hospitalName) {
      if (!(this_present_hospitalName && that_present_hospitalName))
        return false;
      if (!this.hospitalName.equals(that.hospitalName))
        return false;
    }

    boolean this_present_departmentId = this.isSetDepartmentId();
    boolean that_present_departmentId = that.isSetDepartmentId();
    if (this_present_departmentId || that_present_departmentId) {
      if (!(this_present_departmentId && that_present_departmentId))
        return false;
      if (!this.departmentId.equals(that.departmentId))
        return false;
    }

    boolean this_present_departmentName = this.isSetDepartmentName();
    boolean that_present_departmentName = that.isSetDepartmentName();
    if (this_present_departmentName || that_present_departmentName) {
      if (!(this_present_departmentName && that_present_departmentName))
        return false;
      if (!this.departmentName.equals(that.departmentName))
        return false;
    }

    boolean this_present_jobTitle = this.isSetJobTitle();
    boolean that_present_jobTitle = that.isSetJobTitle();
    if (this_present_jobTitle || that_present_jobTitle) {
      if (!(this_present_jobTitle && that_present_jobTitle))
        return false;
      if (!this.jobTitle.equals(that.jobTitle))
        return false;
    }

    boolean this_present_expertiseArea = this.isSetExpertiseArea();
    boolean that_present_expertiseArea = that.isSetExpertiseArea();
    if (this_present_expertiseArea || that_present_expertiseArea) {
      if (!(this_present_expertiseArea && that_present_expertiseArea))
        return false;
      if (!this.expertiseArea.equals(that.expertiseArea))
        return false;
    }

    boolean this_present_introduction = this.isSetIntroduction();
    boolean that_present_introduction = that.isSetIntroduction();
    if (this_present_introduction || that_present_introduction) {
      if (!(this_present_introduction && that_present_introduction))
        return false;
      if (!this.introduction.equals(that.introduction))
        return false;
    }

    boolean this_present_effectiveEndDate = this.isSetEffectiveEndDate();
    boolean that_present_effectiveEndDate = that.isSetEffectiveEndDate();
    if (this_present_effectiveEndDate || that_present_effectiveEndDate) {
      if (!(this_present_effectiveEndDate && that_present_effectiveEndDate))
        return false;
      if (!this.effectiveEndDate.equals(that.effectiveEndDate))
        return false;
    }

    boolean this_present_doctorStatus = this.isSetDoctorStatus();
    boolean that_present_doctorStatus = that.isSetDoctorStatus();
    if (this_present_doctorStatus || that_present_doctorStatus) {
      if (!(this_present_doctorStatus && that_present_doctorStatus))
        return false;
      // Enum constants are singletons, so this is an identity comparison.
      if (!this.doctorStatus.equals(that.doctorStatus))
        return false;
    }

    // Reached only when all twelve fields agree in both presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by field id. For each field an unset value sorts before a set one, and then set values
   * are compared; the first difference decides. Objects of different runtime classes are ordered
   * by class name instead.
   */
  public int compareTo(DoctorObject other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DoctorObject typedOther = (DoctorObject)other;

    // Boolean false sorts before true. For example, if this doctorId is unset and the other's is
    // set, false.compareTo(true) gives -1, so this sorts first.
    lastComparison = Boolean.valueOf(isSetDoctorId()).compareTo(typedOther.isSetDoctorId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorId()) {
      // Both values are set at this point, so the helper compares the two strings with their
      // natural ordering.
      lastComparison = TBaseHelper.compareTo(this.doctorId, typedOther.doctorId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorName()).compareTo(typedOther.isSetDoctorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorName()) {
      lastComparison = TBaseHelper.compareTo(this.doctorName, typedOther.doctorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFigureUrl()).compareTo(typedOther.isSetFigureUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFigureUrl()) {
      lastComparison = TBaseHelper.compareTo(this.figureUrl, typedOther.figureUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalId()).compareTo(typedOther.isSetHospitalId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalId()) {
      lastComparison = TBaseHelper.compareTo(this.hospitalId, typedOther.hospitalId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalName()).compareTo(typedOther.isSetHospitalName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalName()) {
      lastComparison = TBaseHelper.compareTo(this.hospitalName, typedOther.hospitalName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepartmentId()).compareTo(typedOther.isSetDepartmentId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepartmentId()) {
      lastComparison = TBaseHelper.compareTo(this.departmentId, typedOther.departmentId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepartmentName()).compareTo(typedOther.isSetDepartmentName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepartmentName()) {
      lastComparison = TBaseHelper.compareTo(this.departmentName, typedOther.departmentName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJobTitle()).compareTo(typedOther.isSetJobTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJobTitle()) {
      lastComparison = TBaseHelper.compareTo(this.jobTitle, typedOther.jobTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExpertiseArea()).compareTo(typedOther.isSetExpertiseArea());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExpertiseArea()) {
      lastComparison = TBaseHelper.compareTo(this.expertiseArea, typedOther.expertiseArea);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIntroduction()).compareTo(typedOther.isSetIntroduction());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIntroduction()) {
      lastComparison = TBaseHelper.compareTo(this.introduction, typedOther.introduction);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEffectiveEndDate()).compareTo(typedOther.isSetEffectiveEndDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEffectiveEndDate()) {
      lastComparison = TBaseHelper.compareTo(this.effectiveEndDate, typedOther.effectiveEndDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorStatus()).compareTo(typedOther.isSetDoctorStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorStatus()) {
      // Enum constants compare by their declaration order in DoctorStatus, not by their wire
      // value.
      lastComparison = TBaseHelper.compareTo(this.doctorStatus, typedOther.doctorStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero here coincides with equals returning true, because both apply the same
    // presence-then-value rule to every field.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Same lookup as _Fields.findByThriftId, so unknown ids give null.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Looks up the factory by the protocol's scheme class and fills this object in place. Fields
    // already set and absent from the input keep their old values, since nothing clears them
    // first.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same scheme dispatch as read, so the output format follows the protocol passed in.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Every field is printed, with unset ones shown as "null" and strings shown without quotes.
    // Because first is never changed, ", " is appended after every field but the last, giving
    // "DoctorObject(doctorId:d1, doctorName:null, ... doctorStatus:null)".
    StringBuilder sb = new StringBuilder("DoctorObject(");
    boolean first = false;

    sb.append("doctorId:");
    if (this.doctorId == null) {
      sb.append("null");
    } else {
      sb.append(this.doctorId);
    }
    if (!first) sb.append(", ");
    sb.append("doctorName:");
    if (this.doctorName == null) {
      sb.append("null");
    } else {
      sb.append(this.doctorName);
    }
     if (!first) sb.append(", ");
    sb.append("figureUrl:");
    if (this.figureUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.figureUrl);
    }
     if (!first) sb.append(", ");
    sb.append("hospitalId:");
    if (this.hospitalId == null) {
      sb.append("null");
    } else {
      sb.append(this.hospitalId);
    }
     if (!first) sb.append(", ");
    sb.append("hospitalName:");
    if (this.hospitalName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospitalName);
    }
     if (!first) sb.append(", ");
    sb.append("departmentId:");
    if (this.departmentId == null) {
      sb.append("null");
    } else {
      sb.append(this.departmentId);
    }
     if (!first) sb.append(", ");
    sb.append("departmentName:");
    if (this.departmentName == null) {
      sb.append("null");
    } else {
      sb.append(this.departmentName);
    }
     if (!first) sb.append(", ");
    sb.append("jobTitle:");
    if (this.jobTitle == null) {
      sb.append("null");
    } else {
      sb.append(this.jobTitle);
    }
     if (!first) sb.append(", ");
    sb.append("expertiseArea:");
    if (this.expertiseArea == null) {
      sb.append("null");
    } else {
      sb.append(this.expertiseArea);
    }
     if (!first) sb.append(", ");
    sb.append("introduction:");
    if (this.introduction == null) {
      sb.append("null");
    } else {
      sb.append(this.introduction);
    }
     if (!first) sb.append(", ");
    sb.append("effectiveEndDate:");
    if (this.effectiveEndDate == null) {
      sb.append("null");
    } else {
      sb.append(this.effectiveEndDate);
    }
     if (!first) sb.append(", ");
    sb.append("doctorStatus:");
    if (this.doctorStatus == null) {
      sb.append("null");
    } else {
      // The enum is rendered through its own toString.
      sb.append(this.doctorStatus);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so no field is required. Both schemes call it, the reader after decoding
   * and the writer before encoding.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization stores the object as a compact-protocol Thrift encoding written straight
   * into the object stream; a TException is rethrown wrapped in IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Decodes the compact encoding from the stream; fields that were not encoded stay null and
   * therefore unset.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class DoctorObjectStandardSchemeFactory implements SchemeFactory {
    public DoctorObjectStandardScheme getScheme() {
      // Hands out a new scheme instance on each call.
      return new DoctorObjectStandardScheme();
    }
  }

  private static class DoctorObjectStandardScheme extends StandardScheme<DoctorObject> {

    /**
     * Reads tagged fields until the STOP marker. Each field is matched by id and its type checked;
     * a wrong type or an unknown id is skipped, so input with extra fields still decodes.
     */
    public void read(TProtocol iprot, DoctorObject struct) throws TException {
      TField schemeField;
      // The struct begin must be consumed before the field loop, matching writeStructBegin on the
      // writer side.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP type ends the loop; fields not seen before it keep whatever value the object
        // already held.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DOCTOR_ID
            if (schemeField.type == TType.STRING) {
              // The assignment itself sets presence; the setDoctorIdIsSet(true) call that follows
              // changes nothing.
              struct.doctorId = iprot.readString();
              struct.setDoctorIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DOCTOR_NAME
            if (schemeField.type == TType.STRING) {
              struct.doctorName = iprot.readString();
              struct.setDoctorNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FIGURE_URL
            if (schemeField.type == TType.STRING) {
              struct.figureUrl = iprot.readString();
              struct.setFigureUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // HOSPITAL_ID
            if (schemeField.type == TType.STRING) {
              struct.hospitalId = iprot.readString();
              struct.setHospitalIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HOSPITAL_NAME
            if (schemeField.type == TType.STRING) {
              struct.hospitalName = iprot.readString();
              struct.setHospitalNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DEPARTMENT_ID
            if (schemeField.type == TType.STRING) {
              struct.departmentId = iprot.readString();
              struct.setDepartmentIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DEPARTMENT_NAME
            if (schemeField.type == TType.STRING) {
              struct.departmentName = iprot.readString();
              struct.setDepartmentNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // JOB_TITLE
            if (schemeField.type == TType.STRING) {
              struct.jobTitle = iprot.readString();
              struct.setJobTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // EXPERTISE_AREA
            if (schemeField.type == TType.STRING) {
              struct.expertiseArea = iprot.readString();
              struct.setExpertiseAreaIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // INTRODUCTION
            if (schemeField.type == TType.STRING) {
              struct.introduction = iprot.readString();
              struct.setIntroductionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // EFFECTIVE_END_DATE
            if (schemeField.type == TType.STRING) {
              struct.effectiveEndDate = iprot.readString();
              struct.setEffectiveEndDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // DOCTOR_STATUS
            // doctorStatus must arrive as an I32; the number is mapped to a constant through
            // DoctorStatus.findByValue.
            if (schemeField.type == TType.I32) {
              struct.doctorStatus = DoctorStatus.findByValue(iprot.readI32());
              struct.setDoctorStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Skipping consumes the whole value of the unrecognised field, so the next
            // readFieldBegin starts on a field boundary.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field before the next header is read, as the protocol requires.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so any failure would be reported on fully read
      // input.
      struct.validate();
    }

    public void write(TProtocol oprot, DoctorObject struct) throws TException {
      // Validates before emitting anything. Null fields are omitted entirely, so an all-null
      // object writes just the struct begin, the stop marker and the struct end.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are emitted in id order 1 to 12, each framed by writeFieldBegin and writeFieldEnd.
      if (struct.doctorId != null) {
        oprot.writeFieldBegin(DOCTOR_ID_FIELD_DESC);
        oprot.writeString(struct.doctorId);
        oprot.writeFieldEnd();
      }
      if (struct.doctorName != null) {
        oprot.writeFieldBegin(DOCTOR_NAME_FIELD_DESC);
        oprot.writeString(struct.doctorName);
        oprot.writeFieldEnd();
      }
      if (struct.figureUrl != null) {
        oprot.writeFieldBegin(FIGURE_URL_FIELD_DESC);
        oprot.writeString(struct.figureUrl);
        oprot.writeFieldEnd();
      }
      if (struct.hospitalId != null) {
        oprot.writeFieldBegin(HOSPITAL_ID_FIELD_DESC);
        oprot.writeString(struct.hospitalId);
        oprot.writeFieldEnd();
      }
      if (struct.hospitalName != null) {
        oprot.writeFieldBegin(HOSPITAL_NAME_FIELD_DESC);
        oprot.writeString(struct.hospitalName);
        oprot.writeFieldEnd();
      }
      if (struct.departmentId != null) {
        oprot.writeFieldBegin(DEPARTMENT_ID_FIELD_DESC);
        oprot.writeString(struct.departmentId);
        oprot.writeFieldEnd();
      }
      if (struct.departmentName != null) {
        oprot.writeFieldBegin(DEPARTMENT_NAME_FIELD_DESC);
        oprot.writeString(struct.departmentName);
        oprot.writeFieldEnd();
      }
      if (struct.jobTitle != null) {
        oprot.writeFieldBegin(JOB_TITLE_FIELD_DESC);
        oprot.writeString(struct.jobTitle);
        oprot.writeFieldEnd();
      }
      if (struct.expertiseArea != null) {
        oprot.writeFieldBegin(EXPERTISE_AREA_FIELD_DESC);
        oprot.writeString(struct.expertiseArea);
        oprot.writeFieldEnd();
      }
      if (struct.introduction != null) {
        oprot.writeFieldBegin(INTRODUCTION_FIELD_DESC);
        oprot.writeString(struct.introduction);
        oprot.writeFieldEnd();
      }
      if (struct.effectiveEndDate != null) {
        oprot.writeFieldBegin(EFFECTIVE_END_DATE_FIELD_DESC);
        oprot.writeString(struct.effectiveEndDate);
        oprot.writeFieldEnd();
      }
      if (struct.doctorStatus != null) {
        oprot.writeFieldBegin(DOCTOR_STATUS_FIELD_DESC);
        // The enum is reduced to its numeric value, which the reader maps back with findByValue.
        oprot.writeI32(struct.doctorStatus.getValue());
        oprot.writeFieldEnd();
      }
      // The stop marker terminates the field list; the reader's loop depends on it to finish.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DoctorObjectTupleSchemeFactory implements SchemeFactory {
    public DoctorObjectTupleScheme getScheme() {
      return new DoctorObjectTupleScheme();
    }
  }

  private static class DoctorObjectTupleScheme extends TupleScheme<DoctorObject> {

    @Override
    public void write(TProtocol prot, DoctorObject struct) throws TException {
      // The tuple encoding needs TTupleProtocol for its bit-set calls; any other protocol fails
      // this cast with ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records whether field id i+1 is set, and that decides which values follow the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetDoctorId()) {
        optionals.set(0);
      }
      if (struct.isSetDoctorName()) {
        optionals.set(1);
      }
      if (struct.isSetFigureUrl()) {
        optionals.set(2);
      }
      if (struct.isSetHospitalId()) {
        optionals.set(3);
      }
      if (struct.isSetHospitalName()) {
        optionals.set(4);
      }
      if (struct.isSetDepartmentId()) {
        optionals.set(5);
      }
      if (struct.isSetDepartmentName()) {
        optionals.set(6);
      }
      if (struct.isSetJobTitle()) {
        optionals.set(7);
      }
      if (struct.isSetExpertiseArea()) {
        optionals.set(8);
      }
      if (struct.isSetIntroduction()) {
        optionals.set(9);
      }
      if (struct.isSetEffectiveEndDate()) {
        optionals.set(10);
      }
      if (struct.isSetDoctorStatus()) {
        optionals.set(11);
      }
      // Always writes exactly 12 bits. For example, with only doctorId and doctorStatus set, bits
      // 0 and 11 are on and just those two values follow.
      oprot.writeBitSet(optionals, 12);
      // Values carry no tags, so they must be written in bit order; the reader consumes them in
      // the same sequence.
      if (struct.isSetDoctorId()) {
        oprot.writeString(struct.doctorId);
      }
      if (struct.isSetDoctorName()) {
        oprot.writeString(struct.doctorName);
      }
      if (struct.isSetFigureUrl()) {
        oprot.writeString(struct.figureUrl);
      }
      if (struct.isSetHospitalId()) {
        oprot.writeString(struct.hospitalId);
      }
      if (struct.isSetHospitalName()) {
        oprot.writeString(struct.hospitalName);
      }
      if (struct.isSetDepartmentId()) {
        oprot.writeString(struct.departmentId);
      }
      if (struct.isSetDepartmentName()) {
        oprot.writeString(struct.departmentName);
      }
      if (struct.isSetJobTitle()) {
        oprot.writeString(struct.jobTitle);
      }
      if (struct.isSetExpertiseArea()) {
        oprot.writeString(struct.expertiseArea);
      }
      if (struct.isSetIntroduction()) {
        oprot.writeString(struct.introduction);
      }
      if (struct.isSetEffectiveEndDate()) {
        oprot.writeString(struct.effectiveEndDate);
      }
      if (struct.isSetDoctorStatus()) {
        // The status is sent as its numeric value, as in the standard scheme.
        oprot.writeI32(struct.doctorStatus.getValue());
      }
    }

    @Override
    public void read(TProtocol prot, DoctorObject struct) throws TException {
      // Same cast requirement as the tuple writer.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bit count of 12 must match the writer's, or the presence mask and every value after it
      // would be misread.
      BitSet incoming = iprot.readBitSet(12);
      // Each set bit means the next untagged value belongs to this field, so fields are read
      // strictly in bit order from 0 to 11. Unset bits leave the existing field values untouched.
      if (incoming.get(0)) {
        struct.doctorId = iprot.readString();
        struct.setDoctorIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.doctorName = iprot.readString();
        struct.setDoctorNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.figureUrl = iprot.readString();
        struct.setFigureUrlIsSet(true);
      }
      if (incoming.get(3)) {
        struct.hospitalId = iprot.readString();
        struct.setHospitalIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.hospitalName = iprot.readString();
        struct.setHospitalNameIsSet(true);
      }
      if (incoming.get(5)) {
        struct.departmentId = iprot.readString();
        struct.setDepartmentIdIsSet(true);
      }
      if (incoming.get(6)) {
        struct.departmentName = iprot.readString();
        struct.setDepartmentNameIsSet(true);
      }
      if (incoming.get(7)) {
        struct.jobTitle = iprot.readString();
        struct.setJobTitleIsSet(true);
      }
      if (incoming.get(8)) {
        struct.expertiseArea = iprot.readString();
        struct.setExpertiseAreaIsSet(true);
      }
      if (incoming.get(9)) {
        struct.introduction = iprot.readString();
        struct.setIntroductionIsSet(true);
      }
      if (incoming.get(10)) {
        struct.effectiveEndDate = iprot.readString();
        struct.setEffectiveEndDateIsSet(true);
      }
      if (incoming.get(11)) {
        // The number read is mapped back to a constant via DoctorStatus.findByValue, as in the
        // standard reader.
        struct.doctorStatus = DoctorStatus.findByValue(iprot.readI32());
        struct.setDoctorStatusIsSet(true);
      }
    }
  }

}
