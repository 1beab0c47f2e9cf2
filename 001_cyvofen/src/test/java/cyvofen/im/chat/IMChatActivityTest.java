package cyvofen.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static xk.ECGTUtil.activity.LoginActivityTest.waitUntil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cyvofen.cdpm.service.R;
import cyvofen.service.chat.CMChatObject;
import standin.server.StandInServer;

/**
 * The chat screen as an app uses it (the app's part, ChatScreen, gives only the hooks), between the
 * patient P2001 and its doctor D1001 of the stand-in's accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest {

	private static final String DOCTOR = "D1001";
	private static final String PATIENT = "P2001";

	@Rule
	public StandInServer server = new StandInServer();

	/** The app's part of the chat screen: the other side comes with the intent. */
	public static class ChatScreen extends IMChatActivity {
		String otherSide;
		String otherName;
		String me;

		@Override
		public void prepareData(Intent intent) {
			otherSide = intent.getStringExtra(KEY_OTHER_SIDE_PHRCODE);
			otherName = intent.getStringExtra(KEY_OTHER_SIDE_NAME);
			me = intent.getStringExtra("me");
		}

		public void forwardMessage(CMChatObject chatObject) {
		}

		public void showReport(String url) {
		}

		public void clickonOtherAvatar() {
		}

		public File getOtherSideAvatarFile() {
			return null;
		}

		public void onFinishFirstLoad() {
		}

		public String getOtherSideName() {
			return otherName;
		}

		public String getOtherSidePhrCode() {
			return otherSide;
		}

		public String getMyPhrCode() {
			return me;
		}

		public Bitmap getMyAvatarBitmap() {
			return null;
		}

		public void clickonMyAvatar() {
		}

		public String[] getLongClickMenu() {
			return new String[0];
		}
	}

	private ChatScreen openAsPatient() {
		server.signIn("110101198001011234", "011234");
		return open(PATIENT, DOCTOR, "张医生");
	}

	private ChatScreen openAsDoctor() {
		server.signIn("doctor", "doctor123");
		return open(DOCTOR, PATIENT, "李明");
	}

	private static ChatScreen open(String me, String otherSide, String otherName) {
		Intent intent = new Intent().putExtra(IMChatActivity.KEY_OTHER_SIDE_PHRCODE, otherSide)
				.putExtra(IMChatActivity.KEY_OTHER_SIDE_NAME, otherName).putExtra("me", me);
		ActivityController<ChatScreen> controller = Robolectric.buildActivity(ChatScreen.class, intent).setup();
		return controller.get();
	}

	private static ListAdapter rows(ChatScreen screen) {
		ListView list = (ListView) screen.findViewById(R.id.im_chat_listview);
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static View row(ChatScreen screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.im_chat_listview);
		return rows(screen).getView(position, null, list);
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view == null ? null : view.getText().toString();
	}

	private static void waitForSent(final ChatScreen screen, final int position) {
		waitUntil(() -> ((CMChatObject) rows(screen).getItem(position)).getMsgSuccessStatus() == 0);
	}

	@Test
	public void aTextTypedByThePatientShowsOnTheDoctorsScreenAfterItsPull() {
		ChatScreen patient = openAsPatient();
		assertEquals("张医生", ((TextView) patient.findViewById(R.id.cdpm_xkactivity_actionbar_title_center)).getText().toString());
		patient.findViewById(R.id.im_chat_text_voice_switch).performClick();
		((EditText) patient.findViewById(R.id.im_chat_text_input)).setText("医生您好");
		patient.findViewById(R.id.im_chat_text_input_send).performClick();
		waitUntil(() -> rows(patient).getCount() == 1);
		waitForSent(patient, 0);
		assertEquals("医生您好", text(row(patient, 0), R.id.im_chat_item_self_text_text));
		assertEquals("", ((EditText) patient.findViewById(R.id.im_chat_text_input)).getText().toString());

		ChatScreen doctor = openAsDoctor();
		doctor.chatService.update();
		waitUntil(() -> rows(doctor).getCount() == 1);
		assertEquals("医生您好", text(row(doctor, 0), R.id.im_chat_item_other_side_text_text));
	}
}
