/*
 * Moves a user's lifestyle profile (drinking, exercise, smoking and diet habits) between the app's
 * PILivingHabitObject and the LifeStyleObject of a remote Thrift lifestyle service.
 * getLivingHabitObject and setLivingHabitObject call the inherited invoke with URL and the GET or
 * SET mark id, and run dispatches on that id to the matching client call. Each field is mapped
 * between the app enums and the Thrift enums by its numeric code. Fields that are null on the
 * source side are left unset on the target. A BizException is logged and ends as null or false.
 */
package cyvofen.service.pi.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.DietHabit;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.Drink;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.LifeStyleInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.LifeStyleObject;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.PhysicalTraining;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.Smoke;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.pi.LHDietaryHabit;
import cyvofen.service.pi.LHDrink;
import cyvofen.service.pi.LHExercise;
import cyvofen.service.pi.LHSmoke;
import cyvofen.service.pi.PILivingHabitObject;
import cyvofen.service.pi.rpc.PILivingHabitRPC;

/**
 * 用户信息》生活习惯 Thrift服务
 * 
 */
public class PILivingHabitThrift extends XKHSPThriftSupport implements PILivingHabitRPC {

	protected static final String URL = "/rpc/thrift/life-style-info-service.copa";

	/**
	 * Mark ids matched by the switch in run; SET expects a LifeStyleObject in args[0], and GET a
	 * phrCode.
	 */
	private static final int GET = 2;
	private static final int SET = 1;

	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		Object result = null;
		// One client serves both cases because they share one service; an unknown id returns null
		// without calling the client.
		LifeStyleInfoService.Client mLifeStyleInfoServiceClient = new LifeStyleInfoService.Client(protocol);
		switch (markId) {
		case GET:
			String phrCode = args.length > 0 ? (String) args[0] : null;
			result = mLifeStyleInfoServiceClient.getLifeStyleObject(commArgs, phrCode);
			break;
		case SET:
			LifeStyleObject livingHabitObject = (LifeStyleObject) args[0];
			mLifeStyleInfoServiceClient.setLifeStyleInfo(commArgs, livingHabitObject);
			break;
		}
		return result;
	}

	@Override
	public PILivingHabitObject getLivingHabitObject(String phrCode) {
		
		PILivingHabitObject mPILivingHabitObject = null;
        try {
        	LifeStyleObject thriftLifeStyleInfo = null;
        		thriftLifeStyleInfo=(LifeStyleObject)invoke(URL, true, GET,"getLivingHabitObject",
        				phrCode);
            // No stored lifestyle gives null. A BizException does too, since the app object is
            // only created after invoke returns.
            if(thriftLifeStyleInfo==null){
            	return null;
            }
            
            mPILivingHabitObject =new PILivingHabitObject();
            // Each field is copied only when the reply carries it, so absent fields keep the app
            // object's defaults.
            if (thriftLifeStyleInfo.getDrink() != null)
            mPILivingHabitObject.setDrink(LHDrink.findByCode(thriftLifeStyleInfo.getDrink().getValue()));
            
            if (thriftLifeStyleInfo.getPhysicalTraining() != null){
				mPILivingHabitObject.setExercise(LHExercise.findByValue(thriftLifeStyleInfo.getPhysicalTraining().getValue()));
            }
            if (thriftLifeStyleInfo.getSmoke() != null){
            	LHSmoke smoke=LHSmoke.findByValue(thriftLifeStyleInfo.getSmoke().getValue());
            	// Smoke is set only when its value maps to a known LHSmoke; an unmapped value
            	// leaves the field unset.
            	if(smoke!=null)
				mPILivingHabitObject.setSmoke(smoke);
            }
			// The diet list is copied only when non-empty, one entry per reply entry in the same
			// order, each looked up by code. An empty reply list leaves the diet habits unset
			// rather than empty.
			if (thriftLifeStyleInfo.getDietHabitList() != null && thriftLifeStyleInfo.getDietHabitList().size() > 0) {
				List<LHDietaryHabit> dietHabit = new ArrayList<LHDietaryHabit>();
				for (int i = 0; i < thriftLifeStyleInfo.getDietHabitList().size(); i++) {
					dietHabit.add(LHDietaryHabit.findByCode(thriftLifeStyleInfo
							.getDietHabitList().get(i).getValue()));
				}
				mPILivingHabitObject.setDietaryHabit(dietHabit);
			}
        } catch (BizException e) {
            Log.e("PILivingHabitThrift", "getLivingHabitObject.error", e);
        }
		return mPILivingHabitObject;

	}

	@Override
	public boolean setLivingHabitObject(PILivingHabitObject mPILivingHabitObject) {
		boolean reVal = false;
        try {
            invoke(URL, true, SET,"setDiabetesObject",getThriftObject(mPILivingHabitObject));
            // True only when invoke finishes without a BizException.
            reVal = true;
        } catch (BizException e) {
            Log.e("PILivingHabitThrift", "setLivingHabitObject", e);
        }
        return reVal;
	}

	/**
     * 转化为thrift对象
     */
    private LifeStyleObject getThriftObject(PILivingHabitObject bean)
    {
    	LifeStyleObject thriftLifeStyleObject = new LifeStyleObject();
      //饮食习惯
  		if(bean.getDietaryHabit()!=null&&bean.getDietaryHabit().size()>0){
  			// Null entries are skipped, so the list sent can be shorter than the bean's; a null or
  			// empty bean list sends no diet field at all.
  			List<DietHabit> dietHabit=new ArrayList<DietHabit>();
  			for(int i=0;i<bean.getDietaryHabit().size();i++){
  				if(bean.getDietaryHabit().get(i)!=null){
  					DietHabit diet=DietHabit.findByValue(bean.getDietaryHabit().get(i).getCode());
  					dietHabit.add(diet);
  				}
  			}
  			thriftLifeStyleObject.setDietHabitList(dietHabit);
  		}
        //饮酒情况
  		if(bean.getDrink()!=null){
  			// Each enum is translated by its code; for example, an LHDrink whose getCode() is 1
  			// becomes the Drink found for value 1.
  			thriftLifeStyleObject.setDrink(Drink.findByValue(bean.getDrink().getCode()));
  		}
        
        // 运动情况
  		if(bean.getExercise()!=null){
  			thriftLifeStyleObject.setPhysicalTraining(PhysicalTraining.findByValue(bean.getExercise().getCode()));	
  		}
  		if(bean.getSmoke()!=null){
  			//吸烟情况
  			thriftLifeStyleObject.setSmoke(Smoke.findByValue(bean.getSmoke().getCode()));
  		}
        return thriftLifeStyleObject;
    }
	
	

}
