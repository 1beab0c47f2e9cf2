/*
 * Syncs the hypertension information record between the local personal-information store and the
 * server. A local save writes the store, sets the inherited modified flag and calls asyncCommit.
 * onCommit uploads the stored record while the flag is set and clears it only when the server
 * reports success. onUpdate fetches a relative's record by phr code and stores it when the server
 * returns one. Both network paths need a non-empty user id. The local read without a phr code and
 * the read with one go through different store methods.
 */
package cyvofen.service.pi.support;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.pi.PIHypertensionInfoObject;
import cyvofen.service.pi.PIHypertensionService;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.pi.rpc.PIHypertensionRPC;

public class PIHypertensionSupport extends XKRelativeSupport implements PIHypertensionService {

    @DaoInject
    private PersonalInformationDao piDao;
    @RpcInject
    private PIHypertensionRPC hypertensionRPC;

    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
            	PIHypertensionInfoObject piHypertensionInfoObject = hypertensionRPC.getHypertensionInfoObject(relativePhrCode);
            	// A null reply keeps whatever is already stored for this phr code.
            	if (piHypertensionInfoObject !=null) {
                    piDao.setHypertensionObject(relativePhrCode, piHypertensionInfoObject);
                }
        }
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
            if (!this.isModified()) {
                Log.e(this.getClass().getSimpleName(), "血压相关,没有修改标记,无需提交");
            } else {
                // The uploaded object is re-read from the store, so it holds the last saved state.
                // A failed call leaves the flag set for a later retry.
                boolean isSucceed = hypertensionRPC.setHypertensionInfoObject(piDao.getHypertensionInfoObject());
                if (isSucceed) {
                    this.setModified(false);
                }
            }
        }
        return null;
    }

    @Override
    public PIHypertensionInfoObject getHypertensionInfoObject() {
        PIHypertensionInfoObject hypertensionInfoObject = piDao.getHypertensionInfoObject();
        return hypertensionInfoObject;
    }

    @Override
    public void setHypertensionInfoObject(PIHypertensionInfoObject hypertensionInfoObject) {
        piDao.setHypertensionInfoObject(hypertensionInfoObject);
        // onCommit only uploads while this flag is set, so it has to come before asyncCommit.
        setModified(true);
        asyncCommit();
    }

    @Override
    public PIHypertensionInfoObject getHypertensionInfoObject(String phrCode) {
    	// This reads through getHypertensionObject, the same store method family that onUpdate
    	// writes with setHypertensionObject.
    	PIHypertensionInfoObject hypertensionInfoObject = piDao.getHypertensionObject(phrCode);
        return hypertensionInfoObject;
    }

}
