/*
 * Finds the two BarChart views by id in the given root and stores them in the activity's fields.
 * unbind clears both, so the activity stops holding the views, and a second unbind throws.
 */
package com.alvavio.dew.demo.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.MpAndroidChart.charts.BarChart;
import com.alvavio.dew.R;

public class BarChartDemoActivity_ViewBinding<T extends BarChartDemoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BarChartDemoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.barChart1 = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart1'", BarChart.class);
        target.barChart2 = Utils.findRequiredViewAsType(source, R.id.bar_chart1, "field 'barChart2'", BarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.barChart1 = null;
        target.barChart2 = null;

        this.target = null;
    }
}
