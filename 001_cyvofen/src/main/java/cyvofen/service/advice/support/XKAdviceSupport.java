/*
 * Feedback service that forwards each addAdvice call unchanged to the injected XKAdviceRPC, whose
 * Thrift implementation performs the remote request and returns the server's message.
 */
package cyvofen.service.advice.support;

import cyvofen.frame.inject.RpcInject;
import cyvofen.service.advice.XKAdviceObject;
import cyvofen.service.advice.rpc.XKAdviceRPC;
import cyvofen.service.advice.service.XKAdviceService;
import cyvofen.service.common.service.XKBaseServiceSupport;

/**
 * @see XKAdviceService
 * 
 */
public class XKAdviceSupport extends XKBaseServiceSupport implements
		XKAdviceService {
	/**
	 * Set through RpcInject injection rather than inside this class.
	 */
	@RpcInject
	private XKAdviceRPC mXKAdviceRPC;

	@Override
	public String addAdvice(XKAdviceObject mXKAdviceObject) {
		return mXKAdviceRPC.addAdvice(mXKAdviceObject);
	}

}
