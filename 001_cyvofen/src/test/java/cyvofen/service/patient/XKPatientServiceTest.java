/*
 * Signs in as a doctor and checks that the patient service delivers the local patient list first
 * and the server's list after it. A pulled patient must be found by PHR code until the server no
 * longer lists that patient.
 */
package cyvofen.service.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import standin.server.StandInServer;

/**
 * Doctor D1001 ("doctor"/"doctor123") with patient P2001 李明 (pinyin LIMING) in
 * stubs/server/accounts.properties.
 */
@RunWith(RobolectricTestRunner.class)
public class XKPatientServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	XKPatientService patients;

	@Test
	public void theCaregiversPatientsComeFromTheServerAfterTheLocalList() {
		server.signIn("doctor", "doctor123");
		XKBaseApplication.initService(this);
		final List<List<XKPatientObject>> lists = new ArrayList<List<XKPatientObject>>();

		// The callback runs twice: first with the local list, which is empty in a fresh store,
		// then with the list pulled from the server.
		patients.getPatientList(new InterfaceRetrun() {
			public void getObjectsCompule(List<XKPatientObject> local) {
				lists.add(local);
			}

			public void updateCompule(List<XKPatientObject> updated) {
				lists.add(updated);
			}
		});

		assertTrue(lists.get(0).isEmpty());
		assertEquals(1, lists.get(1).size());
		XKPatientObject patient = lists.get(1).get(0);
		assertEquals("P2001", patient.getPatientId());
		assertEquals("李明", patient.getPatientName());
		assertEquals("LIMING", patient.getPinyin());
	}

	@Test
	public void aStoredPatientIsFoundByItsPhrCode() throws Exception {
		server.signIn("doctor", "doctor123");
		XKBaseApplication.initService(this);
		// Pulls and stores the doctor's patients; the lookups below read the store.
		patients.update();

		XKPatientObject patient = patients.getPatientByPhrCode("P2001");

		assertEquals("李明", patient.getPatientName());
		assertEquals("P2001", patient.getPatientId());
		// An unknown code gives null.
		assertNull(patients.getPatientByPhrCode("P9999"));

		// the doctor's last patient leaves: the pull clears the stored one
		server.removePatient("D1001", "P2001");
		patients.update();
		assertNull(patients.getPatientByPhrCode("P2001"));
	}
}
