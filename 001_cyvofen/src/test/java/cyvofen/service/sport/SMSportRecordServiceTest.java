package cyvofen.service.sport;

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
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.sport.rpc.thrift.SMSportRecordThrift;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SMSportRecordServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	SMSportRecordService sport;

	/** A sport of the given minutes by a 60 kg patient, its calories worked out by the record. */
	static SMSportObject sport(String time, SMSportCategory type, String name, int minutes) {
		SMSportObject r = new SMSportObject();
		r.setTestTime(time);
		r.setType(type);
		r.setItemName1(name);
		r.setFeel(SMSportFeel.EASY);
		SMSportPrincipleAerobics aerobics = new SMSportPrincipleAerobics();
		aerobics.setLength(minutes);
		r.setDetail(new SMSubSportDetail());
		r.getDetail().setPrincipleaerobics(aerobics);
		// Works out the calories from the minutes and a 60 kg weight; the server later holds 63.0,
		// 78.75 and 126.0 for these three records.
		r.setCalorie(minutes, 60);
		return r;
	}

	/** The calories of the patient's records as the stand-in holds them, lowest first. */
	private static String caloriesOnServer() {
		// Asks the server through the RPC client directly, bypassing the local store, so only
		// committed values show.
		XKUpdateResult<SMSportObject> onServer = new SMSportRecordThrift().updateSportRecordList(null, null);
		List<Double> values = new ArrayList<Double>();
		for (SMSportObject r : onServer.getRecordList()) {
			values.add(r.getCalorie());
		}
		// Sorting makes the result independent of the order the server returns records in.
		values.sort(null);
		return values.toString();
	}

	@Test
	public void recordsGoUpAndComeDownIntoAFreshStoreByWeekWithTheWeeksCaloriesAndAnEditGoesUpAgain() throws Exception {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
		final List<SMSportObject> saved = Arrays.asList(sport("2026-12-08 18:00", SMSportCategory.STRENGTH, "自重", 15),
				sport("2026-12-14 18:00", SMSportCategory.AEROBICS, "步行", 30),
				sport("2026-12-16 18:00", SMSportCategory.FLEXIBLE, "瑜伽", 20));
		// Runs the add, then waits for the background commit that it starts.
		RecordSync.awaitCommit(sport, () -> sport.addSportRecordInfo(saved, null));
		assertEquals("[63.0, 78.75, 126.0]", caloriesOnServer());

		// The saved record got its id when it was added, so it can be read back from the store.
		final SMSportObject edited = sport.getSportObjectById(saved.get(2).getId());
		edited.setCalorie(40, 60);
		RecordSync.awaitCommit(sport, () -> sport.updateSportRecordInfo(edited));
		assertEquals("[78.75, 126.0, 126.0]", caloriesOnServer());

		// Deletes the local database, so the weeks below come only from the pull.
		RecordSync.freshStore("P2001");
		sport.update();
		List<String> weeks = new ArrayList<String>();
		for (Map.Entry<SMSportYearAndWeekObject, List<SMSportObject>> week : sport.getSportRecordInfo(0, 10).entrySet()) {
			weeks.add(week.getKey().getYear() + "/" + week.getKey().getWeekOfYear() + ":" + week.getValue().size() + " "
					+ week.getKey().getTotalCalorie());
		}
		// Newest week first. Week 51 holds the two records of December 14 and 16, totalling 252.0
		// = 126.0 + 126.0. Week 50 holds the December 8 record, at 78.75.
		assertEquals("[2026/51:2 252.0, 2026/50:1 78.75]", weeks.toString());
	}
}
