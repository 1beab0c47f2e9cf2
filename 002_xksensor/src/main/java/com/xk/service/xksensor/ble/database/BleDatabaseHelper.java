/*
 * Creates the SQLite schema for registered BLE sensors: one table with an autoincrement key
 * followed by id, name, type, connection type and state. The two-argument constructor opens schema
 * version 1.
 */
package com.xk.service.xksensor.ble.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * BLE 传感器登记表 ble_sensor。getAll 按位置读第 1 到 5 列，列的顺序不可改。
 */
public class BleDatabaseHelper extends SQLiteOpenHelper {

	public BleDatabaseHelper(Context context, String name, int version) {
		// Null selects SQLite's default cursor factory.
		super(context, name, null, version);
	}

	public BleDatabaseHelper(Context context, String name) {
		this(context, name, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE ble_sensor (_id INTEGER PRIMARY KEY AUTOINCREMENT, sensorId TEXT, "
				+ "sensorName TEXT, sensorType INTEGER, sensorConnType INTEGER, sensorState INTEGER)");
	}

	/**
	 * Raising the version runs no migration, so an existing table keeps its columns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
