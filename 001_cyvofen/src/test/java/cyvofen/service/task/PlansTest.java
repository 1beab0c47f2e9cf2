package cyvofen.service.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.RecordSync;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.medication.MMMedicationPeriod;
import cyvofen.service.medication.MMMedicationService;
import cyvofen.service.pi.PIRestTimeService;
import cyvofen.service.pr.InspectionFacade;
import cyvofen.service.pr.InspectionPictureService;
import cyvofen.service.pr.InspectionPictureTest;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionService;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.schedule.PHRScheduleObject;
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
	static final String INSPECTION = "R3003";
	static final String DIET = "R3004";

	@Rule
	public StandInServer server = new StandInServer();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@ServiceInject
	private PHRPrescriptionService prescriptionService;
	@ServiceInject
	private PHRScheduleService scheduleService;
	@ServiceInject
	private PHRTaskService taskService;
	@ServiceInject
	private PIRestTimeService restTimeService;
	@ServiceInject
	private InspectionPictureService pictureService;
	@ServiceInject
	private InspectionFacade inspectionFacade;
	@ServiceInject
	private MMMedicationService medicationService;

	/**
	 * Set once per test, since JUnit builds a new instance for each test method.
	 */
	private final String today = day(0);

	/**
	 * `Calendar.add` rolls over month and year ends; the date is formatted in the default time
	 * zone.
	 */
	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** Waits up to 20 s, running the main looper, for the condition. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked before the looper is run or any sleep, so a true condition
		// returns at once. Otherwise the main looper's posted work is run, the 20 s deadline is
		// checked, and the loop sleeps 50 ms.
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
		// The schedules are made after the pull, so the wait is for seven schedules for each of
		// the three prescriptions.
		prescriptionService.update();
		waitFor(() -> scheduleService.getScheduleByPrescriptionId(MEDICATION).size() == 7
				&& scheduleService.getScheduleByPrescriptionId(BLOOD_PRESSURE).size() == 7
				&& scheduleService.getScheduleByPrescriptionId(INSPECTION).size() == 7);
	}

	/**
	 * Returns the first task of the prescription, or null if there is none. The prescription id
	 * must not be null.
	 */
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
	public void repairStoresTheDietTasksOfTheDaysBetween() throws Exception {
		// The diet schedules are not part of the `@Before` wait, so they are waited for here.
		waitFor(() -> scheduleService.getScheduleByPrescriptionId(DIET).size() == 7);

		// today's blood pressure and medication fall before 12:00 and are left out of the begin day
		taskService.repairTask(today + " 12:00:00", day(2) + " 12:00:00");

		// lunch at 12:00 by the default rest times, plus 30 minutes; tomorrow only
		List<PHRTaskObject> tasks = taskService.getTaskByPrescriptionId(DIET);
		assertEquals(1, tasks.size());
		assertEquals(day(1) + " 12:30:00", tasks.get(0).getRemindTime());
	}

	@Test
	public void aWeekListsEveryScheduleOfTheType() throws Exception {
		// a second blood pressure time on one weekday
		PHRScheduleObject evening = scheduleService.getScheduleByPrescriptionId(BLOOD_PRESSURE).get(0);
		// With the id cleared, the copy is stored as an extra schedule at 20:00. It keeps the
		// original's remind period.
		evening.setScheduleId(null);
		evening.setRemindTime("20:00:00");
		scheduleService.setSchedule(evening);

		int details = 0;
		for (Map<PHRRemindPeriod, List<PHRPrescriptionDetail>> day : taskService
				.getTaskByWeek(PHRPrescriptionType.BLOODPRESSURE, today, day(6)).values()) {
			// Counts the after-breakfast details over the week: 7 schedules plus the evening copy
			// makes 8.
			details += day.get(PHRRemindPeriod.AFTER_BREAKFAST).size();
		}
		assertEquals(8, details);
		// by clock time the weekly schedules, which have no time, are left out
		assertEquals(1, taskService.getBloodpressureTaskByWeek(today, day(6)).get("20:00").size());
		// the schedules, which began on 2020-01-01, are among the last seven days' three days on
		Date threeDaysOn = new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-04");
		// Counting from now and from 2020-01-04 must give the same number of schedules.
		assertEquals(scheduleService.getSchedulesByNearly7DaysOfAllType(new Date()).size(),
				scheduleService.getSchedulesByNearly7DaysOfAllType(threeDaysOn).size());
	}

	@Test
	public void aPostponedTaskMovesToTheNextDay() throws Exception {
		PHRTaskObject medication = task(taskService.getTaskByDate(today), MEDICATION);
		// The task is saved first so that postponing works on a stored task.
		taskService.saveOrModifyTask(medication);

		taskService.postponeTask(medication, new SimpleDateFormat("yyyy-MM-dd").parse(day(1)));

		assertNull(task(taskService.getTaskByDate(today), MEDICATION));
		boolean moved = false;
		for (PHRTaskObject t : taskService.getTaskByDate(day(1))) {
			// Accumulates over all of tomorrow's tasks, so one matching task is enough.
			moved |= medication.getTaskId().equals(t.getTaskId()) && t.getRemindTime().startsWith(day(1) + " ");
		}
		assertTrue(moved);
	}

	@Test
	public void aSavedRecordFinishesItsTaskWhichGoesUpOnCommit() throws Exception {
		PHRTaskObject medication = task(taskService.getTaskByDate(today), MEDICATION);
		final MMMedicationObject record = new MMMedicationObject();
		record.setMedicalGenericName("阿司匹林");
		record.setDosage("1");
		record.setUnit("片");
		record.setPrandialStatus(MMMedicationPeriod.AFTER_BREAKFAST);
		// The intake time is the task's remind time, so the match finds today's task.
		record.setMedicationTime(medication.getRemindTime());

		// the medication service matches the intake it saves to the task of the day
		RecordSync.awaitCommit(medicationService, () -> medicationService.addMedication(Arrays.asList(record), null));
		PHRTaskObject done = task(taskService.getTaskByDate(today), MEDICATION);
		assertEquals(PHRTaskStatus.FINISH, done.getStatus());
		// The record id is set by the save and then linked to the task.
		assertEquals(record.getMedicationId(), done.getPhrRecordId());

		// Pushes the finished task, so the server can count it before the rate is pulled.
		taskService.commit();
		// the server counts the finished task in the prescription's completion rate
		prescriptionService.updatePrescriptionOnDay("P2001");
		assertEquals("1.0", prescriptionService.getPrescriptionCompleteWcObject(MEDICATION).getCompleteRate());
		// Nothing is left to push after the commit.
		assertFalse(taskService.hasSyncRecord());
	}

	@Test
	public void anInspectionRecordOfTheDayMatchesItsTask() throws Exception {
		PictureRecordObject record = InspectionPictureTest.record(folder, "d.jpg", "x-ray");
		// An evening time on the same day as the task.
		record.setRecordTime(today + " 20:00:00");
		pictureService.addPictureRecordInfo(record);

		assertTrue(taskService.matchTaskWithInspectionRecord(record));

		PHRTaskObject done = task(taskService.getTaskByDate(today), INSPECTION);
		assertEquals(PHRTaskStatus.FINISH, done.getStatus());
		assertEquals(record.getPicRecordId(), done.getPhrRecordId());
	}

	@Test
	public void anInspectionRecordFinishesItsTaskAndPrescription() throws Exception {
		PHRTaskObject task = task(taskService.getTaskByDate(today), INSPECTION);
		PictureRecordObject record = InspectionPictureTest.record(folder, "c.jpg", "blood test");
		pictureService.addPictureRecordInfo(record);
		// The record is committed before the facade links it to the task.
		pictureService.commit();

		inspectionFacade.addInspectionRecord(record, task);

		PHRTaskObject done = task(taskService.getTaskByDate(today), INSPECTION);
		assertEquals(PHRTaskStatus.FINISH, done.getStatus());
		assertEquals(record.getPicRecordId(), done.getPhrRecordId());
		// the prescription ends today on the server: a pull reports it stopped
		final String stopped = PHRPrescriptionType.INSPECTION.getName() + PHRPrescriptionService.STOP;
		final JsonObject[] pulled = new JsonObject[1];
		// Keeps the JSON of the last pull, so the wait below can look for the stop key.
		XKSynchronizeService.UpdateListener listener = new XKSynchronizeService.UpdateListener() {
			@Override
			public void beforeUpdate() {
			}

			@Override
			public void afterUpdate(JsonObject json) {
				pulled[0] = json;
			}
		};
		// Pulls again on each poll until a pull's JSON reports the inspection prescription
		// stopped.
		waitFor(() -> {
			prescriptionService.update(listener);
			return pulled[0] != null && pulled[0].has(stopped);
		});
		// The prescription's local end date is today after the pull.
		assertEquals(today, prescriptionService.getPrescription(INSPECTION).getEndDate());
	}
}
