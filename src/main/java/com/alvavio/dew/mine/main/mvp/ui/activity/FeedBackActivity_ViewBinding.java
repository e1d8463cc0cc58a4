/*
 * Connects FeedBackActivity's annotated fields and click handler to the views under a root view,
 * and later disconnects them. The constructor resolves each id as a required view of the expected
 * type. It then gives the back container and the submit button debounced listeners that both call
 * onViewClicked. unbind nulls every field and listener and finally target, so a second call throws
 * IllegalStateException.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
    protected T target;

    /**
     * Views that carry click listeners, kept so that unbind can remove those listeners.
     */
    private View view2131296858;

    private View view2131297337;

    @UiThread
    public FeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this lookup fail, and the quoted field
        // name appears in the error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.requstContent = Utils.findRequiredViewAsType(source, R.id.requst_content, "field 'requstContent'", EditText.class);
        target.requstNum = Utils.findRequiredViewAsType(source, R.id.requst_num, "field 'requstNum'", AppCompatTextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        view2131296858 = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
        // The debounced listener drops a repeat click that arrives before it re-enables itself,
        // which keeps a quick double tap on submit from calling onViewClicked twice.
        view2131296858.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297337 = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        view2131297337.setOnClickListener(new DebouncingOnClickListener() {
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
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.requstContent = null;
        target.requstNum = null;
        target.recycleview = null;

        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131297337.setOnClickListener(null);
        view2131297337 = null;

        // target is cleared last because it is what the guard above checks.
        this.target = null;
    }
}
