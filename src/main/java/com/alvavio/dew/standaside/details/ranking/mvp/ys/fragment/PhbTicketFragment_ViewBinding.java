/*
 * Finds the list, loading layout and refresh layout by id in PhbTicketFragment's inflated view and
 * stores them in its fields. unbind sets them back to null. A missing id or a view of the wrong
 * type makes findRequiredViewAsType throw during binding.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class PhbTicketFragment_ViewBinding<T extends PhbTicketFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PhbTicketFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    this.target = null;
  }
}
