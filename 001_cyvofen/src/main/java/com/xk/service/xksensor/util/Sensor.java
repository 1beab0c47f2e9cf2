/*
 * Plain data holder for one sensor. The id and name are fixed at construction, and the other three
 * values can be changed later through setters.
 */
package com.xk.service.xksensor.util;

/**
 * 传感器：蓝牙地址作为 id，加上名称、类型、连接方式和状态。
 * 状态：0 已发现未配对，1 已配对，4 连接接收中，2/6 测量结束。连接方式 2001 为蓝牙。
 */
public class Sensor {

	private String sensorId;
	private String sensorName;
	private int sensorType;
	private int sensorConnType;
	private int sensorState;

	/**
	 * The type, the connection type and the state stay at 0 until their setters are called.
	 */
	public Sensor(String sensorId, String sensorName) {
		this.sensorId = sensorId;
		this.sensorName = sensorName;
	}

	public String getSensorId() {
		return sensorId;
	}

	public String getSensorName() {
		return sensorName;
	}

	public int getSensorType() {
		return sensorType;
	}

	/**
	 * This is the setter for the value that getSensorType returns.
	 */
	public void setType(int sensorType) {
		this.sensorType = sensorType;
	}

	public int getSensorConnType() {
		return sensorConnType;
	}

	public void setSensorConnType(int sensorConnType) {
		this.sensorConnType = sensorConnType;
	}

	public int getSensorState() {
		return sensorState;
	}

	public void setSensorState(int sensorState) {
		this.sensorState = sensorState;
	}
}
