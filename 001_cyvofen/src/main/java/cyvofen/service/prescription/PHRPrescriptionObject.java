/*
 * Represents one prescription as a syncable local record, with each PersistenceColumn field stored
 * in XKPersistenceTable and the nested detail written as JSON. Start and end dates are kept as
 * strings and parsed on demand by getStart and getEnd. compareToday classifies the prescription
 * against today. compareTo sorts first by that status and then by start and end date, so a sorted
 * list groups prescriptions by status code and puts newer ones first inside each group.
 */
package cyvofen.service.prescription;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

@PersistenceTable("XKPersistenceTable")
public class PHRPrescriptionObject extends XKSyncEntity implements Serializable,
    Comparable<PHRPrescriptionObject> {

  private static final long serialVersionUID = -9051934445680813755L;

  @PersistenceColumn
  private String prescriptionId;

  @PersistenceColumn
  private String sourceId;

  @PersistenceColumn
  private String prescriptionName;

  @PersistenceColumn
  private PHRPrescriptionType type;

  @PersistenceColumn
  private PHRPrescriptionSubType subType;

  @PersistenceColumn
  private String startDate;

  @PersistenceColumn
  private String endDate;

  @PersistenceColumn
  private String consultantId;

  @PersistenceColumn
  private String consultantName;

  @PersistenceColumn
  private String createTime;

  @PersistenceColumn
  private String intro;

  @PersistenceColumn
  private String remark;

  @PersistenceColumn
  private String significance;

  /**
   * isToJson stores the whole detail tree as one JSON column instead of as separate columns.
   */
  @PersistenceColumn(isToJson = true)
  private PHRPrescriptionDetail prescriptionDetail;

  @PersistenceColumn
  private String updateTime;

  @PersistenceColumn
  private boolean isDelete;

  @PersistenceColumn
  private boolean newComing;

  /**
   * 血糖复测报告
   */
  public final static String SOURCE_DIABETES_FOLLOW_UP_REPORT = "BLOOD_SUGAR_REPORT";

  /**
   * 亚健康
   */
  public final static String SOURCE_SUB_HEALTH_MANAGEMENT = "HEALTH_MANAGEMENT";

  @PersistenceColumn
  private String prescriptionSource;

  public String getPrescriptionId() {
    return prescriptionId;
  }

  public String getSignificance() {
    return significance;
  }

  public void setSignificance(String significance) {
    this.significance = significance;
  }

  public String getPrescriptionSource() {
    return prescriptionSource;
  }

  public void setPrescriptionSource(String prescriptionSource) {
    this.prescriptionSource = prescriptionSource;
  }

  public void setPrescriptionId(String prescriptionId) {
    this.prescriptionId = prescriptionId;
  }

  public String getSourceId() {
    return sourceId;
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  public String getPrescriptionName() {
    return prescriptionName;
  }

  public void setPrescriptionName(String prescriptionName) {
    this.prescriptionName = prescriptionName;
  }

  public PHRPrescriptionType getType() {
    return type;
  }

  public void setType(PHRPrescriptionType type) {
    this.type = type;
  }

  public PHRPrescriptionSubType getSubType() {
    return subType;
  }

  public void setSubType(PHRPrescriptionSubType subType) {
    this.subType = subType;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public String getEndDate() {
    return endDate;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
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

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getIntro() {
    return intro;
  }

  public void setIntro(String intro) {
    this.intro = intro;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public PHRPrescriptionDetail getPrescriptionDetail() {
    return prescriptionDetail;
  }

  public void setPrescriptionDetail(PHRPrescriptionDetail prescriptionDetail) {
    this.prescriptionDetail = prescriptionDetail;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public boolean isDelete() {
    return isDelete;
  }

  public void setDelete(boolean isDelete) {
    this.isDelete = isDelete;
  }

  public boolean isNewComing() {
    return newComing;
  }

  public void setNewComing(boolean newComing) {
    this.newComing = newComing;
  }

  @Override
  public int compareTo(PHRPrescriptionObject another) {
    // Defaults to -1, which is also the result when both statuses match and this start date is
    // later than the other's, so later starts sort first.
    int result = -1;
    // Lower status codes sort first: -1 (in progress) before 0 (not started) before 1 (ended); for
    // example an ongoing prescription compared with an ended one returns -1.
    if (this.compareToday() < another.compareToday()) {
      return result;
    }
    if (this.compareToday() == another.compareToday()) {
      // An earlier start returns 1, so within one status the prescription with the newer start
      // comes first.
      if (getStart().before(another.getStart())) {
        result = 1;
      } else if (getStart().equals(another.getStart())) {
        // With equal starts a missing end counts as later than any end, so an open-ended
        // prescription sorts before one with an end date, and of two end dates the later one sorts
        // first.
        if (getEnd() == null && another.getEnd() == null) {
          result = 0;
        } else if (getEnd() != null && another.getEnd() == null) {
          result = 1;
        } else if (getEnd() == null && another.getEnd() != null) {
          result = -1;
        } else if (this.getEnd().before(another.getEnd())) {
          result = 1;
        } else if (this.getEnd().after(another.getEnd())) {
          result = -1;
        } else {
          result = 0;
        }
      }
    } else {
      // This status code is higher than the other's, so this prescription sorts after it.
      result = 1;
    }
    return result;
  }

  public Date getStart() {
    return toDate(startDate);
  }

  public Date getEnd() {
    return toDate(endDate);
  }

  /**
   * Parses with DateTimeHelper.minus and returns null for a null string and, after logging, for a
   * string that fails to parse, so getStart and getEnd may return null.
   */
  private Date toDate(String dateStr) {
    Date d = null;
    if (dateStr != null) {
      try {
        d = DateTimeHelper.minus.fd(dateStr);
      } catch (ParseException e) {
        Log.e("toDate", e.getMessage());
      }
    }
    return d;

  }

  /**
   * 获取处方当前状态
   *
   * @return 0 未开始 -1 进行中 1 已结束 -2 异常
   */
  @SuppressLint("SimpleDateFormat")
  public int compareToday() {
    Date today;
    try {
      // The current time is formatted and parsed back through the same helper, so today has the
      // same precision as the parsed start and end dates; if that parse fails the raw current time
      // is used instead.
      today = DateTimeHelper.minus.fd(DateTimeHelper.minus.fd());
    } catch (ParseException e) {
      today = new Date();
    }
    long todayL = today.getTime();
    // startDate must be present and parseable, because getStart() is dereferenced here without a
    // null check.
    long start = getStart().getTime();
    if (todayL < start)//表示未开始，有效处方
    { return 0; }
    // A null end date means no end, so any started prescription without one counts as in progress;
    // an end equal to today also still counts as in progress.
    if (todayL >= start
        && (getEnd() == null || todayL <= getEnd()
            .getTime())) //已开始，但是未结束，有效处方
    { return -1; }
    if (todayL > getEnd().getTime())//表示已结束,无效处方
    { return 1; }
    Log.e("compareToday compareToday", "start:" + this.getStartDate() + ",end:" + this.getEndDate());
    return -2;//参数异常
  }

  @Override
  public String getEntityId() {
    return null;
  }

}
