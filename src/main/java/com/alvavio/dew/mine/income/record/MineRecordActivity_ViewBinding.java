/*
 * Binds the record screen's six views into MineRecordActivity fields. Clicks on the back button
 * and on both tab headers go to its single onViewClicked, which tells them apart by view id.
 * Lookups throw if a required view is missing or has the wrong type. unbind nulls every field and
 * detaches all three listeners.
 */
package com.alvavio.dew.mine.income.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineRecordActivity_ViewBinding<T extends MineRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View ivBackLl;

  private View jxzRl;

  private View wqRl;

  @UiThread
  public MineRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.jxzName = Utils.findRequiredViewAsType(source, R.id.jxz_name, "field 'jxzName'", TextView.class);
    target.jxzLine = Utils.findRequiredViewAsType(source, R.id.jxz_line, "field 'jxzLine'", TextView.class);
    target.wqName = Utils.findRequiredViewAsType(source, R.id.wq_name, "field 'wqName'", TextView.class);
    target.wqLine = Utils.findRequiredViewAsType(source, R.id.wq_line, "field 'wqLine'", TextView.class);
    // One local is reused for each clickable view in turn. Each view gets its own listener that
    // forwards the clicked view p0, so onViewClicked can switch on its id.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    ivBackLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jxz_rl, "method 'onViewClicked'");
    jxzRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wq_rl, "method 'onViewClicked'");
    wqRl = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.vpHome = null;
    target.jxzName = null;
    target.jxzLine = null;
    target.wqName = null;
    target.wqLine = null;

    ivBackLl.setOnClickListener(null);
    ivBackLl = null;
    jxzRl.setOnClickListener(null);
    jxzRl = null;
    wqRl.setOnClickListener(null);
    wqRl = null;

    // Clearing target last is what makes a second unbind call fail the check above.
    this.target = null;
  }
}
