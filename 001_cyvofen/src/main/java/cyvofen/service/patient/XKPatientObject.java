/*
 * Serializable holder for one patient, used both for the local patient table and the server's
 * list, with an ordering by pinyin.
 */
package cyvofen.service.patient;

import java.io.Serializable;
import java.util.Locale;

public class XKPatientObject implements Serializable, Comparable<XKPatientObject> {

	private static final long serialVersionUID = -5651875186177185780L;
	
	private String patientId; // 患者phrcode 
	private String patientName; //患者姓名
	private String figureUrl; //头像地址
	private String pinyin; //用于排序
	private String id; //本地表主键
	
	public String getPatientId() {
		return patientId;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public String getFigureUrl() {
		return figureUrl;
	}
	public void setFigureUrl(String figureUrl) {
		this.figureUrl = figureUrl;
	}
	public String getPinyin() {
		return pinyin;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * Uppercases both pinyin values in the English locale and treats null as "-". A value starting
	 * with A to Z sorts after one that does not, and two of the same kind compare as strings. For
	 * example, "zhang" against "3ab" returns 1, so "3ab" comes first. An empty non-null pinyin
	 * makes charAt(0) throw StringIndexOutOfBoundsException.
	 */
	@Override
	public int compareTo(XKPatientObject another) {
		int ret = 1;
		String thisPiny = this.pinyin==null? "-":this.pinyin.toUpperCase(Locale.ENGLISH);
		String anotherPiny = another.pinyin==null? "-":another.pinyin.toUpperCase(Locale.ENGLISH);
		char one = thisPiny.charAt(0);
		char two = anotherPiny.charAt(0);
		boolean bool1 = one>='A' && one <= 'Z';
		boolean bool2 = two>='A' && two <= 'Z';
		if(bool1 && bool2){
			ret = thisPiny.compareTo(anotherPiny);
		}else if(bool1){
			ret = 1;
		}else if(bool2){
			ret = -1;
		}else{
			ret = thisPiny.compareTo(anotherPiny);
		}
		return ret;
	}
}
