/*
 * Lists the prescription categories, each with a Chinese display name, mapped to the Thrift
 * PrescriptionType; SPORT_PERFESSIONAL has no Thrift value of its own and is mapped to SPORT
 * through ThriftEnum.
 */
package cyvofen.service.prescription;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionType;

import cyvofen.service.common.thrift.annotation.ThriftEnum;
import cyvofen.service.common.thrift.annotation.ThriftObject;

@ThriftObject(PrescriptionType.class)
public enum PHRPrescriptionType {
  /**
   * 血糖
   */
  BLOODSUGAR("血糖"),

  /**
   * 血压
   */
  BLOODPRESSURE("血压"),

  /**
   * 运动
   */
  SPORT("运动"),

  /**
   * 专业运动  对外没有
   */
  @ThriftEnum(value = "SPORT")
  SPORT_PERFESSIONAL("专业运动"),

  /**
   * 饮食
   */
  DIET("饮食原则"),

  /**
   * 用药
   */
  MEDICATION("用药"),

  /**
   * 检查检验
   */
  INSPECTION("检查检验"),

  ;
  private String name;

  private PHRPrescriptionType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /**
   * Appends 测量 only to the blood sugar and blood pressure names, so BLOODSUGAR gives 血糖测量 while
   * DIET stays 饮食原则.
   */
  public String getNameByType() {
    if (name.equals("血糖") || name.equals("血压")) {
      return name + "测量";
    } else {
      return name;
    }
  }
}
