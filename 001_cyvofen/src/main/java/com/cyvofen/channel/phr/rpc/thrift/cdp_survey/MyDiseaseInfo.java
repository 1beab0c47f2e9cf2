/*
 * Holds one survey answer made of 31 boolean condition flags, a HypertensionLevel value and an
 * optional free-text string, and moves it across Thrift protocols. Each boolean has its own bit in
 * a private BitSet that records whether it was assigned; the two reference fields count as
 * assigned when non-null. Serialization runs through read and write, which pick a scheme by the
 * protocol's scheme class. The standard scheme writes tagged fields with ids 1 to 33, while the
 * tuple scheme writes a 33-bit presence bitmap and then only the present values. Copying,
 * equality, ordering and reflective access through the _Fields enum all walk the same field list
 * in id order and use the same isset state.
 */
package com.cyvofen.channel.phr.rpc.thrift.cdp_survey;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MyDiseaseInfo implements org.apache.thrift.TBase<MyDiseaseInfo, MyDiseaseInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard writer; the tuple writer never writes a
   * struct header, so this name does not appear in that encoding.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MyDiseaseInfo");

  /**
   * Each descriptor pairs a wire name, a Thrift type and a field id. The standard writer emits
   * these ids, and the reader's switch, findByThriftId and the tuple bitmap order all assume the
   * same numbering. A value written under a changed id would land in the reader's default branch
   * and be skipped.
   */
  private static final org.apache.thrift.protocol.TField CEREBROVASCULAR_DISEASES_FIELD_DESC = new org.apache.thrift.protocol.TField("cerebrovascularDiseases", org.apache.thrift.protocol.TType.BOOL, (short)1);
  private static final org.apache.thrift.protocol.TField CEREBRAL_INFARCTION_FIELD_DESC = new org.apache.thrift.protocol.TField("cerebralInfarction", org.apache.thrift.protocol.TType.BOOL, (short)2);
  private static final org.apache.thrift.protocol.TField CEREBRAL_HEMORRHAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("cerebralHemorrhage", org.apache.thrift.protocol.TType.BOOL, (short)3);
  private static final org.apache.thrift.protocol.TField CEREBRAL_EMBOLISM_FIELD_DESC = new org.apache.thrift.protocol.TField("cerebralEmbolism", org.apache.thrift.protocol.TType.BOOL, (short)4);
  private static final org.apache.thrift.protocol.TField TRANSIENT_ISCHEMIC_ATTACK_FIELD_DESC = new org.apache.thrift.protocol.TField("transientIschemicAttack", org.apache.thrift.protocol.TType.BOOL, (short)5);
  private static final org.apache.thrift.protocol.TField CORONARY_HEART_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("coronaryHeartDisease", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final org.apache.thrift.protocol.TField ANGINA_FIELD_DESC = new org.apache.thrift.protocol.TField("angina", org.apache.thrift.protocol.TType.BOOL, (short)7);
  private static final org.apache.thrift.protocol.TField MYOCARDIAL_INFARCTION_FIELD_DESC = new org.apache.thrift.protocol.TField("myocardialInfarction", org.apache.thrift.protocol.TType.BOOL, (short)8);
  private static final org.apache.thrift.protocol.TField HEART_FAILURE_FIELD_DESC = new org.apache.thrift.protocol.TField("heartFailure", org.apache.thrift.protocol.TType.BOOL, (short)9);
  private static final org.apache.thrift.protocol.TField ARRHYTHMIA_FIELD_DESC = new org.apache.thrift.protocol.TField("arrhythmia", org.apache.thrift.protocol.TType.BOOL, (short)10);
  private static final org.apache.thrift.protocol.TField KIDNEY_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("kidneyDisease", org.apache.thrift.protocol.TType.BOOL, (short)11);
  private static final org.apache.thrift.protocol.TField CHRONIC_NEPHRITIS_FIELD_DESC = new org.apache.thrift.protocol.TField("chronicNephritis", org.apache.thrift.protocol.TType.BOOL, (short)12);
  private static final org.apache.thrift.protocol.TField NEPHROTIC_SYNDROME_FIELD_DESC = new org.apache.thrift.protocol.TField("nephroticSyndrome", org.apache.thrift.protocol.TType.BOOL, (short)13);
  private static final org.apache.thrift.protocol.TField DIABETIC_NEPHROPATHY_FIELD_DESC = new org.apache.thrift.protocol.TField("diabeticNephropathy", org.apache.thrift.protocol.TType.BOOL, (short)14);
  private static final org.apache.thrift.protocol.TField RENAL_INSUFFICIENCY_FIELD_DESC = new org.apache.thrift.protocol.TField("renalInsufficiency", org.apache.thrift.protocol.TType.BOOL, (short)15);
  private static final org.apache.thrift.protocol.TField DIABETIC_PERIPHERAL_NEUROPATHY_FIELD_DESC = new org.apache.thrift.protocol.TField("diabeticPeripheralNeuropathy", org.apache.thrift.protocol.TType.BOOL, (short)16);
  private static final org.apache.thrift.protocol.TField DIABETIC_EYE_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("diabeticEyeDisease", org.apache.thrift.protocol.TType.BOOL, (short)17);
  private static final org.apache.thrift.protocol.TField REFRACTIVE_ERRORS_FIELD_DESC = new org.apache.thrift.protocol.TField("refractiveErrors", org.apache.thrift.protocol.TType.BOOL, (short)18);
  private static final org.apache.thrift.protocol.TField MACULAR_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("macularDisease", org.apache.thrift.protocol.TType.BOOL, (short)19);
  private static final org.apache.thrift.protocol.TField CATARACT_FIELD_DESC = new org.apache.thrift.protocol.TField("cataract", org.apache.thrift.protocol.TType.BOOL, (short)20);
  private static final org.apache.thrift.protocol.TField GLAUCOMA_FIELD_DESC = new org.apache.thrift.protocol.TField("glaucoma", org.apache.thrift.protocol.TType.BOOL, (short)21);
  private static final org.apache.thrift.protocol.TField DIABETIC_RETINOPATHY_FIELD_DESC = new org.apache.thrift.protocol.TField("diabeticRetinopathy", org.apache.thrift.protocol.TType.BOOL, (short)22);
  private static final org.apache.thrift.protocol.TField IRIS_AND_CILIARY_BODY_LESSIONS_FIELD_DESC = new org.apache.thrift.protocol.TField("irisAndCiliaryBodyLessions", org.apache.thrift.protocol.TType.BOOL, (short)23);
  private static final org.apache.thrift.protocol.TField DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("diabeticLowerExtremityVascularDisease", org.apache.thrift.protocol.TType.BOOL, (short)24);
  private static final org.apache.thrift.protocol.TField INTERMITTENT_CLAUDICATION_FIELD_DESC = new org.apache.thrift.protocol.TField("intermittentClaudication", org.apache.thrift.protocol.TType.BOOL, (short)25);
  private static final org.apache.thrift.protocol.TField DIABETIC_FOOT_FIELD_DESC = new org.apache.thrift.protocol.TField("diabeticFoot", org.apache.thrift.protocol.TType.BOOL, (short)26);
  private static final org.apache.thrift.protocol.TField HYPERTENSION_FIELD_DESC = new org.apache.thrift.protocol.TField("hypertension", org.apache.thrift.protocol.TType.BOOL, (short)27);
  /**
   * The only I32 descriptor: the enum travels as the integer from getValue and is rebuilt on read
   * through HypertensionLevel.findByValue.
   */
  private static final org.apache.thrift.protocol.TField HYPERTENSION_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("hypertensionLevel", org.apache.thrift.protocol.TType.I32, (short)28);
  private static final org.apache.thrift.protocol.TField HYPERLIPIDEMIA_FIELD_DESC = new org.apache.thrift.protocol.TField("hyperlipidemia", org.apache.thrift.protocol.TType.BOOL, (short)29);
  private static final org.apache.thrift.protocol.TField HYPERURICEMIA_GOUT_FIELD_DESC = new org.apache.thrift.protocol.TField("hyperuricemia_gout", org.apache.thrift.protocol.TType.BOOL, (short)30);
  private static final org.apache.thrift.protocol.TField NONE_FIELD_DESC = new org.apache.thrift.protocol.TField("none", org.apache.thrift.protocol.TType.BOOL, (short)31);
  private static final org.apache.thrift.protocol.TField OTHER_DISEASE_FIELD_DESC = new org.apache.thrift.protocol.TField("otherDisease", org.apache.thrift.protocol.TType.BOOL, (short)32);
  /**
   * The only STRING descriptor. Along with the level above, it is one of the two fields the
   * standard writer leaves out when the reference is null.
   */
  private static final org.apache.thrift.protocol.TField OTHER_DISEASE_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("otherDiseaseText", org.apache.thrift.protocol.TType.STRING, (short)33);

  /**
   * Maps a scheme class to the factory that builds its reader and writer. read and write index it
   * with the protocol's getScheme(), and the map holds entries only for StandardScheme and
   * TupleScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each lookup in read and write calls getScheme on one of these factories, which builds a new,
    // field-less scheme object every time.
    schemes.put(StandardScheme.class, new MyDiseaseInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MyDiseaseInfoTupleSchemeFactory());
  }

  /**
   * The flags are public, so they can be assigned directly. Doing so bypasses the setters and
   * leaves the matching isset bit unchanged. That affects isSet, compareTo and the tuple writer,
   * but not equals, toString or the standard writer, which use the stored value alone.
   */
  public boolean cerebrovascularDiseases;
  public boolean cerebralInfarction;
  public boolean cerebralHemorrhage;
  public boolean cerebralEmbolism;
  public boolean transientIschemicAttack;
  public boolean coronaryHeartDisease;
  public boolean angina;
  public boolean myocardialInfarction;
  public boolean heartFailure;
  public boolean arrhythmia;
  public boolean kidneyDisease;
  public boolean chronicNephritis;
  public boolean nephroticSyndrome;
  public boolean diabeticNephropathy;
  public boolean renalInsufficiency;
  public boolean diabeticPeripheralNeuropathy;
  public boolean diabeticEyeDisease;
  public boolean refractiveErrors;
  public boolean macularDisease;
  public boolean cataract;
  public boolean glaucoma;
  public boolean diabeticRetinopathy;
  public boolean irisAndCiliaryBodyLessions;
  public boolean diabeticLowerExtremityVascularDisease;
  public boolean intermittentClaudication;
  public boolean diabeticFoot;
  public boolean hypertension;
  /**
   * 
   * @see HypertensionLevel
   */
  public HypertensionLevel hypertensionLevel; 
  /**
   * From this flag on, isset ids trail field ids by two rather than one, because hypertensionLevel
   * (field 28) has no isset bit. Here hyperlipidemia is field 29 but isset bit 27.
   */
  public boolean hyperlipidemia;
  public boolean hyperuricemia_gout;
  public boolean none;
  public boolean otherDisease;
  /**
   * A null reference marks this text as unset; no isset bit backs it. The standard writer omits it
   * when null, and the tuple writer leaves bitmap index 32 clear.
   */
  public String otherDiseaseText;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and the name used in the field descriptors and the
     * metadata map. findByName matches these names exactly, including case and the underscore in
     * hyperuricemia_gout.
     */
    CEREBROVASCULAR_DISEASES((short)1, "cerebrovascularDiseases"),
    CEREBRAL_INFARCTION((short)2, "cerebralInfarction"),
    CEREBRAL_HEMORRHAGE((short)3, "cerebralHemorrhage"),
    CEREBRAL_EMBOLISM((short)4, "cerebralEmbolism"),
    TRANSIENT_ISCHEMIC_ATTACK((short)5, "transientIschemicAttack"),
    CORONARY_HEART_DISEASE((short)6, "coronaryHeartDisease"),
    ANGINA((short)7, "angina"),
    MYOCARDIAL_INFARCTION((short)8, "myocardialInfarction"),
    HEART_FAILURE((short)9, "heartFailure"),
    ARRHYTHMIA((short)10, "arrhythmia"),
    KIDNEY_DISEASE((short)11, "kidneyDisease"),
    CHRONIC_NEPHRITIS((short)12, "chronicNephritis"),
    NEPHROTIC_SYNDROME((short)13, "nephroticSyndrome"),
    DIABETIC_NEPHROPATHY((short)14, "diabeticNephropathy"),
    RENAL_INSUFFICIENCY((short)15, "renalInsufficiency"),
    DIABETIC_PERIPHERAL_NEUROPATHY((short)16, "diabeticPeripheralNeuropathy"),
    DIABETIC_EYE_DISEASE((short)17, "diabeticEyeDisease"),
    REFRACTIVE_ERRORS((short)18, "refractiveErrors"),
    MACULAR_DISEASE((short)19, "macularDisease"),
    CATARACT((short)20, "cataract"),
    GLAUCOMA((short)21, "glaucoma"),
    DIABETIC_RETINOPATHY((short)22, "diabeticRetinopathy"),
    IRIS_AND_CILIARY_BODY_LESSIONS((short)23, "irisAndCiliaryBodyLessions"),
    DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE((short)24, "diabeticLowerExtremityVascularDisease"),
    INTERMITTENT_CLAUDICATION((short)25, "intermittentClaudication"),
    DIABETIC_FOOT((short)26, "diabeticFoot"),
    HYPERTENSION((short)27, "hypertension"),
    /**
     * 
     * @see HypertensionLevel
     */
    HYPERTENSION_LEVEL((short)28, "hypertensionLevel"),
    HYPERLIPIDEMIA((short)29, "hyperlipidemia"),
    HYPERURICEMIA_GOUT((short)30, "hyperuricemia_gout"),
    NONE((short)31, "none"),
    OTHER_DISEASE((short)32, "otherDisease"),
    /**
     * The highest id, 33, equals the width of the tuple scheme's presence bitmap, whose index 32
     * belongs to this field.
     */
    OTHER_DISEASE_TEXT((short)33, "otherDiseaseText");

    /**
     * Name-to-constant index filled once by the static block below; a lookup with a name that is
     * not listed, such as a misspelt one, returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs when the enum class initialises, after every constant exists, so all 33 names are
      // registered before findByName can be called.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant with a direct switch. Ids 1 to 33 resolve; any other value,
      // including 0 or a negative id, falls to the default and returns null.
      switch(fieldId) {
        case 1: // CEREBROVASCULAR_DISEASES
          return CEREBROVASCULAR_DISEASES;
        case 2: // CEREBRAL_INFARCTION
          return CEREBRAL_INFARCTION;
        case 3: // CEREBRAL_HEMORRHAGE
          return CEREBRAL_HEMORRHAGE;
        case 4: // CEREBRAL_EMBOLISM
          return CEREBRAL_EMBOLISM;
        case 5: // TRANSIENT_ISCHEMIC_ATTACK
          return TRANSIENT_ISCHEMIC_ATTACK;
        case 6: // CORONARY_HEART_DISEASE
          return CORONARY_HEART_DISEASE;
        case 7: // ANGINA
          return ANGINA;
        case 8: // MYOCARDIAL_INFARCTION
          return MYOCARDIAL_INFARCTION;
        case 9: // HEART_FAILURE
          return HEART_FAILURE;
        case 10: // ARRHYTHMIA
          return ARRHYTHMIA;
        case 11: // KIDNEY_DISEASE
          return KIDNEY_DISEASE;
        case 12: // CHRONIC_NEPHRITIS
          return CHRONIC_NEPHRITIS;
        case 13: // NEPHROTIC_SYNDROME
          return NEPHROTIC_SYNDROME;
        case 14: // DIABETIC_NEPHROPATHY
          return DIABETIC_NEPHROPATHY;
        case 15: // RENAL_INSUFFICIENCY
          return RENAL_INSUFFICIENCY;
        case 16: // DIABETIC_PERIPHERAL_NEUROPATHY
          return DIABETIC_PERIPHERAL_NEUROPATHY;
        case 17: // DIABETIC_EYE_DISEASE
          return DIABETIC_EYE_DISEASE;
        case 18: // REFRACTIVE_ERRORS
          return REFRACTIVE_ERRORS;
        case 19: // MACULAR_DISEASE
          return MACULAR_DISEASE;
        case 20: // CATARACT
          return CATARACT;
        case 21: // GLAUCOMA
          return GLAUCOMA;
        case 22: // DIABETIC_RETINOPATHY
          return DIABETIC_RETINOPATHY;
        case 23: // IRIS_AND_CILIARY_BODY_LESSIONS
          return IRIS_AND_CILIARY_BODY_LESSIONS;
        case 24: // DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE
          return DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE;
        case 25: // INTERMITTENT_CLAUDICATION
          return INTERMITTENT_CLAUDICATION;
        case 26: // DIABETIC_FOOT
          return DIABETIC_FOOT;
        case 27: // HYPERTENSION
          return HYPERTENSION;
        case 28: // HYPERTENSION_LEVEL
          return HYPERTENSION_LEVEL;
        case 29: // HYPERLIPIDEMIA
          return HYPERLIPIDEMIA;
        case 30: // HYPERURICEMIA_GOUT
          return HYPERURICEMIA_GOUT;
        case 31: // NONE
          return NONE;
        case 32: // OTHER_DISEASE
          return OTHER_DISEASE;
        case 33: // OTHER_DISEASE_TEXT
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
      // Wraps findByThriftId for callers that treat an unknown id as an error; for example, id 34
      // produces an IllegalArgumentException with the message "Field 34 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for an unknown or null name, since HashMap accepts a null key lookup.
      return byName.get(name);
    }

    /**
     * Fixed per constant: the short id matches the descriptor ids and is what getThriftFieldId
     * reports.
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
  private static final int __CEREBROVASCULARDISEASES_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bit_vector, one per boolean field, packed from 0 to 30 with no slot
   * for the two reference fields.
   */
  private static final int __CEREBRALINFARCTION_ISSET_ID = 1;
  private static final int __CEREBRALHEMORRHAGE_ISSET_ID = 2;
  private static final int __CEREBRALEMBOLISM_ISSET_ID = 3;
  private static final int __TRANSIENTISCHEMICATTACK_ISSET_ID = 4;
  private static final int __CORONARYHEARTDISEASE_ISSET_ID = 5;
  private static final int __ANGINA_ISSET_ID = 6;
  private static final int __MYOCARDIALINFARCTION_ISSET_ID = 7;
  private static final int __HEARTFAILURE_ISSET_ID = 8;
  private static final int __ARRHYTHMIA_ISSET_ID = 9;
  private static final int __KIDNEYDISEASE_ISSET_ID = 10;
  private static final int __CHRONICNEPHRITIS_ISSET_ID = 11;
  private static final int __NEPHROTICSYNDROME_ISSET_ID = 12;
  private static final int __DIABETICNEPHROPATHY_ISSET_ID = 13;
  private static final int __RENALINSUFFICIENCY_ISSET_ID = 14;
  private static final int __DIABETICPERIPHERALNEUROPATHY_ISSET_ID = 15;
  private static final int __DIABETICEYEDISEASE_ISSET_ID = 16;
  private static final int __REFRACTIVEERRORS_ISSET_ID = 17;
  private static final int __MACULARDISEASE_ISSET_ID = 18;
  private static final int __CATARACT_ISSET_ID = 19;
  private static final int __GLAUCOMA_ISSET_ID = 20;
  private static final int __DIABETICRETINOPATHY_ISSET_ID = 21;
  private static final int __IRISANDCILIARYBODYLESSIONS_ISSET_ID = 22;
  private static final int __DIABETICLOWEREXTREMITYVASCULARDISEASE_ISSET_ID = 23;
  private static final int __INTERMITTENTCLAUDICATION_ISSET_ID = 24;
  private static final int __DIABETICFOOT_ISSET_ID = 25;
  private static final int __HYPERTENSION_ISSET_ID = 26;
  /**
   * Hyperlipidemia gets bit 27 although it is field 29 and tuple index 28: the isset numbering
   * skips hypertensionLevel, while the tuple numbering keeps a slot for it.
   */
  private static final int __HYPERLIPIDEMIA_ISSET_ID = 27;
  private static final int __HYPERURICEMIA_GOUT_ISSET_ID = 28;
  private static final int __NONE_ISSET_ID = 29;
  private static final int __OTHERDISEASE_ISSET_ID = 30;
  /**
   * Records assigned-or-not state for the 31 boolean fields. A fresh instance has every bit clear,
   * so every flag counts as unset until a setter, the full constructor or a reader marks it.
   */
  private BitSet __isset_bit_vector = new BitSet(31);

  /**
   * Per-field metadata, built once and published read-only. All 33 entries use the DEFAULT
   * requirement, and validate checks nothing.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap iterates in _Fields declaration order, which here is also ascending field id.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CEREBROVASCULAR_DISEASES, new org.apache.thrift.meta_data.FieldMetaData("cerebrovascularDiseases", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CEREBRAL_INFARCTION, new org.apache.thrift.meta_data.FieldMetaData("cerebralInfarction", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CEREBRAL_HEMORRHAGE, new org.apache.thrift.meta_data.FieldMetaData("cerebralHemorrhage", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CEREBRAL_EMBOLISM, new org.apache.thrift.meta_data.FieldMetaData("cerebralEmbolism", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.TRANSIENT_ISCHEMIC_ATTACK, new org.apache.thrift.meta_data.FieldMetaData("transientIschemicAttack", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CORONARY_HEART_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("coronaryHeartDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ANGINA, new org.apache.thrift.meta_data.FieldMetaData("angina", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.MYOCARDIAL_INFARCTION, new org.apache.thrift.meta_data.FieldMetaData("myocardialInfarction", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HEART_FAILURE, new org.apache.thrift.meta_data.FieldMetaData("heartFailure", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ARRHYTHMIA, new org.apache.thrift.meta_data.FieldMetaData("arrhythmia", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.KIDNEY_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("kidneyDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CHRONIC_NEPHRITIS, new org.apache.thrift.meta_data.FieldMetaData("chronicNephritis", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.NEPHROTIC_SYNDROME, new org.apache.thrift.meta_data.FieldMetaData("nephroticSyndrome", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.DIABETIC_NEPHROPATHY, new org.apache.thrift.meta_data.FieldMetaData("diabeticNephropathy", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.RENAL_INSUFFICIENCY, new org.apache.thrift.meta_data.FieldMetaData("renalInsufficiency", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.DIABETIC_PERIPHERAL_NEUROPATHY, new org.apache.thrift.meta_data.FieldMetaData("diabeticPeripheralNeuropathy", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.DIABETIC_EYE_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("diabeticEyeDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.REFRACTIVE_ERRORS, new org.apache.thrift.meta_data.FieldMetaData("refractiveErrors", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.MACULAR_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("macularDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CATARACT, new org.apache.thrift.meta_data.FieldMetaData("cataract", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.GLAUCOMA, new org.apache.thrift.meta_data.FieldMetaData("glaucoma", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.DIABETIC_RETINOPATHY, new org.apache.thrift.meta_data.FieldMetaData("diabeticRetinopathy", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.IRIS_AND_CILIARY_BODY_LESSIONS, new org.apache.thrift.meta_data.FieldMetaData("irisAndCiliaryBodyLessions", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("diabeticLowerExtremityVascularDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.INTERMITTENT_CLAUDICATION, new org.apache.thrift.meta_data.FieldMetaData("intermittentClaudication", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.DIABETIC_FOOT, new org.apache.thrift.meta_data.FieldMetaData("diabeticFoot", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HYPERTENSION, new org.apache.thrift.meta_data.FieldMetaData("hypertension", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    // The level is described as an ENUM bound to HypertensionLevel rather than as a plain I32,
    // although it travels as an I32 on the wire.
    tmpMap.put(_Fields.HYPERTENSION_LEVEL, new org.apache.thrift.meta_data.FieldMetaData("hypertensionLevel", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, HypertensionLevel.class)));
    tmpMap.put(_Fields.HYPERLIPIDEMIA, new org.apache.thrift.meta_data.FieldMetaData("hyperlipidemia", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HYPERURICEMIA_GOUT, new org.apache.thrift.meta_data.FieldMetaData("hyperuricemia_gout", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.NONE, new org.apache.thrift.meta_data.FieldMetaData("none", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.OTHER_DISEASE, new org.apache.thrift.meta_data.FieldMetaData("otherDisease", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.OTHER_DISEASE_TEXT, new org.apache.thrift.meta_data.FieldMetaData("otherDiseaseText", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapped so no caller can add, replace or remove entries in the shared map.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global struct metadata registry under this class, so library
    // code can look up field metadata by struct type.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MyDiseaseInfo.class, metaDataMap);
  }

  /**
   * Leaves all 31 isset bits clear, both references null and every flag false.
   */
  public MyDiseaseInfo() {
  }

  /**
   * Copy constructor behind deepCopy. It copies isset bits and values field by field, so a flag
   * that was unset in the source is also unset in the copy.
   */
  public MyDiseaseInfo(MyDiseaseInfo other) {
    // clear followed by or leaves this instance with exactly the source's bits in its own BitSet;
    // the source's BitSet object is not shared.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.cerebrovascularDiseases = other.cerebrovascularDiseases;
    this.cerebralInfarction = other.cerebralInfarction;
    this.cerebralHemorrhage = other.cerebralHemorrhage;
    this.cerebralEmbolism = other.cerebralEmbolism;
    this.transientIschemicAttack = other.transientIschemicAttack;
    this.coronaryHeartDisease = other.coronaryHeartDisease;
    this.angina = other.angina;
    this.myocardialInfarction = other.myocardialInfarction;
    this.heartFailure = other.heartFailure;
    this.arrhythmia = other.arrhythmia;
    this.kidneyDisease = other.kidneyDisease;
    this.chronicNephritis = other.chronicNephritis;
    this.nephroticSyndrome = other.nephroticSyndrome;
    this.diabeticNephropathy = other.diabeticNephropathy;
    this.renalInsufficiency = other.renalInsufficiency;
    this.diabeticPeripheralNeuropathy = other.diabeticPeripheralNeuropathy;
    this.diabeticEyeDisease = other.diabeticEyeDisease;
    this.refractiveErrors = other.refractiveErrors;
    this.macularDisease = other.macularDisease;
    this.cataract = other.cataract;
    this.glaucoma = other.glaucoma;
    this.diabeticRetinopathy = other.diabeticRetinopathy;
    this.irisAndCiliaryBodyLessions = other.irisAndCiliaryBodyLessions;
    this.diabeticLowerExtremityVascularDisease = other.diabeticLowerExtremityVascularDisease;
    this.intermittentClaudication = other.intermittentClaudication;
    this.diabeticFoot = other.diabeticFoot;
    this.hypertension = other.hypertension;
    // The references are copied only when set, which for these fields means non-null. Both
    // instances then point at the same enum and String objects; Java Strings are immutable.
    if (other.isSetHypertensionLevel()) {
      this.hypertensionLevel = other.hypertensionLevel;
    }
    this.hyperlipidemia = other.hyperlipidemia;
    this.hyperuricemia_gout = other.hyperuricemia_gout;
    this.none = other.none;
    this.otherDisease = other.otherDisease;
    if (other.isSetOtherDiseaseText()) {
      this.otherDiseaseText = other.otherDiseaseText;
    }
  }

  /**
   * Assigns all 33 fields and marks every boolean as set, so an instance built here reports isSet
   * true for all 31 flags. The two references count as set only when the arguments are non-null.
   */
  public MyDiseaseInfo(
    boolean cerebrovascularDiseases,
    boolean cerebralInfarction,
    boolean cerebralHemorrhage,
    boolean cerebralEmbolism,
    boolean transientIschemicAttack,
    boolean coronaryHeartDisease,
    boolean angina,
    boolean myocardialInfarction,
    boolean heartFailure,
    boolean arrhythmia,
    boolean kidneyDisease,
    boolean chronicNephritis,
    boolean nephroticSyndrome,
    boolean diabeticNephropathy,
    boolean renalInsufficiency,
    boolean diabeticPeripheralNeuropathy,
    boolean diabeticEyeDisease,
    boolean refractiveErrors,
    boolean macularDisease,
    boolean cataract,
    boolean glaucoma,
    boolean diabeticRetinopathy,
    boolean irisAndCiliaryBodyLessions,
    boolean diabeticLowerExtremityVascularDisease,
    boolean intermittentClaudication,
    boolean diabeticFoot,
    boolean hypertension,
    HypertensionLevel hypertensionLevel,
    boolean hyperlipidemia,
    boolean hyperuricemia_gout,
    boolean none,
    boolean otherDisease,
    String otherDiseaseText)
  {
    this();
    this.cerebrovascularDiseases = cerebrovascularDiseases;
    setCerebrovascularDiseasesIsSet(true);
    this.cerebralInfarction = cerebralInfarction;
    setCerebralInfarctionIsSet(true);
    this.cerebralHemorrhage = cerebralHemorrhage;
    setCerebralHemorrhageIsSet(true);
    this.cerebralEmbolism = cerebralEmbolism;
    setCerebralEmbolismIsSet(true);
    this.transientIschemicAttack = transientIschemicAttack;
    setTransientIschemicAttackIsSet(true);
    this.coronaryHeartDisease = coronaryHeartDisease;
    setCoronaryHeartDiseaseIsSet(true);
    this.angina = angina;
    setAnginaIsSet(true);
    this.myocardialInfarction = myocardialInfarction;
    setMyocardialInfarctionIsSet(true);
    this.heartFailure = heartFailure;
    setHeartFailureIsSet(true);
    this.arrhythmia = arrhythmia;
    setArrhythmiaIsSet(true);
    this.kidneyDisease = kidneyDisease;
    setKidneyDiseaseIsSet(true);
    this.chronicNephritis = chronicNephritis;
    setChronicNephritisIsSet(true);
    this.nephroticSyndrome = nephroticSyndrome;
    setNephroticSyndromeIsSet(true);
    this.diabeticNephropathy = diabeticNephropathy;
    setDiabeticNephropathyIsSet(true);
    this.renalInsufficiency = renalInsufficiency;
    setRenalInsufficiencyIsSet(true);
    this.diabeticPeripheralNeuropathy = diabeticPeripheralNeuropathy;
    setDiabeticPeripheralNeuropathyIsSet(true);
    this.diabeticEyeDisease = diabeticEyeDisease;
    setDiabeticEyeDiseaseIsSet(true);
    this.refractiveErrors = refractiveErrors;
    setRefractiveErrorsIsSet(true);
    this.macularDisease = macularDisease;
    setMacularDiseaseIsSet(true);
    this.cataract = cataract;
    setCataractIsSet(true);
    this.glaucoma = glaucoma;
    setGlaucomaIsSet(true);
    this.diabeticRetinopathy = diabeticRetinopathy;
    setDiabeticRetinopathyIsSet(true);
    this.irisAndCiliaryBodyLessions = irisAndCiliaryBodyLessions;
    setIrisAndCiliaryBodyLessionsIsSet(true);
    this.diabeticLowerExtremityVascularDisease = diabeticLowerExtremityVascularDisease;
    setDiabeticLowerExtremityVascularDiseaseIsSet(true);
    this.intermittentClaudication = intermittentClaudication;
    setIntermittentClaudicationIsSet(true);
    this.diabeticFoot = diabeticFoot;
    setDiabeticFootIsSet(true);
    this.hypertension = hypertension;
    setHypertensionIsSet(true);
    // No isset call for the level, because its set state is read from the reference; passing null
    // here leaves it unset.
    this.hypertensionLevel = hypertensionLevel;
    this.hyperlipidemia = hyperlipidemia;
    setHyperlipidemiaIsSet(true);
    this.hyperuricemia_gout = hyperuricemia_gout;
    setHyperuricemia_goutIsSet(true);
    this.none = none;
    setNoneIsSet(true);
    this.otherDisease = otherDisease;
    setOtherDiseaseIsSet(true);
    // A null text argument leaves otherDiseaseText unset, and both writers then leave it out.
    this.otherDiseaseText = otherDiseaseText;
  }

  /**
   * Returns a separate instance built by the copy constructor; later setter calls on either object
   * leave the other's flags and isset bits unchanged.
   */
  public MyDiseaseInfo deepCopy() {
    return new MyDiseaseInfo(this);
  }

  /**
   * Returns the instance to the no-arg-constructor state: every isset bit cleared, every flag
   * false and both references null. Note that the standard reader does not clear the instance
   * itself, so calling this first prevents stale values from surviving a read.
   */
  @Override
  public void clear() {
    setCerebrovascularDiseasesIsSet(false);
    this.cerebrovascularDiseases = false;
    setCerebralInfarctionIsSet(false);
    this.cerebralInfarction = false;
    setCerebralHemorrhageIsSet(false);
    this.cerebralHemorrhage = false;
    setCerebralEmbolismIsSet(false);
    this.cerebralEmbolism = false;
    setTransientIschemicAttackIsSet(false);
    this.transientIschemicAttack = false;
    setCoronaryHeartDiseaseIsSet(false);
    this.coronaryHeartDisease = false;
    setAnginaIsSet(false);
    this.angina = false;
    setMyocardialInfarctionIsSet(false);
    this.myocardialInfarction = false;
    setHeartFailureIsSet(false);
    this.heartFailure = false;
    setArrhythmiaIsSet(false);
    this.arrhythmia = false;
    setKidneyDiseaseIsSet(false);
    this.kidneyDisease = false;
    setChronicNephritisIsSet(false);
    this.chronicNephritis = false;
    setNephroticSyndromeIsSet(false);
    this.nephroticSyndrome = false;
    setDiabeticNephropathyIsSet(false);
    this.diabeticNephropathy = false;
    setRenalInsufficiencyIsSet(false);
    this.renalInsufficiency = false;
    setDiabeticPeripheralNeuropathyIsSet(false);
    this.diabeticPeripheralNeuropathy = false;
    setDiabeticEyeDiseaseIsSet(false);
    this.diabeticEyeDisease = false;
    setRefractiveErrorsIsSet(false);
    this.refractiveErrors = false;
    setMacularDiseaseIsSet(false);
    this.macularDisease = false;
    setCataractIsSet(false);
    this.cataract = false;
    setGlaucomaIsSet(false);
    this.glaucoma = false;
    setDiabeticRetinopathyIsSet(false);
    this.diabeticRetinopathy = false;
    setIrisAndCiliaryBodyLessionsIsSet(false);
    this.irisAndCiliaryBodyLessions = false;
    setDiabeticLowerExtremityVascularDiseaseIsSet(false);
    this.diabeticLowerExtremityVascularDisease = false;
    setIntermittentClaudicationIsSet(false);
    this.intermittentClaudication = false;
    setDiabeticFootIsSet(false);
    this.diabeticFoot = false;
    setHypertensionIsSet(false);
    this.hypertension = false;
    // The level has no bit; nulling the reference is what unsets it.
    this.hypertensionLevel = null;
    setHyperlipidemiaIsSet(false);
    this.hyperlipidemia = false;
    setHyperuricemia_goutIsSet(false);
    this.hyperuricemia_gout = false;
    setNoneIsSet(false);
    this.none = false;
    setOtherDiseaseIsSet(false);
    this.otherDisease = false;
    this.otherDiseaseText = null;
  }

  /**
   * Returns the stored flag whether or not it was ever set; a flag that was never assigned reads
   * as false.
   */
  public boolean isCerebrovascularDiseases() {
    return this.cerebrovascularDiseases;
  }

  /**
   * Stores the flag and marks isset bit 0 (field id 1, tuple index 0). It returns this so calls
   * can be chained, as in new MyDiseaseInfo().setCerebrovascularDiseases(true).setAngina(false).
   */
  public MyDiseaseInfo setCerebrovascularDiseases(boolean cerebrovascularDiseases) {
    this.cerebrovascularDiseases = cerebrovascularDiseases;
    setCerebrovascularDiseasesIsSet(true);
    return this;
  }

  /**
   * Clears only isset bit 0. The stored flag keeps its value, so isCerebrovascularDiseases can
   * still return true while isSetCerebrovascularDiseases returns false, and the standard writer
   * still sends that stored value.
   */
  public void unsetCerebrovascularDiseases() {
    __isset_bit_vector.clear(__CEREBROVASCULARDISEASES_ISSET_ID);
  }

  /** Returns true if field cerebrovascularDiseases is set (has been assigned a value) and false otherwise */
  public boolean isSetCerebrovascularDiseases() {
    // Reads bit 0 of __isset_bit_vector; the flag's value plays no part.
    return __isset_bit_vector.get(__CEREBROVASCULARDISEASES_ISSET_ID);
  }

  /**
   * Marks or clears bit 0 without touching the value. Passing false has the same effect as
   * unsetCerebrovascularDiseases; the readers pass true right after storing a value.
   */
  public void setCerebrovascularDiseasesIsSet(boolean value) {
    __isset_bit_vector.set(__CEREBROVASCULARDISEASES_ISSET_ID, value);
  }

  public boolean isCerebralInfarction() {
    return this.cerebralInfarction;
  }

  /**
   * Field id 2 uses isset bit 1 and tuple index 1; the value is stored before the bit is marked.
   */
  public MyDiseaseInfo setCerebralInfarction(boolean cerebralInfarction) {
    this.cerebralInfarction = cerebralInfarction;
    setCerebralInfarctionIsSet(true);
    return this;
  }

  /**
   * Clearing bit 1 removes cerebralInfarction from the tuple encoding but not from the standard
   * one, which writes the flag unconditionally.
   */
  public void unsetCerebralInfarction() {
    __isset_bit_vector.clear(__CEREBRALINFARCTION_ISSET_ID);
  }

  /** Returns true if field cerebralInfarction is set (has been assigned a value) and false otherwise */
  public boolean isSetCerebralInfarction() {
    return __isset_bit_vector.get(__CEREBRALINFARCTION_ISSET_ID);
  }

  public void setCerebralInfarctionIsSet(boolean value) {
    __isset_bit_vector.set(__CEREBRALINFARCTION_ISSET_ID, value);
  }

  public boolean isCerebralHemorrhage() {
    return this.cerebralHemorrhage;
  }

  /**
   * Field id 3 uses isset bit 2 and tuple index 2.
   */
  public MyDiseaseInfo setCerebralHemorrhage(boolean cerebralHemorrhage) {
    this.cerebralHemorrhage = cerebralHemorrhage;
    setCerebralHemorrhageIsSet(true);
    return this;
  }

  /**
   * Afterwards isSet(CEREBRAL_HEMORRHAGE) returns false, while getFieldValue still returns the
   * stored flag.
   */
  public void unsetCerebralHemorrhage() {
    __isset_bit_vector.clear(__CEREBRALHEMORRHAGE_ISSET_ID);
  }

  /** Returns true if field cerebralHemorrhage is set (has been assigned a value) and false otherwise */
  public boolean isSetCerebralHemorrhage() {
    return __isset_bit_vector.get(__CEREBRALHEMORRHAGE_ISSET_ID);
  }

  public void setCerebralHemorrhageIsSet(boolean value) {
    __isset_bit_vector.set(__CEREBRALHEMORRHAGE_ISSET_ID, value);
  }

  public boolean isCerebralEmbolism() {
    return this.cerebralEmbolism;
  }

  /**
   * Field id 4 uses isset bit 3 and tuple index 3.
   */
  public MyDiseaseInfo setCerebralEmbolism(boolean cerebralEmbolism) {
    this.cerebralEmbolism = cerebralEmbolism;
    setCerebralEmbolismIsSet(true);
    return this;
  }

  /**
   * Once bit 3 is cleared, compareTo places this instance before any otherwise identical one whose
   * cerebralEmbolism is set.
   */
  public void unsetCerebralEmbolism() {
    __isset_bit_vector.clear(__CEREBRALEMBOLISM_ISSET_ID);
  }

  /** Returns true if field cerebralEmbolism is set (has been assigned a value) and false otherwise */
  public boolean isSetCerebralEmbolism() {
    return __isset_bit_vector.get(__CEREBRALEMBOLISM_ISSET_ID);
  }

  public void setCerebralEmbolismIsSet(boolean value) {
    __isset_bit_vector.set(__CEREBRALEMBOLISM_ISSET_ID, value);
  }

  public boolean isTransientIschemicAttack() {
    return this.transientIschemicAttack;
  }

  /**
   * Field id 5 uses isset bit 4 and tuple index 4.
   */
  public MyDiseaseInfo setTransientIschemicAttack(boolean transientIschemicAttack) {
    this.transientIschemicAttack = transientIschemicAttack;
    setTransientIschemicAttackIsSet(true);
    return this;
  }

  /**
   * Clears bit 4 only. equals ignores isset bits for flags, so the instance still equals a copy
   * taken before the call.
   */
  public void unsetTransientIschemicAttack() {
    __isset_bit_vector.clear(__TRANSIENTISCHEMICATTACK_ISSET_ID);
  }

  /** Returns true if field transientIschemicAttack is set (has been assigned a value) and false otherwise */
  public boolean isSetTransientIschemicAttack() {
    return __isset_bit_vector.get(__TRANSIENTISCHEMICATTACK_ISSET_ID);
  }

  public void setTransientIschemicAttackIsSet(boolean value) {
    __isset_bit_vector.set(__TRANSIENTISCHEMICATTACK_ISSET_ID, value);
  }

  public boolean isCoronaryHeartDisease() {
    return this.coronaryHeartDisease;
  }

  /**
   * Field id 6 uses isset bit 5 and tuple index 5.
   */
  public MyDiseaseInfo setCoronaryHeartDisease(boolean coronaryHeartDisease) {
    this.coronaryHeartDisease = coronaryHeartDisease;
    setCoronaryHeartDiseaseIsSet(true);
    return this;
  }

  /**
   * With bit 5 clear, a tuple round trip omits the flag, so the receiving instance keeps its own
   * coronaryHeartDisease value.
   */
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

  public boolean isAngina() {
    return this.angina;
  }

  /**
   * Field id 7 uses isset bit 6 and tuple index 6. For example, after setAngina(true) on a fresh
   * instance, the tuple writer sets bitmap bit 6 and sends one boolean for it.
   */
  public MyDiseaseInfo setAngina(boolean angina) {
    this.angina = angina;
    setAnginaIsSet(true);
    return this;
  }

  /**
   * setFieldValue(ANGINA, null) ends up here, clearing bit 6 and leaving the stored flag as it
   * was.
   */
  public void unsetAngina() {
    __isset_bit_vector.clear(__ANGINA_ISSET_ID);
  }

  /** Returns true if field angina is set (has been assigned a value) and false otherwise */
  public boolean isSetAngina() {
    return __isset_bit_vector.get(__ANGINA_ISSET_ID);
  }

  public void setAnginaIsSet(boolean value) {
    __isset_bit_vector.set(__ANGINA_ISSET_ID, value);
  }

  public boolean isMyocardialInfarction() {
    return this.myocardialInfarction;
  }

  /**
   * Field id 8 uses isset bit 7 and tuple index 7.
   */
  public MyDiseaseInfo setMyocardialInfarction(boolean myocardialInfarction) {
    this.myocardialInfarction = myocardialInfarction;
    setMyocardialInfarctionIsSet(true);
    return this;
  }

  /**
   * With bit 7 clear, toString still prints the stored myocardialInfarction value, since it does
   * not look at isset bits.
   */
  public void unsetMyocardialInfarction() {
    __isset_bit_vector.clear(__MYOCARDIALINFARCTION_ISSET_ID);
  }

  /** Returns true if field myocardialInfarction is set (has been assigned a value) and false otherwise */
  public boolean isSetMyocardialInfarction() {
    return __isset_bit_vector.get(__MYOCARDIALINFARCTION_ISSET_ID);
  }

  public void setMyocardialInfarctionIsSet(boolean value) {
    __isset_bit_vector.set(__MYOCARDIALINFARCTION_ISSET_ID, value);
  }

  public boolean isHeartFailure() {
    return this.heartFailure;
  }

  /**
   * Field id 9 uses isset bit 8 and tuple index 8.
   */
  public MyDiseaseInfo setHeartFailure(boolean heartFailure) {
    this.heartFailure = heartFailure;
    setHeartFailureIsSet(true);
    return this;
  }

  /**
   * Clears bit 8 without resetting heartFailure; clear() is the call that also puts the value back
   * to false.
   */
  public void unsetHeartFailure() {
    __isset_bit_vector.clear(__HEARTFAILURE_ISSET_ID);
  }

  /** Returns true if field heartFailure is set (has been assigned a value) and false otherwise */
  public boolean isSetHeartFailure() {
    return __isset_bit_vector.get(__HEARTFAILURE_ISSET_ID);
  }

  public void setHeartFailureIsSet(boolean value) {
    __isset_bit_vector.set(__HEARTFAILURE_ISSET_ID, value);
  }

  public boolean isArrhythmia() {
    return this.arrhythmia;
  }

  /**
   * Field id 10 uses isset bit 9 and tuple index 9.
   */
  public MyDiseaseInfo setArrhythmia(boolean arrhythmia) {
    this.arrhythmia = arrhythmia;
    setArrhythmiaIsSet(true);
    return this;
  }

  /**
   * After this, setArrhythmia or setArrhythmiaIsSet(true) marks the flag set again; the latter
   * keeps whatever value is already stored.
   */
  public void unsetArrhythmia() {
    __isset_bit_vector.clear(__ARRHYTHMIA_ISSET_ID);
  }

  /** Returns true if field arrhythmia is set (has been assigned a value) and false otherwise */
  public boolean isSetArrhythmia() {
    return __isset_bit_vector.get(__ARRHYTHMIA_ISSET_ID);
  }

  public void setArrhythmiaIsSet(boolean value) {
    __isset_bit_vector.set(__ARRHYTHMIA_ISSET_ID, value);
  }

  public boolean isKidneyDisease() {
    return this.kidneyDisease;
  }

  /**
   * Field id 11 uses isset bit 10 and tuple index 10.
   */
  public MyDiseaseInfo setKidneyDisease(boolean kidneyDisease) {
    this.kidneyDisease = kidneyDisease;
    setKidneyDiseaseIsSet(true);
    return this;
  }

  /**
   * With bit 10 clear, the tuple writer leaves bitmap index 10 clear and sends no value for
   * kidneyDisease.
   */
  public void unsetKidneyDisease() {
    __isset_bit_vector.clear(__KIDNEYDISEASE_ISSET_ID);
  }

  /** Returns true if field kidneyDisease is set (has been assigned a value) and false otherwise */
  public boolean isSetKidneyDisease() {
    return __isset_bit_vector.get(__KIDNEYDISEASE_ISSET_ID);
  }

  public void setKidneyDiseaseIsSet(boolean value) {
    __isset_bit_vector.set(__KIDNEYDISEASE_ISSET_ID, value);
  }

  public boolean isChronicNephritis() {
    return this.chronicNephritis;
  }

  /**
   * Field id 12 uses isset bit 11 and tuple index 11.
   */
  public MyDiseaseInfo setChronicNephritis(boolean chronicNephritis) {
    this.chronicNephritis = chronicNephritis;
    setChronicNephritisIsSet(true);
    return this;
  }

  public void unsetChronicNephritis() {
    __isset_bit_vector.clear(__CHRONICNEPHRITIS_ISSET_ID);
  }

  /** Returns true if field chronicNephritis is set (has been assigned a value) and false otherwise */
  public boolean isSetChronicNephritis() {
    return __isset_bit_vector.get(__CHRONICNEPHRITIS_ISSET_ID);
  }

  public void setChronicNephritisIsSet(boolean value) {
    __isset_bit_vector.set(__CHRONICNEPHRITIS_ISSET_ID, value);
  }

  public boolean isNephroticSyndrome() {
    return this.nephroticSyndrome;
  }

  /**
   * Field id 13 uses isset bit 12 and tuple index 12.
   */
  public MyDiseaseInfo setNephroticSyndrome(boolean nephroticSyndrome) {
    this.nephroticSyndrome = nephroticSyndrome;
    setNephroticSyndromeIsSet(true);
    return this;
  }

  public void unsetNephroticSyndrome() {
    __isset_bit_vector.clear(__NEPHROTICSYNDROME_ISSET_ID);
  }

  /** Returns true if field nephroticSyndrome is set (has been assigned a value) and false otherwise */
  public boolean isSetNephroticSyndrome() {
    return __isset_bit_vector.get(__NEPHROTICSYNDROME_ISSET_ID);
  }

  public void setNephroticSyndromeIsSet(boolean value) {
    __isset_bit_vector.set(__NEPHROTICSYNDROME_ISSET_ID, value);
  }

  public boolean isDiabeticNephropathy() {
    return this.diabeticNephropathy;
  }

  /**
   * Field id 14 uses isset bit 13 and tuple index 13.
   */
  public MyDiseaseInfo setDiabeticNephropathy(boolean diabeticNephropathy) {
    this.diabeticNephropathy = diabeticNephropathy;
    setDiabeticNephropathyIsSet(true);
    return this;
  }

  public void unsetDiabeticNephropathy() {
    __isset_bit_vector.clear(__DIABETICNEPHROPATHY_ISSET_ID);
  }

  /** Returns true if field diabeticNephropathy is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabeticNephropathy() {
    return __isset_bit_vector.get(__DIABETICNEPHROPATHY_ISSET_ID);
  }

  public void setDiabeticNephropathyIsSet(boolean value) {
    __isset_bit_vector.set(__DIABETICNEPHROPATHY_ISSET_ID, value);
  }

  public boolean isRenalInsufficiency() {
    return this.renalInsufficiency;
  }

  /**
   * Field id 15 uses isset bit 14 and tuple index 14.
   */
  public MyDiseaseInfo setRenalInsufficiency(boolean renalInsufficiency) {
    this.renalInsufficiency = renalInsufficiency;
    setRenalInsufficiencyIsSet(true);
    return this;
  }

  public void unsetRenalInsufficiency() {
    __isset_bit_vector.clear(__RENALINSUFFICIENCY_ISSET_ID);
  }

  /** Returns true if field renalInsufficiency is set (has been assigned a value) and false otherwise */
  public boolean isSetRenalInsufficiency() {
    return __isset_bit_vector.get(__RENALINSUFFICIENCY_ISSET_ID);
  }

  public void setRenalInsufficiencyIsSet(boolean value) {
    __isset_bit_vector.set(__RENALINSUFFICIENCY_ISSET_ID, value);
  }

  public boolean isDiabeticPeripheralNeuropathy() {
    return this.diabeticPeripheralNeuropathy;
  }

  /**
   * Field id 16 uses isset bit 15 and tuple index 15.
   */
  public MyDiseaseInfo setDiabeticPeripheralNeuropathy(boolean diabeticPeripheralNeuropathy) {
    this.diabeticPeripheralNeuropathy = diabeticPeripheralNeuropathy;
    setDiabeticPeripheralNeuropathyIsSet(true);
    return this;
  }

  public void unsetDiabeticPeripheralNeuropathy() {
    __isset_bit_vector.clear(__DIABETICPERIPHERALNEUROPATHY_ISSET_ID);
  }

  /** Returns true if field diabeticPeripheralNeuropathy is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabeticPeripheralNeuropathy() {
    return __isset_bit_vector.get(__DIABETICPERIPHERALNEUROPATHY_ISSET_ID);
  }

  public void setDiabeticPeripheralNeuropathyIsSet(boolean value) {
    __isset_bit_vector.set(__DIABETICPERIPHERALNEUROPATHY_ISSET_ID, value);
  }

  public boolean isDiabeticEyeDisease() {
    return this.diabeticEyeDisease;
  }

  /**
   * Field id 17 uses isset bit 16 and tuple index 16. This flag is stored separately from the
   * specific eye flags that follow; setting it changes none of them.
   */
  public MyDiseaseInfo setDiabeticEyeDisease(boolean diabeticEyeDisease) {
    this.diabeticEyeDisease = diabeticEyeDisease;
    setDiabeticEyeDiseaseIsSet(true);
    return this;
  }

  public void unsetDiabeticEyeDisease() {
    __isset_bit_vector.clear(__DIABETICEYEDISEASE_ISSET_ID);
  }

  /** Returns true if field diabeticEyeDisease is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabeticEyeDisease() {
    return __isset_bit_vector.get(__DIABETICEYEDISEASE_ISSET_ID);
  }

  public void setDiabeticEyeDiseaseIsSet(boolean value) {
    __isset_bit_vector.set(__DIABETICEYEDISEASE_ISSET_ID, value);
  }

  public boolean isRefractiveErrors() {
    return this.refractiveErrors;
  }

  /**
   * Field id 18 uses isset bit 17 and tuple index 17.
   */
  public MyDiseaseInfo setRefractiveErrors(boolean refractiveErrors) {
    this.refractiveErrors = refractiveErrors;
    setRefractiveErrorsIsSet(true);
    return this;
  }

  public void unsetRefractiveErrors() {
    __isset_bit_vector.clear(__REFRACTIVEERRORS_ISSET_ID);
  }

  /** Returns true if field refractiveErrors is set (has been assigned a value) and false otherwise */
  public boolean isSetRefractiveErrors() {
    return __isset_bit_vector.get(__REFRACTIVEERRORS_ISSET_ID);
  }

  public void setRefractiveErrorsIsSet(boolean value) {
    __isset_bit_vector.set(__REFRACTIVEERRORS_ISSET_ID, value);
  }

  public boolean isMacularDisease() {
    return this.macularDisease;
  }

  /**
   * Field id 19 uses isset bit 18 and tuple index 18.
   */
  public MyDiseaseInfo setMacularDisease(boolean macularDisease) {
    this.macularDisease = macularDisease;
    setMacularDiseaseIsSet(true);
    return this;
  }

  public void unsetMacularDisease() {
    __isset_bit_vector.clear(__MACULARDISEASE_ISSET_ID);
  }

  /** Returns true if field macularDisease is set (has been assigned a value) and false otherwise */
  public boolean isSetMacularDisease() {
    return __isset_bit_vector.get(__MACULARDISEASE_ISSET_ID);
  }

  public void setMacularDiseaseIsSet(boolean value) {
    __isset_bit_vector.set(__MACULARDISEASE_ISSET_ID, value);
  }

  public boolean isCataract() {
    return this.cataract;
  }

  /**
   * Field id 20 uses isset bit 19 and tuple index 19.
   */
  public MyDiseaseInfo setCataract(boolean cataract) {
    this.cataract = cataract;
    setCataractIsSet(true);
    return this;
  }

  public void unsetCataract() {
    __isset_bit_vector.clear(__CATARACT_ISSET_ID);
  }

  /** Returns true if field cataract is set (has been assigned a value) and false otherwise */
  public boolean isSetCataract() {
    return __isset_bit_vector.get(__CATARACT_ISSET_ID);
  }

  public void setCataractIsSet(boolean value) {
    __isset_bit_vector.set(__CATARACT_ISSET_ID, value);
  }

  public boolean isGlaucoma() {
    return this.glaucoma;
  }

  /**
   * Field id 21 uses isset bit 20 and tuple index 20.
   */
  public MyDiseaseInfo setGlaucoma(boolean glaucoma) {
    this.glaucoma = glaucoma;
    setGlaucomaIsSet(true);
    return this;
  }

  public void unsetGlaucoma() {
    __isset_bit_vector.clear(__GLAUCOMA_ISSET_ID);
  }

  /** Returns true if field glaucoma is set (has been assigned a value) and false otherwise */
  public boolean isSetGlaucoma() {
    return __isset_bit_vector.get(__GLAUCOMA_ISSET_ID);
  }

  public void setGlaucomaIsSet(boolean value) {
    __isset_bit_vector.set(__GLAUCOMA_ISSET_ID, value);
  }

  public boolean isDiabeticRetinopathy() {
    return this.diabeticRetinopathy;
  }

  /**
   * Field id 22 uses isset bit 21 and tuple index 21.
   */
  public MyDiseaseInfo setDiabeticRetinopathy(boolean diabeticRetinopathy) {
    this.diabeticRetinopathy = diabeticRetinopathy;
    setDiabeticRetinopathyIsSet(true);
    return this;
  }

  public void unsetDiabeticRetinopathy() {
    __isset_bit_vector.clear(__DIABETICRETINOPATHY_ISSET_ID);
  }

  /** Returns true if field diabeticRetinopathy is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabeticRetinopathy() {
    return __isset_bit_vector.get(__DIABETICRETINOPATHY_ISSET_ID);
  }

  public void setDiabeticRetinopathyIsSet(boolean value) {
    __isset_bit_vector.set(__DIABETICRETINOPATHY_ISSET_ID, value);
  }

  public boolean isIrisAndCiliaryBodyLessions() {
    return this.irisAndCiliaryBodyLessions;
  }

  /**
   * Field id 23 uses isset bit 22 and tuple index 22; the method name keeps the field's spelling,
   * Lessions.
   */
  public MyDiseaseInfo setIrisAndCiliaryBodyLessions(boolean irisAndCiliaryBodyLessions) {
    this.irisAndCiliaryBodyLessions = irisAndCiliaryBodyLessions;
    setIrisAndCiliaryBodyLessionsIsSet(true);
    return this;
  }

  public void unsetIrisAndCiliaryBodyLessions() {
    __isset_bit_vector.clear(__IRISANDCILIARYBODYLESSIONS_ISSET_ID);
  }

  /** Returns true if field irisAndCiliaryBodyLessions is set (has been assigned a value) and false otherwise */
  public boolean isSetIrisAndCiliaryBodyLessions() {
    return __isset_bit_vector.get(__IRISANDCILIARYBODYLESSIONS_ISSET_ID);
  }

  public void setIrisAndCiliaryBodyLessionsIsSet(boolean value) {
    __isset_bit_vector.set(__IRISANDCILIARYBODYLESSIONS_ISSET_ID, value);
  }

  public boolean isDiabeticLowerExtremityVascularDisease() {
    return this.diabeticLowerExtremityVascularDisease;
  }

  /**
   * Field id 24 uses isset bit 23 and tuple index 23.
   */
  public MyDiseaseInfo setDiabeticLowerExtremityVascularDisease(boolean diabeticLowerExtremityVascularDisease) {
    this.diabeticLowerExtremityVascularDisease = diabeticLowerExtremityVascularDisease;
    setDiabeticLowerExtremityVascularDiseaseIsSet(true);
    return this;
  }

  public void unsetDiabeticLowerExtremityVascularDisease() {
    __isset_bit_vector.clear(__DIABETICLOWEREXTREMITYVASCULARDISEASE_ISSET_ID);
  }

  /** Returns true if field diabeticLowerExtremityVascularDisease is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabeticLowerExtremityVascularDisease() {
    return __isset_bit_vector.get(__DIABETICLOWEREXTREMITYVASCULARDISEASE_ISSET_ID);
  }

  public void setDiabeticLowerExtremityVascularDiseaseIsSet(boolean value) {
    __isset_bit_vector.set(__DIABETICLOWEREXTREMITYVASCULARDISEASE_ISSET_ID, value);
  }

  public boolean isIntermittentClaudication() {
    return this.intermittentClaudication;
  }

  /**
   * Field id 25 uses isset bit 24 and tuple index 24.
   */
  public MyDiseaseInfo setIntermittentClaudication(boolean intermittentClaudication) {
    this.intermittentClaudication = intermittentClaudication;
    setIntermittentClaudicationIsSet(true);
    return this;
  }

  public void unsetIntermittentClaudication() {
    __isset_bit_vector.clear(__INTERMITTENTCLAUDICATION_ISSET_ID);
  }

  /** Returns true if field intermittentClaudication is set (has been assigned a value) and false otherwise */
  public boolean isSetIntermittentClaudication() {
    return __isset_bit_vector.get(__INTERMITTENTCLAUDICATION_ISSET_ID);
  }

  public void setIntermittentClaudicationIsSet(boolean value) {
    __isset_bit_vector.set(__INTERMITTENTCLAUDICATION_ISSET_ID, value);
  }

  public boolean isDiabeticFoot() {
    return this.diabeticFoot;
  }

  /**
   * Field id 26 uses isset bit 25 and tuple index 25.
   */
  public MyDiseaseInfo setDiabeticFoot(boolean diabeticFoot) {
    this.diabeticFoot = diabeticFoot;
    setDiabeticFootIsSet(true);
    return this;
  }

  public void unsetDiabeticFoot() {
    __isset_bit_vector.clear(__DIABETICFOOT_ISSET_ID);
  }

  /** Returns true if field diabeticFoot is set (has been assigned a value) and false otherwise */
  public boolean isSetDiabeticFoot() {
    return __isset_bit_vector.get(__DIABETICFOOT_ISSET_ID);
  }

  public void setDiabeticFootIsSet(boolean value) {
    __isset_bit_vector.set(__DIABETICFOOT_ISSET_ID, value);
  }

  public boolean isHypertension() {
    return this.hypertension;
  }

  /**
   * Field id 27 uses isset bit 26 and tuple index 26. Setting this flag leaves hypertensionLevel
   * alone, so a true flag with a null level is written without any field 28.
   */
  public MyDiseaseInfo setHypertension(boolean hypertension) {
    this.hypertension = hypertension;
    setHypertensionIsSet(true);
    return this;
  }

  /**
   * Clears bit 26 only and leaves hypertensionLevel as it is; the level is unset separately by
   * nulling it.
   */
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

  /**
   * 
   * @see HypertensionLevel
   */
  public HypertensionLevel getHypertensionLevel() {
    // Returns null when unset, so a caller must check for null before calling getValue on the
    // result.
    return this.hypertensionLevel;
  }

  /**
   * 
   * @see HypertensionLevel
   */
  public MyDiseaseInfo setHypertensionLevel(HypertensionLevel hypertensionLevel) {
    // Accepts null, which has the same effect as unsetHypertensionLevel, since the set state is
    // read from the reference.
    this.hypertensionLevel = hypertensionLevel;
    return this;
  }

  public void unsetHypertensionLevel() {
    this.hypertensionLevel = null;
  }

  /** Returns true if field hypertensionLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetHypertensionLevel() {
    // The set state is simply whether the reference is non-null; no BitSet bit exists for this
    // field.
    return this.hypertensionLevel != null;
  }

  /**
   * Only the false case does anything, nulling the level. Passing true cannot make a null level
   * set, which is why both readers store the value before calling this with true.
   */
  public void setHypertensionLevelIsSet(boolean value) {
    if (!value) {
      this.hypertensionLevel = null;
    }
  }

  public boolean isHyperlipidemia() {
    return this.hyperlipidemia;
  }

  /**
   * Field id 29 uses isset bit 27 and tuple index 28, the first flag where those two numbers
   * differ.
   */
  public MyDiseaseInfo setHyperlipidemia(boolean hyperlipidemia) {
    this.hyperlipidemia = hyperlipidemia;
    setHyperlipidemiaIsSet(true);
    return this;
  }

  /**
   * Clears isset bit 27, which belongs to hyperlipidemia and not to field 28.
   */
  public void unsetHyperlipidemia() {
    __isset_bit_vector.clear(__HYPERLIPIDEMIA_ISSET_ID);
  }

  /** Returns true if field hyperlipidemia is set (has been assigned a value) and false otherwise */
  public boolean isSetHyperlipidemia() {
    return __isset_bit_vector.get(__HYPERLIPIDEMIA_ISSET_ID);
  }

  public void setHyperlipidemiaIsSet(boolean value) {
    __isset_bit_vector.set(__HYPERLIPIDEMIA_ISSET_ID, value);
  }

  public boolean isHyperuricemia_gout() {
    return this.hyperuricemia_gout;
  }

  /**
   * Field id 30 uses isset bit 28 and tuple index 29.
   */
  public MyDiseaseInfo setHyperuricemia_gout(boolean hyperuricemia_gout) {
    this.hyperuricemia_gout = hyperuricemia_gout;
    setHyperuricemia_goutIsSet(true);
    return this;
  }

  public void unsetHyperuricemia_gout() {
    __isset_bit_vector.clear(__HYPERURICEMIA_GOUT_ISSET_ID);
  }

  /** Returns true if field hyperuricemia_gout is set (has been assigned a value) and false otherwise */
  public boolean isSetHyperuricemia_gout() {
    return __isset_bit_vector.get(__HYPERURICEMIA_GOUT_ISSET_ID);
  }

  public void setHyperuricemia_goutIsSet(boolean value) {
    __isset_bit_vector.set(__HYPERURICEMIA_GOUT_ISSET_ID, value);
  }

  public boolean isNone() {
    return this.none;
  }

  /**
   * Field id 31 uses isset bit 29 and tuple index 30. Nothing here clears the condition flags when
   * none is set true; any combination of flags is stored and written as given.
   */
  public MyDiseaseInfo setNone(boolean none) {
    this.none = none;
    setNoneIsSet(true);
    return this;
  }

  /**
   * Clears bit 29; the none flag's stored value is kept.
   */
  public void unsetNone() {
    __isset_bit_vector.clear(__NONE_ISSET_ID);
  }

  /** Returns true if field none is set (has been assigned a value) and false otherwise */
  public boolean isSetNone() {
    return __isset_bit_vector.get(__NONE_ISSET_ID);
  }

  public void setNoneIsSet(boolean value) {
    __isset_bit_vector.set(__NONE_ISSET_ID, value);
  }

  public boolean isOtherDisease() {
    return this.otherDisease;
  }

  /**
   * Field id 32 uses isset bit 30, the last isset bit, and tuple index 31. This flag is
   * independent of otherDiseaseText: setting it neither requires nor creates the text.
   */
  public MyDiseaseInfo setOtherDisease(boolean otherDisease) {
    this.otherDisease = otherDisease;
    setOtherDiseaseIsSet(true);
    return this;
  }

  /**
   * Clears bit 30 and leaves otherDiseaseText untouched; the text is unset on its own through
   * unsetOtherDiseaseText.
   */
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

  /**
   * Returns null when no text is set.
   */
  public String getOtherDiseaseText() {
    return this.otherDiseaseText;
  }

  /**
   * A null argument unsets the text. An empty string is non-null, so it counts as set and both
   * schemes write it.
   */
  public MyDiseaseInfo setOtherDiseaseText(String otherDiseaseText) {
    this.otherDiseaseText = otherDiseaseText;
    return this;
  }

  public void unsetOtherDiseaseText() {
    this.otherDiseaseText = null;
  }

  /** Returns true if field otherDiseaseText is set (has been assigned a value) and false otherwise */
  public boolean isSetOtherDiseaseText() {
    // The set state is whether the reference is non-null; no isset bit is involved.
    return this.otherDiseaseText != null;
  }

  /**
   * Only false has an effect, nulling the text; true relies on the text already having been
   * stored.
   */
  public void setOtherDiseaseTextIsSet(boolean value) {
    if (!value) {
      this.otherDiseaseText = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to the
   * field's Java type and passed to the typed setter, which also marks the field set.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CEREBROVASCULAR_DISEASES:
      // For the boolean fields, null clears only the isset bit and leaves the old flag value in
      // place.
      if (value == null) {
        unsetCerebrovascularDiseases();
      } else {
        // The Boolean cast unboxes into the primitive setter; a value of any other type throws
        // ClassCastException here.
        setCerebrovascularDiseases((Boolean)value);
      }
      break;

    case CEREBRAL_INFARCTION:
      if (value == null) {
        unsetCerebralInfarction();
      } else {
        setCerebralInfarction((Boolean)value);
      }
      break;

    case CEREBRAL_HEMORRHAGE:
      if (value == null) {
        unsetCerebralHemorrhage();
      } else {
        setCerebralHemorrhage((Boolean)value);
      }
      break;

    case CEREBRAL_EMBOLISM:
      if (value == null) {
        unsetCerebralEmbolism();
      } else {
        setCerebralEmbolism((Boolean)value);
      }
      break;

    case TRANSIENT_ISCHEMIC_ATTACK:
      if (value == null) {
        unsetTransientIschemicAttack();
      } else {
        setTransientIschemicAttack((Boolean)value);
      }
      break;

    case CORONARY_HEART_DISEASE:
      if (value == null) {
        unsetCoronaryHeartDisease();
      } else {
        setCoronaryHeartDisease((Boolean)value);
      }
      break;

    case ANGINA:
      if (value == null) {
        unsetAngina();
      } else {
        setAngina((Boolean)value);
      }
      break;

    case MYOCARDIAL_INFARCTION:
      if (value == null) {
        unsetMyocardialInfarction();
      } else {
        setMyocardialInfarction((Boolean)value);
      }
      break;

    case HEART_FAILURE:
      if (value == null) {
        unsetHeartFailure();
      } else {
        setHeartFailure((Boolean)value);
      }
      break;

    case ARRHYTHMIA:
      if (value == null) {
        unsetArrhythmia();
      } else {
        setArrhythmia((Boolean)value);
      }
      break;

    case KIDNEY_DISEASE:
      if (value == null) {
        unsetKidneyDisease();
      } else {
        setKidneyDisease((Boolean)value);
      }
      break;

    case CHRONIC_NEPHRITIS:
      if (value == null) {
        unsetChronicNephritis();
      } else {
        setChronicNephritis((Boolean)value);
      }
      break;

    case NEPHROTIC_SYNDROME:
      if (value == null) {
        unsetNephroticSyndrome();
      } else {
        setNephroticSyndrome((Boolean)value);
      }
      break;

    case DIABETIC_NEPHROPATHY:
      if (value == null) {
        unsetDiabeticNephropathy();
      } else {
        setDiabeticNephropathy((Boolean)value);
      }
      break;

    case RENAL_INSUFFICIENCY:
      if (value == null) {
        unsetRenalInsufficiency();
      } else {
        setRenalInsufficiency((Boolean)value);
      }
      break;

    case DIABETIC_PERIPHERAL_NEUROPATHY:
      if (value == null) {
        unsetDiabeticPeripheralNeuropathy();
      } else {
        setDiabeticPeripheralNeuropathy((Boolean)value);
      }
      break;

    case DIABETIC_EYE_DISEASE:
      if (value == null) {
        unsetDiabeticEyeDisease();
      } else {
        setDiabeticEyeDisease((Boolean)value);
      }
      break;

    case REFRACTIVE_ERRORS:
      if (value == null) {
        unsetRefractiveErrors();
      } else {
        setRefractiveErrors((Boolean)value);
      }
      break;

    case MACULAR_DISEASE:
      if (value == null) {
        unsetMacularDisease();
      } else {
        setMacularDisease((Boolean)value);
      }
      break;

    case CATARACT:
      if (value == null) {
        unsetCataract();
      } else {
        setCataract((Boolean)value);
      }
      break;

    case GLAUCOMA:
      if (value == null) {
        unsetGlaucoma();
      } else {
        setGlaucoma((Boolean)value);
      }
      break;

    case DIABETIC_RETINOPATHY:
      if (value == null) {
        unsetDiabeticRetinopathy();
      } else {
        setDiabeticRetinopathy((Boolean)value);
      }
      break;

    case IRIS_AND_CILIARY_BODY_LESSIONS:
      if (value == null) {
        unsetIrisAndCiliaryBodyLessions();
      } else {
        setIrisAndCiliaryBodyLessions((Boolean)value);
      }
      break;

    case DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE:
      if (value == null) {
        unsetDiabeticLowerExtremityVascularDisease();
      } else {
        setDiabeticLowerExtremityVascularDisease((Boolean)value);
      }
      break;

    case INTERMITTENT_CLAUDICATION:
      if (value == null) {
        unsetIntermittentClaudication();
      } else {
        setIntermittentClaudication((Boolean)value);
      }
      break;

    case DIABETIC_FOOT:
      if (value == null) {
        unsetDiabeticFoot();
      } else {
        setDiabeticFoot((Boolean)value);
      }
      break;

    case HYPERTENSION:
      if (value == null) {
        unsetHypertension();
      } else {
        setHypertension((Boolean)value);
      }
      break;

    case HYPERTENSION_LEVEL:
      if (value == null) {
        unsetHypertensionLevel();
      } else {
        // The value must be a HypertensionLevel; an Integer holding its wire number would fail the
        // cast.
        setHypertensionLevel((HypertensionLevel)value);
      }
      break;

    case HYPERLIPIDEMIA:
      if (value == null) {
        unsetHyperlipidemia();
      } else {
        setHyperlipidemia((Boolean)value);
      }
      break;

    case HYPERURICEMIA_GOUT:
      if (value == null) {
        unsetHyperuricemia_gout();
      } else {
        setHyperuricemia_gout((Boolean)value);
      }
      break;

    case NONE:
      if (value == null) {
        unsetNone();
      } else {
        setNone((Boolean)value);
      }
      break;

    case OTHER_DISEASE:
      if (value == null) {
        unsetOtherDisease();
      } else {
        setOtherDisease((Boolean)value);
      }
      break;

    // A non-null string, including an empty one, becomes the new text and so counts as set.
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
   * Reads any field by _Fields, boxing booleans with Boolean.valueOf. It ignores isset bits, so an
   * unset flag comes back as its stored value.
   */
  public Object getFieldValue(_Fields field) {
    // Switching on a null field throws NullPointerException before any case is tried.
    switch (field) {
    case CEREBROVASCULAR_DISEASES:
      return Boolean.valueOf(isCerebrovascularDiseases());

    case CEREBRAL_INFARCTION:
      return Boolean.valueOf(isCerebralInfarction());

    case CEREBRAL_HEMORRHAGE:
      return Boolean.valueOf(isCerebralHemorrhage());

    case CEREBRAL_EMBOLISM:
      return Boolean.valueOf(isCerebralEmbolism());

    case TRANSIENT_ISCHEMIC_ATTACK:
      return Boolean.valueOf(isTransientIschemicAttack());

    case CORONARY_HEART_DISEASE:
      return Boolean.valueOf(isCoronaryHeartDisease());

    case ANGINA:
      return Boolean.valueOf(isAngina());

    case MYOCARDIAL_INFARCTION:
      return Boolean.valueOf(isMyocardialInfarction());

    case HEART_FAILURE:
      return Boolean.valueOf(isHeartFailure());

    case ARRHYTHMIA:
      return Boolean.valueOf(isArrhythmia());

    case KIDNEY_DISEASE:
      return Boolean.valueOf(isKidneyDisease());

    case CHRONIC_NEPHRITIS:
      return Boolean.valueOf(isChronicNephritis());

    case NEPHROTIC_SYNDROME:
      return Boolean.valueOf(isNephroticSyndrome());

    case DIABETIC_NEPHROPATHY:
      return Boolean.valueOf(isDiabeticNephropathy());

    case RENAL_INSUFFICIENCY:
      return Boolean.valueOf(isRenalInsufficiency());

    case DIABETIC_PERIPHERAL_NEUROPATHY:
      return Boolean.valueOf(isDiabeticPeripheralNeuropathy());

    case DIABETIC_EYE_DISEASE:
      return Boolean.valueOf(isDiabeticEyeDisease());

    case REFRACTIVE_ERRORS:
      return Boolean.valueOf(isRefractiveErrors());

    case MACULAR_DISEASE:
      return Boolean.valueOf(isMacularDisease());

    case CATARACT:
      return Boolean.valueOf(isCataract());

    case GLAUCOMA:
      return Boolean.valueOf(isGlaucoma());

    case DIABETIC_RETINOPATHY:
      return Boolean.valueOf(isDiabeticRetinopathy());

    case IRIS_AND_CILIARY_BODY_LESSIONS:
      return Boolean.valueOf(isIrisAndCiliaryBodyLessions());

    case DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE:
      return Boolean.valueOf(isDiabeticLowerExtremityVascularDisease());

    case INTERMITTENT_CLAUDICATION:
      return Boolean.valueOf(isIntermittentClaudication());

    case DIABETIC_FOOT:
      return Boolean.valueOf(isDiabeticFoot());

    case HYPERTENSION:
      return Boolean.valueOf(isHypertension());

    // Returns the enum reference as is, or null when unset.
    case HYPERTENSION_LEVEL:
      return getHypertensionLevel();

    case HYPERLIPIDEMIA:
      return Boolean.valueOf(isHyperlipidemia());

    case HYPERURICEMIA_GOUT:
      return Boolean.valueOf(isHyperuricemia_gout());

    case NONE:
      return Boolean.valueOf(isNone());

    case OTHER_DISEASE:
      return Boolean.valueOf(isOtherDisease());

    case OTHER_DISEASE_TEXT:
      return getOtherDiseaseText();

    }
    // Reached only if a constant has no case above; every current constant returns earlier.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException, whereas getFieldValue fails on null
    // at its switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Booleans answer from their isset bit, and the two reference fields from a null check.
    switch (field) {
    case CEREBROVASCULAR_DISEASES:
      return isSetCerebrovascularDiseases();
    case CEREBRAL_INFARCTION:
      return isSetCerebralInfarction();
    case CEREBRAL_HEMORRHAGE:
      return isSetCerebralHemorrhage();
    case CEREBRAL_EMBOLISM:
      return isSetCerebralEmbolism();
    case TRANSIENT_ISCHEMIC_ATTACK:
      return isSetTransientIschemicAttack();
    case CORONARY_HEART_DISEASE:
      return isSetCoronaryHeartDisease();
    case ANGINA:
      return isSetAngina();
    case MYOCARDIAL_INFARCTION:
      return isSetMyocardialInfarction();
    case HEART_FAILURE:
      return isSetHeartFailure();
    case ARRHYTHMIA:
      return isSetArrhythmia();
    case KIDNEY_DISEASE:
      return isSetKidneyDisease();
    case CHRONIC_NEPHRITIS:
      return isSetChronicNephritis();
    case NEPHROTIC_SYNDROME:
      return isSetNephroticSyndrome();
    case DIABETIC_NEPHROPATHY:
      return isSetDiabeticNephropathy();
    case RENAL_INSUFFICIENCY:
      return isSetRenalInsufficiency();
    case DIABETIC_PERIPHERAL_NEUROPATHY:
      return isSetDiabeticPeripheralNeuropathy();
    case DIABETIC_EYE_DISEASE:
      return isSetDiabeticEyeDisease();
    case REFRACTIVE_ERRORS:
      return isSetRefractiveErrors();
    case MACULAR_DISEASE:
      return isSetMacularDisease();
    case CATARACT:
      return isSetCataract();
    case GLAUCOMA:
      return isSetGlaucoma();
    case DIABETIC_RETINOPATHY:
      return isSetDiabeticRetinopathy();
    case IRIS_AND_CILIARY_BODY_LESSIONS:
      return isSetIrisAndCiliaryBodyLessions();
    case DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE:
      return isSetDiabeticLowerExtremityVascularDisease();
    case INTERMITTENT_CLAUDICATION:
      return isSetIntermittentClaudication();
    case DIABETIC_FOOT:
      return isSetDiabeticFoot();
    case HYPERTENSION:
      return isSetHypertension();
    case HYPERTENSION_LEVEL:
      return isSetHypertensionLevel();
    case HYPERLIPIDEMIA:
      return isSetHyperlipidemia();
    case HYPERURICEMIA_GOUT:
      return isSetHyperuricemia_gout();
    case NONE:
      return isSetNone();
    case OTHER_DISEASE:
      return isSetOtherDisease();
    case OTHER_DISEASE_TEXT:
      return isSetOtherDiseaseText();
    }
    throw new IllegalStateException();
  }

  /**
   * The Object overload sends any MyDiseaseInfo to the typed overload below and returns false for
   * null or any other type.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MyDiseaseInfo)
      return this.equals((MyDiseaseInfo)that);
    return false;
  }

  /**
   * Compares all 33 fields in id order and stops at the first difference. The 31 booleans are
   * compared by value only, whatever their isset bits say, so an unset false flag equals an
   * explicitly set false one. The two references must be both null, or both non-null and equal.
   */
  public boolean equals(MyDiseaseInfo that) {
    if (that == null)
      return false;

    // For primitive fields, present is fixed to true, so the outer test always passes and the
    // inner presence test never fails. That leaves the value comparison as the only check.
    boolean this_present_cerebrovascularDiseases = true;
    boolean that_present_cerebrovascularDiseases = true;
    if (this_present_cerebrovascularDiseases || that_present_cerebrovascularDiseases) {
      if (!(this_present_cerebrovascularDiseases && that_present_cerebrovascularDiseases))
        return false;
      if (this.cerebrovascularDiseases != that.cerebrovascularDiseases)
        return false;
    }

    boolean this_present_cerebralInfarction = true;
    boolean that_present_cerebralInfarction = true;
    if (this_present_cerebralInfarction || that_present_cerebralInfarction) {
      if (!(this_present_cerebralInfarction && that_present_cerebralInfarction))
        return false;
      if (this.cerebralInfarction != that.cerebralInfarction)
        return false;
    }

    boolean this_present_cerebralHemorrhage = true;
    boolean that_present_cerebralHemorrhage = true;
    if (this_present_cerebralHemorrhage || that_present_cerebralHemorrhage) {
      if (!(this_present_cerebralHemorrhage && that_present_cerebralHemorrhage))
        return false;
      if (this.cerebralHemorrhage != that.cerebralHemorrhage)
        return false;
    }

    boolean this_present_cerebralEmbolism = true;
    boolean that_present_cerebralEmbolism = true;
    if (this_present_cerebralEmbolism || that_present_cerebralEmbolism) {
      if (!(this_present_cerebralEmbolism && that_present_cerebralEmbolism))
        return false;
      if (this.cerebralEmbolism != that.cerebralEmbolism)
        return false;
    }

    boolean this_present_transientIschemicAttack = true;
    boolean that_present_transientIschemicAttack = true;
    if (this_present_transientIschemicAttack || that_present_transientIschemicAttack) {
      if (!(this_present_transientIschemicAttack && that_present_transientIschemicAttack))
        return false;
      if (this.transientIschemicAttack != that.transientIschemicAttack)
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

    boolean this_present_angina = true;
    boolean that_present_angina = true;
    if (this_present_angina || that_present_angina) {
      if (!(this_present_angina && that_present_angina))
        return false;
      if (this.angina != that.angina)
        return false;
    }

    boolean this_present_myocardialInfarction = true;
    boolean that_present_myocardialInfarction = true;
    if (this_present_myocardialInfarction || that_present_myocardialInfarction) {
      if (!(this_present_myocardialInfarction && that_present_myocardialInfarction))
        return false;
      if (this.myocardialInfarction != that.myocardialInfarction)
        return false;
    }

    boolean this_present_heartFailure = true;
    boolean that_present_heartFailure = true;
    if (this_present_heartFailure || that_present_heartFailure) {
      if (!(this_present_heartFailure && that_present_heartFailure))
        return false;
      if (this.heartFailure != that.heartFailure)
        return false;
    }

    boolean this_present_arrhythmia = true;
    boolean that_present_arrhythmia = true;
    if (this_present_arrhythmia || that_present_arrhythmia) {
      if (!(this_present_arrhythmia && that_present_arrhythmia))
        return false;
      if (this.arrhythmia != that.arrhythmia)
        return false;
    }

    boolean this_present_kidneyDisease = true;
    boolean that_present_kidneyDisease = true;
    if (this_present_kidneyDisease || that_present_kidneyDisease) {
      if (!(this_present_kidneyDisease && that_present_kidneyDisease))
        return false;
      if (this.kidneyDisease != that.kidneyDisease)
        return false;
    }

    boolean this_present_chronicNephritis = true;
    boolean that_present_chronicNephritis = true;
    if (this_present_chronicNephritis || that_present_chronicNephritis) {
      if (!(this_present_chronicNephritis && that_present_chronicNephritis))
        return false;
      if (this.chronicNephritis != that.chronicNephritis)
        return false;
    }

    boolean this_present_nephroticSyndrome = true;
    boolean that_present_nephroticSyndrome = true;
    if (this_present_nephroticSyndrome || that_present_nephroticSyndrome) {
      if (!(this_present_nephroticSyndrome && that_present_nephroticSyndrome))
        return false;
      if (this.nephroticSyndrome != that.nephroticSyndrome)
        return false;
    }

    boolean this_present_diabeticNephropathy = true;
    boolean that_present_diabeticNephropathy = true;
    if (this_present_diabeticNephropathy || that_present_diabeticNephropathy) {
      if (!(this_present_diabeticNephropathy && that_present_diabeticNephropathy))
        return false;
      if (this.diabeticNephropathy != that.diabeticNephropathy)
        return false;
    }

    boolean this_present_renalInsufficiency = true;
    boolean that_present_renalInsufficiency = true;
    if (this_present_renalInsufficiency || that_present_renalInsufficiency) {
      if (!(this_present_renalInsufficiency && that_present_renalInsufficiency))
        return false;
      if (this.renalInsufficiency != that.renalInsufficiency)
        return false;
    }

    boolean this_present_diabeticPeripheralNeuropathy = true;
    boolean that_present_diabeticPeripheralNeuropathy = true;
    if (this_present_diabeticPeripheralNeuropathy || that_present_diabeticPeripheralNeuropathy) {
      if (!(this_present_diabeticPeripheralNeuropathy && that_present_diabeticPeripheralNeuropathy))
        return false;
      if (this.diabeticPeripheralNeuropathy != that.diabeticPeripheralNeuropathy)
        return false;
    }

    boolean this_present_diabeticEyeDisease = true;
    boolean that_present_diabeticEyeDisease = true;
    if (this_present_diabeticEyeDisease || that_present_diabeticEyeDisease) {
      if (!(this_present_diabeticEyeDisease && that_present_diabeticEyeDisease))
        return false;
      if (this.diabeticEyeDisease != that.diabeticEyeDisease)
        return false;
    }

    boolean this_present_refractiveErrors = true;
    boolean that_present_refractiveErrors = true;
    if (this_present_refractiveErrors || that_present_refractiveErrors) {
      if (!(this_present_refractiveErrors && that_present_refractiveErrors))
        return false;
      if (this.refractiveErrors != that.refractiveErrors)
        return false;
    }

    boolean this_present_macularDisease = true;
    boolean that_present_macularDisease = true;
    if (this_present_macularDisease || that_present_macularDisease) {
      if (!(this_present_macularDisease && that_present_macularDisease))
        return false;
      if (this.macularDisease != that.macularDisease)
        return false;
    }

    boolean this_present_cataract = true;
    boolean that_present_cataract = true;
    if (this_present_cataract || that_present_cataract) {
      if (!(this_present_cataract && that_present_cataract))
        return false;
      if (this.cataract != that.cataract)
        return false;
    }

    boolean this_present_glaucoma = true;
    boolean that_present_glaucoma = true;
    if (this_present_glaucoma || that_present_glaucoma) {
      if (!(this_present_glaucoma && that_present_glaucoma))
        return false;
      if (this.glaucoma != that.glaucoma)
        return false;
    }

    boolean this_present_diabeticRetinopathy = true;
    boolean that_present_diabeticRetinopathy = true;
    if (this_present_diabeticRetinopathy || that_present_diabeticRetinopathy) {
      if (!(this_present_diabeticRetinopathy && that_present_diabeticRetinopathy))
        return false;
      if (this.diabeticRetinopathy != that.diabeticRetinopathy)
        return false;
    }

    boolean this_present_irisAndCiliaryBodyLessions = true;
    boolean that_present_irisAndCiliaryBodyLessions = true;
    if (this_present_irisAndCiliaryBodyLessions || that_present_irisAndCiliaryBodyLessions) {
      if (!(this_present_irisAndCiliaryBodyLessions && that_present_irisAndCiliaryBodyLessions))
        return false;
      if (this.irisAndCiliaryBodyLessions != that.irisAndCiliaryBodyLessions)
        return false;
    }

    boolean this_present_diabeticLowerExtremityVascularDisease = true;
    boolean that_present_diabeticLowerExtremityVascularDisease = true;
    if (this_present_diabeticLowerExtremityVascularDisease || that_present_diabeticLowerExtremityVascularDisease) {
      if (!(this_present_diabeticLowerExtremityVascularDisease && that_present_diabeticLowerExtremityVascularDisease))
        return false;
      if (this.diabeticLowerExtremityVascularDisease != that.diabeticLowerExtremityVascularDisease)
        return false;
    }

    boolean this_present_intermittentClaudication = true;
    boolean that_present_intermittentClaudication = true;
    if (this_present_intermittentClaudication || that_present_intermittentClaudication) {
      if (!(this_present_intermittentClaudication && that_present_intermittentClaudication))
        return false;
      if (this.intermittentClaudication != that.intermittentClaudication)
        return false;
    }

    boolean this_present_diabeticFoot = true;
    boolean that_present_diabeticFoot = true;
    if (this_present_diabeticFoot || that_present_diabeticFoot) {
      if (!(this_present_diabeticFoot && that_present_diabeticFoot))
        return false;
      if (this.diabeticFoot != that.diabeticFoot)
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

    // For the level, present means non-null, so a null level equals only another null level.
    boolean this_present_hypertensionLevel = true && this.isSetHypertensionLevel();
    boolean that_present_hypertensionLevel = true && that.isSetHypertensionLevel();
    if (this_present_hypertensionLevel || that_present_hypertensionLevel) {
      if (!(this_present_hypertensionLevel && that_present_hypertensionLevel))
        return false;
      // This line is reached only when both levels are non-null, so equals is called on an
      // existing object.
      if (!this.hypertensionLevel.equals(that.hypertensionLevel))
        return false;
    }

    boolean this_present_hyperlipidemia = true;
    boolean that_present_hyperlipidemia = true;
    if (this_present_hyperlipidemia || that_present_hyperlipidemia) {
      if (!(this_present_hyperlipidemia && that_present_hyperlipidemia))
        return false;
      if (this.hyperlipidemia != that.hyperlipidemia)
        return false;
    }

    boolean this_present_hyperuricemia_gout = true;
    boolean that_present_hyperuricemia_gout = true;
    if (this_present_hyperuricemia_gout || that_present_hyperuricemia_gout) {
      if (!(this_present_hyperuricemia_gout && that_present_hyperuricemia_gout))
        return false;
      if (this.hyperuricemia_gout != that.hyperuricemia_gout)
        return false;
    }

    boolean this_present_none = true;
    boolean that_present_none = true;
    if (this_present_none || that_present_none) {
      if (!(this_present_none && that_present_none))
        return false;
      if (this.none != that.none)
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

    // The text comparison uses String.equals, which is case- and whitespace-sensitive. An empty
    // string and null are not equal, since only one of them counts as present.
    boolean this_present_otherDiseaseText = true && this.isSetOtherDiseaseText();
    boolean that_present_otherDiseaseText = true && that.isSetOtherDiseaseText();
    if (this_present_otherDiseaseText || that_present_otherDiseaseText) {
      if (!(this_present_otherDiseaseText && that_present_otherDiseaseText))
        return false;
      if (!this.otherDiseaseText.equals(that.otherDiseaseText))
        return false;
    }

    // Reaching here means every field matched, so a deepCopy of any instance compares equal to it.
    return true;
  }

  /**
   * Returns 0 for every instance, so any two objects that are equal under equals above also share
   * a hash code.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders instances field by field in id order. For each field, an unset value sorts before a set
   * one (Boolean false before true); when both are set, the values are compared, and the first
   * nonzero result is returned. For example, if a has angina set to true and b has it unset, with
   * fields 1 to 6 identical, a.compareTo(b) returns a positive number at field 7.
   */
  @Override
  public int compareTo(MyDiseaseInfo other) {
    // A null argument throws NullPointerException at other.getClass(). Only differing runtime
    // classes reach the branch body, which orders them by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    MyDiseaseInfo typedOther = (MyDiseaseInfo)other;

    // Boolean.compareTo yields -1, 0 or 1: for example, unset here and set there gives -1, so this
    // instance sorts first.
    lastComparison = Boolean.valueOf(isSetCerebrovascularDiseases()).compareTo(typedOther.isSetCerebrovascularDiseases());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCerebrovascularDiseases()) {
      // Both flags are set at this point; TBaseHelper ranks false before true, so a false flag
      // sorts first.
      lastComparison = TBaseHelper.compareTo(this.cerebrovascularDiseases, typedOther.cerebrovascularDiseases);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCerebralInfarction()).compareTo(typedOther.isSetCerebralInfarction());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCerebralInfarction()) {
      lastComparison = TBaseHelper.compareTo(this.cerebralInfarction, typedOther.cerebralInfarction);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCerebralHemorrhage()).compareTo(typedOther.isSetCerebralHemorrhage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCerebralHemorrhage()) {
      lastComparison = TBaseHelper.compareTo(this.cerebralHemorrhage, typedOther.cerebralHemorrhage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCerebralEmbolism()).compareTo(typedOther.isSetCerebralEmbolism());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCerebralEmbolism()) {
      lastComparison = TBaseHelper.compareTo(this.cerebralEmbolism, typedOther.cerebralEmbolism);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTransientIschemicAttack()).compareTo(typedOther.isSetTransientIschemicAttack());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTransientIschemicAttack()) {
      lastComparison = TBaseHelper.compareTo(this.transientIschemicAttack, typedOther.transientIschemicAttack);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCoronaryHeartDisease()).compareTo(typedOther.isSetCoronaryHeartDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCoronaryHeartDisease()) {
      lastComparison = TBaseHelper.compareTo(this.coronaryHeartDisease, typedOther.coronaryHeartDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAngina()).compareTo(typedOther.isSetAngina());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAngina()) {
      lastComparison = TBaseHelper.compareTo(this.angina, typedOther.angina);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMyocardialInfarction()).compareTo(typedOther.isSetMyocardialInfarction());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMyocardialInfarction()) {
      lastComparison = TBaseHelper.compareTo(this.myocardialInfarction, typedOther.myocardialInfarction);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHeartFailure()).compareTo(typedOther.isSetHeartFailure());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeartFailure()) {
      lastComparison = TBaseHelper.compareTo(this.heartFailure, typedOther.heartFailure);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArrhythmia()).compareTo(typedOther.isSetArrhythmia());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArrhythmia()) {
      lastComparison = TBaseHelper.compareTo(this.arrhythmia, typedOther.arrhythmia);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKidneyDisease()).compareTo(typedOther.isSetKidneyDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKidneyDisease()) {
      lastComparison = TBaseHelper.compareTo(this.kidneyDisease, typedOther.kidneyDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChronicNephritis()).compareTo(typedOther.isSetChronicNephritis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChronicNephritis()) {
      lastComparison = TBaseHelper.compareTo(this.chronicNephritis, typedOther.chronicNephritis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNephroticSyndrome()).compareTo(typedOther.isSetNephroticSyndrome());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNephroticSyndrome()) {
      lastComparison = TBaseHelper.compareTo(this.nephroticSyndrome, typedOther.nephroticSyndrome);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiabeticNephropathy()).compareTo(typedOther.isSetDiabeticNephropathy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiabeticNephropathy()) {
      lastComparison = TBaseHelper.compareTo(this.diabeticNephropathy, typedOther.diabeticNephropathy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRenalInsufficiency()).compareTo(typedOther.isSetRenalInsufficiency());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRenalInsufficiency()) {
      lastComparison = TBaseHelper.compareTo(this.renalInsufficiency, typedOther.renalInsufficiency);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiabeticPeripheralNeuropathy()).compareTo(typedOther.isSetDiabeticPeripheralNeuropathy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiabeticPeripheralNeuropathy()) {
      lastComparison = TBaseHelper.compareTo(this.diabeticPeripheralNeuropathy, typedOther.diabeticPeripheralNeuropathy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiabeticEyeDisease()).compareTo(typedOther.isSetDiabeticEyeDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiabeticEyeDisease()) {
      lastComparison = TBaseHelper.compareTo(this.diabeticEyeDisease, typedOther.diabeticEyeDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRefractiveErrors()).compareTo(typedOther.isSetRefractiveErrors());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefractiveErrors()) {
      lastComparison = TBaseHelper.compareTo(this.refractiveErrors, typedOther.refractiveErrors);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMacularDisease()).compareTo(typedOther.isSetMacularDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMacularDisease()) {
      lastComparison = TBaseHelper.compareTo(this.macularDisease, typedOther.macularDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCataract()).compareTo(typedOther.isSetCataract());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCataract()) {
      lastComparison = TBaseHelper.compareTo(this.cataract, typedOther.cataract);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGlaucoma()).compareTo(typedOther.isSetGlaucoma());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGlaucoma()) {
      lastComparison = TBaseHelper.compareTo(this.glaucoma, typedOther.glaucoma);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiabeticRetinopathy()).compareTo(typedOther.isSetDiabeticRetinopathy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiabeticRetinopathy()) {
      lastComparison = TBaseHelper.compareTo(this.diabeticRetinopathy, typedOther.diabeticRetinopathy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIrisAndCiliaryBodyLessions()).compareTo(typedOther.isSetIrisAndCiliaryBodyLessions());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIrisAndCiliaryBodyLessions()) {
      lastComparison = TBaseHelper.compareTo(this.irisAndCiliaryBodyLessions, typedOther.irisAndCiliaryBodyLessions);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiabeticLowerExtremityVascularDisease()).compareTo(typedOther.isSetDiabeticLowerExtremityVascularDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiabeticLowerExtremityVascularDisease()) {
      lastComparison = TBaseHelper.compareTo(this.diabeticLowerExtremityVascularDisease, typedOther.diabeticLowerExtremityVascularDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIntermittentClaudication()).compareTo(typedOther.isSetIntermittentClaudication());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIntermittentClaudication()) {
      lastComparison = TBaseHelper.compareTo(this.intermittentClaudication, typedOther.intermittentClaudication);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiabeticFoot()).compareTo(typedOther.isSetDiabeticFoot());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiabeticFoot()) {
      lastComparison = TBaseHelper.compareTo(this.diabeticFoot, typedOther.diabeticFoot);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHypertension()).compareTo(typedOther.isSetHypertension());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHypertension()) {
      lastComparison = TBaseHelper.compareTo(this.hypertension, typedOther.hypertension);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The level's set state is non-null, so an instance with a null level sorts before any
    // instance with a level.
    lastComparison = Boolean.valueOf(isSetHypertensionLevel()).compareTo(typedOther.isSetHypertensionLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHypertensionLevel()) {
      // Both levels are non-null here, and Java enums compare by declaration order, not by their
      // wire value.
      lastComparison = TBaseHelper.compareTo(this.hypertensionLevel, typedOther.hypertensionLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHyperlipidemia()).compareTo(typedOther.isSetHyperlipidemia());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHyperlipidemia()) {
      lastComparison = TBaseHelper.compareTo(this.hyperlipidemia, typedOther.hyperlipidemia);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHyperuricemia_gout()).compareTo(typedOther.isSetHyperuricemia_gout());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHyperuricemia_gout()) {
      lastComparison = TBaseHelper.compareTo(this.hyperuricemia_gout, typedOther.hyperuricemia_gout);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNone()).compareTo(typedOther.isSetNone());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNone()) {
      lastComparison = TBaseHelper.compareTo(this.none, typedOther.none);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOtherDisease()).compareTo(typedOther.isSetOtherDisease());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOtherDisease()) {
      lastComparison = TBaseHelper.compareTo(this.otherDisease, typedOther.otherDisease);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOtherDiseaseText()).compareTo(typedOther.isSetOtherDiseaseText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOtherDiseaseText()) {
      // String comparison is lexicographic by UTF-16 code unit, so "Z" sorts before "a" and a
      // prefix sorts before the longer string.
      lastComparison = TBaseHelper.compareTo(this.otherDiseaseText, typedOther.otherDiseaseText);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field matches in both set state and value. That is stricter than equals for
    // booleans, because isset bits count here.
    return 0;
  }

  /**
   * Behaves the same as _Fields.findByThriftId and is exposed through the TBase interface; unknown
   * ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the scheme from the protocol's getScheme(): a TTupleProtocol selects the tuple scheme,
   * and other protocols select the standard one. A fresh scheme object then fills this instance in
   * place.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Counterpart of read. Both ends must use the same protocol, because the tuple encoding carries
   * no field ids and the standard scheme cannot parse it.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists all 33 fields in id order as name:value pairs separated by ", ", for example
   * MyDiseaseInfo(cerebrovascularDiseases:false, cerebralInfarction:true, ...). Booleans are
   * printed even when unset, the two references print as null when absent, and the text is printed
   * in full with no escaping or truncation.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MyDiseaseInfo(");
    // first controls only the separator. Since it is cleared after every field, a comma goes
    // before every field except the first.
    boolean first = true;

    sb.append("cerebrovascularDiseases:");
    sb.append(this.cerebrovascularDiseases);
    first = false;
    if (!first) sb.append(", ");
    sb.append("cerebralInfarction:");
    sb.append(this.cerebralInfarction);
    first = false;
    if (!first) sb.append(", ");
    sb.append("cerebralHemorrhage:");
    sb.append(this.cerebralHemorrhage);
    first = false;
    if (!first) sb.append(", ");
    sb.append("cerebralEmbolism:");
    sb.append(this.cerebralEmbolism);
    first = false;
    if (!first) sb.append(", ");
    sb.append("transientIschemicAttack:");
    sb.append(this.transientIschemicAttack);
    first = false;
    if (!first) sb.append(", ");
    sb.append("coronaryHeartDisease:");
    sb.append(this.coronaryHeartDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("angina:");
    sb.append(this.angina);
    first = false;
    if (!first) sb.append(", ");
    sb.append("myocardialInfarction:");
    sb.append(this.myocardialInfarction);
    first = false;
    if (!first) sb.append(", ");
    sb.append("heartFailure:");
    sb.append(this.heartFailure);
    first = false;
    if (!first) sb.append(", ");
    sb.append("arrhythmia:");
    sb.append(this.arrhythmia);
    first = false;
    if (!first) sb.append(", ");
    sb.append("kidneyDisease:");
    sb.append(this.kidneyDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("chronicNephritis:");
    sb.append(this.chronicNephritis);
    first = false;
    if (!first) sb.append(", ");
    sb.append("nephroticSyndrome:");
    sb.append(this.nephroticSyndrome);
    first = false;
    if (!first) sb.append(", ");
    sb.append("diabeticNephropathy:");
    sb.append(this.diabeticNephropathy);
    first = false;
    if (!first) sb.append(", ");
    sb.append("renalInsufficiency:");
    sb.append(this.renalInsufficiency);
    first = false;
    if (!first) sb.append(", ");
    sb.append("diabeticPeripheralNeuropathy:");
    sb.append(this.diabeticPeripheralNeuropathy);
    first = false;
    if (!first) sb.append(", ");
    sb.append("diabeticEyeDisease:");
    sb.append(this.diabeticEyeDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("refractiveErrors:");
    sb.append(this.refractiveErrors);
    first = false;
    if (!first) sb.append(", ");
    sb.append("macularDisease:");
    sb.append(this.macularDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("cataract:");
    sb.append(this.cataract);
    first = false;
    if (!first) sb.append(", ");
    sb.append("glaucoma:");
    sb.append(this.glaucoma);
    first = false;
    if (!first) sb.append(", ");
    sb.append("diabeticRetinopathy:");
    sb.append(this.diabeticRetinopathy);
    first = false;
    if (!first) sb.append(", ");
    sb.append("irisAndCiliaryBodyLessions:");
    sb.append(this.irisAndCiliaryBodyLessions);
    first = false;
    if (!first) sb.append(", ");
    sb.append("diabeticLowerExtremityVascularDisease:");
    sb.append(this.diabeticLowerExtremityVascularDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("intermittentClaudication:");
    sb.append(this.intermittentClaudication);
    first = false;
    if (!first) sb.append(", ");
    sb.append("diabeticFoot:");
    sb.append(this.diabeticFoot);
    first = false;
    if (!first) sb.append(", ");
    sb.append("hypertension:");
    sb.append(this.hypertension);
    first = false;
    if (!first) sb.append(", ");
    sb.append("hypertensionLevel:");
    // The explicit null branch prints the literal text null, which is the same thing
    // StringBuilder.append prints for a null reference.
    if (this.hypertensionLevel == null) {
      sb.append("null");
    } else {
      sb.append(this.hypertensionLevel);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hyperlipidemia:");
    sb.append(this.hyperlipidemia);
    first = false;
    if (!first) sb.append(", ");
    sb.append("hyperuricemia_gout:");
    sb.append(this.hyperuricemia_gout);
    first = false;
    if (!first) sb.append(", ");
    sb.append("none:");
    sb.append(this.none);
    first = false;
    if (!first) sb.append(", ");
    sb.append("otherDisease:");
    sb.append(this.otherDisease);
    first = false;
    if (!first) sb.append(", ");
    sb.append("otherDiseaseText:");
    if (this.otherDiseaseText == null) {
      sb.append("null");
    } else {
      sb.append(this.otherDiseaseText);
    }
    // Closes the parenthesis opened by the "MyDiseaseInfo(" prefix.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty: no field is required, so the calls both schemes make before write and after read accept
   * any mix of set and unset fields.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook. The object is written to the ObjectOutputStream as a Thrift
   * compact-protocol byte stream instead of by default field serialization, and any TException is
   * wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // TCompactProtocol uses the standard scheme, so tagged fields are written and a null level
      // or text is left out, just as in the standard writer.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart of writeObject: it rebuilds the fields by reading the compact stream back through
   * the standard scheme.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization skips field initializers, so the isset vector has to be recreated here.
      __isset_bit_vector = new BitSet(1);
      // This must read with the same protocol writeObject used, or the field headers would be
      // misparsed.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Factory registered in schemes under StandardScheme; each getScheme call returns a new scheme
   * object.
   */
  private static class MyDiseaseInfoStandardSchemeFactory implements SchemeFactory {
    public MyDiseaseInfoStandardScheme getScheme() {
      return new MyDiseaseInfoStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each value goes out with its id and type, so a reader can skip ids it
   * does not know and accept fields in any order.
   */
  private static class MyDiseaseInfoStandardScheme extends StandardScheme<MyDiseaseInfo> {

    /**
     * Reads fields into an existing instance without clearing it first, so any field missing from
     * the input keeps the value and isset bit the instance already had.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, MyDiseaseInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each pass handles one field header. The loop ends only on a STOP header, which the
        // writer emits after the last field.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the numeric id. A value is stored only when its wire type also matches;
        // otherwise it is skipped.
        switch (schemeField.id) {
          case 1: // CEREBROVASCULAR_DISEASES
            // A BOOL header under id 1 fills the flag and marks it set; any other type under this
            // id, say an I32, is consumed and discarded, and the field keeps its prior state.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.cerebrovascularDiseases = iprot.readBool();
              struct.setCerebrovascularDiseasesIsSet(true);
            } else { 
              // skip reads past a value of the given type, so the stream stays aligned on the next
              // field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CEREBRAL_INFARCTION
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.cerebralInfarction = iprot.readBool();
              struct.setCerebralInfarctionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CEREBRAL_HEMORRHAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.cerebralHemorrhage = iprot.readBool();
              struct.setCerebralHemorrhageIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CEREBRAL_EMBOLISM
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.cerebralEmbolism = iprot.readBool();
              struct.setCerebralEmbolismIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TRANSIENT_ISCHEMIC_ATTACK
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.transientIschemicAttack = iprot.readBool();
              struct.setTransientIschemicAttackIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CORONARY_HEART_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.coronaryHeartDisease = iprot.readBool();
              struct.setCoronaryHeartDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ANGINA
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.angina = iprot.readBool();
              struct.setAnginaIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // MYOCARDIAL_INFARCTION
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.myocardialInfarction = iprot.readBool();
              struct.setMyocardialInfarctionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // HEART_FAILURE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.heartFailure = iprot.readBool();
              struct.setHeartFailureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // ARRHYTHMIA
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.arrhythmia = iprot.readBool();
              struct.setArrhythmiaIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // KIDNEY_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.kidneyDisease = iprot.readBool();
              struct.setKidneyDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // CHRONIC_NEPHRITIS
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.chronicNephritis = iprot.readBool();
              struct.setChronicNephritisIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // NEPHROTIC_SYNDROME
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.nephroticSyndrome = iprot.readBool();
              struct.setNephroticSyndromeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // DIABETIC_NEPHROPATHY
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.diabeticNephropathy = iprot.readBool();
              struct.setDiabeticNephropathyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // RENAL_INSUFFICIENCY
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.renalInsufficiency = iprot.readBool();
              struct.setRenalInsufficiencyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // DIABETIC_PERIPHERAL_NEUROPATHY
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.diabeticPeripheralNeuropathy = iprot.readBool();
              struct.setDiabeticPeripheralNeuropathyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // DIABETIC_EYE_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.diabeticEyeDisease = iprot.readBool();
              struct.setDiabeticEyeDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // REFRACTIVE_ERRORS
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.refractiveErrors = iprot.readBool();
              struct.setRefractiveErrorsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // MACULAR_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.macularDisease = iprot.readBool();
              struct.setMacularDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // CATARACT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.cataract = iprot.readBool();
              struct.setCataractIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // GLAUCOMA
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.glaucoma = iprot.readBool();
              struct.setGlaucomaIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // DIABETIC_RETINOPATHY
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.diabeticRetinopathy = iprot.readBool();
              struct.setDiabeticRetinopathyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // IRIS_AND_CILIARY_BODY_LESSIONS
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.irisAndCiliaryBodyLessions = iprot.readBool();
              struct.setIrisAndCiliaryBodyLessionsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.diabeticLowerExtremityVascularDisease = iprot.readBool();
              struct.setDiabeticLowerExtremityVascularDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // INTERMITTENT_CLAUDICATION
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.intermittentClaudication = iprot.readBool();
              struct.setIntermittentClaudicationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // DIABETIC_FOOT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.diabeticFoot = iprot.readBool();
              struct.setDiabeticFootIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // HYPERTENSION
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.hypertension = iprot.readBool();
              struct.setHypertensionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // The level arrives as an I32 and is converted through HypertensionLevel.findByValue
          // before being stored.
          case 28: // HYPERTENSION_LEVEL
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.hypertensionLevel = HypertensionLevel.findByValue(iprot.readI32());
              // A no-op for true, because the field's set state comes from the stored reference.
              struct.setHypertensionLevelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29: // HYPERLIPIDEMIA
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.hyperlipidemia = iprot.readBool();
              struct.setHyperlipidemiaIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // HYPERURICEMIA_GOUT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.hyperuricemia_gout = iprot.readBool();
              struct.setHyperuricemia_goutIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31: // NONE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.none = iprot.readBool();
              struct.setNoneIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 32: // OTHER_DISEASE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.otherDisease = iprot.readBool();
              struct.setOtherDiseaseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 33: // OTHER_DISEASE_TEXT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // Any STRING header, even one carrying an empty string, leaves the text non-null and
              // therefore set.
              struct.otherDiseaseText = iprot.readString();
              struct.setOtherDiseaseTextIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 33 are skipped whole, so input that carries extra fields still loads
          // the known ones.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Ends the current field so the protocol is positioned for the next readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs once all fields are in; validate is empty, so any mix of fields passes.
      struct.validate();
    }

    /**
     * Writes every boolean field regardless of its isset bit, so a reader of this output ends up
     * with all 31 flags marked set. Only the level and the text are left out, and only when null.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, MyDiseaseInfo struct) throws org.apache.thrift.TException {
      // Called before anything is written, so a check added to validate later would stop a bad
      // struct before any bytes reach the protocol.
      struct.validate();

      // Fields are written in ascending id order from 1 to 33, each wrapped in writeFieldBegin and
      // writeFieldEnd.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(CEREBROVASCULAR_DISEASES_FIELD_DESC);
      oprot.writeBool(struct.cerebrovascularDiseases);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CEREBRAL_INFARCTION_FIELD_DESC);
      oprot.writeBool(struct.cerebralInfarction);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CEREBRAL_HEMORRHAGE_FIELD_DESC);
      oprot.writeBool(struct.cerebralHemorrhage);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CEREBRAL_EMBOLISM_FIELD_DESC);
      oprot.writeBool(struct.cerebralEmbolism);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TRANSIENT_ISCHEMIC_ATTACK_FIELD_DESC);
      oprot.writeBool(struct.transientIschemicAttack);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CORONARY_HEART_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.coronaryHeartDisease);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ANGINA_FIELD_DESC);
      oprot.writeBool(struct.angina);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MYOCARDIAL_INFARCTION_FIELD_DESC);
      oprot.writeBool(struct.myocardialInfarction);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HEART_FAILURE_FIELD_DESC);
      oprot.writeBool(struct.heartFailure);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ARRHYTHMIA_FIELD_DESC);
      oprot.writeBool(struct.arrhythmia);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(KIDNEY_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.kidneyDisease);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CHRONIC_NEPHRITIS_FIELD_DESC);
      oprot.writeBool(struct.chronicNephritis);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NEPHROTIC_SYNDROME_FIELD_DESC);
      oprot.writeBool(struct.nephroticSyndrome);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIABETIC_NEPHROPATHY_FIELD_DESC);
      oprot.writeBool(struct.diabeticNephropathy);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RENAL_INSUFFICIENCY_FIELD_DESC);
      oprot.writeBool(struct.renalInsufficiency);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIABETIC_PERIPHERAL_NEUROPATHY_FIELD_DESC);
      oprot.writeBool(struct.diabeticPeripheralNeuropathy);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIABETIC_EYE_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.diabeticEyeDisease);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(REFRACTIVE_ERRORS_FIELD_DESC);
      oprot.writeBool(struct.refractiveErrors);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MACULAR_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.macularDisease);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CATARACT_FIELD_DESC);
      oprot.writeBool(struct.cataract);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(GLAUCOMA_FIELD_DESC);
      oprot.writeBool(struct.glaucoma);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIABETIC_RETINOPATHY_FIELD_DESC);
      oprot.writeBool(struct.diabeticRetinopathy);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IRIS_AND_CILIARY_BODY_LESSIONS_FIELD_DESC);
      oprot.writeBool(struct.irisAndCiliaryBodyLessions);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIABETIC_LOWER_EXTREMITY_VASCULAR_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.diabeticLowerExtremityVascularDisease);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(INTERMITTENT_CLAUDICATION_FIELD_DESC);
      oprot.writeBool(struct.intermittentClaudication);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIABETIC_FOOT_FIELD_DESC);
      oprot.writeBool(struct.diabeticFoot);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HYPERTENSION_FIELD_DESC);
      oprot.writeBool(struct.hypertension);
      oprot.writeFieldEnd();
      // A null level is omitted, so the reader sees no field 28 and keeps whatever level its
      // instance already held.
      if (struct.hypertensionLevel != null) {
        oprot.writeFieldBegin(HYPERTENSION_LEVEL_FIELD_DESC);
        oprot.writeI32(struct.hypertensionLevel.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(HYPERLIPIDEMIA_FIELD_DESC);
      oprot.writeBool(struct.hyperlipidemia);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HYPERURICEMIA_GOUT_FIELD_DESC);
      oprot.writeBool(struct.hyperuricemia_gout);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NONE_FIELD_DESC);
      oprot.writeBool(struct.none);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(OTHER_DISEASE_FIELD_DESC);
      oprot.writeBool(struct.otherDisease);
      oprot.writeFieldEnd();
      // A null text is omitted in the same way; an empty string is non-null and is written.
      if (struct.otherDiseaseText != null) {
        oprot.writeFieldBegin(OTHER_DISEASE_TEXT_FIELD_DESC);
        oprot.writeString(struct.otherDiseaseText);
        oprot.writeFieldEnd();
      }
      // STOP ends the field list; the reader's loop relies on it to know the struct is complete.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Factory registered in schemes under TupleScheme; each getScheme call returns a new scheme
   * object.
   */
  private static class MyDiseaseInfoTupleSchemeFactory implements SchemeFactory {
    public MyDiseaseInfoTupleScheme getScheme() {
      return new MyDiseaseInfoTupleScheme();
    }
  }

  /**
   * Positional encoding for TTupleProtocol: a bitmap of which fields are present, followed by the
   * present values in id order, with no per-field ids or types.
   */
  private static class MyDiseaseInfoTupleScheme extends TupleScheme<MyDiseaseInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, MyDiseaseInfo struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException if a protocol other than TTupleProtocol reaches this
      // scheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i + 1. Unlike the isset vector, this bitmap has a bit for the
      // level (27) and one for the text (32).
      BitSet optionals = new BitSet();
      // Unlike the standard writer, a boolean whose isset bit is clear is left out entirely, so a
      // flag assigned through its public field without a setter is not sent.
      if (struct.isSetCerebrovascularDiseases()) {
        optionals.set(0);
      }
      if (struct.isSetCerebralInfarction()) {
        optionals.set(1);
      }
      if (struct.isSetCerebralHemorrhage()) {
        optionals.set(2);
      }
      if (struct.isSetCerebralEmbolism()) {
        optionals.set(3);
      }
      if (struct.isSetTransientIschemicAttack()) {
        optionals.set(4);
      }
      if (struct.isSetCoronaryHeartDisease()) {
        optionals.set(5);
      }
      if (struct.isSetAngina()) {
        optionals.set(6);
      }
      if (struct.isSetMyocardialInfarction()) {
        optionals.set(7);
      }
      if (struct.isSetHeartFailure()) {
        optionals.set(8);
      }
      if (struct.isSetArrhythmia()) {
        optionals.set(9);
      }
      if (struct.isSetKidneyDisease()) {
        optionals.set(10);
      }
      if (struct.isSetChronicNephritis()) {
        optionals.set(11);
      }
      if (struct.isSetNephroticSyndrome()) {
        optionals.set(12);
      }
      if (struct.isSetDiabeticNephropathy()) {
        optionals.set(13);
      }
      if (struct.isSetRenalInsufficiency()) {
        optionals.set(14);
      }
      if (struct.isSetDiabeticPeripheralNeuropathy()) {
        optionals.set(15);
      }
      if (struct.isSetDiabeticEyeDisease()) {
        optionals.set(16);
      }
      if (struct.isSetRefractiveErrors()) {
        optionals.set(17);
      }
      if (struct.isSetMacularDisease()) {
        optionals.set(18);
      }
      if (struct.isSetCataract()) {
        optionals.set(19);
      }
      if (struct.isSetGlaucoma()) {
        optionals.set(20);
      }
      if (struct.isSetDiabeticRetinopathy()) {
        optionals.set(21);
      }
      if (struct.isSetIrisAndCiliaryBodyLessions()) {
        optionals.set(22);
      }
      if (struct.isSetDiabeticLowerExtremityVascularDisease()) {
        optionals.set(23);
      }
      if (struct.isSetIntermittentClaudication()) {
        optionals.set(24);
      }
      if (struct.isSetDiabeticFoot()) {
        optionals.set(25);
      }
      if (struct.isSetHypertension()) {
        optionals.set(26);
      }
      // The level's bit depends on the reference being non-null, not on any BitSet bit.
      if (struct.isSetHypertensionLevel()) {
        optionals.set(27);
      }
      if (struct.isSetHyperlipidemia()) {
        optionals.set(28);
      }
      if (struct.isSetHyperuricemia_gout()) {
        optionals.set(29);
      }
      if (struct.isSetNone()) {
        optionals.set(30);
      }
      if (struct.isSetOtherDisease()) {
        optionals.set(31);
      }
      if (struct.isSetOtherDiseaseText()) {
        optionals.set(32);
      }
      // Writes exactly 33 bits. For example, with only angina and otherDiseaseText present, bits 6
      // and 32 are set, and the value section that follows holds one boolean and one string.
      oprot.writeBitSet(optionals, 33);
      // Values follow in the same order as the bitmap indices; the reader depends on this order,
      // since nothing else in the stream tells it which value belongs to which field.
      if (struct.isSetCerebrovascularDiseases()) {
        oprot.writeBool(struct.cerebrovascularDiseases);
      }
      if (struct.isSetCerebralInfarction()) {
        oprot.writeBool(struct.cerebralInfarction);
      }
      if (struct.isSetCerebralHemorrhage()) {
        oprot.writeBool(struct.cerebralHemorrhage);
      }
      if (struct.isSetCerebralEmbolism()) {
        oprot.writeBool(struct.cerebralEmbolism);
      }
      if (struct.isSetTransientIschemicAttack()) {
        oprot.writeBool(struct.transientIschemicAttack);
      }
      if (struct.isSetCoronaryHeartDisease()) {
        oprot.writeBool(struct.coronaryHeartDisease);
      }
      if (struct.isSetAngina()) {
        oprot.writeBool(struct.angina);
      }
      if (struct.isSetMyocardialInfarction()) {
        oprot.writeBool(struct.myocardialInfarction);
      }
      if (struct.isSetHeartFailure()) {
        oprot.writeBool(struct.heartFailure);
      }
      if (struct.isSetArrhythmia()) {
        oprot.writeBool(struct.arrhythmia);
      }
      if (struct.isSetKidneyDisease()) {
        oprot.writeBool(struct.kidneyDisease);
      }
      if (struct.isSetChronicNephritis()) {
        oprot.writeBool(struct.chronicNephritis);
      }
      if (struct.isSetNephroticSyndrome()) {
        oprot.writeBool(struct.nephroticSyndrome);
      }
      if (struct.isSetDiabeticNephropathy()) {
        oprot.writeBool(struct.diabeticNephropathy);
      }
      if (struct.isSetRenalInsufficiency()) {
        oprot.writeBool(struct.renalInsufficiency);
      }
      if (struct.isSetDiabeticPeripheralNeuropathy()) {
        oprot.writeBool(struct.diabeticPeripheralNeuropathy);
      }
      if (struct.isSetDiabeticEyeDisease()) {
        oprot.writeBool(struct.diabeticEyeDisease);
      }
      if (struct.isSetRefractiveErrors()) {
        oprot.writeBool(struct.refractiveErrors);
      }
      if (struct.isSetMacularDisease()) {
        oprot.writeBool(struct.macularDisease);
      }
      if (struct.isSetCataract()) {
        oprot.writeBool(struct.cataract);
      }
      if (struct.isSetGlaucoma()) {
        oprot.writeBool(struct.glaucoma);
      }
      if (struct.isSetDiabeticRetinopathy()) {
        oprot.writeBool(struct.diabeticRetinopathy);
      }
      if (struct.isSetIrisAndCiliaryBodyLessions()) {
        oprot.writeBool(struct.irisAndCiliaryBodyLessions);
      }
      if (struct.isSetDiabeticLowerExtremityVascularDisease()) {
        oprot.writeBool(struct.diabeticLowerExtremityVascularDisease);
      }
      if (struct.isSetIntermittentClaudication()) {
        oprot.writeBool(struct.intermittentClaudication);
      }
      if (struct.isSetDiabeticFoot()) {
        oprot.writeBool(struct.diabeticFoot);
      }
      if (struct.isSetHypertension()) {
        oprot.writeBool(struct.hypertension);
      }
      // This branch runs exactly when bit 27 was set above, because the same isSet condition is
      // tested in both places; that keeps bitmap and values in step.
      if (struct.isSetHypertensionLevel()) {
        oprot.writeI32(struct.hypertensionLevel.getValue());
      }
      if (struct.isSetHyperlipidemia()) {
        oprot.writeBool(struct.hyperlipidemia);
      }
      if (struct.isSetHyperuricemia_gout()) {
        oprot.writeBool(struct.hyperuricemia_gout);
      }
      if (struct.isSetNone()) {
        oprot.writeBool(struct.none);
      }
      if (struct.isSetOtherDisease()) {
        oprot.writeBool(struct.otherDisease);
      }
      if (struct.isSetOtherDiseaseText()) {
        oprot.writeString(struct.otherDiseaseText);
      }
    }

    /**
     * Reads the 33-bit bitmap, then one value for each set bit, in the writer's order. Absent
     * fields are left untouched on the target instance.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, MyDiseaseInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width must match the writer's 33, or the following values would be read at the wrong
      // offsets.
      BitSet incoming = iprot.readBitSet(33);
      // Each set bit consumes exactly one value from the stream before the next bit is tested.
      if (incoming.get(0)) {
        struct.cerebrovascularDiseases = iprot.readBool();
        struct.setCerebrovascularDiseasesIsSet(true);
      }
      if (incoming.get(1)) {
        struct.cerebralInfarction = iprot.readBool();
        struct.setCerebralInfarctionIsSet(true);
      }
      if (incoming.get(2)) {
        struct.cerebralHemorrhage = iprot.readBool();
        struct.setCerebralHemorrhageIsSet(true);
      }
      if (incoming.get(3)) {
        struct.cerebralEmbolism = iprot.readBool();
        struct.setCerebralEmbolismIsSet(true);
      }
      if (incoming.get(4)) {
        struct.transientIschemicAttack = iprot.readBool();
        struct.setTransientIschemicAttackIsSet(true);
      }
      if (incoming.get(5)) {
        struct.coronaryHeartDisease = iprot.readBool();
        struct.setCoronaryHeartDiseaseIsSet(true);
      }
      if (incoming.get(6)) {
        struct.angina = iprot.readBool();
        struct.setAnginaIsSet(true);
      }
      if (incoming.get(7)) {
        struct.myocardialInfarction = iprot.readBool();
        struct.setMyocardialInfarctionIsSet(true);
      }
      if (incoming.get(8)) {
        struct.heartFailure = iprot.readBool();
        struct.setHeartFailureIsSet(true);
      }
      if (incoming.get(9)) {
        struct.arrhythmia = iprot.readBool();
        struct.setArrhythmiaIsSet(true);
      }
      if (incoming.get(10)) {
        struct.kidneyDisease = iprot.readBool();
        struct.setKidneyDiseaseIsSet(true);
      }
      if (incoming.get(11)) {
        struct.chronicNephritis = iprot.readBool();
        struct.setChronicNephritisIsSet(true);
      }
      if (incoming.get(12)) {
        struct.nephroticSyndrome = iprot.readBool();
        struct.setNephroticSyndromeIsSet(true);
      }
      if (incoming.get(13)) {
        struct.diabeticNephropathy = iprot.readBool();
        struct.setDiabeticNephropathyIsSet(true);
      }
      if (incoming.get(14)) {
        struct.renalInsufficiency = iprot.readBool();
        struct.setRenalInsufficiencyIsSet(true);
      }
      if (incoming.get(15)) {
        struct.diabeticPeripheralNeuropathy = iprot.readBool();
        struct.setDiabeticPeripheralNeuropathyIsSet(true);
      }
      if (incoming.get(16)) {
        struct.diabeticEyeDisease = iprot.readBool();
        struct.setDiabeticEyeDiseaseIsSet(true);
      }
      if (incoming.get(17)) {
        struct.refractiveErrors = iprot.readBool();
        struct.setRefractiveErrorsIsSet(true);
      }
      if (incoming.get(18)) {
        struct.macularDisease = iprot.readBool();
        struct.setMacularDiseaseIsSet(true);
      }
      if (incoming.get(19)) {
        struct.cataract = iprot.readBool();
        struct.setCataractIsSet(true);
      }
      if (incoming.get(20)) {
        struct.glaucoma = iprot.readBool();
        struct.setGlaucomaIsSet(true);
      }
      if (incoming.get(21)) {
        struct.diabeticRetinopathy = iprot.readBool();
        struct.setDiabeticRetinopathyIsSet(true);
      }
      if (incoming.get(22)) {
        struct.irisAndCiliaryBodyLessions = iprot.readBool();
        struct.setIrisAndCiliaryBodyLessionsIsSet(true);
      }
      if (incoming.get(23)) {
        struct.diabeticLowerExtremityVascularDisease = iprot.readBool();
        struct.setDiabeticLowerExtremityVascularDiseaseIsSet(true);
      }
      if (incoming.get(24)) {
        struct.intermittentClaudication = iprot.readBool();
        struct.setIntermittentClaudicationIsSet(true);
      }
      if (incoming.get(25)) {
        struct.diabeticFoot = iprot.readBool();
        struct.setDiabeticFootIsSet(true);
      }
      if (incoming.get(26)) {
        struct.hypertension = iprot.readBool();
        struct.setHypertensionIsSet(true);
      }
      if (incoming.get(27)) {
        // The integer read here is turned back into the enum through findByValue before it is
        // stored.
        struct.hypertensionLevel = HypertensionLevel.findByValue(iprot.readI32());
        struct.setHypertensionLevelIsSet(true);
      }
      if (incoming.get(28)) {
        struct.hyperlipidemia = iprot.readBool();
        struct.setHyperlipidemiaIsSet(true);
      }
      if (incoming.get(29)) {
        struct.hyperuricemia_gout = iprot.readBool();
        struct.setHyperuricemia_goutIsSet(true);
      }
      if (incoming.get(30)) {
        struct.none = iprot.readBool();
        struct.setNoneIsSet(true);
      }
      if (incoming.get(31)) {
        struct.otherDisease = iprot.readBool();
        struct.setOtherDiseaseIsSet(true);
      }
      if (incoming.get(32)) {
        struct.otherDiseaseText = iprot.readString();
        // A no-op for true; the non-null string already marks the text as set.
        struct.setOtherDiseaseTextIsSet(true);
      }
    }
  }

}
