/*
 * Formats millisecond durations and dates for display, and converts milliseconds to fractional
 * seconds for charts.
 */
package pl.melrimex.memorize.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    public static String formatTime(long time_msec) {

        int second = (int) (time_msec / 1000);
        int minute = second / 60;
        second %= 60;

        // Only tenths are kept. For example, 83456 ms gives 83 seconds, then minute 1 and second
        // 23, tenth 4, and the text "01:23.4". Minutes are not capped at 59.
        int tenth = (int) (time_msec%1000)/100;

        return String.format("%02d:%02d.%01d", minute, second, tenth);

    }

    public static String formatDate(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");

        return sdf.format(date);

    }

    public static float toSeconds(long time_msec) {

        return time_msec / 1000f;
    }

}
