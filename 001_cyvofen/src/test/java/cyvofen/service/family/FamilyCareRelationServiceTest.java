/*
 * Drives the family service against the server rule. A wrong password finds no account, while a
 * valid one is added as family under a nickname, listed and cut again. Adding an unknown account
 * or cutting a non-member comes back refused, with the server's code and message.
 */
package cyvofen.service.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvofen.channel.familyexpress.rpc.thrift.family.UserBaseInfo;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import standin.server.StandInServer;

/**
 * Patient P2001 (ID card 110101198001011234) adds patient P2002 ("patient2"/"patient456") as family,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyCareRelationServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	FamilyCareRelationService family;

	@Test
	public void aFamilyMemberAddedIsListedAndGoneAfterTheCut() {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
		// A wrong password gives null rather than an exception.
		assertNull(family.validateAccount("patient2", "wrong"));
		XKAccountInfo account = family.validateAccount("patient2", "patient456");
		XKFamilyBeanInfo member = new XKFamilyBeanInfo();
		// Only the user id is taken from the validated account; the other fields are set by hand.
		member.setUserId(account.getUserId());
		member.setNikeName("妈妈");
		member.setCallNameCode("MOTHER");
		member.setRelationCallNameCode("SON");

		assertTrue(family.addFamilyMember(member).isSucceed());
		// The list pairs the member's id with the nickname set above.
		assertEquals(Arrays.asList(new UserBaseInfo("P2002", "妈妈")), family.getFamilyByUserId());
		assertTrue(family.cutRelationAndReminds("P2002").isSuccess());
		assertTrue(family.getFamilyByUserId().isEmpty());
	}

	@Test
	public void aRefusedAddOrCutComesBackWithTheServersCodeAndMessage() {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
		XKFamilyBeanInfo unknown = new XKFamilyBeanInfo();
		// P9999 has no account, so the add is refused with code 1.
		unknown.setUserId("P9999");

		AddFamilyResult added = family.addFamilyMember(unknown);
		// P2002 is never added in this test, so the cut is refused.
		FamilyCareResultEntity cut = family.cutRelationAndReminds("P2002");

		assertFalse(added.isSucceed());
		assertEquals(1, added.getCode());
		assertEquals("账号不存在: P9999", added.getMessage());
		assertFalse(cut.isSuccess());
		assertEquals("不是您的家人: P2002", cut.getMessage());
	}
}
