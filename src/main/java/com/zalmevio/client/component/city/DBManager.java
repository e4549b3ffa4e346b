/*
 * Opens the bundled city SQLite database. On the first open, the raw resource is copied into the
 * app's data directory as city.db, and later opens reuse that file. openDateBase must be called to
 * set the database field, and closeDatabase closes it only when it is open.
 */
package com.zalmevio.client.component.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.zalmevio.client.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
    private final int BUFFER_SIZE = 400000;
    public static final String DB_NAME = "city.db";
    private static final String PACKAGE_NAME = "com.zalmevio.client/";
    /**
     * With the usual "/data" data directory this gives "/data/data/com.zalmevio.client/". The doubled
     * slash in the full file path resolves to the same file.
     */
    public static final String DB_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/"
            + PACKAGE_NAME;
    private SQLiteDatabase database;
    private Context mContext;

    public DBManager(Context context) {
        this.mContext = context;
    }

    public void openDateBase() {
        this.database = openDateBase(DB_PATH + "/" + DB_NAME);
    }

    /**
     * A failed copy deletes the partial file and returns null, so the next open tries the copy
     * again instead of opening a truncated database.
     */
    private SQLiteDatabase openDateBase(String dbfile) {
        File file = new File(dbfile);
        if (!file.exists()) {
            InputStream is = this.mContext.getResources().openRawResource(R.raw.city);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(dbfile);
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;
                // read returns -1 at end of stream, which ends the loop, and each chunk is written
                // with its real count, so the last short read adds no stale bytes.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
                return db;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                file.delete();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return null;
            } finally {
                // These run on every path, so the streams are also closed when a read or write
                // throws before the explicit closes above.
                closeQuietly(fos);
                closeQuietly(is);
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(dbfile, null);
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public void closeDatabase() {
        if(database != null && database.isOpen()) {
            database.close();
        }
    }
}
