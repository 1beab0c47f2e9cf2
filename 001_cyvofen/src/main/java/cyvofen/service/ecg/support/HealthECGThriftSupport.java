/*
 * Connects an injected Thrift RPC client for ECG records with the local ECG DAO taken from the
 * application object. Upload and query methods call the RPC first, then map each returned
 * EcgInfoObject to a HealthEcgObject row and store it through the DAO's patient-side or
 * doctor-side save. The local read and delete methods only forward to the DAO. Each method that
 * uses the DAO field fetches it from XKApplication before use, so no call order is needed to set
 * it. Uploads that failed can be kept as backup rows and sent again through updateEcgOfLose, which
 * removes a backup only after its upload succeeds.
 */
package cyvofen.service.ecg.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgAllDetailsObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoDetailObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.UpdateEcgInfoResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.ecg.HealthECGThriftService;
import cyvofen.service.ecg.HealthEcgObject;
import cyvofen.service.ecg.SaveEcgInfoDetailObject;
import cyvofen.service.ecg.SaveEcgInfoObject;
import cyvofen.service.ecg.persistence.HealthECGDao;
import cyvofen.service.ecg.rpc.HealthEcgThriftRPC;
import cyvofen.service.ecg.sqlite.HealthEcgSQLite;
import cyvofen.service.login_user_info.LoginUserInfo;

public class HealthECGThriftSupport extends XKRelativeSupport implements HealthECGThriftService {

	/**
	 * Injected by the framework and never assigned in this class; every server call here goes
	 * through it.
	 */
	@RpcInject
	private HealthEcgThriftRPC healthEcgRPC;
	/**
	 * Gives second-resolution timestamps on a 24-hour clock, used as the measure time of rows this
	 * class creates locally.
	 */
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Reassigned from XKApplication at the top of each method that touches the local store, so its
	 * earlier value is never relied on.
	 */
	private HealthECGDao healthECGDao;

	@Override
	protected JsonObject onUpdate(String relativePhrCode) {
		return null;
	}

	@Override
	protected JsonObject onCommit() {
		return null;
	}

	/**
	 * 上传心电记录
	 * 
	 * @param ecgInfoObject
	 *            心电信息
	 * @param patientCode
	 *            患者phrcode
	 * @return
	 */
	@Override
	public EcgInfoObject saveECG(EcgInfoObject ecgInfoObject, String patientCode) {
		// The measure time saved locally is the device's current time, not a time returned by the
		// server, and the row goes to the patient-side table.
		EcgInfoObject ecgObject= healthEcgRPC.saveECG(ecgInfoObject, patientCode);
	
		// A failed upload (null, or a blank object without a record id) writes no local row.
		if (ecgObject != null && ecgObject.getRecordId() != null) {
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		List<HealthEcgObject> healthEcgObjects = new ArrayList<HealthEcgObject>();
		HealthEcgObject healthEcgObject= new HealthEcgObject();
		healthEcgObject.setEcgID(ecgObject.getRecordId());
		healthEcgObject.setMeasureTime(dateFormat.format(new Date()));
		healthEcgObject.setPaientCode(patientCode);
		healthEcgObjects.add(healthEcgObject);
		healthECGDao.saveHealthECGToLocalForPatient(healthEcgObjects);
		}
		return ecgObject;
	}

	/**
	 * 更新心电记录
	 * 
	 * @param patientCode
	 */
	@Override
	public UpdateEcgInfoResult updateEcgList(String patientCode) {
		// Mirrors the server's full record list into the local patient table. A null result or
		// null list leaves existing rows untouched, but an empty list still clears every local
		// patient row and saves nothing.
		UpdateEcgInfoResult updateEcgInfoResult = healthEcgRPC.updateEcgList(patientCode);
		if (updateEcgInfoResult!=null) {
			final List<EcgInfoObject> infoObjects = updateEcgInfoResult.getRecordList();
			if (infoObjects!=null) {
				Log.i("患者登录后更新心电记录：",infoObjects.size()+"个记录");
				List<HealthEcgObject> healthEcgObjects = new ArrayList<HealthEcgObject>();
				for (EcgInfoObject ecgInfoObject : infoObjects) {
					HealthEcgObject healthEcgObject= new HealthEcgObject();
					healthEcgObject.setEcgID(ecgInfoObject.getRecordId());
					healthEcgObject.setMeasureTime(ecgInfoObject.getCollectionTime());
					healthEcgObject.setPaientCode(ecgInfoObject.getUserID());
					AdviceObject adviceObject = ecgInfoObject.getAdviceObject();
					if (adviceObject!=null) {
						healthEcgObject.setAdvice(adviceObject.getAdvice());
						if (adviceObject.getAdviveTime()!=null) {
							
							// Removes the ".0" fraction the server text may carry, so "10:00:05.0"
							// becomes "10:00:05"; String.replace removes every ".0" in the value,
							// not only a trailing one.
							healthEcgObject.setAdvieTime(adviceObject.getAdviveTime().replace(".0", ""));
						}
						healthEcgObject.setAdviceState(adviceObject.getIsCommit());
					}
					healthEcgObjects.add(healthEcgObject);
				}
				// Clearing happens only after the whole list is mapped, so an exception during
				// mapping leaves the old rows in place.
				healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
				deleteAllECGFormLocalForPatient();
				healthECGDao.saveHealthECGToLocalForPatient(healthEcgObjects);
			}else {
				Log.i("患者登录后更新心电记录：","没有记录");
			}
		}
		return null;
	}

