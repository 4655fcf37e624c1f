/*
 * Shows the saved scores for one grid size as a line chart. onCreate reads the column and row
 * counts from the fragment arguments. onCreateView inflates and configures the chart, then
 * updateChartData queries every Score of that size. It plots two series over the same x positions:
 * time in seconds in red and flip count in green. Each entry carries its Score object as attached
 * data.
 */
package pl.melrimex.memorize.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import pl.melrimex.memorize.R;
import pl.melrimex.memorize.Utils.TimeFormatter;
import pl.melrimex.memorize.core.StatisticMarkerView;
import pl.melrimex.memorize.core.score.Score;

public class StatisticFragment extends Fragment {

    public LineChart chart;

    /**
     * Set from the arguments in onCreate, which runs before onCreateView uses these values in the
     * query.
     */
    private int column;
    private int row;

    /**
     * Both series share this styling, and only the label and color differ between them.
     */
    private LineDataSet createDataSet(ArrayList entries, String label, int color) {
        LineDataSet result = new LineDataSet(entries, label);

        result.setColor(color);
        result.setCircleColor(color);
        result.setLineWidth(1f);
        result.setCircleSize(3f);
        result.setDrawCircleHole(false);
        result.setValueTextSize(9f);
        result.setDrawCircles(true);
        result.setDrawCubic(true);
        result.setFillAlpha(65);
        result.setFillColor(color);

        return result;
    }

    private LineDataSet createTimeDataSet(List scores) {
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < scores.size(); i++) {
            Score score = (Score) scores.get(i);
            // x is the score's index in query order and y is its time in seconds; for example,
            // 45300 ms at index 2 plots 45.3 at x 2.
            entries.add(new Entry(TimeFormatter.toSeconds(score.time), i, score));
        }

        return createDataSet(entries, "Time (sec)", Color.RED);
    }

    private LineDataSet createFlipsDataSet(List scores) {
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < scores.size(); i++) {
            Score score = (Score) scores.get(i);
            // Uses the same x indices as the time series, so both lines line up game by game.
            entries.add(new Entry(score.flips, i, score));
        }

        return createDataSet(entries, "Flips", Color.GREEN);
    }

    private void updateChartData() {
        // No ordering clause is applied, so the x order follows the order in which the query
        // returns the rows.
        List<Score> scores = new Select().from(Score.class).where("col=? and row=?", column, row).execute();

        ArrayList dataSets = new ArrayList();
        dataSets.add(createTimeDataSet(scores));
        dataSets.add(createFlipsDataSet(scores));

        ArrayList<String> xVals = new ArrayList<>();
        // Labels are 1-based, so index 0 is labelled "1" and three scores give "1", "2" and "3".
        // An empty result gives no labels and two empty series.
        for (int i = 1; i <= scores.size(); i++) {
            xVals.add(String.valueOf(i));
        }

        LineData data = new LineData(xVals, dataSets);
        // Replaces any earlier chart data, and the chart is redrawn by the invalidate call at the
        // end of onCreateView.
        chart.setData(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.statistic_fragment, container, false);

        ButterKnife.inject(this, fragmentView);

        chart.setDescription("");

        chart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        StatisticMarkerView mv = new StatisticMarkerView(getActivity(), R.layout.statistic_marker_view, chart);

        chart.setMarkerView(mv);

        // set an alternative background color
        chart.setBackgroundColor(Color.rgb(240, 240, 240));

        chart.animateX(800, Easing.EasingOption.EaseInOutQuart);

        // column and row must already hold the values read from the arguments in onCreate(Bundle).
        updateChartData();

        Legend l = chart.getLegend();

        l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);

        l.setForm(Legend.LegendForm.LINE);

        chart.invalidate();

        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A missing key reads as 0, because getInt returns 0 by default.
        column = getArguments().getInt("col");
        row = getArguments().getInt("row");
    }
}
