/*
 * Reads one column of a cursor row and turns it into the Java value for a model field. When a
 * TypeSerializer is registered for the field type, the column is read as that serializer's stored
 * type and the raw value then goes through the serializer's deserialize method. Otherwise the
 * field type itself picks the cursor getter. A model reference is looked up in the entity cache
 * first, and the database is queried by Id only when the cache misses.
 */
package com.activeandroid.serializer;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.query.Select;
import com.activeandroid.util.ReflectionUtils;

public class FieldSerializer {

    public static Object deserialize(Class field_type, int column_index, String column_name, android.database.Cursor cursor) {

        Object entity = null;

        // Null is checked before any getter, so a SQL NULL comes back as null rather than as zero
        // or an empty value, and the serializer never sees it.
        boolean is_null = cursor.isNull(column_index);

        TypeSerializer parser = Cache.getParserForType(field_type);

        Class obj_type = field_type;
        // The getter below is chosen by the stored type, not the field type; for example, a Bitmap
        // field handled by BitmapSerializer is matched against the byte-array branch.
        if (parser != null) obj_type = parser.getSerializedType();

        if (is_null) {

            return null;

        } else if (obj_type.equals(Byte.class) || obj_type.equals(byte.class)) {
            // Byte and Short columns are read with getInt and boxed as Integer, not narrowed to
            // the field's type.
            entity = cursor.getInt(column_index);
        } else if (obj_type.equals(Short.class) || obj_type.equals(short.class)) {
            entity = cursor.getInt(column_index);
        } else if (obj_type.equals(Integer.class) || obj_type.equals(int.class)) {
            entity = cursor.getInt(column_index);
        } else if (obj_type.equals(Long.class) || obj_type.equals(long.class)) {
            entity = cursor.getLong(column_index);
        } else if (obj_type.equals(Float.class) || obj_type.equals(float.class)) {
            entity = cursor.getFloat(column_index);
        } else if (obj_type.equals(Double.class) || obj_type.equals(double.class)) {
            entity = cursor.getDouble(column_index);
        } else if (obj_type.equals(Boolean.class) || obj_type.equals(boolean.class)) {
            // Any non-zero integer reads as true, and only 0 reads as false.
            entity = cursor.getInt(column_index) != 0;
        } else if (obj_type.equals(Character.class) || obj_type.equals(char.class)) {
            entity = cursor.getString(column_index).charAt(0);
        } else if (obj_type.equals(String.class)) {
            entity = cursor.getString(column_index);
        } else if (obj_type.equals(Byte[].class) || obj_type.equals(byte[].class)) {
            entity = cursor.getBlob(column_index);
        } else if (ReflectionUtils.isModel(obj_type)) {
            // The column holds the id of the referenced row.
            long entity_id = cursor.getLong(column_index);
            Class<? extends Model> type = (Class<? extends Model>) obj_type;
            entity = Cache.getEntity(type, entity_id);
            if (entity == null) {
                entity = new Select().from(type).where("Id=?", entity_id).executeSingle();
            }
        } else if (ReflectionUtils.isSubclassOf(obj_type, Enum.class)) {
            // The constant is looked up by its stored name, and Enum.valueOf throws
            // IllegalArgumentException for a name the enum does not declare.
            entity = Enum.valueOf(obj_type, cursor.getString(column_index));
        }

        // A type that matches no branch above leaves entity null, and that null is still passed to
        // the serializer here.
        if (parser != null && (!is_null)) {
            entity = parser.deserialize(entity);
        }

        return entity;
    }

}