	/**
	 * 查询心电详情
	 * 
	 * @param ecg_id
	 * @return
	 */
	@Override
	public EcgAllDetailsObject queryEcgDetails(String ecg_id) {
		// Straight pass-through to the server, with nothing cached locally.
		return healthEcgRPC.queryEcgDetails(ecg_id);
	}

	/**
	 * 北大心电数据上传并查询
	 * 
	 * @param ecgInfoObject 心电信息
	 * @param patientCode 患者phrcode
	 */
	@Override
	public EcgInfoObject commitEcg4Beida(Context context, EcgInfoObject ecgInfoObject,
			String patientCode) {
		// Doctor-side upload: on success one row is saved to the doctor table with the patient
		// code and ECG URL taken from the server's reply.
		EcgInfoObject object = healthEcgRPC.commitEcg4Beida(ecgInfoObject, patientCode);
			// A null result or a missing record id means the upload failed, and nothing is written locally.
			if(object == null || object.getRecordId() == null){
				Log.e(HealthECGThriftSupport.class.getName(), "心电数据上传失败");
			}else{
				healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
				HealthEcgObject healthECG = new HealthEcgObject();
				healthECG.setEcgID(object.getRecordId());
				healthECG.setPaientCode(object.getUserID());
				healthECG.setMeasureTime(dateFormat.format(new Date()));
				healthECG.setElectrocardiogramURL(object.getEcgUrl());
				List<HealthEcgObject> healthECGList = new ArrayList<HealthEcgObject>();
				healthECGList.add(healthECG);
				healthECGDao.saveHealthECGToLocalByDoctor(healthECGList);
				
			}
		return object;
	}

	/**
	 * Used only to parse the epoch start as a fallback. Parsing happens in the device's time zone,
	 * so the result is 0 only under UTC; under UTC+8 it is -28800000.
	 */
	@SuppressLint("SimpleDateFormat") 

	private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");

