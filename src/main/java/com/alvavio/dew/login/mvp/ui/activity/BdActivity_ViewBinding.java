/*
 * Connects BdActivity's annotated fields to the views in its layout and routes clicks on the back
 * icon and the bind button to onViewClicked. The constructor looks up each view by id in source
 * and throws if a required one is missing or has the wrong type. It keeps the two clickable views
 * so unbind can detach their listeners. unbind nulls every field it set, removes both listeners
 * and clears target, so a second call throws.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class BdActivity_ViewBinding<T extends BdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon view, kept only so unbind can remove its listener.
   */
  private View view2131296807;

  /**
   * Holds the bind button view, kept for the same reason.
   */
  private View view2131296730;

  @UiThread
  public BdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view2131296807 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not send two requests or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvSmallContent = Utils.findRequiredViewAsType(source, R.id.tv_small_content, "field 'tvSmallContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_bd, "field 'gotoBd' and method 'onViewClicked'");
    target.gotoBd = Utils.castView(view, R.id.goto_bd, "field 'gotoBd'", LinearLayout.class);
    view2131296730 = view;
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
    // A null target means unbind already ran; this makes a second unbind fail at once instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusbar = null;
    target.iconBack = null;
    target.content = null;
    target.tvSmallContent = null;
    target.gotoBd = null;

    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;

    this.target = null;
  }
}
