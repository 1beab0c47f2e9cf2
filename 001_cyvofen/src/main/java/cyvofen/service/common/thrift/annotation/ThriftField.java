/*
 * Runtime field annotation that names the matching Thrift field; the default empty value selects
 * the field with the same name.
 */
package cyvofen.service.common.thrift.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的Thrift字段名，为空时取同名字段
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThriftField {
	String value() default "";
}
