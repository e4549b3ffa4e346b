/*
 * Opens the user database under UserDB's name and version, and creates its table from UserDB's SQL
 * the first time the file is made.
 */
package com.zalmevio.client.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户数据库
 */
public class UserDBOpenHelper extends SQLiteOpenHelper {

    public UserDBOpenHelper(Context context) {
        super(context, UserDB.NAME, null, UserDB.VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(UserDB.UserTable.CREATE_TABLE_SQL);
    }

    /**
     * Empty, so raising VERSION leaves an existing table untouched; only a new database gets
     * changed SQL.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
