/*
 * Binds a ShowFeatureDemoFragment's views from a root view. It looks up the pager and the date
 * button, stores them in the fragment's fields, and sends button clicks to the fragment's
 * onViewClicked. The constructor must run once the views exist. unbind later drops every reference
 * and the click listener, and may run only once.
 */
package com.alvavio.dew.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class ShowFeatureDemoFragment_ViewBinding<T extends ShowFeatureDemoFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener that the constructor set on this button.
     */
    private View view2131296581;

    @UiThread
    public ShowFeatureDemoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.dateSelect_btn, "field 'dateSelect_btn' and method 'onViewClicked'");
        target.dateSelect_btn = Utils.castView(view, R.id.dateSelect_btn, "field 'dateSelect_btn'", Button.class);
        view2131296581 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before passing the clicked view on
        // to the fragment.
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
        // unbind sets this.target to null at its end, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.viewPager = null;
        target.dateSelect_btn = null;

        view2131296581.setOnClickListener(null);
        view2131296581 = null;

        this.target = null;
    }
}
