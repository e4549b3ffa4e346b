/*
 * Opens the car info database under CarInfoDB's name and version, and creates its table from
 * CarInfoDB's SQL the first time the file is made.
 */
package com.zalmevio.client.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 车辆信息数据库
 */
public class CarInfoDBOpenHelper extends SQLiteOpenHelper {

    public CarInfoDBOpenHelper(Context context) {
        super(context, CarInfoDB.NAME, null, CarInfoDB.VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CarInfoDB.CarInfoTable.CREATE_TABLE_SQL);
    }

    /**
     * Empty, so raising VERSION leaves an existing table as it was; only a newly created database
     * gets changed SQL.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
