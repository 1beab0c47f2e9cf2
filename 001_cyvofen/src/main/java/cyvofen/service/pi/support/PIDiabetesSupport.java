/*
 * Syncs one diabetes information record between the local personal-information store and the
 * server. A local write goes to the store first, then sets the inherited modified flag before
 * asyncCommit is called. onCommit uploads the stored record only while that flag is set and clears
 * it only when the server reports success, so a failed upload stays pending. onUpdate pulls the
 * record for a relative's phr code and replaces the local copy when the server returns one. Both
 * network paths do nothing when the user id is empty.
 */
package cyvofen.service.pi.support;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.pi.PIDiabetesObject;
import cyvofen.service.pi.PIDiabetesService;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.pi.rpc.PIDiabetesRPC;

public class PIDiabetesSupport extends XKRelativeSupport implements PIDiabetesService {

    @DaoInject
    private PersonalInformationDao piDao;
    @RpcInject
    private PIDiabetesRPC diabetesRPC;

    @Override
    protected JsonObject onCommit() {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
            if (!this.isModified()) {
                Log.e(this.getClass().getSimpleName(), "血糖相关,没有修改标记,无需提交");
            } else {
                // The record sent is read back from the store rather than taken from a caller, so
                // the last saved state is what gets uploaded.
                boolean isSucceed = diabetesRPC.setDiabetesObject(piDao.getDiabetesObject());
                if (isSucceed) {
                    setModified(false);
                }
            }
        }
        return null;
    }

    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
            	PIDiabetesObject xsDiabetesInfo = diabetesRPC.getDiabetesObject(relativePhrCode);
	            // A null reply keeps the existing local record.
	            if (xsDiabetesInfo != null) {
	                piDao.setDiabetesObject(relativePhrCode, xsDiabetesInfo);
	            }
        }
        return null;
    }

    @Override
    public PIDiabetesObject getDiabetesObject() {
        PIDiabetesObject diabetesObject = piDao.getDiabetesObject();
        return diabetesObject;
    }

    @Override
    public void setDiabetesObject(PIDiabetesObject diabetesObject) {
        piDao.setDiabetesObject(diabetesObject);
        // The flag must be set before asyncCommit, because onCommit skips the upload while it is
        // clear.
        setModified(true);
        asyncCommit();
    }

	@Override
	public PIDiabetesObject getDiabetesObject(String phrCode) {
		PIDiabetesObject diabetesObject = piDao.getDiabetesObject(phrCode);
        return diabetesObject;
	}

}
