/*
 * Robolectric tests drive Records, an XKListActivity whose readData appends up to two rows per
 * call from a store of `stored` records, marks the data fully loaded once every stored record is
 * in, and hands control back through loadOver. The tests pull the list up and down with drags
 * built from MotionEvents, check the footer and the no-data view, open the knowledge drawer and
 * its dialogs, and check that showDialog words its question by connection type and calls
 * savePicture only when the user confirms. assertDrawn and drag hold the shared checks, while
 * touch and idle come from XKActivityTest.
 */
package cyvofen.cdpm.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cyvofen.cdpm.frame.XKActivityTest.idle;
import static cyvofen.cdpm.frame.XKActivityTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import xk.ecgtelemonitor.R;

/**
 * The list screen as an app list uses it: readData loads a page of records and calls loadOver.
 */
@RunWith(RobolectricTestRunner.class)
public class XKListActivityTest {

	public static class Records extends XKListActivity {
		final List<String> rows = new ArrayList<String>();
		/**
		 * The number of records the store holds. Tests change it between loads to decide what the
		 * next readData finds.
		 */
		int stored = 3;
		int saved;
		ArrayAdapter<String> adapter;

		@Override
		public void readData(XKListHelper xkListHelper) {
			// Each call appends rows from the current row count up to two more, never past stored.
			// With stored=5, successive calls add records 1-2, then 3-4, then 5.
			int from = rows.size();
			for (int i = from; i < Math.min(from + 2, stored); i++) {
				rows.add("记录" + (i + 1));
			}
			// Once the rows reach stored, ALL_DATA_IS_LOAD is set, and the footer then shows its
			// final text. With stored=0 this happens on the first call.
			if (rows.size() == stored) {
				setDataLoadState(ALL_DATA_IS_LOAD);
			}
			adapter.notifyDataSetChanged();
			// loadOver must follow every read so the helper can end its loading state. In the
			// first test, the helper is a lambda whose loadOver calls showList.
			xkListHelper.loadOver();
		}

		@Override
		public void savePicture() {
			// Counts confirmed uploads so the dialog test can tell which button saved.
			saved++;
		}

		@Override
		public void onScrollIdel() {
		}

		@Override
		public void onScrollFling() {
		}

		@Override
		public void onScrollTouchScroll() {
		}
	}

	@Test
	public void pullingUpLoadsTheNextPageUntilAllIsLoaded() {
		Records screen = Robolectric.buildActivity(Records.class).setup().get();
		screen.stored = 5;
		screen.setRefreshMode(XKListActivity.PULL_UP_REFRESH_MODE);
		screen.setListAdapter(screen.adapter = new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1, screen.rows));
		// The first page is read by hand, before any drag, so the list starts with records 1 and 2
		// plus the footer.
		screen.readData(() -> screen.showList());
		idle();
		ListView list = (ListView) screen.findViewById(R.id.listView);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertDrawn(list, "记录1", "记录2");

		// Dragging from y=400 up to y=160 is a 240-pixel pull up, and it fetches the next two
		// records.
		drag(list, 400, 160);
		assertDrawn(list, "记录1", "记录2", "记录3", "记录4");
		drag(list, 400, 160);
		assertDrawn(list, "记录1", "记录2", "记录3", "记录4", "记录5");
		TextView footer = (TextView) list.findViewById(R.id.textViewRefresh);
		assertEquals("没有更多内容", footer.getText().toString());

