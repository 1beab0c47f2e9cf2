/*
 * Keeps the rest and meal schedule in the local personal-information store and syncs it with the
 * server. A local save writes the store, sets the inherited modified flag and calls asyncCommit.
 * onCommit uploads the stored schedule while the flag is set and clears it on success. onUpdate
 * pulls a relative's schedule and, when the server gives none and nothing is stored, saves default
 * times and marks them for upload. getRestSchedule triggers an update when the store is empty.
 */
package cyvofen.service.pi.support;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.pi.PIRestTime;
import cyvofen.service.pi.PIRestTimeService;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.pi.rpc.PIRestTimeRPC;

public class PIRestTimeSupport extends XKRelativeSupport implements PIRestTimeService {

    @DaoInject
    private PersonalInformationDao piDao;

    @RpcInject
    private PIRestTimeRPC pirtRPC;

    @Override
    public PIRestTime getRestSchedule() {
        PIRestTime dbRestTime = piDao.getRestTime();
        // An empty store triggers a sync through the inherited update(). Any exception is printed
        // and ignored, so the second read may still return null.
        if (dbRestTime == null) {
            try {
                update();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dbRestTime = piDao.getRestTime();
        }
        return dbRestTime;
    }

    @Override
    public void setRestTime(PIRestTime piRestTime) {
        piDao.setRestTime(piRestTime);
        setModified(true);
        asyncCommit();
    }

    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
    	    // Unlike the other paths in this file, this one does not check the user id before
    	    // calling the server.
    	    PIRestTime pirtInfo = null;
    	    try {
    	        pirtInfo = pirtRPC.getRestTime(relativePhrCode);
    	    } catch (Exception e) {
    	        // A failed call is logged and then handled exactly like an empty reply.
    	        Log.e("PIRestTimeSupport", "onUpdate", e);
    	    }
    	    // When the server gives nothing, a record already stored for this phr code is kept;
    	    // the default times are stored only when there is none.
    	    if (pirtInfo == null) {// 网络拉取不到时，存一条默认值并提交；
    	        if (piDao.getRestTime(relativePhrCode) != null) {
    	            return null;
    	        }
    	        // Example: with no server reply and nothing stored, the defaults are breakfast
    	        // 07:00, lunch 12:00, dinner 18:00 and sleep 21:00.
    	        pirtInfo = new PIRestTime();
    	        pirtInfo.setBreakfastTime("07:00");
    	        pirtInfo.setLunchTime("12:00");
    	        pirtInfo.setDinnerTime("18:00");
    	        pirtInfo.setSleepTime("21:00");
    	        // Marked as modified so onCommit will push these defaults. The commit is requested
    	        // before the store write below.
    	        setModified(true);
    	        asyncCommit();
    	    }
    	    piDao.setRestTime(relativePhrCode, pirtInfo);
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        if (!TextUtils.isEmpty(XKBaseThriftSupport.getUserId())) {
	        if (!this.isModified()) {
	            Log.e(this.getClass().getSimpleName(), "作息时间,没有修改标记,无需提交");
	        } else {
	            // When nothing is stored, the upload is skipped and the flag stays set, so a later
	            // commit can still send the record.
	            PIRestTime pirtBase = piDao.getRestTime();
	            if (pirtBase != null) {
	                boolean isSucceed = pirtRPC.setRestTime(pirtBase);
	                if (isSucceed) {
	                    this.setModified(false);
	                }
	            }
	        }
        }
        return null;
    }

	@Override
	public PIRestTime getRestSchedule(String phrCode) {
		// Reads only the store and never triggers an update, so this may return null where
		// getRestSchedule() would fetch.
		PIRestTime dbRestTime = piDao.getRestTime(phrCode);
        return dbRestTime;
	}

}
