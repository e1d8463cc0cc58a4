/*
 * Connects MineBdLuckyCodeActivity's code input, title and two clickable views to its layout. The
 * back control and the bind button both call onViewClicked, and the two clickable views are kept
 * in fields so unbind can detach their listeners. unbind clears the activity's fields and
 * listeners and then nulls target, so calling it twice throws.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineBdLuckyCodeActivity_ViewBinding<T extends MineBdLuckyCodeActivity> implements Unbinder {
  protected T target;

  private View view2131296858;

  private View view2131296416;

  @UiThread
  public MineBdLuckyCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups are required; a missing id or a view that is not an EditText fails here rather than
    // leaving the field null.
    target.edLuckyCode = Utils.findRequiredViewAsType(source, R.id.ed_lucky_code, "field 'edLuckyCode'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_lucy_code, "method 'onViewClicked'");
    view2131296416 = view;
    // A DebouncingOnClickListener ignores rapid repeat taps on bind, which helps against sending
    // the same code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here before it can touch the listener fields, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edLuckyCode = null;
    target.title = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;

    this.target = null;
  }
}
