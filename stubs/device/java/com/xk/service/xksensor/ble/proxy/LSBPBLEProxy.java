/*
 * Stand-in for the LifeSense blood pressure proxy (characteristic 0x8A91). The LifeSense format is
 * not public, so this proxy reads the value in the Bluetooth SIG Blood Pressure Measurement layout
 * (0x2A35) of the same measurement, as BloodPressureBLEProxy does.
 */
package com.xk.service.xksensor.ble.proxy;

public class LSBPBLEProxy extends BloodPressureBLEProxy {
}
