/*
 * Declares the data-access contract for prescription records, for a per-prescription community
 * completion rate, and for an execution rate per user and prescription type. PHRPrescriptionSqlite
 * implements each method declared here. Its single-object reads return null when no row matches.
 * Its single-record saves insert or update a row matched by prescription ID, and the overloads
 * taking relativePhrCode pass that code on to the store helpers of its base class.
 */
package cyvofen.service.prescription.persistence;

import java.util.List;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;
import cyvofen.service.prescription.PHRPrescriptionObject;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PrescriptionCompleteDbObject;
import cyvofen.service.prescription.PrescriptionCompleteWcObject;
import cyvofen.service.prescription.persistence.sqlite.PHRPrescriptionSqlite;

/**
 * Names PHRPrescriptionSqlite as the SQLite support class for this interface; that class builds
 * every method on the select, insert and update helpers of XKRelativeSQLiteSupport.
 */
@DaoSqlite(support = PHRPrescriptionSqlite.class)
public interface PHRPrescriptionDAO extends XKRelativeDAO {

    /**
     * 获取指定类型的处方信息
     * @param prescriptionType 需要获取的处方的类型
     * @return 处方信息链表
     */
    public List<PHRPrescriptionObject> getPrescriptionInfo(PHRPrescriptionType prescriptionType);

    /**
     * 分页获取处方信息
     * @param prescriptionType 需要获取的处方的类型
     * @param startCount       开始计数
     * @param num              分页条数
     * @return 分页后的处方信息
     */
    public List<PHRPrescriptionObject> getPrescriptionInfo(PHRPrescriptionType prescriptionType , int startCount , int num);

    /**
     * 存储处方信息到数据库，数据库没有该条处方信息时插入，存在时更新
     * @param prescription 处方信息
     * @return 变更的记录数
     */
    public int savePrescriptionInfo(PHRPrescriptionObject prescription);

    /**
     * 存储处方链表到数据库
     * @param prescription 处方信息链表
     */
    public void savePrescriptionInfo(List<PHRPrescriptionObject> prescription);

    /**
     * 根据处方ID修改相关的处方信息
     * @param prescription 处方信息
     */
    void modifyPrescription(PHRPrescriptionObject prescription);

    /**
     * 统计未读的新处方数量
     */
    int countNewPHRPrescriptionObjects(PHRPrescriptionType prescriptionType);

    /**
     * 根据处方ID查询处方对象
     */
    PHRPrescriptionObject getPrescription(String prescriptionId);

    /**
     *  获取当前类型处方的最早开始时间
     * @return 最早开始时间
     */
    String getPrescriptionStartDate(PHRPrescriptionType type);

    /**
     * 获取处方ID为prescriptionId的开始时间
     */
    public String getPrescriptionStartDate(String prescriptionId);

    /**
     * 获取当前有效的处方信息
     */
    List<PHRPrescriptionObject> getPrescriptionInfoOfAll(String relativePhrCode,String nowDate);
    /**
     * 根据type 获取所有处方信息
     */
    List<PHRPrescriptionObject> getPrescriptionInfoOfAllByType(String relativePhrCode,PHRPrescriptionType type);


    /**
     * 存储处方社区完成情况
     */
    int savePrescriptionWCSituationTable(PrescriptionCompleteWcObject prescription);


    /**
     * 获取处方社区完成情况
     */
    PrescriptionCompleteWcObject getPrescriptionCompleteWcObject(String presctiptionId);

    /**
     * 存储处方执行情况
     */
    int savePrescriptionDBSituationTable(PrescriptionCompleteDbObject prescription);


    /**
     * Stores the list for relativePhrCode through insertObjects, not through the
     * prescriptionId-keyed insertOrUpdate that the single-object overload uses.
     */
    void savePrescriptionInfo(String relativePhrCode,
            List<PHRPrescriptionObject> list);
    /**
     * 获取处方执行情况
     */
    PrescriptionCompleteDbObject getPrescriptionCompleteDbObject(String phrCode, PHRPrescriptionType type);
    /**
     * Inserts or updates one prescription for relativePhrCode, matching an existing row by
     * prescriptionId, and returns the changed-record count from the store call.
     */
    int savePrescriptionInfo(String relativePhrCode,
            PHRPrescriptionObject prescription);
    /**
     * 获取已读取处方ID列表
     */
    List<String> prescriptionsHasRead();

    /**
     * 保存结束处方时间
     */
    boolean finishPrescription(String prescriptionId, String finishTIme);
}
