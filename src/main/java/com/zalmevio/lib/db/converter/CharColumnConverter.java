/*
 * Maps a Character field to an INTEGER column that holds its char code or NULL, and reads it back
 * again.
 */
package com.zalmevio.lib.db.converter;

import android.database.Cursor;
import android.text.TextUtils;

import com.zalmevio.lib.db.sqlite.ColumnDbType;

/**
 * Converter for Character.
 * The column value is null or an Integer holding the char code.
 */
public class CharColumnConverter implements ColumnConverter<Character> {

    @Override
    public Character getFieldValue(Cursor cursor, int index) {
        // The stored int is narrowed to char, so a stored 65 reads back as 'A'.
        return cursor.isNull(index) ? null : (char) cursor.getInt(index);
    }

    @Override
    public Character getFieldValue(String fieldStringValue) {
        // Only the first character of a non-empty string is used, so "abc" gives 'a'.
        return TextUtils.isEmpty(fieldStringValue) ? null : fieldStringValue.charAt(0);
    }

    @Override
    public Object fieldValue2ColumnValue(Character fieldValue) {
        return fieldValue == null ? null : (int) fieldValue;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}
