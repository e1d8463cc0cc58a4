/*
 * Opens the demo screens in turn and checks what they render. Each meter and chart is drawn onto
 * an offscreen bitmap so its drawing code runs, and the chart data set sizes are compared. A tap
 * on the line chart highlights the last date label, the number-format buttons fill their text
 * views, and the paged screen hides its loading text once its data arrives.
 */
package com.alvavio.dew.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.MpAndroidChart.charts.Chart;
import com.MpAndroidChart.data.DataSet;
import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.demo.chart.BarChartDemoActivity;
import com.alvavio.dew.demo.chart.LineChartDemoActivity;

import org.junit.Test;

/** The demo screens open from an intent and show their meters, charts, numbers and pages. */
public class DemoScreensTest extends AppTest {

    @Test
    public void demoScreensShowTheirMetersChartsAndPages() {
        CircleMeterViewActivity meters = launch(CircleMeterViewActivity.class);
        for (int id : new int[]{R.id.circle_mete_view_layout, R.id.circle_mete_view_layout1,
                R.id.circle_mete_view_layout2, R.id.circle_mete_view_layout3}) {
            draw(meters.findViewById(id));
        }
        // sizes lists the entry count of each data set in order, so "[7]" means one set of seven
        // points.
        assertEquals("[7]", sizes(draw(meters.findViewById(R.id.line_chart_banner))));

        BarChartDemoActivity bars = launch(BarChartDemoActivity.class);
        assertEquals("[29]", sizes(draw(bars.findViewById(R.id.bar_chart))));
        // The second bar chart holds four data sets of 29 entries each.
        assertEquals("[29, 29, 29, 29]", sizes(draw(bars.findViewById(R.id.bar_chart1))));

        LineChartDemoActivity lines = launch(LineChartDemoActivity.class);
        Chart line = draw(lines.findViewById(R.id.line_chart));
        assertEquals("[7]", sizes(line));
        // A tap on the last value marks its date.
        tap(line, line.getWidth() - 12, line.getHeight() / 2f);
        draw(line);
        // The selected date label turns black, while the others, such as the first, stay gray.
        assertEquals(Color.BLACK, ((TextView) lines.findViewById(R.id.lineChart_x_label_seven)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) lines.findViewById(R.id.lineChart_x_label_one)).getCurrentTextColor());
        click(lines, R.id.delZero_btn);
        click(lines, R.id.doubleToInt_btn);
        click(lines, R.id.formatString_btn);
        click(lines, R.id.formatNum_btn);
        // The four results are joined with spaces, in the order of the clicks, so all four are
        // checked in one string.
        assertEquals("0 203 123,456,789.34 4550.43", text(lines, R.id.delZero_tv) + " " + text(lines, R.id.doubleToInt_tv)
                + " " + text(lines, R.id.formatString_tv) + " " + text(lines, R.id.formatNum_tv));

        ShowFeatureDemoActivity pages = launch(ShowFeatureDemoActivity.class);
        // One second of looper time lets the screen's delayed loading finish before the loading
        // text is checked.
        idleFor(1000);
        assertEquals(View.GONE, pages.findViewById(R.id.loading_tv).getVisibility());
        assertEquals("这是2018年9月的数据", text(pages, R.id.data_view));
    }

    /** Draws the view as the screen would and returns it. */
    private static <T extends View> T draw(View view) {
        // Drawing needs a shown, laid-out view; a zero width or height would also make
        // createBitmap throw.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // The unchecked cast lets callers take the view as a Chart or any other View subtype
        // without a cast of their own; a wrong type fails where the caller assigns it.
        @SuppressWarnings("unchecked") T same = (T) view;
        return same;
    }

    private static String sizes(Chart chart) {
        StringBuilder out = new StringBuilder();
        for (DataSet set : chart.getData().getDataSets()) {
            // The first count gets no separator; every later one is preceded by ", ".
            out.append(out.length() == 0 ? "" : ", ").append(set.getEntries().size());
        }
        return "[" + out + "]";
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart count as a tap, not a drag; idle then
        // runs whatever the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
