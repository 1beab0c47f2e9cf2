/*
 * Remote feedback contract; the RpcThrift annotation names XKAdviceThrift as the class
 * implementing it over Thrift.
 */
package cyvofen.service.advice.rpc;

import cyvofen.service.advice.XKAdviceObject;
import cyvofen.service.advice.rpc.thrift.XKAdviceThrift;
import cyvofen.service.common.thrift.RpcThrift;

@RpcThrift(support = XKAdviceThrift.class)
public interface XKAdviceRPC {
	/**
	 * 意见反馈
	 */
	String addAdvice(XKAdviceObject mXKAdviceObject);
}
