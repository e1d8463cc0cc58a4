/*
 * Binds MineCHangePhoneActivity's title, number, resend and code-input views, and sends clicks on
 * the resend view and the back area to onViewClicked. Those two clickable views are kept in
 * private fields so unbind can detach their listeners. unbind nulls the four activity fields,
 * clears both listeners and then target, and throws if called again.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.alvavio.dew.R;

public class MineCHangePhoneActivity_ViewBinding<T extends MineCHangePhoneActivity> implements Unbinder {
  protected T target;

  private View view2131297444;

  private View view2131296858;

  @UiThread
  public MineCHangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from source, so the layout must contain all five of
    // these views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vercodeInput = Utils.findRequiredViewAsType(source, R.id.vercode_input, "field 'vercodeInput'", MNPasswordEditText.class);
    // iv_back_ll has no activity field; it is bound only so that its click reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.newPhone = null;
    target.tvResend = null;
    target.vercodeInput = null;

    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
