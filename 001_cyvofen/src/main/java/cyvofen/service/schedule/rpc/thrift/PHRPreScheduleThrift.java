/*
 * Syncs prescription schedule entries between the local PHRScheduleObject model and a remote
 * Thrift pre-schedule service. updatePreSchedule downloads entries changed after a server time and
 * converts each wire object into a local one. commitPreSchedule converts local entries back and
 * uploads only those that carry a sync operation. Both public methods call the inherited invoke
 * with a mark constant, and run, overriding the support class, turns that mark into the matching
 * PreScheduleService client call. Enums cross between the two models by constant name through
 * valueOf, and the local-only SPORT_PERFESSIONAL type is sent as SPORT on upload and recovered
 * from the specialty sport parts on download.
 */
package cyvofen.service.schedule.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.RemindPeriod;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.CommitPreScheduleResult;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.PreScheduleObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.PreScheduleService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.UpdatePreScheduleResult;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.BloodPressureDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.BloodPressureType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.BloodSugarDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.BloodSugarPeriod;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.BloodSugarType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.DietDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.DietPeriod;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.DietType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.InspectionDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.InspectionType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.MedicationDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.MedicationPeriod;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.OptionType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleAerobics;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleFlexible;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleStrength;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.Rate;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyAerobics;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyFlexible;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyStrength;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SportCategory;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SportDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SubMedicationDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SubSportDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.Video;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.Week;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.PHRPrescriptionDetailUtil;
import cyvofen.service.bloodglucose.BGMBloodSugarDetail;
import cyvofen.service.bloodglucose.BGMBloodSugarPeriod;
import cyvofen.service.bloodpressure.BGPBloodPressureDetail;
import cyvofen.service.common.enums.XKWeek;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.diet.DMDietDetail;
import cyvofen.service.medication.MMMedicationDetail;
import cyvofen.service.medication.MMSubMedicationDetail;
import cyvofen.service.pr.IVMInspectionDetail;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.schedule.PHRScheduleObject;
import cyvofen.service.schedule.rpc.PHRScheduleRPC;
import cyvofen.service.sport.SMSportDetail;
import cyvofen.service.sport.SMSportVideoObject;
import cyvofen.service.sport.SMSportWeek;

/**
 * 处方表相关接口 */
