/*
 * Contract for syncing with a server. Update and commit each come in direct and executor forms,
 * with an optional listener for one call. Listeners can also be added, removed or looked up. Each
 * listener gets a before hook and an after hook with a Gson JsonObject.
 */
package cyvofen.service.common.service;

import com.google.gson.JsonObject;

/**
 * 与服务器同步（更新/提交）的Service
 */
public interface XKSynchronizeService {

	interface UpdateListener {
		void beforeUpdate();

		void afterUpdate(JsonObject json);
	}

	interface CommitListener {
		void beforeCommit();

		void afterCommit(JsonObject json);
	}

	boolean hasSyncRecord();

	void update();

	void commit();

	void updateInExecutor();

	void commitInExecutor();

	void update(UpdateListener l);

	void updateInExecutor(UpdateListener l);

	void commit(CommitListener l);

	void commitInExecutor(CommitListener l);

	void addUpdateListener(UpdateListener l);

	void removeUpdateListener(UpdateListener l);

	void addCommitListener(CommitListener l);

	void removeCommitListener(CommitListener l);

	boolean containsCommitListener(CommitListener l);

	boolean containsUpdateListener(UpdateListener l);
}
