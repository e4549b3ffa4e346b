package com.zalmevio.lib.db.sqlite;

/**
 * 数据库列的存储类型
 */
public enum ColumnDbType {
    /**
     * INTEGER is the only constant, so any switch over this type has a single case.
     */
    INTEGER
}
