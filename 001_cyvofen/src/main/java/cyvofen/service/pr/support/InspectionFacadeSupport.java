/*
 * Marks a task finished against a picture record. It loads the task's schedule and deletes the
 * schedules stored under the task's prescription id. It then re-saves the loaded schedule, links
 * the task to the record, and saves the task as finished. Last, it finishes the prescription on a
 * background executor. The constructor fills the three injected services through
 * XKApplication.initService, so they are set only once construction completes.
 */
package cyvofen.service.pr.support;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.frame.ServiceInject;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.service.XKBaseServiceSupport;
import cyvofen.service.pr.InspectionFacade;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.prescription.PHRPrescriptionService;
import cyvofen.service.schedule.PHRScheduleObject;
import cyvofen.service.schedule.PHRScheduleService;
import cyvofen.service.task.PHRTaskObject;
import cyvofen.service.task.PHRTaskService;
import cyvofen.service.task.PHRTaskStatus;

public class InspectionFacadeSupport extends XKBaseServiceSupport implements
		InspectionFacade {

	@ServiceInject
	private PHRScheduleService phrScheduleService;

	@ServiceInject
	private PHRTaskService phrTaskService;

	@ServiceInject
	private PHRPrescriptionService prescriptionService;

	public InspectionFacadeSupport() {
		XKApplication.initService(this);
	}

	@Override
	public void addInspectionRecord(final PictureRecordObject recordObject,
			final PHRTaskObject taskObject) {
		String datetime = taskObject.getRemindTime();
		// The schedule is read before the delete below, so this object is still in hand to be
		// saved again afterwards.
		final PHRScheduleObject mPHRScheduleObject = phrScheduleService
				.getScheduleByScheduleId(taskObject.getScheduleId());
		phrScheduleService.deleteScheduleByPrescriptionId(taskObject
				.getPrescriptionId());
		// Keeps the text before the first space: a value like "D T" gives "D". A remind time with
		// no space is used whole.
		String date = datetime.split(" ")[0];

		// Re-save the schedule limited to the day of the task's remind time
		mPHRScheduleObject.setValidBeginTime(date);
		mPHRScheduleObject.setValidEndTime(date);
		phrScheduleService.setSchedule(mPHRScheduleObject);
		taskObject.setPhrRecordId(recordObject.getEntityId());
		taskObject.setStatus(PHRTaskStatus.FINISH);
		taskObject.setHandleTime(DateTimeHelper.minus.fdt());
		phrTaskService.saveOrModifyTask(taskObject);
		// Prescription completion runs asynchronously, so it may still be pending when this method
		// returns.
		this.getExecutor().execute(new Runnable() {

			@Override
			public void run() {
				prescriptionService.finishPrescription(taskObject
						.getPrescriptionId());

			}
		});

	}

}