		// a short drag loads nothing
		screen.stored = 6;
		// stored was raised to 6, so one record is waiting. The 50-pixel drag from 400 to 350 must
		// still leave five rows.
		drag(list, 400, 350);
		assertDrawn(list, "记录1", "记录2", "记录3", "记录4", "记录5");
	}

	@Test
	public void pullingDownReloadsAndAnEmptyListShowsTheNoDataView() {
		Records screen = Robolectric.buildActivity(Records.class).setup().get();
		screen.stored = 0;
		screen.setRefreshMode(XKListActivity.PULL_DOWN_REFRESH_MODE);
		screen.setListAdapter(screen.adapter = new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1, screen.rows));
		screen.showList();
		idle();
		ListView list = (ListView) screen.findViewById(R.id.listView);
		screen.stored = 1;
		// The list starts empty with stored=0. After stored is raised to 1, a 200-pixel pull down
		// from 100 to 300 reloads it, giving one record plus the footer row that getCount
		// includes.
		drag(list, 100, 300);
		assertEquals(1 + 1, list.getCount());

		// A second screen, never given an adapter or data, shows the no-data layout with the
		// custom view as its first child. It hides the list and shows the view with id
		// healthrecord_arror_add.
		Records empty = Robolectric.buildActivity(Records.class).setup().get();
		empty.setRefreshMode(XKListActivity.PULL_DOWN_REFRESH_MODE);
		TextView none = new TextView(empty);
		none.setText("暂无记录");
		empty.setNoDataLayout(none);
		RelativeLayout noData = (RelativeLayout) empty.findViewById(R.id.layoutNoData);
		assertEquals(View.VISIBLE, noData.getVisibility());
		assertEquals(none, noData.getChildAt(0));
		assertEquals(View.GONE, empty.findViewById(R.id.listView).getVisibility());
		assertEquals(View.VISIBLE, empty.findViewById(R.id.healthrecord_arror_add).getVisibility());
	}

	@Test
	public void theKnowledgeDrawerOpensByATapAndItsRowsOpenTheirDialogs() {
		Records screen = Robolectric.buildActivity(Records.class).setup().get();
		// setKnowledgeView shows the drawer with a negative bottom margin, which pushes it partly
		// past the parent's bottom edge. A tap on the drawer brings the margin to 0.
		screen.setKnowledgeView();
		idle();
		View drawer = screen.findViewById(R.id.nol);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) drawer.getLayoutParams();
		assertTrue(params.bottomMargin < 0);
		touch(drawer, MotionEvent.ACTION_DOWN, 20, 20);
		touch(drawer, MotionEvent.ACTION_UP, 20, 20);
		idle();
		assertEquals(0, params.bottomMargin);

		// Each drawer row opens a dialog filled from its own title and content strings, and the
		// dialog's cancel view dismisses it.
		screen.findViewById(R.id.knowledge_low_bloodsugar_regist).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(screen.getString(R.string.knowledge_low_bloodsugar_regist_title),
				((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals(screen.getString(R.string.knowledge_low_bloodsugar_regist_content),
				((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
		dialog.findViewById(R.id.knowledgeDialogCancle).performClick();
		assertTrue(!dialog.isShowing());

		// The close view hides the whole drawer.
		screen.findViewById(R.id.boood_suger_cancel).performClick();
		assertEquals(View.GONE, drawer.getVisibility());
	}

	@Test
	public void committingPicturesAsksInTheWordingOfTheConnection() {
		Records screen = Robolectric.buildActivity(Records.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With Wi-Fi reported as disconnected, showDialog uses its 2G/3G wording.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
		screen.showDialog();
		AlertDialog mobile = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("当前是2G/3G网络，上传图片会产生流量，是否继续？", shadowOf(mobile).getMessage().toString());
		assertEquals("否", mobile.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// In this wording the neutral button confirms, because the negative one carries the
		// refusal text. Confirming calls savePicture once.
		mobile.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(1, screen.saved);

		// With Wi-Fi connected, the message changes and the neutral button reads the confirm text.
		// Pressing the negative button closes the dialog without calling savePicture, so saved
		// stays at 1.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		screen.showDialog();
		AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("数据一旦提交将不可修改？", shadowOf(wifi).getMessage().toString());
		assertEquals("确定", wifi.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		wifi.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(!wifi.isShowing());
		assertEquals(1, screen.saved);
	}

	/** The rows the list draws are the records in order, with the footer last. */
	private static void assertDrawn(ListView list, String... records) {
		// The footer row counts among the list's children, hence records.length + 1. A ListView
		// only has children for laid-out rows, so this also checks that every record is on screen.
		assertEquals(records.length + 1, list.getChildCount());
		for (int i = 0; i < records.length; i++) {
			assertEquals(records[i], ((TextView) list.getChildAt(i)).getText().toString());
		}
		assertTrue(list.getChildAt(records.length).findViewById(R.id.textViewRefresh) != null);
	}

	private static void drag(View list, float fromY, float toY) {
		// A down, one move and an up at x=20, followed by idle to run what the list posted in
		// response.
		touch(list, MotionEvent.ACTION_DOWN, 20, fromY);
		touch(list, MotionEvent.ACTION_MOVE, 20, toY);
		touch(list, MotionEvent.ACTION_UP, 20, toY);
		idle();
	}
}
