/*
 * Fetches sport items from the remote sport-item service and converts each into the app's own
 * SMSportItemObject. getSportItemList hands the service URL, the GET_SPORT_ITEM mark and its three
 * arguments to the inherited invoke. run overrides the base hook: it switches on that mark, builds
 * a SportItemService client on the given protocol and makes the call. The returned Thrift objects
 * are then copied field by field into new local objects, including whichever of six optional
 * detail parts are present.
 */
package cyvofen.service.sport.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.sport.rpc.thrift.sportitem.SportItemObject;
import com.cyvofen.channel.sport.rpc.thrift.sportitem.SportItemService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.SportCategory;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.sport.SMSportCategory;
import cyvofen.service.sport.SMSportItemObject;
import cyvofen.service.sport.SMSportPrincipleAerobics;
import cyvofen.service.sport.SMSportPrincipleFlexible;
import cyvofen.service.sport.SMSportPrincipleStrength;
import cyvofen.service.sport.SMSportSpecialtyAerobics;
import cyvofen.service.sport.SMSportSpecialtyFlexible;
import cyvofen.service.sport.SMSportSpecialtyStrength;
import cyvofen.service.sport.SMSubSportDetail;
import cyvofen.service.sport.rpc.SMSportItemRPC;

/**
 * Both sides of the RPC live here: the interface method packs arguments for invoke, and run
 * unpacks them for the generated client, so the two must agree on mark IDs and argument order.
 */
public class SMSportItemThrift extends XKHSPThriftSupport implements SMSportItemRPC {

    /**
     * Mark ID that ties the invoke call in getSportItemList to the matching case in run; each new
     * remote method needs its own value and case.
     */
    private final static int GET_SPORT_ITEM = 1;

    /**
     * Endpoint path of the sport-item service, passed to invoke as its first argument.
     */
    protected static final String SPORT_ITEM_SERVICE_URL = "/rpc/thrift/sport-item-service.copa";

