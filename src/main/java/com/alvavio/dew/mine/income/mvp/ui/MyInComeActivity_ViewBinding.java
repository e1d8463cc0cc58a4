/*
 * Binds the income screen's views into MyInComeActivity fields and sends back-button clicks to its
 * onViewClicked. The constructor looks up each view by id in the source view and throws if one is
 * missing or has the wrong type. The unbind method then nulls those fields and detaches the
 * listener once; a second call throws.
 */
package com.alvavio.dew.mine.income.mvp.ui;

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

public class MyInComeActivity_ViewBinding<T extends MyInComeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View ivBackLl;

  @UiThread
  public MyInComeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    ivBackLl = view;
    // DebouncingOnClickListener drops clicks that arrive while one is already being handled, so a
    // quick double tap calls onViewClicked once.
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
    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    ivBackLl.setOnClickListener(null);
    ivBackLl = null;

    this.target = null;
  }
}
