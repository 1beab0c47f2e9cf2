package cyvofen.service.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.medication.MMMedicationPeriod;
import cyvofen.service.pi.PIRestTimeService;
import cyvofen.service.prescription.PHRPrescriptionService;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.schedule.PHRScheduleService;
import standin.server.StandInServer;

/**
 * The patient's plans through the app's prescription, schedule and task services: the doctor's
 * prescriptions held by the server stand-in (stubs/server/prescriptions.json) become schedules and
 * tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

	static final String BLOOD_PRESSURE = "R3001";
	static final String MEDICATION = "R3002";

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	private PHRPrescriptionService prescriptionService;
	@ServiceInject
	private PHRScheduleService scheduleService;
	@ServiceInject
	private PHRTaskService taskService;
	@ServiceInject
	private PIRestTimeService restTimeService;

	private final String today = day(0);

	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** Waits up to 20 s, running the main looper, for the condition. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}

	/** Pulls the prescriptions and waits for the schedules the app makes of them. */
	@Before
	public void pullPrescriptions() throws Exception {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
		// the reminders are timed by the rest times, which the app pulls (the defaults here)
		assertNotNull(restTimeService.getRestSchedule());
		prescriptionService.update();
		waitFor(() -> scheduleService.getScheduleByPrescriptionId(MEDICATION).size() == 7
				&& scheduleService.getScheduleByPrescriptionId(BLOOD_PRESSURE).size() == 7);
	}

	static PHRTaskObject task(List<PHRTaskObject> tasks, String prescriptionId) {
		for (PHRTaskObject t : tasks) {
			if (prescriptionId.equals(t.getPrescriptionId())) {
				return t;
			}
		}
		return null;
	}

	@Test
	public void aPrescriptionBecomesSchedulesAndTheDaysTasks() {
		assertEquals(PHRPrescriptionType.MEDICATION, prescriptionService.getPrescription(MEDICATION).getType());
		List<PHRTaskObject> tasks = taskService.getTaskByDate(today);

		PHRTaskObject medication = task(tasks, MEDICATION);
		assertEquals(PHRTaskType.PERIOD, medication.getTaskType());
		assertTrue(medication.getRemindTime().startsWith(today + " "));
		assertEquals("阿司匹林", medication.getDetail().getMedicationDetail().getName());
		assertEquals(PHRTaskType.WEEK, task(tasks, BLOOD_PRESSURE).getTaskType());
	}

	@Test
	public void aPostponedTaskMovesToTheNextDay() throws Exception {
		PHRTaskObject medication = task(taskService.getTaskByDate(today), MEDICATION);
		taskService.saveOrModifyTask(medication);

		taskService.postponeTask(medication, new SimpleDateFormat("yyyy-MM-dd").parse(day(1)));

		assertNull(task(taskService.getTaskByDate(today), MEDICATION));
		boolean moved = false;
		for (PHRTaskObject t : taskService.getTaskByDate(day(1))) {
			moved |= medication.getTaskId().equals(t.getTaskId()) && t.getRemindTime().startsWith(day(1) + " ");
		}
		assertTrue(moved);
	}

	@Test
	public void aMatchedRecordFinishesItsTaskWhichGoesUpOnCommit() throws Exception {
		PHRTaskObject medication = task(taskService.getTaskByDate(today), MEDICATION);
		MMMedicationObject record = new MMMedicationObject();
		record.setMedicationId("M1");
		record.setMedicalGenericName("阿司匹林");
		record.setDosage("1");
		record.setUnit("片");
		record.setPrandialStatus(MMMedicationPeriod.AFTER_BREAKFAST);
		record.setMedicationTime(medication.getRemindTime());

		assertTrue(taskService.matchTaskWithMedicationRecord(record));
		PHRTaskObject done = task(taskService.getTaskByDate(today), MEDICATION);
		assertEquals(PHRTaskStatus.FINISH, done.getStatus());
		assertEquals("M1", done.getPhrRecordId());

		taskService.commit();
		// the server counts the finished task in the prescription's completion rate
		prescriptionService.updatePrescriptionOnDay("P2001");
		assertEquals("1.0", prescriptionService.getPrescriptionCompleteWcObject(MEDICATION).getCompleteRate());
		assertFalse(taskService.hasSyncRecord());
	}
}
