package xk.service.patient.rpc.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.service.register_patient.rpc.thrift.HealthRegisterPatientThrift;
import standin.server.StandInServer;
import xk.service.patient.PatientObject;

@RunWith(RobolectricTestRunner.class)
public class HealthPatientThriftTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aRegisteredPatientIsListedForItsDoctor() {
		server.signIn("doctor", "doctor123");
		PatientObject patient = new PatientObject();
		patient.setName("陈静");
		patient.setGender("男");
		patient.setBrithday("1990-05-06");
		patient.setIdentityCardNumber("110101199005061234");

		// On success this returns the new patient's phrcode; otherwise it returns a message
		// starting with "error:", as the second test shows.
		String phrcode = new HealthRegisterPatientThrift().registerPatient(patient);
		List<PatientObject> patients = new HealthPatientThrift().updatePatientInfo("D1001");

		// The new patient is read from the end of the list, and the size check confirms only the
		// preset patient precedes it.
		PatientObject listed = patients.get(patients.size() - 1);
		assertEquals(phrcode, listed.getPhrcode());
		assertEquals("陈静", listed.getName());
		assertEquals("男", listed.getGender());
		assertEquals("D1001", listed.getBePartOfDoctorCode());
		assertEquals("P2001", patients.get(0).getPhrcode());
		assertEquals(2, patients.size());
		// The new patient signs in with the ID card number and its last six characters.
		assertTrue(server.signIn("110101199005061234", "061234").isSucceed());
	}

	@Test
	public void registeringTheSamePatientTwiceGivesTheServersError() {
		server.signIn("doctor", "doctor123");
		PatientObject patient = new PatientObject();
		patient.setName("李明");
		patient.setIdentityCardNumber("110101198001011234");

		// This ID card number belongs to the preset patient that EcgRecordsTest also logs in as.
		assertEquals("error:该患者已注册", new HealthRegisterPatientThrift().registerPatient(patient));
	}
}
