/*
 * Connects MineEditActivity's layout to its fields and click handler. The constructor finds each
 * view in source and casts it into the activity's field, and for clickable views it attaches a
 * debouncing listener that calls onViewClicked. unbind undoes this by clearing the fields and
 * listeners, and it can succeed only once.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineEditActivity_ViewBinding<T extends MineEditActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. The back and save views
   * have no activity field, so these references are the only ones held for them.
   */
  private View view2131296858;

  private View view2131296465;

  private View view2131296860;

  private View view2131297426;

  private View view2131297412;

  private View view2131297436;

  @UiThread
  public MineEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, and the exception names the field or
    // method being bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view2131296860 = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // an earlier click. All six clickable views forward to the same onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDewno = Utils.findRequiredViewAsType(source, R.id.tv_dewno, "field 'tvDewno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", EditText.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brith, "field 'tvBrith' and method 'onViewClicked'");
    target.tvBrith = Utils.castView(view, R.id.tv_brith, "field 'tvBrith'", TextView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSingname = Utils.findRequiredViewAsType(source, R.id.tv_singname, "field 'tvSingname'", EditText.class);
    target.name_ll = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'name_ll'", LinearLayout.class);
    // The back and save views are looked up only to attach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    view2131296465 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvRight = null;
    target.ivHeader = null;
    target.tvDewno = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvBrith = null;
    target.tvSingname = null;
    target.name_ll = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;

    this.target = null;
  }
}
