/*
 * Runtime field annotation for a lookup: target-table rows whose targetColumn equals this entity's
 * valueColumn value; both elements are required.
 */
package com.zalmevio.lib.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关联查找注解: 以valueColumn的值匹配目标表的targetColumn
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Finder {
    String valueColumn();
    String targetColumn();
}
