/*
 * Looks up each view the activity uses inside the given source view, casts it to the type the
 * activity's field expects and stores it there. It also attaches a debouncing click listener to 26
 * of those views, and every listener forwards to the activity's onViewClicked. For each clickable
 * view, a private field keeps a plain View reference next to the activity's typed field. unbind
 * relies on these references: it first clears the activity's fields and then detaches the
 * listeners. The target reference also tracks state, because unbind sets it to null and any later
 * call fails.
 */
package com.alvavio.dew.standaside.ysaside.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavio.dew.R;
import com.alvavio.dew.common.digit.DigitalGroupView;
import com.alvavio.dew.common.view.CircularProgressView;
import com.alvavio.dew.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets a subclass of StandAsideYsActivity be bound with its own type. Because
 * the binding is held as an Unbinder, its owner can release all views through the single unbind
 * method.
 */
public class StandAsideYsActivity_ViewBinding<T extends StandAsideYsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind runs. unbind reads null here as "already cleared",
     * so this field must only ever be set to null inside unbind.
     */
    protected T target;
    /**
     * Each private View field holds one clickable view for the whole life of the binding. unbind
     * needs these references to remove the listeners, because by that point it has already set the
     * activity's own fields to null. Two of them, for wfsm_btn and fc_btn_rl, have no counterpart
     * field in the activity at all.
     */
    private View view2131297373;
    private View view2131296422;
    private View view2131297480;
    private View view2131297081;
    private View view2131297156;
    private View view2131297481;
    private View view2131297328;
    private View view2131297365;
    private View view2131297225;
    private View view2131297227;
    private View view2131297224;
    private View view2131297226;
    private View view2131297223;
    private View view2131297329;
    private View view2131297330;
    private View view2131297331;
    private View view2131297333;
    private View view2131297170;
    private View view2131296686;
    private View view2131297271;
    private View view2131297261;
    private View view2131297265;
    private View view2131297263;
    private View view2131296684;
    private View view2131296478;
    private View view2131297526;

    @UiThread
    public StandAsideYsActivity_ViewBinding(final T target, View source) {
        // The anonymous listeners below capture the final parameter target, not this field. Clicks
        // therefore still reach the activity even after unbind sets this field to null, unless the
        // listeners have been removed as well.
        this.target = target;

        // statusbar is the only view taken as a plain View, so it is found without any cast or
        // type check.
        target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
        // findRequiredViewAsType does the lookup and the cast in one step. The cast fails with
        // IllegalStateException rather than ClassCastException when the view in the layout is of
        // another class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.allBtn = Utils.findRequiredViewAsType(source, R.id.all_btn, "field 'allBtn'", TextView.class);
        // Clickable views follow a two-step pattern. The lookup keeps an untyped reference for
        // later listener removal, and castView then gives the activity its typed field. The
        // description string names both the field and onViewClicked, so an error message points at
        // both.
        view2131297373 = Utils.findRequiredView(source, R.id.title_ll, "field 'titleLl' and method 'onViewClicked'");
        target.titleLl = Utils.castView(view2131297373, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        // This listener is ButterKnife's DebouncingOnClickListener. Its enabled flag is static, so
        // it is shared by all of these listeners, and a second click on any of them is dropped
        // until the flag is reset on the next main-thread post. doClick passes the clicked view on
        // unchanged, and one method serves every clickable view here.
        view2131297373.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // DigitalGroupView is the project's own view class. The layout must declare digital_blue
        // with that exact class, or a subclass of it, for the cast to succeed.
        target.digitalBlue = Utils.findRequiredViewAsType(source, R.id.digital_blue, "field 'digitalBlue'", DigitalGroupView.class);
        target.digitalPic = Utils.findRequiredViewAsType(source, R.id.digital_pic, "field 'digitalPic'", ImageView.class);
        target.digitalPicLl = Utils.findRequiredViewAsType(source, R.id.digital_pic_ll, "field 'digitalPicLl'", RelativeLayout.class);
        target.digitalRed = Utils.findRequiredViewAsType(source, R.id.digital_red, "field 'digitalRed'", DigitalGroupView.class);
        target.gfhb = Utils.findRequiredViewAsType(source, R.id.gfhb, "field 'gfhb'", RelativeLayout.class);
        // The blue block runs from here down to blueSupport: a title image, a video image, three
        // image/icon pairs and a bottom bar. Of these, the title image, the left video image and
        // the bottom bar are clickable.
        view2131296422 = Utils.findRequiredView(source, R.id.blue_gd_title_img, "field 'blueGdTitleImg' and method 'onViewClicked'");
        target.blueGdTitleImg = Utils.castView(view2131296422, R.id.blue_gd_title_img, "field 'blueGdTitleImg'", ImageView.class);
        view2131296422.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.blueGdTitleImgSl = Utils.findRequiredViewAsType(source, R.id.blue_gd_title_img_sl, "field 'blueGdTitleImgSl'", ImageView.class);
        target.blueGdTitleTv = Utils.findRequiredViewAsType(source, R.id.blue_gd_title_tv, "field 'blueGdTitleTv'", TextView.class);
        target.blueGdTitleLl = Utils.findRequiredViewAsType(source, R.id.blue_gd_title_ll, "field 'blueGdTitleLl'", LinearLayout.class);
        view2131297480 = Utils.findRequiredView(source, R.id.video_img_left, "field 'videoImgLeft' and method 'onViewClicked'");
        target.videoImgLeft = Utils.castView(view2131297480, R.id.video_img_left, "field 'videoImgLeft'", ImageView.class);
        view2131297480.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.blueImgOne = Utils.findRequiredViewAsType(source, R.id.blue_img_one, "field 'blueImgOne'", ImageView.class);
        target.blueIconWin1 = Utils.findRequiredViewAsType(source, R.id.blue_icon_win1, "field 'blueIconWin1'", ImageView.class);
        target.blueImgTwo = Utils.findRequiredViewAsType(source, R.id.blue_img_two, "field 'blueImgTwo'", ImageView.class);
        target.blueIconWin2 = Utils.findRequiredViewAsType(source, R.id.blue_icon_win2, "field 'blueIconWin2'", ImageView.class);
        target.blueImgThree = Utils.findRequiredViewAsType(source, R.id.blue_img_three, "field 'blueImgThree'", ImageView.class);
        target.blueIconWin3 = Utils.findRequiredViewAsType(source, R.id.blue_icon_win3, "field 'blueIconWin3'", ImageView.class);
        // The id here is ph_bottom, while the field is bluePhBottom. The red counterpart below
        // uses red_ph_bottom, so renaming this id in the layout means changing this lookup too.
        view2131297081 = Utils.findRequiredView(source, R.id.ph_bottom, "field 'bluePhBottom' and method 'onViewClicked'");
        target.bluePhBottom = Utils.castView(view2131297081, R.id.ph_bottom, "field 'bluePhBottom'", LinearLayout.class);
        view2131297081.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.blueHg = Utils.findRequiredViewAsType(source, R.id.blue_hg, "field 'blueHg'", ImageView.class);
        target.blueSupport = Utils.findRequiredViewAsType(source, R.id.blue_support, "field 'blueSupport'", ImageView.class);
        // The red block mirrors the blue block with red_ ids in the same order. videoImgRight
        // takes the place of videoImgLeft, and the same three views are clickable.
        view2131297156 = Utils.findRequiredView(source, R.id.red_gd_title_img, "field 'redGdTitleImg' and method 'onViewClicked'");
        target.redGdTitleImg = Utils.castView(view2131297156, R.id.red_gd_title_img, "field 'redGdTitleImg'", ImageView.class);
        view2131297156.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.redGdTitleImgSl = Utils.findRequiredViewAsType(source, R.id.red_gd_title_img_sl, "field 'redGdTitleImgSl'", ImageView.class);
        target.redGdTitleTv = Utils.findRequiredViewAsType(source, R.id.red_gd_title_tv, "field 'redGdTitleTv'", TextView.class);
        target.redGdTitleLl = Utils.findRequiredViewAsType(source, R.id.red_gd_title_ll, "field 'redGdTitleLl'", LinearLayout.class);
        view2131297481 = Utils.findRequiredView(source, R.id.video_img_right, "field 'videoImgRight' and method 'onViewClicked'");
        target.videoImgRight = Utils.castView(view2131297481, R.id.video_img_right, "field 'videoImgRight'", ImageView.class);
        view2131297481.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.redImgOne = Utils.findRequiredViewAsType(source, R.id.red_img_one, "field 'redImgOne'", ImageView.class);
        target.redIconWin1 = Utils.findRequiredViewAsType(source, R.id.red_icon_win1, "field 'redIconWin1'", ImageView.class);
        target.redImgTwo = Utils.findRequiredViewAsType(source, R.id.red_img_two, "field 'redImgTwo'", ImageView.class);
        target.redIconWin2 = Utils.findRequiredViewAsType(source, R.id.red_icon_win2, "field 'redIconWin2'", ImageView.class);
        target.redImgThree = Utils.findRequiredViewAsType(source, R.id.red_img_three, "field 'redImgThree'", ImageView.class);
        target.redIconWin3 = Utils.findRequiredViewAsType(source, R.id.red_icon_win3, "field 'redIconWin3'", ImageView.class);
        view2131297170 = Utils.findRequiredView(source, R.id.red_ph_bottom, "field 'redPhBottom' and method 'onViewClicked'");
        target.redPhBottom = Utils.castView(view2131297170, R.id.red_ph_bottom, "field 'redPhBottom'", LinearLayout.class);
        view2131297170.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.redHg = Utils.findRequiredViewAsType(source, R.id.red_hg, "field 'redHg'", ImageView.class);
        target.redSupport = Utils.findRequiredViewAsType(source, R.id.red_support, "field 'redSupport'", ImageView.class);
        // From here to headerLl only fields are bound, apart from timeDjs. The error strings use
        // the field names, such as reculeNullHint, not the id recycle_null_hint, so a failure
        // message shows the Java name.
        target.blueRedLl = Utils.findRequiredViewAsType(source, R.id.blue_red_ll, "field 'blueRedLl'", LinearLayout.class);
        target.reculeNullHint = Utils.findRequiredViewAsType(source, R.id.recycle_null_hint, "field 'reculeNullHint'", LinearLayout.class);
        // The layout must use the support-library RecyclerView, which is the class imported here.
        // The framework or AndroidX class would fail the type check.
        target.phbRecycleview = Utils.findRequiredViewAsType(source, R.id.phb_recycleview, "field 'phbRecycleview'", RecyclerView.class);
        target.stopRl = Utils.findRequiredViewAsType(source, R.id.stop_rl, "field 'stopRl'", RelativeLayout.class);
        target.bluePsPersent = Utils.findRequiredViewAsType(source, R.id.blue_ps_persent, "field 'bluePsPersent'", TextView.class);
        target.redPsPersent = Utils.findRequiredViewAsType(source, R.id.red_ps_persent, "field 'redPsPersent'", TextView.class);
        // timeDjs is a TextView, yet it is bound with a click listener like the layouts around it.
        // onViewClicked therefore receives TextViews as well as layouts and image views.
        view2131297365 = Utils.findRequiredView(source, R.id.time_djs, "field 'timeDjs' and method 'onViewClicked'");
        target.timeDjs = Utils.castView(view2131297365, R.id.time_djs, "field 'timeDjs'", TextView.class);
        view2131297365.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vsRl = Utils.findRequiredViewAsType(source, R.id.vs_rl, "field 'vsRl'", RelativeLayout.class);
        target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", LinearLayout.class);
        // Five runing_ views are clickable, from runingSay through runingClose. Their container
        // runingBotton is bound further down as a field only. A click on a child that has its own
        // listener is handled by that child's listener.
        view2131297225 = Utils.findRequiredView(source, R.id.runing_say, "field 'runingSay' and method 'onViewClicked'");
        target.runingSay = Utils.castView(view2131297225, R.id.runing_say, "field 'runingSay'", TextView.class);
        view2131297225.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297227 = Utils.findRequiredView(source, R.id.runing_tp, "field 'runingTp' and method 'onViewClicked'");
        target.runingTp = Utils.castView(view2131297227, R.id.runing_tp, "field 'runingTp'", LinearLayout.class);
        view2131297227.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297224 = Utils.findRequiredView(source, R.id.runing_pl, "field 'runingPl' and method 'onViewClicked'");
        target.runingPl = Utils.castView(view2131297224, R.id.runing_pl, "field 'runingPl'", LinearLayout.class);
        view2131297224.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297226 = Utils.findRequiredView(source, R.id.runing_share, "field 'runingShare' and method 'onViewClicked'");
        target.runingShare = Utils.castView(view2131297226, R.id.runing_share, "field 'runingShare'", LinearLayout.class);
        view2131297226.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297223 = Utils.findRequiredView(source, R.id.runing_close, "field 'runingClose' and method 'onViewClicked'");
        target.runingClose = Utils.castView(view2131297223, R.id.runing_close, "field 'runingClose'", LinearLayout.class);
        view2131297223.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.runingBotton = Utils.findRequiredViewAsType(source, R.id.runing_botton, "field 'runingBotton'", LinearLayout.class);
        // The five stop_ views repeat the runing_ pattern, with stopBotton as their container.
        // stop_close is registered last here although its field is declared among the first. The
        // order does not matter, because each listener is independent.
        view2131297329 = Utils.findRequiredView(source, R.id.stop_jssm, "field 'stopJssm' and method 'onViewClicked'");
        target.stopJssm = Utils.castView(view2131297329, R.id.stop_jssm, "field 'stopJssm'", LinearLayout.class);
        view2131297329.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297330 = Utils.findRequiredView(source, R.id.stop_phb, "field 'stopPhb' and method 'onViewClicked'");
        target.stopPhb = Utils.castView(view2131297330, R.id.stop_phb, "field 'stopPhb'", LinearLayout.class);
        view2131297330.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297331 = Utils.findRequiredView(source, R.id.stop_pl, "field 'stopPl' and method 'onViewClicked'");
        target.stopPl = Utils.castView(view2131297331, R.id.stop_pl, "field 'stopPl'", LinearLayout.class);
        view2131297331.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297333 = Utils.findRequiredView(source, R.id.stop_share, "field 'stopShare' and method 'onViewClicked'");
        target.stopShare = Utils.castView(view2131297333, R.id.stop_share, "field 'stopShare'", LinearLayout.class);
        view2131297333.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297328 = Utils.findRequiredView(source, R.id.stop_close, "field 'stopClose' and method 'onViewClicked'");
        target.stopClose = Utils.castView(view2131297328, R.id.stop_close, "field 'stopClose'", LinearLayout.class);
        view2131297328.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stopBotton = Utils.findRequiredViewAsType(source, R.id.stop_botton, "field 'stopBotton'", LinearLayout.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
        // These fields use snake_case names, and they must match the activity's fields exactly.
        // The assignments compile only if the activity declares them with compatible types.
        target.tp_icon = Utils.findRequiredViewAsType(source, R.id.tp_icon, "field 'tp_icon'", ImageView.class);
        // list_message is a plain ListView, unlike phbRecycleview above. Any adapter code in the
        // activity must therefore use the ListView API for this one.
        target.list_message = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'list_message'", ListView.class);
        target.list_message_rl = Utils.findRequiredViewAsType(source, R.id.list_message_rl, "field 'list_message_rl'", RelativeLayout.class);
        target.header_ll_one = Utils.findRequiredViewAsType(source, R.id.header_ll_one, "field 'header_ll_one'", LinearLayout.class);
        // fc_ll is clickable and holds the fc_ views. fc_svga is bound right after as
        // SVGAImageView from the project's svgaplayer package.
        view2131296686 = Utils.findRequiredView(source, R.id.fc_ll, "field 'fc_ll' and method 'onViewClicked'");
        target.fc_ll = Utils.castView(view2131296686, R.id.fc_ll, "field 'fc_ll'", LinearLayout.class);
        view2131296686.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fc_svga = Utils.findRequiredViewAsType(source, R.id.fc_svga, "field 'fc_svga'", SVGAImageView.class);
        // Each seat pairs an image, bound as a field only, with a TextView that gets the listener.
        // Clicks reach onViewClicked through seatSj and the three seatCk views, but never through
        // the images bound here.
        target.seatSjImg = Utils.findRequiredViewAsType(source, R.id.seat_sj_img, "field 'seatSjImg'", ImageView.class);
        view2131297271 = Utils.findRequiredView(source, R.id.seat_sj, "field 'seatSj' and method 'onViewClicked'");
        target.seatSj = Utils.castView(view2131297271, R.id.seat_sj, "field 'seatSj'", TextView.class);
        view2131297271.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seatCkOneImg = Utils.findRequiredViewAsType(source, R.id.seat_ck_one_img, "field 'seatCkOneImg'", ImageView.class);
        view2131297261 = Utils.findRequiredView(source, R.id.seat_ck_one, "field 'seatCkOne' and method 'onViewClicked'");
        target.seatCkOne = Utils.castView(view2131297261, R.id.seat_ck_one, "field 'seatCkOne'", TextView.class);
        view2131297261.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seatCkTwoImg = Utils.findRequiredViewAsType(source, R.id.seat_ck_two_img, "field 'seatCkTwoImg'", ImageView.class);
        view2131297265 = Utils.findRequiredView(source, R.id.seat_ck_two, "field 'seatCkTwo' and method 'onViewClicked'");
        target.seatCkTwo = Utils.castView(view2131297265, R.id.seat_ck_two, "field 'seatCkTwo'", TextView.class);
        view2131297265.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seatCkThreeImg = Utils.findRequiredViewAsType(source, R.id.seat_ck_three_img, "field 'seatCkThreeImg'", ImageView.class);
        view2131297263 = Utils.findRequiredView(source, R.id.seat_ck_three, "field 'seatCkThree' and method 'onViewClicked'");
        target.seatCkThree = Utils.castView(view2131297263, R.id.seat_ck_three, "field 'seatCkThree'", TextView.class);
        view2131297263.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fc_gif = Utils.findRequiredViewAsType(source, R.id.fc_gif, "field 'fc_gif'", ImageView.class);
        // fc_btn is bound as CircleImageView without a listener. Clicks in that area come through
        // its container fc_btn_rl, which is registered near the end of the constructor.
        target.fc_btn = Utils.findRequiredViewAsType(source, R.id.fc_btn, "field 'fc_btn'", CircleImageView.class);
        // CircularProgressView and next_time_txt are plain fields with no listener. The activity
        // updates them itself.
        target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircularProgressView.class);
        target.next_time_txt = Utils.findRequiredViewAsType(source, R.id.next_time_txt, "field 'next_time_txt'", TextView.class);
        view2131296478 = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onViewClicked'");
        target.car = Utils.castView(view2131296478, R.id.car, "field 'car'", ImageView.class);
        view2131296478.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four seat containers are bound as fields only, so the activity can reach them, for
        // example to change visibility, without their being clickable.
        target.seat_rl1 = Utils.findRequiredViewAsType(source, R.id.seat_rl1, "field 'seat_rl1'", RelativeLayout.class);
        target.seat_rl2 = Utils.findRequiredViewAsType(source, R.id.seat_rl2, "field 'seat_rl2'", RelativeLayout.class);
        target.seat_rl3 = Utils.findRequiredViewAsType(source, R.id.seat_rl3, "field 'seat_rl3'", RelativeLayout.class);
        target.seat_rl4 = Utils.findRequiredViewAsType(source, R.id.seat_rl4, "field 'seat_rl4'", RelativeLayout.class);
        // wfsm_btn is found only to receive a listener. No activity field holds it, so this
        // private reference is the only way to reach it again, and the error string names just the
        // method.
        view2131297526 = Utils.findRequiredView(source, R.id.wfsm_btn, "method 'onViewClicked'");
        view2131297526.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fc_btn_rl follows the same listener-only pattern as wfsm_btn. fc_btn inside it stays
        // reachable through its own field.
        view2131296684 = Utils.findRequiredView(source, R.id.fc_btn_rl, "method 'onViewClicked'");
        view2131296684.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // str is read once from the resources of source, not from the activity's context, and is
        // not refreshed if the configuration changes later. unbind leaves it set, because a String
        // holds no view.
        target.str = source.getResources().getString(R.string.pk_vote_introduce);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the method read the target while it still clears this.target only at
        // the very end.
        T target = this.target;
        // A second call, or any call after the target was cleared, stops here before touching any
        // view. This relies on this.target being set to null only at the end of a successful run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every activity field filled in the constructor is set to null, 83 in all. Activity code
        // that reads a view after unbind will therefore see null, and these views are no longer
        // held through the activity.
        target.statusbar = null;
        target.title = null;
        target.content = null;
        target.allBtn = null;
        target.titleLl = null;
        target.digitalBlue = null;
        target.digitalPic = null;
        target.digitalPicLl = null;
        target.digitalRed = null;
        target.gfhb = null;
        target.blueGdTitleImg = null;
        target.blueGdTitleImgSl = null;
        target.blueGdTitleTv = null;
        target.blueGdTitleLl = null;
        target.videoImgLeft = null;
        target.blueImgOne = null;
        target.blueIconWin1 = null;
        target.blueImgTwo = null;
        target.blueIconWin2 = null;
        target.blueImgThree = null;
        target.blueIconWin3 = null;
        target.bluePhBottom = null;
        target.blueHg = null;
        target.blueSupport = null;
        target.redGdTitleImg = null;
        target.redGdTitleImgSl = null;
        target.redGdTitleTv = null;
        target.redGdTitleLl = null;
        target.videoImgRight = null;
        target.redImgOne = null;
        target.redIconWin1 = null;
        target.redImgTwo = null;
        target.redIconWin2 = null;
        target.redImgThree = null;
        target.redIconWin3 = null;
        target.redPhBottom = null;
        target.redHg = null;
        target.redSupport = null;
        target.blueRedLl = null;
        target.reculeNullHint = null;
        target.phbRecycleview = null;
        target.stopRl = null;
        target.bluePsPersent = null;
        target.redPsPersent = null;
        target.timeDjs = null;
        target.vsRl = null;
        target.headerLl = null;
        target.runingSay = null;
        target.runingTp = null;
        target.runingPl = null;
        target.runingShare = null;
        target.runingClose = null;
        target.runingBotton = null;
        target.stopJssm = null;
        target.stopPhb = null;
        target.stopPl = null;
        target.stopShare = null;
        target.stopClose = null;
        target.stopBotton = null;
        target.bottom = null;
        target.tp_icon = null;
        target.list_message = null;
        target.list_message_rl = null;
        target.header_ll_one = null;
        target.fc_ll = null;
        target.fc_svga = null;
        target.seatSjImg = null;
        target.seatSj = null;
        target.seatCkOneImg = null;
        target.seatCkOne = null;
        target.seatCkTwoImg = null;
        target.seatCkTwo = null;
        target.seatCkThreeImg = null;
        target.seatCkThree = null;
        target.fc_gif = null;
        target.fc_btn = null;
        target.circle_progress = null;
        target.next_time_txt = null;
        target.car = null;
        target.seat_rl1 = null;
        target.seat_rl2 = null;
        target.seat_rl3 = null;
        target.seat_rl4 = null;

        // Listeners are detached through the private references, because the activity's fields are
        // already null. Each listener captured the activity, so a view that outlived it would
        // otherwise keep it reachable and still forward clicks to onViewClicked.
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131297480.setOnClickListener(null);
        view2131297480 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        view2131297156.setOnClickListener(null);
        view2131297156 = null;
        view2131297481.setOnClickListener(null);
        view2131297481 = null;
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
        view2131297365.setOnClickListener(null);
        view2131297365 = null;
        view2131297225.setOnClickListener(null);
        view2131297225 = null;
        view2131297227.setOnClickListener(null);
        view2131297227 = null;
        view2131297224.setOnClickListener(null);
        view2131297224 = null;
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
        view2131297331.setOnClickListener(null);
        view2131297331 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131297328.setOnClickListener(null);
        view2131297328 = null;
        view2131296686.setOnClickListener(null);
        view2131296686 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
        view2131297261.setOnClickListener(null);
        view2131297261 = null;
        view2131297265.setOnClickListener(null);
        view2131297265 = null;
        view2131297263.setOnClickListener(null);
        view2131297263 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        // The two listener-only views are cleared last, like the others. Nothing else here refers
        // to them, so skipping these lines would leave their listeners attached for good.
        view2131297526.setOnClickListener(null);
        view2131297526 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;

        // Clearing the target comes after all view work, so it marks the binding as finished only
        // once everything succeeded. Any later unbind call fails at the check above.
        this.target = null;
    }
}
