/*
 * Assigns the fragment's loading text, data text and no-data view from the inflated root by id,
 * and unbind sets them back to null. nodata_layout uses findRequiredView because the field is a
 * plain View, so no type check is needed.
 */
package com.alvavio.dew.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class LeftRightDemoFragment_ViewBinding<T extends LeftRightDemoFragment> implements Unbinder {

  protected T target;

  @UiThread
  public LeftRightDemoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.loading_tv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'loading_tv'", TextView.class);
    target.data_view = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'data_view'",
        TextView.class);
    target.nodata_layout = Utils.findRequiredView(source, R.id.nodata_layout, "field 'nodata_layout'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loading_tv = null;
    target.data_view = null;
    target.nodata_layout = null;

    // Clearing the target is what makes a repeated unbind detectable.
    this.target = null;
  }
}
