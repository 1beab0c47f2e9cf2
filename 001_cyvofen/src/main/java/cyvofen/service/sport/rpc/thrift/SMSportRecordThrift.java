/*
 * Moves sport records between local SMSportObject lists and a remote Thrift SportRecordService,
 * with a pull of records changed since a time and a push of local records. Each public method
 * converts its arguments and passes them to invoke with a mark id. Those same ids are the cases
 * run switches on to build a SportRecordService client on the given protocol and make the matching
 * remote call. Results come back as XK result objects, and a BizException becomes a failed result
 * carrying its message. The private convert overloads map each nested record part and enum in both
 * directions, and the two list converters apply them to each record.
 */
package cyvofen.service.sport.rpc.thrift;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord.SportFeel;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord.SportRecordObject;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord.SportRecordResult;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord.SportRecordService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionSubType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleAerobics;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleFlexible;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrincipleStrength;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyAerobics;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyFlexible;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SpecialtyStrength;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SportCategory;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SubSportDetail;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.prescription.PHRPrescriptionSubType;
import cyvofen.service.sport.SMSportCategory;
import cyvofen.service.sport.SMSportFeel;
import cyvofen.service.sport.SMSportObject;
import cyvofen.service.sport.SMSportPrincipleAerobics;
import cyvofen.service.sport.SMSportPrincipleFlexible;
import cyvofen.service.sport.SMSportPrincipleStrength;
import cyvofen.service.sport.SMSportSpecialtyAerobics;
import cyvofen.service.sport.SMSportSpecialtyFlexible;
import cyvofen.service.sport.SMSportSpecialtyStrength;
import cyvofen.service.sport.SMSubSportDetail;
import cyvofen.service.sport.rpc.SMSportRecordRPC;

public class SMSportRecordThrift extends XKHSPThriftSupport implements SMSportRecordRPC {

	/**
	 * Endpoint path passed to invoke by both public methods, so pull and push go to the same
	 * remote service.
	 */
	protected static final String     SPORT_RECORD_SERVICE_URL = "/rpc/thrift/sport-record-service.copa";

	/**
	 * Mark id for the pull call; it must stay distinct from COMMIT_SPORT_RECORD, because run
	 * chooses its branch from this value alone.
	 */
	private static final int           UPDATE_SPORT_RECORD      = 1;
    
    private static final int           COMMIT_SPORT_RECORD      = 2;
    
    /**
     * Unpacks args by position for the chosen mark id and returns the raw Thrift result, or null
     * when the id matches no case. For update, args[0] is the last-sync time and args[1] the
     * relative PHR code. For commit, args[0] is the time and args[1] the list already built by
     * convertToThrift. A new client is created on the supplied protocol for each call.
     */
    @Override
    protected Object run(int markId, TProtocol protocol, CommArgs commArgs, Object... args) throws TTransportException,
            AuthException, BizException, TException {

        Object rst = null;

        switch (markId) {
            case UPDATE_SPORT_RECORD: {
                String lastTime = (String) args[0];
                String relativePhrCode = (String) args[1];
                SportRecordService.Client sportRecordServiceClient = new SportRecordService.Client(protocol);
                rst = sportRecordServiceClient.updateSportRecordList(commArgs, lastTime, relativePhrCode);
                break;
            }
            case COMMIT_SPORT_RECORD: {
                String lastTime = (String) args[0];
                // Unchecked cast: the caller must pass a non-null List of Thrift records, or the
                // loop below fails.
                List<SportRecordObject> remoteList = (List<SportRecordObject>) args[1];
                // Stamps every outgoing record with the caller's user id from commArgs,
                // overwriting the person code that convertToThrift copied from the local record.
                for (SportRecordObject obj : remoteList) {
                    obj.setPersonPhrCode(commArgs.userId);
                }
                SportRecordService.Client sportRecordServiceClient = new SportRecordService.Client(protocol);
                rst = sportRecordServiceClient.commitSportRecordList(commArgs, lastTime, remoteList);
                break;
            }
            // Unknown mark ids fall through here and leave rst null.
            default:
                break;
        }

        return rst;
    }

