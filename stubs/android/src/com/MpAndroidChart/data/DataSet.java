/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A series of entries, in x order, with its legend label and colour.
 */
public class DataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.BLUE;

    public DataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
