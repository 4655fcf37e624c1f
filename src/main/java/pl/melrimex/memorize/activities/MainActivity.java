/*
 * Start screen of the game. It collects the grid size and the chosen card kinds from its controls
 * into a GameSettings and starts GameActivity with it. The statistics button opens
 * StatisticActivity instead.
 */
package pl.melrimex.memorize.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import org.codechimp.apprater.AppRater;

import pl.melrimex.memorize.R;
import pl.melrimex.memorize.core.GameManager;
import pl.melrimex.memorize.core.GameSettings;

public class MainActivity extends BaseActivity {

    public RadioGroup gridSizeGroup;
    public CheckBox digitsBox;
    public CheckBox lettersBox;
    public CheckBox symbolsBox;

    public void clickStatistic(Button button) {
        launchActivity(StatisticActivity.class);
    }

    public void clickStartGame(Button button) {
        GameSettings gameSettings = new GameSettings();

        // Each radio id maps to a width and height; for example, button4x6 gives width 4 and
        // height 6. The same four sizes appear as tabs on the statistics screen.
        switch (gridSizeGroup.getCheckedRadioButtonId()) {
            case R.id.button3x4:
                gameSettings.width = 3;
                gameSettings.height = 4;
                break;
            case R.id.button4x6:
                gameSettings.width = 4;
                gameSettings.height = 6;
                break;
            case R.id.button6x9:
                gameSettings.width = 6;
                gameSettings.height = 9;
                break;
            case R.id.button8x10:
                gameSettings.width = 8;
                gameSettings.height = 10;
                break;
        }

        // game mode is a bit mask of the checked card kinds
        if (digitsBox.isChecked()) gameSettings.gameMode = GameManager.GAME_MODE_DIGIT;
        // Letters and symbols are OR-ed into the mask, so with all three boxes checked the mode
        // carries all three flags.
        if (lettersBox.isChecked()) gameSettings.gameMode |= GameManager.GAME_MODE_LETTER;
        if (symbolsBox.isChecked()) gameSettings.gameMode |= GameManager.GAME_MODE_SYMBOL;

        Intent intent = new Intent(this, GameActivity.class);
        // GameSettings travels as a Serializable extra, and GameActivity reads it back under the
        // same "Settings" key.
        intent.putExtra("Settings", gameSettings);
        launchIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.inject(this);
        // Registers this launch with the app-rating library, which decides when to ask the user
        // for a rating.
        AppRater.app_launched(this);
    }
}
