/*
 * Defines the cityList table, its create statement, and the database file name and version;
 * city_name is unique, so inserting a duplicate city fails.
 */
package com.zalmevio.client.db;

public interface CityListDB {
	interface CityListTable {

		/** 表名 */
		String TABLE_NAME = "cityList";
		/** 默认的_ID */
		String DEFAULT_ID = "_id";
		/** 城市名称 */
		String CITY_NAME = "city_name";
		String NAME_SORT = "name_sort";
		/** 创建城市表的SQL语句 */
		String CREATE_TABLE_SQL =
				"create table " + TABLE_NAME + "(" +
						DEFAULT_ID + " integer primary key autoincrement," +
						CITY_NAME + " text unique," +
						NAME_SORT + " text)";

	}

	/** 数据库名 */
	String NAME = "cityList.db";
	/** 数据库版本号 */
	int VERSION = 1;
}
