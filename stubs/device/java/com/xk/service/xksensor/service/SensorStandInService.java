/*
 * Stand-in for the sensor service and the ECG devices it reads over Bluetooth. Neither is rebuilt:
 * the devices' byte protocol is not in the repository. The binder implements AidlService as the
 * client (SensorServiceImpl) binds it by action android.intent.action.XKSENSOR, and answers with the
 * broadcasts the client reads: com.xk.sensor.xksensor.state (SENSOR_ID, old_state, new_state),
 * .data (SENSOR_ID, MEASURE = one EcgLead per lead), .his.data (MEASURES) and .no.history.data
 * (RECORD_ID). Lead samples are computed from a synthetic heartbeat (P, QRS and T waves as
 * Gaussians at 72 beats a minute), scaled to the device family's range.
 */
package com.xk.service.xksensor.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.xk.service.xksensor.aidl.AidlService;
import com.xk.service.xksensor.measure.EcgLead;
import com.xk.service.xksensor.measure.Measure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SensorStandInService extends Service {

	private DeviceBinder binder;

	@Override
	public void onCreate() {
		super.onCreate();
		binder = new DeviceBinder(getApplicationContext());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		binder.unregist();
		binder.stopAll();
		super.onDestroy();
	}

	/** The binder the client gets for the XKSENSOR action. */
	private static class DeviceBinder extends AidlService.Stub {

		static final List<String> LEAD_NAMES = Arrays.asList("I", "II", "III", "aVR", "aVL", "aVF",
				"V1", "V2", "V3", "V4", "V5", "V6");
		/** Gain of each precordial lead against lead II. */
		private static final double[] CHEST_GAIN = { -0.5, -0.2, 0.4, 1.0, 0.9, 0.7 };
		/** Pause between two recordings while a device stays connected. */
		static final long RECORDING_PAUSE_MS = 1000;
		private static final int SECONDS = 5;

		private final Context context;
		private final Map<String, Session> sessions = new HashMap<String, Session>();
		/** The last recording of each device, which it uploads as history. */
		private final Map<String, ArrayList<Measure>> records = new HashMap<String, ArrayList<Measure>>();
		private final List<String> registered = new ArrayList<String>();

		DeviceBinder(Context context) {
			this.context = context;
		}

		@Override
		public void connectChannel(String mac) {
			start(mac, true);
		}

		@Override
		public void disconnectChannel(String mac) {
			stop(mac);
		}

		@Override
		public void multiConnectChannel(String mac) {
			start(mac, false);
		}

		@Override
		public void disconnectMultiChannel(String mac) {
			stop(mac);
		}

		/** Listens for the devices that connect to the phone: the bonded HV12L_ and HVP12-8BT ones. */
		@Override
		public void regist() {
			Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
			for (BluetoothDevice device : devices) {
				String name = device.getName();
				if (name != null && (name.startsWith("HV12L_") || name.startsWith("HVP12-8BT"))) {
					synchronized (registered) {
						registered.add(device.getAddress());
					}
					start(device.getAddress(), false);
				}
			}
		}

		@Override
		public void unregist() {
			synchronized (registered) {
				for (String mac : registered) {
					stop(mac);
				}
				registered.clear();
			}
		}

		void stopAll() {
			synchronized (sessions) {
				for (Session session : sessions.values()) {
					session.running = false;
					session.interrupt();
				}
				sessions.clear();
			}
		}

		private void start(String mac, boolean uploadRecords) {
			synchronized (sessions) {
				if (sessions.containsKey(mac)) {
					return;
				}
				BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
				Session session = new Session(mac, device.getName(), uploadRecords);
				sessions.put(mac, session);
				session.start();
			}
		}

		private void stop(String mac) {
			synchronized (sessions) {
				Session session = sessions.remove(mac);
				if (session != null) {
					session.running = false;
					session.interrupt();
				}
			}
		}

		/** One connected device: sends its last recording if asked, then recordings until stopped. */
		private class Session extends Thread {
			private final String mac;
			private final String name;
			private final boolean uploadRecords;
			volatile boolean running = true;

			Session(String mac, String name, boolean uploadRecords) {
				this.mac = mac;
				this.name = name;
				this.uploadRecords = uploadRecords;
			}

			@Override
			public void run() {
				if (uploadRecords) {
					sendRecords();
				}
				Intent state = intent("com.xk.sensor.xksensor.state");
				state.putExtra("old_state", 1);
				state.putExtra("new_state", 4);
				context.sendBroadcast(state);
				boolean ecg = name != null && (name.startsWith("HV12L_") || name.startsWith("HVP12-8BT")
						|| name.startsWith("dECG") || name.equals("ECG:HC-201B"));
				while (ecg && running) {
					ArrayList<Measure> recording = record();
					synchronized (records) {
						records.put(mac, recording);
					}
					for (Measure lead : recording) {
						if (!running) {
							return;
						}
						Intent data = intent("com.xk.sensor.xksensor.data");
						data.putExtra("MEASURE", lead);
						context.sendBroadcast(data);
					}
					try {
						Thread.sleep(RECORDING_PAUSE_MS);
					} catch (InterruptedException e) {
						return;
					}
				}
			}

			private void sendRecords() {
				ArrayList<Measure> stored;
				synchronized (records) {
					stored = records.containsKey(mac) ? new ArrayList<Measure>(records.get(mac)) : null;
				}
				if (stored == null) {
					Intent none = intent("com.xk.sensor.xksensor.no.history.data");
					none.putExtra("RECORD_ID", 0);
					context.sendBroadcast(none);
				} else {
					Intent his = intent("com.xk.sensor.xksensor.his.data");
					his.putExtra("MEASURES", stored);
					context.sendBroadcast(his);
				}
			}

			private Intent intent(String action) {
				Intent intent = new Intent(action);
				intent.putExtra("SENSOR_ID", mac);
				return intent;
			}

			/** One recording: a packet per lead. HVP12-8BT: 375 Hz, 51 per mV, -127..128; else 500 Hz, 786 per mV, +-1966. */
			private ArrayList<Measure> record() {
				boolean p12 = name.startsWith("HVP12-8BT");
				int rate = p12 ? 375 : 500;
				double perMv = p12 ? 51 : 786;
				int min = p12 ? -127 : -1966;
				int max = p12 ? 128 : 1966;
				int count = rate * SECONDS;
				ArrayList<Measure> leads = new ArrayList<Measure>();
				for (int l = 0; l < LEAD_NAMES.size(); l++) {
					List<Integer> samples = new ArrayList<Integer>(count);
					for (int i = 0; i < count; i++) {
						double mv = leadValue(l, heartbeat((double) i / rate));
						samples.add((int) Math.max(min, Math.min(max, Math.round(mv * perMv))));
					}
					Map<String, List<Integer>> data = new HashMap<String, List<Integer>>();
					data.put(LEAD_NAMES.get(l), samples);
					leads.add(new EcgLead(LEAD_NAMES, data));
				}
				return leads;
			}
		}

		/** Lead II in mV at time t (seconds). */
		static double heartbeat(double t) {
			double period = 60.0 / 72;
			double phase = (t % period) / period;
			return wave(phase, 0.2, 0.025, 0.15) + wave(phase, 0.37, 0.01, -0.1)
					+ wave(phase, 0.4, 0.01, 1.2) + wave(phase, 0.43, 0.01, -0.25)
					+ wave(phase, 0.7, 0.05, 0.3);
		}

		private static double wave(double phase, double centre, double width, double height) {
			double x = (phase - centre) / width;
			return height * Math.exp(-x * x);
		}

		/** Leads from lead II: I = 0.6 II; III, aVR, aVL, aVF by Einthoven and Goldberger; V1-V6 by gain. */
		static double leadValue(int lead, double two) {
			double one = 0.6 * two;
			switch (lead) {
			case 0: return one;
			case 1: return two;
			case 2: return two - one;
			case 3: return -(one + two) / 2;
			case 4: return one - two / 2;
			case 5: return two - one / 2;
			default: return CHEST_GAIN[lead - 6] * two;
			}
		}
	}
}
