/*
 * Runs one topic page where two sides, blue and red, compete for votes. Startup loads a quick
 * status and then the full topic record through the injected presenter. Presenter callbacks store
 * results in `standAsideBean`, and `setView` redraws the page from it each time. While the topic
 * is running (status 1), the page joins an IM group named after the topic number for chat, and
 * opens two websockets keyed by topic number plus "rush" and "message". Frames from both sockets
 * go to `saveRoominfo`, which keeps `roomResponse` in step with the server using a timestamp
 * check. Voting moves from `checkOrder` to the gift dialog, through one of several payment paths,
 * and ends in `sendTp` and a refresh.
 */
package com.alvavio.dew.standaside.ysaside.mvp.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.ButtonUtils;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.api.NetWorkConstant;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.commentwithreply.bean.StandAsidePlBean;
import com.alvavio.dew.common.CustomApplication;
import com.alvavio.dew.common.digit.DigitalGroupView;
import com.alvavio.dew.common.digit.DisplayUtils;
import com.alvavio.dew.common.util.ShareDialog;
import com.alvavio.dew.common.view.CircularProgressView;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.view.Listener.iml.SortKeyBoardListenerImpl;
import com.alvavio.dew.common.view.PayDialog;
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
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.standaside.details.mvp.entity.StandAsideDetailsBean;
import com.alvavio.dew.standaside.details.mvp.entity.UserWinBwan;
import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsView;
import com.alvavio.dew.standaside.details.mvp.view.CommonDialog;
import com.alvavio.dew.standaside.details.mvp.view.DialogUtil;
import com.alvavio.dew.standaside.details.mvp.ysadapter.MessageAdapter;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.ContentDetailsWebActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.YsRankingActivity;
import com.alvavio.dew.standaside.main.mvp.entity.RefBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.adapter.StandListPerAdapter;
import com.alvavio.dew.standaside.ysaside.mvp.adapter.TpYsAdapter;
import com.alvavio.dew.standaside.ysaside.mvp.entity.CheckMessage;
import com.alvavio.dew.standaside.ysaside.mvp.entity.SendMessage;
import com.alvavio.dew.standaside.ysaside.mvp.entity.YsStandQuickBean;
import com.alvavio.dew.standaside.ysaside.mvp.gift.FragmentGiftDialog;
import com.alvavio.dew.standaside.ysaside.mvp.gift.Gift;
import com.alvavio.dew.svgaplayer.SVGACallback;
import com.alvavio.dew.svgaplayer.SVGAImageView;
import com.alvavio.dew.svgaplayer.SVGAParser;
import com.alvavio.dew.svgaplayer.SVGAVideoEntity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.alvavio.dew.websocket.KbzEntity.CarResponse;
import com.alvavio.dew.websocket.KbzEntity.ComeResponse;
import com.alvavio.dew.websocket.KbzEntity.GoResponse;
import com.alvavio.dew.websocket.KbzEntity.RoomRequst;
import com.alvavio.dew.websocket.KbzEntity.RoomResponse;
import com.alvavio.dew.websocket.KbzEntity.RushRequst;
import com.alvavio.dew.websocket.KbzEntity.RushResponse;
import com.alvavio.dew.websocket.KbzEntity.SeatBean;
import com.alvavio.dew.websocket.KbzEntity.TpRequest;
import com.alvavio.dew.websocket.KbzEntity.UserBean;
import com.alvavio.dew.websocket.SocketListener;
import com.alvavio.dew.websocket.WebSocketHandler;
import com.alvavio.dew.websocket.WebSocketSetting;
import com.alvavio.dew.websocket.response.ErrorResponse;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.java_websocket.framing.Framedata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.functions.Action1;

/**
 * Activity that acts as the presenter's view, the listener for both websockets, the IM message
 * listener and the gift dialog's listener. Support codes are 0 for none, 1 for blue and 2 for red.
 * Status codes are 1 running, 2 settling and 3 settled, as the toasts in `onViewClicked` and
 * `setView` show.
 */
public class StandAsideYsActivity extends CustomBaseActivity implements StandAsideDetailsView, SocketListener, TIMMessageListener, FragmentGiftDialog.OnDialogGridViewClickListener {