    /**
     * Pulls records changed since lastTime for relativePhrCode. The converted records, the
     * server's optTime and succeed=true are set only when both the remote result and its record
     * list are non-null; otherwise the result comes back with none of them set. A BizException
     * becomes succeed=false plus its message, and no other exception is caught here.
     */
    @Override
    public XKUpdateResult<SMSportObject> updateSportRecordList(String lastTime, String relativePhrCode) {
        XKUpdateResult<SMSportObject> updateResult = new XKUpdateResult<SMSportObject>();
        try {
        	SportRecordResult remoteResult = (SportRecordResult) invoke(SPORT_RECORD_SERVICE_URL, true ,UPDATE_SPORT_RECORD, "updateSportRecordList", new Object[] {
        			lastTime, relativePhrCode });
            if (remoteResult != null && remoteResult.getRecordObjectList() != null) {
                updateResult.setRecordList(convertToLocal(remoteResult.getRecordObjectList()));
                updateResult.setUpdateTime(remoteResult.getOptTime());
                updateResult.setSucceed(true);
            }
        } catch (BizException e) {
            updateResult.setSucceed(false);
            updateResult.setMessage(e.getMessage());
        }
        return updateResult;
    }
    
    /**
     * Pushes local records and returns the server's commit time, modified id map and error id set.
     * The list is converted before the remote call, so an error in conversion surfaces before
     * anything is sent. A BizException gives succeed=false with its message.
     */
    @Override
    public XKCommitResult commitSportRecordList(String lastTime, List<SMSportObject> sportRecordList) {
    	XKCommitResult commitResult = new XKCommitResult();
		try {
			CloudCommitResult cloudResult =  (CloudCommitResult) invoke(SPORT_RECORD_SERVICE_URL, true ,COMMIT_SPORT_RECORD, "commitSportRecordList", new Object[] {
					lastTime, convertToThrift(sportRecordList) });

			if (cloudResult == null) {
				// Returns null rather than a failed result when the remote call yields nothing, so
				// callers must check for null as well as for succeed=false.
				commitResult = null;
			} else {
				commitResult.setCommitTime(cloudResult.getCommitTime());
				commitResult.setModifiedIdMap(cloudResult.getModifiedIdMap());
				commitResult.setErrorIdSet(cloudResult.getErrorIdSet());

				//将服务器ID更新回本地
                setServerId(sportRecordList, cloudResult.getModifiedIdMap());

				commitResult.setSucceed(true);
			}

		} catch (BizException e) {
			commitResult.setSucceed(false);
			commitResult.setMessage(e.getMessage());
		}
		return commitResult;
    }

    /**
     * Builds one SMSportObject per remote record, keeping the input order. The detail is converted
     * without a check, so every remote record must carry a non-null detail. Feel, prescription
     * subtype and type are converted only when present; otherwise they keep the new object's
     * defaults. The remote id goes into setId.
     */
    private List<SMSportObject> convertToLocal(List<SportRecordObject> remoteList) {
        List<SMSportObject> localList = new ArrayList<SMSportObject>();
        for (SportRecordObject remote : remoteList) {
            SMSportObject local = new SMSportObject();
            local.setDetail(convert(remote.getDetail()));
            if (remote.getFeel() != null) {
                // A remote feel with no local counterpart, such as NONE, converts to null.
                local.setFeel(convert(remote.getFeel()));
            }
            local.setId(remote.getId());
            local.setItemCode1(remote.getItemCode1());
            local.setItemCode2(remote.getItemCode2());
            local.setItemName1(remote.getItemName1());
            local.setItemName2(remote.getItemName2());
            local.setCalorie(remote.getCalorie());
            local.setOptTime(remote.getOptTime());
            local.setPersonPhrCode(remote.getPersonPhrCode());
            if (remote.getPrescriptionSubType() != null) {
                local.setPrescriptionSubType(convert(remote.getPrescriptionSubType()));
            }
            local.setRemark(remote.getRemark());
            local.setTestTime(remote.getTestTime());
            if (remote.getType() != null) {
                local.setType(convert(remote.getType()));
            }
            localList.add(local);
        }
        return localList;
    }
    
