/*
 * Keeps a SQLite table of registered sensors. insert writes one row from a Sensor's id, name,
 * type, connection type and state, and select reads back every stored sensorId in the order the
 * query returns them. The helper is built in the constructor with schema version 1 and a file name
 * chosen by the caller, and onCreate makes the table the first time that file is opened.
 */
package com.xk.service.xksensor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xk.service.xksensor.util.Sensor;

import java.util.ArrayList;
import java.util.List;

/**
 * 经典蓝牙传感器登记表（表 sensor）。每个方法在调用内打开并关闭数据库。
 */
public class SensorDBService {

	private SQLiteOpenHelper helper;

	public SensorDBService(Context context, String name) {
		helper = new SQLiteOpenHelper(context, name, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE sensor (_id INTEGER PRIMARY KEY AUTOINCREMENT, sensorId TEXT, "
						+ "sensorName TEXT, sensorType INTEGER, sensorConnType INTEGER, sensorState INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void insert(Sensor sensor) {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("sensorId", sensor.getSensorId());
		values.put("sensorName", sensor.getSensorName());
		values.put("sensorType", sensor.getSensorType());
		values.put("sensorConnType", sensor.getSensorConnType());
		values.put("sensorState", sensor.getSensorState());
		// sensorId has no unique constraint, so inserting the same sensor twice stores two rows,
		// and select then returns that id twice.
		sdb.insert("sensor", null, values);
		sdb.close();
	}

	/**
	 * 返回已登记传感器的 id（蓝牙地址）。
	 */
	public List<String> select() {
		SQLiteDatabase sdb = helper.getWritableDatabase();
		List<String> sensorIds = new ArrayList<String>();
		Cursor cursor = sdb.query("sensor", new String[] { "sensorId" }, null, null, null, null, null);
		while (cursor.moveToNext()) {
			sensorIds.add(cursor.getString(0));
		}
		cursor.close();
		sdb.close();
		return sensorIds;
	}
}
