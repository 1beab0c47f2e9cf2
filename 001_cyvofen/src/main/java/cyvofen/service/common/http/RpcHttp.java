/*
 * Annotation that survives to run time and can only be placed on types. Its support class is read
 * through reflection.
 */
package cyvofen.service.common.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP方式的RPC接口：support为其实现类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcHttp {
	Class<?> support();
}
