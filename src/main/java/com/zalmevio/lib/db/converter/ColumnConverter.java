package com.zalmevio.lib.db.converter;

import android.database.Cursor;

import com.zalmevio.lib.db.sqlite.ColumnDbType;

/**
 * 字段转换器, 主要用于当前对象字段与数据库类型的转换
 * <T> 自定义类型, 当前字段的类型, 不能为原始类型(int, float, double, long, boolean等)
 */
public interface ColumnConverter<T> {

    /**
     * 根据索引号从Cursor中获取T类型的值
     * @param cursor
     * @param index
     * @return
     */
    T getFieldValue(Cursor cursor, int index);

    /**
     * 根据所给的字段string值, 生成泛型的值
     * @param fieldStringValue
     * @return
     */
    T getFieldValue(String fieldStringValue);

    /**
     * 将T字段的值, 转换为数据库可存储的类型
     * @param fieldValue T字段的值
     * @return 
     */
    Object fieldValue2ColumnValue(T fieldValue);

    /**
     * 获取字段存储的类型
     * @return
     */
    ColumnDbType getColumnDbType();

}
