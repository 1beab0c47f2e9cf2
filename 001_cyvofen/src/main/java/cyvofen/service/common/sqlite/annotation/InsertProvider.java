/*
 * Runtime-visible method annotation naming a required string and an optional class, which defaults
 * to Object when omitted.
 */
package cyvofen.service.common.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface InsertProvider {
    String value();
    Class<?> type() default Object.class;
}
