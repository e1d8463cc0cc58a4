/*
 * Connects PublishDkzxVideoActivity's layout to its fields and click handler. The constructor
 * looks up five views into the target's fields and attaches listeners to four views,
 * actv_wordandpic, iv_back_ll, actv_video and submit, all forwarding to onViewClicked. unbind
 * reverses this: it nulls the fields and removes the listeners, and may run only once.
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

public class PublishDkzxVideoActivity_ViewBinding<T extends PublishDkzxVideoActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove that listener
   * later; they pair with actv_wordandpic, iv_back_ll, actv_video and submit in that order.
   */
  private View view2131296371;

  private View view2131296858;

  private View view2131296366;

  private View view2131297337;

  @UiThread
  public PublishDkzxVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.requstContent = Utils.findRequiredViewAsType(source, R.id.requst_content, "field 'requstContent'", EditText.class);
    target.requstNum = Utils.findRequiredViewAsType(source, R.id.requst_num, "field 'requstNum'", AppCompatTextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // findRequiredView throws when the id is absent from the layout; the message names the field
    // and method so the failure points at the binding.
    view = Utils.findRequiredView(source, R.id.actv_wordandpic, "field 'actv_wordandpic' and method 'onViewClicked'");
    target.actv_wordandpic = Utils.castView(view, R.id.actv_wordandpic, "field 'actv_wordandpic'", AppCompatTextView.class);
    view2131296371 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_video, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131297337 = view;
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
    // A second unbind fails here instead of dereferencing the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.requstContent = null;
    target.requstNum = null;
    target.recycleview = null;
    target.actv_wordandpic = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;

    this.target = null;
  }
}
