/*
 * Runtime-visible field annotation that marks which fields Sync reads into column values, with
 * options for the column name, JSON conversion, the id role and a Gson type holder class.
 */
package cyvofen.service.common.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Type;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PersistenceColumn {
    // When the name is empty, Sync uses the Java field name as the column name.
    String name() default "";
    boolean isToJson() default false;
    boolean array2json() default false;
    boolean isId() default false;
    Class<? extends GsonType> gsonType() default NoGsonType.class;

    interface GsonType {
        public Type getType();
    }

    public static class NoGsonType implements GsonType {

        public Type getType() {
            return null;
        }
    }
}
