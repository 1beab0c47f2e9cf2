package cyvofen.service.advice.service;

import cyvofen.service.advice.XKAdviceObject;
import cyvofen.service.advice.support.XKAdviceSupport;
import cyvofen.service.common.service.ServiceSupport;

/**
 * 意见反馈服务
 */
@ServiceSupport(support = XKAdviceSupport.class)
public interface XKAdviceService {

	/**
	 * 提交意见反馈，返回服务端的回复信息（失败时为空串）
	 */
	String addAdvice(XKAdviceObject adviceObject);
}
