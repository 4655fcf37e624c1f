// Stand-in for ActiveAndroid (not served by any registry here): the database, the registered
// type serializers, the table layout read from @Table/@Column, and the models saved or loaded.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.serializer.BitmapSerializer;
import com.activeandroid.serializer.TypeSerializer;
import com.activeandroid.serializer.UtilDateSerializer;
import com.activeandroid.util.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In this stub, a model's table is created only when openDatabase is first called for that class,
 * using CREATE TABLE IF NOT EXISTS. ActiveAndroid instead creates every registered model's table
 * when its database helper first creates the database.
 */
public final class Cache {
    private static final String DATABASE_NAME = "Application.db";

    private static SQLiteDatabase database;
    private static final Map<Class, TypeSerializer> parsers = new HashMap<>();
    private static final Map<String, Model> entities = new HashMap<>();
    private static final Set<Class> tables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        if (database != null) database.close();
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        entities.clear();
        tables.clear();
        for (TypeSerializer parser : new TypeSerializer[]{new UtilDateSerializer(), new BitmapSerializer()}) {
            parsers.put(parser.getDeserializedType(), parser);
        }
    }

    public static TypeSerializer getParserForType(Class type) {
        return parsers.get(type);
    }

    public static synchronized Model getEntity(Class<? extends Model> type, long id) {
        return entities.get(entityKey(type, id));
    }

    static synchronized void addEntity(Model model) {
        entities.put(entityKey(model.getClass(), model.getId()), model);
    }

    private static String entityKey(Class<? extends Model> type, long id) {
        return type.getName() + "@" + id;
    }

    /**
     * The database, with the model's table created if it does not exist yet.
     */
    public static synchronized SQLiteDatabase openDatabase(Class<? extends Model> type) {
        if (!tables.add(type)) return database;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + getTableName(type)
                + "\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : getColumnFields(type)) {
            sql.append(", \"").append(getColumnName(field)).append("\" ").append(getSqlType(field.getType()));
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    public static String getTableName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    static String getColumnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    static List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (; type != Model.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String getSqlType(Class type) {
        TypeSerializer parser = getParserForType(type);
        if (parser != null) type = parser.getSerializedType();
        if (type == byte[].class || type == Byte[].class) return "BLOB";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if ((type.isPrimitive() && type != char.class) || Number.class.isAssignableFrom(type)
                || type == Boolean.class || ReflectionUtils.isModel(type)) return "INTEGER";
        return "TEXT";
    }
}