	/**
	 * 查询患者心电列表
	 */
	@Override
	public void queryEcgList4Doctor(Context context, String mesureTime) {
		// A null time means "fetch everything", sent as a millisecond string; if parsing fails,
		// the time stays null and is passed on to the RPC as is.
		if (mesureTime == null) {
			try {
				mesureTime = String.valueOf(simpleDateFormat.parse("1970-1-1").getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		UpdateEcgInfoResult updateResult = healthEcgRPC.queryEcgList4Doctor(mesureTime);
		if(updateResult == null){
			Log.e("update ECG info","Error");
		}else{
			List<EcgInfoObject> resultList = updateResult.getRecordList();
			if (resultList != null) {
				healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
				List<HealthEcgObject> ecgList = new ArrayList<HealthEcgObject>();
				// Unlike updateEcgList, the measure time comes from the driver time, and the ECG
				// URL is kept.
				for(EcgInfoObject three : resultList){
					HealthEcgObject ecg = new HealthEcgObject();
					ecg.setEcgID(three.getRecordId());
					ecg.setPaientCode(three.getUserID());
					ecg.setMeasureTime(three.getDriverTime().replace(".0", ""));
					ecg.setElectrocardiogramURL(three.getEcgUrl());
					AdviceObject adviceObject = three.getAdviceObject();
					if(adviceObject != null){
						ecg.setAdvice(adviceObject.getAdvice());
						// The advice time is stored exactly as received, without the ".0"
						// stripping done in updateEcgList.
						ecg.setAdvieTime(adviceObject.getAdviveTime());
						ecg.setAdviceState(adviceObject.getIsCommit());
					}
					ecgList.add(ecg);
				}
				// Rows are added without first clearing the doctor table, unlike the patient-side
				// refresh.
				healthECGDao.saveHealthECGToLocalByDoctor(ecgList);
				Log.i("Health ecg database ","over");
			}
		}
	}

	/**
	 * 删除本地心电数据
	 */
	@Override
	public void deleteECG(String ecgId) {
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		healthECGDao.deleteECG(ecgId);
	}

	/**
	 * Opens the xUtils database named "HealthEcgForDoctorInfoTable" and returns the phrcode of the
	 * first LoginUserInfo whose accountStatus is "1". It returns null when there is no such row or
	 * a DbException is thrown.
	 */
	private String  getDoctorPhrcode(Context context){
		String phrcode = null;
		DbUtils.DaoConfig daoConfig = new DbUtils.DaoConfig(context);
		daoConfig.setDbName("HealthEcgForDoctorInfoTable");
		DbUtils dbUtils = DbUtils.create(daoConfig);
		try {
			LoginUserInfo  loginUserInfo = dbUtils.findFirst(Selector.from(LoginUserInfo.class).where("accountStatus","=","1"));
			if (loginUserInfo!=null) {
				phrcode = loginUserInfo.getPhrcode();
			}else {
				Log.e(HealthEcgSQLite.class.getName(), "从数据库中获取医生phrcode错误");
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return phrcode;
	}
	/**
	 * 从数据库获取心电记录
	 */
	@Override
	public List<HealthEcgObject> getECGListByDoctor(Context context) {
		// Resolves the doctor code first, then reads that doctor's rows. A DbException is logged
		// and yields null, and a missing doctor code is passed to the DAO as null.
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		List<HealthEcgObject> healthECGFormLocalByDoctor = null;
		try {
			healthECGFormLocalByDoctor = healthECGDao.getHealthECGFromLocalByDoctor(getDoctorPhrcode(context));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return healthECGFormLocalByDoctor;
	}
	@Override
	public List<HealthEcgObject> getHealthECGFormLocalByPatient(String patientCode) throws DbException {
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		return healthECGDao.getHealthECGFormLocalByPatient(patientCode);
	}
	
	/**
	 * 保存医生的点评建议
	 * 
	 * @param ecg_id
	 * @param advice
	 * @param isPublic
	 */
	@Override
	public void commitEcgAdvice(String ecg_id, String advice, int isPublic) {
		// Sends the advice to the server only; updateEcgAdvice is the separate call that changes
		// the local row.
		healthEcgRPC.commitEcgAdvice(ecg_id, advice,isPublic);
	}

	/**
	 * 查询点评建议
	 * 
	 * @param ecg_id
	 */
	@Override
	public AdviceObject queryEcgAdvice(String ecg_id) {
		return healthEcgRPC.queryEcgAdvice(ecg_id);
	}

	@Override
	public List<HealthEcgObject> getHealthECGFormLocalForPatient(String patientCode) throws DbException {
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		List<HealthEcgObject> healthECGFormLocalForPatient = null;
		try {
			healthECGFormLocalForPatient = healthECGDao.getHealthECGFormLocalForPatient(patientCode);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return healthECGFormLocalForPatient;
	}

	@Override
	public void deleteAllECGFormLocalForPatient() {
		// Removes every local patient-side row; updateEcgList relies on this before it saves the
		// fresh list.
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		healthECGDao.deleteAllECGFormLocalForPatient();
	}

	@Override
	public String saveEcgInfoOfCommitLose(EcgInfoObject ecgInfoObject, String patientCode, String doctorPhrcode) {
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		return healthECGDao.saveEcgInfoOfCommitLose(ecgInfoObject, patientCode, doctorPhrcode);
	}

	@Override
	public void deleteEcgInfoOfCommitLose(String ecgId) {
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		healthECGDao.deleteEcgInfoOfCommitLose(ecgId);
	}

	@Override
	public String updateEcgOfLose(List<SaveEcgInfoObject> saveEcgInfoObjects,int type) {
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		for (SaveEcgInfoObject saveEcgInfo : saveEcgInfoObjects) {
			if (saveEcgInfo!=null) {
				EcgInfoObject ecgInfoObject = new EcgInfoObject();
				ecgInfoObject.setOptTime(saveEcgInfo.getOptTime());
				ecgInfoObject.setDriverTime(saveEcgInfo.getDriverTime());
				ecgInfoObject.setCollectionTime(saveEcgInfo.getCollectionTime());
				ecgInfoObject.setSourceTypeCode(saveEcgInfo.getSourceTypeCode());
				ecgInfoObject.setSourceOrg(saveEcgInfo.getSourceOrg());
				ecgInfoObject.setEquCode(saveEcgInfo.getEquCode());
				// Detail rows are joined to their backup by its local ecgId and copied field by
				// field into the Thrift detail objects.
				List<SaveEcgInfoDetailObject> saveEcgInfoDetailObjects = healthECGDao.getEcgDetailInfoOfLoseByEcgId(saveEcgInfo.getEcgId());
				if (saveEcgInfoDetailObjects==null) {
					Log.e("获取关联的心电详细时", "没有关联的心电详细数据");
					continue;
				}else {
					List<EcgInfoDetailObject> ecgInfoDetailObjects = new ArrayList<EcgInfoDetailObject>();
					for (SaveEcgInfoDetailObject saveEcgInfoDetail : saveEcgInfoDetailObjects) {
						EcgInfoDetailObject ecgInfoDetailObject = new EcgInfoDetailObject();
						ecgInfoDetailObject.setEcgLead(saveEcgInfoDetail.getEcgLead());
						ecgInfoDetailObject.setEcgLeadType(saveEcgInfoDetail.getEcgLeadType());
						ecgInfoDetailObject.setAdRate(saveEcgInfoDetail.getAdRate());
						ecgInfoDetailObject.setAdAccuracy(saveEcgInfoDetail.getAdAccuracy());
						ecgInfoDetailObject.setRangeMax(saveEcgInfoDetail.getRangeMax());
						ecgInfoDetailObject.setRangeMin(saveEcgInfoDetail.getRangeMin());
						ecgInfoDetailObjects.add(ecgInfoDetailObject);
					}
					ecgInfoObject.setEcgDetailList(ecgInfoDetailObjects);
				}
					if (type==0) {
						EcgInfoObject tempObject = healthEcgRPC.commitEcg4Beida(ecgInfoObject, saveEcgInfo.getPhrCode());
						if (tempObject!=null) {
							if (tempObject.getRecordId()!=null) {
								Log.i("心电记录重新上传", "成功");
								HealthEcgObject ecgObject = new HealthEcgObject();
								ecgObject.setEcgID(tempObject.getRecordId());
								ecgObject.setPaientCode(tempObject.getUserID());
								// The measure time comes from the backup's driver time, parsed as
								// epoch milliseconds, not from the time of this retry.
								ecgObject.setMeasureTime(dateFormat.format(new Date(Long.valueOf(saveEcgInfo.getDriverTime()))).replace(".0", ""));
								ecgObject.setElectrocardiogramURL(tempObject.getEcgUrl());
								List<HealthEcgObject> ecgObjects = new ArrayList<HealthEcgObject>();
								ecgObjects.add(ecgObject);
								healthECGDao.saveHealthECGToLocalByDoctor(ecgObjects);
							}else {
								return "";
							}
						}else {
							return "";
						}
					}else {
						EcgInfoObject ecgInfoObjectRecord = healthEcgRPC.saveECG(ecgInfoObject, saveEcgInfo.getPhrCode());
						// As for type 0: a failed upload keeps this backup and the later ones.
						if (ecgInfoObjectRecord == null || ecgInfoObjectRecord.getRecordId() == null) {
							return "";
						}
						healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
						List<HealthEcgObject> healthEcgObjects = new ArrayList<HealthEcgObject>();
						HealthEcgObject healthEcgObject= new HealthEcgObject();
						healthEcgObject.setEcgID(ecgInfoObjectRecord.getRecordId());
						// Same conversion as the type 0 branch: the driver time string must parse
						// as a long.
						healthEcgObject.setMeasureTime(dateFormat.format(new Date(Long.valueOf(saveEcgInfo.getDriverTime()))).replace(".0", ""));
						healthEcgObject.setPaientCode(saveEcgInfo.getPhrCode());
						healthEcgObjects.add(healthEcgObject);
						healthECGDao.saveHealthECGToLocalForPatient(healthEcgObjects);
					}
				
					
				// Runs only after the upload returned a record id and the local row was saved, so
				// a backup whose re-upload failed is never lost.
				healthECGDao.deleteEcgInfoOfCommitLose(saveEcgInfo.getEcgId());
				Log.i("心电记录重新上传后", "删除数据库备份");
			}
		}
		return "心电记录重新上传成功";
	}

	@Override
	public List<SaveEcgInfoObject> getEcgInfoOfLose(String patientCode,int requestCode) {
		// Both arguments go to the DAO unchanged; the request code chooses which backups it
		// returns.
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		return healthECGDao.getEcgInfoOfLose(patientCode,requestCode);
	}

	@Override
	public void updateEcgAdvice(String ecgId, String advice,String adviceTime, int isShow) {
		// Updates only the local row's advice fields; nothing is sent to the server.
		healthECGDao = XKApplication.getXKApplication().getHealthECGDao();
		healthECGDao.updateEcgAdvice(ecgId, advice, adviceTime, isShow);
	}

}
