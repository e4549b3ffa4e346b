package com.zalmevio.lib.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主要用于标记类的属性<br/>
 * 如果这个类属性为Integer或Long型,且被标记，那么代表它既不是"自动增长columnConverter"也不能插入空值null<br/>
 * 所以，在存储实体前，要设置他的值
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface NoAutoIncrement {
}
