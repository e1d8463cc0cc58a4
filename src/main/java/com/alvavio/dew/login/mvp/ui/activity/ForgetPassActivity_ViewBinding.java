/*
 * Links ForgetPassActivity's phone field to its view and routes clicks on the close and
 * btn_getversion views to onViewClicked. Lookups throw if a view is missing or has the wrong type.
 * Both clickable views are kept only so unbind can detach their listeners. unbind also nulls the
 * field and target, and throws if called twice.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class ForgetPassActivity_ViewBinding<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  private View view2131296458;

  private View view2131296524;

  @UiThread
  public ForgetPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edLoginPhone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'edLoginPhone'", EditText.class);
    // close has no field; it is fetched only to attach the listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getversion, "method 'onViewClicked'");
    view2131296458 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edLoginPhone = null;

    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;

    this.target = null;
  }
}
