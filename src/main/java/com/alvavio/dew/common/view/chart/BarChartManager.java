package com.alvavio.dew.common.view.chart;

import com.MpAndroidChart.charts.BarChart;
import com.MpAndroidChart.components.YAxis;
import com.MpAndroidChart.data.ChartData;
import com.MpAndroidChart.data.DataSet;
import com.MpAndroidChart.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a BarChart with one series of bars, or with several series side by side.
 */
public class BarChartManager {
    /** Colors of the series in the multi-series chart, in order. */
    private static final int[] SERIES_COLORS = {0xFFE57373, 0xFF4FC3F7, 0xFF81C784, 0xFF7986CB, 0xFFFFB74D};

    private final BarChart barChart;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
    }

    /**
     * One bar per (x, y) pair, labelled with its x value. Extra values on either side are ignored.
     */
    public void showBarChart(List<Float> xValues, List<Float> yValues, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        int count = Math.min(xValues.size(), yValues.size());
        for (int i = 0; i < count; i++) {
            entries.add(new Entry(xValues.get(i), yValues.get(i)));
        }
        DataSet dataSet = new DataSet(entries, label);
        dataSet.setColor(color);
        barChart.getXAxis().setLabels(null);
        barChart.setData(new ChartData(dataSet));
    }

    /**
     * One series per y list, named by labels: the i-th values of all series stand side by side at
     * x = i, under the i-th x label (positions without a label stay unlabelled).
     */
    public void showBarChart(List<String> xValues, List<List<Float>> yValues, List<String> labels) {
        List<DataSet> dataSets = new ArrayList<>();
        for (int j = 0; j < yValues.size(); j++) {
            List<Entry> entries = new ArrayList<>();
            List<Float> values = yValues.get(j);
            for (int i = 0; i < values.size(); i++) {
                entries.add(new Entry(i, values.get(i)));
            }
            DataSet dataSet = new DataSet(entries, j < labels.size() ? labels.get(j) : "");
            dataSet.setColor(SERIES_COLORS[j % SERIES_COLORS.length]);
            dataSets.add(dataSet);
        }
        barChart.getXAxis().setLabels(xValues);
        barChart.setData(new ChartData(dataSets));
    }

    /**
     * Fixes the y axis to min..max with labelCount labelled grid lines.
     */
    public void setYAxis(float max, float min, int labelCount) {
        YAxis axis = barChart.getAxisLeft();
        axis.setAxisMaximum(max);
        axis.setAxisMinimum(min);
        axis.setLabelCount(labelCount);
        barChart.invalidate();
    }
}
