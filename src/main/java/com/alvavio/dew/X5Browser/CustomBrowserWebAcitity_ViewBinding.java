/*
 * Binds the browser activity's views and click handlers. The constructor looks up three required
 * views into the target's fields. It also attaches debounced listeners on the back area and the
 * right button, which forward to onViewClicked. unbind clears those fields and listeners so the
 * views can be released, and it works only once per binding.
 */
package com.alvavio.dew.X5Browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class CustomBrowserWebAcitity_ViewBinding<T extends CustomBrowserWebAcitity> implements Unbinder {
    protected T target;

    private View ivBackLl;
    private View btnRight;

    @UiThread
    public CustomBrowserWebAcitity_ViewBinding(final T target, View source) {
        this.target = target;

        // These lookups throw when the id is missing from source or the view has a different type,
        // and the message names the field.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
        ivBackLl = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
        btnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLayout = null;
        target.title = null;
        target.ivRight = null;

        ivBackLl.setOnClickListener(null);
        ivBackLl = null;
        btnRight.setOnClickListener(null);
        btnRight = null;

        this.target = null;
    }
}
