/*
 * Local xUtils database entity holding detail values for an ECG, keyed by the ecgId string:
 * EcgLead, EcgLeadType, AdRate, AdAccuracy, RangeMax and RangeMin. All of them are stored as
 * strings, so any numeric use needs parsing by the caller.
 */
package cyvofen.service.ecg;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

public class SaveEcgInfoDetailObject {
    /**
     * Primary key of the local row. Nothing here makes ecgId unique, so several rows may share one
     * ECG.
     */
    @Id
    private int id;
    @Column
    private String ecgId;
    @Column
    private String EcgLead;
    @Column
    private String EcgLeadType;
    @Column
    private String AdRate;
    @Column
    private String AdAccuracy;
    @Column
    private String RangeMax;
    @Column
    private String RangeMin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEcgId() {
        return ecgId;
    }

    public void setEcgId(String ecgId) {
        this.ecgId = ecgId;
    }

    public String getEcgLead() {
        return EcgLead;
    }

    /**
     * The setters assign the capitalised fields directly; the parameter names differ in case, so
     * no this. is needed.
     */
    public void setEcgLead(String ecgLead) {
        EcgLead = ecgLead;
    }

    public String getEcgLeadType() {
        return EcgLeadType;
    }

    public void setEcgLeadType(String ecgLeadType) {
        EcgLeadType = ecgLeadType;
    }

    public String getAdRate() {
        return AdRate;
    }

    public void setAdRate(String adRate) {
        AdRate = adRate;
    }

    public String getAdAccuracy() {
        return AdAccuracy;
    }

    public void setAdAccuracy(String adAccuracy) {
        AdAccuracy = adAccuracy;
    }

    public String getRangeMax() {
        return RangeMax;
    }

    public void setRangeMax(String rangeMax) {
        RangeMax = rangeMax;
    }

    public String getRangeMin() {
        return RangeMin;
    }

    public void setRangeMin(String rangeMin) {
        RangeMin = rangeMin;
    }
}
