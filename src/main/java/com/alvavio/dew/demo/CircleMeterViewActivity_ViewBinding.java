/*
 * Assigns the activity's five annotated views by looking up their ids in the source view, and
 * clears them again in unbind. findRequiredViewAsType throws when an id is absent or the view has
 * another type. The quoted field names appear in that error.
 */
package com.alvavio.dew.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CircleMeterProgressView;
import com.alvavio.dew.common.view.CircleMeterView;
import com.zhouwei.mzbanner.MZBannerView;

public class CircleMeterViewActivity_ViewBinding<T extends CircleMeterViewActivity> implements
    Unbinder {

  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CircleMeterViewActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.circleMeteViewLayout = Utils
        .findRequiredViewAsType(source, R.id.circle_mete_view_layout, "field 'circleMeteViewLayout'",
            CircleMeterView.class);
    target.circleMeteViewLayout1 = Utils
        .findRequiredViewAsType(source, R.id.circle_mete_view_layout1,
            "field 'circleMeteViewLayout1'",
            CircleMeterView.class);
    target.circleMeteViewLayout2 = Utils
        .findRequiredViewAsType(source, R.id.circle_mete_view_layout2,
            "field 'circleMeteViewLayout2'",
            CircleMeterView.class);
    target.circleMeteViewLayout3 = Utils
        .findRequiredViewAsType(source, R.id.circle_mete_view_layout3,
            "field 'circleMeteViewLayout3'",
            CircleMeterProgressView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_normal,
        "field 'mMZBanner'", MZBannerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this branch and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.circleMeteViewLayout = null;
    target.circleMeteViewLayout1 = null;
    target.circleMeteViewLayout2 = null;
    target.circleMeteViewLayout3 = null;
    target.mMZBanner = null;

    // Dropping the target makes any later unbind fail at the check above.
    this.target = null;
  }
}
