/*
 * Runtime-retained field annotation whose value holds the text of a CHECK constraint for that
 * field's column.
 */
package com.zalmevio.lib.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 列的check约束
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Check {
    String value();
}
