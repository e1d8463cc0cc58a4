/*
 * Binds the topic details screen's views into a DkzxDetailsActivity and sends clicks on four of
 * them to its one onViewClicked method. The constructor does every lookup and listener hookup at
 * once, against the root view it is given. unbind undoes that work by nulling the activity's view
 * fields and detaching the click listeners. Views that only carry a click handler are kept in
 * private fields so that unbind can reach them. The target field links the two steps: unbind
 * clears it last, so a second unbind call throws.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.view.CommentExpandableListView;
import com.alvavio.dew.common.NineGridLayout.NineGridTestLayout;

import org.song.videoplayer.DemoQSVideoView;

public class DkzxDetailsActivity_ViewBinding<T extends DkzxDetailsActivity> implements Unbinder {
  /**
   * The bound activity. It stays set until unbind, and null marks that unbind has already run.
   */
  protected T target;

  /**
   * Each of these private view fields is kept only so unbind can detach its click listener.
   */
  private View viewActvThumb;

  private View viewIvBackLl;

  private View viewActvChart;

  private View viewActvTopBtn;

  @UiThread
  public DkzxDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    target.actvContent = Utils.findRequiredViewAsType(source, R.id.actv_content, "field 'actvContent'", AppCompatTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", DemoQSVideoView.class);
    target.commentAllNum = Utils.findRequiredViewAsType(source, R.id.comment_all_num, "field 'commentAllNum'", TextView.class);
    target.detailPageLvComment = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'detailPageLvComment'", CommentExpandableListView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
    // actv_thumb is both a field and a click target. It is looked up untyped, then cast for the
    // field, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.actv_thumb, "field 'actv_thumb' and method 'onViewClicked'");
    target.actv_thumb = Utils.castView(view, R.id.actv_thumb, "field 'actv_thumb'", AppCompatTextView.class);
    viewActvThumb = view;
    // Butter Knife's debouncing listener ignores taps that repeat too quickly. All four click
    // views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinglun_title = Utils.findRequiredViewAsType(source, R.id.pinglun_title, "field 'pinglun_title'", RelativeLayout.class);
    target.tip_pinglun = Utils.findRequiredViewAsType(source, R.id.tip_pinglun, "field 'tip_pinglun'", TextView.class);
    // iv_back_ll, actv_chart and actv_top_btn have no activity field, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    viewIvBackLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_chart, "method 'onViewClicked'");
    viewActvChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_top_btn, "method 'onViewClicked'");
    viewActvTopBtn = view;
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
    // unbind is one-shot. The target is nulled at the end, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.userHead = null;
    target.userName = null;
    target.actvContent = null;
    target.layoutNineGrid = null;
    target.videoplayer = null;
    target.commentAllNum = null;
    target.detailPageLvComment = null;
    target.nestedScrollview = null;
    target.refresh = null;
    target.actv_thumb = null;
    target.pinglun_title = null;
    target.tip_pinglun = null;

    // Each anonymous listener captures target. Clearing the listeners drops those references from
    // views that may outlive the activity.
    viewActvThumb.setOnClickListener(null);
    viewActvThumb = null;
    viewIvBackLl.setOnClickListener(null);
    viewIvBackLl = null;
    viewActvChart.setOnClickListener(null);
    viewActvChart = null;
    viewActvTopBtn.setOnClickListener(null);
    viewActvTopBtn = null;

    this.target = null;
  }
}
