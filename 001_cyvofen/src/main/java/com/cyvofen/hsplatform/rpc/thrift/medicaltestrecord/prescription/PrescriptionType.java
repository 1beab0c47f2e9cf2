package com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription;

/**
 * 处方(指令)单类型
 * 1：血糖监测；
 * 2：血压监测；
 * 3：运动指导；
 * 4：饮食指导；
 * 5：服药提醒；
 * 6：检查、检验
 *
 */
public enum PrescriptionType implements org.apache.thrift.TEnum {
  /**
   * Thrift sends these numbers, not ordinals, so renumbering breaks peers.
   */
  BLOODSUGAR(1),
  BLOODPRESSURE(2),
  SPORT(3),
  DIET(4),
  MEDICATION(5),
  INSPECTION(6);

  private final int value;

  private PrescriptionType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static PrescriptionType findByValue(int value) { 
    // Keep these cases in step with the constants' numbers.
    switch (value) {
      case 1:
        return BLOODSUGAR;
      case 2:
        return BLOODPRESSURE;
      case 3:
        return SPORT;
      case 4:
        return DIET;
      case 5:
        return MEDICATION;
      case 6:
        return INSPECTION;
      default:
        // Other integers, such as 0 or 7, return null, so callers must check.
        return null;
    }
  }
}
