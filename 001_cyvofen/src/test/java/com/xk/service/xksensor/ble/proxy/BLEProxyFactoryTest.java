/*
 * Checks the characteristic parsers that BLEProxyFactory returns for each UUID. Each parser gets a
 * hand-built value with its optional fields switched on, so a wrong offset after any flag shows up
 * in the fields that follow. parse wraps the bytes in a notify characteristic, and init is called
 * first to set the factory up.
 */
package com.xk.service.xksensor.ble.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.ble.service.BleConstants;
import com.xk.service.xksensor.measure.BatteryLevel;
import com.xk.service.xksensor.measure.Glucose;
import com.xk.service.xksensor.measure.HeartRate;
import com.xk.service.xksensor.measure.Humidity;
import com.xk.service.xksensor.measure.Measure;
import com.xk.service.xksensor.measure.Temperature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/** The optional fields of each format move the offsets of the fields after them. */
@RunWith(RobolectricTestRunner.class)
public class BLEProxyFactoryTest {

	@Test
	public void optionalFieldsAndUnitsOfEachFormatAreRead() {
		BLEProxyFactory.init();
		// sequence 7, base time 08:00, offset +30 min, 95e-5 kg/L, capillary blood (1) from a finger (1)
		Glucose glucose = (Glucose) parse(BleConstants.UUID_GLUCOSE_MEASUREMENT,
				0x03, 7, 0, 0xEA, 0x07, 12, 17, 8, 0, 0, 30, 0, 0x5F, 0xB0, 0x11);
		// Flags 0x03 turn on the time offset and the type/location byte; an offset of 30 (bytes
		// 30, 0) moves 08:00 to 08:30. The concentration bytes 0x5F, 0xB0 form the SFLOAT 0xB05F,
		// with exponent 0xB = -5 and mantissa 0x05F = 95.
		assertEquals(7, glucose.getSequenceNumber());
		assertEquals(time(8, 30, 0), glucose.getTime());
		assertEquals(95e-5f, glucose.getConcentration(), 1e-9f);
		assertEquals("kg/L", glucose.getUnit());
		// Byte 0x11 packs the type into its low nibble and the location into its high nibble, both
		// 1.
		assertEquals(1, glucose.getType());
		assertEquals(1, glucose.getSampleLocation());

		// 98.6 Fahrenheit with time stamp 09:15:30, body (2)
		Temperature temperature = (Temperature) parse(BleConstants.UUID_TEMPERATURE_MEASUREMENT,
				0x07, 0xDA, 0x03, 0x00, 0xFF, 0xEA, 0x07, 12, 17, 9, 15, 30, 2);
		// Flags 0x07 select Fahrenheit, a time stamp and a type; the FLOAT 0xFF0003DA has exponent
		// -1 and mantissa 986, which gives 98.6.
		assertEquals(98.6f, temperature.getValue(), 1e-4f);
		assertEquals("Fahrenheit", temperature.getUnit());
		assertEquals(time(9, 15, 30), temperature.getTime());
		assertEquals(2, temperature.getType());

		// 16-bit rate 300 with 256 kJ expended, no RR intervals
		HeartRate heartRate = (HeartRate) parse(BleConstants.UUID_HEART_RATE_MEASUREMENT, 0x09, 0x2C, 0x01, 0x00, 0x01);
		// Flags 0x09 mean a 16-bit rate, 0x012C = 300, followed by energy expended, 0x0100 = 256;
		// with the RR bit clear the list stays empty.
		assertEquals(300, heartRate.getHeartRate());
		assertEquals(256, heartRate.getEnergyExpended());
		assertTrue(heartRate.getRrIntervals().isEmpty());

		// The battery level is the single byte taken as it is.
		assertEquals(85, ((BatteryLevel) parse(BleConstants.UUID_BATTERY_LEVEL, 85)).getLevel());

		// SensorTag: raw temperature 0x6000, raw humidity 0x8002 (status bits 0x0002); ambient 0x0C80
		Humidity humidity = (Humidity) parse(BleConstants.UUID_HUMIDITY_MEASUREMENT, 0x00, 0x60, 0x02, 0x80);
		// Both words are little-endian; the low status bits of the humidity word must be cleared
		// before conversion, so 0x8002 is read as 0x8000.
		assertEquals(19.045f, humidity.getTemperature(), 1e-3f);
		assertEquals(56.5f, humidity.getHumidity(), 1e-3f);
		Temperature ambient = (Temperature) parse(BleConstants.UUID_AMBIENT_TEMP_MEASUREMENT, 0x10, 0xFF, 0x80, 0x0C);
		// Ambient is read from the second little-endian word, 0x0C80 = 3200, which must come out
		// as exactly 25.
		assertEquals(25f, ambient.getValue(), 0);
	}

	private static Measure parse(UUID uuid, int... bytes) {
		// Taking ints lets the values be written as 0xEA and the like without casts; the byte cast
		// keeps only the low 8 bits.
		byte[] value = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			value[i] = (byte) bytes[i];
		}
		BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		characteristic.setValue(value);
		return BLEProxyFactory.getProxy(uuid).parse(characteristic);
	}

	private static Date time(int hour, int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes the milliseconds too, so the Date comparison depends only on the fields
		// set below.
		calendar.clear();
		calendar.set(2026, Calendar.DECEMBER, 17, hour, minute, second);
		return calendar.getTime();
	}
}
