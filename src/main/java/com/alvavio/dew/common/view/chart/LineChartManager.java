package com.alvavio.dew.common.view.chart;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.MpAndroidChart.charts.LineChart;
import com.MpAndroidChart.components.YAxis;
import com.MpAndroidChart.data.ChartData;
import com.MpAndroidChart.data.DataSet;
import com.MpAndroidChart.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LineChart with one line. The i-th y value is drawn at x = i under the i-th x label.
 */
public class LineChartManager {
    private final LineChart lineChart;
    private final Context context;

    public LineChartManager(LineChart lineChart, Context context) {
        this.lineChart = lineChart;
        this.context = context;
    }

    /**
     * color is a color resource id (R.color.chart_line) or a color value (Color.RED); callers
     * pass both. An empty label draws no legend.
     */
    public void showLineChart(List<String> xValues, List<Float> yValues, int color, String label) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            entries.add(new Entry(i, yValues.get(i)));
        }
        DataSet dataSet = new DataSet(entries, label);
        dataSet.setColor(resolveColor(color));
        lineChart.getXAxis().setLabels(xValues);
        lineChart.setData(new ChartData(dataSet));
    }

    /**
     * Fixes the y axis to min..max with labelCount labelled grid lines.
     */
    public void setYAxis(float max, float min, int labelCount) {
        YAxis axis = lineChart.getAxisLeft();
        axis.setAxisMaximum(max);
        axis.setAxisMinimum(min);
        axis.setLabelCount(labelCount);
        lineChart.invalidate();
    }

    private int resolveColor(int color) {
        try {
            return ContextCompat.getColor(context, color);
        } catch (Resources.NotFoundException e) {
            // Not a resource id, so it is the color itself.
            return color;
        }
    }
}
