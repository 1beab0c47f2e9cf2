/*
 * Checks that valueOfThrift copies a generated Thrift object into a local class by its
 * annotations. Fields map by their own name or by the name given in @ThriftField. Nested objects
 * and lists convert through their own @ThriftObject classes, and enums map through @ThriftEnum and
 * @ThriftValueNull. @ThriftSyncEntity fills the sync entity's operation time and operation from
 * the named Thrift fields.
 */
package cyvofen.service.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoDetailObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import cyvofen.service.common.TestRecords.RecordThrift;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.common.thrift.annotation.ThriftEnum;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;
import cyvofen.service.common.thrift.annotation.ThriftSyncEntity;
import cyvofen.service.common.thrift.annotation.ThriftValueNull;

public class ValueOfThriftTest {

	/**
	 * The Thrift value NONE maps to null. NORMAL is sent as N and ABNORMAL under its own name, and
	 * any other value makes the copy throw IllegalArgumentException.
	 */
	@ThriftValueNull("NONE")
	public enum State {
		@ThriftEnum("N")
		NORMAL, ABNORMAL
	}

	@ThriftObject(AdviceObject.class)
	public static class Advice {
		/**
		 * With no name given, the Thrift field of the same name is read.
		 */
		@ThriftField
		String advice;
		@ThriftField("isCommit")
		long committed;
	}

	@ThriftObject(EcgInfoDetailObject.class)
	public static class Lead {
		@ThriftField("ecgLead")
		String lead;
		@ThriftField
		double heartRateValue;
	}

	@ThriftObject(EcgInfoObject.class)
	@ThriftSyncEntity(operationTime = "optTime", syncOperation = "cloudSyncOperation")
	public static class Ecg extends XKSyncEntity {
		@ThriftField("recordId")
		String id;
		@ThriftField("valueStateCode")
		State state;
		@ThriftField("adviceObject")
		Advice advice;
		@ThriftField("ecgDetailList")
		List<Lead> leads;
		/**
		 * Not annotated, so the copy leaves its initial value in place.
		 */
		String notCopied = "local";

		@Override
		public String getEntityId() {
			return id;
		}
	}

	@Test
	public void copiesThriftObjectByAnnotations() {
		EcgInfoObject thrift = new EcgInfoObject();
		thrift.setRecordId("r1");
		thrift.setValueStateCode("N");
		thrift.setOptTime("2024-05-01 08:00:00");
		thrift.setCloudSyncOperation("UPDATE");
		AdviceObject advice = new AdviceObject();
		advice.setAdvice("rest");
		advice.isCommit = 1;
		thrift.setAdviceObject(advice);
		EcgInfoDetailObject lead = new EcgInfoDetailObject();
		lead.setEcgLead("II");
		lead.setHeartRateValue(72.5);
		thrift.setEcgDetailList(Arrays.asList(lead));

		RecordThrift rpc = new RecordThrift();
		Ecg ecg = rpc.copy(Ecg.class, thrift);
		assertEquals("r1", ecg.id);
		assertEquals(State.NORMAL, ecg.state);
		assertEquals("rest", ecg.advice.advice);
		assertEquals(1, ecg.advice.committed);
		assertEquals("II", ecg.leads.get(0).lead);
		assertEquals(72.5, ecg.leads.get(0).heartRateValue, 0);
		assertEquals("2024-05-01 08:00:00", ecg.getOperationTime());
		assertEquals(XKSyncOperation.UPDATE, ecg.getSyncOperation());
		assertEquals("local", ecg.notCopied);

		// Reuses the same Thrift object and changes only the state code to walk each enum case.
		thrift.setValueStateCode("NONE");
		assertNull(rpc.copy(Ecg.class, thrift).state);
		thrift.setValueStateCode("ABNORMAL");
		assertEquals(State.ABNORMAL, rpc.copy(Ecg.class, thrift).state);
		thrift.setValueStateCode("X");
		try {
			rpc.copy(Ecg.class, thrift);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
