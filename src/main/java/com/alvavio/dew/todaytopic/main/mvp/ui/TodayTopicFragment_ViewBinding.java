/*
 * Binds TodayTopicFragment's view fields and its more-DK click handler to the views of an inflated
 * layout, and clears them again. The constructor looks up each view by id in the source view.
 * unbind nulls the fields and removes the listener, and it may be called only once.
 */
package com.alvavio.dew.todaytopic.main.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;
import com.zhouwei.mzbanner.MZBannerView;

public class TodayTopicFragment_ViewBinding<T extends TodayTopicFragment> implements Unbinder {
  protected T target;

  private View view2131296977;

  @UiThread
  public TodayTopicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, naming the field or method in its message.
    view2131296977 = Utils.findRequiredView(source, R.id.more_dk, "method 'onViewClicked'");
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.dkRecycleview = Utils.findRequiredViewAsType(source, R.id.dk_recycleview, "field 'dkRecycleview'", RecyclerView.class);
    target.topicRecycleview = Utils.findRequiredViewAsType(source, R.id.topic_recycleview, "field 'topicRecycleview'", RecyclerView.class);
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);

    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view2131296977.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerNormal = null;
    target.dkRecycleview = null;
    target.topicRecycleview = null;
    target.statusbar = null;
    target.loadingLayout = null;
    target.refresh = null;

    view2131296977.setOnClickListener(null);
    view2131296977 = null;

    this.target = null;
  }
}