    @BindView(R.id.stop_rl)
    RelativeLayout stopRl;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.blue_gd_title_ll)
    LinearLayout blueGdTitleLl;
    @BindView(R.id.video_img_left)
    ImageView videoImgLeft;
    @BindView(R.id.blue_gd_title_img_sl)
    ImageView blueGdTitleImgSl;
    @BindView(R.id.blue_gd_title_img)
    ImageView blueGdTitleImg;
    @BindView(R.id.blue_gd_title_tv)
    TextView blueGdTitleTv;
    @BindView(R.id.blue_img_three)
    ImageView blueImgThree;
    @BindView(R.id.blue_img_two)
    ImageView blueImgTwo;
    @BindView(R.id.blue_img_one)
    ImageView blueImgOne;
    @BindView(R.id.video_img_right)
    ImageView videoImgRight;
    @BindView(R.id.red_gd_title_img_sl)
    ImageView redGdTitleImgSl;
    @BindView(R.id.red_gd_title_img)
    ImageView redGdTitleImg;
    @BindView(R.id.red_gd_title_ll)
    LinearLayout redGdTitleLl;
    @BindView(R.id.red_gd_title_tv)
    TextView redGdTitleTv;
    @BindView(R.id.red_img_three)
    ImageView redImgThree;
    @BindView(R.id.red_img_two)
    ImageView redImgTwo;
    @BindView(R.id.red_img_one)
    ImageView redImgOne;
    @BindView(R.id.blue_red_ll)
    LinearLayout blueRedLl;
    @BindView(R.id.digital_blue)
    DigitalGroupView digitalBlue;
    @BindView(R.id.blue_ps_persent)
    TextView bluePsPersent;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.digital_red)
    DigitalGroupView digitalRed;
    @BindView(R.id.red_ps_persent)
    TextView redPsPersent;
    @BindView(R.id.vs_rl)
    RelativeLayout vsRl;
    @BindView(R.id.header_ll)
    LinearLayout headerLl;
    @BindView(R.id.runing_say)
    TextView runingSay;
    @BindView(R.id.runing_pl)
    LinearLayout runingPl;
    @BindView(R.id.runing_share)
    LinearLayout runingShare;
    @BindView(R.id.runing_tp)
    LinearLayout runingTp;
    @BindView(R.id.runing_botton)
    LinearLayout runingBotton;
    @BindView(R.id.runing_close)
    LinearLayout runingClose;
    @BindView(R.id.stop_jssm)
    LinearLayout stopJssm;
    @BindView(R.id.stop_phb)
    LinearLayout stopPhb;
    @BindView(R.id.stop_pl)
    LinearLayout stopPl;
    @BindView(R.id.stop_share)
    LinearLayout stopShare;
    @BindView(R.id.stop_close)
    LinearLayout stopClose;
    @BindView(R.id.stop_botton)
    LinearLayout stopBotton;
    @BindView(R.id.header_ll_one)
    LinearLayout header_ll_one;
    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.all_btn)
    TextView allBtn;
    @BindView(R.id.blue_hg)
    ImageView blueHg;
    @BindView(R.id.red_hg)
    ImageView redHg;
    @BindView(R.id.blue_support)
    ImageView blueSupport;
    @BindView(R.id.red_support)
    ImageView redSupport;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ph_bottom)
    LinearLayout bluePhBottom;
    @BindView(R.id.red_ph_bottom)
    LinearLayout redPhBottom;
    @BindView(R.id.car)
    ImageView car;
    @BindView(R.id.blue_icon_win1)
    ImageView blueIconWin1;
    @BindView(R.id.blue_icon_win2)
    ImageView blueIconWin2;
    @BindView(R.id.blue_icon_win3)
    ImageView blueIconWin3;
    @BindView(R.id.red_icon_win1)
    ImageView redIconWin1;
    @BindView(R.id.red_icon_win2)
    ImageView redIconWin2;
    @BindView(R.id.red_icon_win3)
    ImageView redIconWin3;
    @BindView(R.id.next_time_txt)
    TextView next_time_txt;
    @BindView(R.id.circle_progress)
    CircularProgressView circle_progress;
    @BindView(R.id.seat_rl2)
    RelativeLayout seat_rl2;
    @BindString(R.string.pk_vote_introduce)
    String str;
    @BindView(R.id.fc_btn)
    CircleImageView fc_btn;
    @BindView(R.id.fc_gif)
    ImageView fc_gif;
    @BindView(R.id.seat_rl1)
    RelativeLayout seat_rl1;
    @BindView(R.id.seat_rl3)
    RelativeLayout seat_rl3;
    @BindView(R.id.seat_rl4)
    RelativeLayout seat_rl4;
    @BindView(R.id.seat_sj)
    TextView seatSj;
    @BindView(R.id.seat_sj_img)
    ImageView seatSjImg;
    @BindView(R.id.seat_ck_one)
    TextView seatCkOne;
    @BindView(R.id.seat_ck_one_img)
    ImageView seatCkOneImg;
    @BindView(R.id.seat_ck_two)
    TextView seatCkTwo;
    @BindView(R.id.seat_ck_two_img)
    ImageView seatCkTwoImg;
    @BindView(R.id.seat_ck_three)
    TextView seatCkThree;
    @BindView(R.id.seat_ck_three_img)
    ImageView seatCkThreeImg;
    @BindView(R.id.fc_ll)
    LinearLayout fc_ll;
    @BindView(R.id.digital_pic_ll)
    RelativeLayout digitalPicLl;
    @BindView(R.id.digital_pic)
    ImageView digitalPic;
    @BindView(R.id.time_djs)
    TextView timeDjs;
    @BindView(R.id.list_message)
    ListView list_message;
    @BindView(R.id.list_message_rl)
    RelativeLayout list_message_rl;
    @BindView(R.id.recycle_null_hint)
    LinearLayout reculeNullHint;
    @BindView(R.id.phb_recycleview)
    RecyclerView phbRecycleview;
    @BindView(R.id.gfhb)
    RelativeLayout gfhb;
    @BindView(R.id.tp_icon)
    ImageView tp_icon;

    /**
     * Chat list inside the comment bottom sheet. It is only set once `showCommentDialog` has run,
     * which is why every use checks `bottomSheetDialog` first.
     */
    private ListView list_message_full;
    private MessageAdapter messageAdapter;
    /**
     * Adapter for the sheet's chat list. It is bound to the same `messages` list as
     * `messageAdapter`, so both always hold the same number of rows.
     */
    private MessageAdapter fullmessageAdapter;
    private StandListPerAdapter standListPerAdapter;
    /**
     * Suffixes added to the topic number to form the `WebSocketHandler` keys. The same
     * concatenation must be used to create, look up and remove each socket, or lookups return
     * null.
     */
    private String webSocketRush = "rush";
    private String webSocketMessage = "message";
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Chat and event rows shown in both message lists, fed by IM messages, websocket "text" frames
     * and the local welcome notice.
     */
    private ArrayList<SendMessage> messages;
    private EditText messageeditText;
    private String messageHead = "";
    /**
     * Caller code from the intent extra "from", or -1 when absent. 1 means `onBackPressed` posts a
     * row refresh; 5 skips the early `setView` in `getStandQuickSuccess`.
     */
    private int from;//来源页面
    private DisplayImageOptions options;//头像的配置
    private DisplayImageOptions videooptions;//视频封面的配置
    //基本信息
    private StandAsideBean standAsideBean;
    /**
     * Logged-in user read from the "login_userinfo" preferences. It is reloaded in `initView`,
     * `onResume` and `sendTp`, so a login made in another screen is picked up.
     */
    private LoginUserInfo loginUserInfo = new LoginUserInfo();
    //分享需要的参数
    private String sharetitle = "";
    private String sharecontent = "";
    /**
     * Share thumbnails: the logo resource when the bean has no image URL, otherwise whatever
     * bitmap Glide delivers later.
     */
    private Bitmap wxthumb = null;
    private String wbcontent = "";
    private Bitmap wbthunm = null;
    private String topicNo = "";
    /**
     * Request code for `LoginActivity`; `onActivityResult` reloads details only for this code with
     * result 2.
     */
    private static final int requstCode = 1;
    /**
     * List position of this topic on the calling page, from the "position" extra; -1 turns off the
     * back-press refresh post.
     */
    private int fromposition;
    //投票的配置
    private String[] tpname = {"100票", "300票", "500票", "1000票", "5000票", "10000票"};
    private String[] tpmoney = {"1", "3", "5", "10", "50", "100"};
    /**
     * Side picked for the current vote: 0 none, 1 blue, 2 red. The value goes into orders as
     * `goodsType` and becomes the bean's support once payment succeeds.
     */
    private int select = 0;
    /**
     * Row heights for the side rows in the vote dialog: 70dp for the selected side and 50dp for
     * the other.
     */
    LinearLayout.LayoutParams selectparams;
    LinearLayout.LayoutParams unselectparams1;
    private TpYsAdapter tpYsAdapter;
    private List<WalletBeen> tpbenList;
    private Dialog tpdialog;
    /**
     * Amount in whole yuan chosen for the pending vote, kept as a string. It is parsed with both
     * `Double.parseDouble` and `Integer.parseInt`/`valueOf`, so it has to be an integer string. It
     * is emptied after each successful purchase.
     */
    private String tpselectmoney = "";
    /**
     * Grid position and free flag from `setMoney`; -1 until something is chosen. Position 0 with
     * free flag 1 marks the free vote.
     */
    private int tpselectpos = -1;
    private int tpselectfree = -1;
    //支付需要
    private int payStyle = -1;
    /**
     * Unified order from the last `createOrder`. Later steps need it: `generateSignatureSuccess`
     * reads its prepay id and `getPayResult` reads its trade number.
     */
    private CreateOrderBean mCreateOrderBean;
    /**
     * RxBus stream for the "payresult" tag. It is unregistered in `onDestroy` with this same
     * reference.
     */
    private Observable<Integer> payresult;
    //蓝色和红色积数组值的动态的变化定时器
    private Timer digistTimer;
    /**
     * Last values shown on the blue and red digit counters. The timer task reads them through
     * `digisthandler`.
     */
    private int mbuleNum, mredNum;
    //定时器
    private CountDownTimer timer;

    /**
     * Presenter injected by Dagger in `setupComponent`; every network call on this page goes
     * through it.
     */
    @Inject
    StandAsideDetailsPresenter presenter;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the Dagger component with a fresh details module and injects the presenter field.
        // This has to happen before `initPresenter` hands the presenter to the base class.
        DaggerStandAsideDetailsComponent
                .builder()
                .appComponent(appComponent)
                .standAsideDetailsModule(new StandAsideDetailsModule())
                .build()
                .inject(this);
    }

    /**
     * Returns the injected presenter so the base activity can manage its lifecycle.
     */
    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }


    /**
     * The intent extras are read before `ButterKnife.bind` and `initView`, because `initView`
     * dereferences `standAsideBean` for share images. A missing "StandAsideBean" extra therefore
     * fails here. `getQuick` then starts the first load.
     */
    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stand_aside_ys);
        standAsideBean = (StandAsideBean) getIntent().getSerializableExtra("StandAsideBean");
        from = getIntent().getIntExtra("from", -1);
        fromposition = getIntent().getIntExtra("position", -1);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
        getQuick();


    }


    ///******************************************数据初始化*******************************************************////////////


    private void getQuick() {
        // Shows the progress dialog, which `getStandQuickSuccess` or `getStandQuickError` closes,
        // and asks for the topic's quick status by topic id.
        showProgressDialog();
        Map map = new HashMap<>();
        map.put("topicId", "" + standAsideBean.getNo());
        presenter.getStandQuick(map);
    }


    /**
     * Requests the full topic record by number. `getStandQuickDetailsSuccess` replaces
     * `standAsideBean` with it and redraws the page. This is the general refresh after votes,
     * logins, side changes and the countdown finishing.
     */
    private void getdetails() {
        Map map = new HashMap<>();
        map.put("no", "" + standAsideBean.getNo());
        presenter.getStandQuickDetails(map);
    }


    /**
     * Base URLs for the two sockets; the topic number is appended to each.
     */
    private String webSocketUrl = NetWorkConstant.WEBSORCKET;
    private String webSocketUrl2 = NetWorkConstant.WEBSORCKET_MESSAGE;

    /**
     * Creates and starts the rush socket for the topic, with a 15000 ms connect timeout, reconnect
     * on network change, and 60 for both the lost-connection timeout and the reconnect frequency.
     * Listeners are attached afterwards, in `getStandQuickSuccess`.
     */
    private void initWebSocket(String topicNo) {
        WebSocketSetting mWebSocketSetting = new WebSocketSetting();
        mWebSocketSetting.setConnectUrl(webSocketUrl + topicNo);
        mWebSocketSetting.setConnectTimeout(15 * 1000);
        mWebSocketSetting.setConnectionLostTimeout(60);
        mWebSocketSetting.setReconnectFrequency(60);
        mWebSocketSetting.setReconnectWithNetworkChanged(true);
        WebSocketHandler.initGeneralWebSocket(topicNo + webSocketRush, mWebSocketSetting).start();

    }

    /**
     * Same settings as `initWebSocket`, but for the message socket, registered under topic number
     * plus "message".
     */
    private void initWebSocketMessage(String topicNo) {
        WebSocketSetting mWebSocketSetting2 = new WebSocketSetting();
        mWebSocketSetting2.setConnectUrl(webSocketUrl2 + topicNo);
        mWebSocketSetting2.setConnectTimeout(15 * 1000);
        mWebSocketSetting2.setConnectionLostTimeout(60);
        mWebSocketSetting2.setReconnectFrequency(60);
        mWebSocketSetting2.setReconnectWithNetworkChanged(true);
        WebSocketHandler.initGeneralWebSocket(topicNo + webSocketMessage, mWebSocketSetting2).start();
    }


    /**
     * One-time setup: pay-result subscription, dialog row sizes, cached login user, image options,
     * the chat list and ranking list adapters, share thumbnails, the keyboard listener and the IM
     * listener. `socketRuning` starts false and only `getStandQuickSuccess` sets it.
     */
    private void initView() {
        socketRuning = false;
        // Results arrive as integers on the "payresult" bus: -2 cancelled and -1 failed, which
        // only show a toast, and 0, which confirms the order with the server through
        // `getPayResult`. Other values are ignored.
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
        selectparams = new LinearLayout.LayoutParams(
                DisplayUtils.dip2px(this, -1), DisplayUtils.dip2px(this, 70));
        unselectparams1 = new LinearLayout.LayoutParams(
                DisplayUtils.dip2px(this, -1), DisplayUtils.dip2px(this, 50));
        // Restores the saved user so that vote, chat and share calls have a user number and
        // nickname.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String json = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(json)) {
                loginUserInfo = new Gson().fromJson(json, LoginUserInfo.class);
            }
        }
        // Created here so the first `setblueAndRednum` call has a timer to cancel.
        digistTimer = new Timer();
        // Avatars are rounded with radius 140 and fall back to the default head image. Video
        // covers use radius 10 and the play placeholder.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_head)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
        videooptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.web_vedio_play_default)
                .showImageOnFail(R.mipmap.web_vedio_play_default)
                .cacheInMemory(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new RoundedBitmapDisplayer(10))
                .build();

        // The small on-page list and the full-screen sheet list both display this same list
        // object.
        messages = new ArrayList<>();
        messageAdapter = new MessageAdapter(this);
        list_message.setAdapter(messageAdapter);
        messageAdapter.setDatas(messages);

        // Ranking list for settled topics, filled by `getRankMoneySuccess`.
        perlist = new ArrayList<>();
        standListPerAdapter = new StandListPerAdapter(this);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        phbRecycleview.setLayoutManager(layoutManager);
        phbRecycleview.setAdapter(standListPerAdapter);
        //分享相关
        if (TextUtils.isEmpty(standAsideBean.getShareImgUrl())) {
            wxthumb = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
        } else {
            try {
                Glide.with(this).asBitmap().load(standAsideBean.getShareImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
                        wxthumb = resource;
                    }
                });
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(standAsideBean.getOpenWeiboImgUrl())) {
            wbthunm = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
        } else {
            try {
                Glide.with(this).asBitmap().load(standAsideBean.getOpenWeiboImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
                        wbthunm = resource;
                    }
                });
            } catch (Exception e) {
            }
        }

        // When the soft keyboard hides while the comment sheet is open, the sheet is dismissed, so
        // closing the keyboard closes the chat input.
        SortKeyBoardListenerImpl.setListener(this, new SortKeyBoardListenerImpl.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.isShowing();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (bottomSheetDialog != null) {
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

        });
        // Registers for incoming IM messages (`onNewMessages`); `onDestroy` removes the listener
        // again.
        TIMManager.getInstance().addMessageListener(this);
    }


    ///******************************************点击事件*******************************************************////////////

    private void tophb(int state) {
        // Without a token the user is sent to login for a result. `onActivityResult` reloads the
        // details when login returns result 2.
        if (TextUtils.isEmpty(AppUtils.token)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("state", "kbz");
            startActivityForResult(intent, requstCode);
        } else {
            // A running topic keeps its ranking hidden from users who have not picked a side
            // (support 0).
            if (standAsideBean.getSupport() == 0 && standAsideBean.getStatus() == 1) {
                showToast("尚未投票，投完票才能查看排行榜！");
            } else {
                Intent intent = new Intent(this, YsRankingActivity.class);
                intent.putExtra("topicNo", standAsideBean.getNo() + "");
                intent.putExtra("state", state);
                intent.putExtra("topicState", standAsideBean.getStatus());
                startActivity(intent);
            }
        }
    }


    /**
     * One handler for all bound clicks. Entries that need a login send the user to
     * `LoginActivity`; the others act on the current `standAsideBean`.
     */
    @OnClick({R.id.stop_close, R.id.stop_share, R.id.stop_phb, R.id.stop_pl, R.id.stop_jssm, R.id.ph_bottom, R.id.red_ph_bottom,
            R.id.seat_sj, R.id.seat_ck_one, R.id.seat_ck_two, R.id.seat_ck_three, R.id.fc_btn_rl, R.id.fc_ll, R.id.title_ll,
            R.id.wfsm_btn, R.id.time_djs, R.id.blue_gd_title_img, R.id.red_gd_title_img, R.id.runing_share, R.id.runing_pl, R.id.runing_say
            , R.id.runing_tp, R.id.runing_close, R.id.video_img_left, R.id.video_img_right
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.runing_close:
                onBackPressed();
                break;
            case R.id.stop_close:
                onBackPressed();
                break;
            // The running-state share button opens the invite page with the topic number instead
            // of the share sheet used by `stop_share`.
            case R.id.runing_share:
                if (TextUtils.isEmpty(AppUtils.token)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("state", "kbz");
                    startActivityForResult(intent, requstCode);
                } else {
                    Intent intent = new Intent(this, MineInviteFrindActivity.class);
                    intent.putExtra("headno", standAsideBean.getNo() + "");
                    startActivity(intent);

                }
                break;
            case R.id.stop_share:
                share();
                break;
            case R.id.stop_pl:
            case R.id.runing_pl:
                toPl();
                break;
            // Opens the chat sheet with no @-prefix; `sendMessagetoPerson` is the path that sets
            // one.
            case R.id.runing_say:
                messageHead = "";
                showCommentDialog();
                break;
            case R.id.runing_tp:
                // Voting is refused for settling (2) and settled (3) topics. Otherwise
                // `checkOrder` fetches vote data and its success opens the gift dialog.
                if (TextUtils.isEmpty(AppUtils.token)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("state", "kbz");
                    startActivityForResult(intent, requstCode);
                } else {
                    /**
                     * 判断话题的状态，运行中的可以投票
                     */
                    if (standAsideBean.getStatus() == 2) {
                        showToast("结算中的话题不能投票");
                    } else if (standAsideBean.getStatus() == 3) {
                        showToast("已结算的话题不能投票");
                    } else {
                        checkOrder();
                    }
                }


                break;
            case R.id.stop_jssm:
                showEndDialog();
                break;
            case R.id.stop_phb:
                tophb(2);
                break;
            case R.id.ph_bottom:
                tophb(1);
                break;
            case R.id.red_ph_bottom:
                tophb(1);
                break;
            // Seat buttons pass list positions 0 to 3 to `startQz`. Position 0 is shown in
            // `setSeat` as the driver seat and 1 to 3 as passenger seats.
            case R.id.seat_sj:
                startQz(0);
                break;
            case R.id.seat_ck_one:
                startQz(1);
                break;
            case R.id.seat_ck_two:
                startQz(2);
                break;
            case R.id.seat_ck_three:
                startQz(3);
                break;
            // A user with no side is sent to vote first. Otherwise the seat panel opens only if
            // room data for the user's own side exists. If it does not, `checkroom` asks for it
            // and the user has to tap again after the "room" frame arrives.
            case R.id.fc_btn_rl:
                if (standAsideBean.getSupport() == 0) {
                    checkOrder();
                } else {
                    if (roomResponse == null) {
                        checkroom();
                        return;
                    }
                    if (standAsideBean.getSupport() == 1 && roomResponse.getBlue() == null) {
                        checkroom();
                        return;
                    }
                    if (standAsideBean.getSupport() == 2 && roomResponse.getRed() == null) {
                        checkroom();
                        return;
                    }
                    // `showQc` marks the seat panel as open, so later room, rush and come frames
                    // redraw the seats through `setSeat`.
                    showQc = true;
                    fc_ll.setVisibility(View.VISIBLE);
                    setSeat();
                }
                break;
            // Tapping the panel itself closes it and stops further seat redraws.
            case R.id.fc_ll:
                showQc = false;
                fc_ll.setVisibility(View.GONE);

                break;
            case R.id.title_ll:
                Intent intent = new Intent(this, ContentDetailsWebActivity.class);
                intent.putExtra("aryicNo", standAsideBean.getArticleId());
                startActivity(intent);
                break;
            // Opens the game rules page in the in-app browser; state 0 is passed unchanged.
            case R.id.wfsm_btn:
                Intent rule = new Intent(this, CustomBrowserWebAcitity.class);
                rule.putExtra("webUrl", "http://app.example/app1/#/help/topic-game-rule");
                rule.putExtra("state", 0);
                startActivity(rule);

                break;
            // The countdown label doubles as a ranking shortcut, but only after settlement (status
            // 3), when `setView` shows the ranking text there.
            case R.id.time_djs:
                if (standAsideBean.getStatus() == 3) {
                    tophb(2);
                }
                break;
            case R.id.blue_gd_title_img:
                Intent intent2 = new Intent(this, ExpertActivity.class);
                intent2.putExtra("dkNo", standAsideBean.getBlue().getCaptain().getCaptainId());
                startActivity(intent2);
                break;
            case R.id.red_gd_title_img:
                Intent intent3 = new Intent(this, ExpertActivity.class);
                intent3.putExtra("dkNo", standAsideBean.getRed().getCaptain().getCaptainId());
                startActivity(intent3);
                break;
            // Plays the side's viewpoint video only when that viewpoint has media; `initDialog`
            // still rejects an empty URL.
            case R.id.video_img_left:
                if (standAsideBean.getBlue().getViewPoint().getMedia() != null) {
                    initDialog(standAsideBean.getBlue().getViewPoint().getMedia().getUrl());
                }
                break;
            case R.id.video_img_right:
                if (standAsideBean.getRed().getViewPoint().getMedia() != null) {
                    initDialog(standAsideBean.getRed().getViewPoint().getMedia().getUrl());
                }
                break;
        }
    }


    ///******************************************逻辑和界面部分*******************************************************////////////

    private void toPl() {
        // Comments need a login. Otherwise the comment page opens with the topic number and title,
        // and null values become "null" through string concatenation.
        if (TextUtils.isEmpty(AppUtils.token)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("state", "kbz");
            startActivityForResult(intent, requstCode);
        } else {
            Intent intent = new Intent(this, YsPLActivity.class);
            intent.putExtra("no", standAsideBean.getNo() + "");
            intent.putExtra("notitle", standAsideBean.getTitle() + "");
            startActivity(intent);

        }
    }


    /**
     * Redraws the page from `standAsideBean`. `status`, `support` and `winner` pick the visible
     * parts. `source` is 1 for the early draw from the quick status and 2 for the draw after full
     * details. Only source 2 can open the end dialog or start the countdown.
     */
    private void setView(int status, int
            support, int winner, int source) {

        //显示话题标题正文
        titleLl.setVisibility(View.VISIBLE);
        title.setText(StringUtils.nullToSpace(standAsideBean.getTitle()));
        content.setText(StringUtils.nullToSpace(standAsideBean.getSubtitle()));

        // Opens the result dialog automatically on a full-details draw for a settled topic when
        // the bean's `getFirstVisitPast()` is true. `showEndDialog` then records the visit through
        // `topicVisitMark`.
        if (source == 2 && standAsideBean.getStatus() == 3 && standAsideBean.getFirstVisitPast()) {
            showEndDialog();
        }


        //判断是否支持
        if (status == 1) {
            gfhb.setVisibility(View.VISIBLE);
            // Before the user has voted, both digit counters show 9999999 instead of the real bet
            // totals, and the vote icon uses its normal image.
            if (support == 0) {
                setblueAndRednum(9999999, 9999999);
                tp_icon.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vote_normal));
            } else {
                // Empty bet amounts are replaced by "0" so that `Integer.valueOf` below gets a
                // number. For example "" becomes 0 and "120" stays 120.
                if (TextUtils.isEmpty(standAsideBean.getBlue().getBetAmount())) {
                    standAsideBean.getBlue().setBetAmount("0");
                }
                if (TextUtils.isEmpty(standAsideBean.getRed().getBetAmount())) {
                    standAsideBean.getRed().setBetAmount("0");
                }
                setblueAndRednum(Integer.valueOf(standAsideBean.getBlue().getBetAmount()), Integer.valueOf(standAsideBean.getRed().getBetAmount()));
                if (support == 1) {
                    tp_icon.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vate));
                } else {
                    tp_icon.setBackground(getResources().getDrawable(R.mipmap.pk_detail_vate_red));
                }
            }
        } else {
            gfhb.setVisibility(View.GONE);
        }
        //蓝红观点标题文字等信息显示
        blueRedLl.setVisibility(View.VISIBLE);
        // `setEmptyString` wraps every text and image URL taken from the bean before it reaches a
        // view or loader.
        blueGdTitleTv.setText(StringUtils.setEmptyString(standAsideBean.getBlue().getViewPoint().getViewPointText()));
        redGdTitleTv.setText(StringUtils.setEmptyString(standAsideBean.getRed().getViewPoint().getViewPointText()));
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getBlue().getCaptain().getAvatar()), blueGdTitleImg, options);
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getRed().getCaptain().getAvatar()), redGdTitleImg, options);
        // Without media the cover falls back to the video placeholder from `videooptions`, because
        // an empty URI shows the empty-URI image.
        if (standAsideBean.getBlue().getViewPoint().getMedia() != null) {
            Glide.with(this).asBitmap().load(StringUtils.setEmptyString(standAsideBean.getBlue().getViewPoint().getMedia().getPoster())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {

                    videoImgLeft.setImageBitmap(resource);

                }
            });
        } else {
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), videoImgLeft, videooptions);
        }

        if (standAsideBean.getRed().getViewPoint().getMedia() != null) {
            Glide.with(this).asBitmap().load(StringUtils.setEmptyString(standAsideBean.getRed().getViewPoint().getMedia().getPoster())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
                    videoImgRight.setImageBitmap(resource);
                }
            });
        } else {
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), videoImgRight, videooptions);
        }

        //蓝色和红色投票前三显示
        setblueTpPhb();
        setredTpPhb();

        // The support badge appears only on the side the user backs; support 0 hides both.
        if (support == 0) {
            blueSupport.setVisibility(View.GONE);
            redSupport.setVisibility(View.GONE);
        } else if (support == 1) {
            blueSupport.setVisibility(View.VISIBLE);
            redSupport.setVisibility(View.GONE);
        } else {
            blueSupport.setVisibility(View.GONE);
            redSupport.setVisibility(View.VISIBLE);
        }
        //判断是胜利还是为止
        if (status == 1) {
            // While running, crowns and win marks are hidden. After that, winner 1 marks blue, 2
            // marks red, and 0 marks neither.
            blueHg.setVisibility(View.GONE);
            redHg.setVisibility(View.GONE);
            blueGdTitleImgSl.setVisibility(View.GONE);
            redGdTitleImgSl.setVisibility(View.GONE);
        } else {
            if (winner == 0) {
                blueHg.setVisibility(View.GONE);
                redHg.setVisibility(View.GONE);
                blueGdTitleImgSl.setVisibility(View.GONE);
                redGdTitleImgSl.setVisibility(View.GONE);
            } else if (winner == 1) {
                blueHg.setVisibility(View.VISIBLE);
                redHg.setVisibility(View.GONE);
                blueGdTitleImgSl.setVisibility(View.VISIBLE);
                redGdTitleImgSl.setVisibility(View.GONE);
            } else {
                blueHg.setVisibility(View.GONE);
                redHg.setVisibility(View.VISIBLE);
                blueGdTitleImgSl.setVisibility(View.GONE);
                redGdTitleImgSl.setVisibility(View.VISIBLE);
            }
        }


        //计算百分比和显示等
        vsRl.setVisibility(View.VISIBLE);
        // `z` is red's share of all tickets in percent and blue gets the rest. Example: red 3 and
        // blue 1 give z = 75, shown as red "75%" and blue "25%".
        int bluetpnum = standAsideBean.getBlue().getTicket();
        int redtpnum = standAsideBean.getRed().getTicket();
        double x = redtpnum;
        double y = redtpnum + bluetpnum;
        double z = x / y * 100;
        String redpercent;
        String bluepercent;
        // Near-extreme shares are shown as bounds. Red 999 and blue 1 give z = 99.9, shown as red
        // ">99%" and blue "<1%"; red 1 and blue 999 give z = 0.1 and the reverse. With both at 0,
        // `y` is 0 and `z` is NaN, which fails the first two tests and reaches the "0%" branch.
        if (z > 99 && z < 100 && z > 1) {
            redpercent = ">99%";
            bluepercent = "<1%";
        } else if (z < 1 && z > 0) {
            redpercent = "<1%";
            bluepercent = ">99%";
        } else if (redtpnum == 0 && bluetpnum == 0) {
            redpercent = "0%";
            bluepercent = "0%";
        } else {
            long zz = Math.round(z);
            redpercent = zz + "%";
            bluepercent = (100 - zz) + "%";
        }
        // A user who has not voted on a running topic sees fixed 99999999-ticket, 50% labels on
        // both sides. Everyone else sees the real ticket counts with the percentages above.
        if (support == 0) {
            if (status == 1) {
                bluePsPersent.setText("99999999票(50%)");
                redPsPersent.setText("99999999票(50%)");
            } else {
                bluePsPersent.setText(standAsideBean.getBlue().getTicket() + "票(" + bluepercent + ")");
                redPsPersent.setText(standAsideBean.getRed().getTicket() + "票(" + redpercent + ")");
            }
        } else {
            bluePsPersent.setText(standAsideBean.getBlue().getTicket() + "票(" + bluepercent + ")");
            redPsPersent.setText(standAsideBean.getRed().getTicket() + "票(" + redpercent + ")");
        }


        // The running state shows the chat area and the seat button tinted for the user's side,
        // and hides the stopped-state panel.
        if (status == 1) {
            stopRl.setVisibility(View.GONE);
            list_message_rl.setVisibility(View.VISIBLE);
            if (support == 1) {
                fc_btn.setImageResource(R.drawable.qc_blue);
            } else if (support == 2) {
                fc_btn.setImageResource(R.drawable.qc_red);
            } else {
                fc_btn.setImageResource(R.drawable.qc_normal);
            }
            Glide.with(this).load(R.drawable.fc_gif).into(fc_gif);
            Log.e("dbg----",standAsideBean.getPublishTime()+"---"+standAsideBean.getServerTime());
            // The countdown text needs both the lottery time and the server time to be non-zero;
            // otherwise the label is blanked.
            if (standAsideBean.getLotteryTime() != 0 && standAsideBean.getServerTime() != 0) {
                Date youngTimestamp = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(standAsideBean.getServerTime(), ""), "");
                Date originTimestamp = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(standAsideBean.getLotteryTime(), ""), "");
                //投票中显示倒计时
                Log.e("dbg----",youngTimestamp+"---"+originTimestamp+"---"+standAsideBean.getLotteryCountdown());
                // When `getGapCount` returns 0, the remaining milliseconds decide the text: one
                // hour (3600*1000) or less shows "即将结束", more shows the 12–14 o'clock note. Any
                // other gap shows "N天后结束" with that count.
                if (TimeUtil.getGapCount(youngTimestamp, originTimestamp) == 0){
                    endTime = (int) (standAsideBean.getLotteryTime() - standAsideBean.getServerTime());
                    if (endTime <= 3600*1000){
                        timeDjs.setText("即将结束");
                    }else {
                        timeDjs.setText("12-14点随机结束");
                    }
                }else {
                    timeDjs.setText(TimeUtil.getGapCount(youngTimestamp, originTimestamp)+"天后结束");
                }


                // Only a full-details draw starts the live countdown, and only while lottery time
                // is still ahead of server time. For example, lottery 1,000,000 and server 400,000
                // give endTime = 600,000 ms.
                if (source == 2) {
                    endTime = (int) (standAsideBean.getLotteryTime() - standAsideBean.getServerTime());
                    if (endTime > 0) {
                        handlerStart.sendEmptyMessage(-1);
                    }
                }
            } else {
                timeDjs.setText("");
            }
        } else {
            // Settling (2) shows the empty-ranking hint and "结算中". Settled (3) shows the ranking
            // list and fetches the top three earners through `getRankMoney`.
            stopRl.setVisibility(View.VISIBLE);
            list_message_rl.setVisibility(View.GONE);
            if (status == 2) {
                //结算中
                reculeNullHint.setVisibility(View.VISIBLE);
                phbRecycleview.setVisibility(View.GONE);
                timeDjs.setText("结算中");
            } else {
                reculeNullHint.setVisibility(View.GONE);
                phbRecycleview.setVisibility(View.VISIBLE);
                timeDjs.setText("本期收益排行榜 >");
                getRankMoney();
            }
        }

        // Exactly one bottom bar is visible: the running bar for status 1, the stopped bar for
        // every other status.
        if (status == 1) {
            runingBotton.setVisibility(View.VISIBLE);
            stopBotton.setVisibility(View.GONE);
        } else {
            runingBotton.setVisibility(View.GONE);
            stopBotton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Milliseconds left until the lottery time, set in `setView` and read by `handlerStart` when
     * it builds the timer.
     */
    private int endTime = 0;
    private boolean djsRuning = false;

    /**
     * Handler for this activity's thread that starts the lottery countdown on message -1. Any
     * earlier timer is cancelled first, so only one countdown runs.
     */
    Handler handlerStart = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                if (timer != null) {
                    timer.cancel();
                }
                // Ticks every 1000 ms and switches the label to "即将结束" once an hour or less
                // remains. `onFinish` reloads details so the page can move to the settling or
                // settled state.
                timer = new CountDownTimer(endTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.e("dbg endTime", millisUntilFinished + "倒计时");
                        if(millisUntilFinished <=3600*1000){
                            timeDjs.setText("即将结束");
                        }
                    }

                    @Override
                    public void onFinish() {
                       getdetails();
                    }
                };
                timer.start();
            }
        }
    };


    /**
     * Same list that `initView` fills; the ranking adapter receives its data straight from
     * `getRankMoneySuccess`.
     */
    List<RankMoneyBean.UserIncomeListBean> perlist = new ArrayList<>();

    /**
     * Requests the first page of income rankings with page size 3, matching the three rows shown
     * on the page.
     */
    private void getRankMoney() {
        Map map = new HashMap<>();
        map.put("goodsNo", standAsideBean.getNo() + "");
        map.put("page", "1");
        map.put("pageSize", 3);
        presenter.getRankMoney(map);
    }


    /**
     * Shows the blue side's leading bettors by list size: 1 to 3 entries fill that many avatars
     * and blank the rest. More than 3 entries blank all three. A null or empty list leaves the
     * existing avatars untouched.
     */
    private void setblueTpPhb() {
        if (standAsideBean.getBlue().getBetLeader() != null && standAsideBean.getBlue().getBetLeader().size() != 0) {
            if (standAsideBean.getBlue().getBetLeader().size() == 1) {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getBlue().getBetLeader().get(0).getAvatar()), blueImgOne, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), blueImgTwo, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), blueImgThree, options);
            } else if (standAsideBean.getBlue().getBetLeader().size() == 2) {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getBlue().getBetLeader().get(0).getAvatar()), blueImgOne, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getBlue().getBetLeader().get(1).getAvatar()), blueImgTwo, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), blueImgThree, options);
            } else if (standAsideBean.getBlue().getBetLeader().size() == 3) {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getBlue().getBetLeader().get(0).getAvatar()), blueImgOne, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getBlue().getBetLeader().get(1).getAvatar()), blueImgTwo, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getBlue().getBetLeader().get(2).getAvatar()), blueImgThree, options);
            } else {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), blueImgOne, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), blueImgTwo, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), blueImgThree, options);
            }
        }
    }

    /**
     * Red-side counterpart of `setblueTpPhb`, with the same size rules.
     */
    private void setredTpPhb() {
        if (standAsideBean.getRed().getBetLeader() != null && standAsideBean.getRed().getBetLeader().size() != 0) {
            if (standAsideBean.getRed().getBetLeader().size() == 1) {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getRed().getBetLeader().get(0).getAvatar()), redImgOne, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), redImgTwo, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), redImgThree, options);
            } else if (standAsideBean.getRed().getBetLeader().size() == 2) {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getRed().getBetLeader().get(0).getAvatar()), redImgOne, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getRed().getBetLeader().get(1).getAvatar()), redImgTwo, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), redImgThree, options);
            } else if (standAsideBean.getRed().getBetLeader().size() == 3) {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getRed().getBetLeader().get(0).getAvatar()), redImgOne, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getRed().getBetLeader().get(1).getAvatar()), redImgTwo, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getRed().getBetLeader().get(2).getAvatar()), redImgThree, options);
            } else {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), redImgOne, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), redImgTwo, options);
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), redImgThree, options);
            }
        }
    }

    /**
     * Stores and shows both counter values at once, then replaces the repeat timer so the same
     * values are re-applied every 5000 ms after an initial 7700 ms delay.
     */
    private void setblueAndRednum(final int buleNum, final int redNum) {
        mbuleNum = buleNum;
        mredNum = redNum;
        digitalBlue.setDigits(mbuleNum);
        digitalRed.setDigits(mredNum);
        //循环改变数组的值
        digistTimer.cancel();
        // A cancelled `java.util.Timer` rejects new tasks, so a fresh one is needed after every
        // cancel.
        digistTimer = new Timer();
        // The task runs on the timer's background thread. It only posts message 1, and
        // `digisthandler` updates the views on the activity thread.
        digistTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                digisthandler.sendMessage(message);

            }
        }, 7700, 5000);

    }

    /**
     * Sets both digit views from the stored values whenever the timer posts message 1.
     */
    private Handler digisthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                digitalBlue.setDigits(mbuleNum);
                digitalRed.setDigits(mredNum);
            }
        }
    };


    /**
     * Stops both timers, removes the IM and bus listeners, and clears both image-loader caches.
     * The sockets and the chat group are torn down only when the bean still says running; if the
     * topic ended earlier, `getStandQuickDetailsSuccess` already did that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }
        digistTimer.cancel();
        TIMManager.getInstance().removeMessageListener(this);
        // Clears the disk and memory caches of the `ImageLoader` singleton itself, not just this
        // page's images.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        RxBus.get().unregister("payresult", payresult);
        //关闭websockt
        if (standAsideBean.getStatus() == 1) {
            // Each socket is looked up by its key, stripped of this listener, destroyed and
            // removed from the handler's registry, so a later visit to the same topic creates new
            // sockets.
            WebSocketHandler.unregisterNetworkChangedReceiver(this);
            if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush) != null) {
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).removeListener(this);
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).destroy();
                WebSocketHandler.removeWebSocket(standAsideBean.getNo() + webSocketRush);
            }
            if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage) != null) {
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).removeListener(this);
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).destroy();
                WebSocketHandler.removeWebSocket(standAsideBean.getNo() + webSocketMessage);
            }
            // Leaves the topic's IM group. `onBackPressed` also calls this, so the quit request
            // can be sent twice.
            quitChatGroup();
        }

    }


    //视频Dialog
    private CommonDialog videodialog;

    /**
     * An empty URL only shows a toast. Otherwise a video dialog plays the URL. Both dismissal and
     * the close button release the player, and dismissal also restores the translucent status bar.
     */
    private void initDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_SHORT).show();
        } else {
            videodialog = new CommonDialog(this, url);
            videodialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    StatusBarUtil.setTranslucentForImageViewInFragment(StandAsideYsActivity.this, null);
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

    /**
     * Result dialog built by `showEndDialog` and closed by its confirm image.
     */
    private Dialog enddialog;

    /**
     * Copies title and share texts from the bean into fields read by the share callbacks. The
     * topic link carries a shareFrom query parameter with the user's number when one is known. QQ
     * and QZone do nothing.
     */
    private void share() {
        sharetitle = standAsideBean.getTitle();
        sharecontent = standAsideBean.getShareDepict();
        wbcontent = standAsideBean.getOpenWeiboDepict();

        topicNo = standAsideBean.getNo();
        ShareDialog shareDialog = ShareDialog.getInstance(this, new Bundle());
        shareDialog.setOnShareClickLitener(new ShareDialog.OnShareClickLitener() {
            @Override
            public void onShareToWX() {
                // The last argument of `WXShareUtil.shareWeb` is 0 here and 1 in the circle
                // callback; the rest of the call is the same.
                if (TextUtils.isEmpty(loginUserInfo.getNo())) {
                    WXShareUtil.shareWeb(StandAsideYsActivity.this, "http://app.example/app1/#/topic/" + topicNo, sharetitle, sharecontent, wxthumb, 0);
                } else {
                    WXShareUtil.shareWeb(StandAsideYsActivity.this, "http://app.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo, sharetitle, sharecontent, wxthumb, 0);
                }
            }

            @Override
            public void onShareToWXCircle() {
                if (TextUtils.isEmpty(loginUserInfo.getNo())) {
                    WXShareUtil.shareWeb(StandAsideYsActivity.this, "http://app.example/app1/#/topic/" + topicNo, sharetitle, sharecontent, wxthumb, 1);
                } else {
                    WXShareUtil.shareWeb(StandAsideYsActivity.this, "http://app.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo, sharetitle, sharecontent, wxthumb, 1);
                }
            }

            @Override
            public void onShareToSina() {
                // Authorization is only logged. The share request below is sent right after
                // `authorize` is called, without waiting for its result.
                SsoHandler mSsoHandler = new SsoHandler(StandAsideYsActivity.this);
                mSsoHandler.authorize(new WbAuthListener() {
                    @Override
                    public void onSuccess(Oauth2AccessToken token) {
                        Log.e("dbg---------", "success");

                    }

                    @Override
                    public void onFailure(WbConnectErrorMessage errorMessage) {
                        Log.e("dbg---------", errorMessage.getErrorCode() + errorMessage.getErrorMessage());
                    }

                    @Override
                    public void cancel() {

                    }
                });

                // The Weibo post puts the description and the topic link in one text object and
                // attaches the Weibo thumbnail loaded in `initView`.
                WbShareHandler shareHandler = new WbShareHandler(StandAsideYsActivity.this);
                shareHandler.registerApp();
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
                TextObject textObject = new TextObject();
                if (TextUtils.isEmpty(loginUserInfo.getNo())) {
                    textObject.text = wbcontent + " #http://app.example/app1/#/topic/" + topicNo;
                } else {
                    textObject.text = wbcontent + " #http://app.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo;
                }
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(wbthunm);
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                shareHandler.shareMessage(weiboMessage, false);
            }

            @Override
            public void onShareToQQ() {

            }

            @Override
            public void onShareToQZone() {

            }

            @Override
            public void onShareLink() {
                // Copies the same topic link to the clipboard as plain text with an empty label.
                String webUrl = "";
                if (TextUtils.isEmpty(loginUserInfo.getNo())) {
                    webUrl = "http://app.example/app1/#/topic/" + topicNo;
                } else {
                    webUrl = "http://app.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo;
                }
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                myClip = ClipData.newPlainText("", webUrl);
                myClipboard.setPrimaryClip(myClip);
                showToast("复制成功");
            }
        });
        shareDialog.show(getSupportFragmentManager(), "Share");

    }


    ///******************************************结束弹出框*******************************************************////////////

    private void showEndDialog() {
        // Four cases, in order: a running topic shows the balance layout's default texts; a user
        // with no side gets the "did not vote" texts; a user whose side equals the winner gets
        // congratulations; anyone else gets the sorry layout. The dialog is shown and the visit
        // recorded at the end.
        if (standAsideBean.getStatus() == 1) {
            View v7 = LayoutInflater.from(this).inflate(R.layout.dialog_pk_balance, null);
            ImageView aciv_sure = (ImageView) v7.findViewById(R.id.aciv_sure);
            aciv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enddialog.cancel();
                }
            });
            enddialog = DialogUtil.createMsgDialogByManualOpr(this, v7, Gravity.CENTER, R.style.dialog, 1100);
        } else if (standAsideBean.getSupport() == 0) {
            //未参与投票的结束弹窗
            View v7 = LayoutInflater.from(this).inflate(R.layout.dialog_pk_balance, null);
            // The title names the winner only for winner 1 or 2; for any other value the layout's
            // own title text stays.
            TextView actv_maintitle = (TextView) v7.findViewById(R.id.actv_maintitle);
            TextView actv_content = (TextView) v7.findViewById(R.id.actv_content);
            ImageView aciv_sure = (ImageView) v7.findViewById(R.id.aciv_sure);
            aciv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enddialog.cancel();
                }
            });
            if (standAsideBean.getWinner() == 1) {
                actv_maintitle.setText("本期靠边站话题已经结束，胜利方为蓝方");
            } else if (standAsideBean.getWinner() == 2) {
                actv_maintitle.setText("本期靠边站话题已经结束，胜利方为红方");
            }

            actv_content.setText("您并未在本期话题中参与投票。快来参与到靠边站话题投票吧，胜利方将会参与抽奖，有机会获得超级大奖哦~");
            enddialog = DialogUtil.createMsgDialogByManualOpr(this, v7, Gravity.CENTER, R.style.dialog, 1100);
        } else {
            // Support and winner share the codes 1 and 2, so equal values mean the user backed the
            // winning side.
            if (standAsideBean.getSupport() == standAsideBean.getWinner()) {
                //显示胜利弹窗记录
                View v7 = LayoutInflater.from(this).inflate(R.layout.dialog_pk_congratulate, null);
                TextView actv_maintitle = (TextView) v7.findViewById(R.id.actv_maintitle);
                TextView actv_content = (TextView) v7.findViewById(R.id.actv_content);
                actv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                ImageView aciv_sure = (ImageView) v7.findViewById(R.id.aciv_sure);
                aciv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enddialog.cancel();
                    }
                });
                // `getTotalScore` is divided by 100 and formatted with two decimals, for example
                // 1234 becomes "12.34" yuan. A settling topic (status 2) shows a "still settling"
                // text instead of the amount.
                double d = standAsideBean.getTotalScore() / 100.0;
                DecimalFormat df = new DecimalFormat("######0.00");
                if (standAsideBean.getWinner() == 1) {
                    actv_maintitle.setText("本期靠边站话题已经结束，胜利方为蓝方");
                    if (standAsideBean.getStatus()==2){
                        actv_content.setText("您在本期话题中支持了蓝方观点，您的收益我们正在快马加鞭的结算哦～");
                    }else {
                        actv_content.setText("您在本期话题中支持了蓝方观点，获得收益共计"+df.format(d)+"元。");
                    }
                } else if (standAsideBean.getWinner() == 2) {
                    actv_maintitle.setText("本期靠边站话题已经结束，胜利方为红方");
                    if (standAsideBean.getStatus()==2){
                        actv_content.setText("您在本期话题中支持了红方观点，您的收益我们正在快马加鞭的结算哦～");
                    }else {
                        actv_content.setText("您在本期话题中支持了红方观点，获得收益共计"+df.format(d)+"元。");
                    }
                }
                enddialog = DialogUtil.createMsgDialogByManualOpr(this, v7, Gravity.CENTER, R.style.dialog, 1300);
            } else {
                //支持方失败的结束弹窗
                View v7 = LayoutInflater.from(this).inflate(R.layout.dialog_pk_sorry, null);
                TextView actv_maintitle = (TextView) v7.findViewById(R.id.actv_maintitle);
                TextView actv_content = (TextView) v7.findViewById(R.id.actv_content);
                ImageView aciv_sure = (ImageView) v7.findViewById(R.id.aciv_sure);
                aciv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enddialog.cancel();
                    }
                });
                // The losing text names the opposite of the winner as the user's side; with winner
                // values other than 1 or 2 the layout's texts stay.
                if (standAsideBean.getWinner() == 1) {
                    actv_maintitle.setText("本期靠边站话题已经结束，胜利方为蓝方");
                    actv_content.setText("您在本期话题中支持了红方观点，故未能获得收益。快去看看其他话题吧！");
                } else if (standAsideBean.getWinner() == 2) {
                    actv_maintitle.setText("本期靠边站话题已经结束，胜利方为红方");
                    actv_content.setText("您在本期话题中支持了蓝方观点，故未能获得收益。快去看看其他话题吧！");
                }
                enddialog = DialogUtil.createMsgDialogByManualOpr(this, v7, Gravity.CENTER, R.style.dialog, 1100);
            }
        }


        // `enddialog` is assigned in every branch above, so it is never null here.
        enddialog.show();
        topicVisitMark();
    }


    ///******************************************投票相关*******************************************************////////////


    AppCompatTextView tv_myticket;
    AppCompatTextView tv_xf;

    /**
     * Views found inside the vote dialog layout. Each `showTpDialog` call overwrites them with the
     * new dialog's views.
     */
    private ImageView iv_select_blue;
    private AppCompatTextView iv_select_blue_txt;
    private ImageView iv_select_red;
    private AppCompatTextView iv_select_red_txt;
    private LinearLayout zcblue_ll;
    private LinearLayout zcred_ll;

    private AppCompatTextView tv_pk_ticketNum;

    AppCompatTextView actv_vote_title;
    AppCompatTextView actv_sure_btn;
    AppCompatTextView actv_subtitle;
    RelativeLayout actv_blue;
    RelativeLayout actv_red;

    /**
     * Records the grid choice that the vote dialog's confirm handler reads: amount string, grid
     * position and free flag.
     */
    public void setMoney(String paymoney, int pos, int free) {
        tpselectmoney = paymoney;
        tpselectpos = pos;
        tpselectfree = free;
    }


    /**
     * Vote data from the last `checkOrder`: totals, the user's tickets and price, and the
     * first-vote flag. The gift dialog and `showTpDialog` read it.
     */
    private CheckOrderBean checkOrderBean;

    /**
     * Builds the bottom vote dialog. It needs `checkOrderBean` from a completed `checkOrder`. The
     * user picks a side (locked if already chosen) and an amount, then confirms.
     */
    private void showTpDialog() {
        tpbenList = new ArrayList<>();
        // Builds six fresh options from the parallel arrays on each call, all unselected.
        for (int i = 0; i < tpname.length; i++) {
            WalletBeen walletBeen = new WalletBeen();
            walletBeen.setName(tpname[i]);
            walletBeen.setMoney(tpmoney[i]);
            walletBeen.setSelect(false);
            tpbenList.add(walletBeen);
        }
        // Passed to `TpYsAdapter`, which receives it as its second constructor argument.
        int isFirstVote = checkOrderBean.getIsVote();
        View v7 = LayoutInflater.from(this).inflate(R.layout.dialog_pk_vote, null);
        tpdialog = DialogUtil.createMsgDialogByManualOpr(this, v7, Gravity.BOTTOM, R.style.dialog, 1100);
        tpdialog.show();
        // Cancelling the dialog resets the side choice, so a later confirm cannot reuse an old
        // pick.
        tpdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                select = 0;
            }
        });
        //蓝方红方观点设置
        AppCompatTextView blue_default_viewpoint = (AppCompatTextView) v7.findViewById(R.id.blue_default_viewpoint);
        AppCompatTextView red_default_viewpoint = (AppCompatTextView) v7.findViewById(R.id.red_default_viewpoint);
        blue_default_viewpoint.setText(StringUtils.setEmptyString(standAsideBean.getBlue().getViewPoint().getViewPointText()));
        red_default_viewpoint.setText(StringUtils.setEmptyString(standAsideBean.getRed().getViewPoint().getViewPointText()));

        actv_blue = (RelativeLayout) v7.findViewById(R.id.actv_blue);
        actv_red = (RelativeLayout) v7.findViewById(R.id.actv_red);
        actv_vote_title = (AppCompatTextView) v7.findViewById(R.id.actv_vote_title);
        tv_myticket = (AppCompatTextView) v7.findViewById(R.id.tv_myticket);
        actv_sure_btn = (AppCompatTextView) v7.findViewById(R.id.actv_sure_btn);
        actv_subtitle = (AppCompatTextView) v7.findViewById(R.id.actv_subtitle);
        tv_pk_ticketNum = (AppCompatTextView) v7.findViewById(R.id.tv_pk_ticketNum);

        actv_vote_title.setText(standAsideBean.getTitle() + "");
        tv_pk_ticketNum.setText(checkOrderBean.getTotalTicket() + "");
        tv_myticket.setText(checkOrderBean.getAnswerTicket() + "");
        tv_xf = (AppCompatTextView) v7.findViewById(R.id.tv_xf);
        if (TextUtils.isEmpty(checkOrderBean.getUserPrice())) {
            tv_xf.setText("0");
        } else {
            tv_xf.setText(NumberUtils.delZero(checkOrderBean.getUserPrice()) + "");
        }


        iv_select_blue = (ImageView) v7.findViewById(R.id.iv_select_blue);
        iv_select_red = (ImageView) v7.findViewById(R.id.iv_select_red);
        iv_select_blue_txt = (AppCompatTextView) v7.findViewById(R.id.iv_select_blue_txt);
        iv_select_red_txt = (AppCompatTextView) v7.findViewById(R.id.iv_select_red_txt);
        zcblue_ll = (LinearLayout) v7.findViewById(R.id.zcblue_ll);
        zcred_ll = (LinearLayout) v7.findViewById(R.id.zcred_ll);
        setImportWorldURL(actv_subtitle);

        RecyclerView it_list = (RecyclerView) v7.findViewById(R.id.item_list);
        tpYsAdapter = new TpYsAdapter(this, isFirstVote);
        it_list.setLayoutManager(new GridLayoutManager(this, 3));
        it_list.setAdapter(tpYsAdapter);
        tpYsAdapter.setData(tpbenList);
        // Starts from the side already backed. Support 0 gives both rows the short layout and no
        // selection; 1 or 2 expands that side and hides its "support" button.
        select = standAsideBean.getSupport();
        if (select == 0) {
            //白板
            actv_blue.setLayoutParams(unselectparams1);
            iv_select_blue.setVisibility(View.GONE);
            iv_select_blue_txt.setVisibility(View.GONE);
            zcblue_ll.setVisibility(View.VISIBLE);
            zcred_ll.setVisibility(View.VISIBLE);

            actv_red.setLayoutParams(unselectparams1);
            iv_select_red.setVisibility(View.GONE);
            iv_select_red_txt.setVisibility(View.GONE);
        } else if (select == 1) {
            //蓝方
            actv_blue.setLayoutParams(selectparams);
            actv_red.setLayoutParams(unselectparams1);
            iv_select_blue.setVisibility(View.VISIBLE);
            iv_select_blue_txt.setVisibility(View.VISIBLE);
            iv_select_blue_txt.setText(StringUtils.setEmptyString(standAsideBean.getBlue().getViewPoint().getViewPointText()));
            iv_select_red.setVisibility(View.GONE);
            iv_select_red_txt.setVisibility(View.GONE);

            zcblue_ll.setVisibility(View.GONE);
            zcred_ll.setVisibility(View.VISIBLE);

        } else if (select == 2) {
            //红方
            actv_blue.setLayoutParams(unselectparams1);
            actv_red.setLayoutParams(selectparams);
            iv_select_blue.setVisibility(View.GONE);
            iv_select_blue_txt.setVisibility(View.GONE);
            iv_select_red.setVisibility(View.VISIBLE);
            iv_select_red_txt.setVisibility(View.VISIBLE);
            iv_select_red_txt.setText(StringUtils.setEmptyString(standAsideBean.getRed().getViewPoint().getViewPointText()));

            zcblue_ll.setVisibility(View.VISIBLE);
            zcred_ll.setVisibility(View.GONE);

        }
        // Only a user with no side can switch to blue; a user already on red gets the "只能选择一方"
        // toast, and a user on blue gets no response.
        actv_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standAsideBean.getSupport() == 0) {
                    actv_blue.setLayoutParams(selectparams);
                    actv_red.setLayoutParams(unselectparams1);
                    iv_select_blue.setVisibility(View.VISIBLE);
                    iv_select_blue_txt.setVisibility(View.VISIBLE);
                    iv_select_blue_txt.setText(StringUtils.setEmptyString(standAsideBean.getBlue().getViewPoint().getViewPointText()));
                    iv_select_red.setVisibility(View.GONE);
                    iv_select_red_txt.setVisibility(View.GONE);

                    zcblue_ll.setVisibility(View.GONE);
                    zcred_ll.setVisibility(View.VISIBLE);
                    select = 1;
                } else if (standAsideBean.getSupport() == 2) {
                    showToast("只能选择一方");
                }
            }
        });

        // Same rule as the blue row: the switch happens only with no side, and a user on blue gets
        // the toast.
        actv_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standAsideBean.getSupport() == 0) {
                    actv_blue.setLayoutParams(unselectparams1);
                    actv_red.setLayoutParams(selectparams);
                    iv_select_blue.setVisibility(View.GONE);
                    iv_select_blue_txt.setVisibility(View.GONE);
                    iv_select_red.setVisibility(View.VISIBLE);
                    iv_select_red_txt.setVisibility(View.VISIBLE);
                    iv_select_red_txt.setText(StringUtils.setEmptyString(standAsideBean.getRed().getViewPoint().getViewPointText()));

                    zcblue_ll.setVisibility(View.VISIBLE);
                    zcred_ll.setVisibility(View.GONE);
                    select = 2;
                } else if (standAsideBean.getSupport() == 1) {
                    showToast("只能选择一方");
                }

            }
        });

        // Confirm checks that a side and an amount are chosen before it routes to payment.
        actv_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select == 0) {
                    showToast("请选择支持方");
                } else {
                    if (TextUtils.isEmpty(tpselectmoney)) {
                        showToast("请选择票数");
                    } else {
                        // Grid position 0 with free flag 1 is the free vote: route 0 and a
                        // zero-priced trade order, with no payment dialog.
                        if (tpselectpos == 0 && tpselectfree == 1) {
                            //免费票
                            payStyle = 0;
                            createTradeOrder(true, "0");
                        } else {
                            paydialog();
                        }
                    }
                }

            }
        });

    }

    /**
     * Makes everything from character 12 to the end of the `pk_vote_introduce` string into a rules
     * link. The string must be at least 12 characters long or `setSpan` throws.
     * `LinkMovementMethod` makes the span clickable.
     */
    private void setImportWorldURL(AppCompatTextView editText_content) {
        SpannableString spanString = new SpannableString(str);
        URLSpanNoUnderline span = new URLSpanNoUnderline("http://app.example/app1/#/help/topic-vote-rule");
        spanString.setSpan(span, 12, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText_content.setText(spanString);
        editText_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Link span drawn without underline, in the yellow brand colour at 37 px. A tap opens the vote
     * rules page in the in-app browser instead of the default URL handling.
     */
    public class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        /**
         * `super` is called first, then the underline, colour and size are overridden.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.mainYellowf2b417));
            ds.setTextSize(37f);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(StandAsideYsActivity.this, CustomBrowserWebAcitity.class);
            intent.putExtra("webUrl", "http://app.example/app1/#/help/topic-vote-rule");
            intent.putExtra("state", 0);
            startActivity(intent);
        }
    }

    /**
     * Opens the payment dialog for the chosen amount with WeChat, Alipay and balance options. The
     * callback position picks the route.
     */
    private void paydialog() {
        PayDialog payDialog = new PayDialog(this);
        // Rows show the same amount in three units: yuan, yuan × 10 in 答贝, yuan × 100 in 答票. For
        // "5" that is 5 元, 50 答贝, 500 答票, the same rates the balance checks in
        // `getUserInfoSuccess` use.
        payDialog.setData(Double.parseDouble(tpselectmoney), new String[][]{{tpselectmoney, "元"}, {NumberUtils.delZero(Double.parseDouble(tpselectmoney) * 10) + "", "答贝"}, {NumberUtils.delZero(Double.parseDouble(tpselectmoney) * 100) + "", "答票"}})
                .havaHeader(false)
                .haveWXPay(true)
                .haveAliPay(true)
                .haveBalance(true)
                .setListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onCommitClick(int pos) {
                        // Position 0 starts the unified order and signature path. Position 2 pays
                        // from 答贝 (route 5) and 3 from 答票 (route 2); both first fetch fresh
                        // balances. Any other position only closes the vote dialog.
                        switch (pos) {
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
                            default:
                                if (tpdialog != null) {
                                    tpdialog.dismiss();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onPayClick(TextView name, TextView money) {
                    }
                }).show();

    }


    ///******************************************评论部分*******************************************************////////////

    public void showCommentDialog() {
        // Builds the chat sheet each time it opens. The new instance replaces `bottomSheetDialog`
        // and `list_message_full`, which the message handlers use.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View parentView = LayoutInflater.from(this).inflate(R.layout.boot_dialog_stand_chat, null);

        final EditText commentText = parentView.findViewById(R.id.dialog_comment_et);
        // The @-prefix is inserted with the cursor at its end so the user types after it.
        if (!TextUtils.isEmpty(messageHead)) {

            commentText.setText(messageHead);
            commentText.setSelection(messageHead.length());
        }

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field also forgets the @-prefix, so reopening the sheet starts
                // empty.
                if (TextUtils.isEmpty(s.toString())) {
                    messageHead = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView sendBt = parentView.findViewById(R.id.dialog_comment_bt);

        TextView lis_5 = parentView.findViewById(R.id.list_empt);
        list_message_full = parentView.findViewById(R.id.list_message_full);
        // At the top of the list the parent may intercept touches (so the sheet gets them);
        // otherwise the list keeps them and scrolls. Returning false lets the list handle the
        // event as usual.
        list_message_full.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!list_message_full.canScrollVertically(-1)) {
                    list_message_full.requestDisallowInterceptTouchEvent(false);
                } else {
                    list_message_full.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }
        });
        // Binds the shared `messages` list, so the sheet shows the full history at once.
        fullmessageAdapter = new MessageAdapter(this);
        list_message_full.setAdapter(fullmessageAdapter);
        fullmessageAdapter.setDatas(messages);

        bottomSheetDialog.setContentView(parentView);

        // Outside taps and back do not close the sheet; only the `list_empt` view, the keyboard
        // hiding and `onCancel` paths close it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.getWindow().setDimAmount(0.9f);

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parentView.getParent());
        behavior.setHideable(false);
        // Any drag puts the sheet back to state 3 (`STATE_EXPANDED`), so it cannot be dragged
        // down.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(3);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        /**
         * 评论提交点击
         */
        sendBt.setOnClickListener((view) -> {
            // Sending needs a token; without one the login page opens normally, not for a result.
            if (TextUtils.isEmpty(AppUtils.token)) {
                showToast("未登录，请先登录！");
                Intent intent = new Intent(StandAsideYsActivity.this, LoginActivity.class);
                startActivity(intent);
                return;
            }


            String msg = commentText.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                showToast("评论内容不能为空");
            } else {
                // Blank input is rejected. Repeated taps on the send button within the 5000 window
                // of `ButtonUtils.isFastDoubleClick` are ignored.
                if (!ButtonUtils.isFastDoubleClick(StandAsideYsActivity.this, R.id.dialog_comment_bt, 5000)) {
                    sendMessage(commentText, msg);
                }
            }


        });


        bottomSheetDialog.show();
        // These lookups only work after `show()` has created the sheet's window. They stop the
        // outside area from taking taps.
        bottomSheetDialog.getWindow().findViewById(R.id.touch_outside).setClickable(false);
        bottomSheetDialog.getWindow().findViewById(R.id.touch_outside).setFocusable(false);
        // Stretches the sheet container to full height, makes it transparent and expands it, so
        // the sheet covers the screen.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.getWindow().findViewById(android.support.design.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
        bottomSheet.setBackgroundColor(getResources().getColor(R.color.transparent));
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Cancelling also drops the @-prefix.
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                messageHead = "";
            }
        });

        // The `list_empt` view cancels the sheet, which triggers the listener above.
        lis_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });

    }

    /**
     * Back first informs the caller's list, then either handles a visible video dialog or leaves
     * the chat group and finishes.
     */
    @Override
    public void onBackPressed() {
        // Callers with code 1 and a known position get a `RefBean` on "refStandList" with the
        // current bean and the request flag set to false.
        if (from == 1 && fromposition != -1) {
            RefBean mRefBean = new RefBean();
            mRefBean.setPosition(fromposition);
            mRefBean.setRequst(false);
            mRefBean.setStandAsideBean(standAsideBean);
            RxBus.get().post("refStandList", mRefBean);
        }
        // While a video dialog is visible, back never finishes the activity: with
        // `CommonDialog.modestate` 100 it closes and releases the player, otherwise it calls
        // `backfull()`.
        if (videodialog != null) {
            if (videodialog.isShowing()) {
                if (CommonDialog.modestate == 100) {
                    videodialog.dismiss();
                    videodialog.release();
                } else {
                    videodialog.backfull();
                }

            } else {
                quitChatGroup();
                finish();
            }
        } else {
            quitChatGroup();
            finish();
        }

    }

    /*****
     * 支付*********************************************************************************************************
     */


    @Override
    public void createUnifiedOrderSuccess(CreateOrderBean mBean) {
        // Keeps the unified order for the next two steps, then requests its signature. The
        // progress dialog from `createOrder` stays open until signing finishes.
        this.mCreateOrderBean = mBean;
        getsign(mCreateOrderBean);
    }

    @Override
    public void createUnifiedOrderError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Builds the app payment request from the stored prepay id and the signature fields and sends
     * it through `CustomApplication.api`. Its result comes back on the "payresult" bus, handled in
     * `initView`.
     */
    @Override
    public void generateSignatureSuccess(WxSignBean wxSignBean) {
        closeProgressDialog();
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxSignBean.getMchId();
        request.prepayId = mCreateOrderBean.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxSignBean.getNonceStr();
        request.timeStamp = wxSignBean.getTimeStamp();
        request.sign = wxSignBean.getSign();
        CustomApplication.api.sendReq(request);
    }

    @Override
    public void generateSignatureError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Confirmed payment: the chosen side becomes the user's side, the vote is broadcast through
     * `sendTp` (which must run before the amount is cleared), both dialogs close, and the details
     * reload.
     */
    @Override
    public void queryPayResultSuccess(Object object) {
        closeProgressDialog();
        standAsideBean.setSupport(select);
        sendTp(tpselectmoney);
        tpselectmoney = "";
        if (tpdialog != null && tpdialog.isShowing()) {
            tpdialog.dismiss();
        }
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
        getdetails();
    }

    @Override
    public void queryPayResultError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }


    /**
     * Stores the vote data and opens the gift dialog, which reads it.
     */
    @Override
    public void checkOrderSuccess(CheckOrderBean mBean) {
        closeProgressDialog();
        checkOrderBean = mBean;
        showGiftDialog();
    }

    @Override
    public void checkOrderError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Checks the fresh balance against the chosen amount for the balance routes; other routes are
     * ignored here.
     */
    @Override
    public void getUserInfoSuccess(LoginUserInfo info) {
        if (payStyle == 2) {
            // 答票 balance divided by 100 gives yuan. With amount "5", a balance of 400 gives 4 < 5,
            // so the purchase is refused.
            if (Double.valueOf(info.getAnswerTicket()) / 100 < Double.parseDouble(tpselectmoney)) {
                closeProgressDialog();
                showToast("答票余额不足");
            } else {
                Log.e("dbg--------", "getUserInfoSuccess");
                createTradeOrder(false, tpselectmoney);
            }
        }

        if (payStyle == 5) {
            // 答贝 balance divided by 10 gives yuan. A balance of 60 covers amount "5" (6 ≥ 5). A
            // shortfall opens the wallet page after the toast.
            if (Double.valueOf(info.getAnswerShell()) / 10 < Double.parseDouble(tpselectmoney)) {
                closeProgressDialog();
                showToast("答贝余额不足请充值");
                startActivity(new Intent(this, MineWalletActivity.class));
            } else {
                Log.e("dbg--------", "getUserInfoSuccess");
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
     * A trade order without a number stops with a toast, and the progress dialog stays open.
     * Otherwise free and 答贝 routes confirm through `courseTradePurchased`, and the 答票 route
     * through `ticketTradePurchased`.
     */
    @Override
    public void createTradeOrderSuccess(CreateTradeOrderBean mBean) {
        if (TextUtils.isEmpty(mBean.getNo())) {
            showToast("订单未创建");
        } else {
            Map map = new HashMap<>();
            // Route 0 pays "0"; every other route pays the chosen amount.
            String payprice = payStyle == 0 || payStyle == 5 ? payStyle == 0 ? "0" : tpselectmoney : tpselectmoney;
            if (payStyle == 0 || payStyle == 5) {
                map.put("no", "" + mBean.getNo());
                map.put("payStatus", "2");
                map.put("payPrice", payprice);
                presenter.courseTradePurchased(map);
            } else if (payStyle == 2) {
                map.put("orderNo", "" + mBean.getNo());
                map.put("payStatus", "2");
                // The 答票 cost is yuan × 100, for example "5" becomes 500; `Integer.parseInt` needs
                // a whole-number amount.
                map.put("score", "" + Integer.parseInt(tpselectmoney) * 100);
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
     * Same finishing steps as `queryPayResultSuccess`, for the 答票 route.
     */
    @Override
    public void ticketTradePurchasedSuccess(Object object) {
        closeProgressDialog();
        standAsideBean.setSupport(select);
        sendTp(tpselectmoney);
        tpselectmoney = "";
        if (tpdialog != null && tpdialog.isShowing()) {
            tpdialog.dismiss();
        }
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
        getdetails();
    }

    @Override
    public void ticketTradePurchasedError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Same finishing steps again, for the free and 答贝 routes.
     */
    @Override
    public void courseTradePurchasedSuccess(Object object) {
        closeProgressDialog();
        standAsideBean.setSupport(select);
        sendTp(tpselectmoney);
        tpselectmoney = "";
        if (tpdialog != null && tpdialog.isShowing()) {
            tpdialog.dismiss();
        }
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
        getdetails();
    }

    @Override
    public void courseTradePurchasedError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * Applies the quick status to the intent bean and resets the winner to 0. Unless the caller
     * code is 5 it draws the page at once, then asks for full details. For a running topic it
     * joins the chat group and opens both sockets.
     */
    @Override
    public void getStandQuickSuccess(YsStandQuickBean mBean) {
        closeProgressDialog();
        standAsideBean.setSupport(mBean.getSupport());
        standAsideBean.setStatus(mBean.getStatus());
        // The winner is zeroed until full details provide the real one, so the early draw shows no
        // crowns.
        standAsideBean.setWinner(0);
        // Status 0 only shows the "not listed" toast, with no draw and no details request.
        if (mBean.getStatus() != 0) {
            if (from != 5) {
                setView(standAsideBean.getStatus(), standAsideBean.getSupport(), standAsideBean.getWinner(), 1);
            }
            getdetails();
        } else {
            showToast("话题未上架，请联系管理员！");
        }
        //进行中的话题连接抢座和消息的websocket
        if (standAsideBean.getStatus() == 1) {
            // Marks the sockets and group as active so that `getStandQuickDetailsSuccess` tears
            // them down once if the topic has ended.
            socketRuning = true;
            joinChatGroup();
            initWebSocket(standAsideBean.getNo());
            initWebSocketMessage(standAsideBean.getNo());
            WebSocketHandler.registerNetworkChangedReceiver(this);
            // Both sockets report to this activity, so `onConnected`, `onDisconnect` and
            // `onMessage` handle events from either socket.
            WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).addListener(this);
            WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).addListener(this);
            // A connected rush socket gets the room request right away; otherwise it reconnects
            // and `onConnected` sends the request.
            if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush) != null) {
                if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).isConnect()) {
                    checkroom();
                } else {
                    WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).reconnect();
                }
            }
            if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage) != null
                    && !WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).isConnect()) {
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).reconnect();
            }
        }
    }

    @Override
    public void getStandQuickError(ApiException e) {
        closeProgressDialog();
    }

    /**
     * If sockets are active and the new record says settling or settled, both sockets, the network
     * receiver and the chat group are released once. Either way the new record replaces the bean
     * and the page is redrawn with source 2.
     */
    @Override
    public void getStandQuickDetailsSuccess(StandAsideBean mBean) {
        //话题已结束时关闭websocket并退出聊天群
        if (socketRuning && (mBean.getStatus() == 2 || mBean.getStatus() == 3)) {
            if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush) != null) {
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).removeListener(this);
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).destroy();
                WebSocketHandler.removeWebSocket(standAsideBean.getNo() + webSocketRush);
            }
            if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage) != null) {
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).removeListener(this);
                WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).destroy();
                WebSocketHandler.removeWebSocket(standAsideBean.getNo() + webSocketMessage);
            }
            WebSocketHandler.unregisterNetworkChangedReceiver(this);
            socketRuning = false;
            quitChatGroup();
        }
        // The new record keeps the previous bean's publish time, copied over before the swap.
        mBean.setPublishTime(standAsideBean.getPublishTime());
        standAsideBean = mBean;
        setView(standAsideBean.getStatus(), standAsideBean.getSupport(), standAsideBean.getWinner(), 2);
    }

    @Override
    public void getStandQuickDetailsError(ApiException e) {
        showToast(e.getDisplayMessage());
    }

    /**
     * Callbacks this page does not use are left empty.
     */
    @Override
    public void getTopicinfoByNoSuccess(StandAsideDetailsBean mBean) {

    }

    @Override
    public void getTopicinfoByNoError(ApiException e) {

    }

    @Override
    public void getUserWinSuccess(List<UserWinBwan> list) {

    }

    @Override
    public void getUserWinError(ApiException e) {

    }

    @Override
    public void praiseMarkSuccess(Object object) {

    }

    @Override
    public void praiseMarkError(ApiException e) {

    }

    @Override
    public void visitMarkSuccess(Object object) {

    }

    @Override
    public void visitMarkError(ApiException e) {

    }

    @Override
    public void commentsaveSuccess(PinglunBean mBean) {

    }

    @Override
    public void commentsaveError(ApiException e) {

    }

    @Override
    public void getCommentSuccess(StandAsidePlBean mBean) {

    }

    @Override
    public void getCommentError(ApiException e) {

    }

    @Override
    public void topicVisitMarkSuccess(Object o) {

    }

    @Override
    public void topicVisitMarkError(ApiException e) {

    }

    /**
     * Hands the income list to the ranking adapter and refreshes it.
     */
    @Override
    public void getRankMoneySuccess(RankMoneyBean mBean) {
        standListPerAdapter.setData(mBean.getUserIncomeList());
        standListPerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRankMoneyError(ApiException e) {

    }

    /**
     * The checked text comes back as `getReplaced()`. It is wrapped as a type-2 chat entry with
     * the sender's side and profile, serialised to JSON, and sent as a custom element to the group
     * conversation named after the topic number.
     */
    @Override
    public void checkMgcSuccess(CheckMessage mess) {
        TIMMessage message = new TIMMessage();
        SendMessage bean = new SendMessage();
        bean.setMessage(mess.getReplaced());
        bean.setMessageType(2);
        bean.setUserFlag(standAsideBean.getSupport());
        bean.setUserNo(loginUserInfo.getNo());
        bean.setUserName(loginUserInfo.getNickName());
        bean.setUserHeadImage(loginUserInfo.getHeadImgUrl());
        String json = new Gson().toJson(bean, SendMessage.class);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes());
        elem.setDesc(mess.getReplaced());
        // A non-zero result from `addElement` means the element was not added, so nothing is sent.
        if (message.addElement(elem) != 0) {
            Log.d("dbg_sen_message", "addElement failed");
            return;
        }
        // Uses the topic number as the group id, the same id `joinChatGroup` and `applyMsg` use.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, standAsideBean.getNo()).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Error 10017 shows the whole-group mute toast; any other code asks the user to
                // log in again.
                if (code == 10017) {
                    showToast("全体禁言！");
                } else {
                    showToast("发送失败，请退出后重新登录！");
                }
                Log.d("dbg_sen_message", "send message failed. code: " + code + " errmsg: " + desc);

            }

            // On success the input is cleared and the sent message goes through `applyMsg`, the
            // same path incoming messages take. This relies on `messageeditText` stored by
            // `sendMessage`.
            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("dbg_sen_message", "SendMsg ok");
                messageeditText.setText("");
                List<TIMMessage> list = new ArrayList<>();
                list.add(timMessage);
                applyMsg(list);
            }
        });
    }

    @Override
    public void checkMgcError(ApiException e) {


    }

    /**
     * With the signature from the server, logs the user in to the chat UI kit and tries to join
     * the group again. Login errors are ignored.
     */
    @Override
    public void TLSSigAPISignSuccess(final String str) {
        TUIKit.login(loginUserInfo.getNo(), str, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                joinChatGroup();
            }

            @Override
            public void onError(String module, int errCode, String str) {

            }

        });
    }

    @Override
    public void TLSSigAPISignError(ApiException e) {

    }

    /**
     * After a side change, closes the progress dialog, posts 1 on the "ref_mine" bus, reloads
     * details, clears the progress ring and closes the gift dialog.
     */
    @Override
    public void ChangeSupportSuccess(Object o) {
        closeProgressDialog();
        RxBus.get().post("ref_mine", 1);
        showToast("更换阵营成功");
        getdetails();
        circle_progress.setProgColor(R.color.transparent);
        circle_progress.setProgress(0);
        if (giftDialog != null) {
            giftDialog.dismiss();
        }


    }

    @Override
    public void ChangeSupportError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }


    ///******************************************数据交互部分*******************************************************////////////

    private void topicVisitMark() {
        // Marks the visit with the article id and value "1"; called every time `showEndDialog`
        // shows a dialog.
        Map map = new HashMap<>();
        map.put("recordNo", "" + standAsideBean.getArticleId());
        map.put("markValue", "1");
        presenter.topicVisitMark(map);
    }


    /**
     * Shows progress and asks for the user's vote data on this topic; `checkOrderSuccess` opens
     * the gift dialog.
     */
    private void checkOrder() {
        showProgressDialog();
        Map map = new HashMap<>();
        map.put("goodsNo", "" + standAsideBean.getNo());
        presenter.checkOrder(map);
    }

    /**
     * Creates the trade order for the pending vote. Progress is shown here only for the free
     * route; the paid routes already showed it in `getMineInfo`. Side, route and prices come from
     * fields, so `select` and `payStyle` must be set before this call.
     */
    private void createTradeOrder(boolean isFree, String amout) {
        if (isFree) {
            showProgressDialog();
        }
        Map map = new HashMap<>();
        map.put("goodsNo", "" + standAsideBean.getNo());
        map.put("goodsType", "" + select);
        map.put("orderType", "5");
        map.put("payStatus", "1");
        map.put("payUserNo", loginUserInfo.getNo());
        map.put("payMethod", payStyle);
        // The 答票 route sends goods and order price 0 and charges the tickets later through
        // `ticketTradePurchased`. The other routes send the amount as the price.
        if (payStyle == 2) {
            map.put("goodsPrice", 0);
            map.put("orderPrice", 0);
        } else {
            map.put("goodsPrice", amout);
            map.put("orderPrice", amout);
        }

        presenter.createTradeOrder(map);
    }

    /**
     * Starts the unified-order payment with order type "5", the chosen side and the yuan amount as
     * goods and pay price. `createUnifiedOrderSuccess` continues with signing.
     */
    private void createOrder() {
        showProgressDialog();
        Map map = new HashMap<>();
        map.put("userNo", loginUserInfo.getNo());
        map.put("userName", loginUserInfo.getNickName());
        map.put("goodsNo", standAsideBean.getNo());
        map.put("orderType", "5");
        map.put("goodsType", select);
        map.put("goodsPrice", "" + tpselectmoney);
        map.put("payPrice", "" + tpselectmoney);
        map.put("goodsName", "答而闻会员充值" + tpselectmoney);
        map.put("attach", "支付");
        presenter.createUnifiedOrder(map);
    }

    /**
     * Asks the server to sign the prepay id and nonce; `generateSignatureSuccess` uses the result.
     */
    private void getsign(CreateOrderBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("prepayId", bean.getPrepayId());
        map.put("nonceStr", bean.getNonceStr());
        presenter.generateSignature(map);
    }

    /**
     * Fetches current balances so that `getUserInfoSuccess` can check them against the amount for
     * the route in `payStyle`.
     */
    private void getMineInfo() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("no", loginUserInfo.getNo());
        presenter.getMineInfo(map);
    }


    /**
     * Confirms payment by the stored order's trade number. `mCreateOrderBean` has to be set, which
     * only happens through `createUnifiedOrderSuccess`.
     */
    private void getPayResult() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("no", mCreateOrderBean.getOutTradeNo());
        presenter.queryPayResult(map);
    }



    /**
     * Pauses the video while it is showing and `CommonDialog.modestate` is 100.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("dbg_stand", "onPause");
        if (videodialog != null) {
            if (videodialog.isShowing()) {
                if (CommonDialog.modestate == 100) {
                    videodialog.pau();
                }
            }
        }
    }

    /**
     * Reloads the saved user (for example after returning from login) and resumes the video under
     * the same condition `onPause` uses.
     */
    @Override
    protected void onResume() {
        super.onResume();


        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String json = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(json)) {
                loginUserInfo = new Gson().fromJson(json, LoginUserInfo.class);
            }
        }
        Log.e("dbg_stand", "onResume");
        if (videodialog != null) {
            if (videodialog.isShowing()) {
                if (CommonDialog.modestate == 100) {
                    videodialog.res();
                }
            }
        }

    }


    /**
     * Maps a yuan amount to an animation index and queues it: "0" and "1" → 2, "3" → 3, "5" → 4,
     * "10" → 5, "50" → 6, "100" → 7. Other amounts queue nothing. Playback starts only if nothing
     * is already playing.
     */
    private void playTpDialog(String money) {
        if (money.equals("0") || money.equals("1")) {
            svgaList.add(2);
        } else if (money.equals("3")) {
            svgaList.add(3);
        } else if (money.equals("5")) {
            svgaList.add(4);
        } else if (money.equals("10")) {
            svgaList.add(5);
        } else if (money.equals("50")) {
            svgaList.add(6);
        } else if (money.equals("100")) {
            svgaList.add(7);
        }
        // While an animation is playing, its `onFinished` callback plays the queued items in turn.
        if (!isplatSvga && svgaList.size() > 0) {
            payFcSvga();
        }
    }


    ///******************************************弹幕交互部分*******************************************************////////////


    public void sendMessagetoPerson(String no) {
        // Sets an @-prefix with the given number and opens the chat sheet with it filled in.
        messageHead = " @" + no + " :";
        showCommentDialog();
    }

    /**
     * Sends a "room" request with the topic number over the rush socket. The reply arrives as a
     * "room" frame in `saveRoominfo` and replaces `roomResponse`. Nothing is sent when that socket
     * is not registered.
     */
    private void checkroom() {
        RoomRequst roomRequst = new RoomRequst();
        roomRequst.setC("room");
        RoomRequst.DBean dBean = new RoomRequst.DBean();
        dBean.setRid(standAsideBean.getNo() + "");
        roomRequst.setD(dBean);
        String json = new Gson().toJson(roomRequst, RoomRequst.class);
        Log.e("dbg----gson", json);
        if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush) != null) {
            WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).send(json);

        }
    }

    /**
     * True until the first connect or connect failure on either socket; it makes only the first
     * successful connect send a room request.
     */
    private boolean connectFirst = true;


    /**
     * Asks for the room snapshot on the first connect only. Later connects rely on timestamp
     * mismatches in `saveRoominfo` to trigger a new request.
     */
    @Override
    public void onConnected() {
        Log.e("dbg socket", " onConnected==" + "onConnected");
        if (connectFirst) {
            checkroom();
        }
        connectFirst = false;
    }

    /**
     * A failed connect also clears the first-connect flag, so a later successful connect does not
     * request the room.
     */
    @Override
    public void onConnectFailed(Throwable e) {
        connectFirst = false;
        if (e != null) {
            Log.e("dbg socket", " onConnectFailed==" + e.toString());
        } else {
            Log.e("dbg socket", " onConnectFailed==" + "onConnectFailed:null");
        }

    }

    /**
     * Any disconnect reconnects whichever of the two sockets is registered but not connected.
     */
    @Override
    public void onDisconnect() {
        if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush) != null
                && !WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).isConnect()) {
            WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).reconnect();
        }

        if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage) != null
                && !WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).isConnect()) {
            WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketMessage).reconnect();
        }

        Log.e("dbg socket", " onDisconnect==" + "onDisconnect");
    }

    /**
     * Logs the send error and calls `release()` on the error object.
     */
    @Override
    public void onSendDataError(ErrorResponse errorResponse) {
        Log.e("dbg socket", " onSendDataError==" + errorResponse.toString());
        errorResponse.release();
    }

    /**
     * Text frames from both sockets go to `saveRoominfo`.
     */
    @Override
    public <T> void onMessage(String message, T data) {
        Log.e("dbg socket", " onMessage(String, T)==" + message);
        saveRoominfo(message);
    }

    /**
     * Binary frames are only logged.
     */
    @Override
    public <T> void onMessage(ByteBuffer message, T data) {
        Log.e("dbg socket", " onMessage(ByteBuffer, T)==" + message);
    }

    @Override
    public void onPing(Framedata framedata) {

    }

    @Override
    public void onPong(Framedata framedata) {

    }


    /**
     * 加入群
     */
    private void joinChatGroup() {
        // Joins the topic's group. On success a local type-0 welcome notice is added to the chat
        // and the list scrolls to the end.
        TIMGroupManager.getInstance().applyJoinGroup(standAsideBean.getNo(), "", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                //未登录时先获取签名再登录
                if (i == 6014) {
                    // Error 6014 starts the signature and login path; `TLSSigAPISignSuccess` calls
                    // this method again after login.
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", loginUserInfo.getNo());
                    presenter.TLSSigAPISign(map);
                }
                Log.e("dbg_join", "applyJoinGroup err code = " + i + ", desc = " + s);

            }

            // The notice is added only locally and is not sent to the group.
            @Override
            public void onSuccess() {
                Log.i("dbg_join", "applyJoinGroup success");
                SendMessage mess = new SendMessage();
                mess.setMessageType(0);
                mess.setMessage("欢迎来到聊天室！答而闻不提倡未成年人进行充值。聊天和评论严禁出现涉政、涉恐、群体性事件、低俗色情等违法违规内容。");
                messages.add(mess);
                messageAdapter.notifyDataSetChanged();
                list_message.setSelection(messageAdapter.getCount() - 1);
            }

        });
    }

    /**
     * Leaves the topic's group; both outcomes are only logged.
     */
    private void quitChatGroup() {
        TIMGroupManager.getInstance().quitGroup(standAsideBean.getNo(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("dbg_quit", "applyJoinGroup err code = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess() {
                Log.i("dbg_quit", "applyJoinGroup success");
            }
        });
    }

    /**
     * Lazily filled list of animation asset names, indexed by the numbers queued in `svgaList`.
     */
    private ArrayList<String> samples = new ArrayList<>();

    /**
     * Keeps the input field so `checkMgcSuccess` can clear it, and sends the text to the
     * presenter's `checkMgc`. Sending to the group happens only in that callback.
     */
    private void sendMessage(final EditText messageeditText, String str) {
        this.messageeditText = messageeditText;
        Map<String, Object> map = new HashMap<>();
        map.put("wd", str);
        presenter.checkMgc(map);


    }


    /**
     * Forwards every batch of new IM messages to `applyMsg`.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        applyMsg(list);
        return false;
    }


    /**
     * Keeps only messages from a group conversation whose peer is this topic's number. Each custom
     * element is parsed from JSON into `SendMessage` and appended; other element types are
     * skipped.
     */
    private void applyMsg(List<TIMMessage> list) {
        // TIMMessages为新消息列表，消息类型请参考TIMMessage
        for (int i = 0; i < list.size(); i++) {
            TIMMessage message1 = list.get(i);
            Log.d("dbg_receive_msg", "elem type: " + message1.getConversation().getType().toString());
            // The conversation type is compared by its string form "Group".
            if ("Group".equals(message1.getConversation().getType().toString())) {
                if (standAsideBean.getNo().equals(message1.getConversation().getPeer())) {
                    for (int j = 0; j < message1.getElementCount(); ++j) {
                        TIMElem elem = message1.getElement(j);

                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        Log.d("dbg_receive_msg", "elem type: " + elemType.name());
                        // Each custom element adds one row and scrolls both lists to the end. The
                        // sheet list reuses `messageAdapter`'s count, which is equal because both
                        // adapters share `messages`.
                        if (elemType == TIMElemType.Custom) {
                            //获取自定义消息实体，并获取其中二进制数据
                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            Log.d("dbg_receive_msg", "customElem: " + new String(customElem.getData()));
                            SendMessage mess = new Gson().fromJson(new String(customElem.getData()), SendMessage.class);
                            messages.add(mess);
                            messageAdapter.notifyDataSetChanged();
                            list_message.setSelection(messageAdapter.getCount() - 1);
                            if (bottomSheetDialog != null) {
                                if (bottomSheetDialog.isShowing()) {
                                    fullmessageAdapter.notifyDataSetChanged();
                                    list_message_full.setSelection(messageAdapter.getCount() - 1);
                                }
                            }
                        }
                    }
                }
            }


        }

    }

    /**
     * Latest seat-room state, replaced by each "room" frame and patched by "rush", "go" and "come"
     * frames. Null until the first "room" frame, and every delta branch checks for that.
     */
    private RoomResponse roomResponse;
    /**
     * True while the seat panel `fc_ll` is open; room, rush and come frames redraw the seats only
     * then.
     */
    private boolean showQc = false;
    /**
     * FIFO queue of animation indexes waiting to play; index 0 is the one playing while
     * `isplatSvga` is true.
     */
    private List<Integer> svgaList = new ArrayList<>();
    /**
     * True from `payFcSvga` until the queue empties in `onFinished`; it stops a second playback
     * from starting over the first.
     */
    private boolean isplatSvga = false;
    /**
     * Animation view used by `payFcSvga`.
     */
    @BindView(R.id.fc_svga)
    SVGAImageView fc_svga;

    /**
     * Parses each socket frame with Gson as a `CarResponse` and dispatches on `getC()`. The
     * payload of `getD()` is re-serialised with fastjson and parsed into the frame's own type.
     * Deltas are applied only on top of a matching room timestamp.
     */
    private void saveRoominfo(String message) {
        CarResponse carResponse;
        carResponse = new Gson().fromJson(message, CarResponse.class);
        // A "room" frame replaces the whole snapshot, updates the notice text and redraws open
        // seats. It then sets the progress ring from the user's side: next1 − now, for example
        // 1,030,000 − 1,000,000 = 30,000, passed with 100 to `setProgress`.
        if ("room".equals(carResponse.getC())) {
            roomResponse = JSON.parseObject(JSON.toJSONString(carResponse.getD()), RoomResponse.class);
            next_time_txt.setText("" + roomResponse.getNotice());
            if (showQc) {
                setSeat();
            }
            // The ring is coloured only if the user's side exists in the snapshot with `getNext()`
            // set and a non-empty `getNext1()`; otherwise it is cleared. Users with no side always
            // get a cleared ring.
            if (standAsideBean.getSupport() == 1) {
                if (roomResponse.getBlue() != null && roomResponse.getBlue().getNext() != null && !TextUtils.isEmpty(roomResponse.getBlue().getNext1())) {
                    long next1 = Long.valueOf(roomResponse.getBlue().getNext1().trim());
                    long now = roomResponse.getNow();
                    long diff = next1 - now;
                    circle_progress.setProgColor(R.color.stand_blue);
                    circle_progress.setProgress(100, diff);

                } else {
                    circle_progress.setProgColor(R.color.transparent);
                    circle_progress.setProgress(0);
                }
            } else if (standAsideBean.getSupport() == 2) {
                if (roomResponse.getRed() != null && roomResponse.getRed().getNext() != null && !TextUtils.isEmpty(roomResponse.getRed().getNext1())) {
                    long next1 = Long.valueOf(roomResponse.getRed().getNext1().trim());
                    long now = roomResponse.getNow();
                    long diff = next1 - now;
                    circle_progress.setProgColor(R.color.stand_red);
                    circle_progress.setProgress(100, diff);
                } else {
                    circle_progress.setProgColor(R.color.transparent);
                    circle_progress.setProgress(0);
                }
            } else {
                circle_progress.setProgColor(R.color.transparent);
                circle_progress.setProgress(0);
            }


        }

        // "msg" and "err" frames only show the payload's string form as a toast; "err" is logged
        // too.
        if ("msg".equals(carResponse.getC())) {
            showToast(carResponse.getD().toString());
        }

        if ("err".equals(carResponse.getC())) {
            Log.e("dbg----err", carResponse.getD().toString());
            showToast(carResponse.getD().toString());
        }

        // A "rush" frame updates one seat, found by matching `getIndex()`, in the car of the
        // colour named in the frame; any colour other than "red" is treated as blue.
        if ("rush".equals(carResponse.getC())) {
            RushResponse rushResponse = JSON.parseObject(JSON.toJSONString(carResponse.getD()), RushResponse.class);
            if (roomResponse == null) {
                checkroom();
                return;
            }
            // Delta frames carry the previous timestamp `getTs0()` and the new one `getTs()`. If
            // the previous one differs from the stored timestamp, an update was missed, so the
            // frame is dropped and a fresh room snapshot is requested. Otherwise the stored
            // timestamp advances, so the next delta must build on this one.
            if (!roomResponse.getTs().equals(rushResponse.getTs0())) {
                checkroom();
                return;
            }
            roomResponse.setTs(rushResponse.getTs());
            if ("red".equals(rushResponse.getColor())) {
                if (roomResponse.getRed().getCar().getSeats() != null) {
                    for (int i = 0; i < roomResponse.getRed().getCar().getSeats().size(); i++) {
                        if (rushResponse.getSeat().getIndex() == roomResponse.getRed().getCar().getSeats().get(i).getIndex()) {
                            roomResponse.getRed().getCar().getSeats().get(i).setIndex(rushResponse.getSeat().getIndex());
                            roomResponse.getRed().getCar().getSeats().get(i).setNo(rushResponse.getSeat().getNo());
                            roomResponse.getRed().getCar().getSeats().get(i).setUser(rushResponse.getSeat().getUser());
                        }
                    }
                }
            } else {
                if (roomResponse.getBlue().getCar().getSeats() != null) {
                    for (int i = 0; i < roomResponse.getBlue().getCar().getSeats().size(); i++) {
                        if (rushResponse.getSeat().getIndex() == roomResponse.getBlue().getCar().getSeats().get(i).getIndex()) {
                            roomResponse.getBlue().getCar().getSeats().get(i).setIndex(rushResponse.getSeat().getIndex());
                            roomResponse.getBlue().getCar().getSeats().get(i).setNo(rushResponse.getSeat().getNo());
                            roomResponse.getBlue().getCar().getSeats().get(i).setUser(rushResponse.getSeat().getUser());
                        }
                    }
                }
            }
            if (showQc) {
                setSeat();
            }
        }

        // A "go" frame advances the timestamp, restarts the ring for users whose side matches the
        // frame's colour with next − now, and queues the departure animation: 0 for blue, 1 for
        // red.
        if ("go".equals(carResponse.getC())) {
            goResponse = JSON.parseObject(JSON.toJSONString(carResponse.getD()), GoResponse.class);
            if (roomResponse == null) {
                checkroom();
                return;
            }
            if (!roomResponse.getTs().equals(goResponse.getTs0())) {
                checkroom();
                return;
            }
            roomResponse.setTs(goResponse.getTs());
            // Users with no side are excluded, so for them the ring is neither shown nor
            // restarted.
            if (standAsideBean.getSupport() != 0) {
                circle_progress.setVisibility(View.VISIBLE);
                long diff = goResponse.getNext() - goResponse.getNow();
                Log.e("dbgtime", diff + "");
                if (standAsideBean.getSupport() == 1 && "blue".equals(goResponse.getColor())) {
                    circle_progress.setProgColor(R.color.stand_blue);
                    circle_progress.setProgress(100, diff);
                }
                if (standAsideBean.getSupport() == 2 && "red".equals(goResponse.getColor())) {
                    circle_progress.setProgColor(R.color.stand_red);
                    circle_progress.setProgress(100, diff);
                }
            }

            // With the seat panel open, only a departure of the user's own side queues an
            // animation and closes the panel. With it closed, every departure queues one and the
            // panel stays hidden.
            if (showQc) {
                if (standAsideBean.getSupport() == 2 && "red".equals(goResponse.getColor())) {
                    svgaList.add(1);
                    showQc = false;
                    fc_ll.setVisibility(View.GONE);
                }
                if (standAsideBean.getSupport() == 1 && "blue".equals(goResponse.getColor())) {
                    svgaList.add(0);
                    showQc = false;
                    fc_ll.setVisibility(View.GONE);
                }
            } else {
                showQc = false;
                fc_ll.setVisibility(View.GONE);
                if ("red".equals(goResponse.getColor())) {
                    svgaList.add(1);
                } else {
                    svgaList.add(0);
                }
            }

            // Starts playback only when idle; otherwise the new item waits behind the current one.
            if (!isplatSvga) {
                if (svgaList.size() > 0) {
                    payFcSvga();
                }
            }
        }

        // A "come" frame replaces the arriving colour's seat list and clears the ring when that
        // colour is the user's side. Open seats are redrawn afterwards.
        if ("come".equals(carResponse.getC())) {
            Log.e("dbgtime", circle_progress.getProgress() + "");

            ComeResponse comeResponse = JSON.parseObject(JSON.toJSONString(carResponse.getD()), ComeResponse.class);
            if (roomResponse == null) {
                checkroom();
                return;
            }
            if (!roomResponse.getTs().equals(comeResponse.getTs0())) {
                checkroom();
                return;
            }
            roomResponse.setTs(comeResponse.getTs());
            if (comeResponse.getColor().equals("blue")) {
                if (standAsideBean.getSupport() == 1) {
                    circle_progress.setProgColor(R.color.transparent);
                    circle_progress.setProgress(0);
                }
                roomResponse.getBlue().getCar().setSeats(comeResponse.getCar().getSeats());
            }
            if (comeResponse.getColor().equals("red")) {
                if (standAsideBean.getSupport() == 2) {
                    circle_progress.setProgColor(R.color.transparent);
                    circle_progress.setProgress(0);
                }
                roomResponse.getRed().getCar().setSeats(comeResponse.getCar().getSeats());
            }

            if (showQc) {
                setSeat();
            }
        }

        // A "text" frame is appended as a chat row. Type 4 with a money value also queues the vote
        // animation: the amount in hundredths is cut to whole yuan, for example "1000" → 1000 /
        // 100 = "10" → index 5.
        if ("text".equals(carResponse.getC())) {
            SendMessage mess = JSON.parseObject(JSON.toJSONString(carResponse.getD()), SendMessage.class);
            if (mess.getMessageType() == 4) {
                if (!TextUtils.isEmpty(mess.getMoney())) {
                    // `NumberUtils.delZero` is applied before `Integer.valueOf`, and integer
                    // division drops any remainder, so 1050 becomes 10.
                    String money_fc = "" + Integer.valueOf(NumberUtils.delZero(mess.getMoney())).intValue() / 100;
                    playTpDialog(money_fc);
                }
            }
            messages.add(mess);

            messageAdapter.notifyDataSetChanged();
            list_message.setSelection(messageAdapter.getCount() - 1);
            if (bottomSheetDialog != null) {
                if (bottomSheetDialog.isShowing()) {
                    fullmessageAdapter.notifyDataSetChanged();
                    list_message_full.setSelection(messageAdapter.getCount() - 1);
                }
            }
        }
    }

    /**
     * Draws the four seats of the user's side. Seat index 0 shows the driver avatar or "200票" when
     * empty, and indexes 1 to 3 show passengers or "100票". Users with no side change nothing. The
     * side's car in `roomResponse` has to exist, which the seat-button click checks before opening
     * the panel.
     */
    private void setSeat() {
        if (standAsideBean.getSupport() == 1) {
            car.setBackground(getResources().getDrawable(R.mipmap.cion_blue_car));
            seat_rl1.setBackground(getResources().getDrawable(R.drawable.shap_qc_img_head_bold_blue));
            seat_rl2.setBackground(getResources().getDrawable(R.drawable.shap_qc_img_head_bold_blue));
            seat_rl3.setBackground(getResources().getDrawable(R.drawable.shap_qc_img_head_bold_blue));
            seat_rl4.setBackground(getResources().getDrawable(R.drawable.shap_qc_img_head_bold_blue));
            // Seats are matched by their `getIndex()` value, not their list position, so the order
            // the server sends them in does not matter here.
            for (int i = 0; i < roomResponse.getBlue().getCar().getSeats().size(); i++) {
                if (roomResponse.getBlue().getCar().getSeats().get(i).getIndex() == 0) {
                    if (roomResponse.getBlue().getCar().getSeats().get(i).getUser() != null) {
                        UserBean user = roomResponse.getBlue().getCar().getSeats().get(i).getUser();
                        seatSj.setText("");
                        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getAvatar()), seatSjImg, options);
                    } else {
                        Log.e("dbg-------", "司机重置");
                        seatSj.setText("200票");
                        ImageLoader.getInstance().displayImage("", seatSjImg, options);
                    }
                }

                if (roomResponse.getBlue().getCar().getSeats().get(i).getIndex() == 1) {
                    if (roomResponse.getBlue().getCar().getSeats().get(i).getUser() != null) {
                        UserBean user = roomResponse.getBlue().getCar().getSeats().get(i).getUser();
                        seatCkOne.setText("");
                        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getAvatar()), seatCkOneImg, options);
                    } else {
                        Log.e("dbg-------", "乘客重置1");
                        seatCkOne.setText("100票");
                        ImageLoader.getInstance().displayImage("", seatCkOneImg, options);
                    }
                }

                if (roomResponse.getBlue().getCar().getSeats().get(i).getIndex() == 2) {
                    if (roomResponse.getBlue().getCar().getSeats().get(i).getUser() != null) {
                        UserBean user = roomResponse.getBlue().getCar().getSeats().get(i).getUser();
                        seatCkTwo.setText("");
                        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getAvatar()), seatCkTwoImg, options);
                    } else {
                        Log.e("dbg-------", "乘客重置2");
                        seatCkTwo.setText("100票");
                        ImageLoader.getInstance().displayImage("", seatCkTwoImg, options);
                    }
                }

                if (roomResponse.getBlue().getCar().getSeats().get(i).getIndex() == 3) {
                    if (roomResponse.getBlue().getCar().getSeats().get(i).getUser() != null) {
                        UserBean user = roomResponse.getBlue().getCar().getSeats().get(i).getUser();
                        seatCkThree.setText("");
                        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getAvatar()), seatCkThreeImg, options);
                    } else {
                        Log.e("dbg-------", "乘客重置3");
                        seatCkThree.setText("100票");
                        ImageLoader.getInstance().displayImage("", seatCkThreeImg, options);
                    }
                }

            }
        }
        // Same drawing for the red side, with red car and frame images.
        if (standAsideBean.getSupport() == 2) {
            car.setBackground(getResources().getDrawable(R.mipmap.cion_red_car));
            seat_rl1.setBackground(getResources().getDrawable(R.drawable.shap_qc_img_head_bold_red));
            seat_rl2.setBackground(getResources().getDrawable(R.drawable.shap_qc_img_head_bold_red));
            seat_rl3.setBackground(getResources().getDrawable(R.drawable.shap_qc_img_head_bold_red));
            seat_rl4.setBackground(getResources().getDrawable(R.drawable.shap_qc_img_head_bold_red));
            for (int i = 0; i < roomResponse.getRed().getCar().getSeats().size(); i++) {
                if (roomResponse.getRed().getCar().getSeats().get(i).getIndex() == 0) {
                    if (roomResponse.getRed().getCar().getSeats().get(i).getUser() != null) {
                        UserBean user = roomResponse.getRed().getCar().getSeats().get(i).getUser();
                        seatSj.setText("");
                        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getAvatar()), seatSjImg, options);
                    } else {
                        seatSj.setText("200票");
                        ImageLoader.getInstance().displayImage("", seatSjImg, options);
                    }
                }

                if (roomResponse.getRed().getCar().getSeats().get(i).getIndex() == 1) {
                    if (roomResponse.getRed().getCar().getSeats().get(i).getUser() != null) {
                        UserBean user = roomResponse.getRed().getCar().getSeats().get(i).getUser();
                        seatCkOne.setText("");
                        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getAvatar()), seatCkOneImg, options);
                    } else {
                        seatCkOne.setText("100票");
                        ImageLoader.getInstance().displayImage("", seatCkOneImg, options);
                    }
                }

                if (roomResponse.getRed().getCar().getSeats().get(i).getIndex() == 2) {
                    if (roomResponse.getRed().getCar().getSeats().get(i).getUser() != null) {
                        UserBean user = roomResponse.getRed().getCar().getSeats().get(i).getUser();
                        seatCkTwo.setText("");
                        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getAvatar()), seatCkTwoImg, options);
                    } else {
                        seatCkTwo.setText("100票");
                        ImageLoader.getInstance().displayImage("", seatCkTwoImg, options);
                    }
                }

                if (roomResponse.getRed().getCar().getSeats().get(i).getIndex() == 3) {
                    if (roomResponse.getRed().getCar().getSeats().get(i).getUser() != null) {
                        UserBean user = roomResponse.getRed().getCar().getSeats().get(i).getUser();
                        seatCkThree.setText("");
                        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getAvatar()), seatCkThreeImg, options);
                    } else {
                        seatCkThree.setText("100票");
                        ImageLoader.getInstance().displayImage("", seatCkThreeImg, options);
                    }
                }

            }
        }
    }


    /**
     * Sends a "rush" request over the rush socket to claim a seat. It carries the user's number,
     * nickname and avatar, the topic number, the user's colour, and the seat number taken from
     * list position `index` of that colour's seat list.
     */
    private void startQz(int index) {
        RushRequst.DBean.UserBean userBean = new RushRequst.DBean.UserBean();
        userBean.setNo(loginUserInfo.getNo());
        userBean.setNick(loginUserInfo.getNickName());
        userBean.setAvatar(loginUserInfo.getHeadImgUrl());
        RushRequst rushRequst = new RushRequst();
        rushRequst.setC("rush");
        RushRequst.DBean dBean = new RushRequst.DBean();
        dBean.setUser(userBean);
        dBean.setRid(standAsideBean.getNo() + "");
        // The colour and seat number are set only for support 1 or 2; with support 0 the request
        // goes out without them.
        if (standAsideBean.getSupport() == 1) {
            dBean.setColor("blue");
            dBean.setSeatNo(roomResponse.getBlue().getCar().getSeats().get(index).getNo());
        }
        if (standAsideBean.getSupport() == 2) {
            dBean.setColor("red");
            dBean.setSeatNo(roomResponse.getRed().getCar().getSeats().get(index).getNo());
        }
        rushRequst.setD(dBean);
        String json = new Gson().toJson(rushRequst, RushRequst.class);
        Log.e("dbg----RushRequst", json);
        if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush) != null) {
            WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).send(json);
        }
    }


    /**
     * Last parsed "go" frame, used only inside the "go" branch of `saveRoominfo`.
     */
    private GoResponse goResponse;

    /**
     * Plays the head of `svgaList` once and keeps it there until `onFinished` removes it. The busy
     * flag is set before anything else, so calls from frame handlers wait their turn.
     */
    private void payFcSvga() {

        isplatSvga = true;
        int data = 0;
        if (svgaList.size() == 0) {
            return;
        } else {
            data = svgaList.get(0);
        }
        fc_svga.setVisibility(View.VISIBLE);
        fc_svga.setLoops(1);
        fc_svga.setClearsAfterStop(true);
        // Decodes the asset chosen by `randomSample` and starts from frame 0 once parsing
        // completes. A parse error leaves `isplatSvga` true, since `onFinished` never runs.
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(randomSample(data), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                Log.e("dbg----", "" + svgaVideoEntity.getVideoSize());
                fc_svga.setVideoItem(svgaVideoEntity);
                fc_svga.stepToFrame(0, true);
            }

            @Override
            public void onError() {

            }
        });
        fc_svga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                Log.e("dbg----", "onPause");
            }

            // Hides the view, drops the finished item and plays the next one, or clears the busy
            // flag when the queue is empty.
            @Override
            public void onFinished() {
                Log.e("dbg----", "onFinished");
                fc_svga.stopAnimation(true);
                fc_svga.setVisibility(View.GONE);
                svgaList.remove(0);

                if (svgaList.size() > 0) {
                    payFcSvga();
                } else {
                    isplatSvga = false;
                }


            }

            @Override
            public void onRepeat() {
                Log.e("dbg----", "onRepeat");
            }

            @Override
            public void onStep(int frame, double percentage) {
                Log.e("dbg----", "onStep");
            }
        });


    }


    /**
     * Fills the eight asset names on first use and returns the one at position `samp`: 0 and 1 are
     * the blue and red departures, 2 to 7 the vote tiers from 100 to 10000. An index outside 0–7
     * throws.
     */
    private String randomSample(int samp) {
        if (samples.size() == 0) {
            samples.add("blue_svga.svga");
            samples.add("red_svga.svga");
            samples.add("svga_100.svga");
            samples.add("svga_300.svga");
            samples.add("svga_500.svga");
            samples.add("svga_1000.svga");
            samples.add("svga_5000.svga");
            samples.add("svga_10000.svga");
        }
        return samples.get(samp);
    }


    /**
     * Only the login request code with result 2 reloads the details; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requstCode) {
            if (resultCode == 2) {
                getdetails();
            }

        }
    }


    /**
     * Reloads the saved user, then sends a "ticketMsg" frame over the rush socket with the user's
     * side, nickname and the amount in hundredths, for example "10" → 1000. Other clients receive
     * it as a type-4 "text" frame and play the matching animation.
     */
    private void sendTp(String money) {
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String json = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(json)) {
                loginUserInfo = new Gson().fromJson(json, LoginUserInfo.class);
            }
        }
        Log.e("dbg-sendTp_money", money);
        TpRequest request = new TpRequest();
        request.setC("ticketMsg");
        TpRequest.DBean dBean = new TpRequest.DBean();
        dBean.setUserFlag(standAsideBean.getSupport());
        // `Integer.valueOf` needs a whole-number string such as "5"; an empty or decimal amount
        // throws here.
        dBean.setMoney(Integer.valueOf(money) * 100);
        dBean.setUserName(loginUserInfo.getNickName());
        request.setD(dBean);
        String json_send = new Gson().toJson(request, TpRequest.class);
        if (WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush) != null) {
            WebSocketHandler.getWebSocket(standAsideBean.getNo() + webSocketRush).send(json_send);
        }
    }

    /**
     * 礼物界面
     */
    private FragmentGiftDialog giftDialog;

    /**
     * Opens the gift dialog with both viewpoint texts, the current side and the vote data from
     * `checkOrder`, and registers this activity for `click` and `changeSupport`.
     */
    private void showGiftDialog() {
        giftDialog = FragmentGiftDialog.newInstance(this, standAsideBean.getBlue().getViewPoint().getViewPointText(),
                standAsideBean.getRed().getViewPoint().getViewPointText(), standAsideBean.getSupport(), checkOrderBean);
        giftDialog.show(getSupportFragmentManager(), "dialog");
        giftDialog.setOnGridViewClickListener(this);

    }

    /**
     * True only between opening the sockets and group in `getStandQuickSuccess` and closing them
     * in `getStandQuickDetailsSuccess`.
     */
    private boolean socketRuning = false;

    /**
     * Gift choice from the dialog: the gift name becomes the amount string and the chosen side
     * becomes `select`. Free gifts (`isfree` 1) create a zero-priced route-0 order directly;
     * others open the payment dialog.
     */
    @Override
    public void click(Gift gift, int select) {
        tpselectmoney = gift.getName();
        this.select = select;
        if (gift.isfree == 1) {
            payStyle = 0;
            createTradeOrder(true, "0");
        } else {
            paydialog();
        }

    }

    /**
     * Asks the server to switch the user's side on this topic; `ChangeSupportSuccess` reloads
     * details and resets the ring.
     */
    @Override
    public void changeSupport() {
        showProgressDialog();
        Map map = new HashMap<>();
        map.put("goodsNo", "" + standAsideBean.getNo());
        presenter.ChangeSupport(map);
    }
}
