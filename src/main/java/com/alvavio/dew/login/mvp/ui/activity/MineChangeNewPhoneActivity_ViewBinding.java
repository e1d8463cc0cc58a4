/*
 * Connects MineChangeNewPhoneActivity's title, new-phone, resend and code-input views to its
 * fields, looking each one up by id in the source view and checking its type. Taps on the resend
 * text and the back area go to onViewClicked through debouncing listeners. unbind undoes all of
 * this and may run only once.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.alvavio.dew.R;

public class MineChangeNewPhoneActivity_ViewBinding<T extends MineChangeNewPhoneActivity> implements Unbinder {
  protected T target;
  /**
   * Holds the resend view separately from the activity's tvResend field so unbind can still detach
   * its listener after clearing that field.
   */
  private View tvResendView;
  /**
   * The activity has no field for the back area, so this reference is the only handle unbind has
   * on it.
   */
  private View backLlView;

  @UiThread
  public MineChangeNewPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", EditText.class);
    // A single lookup serves both the tvResend field and the click listener, so both act on the
    // same view object.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on resend reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vercodeInput = Utils.findRequiredViewAsType(source, R.id.vercode_input, "field 'vercodeInput'", MNPasswordEditText.class);
    // The back area is bound only for its click, so the lookup message names the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    backLlView = view;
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
    // target is nulled at the end of the first unbind, so a second call fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.newPhone = null;
    target.tvResend = null;
    target.vercodeInput = null;

    // Removing the listeners drops each view's reference to the activity, which the anonymous
    // listeners hold through target.
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;

    this.target = null;
  }
}
