/*
 * Runtime-visible method annotation with an optional array of strings that defaults to empty when
 * not given.
 */
package cyvofen.service.common.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SyncDeleteContentValues {
    String[] value() default {};
}
