/*
 * Saves three diet answers through the service and checks that the server rule holds all three for
 * the signed-in patient. It then empties the local store, pulls the answers back and expects them
 * grouped by year and week.
 */
package cyvofen.service.diet;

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
import cyvofen.service.diet.rpc.thrift.DietManagementRecordThrift;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DMDietRecordServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	DMDietRecordService diet;

	/**
	 * Builds a single-choice answer from the given time, question code, name and value.
	 */
	static DMDietRecordObject answer(String time, String code, String name, String value) {
		DMDietRecordObject d = new DMDietRecordObject();
		d.setTestTime(time);
		d.setCode(code);
		d.setName(name);
		d.setOptionType(DMOptionType.RADIO);
		d.setValue(value);
		return d;
	}

	@Test
	public void recordsGoUpAndComeDownIntoAFreshStoreGroupedByWeek() throws Exception {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
		final List<DMDietRecordObject> saved = Arrays.asList(answer("2026-12-10 12:30:00", "D01", "主食量", "适量"),
				answer("2026-12-14 12:30:00", "D01", "主食量", "偏多"), answer("2026-12-16 19:00:00", "D02", "蔬菜", "充足"));
		// The save uploads on the service's executor, so the test waits for that commit before
		// reading the server.
		RecordSync.awaitCommit(diet, () -> diet.addDietRecordInfo(saved, ids -> {
		}));
		List<String> onServer = new ArrayList<String>();
		for (DMDietRecordObject d : new DietManagementRecordThrift().updateDietRecordList(null, null).getRecordList()) {
			// Keeps the date part of each time, which together with the value tells the records
			// apart; the sort removes any dependence on server order.
			onServer.add(d.getTestTime().substring(0, 10) + " " + d.getValue());
			assertEquals("P2001", d.getPersonPhrCode());
		}
		onServer.sort(null);
		assertEquals("[2026-12-10 适量, 2026-12-14 偏多, 2026-12-16 充足]", onServer.toString());

		// Drops P2001's database, so the following update has to fill it from the server.
		RecordSync.freshStore("P2001");
		diet.update();
		List<String> weeks = new ArrayList<String>();
		for (Map.Entry<DMDietYearAndWeekObject, List<DMDietRecordObject>> week : diet.getDietRecordInfo(null, 0, 10).entrySet()) {
			weeks.add(week.getKey().getYear() + "/" + week.getKey().getWeekOfYear() + ":" + week.getValue().size());
		}
		// Two records fall in week 51 and one in week 50, with the later week listed first.
		assertEquals("[2026/51:2, 2026/50:1]", weeks.toString());
	}
}
