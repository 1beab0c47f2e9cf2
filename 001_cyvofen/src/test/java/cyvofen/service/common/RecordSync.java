package cyvofen.service.common;

import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.service.XKSynchronizeService;

/** Test helpers for the record services: wait for the upload a save starts; start over with an empty store. */
public final class RecordSync {

	private RecordSync() {
	}

	/** Runs the action (a save or an edit, which commits on the service's executor) and waits until that commit is done. */
	public static void awaitCommit(XKSynchronizeService service, Runnable action) throws InterruptedException {
		final CountDownLatch committed = new CountDownLatch(1);
		final Thread[] committer = new Thread[1];
		// left registered: the commit thread may still be walking the listener list when the wait ends
		service.addCommitListener(new XKSynchronizeService.CommitListener() {
			@Override
			public void beforeCommit() {
			}

			@Override
			public void afterCommit(JsonObject json) {
				committer[0] = Thread.currentThread();
				committed.countDown();
			}
		});
		action.run();
		assertTrue("no commit within 20 s", committed.await(20, TimeUnit.SECONDS));
		// commit() logs its end after the listeners with the shared date formats, which are not
		// thread-safe; wait until the commit thread is back in its pool before the test reads dates
		long end = System.currentTimeMillis() + 5000;
		while (committer[0].getState() == Thread.State.RUNNABLE && System.currentTimeMillis() < end) {
			Thread.sleep(1);
		}
	}

	/** Drops the user's database, as on a new device, so that the next read opens an empty one. */
	public static void freshStore(String userId) {
		SQLiteOpenHelper helper = XKBaseApplication.getInstance().getSQLiteOpenHelper(userId);
		helper.close();
		XKBaseApplication.getInstance().deleteDatabase(helper.getDatabaseName());
	}
}
