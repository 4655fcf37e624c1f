/*
 * Chart pop-up for a tapped point that shows the Score stored as that entry's data: its time, flip
 * count and date. It sits above the point and shifts sideways, switching its arrow background, so
 * that it does not run past the chart's edges.
 */
package pl.melrimex.memorize.core;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import pl.melrimex.memorize.R;
import pl.melrimex.memorize.Utils.TimeFormatter;
import pl.melrimex.memorize.core.score.Score;

public class StatisticMarkerView extends MarkerView {
	public TextView timeText;
	public TextView flipsText;
	public TextView dateText;
	public LinearLayout marker;
	private LineChart chart;

	public StatisticMarkerView(Context context, int layoutResource, LineChart chart) {
		super(context, layoutResource);
        ButterKnife.inject(this, this);

		this.chart = chart;
	}

	@Override
	public int getXOffset(float xpos) {
		int ret;
		int width = getWidth() / 2;
		if (xpos < width) {
			marker.setBackgroundResource(R.drawable.marker_left);
			ret = 0;
		} else if(xpos + width > chart.getWidth()) {
			marker.setBackgroundResource(R.drawable.marker_right);
			ret = -getWidth();
		} else {
			marker.setBackgroundResource(R.drawable.marker);
			ret = -width;
		}
		return ret;
	}

	@Override
	public int getYOffset(float ypos) {
		return -getHeight();
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// Entry data must be a Score, or this cast fails.
		Score score = (Score) e.getData();
		timeText.setText(TimeFormatter.formatTime(score.time));
		flipsText.setText(String.valueOf(score.flips));
		dateText.setText(TimeFormatter.formatDate(score.date));
	}

}
