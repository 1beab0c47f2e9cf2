/*
 * Groups the optional per-category parts of one prescription (diet, medication, sport, blood
 * sugar, blood pressure, inspection) into one Serializable bean. Its fields are mapped to the
 * Thrift PrescriptionDetail through the ThriftObject and ThriftField annotations. Callers fill any
 * subset through the setters and read them back through the getters, and hasDetail tells whether
 * the bean carries any content.
 */
package cyvofen.service.prescription;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionDetail;

import java.io.Serializable;

import cyvofen.service.bloodglucose.BGMBloodSugarDetail;
import cyvofen.service.bloodpressure.BGPBloodPressureDetail;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;
import cyvofen.service.diet.DMDietDetail;
import cyvofen.service.medication.MMMedicationDetail;
import cyvofen.service.pr.IVMInspectionDetail;
import cyvofen.service.sport.SMSportDetail;

/**
 * The annotation ties this class to the Thrift PrescriptionDetail type, and each
 * ThriftField-annotated field below takes part in that mapping.
 */
@ThriftObject(PrescriptionDetail.class)
public class PHRPrescriptionDetail implements Serializable {

  /**
   * Explicit version id for Java serialization; changing it makes instances serialized earlier
   * unreadable.
   */
  private static final long serialVersionUID = 7063666247355414493L;

  @ThriftField
  private DMDietDetail dietDetail;

  @ThriftField
  private MMMedicationDetail medicationDetail;

  @ThriftField
  private SMSportDetail sportDetail;

  @ThriftField
  private BGMBloodSugarDetail bloodSugarDetail;

  @ThriftField
  private BGPBloodPressureDetail bloodPressureDetail;

  @ThriftField
  private IVMInspectionDetail inspectionDetail;

  public DMDietDetail getDietDetail() {
    return dietDetail;
  }

  public void setDietDetail(DMDietDetail dietDetail) {
    this.dietDetail = dietDetail;
  }

  public MMMedicationDetail getMedicationDetail() {
    return medicationDetail;
  }

  public void setMedicationDetail(MMMedicationDetail medicationDetail) {
    this.medicationDetail = medicationDetail;
  }

  public SMSportDetail getSportDetail() {
    return sportDetail;
  }

  public void setSportDetail(SMSportDetail sportDetail) {
    this.sportDetail = sportDetail;
  }

  public BGMBloodSugarDetail getBloodSugarDetail() {
    return bloodSugarDetail;
  }

  public void setBloodSugarDetail(BGMBloodSugarDetail bloodSugarDetail) {
    this.bloodSugarDetail = bloodSugarDetail;
  }

  public BGPBloodPressureDetail getBloodPressureDetail() {
    return bloodPressureDetail;
  }

  public void setBloodPressureDetail(BGPBloodPressureDetail bloodPressureDetail) {
    this.bloodPressureDetail = bloodPressureDetail;
  }

  /**
   * Returns true as soon as any of blood pressure, blood sugar, diet, medication or sport is
   * non-null; inspectionDetail is not checked, so an instance holding only an inspection part
   * returns false.
   */
  public boolean hasDetail() {
    return bloodPressureDetail != null
        || bloodSugarDetail != null
        || dietDetail != null
        || medicationDetail != null
        || sportDetail != null;
  }

  public IVMInspectionDetail getInspectionDetail() {
    return inspectionDetail;
  }

  public void setInspectionDetail(IVMInspectionDetail inspectionDetail) {
    this.inspectionDetail = inspectionDetail;
  }

}
