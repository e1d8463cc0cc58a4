/*
 * Connects a LineChartDemoActivity to its layout. The constructor finds each required view by id
 * in the given root, casts it to its field's type and assigns it, failing if any is missing. The
 * five buttons get click listeners that all forward to the single onViewClicked, which tells them
 * apart by the view it receives. The listener-carrying buttons are also kept here so unbind can
 * detach them. unbind nulls every field and removes every listener, and runs only once.
 */
package com.alvavio.dew.demo.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.MpAndroidChart.charts.LineChart;
import com.alvavio.dew.R;

public class LineChartDemoActivity_ViewBinding<T extends LineChartDemoActivity> implements Unbinder {
    protected T target;

    /**
     * These five fields keep the buttons whose click listeners unbind must remove, one per button.
     */
    private View view2131297238;
    private View view2131296599;
    private View view2131296639;
    private View view2131296710;
    private View view2131296708;

    @UiThread
    public LineChartDemoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.lineChartXLabelOne = Utils.findRequiredViewAsType(source, R.id.lineChart_x_label_one, "field 'lineChartXLabelOne'", TextView.class);
        target.lineChartXLabelTwo = Utils.findRequiredViewAsType(source, R.id.lineChart_x_label_two, "field 'lineChartXLabelTwo'", TextView.class);
        target.lineChartXLabelThree = Utils.findRequiredViewAsType(source, R.id.lineChart_x_label_three, "field 'lineChartXLabelThree'", TextView.class);
        target.lineChartXLabelFour = Utils.findRequiredViewAsType(source, R.id.lineChart_x_label_four, "field 'lineChartXLabelFour'", TextView.class);
        target.lineChartXLabelFive = Utils.findRequiredViewAsType(source, R.id.lineChart_x_label_five, "field 'lineChartXLabelFive'", TextView.class);
        target.lineChartXLabelSix = Utils.findRequiredViewAsType(source, R.id.lineChart_x_label_six, "field 'lineChartXLabelSix'", TextView.class);
        target.lineChartXLabelSeven = Utils.findRequiredViewAsType(source, R.id.lineChart_x_label_seven, "field 'lineChartXLabelSeven'", TextView.class);
        target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart1'", LineChart.class);
        // The local view is reused for each button: found, cast into the field, saved for unbind,
        // then given its listener.
        View view = Utils.findRequiredView(source, R.id.scroll_btn, "field 'scroll_btn' and method 'onViewClicked'");
        target.scroll_btn = Utils.castView(view, R.id.scroll_btn, "field 'scroll_btn'", Button.class);
        view2131297238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so the activity's switch on its id chooses the
                // action.
                target.onViewClicked(p0);
            }
        });
        // Same steps for the next button, whose clicks also go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.delZero_btn, "field 'delZero_btn' and method 'onViewClicked'");
        target.delZero_btn = Utils.castView(view, R.id.delZero_btn, "field 'delZero_btn'", Button.class);
        view2131296599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doubleToInt_btn, "field 'doubleToInt_btn' and method 'onViewClicked'");
        target.doubleToInt_btn = Utils.castView(view, R.id.doubleToInt_btn, "field 'doubleToInt_btn'", Button.class);
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.formatString_btn, "field 'formatString_btn' and method 'onViewClicked'");
        target.formatString_btn = Utils.castView(view, R.id.formatString_btn, "field 'formatString_btn'", Button.class);
        view2131296710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.formatNum_btn, "field 'formatNum_btn' and method 'onViewClicked'");
        target.formatNum_btn = Utils.castView(view, R.id.formatNum_btn, "field 'formatNum_btn'", Button.class);
        view2131296708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The result TextViews take no listeners, so they are only assigned and later nulled.
        target.delZero_tv = Utils.findRequiredViewAsType(source, R.id.delZero_tv, "field 'delZero_tv'", TextView.class);
        target.doubleToInt_tv = Utils.findRequiredViewAsType(source, R.id.doubleToInt_tv, "field 'doubleToInt_tv'", TextView.class);
        target.formatString_tv = Utils.findRequiredViewAsType(source, R.id.formatString_tv, "field 'formatString_tv'", TextView.class);
        target.formatNum_tv = Utils.findRequiredViewAsType(source, R.id.formatNum_tv, "field 'formatNum_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is cleared at the end of unbind, so reaching it null means bindings were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields lets the activity stop holding the views after unbinding.
        target.lineChartXLabelOne = null;
        target.lineChartXLabelTwo = null;
        target.lineChartXLabelThree = null;
        target.lineChartXLabelFour = null;
        target.lineChartXLabelFive = null;
        target.lineChartXLabelSix = null;
        target.lineChartXLabelSeven = null;
        target.lineChart1 = null;
        target.scroll_btn = null;
        target.delZero_btn = null;
        target.doubleToInt_btn = null;
        target.formatString_btn = null;
        target.formatNum_btn = null;
        target.delZero_tv = null;
        target.doubleToInt_tv = null;
        target.formatString_tv = null;
        target.formatNum_tv = null;

        // Removing the listeners drops the views' references to the listener objects, which hold
        // the activity.
        view2131297238.setOnClickListener(null);
        view2131297238 = null;
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296710.setOnClickListener(null);
        view2131296710 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;

        // Cleared last, so that a later call trips the check above.
        this.target = null;
    }
}
