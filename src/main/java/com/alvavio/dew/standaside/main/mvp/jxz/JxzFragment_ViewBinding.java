/*
 * Binds JxzFragment's four view fields by looking up required views by id in the source view and
 * casting them to each field's type. ButterKnife.bind in the fragment returns this object as its
 * Unbinder. unbind sets those fields and the target to null, so a second call finds no target and
 * throws IllegalStateException. It must run only after onCreateView, and the fragment's views must
 * not be used after it.
 */
package com.alvavio.dew.standaside.main.mvp.jxz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;
import com.zhouwei.mzbanner.MZBannerView;

public class JxzFragment_ViewBinding<T extends JxzFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JxzFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field name so a missing or mistyped view can be reported by name.
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target shows that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerNormal = null;
    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    this.target = null;
  }
}
