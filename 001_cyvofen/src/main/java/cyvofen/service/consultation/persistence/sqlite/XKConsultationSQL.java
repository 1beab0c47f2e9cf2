/*
 * Stores consultant records in the XKConsultantTable SQLite table and reads them back as
 * XKConsultantObject values. Saving clears the table first, so after a save the table holds only
 * rows from the list just given. Reads go through the inherited select with a RecordBuilder whose
 * column order fixes how row values map to fields. The single-doctor and first-row lookups both
 * reload the whole table through getConsultation. getPreviousConsults instead runs raw SQL that
 * joins against last_chat_list.
 */
package cyvofen.service.consultation.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import cyvofen.service.common.sqlite.SQLiteReadableDatabase;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.persistence.XKConsultationDao;

public class XKConsultationSQL  extends XKBaseSQLiteSupport implements XKConsultationDao {
	
	// Table
	private static final String TABLE_NAME = "XKConsultantTable";
	
	// Column
	private static final String DOCTORID = "doctorId";
	private static final String DOCTORNAME = "doctorName";
	private static final String FIGUREURL = "figureUrl";
	private static final String HOSPITALID = "hospitalId";
	private static final String HOSPITALNAME = "hospitalName";
	private static final String DEPARTMENTID = "departmentId";
	private static final String DEPARTMENTNAME = "departmentName";
	private static final String JOB_TITLE = "jobTitle";
	private static final String EXPERTISEAREA = "expertiseArea";
	private static final String INTRODUCTION = "introduction";
	private static final String MOBILENUM = "mobileNum";
	private static final String PHONENUM = "phoneNum";
	private static final String CAREGIVERTYPE = "caregiverType";
	private static final String SEX= "sex";
		
	// SQL
	public static final String CREATE_CONSULTANT_TABLE="CREATE TABLE "+TABLE_NAME+"("+
		DOCTORID+" varchar,"+
		DOCTORNAME+" varchar,"+
		FIGUREURL+" varchar,"+
		HOSPITALID+" varchar,"+
		HOSPITALNAME+" varchar,"+
		DEPARTMENTID+" varchar,"+
		DEPARTMENTNAME+" varchar,"+
		JOB_TITLE+" varchar,"+
		EXPERTISEAREA+" varchar,"+
		INTRODUCTION+" varchar,"+
		MOBILENUM+" varchar,"+
		PHONENUM+" varchar,"+
		CAREGIVERTYPE+" varchar"+
	")";
	/*************************************************
	 * 在XKConsultantTable表中添加sex字段varchar(16)
	 */
	public static final String ALTER_CONSULTANT_SQL = "ALTER TABLE " +
			TABLE_NAME
			+ " ADD COLUMN sex varchar(16)";
    /*************************************************/
	public XKConsultationSQL(){
		    super(DatabaseCategory.USER);
	}
	
	@Override
	public void saveConsultation(List<XKConsultantObject> consultantList) {
		// Clears every row before inserting, so doctors missing from consultantList are dropped;
		// an empty list leaves the table empty.
		delete(TABLE_NAME,null);
		// One ContentValues is reused for all rows; this works because each pass puts all fourteen
		// columns again, overwriting the previous doctor's values.
		ContentValues values = new ContentValues();
		for (XKConsultantObject consultantObject : consultantList) {
			values.put(DOCTORID, consultantObject.getDoctorId());
			values.put(DOCTORNAME, consultantObject.getDoctorName());
			values.put(FIGUREURL, consultantObject.getFigureUrl());
			values.put(HOSPITALID, consultantObject.getHospitalId());
			values.put(HOSPITALNAME, consultantObject.getHospitalName());
			values.put(DEPARTMENTID, consultantObject.getDepartmentId());
			values.put(DEPARTMENTNAME, consultantObject.getDepartmentName());
			values.put(JOB_TITLE, consultantObject.getJobTitle());
			values.put(EXPERTISEAREA, consultantObject.getExpertiseArea());
			values.put(INTRODUCTION, consultantObject.getIntroduction());
			values.put(MOBILENUM, consultantObject.getMobileNum());
			values.put(PHONENUM, consultantObject.getPhoneNum());
			values.put(CAREGIVERTYPE, consultantObject.getCaregiverType());
			values.put(SEX, consultantObject.getSex());
			insertOrUpdate(TABLE_NAME, values, new String[]{DOCTORID});
		}
	}

