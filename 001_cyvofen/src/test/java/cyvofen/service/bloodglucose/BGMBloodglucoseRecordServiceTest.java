/*
 * Checks the blood glucose service against the StandInServer rule in two ways. First, records
 * saved locally are committed to the server, edited and committed again, then pulled into an empty
 * store and grouped by week. Second, single readings are classed by disposeBloodGlucoseObject
 * against a control target fetched by update, or without any target when the reading comes before
 * that target's effective time. onServer reads the server's copy through BloodglucoseRecordThrift,
 * so the local store cannot stand in for a failed upload.
 */
package cyvofen.service.bloodglucose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodSugarTarget;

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
import cyvofen.service.bloodglucose.rpc.thrift.BloodglucoseRecordThrift;
import cyvofen.service.common.RecordSync;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BGMBloodglucoseRecordServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	BGMBloodglucoseRecordService glucose;

	/**
	 * The patient account signed in here is the one the tests address as P2001.
	 */
	private void signIn() {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
	}

	/**
	 * Builds a manual reading with time, period and value set; every other field keeps its
	 * default.
	 */
	static BGMBloodGlucoseObject reading(String time, BGMBloodSugarPeriod period, double value) {
		BGMBloodGlucoseObject r = new BGMBloodGlucoseObject();
		r.setCollectionTime(time);
		r.setBloodsugarPeriod(period);
		r.setGlucoseValues(value);
		r.setSourceTypeCode(BGMSourceType.MANUAL);
		return r;
	}

	/** The patient's readings as the stand-in holds them. */
	private static List<BGMBloodGlucoseObject> onServer() {
		// Default query and pagination with no callback, returning the records as the server holds
		// them.
		return new BloodglucoseRecordThrift().updateBloodglucoseRecordList(new BGMQueryParams(), new BGMPaginationParams(), null)
				.getRecordList();
	}

	@Test
	public void readingsGoUpAndComeDownIntoAFreshStoreByWeekAndAnEditGoesUpAgain() throws Exception {
		signIn();
		final List<BGMBloodGlucoseObject> saved = Arrays.asList(reading("2026-12-07 07:30", BGMBloodSugarPeriod.BEFORE_BREAKFAST, 5.2),
				reading("2026-12-14 07:30", BGMBloodSugarPeriod.BEFORE_BREAKFAST, 6.3),
				reading("2026-12-16 19:00", BGMBloodSugarPeriod.AFTER_DINNER, 8.4));
		// Runs the add and waits for its commit to reach the server before the count is read.
		RecordSync.awaitCommit(glucose, () -> glucose.addBloodglucoseRecordInfo(saved, null));
		assertEquals(3, onServer().size());

		// Adding gives each saved object its record id, so the stored copy is found by that id for
		// editing.
		final BGMBloodGlucoseObject edited = glucose.getRecordById(saved.get(1).getBloodglucoserecordId());
		edited.setGlucoseValues(6.0);
		RecordSync.awaitCommit(glucose, () -> glucose.updateBloodglucoseRecordInfo(edited));
		List<Double> values = new ArrayList<Double>();
		for (BGMBloodGlucoseObject r : onServer()) {
			values.add(r.getGlucoseValues());
		}
		// Sorted so that server order does not matter; the middle value went from 6.3 to 6.0.
		values.sort(null);
		assertEquals("[5.2, 6.0, 8.4]", values.toString());

		// Replaces the patient's local store with an empty one, so the count is zero until update
		// pulls from the server.
		RecordSync.freshStore("P2001");
		assertEquals(0, glucose.getBGMRecordCount());
		glucose.update();
		// Offset 0, size 10: the two later readings share week 51 and come first, and the earliest
		// sits alone in week 50.
		Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> weeks = glucose.getBloodglucoseRecordInfo(0, 10);
		List<String> grouped = new ArrayList<String>();
		for (Map.Entry<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> week : weeks.entrySet()) {
			grouped.add(week.getKey().getYear() + "/" + week.getKey().getWeekOfYear() + ":" + week.getValue().size());
		}
		assertEquals("[2026/51:2, 2026/50:1]", grouped.toString());
		// The newer 8.4 reading is first in its week, so index 1 is the edited one, showing the
		// change came back in the pull.
		assertEquals(6.0, weeks.values().iterator().next().get(1).getGlucoseValues(), 0.0);
	}

	@Test
	public void aReadingIsJudgedAgainstTheGoalInForceOrElseTheFixedTable() {
		BloodSugarTarget target = new BloodSugarTarget();
		target.setEffectiveTime(1780000000000L); // 2026-05-28
		target.setLimosisMin(4.4);
		target.setLimosisMax(7.0);
		// Registered before signIn and update, so update can fetch the target for the patient.
		server.addTarget("P2001", target);
		signIn();
		glucose.update();

		List<String> ranges = new ArrayList<String>();
		List<BMRrecordStatus> states = new ArrayList<BMRrecordStatus>();
		// Values below, inside and above the fasting bounds of 4.4 to 7.0 give low, met and high,
		// and each is tied to a nonzero target id.
		for (double value : new double[] { 4.2, 5.5, 8.0 }) {
			BGMBloodGlucoseObject r = reading("2026-12-14 07:30", BGMBloodSugarPeriod.BEFORE_BREAKFAST, value);
			glucose.disposeBloodGlucoseObject(null, r);
			ranges.add(r.getValueRange());
			states.add(r.getRecordStatus());
			assertNotEquals(0, r.getTargetId());
		}
		// Dated before the target takes effect, so no goal applies: the reading gets
		// TARGET_NOT_SET, target id 0, a range from the fixed table and the HEALTH class.
		BGMBloodGlucoseObject beforeGoal = reading("2026-01-05 07:30", BGMBloodSugarPeriod.BEFORE_BREAKFAST, 6.5);
		glucose.disposeBloodGlucoseObject(null, beforeGoal);

		assertEquals("[低于控制目标, 达标, 高于控制目标]", ranges.toString());
		assertEquals("[TARGET_DOWN, TARGET_NORMAL, TARGET_UP]", states.toString());
		assertEquals("高", beforeGoal.getValueRange());
		assertEquals(BMRrecordStatus.TARGET_NOT_SET, beforeGoal.getRecordStatus());
		assertEquals(0, beforeGoal.getTargetId());
		assertEquals(BGMDiabeticPatient.HEALTH, beforeGoal.getDiabeticPatient());
	}
}
