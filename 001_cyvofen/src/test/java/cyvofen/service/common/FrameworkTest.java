/*
 * Exercises the service framework on a small record service. initService fills @ServiceInject
 * fields with one shared RecordSupport whose DAO and RPC are injected. The DAO logs each write for
 * sync beside the write itself, and update and commit run their hooks only while a user is logged
 * in. Tests log in through RecordThrift and the @After step logs out, so each test starts with no
 * user. Because the support instance is shared, its counters carry over between tests and are read
 * as a baseline before use.
 */
package cyvofen.service.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.TestRecords.Record;
import cyvofen.service.common.TestRecords.RecordDAO;
import cyvofen.service.common.TestRecords.RecordService;
import cyvofen.service.common.TestRecords.RecordSupport;
import cyvofen.service.common.TestRecords.RecordSQLite;
import cyvofen.service.common.TestRecords.RecordThrift;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.common.thrift.XKBaseThriftSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = XKBaseApplication.class)
public class FrameworkTest {

	/**
	 * A holder whose annotated field initService fills.
	 */
	static class Screen {
		@ServiceInject
		RecordService recordService;
	}

	static class PlainScreen extends Screen {
	}

	@After
	public void logout() {
		// Clears user and token so that a later test's assertNull on the user id holds.
		RecordThrift.login(null);
	}

	private static RecordSupport injectedSupport() {
		Screen screen = new Screen();
		XKBaseApplication.initService(screen);
		return (RecordSupport) screen.recordService;
	}

	@Test
	public void initServiceInjectsSupportWithDaoAndRpc() {
		RecordSupport support = injectedSupport();
		assertTrue(support.dao instanceof RecordSQLite);
		assertTrue(support.rpc instanceof RecordThrift);
		// one shared support instance for every @ServiceInject field of that service
		assertSame(support, injectedSupport());
		// a screen declaring no fields of its own gets the inherited one
		PlainScreen plain = new PlainScreen();
		XKBaseApplication.initService(plain);
		assertSame(support, plain.recordService);
	}

	@Test
	public void entityIsWrittenAndReadBackWithItsChangeLog() {
		RecordThrift.login("u1");
		RecordDAO dao = injectedSupport().dao;
		Record r = new Record();
		r.name = "walk";
		r.amount = 30;
		dao.add(r);
		// add assigns the id, which comes out 32 characters long.
		assertEquals(32, r.id.length());

		List<Record> all = dao.all();
		assertEquals(1, all.size());
		assertEquals("walk", all.get(0).name);
		assertEquals(30, all.get(0).amount);
		assertEquals(XKSyncOperation.INSERT, dao.pending().get(0).getSyncOperation());

		// an update of a pending insert stays an insert; deleting it leaves nothing to send
		r.name = "run";
		dao.change(r);
		assertEquals(XKSyncOperation.INSERT, dao.pending().get(0).getSyncOperation());
		assertEquals("run", dao.pending().get(0).name);
		dao.remove(r.id);
		assertNull(dao.operationOf(r.id));
		assertTrue(dao.all().isEmpty());
	}

	@Test
	public void updateThenDeleteOfSyncedRecordIsLoggedAsDelete() {
		RecordThrift.login("u1");
		RecordDAO dao = injectedSupport().dao;
		Record r = new Record();
		r.name = "swim";
		dao.add(r);
		// Empties the change log, so the record counts as already sent and a later change is
		// logged as UPDATE rather than folded into an INSERT.
		dao.clearOperations();
		assertTrue(dao.pending().isEmpty());

		dao.change(r);
		assertEquals(XKSyncOperation.UPDATE, dao.pending().get(0).getSyncOperation());
		dao.remove(r.id);
		assertTrue(dao.all().isEmpty());
		// operationOf reads the raw operation string stored in the log table.
		assertEquals("DELETE", dao.operationOf(r.id));
	}

	@Test
	public void updateAndCommitRunOnlyForLoggedInUser() throws InterruptedException {
		RecordSupport support = injectedSupport();
		final List<String> events = new ArrayList<String>();
		XKSynchronizeService.UpdateListener updateListener = new XKSynchronizeService.UpdateListener() {
			public void beforeUpdate() {
				events.add("beforeUpdate");
			}

			public void afterUpdate(JsonObject json) {
				events.add("afterUpdate " + json);
			}
		};
		XKSynchronizeService.CommitListener commitListener = new XKSynchronizeService.CommitListener() {
			public void beforeCommit() {
				events.add("beforeCommit");
			}

			public void afterCommit(JsonObject json) {
				events.add("afterCommit " + json);
			}
		};
		// Baseline counts, since earlier tests may already have run the shared support.
		int updates = support.updates, commits = support.commits;

		// With no user the listeners still fire, with null JSON as the event trace below shows,
		// but onUpdate and onCommit do not run, so the counters stay put.
		assertNull(XKBaseThriftSupport.getUserId());
		support.update(updateListener);
		support.commit(commitListener);
		assertEquals(updates, support.updates);
		assertEquals(commits, support.commits);

		RecordThrift.login("u1");
		support.update(updateListener);
		support.commit(commitListener);
		assertEquals(updates + 1, support.updates);
		assertEquals(commits + 1, support.commits);
		// Trace: events 0 to 3 are the logged-out run; 4 is the logged-in beforeUpdate, 5 its
		// afterUpdate carrying onUpdate's JSON, 6 beforeCommit and 7 afterCommit with onCommit's
		// JSON.
		assertEquals("afterUpdate {\"updated\":" + support.updates + "}", events.get(5));
		assertEquals("afterCommit {\"committed\":" + support.commits + "}", events.get(7));
		assertEquals("[beforeUpdate, afterUpdate null, beforeCommit, afterCommit null, beforeUpdate]",
				events.subList(0, 5).toString());
		// listeners passed to update(l)/commit(l) are removed afterwards
		assertTrue(!support.containsUpdateListener(updateListener) && !support.containsCommitListener(commitListener));

		// listeners passed to a run on the executor hear that run
		final CountDownLatch heard = new CountDownLatch(2);
		support.updateInExecutor(new XKSynchronizeService.UpdateListener() {
			public void beforeUpdate() {
			}

			public void afterUpdate(JsonObject json) {
				heard.countDown();
			}
		});
		support.commitInExecutor(new XKSynchronizeService.CommitListener() {
			public void beforeCommit() {
			}

			public void afterCommit(JsonObject json) {
				heard.countDown();
			}
		});
		// Both executor runs must finish within 10 s, counting the latch down from 2 to 0.
		assertTrue(heard.await(10, TimeUnit.SECONDS));
	}
}
