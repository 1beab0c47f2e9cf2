/*
 * Gives committing services progress hooks that only log, under one tag, prefixed with the
 * concrete subclass name. Subclasses call them while a commit runs and may override them.
 */
package cyvofen.service.common.service;

import android.util.Log;

/**
 * 分步提交的Service基类：子类在提交过程中报告进度
 */
public abstract class XKCommittingSupport extends XKRelativeSupport implements XKCommittingService {

	private static final String TAG = "XKCommittingSupport";

	/** 提交被中止 */
	protected void triggerOnStopComplete() {
		Log.i(TAG, getClass().getSimpleName() + " commit stopped");
	}

	/** 记录提交进度 */
	protected void triggerOnCommittingInfo(int done, int total) {
		// Logs done and total as given, for example "records 3/10". Nothing checks that done is at
		// most total.
		Log.i(TAG, getClass().getSimpleName() + " records " + done + "/" + total);
	}

	/** 明细提交进度 */
	protected void triggerOnCommittingDetail(int done, int total) {
		Log.i(TAG, getClass().getSimpleName() + " details " + done + "/" + total);
	}

	/** 提交全部完成 */
	protected void triggerOnCommitComplete() {
		Log.i(TAG, getClass().getSimpleName() + " commit complete");
	}
}
