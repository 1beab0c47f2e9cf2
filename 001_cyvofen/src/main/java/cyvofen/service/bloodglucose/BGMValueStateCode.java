package cyvofen.service.bloodglucose;

/**
 * 血糖的临床判断。代码中没有用到任何常量，血糖的Thrift对象也没有此项，故不列常量
 */
public enum BGMValueStateCode {
}
