/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.PreExecRecordObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.PreScheduleObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * In-memory plans of the server stand-in (not the real server): the prescriptions the doctors gave
 * each patient (read from stubs/server/prescriptions.json beside the accounts file), and the
 * schedules and task executions the patients' apps committed. Every change is stamped with a
 * server time ("yyyy-MM-dd HH:mm:ss") later than any time handed out before, so a client that
 * asks for the changes after the time it got last misses none.
 */
final class PlanStore {

	/** A record of a patient with the server time of its last change. */
	static final class Entry<T> {
		final String patientId;
		T value;
		String stamp;
		boolean deleted;

		Entry(String patientId, T value) {
			this.patientId = patientId;
			this.value = value;
		}
	}

	/** Makes the result of a commit: the server time, app id -> server id of inserts, ids refused. */
	interface CommitResult<R> {
		R of(String commitTime, Map<String, String> modifiedIdMap, Set<String> errorIdSet);
	}

	/**
	 * Records committed by the apps (schedules, task executions) under their server ids; ids
	 * gives a record's id and sets it, the operation says what the app did with it.
	 */
	final class Synced<T> {
		private final String prefix;
		private final Function<T, String> id;
		private final BiConsumer<T, String> setId;
		private final Function<T, CloudSyncOperation> operation;
		private final Function<T, String> prescriptionId;
		final Map<String, Entry<T>> entries = new LinkedHashMap<String, Entry<T>>();

		Synced(String prefix, Function<T, String> id, BiConsumer<T, String> setId, Function<T, CloudSyncOperation> operation,
				Function<T, String> prescriptionId) {
			this.prefix = prefix;
			this.prescriptionId = prescriptionId;
			this.id = id;
			this.setId = setId;
			this.operation = operation;
		}

		/**
		 * Applies the patient's changes: an insert gets a server id (app id -> server id in
		 * modified), an update or delete needs a record of the patient; others go to errors. Only
		 * records of the patient's prescriptions are taken.
		 */
		<R> R commit(String patientId, List<T> list, CommitResult<R> result) {
			Map<String, String> modified = new HashMap<String, String>();
			Set<String> errors = new HashSet<String>();
			for (T record : list) {
				String sent = id.apply(record);
				Entry<T> entry = sent == null ? null : entries.get(sent);
				CloudSyncOperation op = operation.apply(record);
				if (prescription(patientId, prescriptionId.apply(record)) == null
						|| (op != CloudSyncOperation.INSERT && (entry == null || !entry.patientId.equals(patientId)))) {
					errors.add(String.valueOf(sent));
					continue;
				}
				if (op == CloudSyncOperation.INSERT && entry == null) {
					String serverId = prefix + (++lastId);
					modified.put(String.valueOf(sent), serverId);
					setId.accept(record, serverId);
					entry = new Entry<T>(patientId, record);
					entries.put(serverId, entry);
				}
				entry.value = record;
				entry.deleted = op == CloudSyncOperation.DELETE;
				entry.stamp = stamp();
			}
			return result.of(stamp(), modified, errors);
		}

		/** The patient's records changed after the time, deleted ones left out. */
		List<T> changedAfter(String patientId, String time) {
			List<T> result = new ArrayList<T>();
			for (Entry<T> e : entries.values()) {
				if (e.patientId.equals(patientId) && !e.deleted && after(e.stamp, time)) {
					result.add(e.value);
				}
			}
			return result;
		}
	}

	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private long lastStamp;
	private int lastId = 5000;
	/** Prescriptions by id. */
	final Map<String, Entry<PrescriptionObject>> prescriptions = new LinkedHashMap<String, Entry<PrescriptionObject>>();
	/** The schedules the apps made of the prescriptions. */
	final Synced<PreScheduleObject> schedules = new Synced<PreScheduleObject>("S", PreScheduleObject::getScheduleId,
			PreScheduleObject::setScheduleId, PreScheduleObject::getCloudSyncOperation, PreScheduleObject::getPrescriptionId);
	/** The task executions the apps recorded. */
	final Synced<PreExecRecordObject> executions = new Synced<PreExecRecordObject>("T", PreExecRecordObject::getExecutionId,
			PreExecRecordObject::setExecutionId, PreExecRecordObject::getCloudSyncOperation, PreExecRecordObject::getPrescriptionId);

	/**
	 * Reads the prescriptions file (a JSON object: patient id -> list of prescriptions in the
	 * fields of the Thrift PrescriptionObject); a missing file gives none.
	 */
	static PlanStore load(File file) throws IOException {
		PlanStore plans = new PlanStore();
		if (!file.exists()) {
			return plans;
		}
		Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			Map<String, List<PrescriptionObject>> byPatient = new Gson().fromJson(reader,
					new TypeToken<Map<String, List<PrescriptionObject>>>() {
					}.getType());
			for (Map.Entry<String, List<PrescriptionObject>> e : byPatient.entrySet()) {
				for (PrescriptionObject p : e.getValue()) {
					plans.addPrescription(e.getKey(), p);
				}
			}
		} finally {
			reader.close();
		}
		return plans;
	}

	/** Holds a doctor's prescription for the patient, with a server id when it has none. */
	void addPrescription(String patientId, PrescriptionObject p) {
		if (p.getPrescriptionId() == null) {
			p.setPrescriptionId("R" + (++lastId));
		}
		p.setCreateTime(p.getCreateTime() == null ? format(System.currentTimeMillis()) : p.getCreateTime());
		Entry<PrescriptionObject> entry = new Entry<PrescriptionObject>(patientId, p);
		prescriptions.put(p.getPrescriptionId(), entry);
		touch(entry);
	}

	/** The patient's prescription of the id, or null. */
	Entry<PrescriptionObject> prescription(String patientId, String prescriptionId) {
		Entry<PrescriptionObject> e = prescriptionId == null ? null : prescriptions.get(prescriptionId);
		return e == null || !e.patientId.equals(patientId) ? null : e;
	}

	/** Marks the prescription changed now. */
	void touch(Entry<PrescriptionObject> e) {
		e.stamp = stamp();
		e.value.setUpdateTime(e.stamp);
	}

	/** A server time later than every one handed out before. */
	String stamp() {
		lastStamp = Math.max(System.currentTimeMillis() / 1000 * 1000, lastStamp + 1000);
		return format(lastStamp);
	}

	/** The latest server time handed out (the time a client gets with a list of changes). */
	String now() {
		return format(lastStamp);
	}

	static boolean after(String stamp, String time) {
		return time == null || time.isEmpty() || stamp.compareTo(time) > 0;
	}

	private String format(long millis) {
		return format.format(new Date(millis));
	}
}
