package cyvofen.service.pr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.service.SearchArgs;
import standin.server.StandInServer;

/** Inspection and medical picture records through the app's picture-record services and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InspectionPictureTest {

	@Rule
	public StandInServer server = new StandInServer();
	/**
	 * Gives each test a fresh folder, so file names only need to be unique within one test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Filled in by `initService` in `setUp`, after the sign-in.
	 */
	@ServiceInject
	private InspectionPictureService pictureService;

	@ServiceInject
	private MedicalPictureService medicalPictureService;

	@Before
	public void setUp() {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);
	}

	/** An inspection record of the given pictures (file name and bytes) in the folder. */
	public static PictureRecordObject record(TemporaryFolder folder, String... namesAndBytes) throws Exception {
		// The varargs alternate file name and content: "a.jpg", "first picture" makes one picture.
		// An odd count fails on the missing content. No arguments gives a record with no pictures,
		// which the medical test then adds to.
		List<PictureDetailObject> details = new ArrayList<PictureDetailObject>();
		for (int i = 0; i < namesAndBytes.length; i += 2) {
			// `TemporaryFolder.newFile` throws if the name already exists, hence the distinct
			// names in each test.
			File file = folder.newFile(namesAndBytes[i]);
			FileOutputStream out = new FileOutputStream(file);
			// The content is written as UTF-8, the same encoding the tests use for the bytes they
			// expect back.
			out.write(namesAndBytes[i + 1].getBytes("UTF-8"));
			out.close();
			PictureDetailObject detail = new PictureDetailObject();
			detail.setPicLocal(file.getPath());
			details.add(detail);
		}
		PictureRecordObject record = new PictureRecordObject();
		record.setRecordType(PictureRecordType.INSPECTION);
		// `recordsAreFoundByTheirDay` relies on this record time falling on 2026-03-02.
		record.setRecordTime("2026-03-02 09:30:00");
		record.setRemark("血常规");
		record.setPictureDetailObjects(details);
		return record;
	}

	/**
	 * Reads the whole response one byte at a time until `read` returns -1. It is used to compare
	 * an uploaded picture's bytes with the original text.
	 */
	static byte[] get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = in.read()) >= 0;) {
			out.write(b);
		}
		in.close();
		return out.toByteArray();
	}

	@Test
	public void aRecordGoesUpWithItsPictures() throws Exception {
		PictureRecordObject record = record(folder, "a.jpg", "first picture", "b.png", "second picture");
		assertTrue(pictureService.addPictureRecordInfo(record));
		// An added record is pending until `commit`.
		assertTrue(pictureService.hasSyncRecord());

		// Uploads the record and its pictures; afterwards nothing is pending and each detail has a
		// URL.
		pictureService.commit();

		assertFalse(pictureService.hasSyncRecord());
		List<PictureDetailObject> stored = pictureService.getPictureListByRecordId(record.getPicRecordId());
		assertEquals(2, stored.size());
		for (PictureDetailObject detail : stored) {
			assertNotNull(detail.getPicUrl());
		}
		// The stored details keep the order they were given in, so index 0 is "a.jpg".
		assertArrayEquals("first picture".getBytes("UTF-8"), get(stored.get(0).getPicUrl()));
		assertArrayEquals("second picture".getBytes("UTF-8"), get(stored.get(1).getPicUrl()));
	}

	@Test
	public void recordsAreFoundByTheirDay() throws Exception {
		PictureRecordObject record = record(folder, "a.jpg", "first picture");
		pictureService.addPictureRecordInfo(record);
		SearchArgs march = new SearchArgs();
		// The range 2026-03-02 to 2026-03-03 contains the record's time of 09:30 on March 2. The
		// April range contains nothing.
		march.setStartTime("2026-03-02");
		march.setEndTime("2026-03-03");
		SearchArgs april = new SearchArgs();
		april.setStartTime("2026-04-01");
		april.setEndTime("2026-04-30");

		List<PictureRecordObject> found = pictureService.getPictureRecordInfo(null, march);

		assertEquals(1, found.size());
		assertEquals(record.getPicRecordId(), found.get(0).getPicRecordId());
		assertEquals(1, found.get(0).getPictureDetailObjects().size());
		assertEquals(0, pictureService.getPictureRecordInfo(null, april).size());
	}

	@Test
	public void theDoctorPullsThePatientsRecords() throws Exception {
		PictureRecordObject record = record(folder, "a.jpg", "first picture", "b.png", "second picture");
		pictureService.addPictureRecordInfo(record);
		pictureService.commit();
		// Switches to the doctor account after the upload, so the records can only reach the
		// doctor's store by the pull below.
		server.signIn("doctor", "doctor123");

		pictureService.update("P2001");

		List<PictureRecordObject> pulled = pictureService.getPictureRecordInfo(0, 10, "P2001");
		assertEquals(1, pulled.size());
		assertEquals("血常规", pulled.get(0).getRemark());
		List<PictureDetailObject> pictures = pulled.get(0).getPictureDetailObjects();
		assertEquals(2, pictures.size());
		assertArrayEquals("second picture".getBytes("UTF-8"), get(pictures.get(1).getPicUrl()));
	}

	@Test
	public void aMedicalRecordGoesUpAndItsPicturesDownloadBack() throws Exception {
		// An empty record; both PNGs and the broken file are added below.
		PictureRecordObject record = record(folder);
		record.setRecordType(PictureRecordType.MEDICAL);
		for (int width : new int[] {300, 600}) {
			File png = folder.newFile(width + ".png");
			// Real images of 300×150 and 600×150, which give width-to-height ratios of 2 and 4 for
			// the last checks.
			ImageIO.write(new BufferedImage(width, 150, BufferedImage.TYPE_INT_RGB), "png", png);
			PictureDetailObject detail = new PictureDetailObject();
			detail.setPicLocal(png.getPath());
			record.getPictureDetailObjects().add(detail);
		}
		// a third picture that does not decode (as on a device) is not taken as downloaded
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// The broken file becomes the third detail and is uploaded like the others.
		record.getPictureDetailObjects().addAll(record(folder, "broken.png", "no picture").getPictureDetailObjects());
		assertTrue(medicalPictureService.addPictureRecordInfo(record));
		medicalPictureService.commit();
		assertFalse(medicalPictureService.hasSyncRecord());

		final List<String> ends = new ArrayList<String>();
		// Overrides `picDownloadEnd` to count the downloads that finish.
		PictrureDownloadService download = new PictrureDownloadService(PictureRecordType.MEDICAL) {
			public void picDownloadEnd() {
				ends.add("end");
			}
		};
		for (PictureDetailObject detail : medicalPictureService.getPictureListByRecordId(record.getPicRecordId())) {
			// Each download target is named by the detail's sort order, so the detail with sort
			// order 1 lands at down/1.jpg.
			String local = folder.getRoot() + "/down/" + detail.getSortOrder() + ".jpg";
			download.downloadPicture(null, new PictureDownloadObject(detail.getPicUrl(), local, detail));
		}

		// Three downloads are tried, but only the two decodable pictures end.
		assertEquals(2, ends.size());
		List<PictureDetailObject> stored = medicalPictureService.getPictureListByRecordId(record.getPicRecordId());
		assertEquals(folder.getRoot() + "/down/1.jpg", stored.get(1).getPicLocal());
		// The undecodable picture keeps its original local path rather than a download path.
		assertEquals(folder.getRoot() + "/broken.png", stored.get(2).getPicLocal());
		// each picture comes back in its own shape (the download samples it down)
		Bitmap first = BitmapFactory.decodeFile(stored.get(0).getPicLocal());
		Bitmap second = BitmapFactory.decodeFile(stored.get(1).getPicLocal());
		// Sampling keeps the shape: 300×150 keeps a ratio of 2 and 600×150 a ratio of 4.
		assertEquals(2 * first.getHeight(), first.getWidth());
		assertEquals(4 * second.getHeight(), second.getWidth());
	}
}
