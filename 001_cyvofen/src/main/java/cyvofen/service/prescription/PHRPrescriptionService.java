/*
 * Declares the prescription service contract: updating prescriptions for a patient and date with
 * an asynchronous callback, listing them by type with paging, counting new ones, loading single or
 * complete prescriptions, and marking them read or finished. The ServiceSupport annotation names
 * PHRPrescriptionSupport as the class backing this interface.
 */
package cyvofen.service.prescription;

import java.util.List;
import java.util.Map;

import cyvofen.service.InterfaceAsynchronousUpdateCallbackOfPrescription;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.prescription.support.PHRPrescriptionSupport;

/**
 * The methods below are declarations only; the paging variants take a start offset and a page
 * length, and the overload taking a list of types returns its results grouped by type in a map.
 */
@ServiceSupport(support = PHRPrescriptionSupport.class)
public interface PHRPrescriptionService extends XKRelativeService {

  /**
   * 某天定期更新
   *
   */
  public void updatePrescriptionOnDay(String checkDate);

  /**
   * 更新处方
   *
   */
  public void getPrescriptionInfoOfAll(String patientId, String checkDate,
      InterfaceAsynchronousUpdateCallbackOfPrescription callback);

  /**
   * 根据处方类型获取处方
   *
   */
  public List<PHRPrescriptionObject> getPrescriptionInfoForType(String patientId,
      PHRPrescriptionType type);

  /**
   * 获取完整的平台用户处方（分页）
   *
   * @param type
   *          处方类型
   * @param start
   *          分页起始
   * @param length
   *          每页大小
   *
   */
  public List<PHRPrescriptionObject> getPrescriptionInfo(PHRPrescriptionType type, int start,
      int length);

  /**
   * 获取完整的平台用户处方（分页）
   *
   * @param types
   *          处方类型
   * @param start
   *          分页起始
   * @param length
   *          每页大小
   * @return 用户处方map
   */
  public Map<PHRPrescriptionType, List<PHRPrescriptionObject>> getPrescriptionInfo(
      List<PHRPrescriptionType> types, int start, int length);

  /**
   * 获取该类型的最新处方数
   *
   */
  public int countNewPHRPrescriptionObjects(PHRPrescriptionType type);

  /**
   * 获取数据库处方
   *
   * @param prescriptionId
   *          处方id
   *
   */
  public PrescriptionCompleteDbObject getPrescriptionCompleteDbObject(String prescriptionId,
      PHRPrescriptionType type);

  /**
   * 获取完整处方
   *
   * @param prescriptionId
   *          处方id
   *
   */
  public PrescriptionCompleteWcObject getPrescriptionCompleteWcObject(String prescriptionId);

  /**
   * 根据处方id获取处方
   *
   */
  public PHRPrescriptionObject getPrescription(String prescriptionId);

  /**
   * 设置处方已读
   *
   */
  public void prescriptionRead(PHRPrescriptionObject prescription);

  /**
   * 完成处方
   *
   * @param prescriptionId
   *          处方id
   *
   */
  public String finishPrescription(String prescriptionId);

  /**
   * Interface fields are implicitly public, static and final, so these suffix strings are
   * constants shared by whatever implements or uses this interface.
   */
  static final String DELETE = "_DELETE";

  static final String STOP = "_STOP";

  static final String START = "_START";

  static final String PRESCRIPTION_IDS = "_PRESCRIPTION_IDS";

}
