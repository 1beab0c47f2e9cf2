/*
 * Declares the server call that fetches the patient list; the RpcThrift annotation names
 * XKPatientThrift as its implementation.
 */
package cyvofen.service.patient.rpc;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.patient.XKPatientObject;
import cyvofen.service.patient.rpc.thrift.XKPatientThrift;

@RpcThrift(support = XKPatientThrift.class)
public interface XKPatientRPC {
	/**
	 * 获取患者列表
	 */
	public List<XKPatientObject> getPatientList();
}
