/* Stand-in for MPAndroidChart, renamed package com.MpAndroidChart (not served): small line and bar charts drawn in onDraw. */
package com.MpAndroidChart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.MpAndroidChart.components.IMarker;
import com.MpAndroidChart.components.XAxis;
import com.MpAndroidChart.components.YAxis;
import com.MpAndroidChart.data.ChartData;
import com.MpAndroidChart.data.DataSet;
import com.MpAndroidChart.data.Entry;
import com.MpAndroidChart.highlight.Highlight;
import com.MpAndroidChart.listener.OnChartValueSelectedListener;

import java.util.Locale;

/**
 * Base of the charts: draws the y grid with its labels, the x labels, a legend for labelled data
 * sets, the data (by the subclass) and the selected value with the marker. A tap near a value
 * selects it (a second tap on it, or a tap away from all values, clears the selection); with drag
 * enabled the selection follows the finger. Without data it shows the no-data text.
 */
public abstract class Chart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected ChartData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    /**
     * Starts false here, whereas MPAndroidChart has dragging enabled unless it is turned off.
     */
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private OnChartValueSelectedListener selectionListener;
    private IMarker marker;
    private Highlight highlight;
    private Entry highlightEntry;
    private float downX;
    private float downY;
    private boolean dragging;
    private float yMin;
    private float yMax;
    private float xFrom;
    private float xTo;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setColor(0xFFDDDDDD);
        gridPaint.setStrokeWidth(dp(1) / 2f);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setData(ChartData data) {
        this.data = data;
        highlight = null;
        highlightEntry = null;
        invalidate();
    }

    public ChartData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Off by default, so a chart inside a pager still lets the pager swipe.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * These charts do not zoom; the flag is only kept.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public Highlight getHighlight() {
        return highlight;
    }

    // ---- geometry for subclasses ----

    /** The x range shown: [from, to]. */
    protected float[] xRange(ChartData data) {
        float min = data.getXMin();
        float max = data.getXMax();
        if (max <= min) {
            return new float[]{min - 0.5f, max + 0.5f};
        }
        return new float[]{min, max};
    }

    /** Room kept free at the left and right end of the data area. */
    protected float horizontalInset() {
        return 0;
    }

    protected float xToPixel(float x) {
        float inset = horizontalInset();
        return content.left + inset + (x - xFrom) / (xTo - xFrom) * (content.width() - 2 * inset);
    }

    /** The x units one pixel spans. */
    protected float unitWidth() {
        return (content.width() - 2 * horizontalInset()) / (xTo - xFrom);
    }

    protected float yToPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected float yAxisMinimum() {
        return yMin;
    }

    protected float yAxisMaximum() {
        return yMax;
    }

    /** Where the value sits on screen, horizontally. */
    protected abstract float entryPixelX(int dataSetIndex, Entry e);

    /** How far from a value (horizontally, in pixels) a tap still selects it. */
    protected abstract float hitRadius();

    /** Draws the data sets into the content area, marking the selected value. */
    protected abstract void drawData(Canvas canvas, Highlight highlight, Entry highlightEntry);

    protected int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.isEmpty()) {
            Paint paint = new Paint(labelPaint);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(labelPaint.getTextSize() * 1.2f);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRanges();
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        String[] yLabels = yLabels();
        float labelWidth = 0;
        for (String label : yLabels) {
            labelWidth = Math.max(labelWidth, labelPaint.measureText(label));
        }
        boolean legend = hasLegend();
        content.set(getPaddingLeft() + labelWidth + dp(6), getPaddingTop() + textHeight / 2 + dp(2),
                getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - textHeight - dp(4) - (legend ? textHeight + dp(6) : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        // y grid and labels
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        int count = axisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            // This stub always draws exactly getLabelCount() labels, evenly spaced from yMin to
            // yMax. MPAndroidChart does that only for a forced label count; otherwise it rounds to
            // neater steps and may show fewer labels.
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = yToPixel(value);
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
            canvas.drawText(yLabels[i], content.left - dp(4), y - (fm.ascent + fm.descent) / 2, labelPaint);
        }

        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas, highlight, highlightEntry);
        canvas.restoreToCount(save);

        drawXLabels(canvas, fm);
        if (legend) {
            drawLegend(canvas, fm);
        }

        if (highlight != null && marker != null) {
            float px = entryPixelX(highlight.getDataSetIndex(), highlightEntry);
            float py = Math.max(content.top, Math.min(content.bottom, yToPixel(highlightEntry.getY())));
            marker.refreshContent(highlightEntry, highlight);
            marker.draw(canvas, px, py);
        }
    }

    private void computeRanges() {
        // Without a set minimum, this stub's axis always reaches down to 0, and without a set
        // maximum it ends at the largest value. MPAndroidChart instead fits the axis to the data
        // and adds spacing below and above it (10% by default).
        yMin = axisLeft.isAxisMinimumSet() ? axisLeft.getAxisMinimum() : Math.min(0, data.getYMin());
        yMax = axisLeft.isAxisMaximumSet() ? axisLeft.getAxisMaximum() : data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float[] range = xRange(data);
        xFrom = range[0];
        xTo = range[1];
    }

    private String[] yLabels() {
        int count = axisLeft.getLabelCount();
        String[] labels = new String[count];
        boolean whole = true;
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            if (Math.abs(value - Math.round(value)) > 0.001f) {
                whole = false;
            }
        }
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            labels[i] = whole ? String.valueOf(Math.round(value)) : String.format(Locale.US, "%.1f", value);
        }
        return labels;
    }

    private void drawXLabels(Canvas canvas, Paint.FontMetrics fm) {
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = content.bottom + dp(4) - fm.ascent;
        float lastRight = -Float.MAX_VALUE;
        DataSet first = data.getDataSets().get(0);
        for (Entry e : first.getEntries()) {
            String label = xAxis.getLabel(e.getX());
            if (label.length() == 0) {
                continue;
            }
            // Centred under the whole group of bars (or the point), labels that would overlap are skipped.
            float x = xToPixel(e.getX());
            float half = labelPaint.measureText(label) / 2;
            if (x - half < lastRight + dp(4)) {
                continue;
            }
            canvas.drawText(label, x, baseline, labelPaint);
            lastRight = x + half;
        }
    }

    private boolean hasLegend() {
        for (DataSet set : data.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas, Paint.FontMetrics fm) {
        labelPaint.setTextAlign(Paint.Align.LEFT);
        float textHeight = fm.descent - fm.ascent;
        float top = getHeight() - getPaddingBottom() - textHeight;
        float x = content.left;
        float box = textHeight * 0.6f;
        for (DataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().length() == 0) {
                continue;
            }
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(set.getColor());
            float boxTop = top + (textHeight - box) / 2;
            canvas.drawRect(x, boxTop, x + box, boxTop + box, dataPaint);
            x += box + dp(4);
            canvas.drawText(set.getLabel(), x, top - fm.ascent, labelPaint);
            x += labelPaint.measureText(set.getLabel()) + dp(12);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.isEmpty() || content.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                if (dragEnabled) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop)) {
                    dragging = true;
                }
                if (dragging && dragEnabled) {
                    select(event.getX(), event.getY(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    select(event.getX(), event.getY(), true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Selects the value nearest to (x, y) within the hit radius. A tap (toggle) on the selected
     * value, or away from every value, clears the selection.
     */
    private void select(float x, float y, boolean toggle) {
        int bestSet = -1;
        Entry best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            for (Entry e : data.getDataSets().get(i).getEntries()) {
                float dx = Math.abs(entryPixelX(i, e) - x);
                float dy = Math.abs(yToPixel(e.getY()) - y);
                if (dx <= hitRadius() && (dx < bestDx || (dx == bestDx && dy < bestDy))) {
                    bestSet = i;
                    best = e;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null || (toggle && best == highlightEntry)) {
            if (highlight != null) {
                highlight = null;
                highlightEntry = null;
                invalidate();
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            }
            return;
        }
        if (best == highlightEntry) {
            return;
        }
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        highlightEntry = best;
        invalidate();
        if (selectionListener != null) {
            selectionListener.onValueSelected(best, highlight);
        }
    }
}
