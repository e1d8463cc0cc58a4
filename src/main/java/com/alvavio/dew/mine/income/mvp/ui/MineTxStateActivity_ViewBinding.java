/*
 * Binds MineTxStateActivity's title, name and amount views by id and routes taps on the back view
 * to onViewClicked, which takes no argument here. unbind sets the fields to null, detaches the
 * listener and clears the target, so a second call throws an IllegalStateException.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineTxStateActivity_ViewBinding<T extends MineTxStateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back view's click listener.
   */
  private View view2131296858;

  @UiThread
  public MineTxStateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    // Debouncing makes a rapid second tap on back reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvName = null;
    target.tvMoney = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