    /**
     * Builds one Thrift record per local record, keeping the input order. The id sent is
     * getEntityServerId rather than the local id.
     */
    private List<SportRecordObject> convertToThrift(List<SMSportObject> localList) {
        List<SportRecordObject> remoteList = new ArrayList<SportRecordObject>();
        for (SMSportObject local : localList) {
            SportRecordObject remote = new SportRecordObject();
            // The local detail must be non-null, because its converter reads from it without a
            // check.
            remote.setDetail(convert(local.getDetail()));
            // Feel and prescription subtype are converted even when null, because their converters
            // turn null into NONE. Type has no such fallback, so it is guarded below.
            remote.setFeel(convert(local.getFeel()));
            remote.setId(local.getEntityServerId());
            remote.setItemCode1(local.getItemCode1());
            remote.setItemCode2(local.getItemCode2());
            remote.setItemName1(local.getItemName1());
            remote.setItemName2(local.getItemName2());
            remote.setCalorie(local.getCalorie());
            remote.setOptTime(local.getOptTime());
            remote.setPersonPhrCode(local.getPersonPhrCode());
            remote.setPrescriptionSubType(convert(local.getPrescriptionSubType()));
            remote.setRemark(local.getRemark());
            remote.setTestTime(local.getTestTime());
            if (local.getType() != null) {
                remote.setType(convert(local.getType()));
            }
            remoteList.add(remote);
        }
        return remoteList;
    }

    /**
     * Copies each of the six detail parts only when the remote part is present, so absent parts
     * stay unset on the local side. The reverse overload below applies the same rule in the other
     * direction.
     */
    private SMSubSportDetail convert(SubSportDetail remote) {
        SMSubSportDetail local = new SMSubSportDetail();
        if (remote.getPrincipleaerobics() != null) {
            local.setPrincipleaerobics(convert(remote.getPrincipleaerobics()));
        }
        if (remote.getPrincipleflexible() != null) {
            local.setPrincipleflexible(convert(remote.getPrincipleflexible()));
        }
        if (remote.getPrinciplestrength() != null) {
            local.setPrinciplestrength(convert(remote.getPrinciplestrength()));
        }
        if (remote.getSpecialtyaerobics() != null) {
            local.setSpecialtyaerobics(convert(remote.getSpecialtyaerobics()));
        }
        if (remote.getSpecialtyflexible() != null) {
            local.setSpecialtyflexible(convert(remote.getSpecialtyflexible()));
        }
        if (remote.getSpecialtystrength() != null) {
            local.setSpecialtystrength(convert(remote.getSpecialtystrength()));
        }
        return local;
    }
    
    private SubSportDetail convert(SMSubSportDetail local) {
        SubSportDetail remote = new SubSportDetail();
        if (local.getPrincipleaerobics() != null) {
            remote.setPrincipleaerobics(convert(local.getPrincipleaerobics()));
        }
        if (local.getPrincipleflexible() != null) {
            remote.setPrincipleflexible(convert(local.getPrincipleflexible()));
        }
        if (local.getPrinciplestrength() != null) {
            remote.setPrinciplestrength(convert(local.getPrinciplestrength()));
        }
        if (local.getSpecialtyaerobics() != null) {
            remote.setSpecialtyaerobics(convert(local.getSpecialtyaerobics()));
        }
        if (local.getSpecialtyflexible() != null) {
            remote.setSpecialtyflexible(convert(local.getSpecialtyflexible()));
        }
        if (local.getSpecialtystrength() != null) {
            remote.setSpecialtystrength(convert(local.getSpecialtystrength()));
        }
        return remote;
    }

