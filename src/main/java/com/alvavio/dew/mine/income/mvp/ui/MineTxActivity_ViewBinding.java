/*
 * Connects MineTxActivity to its layout. The constructor finds each annotated view by id and
 * assigns it to the activity's field, failing if a required view is missing or has another type.
 * It then routes taps on the back, submit and instructions views to onViewClicked, which tells
 * them apart by view id. unbind undoes all of this and may run only once per binding.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineTxActivity_ViewBinding<T extends MineTxActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131296858;

  private View view2131296467;

  private View view2131296465;

  @UiThread
  public MineTxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.haveLx = Utils.findRequiredViewAsType(source, R.id.have_lx, "field 'haveLx'", AppCompatTextView.class);
    target.rbWxPay = Utils.findRequiredViewAsType(source, R.id.rb_wx_pay, "field 'rbWxPay'", RadioButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on a button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tx, "method 'onViewClicked'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    view2131296465 = view;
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
    // A null target means the binding was already cleared, so a second unbind throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.haveLx = null;
    target.rbWxPay = null;
    target.tvRight = null;
    target.recycleview = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the view fields.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;

    this.target = null;
  }
}
