// Stand-in for MPAndroidChart's LineChart (a renderer, not served by any registry here): draws
// each data set's entries as a line in its colour, with circles and values, the x labels, and the
// legend below on the right; the no-data text when there are no entries; and, after a touch, the
// marker over the nearest point. Dragging and zooming are not done by this stand-in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final float density;
    private LineData data;
    private String description = "";
    private String noDataTextDescription;
    private boolean touchEnabled = true;
    private MarkerView markerView;
    private Highlight highlight;
    /** The value range of the y axis, from 0 or below to the largest value. */
    private float yMin, yMax;
    /** The share of the x range drawn, animated by animateX. */
    private float phaseX = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        yMin = 0;
        yMax = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                yMin = Math.min(yMin, entry.getVal());
                yMax = Math.max(yMax, entry.getVal());
            }
        }
        if (yMax == yMin) yMax = yMin + 1;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        // no dragging in this stand-in
    }

    public void setScaleEnabled(boolean enabled) {
        // no zooming in this stand-in
    }

    public void setPinchZoom(boolean enabled) {
        // no zooming in this stand-in
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    public Legend getLegend() {
        return legend;
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private boolean hasEntries() {
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (!set.getEntries().isEmpty()) return true;
            }
        }
        return false;
    }

    private float contentLeft() {
        return 16 * density;
    }

    private float contentTop() {
        return 24 * density;
    }

    private float contentWidth() {
        return getWidth() - 32 * density;
    }

    private float contentBottom() {
        return getHeight() - 40 * density;
    }

    private float xPosition(int xIndex) {
        int count = data.getXVals().size();
        return contentLeft() + (count <= 1 ? contentWidth() / 2 : xIndex * contentWidth() / (count - 1));
    }

    private float yPosition(float value) {
        return contentBottom() - (value - yMin) / (yMax - yMin) * (contentBottom() - contentTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + 18 * density, paint);
            }
            return;
        }
        // No axis lines, grid lines or y-axis labels are drawn; MPAndroidChart's line chart draws
        // both axes with grid lines and y labels by default.
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - contentLeft(), 14 * density, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), xPosition(i), contentBottom() + 16 * density, paint);
        }
        float lastShown = phaseX * (data.getXVals().size() - 1);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, lastShown);
        }
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float lastShown) {
        Path path = new Path();
        float previousX = 0, previousY = 0;
        for (Entry entry : set.getEntries()) {
            if (entry.getXIndex() > lastShown) break;
            float x = xPosition(entry.getXIndex()), y = yPosition(entry.getVal());
            if (path.isEmpty()) {
                path.moveTo(x, y);
            } else if (set.isDrawCubicEnabled()) {
                // Both control points lie at the horizontal midpoint; MPAndroidChart's cubic lines
                // take their control points from the neighbouring points, scaled by a cubic
                // intensity.
                float middle = (previousX + x) / 2;
                path.cubicTo(middle, previousY, middle, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            previousX = x;
            previousY = y;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(set.getValueTextSize() * density);
        float radius = set.isDrawCirclesEnabled() ? set.getCircleSize() * density : 0;
        for (Entry entry : set.getEntries()) {
            if (entry.getXIndex() > lastShown) break;
            float x = xPosition(entry.getXIndex()), y = yPosition(entry.getVal());
            if (radius > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
            }
            paint.setColor(set.getColor());
            canvas.drawText(String.valueOf(entry.getVal()), x, y - radius - 4 * density, paint);
        }
    }

    /** Below the chart on the right: a short line in each data set's colour, then its label. */
    private void drawLegend(Canvas canvas) {
        float x = getWidth() - contentLeft();
        float y = getHeight() - 8 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStrokeWidth(3 * density);
        for (int i = data.getDataSets().size() - 1; i >= 0; i--) {
            LineDataSet set = data.getDataSets().get(i);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x, y, paint);
            x -= paint.measureText(set.getLabel()) + 4 * density;
            paint.setColor(set.getColor());
            canvas.drawLine(x - 16 * density, y - 4 * density, x, y - 4 * density, paint);
            x -= 28 * density;
        }
    }

    /**
     * Only the marker marks the selected point; MPAndroidChart also draws highlight lines through
     * it.
     */
    private void drawMarker(Canvas canvas) {
        if (highlight == null || markerView == null) return;
        for (Entry entry : data.getDataSets().get(highlight.getDataSetIndex()).getEntries()) {
            if (entry.getXIndex() == highlight.getXIndex()) {
                float x = xPosition(entry.getXIndex()), y = yPosition(entry.getVal());
                markerView.refreshContent(entry, highlight);
                markerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                markerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                canvas.save();
                canvas.translate(x + markerView.getXOffset(x), y + markerView.getYOffset(y));
                markerView.draw(canvas);
                canvas.restore();
                return;
            }
        }
    }

    /** A touch selects the point nearest to it, whose marker is drawn next. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) return false;
        // A touch always selects a point and never clears it; MPAndroidChart highlights on a tap
        // and clears the highlight when the same point is tapped again.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float nearest = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSets().size(); i++) {
                for (Entry entry : data.getDataSets().get(i).getEntries()) {
                    float dx = xPosition(entry.getXIndex()) - event.getX();
                    float dy = yPosition(entry.getVal()) - event.getY();
                    if (dx * dx + dy * dy < nearest) {
                        nearest = dx * dx + dy * dy;
                        highlight = new Highlight(entry.getXIndex(), i);
                    }
                }
            }
            invalidate();
        }
        return true;
    }
}
