/*
 * Report entity used in two ways: as a table row through PersistenceColumn, and as a mapping
 * target from ReportInfo through ThriftField. Twelve fields carry both annotations, and each
 * ThriftField name equals its own field name. status and isNew are columns only; they have no
 * ThriftField, so they fall outside the Thrift mapping and are set by other code. All getters and
 * setters are plain field access with no conversion.
 */
package cyvofen.service.report;

import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportInfo;

import java.io.Serializable;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * A consultant's health report stored in reportObjectTable and mapped from ReportInfo. Times are
 * epoch milliseconds. status is "1" for an issued report and "0" for the underway one; isNew marks
 * an issued report that has not been read.
 */
@PersistenceTable("reportObjectTable")
@ThriftObject(ReportInfo.class)
public class ReportObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A long that defaults to 0 until set; the column annotation does not mark it with isId.
	 */
	@PersistenceColumn
	@ThriftField("reportId")
	private long reportId;

	@PersistenceColumn
	@ThriftField("productCode")
	private String productCode;

	@PersistenceColumn
	@ThriftField("consultantId")
	private String consultantId;

	@PersistenceColumn
	@ThriftField("consultantName")
	private String consultantName;

	@PersistenceColumn
	@ThriftField("title")
	private String title;

	@PersistenceColumn
	@ThriftField("advices")
	private String advices;

	@PersistenceColumn
	@ThriftField("reportUrl")
	private String reportUrl;

	/**
	 * Like the other time fields, a long defaults to 0, so an unset time reads as the epoch start
	 * rather than as missing.
	 */
	@PersistenceColumn
	@ThriftField("startTime")
	private long startTime;

	@PersistenceColumn
	@ThriftField("endTime")
	private long endTime;

	@PersistenceColumn
	@ThriftField("reportTime")
	private long reportTime;

	@PersistenceColumn
	@ThriftField("createTime")
	private long createTime;

	/**
	 * Stored in milliseconds, so comparing two reports' optTime values directly gives their order;
	 * for example, 2000 is later than 1000.
	 */
	@PersistenceColumn
	@ThriftField("optTime")
	private long optTime;

	/**
	 * Kept as text; compare with "1" and "0" using equals, not ==.
	 */
	@PersistenceColumn
	private String status;

	/**
	 * Defaults to false, so a newly built report counts as read until setNew(true) is called.
	 */
	@PersistenceColumn
	private boolean isNew;

	public long getReportId() {
		return reportId;
	}

	public void setReportId(long reportId) {
		this.reportId = reportId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getConsultantId() {
		return consultantId;
	}

	public void setConsultantId(String consultantId) {
		this.consultantId = consultantId;
	}

	public String getConsultantName() {
		return consultantName;
	}

	public void setConsultantName(String consultantName) {
		this.consultantName = consultantName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAdvices() {
		return advices;
	}

	public void setAdvices(String advices) {
		this.advices = advices;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getReportTime() {
		return reportTime;
	}

	public void setReportTime(long reportTime) {
		this.reportTime = reportTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getOptTime() {
		return optTime;
	}

	public void setOptTime(long optTime) {
		this.optTime = optTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
}