    /**
     * Intensity is copied only when non-null here, while the reverse conversion copies it without
     * a check.
     */
    private SMSportSpecialtyAerobics convert(SpecialtyAerobics remote) {
        SMSportSpecialtyAerobics local = new SMSportSpecialtyAerobics();
        if (remote.getIntensity() != null) {
            local.setIntensity(remote.getIntensity());
        }
        local.setLength(remote.getLength());
        return local;
    }

    /**
     * The three strength values, including gourp, are copied under matching names, and the reverse
     * overload writes the same three back.
     */
    private SMSportSpecialtyStrength convert(SpecialtyStrength remote) {
        SMSportSpecialtyStrength local = new SMSportSpecialtyStrength();
        local.setGourp(remote.getGourp());
        local.setInterval(remote.getInterval());
        local.setTime(remote.getTime());
        return local;
    }

    /**
     * Flexible specialty copies length, interval and time, the same set its reverse overload
     * sends.
     */
    private SMSportSpecialtyFlexible convert(SpecialtyFlexible remote) {
        SMSportSpecialtyFlexible local = new SMSportSpecialtyFlexible();
        local.setLength(remote.getLength());
        local.setInterval(remote.getInterval());
        local.setTime(remote.getTime());
        return local;
    }

    /**
     * The principle converters copy heart rate and length for aerobics, and only length for
     * strength and flexible. These match the fields their reverse overloads write.
     */
    private SMSportPrincipleAerobics convert(PrincipleAerobics remote) {
        SMSportPrincipleAerobics local = new SMSportPrincipleAerobics();
        local.setHeartRate(remote.getHeartRate());
        local.setLength(remote.getLength());
        return local;
    }

    private SMSportPrincipleStrength convert(PrincipleStrength remote) {
        SMSportPrincipleStrength local = new SMSportPrincipleStrength();
        local.setLength(remote.getLength());
        return local;
    }

    private SMSportPrincipleFlexible convert(PrincipleFlexible remote) {
        SMSportPrincipleFlexible local = new SMSportPrincipleFlexible();
        local.setLength(remote.getLength());
        return local;
    }
    
    /**
     * Intensity is passed through as is, including null, unlike the guarded copy in the
     * remote-to-local direction.
     */
    private SpecialtyAerobics convert(SMSportSpecialtyAerobics local) {
        SpecialtyAerobics remote = new SpecialtyAerobics();
        remote.setIntensity(local.getIntensity());
        remote.setLength(local.getLength());
        return remote;
    }

    private SpecialtyStrength convert(SMSportSpecialtyStrength local) {
        SpecialtyStrength remote = new SpecialtyStrength();
        remote.setGourp(local.getGourp());
        remote.setInterval(local.getInterval());
        remote.setTime(local.getTime());
        return remote;
    }

    private SpecialtyFlexible convert(SMSportSpecialtyFlexible local) {
        SpecialtyFlexible remote = new SpecialtyFlexible();
        remote.setLength(local.getLength());
        remote.setInterval(local.getInterval());
        remote.setTime(local.getTime());
        return remote;
    }

    private PrincipleAerobics convert(SMSportPrincipleAerobics local) {
        PrincipleAerobics remote = new PrincipleAerobics();
        remote.setHeartRate(local.getHeartRate());
        remote.setLength(local.getLength());
        return remote;
    }

    private PrincipleStrength convert(SMSportPrincipleStrength local) {
        PrincipleStrength remote = new PrincipleStrength();
        remote.setLength(local.getLength());
        return remote;
    }

    private PrincipleFlexible convert(SMSportPrincipleFlexible local) {
        PrincipleFlexible remote = new PrincipleFlexible();
        remote.setLength(local.getLength());
        return remote;
    }
    
