/*
 * Gives every activity one launch path: starting by class or by a prepared intent always ends in
 * launchIntent, which adds the clear-top flag.
 */
package pl.melrimex.memorize.activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's activities. Launches clear the activities above an existing instance
 * of the target, so returning to MainActivity leaves neither the game nor a second menu behind.
 */
public class BaseActivity extends AppCompatActivity {

    public void launchIntent(Intent intent) {
        // The flag is added to the caller's intent itself, so any flags already set on it are
        // kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void launchActivity(Class activityClass) {
        launchIntent(new Intent(this, activityClass));
    }
}
