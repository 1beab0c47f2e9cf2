/*
 * A patient record that is Serializable and mapped by xUtils annotations, so each annotated field
 * becomes a column of the local patient table.
 */
package xk.service.patient;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * 患者对象
 */
public class PatientObject implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    private int id;
    @Column
    private String phrcode;//手机号码
    @Column
    private String identityCardNumber;//身份证号
    /**
     * HealthPatientSQLite.savePatient overwrites this with the logged-in doctor's phone number,
     * and getAllPatient filters rows by it.
     */
    @Column
    private String bePartOfDoctorCode;//病人所属于医生的手机号码
    @Column
    private String name;//病人姓名
    /**
     * The birthday string is stored exactly as the server sent it, with no parsing.
     */
    @Column
    private String brithday;//病人出生日期
    /**
     * HealthPatientThrift sets this to one of the literals for unknown, male or female.
     */
    @Column
    private String gender;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhrcode() {
        return phrcode;
    }

    public void setPhrcode(String phrcode) {
        this.phrcode = phrcode;
    }

    /**
     * This is a static accessor for the serialization version, not a column.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public String getBePartOfDoctorCode() {
        return bePartOfDoctorCode;
    }

    public void setBePartOfDoctorCode(String bePartOfDoctorCode) {
        this.bePartOfDoctorCode = bePartOfDoctorCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrithday() {
        return brithday;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
