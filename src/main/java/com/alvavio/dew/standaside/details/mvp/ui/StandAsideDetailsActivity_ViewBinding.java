/*
 * Binds the views of a StandAsideDetailsActivity layout to the activity's fields, wires their
 * clicks to the activity, and later undoes both. The constructor looks up each view by id under
 * source and checks it against the field's type. For each clickable view it sets a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps that view in a
 * private field so unbind can detach the listener. It also copies one string resource into
 * target.str. unbind is meant to run once after construction: a second call throws, because target
 * is cleared at its end.
 */
package com.alvavio.dew.standaside.details.mvp.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.view.CommentExpandableListView;
import com.alvavio.dew.common.digit.DigitalGroupView;
import com.alvavio.dew.common.view.CustomRoundAngleImageView;
import com.alvavio.dew.common.view.RTProgressView;
import com.alvavio.dew.svgaplayer.SVGAImageView;

public class StandAsideDetailsActivity_ViewBinding<T extends StandAsideDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes. A null value is how unbind detects that the
   * binding was already cleared.
   */
  protected T target;

  /**
   * Each of the fifteen private View fields below holds one view whose click listener this binding
   * set. Each is paired with exactly one setOnClickListener call in the constructor and one
   * removal in unbind, so adding a clickable view means touching all three places.
   */
  private View view2131296868;

  private View view2131296430;

  private View view2131297164;

  private View view2131296597;

  private View view2131297414;

  private View view2131297538;

  private View view2131297174;

  private View view2131296439;

  private View view2131297386;

  private View view2131297446;

  private View view2131297100;

  private View view2131297083;

  private View view2131296877;

  private View view2131296858;

  private View view2131297294;

  @UiThread
  public StandAsideDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a click listener, because both the field
    // assignment and the listener setup need the raw view.
    View view;
    // statusbar is bound as a plain View, so no type check is made for it.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the method, so a failure message for this id points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Kept so unbind can remove the listener; the field ivRight alone is not enough, since unbind
    // nulls it first.
    view2131296868 = view;
    // Every bound click goes to the same target.onViewClicked, so the handler has to tell views
    // apart by v, for example by its id. The debouncing listener ignores further clicks, on this
    // or any other debounced view, until the main thread has run its posted re-enable step. A fast
    // double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.detailsTime = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'detailsTime'", TextView.class);
    target.detailsContent = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'detailsContent'", AppCompatTextView.class);
    target.digitalBlue = Utils.findRequiredViewAsType(source, R.id.digital_blue, "field 'digitalBlue'", DigitalGroupView.class);
    target.digitalRed = Utils.findRequiredViewAsType(source, R.id.digital_red, "field 'digitalRed'", DigitalGroupView.class);
    // Same pattern as ivRight: one lookup yields both the blueImg field and the click source.
    view = Utils.findRequiredView(source, R.id.blue_img, "field 'blueImg' and method 'onViewClicked'");
    target.blueImg = Utils.castView(view, R.id.blue_img, "field 'blueImg'", ImageView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bluePersent = Utils.findRequiredViewAsType(source, R.id.blue_persent, "field 'bluePersent'", TextView.class);
    // svgaiv_vs must be an SVGAImageView in the layout, or the typed lookup throws.
    target.svgaiv_vs = Utils.findRequiredViewAsType(source, R.id.svgaiv_vs, "field 'svgaiv_vs'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.red_img, "field 'redImg' and method 'onViewClicked'");
    target.redImg = Utils.castView(view, R.id.red_img, "field 'redImg'", ImageView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.redPersent = Utils.findRequiredViewAsType(source, R.id.red_persent, "field 'redPersent'", TextView.class);
    // rtpPk is the first of two RTProgressView fields; web_rtp_pk further down is a separate view
    // with its own id.
    target.rtpPk = Utils.findRequiredViewAsType(source, R.id.rtp_pk, "field 'rtpPk'", RTProgressView.class);
    target.blueDkName = Utils.findRequiredViewAsType(source, R.id.blue_dk_name, "field 'blueDkName'", TextView.class);
    target.blueDkPsnum = Utils.findRequiredViewAsType(source, R.id.blue_dk_psnum, "field 'blueDkPsnum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.redDkPsnum = Utils.findRequiredViewAsType(source, R.id.red_dk_psnum, "field 'redDkPsnum'", TextView.class);
    target.redDkName = Utils.findRequiredViewAsType(source, R.id.red_dk_name, "field 'redDkName'", TextView.class);
    target.videoImgLeft = Utils.findRequiredViewAsType(source, R.id.video_img_left, "field 'videoImgLeft'", CustomRoundAngleImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.videoImgRight = Utils.findRequiredViewAsType(source, R.id.video_img_right, "field 'videoImgRight'", CustomRoundAngleImageView.class);
    // The field tvRight is bound to id tv_video_right. It is a different view from tv_right_pic,
    // which is bound further down.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_video_right, "field 'tvRight'", TextView.class);
    target.detail_page_lv_comment = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'detail_page_lv_comment'", CommentExpandableListView.class);
    // The field smartRefreshLayout is bound to the id order_refresh, not to an id named after the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.comment_all_num = Utils.findRequiredViewAsType(source, R.id.comment_all_num, "field 'comment_all_num'", TextView.class);
    target.pic_support_blue = Utils.findRequiredViewAsType(source, R.id.pic_support_blue, "field 'pic_support_blue'", ImageView.class);
    target.pic_support_red = Utils.findRequiredViewAsType(source, R.id.pic_support_red, "field 'pic_support_red'", ImageView.class);
    target.ll_group_kingship1 = Utils.findRequiredViewAsType(source, R.id.ll_group_kingship1, "field 'll_group_kingship1'", LinearLayout.class);
    target.ll_group_kingship2 = Utils.findRequiredViewAsType(source, R.id.ll_group_kingship2, "field 'll_group_kingship2'", LinearLayout.class);
    target.ll_group_pk_competition = Utils.findRequiredViewAsType(source, R.id.ll_group_pk_competition, "field 'll_group_pk_competition'", LinearLayout.class);
    // v_winer is taken as a plain View, with no type check, unlike actv_winer next to it.
    target.v_winer = Utils.findRequiredView(source, R.id.v_winer, "field 'v_winer'");
    target.actv_winer = Utils.findRequiredViewAsType(source, R.id.actv_winer, "field 'actv_winer'", TextView.class);
    // Three parallel groups follow, suffixed 1 to 3. Each has a LinearLayout, a money TextView, a
    // header ImageView and a sign ImageView, and all twelve ids must exist.
    target.civ_ll1 = Utils.findRequiredViewAsType(source, R.id.civ_ll1, "field 'civ_ll1'", LinearLayout.class);
    target.actv_money1 = Utils.findRequiredViewAsType(source, R.id.actv_money1, "field 'actv_money1'", TextView.class);
    target.civ_header1 = Utils.findRequiredViewAsType(source, R.id.civ_header1, "field 'civ_header1'", ImageView.class);
    target.siv_sign1 = Utils.findRequiredViewAsType(source, R.id.siv_sign1, "field 'siv_sign1'", ImageView.class);
    target.civ_ll2 = Utils.findRequiredViewAsType(source, R.id.civ_ll2, "field 'civ_ll2'", LinearLayout.class);
    target.actv_money2 = Utils.findRequiredViewAsType(source, R.id.actv_money2, "field 'actv_money2'", TextView.class);
    target.civ_header2 = Utils.findRequiredViewAsType(source, R.id.civ_header2, "field 'civ_header2'", ImageView.class);
    target.siv_sign2 = Utils.findRequiredViewAsType(source, R.id.siv_sign2, "field 'siv_sign2'", ImageView.class);
    target.civ_ll3 = Utils.findRequiredViewAsType(source, R.id.civ_ll3, "field 'civ_ll3'", LinearLayout.class);
    target.actv_money3 = Utils.findRequiredViewAsType(source, R.id.actv_money3, "field 'actv_money3'", TextView.class);
    target.civ_header3 = Utils.findRequiredViewAsType(source, R.id.civ_header3, "field 'civ_header3'", ImageView.class);
    target.siv_sign3 = Utils.findRequiredViewAsType(source, R.id.siv_sign3, "field 'siv_sign3'", ImageView.class);
    target.center_layout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'center_layout'", LinearLayout.class);
    // defalt is both a field and a click source, so its id has to refer to a TextView.
    view = Utils.findRequiredView(source, R.id.defalt, "field 'defalt' and method 'onViewClicked'");
    target.defalt = Utils.castView(view, R.id.defalt, "field 'defalt'", TextView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second group of fields, with ids prefixed web_, mirrors the blue and red views bound
    // earlier: images, support pictures, percentages, a progress view, names, counts and time.
    // These are separate views, and both groups must be present in the layout.
    target.webLlGroupKingship1 = Utils.findRequiredViewAsType(source, R.id.web_ll_group_kingship1, "field 'webLlGroupKingship1'", LinearLayout.class);
    target.web_blue_img = Utils.findRequiredViewAsType(source, R.id.web_blue_img, "field 'web_blue_img'", ImageView.class);
    target.webPicSupportBlue = Utils.findRequiredViewAsType(source, R.id.web_pic_support_blue, "field 'webPicSupportBlue'", ImageView.class);
    target.web_blue_img_rl = Utils.findRequiredViewAsType(source, R.id.web_blue_img_rl, "field 'web_blue_img_rl'", LinearLayout.class);
    target.web_blue_persent = Utils.findRequiredViewAsType(source, R.id.web_blue_persent, "field 'web_blue_persent'", TextView.class);
    target.webLlGroupKingship2 = Utils.findRequiredViewAsType(source, R.id.web_ll_group_kingship2, "field 'webLlGroupKingship2'", LinearLayout.class);
    target.web_red_img = Utils.findRequiredViewAsType(source, R.id.web_red_img, "field 'web_red_img'", ImageView.class);
    target.webPicSupportRed = Utils.findRequiredViewAsType(source, R.id.web_pic_support_red, "field 'webPicSupportRed'", ImageView.class);
    target.web_red_img_rl = Utils.findRequiredViewAsType(source, R.id.web_red_img_rl, "field 'web_red_img_rl'", LinearLayout.class);
    target.web_red_persent = Utils.findRequiredViewAsType(source, R.id.web_red_persent, "field 'web_red_persent'", TextView.class);
    target.web_rtp_pk = Utils.findRequiredViewAsType(source, R.id.web_rtp_pk, "field 'web_rtp_pk'", RTProgressView.class);
    target.web_blue_dk_name = Utils.findRequiredViewAsType(source, R.id.web_blue_dk_name, "field 'web_blue_dk_name'", TextView.class);
    target.web_blue_dk_psnum = Utils.findRequiredViewAsType(source, R.id.web_blue_dk_psnum, "field 'web_blue_dk_psnum'", TextView.class);
    target.web_tv_time = Utils.findRequiredViewAsType(source, R.id.web_tv_time, "field 'web_tv_time'", TextView.class);
    target.web_red_dk_psnum = Utils.findRequiredViewAsType(source, R.id.web_red_dk_psnum, "field 'web_red_dk_psnum'", TextView.class);
    target.web_red_dk_name = Utils.findRequiredViewAsType(source, R.id.web_red_dk_name, "field 'web_red_dk_name'", TextView.class);
    target.webviewHeadLl = Utils.findRequiredViewAsType(source, R.id.webview_head_ll, "field 'webviewHeadLl'", LinearLayout.class);
    target.web_botton_ll = Utils.findRequiredViewAsType(source, R.id.web_botton_ll, "field 'web_botton_ll'", LinearLayout.class);
    // tv_chatview is a field and a click source. Its listener view is kept separately so the
    // listener can still be removed after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_chatview, "field 'tv_chatview' and method 'onViewClicked'");
    target.tv_chatview = Utils.castView(view, R.id.tv_chatview, "field 'tv_chatview'", TextView.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_botton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'll_botton'", LinearLayout.class);
    target.actv_vote = Utils.findRequiredViewAsType(source, R.id.actv_vote, "field 'actv_vote'", ImageView.class);
    // tv_right_pic also forwards to onViewClicked, so the handler's id checks must cover it
    // alongside the others.
    view = Utils.findRequiredView(source, R.id.tv_right_pic, "field 'tv_right_pic' and method 'onViewClicked'");
    target.tv_right_pic = Utils.castView(view, R.id.tv_right_pic, "field 'tv_right_pic'", TextView.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tip_pinglun = Utils.findRequiredViewAsType(source, R.id.tip_pinglun, "field 'tip_pinglun'", TextView.class);
    // From here on, views are bound for clicks only and no activity field holds them. The kept
    // View references are therefore the only way unbind can reach them to detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back_ll, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // blue_video and red_video, just below, are click-only, while the images videoImgLeft and
    // videoImgRight were bound as fields without listeners.
    view = Utils.findRequiredView(source, R.id.blue_video, "method 'onViewClicked'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_video, "method 'onViewClicked'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ids here and in the next four blocks are used as they stand. Each one adds another case
    // that onViewClicked has to handle by id.
    view = Utils.findRequiredView(source, R.id.pl_ll, "method 'onViewClicked'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yq_ll, "method 'onViewClicked'");
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.js_ll, "method 'onViewClicked'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tp_ll, "method 'onViewClicked'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phb_ll, "method 'onViewClicked'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // show_all is the last clickable view; its kept reference is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.show_all, "method 'onViewClicked'");
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Resources are read through source's context. The string is copied once at bind time, so
    // target.str does not follow later resource changes unless the binding is rebuilt.
    Resources res = source.getResources();
    // str is the one target field set from a resource rather than a view, and unbind leaves it
    // untouched.
    target.str = res.getString(R.string.pk_vote_introduce);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the listener views, which were already
    // nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field the constructor assigned is nulled so the activity drops its view
    // references. Field order does not matter here, but a field added to the constructor must also
    // be cleared below.
    target.statusbar = null;
    target.title = null;
    target.ivRight = null;
    target.scrollView = null;
    target.detailsTitle = null;
    target.detailsTime = null;
    target.detailsContent = null;
    target.digitalBlue = null;
    target.digitalRed = null;
    target.blueImg = null;
    target.bluePersent = null;
    target.svgaiv_vs = null;
    target.redImg = null;
    target.redPersent = null;
    target.rtpPk = null;
    target.blueDkName = null;
    target.blueDkPsnum = null;
    target.tvTime = null;
    target.redDkPsnum = null;
    target.redDkName = null;
    target.videoImgLeft = null;
    target.tvLeft = null;
    target.videoImgRight = null;
    target.tvRight = null;
    target.detail_page_lv_comment = null;
    target.smartRefreshLayout = null;
    target.comment_all_num = null;
    target.pic_support_blue = null;
    target.pic_support_red = null;
    target.ll_group_kingship1 = null;
    target.ll_group_kingship2 = null;
    target.ll_group_pk_competition = null;
    target.v_winer = null;
    target.actv_winer = null;
    target.civ_ll1 = null;
    target.actv_money1 = null;
    target.civ_header1 = null;
    target.siv_sign1 = null;
    target.civ_ll2 = null;
    target.actv_money2 = null;
    target.civ_header2 = null;
    target.siv_sign2 = null;
    target.civ_ll3 = null;
    target.actv_money3 = null;
    target.civ_header3 = null;
    target.siv_sign3 = null;
    target.center_layout = null;
    target.defalt = null;
    target.webLlGroupKingship1 = null;
    target.web_blue_img = null;
    target.webPicSupportBlue = null;
    target.web_blue_img_rl = null;
    target.web_blue_persent = null;
    target.webLlGroupKingship2 = null;
    target.web_red_img = null;
    target.webPicSupportRed = null;
    target.web_red_img_rl = null;
    target.web_red_persent = null;
    target.web_rtp_pk = null;
    target.web_blue_dk_name = null;
    target.web_blue_dk_psnum = null;
    target.web_tv_time = null;
    target.web_red_dk_psnum = null;
    target.web_red_dk_name = null;
    target.webviewHeadLl = null;
    target.web_botton_ll = null;
    target.tv_chatview = null;
    target.ll_botton = null;
    target.actv_vote = null;
    target.tv_right_pic = null;
    target.tip_pinglun = null;

    // Each listener is removed before the kept reference is dropped. The anonymous listener
    // captures target, so a view that keeps it would keep the activity reachable through that
    // listener. After the reference is nulled, nothing here could reach the view again.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    // Click-only views are detached the same way as the field-backed ones above; nothing else
    // points to them from this class.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;

    // Cleared last, because the clears above still read target. It is the marker the check at the
    // top of unbind relies on.
    this.target = null;
  }
}
