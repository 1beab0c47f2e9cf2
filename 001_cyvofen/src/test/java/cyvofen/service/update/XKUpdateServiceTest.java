package cyvofen.service.update;

import static org.junit.Assert.assertEquals;

import com.cyvofen.channel.base.rpc.thrift.app.VersionStatus;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class XKUpdateServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	XKUpdateService update;

	@Test
	public void theVersionIsCheckedAndAnErrorLogReachesTheServerInSeconds() {
		server.signIn("doctor", "doctor123");
		XKBaseApplication.initService(this);

		assertEquals(VersionStatus.RECOMMENDED, update.getVersionInfo().getCurrentStatus());
		// The time is given in milliseconds but sent in whole seconds: 1700000000999 becomes
		// 1700000000.
		update.log("java.lang.IllegalStateException: no lead", "ECGMeasureActivity", 1700000000999L);
		// the log is sent without the sign-in
		assertEquals(Arrays.asList("1700000000 ECGMeasureActivity: java.lang.IllegalStateException: no lead"),
				server.received(""));
	}
}
