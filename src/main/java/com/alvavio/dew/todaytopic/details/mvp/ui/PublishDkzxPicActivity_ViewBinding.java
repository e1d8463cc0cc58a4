/*
 * Binds the publish screen's views into a PublishDkzxPicActivity and sends clicks on four views to
 * its onViewClicked method. The constructor does every lookup and listener hookup against the root
 * view it is given. unbind nulls the activity's view fields and detaches each listener. Views that
 * only carry a click handler are kept in private fields so unbind can reach them. After the first
 * unbind, target is null and a second call throws.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class PublishDkzxPicActivity_ViewBinding<T extends PublishDkzxPicActivity> implements Unbinder {
  protected T target;

  private View viewActvVideo;

  private View viewIvBackLl;

  private View viewActvWordandpic;

  private View viewSubmit;

  @UiThread
  public PublishDkzxPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.requstContent = Utils.findRequiredViewAsType(source, R.id.requst_content, "field 'requstContent'", EditText.class);
    target.requstNum = Utils.findRequiredViewAsType(source, R.id.requst_num, "field 'requstNum'", AppCompatTextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // actv_video is both a field and a click target. It is looked up untyped, then cast for the
    // field, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.actv_video, "field 'actv_video' and method 'onViewClicked'");
    target.actv_video = Utils.castView(view, R.id.actv_video, "field 'actv_video'", AppCompatTextView.class);
    viewActvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back_ll, actv_wordandpic and submit have no activity field, only the click handler. Each
    // lookup throws if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    viewIvBackLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_wordandpic, "method 'onViewClicked'");
    viewActvWordandpic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    target.requstContent = null;
    target.requstNum = null;
    target.recycleview = null;
    target.actv_video = null;

    // Each anonymous listener captures target. Clearing the listeners drops those references from
    // views that may outlive the activity.
    viewActvVideo.setOnClickListener(null);
    viewActvVideo = null;
    viewIvBackLl.setOnClickListener(null);
    viewIvBackLl = null;
    viewActvWordandpic.setOnClickListener(null);
    viewActvWordandpic = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
