/*
 * Acts as the Android application object. When the class loads, it builds the local SQLite schema
 * as ordered groups of SQL statements and assigns them to the inherited SQLS field. In onCreate it
 * builds the ECG store, the login-user store and the notification helper. These three objects are
 * kept in static fields, so every getter for them returns null until onCreate has run. getInstance
 * and getXKApplication both reach the single application object through the base class and cast it
 * to this type, and dialog creation is passed to XKAlertDialog.
 */
package cyvofen.cdpm.frame;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import cyvofen.cdpm.frame.notification.NotificationUtilManager;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.ecg.persistence.HealthECGDao;
import cyvofen.service.ecg.sqlite.HealthEcgSQLite;
import cyvofen.service.login_user_info.LoginUserInfoService;
import cyvofen.service.login_user_info.sqlite.LoginUserInfoSQLite;
import cyvofen.service.report.dao.sqlite.ReportSQLite;

/**
 * The framework must create this subclass as the process's application for the casts below to
 * work, since both static accessors assume the base-class instance is an XKApplication.
 */
public class XKApplication extends XKBaseApplication {
    /**
     * The field has the same name as its type, LoginUserInfoService. In expression position, such
     * as the return in getLoginUserInfoService, Java resolves that name to this variable, not to
     * the type. The field is null until initService assigns it during onCreate.
     */
    private static LoginUserInfoService LoginUserInfoService;
    /**
     * Static but assigned only from the instance method initService, so it is null before
     * onCreate. Its getter, getHealthECGDao, is an instance method that reads this shared field.
     */
    private static HealthECGDao healthECGDao;
    /**
     * Built in onCreate after initService, with the application as its context, and read back
     * through the static getNotificationUtilManager.
     */
    private static NotificationUtilManager notificationUtilManager;

    /**
     * Declares a static method with the base class's name and signature, so it hides
     * XKBaseApplication.getInstance rather than overriding it. Calls written as
     * XKApplication.getInstance() reach this version, and it still returns the same object by
     * going through getXKApplication.
     */
    public static XKBaseApplication getInstance() {
        // Goes through the cast in getXKApplication, so a base instance of another type fails here
        // as well, with a ClassCastException.
        return XKApplication.getXKApplication();
    }

    /**
     * The return type here is the concrete subclass, so callers can use its members without
     * casting. If the base class has no instance yet, a null comes back, because casting null
     * succeeds.
     */
    public static XKApplication getXKApplication() {
        // Goes through the base class's static accessor explicitly, because an unqualified
        // getInstance() here would call this class's own hiding method and loop back into
        // getXKApplication.
        return (XKApplication) XKBaseApplication.getInstance();
    }

    /**
     * Returns null if called before onCreate has created the manager, for example from static code
     * that runs during class initialization.
     */
    public static NotificationUtilManager getNotificationUtilManager() {
        return notificationUtilManager;
    }

