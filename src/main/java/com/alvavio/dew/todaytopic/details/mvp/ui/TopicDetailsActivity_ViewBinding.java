/*
 * Connects TopicDetailsActivity's layout to fifteen of its fields and to its click handler. The
 * constructor looks up each view by id, casting it to the field's type. It then attaches listeners
 * to actv_thumb, iv_back_ll, actv_chart, actv_top_btn and actv_share, each forwarding the clicked
 * view to onViewClicked. unbind nulls every bound field, removes the five listeners and clears
 * target, so it can run only once.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.view.CommentExpandableListView;
import com.zhouwei.mzbanner.MZBannerView;

import org.song.videoplayer.DemoQSVideoView;

public class TopicDetailsActivity_ViewBinding<T extends TopicDetailsActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each view field keeps one clicked view so unbind can remove its listener; they pair with
   * actv_thumb, iv_back_ll, actv_chart, actv_top_btn and actv_share in that order.
   */
  private View view2131296360;

  private View view2131296858;

  private View view2131296325;

  private View view2131296365;

  private View view2131296355;

  @UiThread
  public TopicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", AppCompatTextView.class);
    target.detailsTime = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'detailsTime'", AppCompatTextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", DemoQSVideoView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.vp_rel = Utils.findRequiredViewAsType(source, R.id.vp_rel, "field 'vp_rel'", RelativeLayout.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", FrameLayout.class);
    target.commentAllNum = Utils.findRequiredViewAsType(source, R.id.comment_all_num, "field 'commentAllNum'", TextView.class);
    target.detailPageLvComment = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'detailPageLvComment'", CommentExpandableListView.class);
    // The field refresh is bound to the id order_refresh, so the field name and the layout id
    // differ here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.pic_text_ll = Utils.findRequiredViewAsType(source, R.id.pic_text_ll, "field 'pic_text_ll'", LinearLayout.class);
    // actv_thumb is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.actv_thumb, "field 'actv_thumb' and method 'onViewClicked'");
    target.actv_thumb = Utils.castView(view, R.id.actv_thumb, "field 'actv_thumb'", AppCompatTextView.class);
    view2131296360 = view;
    // Rapid repeated clicks are filtered by the debouncing listener; the rest reach onViewClicked,
    // which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinglun_title = Utils.findRequiredViewAsType(source, R.id.pinglun_title, "field 'pinglun_title'", RelativeLayout.class);
    target.nested_scrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nested_scrollview'", NestedScrollView.class);
    target.tip_pinglun = Utils.findRequiredViewAsType(source, R.id.tip_pinglun, "field 'tip_pinglun'", TextView.class);
    // These four views are click targets only and are not stored in the activity's fields.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_chart, "method 'onViewClicked'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_top_btn, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_share, "method 'onViewClicked'");
    view2131296355 = view;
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
    // Guards against a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the views be released while the activity object is still
    // alive.
    target.title = null;
    target.detailsTitle = null;
    target.detailsTime = null;
    target.videoplayer = null;
    target.banner = null;
    target.vp_rel = null;
    target.centerLayout = null;
    target.commentAllNum = null;
    target.detailPageLvComment = null;
    target.refresh = null;
    target.pic_text_ll = null;
    target.actv_thumb = null;
    target.pinglun_title = null;
    target.nested_scrollview = null;
    target.tip_pinglun = null;

    // Listeners are cleared before the stored views are released, so these views no longer call
    // into the activity.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    this.target = null;
  }
}
