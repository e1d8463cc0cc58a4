/*
 * Connects MineSetPwdActivity's six bound fields to views found by id in the source view, checking
 * each view's type. Taps on the forgot-password text, the submit button and the back area go to
 * onViewClicked through debouncing listeners. Two of those clickable views also fill activity
 * fields, while the back area has none. All three references are kept here so unbind can detach
 * them, and unbind works only once.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineSetPwdActivity_ViewBinding<T extends MineSetPwdActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also makes any later unbind throw.
   */
  protected T target;
  private View tvForgetPwdView;
  private View btnCheckModifypwdView;
  private View backLlView;

  @UiThread
  public MineSetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These four views are bound as fields only, so a single type-checked lookup each is enough.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edOldpwd = Utils.findRequiredViewAsType(source, R.id.ed_oldpwd, "field 'edOldpwd'", EditText.class);
    target.edNewpwd = Utils.findRequiredViewAsType(source, R.id.ed_newpwd, "field 'edNewpwd'", EditText.class);
    target.edSurenewpwd = Utils.findRequiredViewAsType(source, R.id.ed_surenewpwd, "field 'edSurenewpwd'", EditText.class);
    // Looked up once, then cast for the field and reused for the listener, so both point at the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button follows the same pattern. initView later switches its text between set and
    // change modes.
    view = Utils.findRequiredView(source, R.id.btn_check_modifypwd, "field 'btnCheckModifypwd' and method 'onViewClicked'");
    target.btnCheckModifypwd = Utils.castView(view, R.id.btn_check_modifypwd, "field 'btnCheckModifypwd'", Button.class);
    btnCheckModifypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is bound only as a click target, and its view is kept solely for unbind.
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
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's bound fields are null, and activity code reading them would get a
    // NullPointerException.
    target.title = null;
    target.edOldpwd = null;
    target.edNewpwd = null;
    target.edSurenewpwd = null;
    target.tvForgetPwd = null;
    target.btnCheckModifypwd = null;

    // Each listener is removed before its reference is dropped, which breaks the view-to-activity
    // link held by the anonymous class.
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnCheckModifypwdView.setOnClickListener(null);
    btnCheckModifypwdView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;

    this.target = null;
  }
}
