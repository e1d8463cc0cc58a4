/*
 * Links BdPhoneActivity's phone field, resend label and code input to views in its layout. Clicks
 * on the resend label, the close view and the sur_edit view go to onViewClicked. Lookups throw if
 * a required view is missing or has the wrong type. The three clickable views are stored so unbind
 * can detach their listeners; unbind then nulls the bound fields and target, and a second call
 * throws.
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

public class BdPhoneActivity_ViewBinding<T extends BdPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131296524;

  private View view2131297340;

  private View view2131297444;

  @UiThread
  public BdPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    // tv_resend is both a bound field and a click target, so it is fetched once, cast, and reused
    // for the listener.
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
    // close and sur_edit have no field in the activity; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sur_edit, "method 'onViewClicked'");
    view2131297340 = view;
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
    // Rejects a second unbind after everything has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newPassword = null;
    target.tvResend = null;
    target.vercodeInput = null;

    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;

    this.target = null;
  }
}
