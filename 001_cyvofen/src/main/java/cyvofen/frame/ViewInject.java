/*
 * The annotation goes on fields and is kept at runtime for reflective view lookup.
 */
package cyvofen.frame;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入View：value为控件id，-1（默认）时按字段名查找R.id
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	/**
	 * -1 serves as the by-name marker, so an explicit id of -1 cannot be given.
	 */
	int value() default -1;
}
