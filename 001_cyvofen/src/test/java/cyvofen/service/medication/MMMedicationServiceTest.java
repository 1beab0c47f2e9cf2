/*
 * Saves three medication intakes and checks that the server rule holds their dosages. It then
 * edits one and checks that the edit reaches the server. Finally it empties the local store, pulls
 * the intakes back and expects them grouped by year and week.
 */
package cyvofen.service.medication;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.RecordSync;
import cyvofen.service.medication.rpc.thrift.MMMedicationThrift;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MMMedicationServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	MMMedicationService medication;

	/**
	 * Plan and intake time are the same, and unit and meal period are fixed, so only time, drug
	 * and dosage differ.
	 */
	static MMMedicationObject intake(String planTime, String drug, String dosage) {
		MMMedicationObject m = new MMMedicationObject();
		m.setPlanTime(planTime);
		m.setMedicationTime(planTime);
		m.setMedicalGenericName(drug);
		m.setDosage(dosage);
		m.setUnit("mg");
		m.setPrandialStatus(MMMedicationPeriod.AFTER_BREAKFAST);
		return m;
	}

	/** The dosages of the patient's intakes as the stand-in holds them, in order. */
	private static String dosagesOnServer() {
		List<String> dosages = new ArrayList<String>();
		for (MMMedicationObject m : new MMMedicationThrift().updateMedicationList(null, null).getRecordList()) {
			dosages.add(m.getDosage());
		}
		// Sorts as strings; every dosage here has three digits, so this matches numeric order, for
		// example [100, 500, 850].
		dosages.sort(null);
		return dosages.toString();
	}

	@Test
	public void intakesGoUpAndComeDownIntoAFreshStoreByWeekAndAnEditGoesUpAgain() throws Exception {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
		final List<MMMedicationObject> saved = Arrays.asList(intake("2026-12-09 08:30", "二甲双胍", "500"),
				intake("2026-12-14 08:30", "二甲双胍", "850"), intake("2026-12-15 08:30", "阿司匹林", "100"));
		RecordSync.awaitCommit(medication, () -> medication.addMedication(saved, null));
		assertEquals("[100, 500, 850]", dosagesOnServer());

		// The id is read from the saved object after addMedication, so this lookup relies on the
		// save having filled it in.
		final MMMedicationObject edited = medication.getMedicationRecordById(saved.get(1).getMedicationId()).get(0);
		edited.setDosage("750");
		// The edit also uploads on the executor, so the test again waits for its commit.
		RecordSync.awaitCommit(medication, () -> medication.updateMedication(edited));
		assertEquals("[100, 500, 750]", dosagesOnServer());

		RecordSync.freshStore("P2001");
		medication.update();
		List<String> weeks = new ArrayList<String>();
		for (Map.Entry<MMMedicationYearAndWeekObject, List<MMMedicationObject>> week : medication.getMedication(0, 10).entrySet()) {
			weeks.add(week.getKey().getYear() + "/" + week.getKey().getWeekOfYear() + ":" + week.getValue().size());
		}
		// Two intakes fall in week 51 and one in week 50, with the later week listed first.
		assertEquals("[2026/51:2, 2026/50:1]", weeks.toString());
	}
}
