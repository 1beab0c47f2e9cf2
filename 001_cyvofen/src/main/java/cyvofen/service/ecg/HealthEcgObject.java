/*
 * Local xUtils database entity for one ECG entry: its id, measurement time, ECG URL, doctor advice
 * and the patient it belongs to. HealthECGThriftService returns lists of it from its doctor and
 * patient local queries.
 */
package cyvofen.service.ecg;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

public class HealthEcgObject {

    /**
     * Primary key of the local row, separate from the ecgID string.
     */
    @Id
    private int id;
    // ecg的id
    @Column
    private String ecgID;

    // ecg机器上采集到ecg的时间
    @Column
    private String measureTime;

    // ecg 的URL
    @Column
    private String electrocardiogramURL;

    // ecg的建议
    @Column
    private String advice;

    // 获取ecg建议的时间
    private String advieTime;

    // 患者的唯一标识
    @Column
    private String paientCode;
    // ecg数据从医生那里有没有取到
    private int adviceState;

    /**
     * The getters and setters read and write the fields directly, with no checks or defaults.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEcgID() {
        return ecgID;
    }

    public void setEcgID(String ecgID) {
        this.ecgID = ecgID;
    }

    public String getPaientCode() {
        return paientCode;
    }

    public void setPaientCode(String paientCode) {
        this.paientCode = paientCode;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getElectrocardiogramURL() {
        return electrocardiogramURL;
    }

    public void setElectrocardiogramURL(String electrocardiogramURL) {
        this.electrocardiogramURL = electrocardiogramURL;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvieTime() {
        return advieTime;
    }

    public void setAdvieTime(String advieTime) {
        this.advieTime = advieTime;
    }

    public int getAdviceState() {
        return adviceState;
    }

    public void setAdviceState(int adviceState) {
        this.adviceState = adviceState;
    }
}
