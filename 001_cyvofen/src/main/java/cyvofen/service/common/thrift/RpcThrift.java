/*
 * A runtime-readable annotation for types that names, in support, the class implementing the
 * marked Thrift interface.
 */
package cyvofen.service.common.thrift;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Thrift方式的RPC接口：support为其实现类，供@RpcInject注入
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcThrift {
	/**
	 * Has no default, so every use must name a class.
	 */
	Class<?> support();
}
