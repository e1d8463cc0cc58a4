/*
 * Connects MineSafeActivity's title and phone-state text views to its fields by id, checking each
 * view's type. The back area, the password entry and the phone row are hooked to onViewClicked
 * through debouncing listeners that drop rapid repeat taps. None of those three has a field on the
 * activity, so their references stay here until unbind, which clears both fields, removes all
 * three listeners and throws if run twice.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineSafeActivity_ViewBinding<T extends MineSafeActivity> implements Unbinder {
  protected T target;
  /**
   * Kept only so unbind can reach this view and remove its listener.
   */
  private View backLlView;
  private View editPasswordView;
  private View relMinePhoneView;

  @UiThread
  public MineSafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field, if the layout lacks the id or holds another view type
    // there.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneState = Utils.findRequiredViewAsType(source, R.id.phone_state, "field 'phoneState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    backLlView = view;
    // Every handler forwards the tapped view, so the activity's switch on the view id chooses what
    // happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_password, "method 'onViewClicked'");
    editPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_phone, "method 'onViewClicked'");
    relMinePhoneView = view;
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
    // The first unbind nulls target, so a repeat call fails here rather than working on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.phoneState = null;

    // Detaching each listener drops the view's path back to the activity before the reference is
    // released.
    backLlView.setOnClickListener(null);
    backLlView = null;
    editPasswordView.setOnClickListener(null);
    editPasswordView = null;
    relMinePhoneView.setOnClickListener(null);
    relMinePhoneView = null;

    this.target = null;
  }
}
