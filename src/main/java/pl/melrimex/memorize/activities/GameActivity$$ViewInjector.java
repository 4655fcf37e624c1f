/*
 * ButterKnife binding code for GameActivity: inject looks up the game grid and the time and flip
 * text views by id in source and assigns them to the activity's public fields, and reset sets them
 * back to null. If an id is missing from the layout, findRequiredView fails and reports the quoted
 * field description.
 */
package pl.melrimex.memorize.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.melrimex.memorize.R;

public class GameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.melrimex.memorize.activities.GameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game, "field 'gameLayout'");
    target.gameLayout = (pl.melrimex.memorize.core.GameLayout) view;
    view = finder.findRequiredView(source, R.id.time, "field 'timeText'");
    target.timeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.flips, "field 'flipsText'");
    target.flipsText = (TextView) view;
  }

  public static void reset(pl.melrimex.memorize.activities.GameActivity target) {
    target.gameLayout = null;
    target.timeText = null;
    target.flipsText = null;
  }
}
