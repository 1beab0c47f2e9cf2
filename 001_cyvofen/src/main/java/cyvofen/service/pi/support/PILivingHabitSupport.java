/*
 * Syncs the living-habit record between the local personal-information store and the server.
 * Saving locally writes the store with a null phr code, sets the inherited modified flag and calls
 * asyncCommit. onCommit uploads the stored record only while the flag is set and clears the flag
 * only on success. onUpdate writes the server's record for a relative's phr code into the store.
 * Both network paths require a non-empty user id.
 */
package cyvofen.service.pi.support;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.pi.PILivingHabitObject;
import cyvofen.service.pi.PILivingHabitSerivce;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.pi.rpc.PILivingHabitRPC;

public class PILivingHabitSupport extends XKRelativeSupport implements PILivingHabitSerivce {

    @DaoInject
    private PersonalInformationDao piDao;
    @RpcInject
    private PILivingHabitRPC livingHabitRPC;

    @Override
    public PILivingHabitObject getLivingHabitObject() {
        PILivingHabitObject livingHabitObject = piDao.getLivingHabitObject();
        return livingHabitObject;
    }

    @Override
    public void setLivingHabitObject(PILivingHabitObject livingHabitObject) {
        // Stored with a null phr code, unlike onUpdate, which passes the relative's code to the
        // same store method.
        piDao.setLivingHabitObject(null, livingHabitObject);
        // Without this flag onCommit would only log and skip the upload.
        setModified(true);
        asyncCommit();
    }

    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
		    	PILivingHabitObject livingHabitObject = livingHabitRPC.getLivingHabitObject(relativePhrCode);
				// A null reply from the server leaves the local record unchanged.
				if (livingHabitObject != null) {
				    piDao.setLivingHabitObject(relativePhrCode, livingHabitObject);
				}
        }
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
            if (!isModified()) {
                Log.e(this.getClass().getSimpleName(), "生活习惯,没有修改标记,无需提交");
            } else {
                // The record is read back from the store before sending. When the server reports
                // failure the flag stays set, so a later commit sends it again.
                boolean isSucceed = livingHabitRPC.setLivingHabitObject(piDao.getLivingHabitObject());
                if (isSucceed) {
                    this.setModified(false);
                }
            }
        }
        return null;
    }

	@Override
	public PILivingHabitObject getLivingHabitObject(String phrCode) {
		PILivingHabitObject livingHabitObject = piDao.getLivingHabitObject(phrCode);
        return livingHabitObject;
	}

}
