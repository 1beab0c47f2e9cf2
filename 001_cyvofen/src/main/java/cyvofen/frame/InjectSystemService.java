/*
 * The annotation goes on fields and is kept at runtime, so reflection can read the service name
 * while the app runs.
 */
package cyvofen.frame;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入系统服务：value为Context.getSystemService的服务名，空时取字段名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectSystemService {
	String value() default "";
}
