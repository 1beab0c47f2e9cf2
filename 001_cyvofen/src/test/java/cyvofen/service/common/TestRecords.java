/*
 * Builds a minimal service stack for framework tests. A Record entity is mapped to test_record,
 * and a DAO interface is backed by a SQLite class that logs each write for sync. An empty RPC
 * interface has a Thrift class used for login and object copying, and a service interface has a
 * support class that counts update and commit runs. The annotation on each interface names the
 * class the framework injects for it.
 */
package cyvofen.service.common;

import android.database.Cursor;

import com.google.gson.JsonObject;

import java.util.List;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.XKSyncSQLiteSupport;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.common.thrift.XKHSPThriftSupport;

/** Test-only service, support, DAO and RPC built on the framework the way the app's services are. */
public class TestRecords {

	@PersistenceTable("test_record")
	public static class Record extends XKSyncEntity {
		@PersistenceColumn(isId = true)
		public String id;
		@PersistenceColumn
		public String name;
		@PersistenceColumn
		public int amount;

		/**
		 * operationOf finds log rows by this same id.
		 */
		@Override
		public String getEntityId() {
			return id;
		}
	}

	@DaoSqlite(support = RecordSQLite.class)
	public interface RecordDAO {
		void add(Record r);

		void change(Record r);

		void remove(String id);

		List<Record> all();

		List<Record> pending();

		void clearOperations();

		String operationOf(String id);
	}

	public static class RecordSQLite extends XKSyncSQLiteSupport implements RecordDAO {
		/**
		 * Builds pending records from id and name only, so records from pending() keep amount at
		 * 0.
		 */
		private static final RecordBuilder<Record> BUILDER = new RecordBuilder<Record>() {
			public String getTableName() {
				return "test_record";
			}

			public String getIdColumnName() {
				return "id";
			}

			public String[] getOtherColumnNames() {
				return new String[] { "name" };
			}

			public Record newRecord(String id, String... other) {
				Record r = new Record();
				r.id = id;
				r.name = other[0];
				return r;
			}
		};

		public RecordSQLite() {
			super(DatabaseCategory.USER);
		}

		private void createTable() {
			getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS test_record(id varchar, name varchar, amount integer)");
		}

		public void add(Record r) {
			// The table is created only here, so change, remove and all expect an add to have run
			// first in this store.
			createTable();
			insertWithSyncOperation("test_record", r, "id");
		}

		public void change(Record r) {
			updateWithSyncOperation("test_record", r, "id");
		}

		public void remove(String id) {
			deleteWithSyncOperation("test_record", "id=?", id, id);
		}

		public List<Record> all() {
			return select(Record.class, "test_record", "id", null, null, null);
		}

		public List<Record> pending() {
			return selectOnlySyncOperation(BUILDER, null, null, null);
		}

		public void clearOperations() {
			clearOperations("test_record");
		}

		public String operationOf(String id) {
			Cursor c = getReadableDatabase().rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=?",
					new String[] { id });
			try {
				// Returns the first logged operation for the id, or null when the log has no row
				// for it.
				return c.moveToNext() ? c.getString(0) : null;
			} finally {
				c.close();
			}
		}
	}

	@RpcThrift(support = RecordThrift.class)
	public interface RecordRPC {
	}

	public static class RecordThrift extends XKHSPThriftSupport implements RecordRPC {
		public static void login(String userId) {
			// A null user also clears the token; otherwise the token is built from the id, for
			// example u1 gives token-u1.
			setLoginUser(userId, userId == null ? null : "token-" + userId);
		}

		public <T> T copy(Class<T> localClass, Object thriftObj) {
			// Makes the inherited valueOfThrift callable from ValueOfThriftTest.
			return valueOfThrift(localClass, thriftObj);
		}
	}

	@ServiceSupport(support = RecordSupport.class)
	public interface RecordService extends XKSynchronizeService {
	}

	public static class RecordSupport extends XKSynchronizeSupport implements RecordService {
		@DaoInject
		RecordDAO dao;
		@RpcInject
		RecordRPC rpc;
		/**
		 * Count the runs of onUpdate and onCommit; FrameworkTest compares them against a baseline.
		 */
		int updates, commits;

		@Override
		protected JsonObject onUpdate() {
			// Each run returns the new count, for example the third update returns {"updated":3}.
			updates++;
			JsonObject json = new JsonObject();
			json.addProperty("updated", updates);
			return json;
		}

		@Override
		protected JsonObject onCommit() {
			commits++;
			JsonObject json = new JsonObject();
			json.addProperty("committed", commits);
			return json;
		}
	}
}
