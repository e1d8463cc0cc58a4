/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets a chart shows, with their combined ranges.
 */
public class ChartData {
    private final List<DataSet> dataSets;

    public ChartData(DataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public ChartData(List<DataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public boolean isEmpty() {
        for (DataSet set : dataSets) {
            if (!set.getEntries().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * This stub works out each range afresh on every call, so entries added to a set count at
     * once; MPAndroidChart's ChartData keeps ranges cached until calcMinMax or notifyDataChanged
     * runs.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (DataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
            }
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (DataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getY());
            }
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getY());
            }
        }
        return max;
    }
}
