/*
 * Bridges the app's diabetes objects and two Thrift services, diabetes history info and blood
 * sugar targets. Each public method passes invoke a service path, a mark id and positional values;
 * run switches on that mark id, builds the matching Thrift client on the given protocol and makes
 * one call. The Object result is cast by the caller and mapped field by field or through
 * valueOfThrift, while writes go through getThriftObject. A BizException is logged and becomes
 * null or false, so callers cannot tell a failure from missing data.
 */
package cyvofen.service.pi.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodSugarTarget;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodSugarTargetService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.BloodGlucoseType;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.ComplicationObject;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.DiabetesHistoryInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.DiabetesHistoryObject;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.TreatmentOptions;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.pi.BloodGlucoseState;
import cyvofen.service.pi.DIComplication;
import cyvofen.service.pi.DITreatmentOptions;
import cyvofen.service.pi.PIDiabetesGoalObject;
import cyvofen.service.pi.PIDiabetesObject;
import cyvofen.service.pi.rpc.PIDiabetesRPC;

/**
 * 糖尿病相关
 */
public class PIDiabetesThrift  extends XKHSPThriftSupport implements PIDiabetesRPC{
    private static final String LOG_TAG = PIDiabetesThrift.class.getSimpleName();
    /**
     * Service paths given to invoke: INFOURI for history get and set, GOALURI for target reads;
     * each public method pairs its mark id with the path of the service whose client run builds
     * for that id.
     */
    private static final String INFOURI      = "/rpc/thrift/diabetes-history-info-service.copa";
    private static final String GOALURI      = "/rpc/thrift/blood-sugar-target-service.copa";
    
    /**
     * Mark ids that select a branch in run; they only need to be distinct from one another.
     */
    private static final int SETINFO   = 1;
    private static final int GETINFO   = 2;
    private static final int GETGOAL   = 3;
    private static final int GETGOALLIST   = 4;
    
  /**
   * Reads values by position: values[0] is the Thrift object for SETINFO and relativePhrCode
   * otherwise, and values[1] is the DynamicSearch for GETGOALLIST. SETINFO and any unknown markId
   * return null; a value of the wrong type at a position throws ClassCastException.
   */
  @Override
  protected Object run(int markId, TProtocol protocol, CommArgs cArgs,
      Object... values) throws TTransportException, AuthException,
      BizException, TException {
      DiabetesHistoryObject mDiabetesHistoryObject;
      String relativePhrCoede = null;
      Object temp = null;
      BloodSugarTarget mBloodSugarTarget = null;
      BloodSugarTargetService.Client goalClient = null;
      DynamicSearch dynamicSearch=null;
       List<BloodSugarTarget> mList = null;
      switch(markId){
          case SETINFO:
              DiabetesHistoryInfoService.Client client = new DiabetesHistoryInfoService.Client(protocol);
              mDiabetesHistoryObject = (DiabetesHistoryObject)values[0];
              client.setDiabetesHistoryObject(cArgs, mDiabetesHistoryObject);
              temp = null;
          break;
          case GETINFO:
            //获取糖尿病病史
            DiabetesHistoryInfoService.Client client2 = new DiabetesHistoryInfoService.Client(protocol);
            relativePhrCoede = (String)values[0];
            mDiabetesHistoryObject = client2.getDiabetesHistoryObject(cArgs, relativePhrCoede);
            temp = mDiabetesHistoryObject;
          break;
          case GETGOAL:
            //获取血糖控制目标
              goalClient = new BloodSugarTargetService.Client(protocol);
              relativePhrCoede = (String)values[0];
              mBloodSugarTarget = goalClient.getbloodSugarTarget(cArgs, relativePhrCoede);
            temp = mBloodSugarTarget;
          break;
          case GETGOALLIST:
              goalClient = new BloodSugarTargetService.Client(protocol);
              relativePhrCoede = (String)values[0];
              dynamicSearch = (DynamicSearch)values[1];
              // The service takes the search before the code, the reverse of the order in values.
              mList = goalClient.getbloodSugarTargets(cArgs,dynamicSearch, relativePhrCoede);
            temp = mList;
          break;
        
      }
      return temp;
  }
  
  /**
   * Fetches the single blood sugar target; a null reply stays null instead of reaching
   * valueOfThrift, and a BizException is logged and also yields null.
   */
  public PIDiabetesGoalObject getPIDiabetesGoalObject(String relativePhrCode){
      BloodSugarTarget diabetesObject = null;
      PIDiabetesGoalObject xkDiabetesObject = null;
      try {
      diabetesObject  = (BloodSugarTarget)invoke(GOALURI, true,GETGOAL, LOG_TAG, relativePhrCode);
      xkDiabetesObject=null == diabetesObject ? null:valueOfThrift(PIDiabetesGoalObject.class, diabetesObject);
     
      } catch (BizException e) {
          xkDiabetesObject = null;
          Log.e("PIDiabetesThrift", "getDiabetesGoalObject.error", e);
      }
      return xkDiabetesObject;
  }
  
