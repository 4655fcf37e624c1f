/*
 * Checks the menu form: its defaults, the GameSettings it sends to GameActivity for the chosen
 * size and card kinds, the launch of the statistics screen, and the rate prompt. click presses a
 * view, runs the main looper and returns the activity started next; it fails when that launch
 * lacks the clear-top flag. Boards are then built from the sent intents, and their cards are
 * inspected through GameActivityTest.cards.
 */
package pl.melrimex.memorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import pl.melrimex.memorize.activities.GameActivity;
import pl.melrimex.memorize.activities.MainActivity;
import pl.melrimex.memorize.activities.StatisticActivity;
import pl.melrimex.memorize.core.CardLayout;
import pl.melrimex.memorize.core.GameSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheForm() {
        // By default the 3x4 size is picked and only digits is ticked.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals(R.id.button3x4, ((RadioGroup) activity.findViewById(R.id.size)).getCheckedRadioButtonId());
        assertTrue(((CheckBox) activity.findViewById(R.id.digits)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.letters)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.symbols)).isChecked());
        assertTrue(activity.findViewById(R.id.start_game) instanceof Button);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statistic).getVisibility());
    }

    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return started;
    }

    @Test
    public void startsTheChosenGameOrStatisticsAndCountsLaunches() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Digits starts out ticked, so clicking all three boxes leaves letters and symbols chosen;
        // the game mode sent for that pair is 6.
        activity.findViewById(R.id.button6x9).performClick();
        activity.digitsBox.performClick();
        activity.lettersBox.performClick();
        activity.symbolsBox.performClick();
        Intent game = click(activity, R.id.start_game);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The settings travel as a Serializable extra under "Settings", the same key that
        // gameIntent uses.
        GameSettings settings = (GameSettings) game.getSerializableExtra("Settings");
        assertEquals(6, settings.width);
        assertEquals(9, settings.height);
        assertEquals(6, settings.gameMode);
        int letters = 0, symbols = 0;
        // A letter card shows two capitals on its back and a symbol card shows an image, and the
        // counts must add up to the 54 cards of a 6-by-9 board, with both kinds present.
        for (CardLayout card : GameActivityTest.cards(Robolectric.buildActivity(GameActivity.class, game).setup().get())) {
            if (card.backText.getText().toString().matches("[A-Z][A-Z]")) letters++;
            if (card.backImage.getDrawable() != null) symbols++;
        }
        assertEquals(54, letters + symbols);
        assertTrue(letters > 0 && symbols > 0);

        activity.findViewById(R.id.button8x10).performClick();
        // Letters and symbols are unticked again while digits stays off, so no kind is chosen; the
        // board still deals only digit cards, 80 of them for 8x10.
        activity.lettersBox.performClick();
        activity.symbolsBox.performClick();
        game = click(activity, R.id.start_game);
        List<CardLayout> cards = GameActivityTest.cards(Robolectric.buildActivity(GameActivity.class, game).setup().get());
        assertEquals(80, cards.size());
        for (CardLayout card : cards) {
            assertTrue(card.backText.getText().toString().matches("\\d+"));
        }

        assertEquals(StatisticActivity.class.getName(), click(activity, R.id.statistic).getComponent().getClassName());

        // The seventh launch asks to rate the app; Rate opens the store page.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The setupActivity above was launch one; six more builds reach the seventh, whose dialog
        // is then taken as the latest.
        for (int launch = 2; launch <= 7; launch++) {
            activity = Robolectric.setupActivity(MainActivity.class);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=pl.melrimex.memorize", store.getDataString());
    }
}
