/*
 * Holds one Thrift record of seven string fields and one int flag (isCommit) and moves it to and
 * from the wire through two interchangeable schemes. Each string counts as present when it is
 * non-null, while isCommit keeps its presence in bit 0 of a private BitSet. read and write look up
 * the scheme factory registered for the protocol's scheme class: the standard scheme writes tagged
 * fields and skips unknown ones, while the tuple scheme writes an 8-bit presence mask followed by
 * the present values. Java serialization goes through the same write and read using a compact
 * protocol over the object stream.
 */
package com.cyvofen.phr.rpc.thrift.dailycheckup.ecg;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Mutable and without synchronization; the public fields can be written directly, which bypasses
 * the presence bit for isCommit, so code that assigns isCommit by hand must also call
 * setIsCommitIsSet(true) if that presence should show.
 */
public class AdviceObject implements TBase<AdviceObject, AdviceObject._Fields>, Serializable, Cloneable {
    /**
     * Thrift field id 1. Like the other string fields, null here means unset: isSetEcgID, equals,
     * compareTo and both writers all test presence this way.
     */
    public String ecgID;
    public String advice;
    public String adviveTime;
    public String caregiver;
    public String caregiverUnitName;
    /**
     * Field id 6, the only primitive field. It cannot be null, so its presence lives in bit 0 of
     * __isset_bit_vector; a fresh object holds 0 with that bit clear.
     */
    public int isCommit;
    public String member_Code;
    public String testTime;
    /**
     * Struct and field descriptors are passed to the protocol only by the standard scheme's
     * writer. Each one pairs a wire name with a Thrift type code (11 is STRING and 8 is I32 in
     * Thrift's TType) and the field id that readers match on.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AdviceObject");
    private static final TField ECG_ID_FIELD_DESC = new TField("ecgID", (byte)11, (short)1);
    private static final TField ADVICE_FIELD_DESC = new TField("advice", (byte)11, (short)2);
    private static final TField ADVIVE_TIME_FIELD_DESC = new TField("adviveTime", (byte)11, (short)3);
    private static final TField CAREGIVER_FIELD_DESC = new TField("caregiver", (byte)11, (short)4);
    private static final TField CAREGIVER_UNIT_NAME_FIELD_DESC = new TField("caregiverUnitName", (byte)11, (short)5);
    private static final TField IS_COMMIT_FIELD_DESC = new TField("isCommit", (byte)8, (short)6);
    private static final TField MEMBER__CODE_FIELD_DESC = new TField("member_Code", (byte)11, (short)7);
    private static final TField TEST_TIME_FIELD_DESC = new TField("testTime", (byte)11, (short)8);
    /**
     * Maps a scheme class to its factory. The static block fills it with the standard and tuple
     * factories, and read and write index it by the protocol's getScheme(), so a protocol
     * reporting any other class gets no factory.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Field metadata keyed by _Fields, built once in the static block and exposed read-only.
     */
    public static final Map<AdviceObject._Fields, FieldMetaData> metaDataMap;
    /**
     * Index of the isCommit presence bit; the accessors below use the literal 0, which has to stay
     * equal to this value.
     */
    private static final int __ISCOMMIT_ISSET_ID = 0;
    /**
     * Presence bits for primitive fields, here only isCommit. Instance initializers do not run
     * when Java deserialization creates the object, which is why readObject creates this BitSet
     * again before reading.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    /**
     * Leaves every string null and isCommit at 0 with its presence bit clear, so isSet reports
     * false for all eight fields.
     */
    public AdviceObject() {
    }

    /**
     * Assigns every field as given; null strings stay unset, while isCommit is always marked
     * present, even when it is 0.
     */
    public AdviceObject(String ecgID, String advice, String adviveTime, String caregiver, String caregiverUnitName, int isCommit, String member_Code, String testTime) {
        this();
        this.ecgID = ecgID;
        this.advice = advice;
        this.adviveTime = adviveTime;
        this.caregiver = caregiver;
        this.caregiverUnitName = caregiverUnitName;
        this.isCommit = isCommit;
        // Without this the standard writer would still send isCommit, but the tuple writer would
        // drop it and compareTo would order the object as if isCommit were missing.
        this.setIsCommitIsSet(true);
        this.member_Code = member_Code;
        this.testTime = testTime;
    }

