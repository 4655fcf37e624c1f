/*
 * ButterKnife binding code for StatisticFragment: inject finds the line chart by id in the
 * fragment's inflated view, and reset sets the field back to null.
 */
package pl.melrimex.memorize.activities;

import android.view.View;

import butterknife.ButterKnife;

import pl.melrimex.memorize.R;

public class StatisticFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.melrimex.memorize.activities.StatisticFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = (com.github.mikephil.charting.charts.LineChart) view;
  }

  public static void reset(pl.melrimex.memorize.activities.StatisticFragment target) {
    target.chart = null;
  }
}
