/*
 * Stand-in for xUtils 2 persistence (library not available here): marks a stored field; the
 * column is named after the field. DbUtils stores every non-static, non-transient field of a
 * simple type, marked or not.
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
}
