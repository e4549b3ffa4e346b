/*
 * Runtime-retained field annotation naming the field's column and giving its default value; both
 * elements are optional.
 */
package com.zalmevio.lib.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 列名注解, 可自定义列名和默认值
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Column {
    String column() default "";

    String defaultValue() default "";
}
