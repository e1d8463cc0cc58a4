/*
 * Fills the fields of a DkManorActivity from views found in a layout and sends clicks on seven of
 * those views to the activity's onViewClicked. The constructor does all lookups and listener
 * wiring in one pass, and unbind later reverses it by nulling the activity's fields, detaching the
 * listeners and clearing its own reference. The listener-carrying views are kept in private fields
 * because unbind runs after the target's fields are nulled and still needs them. Calling unbind a
 * second time throws.
 */
package com.alvavio.dew.todaytopic.manor.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * T lets the binding fill any DkManorActivity subtype while keeping the field assignments
 * type-checked.
 */
public class DkManorActivity_ViewBinding<T extends DkManorActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * signal.
   */
  protected T target;

  /**
   * Each of these private view fields remembers a view that received a click listener, so unbind
   * can remove that listener without going through the target's fields.
   */
  private View view2131296702;

  private View view2131296317;

  private View view2131296703;

  private View view2131296316;

  private View view2131296704;

  private View view2131296318;

  private View view2131296858;

  @UiThread
  public DkManorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable for every view that needs both a field assignment and a listener.
    View view;
    // A missing view or one of the wrong class makes the lookup throw, and the quoted description
    // names the field in the error text, so a layout without this id fails at bind time rather
    // than later with a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    target.civHeader2 = Utils.findRequiredViewAsType(source, R.id.civ_header2, "field 'civHeader2'", ImageView.class);
    // Lookup and cast are split here because this view is both stored on the target and given a
    // listener, and the description mentions both uses.
    view = Utils.findRequiredView(source, R.id.fl_group1, "field 'flGroup1' and method 'onViewClicked'");
    target.flGroup1 = Utils.castView(view, R.id.fl_group1, "field 'flGroup1'", FrameLayout.class);
    view2131296702 = view;
    // Every clickable view gets a listener that calls the same target.onViewClicked, so that
    // method has to tell the views apart by the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actvName2 = Utils.findRequiredViewAsType(source, R.id.actv_name2, "field 'actvName2'", AppCompatTextView.class);
    target.actvTicket2 = Utils.findRequiredViewAsType(source, R.id.actv_ticket2, "field 'actvTicket2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.actv_attention2, "field 'actvAttention2' and method 'onViewClicked'");
    target.actvAttention2 = Utils.castView(view, R.id.actv_attention2, "field 'actvAttention2'", AppCompatTextView.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.civHeader1 = Utils.findRequiredViewAsType(source, R.id.civ_header1, "field 'civHeader1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_group2, "field 'flGroup2' and method 'onViewClicked'");
    target.flGroup2 = Utils.castView(view, R.id.fl_group2, "field 'flGroup2'", FrameLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actvName1 = Utils.findRequiredViewAsType(source, R.id.actv_name1, "field 'actvName1'", AppCompatTextView.class);
    target.actvTicket1 = Utils.findRequiredViewAsType(source, R.id.actv_ticket1, "field 'actvTicket1'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.actv_attention1, "field 'actvAttention1' and method 'onViewClicked'");
    target.actvAttention1 = Utils.castView(view, R.id.actv_attention1, "field 'actvAttention1'", AppCompatTextView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.civHeader3 = Utils.findRequiredViewAsType(source, R.id.civ_header3, "field 'civHeader3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_group3, "field 'flGroup3' and method 'onViewClicked'");
    target.flGroup3 = Utils.castView(view, R.id.fl_group3, "field 'flGroup3'", FrameLayout.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actvName3 = Utils.findRequiredViewAsType(source, R.id.actv_name3, "field 'actvName3'", AppCompatTextView.class);
    target.actvTicket3 = Utils.findRequiredViewAsType(source, R.id.actv_ticket3, "field 'actvTicket3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.actv_attention3, "field 'actvAttention3' and method 'onViewClicked'");
    target.actvAttention3 = Utils.castView(view, R.id.actv_attention3, "field 'actvAttention3'", AppCompatTextView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The back container gets only a click listener and no field on the target, so the private
    // field below is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and checking for null makes a second unbind fail fast instead of
    // hitting null views further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops it from holding the view tree after unbinding.
    target.title = null;
    target.bannerNormal = null;
    target.civHeader2 = null;
    target.flGroup1 = null;
    target.actvName2 = null;
    target.actvTicket2 = null;
    target.actvAttention2 = null;
    target.ll2 = null;
    target.civHeader1 = null;
    target.flGroup2 = null;
    target.actvName1 = null;
    target.actvTicket1 = null;
    target.actvAttention1 = null;
    target.ll1 = null;
    target.civHeader3 = null;
    target.flGroup3 = null;
    target.actvName3 = null;
    target.actvTicket3 = null;
    target.actvAttention3 = null;
    target.ll3 = null;
    target.recycleview = null;
    target.loadingLayout = null;
    target.refresh = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from the views; each is cleared and then its field dropped.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    // Cleared last so that any later unbind call trips the null check above.
    this.target = null;
  }
}
