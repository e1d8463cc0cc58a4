/*
 * Connects StandAsideMainFragment's annotated fields and click handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each id in the source view and
 * throws with the field name if a view is missing or of the wrong type. It sends clicks on both
 * header layouts to onViewClicked through a debouncing listener, and it keeps the two header views
 * so unbind can detach their listeners.
 */
package com.alvavio.dew.standaside.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class StandAsideMainFragment_ViewBinding<T extends StandAsideMainFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's click listener; wqRlView below plays the same role
   * for the other header.
   */
  private View jxzRlView;

  private View wqRlView;

  @UiThread
  public StandAsideMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.jxzName = Utils.findRequiredViewAsType(source, R.id.jxz_name, "field 'jxzName'", TextView.class);
    target.jxzLine = Utils.findRequiredViewAsType(source, R.id.jxz_line, "field 'jxzLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jxz_rl, "field 'jxzRl' and method 'onViewClicked'");
    target.jxzRl = Utils.castView(view, R.id.jxz_rl, "field 'jxzRl'", RelativeLayout.class);
    jxzRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wqName = Utils.findRequiredViewAsType(source, R.id.wq_name, "field 'wqName'", TextView.class);
    target.wqLine = Utils.findRequiredViewAsType(source, R.id.wq_line, "field 'wqLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wq_rl, "field 'wqRl' and method 'onViewClicked'");
    target.wqRl = Utils.castView(view, R.id.wq_rl, "field 'wqRl'", RelativeLayout.class);
    wqRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call on the same binding throws here
    // rather than acting on stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jxzName = null;
    target.jxzLine = null;
    target.jxzRl = null;
    target.wqName = null;
    target.wqLine = null;
    target.wqRl = null;
    target.vpHome = null;

    // Detaching the listeners stops later taps from calling into a fragment whose view fields are
    // now null.
    jxzRlView.setOnClickListener(null);
    jxzRlView = null;
    wqRlView.setOnClickListener(null);
    wqRlView = null;

    this.target = null;
  }
}
