/*
 * Wires the settings screen's layout into a MineSetActivity. The constructor finds four TextViews
 * and assigns them to the activity's fields, then attaches a debounced click listener to eight
 * views. Every listener forwards to the same target.onViewClicked, so that method can tell the
 * views apart only by the View it receives. unbind reverses all of this and may run only once per
 * binding, which is why the clickable views are kept in private fields.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

/**
 * Holds the activity and each view that has a listener, so unbind can release them without looking
 * them up again.
 */
public class MineSetActivity_ViewBinding<T extends MineSetActivity> implements Unbinder {
  protected T target;

  private View quitLoginView;

  private View ivBackLlView;

  private View relMineAccountView;

  private View relMineAboutoursView;

  private View relMineXyhView;

  private View tvAgreementUserView;

  private View tvAgreementSecretView;

  private View relCachView;

  @UiThread
  public MineSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView, so a layout mismatch fails at bind time; the quoted text only names the member in
    // that error.
    target.mineXyh = Utils.findRequiredViewAsType(source, R.id.mine_xyh, "field 'mineXyh'", TextView.class);
    View view;
    // quit_login is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.quit_login, "field 'quitLogin' and method 'onViewClicked'");
    target.quitLogin = Utils.castView(view, R.id.quit_login, "field 'quitLogin'", TextView.class);
    quitLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cach_size = Utils.findRequiredViewAsType(source, R.id.cach_size, "field 'cach_size'", TextView.class);
    // From here on the views are click targets only, with no activity field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    ivBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_account, "method 'onViewClicked'");
    relMineAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_aboutours, "method 'onViewClicked'");
    relMineAboutoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_xyh, "method 'onViewClicked'");
    relMineXyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_user, "method 'onViewClicked'");
    tvAgreementUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_secret, "method 'onViewClicked'");
    tvAgreementSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cach, "method 'onViewClicked'");
    relCachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this so these listeners are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind lands here and throws instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineXyh = null;
    target.quitLogin = null;
    target.title = null;
    target.cach_size = null;

    // Each anonymous listener captures target, so clearing the listeners and dropping the views
    // lets the activity be released after unbind.
    quitLoginView.setOnClickListener(null);
    quitLoginView = null;
    ivBackLlView.setOnClickListener(null);
    ivBackLlView = null;
    relMineAccountView.setOnClickListener(null);
    relMineAccountView = null;
    relMineAboutoursView.setOnClickListener(null);
    relMineAboutoursView = null;
    relMineXyhView.setOnClickListener(null);
    relMineXyhView = null;
    tvAgreementUserView.setOnClickListener(null);
    tvAgreementUserView = null;
    tvAgreementSecretView.setOnClickListener(null);
    tvAgreementSecretView = null;
    relCachView.setOnClickListener(null);
    relCachView = null;

    this.target = null;
  }
}
