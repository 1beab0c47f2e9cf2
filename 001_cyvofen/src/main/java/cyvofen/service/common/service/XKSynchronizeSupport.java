/*
 * Runs a subclass's onUpdate and onCommit one at a time per instance under a lock, only while a
 * user id is present, and notifies registered listeners before and after each run. The InExecutor
 * variants queue the same work on the shared executor. The variants taking a listener register it
 * for that one call only. A per-class flag in shared preferences records whether local data is
 * modified.
 */
package cyvofen.service.common.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.thrift.XKBaseThriftSupport;

public abstract class XKSynchronizeSupport extends XKBaseServiceSupport implements XKSynchronizeService {

	/**
	 * Held around onUpdate and onCommit so that an update and a commit on the same instance never
	 * overlap; each instance has its own lock, so different services run in parallel.
	 */
	Lock mLock = new ReentrantLock();
	/**
	 * Package-private so that XKRelativeSupport can use it directly. Both lists are copy-on-write,
	 * safe to iterate while other threads add or remove listeners.
	 */
	final List<UpdateListener> updateListenerList = new CopyOnWriteArrayList<UpdateListener>();
	private final List<CommitListener> commitListenerList = new CopyOnWriteArrayList<CommitListener>();
	
	
	@Override
	public boolean hasSyncRecord(){
		return false;
	}
	
	
	/**
	 * If l was already registered, the removal afterwards unregisters it as well.
	 */
	@Override
	public void update(UpdateListener l) {
		addUpdateListener(l);
		update();
		removeUpdateListener(l);
	}
	@Override
	public void updateInExecutor(final UpdateListener l) {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				update(l);
			}
		});
	}
	@Override
	public void commit(CommitListener l) {
		addCommitListener(l);
		commit();
		removeCommitListener(l);
	}
	@Override
	public void commitInExecutor(final CommitListener l) {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				commit(l);
			}
		});
	}
	
	@Override
	public final void updateInExecutor() {
		getExecutor().execute(new Updater());
	}

	@Override
	public final void commitInExecutor() {
		getExecutor().execute(new Committer());
	}
	
	
	private class Updater implements Runnable {
		@Override
		public void run() {
			update();
		}
	}
	private class Committer implements Runnable {
		@Override
		public void run() {
			commit();
		}
	}



	@Override
	public final void update() {
		long beginUpdateData = new Date().getTime();
		Log.e("SynchronizeTime", DateTimeHelper.minus.fdt() + "," + getClass().getSimpleName() + ",update begin");
		// Listeners run outside the lock, and each receives null when no user is signed in or when
		// onUpdate returned null.
		for (UpdateListener l : updateListenerList) {
			l.beforeUpdate();
		}
		
		JsonObject json = null;
		try {
			mLock.lock();
			// 未登录时不更新
			if ( !TextUtils.isEmpty( XKBaseThriftSupport.getUserId() ) ) {
				json = onUpdate();
			}
		} finally {
			mLock.unlock();
		}
		for (UpdateListener l : updateListenerList) {
			l.afterUpdate(json);
		}
		
		long endUpdateData = new Date().getTime();
		long timeupdateData = endUpdateData - beginUpdateData;
		Log.e("SynchronizeTime", DateTimeHelper.minus.fdt() + "," + getClass().getSimpleName() + ",update end");
		Log.e("SynchronizeCost", DateTimeHelper.minus.fdt() + "," + "update " + getClass().getSimpleName() + "cost:" + timeupdateData + "毫秒");
	}
	

	@Override
	public final void commit() {
		Log.e("commit", this.getClass().toString());
		long beginCommitData = new Date().getTime();
		Log.e("SynchronizeTime", DateTimeHelper.minus.fdt() + "," + getClass().getSimpleName() + ",commit begin");
		for (CommitListener l : commitListenerList) {
			l.beforeCommit();
		}
		JsonObject json = null;
		try {
			mLock.lock();
			// 未登录时不提交
			if ( !TextUtils.isEmpty( XKBaseThriftSupport.getUserId() ) ) {
				// Without a user id, onCommit is skipped but listeners are still called, with
				// null.
				json = onCommit();
			}
		} finally {
			mLock.unlock();
		}
		for (CommitListener l : commitListenerList) {
			l.afterCommit(json);
		}
		long endCommitData = new Date().getTime();
		long timecommitData = endCommitData - beginCommitData;
		Log.e("SynchronizeTime", DateTimeHelper.minus.fdt() + "," + getClass().getSimpleName() + ",commit end");
		Log.e("SynchronizeCost", "commit " + getClass().getSimpleName() + "cost:" + timecommitData + "毫秒");
	}
	
	
	protected abstract JsonObject onUpdate();
	/**
	 * The JsonObject each returns is handed unchanged to the after-listeners.
	 */
	protected abstract JsonObject onCommit();

	/**
	 * True while onCommit runs again through commitOnceMore.
	 */
	private boolean recommitting;

	/**
	 * Runs onCommit once more after a rejected commit pulled the server's changes. A rejection of
	 * that second run does not start another; it waits for the next commit.
	 */
	protected void commitOnceMore() {
		// A commitOnceMore call made from inside the repeated onCommit returns here, so each call
		// adds at most one extra onCommit run.
		if (recommitting) {
			return;
		}
		recommitting = true;
		try {
			onCommit();
		} finally {
			recommitting = false;
		}
	}

	protected boolean isRecommitting() {
		return recommitting;
	}

	
	/**
	 * Same work as commitInExecutor(), but reachable only from subclasses and not final.
	 */
	protected void asyncCommit(){
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				commit();
			}
		});
	}
	
	@Override
	public void addUpdateListener(UpdateListener l) {
		// The check keeps a listener from being called twice per run; removal takes out its single
		// entry.
		if (!updateListenerList.contains(l)) {
			updateListenerList.add(l);
		}
	}

	@Override
	public void removeUpdateListener(UpdateListener l) {
		updateListenerList.remove(l);
	}

	@Override
	public void addCommitListener(CommitListener l) {
		if (!commitListenerList.contains(l)) {
			commitListenerList.add(l);
		}
	}

	@Override
	public void removeCommitListener(CommitListener l) {
		commitListenerList.remove(l);
	}

	@Override
	public boolean containsCommitListener(CommitListener l) {
		return commitListenerList.contains(l);
	}

	@Override
	public boolean containsUpdateListener(UpdateListener l) {
		return updateListenerList.contains(l);
	}
	
	public boolean isModified() {
		// The key is the concrete class's toString, "class " plus its full name, so each subclass
		// keeps its own flag; it defaults to false and persists across app restarts.
		SharedPreferences pres = XKBaseApplication.getInstance().getSharedPreferences("cdpm", Context.MODE_PRIVATE);
        boolean modify = pres.getBoolean(getClass().toString(), false);
        return modify;
	}
	
	public void setModified(boolean isModified) {
		SharedPreferences pres = XKBaseApplication.getInstance().getSharedPreferences("cdpm", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before this method returns.
        pres.edit().putBoolean(getClass().toString(), isModified).commit();
	}
	
}
