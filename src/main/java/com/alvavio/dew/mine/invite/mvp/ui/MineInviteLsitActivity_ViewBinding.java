/*
 * Binds MineInviteLsitActivity's view fields to views found by id under source, and sends clicks
 * on iv_back_ll to onViewClicked through a debouncing listener. unbind clears those fields,
 * removes the click listener and drops the target, so a second unbind throws.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class MineInviteLsitActivity_ViewBinding<T extends MineInviteLsitActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so unbind can detach its click listener.
   */
  private View view2131296858;

  @UiThread
  public MineInviteLsitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, and the field name in the message identifies the failing binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a rapid double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, and it is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvRight = null;
    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
