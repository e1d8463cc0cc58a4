/*
 * Shows one red-versus-blue voting topic, identified by the "topicNo" intent extra, with its two
 * advocates, vote tallies, countdown, winner panels, an embedded web room page and a paged comment
 * list, and lets the user vote by buying a ticket bundle. Requests are built as string maps and
 * passed to the injected presenter, which answers through the StandAsideDetailsView callbacks.
 * getTopicinfoByNoSuccess feeds setHeader, which fills the native header and then, through
 * setwebviewHeader, the second set of header views prefixed web. Voting runs checkOrder, then
 * showTpDialog, then one of three paths: a free trade order, a balance check through getMineInfo
 * followed by createTradeOrder, or a WeChat order and signature whose outcome arrives on the RxBus
 * "payresult" key. Shared fields such as detailsBean, userflag, select, tpselectmoney and payStyle
 * carry state between these steps, and two Timers post to main-thread Handlers for the countdown
 * and the digit refresh until onDestroy cancels them.
 */
package com.alvavio.dew.standaside.details.mvp.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.refreshlayout.api.RefreshLayout;
import com.alvavio.base.refreshlayout.listener.OnLoadmoreListener;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.ButtonUtils;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.commentwithreply.adapter.CommentExpandAdapter;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.commentwithreply.bean.ReplyDetailBean;
import com.alvavio.dew.commentwithreply.bean.StandAsidePlBean;
import com.alvavio.dew.commentwithreply.view.CommentExpandableListView;
import com.alvavio.dew.common.CustomApplication;
import com.alvavio.dew.common.customwebview.x5webview.X5WebView;
import com.alvavio.dew.common.digit.DigitalGroupView;
import com.alvavio.dew.common.digit.DisplayUtils;
import com.alvavio.dew.common.util.ShareDialog;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.view.CustomRoundAngleImageView;
import com.alvavio.dew.common.view.PayDialog;
import com.alvavio.dew.common.view.RTProgressView;
import com.alvavio.dew.common.wx.WXShareUtil;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.mine.income.mvp.entity.WalletBeen;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.alvavio.dew.standaside.details.di.component.DaggerStandAsideDetailsComponent;
import com.alvavio.dew.standaside.details.di.module.StandAsideDetailsModule;
import com.alvavio.dew.standaside.details.mvp.entity.CheckOrderBean;
import com.alvavio.dew.standaside.details.mvp.entity.CreateTradeOrderBean;
import com.alvavio.dew.standaside.details.mvp.entity.KbzIncomeBeen;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.standaside.details.mvp.entity.StandAsideDetailsBean;
import com.alvavio.dew.standaside.details.mvp.entity.UserWinBwan;
import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;
import com.alvavio.dew.standaside.details.mvp.view.CommonDialog;
import com.alvavio.dew.standaside.details.mvp.view.DialogUtil;
import com.alvavio.dew.standaside.details.mvp.view.PopupWindowFactory;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.ContentDetailsWebActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.RankingActivity;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.entity.CheckMessage;
import com.alvavio.dew.standaside.ysaside.mvp.entity.YsStandQuickBean;
import com.alvavio.dew.svgaplayer.SVGACallback;
import com.alvavio.dew.svgaplayer.SVGADrawable;
import com.alvavio.dew.svgaplayer.SVGAImageView;
import com.alvavio.dew.svgaplayer.SVGAParser;
import com.alvavio.dew.svgaplayer.SVGAVideoEntity;
import com.alvavio.dew.todaytopic.details.mvp.ui.CustomCommentActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implements both refresh-layout listeners, so pulling down reloads the topic and the first
 * comment page and pulling up fetches the next page. It also implements StandAsideDetailsView so
 * the presenter can report each request's result. Several of those callbacks have empty bodies
 * because no request in this activity asks for them.
 */
