/*
 * Declares the remote calls that fetch the doctor list and one doctor's details; the annotation
 * names XKConsultationThrift as the Thrift-backed implementation.
 */
package cyvofen.service.consultation.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.rpc.thrift.XKConsultationThrift;

@RpcThrift(support = XKConsultationThrift.class)
public interface XKConsultationRPC {
	/**
	 * 获取医生列表
	 * 
	 * @return List<XKConsultantObject>
	 */
	public List<XKConsultantObject> getDoctorList();
	
	/**
	 * 返回医生详细信息
	 * 
	 * @return XKConsultantObject 详细信息
	 */
	public XKConsultantObject getDoctorDetailInfo();
	
}
