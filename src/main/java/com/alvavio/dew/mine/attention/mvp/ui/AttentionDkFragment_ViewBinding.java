/*
 * Binds the fragment's RecyclerView, LoadingLayout and SmartRefreshLayout by id from the inflated
 * root, and clears them again on unbind. findRequiredViewAsType throws if an id is missing or
 * points to a view of the wrong type, so the layout must contain all three ids.
 */
package com.alvavio.dew.mine.attention.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class AttentionDkFragment_ViewBinding<T extends AttentionDkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AttentionDkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    // With target set to null, a second unbind throws IllegalStateException instead of silently
    // doing nothing.
    this.target = null;
  }
}
