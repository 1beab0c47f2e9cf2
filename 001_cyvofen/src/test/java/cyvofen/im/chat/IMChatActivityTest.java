/*
 * End-to-end Robolectric tests run IMChatActivity through ChatScreen, a subclass that takes the
 * other side's code and name and its own code from the intent, while its other hooks return null,
 * an empty menu, or nothing. A StandInServer rule backs sign-in and message exchange, so a test
 * opens one screen per account, sends from one side, and polls with waitUntil until the other
 * side's list shows the text, picture or voice message. Gallery answers the picked picture's
 * content URI, ShadowAudioRecord feeds the microphone, and a TemporaryFolder holds the image
 * files. Every opened screen is collected and torn down after each test.
 */
package cyvofen.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xk.ECGTUtil.activity.LoginActivityTest.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cyvofen.cdpm.service.R;
import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.im.chat.adapter.IMChatContentImageView;
import cyvofen.im.chat.util.IMChatCacheFolderUtil;
import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMMessageFormat;
import cyvofen.service.chat.CMMessageType;
import cyvofen.service.chat.CMSessionService;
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

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Filled by XKBaseApplication.initService(this) in the first test, which then pulls new
	 * messages through it.
	 */
	@ServiceInject
	CMSessionService sessionService;

	/** The phone's picture gallery: each picture's content URI gives its file path. */
	public static class Gallery extends ContentProvider {
		/**
		 * The path every query returns. It is set before the provider is registered, and query
		 * ignores its arguments.
		 */
		static String picture;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// One row with a single DATA column holding the path, whatever URI was asked for.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { picture });
			return cursor;
		}

		public String getType(Uri uri) {
			return "image/png";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The app's part of the chat screen: the other side comes with the intent. */
	public static class ChatScreen extends IMChatActivity {
		String otherSide;
		String otherName;
		String me;
		boolean loaded;

		@Override
		public void prepareData(Intent intent) {
			// Reads both framework keys plus the extra "me" that open adds, and getMyPhrCode then
			// returns that value.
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

		/**
		 * The only hook with an effect: open polls this flag before it returns the screen.
		 */
		public void onFinishFirstLoad() {
			loaded = true;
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
		// Signs the patient account in before the screen opens, because the first page loads as
		// whoever is signed in.
		server.signIn("110101198001011234", "011234");
		return open(PATIENT, DOCTOR, "张医生");
	}

	private ChatScreen openAsDoctor() {
		server.signIn("doctor", "doctor123");
		return open(DOCTOR, PATIENT, "李明");
	}

	/**
	 * Every controller opened in a test, so closeScreens can tear each one down.
	 */
	private final List<ActivityController<ChatScreen>> screens = new ArrayList<ActivityController<ChatScreen>>();

	private ChatScreen open(String me, String otherSide, String otherName) {
		Intent intent = new Intent().putExtra(IMChatActivity.KEY_OTHER_SIDE_PHRCODE, otherSide)
				.putExtra(IMChatActivity.KEY_OTHER_SIDE_NAME, otherName).putExtra("me", me);
		// setup runs the activity from create through resume and visible. The first page can
		// arrive after setup returns, so open polls for loaded.
		ActivityController<ChatScreen> controller = Robolectric.buildActivity(ChatScreen.class, intent).setup();
		screens.add(controller);
		// the first page is loaded as the signed-in user, who may change once it is in
		waitUntil(() -> controller.get().loaded);
		return controller.get();
	}

	/** The services outlive a test; closed screens stop listening to them. */
	@After
	public void closeScreens() {
		for (ActivityController<ChatScreen> screen : screens) {
			// Pause, stop and destroy, in the order the activity lifecycle requires.
			screen.pause().stop().destroy();
		}
	}

	private static ListAdapter rows(ChatScreen screen) {
		ListView list = (ListView) screen.findViewById(R.id.im_chat_listview);
		// The list's adapter is a HeaderViewListAdapter. Its wrapped adapter holds only the
		// messages, so the counts and positions used here leave out header views.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static View row(ChatScreen screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.im_chat_listview);
		// Builds a fresh row view for the position on each call, without a convertView, so checks
		// see the adapter's current state.
		return rows(screen).getView(position, null, list);
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		// Returns null when the row's layout has no such view, for example a text id looked up on
		// an image row.
		return view == null ? null : view.getText().toString();
	}

	private static void waitForSent(final ChatScreen screen, final int position) {
		// Polls until the message at the position reaches status 0, which waitForSent treats as
		// sent.
		waitUntil(() -> ((CMChatObject) rows(screen).getItem(position)).getMsgSuccessStatus() == 0);
	}

	@Test
	public void aTextTypedByThePatientShowsOnTheDoctorsScreenAfterItsPull() {
		ChatScreen doctor = openAsDoctor();
		ChatScreen patient = openAsPatient();
		assertEquals("张医生", ((TextView) patient.findViewById(R.id.cdpm_xkactivity_actionbar_title_center)).getText().toString());
		// The switch shows the text input. In the voice test the record button is visible without
		// it.
		patient.findViewById(R.id.im_chat_text_voice_switch).performClick();
		((EditText) patient.findViewById(R.id.im_chat_text_input)).setText("医生您好");
		patient.findViewById(R.id.im_chat_text_input_send).performClick();
		waitUntil(() -> rows(patient).getCount() == 1);
		waitForSent(patient, 0);
		assertEquals("医生您好", text(row(patient, 0), R.id.im_chat_item_self_text_text));
		// A sent text also clears the input.
		assertEquals("", ((EditText) patient.findViewById(R.id.im_chat_text_input)).getText().toString());

		// the doctor's open screen shows it after the doctor's pull and the refresh broadcast an app sends then
		server.signIn("doctor", "doctor123");
		// The doctor's screen has nothing until the pull below, which runs as the doctor because
		// of the sign-in above.
		assertEquals(0, rows(doctor).getCount());
		// initService fills this test object's @ServiceInject field, which gives the test the
		// session service for the pull.
		XKBaseApplication.initService(this);
		sessionService.update();
		doctor.sendBroadcast(new Intent(IMChatActivity.ACTION_REFRESH_CHATLIST).putExtra("phrCode", PATIENT));
		waitUntil(() -> rows(doctor).getCount() == 1);
		assertEquals("医生您好", text(row(doctor, 0), R.id.im_chat_item_other_side_text_text));
	}

	@Test
	public void aTextSentWhileTheServerIsDownShowsRetryAndGoesUpWhenRetried() throws Exception {
		ChatScreen patient = openAsPatient();
		// The server stops after the screen has loaded, so the send fails. The row then reaches
		// STATUS_SEND_FAILURE with its retry mark visible.
		server.stop();
		patient.findViewById(R.id.im_chat_text_voice_switch).performClick();
		((EditText) patient.findViewById(R.id.im_chat_text_input)).setText("在吗");
		patient.findViewById(R.id.im_chat_text_input_send).performClick();
		waitUntil(() -> rows(patient).getCount() == 1
				&& ((CMChatObject) rows(patient).getItem(0)).getMsgSuccessStatus() == CMChatObject.STATUS_SEND_FAILURE);
		View retry = row(patient, 0).findViewById(R.id.im_chat_item_self_text_retry_tag);
		assertEquals(View.VISIBLE, retry.getVisibility());

		// The server restarts before retry is tapped, so the retried send goes up and the mark
		// hides.
		server.restart();
		retry.performClick();
		waitForSent(patient, 0);
		assertEquals(View.GONE, row(patient, 0).findViewById(R.id.im_chat_item_self_text_retry_tag).getVisibility());
		// The doctor's screen opens only after the retry, and its single row shows the message
		// reached the server once.
		ChatScreen doctor = openAsDoctor();
		waitUntil(() -> rows(doctor).getCount() == 1);
		assertEquals("在吗", text(row(doctor, 0), R.id.im_chat_item_other_side_text_text));
	}

	@Test
	public void aPictureChosenThroughTheMorePopupShowsAsAnImageRowOnTheDoctorsScreen() throws Exception {
		File png = folder.newFile("photo.png");
		// A 40x30 PNG whose size is checked on the doctor's side.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		Gallery.picture = png.getPath();
		// Registering Gallery under the MediaStore authority sends the picked content URI's query
		// to it.
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		ChatScreen patient = openAsPatient();

		patient.findViewById(R.id.im_chat_function_more).performClick();
		// The popup is held in a private field, so reflection reaches its content view to tap the
		// picture entry.
		Field popup = IMChatActivity.class.getDeclaredField("functionsWindow");
		popup.setAccessible(true);
		((IMPopupWindow) popup.get(patient)).getContentView().findViewById(R.id.im_chat_function_select_picture).performClick();
		ShadowActivity screen = shadowOf(patient);
		ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Returning a gallery URI from the pick makes the screen start a preview for a result. The
		// preview is built as a real activity from that intent, and the result of its finish
		// button is fed back to the chat screen.
		screen.receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));

		ShadowActivity.IntentForResult preview = screen.getNextStartedActivityForResult();
		PhotoBrowserActvity browser = Robolectric.buildActivity(PhotoBrowserActvity.class, preview.intent).setup().get();
		assertNotNull(((ImageView) browser.findViewById(R.id.photoToucn)).getDrawable());
		browser.findViewById(R.id.button_finish).performClick();
		screen.receiveResult(preview.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
		waitUntil(() -> rows(patient).getCount() == 1);
		waitForSent(patient, 0);

		ChatScreen doctor = openAsDoctor();
		waitUntil(() -> rows(doctor).getCount() == 1);
		// the row shown first downloads the picture; once it is in, the row shows it
		View[] row = new View[1];
		// The row is rebuilt on each poll until its picture is in, and the last built row is kept
		// for the checks below.
		waitUntil(() -> picture(row[0] = row(doctor, 0)) != null);
		Bitmap shown = ((BitmapDrawable) picture(row[0])).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
		assertEquals(View.GONE, row[0].findViewById(R.id.im_chat_item_other_side_image_download_progressBar).getVisibility());

		// the row, shown for a wide picture and then used again for this one, is square again
		IMChatContentImageView view = (IMChatContentImageView) row[0].findViewById(R.id.im_chat_item_other_side_image_picture);
		// side is the height the row has for the 40x30 picture. The wide image is (3·side−1)×side,
		// for example 359×120 for side 120, and setChatImage must shrink the height below side.
		int side = view.getLayoutParams().height;
		File wide = folder.newFile("wide.png");
		ImageIO.write(new BufferedImage(side * 3 - 1, side, BufferedImage.TYPE_INT_RGB), "png", wide);
		CMChatObject wideMessage = new CMChatObject();
		wideMessage.setLocalUrl(wide.getPath());
		view.setChatImage(null, wideMessage, (TextView) row[0].findViewById(R.id.im_chat_item_other_side_image_download_count),
				(ProgressBar) row[0].findViewById(R.id.im_chat_item_other_side_image_download_progressBar));
		assertTrue(view.getLayoutParams().height < side);
		// Passing the row back as convertView reuses it for the 40x30 picture, and its height must
		// return to side.
		rows(doctor).getView(0, row[0], (ListView) doctor.findViewById(R.id.im_chat_listview));
		assertEquals(side, view.getLayoutParams().height);
	}

	private static Drawable picture(View row) {
		return ((ImageView) row.findViewById(R.id.im_chat_item_other_side_image_picture)).getDrawable();
	}

	/**
	 * Keeps x at 10, so only y varies for the hold and drag gestures here.
	 */
	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void aVoiceMessageRecordedByHoldingTheButtonGoesUpWithItsDuration() throws Exception {
		// the microphone: a loud tone, delivered in real time
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			// Each read sleeps size/8 milliseconds, for example 80 ms for 640 samples, so
			// recording time passes in wall-clock time rather than instantly.
			public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
				try {
					Thread.sleep(size / 8);
				} catch (InterruptedException e) {
					// An interrupted read returns no samples.
					return 0;
				}
				for (int i = 0; i < size; i++) {
					// A square wave with a 16-sample period: eight samples at +20000, then eight
					// at −20000.
					buffer[offset + i] = (short) (i % 16 < 8 ? 20000 : -20000);
				}
				return size;
			}
		});
		ChatScreen patient = openAsPatient();
		View record = patient.findViewById(R.id.im_chat_record_voice);
		assertEquals(View.VISIBLE, record.getVisibility());

		touch(record, MotionEvent.ACTION_DOWN, 5);
		long start = System.currentTimeMillis();
		// The button is held for over 2.6 seconds of wall-clock time, and the test expects the
		// label 3" for this hold both in the preview and in the rows.
		waitUntil(() -> System.currentTimeMillis() - start > 2600);
		touch(record, MotionEvent.ACTION_UP, 5);
		AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("3\"", ((TextView) preview.findViewById(R.id.im_chat_browse_audio_voice_time)).getText().toString());
		// The positive button sends, and only then does a row appear.
		preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> rows(patient).getCount() == 1);
		waitForSent(patient, 0);
		assertEquals("3\"", text(row(patient, 0), R.id.im_chat_item_self_audio_voice_time));

		ChatScreen doctor = openAsDoctor();
		waitUntil(() -> rows(doctor).getCount() == 1);
		View voice = row(doctor, 0);
		assertEquals("3\"", text(voice, R.id.im_chat_item_other_side_audio_voice_time));
		// The other side's voice row starts with its not-read mark visible, and the tap below
		// hides it.
		assertEquals(View.VISIBLE, voice.findViewById(R.id.im_chat_item_other_side_audio_not_read).getVisibility());

		// tapping it fetches the voice, decodes it and plays it
		String url = ((CMChatObject) rows(doctor).getItem(0)).getServerUrl();
		// The decoded file's path is the decode cache folder, then the server URL's last segment
		// without its extension, then .wav. For example, a URL ending in /ab12.ext gives ab12.wav.
		String decoded = IMChatCacheFolderUtil.getAudioCacheDecode() + url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')) + ".wav";
		// ShadowMediaPlayer only plays sources it has media info for, so the decoded path is
		// registered with a 3000 ms duration before the tap.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(decoded), new ShadowMediaPlayer.MediaInfo(3000, 0));
		voice.findViewById(R.id.im_chat_item_other_side_audio_content).performClick();
		assertEquals(View.GONE, voice.findViewById(R.id.im_chat_item_other_side_audio_not_read).getVisibility());
		waitUntil(doctor::isPlaying);
		// The decoded file must have the same length as the patient's original recording, which is
		// named by its local message id followed by cdpm.wav.
		assertEquals(new File(IMChatCacheFolderUtil.getAudioCacheOriginal() + ((CMChatObject) rows(patient).getItem(0)).getLocalMessageId() + "cdpm.wav").length(),
				new File(decoded).length());
	}

	@Test
	public void pullingTheListDownLoadsTheOlderPage() {
		ChatScreen doctor = openAsDoctor();
		// m1 to m15 are written straight into the doctor's local store as messages from the
		// patient, with send times one second apart.
		for (int i = 1; i <= 15; i++) {
			CMChatObject m = new CMChatObject();
			m.setSenderReceiverId(PATIENT);
			m.setChatUserType(CMChatObject.CMChatUserType.RECEIVER);
			m.setMessageType(CMMessageType.TEXT);
			m.setMessageFormat(CMMessageFormat.TEXT);
			m.setMessageContent("m" + i);
			m.setSendTime(String.format("2026-12-01 10:00:%02d", i));
			doctor.chatService.insertMessage(m);
		}
		doctor.chatService.commit();

		// A newly opened screen loads only the latest ten messages, m6 to m15. Pulling down from
		// the top then fetches the older five.
		ChatScreen again = open(DOCTOR, PATIENT, "李明");
		waitUntil(() -> rows(again).getCount() == 10);
		assertEquals("m6", text(row(again, 0), R.id.im_chat_item_self_text_text));
		ListView list = (ListView) again.findViewById(R.id.im_chat_listview);
		// The list scrolls to the top first, so the pull-down view can take the drag, which moves
		// 200 pixels in two 100-pixel steps.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		View pullDown = again.findViewById(R.id.im_chat_pull_down_view);
		touch(pullDown, MotionEvent.ACTION_DOWN, 20);
		touch(pullDown, MotionEvent.ACTION_MOVE, 120);
		touch(pullDown, MotionEvent.ACTION_MOVE, 220);
		touch(pullDown, MotionEvent.ACTION_UP, 220);
		waitUntil(() -> rows(again).getCount() == 15);
		assertEquals("m1", text(row(again, 0), R.id.im_chat_item_self_text_text));
		assertEquals("m15", text(row(again, 14), R.id.im_chat_item_self_text_text));
	}

	@Test
	public void pastingAFileThatIsNoJpgOrPngSaysSoAndSendsNothing() throws Exception {
		File gif = folder.newFile("anim.gif");
		ChatScreen patient = openAsPatient();
		ClipboardManager clipboard = (ClipboardManager) patient.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard holds the path of an empty .gif file. Pasting it must raise the format
		// toast and add no row.
		clipboard.setPrimaryClip(ClipData.newPlainText("", gif.getPath()));

		((EditText) patient.findViewById(R.id.im_chat_text_input)).onTextContextMenuItem(android.R.id.paste);
		assertEquals("不支持的文件格式", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(patient).getCount());
	}
}
