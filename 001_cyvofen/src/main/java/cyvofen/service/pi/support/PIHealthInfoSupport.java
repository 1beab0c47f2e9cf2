/*
 * Syncs the health information record between the local personal-information store and the server.
 * Saving locally writes the store, marks the inherited modified flag and calls asyncCommit.
 * onCommit uploads the stored record only while the flag is set and clears it only when the server
 * accepts the upload. onUpdate refreshes the local copy for a relative's phr code from the server.
 * getHealthInfoFromNet reads the server directly and bypasses the store.
 */
package cyvofen.service.pi.support;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.pi.PIHealthInfo;
import cyvofen.service.pi.PIHealthInfoService;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.pi.rpc.PIHealthInfoRPC;

public class PIHealthInfoSupport extends XKRelativeSupport implements PIHealthInfoService {

    @DaoInject
    private PersonalInformationDao piDao;
    @RpcInject
    private PIHealthInfoRPC pihiRPC;

    @Override
    public PIHealthInfo getHealthInfo() {
        PIHealthInfo healthInfo = piDao.getHealthObject();
        return healthInfo;
    }
    
    @Override
    public PIHealthInfo getHealthInfoFromNet() {
    	 // Passes a null phr code and does not save the result, so the local copy is not changed
    	 // by this call.
    	 PIHealthInfo healthInfo = pihiRPC.getHealthObject(null);
         return healthInfo;
    }

    @Override
    public void setHealthInfo(PIHealthInfo piHealthInfo) {
        piDao.setHealthInfo(piHealthInfo);
        // Setting the flag before asyncCommit is what lets onCommit upload this change; with the
        // flag clear it only logs.
        setModified(true);
        asyncCommit();
    }

    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
            	PIHealthInfo pihiInfo = pihiRPC.getHealthObject(relativePhrCode);
    	        // A null reply leaves the stored record as it was.
    	        if (pihiInfo != null) {
    	            piDao.setHealthInfo(relativePhrCode, pihiInfo);
    	        }
        }
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
            if (!isModified()) {
                Log.e(this.getClass().getSimpleName(), "健康信息,没有修改标记,无需提交");
            } else {
                // The upload reads the record back from the store. The flag stays set when the
                // call reports failure, so a later commit retries it.
                boolean isSucceed = pihiRPC.setHealthInfo(piDao.getHealthObject());
                if (isSucceed) {
                    this.setModified(false);
                }
            }
        }
        return null;
    }

	@Override
	public PIHealthInfo getHealthInfo(String phrCode) {
		PIHealthInfo healthInfo = piDao.getHealthObject(phrCode);
        return healthInfo;
	}
}