public class StandAsideDetailsActivity extends CustomBaseActivity implements OnRefreshListener,
        OnLoadmoreListener, StandAsideDetailsView {

    //原生细节的UI
    //竞猜部分
    @BindView(R.id.digital_red)
    DigitalGroupView digitalRed;
    @BindView(R.id.digital_blue)
    DigitalGroupView digitalBlue;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_video_right)
    TextView tvRight;
    @BindView(R.id.video_img_left)
    CustomRoundAngleImageView videoImgLeft;
    @BindView(R.id.video_img_right)
    CustomRoundAngleImageView videoImgRight;
    @BindView(R.id.comment_all_num)
    TextView comment_all_num;
    @BindView(R.id.tv_chatview)
    TextView tv_chatview;

    @BindView(R.id.tv_right_pic)
    TextView tv_right_pic;
    @BindView(R.id.tip_pinglun)
    TextView tip_pinglun;

    //头部的竞猜
    @BindView(R.id.blue_img)
    ImageView blueImg;
    @BindView(R.id.red_img)
    ImageView redImg;
    @BindView(R.id.blue_dk_name)
    TextView blueDkName;
    @BindView(R.id.red_dk_name)
    TextView redDkName;
    @BindView(R.id.blue_dk_psnum)
    TextView blueDkPsnum;
    @BindView(R.id.blue_persent)
    TextView bluePersent;
    @BindView(R.id.red_dk_psnum)
    TextView redDkPsnum;
    @BindView(R.id.red_persent)
    TextView redPersent;
    @BindView(R.id.rtp_pk)
    RTProgressView rtpPk;
    @BindView(R.id.pic_support_blue)
    ImageView pic_support_blue;
    @BindView(R.id.pic_support_red)
    ImageView pic_support_red;

    @BindView(R.id.order_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView detail_page_lv_comment;
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.details_time)
    TextView detailsTime;
    @BindView(R.id.details_content)
    AppCompatTextView detailsContent;

    @BindView(R.id.ll_group_kingship1)
    LinearLayout ll_group_kingship1;

    @BindView(R.id.ll_group_kingship2)
    LinearLayout ll_group_kingship2;

    @BindView(R.id.ll_group_pk_competition)
    LinearLayout ll_group_pk_competition;

    @BindView(R.id.v_winer)
    View v_winer;

    @BindView(R.id.actv_winer)
    TextView actv_winer;

    //关注布局
    @BindView(R.id.web_pic_support_blue)
    ImageView webPicSupportBlue;

    @BindView(R.id.web_pic_support_red)
    ImageView webPicSupportRed;

    @BindView(R.id.web_ll_group_kingship1)
    LinearLayout webLlGroupKingship1;

    @BindView(R.id.web_ll_group_kingship2)
    LinearLayout webLlGroupKingship2;

    @BindView(R.id.web_blue_img_rl)
    LinearLayout web_blue_img_rl;

    @BindView(R.id.web_red_img_rl)
    LinearLayout web_red_img_rl;

    @BindView(R.id.webview_head_ll)
    LinearLayout webviewHeadLl;

    @BindView(R.id.center_layout)
    LinearLayout center_layout;

    @BindView(R.id.web_blue_img)
    ImageView web_blue_img;
    @BindView(R.id.web_red_img)
    ImageView web_red_img;
    @BindView(R.id.web_blue_dk_name)
    TextView web_blue_dk_name;
    @BindView(R.id.web_red_dk_name)
    TextView web_red_dk_name;
    @BindView(R.id.web_blue_dk_psnum)
    TextView web_blue_dk_psnum;
    @BindView(R.id.web_blue_persent)
    TextView web_blue_persent;
    @BindView(R.id.web_red_dk_psnum)
    TextView web_red_dk_psnum;
    @BindView(R.id.web_red_persent)
    TextView web_red_persent;
    @BindView(R.id.web_rtp_pk)
    RTProgressView web_rtp_pk;
    @BindView(R.id.web_tv_time)
    TextView web_tv_time;
    @BindView(R.id.web_botton_ll)
    LinearLayout web_botton_ll;
    @BindView(R.id.svgaiv_vs)
    SVGAImageView svgaiv_vs;

    /**
     * Countdown timer for a running topic. handlerStart cancels it and replaces it on each
     * restart, so this field drives at most one countdown task at a time. onDestroy cancels it.
     */
    private Timer timer;

    @BindString(R.string.pk_vote_introduce)
    String str;
    @BindView(R.id.statusbar)
    View statusbar;
    RelativeLayout actv_blue;
    RelativeLayout actv_red;
    String token;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    //预测师
    @BindView(R.id.actv_money1)
    TextView actv_money1;
    @BindView(R.id.actv_money2)
    TextView actv_money2;
    @BindView(R.id.actv_money3)
    TextView actv_money3;
    @BindView(R.id.civ_header1)
    ImageView civ_header1;
    @BindView(R.id.civ_header2)
    ImageView civ_header2;
    @BindView(R.id.civ_header3)
    ImageView civ_header3;
    @BindView(R.id.siv_sign1)
    ImageView siv_sign1;
    @BindView(R.id.siv_sign2)
    ImageView siv_sign2;
    @BindView(R.id.siv_sign3)
    ImageView siv_sign3;
    @BindView(R.id.actv_vote)
    ImageView actv_vote;

    @BindView(R.id.civ_ll1)
    LinearLayout civ_ll1;

    @BindView(R.id.civ_ll2)
    LinearLayout civ_ll2;

    @BindView(R.id.civ_ll3)
    LinearLayout civ_ll3;
    @BindView(R.id.ll_botton)
    LinearLayout ll_botton;

    /**
     * RxBus streams registered in initView under the keys "H5vote" and "payresult". They are kept
     * as fields because the same instances must be passed back to RxBus.unregister in onDestroy.
     */
    private Observable<Boolean> H5vote;
    private Observable<Integer> payresult;

    @Inject
    StandAsideDetailsPresenter presenter;
    private BottomSheetDialog dialog;//自定义Dialog
    /**
     * Latest topic returned by getTopicinfoByNoSuccess. It stays null until the first details
     * response arrives. Most click handlers and the whole vote flow read it directly, so they need
     * that response to have arrived first.
     */
    private StandAsideDetailsBean detailsBean;
    private CommentExpandAdapter commentExpandAdapter;

    private String sharetitle = "";
    private String sharecontent = "";
    /**
     * Share thumbnails for the WeChat and Weibo share actions. setHeader sets them to the bundled
     * logo when the topic has no image URL, and otherwise to the bitmap Glide delivers later. A
     * share tapped before that load finishes therefore uses whatever bitmap is held at that
     * moment.
     */
    private Bitmap wxthumb = null;
    private String wbcontent = "";
    private Bitmap wbthunm = null;
    /**
     * Seconds left before the topic ends, copied from getEndtimeSecond in setHeader and
     * decremented once per second by the countdown task. The task reacts only when the value is
     * exactly 3600 or exactly 0.
     */
    private int endTime = 0;
    /**
     * Side filter for the comment list, sent as supportFlag: empty for all comments, "1" for blue,
     * "2" for red. It is set from the popup list built in initPopWindow.
     */
    private String selctFlag = "";
    /**
     * Topic number read from the launching intent. setHeader overwrites it with the number in the
     * details response. It keys the details, comment, mark, share and room requests.
     */
    private String topicNo = "";
    /**
     * Side the user has backed: 0 for none, 1 for blue, 2 for red, as the branches in setHeader
     * and showTpDialog treat it. The intent value only seeds the first room URL. setHeader
     * replaces it from the server and reloads the room page when the two differ.
     */
    private int userflag = 0;
    /**
     * Unified order kept by createUnifiedOrderSuccess. getsign reads its prepay id and nonce,
     * generateSignatureSuccess reads its prepay id, and getPayResult reads its out trade number.
     * It must therefore be set before a "payresult" of 0 arrives.
     */
    private CreateOrderBean mCreateOrderBean;

    /**
     * 更新比例的Action
     */
    private static final int UPDATE_PROGRESS = 1;
    /**
     * Timer whose repeating tasks, scheduled in setblueAndRednum, post UPDATE_PROGRESS to
     * digisthandler. It is created once in initView and cancelled in onDestroy.
     */
    private Timer digistTimer;
    /**
     * Image options for round avatars (displayer radius 140) and, below, square-cornered video
     * covers (radius 0). Both show the same placeholder while loading, for an empty URI and on
     * failure, and both cache in memory.
     */
    private DisplayImageOptions options;
    private DisplayImageOptions videooptions;
    /**
     * Last values passed to setblueAndRednum. digisthandler re-applies them to the two digit views
     * each time the digit timer fires.
     */
    private int mbuleNum;
    private int mredNum;
    PopupWindowFactory pop_list;
    AppCompatTextView actv_subtitle;
    AppCompatTextView actv_sure_btn;
    AppCompatTextView actv_vote_title;
    AppCompatTextView tv_myticket;
    AppCompatTextView tv_pk_ticketNum;
    ImageView iv_select_blue;
    ImageView iv_select_red;
    @BindView(R.id.defalt)
    TextView defalt;

    /**
     * Created on the main thread, so its messages run there. This lets TimerTask callbacks from
     * digistTimer's background thread reach the digit views, because Android views may only be
     * changed from the thread that created them. Each UPDATE_PROGRESS re-applies mbuleNum and
     * mredNum; messages that arrive before detailsBean is loaded are ignored.
     */
    private Handler digisthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    if (detailsBean != null) {

                        digitalBlue.setDigits(mbuleNum);
                        digitalRed.setDigits(mredNum);

                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Drives the topic countdown on the main thread. Message -1 starts a one-second TimerTask,
     * message 2 switches the time label to the ending-soon text, and message 1 stops the timer and
     * reloads the details.
     */
    Handler handlerStart = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Reached when endTime hits 0. The fresh details pass through setHeader, which resets
            // endTime and restarts the countdown only if the topic still has status 1.
            if (msg.what == 1) {
                if (timer != null) {
                    timer.cancel();
                }
                getDetails();
            }
            // Posted when exactly 3600 seconds remain, which is one hour at one tick per second.
            // This matches the ending-soon text setHeader shows on the same day once
            // getEndtimeSecond is 3600 or less.
            if (msg.what == 2) {
                tvTime.setText("即将结束");
            }
            // Cancelling the old timer first keeps a restart from leaving two tasks decrementing
            // endTime. The new task starts at once and repeats every 1000 ms. Because it runs on
            // the timer thread, it only posts messages and never touches tvTime itself.
            if (msg.what == -1) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The checks run before the decrement. With endTime 3601, the first tick
                        // decrements it to 3600 and the second tick posts message 2. With endTime
                        // 0, the very first tick posts message 1.
                        if(endTime == 3600){
                            handlerStart.sendEmptyMessage(2);
                        }
                        if (endTime == 0) {
                            handlerStart.sendEmptyMessage(1);
                        }
                        // After message 1 is posted, endTime drops below zero, so no further
                        // messages are sent until the timer is cancelled or restarted.
                        endTime--;
                    }
                }, 0, 1000);

            }
        }
    };
    /**
     * Comment page currently requested, starting at 1. lastPageIndex holds the last page that
     * loaded, so getCommentError can roll pageIndex back. For example, if page 3 fails, pageIndex
     * returns to 2 and the next pull-up asks for page 3 again.
     */
    private int pageIndex = 1;
    private int lastPageIndex = 0;// 最后一次成功加载的页码
    private boolean hasNextPage = false;

    private List<CommentDetailBean> commentDetailBeanList = new ArrayList<>();
    /**
     * showCommentDialog captures commentType and selectPosition, and commentsaveSuccess reads
     * them. Type 1 appends the response as a new top-level comment. Any other type adds it as a
     * reply under group selectPosition, and that insert is skipped when the position is -1.
     */
    private int commentType = -1;
    private int selectPosition = -1;
    /**
     * Records which like was sent last: the group index, the child index (-1 for the top-level
     * comment) and the mark value. praiseMarkSuccess uses them to update the local counts once the
     * server confirms.
     */
    private int markValue = -1;
    private int markGroup = -1;
    private int markchild = -1;
    private CheckOrderBean checkOrderBean;
    /**
     * Heights for the blue and red choices in the vote dialog. The chosen side gets selectparams
     * (70 converted with DisplayUtils.dip2px) and the other side gets unselectparams1 (50). Both
     * are built in initView.
     */
    LinearLayout.LayoutParams selectparams;
    LinearLayout.LayoutParams unselectparams1;
    LinearLayout.LayoutParams linearParams_actv_blue;
    LinearLayout.LayoutParams linearParams_actv_red;
    private Dialog enddialog;
    private String webUrl = "";

    private X5WebView mX5WebView;

    private LoginUserInfo loginUserInfo = new LoginUserInfo();
    private String webUserNo;
    private String webUserName;
    private String webUserHead;
    private boolean isshowWeb = false;//显示web
    /**
     * showTpDialog seeds this from userflag. The side buttons change it only while userflag is 0,
     * and cancelling the vote dialog sets it to -1. createOrder and createTradeOrder send it as
     * goodsType.
     */
    private int select = 0; //0 默认 1选中蓝 2选中红

    /**
     * Vote bundles shown in the vote dialog, paired by index: tpname[i] is the label and
     * tpmoney[i] is the price. For example, the third option is labelled 500 votes and priced 5.
     * paydialog shows that price multiplied by 10 and by 100 as the two balance amounts.
     */
    private String[] tpname = {"100票", "300票", "500票", "1000票", "5000票", "10000票"};
    private String[] tpmoney = {"1", "3", "5", "10", "50", "100"};
    private TpAdapter tpAdapter;
    private List<WalletBeen> tpbenList;
    private String tpselectmoney = "";
    private int tpselectpos = -1;
    /**
     * Choice reported by setMoney from the vote grid: the price text, the grid position and the
     * free flag. Confirming with position 0 and free flag 1 skips payment and creates a zero-price
     * order. Each successful vote clears tpselectmoney.
     */
    private int tpselectfree = -1;
    private Dialog tpdialog;
    /**
     * Payment path for the current vote: 0 is free, 2 pays from the ticket balance (答票), 5 pays
     * from the shell balance (答贝). It selects the balance check in getUserInfoSuccess, the prices
     * sent by createTradeOrder and the purchase call made in createTradeOrderSuccess. The WeChat
     * path does not set it.
     */
    private int payStyle = -1;

    /**
     * Builds the Dagger component from the app-wide component and this screen's module, then
     * injects the presenter field. initPresenter returns that field.
     */
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerStandAsideDetailsComponent.builder()
                .appComponent(appComponent)
                .standAsideDetailsModule(new StandAsideDetailsModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    /**
     * Reads topicNo and userflag before initView, because initView builds the room URL from both.
     * ButterKnife.bind must run after setContentView and before initView, which uses the bound
     * views. The details, the first comment page and a visit mark are then requested one after
     * another without waiting on each other.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standaside_details);
        topicNo = getIntent().getStringExtra("topicNo");
        userflag = getIntent().getIntExtra("userflag", 0);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
        getDetails();
        getComments();
        visitMark();
    }

    /**
     * Wires everything that does not depend on the topic response: RxBus subscriptions, stored
     * login info, image options, header buttons, refresh listeners, the side-filter popup, the VS
     * animation, an empty comment adapter and the room web view.
     */
    private void initView() {
        // A post on "H5vote" starts the same vote flow as the vote button, after the same settling
        // and settled checks. It reads detailsBean, so the details must already be loaded.
        H5vote = RxBus.get().register("H5vote", Boolean.class);
        H5vote.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (detailsBean.getStatus() == 2) {
                    showToast("结算中的话题不能投票");
                } else if (detailsBean.getStatus() == 3) {
                    showToast("已结算的话题不能投票");
                } else {
                    checkOrder();
                }
            }
        });
        // Receives the payment outcome as an integer. -2 and -1 show the cancel and failure
        // toasts, and 0 asks the server for the order result through getPayResult. Other values
        // are ignored.
        payresult = RxBus.get().register("payresult", Integer.class);
        payresult.subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                switch (integer) {
                    case -2:
                        showToast("取消投票");
                        break;
                    case -1:
                        showToast("投票失败");
                        break;
                    case 0:
                        getPayResult();
                        break;
                }
            }
        });

        selectparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 70));
        unselectparams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 50));

        // When stored login JSON exists and is non-empty, it supplies the user number, nickname
        // and avatar URL for the room URL and for order requests. Otherwise loginUserInfo stays an
        // empty object and the three web fields stay null.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String userinfo = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userinfo)) {
                loginUserInfo = new Gson().fromJson(userinfo, LoginUserInfo.class);
                webUserNo = loginUserInfo.getNo();
                webUserName = loginUserInfo.getNickName();
                webUserHead = loginUserInfo.getHeadImgUrl();
            }
        }
        digistTimer = new Timer();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.web_vedio_play_default)
                .showImageOnFail(R.mipmap.web_vedio_play_default)
                .cacheInMemory(true)
                .considerExifParams(true)//是否支持EXif 给Image设定默认属性
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
        videooptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.web_vedio_play_default)
                .showImageOnFail(R.mipmap.web_vedio_play_default)
                .cacheInMemory(true)
                .considerExifParams(true)//是否支持EXif 给Image设定默认属性
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        title.setText("靠边站详情");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackground(getResources().getDrawable(R.mipmap.share));
        tv_right_pic.setVisibility(View.VISIBLE);
        tv_right_pic.setText("玩法说明");
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Both vote bars are drawn with a software layer. onResume sets this again for rtpPk.
        rtpPk.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        web_rtp_pk.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        initPopWindow();

        // Plays vs.svga once and keeps its last frame on screen. The callback below decodes and
        // plays vs_hot.svga once each time the view reports a finished animation. Decode errors
        // are ignored, so the view stays empty if an asset fails to decode.
        final SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets("vs.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaiv_vs.setImageDrawable(drawable);
                svgaiv_vs.setLoops(1);
                svgaiv_vs.setClearsAfterStop(false);
                svgaiv_vs.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        svgaiv_vs.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                parser.decodeFromAssets("vs_hot.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaiv_vs.setImageDrawable(drawable);
                        svgaiv_vs.setLoops(1);
                        svgaiv_vs.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        // The adapter is created over the shared list now, before any comments exist.
        // getCommentSuccess later passes new lists in through commentExpandAdapter.update.
        initExpandableListView(commentDetailBeanList);
        // Room page parameters: the user number, nickname and avatar are URI-encoded, room carries
        // topicNo and group carries the current userflag. setHeader rebuilds this string with the
        // server's userflag.
        webUrl = "http://web.votehub.example/chat-client/room/room.html?uid=" + Uri.encode(webUserNo) + "&nick=" + Uri.encode(webUserName)
                + "&face=" + Uri.encode(webUserHead) + "&room=" + topicNo + "&group=" + userflag + "&type=1";
        // The web view is created in code and added to center_layout to fill it. onDestroy removes
        // its children and destroys it.
        mX5WebView = new X5WebView(this, false, null);
        mX5WebView.setBackgroundColor(getResources().getColor(R.color.gold_v3));
        center_layout.addView(mX5WebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mX5WebView.loadUrl(webUrl);
    }

    /**
     * Builds the dropdown for the comment side filter, with three rows: default, blue and red.
     * Choosing a row sets selctFlag and the label on defalt, then restarts paging from page 1.
     */
    private void initPopWindow() {
        View view = View.inflate(this, R.layout.widget_pop_list, null);

        pop_list = new PopupWindowFactory(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) view.findViewById(R.id.lv);

        String[] stringgroup1 = {"默认", "蓝方", "红方"};
        List cityItems = new ArrayList();
        for (int i = 0; i < 3; i++) {
            Map cityItem = new HashMap();
            cityItem.put("title", stringgroup1[i]);
            cityItems.add(cityItem);
        }
        SimpleAdapter sc = new SimpleAdapter(this, cityItems, R.layout.item_common_list, new String[]{"title"}, new int[]{R.id.title});
        lv.setAdapter(sc);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selctFlag = "";
                    defalt.setText("默认");
                } else if (position == 1) {
                    selctFlag = "1";
                    defalt.setText("蓝方");
                } else if (position == 2) {
                    selctFlag = "2";
                    defalt.setText("红方");
                }
                // Resetting pageIndex to 1 is what makes the next response replace the list,
                // because getCommentSuccess starts a new list only for page 1.
                commentDetailBeanList = new ArrayList<>();
                pageIndex = 1;
                getComments();
                pop_list.dismiss();
            }
        });
    }

    /**
     * Sends a mark with value 1 for this topic. showEndDialog calls it every time the result
     * dialog is shown, and both of its callbacks are empty.
     */
    private void topicVisitMark() {
        Map<String, Object> map = new HashMap<>();
        map.put("recordNo", "" + topicNo);
        map.put("markValue", "" + 1);
        presenter.topicVisitMark(map);
    }

    /**
     * Records a visit with record type 5 when the screen opens. Its callbacks do nothing, so a
     * failure is silent.
     */
    private void visitMark() {
        Map<String, Object> map = new HashMap<>();
        map.put("markValue", "" + 1);
        map.put("recordNo", "" + topicNo);
        map.put("recordType", "5");
        presenter.visitMark(map);
    }

    /**
     * Shows the progress dialog, which getTopicinfoByNoSuccess or getTopicinfoByNoError closes,
     * then asks for the topic by number.
     */
    private void getDetails() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("no", "" + topicNo);
        presenter.getTopicinfoByNo(map);
    }

    /**
     * Requests one page of 10 comments of type 4 for this topic, filtered by selctFlag. Callers
     * must set pageIndex before calling this.
     */
    private void getComments() {
        Map<String, Object> map = new HashMap<>();
        map.put("recordNo", "" + topicNo);
        map.put("page", "" + pageIndex);
        map.put("pageSize", "" + 10);
        map.put("commentType", "" + 4);
        map.put("supportFlag", selctFlag);
        presenter.getcomment(map);
    }

    /**
     * Saves a comment of type 4 on this topic. The comment button passes empty strings for
     * parentNo and respondedUserNo when it creates a top-level comment.
     */
    private void commentParentSave(String content, String parentNo, String respondedUserNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentData", content);
        map.put("commentType", "4");
        map.put("recordNo", topicNo);
        map.put("parentNo", parentNo);
        map.put("respondedUserNo", respondedUserNo);
        presenter.commentsave(map);
    }


    /**
     * 点赞
     *
     * @param groupPosition
     * @param childPosition
     * @param mark
     */
    public void praiseMark(int groupPosition, int childPosition, int mark) {
        // The target and value are stored first because praiseMarkSuccess ignores its payload. It
        // must locate the same comment again from these group and child indexes.
        markGroup = groupPosition;
        markchild = childPosition;
        markValue = mark;
        Map<String, Object> map = new HashMap<>();
        map.put("markValue", markValue);
        // A childPosition of -1 marks the top-level comment of groupPosition; any other value
        // marks the reply at that index under the group.
        if (childPosition == -1) {
            map.put("recordNo", commentDetailBeanList.get(groupPosition).getNo());
        } else {
            map.put("recordNo", commentDetailBeanList.get(groupPosition).getChildCommentList().get(childPosition).getNo());
        }
        map.put("recordType", "4");
        presenter.praiseMark(map);

    }

    /**
     * Asks for the topic's winners. Only setHeader calls this, and only for topics that are
     * neither running nor settling.
     */
    private void getUserWin() {
        Map<String, Object> map = new HashMap<>();
        map.put("no", "" + topicNo);
        presenter.getUserWin(map);
    }

    /**
     * First step of voting: checks the order state for this topic. checkOrderSuccess stores the
     * answer and opens the vote dialog.
     */
    private void checkOrder() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", "" + detailsBean.getNo());
        presenter.checkOrder(map);
    }

    //创建订单
    private void createOrder() {
        // WeChat path: creates a type 5 unified order priced at tpselectmoney for the side in
        // select. The progress dialog stays up through createUnifiedOrderSuccess and getsign until
        // generateSignatureSuccess or an error closes it.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userNo", loginUserInfo.getNo());
        map.put("userName", loginUserInfo.getNickName());
        map.put("goodsNo", detailsBean.getNo());
        map.put("orderType", "5");
        map.put("goodsType", select);
        map.put("goodsPrice", "" + tpselectmoney);
        map.put("payPrice", "" + tpselectmoney);
        map.put("goodsName", "答而闻会员充值" + tpselectmoney);
        map.put("attach", "支付");
        presenter.createUnifiedOrder(map);
    }

    /**
     * Creates the internal trade order for a vote. progress is false when getUserInfoSuccess calls
     * this, because getMineInfo already showed the dialog. Ticket payments (payStyle 2) send zero
     * prices, since their cost is settled as a score in createTradeOrderSuccess. Other styles send
     * payPrice as both the goods price and the order price.
     */
    private void createTradeOrder(boolean progress, String payPrice) {
        if (progress) {
            showProgressDialog();
        }
        Log.e("okhttp---------", "createTradeOrder");
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", "" + detailsBean.getNo());
        map.put("goodsType", select + "");
        map.put("orderType", "5");
        map.put("payStatus", "1");
        map.put("payUserNo", loginUserInfo.getNo());
        map.put("payMethod", payStyle);
        if (payStyle == 2) {
            map.put("goodsPrice", 0);
            map.put("orderPrice", 0);
        } else {
            map.put("goodsPrice", payPrice);
            map.put("orderPrice", payPrice);
        }
        presenter.createTradeOrder(map);
    }

    /**
     * Fetches the user's balances for the shell and ticket payment paths. getUserInfoSuccess
     * compares them with the chosen price.
     */
    private void getMineInfo() {
        Log.e("okhttp---------", "getMineInfo");
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("no", loginUserInfo.getNo());
        presenter.getMineInfo(map);
    }

    /**
     * Sends the prepay id and nonce from the unified order to obtain the signature fields that
     * generateSignatureSuccess uses.
     */
    private void getsign(CreateOrderBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("prepayId", bean.getPrepayId());
        map.put("nonceStr", bean.getNonceStr());
        presenter.generateSignature(map);
    }

    /**
     * Queries the order by its out trade number after the payment reported 0. It reads
     * mCreateOrderBean, so a prior createUnifiedOrderSuccess is required.
     */
    private void getPayResult() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("no", mCreateOrderBean.getOutTradeNo());
        presenter.queryPayResult(map);
    }

    /**
     * Single click handler for the bound header, footer and filter views. token is re-read from
     * AppUtils.token on every click, so a login finished on another screen takes effect
     * immediately. Actions that need a login open LoginActivity with request code 1 instead.
     */
    @OnClick({R.id.tp_ll, R.id.red_video, R.id.blue_video, R.id.yq_ll, R.id.phb_ll, R.id.pl_ll, R.id
            .js_ll, R.id.red_img, R.id.blue_img, R.id.show_all, R.id.iv_back_ll, R.id.iv_right, R.id
            .tv_chatview,R.id.defalt,R.id.tv_right_pic})
    public void onViewClicked(View view) {
        token = AppUtils.token;
        switch (view.getId()) {
            case R.id.show_all:
                Intent intent2 = new Intent(this, ContentDetailsWebActivity.class);
                intent2.putExtra("aryicNo", detailsBean.getArticleNo());
                startActivity(intent2);
                break;
            case R.id.phb_ll:
                // The ranking needs a chosen side; with userflag 0 only a toast is shown.
                if (userflag == 0) {
                    showToast("投完票才能查看排行哦~");
                } else {
                    Intent intent1 = new Intent(this, RankingActivity.class);
                    intent1.putExtra("topicNo", "" + topicNo);
                    startActivity(intent1);
                }
                break;
            case R.id.red_img:
                Intent intent3 = new Intent(this, ExpertActivity.class);
                intent3.putExtra("dkNo", detailsBean.getRedExpertNo());
                startActivity(intent3);
                break;
            case R.id.blue_img:
                Intent intent4 = new Intent(this, ExpertActivity.class);
                intent4.putExtra("dkNo", detailsBean.getBlueExpertNo());
                startActivity(intent4);
                break;
            case R.id.yq_ll:
                // When not logged in, LoginActivity is opened for a result with state "kbz".
                // onActivityResult reloads the details when it returns result code 2.
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("state", "kbz");
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent5 = new Intent(this, MineInviteFrindActivity.class);
                    intent5.putExtra("headno", topicNo);
                    startActivity(intent5);
                }
                break;
            case R.id.iv_right:
                ShareDialog instance = ShareDialog.getInstance(this, new Bundle());
                // The WeChat, Moments, Weibo and copy-link targets each build the topic link with
                // a shareFrom parameter carrying the user number when loginUserInfo has one, and
                // without it otherwise. The QQ and QZone targets do nothing.
                instance.setOnShareClickLitener(new ShareDialog.OnShareClickLitener() {
                    @Override
                    public void onShareToWX() {
                        if (TextUtils.isEmpty(loginUserInfo.getNo()))
                            WXShareUtil.shareWeb(StandAsideDetailsActivity.this, "http://web.votehub.example/app1/#/topic/" + topicNo, sharetitle, sharecontent, wxthumb, 0);
                        else
                            WXShareUtil.shareWeb(StandAsideDetailsActivity.this, "http://web.votehub.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo, sharetitle, sharecontent, wxthumb, 0);
                    }

                    @Override
                    public void onShareToWXCircle() {
                        if (TextUtils.isEmpty(loginUserInfo.getNo()))
                            WXShareUtil.shareWeb(StandAsideDetailsActivity.this, "http://web.votehub.example/app1/#/topic/" + topicNo, sharetitle, sharecontent, wxthumb, 1);
                        else
                            WXShareUtil.shareWeb(StandAsideDetailsActivity.this, "http://web.votehub.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo, sharetitle, sharecontent, wxthumb, 1);
                    }

                    @Override
                    public void onShareToQQ() {

                    }

                    @Override
                    public void onShareToQZone() {

                    }

                    @Override
                    public void onShareToSina() {
                        // Starts Weibo authorization, whose listener has empty bodies, then builds
                        // and sends the share immediately. The text is wbcontent followed by the
                        // topic link, and the image is wbthunm.
                        final SsoHandler ssoHandler = new SsoHandler(StandAsideDetailsActivity.this);
                        ssoHandler.authorize(new WbAuthListener() {
                            @Override
                            public void onSuccess(Oauth2AccessToken token) {
                            }

                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void onFailure(WbConnectErrorMessage errorMessage) {

                            }
                        });

                        WbShareHandler shareHandler = new WbShareHandler(StandAsideDetailsActivity.this);
                        shareHandler.registerApp();
                        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();//初始化微博的分享消息
                        //文本信息
                        TextObject textObject = new TextObject();
                        if (TextUtils.isEmpty(loginUserInfo.getNo()))
                            textObject.text = wbcontent + " #http://web.votehub.example/app1/#/topic/" + topicNo;
                        else
                            textObject.text = wbcontent + " #http://web.votehub.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo;

                        ImageObject imageObject = new ImageObject();
                        imageObject.setImageObject(wbthunm);
                        weiboMultiMessage.textObject = textObject;
                        weiboMultiMessage.imageObject = imageObject;
                        shareHandler.shareMessage(weiboMultiMessage, false);
                    }

                    @Override
                    public void onShareLink() {
                        String url;
                        if (TextUtils.isEmpty(loginUserInfo.getNo()))
                            url = "http://web.votehub.example/app1/#/topic/" + topicNo;
                        else
                            url = "http://web.votehub.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo;
                        // Copy link puts the same share URL on the clipboard as plain text and
                        // confirms with a toast.
                        ClipboardManager cm = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("", url));
                        showToast("复制成功");
                    }
                });
                instance.show(getSupportFragmentManager(), "Share");

                break;
            case R.id.iv_back_ll:
                onBackPressed();
                break;
            case R.id.red_video:
                initDialog(detailsBean.getRedVideoUrl());
                break;
            case R.id.blue_video:
                initDialog(detailsBean.getBlueVideoUrl());
                break;
            case R.id.tp_ll:
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("state", "kbz");
                    startActivityForResult(intent, 1);
                } else {
                    // Status 2 (settling) and status 3 (settled) block voting with a toast; any
                    // other status continues to checkOrder.
                    if (detailsBean.getStatus() == 2) {
                        showToast("结算中的话题不能投票");
                    } else if (detailsBean.getStatus() == 3) {
                        showToast("已结算的话题不能投票");
                    } else {
                        checkOrder();
                    }

                }
                break;
            case R.id.pl_ll:
                // The comment button first collapses the expanded room view. It then opens the
                // comment sheet for a top-level comment: type 1, position -1, empty parent and
                // responded user.
                if(isshowWeb){
                    showWebView();
                }
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("state", "kbz");
                    startActivityForResult(intent, 1);
                } else {
                    showCommentDialog(-1, 1, "", "");
                }
                break;
            case R.id.js_ll:
                showEndDialog();
                break;

            case R.id.tv_chatview:
                showWebView();
                break;
            case R.id.defalt:
                // Toggles the side-filter dropdown, anchored under the tapped label.
                if(pop_list.getPopupWindow().isShowing()){
                    pop_list.dismiss();
                }else {
                    pop_list.showAsDropDown(view);
                }
                break;
            case R.id.tv_right_pic:
                Intent intent1 = new Intent(this, CustomBrowserWebAcitity.class);
                intent1.putExtra("webUrl", "http://web.votehub.example/app1/#/help/topic-game-rule");
                intent1.putExtra("state", 0);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Toggles the room area between expanded and collapsed, and keeps isshowWeb and the button
     * text in step. Expanding sets web_botton_ll to the screen height minus the title and
     * bottom-bar heights, computed through px2dip and converted back with dip2px, and shows
     * webviewHeadLl. Collapsing scrolls the page to the top, hides that header and shrinks the
     * area back to 80.
     */
    private void showWebView(){
        if(!isshowWeb) {
            // The heights come from laid-out views; before layout, getHeight returns 0 and the
            // full screen height would be used.
            int i = DisplayUtils.px2dip(StandAsideDetailsActivity.this, AppUtils.getScreenRealHeight(StandAsideDetailsActivity.this)) - DisplayUtils.px2dip(StandAsideDetailsActivity.this, title.getHeight()) - DisplayUtils.px2dip(StandAsideDetailsActivity.this, ll_botton.getHeight());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(StandAsideDetailsActivity.this, i));
            web_botton_ll.setLayoutParams(linearParams);
            webviewHeadLl.setVisibility(View.VISIBLE);
            isshowWeb = true;
            tv_chatview.setText("收起");
        }else{
            scrollView.scrollTo(0,0);
            webviewHeadLl.setVisibility(View.GONE);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(StandAsideDetailsActivity.this, 80));
            web_botton_ll.setLayoutParams(linearParams);
            isshowWeb = false;
            tv_chatview.setText("抢红包");
        }
    }

    /**
     * Loads the next page only while the adapter holds fewer groups than the topic's total comment
     * count. For example, with 20 groups shown and 23 comments, pageIndex moves from 2 to 3.
     * Otherwise, or before the details arrive, it only ends the load-more animation.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (detailsBean != null && commentExpandAdapter.getGroupCount() < detailsBean.getTotalComment()) {
            pageIndex = pageIndex + 1;
            getComments();
        } else {
            //没有更多数据
            refreshlayout.finishLoadmore();
        }
    }

    /**
     * Pulling down restarts at page 1 and also reloads the details, so the total that onLoadmore
     * compares against is refreshed.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        getDetails();
        getComments();
    }

    @Override
    public void getCommentError(ApiException e) {
        // Rolls back the page that onLoadmore advanced, so the failed page is requested again.
        // Both refresh animations are ended either way.
        pageIndex = lastPageIndex;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        showToast(e.getDisplayMessage());
    }

    /**
     * Page 1 starts a fresh list and later pages append to it. Every group is then expanded,
     * because the group click listener prevents users from expanding or collapsing groups
     * themselves.
     */
    @Override
    public void getCommentSuccess(StandAsidePlBean bean) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (pageIndex == 1) {
            commentDetailBeanList = new ArrayList<>();
        }
        lastPageIndex = pageIndex;
        commentDetailBeanList.addAll(bean.getCommentList());
        commentExpandAdapter.update(commentDetailBeanList);
        for (int i = 0; i < commentDetailBeanList.size(); i++) {
            detail_page_lv_comment.expandGroup(i);
        }
    }

    /**
     * Closes the dialog opened by getDetails and redraws the whole header from the response.
     */
    @Override
    public void getTopicinfoByNoSuccess(StandAsideDetailsBean bean) {
        closeProgressDialog();
        setHeader(bean);
    }

    @Override
    public void getTopicinfoByNoError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Closes the comment sheet and hides the empty hint, then inserts the saved comment locally
     * instead of reloading. The response fields are copied into a CommentDetailBean with an empty
     * reply list for a new comment, or into a ReplyDetailBean for a reply.
     */
    @Override
    public void commentsaveSuccess(PinglunBean bean) {
        dialog.dismiss();
        tip_pinglun.setVisibility(View.GONE);
        if (commentType == 1) {
            showToast("评论成功");
            CommentDetailBean commentDetailBean = new CommentDetailBean();
            commentDetailBean.setCommentData(bean.getCommentData());
            commentDetailBean.setCommentType(bean.getCommentType());
            commentDetailBean.setCreateTime(bean.getCreateTime());
            commentDetailBean.setNo(bean.getNo());
            commentDetailBean.setParentNo(bean.getParentNo());
            commentDetailBean.setPraiseNum(bean.getPraiseNum());

            commentDetailBean.setPraiseStatus(bean.getPraiseStatus());
            commentDetailBean.setRecordAbstract(bean.getRecordAbstract());
            commentDetailBean.setRecordImgUrl(bean.getRecordImgUrl());
            commentDetailBean.setRecordNo(bean.getRecordNo());
            commentDetailBean.setRecordTitle(bean.getRecordTitle());
            commentDetailBean.setRespondedUserName(bean.getRespondedUserName());

            commentDetailBean.setRespondedUserNo(bean.getRespondedUserNo());
            commentDetailBean.setSupportFlag(bean.getSupportFlag());
            commentDetailBean.setUserHeadImgUrl(bean.getUserHeadImgUrl());
            commentDetailBean.setUserName(bean.getUserName());
            commentDetailBean.setUserNo(bean.getUserNo());
            commentDetailBean.setChildCommentList(new ArrayList<ReplyDetailBean>());
            commentExpandAdapter.addTheCommentData(commentDetailBean);

        } else {
            showToast("回复成功");
            ReplyDetailBean replyDetailBean = new ReplyDetailBean();
            replyDetailBean.setCommentData(bean.getCommentData());
            replyDetailBean.setCommentType(bean.getCommentType());
            replyDetailBean.setCreateTime(bean.getCreateTime());
            replyDetailBean.setNo(bean.getNo());
            replyDetailBean.setParentNo(bean.getParentNo());
            replyDetailBean.setPraiseNum(bean.getPraiseNum());

            replyDetailBean.setPraiseStatus(bean.getPraiseStatus());
            replyDetailBean.setRecordAbstract(bean.getRecordAbstract());
            replyDetailBean.setRecordImgUrl(bean.getRecordImgUrl());
            replyDetailBean.setRecordNo(bean.getRecordNo());
            replyDetailBean.setRecordTitle(bean.getRecordTitle());
            replyDetailBean.setRespondedUserName(bean.getRespondedUserName());

            replyDetailBean.setRespondedUserNo(bean.getRespondedUserNo());
            replyDetailBean.setSupportFlag(bean.getSupportFlag());
            replyDetailBean.setUserHeadImgUrl(bean.getUserHeadImgUrl());
            replyDetailBean.setUserName(bean.getUserName());
            replyDetailBean.setUserNo(bean.getUserNo());
            replyDetailBean.setReUserImgUrl(bean.getReUserImgUrl());
            // A reply needs the group index captured by showCommentDialog; with -1 the comment is
            // saved on the server but nothing is inserted locally.
            if (selectPosition != -1) {
                commentExpandAdapter.addTheReplyData(replyDetailBean, selectPosition);
            }
        }
    }

    @Override
    public void commentsaveError(ApiException e) {
        showToast(e.getDisplayMessage());
    }

    /**
     * Applies the confirmed like locally. A markValue of 0 sets status 0 and lowers the count by
     * one; any other value sets status 1 and raises it by one. The change goes to the comment at
     * markGroup, or to that reply when markchild is not -1. For example, a comment with 4 likes
     * shows 5 after a like and 3 after an unlike.
     */
    @Override
    public void praiseMarkSuccess(Object t) {
        if (markchild == -1) {
            if (markValue == 0) {
                CommentDetailBean commentDetailBean = commentExpandAdapter.getList().get(markGroup);
                commentDetailBean.setPraiseStatus(0);
                commentDetailBean.setPraiseNum(commentDetailBean.getPraiseNum() - 1);
                commentExpandAdapter.notifyDataSetChanged();
            } else {
                CommentDetailBean commentDetailBean = commentExpandAdapter.getList().get(markGroup);
                commentDetailBean.setPraiseStatus(1);
                commentDetailBean.setPraiseNum(commentDetailBean.getPraiseNum() + 1);
                commentExpandAdapter.notifyDataSetChanged();
            }
        } else {
            if (markValue == 0) {
                ReplyDetailBean replyDetailBean = commentExpandAdapter.getList().get(markGroup).getChildCommentList().get(markchild);
                replyDetailBean.setPraiseStatus(0);
                replyDetailBean.setPraiseNum(replyDetailBean.getPraiseNum() - 1);
                commentExpandAdapter.notifyDataSetChanged();
            } else {
                ReplyDetailBean replyDetailBean = commentExpandAdapter.getList().get(markGroup).getChildCommentList().get(markchild);
                replyDetailBean.setPraiseStatus(1);
                replyDetailBean.setPraiseNum(replyDetailBean.getPraiseNum() + 1);
                commentExpandAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void praiseMarkError(ApiException e) {
        showToast(e.getDisplayMessage());
    }

    @Override
    public void topicVisitMarkSuccess(Object t) {

    }

    @Override
    public void topicVisitMarkError(ApiException e) {

    }

    /**
     * Fills up to three winner slots from the list, in order. List sizes 1, 2 and 3 show that many
     * slots and hide the rest with INVISIBLE, so the row keeps its width. An empty list, or one
     * longer than three, leaves the slots as they were.
     */
    @Override
    public void getUserWinSuccess(List<UserWinBwan> t) {

        if (t.size() == 1) {
            civ_ll1.setVisibility(View.VISIBLE);
            civ_ll2.setVisibility(View.INVISIBLE);
            civ_ll3.setVisibility(View.INVISIBLE);
            // Each entry's maxWinner picks the badge and the value shown. 0 shows the winning
            // streak with the suffix 次, 1 shows the total in yuan, and any other value shows the
            // assigned money in yuan.
            if (t.get(0).getMaxWinner() == 0) {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_win_most));
                actv_money1.setText(NumberUtils.delZero(t.get(0).getWinningStreak()) + "次");
            } else if (t.get(0).getMaxWinner() == 1) {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_count_maximum));
                actv_money1.setText(t.get(0).getTotal() + "元");
            } else {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_best_luckly));
                actv_money1.setText(t.get(0).getAssignedMoney() + "元");
            }
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(t.get(0).getHeadImgUrl()), civ_header1, options);

        } else if (t.size() == 2) {
            civ_ll1.setVisibility(View.VISIBLE);
            civ_ll2.setVisibility(View.VISIBLE);
            civ_ll3.setVisibility(View.INVISIBLE);
            if (t.get(0).getMaxWinner() == 0) {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_win_most));
                actv_money1.setText(NumberUtils.delZero(t.get(0).getWinningStreak()) + "次");
            } else if (t.get(0).getMaxWinner() == 1) {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_count_maximum));
                actv_money1.setText(t.get(0).getTotal() + "元");
            } else {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_best_luckly));
                actv_money1.setText(t.get(0).getAssignedMoney() + "元");
            }
            if (t.get(1).getMaxWinner() == 0) {
                siv_sign2.setBackground(getResources().getDrawable(R.mipmap.pk_win_most));
                actv_money2.setText(NumberUtils.delZero(t.get(1).getWinningStreak()) + "次");
            } else if (t.get(1).getMaxWinner() == 1) {
                siv_sign2.setBackground(getResources().getDrawable(R.mipmap.pk_count_maximum));
                actv_money2.setText(t.get(1).getTotal() + "元");
            } else {
                siv_sign2.setBackground(getResources().getDrawable(R.mipmap.pk_best_luckly));
                actv_money2.setText(t.get(1).getAssignedMoney() + "元");
            }

            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(t.get(0).getHeadImgUrl()), civ_header1, options);
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(t.get(1).getHeadImgUrl()), civ_header2, options);

        } else if (t.size() == 3) {
            civ_ll1.setVisibility(View.VISIBLE);
            civ_ll2.setVisibility(View.VISIBLE);
            civ_ll3.setVisibility(View.VISIBLE);
            if (t.get(0).getMaxWinner() == 0) {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_win_most));
                actv_money1.setText(NumberUtils.delZero(t.get(0).getWinningStreak()) + "次");
            } else if (t.get(0).getMaxWinner() == 1) {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_count_maximum));
                actv_money1.setText(t.get(0).getTotal() + "元");
            } else {
                siv_sign1.setBackground(getResources().getDrawable(R.mipmap.pk_best_luckly));
                actv_money1.setText(t.get(0).getAssignedMoney() + "元");
            }
            if (t.get(1).getMaxWinner() == 0) {
                siv_sign2.setBackground(getResources().getDrawable(R.mipmap.pk_win_most));
                actv_money2.setText(NumberUtils.delZero(t.get(1).getWinningStreak()) + "次");
            } else if (t.get(1).getMaxWinner() == 1) {
                siv_sign2.setBackground(getResources().getDrawable(R.mipmap.pk_count_maximum));
                actv_money2.setText(t.get(1).getTotal() + "元");
            } else {
                siv_sign2.setBackground(getResources().getDrawable(R.mipmap.pk_best_luckly));
                actv_money2.setText(t.get(1).getAssignedMoney() + "元");
            }

            if (t.get(2).getMaxWinner() == 0) {
                siv_sign3.setBackground(getResources().getDrawable(R.mipmap.pk_win_most));
                actv_money3.setText(NumberUtils.delZero(t.get(2).getWinningStreak()) + "次");
            } else if (t.get(2).getMaxWinner() == 1) {
                siv_sign3.setBackground(getResources().getDrawable(R.mipmap.pk_count_maximum));
                actv_money3.setText(t.get(2).getTotal() + "元");
            } else {
                siv_sign3.setBackground(getResources().getDrawable(R.mipmap.pk_best_luckly));
                actv_money3.setText(t.get(2).getAssignedMoney() + "元");
            }

            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(t.get(0).getHeadImgUrl()), civ_header1, options);
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(t.get(1).getHeadImgUrl()), civ_header2, options);
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(t.get(2).getHeadImgUrl()), civ_header3, options);
        }
    }

    @Override
    public void getUserWinError(ApiException e) {
        showToast(e.getDisplayMessage());
    }

    /**
     * Keeps the order for the later signature and result query, then moves straight on to getsign.
     * The progress dialog stays open.
     */
    @Override
    public void createUnifiedOrderSuccess(CreateOrderBean createOrderBean) {
        mCreateOrderBean = createOrderBean;
        getsign(mCreateOrderBean);
    }

    @Override
    public void createUnifiedOrderError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Builds the WeChat Pay request from the signature response and the stored prepay id, then
     * hands it to the shared API object. The outcome comes back later on the "payresult" RxBus
     * key.
     */
    @Override
    public void generateSignatureSuccess(WxSignBean wxBean) {
        closeProgressDialog();
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxBean.getMchId();
        request.prepayId = mCreateOrderBean.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxBean.getNonceStr();
        request.timeStamp = wxBean.getTimeStamp();
        request.sign = wxBean.getSign();
        CustomApplication.api.sendReq(request);
    }

    @Override
    public void generateSignatureError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Final step of the WeChat path: closes the vote dialog and clears the chosen price so the
     * next dialog starts without one. It then reloads the details so the tallies and userflag
     * update.
     */
    @Override
    public void queryPayResultSuccess(Object t) {
        closeProgressDialog();
        showToast("投票成功");
        if (tpdialog != null) {
            tpdialog.dismiss();
        }
        tpselectmoney = "";
        getDetails();
    }

    @Override
    public void queryPayResultError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * The rank money, quick stand, signature, support change, visit mark and checkMgc callbacks
     * below have empty bodies; nothing in this activity reads their results.
     */
    @Override
    public void getRankMoneySuccess(RankMoneyBean bean) {

    }

    @Override
    public void getRankMoneyError(ApiException e) {

    }

    @Override
    public void getStandQuickSuccess(YsStandQuickBean ysStandQuickBean) {

    }

    @Override
    public void getStandQuickError(ApiException e) {

    }

    @Override
    public void getStandQuickDetailsSuccess(StandAsideBean standAsideBean) {

    }

    @Override
    public void getStandQuickDetailsError(ApiException e) {

    }

    /**
     * Keeps the order check for showTpDialog, which reads its vote flag, ticket totals and user
     * price.
     */
    @Override
    public void checkOrderSuccess(CheckOrderBean bean) {
        closeProgressDialog();
        checkOrderBean = bean;
        showTpDialog();
    }

    @Override
    public void checkOrderError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Balance check for in-app payment. The ticket balance is divided by 100 and the shell balance
     * by 10 before comparing with the price. With price "3", 250 tickets give 2.5 and fail, 300
     * tickets pass, and 40 shells give 4.0 and pass. A passing check creates the trade order
     * without a second progress dialog, and a short shell balance also opens the wallet screen.
     */
    @Override
    public void getUserInfoSuccess(LoginUserInfo bean) {
        if (payStyle == 2) {//答票
            double userTicket = Double.valueOf(bean.getAnswerTicket()) / 100;
            if (userTicket < Double.parseDouble(tpselectmoney)) {
                closeProgressDialog();
                showToast("答票余额不足");
            } else {
                createTradeOrder(false, tpselectmoney);
            }
        }
        if (payStyle == 5) {//答贝支付
            double userTicket = Double.valueOf(bean.getAnswerShell()) / 10;
            if (userTicket < Double.parseDouble(tpselectmoney)) {
                closeProgressDialog();
                showToast("答贝余额不足请充值");
                Intent intent1 = new Intent(this, MineWalletActivity.class);
                startActivity(intent1);
            } else {
                createTradeOrder(false, tpselectmoney);
            }
        }

    }

    @Override
    public void getUserInfoError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Completes the purchase for the new order. Free (0) and shell (5) orders call
     * courseTradePurchased with pay status 2 and price "0" or the chosen price. Ticket orders call
     * ticketTradePurchased with a score of price times 100, so "10" gives 1000. An empty order
     * number only shows a toast.
     */
    @Override
    public void createTradeOrderSuccess(CreateTradeOrderBean bean) {
        if (TextUtils.isEmpty(bean.getNo())) {
            showToast("订单未创建");
        } else {
            Map<String, Object> map = new HashMap<>();
            if (payStyle == 0 || payStyle == 5) {
                String price = "";
                if (payStyle == 0) {
                    price = "0";
                } else {
                    price = tpselectmoney;
                }
                map.put("no", "" + bean.getNo());
                map.put("payStatus", "2");
                map.put("payPrice", price);
                presenter.courseTradePurchased(map);
            } else if (payStyle == 2) {
                map.put("orderNo", "" + bean.getNo());
                map.put("payStatus", "2");
                int i = Integer.parseInt(tpselectmoney) * 100;
                map.put("score", "" + i);
                presenter.ticketTradePurchased(map);
            }
        }
    }

    @Override
    public void createTradeOrderError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Same finish as queryPayResultSuccess, for the ticket path; courseTradePurchasedSuccess below
     * does the same for free and shell votes.
     */
    @Override
    public void ticketTradePurchasedSuccess(Object t) {
        closeProgressDialog();
        showToast("投票成功");
        if (tpdialog != null) {
            tpdialog.dismiss();
        }
        tpselectmoney = "";
        getDetails();
    }

    @Override
    public void ticketTradePurchasedError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void courseTradePurchasedSuccess(Object t) {
        closeProgressDialog();
        showToast("投票成功");
        if (tpdialog != null) {
            tpdialog.dismiss();
        }
        tpselectmoney = "";
        getDetails();
    }

    @Override
    public void courseTradePurchasedError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void TLSSigAPISignSuccess(String t) {

    }

    @Override
    public void TLSSigAPISignError(ApiException e) {

    }

    @Override
    public void ChangeSupportSuccess(Object t) {

    }

    @Override
    public void ChangeSupportError(ApiException e) {

    }

    @Override
    public void visitMarkSuccess(Object t) {

    }

    @Override
    public void visitMarkError(ApiException e) {

    }

    @Override
    public void checkMgcSuccess(CheckMessage bean) {

    }

    @Override
    public void checkMgcError(ApiException e) {

    }

    /**
     * Fills the native header from a details response, in order: title, visit count and date,
     * abstract, advocates, vote-share bar, time label, video covers, comment count, winner panels,
     * countdown and share data, and finally the web-prefixed header views through
     * setwebviewHeader. It runs on every details load, including the reload when the countdown
     * reaches zero.
     */
    private void setHeader(StandAsideDetailsBean bean) {
        //判断用户是否有切换组别
        if (!(userflag == bean.getUserFlag())) {
            // When the server's side differs from the one the room page was opened with, the URL
            // is rebuilt and reloaded so its group parameter matches. For example, a user who has
            // just voted moves from group 0 to their side.
            userflag = bean.getUserFlag();
            webUrl = "http://web.votehub.example/chat-client/room/room.html?uid=" + Uri.encode(webUserNo) + "&nick=" + Uri.encode(webUserName)
                    + "&face=" + Uri.encode(webUserHead) + "&room=" + topicNo + "&group=" + userflag + "&type=1";
            mX5WebView.loadUrl(webUrl);

        }
        // detailsBean must be set here, before isThumbs and setwebviewHeader read it.
        detailsBean = bean;
        topicNo = "" + detailsBean.getNo();
        userflag = detailsBean.getUserFlag();
        // A settled topic seen for the first time opens the result dialog automatically;
        // showEndDialog then records the visit mark.
        if (detailsBean.getStatus() == 3 && detailsBean.getFirstVisit() == 1) {//进入已结束页面判断用户是否首次查看
            showEndDialog();
        }
        detailsTitle.setText(StringUtils.nullToSpace(bean.getTopicTitle()));
        detailsTime.setText(bean.getVisitNum() + "次围观  " + TimeUtil.getFormatTimeFromTimestamp(bean.getPublishTime(), "MM-dd"));
        detailsContent.setText(StringUtils.nullToSpace(bean.getTopicAbstract()));
        isThumbs();

        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getBlueExpertHeadImgUrl()), blueImg, options);
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getRedExpertHeadImgUrl()), redImg, options);
        blueDkName.setText(bean.getBlueExpertName());
        redDkName.setText(bean.getRedExpertName());
        // Percentages, the bar and the support badge appear only once the user has picked a side.
        // With userflag 0 they are hidden and only the raw vote counts show.
        if (bean.getUserFlag() == 0) {
            bluePersent.setVisibility(View.GONE);
            redPersent.setVisibility(View.GONE);
            rtpPk.setVisibility(View.GONE);
            pic_support_blue.setVisibility(View.GONE);
            pic_support_red.setVisibility(View.GONE);
        } else {
            if (bean.getUserFlag() == 1) {
                pic_support_blue.setVisibility(View.VISIBLE);
                pic_support_red.setVisibility(View.GONE);
            } else {
                pic_support_blue.setVisibility(View.GONE);
                pic_support_red.setVisibility(View.VISIBLE);
            }
            bluePersent.setVisibility(View.VISIBLE);
            redPersent.setVisibility(View.VISIBLE);
            rtpPk.setVisibility(View.VISIBLE);
            int blueTicket = bean.getBlueTicket();
            int redTicket = bean.getRedTicket();
            int allticket = blueTicket + redTicket;
            // Red share in percent, computed from the two tallies. Blue 3 and red 7 give 70% red
            // and 30% blue. Blue 1 and red 199 give 99.5, shown as >99% and <1%; blue 199 and red
            // 1 give 0.5, shown as <1% and >99%. With no votes, 0.0/0.0 is NaN, every comparison
            // fails, and the third branch shows 0% each with the bar at half. The bar's current
            // count is the blue tally out of the total.
            double redPer = ((double) redTicket / (double)allticket) * 100;
            blueDkPsnum.setText(blueTicket + "票");
            redDkPsnum.setText(redTicket + "票");
            String redPerStr;
            String bluePerStr;
            //特殊百分比设置 <1% >99%
            if (redPer > 99 && redPer < 100 && redPer > 1) {
                redPerStr = ">99%";
                bluePerStr = "<1%";
                rtpPk.setMaxCount(allticket);
                rtpPk.setCurrentCount(blueTicket);
            } else if (redPer < 1 && redPer > 0) {
                redPerStr = "<1%";
                bluePerStr = ">99%";
                rtpPk.setMaxCount(allticket);
                rtpPk.setCurrentCount(blueTicket);
            } else if (blueTicket == 0 && redTicket == 0) {
                redPerStr = 0 + "%";
                bluePerStr = 0 + "%";
                rtpPk.setMaxCount(100);
                rtpPk.setCurrentCount(50);
            } else {
                // Rounding red and giving blue the remainder keeps the two labels summing to 100:
                // a red share of 66.7 shows 67% red and 33% blue.
                long per = Math.round(redPer);
                redPerStr = per + "%";
                bluePerStr = (100 - per) + "%";
                rtpPk.setMaxCount(allticket);
                rtpPk.setCurrentCount(blueTicket);
            }
            rtpPk.invalidate();
            bluePersent.setText(bluePerStr);
            redPersent.setText(redPerStr);
        }

        // Only a running topic (status 1) gets a remaining-time label. A gap in days from
        // TimeUtil.getGapCount between server time and end time shows the day count. On the same
        // day, the ending-soon text appears once getEndtimeSecond is 3600 or less, and the
        // random-end text otherwise. Status 2 shows settling and any other status shows ended.
        if (detailsBean.getStatus() == 1) {
            if (!(TextUtils.isEmpty(detailsBean.getPublishEndTime() + "")) && !(TextUtils.isEmpty(detailsBean.getSystemTime() + ""))) {
                Date systemtime;
                // 获取服务器时间
                systemtime = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(detailsBean.getSystemTime(), ""), "");
                // 设置结束时间
                Date publishEndTime = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(detailsBean
                        .getPublishEndTime(), ""), "");
                int day = TimeUtil.getGapCount(systemtime, publishEndTime);
                if (day == 0) {
                    if(detailsBean.getEndtimeSecond() <= 3600){
                        tvTime.setText("即将结束");
                    }else {
                        tvTime.setText("12-14点随机结束");
                    }

                } else {
                    tvTime.setText(day + "天后结束");
                }
            }
        } else if (detailsBean.getStatus() == 2) {
            tvTime.setText("结算中");
        } else {
            tvTime.setText("已结束");
        }
        tvLeft.setText(bean.getBlueExpertAbstract());
        tvRight.setText(bean.getRedExpertAbstract());

        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getBlueVideoImageUrl()), videoImgLeft, videooptions);
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getRedVideoImageUrl()), videoImgRight, videooptions);
        comment_all_num.setText("已有" + bean.getTotalComment() + "条评论");
        if(bean.getTotalComment() > 0){
            tip_pinglun.setVisibility(View.GONE);
        }else {
            tip_pinglun.setVisibility(View.VISIBLE);
        }
        // Winner panels appear only for topics past settling. Winner 1 crowns blue and any other
        // value crowns red; the page then scrolls to the top and the winner list is requested.
        if (detailsBean.getStatus() == 1) {
            ll_group_pk_competition.setVisibility(View.GONE);
            ll_group_kingship1.setVisibility(View.INVISIBLE);
            ll_group_kingship2.setVisibility(View.INVISIBLE);
        } else if (detailsBean.getStatus() == 2) {//结算中
            ll_group_pk_competition.setVisibility(View.GONE);
            ll_group_kingship1.setVisibility(View.INVISIBLE);
            ll_group_kingship2.setVisibility(View.INVISIBLE);
        } else {
            ll_group_pk_competition.setVisibility(View.VISIBLE);
            if (detailsBean.getWinner() == 1) {
                //蓝方胜利
                ll_group_kingship1.setVisibility(View.VISIBLE);
                ll_group_kingship2.setVisibility(View.INVISIBLE);
                v_winer.setBackgroundColor(getResources().getColor(R.color.mainBlue004bc7));
                actv_winer.setText("蓝方胜利");
            } else {
                //红方胜利
                ll_group_kingship1.setVisibility(View.INVISIBLE);
                ll_group_kingship2.setVisibility(View.VISIBLE);
                v_winer.setBackgroundColor(getResources().getColor(R.color.mainf82729));
                actv_winer.setText("红方胜利");
            }
            scrollView.scrollTo(0, 0);
            getUserWin();
        }

        // Only a running topic restarts the countdown, and it restarts from the server's remaining
        // seconds on every load.
        endTime = detailsBean.getEndtimeSecond();
        if (detailsBean.getStatus() == 1) {
            handlerStart.sendEmptyMessage(-1);
        }
        // Share texts and thumbnails are refreshed on every load. The Glide loads finish later and
        // replace the bitmaps when they arrive; if a load throws, the previous bitmap is kept.
        sharetitle = detailsBean.getTopicTitle();
        sharecontent = detailsBean.getShareDepict();
        wbcontent = detailsBean.getOpenWeiboDepict();
        if (TextUtils.isEmpty(detailsBean.getShareImgUrl())) {
            wxthumb = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
        } else {
            try {
                Glide.with(this).asBitmap().load(detailsBean.getShareImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        wxthumb = resource;
                    }
                });
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(detailsBean.getOpenWeiboImgUrl())) {
            wbthunm = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
        } else {
            try {
                Glide.with(this).asBitmap().load(detailsBean.getOpenWeiboImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        wbthunm = resource;
                    }
                });
            } catch (Exception e) {

            }
        }

        setwebviewHeader();
    }

    /**
     * 设置关注头部
     **/
    private void setwebviewHeader() {
        // Repeats setHeader's advocate, vote-share and time logic for the web-prefixed header
        // views, reading detailsBean. Here a same-day gap shows the random-end text.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(detailsBean.getBlueExpertHeadImgUrl()), web_blue_img, options);
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(detailsBean.getRedExpertHeadImgUrl()), web_red_img, options);
        web_blue_dk_name.setText(detailsBean.getBlueExpertName());
        web_red_dk_name.setText(detailsBean.getRedExpertName());
        if (detailsBean.getUserFlag() == 0) {
            web_blue_persent.setVisibility(View.GONE);
            web_red_persent.setVisibility(View.GONE);
            web_rtp_pk.setVisibility(View.GONE);
            webPicSupportBlue.setVisibility(View.GONE);
            webPicSupportRed.setVisibility(View.GONE);
        } else {
            if (detailsBean.getUserFlag() == 1) {
                webPicSupportBlue.setVisibility(View.VISIBLE);
                webPicSupportRed.setVisibility(View.GONE);
            } else {
                webPicSupportBlue.setVisibility(View.GONE);
                webPicSupportRed.setVisibility(View.VISIBLE);
            }
            web_blue_persent.setVisibility(View.VISIBLE);
            web_red_persent.setVisibility(View.VISIBLE);
            web_rtp_pk.setVisibility(View.VISIBLE);
            int blueTicket = detailsBean.getBlueTicket();
            int redTicket = detailsBean.getRedTicket();
            int allticket = blueTicket + redTicket;
            // Same percentage rules as setHeader: blue 40 and red 60 give 60% red and 40% blue,
            // and the bar shows 40 out of 100.
            double redPer = ((double) redTicket / (double)allticket) * 100;
            web_blue_dk_psnum.setText(blueTicket + "票");
            web_red_dk_psnum.setText(redTicket + "票");
            String redPerStr;
            String bluePerStr;
            //特殊百分比设置 <1% >99%
            if (redPer > 99 && redPer < 100 && redPer > 1) {
                redPerStr = ">99%";
                bluePerStr = "<1%";
                web_rtp_pk.setMaxCount(allticket);
                web_rtp_pk.setCurrentCount(blueTicket);
            } else if (redPer < 1 && redPer > 0) {
                redPerStr = "<1%";
                bluePerStr = ">99%";
                web_rtp_pk.setMaxCount(allticket);
                web_rtp_pk.setCurrentCount(blueTicket);
            } else if (blueTicket == 0 && redTicket == 0) {
                redPerStr = 0 + "%";
                bluePerStr = 0 + "%";
                web_rtp_pk.setMaxCount(100);
                web_rtp_pk.setCurrentCount(50);
            } else {
                long per = Math.round(redPer);
                redPerStr = per + "%";
                bluePerStr = (100 - per) + "%";
                web_rtp_pk.setMaxCount(allticket);
                web_rtp_pk.setCurrentCount(blueTicket);
            }
            web_rtp_pk.invalidate();
            web_blue_persent.setText(bluePerStr);
            web_red_persent.setText(redPerStr);
        }

        if (detailsBean.getStatus() == 1) {
            if (!(TextUtils.isEmpty(detailsBean.getPublishEndTime() + "")) && !(TextUtils.isEmpty(detailsBean.getSystemTime() + ""))) {
                Date systemtime;
                // 获取服务器时间
                systemtime = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(detailsBean.getSystemTime(), ""), "");
                // 设置结束时间
                Date publishEndTime = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(detailsBean
                        .getPublishEndTime(), ""), "");
                int day = TimeUtil.getGapCount(systemtime, publishEndTime);
                if (day == 0) {
                    web_tv_time.setText("12-14点随机结束");
                } else {
                    web_tv_time.setText(day + "天后结束");
                }
            }
        } else if (detailsBean.getStatus() == 2) {
            web_tv_time.setText("结算中");
        } else {
            web_tv_time.setText("已结束");
        }

        // For topics that are not running, winner 1 shows the blue crown panel and any other
        // winner shows the red one.
        if (detailsBean.getStatus() == 1) {
            ll_group_pk_competition.setVisibility(View.GONE);
            ll_group_kingship1.setVisibility(View.INVISIBLE);
            ll_group_kingship2.setVisibility(View.INVISIBLE);
        } else {
            if (detailsBean.getWinner() == 1) {
                //蓝方胜利
                webLlGroupKingship1.setVisibility(View.VISIBLE);
                webLlGroupKingship2.setVisibility(View.INVISIBLE);
            } else {
                //红方胜利
                webLlGroupKingship1.setVisibility(View.INVISIBLE);
                webLlGroupKingship2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks the jackpot digits and the vote button image from the status and userflag. While the
     * topic runs and the user has no side, both digit groups get 9999999 instead of the jackpot
     * values. For userflag 1 or 2, and for userflag 0 once the topic is no longer running, the
     * jackpot numbers are shown. The button image is the normal one for 0, the blue one for 1 and
     * the red one for 2; other userflag values change nothing.
     */
    private void isThumbs() {
        if (detailsBean.getStatus() == 1) {
            switch (userflag) {
                case 0:
                    setblueAndRednum(9999999, 9999999);
                    actv_vote.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vote_normal));
                    break;
                case 1:
                    setblueAndRednum(detailsBean.getJackpotBlueNum(), detailsBean.getJackpotRedNum());
                    actv_vote.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vate));
                    break;
                case 2:
                    setblueAndRednum(detailsBean.getJackpotBlueNum(), detailsBean.getJackpotRedNum());
                    actv_vote.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vate_red));
                    break;
            }
        } else {
            switch (userflag) {
                case 0:
                    setblueAndRednum(detailsBean.getJackpotBlueNum(), detailsBean.getJackpotRedNum());
                    actv_vote.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vote_normal));
                    break;
                case 1:
                    setblueAndRednum(detailsBean.getJackpotBlueNum(), detailsBean.getJackpotRedNum());
                    actv_vote.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vate));
                    break;
                case 2:
                    setblueAndRednum(detailsBean.getJackpotBlueNum(), detailsBean.getJackpotRedNum());
                    actv_vote.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vate_red));
                    break;
            }
        }

    }

    /**
     * Shows the digits immediately and schedules a repeating task, first after 7700 ms and then
     * every 8000 ms. Each run makes digisthandler re-apply the stored values on the main thread.
     * digistTimer is cancelled in onDestroy.
     */
    private void setblueAndRednum(int buleNum, int redNum) {
        mbuleNum = buleNum;
        mredNum = redNum;
        digitalBlue.setDigits(buleNum);
        digitalRed.setDigits(redNum);
        digistTimer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = UPDATE_PROGRESS;
                        digisthandler.sendMessage(message);
                    }
                },
                7700,
                8000
        );
    }

    /**
     * Removes the group indicator, expands every group and consumes group clicks by returning
     * true, so groups cannot be collapsed. Child clicks return false and fall through to the
     * list's default handling. The expand listener does nothing.
     */
    private void initExpandableListView(final List<CommentDetailBean> groupList) {
        detail_page_lv_comment.setGroupIndicator(null);
        commentExpandAdapter = new CommentExpandAdapter(this, groupList);
        detail_page_lv_comment.setAdapter(commentExpandAdapter);

        //默认展开
        for (int i = 0; i < groupList.size(); i++) {
            detail_page_lv_comment.expandGroup(i);
        }
        detail_page_lv_comment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean b = parent.isGroupExpanded(groupPosition);
                return true;
            }
        });

        detail_page_lv_comment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return false;
            }
        });


        detail_page_lv_comment.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override

            public void onGroupExpand(int groupPosition) {

            }
        });
    }

    /**
     * Opens a new bottom sheet for a comment or a reply; the comment button passes position -1 and
     * type 1. Both values are stored for commentsaveSuccess, and the sheet is kept in dialog so
     * that callback can dismiss it.
     */
    public void showCommentDialog(int selectPosition, int commentType, String parentNo, String respondedUserNo) {
        this.selectPosition = selectPosition;
        this.commentType = commentType;
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);

        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id
                .dialog_comment_et);
        final TextView bt_comment = (TextView) commentView.findViewById(R.id.dialog_comment_bt);
        final TextView input_num = (TextView) commentView.findViewById(R.id.input_num);
        dialog.setContentView(commentView);

        /**
         * 解决bsd显示不全的情况
         */
        View parent = (View) commentView.getParent();
        // The sheet's peek height is set to the content's measured height so the input and button
        // open at full height. measure(0, 0) measures with unspecified size on both axes.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论内容
                String content = commentText.getText().toString().trim();
                // The content is trimmed, so whitespace-only input is rejected with a toast.
                // Repeated quick taps are filtered by ButtonUtils.isFastDoubleClick, keyed on the
                // button id.
                if (!TextUtils.isEmpty(content)) {
                    if (!ButtonUtils.isFastDoubleClick(R.id.dialog_comment_bt)) {
                        commentParentSave(content, parentNo, respondedUserNo);
                    }
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While there is text, the send button switches to the active background and the
                // character count is shown. An empty box resets both.
                if (!TextUtils.isEmpty(s)) {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish));
                    input_num.setText(s.length() + "");
                } else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable
                            .shap_publish_un));
                    input_num.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * Chooses the result dialog. A running topic gets the balance layout with only a close button.
     * An ended topic where the user has no side gets that same layout with the winner and an
     * invitation to vote. Otherwise the user's side is compared with the winner to choose the
     * congratulation or sorry layout. Every branch assigns enddialog, which is shown at the end.
     */
    private void showEndDialog() {
        if (detailsBean.getStatus() == 1) {//话题进行中
            final View enddalog = LayoutInflater.from(this).inflate(R.layout.dialog_pk_balance, null);
            ImageView sure = (ImageView) enddalog.findViewById(R.id.aciv_sure);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enddialog.cancel();
                }
            });
            enddialog = DialogUtil.createMsgDialogByManualOpr(this, enddalog, Gravity
                    .CENTER, R.style.dialog, 1100);

        } else if (detailsBean.getUserFlag() == 0) {//已结束未投票
            final View enddalog = LayoutInflater.from(this).inflate(R.layout.dialog_pk_balance, null);
            TextView maintitle = (TextView) enddalog.findViewById(R.id.actv_maintitle);
            TextView content = (TextView) enddalog.findViewById(R.id.actv_content);
            ImageView sure = (ImageView) enddalog.findViewById(R.id.aciv_sure);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enddialog.cancel();
                }
            });

            if (detailsBean.getWinner() == 1) {
                maintitle.setText("本期靠边站话题已经结束，胜利方为蓝方");
            } else if (detailsBean.getWinner() == 2) {
                maintitle.setText("本期靠边站话题已经结束，胜利方为红方");
            }

            content.setText("您并未在本期话题中参与投票。快来参与到靠边站话题投票吧，胜利方将会参与抽奖，有机会获得超级大奖哦~");

            enddialog = DialogUtil.createMsgDialogByManualOpr(this, enddalog, Gravity
                    .CENTER, R.style.dialog, 1100);
        } else {//已结束
            if (detailsBean.getUserFlag() == detailsBean.getWinner()) {//投对
                final View enddalog = LayoutInflater.from(this).inflate(R.layout.dialog_pk_congratulate, null);
                TextView maintitle = (TextView) enddalog.findViewById(R.id.actv_maintitle);
                TextView content = (TextView) enddalog.findViewById(R.id.actv_content);
                content.setMovementMethod(ScrollingMovementMethod.getInstance());
                ImageView sure = (ImageView) enddalog.findViewById(R.id.aciv_sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enddialog.cancel();
                    }
                });
                // Income lines come from getKbzIncomeList: each line is the detail followed by the
                // score divided by 100.00, and lines are separated by blank lines. A score of 1250
                // shows as 12.5.
                List<KbzIncomeBeen> beenList = detailsBean.getKbzIncomeList();
                String detai = "";
                for (KbzIncomeBeen bean : beenList) {
                    detai = detai + bean.getDetail() + " " + bean.getScore() / 100.00 + "\n\n";
                }

                // The total score is stored in hundredths and formatted with two decimals, so 1234
                // shows 12.34 and 500 shows 5.00. While settling (status 2), the amounts are
                // replaced by a pending message.
                double totalScore = detailsBean.getTotalScore() / 100.0;
                DecimalFormat df = new DecimalFormat("######0.00");

                if (detailsBean.getWinner() == 1) {
                    maintitle.setText("本期靠边站话题已经结束，胜利方为蓝方");
                    if (detailsBean.getStatus() == 2) {//结算中
                        content.setText("您在本期话题中支持了蓝方观点，您的收益我们正在快马加鞭的结算哦～");
                    } else {
                        content.setText("您在本期话题中支持了蓝方观点，获得收益共计" + df.format(totalScore) + "元。明细如下:\n\n" + detai
                                + "奖励将在靠边站结束后陆续发放");
                    }
                } else if (detailsBean.getWinner() == 2) {
                    maintitle.setText("本期靠边站话题已经结束，胜利方为红方");
                    if (detailsBean.getStatus() == 2) {//结算中
                        content.setText("您在本期话题中支持了红方观点，您的收益我们正在快马加鞭的结算哦～");
                    } else {
                        content.setText("您在本期话题中支持了红方观点，获得收益共计" + df.format(totalScore) + "元。明细如下:\n\n" + detai
                                + "奖励将在靠边站结束后陆续发放");
                    }
                }
                enddialog = DialogUtil.createMsgDialogByManualOpr(this, enddalog, Gravity
                        .CENTER, R.style.dialog, 1300);
            } else {//投错
                final View enddalog = LayoutInflater.from(this).inflate(R.layout.dialog_pk_sorry, null);
                TextView maintitle = (TextView) enddalog.findViewById(R.id.actv_maintitle);
                TextView content = (TextView) enddalog.findViewById(R.id.actv_content);
                ImageView sure = (ImageView) enddalog.findViewById(R.id.aciv_sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enddialog.cancel();
                    }
                });
                if (detailsBean.getWinner() == 1) {
                    maintitle.setText("本期靠边站话题已经结束，胜利方为蓝方");
                    content.setText("您在本期话题中支持了红方观点，故未能获得收益。快去看看其他话题吧！");
                } else if (detailsBean.getWinner() == 2) {
                    maintitle.setText("本期靠边站话题已经结束，胜利方为红方");
                    content.setText("您在本期话题中支持了蓝方观点，故未能获得收益。快去看看其他话题吧！");
                }

                enddialog = DialogUtil.createMsgDialogByManualOpr(this, enddalog, Gravity
                        .CENTER, R.style.dialog, 1100);
            }
        }
        // enddialog is shown here, once for all branches. topicVisitMark follows every showing,
        // including the automatic one from setHeader.
        enddialog.show();
        topicVisitMark();
    }

    /**
     * Opens the video player dialog for one side's video URL, or shows a toast when the URL is
     * empty. Both dismissal and the negative button release the player. videodialog is kept in a
     * field so onBackPressed and onDestroy can reach it.
     */
    private void initDialog(final String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_SHORT).show();
        } else {
            videodialog = new CommonDialog(this, url);
            videodialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    videodialog.release();
                }
            });
            videodialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onNegtiveClick() {
                    videodialog.dismiss();
                    videodialog.release();
                }
            }).show();
        }

    }

    private CommonDialog videodialog;

    /**
     * Link span for the vote-rule text in the vote dialog. It is drawn without an underline, in
     * the yellow color, at 37 px, since TextPaint sizes are in pixels. A tap opens the vote-rule
     * page in the in-app browser with state 0.
     */
    public class URLSpanNoUnderline extends URLSpan {

        public URLSpanNoUnderline(String url) {
            super(url);
        }

        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.mainYellowf2b417));
            ds.setTextSize(37f);
        }

        @Override
        public void onClick(View widget) {
            Intent intent1 = new Intent(StandAsideDetailsActivity.this, CustomBrowserWebAcitity.class);
            intent1.putExtra("webUrl", "http://web.votehub.example/app1/#/help/topic-vote-rule");
            intent1.putExtra("state", 0);
            startActivity(intent1);
        }
    }

    /**
     * Releases what this screen started: the web view, the video player and both timers. It also
     * removes the two RxBus registrations so later posts do not reach this instance, and stops the
     * VS animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
        }
        if (videodialog != null) {
            videodialog.release();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (digistTimer != null) {
            digistTimer.cancel();
        }
        RxBus.get().unregister("payresult", payresult);
        RxBus.get().unregister("H5vote", H5vote);
        svgaiv_vs.stopAnimation(true);
    }

    /**
     * Back steps out one layer at a time. An expanded room view collapses first. A showing video
     * dialog either closes and releases (when CommonDialog.modestate is 100) or calls backfull.
     * Otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (isshowWeb) {
            showWebView();
        }else if (videodialog != null) {
            if (videodialog.isShowing()) {
                if (CommonDialog.modestate == 100) {
                    videodialog.dismiss();
                    videodialog.release();
                } else {
                    videodialog.backfull();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Reapplies the software layer to the main vote bar each time the screen returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rtpPk.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * Builds and shows the vote dialog from the topic and the stored checkOrderBean. It fills in
     * the title, the total and own ticket counts, the user price (0 when empty), the rule text
     * with its link, the six bundles in a three-column grid and the two side choices. The initial
     * side comes from userflag, and a user who already has a side cannot switch.
     */
    private void showTpDialog() {
        tpbenList = new ArrayList<>();
        // A fresh, unselected bundle list is built each time the dialog opens, so highlights from
        // an earlier dialog do not carry over.
        for (int i = 0; i < tpname.length; i++) {
            WalletBeen walletBeen = new WalletBeen();
            walletBeen.setName(tpname[i]);
            walletBeen.setMoney(tpmoney[i]);
            walletBeen.setSelect(false);
            tpbenList.add(walletBeen);
        }

        final int isVote = checkOrderBean.getIsVote();

        final View tpdialog = LayoutInflater.from(this).inflate(R.layout.dialog_pk_vote, null);
        this.tpdialog = DialogUtil.createMsgDialogByManualOpr(this, tpdialog, Gravity
                .BOTTOM, R.style.dialog, 1100);
        this.tpdialog.show();
        // Cancelling sets select to -1; reopening the dialog assigns it from userflag again below.
        this.tpdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                select = -1;
            }
        });
        actv_blue = (RelativeLayout) tpdialog.findViewById(R.id.actv_blue);
        actv_red = (RelativeLayout) tpdialog.findViewById(R.id.actv_red);
        actv_vote_title = (AppCompatTextView) tpdialog.findViewById(R.id.actv_vote_title);
        tv_myticket = (AppCompatTextView) tpdialog.findViewById(R.id.tv_myticket);
        actv_sure_btn = (AppCompatTextView) tpdialog.findViewById(R.id.actv_sure_btn);
        actv_subtitle = (AppCompatTextView) tpdialog.findViewById(R.id.actv_subtitle);
        tv_pk_ticketNum = (AppCompatTextView) tpdialog.findViewById(R.id.tv_pk_ticketNum);
        actv_vote_title.setText("" + detailsBean.getTopicTitle());
        tv_pk_ticketNum.setText("" + checkOrderBean.getTotalTicket());
        tv_myticket.setText("" + checkOrderBean.getAnswerTicket());
        tv_xf = (AppCompatTextView) tpdialog.findViewById(R.id.tv_xf);
        if (TextUtils.isEmpty(checkOrderBean.getUserPrice())) {
            tv_xf.setText("0");
        } else {
            tv_xf.setText(NumberUtils.delZero(checkOrderBean.getUserPrice()) + "");
        }
        iv_select_blue = (ImageView) tpdialog.findViewById(R.id.iv_select_blue);
        iv_select_red = (ImageView) tpdialog.findViewById(R.id.iv_select_red);
        zcblue_ll = (LinearLayout) tpdialog.findViewById(R.id.zcblue_ll);
        zcred_ll = (LinearLayout) tpdialog.findViewById(R.id.zcred_ll);
        setImportWorldURL(actv_subtitle);
        RecyclerView recyclerView = (RecyclerView) tpdialog.findViewById(R.id.item_list);
        tpAdapter = new TpAdapter(this, isVote);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tpAdapter);
        tpAdapter.setData(tpbenList);

        // Side 0 shows both sides unselected, with both support areas visible. Side 1 or 2
        // enlarges that side, shows its check mark and hides its own support area.
        select = userflag;

        if (select == 0) {
            actv_blue.setLayoutParams(unselectparams1);
            iv_select_blue.setVisibility(View.GONE);
            zcblue_ll.setVisibility(View.VISIBLE);
            zcred_ll.setVisibility(View.VISIBLE);
            actv_red.setLayoutParams(unselectparams1);
            iv_select_red.setVisibility(View.GONE);
        } else if (select == 1) {
            actv_blue.setLayoutParams(selectparams);
            actv_red.setLayoutParams(unselectparams1);
            iv_select_blue.setVisibility(View.VISIBLE);
            iv_select_red.setVisibility(View.GONE);
            zcblue_ll.setVisibility(View.GONE);
            zcred_ll.setVisibility(View.VISIBLE);
        } else if (select == 2) {
            actv_blue.setLayoutParams(unselectparams1);
            actv_red.setLayoutParams(selectparams);
            iv_select_blue.setVisibility(View.GONE);
            iv_select_red.setVisibility(View.VISIBLE);
            zcblue_ll.setVisibility(View.VISIBLE);
            zcred_ll.setVisibility(View.GONE);
        }
        // The side buttons change select only while the user has no side yet. Tapping the opposite
        // side of an existing choice shows the only-one-side toast, and tapping one's own side
        // does nothing.
        actv_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userflag == 0) {
                    actv_blue.setLayoutParams(selectparams);
                    actv_red.setLayoutParams(unselectparams1);
                    iv_select_blue.setVisibility(View.VISIBLE);
                    iv_select_red.setVisibility(View.GONE);
                    zcblue_ll.setVisibility(View.GONE);
                    zcred_ll.setVisibility(View.VISIBLE);
                    select = 1;
                } else if (userflag == 2) {
                    showToast("只能选择一方");
                }
            }
        });
        actv_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userflag == 0) {
                    actv_blue.setLayoutParams(unselectparams1);
                    actv_red.setLayoutParams(selectparams);
                    iv_select_blue.setVisibility(View.GONE);
                    iv_select_red.setVisibility(View.VISIBLE);
                    zcblue_ll.setVisibility(View.VISIBLE);
                    zcred_ll.setVisibility(View.GONE);
                    select = 2;
                } else if (userflag == 1) {
                    showToast("只能选择一方");
                }
            }
        });
        // Confirm needs a side and a bundle. The first bundle with the free flag goes straight to
        // a zero-price trade order with payStyle 0; any other bundle opens the payment chooser.
        actv_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select == 0) {
                    showToast("请选择支持方");
                } else if (TextUtils.isEmpty(tpselectmoney)) {
                    showToast("请选择票数");
                } else {
                    if (tpselectpos == 0 && tpselectfree == 1) {
                        payStyle = 0;
                        createTradeOrder(true, "0");
                    } else {
                        paydialog();
                    }

                }
            }
        });
    }

    /**
     * Turns characters 13 up to, but not including, 23 of the pk_vote_introduce string into a link
     * using URLSpanNoUnderline. LinkMovementMethod is what lets the span receive taps.
     */
    private void setImportWorldURL(AppCompatTextView actv_subtitle) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new URLSpanNoUnderline("http://web.votehub.example/app1/#/help/topic-vote-rule"), 13, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        actv_subtitle.setText(spannableString);
        actv_subtitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Public setter for the bundle picked in the vote grid. The confirm button and the payment
     * paths read these three values; an empty money means no bundle is chosen, which confirm
     * rejects.
     */
    public void setMoney(String money, int pos, int free) {
        tpselectmoney = money;
        tpselectpos = pos;
        tpselectfree = free;
    }

    LinearLayout zcblue_ll;
    LinearLayout zcred_ll;
    AppCompatTextView tv_xf;

    /**
     * Opens the payment chooser for the chosen price with three amounts: the price itself, the
     * price times 10 in shells and the price times 100 in tickets. For price 5, the chooser shows
     * 5 and the delZero forms of 50.0 and 500.0. Payment id 0 starts the WeChat order, 2 the shell
     * balance path (payStyle 5) and 3 the ticket balance path (payStyle 2); other ids do nothing.
     */
    private void paydialog() {
        new PayDialog(this).setData(Double.parseDouble(tpselectmoney), new String[][]{{tpselectmoney, "元"}, {"" + NumberUtils.delZero(Double.parseDouble(tpselectmoney) * 10), "答贝"}, {"" + NumberUtils.delZero(Double.parseDouble(tpselectmoney) * 100), "答票"}})
                .havaHeader(false).haveWXPay(true).haveAliPay(true).haveBalance(true).setListener(new PayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(TextView payCancle, TextView paytitle) {

            }

            @Override
            public void onCommitClick(int payid) {
                switch (payid) {
                    case 0:
                        createOrder();
                        break;
                    case 2:
                        payStyle = 5;
                        getMineInfo();
                        break;
                    case 3:
                        payStyle = 2;
                        getMineInfo();
                        break;
                }
            }
        }).show();
    }

    /**
     * Public entry that opens a comment's detail screen with the bean, type "4" and the topic
     * number; detailsBean must already be loaded.
     */
    public void toDetails(CommentDetailBean commentDetailBean) {
        Intent intent2 = new Intent(this, CustomCommentActivity.class);
        intent2.putExtra("CommentDetailBean", commentDetailBean);
        intent2.putExtra("type", "4");
        intent2.putExtra("recordNo", "" + detailsBean.getNo());
        startActivity(intent2);
    }

    /**
     * Every login redirect on this screen uses request code 1. When the login screen returns
     * result code 2, the details are reloaded so userflag and the vote state reflect the current
     * user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            getDetails();

        }
    }
}
