/*
 * Looks up the time, flips and date text views and the marker container by id in the source view,
 * and stores them in a StatisticMarkerView's public fields; findRequiredView throws if any of them
 * is missing. reset sets all four back to null.
 */
package pl.melrimex.memorize.core;

import android.view.View;

import butterknife.ButterKnife;

import pl.melrimex.memorize.R;

public class StatisticMarkerView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, StatisticMarkerView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'timeText'");
    target.timeText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.flips, "field 'flipsText'");
    target.flipsText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.date, "field 'dateText'");
    target.dateText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.marker, "field 'marker'");
    target.marker = (android.widget.LinearLayout) view;
  }

  public static void reset(StatisticMarkerView target) {
    target.timeText = null;
    target.flipsText = null;
    target.dateText = null;
    target.marker = null;
  }
}