    /**
     * Maps the four shared feel values by name; any other remote value, including NONE, hits
     * default and returns null. The caller checks for null first, because switching on a null enum
     * throws NullPointerException. Example: a null local feel is sent as NONE by the reverse
     * converter, and NONE converts back to null here, so a missing feel survives the round trip.
     */
    private SMSportFeel convert(SportFeel remote) {
        SMSportFeel feel = null;
        switch (remote) {
            case QUIET:
                feel = SMSportFeel.QUIET;
                break;
            case EASY:
                feel = SMSportFeel.EASY;
                break;
            case HARD:
                feel = SMSportFeel.HARD;
                break;
            case VERY_HARD:
                feel = SMSportFeel.VERY_HARD;
                break;
            default:
                break;
        }
        return feel;
    }

    /**
     * Maps the three subtypes by name, with remote NONE going to local NONE, and returns null for
     * anything unmatched. The caller guards against null for the same switch reason as above.
     */
    private PHRPrescriptionSubType convert(PrescriptionSubType remote) {
        PHRPrescriptionSubType local = null;
        switch (remote) {
            case NONE:
                local = PHRPrescriptionSubType.NONE;
                break;
            case SPORT_PROFESSION:
                local = PHRPrescriptionSubType.SPORT_PROFESSION;
                break;
            case SOPRT_CHRONIC:
                local = PHRPrescriptionSubType.SOPRT_CHRONIC;
                break;
            default:
                break;
        }
        return local;
    }

    /**
     * Maps the three categories by name and returns null for any other value. convertToLocal calls
     * it only for a non-null type.
     */
    private SMSportCategory convert(SportCategory remote) {
        SMSportCategory local = null;
        switch (remote) {
            case AEROBICS:
                local = SMSportCategory.AEROBICS;
                break;
            case STRENGTH:
                local = SMSportCategory.STRENGTH;
                break;
            case FLEXIBLE:
                local = SMSportCategory.FLEXIBLE;
                break;
            default:
                break;
        }
        return local;
    }
    
    /**
     * Unlike the remote-to-local direction, null and unmatched values become NONE, never null, so
     * convertToThrift can call this without a guard. The parameter named remote holds the local
     * value.
     */
    private SportFeel convert(SMSportFeel remote) {
        SportFeel local = null;
        if (remote == null) {
            local = SportFeel.NONE;
        } else {
            switch (remote) {
                case QUIET:
                    local = SportFeel.QUIET;
                    break;
                case EASY:
                    local = SportFeel.EASY;
                    break;
                case HARD:
                    local = SportFeel.HARD;
                    break;
                case VERY_HARD:
                    local = SportFeel.VERY_HARD;
                    break;
                default:
                    local = SportFeel.NONE;
                    break;
            }
        }
        return local;
    }

    /**
     * Null and unmatched values become NONE. Example: both a local NONE and a null subtype are
     * sent as NONE, so the server cannot tell them apart.
     */
    private PrescriptionSubType convert(PHRPrescriptionSubType local) {
        PrescriptionSubType remote = null;
        if (local == null) {
            remote = PrescriptionSubType.NONE;
        } else {
            switch (local) {
                case NONE:
                    remote = PrescriptionSubType.NONE;
                    break;
                case SPORT_PROFESSION:
                    remote = PrescriptionSubType.SPORT_PROFESSION;
                    break;
                case SOPRT_CHRONIC:
                    remote = PrescriptionSubType.SOPRT_CHRONIC;
                    break;
                default:
                    remote = PrescriptionSubType.NONE;
                    break;
            }
        }
        return remote;
    }

    /**
     * Has no null fallback: unmatched values return null, and a null argument would throw in the
     * switch, which is why convertToThrift checks getType before calling.
     */
    private SportCategory convert(SMSportCategory local) {
        SportCategory remote = null;
        switch (local) {
            case AEROBICS:
                remote = SportCategory.AEROBICS;
                break;
            case STRENGTH:
                remote = SportCategory.STRENGTH;
                break;
            case FLEXIBLE:
                remote = SportCategory.FLEXIBLE;
                break;
            default:
                break;
        }
        return remote;
    }
}
