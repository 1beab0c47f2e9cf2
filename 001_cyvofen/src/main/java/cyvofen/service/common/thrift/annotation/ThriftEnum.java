/*
 * Runtime annotation on an enum constant that gives the Thrift constant name it maps to.
 */
package cyvofen.service.common.thrift.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 枚举常量对应的Thrift枚举常量名（名称不同时使用）
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThriftEnum {
	String value();
}
