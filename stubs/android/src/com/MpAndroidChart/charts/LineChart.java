/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.MpAndroidChart.data.DataSet;
import com.MpAndroidChart.data.Entry;
import com.MpAndroidChart.highlight.Highlight;

import java.util.List;

/**
 * Draws each data set as a line through its points, with a dot on every point. The selected point
 * gets a vertical line and a larger dot.
 */
public class LineChart extends Chart {
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float horizontalInset() {
        return dp(6);
    }

    @Override
    protected float entryPixelX(int dataSetIndex, Entry e) {
        return xToPixel(e.getX());
    }

    @Override
    protected float hitRadius() {
        return dp(40);
    }

    @Override
    protected void drawData(Canvas canvas, Highlight highlight, Entry highlightEntry) {
        List<DataSet> sets = data.getDataSets();
        // Only a vertical line marks the selected point in this stub, whereas MPAndroidChart's
        // line data sets by default draw both a vertical and a horizontal highlight line.
        if (highlight != null) {
            float x = xToPixel(highlightEntry.getX());
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setStrokeWidth(dp(1));
            dataPaint.setColor(0xFFAAAAAA);
            canvas.drawLine(x, content.top, x, content.bottom, dataPaint);
        }
        for (DataSet set : sets) {
            List<Entry> entries = set.getEntries();
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                float x = xToPixel(entries.get(i).getX());
                float y = yToPixel(entries.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            dataPaint.setColor(set.getColor());
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setStrokeWidth(dp(2));
            canvas.drawPath(path, dataPaint);
            dataPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float radius = e == highlightEntry ? dp(5) : dp(3);
                canvas.drawCircle(xToPixel(e.getX()), yToPixel(e.getY()), radius, dataPaint);
            }
        }
    }
}