    static {
        // One group of schema statements per database version
        String[][] sqlsArr = new String[][]{{"create table if not exists user(id varchar, username varchar, password varchar" +
                ", nickName varchar, loginTime varchar, passwordSaved varchar, accountStatus varchar, openIdType varchar)",
                "CREATE TABLE IF NOT EXISTS account_information(id varchar,figureUrl varchar,userName varchar," +
                        "gender varchar,birthday varchar,phone varchar,telphone varchar,qq varchar,personName varchar," +
                        "email varchar,createTime varchar,updateTime varchar)",
                "CREATE TABLE IF NOT EXISTS cloud_sync_operation(tableName varchar,recordId varchar,operationType varchar," +
                        "opeartionTime varchar)",
                "CREATE TABLE IF NOT EXISTS xk_attachment (attachmentId varchar,attachmentSubsidiaryClass varchar," +
                        "attachmentSubsidiaryField varchar,attachmentSubsidiaryFieldId varchar,attachmentURL varchar," +
                        "attachmentURI varchar)",
                "CREATE TABLE IF NOT EXISTS notification_reminder_table(key varchar, value varchar)",
                "CREATE TABLE XKConsultantTable(doctorId varchar,doctorName varchar,figureUrl varchar," +
                        "hospitalId varchar,hospitalName varchar,departmentId" +
                        " varchar,departmentName varchar,jobTitle varchar,expertiseArea varchar,introduction varchar," +
                        "mobileNum varchar,phoneNum varchar,caregiverType varchar)",
                "CREATE TABLE healthInfoTable(heightvalue REAL,weightValue REAL,bmiValue REAL,waistPerimeter REAL," +
                        "geneticHistory varchar,anamnesis varchar)",
                "CREATE TABLE restTimeTable(breakfastTime varchar,lunchTime varchar,dinnerTime varchar,sleepTime varchar)",
                "CREATE TABLE IF NOT EXISTS medicationRecordInfoTable (medicationId varchar,prescriptionId varchar," +
                        "medicalId varchar,medicalGenericName varchar,medicalTradeName varchar," +
                        "medicalManufacturer varchar,planTime varchar,dosage varchar,unit varchar," +
                        "prandialStatus varchar,medicationTime varchar,operationTime varchar,remark varchar)",
                "CREATE TABLE IF NOT EXISTS dietRecordInfoTable (id varchar,personPhrCode varchar,code varchar," +
                        "dietName varchar,optionType varchar,value varchar,result varchar,testTime varchar,remark varchar," +
                        "optTime varchar,monitorProject varchar)",
                "CREATE TABLE IF NOT EXISTS sportRecordInfoTable (id varchar,personPhrCode varchar,ItemCode1 varchar," +
                        "ItemName1 varchar,ItemCode2 varchar,ItemName2 varchar,prescriptionSubType varchar," +
                        "type varchar,feel varchar,testTime varchar,detail varchar,remark varchar,optTime varchar," +
                        "calorie varchar)",
                "CREATE TABLE SCHEDULE(SCHEDULE_ID varchar,PRESCRIPTION_ID varchar,PRESCRIPTION_TYPE varchar," +
                        "REMIND_PERIOD varchar,REMIND_TIME varchar,VALID_BEGIN_TIME varchar,VALID_END_TIME varchar," +
                        "WEEK_DAY varchar,PRESCRIPTION_DETAIL varchar)",
                "CREATE TABLE TASK_TABLE(EXECUTION_ID varchar,PRESCRIPTION_ID varchar,SCHEDULE_ID varchar," +
                        "PRESCRIPTION_TYPE varchar,REMIND_TIME varchar,PHRRECORD_ID varchar,TASK_TYPE varchar," +
                        "TASK_PERIOD varchar,HANDLE_TIME varchar,INTRO varchar,STATUS varchar,IS_REACHTARGET varchar," +
                        "REMARK varchar,WEEK_INDEX integer,COMPLETE_VALUE integer,DETAIL varchar,REPLACE_TASK varchar)",
                "CREATE TABLE IF NOT EXISTS taskDelayTable (scheduleId varchar,remindeDate varchar," +
                        "delayedRemindDate varchar,isTaskDelayed varchar)",
                "CREATE TABLE XKPrescriptionTable(prescriptionId varchar,sourceId varchar,prescriptionName varchar," +
                        "type varchar,subType varchar,startDate varchar,endDate varchar,consultantId varchar," +
                        "consultantName varchar,createTime varchar,intro varchar," +
                        "remark varchar,updateTime varchar,isDelete varchar,newComing varchar,prescriptionDetail varchar)",
                "CREATE TABLE PIDiabetesObject ( bloodGlucoseState varchar,diabetesComplication varchar," +
                        "treatmentOptions varchar,insulinFirstuseDate varchar,injectionTimes varchar)",
                "CREATE TABLE hypertensionInfoTable (bloodPressureState varchar)",
                "CREATE TABLE IF NOT EXISTS bloodglucoseRecordTable (XKUserId varchar,id varchar,taskId varchar," +
                        "date varchar,period varchar,bloodRange varchar,bloodValue varchar,sourceType varchar," +
                        "equCode varchar,remark varchar,diabeticPatient varchar," +
                        "bloodGlucoseStateCode varchar,bloodGlucoseStateName varchar,targetId varchar," +
                        "recordStatus varchar,optTime varchar)",
                "CREATE TABLE IF NOT EXISTS bloodpressureRecordTable (XKUserId varchar,id varchar,taskId varchar," +
                        "date varchar,highPressure varchar," +
                        "lowPressure varchar,pulseRate varchar,pressureEvaluation varchar,sourceType varchar," +
                        "equCode varchar,remark varchar,optTime varchar,targetId varchar," +
                        "hyperPatient varchar," +
                        "isException varchar)",
                "CREATE VIEW " +
                        "SCHEDULE_VIEW " +
                        "AS " +
                        "SELECT s.SCHEDULE_ID," +
                        "s.PRESCRIPTION_ID," +
                        "s.PRESCRIPTION_TYPE," +
                        "s.REMIND_PERIOD," +
                        "s.REMIND_TIME," +
                        "p.startDate AS VALID_BEGIN_TIME," +
                        "p.endDate AS VALID_END_TIME," +
                        "s.WEEK_DAY," +
                        "s.PRESCRIPTION_DETAIL " +
                        "FROM " +
                        "SCHEDULE s " +
                        "JOIN " +
                        "XKPrescriptionTable p " +
                        "ON " +
                        "s.PRESCRIPTION_ID " +
                        "= " +
                        "p.prescriptionId"
        },

                        {

                                "CREATE TABLE IF NOT EXISTS patient_information(id varchar,patientId varchar,patientName varchar," +
                                        "figureUrl varchar,pinyin varchar )",
                                "CREATE TABLE IF NOT EXISTS chat_message (sender_receiver_id varchar,chat_user_type varchar," +
                                        "local_messageId varchar,server_messageId int,local_url varchar," +
                                        "remote_url varchar,message_content varchar,message_format varchar," +
                                        "message_type varchar,message_level varchar," +
                                        "media_duration int DEFAULT 0," +
                                        "message_status int DEFAULT 2," +
                                        "media_read_status int DEFAULT 0," +
                                        "msg_success_status int DEFAULT 2," +
                                        "msg_deleted_status int DEFAULT 1," +
                                        "send_time varchar,receive_time varchar" +
                                        ",read_time varchar,media_read_time varchar," +
                                        "opt_time varchar," +
                                        "message_category varchar," +
                                        "message_visible int DEFAULT 0);",

                                "CREATE TABLE IF NOT EXISTS message_maxId_relation ( id varchar,anotherPhrCode varchar," +
                                        "maxMessageId int,hasMoreMessage int DEFAULT 0 );",

                                "CREATE TABLE IF NOT EXISTS last_chat_list ( id varchar,send_id varchar," +
                                        "unread_number int,max_messageid int,update_time varchar);",

                                "ALTER TABLE account_information ADD COLUMN memberCard varchar(64)",

                                "ALTER TABLE XKConsultantTable ADD COLUMN sex varchar(16)",

                                "create table PrescriptionWCSituationTable(userId varchar,prescriptionId varchar," +
                                        "completeRate varchar)",

                                "create table PrescriptionDBSituationTable(userId varchar,prescriptionType varchar," +
                                        "completeRate varchar)",

                                "CREATE VIEW consult_last_chat_view AS " +
                                        " SELECT t1.message_content,t1.message_type,t1.msg_success_status,t1.opt_time,t2.unread_number," +
                                        "t3.caregiverType, t2.max_messageid,t2.send_id,t2.update_time,t3.doctorName,t3.figureUrl,t3.sex" +
                                        " FROM chat_message AS t1 " +
                                        " INNER JOIN last_chat_list AS t2 ON  t1.server_messageId = t2.max_messageid" +
                                        " INNER JOIN  XKConsultantTable AS t3 ON t1.sender_receiver_id = t3.doctorId",

                                " CREATE VIEW patient_last_chat_view AS " +
                                        " SELECT t1.message_content,t1.message_type,t1.msg_success_status,t1.opt_time," +
                                        "t2.unread_number,t2.send_id," +
                                        " t2.max_messageid,t2.update_time,t3.patientName,t3.figureUrl" +
                                        " FROM chat_message AS t1 " +
                                        " INNER JOIN last_chat_list AS t2 ON  t1.server_messageId = t2.max_messageid" +
                                        " INNER JOIN  patient_information AS t3 ON t1.sender_receiver_id = t3.patientId"

                        },

                        {

                                "CREATE TABLE diabetesGoalTable (targetId varchar,phrCode varchar,consultantId varchar,consultantname " +
                                        "varchar,servcieId varchar," +
                                        "schemeOption varchar,limosisMin varchar,limosisMax varchar,afterBreakfastMin varchar," +
                                        "afterBreakfastMax varchar," +
                                        "beforeLunchMin varchar,beforeLunchMax varchar,afterLunchMin varchar,afterLunchMax varchar," +
                                        "beforeDinnerMin varchar,beforeDinnerMax varchar," +
                                        "afterDinnerMin varchar,afterDinnerMax varchar,beforeBedtimeMin varchar,beforeBedtimeMax varchar," +
                                        "nightTimeMin varchar,nightTimeMax varchar,randomMin varchar," +
                                        "randomMax varchar,createTime varchar,effectiveTime varchar,updateTime varchar,optTime " +
                                        "varchar)",
                                "CREATE TABLE hypertensionGoalTable (targetId varchar,phrCode varchar,consultantId varchar," +
                                        "consultantname varchar,servcieId varchar," +
                                        "systolicPressureMax varchar,systolicPressureMin varchar,diastolicPressureMax varchar," +
                                        "diastolicPressureMin varchar,createTime varchar," +
                                        "effectiveTime varchar,updateTime varchar,optTime varchar)",
                                "CREATE TABLE livingHabitTable(smoke varchar,drink varchar,dietaryHabit varchar,exercise varchar)"
                                ,
                                "ALTER TABLE XKPrescriptionTable ADD COLUMN significance varchar ",
                                "ALTER TABLE XKPrescriptionTable ADD COLUMN prescriptionSource varchar ",

                                "CREATE TABLE IF NOT EXISTS pic_record_info (pic_record_id VARCHAR,record_type VARCHAR," +
                                        "record_time VARCHAR,remark VARCHAR,caregiver_code VARCHAR,person_phr_code VARCHAR," +
                                        "opt_time VARCHAR,task_id VARCHAR,diet_point VARCHAR," +
                                        "create_time VARCHAR,other VARCHAR, record_extend_info VARCHAR)",

                                "CREATE TABLE IF NOT EXISTS pic_record_detail (pic_id VARCHAR,pic_local VARCHAR," +
                                        "pic_url VARCHAR,pic_record_id VARCHAR,pic_size VARCHAR,pic_dimension VARCHAR," +
                                        "opt_time VARCHAR,create_time VARCHAR,person_phr_code VARCHAR,remark VARCHAR, other VARCHAR)"

                        },

                        {
                                "ALTER TABLE pic_record_detail ADD COLUMN sort_order INTEGER "
                        },

                        {
                                ReportSQLite.CREATE_REPORT_TABLE
                        }

                };
        // The static block runs once, when the JVM first initializes this class, which happens
        // before any constructor of this class runs. SQLS is therefore already set when the
        // framework creates the application and calls onCreate. The statements are ordered so each
        // depends only on earlier ones. Later groups ALTER account_information, XKConsultantTable,
        // XKPrescriptionTable and pic_record_detail, all created by earlier groups. SCHEDULE_VIEW
        // comes after both SCHEDULE and XKPrescriptionTable, and consult_last_chat_view reads
        // t3.sex, which the ALTER earlier in the same group adds.
        Log.e("XKApplication", "create table");
        // Five groups are assigned, the last holding only ReportSQLite.CREATE_REPORT_TABLE.
        // Several CREATE statements lack IF NOT EXISTS, and in SQLite, ALTER TABLE ADD COLUMN
        // fails when the column already exists. So a group can be applied to a given database only
        // once, and a schema change is added as a new group at the end rather than by editing or
        // reordering an existing group.
        SQLS = sqlsArr;
    }