  /**
   * Copies a history reply into a new PIDiabetesObject: enum fields are mapped by numeric value,
   * injection times and first insulin date are copied as is, and complications are looked up by
   * code. A null reply or a BizException gives null.
   */
  @Override
  public PIDiabetesObject getDiabetesObject(String relativePhrCode) {
      DiabetesHistoryObject diabetesObject = null;
      PIDiabetesObject xkDiabetesObject = null;
      try {
      diabetesObject  = (DiabetesHistoryObject)invoke(INFOURI, true,GETINFO, LOG_TAG, relativePhrCode);
      
      if(null == diabetesObject){
          return null;
      }
      xkDiabetesObject = new PIDiabetesObject();
      if(diabetesObject.getBloodGlucoseType()!=null){
          // The Thrift type's getValue() is looked up with findByValue on the app side; a null
          // type leaves the state unset.
          xkDiabetesObject.setBloodGlucoseState(BloodGlucoseState.findByValue(diabetesObject.getBloodGlucoseType().getValue()));//BloodGlucoseType
      }
      // Codes whose lookup returns null are dropped, so [A, unknown, B] becomes a two-item list; a
      // null or empty source list leaves complications unset rather than empty.
      if(diabetesObject.getDiabetesComplication()!=null && diabetesObject.getDiabetesComplication().size()>0){
          List<DIComplication> list = new ArrayList<DIComplication>();
          for(int j = 0 ;j < diabetesObject.getDiabetesComplication().size();j++){
              ComplicationObject obj = diabetesObject.getDiabetesComplication().get(j);
              DIComplication mComplication = DIComplication.getDIComplicationByCode(obj.getComplicationCode());
              if(mComplication!=null){
                  list.add(mComplication);
              }
          }
          xkDiabetesObject.setDiabetesComplication(list);
      }
      xkDiabetesObject.setInjectionTimes(diabetesObject.getInjectionTimes());
      xkDiabetesObject.setInsulinFirstuseDate(diabetesObject.getInsulinFirstuseDate());
      // Mapped by numeric value like the glucose type; a null option leaves the field unset.
      if(diabetesObject.getTreatmentOptions()!=null){
          xkDiabetesObject.setTreatmentOptions(DITreatmentOptions.findByValue(diabetesObject.getTreatmentOptions().getValue()));
      }
      
      } catch (BizException e) {
          Log.e("PIDiabetesThrift", "getDiabetesObject.error", e);
          return null;
      }
      return xkDiabetesObject;
  }

  /**
   * Converts and sends the object; true means invoke returned without a BizException.
   * xkDiabetesObject must not be null, since getThriftObject reads its fields directly.
   */
  @Override
  public boolean setDiabetesObject(PIDiabetesObject xkDiabetesObject) {
      try {
          invoke(INFOURI , true, SETINFO, "setDiabetesObject",getThriftObject(xkDiabetesObject));
          return true;
      } catch (BizException e) {
          Log.e("PIHypertensionThrift", "setDiabetesObject", e);
      }
      return false;
  }
  /**
   * Builds the wire object from app fields; enums go through getCode() into the Thrift
   * findByValue, the reverse of getDiabetesObject's mapping, and null enums are sent as null.
   */
  private DiabetesHistoryObject getThriftObject(PIDiabetesObject xkDiabetesObject) {
      DiabetesHistoryObject diabetesObject = new DiabetesHistoryObject();
      if(null == xkDiabetesObject.getBloodGlucoseState()){
          diabetesObject.setBloodGlucoseType(null);
      }else{
          diabetesObject.setBloodGlucoseType(BloodGlucoseType.findByValue(xkDiabetesObject.getBloodGlucoseState().getCode()));
      }
      diabetesObject.setInjectionTimes(xkDiabetesObject.getInjectionTimes());
      diabetesObject.setInsulinFirstuseDate(xkDiabetesObject.getInsulinFirstuseDate());
      if(null == xkDiabetesObject.getTreatmentOptions()){
          diabetesObject.setTreatmentOptions(null);
      }else{
          diabetesObject.setTreatmentOptions(TreatmentOptions.findByValue(xkDiabetesObject.getTreatmentOptions().getCode()));
      }
      // A null or empty complication list is sent as null.
      if(xkDiabetesObject.getDiabetesComplication()==null || xkDiabetesObject.getDiabetesComplication().size()==0){
          diabetesObject.setDiabetesComplication(null);
      }else{
          List<ComplicationObject> list = new ArrayList<ComplicationObject>();
          for(int i = 0 ;i < xkDiabetesObject.getDiabetesComplication().size();i++){
              // Any NONE entry discards the whole list and sends null, even after other codes were
              // added: [A, NONE, B] sends null, while [A, B] sends two ComplicationObjects.
              if(DIComplication.NONE.equals(xkDiabetesObject.getDiabetesComplication().get(i))){
                  list = null;
                  break;
              }
              ComplicationObject obj = new ComplicationObject();
              obj.setComplicationCode(xkDiabetesObject.getDiabetesComplication().get(i).getCode());
              list.add(obj);
          }
          diabetesObject.setDiabetesComplication(list);
      }
      
      return diabetesObject;
  }


/**
 * Fetches targets matching search and converts each with valueOfThrift; an empty list, a null
 * reply and a BizException all return null, never an empty list.
 */
@Override
public List<PIDiabetesGoalObject> getPIDiabetesGoalList(String relativePhrCode, DynamicSearch search) {
    List<BloodSugarTarget> diabetesObject = null;
    List<PIDiabetesGoalObject> xkDiabetesObjects = null;
    try {
    diabetesObject  = (List<BloodSugarTarget>)invoke(GOALURI, true,GETGOALLIST, LOG_TAG, relativePhrCode,search);
    if(null == diabetesObject || diabetesObject.size()==0){
        return null;
    }
    xkDiabetesObjects = new ArrayList<PIDiabetesGoalObject>();
    for(int i = 0 ;i < diabetesObject.size();i++){
        xkDiabetesObjects.add(valueOfThrift(PIDiabetesGoalObject.class, diabetesObject.get(i)));
    }
    } catch (BizException e) {
        Log.e("PIDiabetesThrift", "getDiabetesGoalObject.error", e);
        return null;
    }
    return xkDiabetesObjects;
}
}
