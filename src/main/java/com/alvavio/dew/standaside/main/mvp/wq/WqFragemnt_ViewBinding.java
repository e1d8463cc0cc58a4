/*
 * Links WqFragemnt's three view fields to views in an inflated layout and later clears them. The
 * constructor looks up each id in the source view and casts the result; unbind sets the fields and
 * the stored target to null, and throws IllegalStateException if called again.
 */
package com.alvavio.dew.standaside.main.mvp.wq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class WqFragemnt_ViewBinding<T extends WqFragemnt> implements Unbinder {
  protected T target;

  @UiThread
  public WqFragemnt_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is missing or the view
    // has the wrong type.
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

    this.target = null;
  }
}
