package pl.melrimex.memorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.melrimex.memorize.activities.GameActivity;
import pl.melrimex.memorize.activities.MainActivity;
import pl.melrimex.memorize.activities.StatisticActivity;
import pl.melrimex.memorize.core.GameSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheForm() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals(R.id.button3x4, ((RadioGroup) activity.findViewById(R.id.size)).getCheckedRadioButtonId());
        assertTrue(((CheckBox) activity.findViewById(R.id.digits)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.letters)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.symbols)).isChecked());
        assertTrue(activity.findViewById(R.id.start_game) instanceof Button);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statistic).getVisibility());
    }
}
