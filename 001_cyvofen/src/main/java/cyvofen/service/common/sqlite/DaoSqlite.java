/*
 * Annotation for types, kept at run time. Its support class can be any class, because the compiler
 * does not restrict it.
 */
package cyvofen.service.common.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * DAO接口的SQLite实现类，供@DaoInject注入
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DaoSqlite {
	Class<?> support();
}
