/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.components;

/**
 * The left y axis: an optional fixed range and the number of labelled grid lines. Without a fixed
 * range the chart runs from min(0, lowest value) to the highest value.
 */
public class YAxis {
    private boolean minimumSet;
    private boolean maximumSet;
    private float minimum;
    private float maximum;
    private int labelCount = 6;

    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
        minimumSet = true;
    }

    public void setAxisMaximum(float maximum) {
        this.maximum = maximum;
        maximumSet = true;
    }

    /** Between 2 and 25, like the grid lines it gives. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public boolean isAxisMinimumSet() {
        return minimumSet;
    }

    public boolean isAxisMaximumSet() {
        return maximumSet;
    }

    public float getAxisMinimum() {
        return minimum;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
