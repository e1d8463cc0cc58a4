/*
 * Links YsPLActivity's view fields and click handling to a layout. The constructor looks up each
 * view in source by id and stores it on the activity. It also routes clicks on three views to the
 * activity's onViewClicked. unbind reverses all of this and may run only once.
 */
package com.alvavio.dew.standaside.ysaside.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.view.CommentExpandableListView;

public class YsPLActivity_ViewBinding<T extends YsPLActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the activity; unbind nulls it, which is how a second call is
   * detected.
   */
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296597;

  private View view2131296858;

  private View view2131297041;

  @UiThread
  public YsPLActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these ids fails when the binding is built, not on first use.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.comment_all_num = Utils.findRequiredViewAsType(source, R.id.comment_all_num, "field 'comment_all_num'", TextView.class);
    target.detailPageLvComment = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'detailPageLvComment'", CommentExpandableListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // defalt is both a field and a click target, so it is fetched once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.defalt, "field 'defalt' and method 'onViewClicked'");
    target.defalt = Utils.castView(view, R.id.defalt, "field 'defalt'", TextView.class);
    view2131296597 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the next frame,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get only a listener and no field; all three share onViewClicked, which
    // receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_bottom_rl, "method 'onViewClicked'");
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;
    target.comment_all_num = null;
    target.detailPageLvComment = null;
    target.loadingLayout = null;
    target.title = null;
    target.defalt = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;

    this.target = null;
  }
}
