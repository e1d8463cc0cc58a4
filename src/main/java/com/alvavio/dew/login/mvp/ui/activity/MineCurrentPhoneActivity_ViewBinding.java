/*
 * Connects MineCurrentPhoneActivity's title and current-phone views to its fields, looking each up
 * by id and checking its type. Taps on the back area and the change-phone view go to onViewClicked
 * through debouncing listeners. Neither clickable view has a field on the activity, so their
 * references stay here until unbind, which clears fields and listeners and refuses a second call.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineCurrentPhoneActivity_ViewBinding<T extends MineCurrentPhoneActivity> implements Unbinder {
  protected T target;
  private View changePhoneView;
  private View backLlView;

  @UiThread
  public MineCurrentPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time with the quoted field name in the
    // message, instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.currentPhone = Utils.findRequiredViewAsType(source, R.id.current_phone, "field 'currentPhone'", AppCompatTextView.class);
    // A method-only binding: the view is kept solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and onViewClicked chooses its branch by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone, "method 'onViewClicked'");
    changePhoneView = view;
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
    // target is cleared at the end of the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.currentPhone = null;

    // Listeners are removed before the references are dropped. Without this the views would keep
    // the activity reachable through the anonymous listeners.
    backLlView.setOnClickListener(null);
    backLlView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;

    this.target = null;
  }
}