public class PHRPreScheduleThrift extends XKHSPThriftSupport implements
		PHRScheduleRPC {
	/**
	 * Service path passed to invoke by both the download and the upload call, so both requests go
	 * to the same pre-schedule endpoint.
	 */
	private static final String PRESCHEDULE_SERVICE_URL = "/rpc/thrift/pre-schedule-service.copa";

	/**
	 * UPDATE and COMMIT must stay distinct, because run picks the remote call only by comparing
	 * markId against them; a mark matching neither makes run return null.
	 */
	private static final int UPDATE = 1;// 转发请求唯一标识
	private static final int COMMIT = 2;// 转发请求唯一标识

	/**
	 * Builds a PreScheduleService client over inPro and makes one call chosen by markId. objs
	 * holds the trailing arguments given with that mark: for UPDATE two strings, the server update
	 * time then the record code, and for COMMIT the update time then the list of wire objects.
	 * Changing the argument order in either public method therefore requires changing the casts
	 * here, and a wrong type in objs fails with ClassCastException.
	 */
	@Override
	protected Object run(int markId, TProtocol inPro, CommArgs params,
			Object... objs) throws TTransportException, AuthException,
			BizException, TException {
		PreScheduleService.Client ser = new PreScheduleService.Client(inPro);
		switch (markId) {
		case UPDATE:
			return ser.updateRecordList(params, (String) objs[0],
					(String) objs[1]);
		case COMMIT:
			return ser.commitRecordList(params, (String) objs[0],
					(List<PreScheduleObject>) objs[1]);
		}
		return null;
	}

	/**
	 * Downloads schedule entries changed after serverUpdateTime for the given code and converts
	 * them to local objects. The result is marked succeeded only when the response exists, carries
	 * a non-empty update time and has an entry iterator; every other case returns the result with
	 * just a message set. A BizException becomes a failed result with its message, while other
	 * exceptions, including IllegalArgumentException from a name lookup below, leave the method.
	 */
	@Override
	public cyvofen.service.common.thrift.XKUpdateResult<PHRScheduleObject> updatePreSchedule(
			String serverUpdateTime, String phrCode) {
		Log.e("updatePreSchedule", "获取时间表 时间:" + serverUpdateTime);
		cyvofen.service.common.thrift.XKUpdateResult<PHRScheduleObject> result = new cyvofen.service.common.thrift.XKUpdateResult<PHRScheduleObject>();
		UpdatePreScheduleResult r;
		try {
			r = (UpdatePreScheduleResult) this.invoke(PRESCHEDULE_SERVICE_URL,
					true, UPDATE, "updatePreSchedule", serverUpdateTime, phrCode);
			if (null == r) {
				result.setMessage("updatePreSchedule no Result");
			} else {
				// An empty update time is treated the same as a missing one, so a succeeded result
				// always carries a non-empty update time.
				if (null == r.getUpdateTime() || r.getUpdateTime().isEmpty()) {
					result.setMessage("updatePreSchedule  no UpdateTime");
				} else {
					if (null != r.getPreScheduleListIterator()) {
						// Success and update time are set before the conversion loop; if any
						// conversion throws, the exception leaves the method and this result
						// object is never returned.
						result.setSucceed(true);
						result.setUpdateTime(r.getUpdateTime());
						Iterator<PreScheduleObject> iterator = r
								.getPreScheduleListIterator();
						List<PHRScheduleObject> preSchedules = new ArrayList<PHRScheduleObject>();
						PHRScheduleObject local;
						PreScheduleObject pre;
						while (iterator.hasNext()) {
							pre = iterator.next();
							local = new PHRScheduleObject();
							local.setScheduleId(pre.getScheduleId());
							// The type must be set before the next step, because the call below
							// passes local's type, as just set, to convert; e.g. a SPORT entry
							// with a specialty aerobics part is first retyped to
							// SPORT_PERFESSIONAL and then converted under that type.
							setPrescriptionType(pre, local, pre.getDetail());
							local.setPrescriptionDetail(PHRPrescriptionDetailUtil
									.convert(pre.getDetail(), local
											.getPrescriptionType()));
							local.setPrescriptionId(pre.getPrescriptionId());
							// NONE is not copied, leaving local's period as a new
							// PHRScheduleObject holds it; commitPreSchedule sends NONE whenever
							// the local period is null, so the value comes back unchanged on
							// upload.
							if (pre.getRemindPeriod() != RemindPeriod.NONE) {
								local.setRemindPeriod(PHRRemindPeriod
										.valueOf(pre.getRemindPeriod()
												.toString()));
							}
							local.setRemindTime(pre.getTime());
							local.setValidBeginTime(pre.getValidBeginTime());
							local.setValidEndTime(pre.getValidEndTime());
							// Week and remind period cross models by constant name, so a server
							// constant with no same-named local constant throws
							// IllegalArgumentException and aborts the whole download, and a null
							// week throws NullPointerException.
							local.setWeekDay(XKWeek.valueOf(pre.getWeek()
									.toString()));
							preSchedules.add(local);
						}
						result.setRecordList(preSchedules);
						return result;
					} else {
						// Reached when the response has an update time but no entry iterator, so
						// the result carries only this message.
						result.setMessage("updatePreSchedule no UpdateTime");
					}
				}
			}
		} catch (BizException e) {
			result.setSucceed(false);
			result.setMessage(e.getMessage());
		}
		return result;
	}

	/**
	 * Sets local's type from the server type by constant name, then upgrades it to
	 * SPORT_PERFESSIONAL when the sport sub-detail has any of the three specialty parts. Upload
	 * sends SPORT_PERFESSIONAL as SPORT, so this check is what recovers it: server type SPORT with
	 * only principle parts stays SPORT, while one with a specialty strength part becomes
	 * SPORT_PERFESSIONAL. The check ignores the server type, so any type whose detail carries
	 * specialty parts is upgraded.
	 */
	private void setPrescriptionType(PreScheduleObject pre,
			PHRScheduleObject local, PrescriptionDetail detail) {
		local.setPrescriptionType(PHRPrescriptionType.valueOf(pre.getType()
				.toString()));
		// Any level of this detail chain may be null; a missing level keeps the type mapped above.
		if (detail != null) {
			SportDetail sd = detail.getSportDetail();
			if (sd != null) {
				SubSportDetail ssd = sd.getDetail();
				if (ssd != null) {
					if (ssd.getSpecialtyaerobics() != null
							|| ssd.getSpecialtyflexible() != null
							|| ssd.getSpecialtystrength() != null) {
						// 专业运动
						local.setPrescriptionType(PHRPrescriptionType.SPORT_PERFESSIONAL);
					}
				}
			}
		}
	}

	/**
	 * Converts local entries to wire objects and uploads those that carry a sync operation in one
	 * call. A null or empty list returns null rather than a result object, so callers must check
	 * for null. When the response has a commit time, the result copies the commit time, error id
	 * set and modified id map; a missing response or commit time only logs, and a BizException
	 * becomes a failed result with its message.
	 */
	@Override
	public XKCommitResult commitPreSchedule(String serverUpdateTime,
			List<PHRScheduleObject> phrs) {
		if (phrs == null || phrs.isEmpty()) {
			return null;
		}
		Log.e("commitPreSchedule", "需要上传" + phrs.size() + "条时间表");
		XKCommitResult phrCommitResult = new XKCommitResult();
		CommitPreScheduleResult rpcCommitResult = null;
		List<PreScheduleObject> prescriptionList = new ArrayList<PreScheduleObject>();
		// Every entry is converted, including those later dropped for lacking a sync operation, so
		// a conversion error in any single entry aborts the whole upload.
		for (PHRScheduleObject local : phrs) {
			PreScheduleObject r = new PreScheduleObject();
			// An early return inside this helper only skips attaching the detail; the fields below
			// are still set on r.
			setPrescriptionDetailLocalToThrift(local, r);
			if (local.getRemindPeriod() != null) {
				r.setRemindPeriod(RemindPeriod.valueOf(local.getRemindPeriod()
						.toString()));
			} else {
				// An unset local period is sent as NONE, the counterpart of updatePreSchedule
				// skipping NONE on download.
				r.setRemindPeriod(RemindPeriod.valueOf("NONE"));
			}
			// The professional sport type is sent as plain SPORT; the specialty parts kept in the
			// detail let setPrescriptionType restore it on the next download. Every other type is
			// mapped by constant name, and a null type throws NullPointerException.
			if (local.getPrescriptionType() == PHRPrescriptionType.SPORT_PERFESSIONAL) {
				r.setType(PrescriptionType.SPORT);
			} else {
				r.setType(PrescriptionType.valueOf(local.getPrescriptionType()
						.toString()));
			}
			r.setPrescriptionId(local.getPrescriptionId());
			// Every uploaded entry gets this same diet period whatever its type; a diet
			// prescription carries its own period inside the diet detail.
			r.setDietPeriod(DietPeriod.AFTER_BREAKFAST);// 固定使用默认值
			// The schedule id sent is the entity's server id field, not the scheduleId field that
			// updatePreSchedule fills on download.
			r.setScheduleId(local.getEntityServerId());
			r.setTime(local.getRemindTime());
			r.setValidBeginTime(local.getValidBeginTime());
			r.setValidEndTime(local.getValidEndTime());
			// The week day is dereferenced directly, so a local entry without one throws
			// NullPointerException and aborts the upload.
			r.setWeek(Week.valueOf(local.getWeekDay().toString()));
			// Only entries with a sync operation are uploaded; e.g. of three local entries where
			// one has no operation, two are sent. If none has one, invoke is still called with an
			// empty list.
			if (null != local.getSyncOperation()) {
				r.setCloudSyncOperation(CloudSyncOperation.valueOf(local
						.getSyncOperation().toString()));
				prescriptionList.add(r);
			}
		}
		try {
			rpcCommitResult = (CommitPreScheduleResult) this.invoke(
					PRESCHEDULE_SERVICE_URL, true, COMMIT, "commitPreSchedule",
					serverUpdateTime, prescriptionList);
			// A response without a commit time is handled like no response: nothing is copied back
			// and no server ids are applied.
			if (null == rpcCommitResult || rpcCommitResult.getCommitTime() == null) {
				Log.e("updatePreSchedule", "COMMIT rpcResult is null");
			} else {
				// Logs the size of the error id set, counting a null set as 0; the same set is
				// handed back to the caller in the result.
				Log.e("commitPreSchedule ", "上传失败"
						+ (rpcCommitResult.getErrorIdSet() == null ? 0
								: rpcCommitResult.getErrorIdSet().size()) + "条");
				// Passes the full local list, including entries that were not uploaded, with the
				// server's modified id map to setServerId.
				setServerId(phrs, rpcCommitResult.getModifiedIdMap());
				phrCommitResult.setSucceed(true);
				phrCommitResult.setCommitTime(rpcCommitResult.getCommitTime());
				phrCommitResult.setErrorIdSet(rpcCommitResult.getErrorIdSet());
				phrCommitResult.setModifiedIdMap(rpcCommitResult
						.getModifiedIdMap());
				setServerId(phrs, rpcCommitResult.getModifiedIdMap());
			}
		} catch (BizException e) {
			phrCommitResult.setSucceed(false);
		    phrCommitResult.setMessage(e.getMessage());
		}
		return phrCommitResult;
	}

	/**
	 * Builds the wire PrescriptionDetail for phr's local type and attaches it to r as the last
	 * step; only the sub-detail for that type is filled. Two kinds of path return early and leave
	 * r without any detail: a sport type whose prescription detail exists but has no sport detail,
	 * and a medication entry without medication detail. A null local type makes the switch throw
	 * NullPointerException.
	 */
	private void setPrescriptionDetailLocalToThrift(PHRScheduleObject phr,
			PreScheduleObject r) {
		PrescriptionDetail phrPrescriptionDetail = new PrescriptionDetail();
		switch (phr.getPrescriptionType()) {
		// Blood sugar, blood pressure, diet and inspection read their sub-detail without null
		// checks, so a missing prescription detail or sub-detail throws NullPointerException in
		// those branches.
		case BLOODSUGAR:
			BGMBloodSugarDetail bGMBloodSugarDetail = phr
					.getPrescriptionDetail().getBloodSugarDetail();
			BloodSugarDetail bloodSugarDetail = new BloodSugarDetail();
			bloodSugarDetail.setAmount(bGMBloodSugarDetail.getAmount());
			if (bGMBloodSugarDetail.getType() != null) {
				bloodSugarDetail.setType(BloodSugarType
						.valueOf(bGMBloodSugarDetail.getType().name()));
			}
			// A null period list is left unset on the wire; a present one is mapped entry by entry
			// through periodFromLocalToThrift.
			if (bGMBloodSugarDetail.getPeriod() != null) {
				bloodSugarDetail
						.setPeriod(periodFromLocalToThrift(bGMBloodSugarDetail
								.getPeriod()));
			}
			phrPrescriptionDetail.setBloodSugarDetail(bloodSugarDetail);
			break;
		case BLOODPRESSURE:
			BGPBloodPressureDetail bGPBloodPressureDetail = phr
					.getPrescriptionDetail().getBloodPressureDetail();
			BloodPressureDetail bloodPressureDetail = new BloodPressureDetail();
			bloodPressureDetail.setAmount(bGPBloodPressureDetail.getAmount());
			// Timing is copied unchanged, unlike type, which is mapped to BloodPressureType by
			// constant name.
			if (bGPBloodPressureDetail.getTiming() != null) {
				bloodPressureDetail.setTiming(bGPBloodPressureDetail
						.getTiming());
			}
			if (bGPBloodPressureDetail.getType() != null) {
				bloodPressureDetail.setType(BloodPressureType
						.valueOf(bGPBloodPressureDetail.getType().name()));
			}
			phrPrescriptionDetail.setBloodPressureDetail(bloodPressureDetail);
			break;
		case SPORT:
			// A missing prescription detail is tolerated here: the switch breaks and an empty
			// PrescriptionDetail is attached. A prescription detail without a sport detail instead
			// returns early, so nothing is attached.
			SMSportDetail sportDetail = phr.getPrescriptionDetail() == null ? null
					: phr.getPrescriptionDetail().getSportDetail();
			if (phr.getPrescriptionDetail() != null) {
				SportDetail thriftSportDetail = new SportDetail();
				if (sportDetail != null) {
					// Category is mapped by name and the day list is iterated without a null
					// check, so a sport detail lacking either throws NullPointerException.
					thriftSportDetail.setCategory(SportCategory
							.valueOf(sportDetail.getCategory().toString()));
					thriftSportDetail.setName_level_1(sportDetail
							.getName_level_1());
					thriftSportDetail.setName_level_2(sportDetail
							.getName_level_2());
					thriftSportDetail.setCode_level_1(sportDetail
							.getCode_level_1());
					thriftSportDetail.setCode_level_2(sportDetail
							.getCode_level_2());
					thriftSportDetail.setSchedule(sportDetail.getSchedule());
					thriftSportDetail.setEffect(sportDetail.getEffect());
					thriftSportDetail.setMetValue(sportDetail.getMetValue());
					thriftSportDetail.setDuration(sportDetail.getDuration());

					List<Week> thriftSportWeekList = new ArrayList<Week>();
					List<SMSportWeek> localSportWeekList = sportDetail.getDay();
					for (SMSportWeek week : localSportWeekList) {
						Week thriftSportWeek = Week.valueOf(week.name());
						thriftSportWeekList.add(thriftSportWeek);

					}
					thriftSportDetail.setDay(thriftSportWeekList);
					// 视频
					List<Video> thriftSportVideoList = new ArrayList<Video>();
					List<SMSportVideoObject> localSportVideos = sportDetail
							.getVideos();
					// A null video list is sent as an empty list rather than left unset.
					if (localSportVideos != null) {
						for (SMSportVideoObject videos : localSportVideos) {
							Video thriftSportVideo = new Video();
							thriftSportVideo.setCode(videos.getCode());
							thriftSportVideo.setSize(videos.getSize());
							thriftSportVideo.setSource(videos.getSource());
							thriftSportVideo.setTimeLength(videos
									.getTimeLength());
							thriftSportVideo.setTitle(videos.getTitle());
							thriftSportVideo.setType(videos.getType());
							thriftSportVideo.setUrl(videos.getUrl());
							thriftSportVideoList.add(thriftSportVideo);
						}
					}
					thriftSportDetail.setVideos(thriftSportVideoList);
					// getDetail() is dereferenced by every check below, so a sport detail without
					// a sub-detail throws NullPointerException. Each of the six parts is copied
					// only when present, so principle and specialty parts can be sent together.
					SubSportDetail thriftSubSportDetail = new SubSportDetail();
					// 大众运动
					if (sportDetail.getDetail().getPrincipleaerobics() != null) {
						PrincipleAerobics thriftprinciplesp = new PrincipleAerobics();
						thriftprinciplesp.setHeartRate(sportDetail.getDetail()
								.getPrincipleaerobics().getHeartRate());
						thriftprinciplesp.setLength(sportDetail.getDetail()
								.getPrincipleaerobics().getLength());
						thriftSubSportDetail
								.setPrincipleaerobics(thriftprinciplesp);
					}
					if (sportDetail.getDetail().getPrincipleflexible() != null) {
						PrincipleFlexible thriftprinciplesp = new PrincipleFlexible();
						thriftprinciplesp.setLength(sportDetail.getDetail()
								.getPrincipleflexible().getLength());
						thriftSubSportDetail
								.setPrincipleflexible(thriftprinciplesp);
					}
					if (sportDetail.getDetail().getPrinciplestrength() != null) {
						PrincipleStrength thriftprinciplesp = new PrincipleStrength();
						thriftprinciplesp.setLength(sportDetail.getDetail()
								.getPrinciplestrength().getLength());
						thriftSubSportDetail
								.setPrinciplestrength(thriftprinciplesp);
					}
					// 专业运动
					if (sportDetail.getDetail().getSpecialtyaerobics() != null) {
						// These specialty parts are what setPrescriptionType checks to restore
						// SPORT_PERFESSIONAL, so dropping them here would make the entry come back
						// as plain SPORT.
						SpecialtyAerobics thriftsa = new SpecialtyAerobics();
						thriftsa.setIntensity(sportDetail.getDetail()
								.getSpecialtyaerobics().getIntensity());
						thriftsa.setLength(sportDetail.getDetail()
								.getSpecialtyaerobics().getLength());
						thriftSubSportDetail.setSpecialtyaerobics(thriftsa);
					}
					if (sportDetail.getDetail().getSpecialtyflexible() != null) {
						SpecialtyFlexible thriftsf = new SpecialtyFlexible();
						thriftsf.setInterval(sportDetail.getDetail()
								.getSpecialtyflexible().getInterval());
						thriftsf.setLength(sportDetail.getDetail()
								.getSpecialtyflexible().getLength());
						thriftsf.setTime(sportDetail.getDetail()
								.getSpecialtyflexible().getTime());
						thriftSubSportDetail.setSpecialtyflexible(thriftsf);
					}
					if (sportDetail.getDetail().getSpecialtystrength() != null) {
						SpecialtyStrength thriftsp = new SpecialtyStrength();
						thriftsp.setGourp(sportDetail.getDetail()
								.getSpecialtystrength().getGourp());
						thriftsp.setInterval(sportDetail.getDetail()
								.getSpecialtystrength().getInterval());
						thriftsp.setTime(sportDetail.getDetail()
								.getSpecialtystrength().getTime());

						thriftSubSportDetail.setSpecialtystrength(thriftsp);
					}

					thriftSportDetail.setDetail(thriftSubSportDetail);
					phrPrescriptionDetail.setSportDetail(thriftSportDetail);
				} else {
					// Returning skips r.setDetail at the end, so the wire object is sent with no
					// detail at all.
					return;
				}
			}
			break;
		// Copies exactly as the SPORT branch does; since the outer type is sent as SPORT, the two
		// types differ on the wire only by the specialty parts.
		case SPORT_PERFESSIONAL:
			SMSportDetail sportDetail2 = phr.getPrescriptionDetail() == null ? null
					: phr.getPrescriptionDetail().getSportDetail();
			if (phr.getPrescriptionDetail() != null) {
				SportDetail thriftSportDetail2 = new SportDetail();
				if (sportDetail2 != null) {
					thriftSportDetail2.setCategory(SportCategory
							.valueOf(sportDetail2.getCategory().toString()));
					thriftSportDetail2.setName_level_1(sportDetail2
							.getName_level_1());
					thriftSportDetail2.setName_level_2(sportDetail2
							.getName_level_2());
					thriftSportDetail2.setCode_level_1(sportDetail2
							.getCode_level_1());
					thriftSportDetail2.setCode_level_2(sportDetail2
							.getCode_level_2());
					thriftSportDetail2.setSchedule(sportDetail2.getSchedule());
					thriftSportDetail2.setEffect(sportDetail2.getEffect());
					thriftSportDetail2.setMetValue(sportDetail2.getMetValue());
					thriftSportDetail2.setDuration(sportDetail2.getDuration());

					List<Week> thriftSportWeekList2 = new ArrayList<Week>();
					List<SMSportWeek> localSportWeekList2 = sportDetail2
							.getDay();
					for (SMSportWeek week : localSportWeekList2) {
						Week thriftSportWeek = Week.valueOf(week.name());
						thriftSportWeekList2.add(thriftSportWeek);
					}
					thriftSportDetail2.setDay(thriftSportWeekList2);
					// 视频
					List<Video> thriftSportVideoList2 = new ArrayList<Video>();
					List<SMSportVideoObject> localSportVideos2 = sportDetail2
							.getVideos();
					if (localSportVideos2 != null) {
						for (SMSportVideoObject videos : localSportVideos2) {
							Video thriftSportVideo = new Video();
							thriftSportVideo.setCode(videos.getCode());
							thriftSportVideo.setSize(videos.getSize());
							thriftSportVideo.setSource(videos.getSource());
							thriftSportVideo.setTimeLength(videos
									.getTimeLength());
							thriftSportVideo.setTitle(videos.getTitle());
							thriftSportVideo.setType(videos.getType());
							thriftSportVideo.setUrl(videos.getUrl());
							thriftSportVideoList2.add(thriftSportVideo);
						}
					}
					thriftSportDetail2.setVideos(thriftSportVideoList2);
					SubSportDetail thriftSubSportDetail2 = new SubSportDetail();
					// 大众运动
					if (sportDetail2.getDetail().getPrincipleaerobics() != null) {
						PrincipleAerobics thriftprinciplesp2 = new PrincipleAerobics();
						thriftprinciplesp2.setHeartRate(sportDetail2
								.getDetail().getPrincipleaerobics()
								.getHeartRate());
						thriftprinciplesp2.setLength(sportDetail2.getDetail()
								.getPrincipleaerobics().getLength());
						thriftSubSportDetail2
								.setPrincipleaerobics(thriftprinciplesp2);
					}
					if (sportDetail2.getDetail().getPrincipleflexible() != null) {
						PrincipleFlexible thriftprinciplesp2 = new PrincipleFlexible();
						thriftprinciplesp2.setLength(sportDetail2.getDetail()
								.getPrincipleflexible().getLength());
						thriftSubSportDetail2
								.setPrincipleflexible(thriftprinciplesp2);
					}
					if (sportDetail2.getDetail().getPrinciplestrength() != null) {
						PrincipleStrength thriftprinciplesp2 = new PrincipleStrength();
						thriftprinciplesp2.setLength(sportDetail2.getDetail()
								.getPrinciplestrength().getLength());
						thriftSubSportDetail2
								.setPrinciplestrength(thriftprinciplesp2);
					}
					// 专业运动
					if (sportDetail2.getDetail().getSpecialtyaerobics() != null) {
						SpecialtyAerobics thriftsa2 = new SpecialtyAerobics();
						thriftsa2.setIntensity(sportDetail2.getDetail()
								.getSpecialtyaerobics().getIntensity());
						thriftsa2.setLength(sportDetail2.getDetail()
								.getSpecialtyaerobics().getLength());
						thriftSubSportDetail2.setSpecialtyaerobics(thriftsa2);
					}
					if (sportDetail2.getDetail().getSpecialtyflexible() != null) {
						SpecialtyFlexible thriftsf2 = new SpecialtyFlexible();
						thriftsf2.setInterval(sportDetail2.getDetail()
								.getSpecialtyflexible().getInterval());
						thriftsf2.setLength(sportDetail2.getDetail()
								.getSpecialtyflexible().getLength());
						thriftsf2.setTime(sportDetail2.getDetail()
								.getSpecialtyflexible().getTime());
						thriftSubSportDetail2.setSpecialtyflexible(thriftsf2);
					}
					if (sportDetail2.getDetail().getSpecialtystrength() != null) {
						SpecialtyStrength thriftsp2 = new SpecialtyStrength();
						thriftsp2.setGourp(sportDetail2.getDetail()
								.getSpecialtystrength().getGourp());
						thriftsp2.setInterval(sportDetail2.getDetail()
								.getSpecialtystrength().getInterval());
						thriftsp2.setTime(sportDetail2.getDetail()
								.getSpecialtystrength().getTime());

						thriftSubSportDetail2.setSpecialtystrength(thriftsp2);
					}

					thriftSportDetail2.setDetail(thriftSubSportDetail2);
					phrPrescriptionDetail.setSportDetail(thriftSportDetail2);
				} else {
					return;
				}
			}
			break;
		// Every diet field is mapped without null checks; option type, period and type go by
		// constant name, so a null enum field throws NullPointerException.
		case DIET:
			DMDietDetail dietDetail = phr.getPrescriptionDetail()
					.getDietDetail();
			DietDetail thriftDietDetail = new DietDetail();
			thriftDietDetail.setCode(dietDetail.getCode());
			thriftDietDetail.setGoalOption(dietDetail.getGoalOption());
			thriftDietDetail.setGoalValue(dietDetail.getGoalValue());
			thriftDietDetail.setName(dietDetail.getName());
			thriftDietDetail.setOption(dietDetail.getOption());
			thriftDietDetail.setOptionType(OptionType.valueOf(dietDetail
					.getOptionType().toString()));
			thriftDietDetail.setPeriod(DietPeriod.valueOf(dietDetail
					.getPeriod().toString()));
			thriftDietDetail.setQuestion(dietDetail.getQuestion());
			thriftDietDetail.setType(DietType.valueOf(dietDetail.getType()
					.toString()));
			phrPrescriptionDetail.setDietDetail(thriftDietDetail);
			break;
		// Unlike the other non-sport branches, a null medication detail returns early instead of
		// throwing, but a null prescription detail still throws on the getter.
		case MEDICATION:
			MMMedicationDetail medicationDetail = phr.getPrescriptionDetail()
					.getMedicationDetail();
			MedicationDetail thriftMedicationDetail = new MedicationDetail();
			if (medicationDetail != null) {
				thriftMedicationDetail.setCode(medicationDetail.getCode());
				List<Week> thriftWeeks = new ArrayList<Week>();
				List<XKWeek> localWeeks = medicationDetail.getDay();
				// The day list and the dose list are iterated directly, so either being null
				// throws NullPointerException; an empty list gives an empty wire list.
				for (XKWeek xkWeek : localWeeks) {
					Week thriftWeek = Week.valueOf(xkWeek.toString());
					thriftWeeks.add(thriftWeek);
				}
				thriftMedicationDetail.setDay(thriftWeeks);
				thriftMedicationDetail
						.setDayRate(medicationDetail.getDayRate());
				List<SubMedicationDetail> thriftSubMedicationDetails = new ArrayList<SubMedicationDetail>();
				List<MMSubMedicationDetail> localSubMedicationDetails = medicationDetail
						.getDetail();
				for (MMSubMedicationDetail detail2 : localSubMedicationDetails) {
					SubMedicationDetail thriftSubMedicationDetail = new SubMedicationDetail();
					thriftSubMedicationDetail.setAmount(detail2.getAmount());
					thriftSubMedicationDetail.setMinute(detail2.getMinute());
					// Each dose's period is mapped by constant name; amount, minute and unit are
					// passed through unchanged.
					thriftSubMedicationDetail.setPeriod(MedicationPeriod
							.valueOf(detail2.getPeriod().toString()));
					thriftSubMedicationDetail.setUnit(detail2.getUnit());
					thriftSubMedicationDetails.add(thriftSubMedicationDetail);
				}
				thriftMedicationDetail.setDetail(thriftSubMedicationDetails);
				thriftMedicationDetail.setName(medicationDetail.getName());
				thriftMedicationDetail.setRate(Rate.valueOf(medicationDetail
						.getRate().toString()));
				phrPrescriptionDetail.setMedicationDetail(thriftMedicationDetail);
			} else {
				return;
			}

			break;
		// Inspection type goes by constant name; the names and stop time are passed through
		// unchanged.
		case INSPECTION:
			IVMInspectionDetail inspectionDetail = phr.getPrescriptionDetail()
					.getInspectionDetail();
			InspectionDetail thriftInspectionDetail = new InspectionDetail();
			thriftInspectionDetail.setInspectionType(InspectionType
					.valueOf(inspectionDetail.getInspectionType().name()));
			thriftInspectionDetail.setLevel1Name(inspectionDetail
					.getLevel1Name());
			thriftInspectionDetail.setLevel2NameList(inspectionDetail
					.getLevel2NameList());
			thriftInspectionDetail.setStopTime(inspectionDetail.getStopTime());
			phrPrescriptionDetail.setInspectionDetail(thriftInspectionDetail);
			break;
		// Any other type attaches an empty PrescriptionDetail.
		default:
			break;
		}
		// Reached by every path that does not return early, including the default case and a sport
		// entry with no prescription detail.
		r.setDetail(phrPrescriptionDetail);
	}

	/**
	 * Maps local blood sugar periods to wire ones by constant name, keeping order, so a two-entry
	 * list gives a two-entry list. A constant with no same-named wire value throws
	 * IllegalArgumentException, and a null list throws NullPointerException.
	 */
	private List<BloodSugarPeriod> periodFromLocalToThrift(
			List<BGMBloodSugarPeriod> periods) {
		List<BloodSugarPeriod> thriftPeriods = new ArrayList<BloodSugarPeriod>();
		for (BGMBloodSugarPeriod bloodSugarPeriod : periods) {
			thriftPeriods
					.add(BloodSugarPeriod.valueOf(bloodSugarPeriod.name()));
		}
		return thriftPeriods;
	}

	// 没用到
	private List<BGMBloodSugarPeriod> convert(List<BloodSugarPeriod> remote) {
		// Builds the reverse of periodFromLocalToThrift, mapping wire periods to local ones by
		// constant name in the same order; a null input list throws NullPointerException.
		List<BGMBloodSugarPeriod> local = new ArrayList<BGMBloodSugarPeriod>();
		for (BloodSugarPeriod remotePeriod : remote) {
			local.add(BGMBloodSugarPeriod.valueOf(remotePeriod.name()));
		}
		return local;
	}


}
