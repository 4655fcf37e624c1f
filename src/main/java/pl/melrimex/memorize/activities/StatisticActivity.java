/*
 * Statistics screen with one tab per grid size. Each tab holds a StatisticFragment whose arguments
 * carry the column and row counts. The fragments and their titles are collected in a pager
 * adapter, and the tab layout is bound to the pager, so the tab labels come from getPageTitle.
 */
package pl.melrimex.memorize.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import pl.melrimex.memorize.R;

public class StatisticActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    private Fragment createFragment(int columns, int rows) {
        Fragment statisticFragment = new StatisticFragment();
        Bundle args = new Bundle();
        // The keys "col" and "row" must match the ones StatisticFragment reads in onCreate.
        // Arguments survive when the system recreates the fragment, unlike values passed to a
        // constructor.
        args.putInt("col", columns);
        args.putInt("row", rows);
        statisticFragment.setArguments(args);
        return statisticFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);

        ButterKnife.inject(this);

        ViewPagerAdapter adapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        // The sizes follow the four grid choices on the start screen, written as columns x rows.
        adapter.addFragment(createFragment(3, 4), "3x4");
        adapter.addFragment(createFragment(4, 6), "4x6");
        adapter.addFragment(createFragment(6, 9), "6x9");
        adapter.addFragment(createFragment(8, 10), "8x10");
        viewPager.setAdapter(adapter);

        // Must follow setAdapter, so that the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    static class ViewPagerAdapter extends FragmentPagerAdapter {

        final StatisticActivity activity;
        /**
         * fragments and titles are parallel lists in which index i of each describes the same
         * page, and addFragment keeps them aligned by appending to both together.
         */
        private final List fragments;
        private final List titles;

        public ViewPagerAdapter(StatisticActivity activity, FragmentManager manager) {
            super(manager);

            fragments = new ArrayList();
            titles = new ArrayList();

            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that position yet.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

    }
}
