/*
 * Runtime annotation on an entity class that gives its table name and, optionally, SQL statements
 * to run after the table is created.
 */
package com.zalmevio.lib.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Table注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {
    String name() default "";
    /**
     * 表创建后会执行此方法中的一个或多个Sql语句
     * @return
     */
    String execAfterTableCreated() default "";
}
