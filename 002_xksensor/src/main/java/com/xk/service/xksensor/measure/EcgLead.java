/*
 * ECG packet measure that keeps the lead-name list and the name-to-samples map as the very objects
 * it was given, so later changes to them show through the getters.
 */
package com.xk.service.xksensor.measure;

import java.util.List;
import java.util.Map;

/**
 * 心电导联数据：本包的导联名到采样值，以及设备全部导联名（按记录顺序）。
 */
public class EcgLead extends Measure {

	private static final long serialVersionUID = 1L;

	private List<String> leadNames;
	private Map<String, List<Integer>> ecgData;

	public EcgLead(List<String> leadNames, Map<String, List<Integer>> ecgData) {
		this.leadNames = leadNames;
		this.ecgData = ecgData;
	}

	public List<String> getLeadNames() {
		return leadNames;
	}

	public Map<String, List<Integer>> getEcgData() {
		return ecgData;
	}
}
