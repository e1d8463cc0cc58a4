/*
 * Binds MineFragment's annotated views and click handlers to an inflated view tree and undoes this
 * on unbind. The constructor looks up each view by id, stores the seven display widgets and three
 * layouts in the fragment's fields, and routes eight click targets to onViewClicked. Each clicked
 * view is also kept in a field here so unbind can remove its listener. MineFragment keeps the
 * Unbinder it gets back from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.alvavio.dew.mine.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Cleared by unbind, which then refuses a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the listener; five of the eight click targets have no fragment
   * field and are reachable only through these references.
   */
  private View view2131297187;

  private View view2131297180;

  private View view2131297184;

  private View view2131296769;

  private View view2131297182;

  private View view2131297185;

  private View view2131297179;

  private View view2131296688;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type. A layout change that breaks this shows up at bind
    // time.
    target.mineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mineHeadImg'", ImageView.class);
    target.tvAuthormain = Utils.findRequiredViewAsType(source, R.id.tv_authormain, "field 'tvAuthormain'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userDewno = Utils.findRequiredViewAsType(source, R.id.user_dewno, "field 'userDewno'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    target.qbNum = Utils.findRequiredViewAsType(source, R.id.qb_num, "field 'qbNum'", TextView.class);
    target.syNum = Utils.findRequiredViewAsType(source, R.id.sy_num, "field 'syNum'", TextView.class);
    // These three rows are both fields and click targets, so each view is found once, cast into
    // its field and then given a listener.
    view = Utils.findRequiredView(source, R.id.rel_mine_yqhy, "field 'relMineYqhy' and method 'onViewClicked'");
    target.relMineYqhy = Utils.castView(view, R.id.rel_mine_yqhy, "field 'relMineYqhy'", RelativeLayout.class);
    view2131297187 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the main thread, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_help, "field 'relMineHelp' and method 'onViewClicked'");
    target.relMineHelp = Utils.castView(view, R.id.rel_mine_help, "field 'relMineHelp'", RelativeLayout.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_set, "field 'relMineSet' and method 'onViewClicked'");
    target.relMineSet = Utils.castView(view, R.id.rel_mine_set, "field 'relMineSet'", RelativeLayout.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five targets only get a listener and have no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.header_rl, "method 'onViewClicked'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_qb, "method 'onViewClicked'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_sy, "method 'onViewClicked'");
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_gz, "method 'onViewClicked'");
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_rl, "method 'onViewClicked'");
    view2131296688 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's fields so it holds no views once its view tree is destroyed.
    target.mineHeadImg = null;
    target.tvAuthormain = null;
    target.userName = null;
    target.userDewno = null;
    target.userSign = null;
    target.qbNum = null;
    target.syNum = null;
    target.relMineYqhy = null;
    target.relMineHelp = null;
    target.relMineSet = null;

    // Listeners are removed first so the views stop calling into the fragment, then each reference
    // here is dropped.
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;

    this.target = null;
  }
}
