/*
 * Looks up InComeFragment's recycler, loading and refresh views by id in the constructor.
 * findRequiredViewAsType fails if an id is missing or holds a view of another type. unbind clears
 * those three fields and the target.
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

public class InComeFragment_ViewBinding<T extends InComeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InComeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so any second unbind stops here; InComeFragment
    // calls unbind from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    this.target = null;
  }
}