    /**
     * Copy constructor used by deepCopy. Strings are immutable, so sharing the references gives an
     * independent copy, and passing null for other throws a NullPointerException when its BitSet
     * is read.
     */
    public AdviceObject(AdviceObject other) {
        // Clearing first and then OR-ing makes this object's presence bits exactly equal to
        // other's, rather than a union with any bits already set.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if(other.isSetEcgID()) {
            this.ecgID = other.ecgID;
        }

        if(other.isSetAdvice()) {
            this.advice = other.advice;
        }

        if(other.isSetAdviveTime()) {
            this.adviveTime = other.adviveTime;
        }

        if(other.isSetCaregiver()) {
            this.caregiver = other.caregiver;
        }

        if(other.isSetCaregiverUnitName()) {
            this.caregiverUnitName = other.caregiverUnitName;
        }

        // Copied unconditionally: when other's presence bit is clear the value is just the unset
        // default, and the bit copied above keeps it marked unset.
        this.isCommit = other.isCommit;
        if(other.isSetMember_Code()) {
            this.member_Code = other.member_Code;
        }

        if(other.isSetTestTime()) {
            this.testTime = other.testTime;
        }

    }

    /**
     * Returns a new object built by the copy constructor, with the same field values and the same
     * presence bit for isCommit.
     */
    public AdviceObject deepCopy() {
        return new AdviceObject(this);
    }

    /**
     * Returns the object to the state of the no-argument constructor: every string null, isCommit
     * 0 and its presence bit clear.
     */
    public void clear() {
        this.ecgID = null;
        this.advice = null;
        this.adviveTime = null;
        this.caregiver = null;
        this.caregiverUnitName = null;
        this.setIsCommitIsSet(false);
        this.isCommit = 0;
        this.member_Code = null;
        this.testTime = null;
    }

    public String getEcgID() {
        return this.ecgID;
    }

    /**
     * Returns this so setters can be chained; passing null is the same as calling unsetEcgID.
     */
    public AdviceObject setEcgID(String ecgID) {
        this.ecgID = ecgID;
        return this;
    }

    public void unsetEcgID() {
        this.ecgID = null;
    }

    /**
     * Presence test for a string field is just a null check, so an empty string still counts as
     * set.
     */
    public boolean isSetEcgID() {
        return this.ecgID != null;
    }

    /**
     * Passing true has no effect because presence is the non-null value itself; only false changes
     * state, by dropping the value. The same holds for every string field's IsSet setter.
     */
    public void setEcgIDIsSet(boolean value) {
        if(!value) {
            this.ecgID = null;
        }

    }

    public String getAdvice() {
        return this.advice;
    }

    public AdviceObject setAdvice(String advice) {
        this.advice = advice;
        return this;
    }

    public void unsetAdvice() {
        this.advice = null;
    }

    public boolean isSetAdvice() {
        return this.advice != null;
    }

    public void setAdviceIsSet(boolean value) {
        if(!value) {
            this.advice = null;
        }

    }

    public String getAdviveTime() {
        return this.adviveTime;
    }

    public AdviceObject setAdviveTime(String adviveTime) {
        this.adviveTime = adviveTime;
        return this;
    }

    public void unsetAdviveTime() {
        this.adviveTime = null;
    }

    public boolean isSetAdviveTime() {
        return this.adviveTime != null;
    }

    public void setAdviveTimeIsSet(boolean value) {
        if(!value) {
            this.adviveTime = null;
        }

    }

    public String getCaregiver() {
        return this.caregiver;
    }

    public AdviceObject setCaregiver(String caregiver) {
        this.caregiver = caregiver;
        return this;
    }

    public void unsetCaregiver() {
        this.caregiver = null;
    }

    public boolean isSetCaregiver() {
        return this.caregiver != null;
    }

    public void setCaregiverIsSet(boolean value) {
        if(!value) {
            this.caregiver = null;
        }

    }

    public String getCaregiverUnitName() {
        return this.caregiverUnitName;
    }

    public AdviceObject setCaregiverUnitName(String caregiverUnitName) {
        this.caregiverUnitName = caregiverUnitName;
        return this;
    }

    public void unsetCaregiverUnitName() {
        this.caregiverUnitName = null;
    }

    public boolean isSetCaregiverUnitName() {
        return this.caregiverUnitName != null;
    }

    public void setCaregiverUnitNameIsSet(boolean value) {
        if(!value) {
            this.caregiverUnitName = null;
        }

    }

    public int getIsCommit() {
        return this.isCommit;
    }

    /**
     * Unlike the string setters this also sets the presence bit, so a value of 0 stored here still
     * counts as set.
     */
    public AdviceObject setIsCommit(int isCommit) {
        this.isCommit = isCommit;
        this.setIsCommitIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and leaves the stored number as it was, so getIsCommit still
     * returns the old value afterwards.
     */
    public void unsetIsCommit() {
        this.__isset_bit_vector.clear(0);
    }

    /**
     * Reads the presence bit, not the value; after a read it is true only when the incoming data
     * carried field 6.
     */
    public boolean isSetIsCommit() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Sets or clears bit 0 directly; the value field is left untouched either way.
     */
    public void setIsCommitIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getMember_Code() {
        return this.member_Code;
    }

    public AdviceObject setMember_Code(String member_Code) {
        this.member_Code = member_Code;
        return this;
    }

    public void unsetMember_Code() {
        this.member_Code = null;
    }

    public boolean isSetMember_Code() {
        return this.member_Code != null;
    }

    public void setMember_CodeIsSet(boolean value) {
        if(!value) {
            this.member_Code = null;
        }

    }

    public String getTestTime() {
        return this.testTime;
    }

    public AdviceObject setTestTime(String testTime) {
        this.testTime = testTime;
        return this;
    }

    public void unsetTestTime() {
        this.testTime = null;
    }

    public boolean isSetTestTime() {
        return this.testTime != null;
    }

    public void setTestTimeIsSet(boolean value) {
        if(!value) {
            this.testTime = null;
        }

    }

    /**
     * Generic setter keyed by _Fields: null routes to the matching unset method, anything else is
     * cast to the field's Java type, so a value of the wrong class throws ClassCastException. A
     * null field throws NullPointerException from the switch itself.
     */
    public void setFieldValue(AdviceObject._Fields field, Object value) {
        switch(field) {
            case ECG_ID:
                if(value == null) {
                    this.unsetEcgID();
                } else {
                    this.setEcgID((String)value);
                }
                break;
            case ADVICE:
                if(value == null) {
                    this.unsetAdvice();
                } else {
                    this.setAdvice((String)value);
                }
                break;
            case ADVIVE_TIME:
                if(value == null) {
                    this.unsetAdviveTime();
                } else {
                    this.setAdviveTime((String)value);
                }
                break;
            case CAREGIVER:
                if(value == null) {
                    this.unsetCaregiver();
                } else {
                    this.setCaregiver((String)value);
                }
                break;
            case CAREGIVER_UNIT_NAME:
                if(value == null) {
                    this.unsetCaregiverUnitName();
                } else {
                    this.setCaregiverUnitName((String)value);
                }
                break;
            // Expects an Integer; for example setFieldValue(IS_COMMIT, 1) stores 1 and marks the
            // field present, while null clears only the presence bit.
            case IS_COMMIT:
                if(value == null) {
                    this.unsetIsCommit();
                } else {
                    this.setIsCommit(((Integer)value).intValue());
                }
                break;
            case MEMBER__CODE:
                if(value == null) {
                    this.unsetMember_Code();
                } else {
                    this.setMember_Code((String)value);
                }
                break;
            case TEST_TIME:
                if(value == null) {
                    this.unsetTestTime();
                } else {
                    this.setTestTime((String)value);
                }
        }

    }

    /**
     * Returns the raw field value whether or not it is set: unset strings come back as null, and
     * isCommit is boxed even when its presence bit is clear.
     */
    public Object getFieldValue(AdviceObject._Fields field) {
        switch(field) {
            case ECG_ID:
                return this.getEcgID();
            case ADVICE:
                return this.getAdvice();
            case ADVIVE_TIME:
                return this.getAdviveTime();
            case CAREGIVER:
                return this.getCaregiver();
            case CAREGIVER_UNIT_NAME:
                return this.getCaregiverUnitName();
            // Boxed because the method returns Object; an unset isCommit still yields its stored
            // number, usually 0.
            case IS_COMMIT:
                return Integer.valueOf(this.getIsCommit());
            case MEMBER__CODE:
                return this.getMember_Code();
            case TEST_TIME:
                return this.getTestTime();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Presence query keyed by _Fields; a null argument is rejected with IllegalArgumentException
     * before the switch, and each case defers to the matching isSet method.
     */
    public boolean isSet(AdviceObject._Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ECG_ID:
                    return this.isSetEcgID();
                case ADVICE:
                    return this.isSetAdvice();
                case ADVIVE_TIME:
                    return this.isSetAdviveTime();
                case CAREGIVER:
                    return this.isSetCaregiver();
                case CAREGIVER_UNIT_NAME:
                    return this.isSetCaregiverUnitName();
                case IS_COMMIT:
                    return this.isSetIsCommit();
                case MEMBER__CODE:
                    return this.isSetMember_Code();
                case TEST_TIME:
                    return this.isSetTestTime();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Accepts any Object and delegates to the typed overload only for AdviceObject instances;
     * anything else, including null, is unequal.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof AdviceObject?this.equals((AdviceObject)that):false;
    }

    /**
     * Compares field by field in id order and stops at the first difference. For each string, both
     * must be unset or both set with equal text; one set and one unset is unequal.
     */
    public boolean equals(AdviceObject that) {
        if(that == null) {
            return false;
        } else {
            // The two presence flags decide the case: neither set skips the field, exactly one set
            // returns false, and both set falls through to the value comparison.
            boolean this_present_ecgID = this.isSetEcgID();
            boolean that_present_ecgID = that.isSetEcgID();
            if(this_present_ecgID || that_present_ecgID) {
                if(!this_present_ecgID || !that_present_ecgID) {
                    return false;
                }

                if(!this.ecgID.equals(that.ecgID)) {
                    return false;
                }
            }

            boolean this_present_advice = this.isSetAdvice();
            boolean that_present_advice = that.isSetAdvice();
            if(this_present_advice || that_present_advice) {
                if(!this_present_advice || !that_present_advice) {
                    return false;
                }

                if(!this.advice.equals(that.advice)) {
                    return false;
                }
            }

            boolean this_present_adviveTime = this.isSetAdviveTime();
            boolean that_present_adviveTime = that.isSetAdviveTime();
            if(this_present_adviveTime || that_present_adviveTime) {
                if(!this_present_adviveTime || !that_present_adviveTime) {
                    return false;
                }

                if(!this.adviveTime.equals(that.adviveTime)) {
                    return false;
                }
            }

            boolean this_present_caregiver = this.isSetCaregiver();
            boolean that_present_caregiver = that.isSetCaregiver();
            if(this_present_caregiver || that_present_caregiver) {
                if(!this_present_caregiver || !that_present_caregiver) {
                    return false;
                }

                if(!this.caregiver.equals(that.caregiver)) {
                    return false;
                }
            }

            boolean this_present_caregiverUnitName = this.isSetCaregiverUnitName();
            boolean that_present_caregiverUnitName = that.isSetCaregiverUnitName();
            if(this_present_caregiverUnitName || that_present_caregiverUnitName) {
                if(!this_present_caregiverUnitName || !that_present_caregiverUnitName) {
                    return false;
                }

                if(!this.caregiverUnitName.equals(that.caregiverUnitName)) {
                    return false;
                }
            }

            // Both flags are fixed to true, so isCommit is always compared by value and the
            // presence bit plays no part here; an unset 0 and a set 0 compare equal.
            boolean this_present_isCommit = true;
            boolean that_present_isCommit = true;
            if(this_present_isCommit || that_present_isCommit) {
                if(!this_present_isCommit || !that_present_isCommit) {
                    return false;
                }

                if(this.isCommit != that.isCommit) {
                    return false;
                }
            }

            boolean this_present_member_Code = this.isSetMember_Code();
            boolean that_present_member_Code = that.isSetMember_Code();
            if(this_present_member_Code || that_present_member_Code) {
                if(!this_present_member_Code || !that_present_member_Code) {
                    return false;
                }

                if(!this.member_Code.equals(that.member_Code)) {
                    return false;
                }
            }

            boolean this_present_testTime = this.isSetTestTime();
            boolean that_present_testTime = that.isSetTestTime();
            if(this_present_testTime || that_present_testTime) {
                if(!this_present_testTime || !that_present_testTime) {
                    return false;
                }

                if(!this.testTime.equals(that.testTime)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals whatever
     * the field contents, since equal objects must share a hash code.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name when the runtime classes differ, then field by field in id order;
     * the first nonzero step decides. other must not be null, since its class is read first.
     */
    public int compareTo(AdviceObject other) {
        int lastComparison;
        // Only reached with a subclass on one side; otherwise the classes match and the field
        // comparison below runs.
        if(!this.getClass().equals(other.getClass())) {
            lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
            return lastComparison;
        } else {
            AdviceObject typedOther = (AdviceObject)other;
            // Boolean ordering puts false before true, so an object missing ecgID sorts before one
            // that has it; values are compared only when both sides are set.
            lastComparison = Boolean.valueOf(this.isSetEcgID()).compareTo(Boolean.valueOf(typedOther.isSetEcgID()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetEcgID()) {
                    lastComparison = TBaseHelper.compareTo(this.ecgID, typedOther.ecgID);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetAdvice()).compareTo(Boolean.valueOf(typedOther.isSetAdvice()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetAdvice()) {
                        lastComparison = TBaseHelper.compareTo(this.advice, typedOther.advice);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetAdviveTime()).compareTo(Boolean.valueOf(typedOther.isSetAdviveTime()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetAdviveTime()) {
                            lastComparison = TBaseHelper.compareTo(this.adviveTime, typedOther.adviveTime);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetCaregiver()).compareTo(Boolean.valueOf(typedOther.isSetCaregiver()));
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.isSetCaregiver()) {
                                lastComparison = TBaseHelper.compareTo(this.caregiver, typedOther.caregiver);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetCaregiverUnitName()).compareTo(Boolean.valueOf(typedOther.isSetCaregiverUnitName()));
                            if(lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if(this.isSetCaregiverUnitName()) {
                                    lastComparison = TBaseHelper.compareTo(this.caregiverUnitName, typedOther.caregiverUnitName);
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                // Here isCommit goes through its presence bit: an object whose bit
                                // is clear sorts before one whose bit is set, whatever numbers
                                // they hold, and values are compared only when both bits are set.
                                lastComparison = Boolean.valueOf(this.isSetIsCommit()).compareTo(Boolean.valueOf(typedOther.isSetIsCommit()));
                                if(lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if(this.isSetIsCommit()) {
                                        lastComparison = TBaseHelper.compareTo(this.isCommit, typedOther.isCommit);
                                        if(lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetMember_Code()).compareTo(Boolean.valueOf(typedOther.isSetMember_Code()));
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if(this.isSetMember_Code()) {
                                            lastComparison = TBaseHelper.compareTo(this.member_Code, typedOther.member_Code);
                                            if(lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetTestTime()).compareTo(Boolean.valueOf(typedOther.isSetTestTime()));
                                        if(lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if(this.isSetTestTime()) {
                                                lastComparison = TBaseHelper.compareTo(this.testTime, typedOther.testTime);
                                                if(lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            return 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the _Fields constant for a numeric id; returns null for ids outside 1 to 8.
     */
    public AdviceObject._Fields fieldForId(int fieldId) {
        return AdviceObject._Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches to the scheme matching the protocol's declared scheme class; the chosen scheme
     * fills this object in place, overwriting only the fields present in the input.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Dispatches to the same scheme lookup as read, so a protocol paired with the tuple scheme
     * gets the bitmask layout and any other registered protocol gets tagged fields.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Builds text such as AdviceObject(ecgID:e1, advice:null, ... testTime:t1), printing unset
     * strings as null and isCommit as its stored number regardless of its presence bit.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AdviceObject(");
        boolean first = true;
        sb.append("ecgID:");
        if(this.ecgID == null) {
            sb.append("null");
        } else {
            sb.append(this.ecgID);
        }

        // first is cleared after every field, so the check below always passes and a comma
        // separator precedes every field after the first.
        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("advice:");
        if(this.advice == null) {
            sb.append("null");
        } else {
            sb.append(this.advice);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("adviveTime:");
        if(this.adviveTime == null) {
            sb.append("null");
        } else {
            sb.append(this.adviveTime);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("caregiver:");
        if(this.caregiver == null) {
            sb.append("null");
        } else {
            sb.append(this.caregiver);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("caregiverUnitName:");
        if(this.caregiverUnitName == null) {
            sb.append("null");
        } else {
            sb.append(this.caregiverUnitName);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        // Appended as a plain int with no null branch, because a primitive cannot be null.
        sb.append("isCommit:");
        sb.append(this.isCommit);
        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("member_Code:");
        if(this.member_Code == null) {
            sb.append("null");
        } else {
            sb.append(this.member_Code);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("testTime:");
        if(this.testTime == null) {
            sb.append("null");
        } else {
            sb.append(this.testTime);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so both writers accept an object with every field unset, and the standard
     * reader accepts input missing any field.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook: encodes the object with the compact protocol over the stream,
     * writing through write, and rethrows any TException as an IOException so callers see the
     * stream contract's exception type.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Counterpart of writeObject; it must decode exactly what writeObject produced with the same
     * protocol, reading through read.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Needed because deserialization skips field initializers, leaving this reference
            // null; without it the first setIsCommitIsSet call during read would throw a
            // NullPointerException.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registers one factory per scheme class; read and write find these by the scheme class
        // each protocol reports.
        schemes.put(StandardScheme.class, new AdviceObject.AdviceObjectStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AdviceObject.AdviceObjectTupleSchemeFactory());
        // EnumMap keeps entries in _Fields declaration order, which matches field id order.
        Map<AdviceObject._Fields, FieldMetaData> tmpMap = new EnumMap(AdviceObject._Fields.class);
        tmpMap.put(AdviceObject._Fields.ECG_ID, new FieldMetaData("ecgID", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(AdviceObject._Fields.ADVICE, new FieldMetaData("advice", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(AdviceObject._Fields.ADVIVE_TIME, new FieldMetaData("adviveTime", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(AdviceObject._Fields.CAREGIVER, new FieldMetaData("caregiver", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(AdviceObject._Fields.CAREGIVER_UNIT_NAME, new FieldMetaData("caregiverUnitName", (byte)3, new FieldValueMetaData((byte)11)));
        // Requirement type 3 is Thrift's default requirement, the same level given to the string
        // fields; only the value type differs, 8 for I32 instead of 11 for STRING.
        tmpMap.put(AdviceObject._Fields.IS_COMMIT, new FieldMetaData("isCommit", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(AdviceObject._Fields.MEMBER__CODE, new FieldMetaData("member_Code", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(AdviceObject._Fields.TEST_TIME, new FieldMetaData("testTime", (byte)3, new FieldValueMetaData((byte)11)));
        // Wrapped read-only so callers cannot alter the shared metadata after class
        // initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally with Thrift under this class so library code can look it
        // up by class.
        FieldMetaData.addStructMetaDataMap(AdviceObject.class, metaDataMap);
    }

    /**
     * Produces a fresh tuple scheme for each getScheme call; the scheme holds no state of its own.
     */
    private static class AdviceObjectTupleSchemeFactory implements SchemeFactory {
        private AdviceObjectTupleSchemeFactory() {
        }

        public AdviceObject.AdviceObjectTupleScheme getScheme() {
            return new AdviceObject.AdviceObjectTupleScheme();
        }
    }

    /**
     * Compact encoding with no field headers: an 8-bit mask in which bit i means field id i plus
     * one is present, followed by the present values in id order. Reader and writer must agree on
     * bit order and value order exactly.
     */
    private static class AdviceObjectTupleScheme extends TupleScheme<AdviceObject> {
        private AdviceObjectTupleScheme() {
        }

        /**
         * The cast requires a TTupleProtocol; any other protocol type throws ClassCastException
         * here.
         */
        public void write(TProtocol prot, AdviceObject struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Collects one presence bit per field; for example, with only ecgID and isCommit set
            // the mask has bits 0 and 5, followed by a string and then an i32.
            BitSet optionals = new BitSet();
            if(struct.isSetEcgID()) {
                optionals.set(0);
            }

            if(struct.isSetAdvice()) {
                optionals.set(1);
            }

            if(struct.isSetAdviveTime()) {
                optionals.set(2);
            }

            if(struct.isSetCaregiver()) {
                optionals.set(3);
            }

            if(struct.isSetCaregiverUnitName()) {
                optionals.set(4);
            }

            if(struct.isSetIsCommit()) {
                optionals.set(5);
            }

            if(struct.isSetMember_Code()) {
                optionals.set(6);
            }

            if(struct.isSetTestTime()) {
                optionals.set(7);
            }

            // Always writes 8 bits, one per field, so the reader can call readBitSet(8) without
            // knowing which fields are present.
            oprot.writeBitSet(optionals, 8);
            if(struct.isSetEcgID()) {
                oprot.writeString(struct.ecgID);
            }

            if(struct.isSetAdvice()) {
                oprot.writeString(struct.advice);
            }

            if(struct.isSetAdviveTime()) {
                oprot.writeString(struct.adviveTime);
            }

            if(struct.isSetCaregiver()) {
                oprot.writeString(struct.caregiver);
            }

            if(struct.isSetCaregiverUnitName()) {
                oprot.writeString(struct.caregiverUnitName);
            }

            // Unlike the standard writer, an isCommit whose presence bit is clear is left out
            // here, so the receiver keeps its own value for that field.
            if(struct.isSetIsCommit()) {
                oprot.writeI32(struct.isCommit);
            }

            if(struct.isSetMember_Code()) {
                oprot.writeString(struct.member_Code);
            }

            if(struct.isSetTestTime()) {
                oprot.writeString(struct.testTime);
            }

        }

        /**
         * Mirrors write: reads the 8-bit mask, then one value for each set bit in id order. Fields
         * whose bit is clear are left untouched on struct, so reading into a reused object keeps
         * its old values.
         */
        public void read(TProtocol prot, AdviceObject struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width must equal the 8 used by the writer, or every later value would be read at
            // the wrong offset.
            BitSet incoming = iprot.readBitSet(8);
            if(incoming.get(0)) {
                struct.ecgID = iprot.readString();
                // For string fields this call has no effect, since presence already follows from
                // the non-null string just read; only the isCommit branch changes a bit.
                struct.setEcgIDIsSet(true);
            }

            if(incoming.get(1)) {
                struct.advice = iprot.readString();
                struct.setAdviceIsSet(true);
            }

            if(incoming.get(2)) {
                struct.adviveTime = iprot.readString();
                struct.setAdviveTimeIsSet(true);
            }

            if(incoming.get(3)) {
                struct.caregiver = iprot.readString();
                struct.setCaregiverIsSet(true);
            }

            if(incoming.get(4)) {
                struct.caregiverUnitName = iprot.readString();
                struct.setCaregiverUnitNameIsSet(true);
            }

            if(incoming.get(5)) {
                struct.isCommit = iprot.readI32();
                struct.setIsCommitIsSet(true);
            }

            if(incoming.get(6)) {
                struct.member_Code = iprot.readString();
                struct.setMember_CodeIsSet(true);
            }

            if(incoming.get(7)) {
                struct.testTime = iprot.readString();
                struct.setTestTimeIsSet(true);
            }

        }
    }

    /**
     * Produces a fresh standard scheme for each getScheme call.
     */
    private static class AdviceObjectStandardSchemeFactory implements SchemeFactory {
        private AdviceObjectStandardSchemeFactory() {
        }

        public AdviceObject.AdviceObjectStandardScheme getScheme() {
            return new AdviceObject.AdviceObjectStandardScheme();
        }
    }

    /**
     * Tagged encoding: each field is written with its id and type, and the reader skips ids it
     * does not know and values whose type does not match, so senders may add or drop fields.
     */
    private static class AdviceObjectStandardScheme extends StandardScheme<AdviceObject> {
        private AdviceObjectStandardScheme() {
        }

        /**
         * Loops over field headers until the STOP marker. Fields absent from the input keep
         * whatever value struct already held, and validate runs once the struct end is read.
         */
        public void read(TProtocol iprot, AdviceObject struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker, written by the sender's writeFieldStop; it ends
                // the struct.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Dispatches on field id, and within each case checks the expected wire type, 11
                // for strings and 8 for isCommit. For example, an id 6 header carrying a string is
                // skipped and isCommit stays as it was.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 11) {
                            struct.ecgID = iprot.readString();
                            struct.setEcgIDIsSet(true);
                        } else {
                            // Consumes the mismatched value so the stream stays aligned for the
                            // next field header.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 11) {
                            struct.advice = iprot.readString();
                            struct.setAdviceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if(schemeField.type == 11) {
                            struct.adviveTime = iprot.readString();
                            struct.setAdviveTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if(schemeField.type == 11) {
                            struct.caregiver = iprot.readString();
                            struct.setCaregiverIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if(schemeField.type == 11) {
                            struct.caregiverUnitName = iprot.readString();
                            struct.setCaregiverUnitNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if(schemeField.type == 8) {
                            struct.isCommit = iprot.readI32();
                            struct.setIsCommitIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if(schemeField.type == 11) {
                            struct.member_Code = iprot.readString();
                            struct.setMember_CodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if(schemeField.type == 11) {
                            struct.testTime = iprot.readString();
                            struct.setTestTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped, not rejected, so data written with extra fields
                    // still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after every field, including skipped ones, to close the field before the
                // next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes each non-null string with its descriptor in id order, always writes isCommit,
         * then the STOP marker that the reader's loop waits for.
         */
        public void write(TProtocol oprot, AdviceObject struct) throws TException {
            // Runs before anything is written, so a check failing there would leave the output
            // untouched.
            struct.validate();
            oprot.writeStructBegin(AdviceObject.STRUCT_DESC);
            if(struct.ecgID != null) {
                oprot.writeFieldBegin(AdviceObject.ECG_ID_FIELD_DESC);
                oprot.writeString(struct.ecgID);
                oprot.writeFieldEnd();
            }

            if(struct.advice != null) {
                oprot.writeFieldBegin(AdviceObject.ADVICE_FIELD_DESC);
                oprot.writeString(struct.advice);
                oprot.writeFieldEnd();
            }

            if(struct.adviveTime != null) {
                oprot.writeFieldBegin(AdviceObject.ADVIVE_TIME_FIELD_DESC);
                oprot.writeString(struct.adviveTime);
                oprot.writeFieldEnd();
            }

            if(struct.caregiver != null) {
                oprot.writeFieldBegin(AdviceObject.CAREGIVER_FIELD_DESC);
                oprot.writeString(struct.caregiver);
                oprot.writeFieldEnd();
            }

            if(struct.caregiverUnitName != null) {
                oprot.writeFieldBegin(AdviceObject.CAREGIVER_UNIT_NAME_FIELD_DESC);
                oprot.writeString(struct.caregiverUnitName);
                oprot.writeFieldEnd();
            }

            // Written unconditionally, even when the presence bit is clear, so the receiver always
            // gets a value for field id 6.
            oprot.writeFieldBegin(AdviceObject.IS_COMMIT_FIELD_DESC);
            oprot.writeI32(struct.isCommit);
            oprot.writeFieldEnd();
            if(struct.member_Code != null) {
                oprot.writeFieldBegin(AdviceObject.MEMBER__CODE_FIELD_DESC);
                oprot.writeString(struct.member_Code);
                oprot.writeFieldEnd();
            }

            if(struct.testTime != null) {
                oprot.writeFieldBegin(AdviceObject.TEST_TIME_FIELD_DESC);
                oprot.writeString(struct.testTime);
                oprot.writeFieldEnd();
            }

            // Ends the field list; without it the standard reader would keep reading field headers
            // past this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Maps each field to its Thrift id and wire name; the ids here must match the descriptors, the
     * switch cases in the standard reader and the bit positions used by the tuple scheme.
     */
    public static enum _Fields implements TFieldIdEnum {
        ECG_ID((short)1, "ecgID"),
        ADVICE((short)2, "advice"),
        ADVIVE_TIME((short)3, "adviveTime"),
        CAREGIVER((short)4, "caregiver"),
        CAREGIVER_UNIT_NAME((short)5, "caregiverUnitName"),
        IS_COMMIT((short)6, "isCommit"),
        MEMBER__CODE((short)7, "member_Code"),
        TEST_TIME((short)8, "testTime");

        /**
         * Name to constant index, filled once by the static block below and then only read.
         */
        private static final Map<String, AdviceObject._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null rather than throwing for ids other than 1 to 8; callers that need a failure
         * use findByThriftIdOrThrow.
         */
        public static AdviceObject._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ECG_ID;
                case 2:
                    return ADVICE;
                case 3:
                    return ADVIVE_TIME;
                case 4:
                    return CAREGIVER;
                case 5:
                    return CAREGIVER_UNIT_NAME;
                case 6:
                    return IS_COMMIT;
                case 7:
                    return MEMBER__CODE;
                case 8:
                    return TEST_TIME;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id such as 9 throws IllegalArgumentException naming the id.
         */
        public static AdviceObject._Fields findByThriftIdOrThrow(int fieldId) {
            AdviceObject._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Matches the wire name exactly as a HashMap key, so the name is case sensitive and an
         * unknown name returns null.
         */
        public static AdviceObject._Fields findByName(String name) {
            return (AdviceObject._Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Enum constants are constructed before this block runs, so every field name is
            // available to index here.
            for (AdviceObject._Fields field : EnumSet.allOf(AdviceObject._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
