/*
 * Runtime field annotation declaring a foreign-key link, where foreign is required and column is
 * optional.
 */
package com.zalmevio.lib.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 外键约束
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Foreign {
	String column() default "";
    String foreign();
}
