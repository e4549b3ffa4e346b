/*
 * Stores and looks up account-to-id pairs in the user table through a UserDBOpenHelper built in
 * the constructor. insert adds a pair, delete removes it by user_id, and query returns the user_id
 * for an account, or null if there is none.
 */
package com.zalmevio.client.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 对用户进行数据库连接
 * 
 * 
 */
public class UserDBDao {

	private final UserDBOpenHelper helper;

	public UserDBDao(Context context) {
		helper = new UserDBOpenHelper(context);
	}

	/**
	 * 插入数据
	 * 
	 * @param user_acc
	 * @param user_id
	 * @return
	 */
	public boolean insert(String user_acc, String user_id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(UserDB.UserTable.USER_ACC, user_acc);
		contentValues.put(UserDB.UserTable.USER_ID, user_id);
		// Returns -1, and so false, when the account or the id already exists, since both columns
		// are unique.
		long table = db.insert(UserDB.UserTable.TABLE_NAME, null, contentValues);
		db.close();
		return table != -1;
	}

	/**
	 * 根据user_id删除数据
	 * 
	 * @param user_id
	 * @return
	 */
	public boolean delete(String user_id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// true only if a row with this user_id existed.
		int delete = db.delete(UserDB.UserTable.TABLE_NAME, UserDB.UserTable.USER_ID + "=?", new String[] { user_id });
		db.close();
		return delete != 0;
	}

	/**
	 * 根据user_acc查询user_id
	 * 
	 * @param user_acc
	 * @return
	 */
	public String query(String user_acc) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// user_acc is unique, so the loop reads at most one row.
		Cursor cursor = db.query(UserDB.UserTable.TABLE_NAME, new String[] { UserDB.UserTable.USER_ID }, UserDB.UserTable.USER_ACC + "=?",
				new String[] { user_acc }, null, null, null);
		String user_id = null;
		if (cursor != null) {
			while (cursor.moveToNext()) {
				user_id = cursor.getString(0);
			}
			cursor.close();
		}
		return user_id;
	}
}
