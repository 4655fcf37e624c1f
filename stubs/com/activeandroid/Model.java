// Stand-in for ActiveAndroid (not served by any registry here): a row of the table named by the
// subclass's @Table, one column per @Column field.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.serializer.FieldSerializer;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Field;

public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /**
     * Inserts the row, or updates it once it has an id. Fields with a registered serializer are
     * stored in their serialized form; a Model field stores the referenced row's id.
     */
    public final Long save() {
        SQLiteDatabase database = Cache.openDatabase(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : Cache.getColumnFields(getClass())) {
                Object value = field.get(this);
                TypeSerializer parser = Cache.getParserForType(field.getType());
                if (parser != null) value = parser.serialize(value);
                put(values, Cache.getColumnName(field), value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = Cache.getTableName(getClass());
        if (mId == null) {
            // insertOrThrow throws when the insert fails, where ActiveAndroid's save calls insert,
            // which returns -1 on failure, and keeps that -1 as the id.
            mId = database.insertOrThrow(table, null, values);
        } else {
            database.update(table, values, "Id=?", new String[]{mId.toString()});
        }
        // ActiveAndroid's save also notifies the content resolver that the row changed; this stub
        // only caches the model.
        Cache.addEntity(this);
        return mId;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Model) {
            values.put(column, ((Model) value).getId());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Enum) {
            values.put(column, ((Enum) value).name());
        } else {
            values.put(column, value.toString());
        }
    }

    /**
     * Fills the fields from the cursor's current row through FieldSerializer. SQL NULL leaves a
     * primitive field at its default.
     */
    public final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        try {
            for (Field field : Cache.getColumnFields(getClass())) {
                String column = Cache.getColumnName(field);
                Object value = FieldSerializer.deserialize(field.getType(), cursor.getColumnIndexOrThrow(column), column, cursor);
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(this, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        Cache.addEntity(this);
    }
}
