/*
 * ButterKnife binding for MineDhActivity. The constructor finds each annotated view in the source
 * tree, casts it to the field's type and assigns it. It also sends clicks on btn_sure and
 * iv_back_ll to onViewClicked through debouncing listeners. unbind undoes this by clearing the
 * view fields and detaching the listeners, and it may be called only once.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class MineDhActivity_ViewBinding<T extends MineDhActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the confirm button.
   */
  private View view2131296466;

  /**
   * Holds the back view for the same reason.
   */
  private View view2131296858;

  @UiThread
  public MineDhActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.haveLq = Utils.findRequiredViewAsType(source, R.id.have_lq, "field 'haveLq'", AppCompatTextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.inputLq = Utils.findRequiredViewAsType(source, R.id.input_lq, "field 'inputLq'", EditText.class);
    target.lqedb = Utils.findRequiredViewAsType(source, R.id.lqedb, "field 'lqedb'", TextView.class);
    // The button is looked up once, then stored in the field and given a listener; the message
    // names both uses, so a missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view2131296466 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, on
    // top of the activity disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.haveLq = null;
    target.recycleview = null;
    target.inputLq = null;
    target.lqedb = null;
    target.btn_sure = null;

    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
