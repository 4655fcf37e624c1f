/*
 * ButterKnife binding code for MainActivity. inject assigns the grid-size radio group and the
 * three card-kind checkboxes to public fields, and wires the statistics and start buttons to their
 * click methods. reset clears only the fields and leaves the click listeners attached. If an id is
 * missing, findRequiredView fails and reports the quoted description.
 */
package pl.melrimex.memorize.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import pl.melrimex.memorize.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.melrimex.memorize.activities.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.size, "field 'gridSizeGroup'");
    target.gridSizeGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.digits, "field 'digitsBox'");
    target.digitsBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.letters, "field 'lettersBox'");
    target.lettersBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.symbols, "field 'symbolsBox'");
    target.symbolsBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.statistic, "method 'clickStatistic'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run the action twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          // The view with this id must be a Button, or the cast throws when it is clicked.
          target.clickStatistic((Button) v);
        }
      });
    view = finder.findRequiredView(source, R.id.start_game, "method 'clickStartGame'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickStartGame((Button) v);
        }
      });
  }

  public static void reset(pl.melrimex.memorize.activities.MainActivity target) {
    target.gridSizeGroup = null;
    target.digitsBox = null;
    target.lettersBox = null;
    target.symbolsBox = null;
  }
}
