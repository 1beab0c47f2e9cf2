/*
 * The annotation goes on fields and is kept at runtime, so reflection can read the resource id.
 */
package cyvofen.frame;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入字符串资源：value为字符串资源id
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface StringInject {
	/**
	 * There is no default, so every use must give an id.
	 */
	int value();
}
