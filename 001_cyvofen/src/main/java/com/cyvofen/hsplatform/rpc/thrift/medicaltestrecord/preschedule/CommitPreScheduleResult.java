/*
 * Holds one result made of three values, a string, a string-to-string map and a set of strings,
 * and converts it to and from Thrift wire form. Each value counts as present only when it is
 * non-null, so null means absent in copying, equality, ordering and serialization alike. The
 * _Fields enum and the metadata map give each value its wire id and name. read and write look up a
 * scheme by the protocol's scheme class. The standard scheme writes tagged fields and skips
 * unknown ones, while the tuple scheme writes a three-bit presence mask and then the present
 * values in fixed order. Java serialization goes through the compact protocol with the same
 * schemes.
 */
package com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class CommitPreScheduleResult implements TBase<CommitPreScheduleResult, CommitPreScheduleResult._Fields>, Serializable, Cloneable {
  /**
   * Struct name used by the standard scheme at struct begin; the tuple scheme writes no struct
   * header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CommitPreScheduleResult");

  /**
   * The ids 1, 2 and 3 here must match findByThriftId and the cases in the standard scheme's read
   * switch, or a field arriving on the wire is skipped as unknown.
   */
  private static final TField COMMIT_TIME_FIELD_DESC = new TField("commitTime", TType.STRING, (short)1);
  private static final TField MODIFIED_ID_MAP_FIELD_DESC = new TField("modifiedIdMap", TType.MAP, (short)2);
  private static final TField ERROR_ID_SET_FIELD_DESC = new TField("errorIdSet", TType.SET, (short)3);

  /**
   * Keyed by scheme class. read and write look up the class the protocol reports, so a protocol
   * whose scheme class is neither of these two gets null here and fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CommitPreScheduleResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CommitPreScheduleResultTupleSchemeFactory());
  }

  /**
   * None of the three public fields has a separate presence flag; assigning null directly is the
   * same as unsetting it.
   */
  public String commitTime;
  public Map<String,String> modifiedIdMap;
  public Set<String> errorIdSet;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    COMMIT_TIME((short)1, "commitTime"),
    MODIFIED_ID_MAP((short)2, "modifiedIdMap"),
    ERROR_ID_SET((short)3, "errorIdSet");

    /**
     * Filled once from every constant in the static block below, so findByName resolves exactly
     * the wire names and returns null for any other string.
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
      // Unknown ids return null rather than throwing, so a caller can skip the field; for example,
      // id 4 yields null.
      switch(fieldId) {
        case 1: // COMMIT_TIME
          return COMMIT_TIME;
        case 2: // MODIFIED_ID_MAP
          return MODIFIED_ID_MAP;
        case 3: // ERROR_ID_SET
          return ERROR_ID_SET;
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
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps the entries in enum order. The map is made unmodifiable and then registered
    // with FieldMetaData under this class, so it can be looked up by class later.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // DEFAULT requirement means neither required nor optional; the write path still leaves out any
    // field that is null.
    tmpMap.put(_Fields.COMMIT_TIME, new FieldMetaData("commitTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MODIFIED_ID_MAP, new FieldMetaData("modifiedIdMap", TFieldRequirementType.DEFAULT, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.ERROR_ID_SET, new FieldMetaData("errorIdSet", TFieldRequirementType.DEFAULT, 
        new SetMetaData(TType.SET, 
            new FieldValueMetaData(TType.STRING))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CommitPreScheduleResult.class, metaDataMap);
  }

  public CommitPreScheduleResult() {
  }

  /**
   * Stores the given references as they are, so the caller's map and set stay shared with this
   * object and later changes on either side are visible to both.
   */
  public CommitPreScheduleResult(
    String commitTime,
    Map<String,String> modifiedIdMap,
    Set<String> errorIdSet)
  {
    this();
    this.commitTime = commitTime;
    this.modifiedIdMap = modifiedIdMap;
    this.errorIdSet = errorIdSet;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CommitPreScheduleResult(CommitPreScheduleResult other) {
    // The string is shared by reference, which is enough because strings are immutable.
    if (other.isSetCommitTime()) {
      this.commitTime = other.commitTime;
    }
    if (other.isSetModifiedIdMap()) {
      // A new HashMap is built so that later puts or removes on either object's map do not reach
      // the other; the string keys and values themselves are shared.
      Map<String,String> __this__modifiedIdMap = new HashMap<String,String>();
      for (Map.Entry<String, String> other_element : other.modifiedIdMap.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        String __this__modifiedIdMap_copy_key = other_element_key;

        String __this__modifiedIdMap_copy_value = other_element_value;

        __this__modifiedIdMap.put(__this__modifiedIdMap_copy_key, __this__modifiedIdMap_copy_value);
      }
      this.modifiedIdMap = __this__modifiedIdMap;
    }
    if (other.isSetErrorIdSet()) {
      // Same as the map: a fresh HashSet with shared string elements, so the two sets change
      // independently.
      Set<String> __this__errorIdSet = new HashSet<String>();
      for (String other_element : other.errorIdSet) {
        __this__errorIdSet.add(other_element);
      }
      this.errorIdSet = __this__errorIdSet;
    }
  }

  public CommitPreScheduleResult deepCopy() {
    return new CommitPreScheduleResult(this);
  }

  /**
   * Resets all three values to null, which is the unset state that every isSet check, equals,
   * compareTo and write test for.
   */
  @Override
  public void clear() {
    this.commitTime = null;
    this.modifiedIdMap = null;
    this.errorIdSet = null;
  }

  public String getCommitTime() {
    return this.commitTime;
  }

  /**
   * Returns this so setters can be chained.
   */
  public CommitPreScheduleResult setCommitTime(String commitTime) {
    this.commitTime = commitTime;
    return this;
  }

  public void unsetCommitTime() {
    this.commitTime = null;
  }

  /** Returns true if field commitTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCommitTime() {
    return this.commitTime != null;
  }

  /**
   * Presence comes from non-null alone, so passing true does nothing and only false has an effect,
   * discarding the value.
   */
  public void setCommitTimeIsSet(boolean value) {
    if (!value) {
      this.commitTime = null;
    }
  }

  /**
   * Gives 0 both for an unset map and an empty one; use isSetModifiedIdMap to tell the two apart,
   * because write sends an empty map but leaves out a null one.
   */
  public int getModifiedIdMapSize() {
    return (this.modifiedIdMap == null) ? 0 : this.modifiedIdMap.size();
  }

  /**
   * Creates the map on the first put, which also makes the field count as set.
   */
  public void putToModifiedIdMap(String key, String val) {
    if (this.modifiedIdMap == null) {
      this.modifiedIdMap = new HashMap<String,String>();
    }
    this.modifiedIdMap.put(key, val);
  }

  public Map<String,String> getModifiedIdMap() {
    return this.modifiedIdMap;
  }

  public CommitPreScheduleResult setModifiedIdMap(Map<String,String> modifiedIdMap) {
    this.modifiedIdMap = modifiedIdMap;
    return this;
  }

  public void unsetModifiedIdMap() {
    this.modifiedIdMap = null;
  }

  /** Returns true if field modifiedIdMap is set (has been assigned a value) and false otherwise */
  public boolean isSetModifiedIdMap() {
    return this.modifiedIdMap != null;
  }

  public void setModifiedIdMapIsSet(boolean value) {
    if (!value) {
      this.modifiedIdMap = null;
    }
  }

  public int getErrorIdSetSize() {
    return (this.errorIdSet == null) ? 0 : this.errorIdSet.size();
  }

  /**
   * Returns null, not an empty iterator, when the set is unset, so callers must check before
   * iterating.
   */
  public Iterator<String> getErrorIdSetIterator() {
    return (this.errorIdSet == null) ? null : this.errorIdSet.iterator();
  }

  /**
   * Creates the set on the first add; adding an element already present leaves the size unchanged.
   */
  public void addToErrorIdSet(String elem) {
    if (this.errorIdSet == null) {
      this.errorIdSet = new HashSet<String>();
    }
    this.errorIdSet.add(elem);
  }

  public Set<String> getErrorIdSet() {
    return this.errorIdSet;
  }

  public CommitPreScheduleResult setErrorIdSet(Set<String> errorIdSet) {
    this.errorIdSet = errorIdSet;
    return this;
  }

  public void unsetErrorIdSet() {
    this.errorIdSet = null;
  }

  /** Returns true if field errorIdSet is set (has been assigned a value) and false otherwise */
  public boolean isSetErrorIdSet() {
    return this.errorIdSet != null;
  }

  public void setErrorIdSetIsSet(boolean value) {
    if (!value) {
      this.errorIdSet = null;
    }
  }

  /**
   * A null value unsets the field. Otherwise the value is cast: a non-String for commitTime, or a
   * non-Map or non-Set for the others, throws ClassCastException here. Wrong element types inside
   * a map or set are not checked at this point.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case COMMIT_TIME:
      if (value == null) {
        unsetCommitTime();
      } else {
        setCommitTime((String)value);
      }
      break;

    case MODIFIED_ID_MAP:
      if (value == null) {
        unsetModifiedIdMap();
      } else {
        setModifiedIdMap((Map<String,String>)value);
      }
      break;

    case ERROR_ID_SET:
      if (value == null) {
        unsetErrorIdSet();
      } else {
        setErrorIdSet((Set<String>)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field, null when unset. The trailing throw is reached only by a constant that
   * has no case here.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case COMMIT_TIME:
      return getCommitTime();

    case MODIFIED_ID_MAP:
      return getModifiedIdMap();

    case ERROR_ID_SET:
      return getErrorIdSet();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch, which would
    // otherwise throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case COMMIT_TIME:
      return isSetCommitTime();
    case MODIFIED_ID_MAP:
      return isSetModifiedIdMap();
    case ERROR_ID_SET:
      return isSetErrorIdSet();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any instance of this class or a subclass goes to the typed comparison; every other type is
    // unequal.
    if (that instanceof CommitPreScheduleResult)
      return this.equals((CommitPreScheduleResult)that);
    return false;
  }

  public boolean equals(CommitPreScheduleResult that) {
    if (that == null)
      return false;

    // Each value is checked in the same way. If both are unset they count as equal, if only one is
    // set they are unequal, and if both are set their values are compared. For example, a null
    // commitTime and an empty-string commitTime are unequal, because the empty string is set.
    boolean this_present_commitTime = true && this.isSetCommitTime();
    boolean that_present_commitTime = true && that.isSetCommitTime();
    if (this_present_commitTime || that_present_commitTime) {
      if (!(this_present_commitTime && that_present_commitTime))
        return false;
      if (!this.commitTime.equals(that.commitTime))
        return false;
    }

    boolean this_present_modifiedIdMap = true && this.isSetModifiedIdMap();
    boolean that_present_modifiedIdMap = true && that.isSetModifiedIdMap();
    if (this_present_modifiedIdMap || that_present_modifiedIdMap) {
      if (!(this_present_modifiedIdMap && that_present_modifiedIdMap))
        return false;
      // Map.equals and Set.equals compare contents regardless of insertion or iteration order.
      if (!this.modifiedIdMap.equals(that.modifiedIdMap))
        return false;
    }

    boolean this_present_errorIdSet = true && this.isSetErrorIdSet();
    boolean that_present_errorIdSet = true && that.isSetErrorIdSet();
    if (this_present_errorIdSet || that_present_errorIdSet) {
      if (!(this_present_errorIdSet && that_present_errorIdSet))
        return false;
      if (!this.errorIdSet.equals(that.errorIdSet))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(CommitPreScheduleResult other) {
    // If the classes differ, ordering falls back to class names. A null argument throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    CommitPreScheduleResult typedOther = (CommitPreScheduleResult)other;

    // Values are compared in id order, and the first difference decides. An unset value sorts
    // before a set one because false compares below true. For example, if commitTime is unset in
    // this object and set to "x" in the other, the result is negative whatever the other values
    // are.
    lastComparison = Boolean.valueOf(isSetCommitTime()).compareTo(typedOther.isSetCommitTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommitTime()) {
      // Only reached when both sides are set, since the presence comparison above has already
      // returned when they differ.
      lastComparison = TBaseHelper.compareTo(this.commitTime, typedOther.commitTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModifiedIdMap()).compareTo(typedOther.isSetModifiedIdMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModifiedIdMap()) {
      lastComparison = TBaseHelper.compareTo(this.modifiedIdMap, typedOther.modifiedIdMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetErrorIdSet()).compareTo(typedOther.isSetErrorIdSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetErrorIdSet()) {
      lastComparison = TBaseHelper.compareTo(this.errorIdSet, typedOther.errorIdSet);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Same lookup as findByThriftId, so unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol names its scheme class and the matching scheme instance does the actual decoding
   * into this object.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Always prints all three values in id order, separated by ", ", with "null" for unset ones;
    // the map and set use their own toString.
    StringBuilder sb = new StringBuilder("CommitPreScheduleResult(");
    boolean first = true;

    sb.append("commitTime:");
    if (this.commitTime == null) {
      sb.append("null");
    } else {
      sb.append(this.commitTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("modifiedIdMap:");
    if (this.modifiedIdMap == null) {
      sb.append("null");
    } else {
      sb.append(this.modifiedIdMap);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("errorIdSet:");
    if (this.errorIdSet == null) {
      sb.append("null");
    } else {
      sb.append(this.errorIdSet);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Runs before every write and after every read in the standard scheme; its body is empty, so it
   * checks nothing.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the compact Thrift encoding into the object stream in place of
   * default field serialization, and wraps any TException in an IOException. readObject below must
   * stay symmetric with this.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * The fields start null on a deserialized instance, so any value absent from the stream stays
   * unset.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new scheme on every call, so reads and writes share no scheme state.
   */
  private static class CommitPreScheduleResultStandardSchemeFactory implements SchemeFactory {
    public CommitPreScheduleResultStandardScheme getScheme() {
      return new CommitPreScheduleResultStandardScheme();
    }
  }

  private static class CommitPreScheduleResultStandardScheme extends StandardScheme<CommitPreScheduleResult> {

    /**
     * Reads field headers until STOP and matches each one by both id and expected type. An unknown
     * id, or a known id with the wrong wire type, is skipped instead of failing, and a repeated id
     * overwrites the earlier value.
     */
    public void read(TProtocol iprot, CommitPreScheduleResult struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // COMMIT_TIME
            if (schemeField.type == TType.STRING) {
              struct.commitTime = iprot.readString();
              struct.setCommitTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MODIFIED_ID_MAP
            if (schemeField.type == TType.MAP) {
              {
                TMap _map8 = iprot.readMapBegin();
                // A capacity of twice the count keeps the fill below HashMap's default load
                // factor, so the map never rehashes while it is filled; for example, 10 entries
                // ask for 20, which becomes a table of 32 with a threshold of 24. Duplicate keys
                // keep the last value.
                struct.modifiedIdMap = new HashMap<String,String>(2*_map8.size);
                for (int _i9 = 0; _i9 < _map8.size; ++_i9)
                {
                  String _key10;
                  String _val11;
                  _key10 = iprot.readString();
                  _val11 = iprot.readString();
                  struct.modifiedIdMap.put(_key10, _val11);
                }
                iprot.readMapEnd();
              }
              // The map is already non-null, so this call changes nothing; the field is set by the
              // assignment above.
              struct.setModifiedIdMapIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ERROR_ID_SET
            if (schemeField.type == TType.SET) {
              {
                TSet _set12 = iprot.readSetBegin();
                // Same sizing as the map. Duplicate elements on the wire collapse, so the final
                // size can be smaller than the count read.
                struct.errorIdSet = new HashSet<String>(2*_set12.size);
                for (int _i13 = 0; _i13 < _set12.size; ++_i13)
                {
                  String _elem14;
                  _elem14 = iprot.readString();
                  struct.errorIdSet.add(_elem14);
                }
                iprot.readSetEnd();
              }
              struct.setErrorIdSetIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct has been read.
      struct.validate();
    }

    /**
     * Writes only non-null values, in id order, and ends with a STOP marker. An absent value
     * leaves no bytes on the wire, so a reader leaves that field as it was.
     */
    public void write(TProtocol oprot, CommitPreScheduleResult struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.commitTime != null) {
        oprot.writeFieldBegin(COMMIT_TIME_FIELD_DESC);
        oprot.writeString(struct.commitTime);
        oprot.writeFieldEnd();
      }
      if (struct.modifiedIdMap != null) {
        oprot.writeFieldBegin(MODIFIED_ID_MAP_FIELD_DESC);
        {
          // The map header carries the key and value types and the entry count; the reader loops
          // exactly that many times, so the count has to match the entries written below.
          oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.modifiedIdMap.size()));
          for (Map.Entry<String, String> _iter15 : struct.modifiedIdMap.entrySet())
          {
            oprot.writeString(_iter15.getKey());
            oprot.writeString(_iter15.getValue());
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.errorIdSet != null) {
        oprot.writeFieldBegin(ERROR_ID_SET_FIELD_DESC);
        {
          // The set header gives the element type and count, and the reader uses the count the
          // same way as for the map.
          oprot.writeSetBegin(new TSet(TType.STRING, struct.errorIdSet.size()));
          for (String _iter16 : struct.errorIdSet)
          {
            oprot.writeString(_iter16);
          }
          oprot.writeSetEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CommitPreScheduleResultTupleSchemeFactory implements SchemeFactory {
    public CommitPreScheduleResultTupleScheme getScheme() {
      return new CommitPreScheduleResultTupleScheme();
    }
  }

  /**
   * The tuple encoding has no field ids or types on the wire, so writer and reader must agree
   * exactly on field order and types. Bit i of the three-bit mask marks field i+1 as present. For
   * example, if only errorIdSet is set, the mask has just bit 2, followed by the set's count and
   * its strings.
   */
  private static class CommitPreScheduleResultTupleScheme extends TupleScheme<CommitPreScheduleResult> {

    @Override
    public void write(TProtocol prot, CommitPreScheduleResult struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetCommitTime()) {
        optionals.set(0);
      }
      if (struct.isSetModifiedIdMap()) {
        optionals.set(1);
      }
      if (struct.isSetErrorIdSet()) {
        optionals.set(2);
      }
      // The width 3 must equal the width passed to readBitSet in read.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetCommitTime()) {
        oprot.writeString(struct.commitTime);
      }
      if (struct.isSetModifiedIdMap()) {
        {
          // Sizes are plain i32 values with no element type, because the tuple layout fixes the
          // types to string.
          oprot.writeI32(struct.modifiedIdMap.size());
          for (Map.Entry<String, String> _iter17 : struct.modifiedIdMap.entrySet())
          {
            oprot.writeString(_iter17.getKey());
            oprot.writeString(_iter17.getValue());
          }
        }
      }
      if (struct.isSetErrorIdSet()) {
        {
          oprot.writeI32(struct.errorIdSet.size());
          for (String _iter18 : struct.errorIdSet)
          {
            oprot.writeString(_iter18);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, CommitPreScheduleResult struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same three bits, and then the values in the same order that write used, or
      // values land in the wrong fields. Fields whose bit is clear are left untouched rather than
      // reset to null, so reading into a reused object keeps their old values.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.commitTime = iprot.readString();
        struct.setCommitTimeIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The TMap is built here only to hold the count read from the wire; the key and value
          // types are fixed as strings.
          TMap _map19 = new TMap(TType.STRING, TType.STRING, iprot.readI32());
          struct.modifiedIdMap = new HashMap<String,String>(2*_map19.size);
          for (int _i20 = 0; _i20 < _map19.size; ++_i20)
          {
            String _key21;
            String _val22;
            _key21 = iprot.readString();
            _val22 = iprot.readString();
            struct.modifiedIdMap.put(_key21, _val22);
          }
        }
        struct.setModifiedIdMapIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // As with the map, only the count comes from the wire, and duplicate strings collapse in
          // the HashSet.
          TSet _set23 = new TSet(TType.STRING, iprot.readI32());
          struct.errorIdSet = new HashSet<String>(2*_set23.size);
          for (int _i24 = 0; _i24 < _set23.size; ++_i24)
          {
            String _elem25;
            _elem25 = iprot.readString();
            struct.errorIdSet.add(_elem25);
          }
        }
        struct.setErrorIdSetIsSet(true);
      }
    }
  }

}
