/*
 * Runtime type annotation that links a local class or enum to the Thrift struct or enum class
 * given as value.
 */
package cyvofen.service.common.thrift.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 本地类或枚举对应的Thrift结构体或枚举
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThriftObject {
	Class<?> value();
}
