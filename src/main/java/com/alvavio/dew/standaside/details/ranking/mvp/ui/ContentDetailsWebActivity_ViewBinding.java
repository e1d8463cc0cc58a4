/*
 * Connects ContentDetailsWebActivity's title and titleLayout fields and its back-button handler to
 * views found in source, and undoes that in unbind. The Utils lookups are required ones and fail
 * when a view is missing, so the layout must contain title, title_layout and iv_back_ll. The back
 * view is kept so unbind can detach its listener. Calling unbind a second time throws, because the
 * first call clears target.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class ContentDetailsWebActivity_ViewBinding<T extends ContentDetailsWebActivity> implements Unbinder {
    protected T target;

    private View view2131296858;

    @UiThread
    public ContentDetailsWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
        view2131296858 = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLayout = null;
        target.title = null;

        view2131296858.setOnClickListener(null);
        view2131296858 = null;

        this.target = null;
    }
}
