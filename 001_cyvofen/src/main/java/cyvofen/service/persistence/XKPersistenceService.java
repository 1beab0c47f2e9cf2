package cyvofen.service.persistence;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.persistence.support.XKPersistenceSupport;

/**
 * 按键保存的草稿（聊天界面以本人与对方的编码为键）
 */
@ServiceSupport(support = XKPersistenceSupport.class)
public interface XKPersistenceService {

	/** 没有草稿时为null */
	String getDraft(String key);

	/** text为null时删除草稿 */
	void setDraft(String key, String text);
}
