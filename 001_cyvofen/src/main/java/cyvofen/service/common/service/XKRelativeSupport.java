/*
 * Extends the synchronizing service with updates keyed by a relative's PHR code, run under the
 * same lock and listener list as the parent's update.
 */
package cyvofen.service.common.service;

import com.google.gson.JsonObject;

public abstract class XKRelativeSupport extends XKSynchronizeSupport implements XKRelativeService {

	@Override
	public void updateInExecutor(String relativePhrCode) {
		getExecutor().execute(new RelativeUpdater(relativePhrCode));
	}
	
	@Override
	public void update(String relativePhrCode,UpdateListener l) {
		// Added directly, without addUpdateListener's duplicate check, and removed afterwards, so
		// l also hears updates that other threads finish while it is registered.
		updateListenerList.add(l);
		update(relativePhrCode);
		updateListenerList.remove(l);
	}
	
	@Override
	public void updateInExecutor(final String relativePhrCode,final UpdateListener l) {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				update(relativePhrCode, l);
			}
		});
	}
	
	@Override
	public final void update(String relativePhrCode) {
		// Unlike the parent's update(), no login check is made before onUpdate runs. An exception
		// from an afterUpdate listener is printed and skips the remaining listeners.
		for (UpdateListener l : updateListenerList) {
			l.beforeUpdate();
		}
		JsonObject json = null;
		try {
			mLock.lock();
			json = onUpdate(relativePhrCode);
		} finally {
			mLock.unlock();
		}
		try {
			for (UpdateListener l : updateListenerList) {
				l.afterUpdate(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 无参更新委托给onUpdate(null)
	 */
	@Override
	protected JsonObject onUpdate() {
		return onUpdate(null);
	}

	/**
	 * 按亲属PHR编码执行更新，由子类实现
	 */
	protected abstract JsonObject onUpdate(String relativePhrCode);
	
	private class RelativeUpdater implements Runnable {
		private final String relativePhrCode;
		public RelativeUpdater(String relativePhrCode) {
			this.relativePhrCode = relativePhrCode;
		}

		@Override
		public void run() {
			update(relativePhrCode);
		}
	}
	
}
