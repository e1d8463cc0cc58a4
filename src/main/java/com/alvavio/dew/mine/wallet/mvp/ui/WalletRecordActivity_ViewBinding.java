/*
 * Binds views of a WalletRecordActivity by id into its fields when constructed, and clears them in
 * unbind. The constructor looks up the list, loading layout, refresh layout and title as required
 * views, and routes clicks on the back container to target.onViewClicked through a debouncing
 * listener. unbind works once per binding: it nulls the fields, detaches the click listener and
 * drops the target, so a second call throws.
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

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class WalletRecordActivity_ViewBinding<T extends WalletRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-container view so unbind can remove the click listener it was given.
   */
  private View view2131296858;

  @UiThread
  public WalletRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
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
    // A null target means unbind already ran, which makes repeated unbinding fail loudly instead
    // of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;
    target.title = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
