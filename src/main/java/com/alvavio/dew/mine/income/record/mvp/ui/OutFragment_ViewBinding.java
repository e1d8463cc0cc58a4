/*
 * Copies three views from an inflated layout into an OutFragment's fields by resource id and later
 * clears them. The constructor must run on the UI thread and be given the fragment's root view,
 * and unbind may be called only once.
 */
package com.alvavio.dew.mine.income.record.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class OutFragment_ViewBinding<T extends OutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OutFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    this.target = null;
  }
}
