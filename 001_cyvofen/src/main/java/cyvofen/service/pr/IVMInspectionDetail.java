/*
 * Local read-only mirror of the Thrift InspectionDetail. Each field uses ThriftField with no
 * explicit name, so every field name must equal its Thrift field name. There are only getters, so
 * values come from reflection or deserialization.
 */
package cyvofen.service.pr;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.InspectionDetail;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.InspectionType;

import java.io.Serializable;
import java.util.List;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 检查检验处方明细（对应Thrift InspectionDetail）
 */
@ThriftObject(InspectionDetail.class)
public class IVMInspectionDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	@ThriftField
	private InspectionType inspectionType;

	/** 检查项目（一级名称） */
	@ThriftField
	private String level1Name;

	/** 检查子项（二级名称） */
	@ThriftField
	private List<String> level2NameList;

	/** 截止时间 */
	@ThriftField
	private String stopTime;

	public InspectionType getInspectionType() {
		return inspectionType;
	}


	public String getLevel1Name() {
		return level1Name;
	}


	public List<String> getLevel2NameList() {
		return level2NameList;
	}


	public String getStopTime() {
		return stopTime;
	}

}
