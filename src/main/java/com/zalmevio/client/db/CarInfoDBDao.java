/*
 * Reads and writes carInfo rows through a CarInfoDBOpenHelper created once per instance. Every
 * public method opens the database, runs one insert, query, update or delete, closes the database,
 * and returns a boolean or a single string. A user's default car is the row whose selected column
 * equals "true"; queryDefaultCarId and queryDefaultDeviceId both read it through queryDefault.
 * updateSelected changes only the named car's row, so nothing here keeps a user down to one
 * selected car.
 */
package com.zalmevio.client.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CarInfoDBDao {
    /**
     * Created in the constructor and reused by every call; each method gets a database from it and
     * closes that database before returning.
     */
    private final CarInfoDBOpenHelper helper;

    public CarInfoDBDao(Context context) {
        //创建数据库
        helper = new CarInfoDBOpenHelper(context);
    }

    /**
     * 增加车辆信息
     *
     * @param car_id
     * @param selected
     * @param device_id
     * @return
     */
    public boolean insert(String car_id, String selected, String device_id, String user_id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CarInfoDB.CarInfoTable.CAR_ID, car_id);
        values.put(CarInfoDB.CarInfoTable.SELECTED, selected);
        values.put(CarInfoDB.CarInfoTable.DEVICE_ID, device_id);
        values.put(CarInfoDB.CarInfoTable.USER_ID, user_id);
        // insert returns the new row id, or -1 on failure, which includes a car_id that already
        // exists because that column is unique.
        long table = db.insert(CarInfoDB.CarInfoTable.TABLE_NAME, null, values);
        db.close();
        return table != -1;
    }

    /**
     * 根据主钥(car_id)查询返回user_id值
     *
     * @param car_id
     */
    public String queryUserId(String car_id) {
        SQLiteDatabase db = helper.getReadableDatabase();
        //查询条件
        Cursor cursor = db.query(CarInfoDB.CarInfoTable.TABLE_NAME, new String[]{CarInfoDB.CarInfoTable.USER_ID},
                 CarInfoDB.CarInfoTable.CAR_ID + "=?", new String[]{car_id}, null, null,
                null);
        String user_id = null;
        if (cursor != null) {
            // car_id is unique, so at most one row matches; user_id stays null when none does.
            while (cursor.moveToNext()) {
                user_id = cursor.getString(0);
            }
            cursor.close();
        }
        db.close();
        return user_id;
    }

    /**
     * 返回默认车辆的car_id
     *
     * @param user_id
     * @return
     */
    public String queryDefaultCarId(String user_id) {
        return queryDefault(user_id, CarInfoDB.CarInfoTable.CAR_ID);
    }

    /**
     * 返回默认车辆的device_id
     *
     * @param user_id
     * @return
     */
    public String queryDefaultDeviceId(String user_id) {
        return queryDefault(user_id, CarInfoDB.CarInfoTable.DEVICE_ID);
    }

    /**
     * 返回默认车辆需要读取的数据
     *
     * @param user_id
     * @param what
     */
    private String queryDefault(String user_id, String what) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Compares the selected column with the exact text "true", so a row written as "TRUE" or
        // "1" is not the default.
        Cursor cursor = db.query(CarInfoDB.CarInfoTable.TABLE_NAME,
                new String[]{what}, CarInfoDB.CarInfoTable.USER_ID + "=? and " + CarInfoDB.CarInfoTable.SELECTED + "=?",
                new String[]{user_id, "true"}, null, null, null);
        String value = null;
        if (cursor != null) {
            // No ordering is given, so if several of the user's rows are selected, the row the
            // cursor returns last wins; null if none match.
            while (cursor.moveToNext()) {
                value = cursor.getString(0);
            }
            cursor.close();
        }
        db.close();
        return value;
    }

    /**
     * 更新设备id
     *
     * @param car_id
     * @param device_id
     * @return
     */
    public boolean updateDeviceId(String car_id, String device_id) {
        ContentValues values = new ContentValues();
        values.put(CarInfoDB.CarInfoTable.DEVICE_ID, device_id);
        return update(car_id, values);
    }

    /**
     * 根据obd id删除device_id
     *
     * @param obd_id
     */
    public boolean deleteDeviceId(String obd_id) {
        // Blanks the device id on every row that has it instead of deleting rows, so those cars
        // stay in the table with no device.
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CarInfoDB.CarInfoTable.DEVICE_ID, "");
        int update = db.update(CarInfoDB.CarInfoTable.TABLE_NAME, values,
                CarInfoDB.CarInfoTable.DEVICE_ID + "=?", new String[]{obd_id});
        db.close();
        return update != 0;
    }

    /**
     * 更新车辆默认
     *
     * @param car_id
     * @return
     */
    public boolean updateSelected(String car_id, String selected) {
        ContentValues values = new ContentValues();
        values.put(CarInfoDB.CarInfoTable.SELECTED, selected);
        return update(car_id, values);
    }

    /**
     * 更新数据库
     *
     * @param car_id
     * @param values
     * @return
     */
    private boolean update(String car_id, ContentValues values) {
        // Shared by updateDeviceId and updateSelected; returns false when no row has this car_id,
        // for example an id that was never inserted.
        SQLiteDatabase db = helper.getWritableDatabase();
        int update = db.update(CarInfoDB.CarInfoTable.TABLE_NAME,
                values, CarInfoDB.CarInfoTable.CAR_ID + "=?", new String[]{car_id});
        db.close();
        return update != 0;
    }

    /**
     * 删除车辆
     *
     * @param car_id
     * @return
     */
    public boolean delete(String car_id) {
        // Removes the row outright; returns true only if a row with this car_id existed.
        SQLiteDatabase db = helper.getWritableDatabase();
        int delete = db.delete(CarInfoDB.CarInfoTable.TABLE_NAME,
                CarInfoDB.CarInfoTable.CAR_ID + "=?", new String[]{car_id});
        db.close();
        return delete != 0;
    }
}
