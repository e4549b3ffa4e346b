/*
 * Defines the carInfo table's columns, its create statement, and the database file name and
 * version; car_id is unique, so a second row with the same car_id is rejected.
 */
package com.zalmevio.client.db;

public interface CarInfoDB {
	interface CarInfoTable {

		/** 表名 */
		String TABLE_NAME = "carInfo";
		/** 默认的_ID */
		String DEFAULT_ID = "_id";
		/** 车辆id */
		String CAR_ID = "car_id";
		/**
		 * Stored as text; the DAO treats only the literal "true" as selected.
		 */
		String SELECTED = "selected";
		String DEVICE_ID = "device_id";
		String USER_ID = "user_id";
		/** 创建车辆信息表的SQL语句 */
		String CREATE_TABLE_SQL =
				"create table " + TABLE_NAME + "(" +
						DEFAULT_ID + " integer primary key autoincrement," +
						CAR_ID + " text unique," +
						SELECTED + " text," +
						DEVICE_ID + " text," +
						USER_ID + " text)";

	}

	/** 数据库名 */
	String NAME = "carInfo.db";
	/** 数据库版本号 */
	int VERSION = 1;
}
