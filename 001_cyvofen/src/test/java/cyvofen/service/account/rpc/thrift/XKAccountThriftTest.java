/*
 * Calls XKAccountThrift.login directly, with no service layer, against the StandInServer rule. The
 * correct password returns the doctor account's id, its nickname and the ALREADY_LOGIN status. A
 * wrong one returns failure, the server's message and no id.
 */
package cyvofen.service.account.rpc.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.service.account.XKAccountObject;
import cyvofen.service.account.XKAccountStatus;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class XKAccountThriftTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void loginAnswersTheAccountsIdAndName() {
		XKAccountObject account = new XKAccountThrift().login("doctor", "doctor123", true);

		assertTrue(account.isSucceed());
		assertEquals("D1001", account.getId());
		assertEquals("张伟", account.getNickName());
		assertEquals(XKAccountStatus.ALREADY_LOGIN, account.getAccountStatus());
	}

	@Test
	public void loginWithAWrongPasswordFailsWithTheServersMessage() {
		// The password differs from the right one in its last character.
		XKAccountObject account = new XKAccountThrift().login("doctor", "doctor124", true);

		assertFalse(account.isSucceed());
		assertEquals("密码错误", account.getErrorMsg());
		assertNull(account.getId());
	}
}
