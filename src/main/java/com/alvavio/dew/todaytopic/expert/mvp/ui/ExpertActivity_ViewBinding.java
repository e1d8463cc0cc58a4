/*
 * Binds the views of an ExpertActivity, found under a root view, into the activity's fields, and
 * routes clicks on seven of those views to the activity's single onViewClicked method. The
 * constructor does all lookups and listener wiring at once. The seven clickable views are also
 * kept in private fields so that unbind can detach their listeners after it has nulled the
 * activity's own fields. The binding is meant to be built once and unbound once, because a second
 * unbind throws.
 */
package com.alvavio.dew.todaytopic.expert.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;

public class ExpertActivity_ViewBinding<T extends ExpertActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the six like it below each keep one clickable view, so unbind can remove its
   * listener without going through the target's fields.
   */
  private View view2131296858;

  private View view2131296465;

  private View view2131296457;

  private View view2131296315;

  private View view2131296928;

  private View view2131296930;

  private View view2131296929;

  @UiThread
  public ExpertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the target's typed
    // field, saved in a private field, then given a listener.
    View view;
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "field 'ivBackLl' and method 'onViewClicked'");
    target.ivBackLl = Utils.castView(view, R.id.iv_back_ll, "field 'ivBackLl'", LinearLayout.class);
    view2131296858 = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler with itself as v, so the activity must tell
        // the buttons apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", RelativeLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", ImageView.class);
    target.tvDkExpertName = Utils.findRequiredViewAsType(source, R.id.tv_dk_expertName, "field 'tvDkExpertName'", TextView.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dk_video, "field 'btnDkVideo' and method 'onViewClicked'");
    target.btnDkVideo = Utils.castView(view, R.id.btn_dk_video, "field 'btnDkVideo'", AppCompatTextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actv_attention, "field 'actvAttention' and method 'onViewClicked'");
    target.actvAttention = Utils.castView(view, R.id.actv_attention, "field 'actvAttention'", AppCompatTextView.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGroupAttention = Utils.findRequiredViewAsType(source, R.id.ll_group_attention, "field 'llGroupAttention'", LinearLayout.class);
    target.llDk = Utils.findRequiredViewAsType(source, R.id.ll_dk, "field 'llDk'", LinearLayout.class);
    target.actvName = Utils.findRequiredViewAsType(source, R.id.actv_name, "field 'actvName'", AppCompatTextView.class);
    target.actvContent = Utils.findRequiredViewAsType(source, R.id.actv_content, "field 'actvContent'", AppCompatTextView.class);
    target.llGroupIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_group_introduce, "field 'llGroupIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_group_dkdetail_information, "field 'llGroupDkdetailInformation' and method 'onViewClicked'");
    target.llGroupDkdetailInformation = Utils.castView(view, R.id.ll_group_dkdetail_information, "field 'llGroupDkdetailInformation'", LinearLayout.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_dkdetail_video, "field 'llGroupDkdetailVideo' and method 'onViewClicked'");
    target.llGroupDkdetailVideo = Utils.castView(view, R.id.ll_group_dkdetail_video, "field 'llGroupDkdetailVideo'", LinearLayout.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_dkdetail_invite, "field 'llGroupDkdetailInvite' and method 'onViewClicked'");
    target.llGroupDkdetailInvite = Utils.castView(view, R.id.ll_group_dkdetail_invite, "field 'llGroupDkdetailInvite'", LinearLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup; if any earlier lookup threw, the target is left partly bound and no private
    // view fields are set for later views.
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a failed cleanup, ends here with an IllegalStateException
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field leaves the activity holding no references to views from the bound
    // layout.
    target.statusbar = null;
    target.ivBack = null;
    target.ivBackLl = null;
    target.title = null;
    target.tvRight = null;
    target.ivRight = null;
    target.btnRight = null;
    target.titleLayout = null;
    target.civHeader = null;
    target.tvDkExpertName = null;
    target.tvSubjectTitle = null;
    target.btnDkVideo = null;
    target.actvAttention = null;
    target.llGroupAttention = null;
    target.llDk = null;
    target.actvName = null;
    target.actvContent = null;
    target.llGroupIntroduce = null;
    target.llGroupDkdetailInformation = null;
    target.llGroupDkdetailVideo = null;
    target.llGroupDkdetailInvite = null;
    target.centerLayout = null;

    // Listeners are cleared through the private fields because the target's fields were just
    // nulled; removing them also drops the anonymous listeners, which each capture target.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;

    // Cleared last, so an exception thrown part-way through leaves target set and the bindings
    // count as not yet cleared.
    this.target = null;
  }
}
