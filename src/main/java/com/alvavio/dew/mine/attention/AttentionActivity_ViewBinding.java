/*
 * Connects AttentionActivity's six @BindView fields to views found under the source view. It also
 * sends clicks on the back area and both tab areas to onViewClicked. The constructor does all the
 * wiring once. unbind undoes it and may be called only once, because it clears target and a second
 * call throws.
 */
package com.alvavio.dew.mine.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class AttentionActivity_ViewBinding<T extends AttentionActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296858;

  private View view2131296880;

  private View view2131297531;

  @UiThread
  public AttentionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a mismatched layout fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.jxzName = Utils.findRequiredViewAsType(source, R.id.jxz_name, "field 'jxzName'", TextView.class);
    target.jxzLine = Utils.findRequiredViewAsType(source, R.id.jxz_line, "field 'jxzLine'", TextView.class);
    target.wqName = Utils.findRequiredViewAsType(source, R.id.wq_name, "field 'wqName'", TextView.class);
    target.wqLine = Utils.findRequiredViewAsType(source, R.id.wq_line, "field 'wqLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a double tap cannot run finish or a page change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jxz_rl, "method 'onViewClicked'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wq_rl, "method 'onViewClicked'");
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it makes a second unbind fail fast, instead of
    // nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.vpHome = null;
    target.jxzName = null;
    target.jxzLine = null;
    target.wqName = null;
    target.wqLine = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;

    this.target = null;
  }
}
