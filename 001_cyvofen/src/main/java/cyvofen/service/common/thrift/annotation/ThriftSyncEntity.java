/*
 * Runtime type annotation that names two fields of the Thrift struct: the one holding the
 * operation time and the one holding the sync operation.
 */
package cyvofen.service.common.thrift.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 同步实体：Thrift结构体中保存操作时间和同步操作的字段名
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThriftSyncEntity {
	String operationTime();

	String syncOperation();
}
