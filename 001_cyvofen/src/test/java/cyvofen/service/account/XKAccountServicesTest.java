/*
 * Exercises XKAccountService and XKAccountInformationService through the fields marked
 * @ServiceInject, which initService fills before each test, while the StandInServer rule answers
 * their remote calls. The tests cover registration, login with the saved account list, the
 * verification-code check, and profile edits that have to survive losing the local database.
 */
package cyvofen.service.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import standin.server.StandInServer;

/**
 * The account and profile services as a screen injects them, against the server stand-in
 * (stubs/server/accounts.properties: doctor D1001 "doctor"/"doctor123", 张伟).
 */
@RunWith(RobolectricTestRunner.class)
public class XKAccountServicesTest {

	/**
	 * Applied around each test as a JUnit rule.
	 */
	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	XKAccountService accounts;

	@ServiceInject
	XKAccountInformationService profiles;

	/**
	 * Has to run before any test touches the injected fields; it fills them by their ServiceInject
	 * annotation.
	 */
	@Before
	public void inject() {
		XKBaseApplication.initService(this);
	}

	@Test
	public void aRegisteredAccountSignsInAndIsSavedUntilLogout() {
		assertTrue(accounts.register("wangfang", "fang2024", "13800000001", "wang@example.com").isSucceed());

		// With true as the last argument, the account is afterwards found in getAccountList until
		// logout.
		XKAccountObject account = accounts.login("wangfang", "fang2024", true);

		assertTrue(account.isSucceed());
		// New accounts get ids beginning with P; the id becomes XKBaseThriftSupport's current user
		// id, and logout clears it to null.
		assertTrue(account.getId().startsWith("P"));
		assertEquals(account.getId(), XKBaseThriftSupport.getUserId());
		assertEquals("wangfang", accounts.getAccountList().get(0).getUsername());
		accounts.logout();
		assertTrue(accounts.getAccountList().isEmpty());
		assertEquals(null, XKBaseThriftSupport.getUserId());
	}

	@Test
	public void aWrongVerificationCodeIsRefusedAndTheSentOneAccepted() {
		assertTrue(accounts.sendVerifyCode("86", "13800000002").isSucceed());

		// A code the server never sent fails with the server's error message.
		XKAccountReturnResult wrong = accounts.checkVerifyCode("86", "13800000002", "000000x");

		assertFalse(wrong.isSucceed());
		assertEquals("验证码错误", wrong.getErrorMsg());
		// server.verifyCode returns the code the rule issued for that country code and number, so
		// the real code passes.
		assertTrue(accounts.checkVerifyCode("86", "13800000002", server.verifyCode("86", "13800000002")).isSucceed());
	}

	@Test
	public void anEditedProfileReadsBackFromTheServerInANewStore() {
		server.signIn("doctor", "doctor123");
		XKAccountInformationObject profile = profiles.getBaseInfo();
		assertEquals("张伟", profile.getPersonName());

		profile.setPersonName("张大夫");
		profile.setMobileNum("13900000009");
		profile.setGender(XKAccountUserGender.MALE);
		// The edit is accepted by the server before the local store is dropped.
		assertTrue(profiles.setBasicInfo(profile, false).isSucceed());
		// a new store for the user, as on another phone: the profile can only come from the server
		XKBaseApplication.getInstance().getSQLiteOpenHelper("D1001").close();
		RuntimeEnvironment.getApplication().deleteDatabase("D1001");

		XKAccountInformationObject read = profiles.getBaseInfo();
		assertEquals("D1001", read.getUserId());
		assertEquals("张大夫", read.getPersonName());
		assertEquals("13900000009", read.getMobileNum());
		assertEquals(XKAccountUserGender.MALE, read.getGender());
	}

	@Test
	public void aPatientsProfileReadByTheDoctorIsKeptApartFromTheDoctorsOwn() {
		server.signIn("doctor", "doctor123");

		// Reading a patient by id must not overwrite the doctor's own stored profile, so the plain
		// getBaseInfo still answers the doctor's name.
		assertEquals("李明", profiles.getBaseInfo("P2001").getPersonName());
		assertEquals("张伟", profiles.getBaseInfo().getPersonName());
	}
}
