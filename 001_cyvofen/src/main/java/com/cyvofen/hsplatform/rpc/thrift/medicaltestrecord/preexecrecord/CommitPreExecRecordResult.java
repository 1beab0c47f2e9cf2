/*
 * Holds the result of committing pre-execution records as a Thrift struct with three optional
 * fields: a commit time string, a string-to-string map and a set of strings. Callers fill it
 * through the public fields or the chained setters. The struct is serialized by dispatching on the
 * protocol's scheme: read and write look up a factory in the static schemes map and hand off to
 * one of two encoders. The standard encoder tags each field with its id and type; the tuple
 * encoder writes a three-bit presence mask followed by the present values. A field counts as set
 * exactly when it is non-null, so null is the unset marker in copying, equality, ordering and both
 * encodings, and Java serialization goes through the same Thrift path using the compact protocol.
 */
package com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord;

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

public class CommitPreExecRecordResult implements TBase<CommitPreExecRecordResult, CommitPreExecRecordResult._Fields>, Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard encoder; the field descriptors below
   * pair each wire id with a Thrift type code.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CommitPreExecRecordResult");

  /**
   * Type code 11 is TType.STRING; id 1 must match COMMIT_TIME and case 1 in the standard reader.
   */
  private static final TField COMMIT_TIME_FIELD_DESC = new TField("commitTime", (byte)11, (short)1);
  /**
   * Type code 13 is TType.MAP with id 2; each entry is written as the key string followed by the
   * value string.
   */
  private static final TField MODIFIED_ID_MAP_FIELD_DESC = new TField("modifiedIdMap", (byte)13, (short)2);
  /**
   * Type code 14 is TType.SET with id 3.
   */
  private static final TField ERROR_ID_SET_FIELD_DESC = new TField("errorIdSet", (byte)14, (short)3);

  /**
   * Maps a protocol's scheme class to the factory for this struct's encoder; only the standard and
   * tuple scheme classes are registered, and read and write look up getScheme() here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CommitPreExecRecordResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CommitPreExecRecordResultTupleSchemeFactory());
  }

  /**
   * Public and directly writable; assigning null here has the same effect as unsetCommitTime.
   */
  public String commitTime;
  /**
   * The constructor and setter store the caller's map by reference, so later changes by the caller
   * show through; only the copy constructor builds a new map.
   */
  public Map<String,String> modifiedIdMap;
  public Set<String> errorIdSet;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    COMMIT_TIME((short)1, "commitTime"),
    MODIFIED_ID_MAP((short)2, "modifiedIdMap"),
    ERROR_ID_SET((short)3, "errorIdSet");

    /**
     * Filled once in the static block from every constant, keyed by wire name such as
     * "errorIdSet"; findByName returns null for any other string.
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
      // Ids 1 to 3 are the wire ids; any other id, for example 4, returns null, and fieldForId
      // passes that null on to its caller.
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

    /**
     * Wire id written in each field header by the standard encoder.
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
   * Per-field requirement and type info, registered under this class through addStructMetaDataMap
   * and wrapped unmodifiable so the registered map cannot be altered.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // DEFAULT requirement means the field may be absent on the wire, and nothing here enforces its
    // presence.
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
    FieldMetaData.addStructMetaDataMap(CommitPreExecRecordResult.class, metaDataMap);
  }

  /**
   * Leaves all three fields null, which means unset.
   */
  public CommitPreExecRecordResult() {
  }

  /**
   * Stores each argument as given; passing null for any of them leaves that field unset.
   */
  public CommitPreExecRecordResult(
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
  public CommitPreExecRecordResult(CommitPreExecRecordResult other) {
    // Strings are immutable, so sharing the reference is enough for the deep copy.
    if (other.isSetCommitTime()) {
      this.commitTime = other.commitTime;
    }
    if (other.isSetModifiedIdMap()) {
      // Builds a fresh HashMap so edits to either struct's map do not affect the other; the String
      // keys and values are shared by reference. The source map's own class and iteration order
      // are not kept.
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
      // Builds a fresh HashSet for the same reason as the map copy above; only the element
      // references are shared.
      Set<String> __this__errorIdSet = new HashSet<String>();
      for (String other_element : other.errorIdSet) {
        __this__errorIdSet.add(other_element);
      }
      this.errorIdSet = __this__errorIdSet;
    }
  }

  public CommitPreExecRecordResult deepCopy() {
    return new CommitPreExecRecordResult(this);
  }

  @Override
  public void clear() {
    // Resets every field to unset; the object can then be reused for another read.
    this.commitTime = null;
    this.modifiedIdMap = null;
    this.errorIdSet = null;
  }

  public String getCommitTime() {
    return this.commitTime;
  }

  public CommitPreExecRecordResult setCommitTime(String commitTime) {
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
   * Passing true does nothing, because set-ness is derived from non-null; only false has an
   * effect, clearing the value. The readers call this with true after they have already assigned
   * the field.
   */
  public void setCommitTimeIsSet(boolean value) {
    if (!value) {
      this.commitTime = null;
    }
  }

  public int getModifiedIdMapSize() {
    // Returns 0 both for an unset map and for a set but empty one; use isSetModifiedIdMap to tell
    // them apart.
    return (this.modifiedIdMap == null) ? 0 : this.modifiedIdMap.size();
  }

  public void putToModifiedIdMap(String key, String val) {
    // Creates the map on the first put, which also marks the field set; putting a duplicate key
    // overwrites the earlier value.
    if (this.modifiedIdMap == null) {
      this.modifiedIdMap = new HashMap<String,String>();
    }
    this.modifiedIdMap.put(key, val);
  }

  public Map<String,String> getModifiedIdMap() {
    return this.modifiedIdMap;
  }

  public CommitPreExecRecordResult setModifiedIdMap(Map<String,String> modifiedIdMap) {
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
    // Like the map size, this gives 0 for both an unset and an empty set.
    return (this.errorIdSet == null) ? 0 : this.errorIdSet.size();
  }

  public Iterator<String> getErrorIdSetIterator() {
    // Returns null rather than an empty iterator when the set is unset, so callers must check
    // before iterating.
    return (this.errorIdSet == null) ? null : this.errorIdSet.iterator();
  }

  public void addToErrorIdSet(String elem) {
    // Creates the set on the first add; adding an element that is already present leaves the size
    // unchanged.
    if (this.errorIdSet == null) {
      this.errorIdSet = new HashSet<String>();
    }
    this.errorIdSet.add(elem);
  }

  public Set<String> getErrorIdSet() {
    return this.errorIdSet;
  }

  public CommitPreExecRecordResult setErrorIdSet(Set<String> errorIdSet) {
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
   * Generic setter keyed by field: null unsets the field; otherwise the value is cast to the
   * field's type. A non-String for COMMIT_TIME fails here with ClassCastException, while any Map
   * or Set passes its cast whatever its element types are.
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
   * Returns the field reference itself, or null when the field is unset; the throw after the
   * switch is reached only for a constant that has no case, and every current constant has one.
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
    // Rejects null up front; otherwise the switch on a null enum would throw NullPointerException
    // instead.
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
    // Only instances of this class are handed to the typed equals; anything else, including null,
    // is unequal.
    if (that == null)
      return false;
    if (that instanceof CommitPreExecRecordResult)
      return this.equals((CommitPreExecRecordResult)that);
    return false;
  }

  public boolean equals(CommitPreExecRecordResult that) {
    if (that == null)
      return false;

    // A field matches when both sides are unset, or when both are set and equal by value; one set
    // and one unset fails. For example, a commitTime of null against "" is unequal. The leading
    // true && does not change the result.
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
      // Map and Set equality compare contents, not class or order, so two maps holding the same
      // entries inserted in different orders are equal.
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
    // Every instance hashes to 0, which keeps hashCode consistent with equals for any field
    // values.
    return 0;
  }

  public int compareTo(CommitPreExecRecordResult other) {
    // Objects of different runtime classes are ordered by class name; past this check the cast to
    // this class holds.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    CommitPreExecRecordResult typedOther = (CommitPreExecRecordResult)other;

    // Fields are compared in id order. An unset field sorts before a set one (false before true),
    // and values are compared only when both sides are set; the first nonzero result is returned.
    // Example: this with commitTime unset against other with it set gives -1 at once, whatever the
    // other fields hold.
    lastComparison = Boolean.valueOf(isSetCommitTime()).compareTo(typedOther.isSetCommitTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommitTime()) {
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
      // Both maps are non-null here, because the presence check above already returned when only
      // one was set.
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
   * Returns null for an id this struct does not define.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // A tuple protocol reports TupleScheme and gets the bit-mask encoding, while the others report
    // StandardScheme. Only fields present in the input are assigned, so fields absent from the
    // input keep whatever values they held before the read.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as "null" and collections use their own toString, giving for example
    // CommitPreExecRecordResult(commitTime:null, modifiedIdMap:{a=b}, errorIdSet:[]).
    StringBuilder sb = new StringBuilder("CommitPreExecRecordResult(");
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
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, in line with the DEFAULT requirement of all three fields; both standard
   * encoder methods call it, so any rule added here applies on read and on write.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the Thrift compact encoding of the fields instead of the default
   * form; a TException is wrapped in an IOException to fit the stream's contract.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Mirrors writeObject, so the stream must hold a compact-protocol encoding in the layout that
   * writeObject produced.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new, stateless encoder on each call.
   */
  private static class CommitPreExecRecordResultStandardSchemeFactory implements SchemeFactory {
    public CommitPreExecRecordResultStandardScheme getScheme() {
      return new CommitPreExecRecordResultStandardScheme();
    }
  }

  private static class CommitPreExecRecordResultStandardScheme extends StandardScheme<CommitPreExecRecordResult> {

    /**
     * Reads field headers until STOP. A known id with the expected type is decoded; a known id
     * with another type, or an unknown id, is skipped with TProtocolUtil.skip, so fields this
     * class does not define do not break decoding.
     */
    public void read(TProtocol iprot, CommitPreExecRecordResult struct) throws TException {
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
                // Capacity is twice the announced size, so the map stays below its load factor
                // without rehashing; for example, 6 entries give a capacity of 12. If the input
                // repeats a key, the last value wins.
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
              struct.setModifiedIdMapIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ERROR_ID_SET
            if (schemeField.type == TType.SET) {
              {
                TSet _set12 = iprot.readSetBegin();
                // Sized the same way as the map; duplicate elements in the input collapse, so the
                // final size can be smaller than the announced count.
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
        // Runs after every field, whether it was decoded or skipped, to keep the protocol's
        // framing in step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Writes only non-null fields, each preceded by its descriptor. The STOP marker ends the
     * struct so that the reader's loop exits, and entries go out in the HashMap's iteration order.
     */
    public void write(TProtocol oprot, CommitPreExecRecordResult struct) throws TException {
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
          // The map header carries the key type, the value type and the count ahead of the
          // entries, which lets the reader size its map before reading them.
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

  private static class CommitPreExecRecordResultTupleSchemeFactory implements SchemeFactory {
    public CommitPreExecRecordResultTupleScheme getScheme() {
      return new CommitPreExecRecordResultTupleScheme();
    }
  }

  /**
   * Positional encoding: no field ids or types are written, so the reader and writer must agree
   * exactly on the bit positions and on the order of the values.
   */
  private static class CommitPreExecRecordResultTupleScheme extends TupleScheme<CommitPreExecRecordResult> {

    @Override
    public void write(TProtocol prot, CommitPreExecRecordResult struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field i+1 as present; for example, with only errorIdSet set the mask holds
      // just bit 2, and writeBitSet with width 3 writes those three bits.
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
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetCommitTime()) {
        oprot.writeString(struct.commitTime);
      }
      if (struct.isSetModifiedIdMap()) {
        {
          // Collections are written as an i32 count followed by their elements, with no
          // element-type header because both sides know the types.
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
    public void read(TProtocol prot, CommitPreExecRecordResult struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly three presence bits; the reads that follow must keep the write order:
      // commitTime, then the map, then the set.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.commitTime = iprot.readString();
        struct.setCommitTimeIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // This TMap only carries the count read from the stream, so the sizing and loop below
          // match the standard reader.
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
          // As with the map, the count comes straight from the stream and the element type is
          // fixed as STRING.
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
