/*
 * Signs the doctor in and sends one feedback item through the injected XKAdviceService. It then
 * checks both the reply text and the list that the StandInServer rule recorded under D1001, with
 * the entry joined as "type: message".
 */
package cyvofen.service.advice;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.advice.service.XKAdviceService;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class XKAdviceServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	XKAdviceService advice;

	@Test
	public void feedbackReachesTheServerUnderTheSignedInUser() {
		server.signIn("doctor", "doctor123");
		// Injects after signing in, instead of in a @Before method.
		XKBaseApplication.initService(this);
		XKAdviceObject feedback = new XKAdviceObject();
		feedback.setType("bug");
		feedback.setMsg("心电图页面打不开");

		assertEquals("已收到您的第1条反馈", advice.addAdvice(feedback));
		assertEquals(Arrays.asList("bug: 心电图页面打不开"), server.received("D1001"));
	}
}
