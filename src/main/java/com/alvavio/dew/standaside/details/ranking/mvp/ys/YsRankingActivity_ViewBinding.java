/*
 * Connects YsRankingActivity's annotated fields and click handler to the inflated layout and later
 * releases them. The constructor looks up each required view by id and stores it in the target's
 * field. It attaches a debouncing listener that forwards clicks on the two tabs, the back area and
 * the share button to onViewClicked. unbind reverses this and can succeed only once per binding.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class YsRankingActivity_ViewBinding<T extends YsRankingActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept here so unbind can detach their listeners; iv_back_ll and btn_right have
   * no field on the target, so only these references reach them.
   */
  private View tpPhbLlView;

  private View syPhbLlView;

  private View ivBackLlView;

  private View btnRightView;

  @UiThread
  public YsRankingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tpPhbTxt = Utils.findRequiredViewAsType(source, R.id.tp_phb_txt, "field 'tpPhbTxt'", TextView.class);
    // A missing id makes the lookup throw, and the quoted description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tp_phb_ll, "field 'tpPhbLl' and method 'onViewClicked'");
    target.tpPhbLl = Utils.castView(view, R.id.tp_phb_ll, "field 'tpPhbLl'", LinearLayout.class);
    tpPhbLlView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.syPhbTxt = Utils.findRequiredViewAsType(source, R.id.sy_phb_txt, "field 'syPhbTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sy_phb_ll, "field 'syPhbLl' and method 'onViewClicked'");
    target.syPhbLl = Utils.castView(view, R.id.sy_phb_ll, "field 'syPhbLl'", LinearLayout.class);
    syPhbLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    ivBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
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
    // Because target is cleared at the end, a second unbind fails here instead of touching the
    // already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.ivRight = null;
    target.tpPhbTxt = null;
    target.tpPhbLl = null;
    target.syPhbTxt = null;
    target.syPhbLl = null;
    target.vpHome = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    tpPhbLlView.setOnClickListener(null);
    tpPhbLlView = null;
    syPhbLlView.setOnClickListener(null);
    syPhbLlView = null;
    ivBackLlView.setOnClickListener(null);
    ivBackLlView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    this.target = null;
  }
}
