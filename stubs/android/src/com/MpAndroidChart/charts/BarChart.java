/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.MpAndroidChart.data.ChartData;
import com.MpAndroidChart.data.DataSet;
import com.MpAndroidChart.data.Entry;
import com.MpAndroidChart.highlight.Highlight;

import java.util.List;

/**
 * Draws a bar per value, from the axis base (0, or the axis minimum if that is above 0) to the
 * value. With several data sets, the bars of one x stand side by side in data-set order. The
 * selected bar is shaded.
 */
public class BarChart extends Chart {
    /** Share of one x unit taken by the bars of that x. */
    private static final float GROUP_WIDTH = 0.8f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] xRange(ChartData data) {
        return new float[]{data.getXMin() - 0.5f, data.getXMax() + 0.5f};
    }

    private float barWidth() {
        return GROUP_WIDTH / data.getDataSets().size();
    }

    private float barCenter(int dataSetIndex, Entry e) {
        return e.getX() - GROUP_WIDTH / 2 + barWidth() * (dataSetIndex + 0.5f);
    }

    @Override
    protected float entryPixelX(int dataSetIndex, Entry e) {
        return xToPixel(barCenter(dataSetIndex, e));
    }

    @Override
    protected float hitRadius() {
        return barWidth() * unitWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas, Highlight highlight, Entry highlightEntry) {
        float base = Math.max(yAxisMinimum(), Math.min(yAxisMaximum(), 0f));
        float baseY = yToPixel(base);
        List<DataSet> sets = data.getDataSets();
        dataPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sets.size(); i++) {
            DataSet set = sets.get(i);
            for (Entry e : set.getEntries()) {
                float center = barCenter(i, e);
                float left = xToPixel(center - barWidth() / 2);
                float right = xToPixel(center + barWidth() / 2);
                float top = yToPixel(e.getY());
                dataPaint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, baseY), right, Math.max(top, baseY), dataPaint);
                if (e == highlightEntry) {
                    dataPaint.setColor(0x55000000);
                    canvas.drawRect(left, Math.min(top, baseY), right, Math.max(top, baseY), dataPaint);
                }
            }
        }
    }
}
