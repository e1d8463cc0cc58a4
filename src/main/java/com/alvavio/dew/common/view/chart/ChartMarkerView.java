package com.alvavio.dew.common.view.chart;

import android.content.Context;
import android.widget.TextView;

import com.MpAndroidChart.components.MarkerView;
import com.MpAndroidChart.data.Entry;
import com.MpAndroidChart.highlight.Highlight;
import com.alvavio.dew.R;

import java.util.Locale;

/**
 * Marker showing the selected value. The layout must hold a TextView with id tvContent.
 */
public class ChartMarkerView extends MarkerView {
    private final TextView tvContent;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Whole values are shown without decimals, others with one.
        float y = e.getY();
        tvContent.setText(y == Math.round(y) ? String.valueOf(Math.round(y)) : String.format(Locale.US, "%.1f", y));
        super.refreshContent(e, highlight);
    }
}
