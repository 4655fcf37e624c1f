/*
 * Drives GameActivity through Robolectric, advancing the main looper's fake clock instead of
 * waiting. The static helpers are shared with MainActivityTest: gameIntent packs GameSettings
 * under the "Settings" extra, cards walks the board row by row, and tap clicks a card and then
 * runs 500 ms of posted work. setAd writes the singleton's private ad field by reflection. The
 * main test plays a 3-by-4 board to the end and checks the flips, the stored Score, the record
 * popup and the return to MainActivity.
 */
package pl.melrimex.memorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pl.melrimex.memorize.activities.GameActivity;
import pl.melrimex.memorize.activities.MainActivity;
import pl.melrimex.memorize.core.CardLayout;
import pl.melrimex.memorize.core.GameSettings;
import pl.melrimex.memorize.core.InterstitialAdSingleton;
import pl.melrimex.memorize.core.score.Score;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * width is the number of cards in a row and height the number of rows, so 3 and 4 give four
     * rows of three cards.
     */
    static Intent gameIntent(int width, int height, int gameMode) {
        GameSettings settings = new GameSettings();
        settings.width = width;
        settings.height = height;
        settings.gameMode = gameMode;
        return new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("Settings", settings);
    }

    /** The cards of the board, row by row. */
    static List<CardLayout> cards(GameActivity activity) {
        List<CardLayout> cards = new ArrayList<>();
        for (int i = 0; i < activity.gameLayout.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) activity.gameLayout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                cards.add((CardLayout) row.getChildAt(j));
            }
        }
        return cards;
    }

    /**
     * idleFor moves the paused clock forward and runs every task posted for that span, so delayed
     * flips and clock updates happen at once.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Two distinct cards form a pair when matches says so; a card with no partner fails the test,
     * naming its id.
     */
    static CardLayout partnerOf(List<CardLayout> cards, CardLayout card) {
        for (CardLayout other : cards) {
            if (other != card && other.matches(card)) return other;
        }
        throw new AssertionError("no pair for card " + card.getId());
    }

    static void tap(CardLayout card) {
        card.faceText.performClick();
        idle(500);
    }

    static void setAd(InterstitialAd value) throws Exception {
        Field ad = InterstitialAdSingleton.class.getDeclaredField("ad");
        ad.setAccessible(true);
        ad.set(InterstitialAdSingleton.getInstance(), value);
    }

    @Before
    public void forgetPreviousAd() throws Exception {
        // The singleton outlives each test's application; an ad left from another test would
        // return through that test's activity.
        setAd(null);
    }

    @Test
    public void leavingAGameStopsItsClock() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, gameIntent(3, 4, 1)).setup();
        GameActivity activity = controller.get();
        tap(cards(activity).get(0));
        // The clock text is read after destroy; if anything still updated it, the 1000 ms of
        // idling would change it.
        controller.pause().stop().destroy();
        String time = activity.timeText.getText().toString();
        idle(1000);
        assertEquals(time, activity.timeText.getText().toString());
    }

    @Test
    public void anAdThatFailedToLoadIsRequestedAgain() throws Exception {
        // An ad whose request failed is neither loaded nor loading.
        setAd(new InterstitialAd(RuntimeEnvironment.getApplication()));
        // load gets a listener that ignores every event; the check is that show then succeeds for
        // this fresh, never-requested ad.
        InterstitialAdSingleton.getInstance().load(RuntimeEnvironment.getApplication(), new AdListener() {
        });
        assertTrue(InterstitialAdSingleton.getInstance().show());
    }

    @Test
    public void playsAGameToItsEndAndReturnsToTheMenu() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, gameIntent(3, 4, 1)).setup();
        GameActivity activity = controller.get();
        assertEquals(4, activity.gameLayout.getChildCount());
        List<CardLayout> cards = cards(activity);
        assertEquals(12, cards.size());
        CardLayout first = cards.get(0);
        // Cards are square, and the first row ends inside the board's width.
        assertTrue(first.getWidth() > 0 && first.getWidth() == first.getHeight());
        assertTrue(((View) first.getParent()).getRight() <= activity.gameLayout.getWidth());
        // Dealt again at the same size, the cards keep their size.
        int width = first.getWidth();
        activity.gameLayout.populate(4, 3, new ArrayList<>(cards));
        idle(100);
        assertEquals(width, first.getWidth());
        // An unflipped card shows faceText with backText gone; a tap swaps the two, as the next
        // check shows.
        assertEquals(View.VISIBLE, first.faceText.getVisibility());
        assertEquals(View.GONE, first.backText.getVisibility());

        // A mismatch: both cards are revealed, then flip back to their faces.
        CardLayout other = cards.get(1) == partnerOf(cards, first) ? cards.get(2) : cards.get(1);
        tap(first);
        assertEquals(View.VISIBLE, first.backText.getVisibility());
        tap(other);
        // This extra 500 ms, a full second after the second tap, lets the mismatched pair turn
        // back before the check.
        idle(500);
        assertEquals(View.VISIBLE, first.faceText.getVisibility());
        assertEquals(View.VISIBLE, other.faceText.getVisibility());
        assertEquals("2", activity.flipsText.getText().toString());
        String time = activity.timeText.getText().toString();
        // The time reads as mm:ss.t and is non-zero, because the clock started with the first tap
        // and 1500 ms have been idled since.
        assertTrue(time, time.matches("\\d\\d:\\d\\d\\.\\d") && !time.equals("00:00.0"));

        // Turning the device keeps the running game.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The controller still holds the same activity object, so the board and its state live
        // through the rotation without being rebuilt.
        assertEquals(activity, controller.get());

        // This is taken after the first tap, so the stored game time must exceed everything
        // measured from here on.
        long start = SystemClock.uptimeMillis();
        // Matched cards are skipped, so each of the six pairs is tapped once: 12 more flips on top
        // of the 2 from the mismatch give 14.
        for (CardLayout card : cards) {
            if (!card.isMatched()) {
                tap(card);
                tap(partnerOf(cards, card));
                assertTrue(card.isMatched());
                // A matched card vanishes: its face turns transparent.
                assertEquals(0, ((ColorDrawable) card.faceText.getBackground()).getColor());
            }
        }
        String finalTime = activity.timeText.getText().toString();
        idle(1000);
        assertEquals(finalTime, activity.timeText.getText().toString());
        assertEquals("14", activity.flipsText.getText().toString());

        List<Score> scores = new Select().from(Score.class).execute();
        assertEquals(1, scores.size());
        Score score = scores.get(0);
        assertEquals(1, score.type);
        // The board of 3 columns and 4 rows is stored as row 4 and col 3, with gameMode 1 as its
        // type.
        assertEquals(4, score.row);
        assertEquals(3, score.col);
        assertEquals(14, score.flips);
        assertTrue(score.time > SystemClock.uptimeMillis() - start);
        assertTrue(score.date != null);

        // No earlier score of this board exists, so the game is a record, and the popup's text
        // says so.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(activity.getString(R.string.new_record),
                ((TextView) popup.getContentView().findViewById(R.id.text)).getText().toString());
        // A touch anywhere on the popup closes it, and closing it starts MainActivity with the
        // clear-top flag.
        popup.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(!popup.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
