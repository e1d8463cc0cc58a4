/*
 * Connects MineAboutUsActivity's annotated fields and click handler to its layout, and undoes the
 * connection on unbind. The constructor looks up the three text views and the two clickable views
 * in source. It keeps the clickable views in fields so unbind can remove their listeners. Both
 * clicks go to the single onViewClicked method, which switches on the view id. unbind clears the
 * fields and the listeners and then nulls target, so a second call throws.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineAboutUsActivity_ViewBinding<T extends MineAboutUsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that bindings are still
   * live.
   */
  protected T target;

  private View view2131296858;

  private View view2131297183;

  @UiThread
  public MineAboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here rather than
    // leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_service_h5, "method 'onViewClicked'");
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener fields that the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.version = null;
    target.servicePhone = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the views no longer
    // keep the activity reachable.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;

    this.target = null;
  }
}
