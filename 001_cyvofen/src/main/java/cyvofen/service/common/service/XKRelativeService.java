/*
 * Adds per-relative forms of update, each either direct or run on an executor, and either with or
 * without a listener.
 */
package cyvofen.service.common.service;

/**
 * 可按关注人（亲属）PHR编码更新的Service
 */
public interface XKRelativeService extends XKSynchronizeService {

	void update(String relativePhrCode);

	void updateInExecutor(String relativePhrCode);

	void update(String relativePhrCode, UpdateListener l);

	void updateInExecutor(String relativePhrCode, UpdateListener l);
}
