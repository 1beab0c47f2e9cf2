/*
 * Local xUtils database entity for an ECG record kept on the device. It holds the patient phrCode,
 * doctorPhrcode, ecgId, three time strings (optTime, driverTime and collectionTime) and the source
 * fields SourceTypeCode, SourceOrg and EquCode. HealthECGThriftService returns lists of it from
 * getEcgInfoOfLose and accepts them in updateEcgOfLose.
 */
package cyvofen.service.ecg;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

public class SaveEcgInfoObject {

    /**
     * Local primary key; the record's other identifier is the ecgId string.
     */
    @Id
    private int id;
    @Column
    private String phrCode;
    @Column
    private String doctorPhrcode;
    @Column
    private String ecgId;
    /**
     * Times are plain strings, and nothing here checks or converts their format.
     */
    @Column
    private String optTime;
    @Column
    private String driverTime;
    @Column
    private String collectionTime;
    /**
     * The capitalised field names are kept as written, and the setters below assign them without
     * this.
     */
    @Column
    private String SourceTypeCode;
    @Column
    private String  SourceOrg;
    @Column
    private String EquCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhrCode() {
        return phrCode;
    }

    public void setPhrCode(String phrCode) {
        this.phrCode = phrCode;
    }

    public String getDoctorPhrcode() {
        return doctorPhrcode;
    }

    public void setDoctorPhrcode(String doctorPhrcode) {
        this.doctorPhrcode = doctorPhrcode;
    }

    public String getEcgId() {
        return ecgId;
    }

    public void setEcgId(String ecgId) {
        this.ecgId = ecgId;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }

    public String getDriverTime() {
        return driverTime;
    }

    public void setDriverTime(String driverTime) {
        this.driverTime = driverTime;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getSourceTypeCode() {
        return SourceTypeCode;
    }

    public void setSourceTypeCode(String sourceTypeCode) {
        SourceTypeCode = sourceTypeCode;
    }

    public String getSourceOrg() {
        return SourceOrg;
    }

    public void setSourceOrg(String sourceOrg) {
        SourceOrg = sourceOrg;
    }

    public String getEquCode() {
        return EquCode;
    }

    public void setEquCode(String equCode) {
        EquCode = equCode;
    }
}
