/*
 * Checks the blood pressure service against the StandInServer rule, as the glucose test does for
 * glucose. Readings go up to the server through awaitCommit, an edited systolic value replaces the
 * old one there, and a fresh local store refilled by update is paged and grouped by week.
 * disposeBloodPressureObject classes readings against a target with systolic and diastolic bounds.
 * It falls back to fixed bands when the collection time comes before the target takes effect.
 */
package cyvofen.service.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodPressureTarget;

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
import cyvofen.service.bloodpressure.rpc.thrift.BloodPressureRecordThrift;
import cyvofen.service.common.RecordSync;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BGPBloodPressureServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	BGPBloodPressureService pressure;

	/**
	 * The patient account signed in here is the one the tests address as P2001.
	 */
	private void signIn() {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
	}

	/**
	 * Pulse is fixed at 72 and the source is manual; only the time and the two pressures vary.
	 */
	static BGPBloodPressureObject reading(String time, double sbp, double dbp) {
		BGPBloodPressureObject r = new BGPBloodPressureObject();
		r.setCollectionTime(time);
		r.setSBPValue(sbp);
		r.setDBPValue(dbp);
		r.setPulseRateValue(72);
		r.setSourceType(BGPSourceType.MANUAL);
		return r;
	}

	/** The patient's systolic values as the stand-in holds them, lowest first. */
	private static String systolicOnServer() {
		// A page of 100, so every record these tests add comes back in one call.
		BGPPaginationParams page = new BGPPaginationParams();
		page.setCount(100);
		List<Double> values = new ArrayList<Double>();
		for (BGPBloodPressureObject r : new BloodPressureRecordThrift().updateBloodpressureRecordList(new BGPQueryParams(), page, null)
				.getRecordList()) {
			values.add(r.getSBPValue());
		}
		// Sorted so that the comparison does not depend on server order.
		values.sort(null);
		return values.toString();
	}

	@Test
	public void readingsGoUpAndComeDownIntoAFreshStoreByWeekAndAnEditGoesUpAgain() throws Exception {
		signIn();
		final List<BGPBloodPressureObject> saved = Arrays.asList(reading("2026-12-08 08:00", 128, 82),
				reading("2026-12-15 08:00", 142, 91), reading("2026-12-15 20:00", 135, 85));
		// Waits until all three readings are committed to the server.
		RecordSync.awaitCommit(pressure, () -> pressure.addBloodpressureRecordInfo(null, saved, null));
		assertEquals("[128.0, 135.0, 142.0]", systolicOnServer());

		// The stored copy is found by the id the add assigned.
		final BGPBloodPressureObject edited = pressure.getRecordById(saved.get(1).getBloodpressurerecordId());
		edited.setSBPValue(138);
		RecordSync.awaitCommit(pressure, () -> pressure.updateBloodpressureRecordInfo(edited));
		// The 142 reading became 138; the other two are unchanged.
		assertEquals("[128.0, 135.0, 138.0]", systolicOnServer());

		// Empties the patient's local store, so the count is zero until update pulls from the
		// server.
		RecordSync.freshStore("P2001");
		assertEquals(0, pressure.getBGPRecordCount());
		pressure.update();
		List<String> grouped = new ArrayList<String>();
		// a page of two from the second newest
		for (Map.Entry<BGPYearAndWeekObject, List<BGPBloodPressureObject>> week : pressure.getBloodpressureRecordInfo(1, 2)
				.entrySet()) {
			// Newest first, the order is 135 (evening), 138 and 128. Offset 1 with count 2
			// therefore takes 138 from week 51 and 128 from week 50, one per week.
			grouped.add(week.getKey().getYear() + "/" + week.getKey().getWeekOfYear() + ":" + week.getValue().size() + " "
					+ week.getValue().get(0).getSBPValue());
		}
		assertEquals("[2026/51:1 138.0, 2026/50:1 128.0]", grouped.toString());
	}

	@Test
	public void aReadingIsJudgedAgainstTheGoalInForceOrElseTheFixedBands() {
		BloodPressureTarget target = new BloodPressureTarget();
		target.setEffectiveTime(1780000000000L); // 2026-05-28
		target.setSystolicPressureMin(100);
		target.setSystolicPressureMax(130);
		target.setDiastolicPressureMin(60);
		target.setDiastolicPressureMax(85);
		server.addTarget("P2001", target);
		signIn();
		pressure.update();

		List<String> ranges = new ArrayList<String>();
		List<Boolean> exceptions = new ArrayList<Boolean>();
		// Pairs below, inside and above the bounds (systolic 100 to 130, diastolic 60 to 85): the
		// first and last miss the goal and are flagged as exceptions.
		for (double[] value : new double[][] { { 95, 58 }, { 120, 80 }, { 136, 88 } }) {
			BGPBloodPressureObject r = reading("2026-12-15 08:00", value[0], value[1]);
			pressure.disposeBloodPressureObject(null, r);
			ranges.add(r.getValueRange());
			exceptions.add(r.isException());
			assertNotEquals(0, r.getTargetId());
		}
		// Same high pair as the third case but dated before the target: no target id, a fixed-band
		// range and the HEALTH class.
		BGPBloodPressureObject beforeGoal = reading("2026-01-06 08:00", 136, 88);
		pressure.disposeBloodPressureObject(null, beforeGoal);
		// a collection time in another layout is judged as of now
		BGPBloodPressureObject otherLayout = reading("2026/12/15 08:00", 120, 80);
		pressure.disposeBloodPressureObject(null, otherLayout);

		assertEquals("[不达标, 达标, 不达标]", ranges.toString());
		assertEquals("[true, false, true]", exceptions.toString());
		assertEquals("警告", beforeGoal.getValueRange());
		assertEquals(0, beforeGoal.getTargetId());
		assertEquals(BGPHypertensivePatient.HEALTH, beforeGoal.getHyperPatient());
		// 120/80 meets the target, so the unparsed time still found the goal in force.
		assertEquals("达标", otherLayout.getValueRange());
	}
}
