/*
 * Finds the eight views PhbMoneyFragmet needs, by id, inside its inflated layout, and stores them
 * in the fragment's fields. unbind clears them again. Utils.findRequiredViewAsType throws if an id
 * is missing from the layout or the view has another type, so the layout must contain every one of
 * these ids.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;

public class PhbMoneyFragmet_ViewBinding<T extends PhbMoneyFragmet> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread against the root view returned by inflation. Fields are assigned in
   * order, so the first missing id stops the binding.
   */
  @UiThread
  public PhbMoneyFragmet_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.minePm = Utils.findRequiredViewAsType(source, R.id.mine_pm, "field 'minePm'", TextView.class);
    target.minePmHead = Utils.findRequiredViewAsType(source, R.id.mine_pm_head, "field 'minePmHead'", ImageView.class);
    target.minePmName = Utils.findRequiredViewAsType(source, R.id.mine_pm_name, "field 'minePmName'", TextView.class);
    target.minePmPrice = Utils.findRequiredViewAsType(source, R.id.mine_pm_price, "field 'minePmPrice'", TextView.class);
    target.price_rank_hint = Utils.findRequiredViewAsType(source, R.id.price_rank_hint, "field 'price_rank_hint'", TextView.class);
  }

  /**
   * Clears every bound field so the fragment keeps no views after its view is destroyed. target is
   * nulled last, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;
    target.minePm = null;
    target.minePmHead = null;
    target.minePmName = null;
    target.minePmPrice = null;
    target.price_rank_hint = null;

    this.target = null;
  }
}
