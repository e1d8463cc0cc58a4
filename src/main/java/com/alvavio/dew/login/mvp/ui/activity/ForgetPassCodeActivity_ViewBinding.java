/*
 * Connects ForgetPassCodeActivity's views and clicks to its fields and onViewClicked. The
 * constructor looks up every bound view in the source view, assigns the four fields and attaches
 * debouncing click listeners to close, time_back and sur_edit. unbind reverses all of this, so it
 * must be called once, after construction.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.alvavio.dew.R;

public class ForgetPassCodeActivity_ViewBinding<T extends ForgetPassCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View view2131296524;

  private View view2131297364;

  private View view2131297340;

  @UiThread
  public ForgetPassCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so layout changes must keep these ids.
    target.showPhone = Utils.findRequiredViewAsType(source, R.id.show_phone, "field 'showPhone'", TextView.class);
    // time_back serves both as the timeBack field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.time_back, "field 'timeBack' and method 'onViewClicked'");
    target.timeBack = Utils.castView(view, R.id.time_back, "field 'timeBack'", TextView.class);
    view2131297364 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vercodeInput = Utils.findRequiredViewAsType(source, R.id.vercode_input, "field 'vercodeInput'", MNPasswordEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sur_edit, "method 'onViewClicked'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showPhone = null;
    target.timeBack = null;
    target.vercodeInput = null;
    target.newPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;

    this.target = null;
  }
}
