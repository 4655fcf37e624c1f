// Stand-in for ActiveAndroid (not served by any registry here): the type checks FieldSerializer
// makes.
package com.activeandroid.util;

import com.activeandroid.Model;

public class ReflectionUtils {

    public static boolean isModel(Class<?> type) {
        // True for Model itself and for abstract subclasses too; ActiveAndroid's isModel leaves
        // out abstract classes.
        return isSubclassOf(type, Model.class);
    }

    public static boolean isSubclassOf(Class<?> type, Class<?> superClass) {
        return superClass.isAssignableFrom(type);
    }
}
