/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.components;

import android.graphics.Canvas;

import com.MpAndroidChart.data.Entry;
import com.MpAndroidChart.highlight.Highlight;

/**
 * Drawn by the chart at the selected value.
 */
public interface IMarker {
    /** Fills the marker for the selected value; called before each draw. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at (posX, posY) in chart coordinates. */
    void draw(Canvas canvas, float posX, float posY);
}