    /**
     * Overrides the framework entry point that runs once per process, after the static schema
     * above is in place and before any component uses the getters below.
     */
    @Override
    public void onCreate() {
        // The base class runs first, so any setup it does, such as its use of SQLS, is finished
        // before the stores below are created against this context.
        super.onCreate();
        // Fills the two static stores before the notification manager exists, so code inside
        // NotificationUtilManager's constructor that reaches for those stores through the getters
        // finds them set.
        initService();
        // Passes the application itself as the context, which lives as long as the process, and
        // stores the result statically for getNotificationUtilManager.
        notificationUtilManager = new NotificationUtilManager(this);
    }

    /**
     * Picks the SQLite-backed implementations for the two store interfaces. This is the only place
     * those concrete classes are named, so a different backing store would be swapped in here.
     */
    private void initService() {
        // The field is typed by the HealthECGDao interface and given the HealthEcgSQLite
        // implementation, built on the application context.
        healthECGDao = new HealthEcgSQLite(this);

        // Assigns the static field named LoginUserInfoService, not the type, with the
        // SQLite-backed implementation on the application context.
        LoginUserInfoService = new LoginUserInfoSQLite(this);
    }

    /**
     * Static, unlike getHealthECGDao, so callers can reach the login-user store without an
     * application reference. It returns null before onCreate.
     */
    public static LoginUserInfoService getLoginUserInfoService() {
        // The name here resolves to the static field declared above, not to the imported
        // LoginUserInfoService interface.
        return LoginUserInfoService;
    }

    /**
     * Declared as an instance method although it reads a static field, so callers need the
     * application object, for example from getXKApplication(). Every instance returns the same
     * store.
     */
    public HealthECGDao getHealthECGDao() {
        // Null until initService has run in onCreate.
        return healthECGDao;
    }

    /**
     * Fills in the base class's dialog hook, so shared code that asks the application for an
     * AlertDialog gets the version built by XKAlertDialog.
     */
    @Override
    public AlertDialog getAlertDialog(Context mContext) {
        // The caller's context is passed through unchanged, and XKAlertDialog decides how the
        // dialog is built.
        return XKAlertDialog.getAlertDialog(mContext);
    }
}
