/*
 * Butter Knife binding for MineInviteFrindActivity. The constructor looks up each required view in
 * the source view, checks its type and assigns it to the activity's field. It also attaches
 * debouncing click listeners that all call the single onViewClicked method, which gets the clicked
 * view so it can tell them apart. Views that carry a listener are also kept in the *Bound fields.
 * unbind nulls every field, detaches every listener, then clears target, so a second unbind
 * throws.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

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
import com.zhouwei.mzbanner.MZBannerView;

public class MineInviteFrindActivity_ViewBinding<T extends MineInviteFrindActivity> implements Unbinder {
  protected T target;

  /**
   * Each *Bound field keeps the view a listener was set on. iv_back_ll and ll_invite_person have
   * no activity field, so these references are the only way unbind can reach them.
   */
  private View btnRightBound;

  private View wxLlBound;

  private View wxFrindLlBound;

  private View wbLlBound;

  private View todayBound;

  private View weekBound;

  private View mounthBound;

  private View ivBackLlBound;

  private View llInvitePersonBound;

  @UiThread
  public MineInviteFrindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable id. findRequiredView fetches it, castView checks its
    // type for the field, and then the listener goes on it.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", RelativeLayout.class);
    btnRightBound = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    wxLlBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_frind_ll, "field 'wxFrindLl' and method 'onViewClicked'");
    target.wxFrindLl = Utils.castView(view, R.id.wx_frind_ll, "field 'wxFrindLl'", LinearLayout.class);
    wxFrindLlBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wb_ll, "field 'wbLl' and method 'onViewClicked'");
    target.wbLl = Utils.castView(view, R.id.wb_ll, "field 'wbLl'", LinearLayout.class);
    wbLlBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentDp = Utils.findRequiredViewAsType(source, R.id.current_dp, "field 'currentDp'", TextView.class);
    target.invitePerson = Utils.findRequiredViewAsType(source, R.id.invite_person, "field 'invitePerson'", TextView.class);
    target.inviteDp = Utils.findRequiredViewAsType(source, R.id.invite_dp, "field 'inviteDp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onViewClicked'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    todayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onViewClicked'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    weekBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mounth, "field 'mounth' and method 'onViewClicked'");
    target.mounth = Utils.castView(view, R.id.mounth, "field 'mounth'", TextView.class);
    mounthBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // These are the same rank_* ids that MineInviteAdapter's row holder looks up, bound here from
    // the activity's own view.
    target.rankType = Utils.findRequiredViewAsType(source, R.id.rank_type, "field 'rankType'", TextView.class);
    target.rankHeader = Utils.findRequiredViewAsType(source, R.id.rank_header, "field 'rankHeader'", ImageView.class);
    target.rankName = Utils.findRequiredViewAsType(source, R.id.rank_name, "field 'rankName'", TextView.class);
    target.rankContent = Utils.findRequiredViewAsType(source, R.id.rank_content, "field 'rankContent'", TextView.class);
    // This view is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    ivBackLlBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_person, "method 'onViewClicked'");
    llInvitePersonBound = view;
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
    // target is null only after a previous unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvRight = null;
    target.btnRight = null;
    target.bannerNormal = null;
    target.wxLl = null;
    target.wxFrindLl = null;
    target.wbLl = null;
    target.currentDp = null;
    target.invitePerson = null;
    target.inviteDp = null;
    target.today = null;
    target.week = null;
    target.mounth = null;
    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;
    target.rankType = null;
    target.rankHeader = null;
    target.rankName = null;
    target.rankContent = null;

    // The anonymous listeners capture target. Clearing them on the saved views stops those views
    // from referring to the activity after unbind.
    btnRightBound.setOnClickListener(null);
    btnRightBound = null;
    wxLlBound.setOnClickListener(null);
    wxLlBound = null;
    wxFrindLlBound.setOnClickListener(null);
    wxFrindLlBound = null;
    wbLlBound.setOnClickListener(null);
    wbLlBound = null;
    todayBound.setOnClickListener(null);
    todayBound = null;
    weekBound.setOnClickListener(null);
    weekBound = null;
    mounthBound.setOnClickListener(null);
    mounthBound = null;
    ivBackLlBound.setOnClickListener(null);
    ivBackLlBound = null;
    llInvitePersonBound.setOnClickListener(null);
    llInvitePersonBound = null;

    // Clearing target last is what makes the guard at the top of unbind reject a later call.
    this.target = null;
  }
}
