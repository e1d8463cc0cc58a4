/*
 * ButterKnife binding for AttentionAsideFragment. The constructor finds the three views by id in
 * the inflated layout and stores them in the fragment's fields. unbind clears them again. The
 * fragment creates it in onCreateView and releases it in onDestroyView.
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

public class AttentionAsideFragment_ViewBinding<T extends AttentionAsideFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AttentionAsideFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name is used in that error message.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call fails here and no fields are cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    this.target = null;
  }
}
