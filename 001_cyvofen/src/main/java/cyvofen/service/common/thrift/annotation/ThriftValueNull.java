/*
 * Runtime type annotation that names the Thrift enum constant meaning "no value", which maps to a
 * local null.
 */
package cyvofen.service.common.thrift.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示“无值”的Thrift枚举常量名，转换为本地的null
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThriftValueNull {
	String value();
}
