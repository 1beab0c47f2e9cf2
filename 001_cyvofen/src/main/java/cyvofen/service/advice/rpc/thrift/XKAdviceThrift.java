/*
 * Sends user feedback to the server over Thrift. addAdvice hands the inherited invoke an Invoker
 * whose run builds an Advice from the current user id and the object's message and type, calls
 * AdviceService.Client on the protocol it is given, and returns the reply's message text.
 */
package cyvofen.service.advice.rpc.thrift;

import com.cyvofen.channel.base.rpc.thrift.advice.Advice;
import com.cyvofen.channel.base.rpc.thrift.advice.AdviceService;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.common.rpc.thrift.message.ReturnMessage;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.advice.XKAdviceObject;
import cyvofen.service.advice.rpc.XKAdviceRPC;
import cyvofen.service.common.thrift.XKBaseThriftSupport;

/**
 * 意见反馈
 */
public class XKAdviceThrift extends XKBaseThriftSupport implements XKAdviceRPC {

	@Override
	public String addAdvice(final XKAdviceObject mXKAdviceObject) {
		// Starts empty so that when a BizException is caught, which is only printed, the caller
		// gets an empty string rather than null.
		String iet = "";
		try {
			iet = invoke("/rpc/thrift/advice-service.copa", true, 0, "addAdvice", new Invoker<String>() {

						@Override
						public String run(int markId, TProtocol protocol,
								CommArgs commArgs)
								throws TTransportException,
								AuthException, BizException,
								TException {
							Advice mAdvice = new Advice();
							// The user id comes from the shared Thrift support, not from the
							// feedback object.
							mAdvice.setUserId(getUserId());
							mAdvice.setMsg(mXKAdviceObject.getMsg());
							mAdvice.setType(mXKAdviceObject.getType());
							AdviceService.Client setAdviceServiceClient = new AdviceService.Client(
									protocol);
							ReturnMessage meturnMessage = setAdviceServiceClient.addAdvice(commArgs, mAdvice);
							return meturnMessage.getMessage();
						}
					});
		} catch (BizException e) {
			e.printStackTrace();
		}
		return iet;

	}

}
