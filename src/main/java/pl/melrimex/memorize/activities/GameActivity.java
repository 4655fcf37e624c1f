/*
 * Runs one memory game. onCreate reads the GameSettings passed in the intent, builds a
 * GameManager, fills the GameLayout with its cards and preloads an interstitial ad. Once the
 * manager reports that the game has started, a handler loop refreshes the time and flip counters
 * every 100 ms until the game is finished. When the game ends, the score is saved and an end popup
 * is shown. Touching the popup tries to show the ad, and either the ad's close callback or the
 * popup itself then returns to MainActivity.
 */
package pl.melrimex.memorize.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;

import pl.melrimex.memorize.R;
import pl.melrimex.memorize.Utils.TimeFormatter;
import pl.melrimex.memorize.core.GameLayout;
import pl.melrimex.memorize.core.GameManager;
import pl.melrimex.memorize.core.GameSettings;
import pl.melrimex.memorize.core.InterstitialAdSingleton;
import pl.melrimex.memorize.core.score.ScoreManager;

public class GameActivity extends BaseActivity  implements GameManager.GameListener {

    /**
     * Public so the generated view injector can assign it.
     */
    public GameLayout gameLayout;
    public TextView timeText;
    public TextView flipsText;

    /**
     * Created in onCreate; the timer loop and onGameFinished read the elapsed time, flip count and
     * grid size from it.
     */
    GameManager gameManager;

    //handler for the timer
    Handler handler = new Handler();
    /**
     * Is used in onGameFinished to save the result and to check whether it is a new best.
     */
    private ScoreManager scoreManager;

    private void showEndGamePopup(boolean recordUpdated) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View popup = inflater.inflate(R.layout.popup_end_game, null, false);

        TextView congrats = popup.findViewById(R.id.text);
        // Shows the new-record text when isBestScore reported true, and the plain congratulations
        // text otherwise.
        congrats.setText(recordUpdated ? R.string.new_record : R.string.congratulations);

        final PopupWindow popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), ""));
        // Closes the popup window when touch outside.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // Any touch on the popup dismisses it. If show() returns false, the activity goes straight
        // to MainActivity; otherwise the ad listener set up in onCreate does so when the ad is
        // closed.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                popupWindow.dismiss();
                if(!InterstitialAdSingleton.getInstance().show()) {
                    GameActivity.this.launchIntent(new Intent(GameActivity.this, MainActivity.class));
                }
                return true;
            }
        });

        popupWindow.showAtLocation(popup, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onGameStarted(GameManager manager) {
        // The first tick runs at once and each tick re-posts itself 100 ms later, so the counters
        // update about ten times a second. The loop stops after the tick that sees the game
        // finished, and that tick has already shown the final values.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeText.setText(TimeFormatter.formatTime(gameManager.getElapsedTime()));
                flipsText.setText(String.valueOf(gameManager.getFlipCount()));

                if (!gameManager.isFinished()) handler.postDelayed(this, 100);
            }
        }, 0);
    }

    @Override
    public void onGameFinished(GameManager manager) {
        //update scores
        scoreManager.saveScore(gameManager.getGameMode(), gameManager.getWidth(), gameManager.getHeight(), gameManager.getElapsedTime(), gameManager.getFlipCount());
        // isBestScore is queried only after saveScore has run for this game.
        showEndGamePopup(scoreManager.isBestScore());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called instead of recreating the activity only for the changes the activity handles
        // itself, so the existing grid is redrawn in place.
        gameLayout.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Reads the settings that MainActivity stores under the same "Settings" key.
        GameSettings gameSettings = (GameSettings)getIntent().getSerializableExtra("Settings");

        // Must run after setContentView and before gameLayout is used below.
        ButterKnife.inject(this);

        // The GameManager constructor takes height before width, the reverse of the GameSettings
        // field order in MainActivity.
        gameManager = new GameManager(this, gameSettings.height, gameSettings.width, gameSettings.gameMode);
        gameManager.setListener(this);
        gameLayout.populate(gameSettings.height, gameSettings.width, gameManager.getCards());

        scoreManager = new ScoreManager();
        // After the interstitial is dismissed, the close callback returns to MainActivity.
        InterstitialAdSingleton.getInstance().load(this, new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                GameActivity.this.launchIntent(new Intent(GameActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer of a game left unfinished.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
