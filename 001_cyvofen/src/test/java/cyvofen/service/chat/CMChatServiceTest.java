/*
 * Tests the chat services by switching the StandInServer rule's signed-in account between the
 * patient P2001 and the doctor D1001 within one test, so one side writes and the other pulls.
 * Messages are written locally with insertMessage and pushed by commit, or sent at once with
 * sendMessage and awaited through waitUntilHandled. The other side sees them after a session or
 * chat update. getChatMessageRecords returns ten messages newest first, starting at an offset
 * given as pageIndex. Pictures go through the attachment service, both as a sized thumbnail
 * download and as a full bitmap fetched by the message's local id and server URL.
 */
package cyvofen.service.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static xk.ECGTUtil.activity.LoginActivityTest.waitUntil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.im.chat.IMChatActivity;
import cyvofen.im.chat.IMChatActivityTest.ChatScreen;
import cyvofen.im.chat.util.IMImageHelper;
import cyvofen.service.attachment.IXKDownloadProgress;
import cyvofen.service.attachment.XKAttachmentObject;
import cyvofen.service.attachment.XKAttachmentService;
import cyvofen.service.consultation.XKConsultantInformationService;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.XKConsultationService;
import standin.server.StandInServer;

/**
 * The chat, session, consultation and attachment services between the patient P2001 and its doctor
 * D1001 of the stand-in's accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class CMChatServiceTest {

	private static final String DOCTOR = "D1001";
	private static final String PATIENT = "P2001";

	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * Holds the sent PNG and the downloaded picture.jpg; JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@ServiceInject
	CMChatService chatService;

	@ServiceInject
	CMSessionService sessionService;

	@ServiceInject
	XKConsultationService consultationService;

	@ServiceInject
	XKConsultantInformationService consultantInformationService;

	@ServiceInject
	XKAttachmentService attachmentService;

	@Before
	public void inject() {
		// Services are injected once per test, so later calls go out as whichever account was
		// signed in last.
		XKBaseApplication.initService(this);
	}

	private void signInPatient() {
		server.signIn("110101198001011234", "011234");
	}

	private void signInDoctor() {
		server.signIn("doctor", "doctor123");
	}

	/**
	 * Image messages get the JPG format and all others TEXT; peer is the other party's id.
	 */
	private static CMChatObject message(String peer, CMMessageType type, String content) {
		CMChatObject m = new CMChatObject();
		m.setSenderReceiverId(peer);
		m.setMessageType(type);
		m.setMessageFormat(type == CMMessageType.IMAGE ? CMMessageFormat.JPG : CMMessageFormat.TEXT);
		m.setMessageContent(content);
		return m;
	}

	/**
	 * pageIndex is the offset of the first message, counted newest first; each page holds ten.
	 */
	private List<CMChatObject> page(String peer, int index) {
		CMChatQueryParams params = new CMChatQueryParams();
		params.setAnotherPhrCode(peer);
		params.setPageIndex(index);
		return chatService.getChatMessageRecords(params);
	}

	private List<String> contents(String peer, int index) {
		List<String> list = new ArrayList<String>();
		for (CMChatObject m : page(peer, index)) {
			list.add(m.getMessageContent());
		}
		return list;
	}

	/**
	 * Expected contents from m<from> down to m<to>; for example, texts(5, 1) gives m5, m4, m3, m2,
	 * m1.
	 */
	private static List<String> texts(int from, int to) {
		List<String> list = new ArrayList<String>();
		for (int i = from; i >= to; i--) {
			list.add("m" + i);
		}
		return list;
	}

	/**
	 * A send counts as handled once its stored copy's success status leaves -1, whether it
	 * succeeded or failed.
	 */
	private void waitUntilHandled(final CMChatObject sent) {
		waitUntil(() -> chatService.getChatObjectByLocalId(sent.getLocalMessageId()).getMsgSuccessStatus() != -1);
	}

	@Test
	public void patientsMessagesReachTheDoctorsPullAndOlderPagesLoadFromTheServer() throws Exception {
		signInPatient();
		for (int i = 1; i <= 65; i++) {
			// All written locally and pushed in one commit.
			chatService.insertMessage(message(DOCTOR, CMMessageType.TEXT, "m" + i));
		}
		chatService.commit();

		signInDoctor();
		sessionService.update();
		// Offset 0 holds m65 to m56, and offset 50 holds m15 to m6.
		assertEquals(texts(65, 56), contents(PATIENT, 0));
		assertEquals(texts(15, 6), contents(PATIENT, 50));
		// the session pull brought the newest 60; the 5 older ones come from the server on this page
		assertEquals(texts(5, 1), contents(PATIENT, 60));

		signInPatient();
		CMChatObject later = message(DOCTOR, CMMessageType.TEXT, "m66");
		// Sent at once, without commit; the doctor sees it after a chat update.
		chatService.sendMessage(later, null);
		waitUntilHandled(later);
		signInDoctor();
		chatService.update();
		assertEquals(texts(66, 57), contents(PATIENT, 0));
	}

	@Test
	public void aSendBehindTheOtherSidesNewerMessagesPullsThemFirst() throws Exception {
		signInPatient();
		chatService.insertMessage(message(DOCTOR, CMMessageType.TEXT, "m1"));
		chatService.commit();
		signInDoctor();
		chatService.insertMessage(message(PATIENT, CMMessageType.TEXT, "m2"));
		chatService.commit();

		// the stand-in refuses m3 until the patient has pulled m2, which a later pull would skip;
		// m3 and m4 then go up once each
		signInPatient();
		chatService.insertMessage(message(DOCTOR, CMMessageType.TEXT, "m3"));
		chatService.insertMessage(message(DOCTOR, CMMessageType.TEXT, "m4"));
		chatService.commit();
		chatService.update();
		// Both sides end with exactly the four messages, newest first, with nothing repeated from
		// the refused attempt.
		assertEquals(texts(4, 1), contents(DOCTOR, 0));
		signInDoctor();
		chatService.update();
		assertEquals(texts(4, 1), contents(PATIENT, 0));
	}

	@Test
	public void sessionListUnreadCountsAndReadReceiptsFollowTheStandIn() throws Exception {
		signInDoctor();
		chatService.insertMessage(message(PATIENT, CMMessageType.TEXT, "早上好"));
		chatService.insertMessage(message(PATIENT, CMMessageType.TEXT, "记得服药"));
		chatService.commit();

		signInPatient();
		consultationService.update();
		List<XKConsultantObject> doctors = consultationService.getDoctorList();
		// The patient's doctor list holds one entry, the doctor account.
		assertEquals(1, doctors.size());
		assertEquals("张伟", doctors.get(0).getDoctorName());
		sessionService.update();
		// One session with the doctor: its last message is the later of the two, and both are
		// unread.
		List<CMLastChatQueryObject> sessions = sessionService.getConsultLastChatList(0, 10);
		assertEquals(1, sessions.size());
		assertEquals(DOCTOR, sessions.get(0).getSendId());
		assertEquals("张伟", sessions.get(0).getPersonName());
		assertEquals("记得服药", sessions.get(0).getLastContent());
		assertEquals(2, sessions.get(0).getUnreadNumber());
		assertEquals(2, sessionService.getLastChatUnreadCount(1));
		// the one session is on the first page alone
		assertTrue(sessionService.getConsultLastChatList(1, 10).isEmpty());

		// the patient opens the chat: the screen marks what it shows as read, here and on the stand-in
		Intent intent = new Intent().putExtra(IMChatActivity.KEY_OTHER_SIDE_PHRCODE, DOCTOR).putExtra("me", PATIENT);
		// The doctor is the other side and the patient is the screen's own user; the screen is
		// torn down in finally even when a wait times out.
		ActivityController<ChatScreen> screen = Robolectric.buildActivity(ChatScreen.class, intent).setup();
		try {
			waitUntil(() -> chatService.getUnreadChatMessage().isEmpty());
			// Polls with a fresh session update each time, since the read receipt has to reach the
			// server and come back.
			waitUntil(() -> {
				sessionService.update();
				return sessionService.getLastChatUnreadCount(1) == 0;
			});
		} finally {
			screen.pause().stop().destroy();
		}
	}

	/** A 400x300 picture the patient sends, as the doctor receives it. */
	private CMChatObject pictureFromThePatient() throws Exception {
		File png = folder.newFile("photo.png");
		// An all-black 400x300 PNG written into the temporary folder.
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
		signInPatient();
		// Image message with null content; the file goes by its local URL, and the send uploads
		// it.
		CMChatObject picture = message(DOCTOR, CMMessageType.IMAGE, null);
		picture.setLocalUrl(png.getPath());
		chatService.sendMessage(picture, null);
		waitUntilHandled(picture);
		signInDoctor();
		// The newest message on the doctor's first page with the patient is the picture.
		return page(PATIENT, 0).get(0);
	}

	@Test
	public void aPictureSentByThePatientIsDownloadedByTheDoctor() throws Exception {
		CMChatObject received = pictureFromThePatient();
		assertEquals(CMMessageType.IMAGE, received.getMessageType());
		// the thumbnail a chat row asks for
		String thumbnail = IMImageHelper.getImageUrl(received.getServerUrl(), IMImageHelper.$160_160);
		String path = folder.getRoot().getPath() + "/picture.jpg";
		// A successful download reports true with the path joined from the folder, name and
		// extension.
		assertEquals("true " + path, download(thumbnail));
		// a file the server does not have is a failed download
		assertEquals("false null", download(thumbnail.replace("_160_160", "_missing")));
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		// The thumbnail keeps the 4:3 shape: 400x300 fitted into 160x160 gives 160x120.
		assertEquals(160, bitmap.getWidth());
		assertEquals(120, bitmap.getHeight());
	}

	@Test
	public void aPictureOnlyOnTheStandInIsFetchedById() throws Exception {
		// a mounted card with 400 MB free
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		CMChatObject received = pictureFromThePatient();

		// The attachment is named by the message class, its local id and its server URL; the
		// bitmap returned is the full 400x300 picture.
		Bitmap bitmap = attachmentService.getBitmapById(
				new XKAttachmentObject(CMChatObject.class, received.getLocalMessageId(), received.getServerUrl()));

		assertEquals(400, bitmap.getWidth());
		assertEquals(300, bitmap.getHeight());
	}

	/** Downloads the URL to picture.jpg through XKAttachmentService; what its end call reports. */
	private String download(String url) throws Exception {
		// end is called from the download task, so its report is collected in a list and waited
		// for.
		final List<String> ends = new ArrayList<String>();
		attachmentService.downloadFile(RuntimeEnvironment.getApplication(), url, new IXKDownloadProgress() {
			public void start(AsyncTask<?, ?, ?> task) {
			}

			public void progressUpdate(int done, int total) {
			}

			public void progressUpdate(int percent) {
			}

			// Only end records anything; start and progress calls are ignored.
			public void end(boolean ok, String path) {
				ends.add(ok + " " + path);
			}
		}, folder.getRoot().getPath() + "/", "picture", ".jpg");
		waitUntil(() -> !ends.isEmpty());
		return ends.get(0);
	}

	@Test
	public void ownConsultantAndConsultationPhoneComeFromTheStandIn() throws Exception {
		signInPatient();
		assertEquals("张伟", consultantInformationService.getConsultantDetailInfo().getDoctorName());
		// Empty strings are given for both arguments here.
		assertEquals("010-00000000", consultationService.getConsultation("", "").getString("phoneName"));
		// an update that cannot reach the stand-in keeps the stored consultant
		server.stop();
		consultantInformationService.update();
		assertEquals("张伟", consultantInformationService.getConsultantDetailInfo().getDoctorName());
	}
}
