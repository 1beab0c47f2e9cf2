/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.base.rpc.thrift.advice.Advice;
import com.cyvofen.channel.base.rpc.thrift.advice.AdviceService;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.common.rpc.thrift.message.ReturnMessage;

/**
 * Part of the server stand-in (not the real server): "advice-service", the users' feedback, kept
 * in Store.received by the caller's id.
 */
final class AdviceHandler implements AdviceService.Iface {

	private final Store store;

	AdviceHandler(Store store) {
		this.store = store;
	}

	/** Keeps the feedback as "type: msg" and answers with the number of feedbacks the caller has sent. */
	@Override
	public ReturnMessage addAdvice(CommArgs commArgs, Advice advice) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		if (advice == null || advice.getMsg() == null || advice.getMsg().trim().isEmpty()) {
			throw new BizException(Store.PARAMETER_ERROR, "反馈内容不能为空");
		}
		store.receive(commArgs, advice.getType() + ": " + advice.getMsg());
		return new ReturnMessage("已收到您的第" + store.received.get(caller.id).size() + "条反馈");
	}
}
