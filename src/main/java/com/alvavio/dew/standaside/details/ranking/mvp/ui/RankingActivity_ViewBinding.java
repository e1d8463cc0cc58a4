/*
 * Binds RankingActivity's five view fields to views in source and sends clicks on the back button
 * and the right-hand button to the same onViewClicked method. Every lookup is required, so the
 * layout must contain title, iv_right, recycleview, loading_layout, refresh, iv_back_ll and
 * btn_right. Both click targets are kept in fields so unbind can detach their listeners.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
    protected T target;

    private View view2131296858;
    private View view2131296465;

    /**
     * Must run on the UI thread. Each listener is a DebouncingOnClickListener, so rapid repeat
     * taps on either button are dropped before they reach the activity.
     */
    @UiThread
    public RankingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id to choose
                // between closing and sharing.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.ivRight = null;
        target.recycleview = null;
        target.loadingLayout = null;
        target.refresh = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous listener classes.
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;

        this.target = null;
    }
}
