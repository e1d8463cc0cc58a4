/*
 * ButterKnife binding for DkVideoActivity. The constructor looks up the title, list, loading and
 * refresh views plus the back button in the given source view, writes them into the activity's
 * fields, and wires the back button to onViewClicked. unbind undoes every assignment and detaches
 * the click listener.
 */
package com.alvavio.dew.todaytopic.expert.mvp.ui;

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

public class DkVideoActivity_ViewBinding<T extends DkVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view2131296858;

  @UiThread
  public DkVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view2131296858 = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked.
    view2131296858.setOnClickListener(new DebouncingOnClickListener() {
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
    // The target is nulled at the end of unbind, so a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