    @Override
    protected Object run(int markId, TProtocol prot, CommArgs commArgs,
                         Object... args) throws TTransportException, AuthException,
            BizException, TException {
        Object result = null;
        // Dispatches on the mark; an unknown mark falls through to default and returns null.
        switch (markId) {
            case GET_SPORT_ITEM:
                SportItemService.Client sportRecordServiceClient = new SportItemService.Client(prot);
                // Casts the args by position: 0 is the category, 1 the item code and 2 the sample
                // item, matching the order given to invoke; any other order fails with
                // ClassCastException.
                result = sportRecordServiceClient.getSportItemList(commArgs, (SportCategory) args[0], (String) args[1], (SportItemObject) args[2]);
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public List<SMSportItemObject> getSportItemList(SportCategory type,String itemCode1,SportItemObject itemObject) {
        // Created before the call, so the method returns an empty list rather than null when the
        // service returns nothing or fails.
        List<SMSportItemObject> smsportItemObjects=new ArrayList<>();
        try {
            // The true flag and the method name go to invoke as given; the result is cast
            // unchecked to a list of Thrift SportItemObject.
            List<SportItemObject> sportItemObjects =(List<SportItemObject>)invoke(SPORT_ITEM_SERVICE_URL,true,GET_SPORT_ITEM,"getSportItemList",type,itemCode1,itemObject);
            //封装成自己需要的东西
            if(sportItemObjects != null && sportItemObjects.size() > 0){
                for(SportItemObject sportItemObject : sportItemObjects){
                    SMSportItemObject smSportItemObject =new SMSportItemObject();
                    // The detail holder is created for every item and attached below even when the
                    // source has no detail, so callers always get a non-null detail whose parts
                    // may all be null.
                    SMSubSportDetail smSubSportDetail =new SMSubSportDetail();
                    smSportItemObject.setMetValue(sportItemObject.getMetValue());
                    smSportItemObject.setItemName1(sportItemObject.getItemName1());
                    smSportItemObject.setItemName2(sportItemObject.getItemName2());
                    smSportItemObject.setItemCode1(sportItemObject.getItemCode1());
                    smSportItemObject.setItemCode2(sportItemObject.getItemCode2());
                    smSportItemObject.setEfficacyDescribe(sportItemObject.getEfficacyDescribe());
                    // Maps the enum by constant name, so SMSportCategory needs a constant spelled
                    // like each Thrift SportCategory value; a missing one throws
                    // IllegalArgumentException, which the catch below does not handle, and a null
                    // type throws NullPointerException.
                    smSportItemObject.setType(SMSportCategory.valueOf(sportItemObject.getType().toString()));
                    // Each of the six detail parts is copied only when present; absent parts stay
                    // unset on the local detail.
                    if(sportItemObject.getDetail() != null){
                        //有氧训练
                        if(sportItemObject.getDetail().getPrincipleaerobics() != null){
                            SMSportPrincipleAerobics smSportPrincipleAerobics =new SMSportPrincipleAerobics();
                            smSportPrincipleAerobics.setHeartRate(sportItemObject.getDetail().getPrincipleaerobics().getHeartRate());
                            smSportPrincipleAerobics.setLength(sportItemObject.getDetail().getPrincipleaerobics().getLength());
                            smSubSportDetail.setPrincipleaerobics(smSportPrincipleAerobics);
                        }
                        //柔韧性运动
                        if(sportItemObject.getDetail().getPrincipleflexible() != null){
                            SMSportPrincipleFlexible smSportPrincipleFlexible=new SMSportPrincipleFlexible();
                            smSportPrincipleFlexible.setLength(sportItemObject.getDetail().getPrincipleflexible().getLength());
                            smSubSportDetail.setPrincipleflexible(smSportPrincipleFlexible);
                        }
                        //力量训练
                        if(sportItemObject.getDetail().getPrinciplestrength() != null){
                            SMSportPrincipleStrength smSportPrincipleStrength=new SMSportPrincipleStrength();
                            smSportPrincipleStrength.setLength(sportItemObject.getDetail().getPrinciplestrength().getLength());
                            smSubSportDetail.setPrinciplestrength(smSportPrincipleStrength);
                        }

                        //特属有氧训练
                        if(sportItemObject.getDetail().getSpecialtyaerobics() != null){
                            SMSportSpecialtyAerobics smSportSpecialtyAerobics=new SMSportSpecialtyAerobics();
                            smSportSpecialtyAerobics.setIntensity(sportItemObject.getDetail().getSpecialtyaerobics().getIntensity());
                            smSportSpecialtyAerobics.setLength(sportItemObject.getDetail().getSpecialtyaerobics().getLength());
                            smSubSportDetail.setSpecialtyaerobics(smSportSpecialtyAerobics);
                        }

                        //特属柔韧性训练
                        if(sportItemObject.getDetail().getSpecialtyflexible() != null){
                            SMSportSpecialtyFlexible smSportSpecialtyFlexible=new SMSportSpecialtyFlexible();
                            smSportSpecialtyFlexible.setInterval(sportItemObject.getDetail().getSpecialtyflexible().getInterval());
                            smSportSpecialtyFlexible.setLength(sportItemObject.getDetail().getSpecialtyflexible().getLength());
                            smSportSpecialtyFlexible.setTime(sportItemObject.getDetail().getSpecialtyflexible().getTime());
                            smSubSportDetail.setSpecialtyflexible(smSportSpecialtyFlexible);
                        }

                        //特属力量训练
                        if(sportItemObject.getDetail().getSpecialtystrength() != null){
                            SMSportSpecialtyStrength smSportSpecialtyStrength=new SMSportSpecialtyStrength();
                            smSportSpecialtyStrength.setGourp(sportItemObject.getDetail().getSpecialtystrength().getGourp());
                            smSportSpecialtyStrength.setInterval(sportItemObject.getDetail().getSpecialtystrength().getInterval());
                            smSportSpecialtyStrength.setTime(sportItemObject.getDetail().getSpecialtystrength().getTime());
                            smSportSpecialtyStrength.setDuration(sportItemObject.getDetail().getSpecialtystrength().getInterval());
                            smSubSportDetail.setSpecialtystrength(smSportSpecialtyStrength);
                        }
                    }
                    smSportItemObject.setDetail(smSubSportDetail);
                    smsportItemObjects.add(smSportItemObject);
                }
            }
        } catch (BizException e) {
            e.printStackTrace();
            Log.e("SMSportItemThrift","获得运动项目失败");
        }
        return smsportItemObjects;
    }
}
