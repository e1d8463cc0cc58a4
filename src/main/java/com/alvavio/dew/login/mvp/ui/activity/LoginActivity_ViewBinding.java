/*
 * Binds the login screen's views to LoginActivity's fields and routes clicks on eight of them to
 * its onViewClicked method, then undoes all of it on request. The constructor looks up each view
 * under the given source view, casts it and assigns it to the activity. For clickable views it
 * also keeps the view in a private field and attaches a debouncing listener. unbind relies on
 * those private fields to detach the listeners, so it must follow the constructor. It may run only
 * once, since it clears target at the end and a second call throws.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

/**
 * The type parameter lets the binding hold any LoginActivity subclass; target is the activity
 * whose fields are filled, and it is null once unbind has run.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight View fields keeps one clickable view found in the constructor so that
   * unbind can remove its click listener later.
   */
  private View view2131296525;

  private View view2131297072;

  private View view2131296460;

  private View view2131297425;

  private View view2131297524;

  private View view2131297407;

  private View view2131297406;

  private View view2131296807;

  /**
   * Must run on the UI thread. findRequiredView throws if source holds no view with the requested
   * id, and the quoted text names the field or method in that error. A layout lacking any of these
   * views therefore fails here rather than leaving a null field.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is scratch space reused for every clickable lookup; each value is copied into its own
    // private field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.code_login, "field 'codeLogin' and method 'onViewClicked'");
    target.codeLogin = Utils.castView(view, R.id.code_login, "field 'codeLogin'", TextView.class);
    view2131296525 = view;
    // All eight listeners call the same target.onViewClicked, which has to tell the views apart by
    // id; ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login, "field 'passwordLogin' and method 'onViewClicked'");
    target.passwordLogin = Utils.castView(view, R.id.password_login, "field 'passwordLogin'", TextView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept by the binding,
    // so unbind only has to null the activity field for them.
    target.activityLoginLoginchannel1 = Utils.findRequiredViewAsType(source, R.id.activity_login_loginchannel1, "field 'activityLoginLoginchannel1'", LinearLayout.class);
    target.edLoginPhone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'edLoginPhone'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'showPassword'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.btnLoginregistWx = Utils.findRequiredViewAsType(source, R.id.btn_loginregist_wx, "field 'btnLoginregistWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin' and method 'onViewClicked'");
    target.wechatLogin = Utils.castView(view, R.id.wechat_login, "field 'wechatLogin'", LinearLayout.class);
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_user, "field 'tvAgreementUser' and method 'onViewClicked'");
    target.tvAgreementUser = Utils.castView(view, R.id.tv_agreement_user, "field 'tvAgreementUser'", TextView.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_secret, "field 'tvAgreementSecret' and method 'onViewClicked'");
    target.tvAgreementSecret = Utils.castView(view, R.id.tv_agreement_secret, "field 'tvAgreementSecret'", TextView.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherLinear = Utils.findRequiredViewAsType(source, R.id.other_linear, "field 'otherLinear'", LinearLayout.class);
    target.phone_line = Utils.findRequiredViewAsType(source, R.id.phone_line, "field 'phone_line'", TextView.class);
    target.password_line = Utils.findRequiredViewAsType(source, R.id.password_line, "field 'password_line'", TextView.class);
    target.passwoord_rl = Utils.findRequiredViewAsType(source, R.id.passwoord_rl, "field 'passwoord_rl'", RelativeLayout.class);
    // passwoord_rl_line is taken as a plain View with no cast, so its layout element may be of any
    // view type.
    target.passwoord_rl_line = Utils.findRequiredView(source, R.id.passwoord_rl_line, "field 'passwoord_rl_line'");
    // icon_back is bound for its click only: no activity field receives it, but it still gets a
    // private field so its listener can be detached.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this one. Reading target into
   * a local first lets the null check catch a second call, and clearing this.target last keeps
   * that check working.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every activity field the constructor set, eighteen in all, so the activity no longer
    // refers to the views.
    target.codeLogin = null;
    target.passwordLogin = null;
    target.activityLoginLoginchannel1 = null;
    target.edLoginPhone = null;
    target.edPassword = null;
    target.showPassword = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.other = null;
    target.btnLoginregistWx = null;
    target.wechatLogin = null;
    target.tvAgreementUser = null;
    target.tvAgreementSecret = null;
    target.otherLinear = null;
    target.phone_line = null;
    target.password_line = null;
    target.passwoord_rl = null;
    target.passwoord_rl_line = null;

    // Each listener is detached before its view reference is dropped; the listeners refer to
    // target, so leaving them set would keep the activity reachable from the views.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;

    this.target = null;
  }
}
