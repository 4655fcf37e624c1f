/*
 * ButterKnife binding code for StatisticActivity: inject assigns the tab strip and the view pager
 * from the layout by id, and reset sets both fields back to null. If an id is missing,
 * findRequiredView fails.
 */
package pl.melrimex.memorize.activities;

import android.view.View;

import butterknife.ButterKnife;

import pl.melrimex.memorize.R;

public class StatisticActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.melrimex.memorize.activities.StatisticActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = (android.support.design.widget.TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (android.support.v4.view.ViewPager) view;
  }

  public static void reset(pl.melrimex.memorize.activities.StatisticActivity target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
