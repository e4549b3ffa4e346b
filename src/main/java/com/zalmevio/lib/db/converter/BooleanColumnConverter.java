/*
 * Maps a Boolean field to an INTEGER column that holds 1, 0 or NULL, and reads Boolean values back
 * from cursors and from strings.
 */
package com.zalmevio.lib.db.converter;

import android.database.Cursor;
import android.text.TextUtils;

import com.zalmevio.lib.db.sqlite.ColumnDbType;

/**
 * Converter for Boolean.
 * The column value is null or an Integer (1 or 0).
 */
public class BooleanColumnConverter implements ColumnConverter<Boolean> {

    @Override
    public Boolean getFieldValue(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }

    @Override
    public Boolean getFieldValue(String fieldStringValue) {
        if (TextUtils.isEmpty(fieldStringValue)) {
            return null;
        }
        // A one-character string counts as true only if it is "1", so "0" or "t" both give false.
        if (fieldStringValue.length() == 1) {
            return "1".equals(fieldStringValue);
        }
        // Longer strings go through Boolean.valueOf, so only "true" in any letter case gives true,
        // and "yes" gives false.
        return Boolean.valueOf(fieldStringValue);
    }

    @Override
    public Object fieldValue2ColumnValue(Boolean fieldValue) {
        return fieldValue == null ? null : (fieldValue ? 1 : 0);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}
