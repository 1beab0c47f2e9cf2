/*
 * Stores BLE sensor records in the SQLite table ble_sensor through a BleDatabaseHelper built from
 * a database name and, optionally, a version. Each method opens the writable database, does one
 * insert, delete, update or full-table read, and closes it before returning. Lookups by address or
 * type load the whole column and search it in memory. getAll rebuilds Sensor objects by reading
 * columns by position.
 */
package com.xk.service.xksensor.ble.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xk.service.xksensor.util.Sensor;

import java.util.ArrayList;
import java.util.List;

public class BleSensorDBService {

	private BleDatabaseHelper helper;

	public BleSensorDBService(Context context, String name, int version) {
		helper = new BleDatabaseHelper(context, name, version);
	}

	public BleSensorDBService(Context context, String name) {
		helper = new BleDatabaseHelper(context, name);
	}

	/**
	 * Adds one row per call without checking for an existing sensorId; callers check isContainAddr
	 * first to avoid duplicates.
	 */
	public void insert(Sensor sensor) {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("sensorId", sensor.getSensorId());
		values.put("sensorName", sensor.getSensorName());
		values.put("sensorType", sensor.getSensorType());
		values.put("sensorConnType", sensor.getSensorConnType());
		values.put("sensorState", sensor.getSensorState());
		sdb.insert("ble_sensor", null, values);
		sdb.close();
	}

	public void delete(String sensorId) {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		sdb.delete("ble_sensor", "sensorId" + "=?", new String[] { sensorId });
		sdb.close();
	}

	/**
	 * Matches rows by sensorType, not sensorId, so update(s, 3) overwrites every row whose type is
	 * 3 with s's values, including its sensorId.
	 */
	public void update(Sensor sensor, int sensorType) {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("sensorId", sensor.getSensorId());
		values.put("sensorName", sensor.getSensorName());
		values.put("sensorType", sensor.getSensorType());
		values.put("sensorConnType", sensor.getSensorConnType());
		values.put("sensorState", sensor.getSensorState());
		sdb.update("ble_sensor", values, "sensorType" + "=?",
				new String[] { String.valueOf(sensorType) });
		sdb.close();
	}

	/**
	 * Returns the name of each row, in the order the query yields them.
	 */
	public List<String> select() {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		List<String> sensorNames = new ArrayList<String>();
		Cursor cursor = sdb.query("ble_sensor", new String[] { "sensorName" }, null, null, null,
				null, null);
		while (cursor.moveToNext()) {
			String sensorName = cursor.getString(0);
			sensorNames.add(sensorName);
		}
		cursor.close();
		sdb.close();
		return sensorNames;
	}

	/**
	 * The int argument is boxed to Integer, so contains compares by value; an empty table gives
	 * false.
	 */
	public boolean isContainType(int sensorType) {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		List<Integer> sensorTypes = new ArrayList<Integer>();
		Cursor cursor = sdb.query("ble_sensor", new String[] { "sensorType" }, null, null, null,
				null, null);
		while (cursor.moveToNext()) {
			int mSensorType = cursor.getInt(0);
			sensorTypes.add(mSensorType);
		}
		cursor.close();
		sdb.close();
		return sensorTypes.contains(sensorType);
	}

	/**
	 * Exact, case-sensitive string match against every stored sensorId.
	 */
	public boolean isContainAddr(String sensorId) {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		List<String> sensorIds = new ArrayList<String>();
		Cursor cursor = sdb.query("ble_sensor", new String[] { "sensorId" }, null, null, null, null,
				null);
		while (cursor.moveToNext()) {
			String mSensorId = cursor.getString(0);
			sensorIds.add(mSensorId);
		}
		cursor.close();
		sdb.close();
		return sensorIds.contains(sensorId);
	}

	public List<Sensor> getAll() {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		List<Sensor> mSensors = new ArrayList<Sensor>();
		Cursor cursor = sdb.query("ble_sensor", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			// Reads columns 1 to 5 as sensorId, sensorName, sensorType, sensorConnType and
			// sensorState, so the table must keep that column order; column 0 is not read.
			Sensor sensor = new Sensor(cursor.getString(1), cursor.getString(2));
			sensor.setType(cursor.getInt(3));
			sensor.setSensorConnType(cursor.getInt(4));
			sensor.setSensorState(cursor.getInt(5));
			mSensors.add(sensor);
		}
		cursor.close();
		sdb.close();
		return mSensors;
	}
}
