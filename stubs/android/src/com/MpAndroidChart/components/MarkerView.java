/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.MpAndroidChart.charts.Chart;
import com.MpAndroidChart.data.Entry;
import com.MpAndroidChart.highlight.Highlight;

import java.lang.ref.WeakReference;

/**
 * A marker made from a layout. It is drawn centred above the selected point and kept inside the
 * chart set with setChartView.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private WeakReference<Chart> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    public void setChartView(Chart chart) {
        chartView = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return chartView == null ? null : chartView.get();
    }

    /**
     * Subclasses fill their views, then call this to size the marker to them.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float gap = 4 * getResources().getDisplayMetrics().density;
        float left = posX - getWidth() / 2f;
        float top = posY - getHeight() - gap;
        Chart chart = getChartView();
        if (chart != null) {
            left = Math.max(0, Math.min(left, chart.getWidth() - getWidth()));
            if (top < 0) {
                // No room above the point: below it instead.
                top = posY + gap;
            }
        }
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
