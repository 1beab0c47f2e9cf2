package cyvofen.service.pi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodPressureTarget;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodSugarTarget;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.service.XKSynchronizeService;
import standin.server.StandInServer;

/**
 * Personal information of patient P2001 (stubs/server/accounts.properties) through the services as
 * a screen gets them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {

	@Rule
	public StandInServer server = new StandInServer();

	static class Screen {
		@ServiceInject
		PIHealthInfoService healthInfo;
		@ServiceInject
		PIDiabetesService diabetes;
		@ServiceInject
		PIHypertensionService hypertension;
		@ServiceInject
		PILivingHabitSerivce livingHabit;
		@ServiceInject
		PIRestTimeService restTime;
		@ServiceInject
		PIDiabetesGoalService diabetesGoal;
		@ServiceInject
		PIHypertensionGoalService hypertensionGoal;

		/**
		 * Lists the five services the round trip commits and pulls. The two goal services are left
		 * out; the targets test updates each of them on its own.
		 */
		XKSynchronizeService[] all() {
			return new XKSynchronizeService[] { healthInfo, diabetes, hypertension, livingHabit, restTime };
		}
	}

	/**
	 * Signs in before injecting, so the services are built while the patient's account is signed
	 * in.
	 */
	private Screen signedIn() {
		server.signIn("110101198001011234", "011234");
		Screen screen = new Screen();
		XKBaseApplication.initService(screen);
		return screen;
	}

	/** The user's database is removed, as on a new phone. */
	private static void freshStore(String userId) {
		// The helper for this user is closed before its database file is deleted, so no open
		// connection holds the file. The user id must match the signed-in patient, here P2001.
		XKBaseApplication.getInstance().getSQLiteOpenHelper(userId).close();
		RuntimeEnvironment.getApplication().deleteDatabase(userId);
	}

	@Test
	public void personalInformationSetOnOneStoreReadsBackInAFreshStoreAfterAPull() {
		Screen screen = signedIn();
		PIHealthInfo health = new PIHealthInfo();
		// The whole numbers 181 and 88 read back as "181.0" and "88.0", so these values are held
		// as doubles.
		health.setHeightValue(181);
		health.setWeightValue(76.5);
		health.setBmiValue(23.4);
		health.setWaistPerimeter(88);
		health.setAnamnesis(Arrays.asList(Anamnesis.STROKE, Anamnesis.HEPATITIS));
		health.setGeneticHistory(Arrays.asList(GeneticHistory.DIABETES));
		screen.healthInfo.setHealthInfo(health);
		PIDiabetesObject diabetes = new PIDiabetesObject();
		diabetes.setBloodGlucoseState(BloodGlucoseState.LEVEL_II);
		diabetes.setDiabetesComplication(Arrays.asList(DIComplication.HYPOGLYCEMIA));
		diabetes.setTreatmentOptions(DITreatmentOptions.ORAL);
		// A millisecond value that must come back unchanged after the pull.
		diabetes.setInsulinFirstuseDate(1500000000000L);
		diabetes.setInjectionTimes(2);
		screen.diabetes.setDiabetesObject(diabetes);
		PIHypertensionInfoObject hypertension = new PIHypertensionInfoObject();
		hypertension.setBloodPressureState(BloodPressureState.LEVEL_2);
		screen.hypertension.setHypertensionInfoObject(hypertension);
		PILivingHabitObject habit = new PILivingHabitObject();
		habit.setSmoke(LHSmoke.SMOKE_QUIT);
		habit.setDrink(LHDrink.DRINK_OFTEN);
		habit.setExercise(LHExercise.TRAINING_EVERY_DAY);
		habit.setDietaryHabit(Arrays.asList(LHDietaryHabit.VEGETARIAN_DIET, LHDietaryHabit.LOVE_EAT_SALT));
		screen.livingHabit.setLivingHabitObject(habit);
		screen.restTime.setRestTime(earlyRestTime());
		// each set commits in the background; a commit of one's own waits for it (one lock)
		for (XKSynchronizeService service : screen.all()) {
			service.commit();
		}

		// After this the local store is empty, so the reads below can only be filled by the pulls.
		freshStore("P2001");
		// A null here proves no local copy is left before the pull, so the later values did not
		// come from leftovers.
		assertNull(screen.diabetes.getDiabetesObject());
		for (XKSynchronizeService service : screen.all()) {
			service.update();
		}

		PIHealthInfo h = screen.healthInfo.getHealthInfo();
		// All four numbers are compared as one string; string concatenation prints a double with
		// its ".0".
		assertEquals("181.0 76.5 23.4 88.0", h.getHeightValue() + " " + h.getWeightValue() + " " + h.getBmiValue() + " " + h.getWaistPerimeter());
		assertEquals(Arrays.asList(Anamnesis.STROKE, Anamnesis.HEPATITIS), h.getAnamnesis());
		assertEquals(Arrays.asList(GeneticHistory.DIABETES), h.getGeneticHistory());
		PIDiabetesObject d = screen.diabetes.getDiabetesObject();
		assertEquals(BloodGlucoseState.LEVEL_II, d.getBloodGlucoseState());
		assertEquals(Arrays.asList(DIComplication.HYPOGLYCEMIA), d.getDiabetesComplication());
		assertEquals(DITreatmentOptions.ORAL, d.getTreatmentOptions());
		assertEquals(1500000000000L, d.getInsulinFirstuseDate());
		assertEquals(2, d.getInjectionTimes());
		assertEquals(BloodPressureState.LEVEL_2, screen.hypertension.getHypertensionInfoObject().getBloodPressureState());
		PILivingHabitObject l = screen.livingHabit.getLivingHabitObject();
		assertEquals(LHSmoke.SMOKE_QUIT, l.getSmoke());
		assertEquals(LHDrink.DRINK_OFTEN, l.getDrink());
		assertEquals(LHExercise.TRAINING_EVERY_DAY, l.getExercise());
		assertEquals(Arrays.asList(LHDietaryHabit.VEGETARIAN_DIET, LHDietaryHabit.LOVE_EAT_SALT), l.getDietaryHabit());
		PIRestTime r = screen.restTime.getRestSchedule();
		assertEquals("06:30 11:45 17:30 22:15", r.getBreakfastTime() + " " + r.getLunchTime() + " " + r.getDinnerTime() + " " + r.getSleepTime());
	}

	@Test
	public void theRestTimeHasItsDefaultsWhenTheServerHasNone() {
		PIRestTime r = signedIn().restTime.getRestSchedule();
		// None of these times were set, so they are the service's own defaults: 07:00, 12:00,
		// 18:00 and 21:00.
		assertEquals("07:00 12:00 18:00 21:00", r.getBreakfastTime() + " " + r.getLunchTime() + " " + r.getDinnerTime() + " " + r.getSleepTime());
	}

	@Test
	public void theRestTimeSetOfflineIsKeptByAPullThatGetsNothing() {
		Screen screen = signedIn();
		server.stop();
		screen.restTime.setRestTime(earlyRestTime());
		// This pull must not overwrite the locally set times with defaults.
		screen.restTime.update();

		PIRestTime r = screen.restTime.getRestSchedule();
		assertEquals("06:30 11:45 17:30 22:15", r.getBreakfastTime() + " " + r.getLunchTime() + " " + r.getDinnerTime() + " " + r.getSleepTime());
	}

	@Test
	public void theConsultantsTargetsArePulledAndTheOneInForceIsFound() {
		Screen screen = signedIn();
		// One reference time for all the targets: 20 s ago, 10 s ago and one hour ahead.
		long now = System.currentTimeMillis();
		// The flag is false until a pull has brought targets.
		assertFalse(screen.diabetesGoal.isUpdateDiabetesGoal());
		server.addTarget("P2001", sugarTarget(now - 20000, 7.0));
		server.addTarget("P2001", sugarTarget(now - 10000, 6.1));
		server.addTarget("P2001", sugarTarget(now + 3600000, 5.6));
		BloodPressureTarget pressure = new BloodPressureTarget();
		pressure.setEffectiveTime(now - 1000);
		pressure.setSystolicPressureMax(135);
		server.addTarget("P2001", pressure);

		screen.diabetesGoal.update();
		screen.hypertensionGoal.update();
		assertTrue(screen.diabetesGoal.isUpdateDiabetesGoal());
		// With null, the target in force now is the one with the latest effective time not after
		// now. That is 6.1 (set 10 s ago), which beats 7.0 (20 s ago); 5.6 is still an hour off.
		assertEquals(6.1, screen.diabetesGoal.getPIDiabetesGoalObject(null).getLimosisMax(), 0);
		// A time string 1 ms after the future target's effective time selects that target, 5.6.
		assertEquals(5.6, screen.diabetesGoal.getPIDiabetesGoalObject(String.valueOf(now + 3600001)).getLimosisMax(), 0);
		assertEquals(135, screen.hypertensionGoal.getPIHypertensionGoalObject(null).getSystolicPressureMax());
	}

	/**
	 * Every field differs from the defaults (07:00, 12:00, 18:00, 21:00), so reading these back
	 * shows they were kept and not reset.
	 */
	private static PIRestTime earlyRestTime() {
		PIRestTime rest = new PIRestTime();
		rest.setBreakfastTime("06:30");
		rest.setLunchTime("11:45");
		rest.setDinnerTime("17:30");
		rest.setSleepTime("22:15");
		return rest;
	}

	private static BloodSugarTarget sugarTarget(long effectiveTime, double limosisMax) {
		BloodSugarTarget t = new BloodSugarTarget();
		t.setEffectiveTime(effectiveTime);
		t.setLimosisMax(limosisMax);
		return t;
	}
}
