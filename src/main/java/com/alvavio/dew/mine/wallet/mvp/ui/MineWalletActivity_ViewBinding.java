/*
 * Connects MineWalletActivity's layout to its fields and click handler. The constructor looks up
 * five views into the activity's fields and attaches a debouncing listener to five more views.
 * Each listener forwards to onViewClicked, which switches on the view id. The clickable views are
 * kept in fields so unbind can remove their listeners. unbind clears everything, after which the
 * binding cannot be used again.
 */
package com.alvavio.dew.mine.wallet.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineWalletActivity_ViewBinding<T extends MineWalletActivity> implements Unbinder {
  protected T target;

  private View view2131296858;

  private View view2131296456;

  private View view2131297204;

  private View view2131296576;

  private View view2131296465;

  @UiThread
  public MineWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or of another type, and the string names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDb = Utils.findRequiredViewAsType(source, R.id.tv_db, "field 'tvDb'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    // Every click target calls the same onViewClicked, so adding a button also means adding its id
    // to the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.requstion, "method 'onViewClicked'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.czxy, "method 'onViewClicked'");
    view2131296576 = view;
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
    // target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so they no longer hold the view tree.
    target.title = null;
    target.tvDb = null;
    target.recycleview = null;
    target.tvMoney = null;
    target.tvRight = null;

    // Removes each listener, which captures target, before dropping the view reference.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;

    this.target = null;
  }
}
