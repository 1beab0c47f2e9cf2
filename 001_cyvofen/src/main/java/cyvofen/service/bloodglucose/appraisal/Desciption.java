package cyvofen.service.bloodglucose.appraisal;

/**
 * 血糖评估的文字（状态、说明、详情）。Appraisal只把它当作字段类型，代码中没有读写它的成员
 */
public class Desciption {
}
