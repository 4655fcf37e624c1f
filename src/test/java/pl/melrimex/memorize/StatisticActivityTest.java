/*
 * Saves three scores, opens StatisticActivity and checks four things: one tab per board size, the
 * time and flip lines of the 4x6 chart, the marker shown after a touch, and an empty chart for a
 * board without games.
 */
package pl.melrimex.memorize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import pl.melrimex.memorize.Utils.TimeFormatter;
import pl.melrimex.memorize.activities.StatisticActivity;
import pl.melrimex.memorize.activities.StatisticFragment;
import pl.melrimex.memorize.core.StatisticMarkerView;
import pl.melrimex.memorize.core.score.Score;
import pl.melrimex.memorize.core.score.ScoreManager;

@RunWith(RobolectricTestRunner.class)
public class StatisticActivityTest {

    @Test
    public void chartsTheGamesOfEachBoardWithAMarkerOnTouch() {
        // Rows and columns as GameActivity stores them: a 4x6 board has 6 rows of 4.
        new ScoreManager().saveScore(1, 6, 4, 65400, 40);
        // This is a second 4x6 game of another type; both games appear on the same chart, so games
        // are charted per board whatever their type.
        new ScoreManager().saveScore(2, 6, 4, 50000, 36);
        // Four rows of three make the 3x4 board, which keeps this game off the 4x6 chart.
        new ScoreManager().saveScore(1, 4, 3, 20000, 14);

        StatisticActivity activity = Robolectric.setupActivity(StatisticActivity.class);
        assertEquals(4, activity.tabLayout.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(Arrays.asList("3x4", "4x6", "6x9", "8x10").get(i), activity.tabLayout.getTabAt(i).getText());
        }
        activity.tabLayout.getTabAt(1).select();
        // Idling for a second lets the pager settle on the selected tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, activity.viewPager.getCurrentItem());

        LineChart chart = ((StatisticFragment) activity.viewPager.getAdapter().instantiateItem(activity.viewPager, 1)).chart;
        LineData data = chart.getData();
        // The X values are game numbers starting at 1, one for each saved game of the board.
        assertEquals(Arrays.asList("1", "2"), data.getXVals());
        LineDataSet time = data.getDataSets().get(0), flips = data.getDataSets().get(1);
        assertEquals("Time (sec)", time.getLabel());
        assertEquals(Color.RED, time.getColor());
        // Time is plotted in seconds, so 65400 ms becomes 65.4.
        assertEquals(65.4f, time.getEntries().get(0).getVal(), 0.001f);
        assertEquals("Flips", flips.getLabel());
        assertEquals(Color.GREEN, flips.getColor());
        assertEquals(36f, flips.getEntries().get(1).getVal(), 0f);

        // A touch at the left edge, near the first game's points, shows its marker.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, chart.getHeight() / 2f, 0));
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        StatisticMarkerView marker = (StatisticMarkerView) chart.getMarkerView();
        Score first = (Score) time.getEntries().get(0).getData();
        // 65400 ms is 1 minute and 5.4 seconds, shown as 01:05.4; the entry's data is the Score
        // itself, whose date the marker shows.
        assertEquals("01:05.4", marker.timeText.getText().toString());
        assertEquals("40", marker.flipsText.getText().toString());
        assertEquals(TimeFormatter.formatDate(first.date), marker.dateText.getText().toString());

        LineChart empty = ((StatisticFragment) activity.viewPager.getAdapter().instantiateItem(activity.viewPager, 2)).chart;
        // A board with no games still gets a time data set, only with no entries.
        assertEquals(0, empty.getData().getDataSets().get(0).getEntries().size());
    }
}
