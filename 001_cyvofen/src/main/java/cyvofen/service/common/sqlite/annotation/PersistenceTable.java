/*
 * Annotation for types or methods, kept at run time. Its value is the empty string when omitted.
 */
package cyvofen.service.common.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体（或Mapper方法）对应的表名，为空时取类名
 */
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface PersistenceTable {
	String value() default "";
}
