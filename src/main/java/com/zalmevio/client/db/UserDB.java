/*
 * Defines the user table and its database file; user_acc and user_id are both unique, so each
 * account maps to at most one id and each id to at most one account.
 */
package com.zalmevio.client.db;

public interface UserDB {
	interface UserTable {

		/** 表名 */
		String TABLE_NAME = "user";
		/** 默认的_ID */
		String DEFAULT_ID = "_id";
		/** 用户名 */
		String USER_ACC = "user_acc";
		/** 用户id */
		String USER_ID = "user_id";
		/** 创建用户表的SQL语句 */
		String CREATE_TABLE_SQL =
				"create table " + TABLE_NAME + "(" +
						DEFAULT_ID + " integer primary key autoincrement," +
						USER_ACC + " text unique," +
						USER_ID + " text unique)";

	}

	/** 数据库名 */
	String NAME = "user.db";
	/** 数据库版本号 */
	int VERSION = 1;
}
