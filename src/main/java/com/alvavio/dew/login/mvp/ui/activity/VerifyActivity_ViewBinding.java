/*
 * Wires VerifyActivity's layout to its fields and clicks: the constructor finds each view in
 * source by id, stores it in the target's field and routes clicks on time_back and close to
 * onViewClicked. unbind undoes all of it and nulls target, so a second call throws
 * IllegalStateException.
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

public class VerifyActivity_ViewBinding<T extends VerifyActivity> implements Unbinder {
  protected T target;

  private View timeBackClickView;

  private View closeClickView;

  @UiThread
  public VerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // These required lookups throw if the id is missing from source, naming the field in the
    // message.
    target.showPhone = Utils.findRequiredViewAsType(source, R.id.show_phone, "field 'showPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.time_back, "field 'timeBack' and method 'onViewClicked'");
    target.timeBack = Utils.castView(view, R.id.time_back, "field 'timeBack'", TextView.class);
    timeBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vercodeInput = Utils.findRequiredViewAsType(source, R.id.vercode_input, "field 'vercodeInput'", MNPasswordEditText.class);
    // close has no field; only its view is kept so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeClickView = view;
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

    target.showPhone = null;
    target.timeBack = null;
    target.vercodeInput = null;

    // Clearing the listeners drops their references to target.
    timeBackClickView.setOnClickListener(null);
    timeBackClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;

    this.target = null;
  }
}
