/*
 * Plain mutable bean for one consultant doctor, with fourteen String fields and paired getters and
 * setters. There is no validation and no constructor logic, so every field stays null until its
 * setter is called. The hospital and the department are each kept as an id and a name in two
 * separate fields, and setting one never updates the other.
 */
package cyvofen.service.consultation;

/**
 * 咨询医生（XKConsultantTable的一行）
 */
public class XKConsultantObject {

	/**
	 * Key that XKConsultationService.getConsultantObject receives to look up a single doctor.
	 */
	private String doctorId;

	private String doctorName;

	private String figureUrl;

	/**
	 * Id and name of the hospital are independent strings; keep them consistent when one changes.
	 */
	private String hospitalId;

	private String hospitalName;

	/**
	 * Id and name of the department are independent strings, like the hospital pair above.
	 */
	private String departmentId;

	private String departmentName;

	private String jobTitle;

	private String expertiseArea;

	private String introduction;

	/**
	 * Two separate number fields; neither is derived from the other.
	 */
	private String mobileNum;

	private String phoneNum;

	/**
	 * Held as free strings, not enums, so any value the source supplies is stored unchanged.
	 */
	private String caregiverType;

	private String sex;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getFigureUrl() {
		return figureUrl;
	}

	public void setFigureUrl(String figureUrl) {
		this.figureUrl = figureUrl;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getExpertiseArea() {
		return expertiseArea;
	}

	public void setExpertiseArea(String expertiseArea) {
		this.expertiseArea = expertiseArea;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getMobileNum() {
		return mobileNum;
	}

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getCaregiverType() {
		return caregiverType;
	}

	public void setCaregiverType(String caregiverType) {
		this.caregiverType = caregiverType;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

}
