// Stand-in for ActiveAndroid (not served by any registry here): its logger, over android.util.Log.
package com.activeandroid.util;

public class Log {
    private static final String TAG = "ActiveAndroid";

    public static int e(String msg, Throwable tr) {
        // Always logs; ActiveAndroid's Log logs only when logging is enabled, and otherwise
        // returns 0.
        return android.util.Log.e(TAG, msg, tr);
    }
}
