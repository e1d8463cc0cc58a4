/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.components;

import java.util.List;

/**
 * The x axis. With labels set, the label at index i is written under x = i; without, the x
 * values themselves are written.
 */
public class XAxis {
    private List<String> labels;

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * The text under x: its label, "" if it has none, or the number when no labels are set.
     */
    public String getLabel(float x) {
        if (labels == null) {
            return x == (long) x ? String.valueOf((long) x) : String.valueOf(x);
        }
        int index = Math.round(x);
        if (index != x || index < 0 || index >= labels.size()) {
            return "";
        }
        String label = labels.get(index);
        return label == null ? "" : label;
    }
}
