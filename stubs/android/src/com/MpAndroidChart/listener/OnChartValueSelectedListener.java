/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.listener;

import com.MpAndroidChart.data.Entry;
import com.MpAndroidChart.highlight.Highlight;

/**
 * Told when a tap (or drag) selects a value, and when the selection is cleared.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
