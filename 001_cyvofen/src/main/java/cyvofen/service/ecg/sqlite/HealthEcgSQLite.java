/*
 * Keeps ECG data in four separate xUtils SQLite databases: a doctor-side record store, a
 * patient-side record store, and a pair holding locally saved ECG readings, split into one header
 * row and its per-lead detail rows. Record lists are upserted by ecgID and read back sorted by
 * measureTime in descending order. Each saved reading gets a fresh UUID that links its header to
 * its details, and that UUID is later used to fetch the details and delete both parts. All four
 * handles open in the constructor and stay open until closeEcgDao runs.
 */
package cyvofen.service.ecg.sqlite;

import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.DbUtils.DaoConfig;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoDetailObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;

import java.util.List;
import java.util.UUID;

import cyvofen.service.ecg.HealthEcgObject;
import cyvofen.service.ecg.SaveEcgInfoDetailObject;
import cyvofen.service.ecg.SaveEcgInfoObject;
import cyvofen.service.ecg.persistence.HealthECGDao;

public class HealthEcgSQLite
        implements HealthECGDao {
    private DbUtils ecgDbUtilsForDoctor;
    private DaoConfig ecgDaoConfigForDoctor;

    private DbUtils ecgDbUtilsForPatient;
    private DaoConfig ecgDaoConfigForPatient;

    private DbUtils saveEcgInfoDbUtils;
    private DaoConfig saveEcgInfoConfig;

    private DbUtils saveEcgDetailInfoDbUtils;
    private DaoConfig saveEcgDetailInfoConfig;

    /**
     * Each DaoConfig gets one HealthEcgSQL name as its database name, so the four stores are
     * separate database files, not tables in one file. DbUtils.create then builds a handle from
     * that config.
     */
    public HealthEcgSQLite(Context context) {
        ecgDaoConfigForDoctor = new DaoConfig(context);
        ecgDaoConfigForDoctor.setDbName(HealthEcgSQL.TABLE_NAME_FOR_DOCTOR);
        ecgDbUtilsForDoctor = DbUtils.create(ecgDaoConfigForDoctor);


        ecgDaoConfigForPatient = new DaoConfig(context);
        ecgDaoConfigForPatient.setDbName(HealthEcgSQL.TABLE_NAME_FOR_PATIENT);
        ecgDbUtilsForPatient = DbUtils.create(ecgDaoConfigForPatient);

        saveEcgInfoConfig = new DaoConfig(context);
        saveEcgInfoConfig.setDbName(HealthEcgSQL.TABLE_NAME_SAVE_ECG_INFO);
        saveEcgInfoDbUtils = DbUtils.create(saveEcgInfoConfig);

        saveEcgDetailInfoConfig = new DaoConfig(context);
        saveEcgDetailInfoConfig.setDbName(HealthEcgSQL.TABLE_NAME_SAVE_ECG_DETAIL_INFO);
        saveEcgDetailInfoDbUtils = DbUtils.create(saveEcgDetailInfoConfig);
    }

    /**
     * Filters the doctor database on the patient-code column using the given doctor code, newest
     * measureTime first. A DbException goes to the caller.
     */
    @Override
    public List<HealthEcgObject> getHealthECGFromLocalByDoctor(String doctorCode) throws DbException {
        return ecgDbUtilsForDoctor.findAll(Selector.from(HealthEcgObject.class).where(
                HealthEcgSQL.PAIENT_CODE, "=", doctorCode).orderBy(HealthEcgSQL.MEASURE_TIME, true));
    }

    /**
     * Null or empty input counts as success. An unknown ecgID is inserted and a known one
     * overwrites its stored row. The first DbException ends the loop and returns false, and rows
     * already written in that call stay in place.
     */
    @Override
    public boolean saveHealthECGToLocalByDoctor(List<HealthEcgObject> lists) {
        boolean isTrue = true;
        if (lists == null || lists.size() == 0) {
            return isTrue;
        }
        try {
            for (HealthEcgObject healthEcgInFormationObject : lists) {
                HealthEcgObject localHealthEcgInFormationObject = ecgDbUtilsForDoctor.findFirst(Selector.from(HealthEcgObject.class).where(
                        HealthEcgSQL.ECG_ID, "=", healthEcgInFormationObject.getEcgID()));
                if (localHealthEcgInFormationObject == null) {
                    ecgDbUtilsForDoctor.save(healthEcgInFormationObject);
                } else {
                    // Copying the stored primary key is what makes saveOrUpdate update the
                    // existing row. Without it, the incoming object would be saved as a second row
                    // with the same ecgID.
                    healthEcgInFormationObject.setId(localHealthEcgInFormationObject.getId());
                    ecgDbUtilsForDoctor.saveOrUpdate(healthEcgInFormationObject);
                }

            }
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        Log.i("ecg sqlite", "over");
        return isTrue;
    }

    /**
     * Reads from the doctor database, not the patient one. A non-null code filters the
     * patient-code column.
     */
    @Override
    public List<HealthEcgObject> getHealthECGFormLocalByPatient(String patientCode) throws DbException {
        // A null patient code lists the records of every patient, as the doctor's record list asks.
        if (patientCode == null) {
            return ecgDbUtilsForDoctor.findAll(Selector.from(HealthEcgObject.class).orderBy(
                    HealthEcgSQL.MEASURE_TIME, true));
        }
        return ecgDbUtilsForDoctor.findAll(Selector.from(HealthEcgObject.class).where(
                HealthEcgSQL.PAIENT_CODE, "=", patientCode).orderBy(HealthEcgSQL.MEASURE_TIME, true));
    }

    /**
     * Same ecgID upsert as saveHealthECGToLocalByDoctor, but against the patient database. Null or
     * empty input returns true, and a DbException returns false.
     */
    @Override
    public boolean saveHealthECGToLocalForPatient(List<HealthEcgObject> lists) {
        boolean isTrue = true;
        if (lists == null || lists.size() == 0) {
            return isTrue;
        }
        try {
            for (HealthEcgObject healthEcgInFormationObject : lists) {
                HealthEcgObject localHealthEcgInFormationObject = ecgDbUtilsForPatient.findFirst(Selector.from(HealthEcgObject.class).where(
                        HealthEcgSQL.ECG_ID, "=", healthEcgInFormationObject.getEcgID()));
                if (localHealthEcgInFormationObject == null) {
                    ecgDbUtilsForPatient.save(healthEcgInFormationObject);
                } else {
                    healthEcgInFormationObject.setId(localHealthEcgInFormationObject.getId());
                    ecgDbUtilsForPatient.saveOrUpdate(healthEcgInFormationObject);
                }

            }
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        Log.i("ecg sqlite", "over");
        return isTrue;
    }

    /**
     * Reads the patient database only. Unlike getHealthECGFormLocalByPatient, it has no null
     * branch, so the code goes straight into the where clause.
     */
    @Override
    public List<HealthEcgObject> getHealthECGFormLocalForPatient(
            String patientCode) throws DbException {

        return ecgDbUtilsForPatient.findAll(Selector.from(HealthEcgObject.class).where(
                HealthEcgSQL.PAIENT_CODE, "=", patientCode).orderBy(HealthEcgSQL.MEASURE_TIME, true));
    }

    /**
     * Closes all four database handles. No method here reopens them, so this is meant as the last
     * call on the object.
     */
    public void closeEcgDao() {
        if (ecgDbUtilsForDoctor != null) {
            ecgDbUtilsForDoctor.close();
        }
        if (ecgDbUtilsForPatient != null) {
            ecgDbUtilsForPatient.close();
        }
        if (saveEcgInfoDbUtils != null) {
            saveEcgInfoDbUtils.close();
        }
        if (saveEcgDetailInfoDbUtils != null) {
            saveEcgDetailInfoDbUtils.close();
        }
    }

    /**
     * Deletes by ecgID from the doctor database only. A DbException is printed and swallowed, so
     * the caller gets no signal of success or failure.
     */
    @Override
    public void deleteECG(String ecgID) {
        try {
            ecgDbUtilsForDoctor.delete(HealthEcgObject.class,
                    WhereBuilder.b(HealthEcgSQL.ECG_ID, "=", ecgID));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the HealthEcgObject table of the patient database and leaves the doctor database
     * untouched.
     */
    @Override
    public void deleteAllECGFormLocalForPatient() {
        try {
            ecgDbUtilsForPatient.deleteAll(HealthEcgObject.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the new UUID on success and "" on any exception. The header row is saved before the
     * details, so if a detail save throws, the header and earlier details stay stored while the
     * caller still gets "". A null detail list also returns "", after the header has been written.
     */
    @Override
    public String saveEcgInfoOfCommitLose(EcgInfoObject ecgInfoObj, String phrcode, String doctorPhrcode) {
        // One UUID per call ties the header row to every detail row through the ecgId column.
        String ecgUUid = UUID.randomUUID().toString();
        try {
            SaveEcgInfoObject saveEcgInfoObject = new SaveEcgInfoObject();
            saveEcgInfoObject.setEcgId(ecgUUid);
            saveEcgInfoObject.setPhrCode(phrcode);
            // A null doctor code is skipped, leaving that field at the object's default.
            if (doctorPhrcode != null)
                saveEcgInfoObject.setDoctorPhrcode(doctorPhrcode);
            // Only these six reading fields are copied into the header; the detail list is copied
            // separately below.
            saveEcgInfoObject.setDriverTime(ecgInfoObj.getDriverTime());
            saveEcgInfoObject.setOptTime(ecgInfoObj.getOptTime());
            saveEcgInfoObject.setCollectionTime(ecgInfoObj.getCollectionTime());
            saveEcgInfoObject.setSourceTypeCode(ecgInfoObj.getSourceTypeCode());
            saveEcgInfoObject.setSourceOrg(ecgInfoObj.getSourceOrg());
            saveEcgInfoObject.setEquCode(ecgInfoObj.getEquCode());
            saveEcgInfoDbUtils.save(saveEcgInfoObject);
            List<EcgInfoDetailObject> ecgInfoDetailObjectList = ecgInfoObj.getEcgDetailList();
            if (ecgInfoDetailObjectList == null) {
                return "";
            }
            for (EcgInfoDetailObject ecgInfoDetailObject : ecgInfoDetailObjectList) {
                SaveEcgInfoDetailObject saveEcgInfoDetailObject = new SaveEcgInfoDetailObject();
                saveEcgInfoDetailObject.setEcgId(ecgUUid);
                saveEcgInfoDetailObject.setEcgLead(ecgInfoDetailObject.getEcgLead());
                saveEcgInfoDetailObject.setEcgLeadType(ecgInfoDetailObject.getEcgLeadType());
                saveEcgInfoDetailObject.setAdRate(ecgInfoDetailObject.getAdRate());
                saveEcgInfoDetailObject.setAdAccuracy(ecgInfoDetailObject.getAdAccuracy());
                saveEcgInfoDetailObject.setRangeMax(ecgInfoDetailObject.getRangeMax());
                saveEcgInfoDetailObject.setRangeMin(ecgInfoDetailObject.getRangeMin());
                saveEcgDetailInfoDbUtils.save(saveEcgInfoDetailObject);
            }
        } catch (Exception e) {
            Log.e("保存未上传的心电数据到数据库", "出现错误");
            e.printStackTrace();
            return "";
        }
        Log.i("保存未上传的心电数据到数据库", "正确保存");
        return ecgUUid;
    }

    @Override
    public void deleteEcgInfoOfCommitLose(String ecgUUID) {
        try {
            // Removes the header first and then the details with the same UUID. If the first
            // delete throws, the details are not deleted.
            saveEcgInfoDbUtils.delete(SaveEcgInfoObject.class, WhereBuilder.b("ecgId", "=", ecgUUID));
            saveEcgDetailInfoDbUtils.delete(SaveEcgInfoDetailObject.class,
                    WhereBuilder.b("ecgId", "=", ecgUUID));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A typeOfIsDoctor of 0 matches the doctorPhrcode column, and any other value matches phrCode.
     * For example, passing 0 with a doctor's code lists readings saved with that doctor attached.
     * Returns null on a DbException.
     */
    @Override
    public List<SaveEcgInfoObject> getEcgInfoOfLose(String phrcode, int typeOfIsDoctor) {
        try {
            if (typeOfIsDoctor == 0) {
                return saveEcgInfoDbUtils.findAll(Selector.from(SaveEcgInfoObject.class).where("doctorPhrcode", "=", phrcode));
            }
            return saveEcgInfoDbUtils.findAll(Selector.from(SaveEcgInfoObject.class).where("phrCode", "=", phrcode));
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The result stays null if the query throws, so a null return can come from a failed read.
     */
    @Override
    public List<SaveEcgInfoDetailObject> getEcgDetailInfoOfLoseByEcgId(String ecgId) {
        List<SaveEcgInfoDetailObject> saveEcgInfoDetailObject = null;
        try {
            saveEcgInfoDetailObject =
                    saveEcgDetailInfoDbUtils.findAll(Selector.from(SaveEcgInfoDetailObject.class).where("ecgId", "=", ecgId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return saveEcgInfoDetailObject;
    }

    /**
     * A null advice, or an ecgId not found in the doctor database, makes this do nothing.
     * Otherwise the advice text, time and state are set on the stored row. Errors are printed, not
     * thrown.
     */
    @Override
    public void updateEcgAdvice(String ecgId, String adivce, String adviceTime, int adviceState) {
        if (adivce == null) {
            return;
        }
        try {
            HealthEcgObject healthEcgObject =
                    ecgDbUtilsForDoctor.findFirst(Selector.from(HealthEcgObject.class).where("ecgId", "=", ecgId));
            if (healthEcgObject == null) {
                return;
            }
            healthEcgObject.setAdvice(adivce);
            healthEcgObject.setAdvieTime(adviceTime);
            healthEcgObject.setAdviceState(adviceState);
            // The object came from findFirst, so it already carries its row id and saveOrUpdate
            // updates that row in place.
            ecgDbUtilsForDoctor.saveOrUpdate(healthEcgObject);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
