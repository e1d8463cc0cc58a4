/*
 * Connects CustomCommentActivity's fields to the views inside a source view and wires its three
 * click targets. The constructor looks up each view by id, casts it to the field's type and stores
 * it in the target. For the back, like and reply views it also installs a debouncing listener that
 * forwards to onViewClicked, and it keeps each of those views in a field. unbind reverses this: it
 * nulls every target field, removes the three listeners and drops the target. A second unbind
 * throws IllegalStateException.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class CustomCommentActivity_ViewBinding<T extends CustomCommentActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener; the two fields below do the same
   * for the like view and the reply button.
   */
  private View view2131296858;

  private View view2131296531;

  private View view2131296529;

  @UiThread
  public CustomCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist in source; the quoted description names the field in
    // the error raised when it is missing.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRightPic = Utils.findRequiredViewAsType(source, R.id.tv_right_pic, "field 'tvRightPic'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // the field and onViewClicked together.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "field 'ivBackLl' and method 'onViewClicked'");
    target.ivBackLl = Utils.castView(view, R.id.iv_back_ll, "field 'ivBackLl'", LinearLayout.class);
    view2131296858 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // handling has finished and been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.commentItemLogo = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'commentItemLogo'", ImageView.class);
    target.commentItemUserName = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'commentItemUserName'", TextView.class);
    target.commentSupport = Utils.findRequiredViewAsType(source, R.id.comment_support, "field 'commentSupport'", ImageView.class);
    target.commentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'commentItemContent'", TextView.class);
    target.commentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'commentItemTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_item_like, "field 'commentItemLike' and method 'onViewClicked'");
    target.commentItemLike = Utils.castView(view, R.id.comment_item_like, "field 'commentItemLike'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentItemLikeNum = Utils.findRequiredViewAsType(source, R.id.comment_item_like_num, "field 'commentItemLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_item_btn, "field 'commentItemBtn' and method 'onViewClicked'");
    target.commentItemBtn = Utils.castView(view, R.id.comment_item_btn, "field 'commentItemBtn'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of dereferencing the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusbar = null;
    target.ivBack = null;
    target.tvRightPic = null;
    target.ivBackLl = null;
    target.title = null;
    target.tvRight = null;
    target.ivRight = null;
    target.btnRight = null;
    target.titleLayout = null;
    target.commentItemLogo = null;
    target.commentItemUserName = null;
    target.commentSupport = null;
    target.commentItemContent = null;
    target.commentItemTime = null;
    target.commentItemLike = null;
    target.commentItemLikeNum = null;
    target.commentItemBtn = null;
    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    // Each listener captures target, so removing it keeps the views from holding the activity
    // after unbind.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;

    this.target = null;
  }
}
