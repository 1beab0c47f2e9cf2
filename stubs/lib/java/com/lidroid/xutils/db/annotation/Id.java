/*
 * Stand-in for xUtils 2 persistence (library not available here): marks the primary-key field
 * of an entity; an int or long key of 0 is assigned by SQLite on save.
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}