	@Override
	public List<XKConsultantObject> getConsultation() {
		return select(new RecordBuilder<XKConsultantObject>() {
			public String getTableName() {
				return TABLE_NAME;
			}
			public String getIdColumnName() {
				return DOCTORID;
			}
			// This order is the contract with newRecord below; adding or moving a column means
			// changing both.
			public String[] getOtherColumnNames() {
				return new String[] {
						DOCTORNAME,
						FIGUREURL,
						HOSPITALID,
						HOSPITALNAME,
						DEPARTMENTID,
						DEPARTMENTNAME,
						JOB_TITLE,
						EXPERTISEAREA,
						INTRODUCTION,
						MOBILENUM,
						PHONENUM,
						CAREGIVERTYPE,
						SEX
				};
			}
			// Reads args purely by position with i++, which Java evaluates left to right: args[0]
			// becomes doctorName and args[12] becomes sex, matching getOtherColumnNames. Fewer
			// than thirteen values throws ArrayIndexOutOfBoundsException.
			public XKConsultantObject newRecord(String doctorId, String... args) {
				int i = 0;
				return newRecord(doctorId,
						args[i++], args[i++], args[i++], args[i++], args[i++], args[i++], 
						args[i++], args[i++], args[i++], args[i++], args[i++], args[i++],
						args[i++]
				);
			}
			private XKConsultantObject newRecord(String doctorId,
					String doctorName,
					String figureUrl,
					String hospitalId,
					String hospitalName,
					String departmentId,
					String departmentName,
					String jobTitle,
					String expertiseArea,
					String introduction,
					String mobileNum,
					String phoneNum, 
					String caregiverType,
					String sex
			){
				XKConsultantObject xkco = new XKConsultantObject();
				xkco.setDoctorId(doctorId);
				xkco.setDoctorName(doctorName);
				xkco.setFigureUrl(figureUrl);
				xkco.setHospitalId(hospitalId);
				xkco.setHospitalName(hospitalName);
				xkco.setDepartmentId(departmentId);
				xkco.setDepartmentName(departmentName);
				xkco.setJobTitle(jobTitle);
				xkco.setExpertiseArea(expertiseArea);
				xkco.setIntroduction(introduction);
				xkco.setMobileNum(mobileNum);
				xkco.setPhoneNum(phoneNum);
				xkco.setCaregiverType(caregiverType);
				xkco.setSex(sex);		
				return xkco;
			}
		},null, new String[0],null);
	}

	@Override
	public XKConsultantObject getConsultantObject(String pdoctorId) {
		// Loads the whole table and scans it linearly, so cost grows with the number of stored
		// doctors; the first row whose doctorId equals the argument wins.
		List<XKConsultantObject> slist = getConsultation();
		// A null id never matches and yields null, as does an id not in the table.
		if(pdoctorId != null){
			for(XKConsultantObject xkco : slist){
				if(pdoctorId.equals(xkco.getDoctorId())){
					return xkco;
				}
			}
		}		
		return null;
	}

	@Override
	public XKConsultantObject getConsultantDetailInfo() {
		List<XKConsultantObject> list = getConsultation();
		// Returns whichever row getConsultation lists first, or null when there are none.
		return (list != null && list.size() != 0) ? list.get(0) : null;
	}

	@Override
	public void deleteAllConsultation() {
		// The same unconditional delete that saveConsultation runs before inserting.
		delete(TABLE_NAME,null);
	}

	@Override
	public List<XKConsultantObject> getPreviousConsults() {
		Cursor cursor = null;
		List<XKConsultantObject> list = new ArrayList<XKConsultantObject>();
		SQLiteReadableDatabase db = this.getReadableDatabase();
		try {
			// Takes only five columns, so the returned objects leave hospital, department, contact
			// and the other fields unset.
			String sql = "select figureUrl,doctorName,caregiverType,sex,doctorId from XKConsultantTable  where doctorId not in (select send_id from last_chat_list)";
			cursor = db.rawQuery(sql, null);
			// Column positions are looked up once by name, so select-list order does not matter,
			// but each name here must appear in the select list or getColumnIndex returns -1.
			int nameIndex = cursor.getColumnIndex(DOCTORNAME);
			int urlIndex = cursor.getColumnIndex(FIGUREURL);
			int typeIndex = cursor.getColumnIndex(CAREGIVERTYPE);
			int sexIndex = cursor.getColumnIndex(SEX);
			int doctorIdIndex = cursor.getColumnIndex(DOCTORID);
			while(cursor.moveToNext()){
				String doctorName = cursor.getString(nameIndex);
				String figureUrl = cursor.getString(urlIndex);
				String caregiverType = cursor.getString(typeIndex);
				String sex = cursor.getString(sexIndex);
				String doctorId = cursor.getString(doctorIdIndex);
				XKConsultantObject object = new XKConsultantObject();
				object.setDoctorName(doctorName);
				object.setFigureUrl(figureUrl);
				object.setCaregiverType(caregiverType);
				object.setSex(sex);
				object.setDoctorId(doctorId);
				list.add(object);
			}
		} catch (Exception e) {
			// Any failure is logged and rethrown unchecked, so callers never get a partial list;
			// the finally block still closes the cursor.
			Log.e("getPreviousConsults", "query failed", e);
			throw new RuntimeException(e);
		}finally{
			if(cursor != null)
				cursor.close();
		}
		// Empty, not null, when the table is empty or every stored doctor appears in
		// last_chat_list.
		return list;
	}

}
