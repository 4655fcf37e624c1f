// Stand-in for ActiveAndroid (not served by any registry here): runs the query on the model's
// table and builds each row's model.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private String where;
    private String[] arguments;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    /**
     * The clause is SQL with a ? for each argument; the arguments are bound as parameters.
     */
    public From where(String clause, Object... args) {
        where = clause;
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each argument is bound as its String.valueOf, so a Boolean binds as true or false;
            // ActiveAndroid binds a Boolean as 1 or 0.
            arguments[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public <T extends Model> List<T> execute() {
        String sql = "SELECT * FROM \"" + Cache.getTableName(type) + "\"" + (where == null ? "" : " WHERE " + where);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = Cache.openDatabase(type).rawQuery(sql, arguments)) {
            while (cursor.moveToNext()) {
                T model = (T) type.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public <T extends Model> T executeSingle() {
        List<T> result = execute();
        return result.isEmpty() ? null : result.get(0);
    }
}
