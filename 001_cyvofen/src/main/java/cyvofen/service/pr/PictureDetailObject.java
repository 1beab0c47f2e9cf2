/*
 * Holds one picture of a picture record as a row mapped by its annotations to the columns of
 * pic_record_info, with pic_id marked as the id column. picRecordId links the picture to its
 * parent record, picUrl is the remote address and picLocal is the saved file path. The download
 * service sets picLocal after writing the file and then passes the object to updatePictureInfo to
 * store it.
 */
package cyvofen.service.pr;

import java.io.Serializable;

import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

/**
 * <strong>图片明细</strong>
 */
@PersistenceTable(value = "pic_record_info")
public class PictureDetailObject extends XKSyncEntity implements Serializable {
	private static final long serialVersionUID = 6267928566164687732L;

	/**
	 * 图片ID
	 */
	@PersistenceColumn(name = "pic_id", isId = true)
	String picId;

	/**
	 * 图片地址
	 */
	@PersistenceColumn(name = "pic_url")
	String picUrl;

	/**
	 * 本地图片地址
	 */
	@PersistenceColumn(name = "pic_local")
	String picLocal;
	
	/**
	 * 外键（上级记录主键）
	 */
	@PersistenceColumn(name = "pic_record_id")
	String picRecordId;

	/**
	 * 图片大小
	 */
	@PersistenceColumn(name = "pic_size")
	String picSize;

	/**
	 * 图片维度
	 */
	@PersistenceColumn(name = "pic_dimension")
	String picDimension;
	
	@PersistenceColumn(name = "opt_time")
	String opttime;

	@PersistenceColumn(name = "create_time")
	String createTime;

	/**
	 * 个人ID
	 */
	@PersistenceColumn(name = "person_phr_code")
	String personPhrCode;
	
	/**
	 * 备注
	 */
	@PersistenceColumn(name = "remark")
	String remark;
	
	/**
	 * 其他
	 */
	@PersistenceColumn(name = "other")
	String other;

	/**
	 * 排序
	 */
	@PersistenceColumn(name = "sort_order")
	int sortOrder;

	/**
	 * sortOrder is an int column, so it reads 0 until set.
	 */
	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	/**
	 * 获取和PicRecord对应的serverId
	 * @return
	 */
	public String getPicRecordServerID(){
		// Passes the parent key, not this picture's own id, to the inherited getServerId.
		return this.getServerId(picRecordId);
	}
	
	@Override
	public String getEntityId() {
		// Shares the pic_record_info table name with PictureRecordObject. The entity id here is
		// the picture id (made on insert when null), picRecordId is only the parent record's key.
		return this.picId;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public String getPicLocal() {
		return picLocal;
	}

	/**
	 * The download service calls this with the path the file was just written to, before the
	 * database update.
	 */
	public void setPicLocal(String picLocal) {
		this.picLocal = picLocal;
	}

	/**
	 * The download service compares this value with equals against finished URLs; a null value
	 * skips that check.
	 */
	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	public String getPicRecordId() {
		return picRecordId;
	}

	public void setPicRecordId(String picRecordId) {
		this.picRecordId = picRecordId;
	}

	public String getPicSize() {
		return picSize;
	}

	/**
	 * Size is kept as text, as is the dimension; no unit or format is applied here.
	 */
	public void setPicSize(String picSize) {
		this.picSize = picSize;
	}

	public String getPicDimension() {
		return picDimension;
	}

	public void setPicDimension(String picDimension) {
		this.picDimension = picDimension;
	}

	public String getOpttime() {
		return opttime;
	}

	public void setOpttime(String opttime) {
		this.opttime = opttime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPersonPhrCode() {
		return personPhrCode;
	}

	public void setPersonPhrCode(String personPhrCode) {
		this.personPhrCode = personPhrCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
