/*
 * Runs the doctor-side ECG calls against the server rule. It commits a record for P2001, lists it
 * by time, reads its details and advice, and then adds advice. It then signs in as the patient to
 * see that record, with the advice, in their own list, and fetches the record's picture URL as a
 * PNG. The record helper builds a synthetic lead whose expected heart rate and RR period follow
 * from its sample layout.
 */
package cyvofen.service.ecg.rpc.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgAllDetailsObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoDetailObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.UpdateEcgInfoResult;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HealthEcgThriftTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** One lead of 5 s at 500 Hz with an R peak every 0.8 s, as ECGMeasureActivity builds it. */
	public static EcgInfoObject record(long time) {
		// Trace: 2500 samples at 500 Hz make 5 s. Every 400th sample starts an 8-sample peak of
		// 1500, and 400 samples are 0.8 s, so 60 / 0.8 gives the 75 beats per minute and 800 ms RR
		// period asserted below. A sine of amplitude 80 fills the samples between peaks.
		StringBuilder lead = new StringBuilder();
		for (int i = 0; i < 2500; i++) {
			lead.append(i == 0 ? "" : ",").append(i % 400 < 8 ? 1500 : (int) (80 * Math.sin(i / 40.0)));
		}
		EcgInfoDetailObject detail = new EcgInfoDetailObject();
		detail.setEcgLead(lead.toString());
		detail.setEcgLeadType("II");
		detail.setAdRate("500");
		detail.setAdAccuracy("786");
		detail.setRangeMax("1966");
		detail.setRangeMin("-1966");
		List<EcgInfoDetailObject> details = new ArrayList<EcgInfoDetailObject>();
		details.add(detail);
		EcgInfoObject ecg = new EcgInfoObject();
		ecg.setOptTime(String.valueOf(time));
		ecg.setDriverTime(String.valueOf(time));
		ecg.setCollectionTime(String.valueOf(time));
		ecg.setSourceTypeCode("2");
		ecg.setEquCode("HV12L_01");
		ecg.setEcgDetailList(details);
		return ecg;
	}

	@Test
	public void anEcgRecordIsCommittedListedDetailedAndAdvised() throws Exception {
		server.signIn("doctor", "doctor123");
		HealthEcgThrift thrift = new HealthEcgThrift();
		// The record's times and the list bound share this value, so the list query from it
		// includes the record.
		long before = System.currentTimeMillis() - 1;

		EcgInfoObject record = record(before);
		// Copies the first lead and replaces every number with 0, keeping the commas, to add a
		// second lead with no signal.
		EcgInfoDetailObject zeros = new EcgInfoDetailObject(record.getEcgDetailList().get(0));
		zeros.setEcgLead(record.getEcgDetailList().get(0).getEcgLead().replaceAll("-?\\d+", "0"));
		record.getEcgDetailList().add(zeros);
		EcgInfoObject committed = thrift.commitEcg4Beida(record, "P2001");
		String id = committed.getRecordId();
		UpdateEcgInfoResult listed = thrift.queryEcgList4Doctor(String.valueOf(before));
		// A bound a minute ahead lies after the record, so this list comes back empty.
		UpdateEcgInfoResult later = thrift.queryEcgList4Doctor(String.valueOf(System.currentTimeMillis() + 60000));
		EcgAllDetailsObject details = thrift.queryEcgDetails(id);
		// Read before any advice is committed, so it is expected to be null.
		AdviceObject noAdvice = thrift.queryEcgAdvice(id);
		thrift.commitEcgAdvice(id, "心率正常，注意休息", 1);
		AdviceObject advice = thrift.queryEcgAdvice(id);

		assertEquals("P2001", committed.getUserID());
		assertEquals(1, listed.getRecordList().size());
		assertEquals(id, listed.getRecordList().get(0).getRecordId());
		assertEquals(0, later.getRecordList().size());
		assertEquals(committed.getEcgUrl(), details.getEcgUrl());
		EcgInfoDetailObject lead = details.getEcgDetailList().get(0);
		assertEquals("II", lead.getEcgLeadType());
		assertEquals(75.0, lead.getHeartRateValue(), 0.0);
		assertEquals("800", lead.getRRperiod());
		// 1 is the result code given to the normal lead.
		assertEquals(1, lead.getMeasuringResult1());
		// a lead of zeros gets the poor-quality code
		assertEquals(2, details.getEcgDetailList().get(1).getMeasuringResult1());
		assertNull(noAdvice);
		assertEquals("心率正常，注意休息", advice.getAdvice());
		assertEquals("张伟", advice.getCaregiver());
		assertEquals(1, advice.getIsCommit());

		// The patient's own list carries the record with the doctor's advice.
		server.signIn("110101198001011234", "011234");
		UpdateEcgInfoResult own = thrift.updateEcgList("P2001");
		assertEquals(id, own.getRecordList().get(0).getRecordId());
		assertEquals("心率正常，注意休息", own.getRecordList().get(0).getAdviceObject().getAdvice());

		// The picture URL serves the record's leads drawn as a PNG from 127.0.0.1.
		assertTrue(committed.getEcgUrl().startsWith("http://127.0.0.1:"));
		HttpURLConnection picture = (HttpURLConnection) new URL(committed.getEcgUrl()).openConnection();
		// Reading the body opens the connection; the response code is checked afterwards.
		BufferedImage image = ImageIO.read(picture.getInputStream());
		assertEquals(200, picture.getResponseCode());
		assertNotNull(image);
	}
}
