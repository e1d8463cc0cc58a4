/*
 * Connects CheckUserinfoActivity's annotated fields and click handler to the views under a root
 * view, and later disconnects them. The constructor resolves each id as a required view of the
 * expected type. It then attaches debounced listeners to the back container and the right button,
 * and both listeners call onViewClicked. unbind clears every field and listener, then clears
 * target, so calling unbind a second time throws IllegalStateException.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class CheckUserinfoActivity_ViewBinding<T extends CheckUserinfoActivity> implements Unbinder {
  protected T target;

  /**
   * These views hold click listeners, and they are kept so that unbind can detach those listeners.
   */
  private View view2131296858;

  private View view2131296465;

  @UiThread
  public CheckUserinfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // name identifies the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", ImageView.class);
    target.actvName = Utils.findRequiredViewAsType(source, R.id.actv_name, "field 'actvName'", AppCompatTextView.class);
    target.actvNo = Utils.findRequiredViewAsType(source, R.id.actv_no, "field 'actvNo'", AppCompatTextView.class);
    target.actvSex = Utils.findRequiredViewAsType(source, R.id.actv_sex, "field 'actvSex'", AppCompatTextView.class);
    target.actvSig = Utils.findRequiredViewAsType(source, R.id.actv_sig, "field 'actvSig'", AppCompatTextView.class);
    view2131296858 = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap calls onViewClicked only once.
    view2131296858.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296465 = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    view2131296465.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is the marker that the bindings still exist, and it is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvRight = null;
    target.civHeader = null;
    target.actvName = null;
    target.actvNo = null;
    target.actvSex = null;
    target.actvSig = null;

    // Detaching the listeners stops them from calling into the activity after unbinding.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;

    this.target = null;
  }
}
