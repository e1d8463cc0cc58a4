/*
 * Runs an invite-friends screen. On creation it reads the stored login user and then asks the
 * injected presenter for four things: open topics, invite counts, the caller's own rank entry and
 * page 1 of the rank list. The presenter answers through the MineInviteView callbacks further
 * down. Topics fill a banner, and the selected banner page decides which topic the WeChat and
 * Weibo buttons share. Share taps are queued on a Handler that builds the link, the text and the
 * thumbnail. The today, week and month tabs set the shared duration `state` and restart paging at
 * page 1, and pull-to-refresh and load-more reuse that same query.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.refreshlayout.api.RefreshLayout;
import com.alvavio.base.refreshlayout.listener.OnLoadmoreListener;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.view.RiseNumberTextView;
import com.alvavio.dew.common.wx.WXShareUtil;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.invite.di.component.DaggerMineInviteComponent;
import com.alvavio.dew.mine.invite.di.module.MineInviteModule;
import com.alvavio.dew.mine.invite.mvp.entity.InviteNumBean;
import com.alvavio.dew.mine.invite.mvp.entity.MineInviteListBean;
import com.alvavio.dew.mine.invite.mvp.entity.PhBean;
import com.alvavio.dew.mine.invite.mvp.presenter.MineInvitePresenter;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineInviteFrindActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, MineInviteView, WbShareCallback {
    private LoginUserInfo loginUserInfo;
    /**
     * Duration code sent with the rank queries: onViewClicked sets 0 for today, 1 for week and 2
     * for month. Only the paged list is re-queried on a tab change; getRankingList runs once, from
     * onCreate, with 0.
     */
    private int state = 0;
    /**
     * One-based page number of the paged rank list. onLoadmore increments it before querying, and
     * the error handler steps it back unless it is 1. For example, if page 3 fails the value
     * returns to 2, so the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Written only by getRankingOtherListSuccess, and reset to false by refrushQuery. While it is
     * false, onLoadmore only shows a toast and stops the load animation.
     */
    private boolean hasNextPage = false;
    /**
     * The same list instance is handed to the adapter in initView. It is cleared in place on a tab
     * change and passed to onListQuerySuccess together with each new page.
     */
    private List<PhBean> phBeanList = new ArrayList<>();
    @Inject
    MineInvitePresenter presenter;
    private MineInviteAdapter mAdapter;
    /**
     * Set to true by tab taps and by load-more. The two paged-list result handlers close the
     * progress dialog only while it is true, then clear it.
     */
    private boolean showdialog = false;
    /**
     * Backs the banner and is indexed by selectpos in every share branch. The share buttons return
     * early while it is empty.
     */
    List<StandAsideBean> standAsideBeans = new ArrayList<>();
    /**
     * Index of the banner page last selected. It starts at 0, which is the first banner page, and
     * only onPageSelected changes it.
     */
    private int selectpos=0;
    /**
     * topicNo, topictitle and topicAbstract are filled from the selected topic at the moment a
     * share message is handled.
     */
    private String topicNo;
    private String topictitle;
    private String topicAbstract;

    @BindView(R.id.mounth)
    TextView mounth;

    @BindView(R.id.week)
    TextView week;

    @BindView(R.id.today)
    TextView today;

    @BindView(R.id.rank_type)
    TextView rankType;

    @BindView(R.id.rank_header)
    ImageView rankHeader;

    @BindView(R.id.rank_name)
    TextView rankName;

    @BindView(R.id.rank_content)
    TextView rankContent;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.current_dp)
    TextView currentDp;

    @BindView(R.id.invite_person)
    TextView invitePerson;

    @BindView(R.id.invite_dp)
    TextView inviteDp;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.btn_right)
    RelativeLayout btnRight;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.wx_frind_ll)
    LinearLayout wxFrindLl;
    @BindView(R.id.wb_ll)
    LinearLayout wbLl;
    private DisplayImageOptions options;
    /**
     * WeChat thumbnail, filled asynchronously by Glide for whichever topic was requested last. A
     * share tapped before a load finishes uses whatever value is held at that time.
     */
    private Bitmap thumbBmp=null;
    /**
     * Weibo image, loaded the same way from the topic's Weibo image URL.
     */
    private Bitmap wbthumbBmp=null;

    /**
     * Builds the Dagger component, which fills the presenter field; initPresenter then hands that
     * field to the base class.
     */
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerMineInviteComponent
                .builder()
                .appComponent(appComponent)
                .mineInviteModule(new MineInviteModule())
                .build()
                .inject(this);
    }

    /**
     * Topic number taken from the launching intent; a topic with this number is moved to the front
     * of the banner.
     */
    private String headno="";

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_invite);
        // getStringExtra yields null when the extra is absent; the later TextUtils.isEmpty check
        // treats null and "" alike, so no reordering happens.
        headno=getIntent().getStringExtra("headno");
        state = 0;
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        // The user is parsed only when the preference key exists. Otherwise loginUserInfo stays
        // null and every share link is built without the shareFrom parameter.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String userInfo = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            Gson gson = new Gson();
            loginUserInfo = gson.fromJson(userInfo, LoginUserInfo.class);
        }
        // initView runs before the queries so the adapter, the listeners and the image options
        // exist before any result arrives.
        initView();
        getNotEndTopic();
        getInviteNum();
        // state was just set to 0, so both rank queries start with the today duration.
        getRankingList(state);
        getRankingOtherList(state, false, pageIndex);

    }

    private void getNotEndTopic() {
        Map<String, Object> param = new HashMap<>();
        // Status "1" is the filter sent for the topic list; its result arrives in
        // getStanAsideListSuccess.
        param.put("status", "1");
        presenter.getStanAsideList(param);
    }

    private void getInviteNum() {
        HashMap<String, Object> param = new HashMap<>();
        presenter.getInviteNum(param);

    }

    private void getRankingList(int duration) {
        Map<String, Object> param = new HashMap<>();
        param.put("duration", duration);
        presenter.getRankingList(param);
    }


    /**
     * page and pageSize go as strings and duration as an int. The pageSize of 10 matches the
     * full-page test in getRankingOtherListSuccess.
     */
    private void getRankingOtherList(int duration, boolean showdialog, int page) {
        if (showdialog) {
            showProgressDialog();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("page", "" + page);
        param.put("pageSize", "10");
        param.put("duration", duration);
        presenter.getRankingOtherList(param);
    }


    private void initView() {
        loadingLayout.setStatus(0);
        title.setText("邀请有礼");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("邀请规则");
        // Shared image options, used for the own-rank avatar and for both captain avatars in the
        // banner. The RoundedBitmapDisplayer rounds the corners with a radius of 140.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new MineInviteAdapter(this);
        WrapContentLinearLayoutManager linearlayoutManager = new WrapContentLinearLayoutManager(this);
        recycleview.setLayoutManager(linearlayoutManager);
        recycleview.setAdapter(mAdapter);
        // The adapter gets the same list reference, so clearing it in place followed by
        // notifyDataSetChanged empties the view.
        mAdapter.setData(phBeanList);

        bannerNormal.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // selectpos is stored before the loads so the share handler reads the same topic
                // that the thumbnails are fetched for. Each Glide call sits in its own try block,
                // so a failure in one, such as an index out of range, does not stop the other.
                selectpos=position;
                try {
                    // 下载并获取Bitmap
                    Glide.with(MineInviteFrindActivity.this).asBitmap().load(standAsideBeans.get(selectpos).getShareImgUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            thumbBmp = bitmap;
                        }
                    });
                }catch (Exception e){
                }
                try {
                // 下载并获取Bitmap
                Glide.with(MineInviteFrindActivity.this).asBitmap().load(standAsideBeans.get(selectpos).getOpenWeiboImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        wbthumbBmp = bitmap;
                    }
                });
                }catch (Exception e){

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // The tapped page index selects the topic. The detail screen receives the whole
                // bean with from = 3 and position = -1.
                StandAsideBean standAsideBean = standAsideBeans.get(i);
                Intent intent = new Intent(MineInviteFrindActivity.this, StandAsideYsActivity.class);
                intent.putExtra("StandAsideBean", standAsideBean);
                intent.putExtra("from", 3);
                intent.putExtra("position", -1);
                startActivity(intent);
            }
        });
    }


    /**
     * One handler covers every clickable view, dispatching on the view id.
     */
    @OnClick({R.id.btn_right, R.id.iv_back_ll, R.id.mounth, R.id.week, R.id.today, R.id.wx_ll, R.id.wx_frind_ll, R.id.wb_ll, R.id.ll_invite_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                Intent intent1 = new Intent(this, CustomBrowserWebAcitity.class);
                intent1.putExtra("webUrl", "http://web.share-topic.example/app1/#/help/invite/");
                intent1.putExtra("state", 0);
                startActivity(intent1);
                break;
            case R.id.iv_back_ll:
                finish();
                break;
            // Each tab follows the same order: reset all tab colours, set state, highlight this
            // tab, empty the list so rows from the old duration disappear, then refetch page 1
            // with the progress dialog shown.
            case R.id.week:
                showdialog = true;
                resetRankBtn();
                state = 1;
                week.setTextColor(getResources().getColor(R.color.mainfdc904));
                phBeanList.clear();
                mAdapter.notifyDataSetChanged();
                refrushQuery(true);
                break;
            case R.id.mounth:
                showdialog = true;
                resetRankBtn();
                state = 2;
                mounth.setTextColor(getResources().getColor(R.color.mainfdc904));
                phBeanList.clear();
                mAdapter.notifyDataSetChanged();
                refrushQuery(true);
                break;
            case R.id.today:
                showdialog = true;
                resetRankBtn();
                state = 0;
                today.setTextColor(getResources().getColor(R.color.mainfdc904));
                phBeanList.clear();
                mAdapter.notifyDataSetChanged();
                refrushQuery(true);
                break;
            case R.id.wx_ll:
                // Returns before posting because the handler indexes standAsideBeans by selectpos,
                // which would fail on an empty list.
                if(standAsideBeans.size()==0){
                    return;
                }
                shareHandle.sendEmptyMessage(1);

                break;
            case R.id.wx_frind_ll:
                if(standAsideBeans.size()==0){
                    return;
                }
                shareHandle.sendEmptyMessage(2);
                break;
            case R.id.wb_ll:
                if(standAsideBeans.size()==0){
                    return;
                }

                shareHandle.sendEmptyMessage(3);
                break;
            case R.id.ll_invite_person:
                Intent intent = new Intent(MineInviteFrindActivity.this, MineInviteLsitActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The Handler is created with the no-argument constructor during field initialisation, so it
     * posts to that thread's looper. `what` 1 shares to a WeChat chat and 2 to WeChat Moments;
     * these differ only in the last shareWeb argument (0 or 1) and the log text. `what` 3 shares
     * to Weibo.
     */
    private Handler shareHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //分享到微信好友
                topicNo = standAsideBeans.get(selectpos).getNo();
                topictitle = standAsideBeans.get(selectpos).getTitle();
                // With no share image URL, the thumbnail is replaced by the bundled logo.
                // Otherwise the bitmap Glide delivered is kept, which may still be null.
                if (TextUtils.isEmpty(standAsideBeans.get(selectpos).getShareImgUrl())) {
                    thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
                }
                if (thumbBmp == null) {
                    Log.e("dbg--------thumbBmp", "null");
                } else {
                    Log.e("dbg--------thumbBmp", "!null"+thumbBmp.getAllocationByteCount());
                }
                // An empty share description falls back to a fixed default text.
                if (TextUtils.isEmpty(standAsideBeans.get(selectpos).getShareDepict())) {
                    topicAbstract = "快来参与抽红包";
                } else {
                    topicAbstract = standAsideBeans.get(selectpos).getShareDepict();
                }
                // Without a user number the link is the plain topic page. With one, the user
                // number is added as a shareFrom query value before the fragment: for user number
                // U1 and topic T9, the link carries ?shareFrom=U1 followed by #/topic/T9.
                if (loginUserInfo == null || TextUtils.isEmpty(loginUserInfo.getNo())) {
                    WXShareUtil.shareWeb(MineInviteFrindActivity.this, "http://web.share-topic.example/app1/#/topic/" + topicNo, topictitle, topicAbstract, thumbBmp, 0);
                } else {
                    WXShareUtil.shareWeb(MineInviteFrindActivity.this, "http://web.share-topic.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo, topictitle, topicAbstract, thumbBmp, 0);
                }
            }
            if (msg.what == 2) {
                //分享到微信朋友圈
                topicNo = standAsideBeans.get(selectpos).getNo();
                topictitle = standAsideBeans.get(selectpos).getTitle();
                if (TextUtils.isEmpty(standAsideBeans.get(selectpos).getShareImgUrl())) {
                    thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
                }
                if (thumbBmp == null) {
                    Log.e("dbg--------thumbBmp", "null");
                } else {
                    Log.e("dbg--------thumbBmp", "!null");
                }
                if (TextUtils.isEmpty(standAsideBeans.get(selectpos).getShareDepict())) {
                    topicAbstract = "快来参与抽红包";
                } else {
                    topicAbstract = standAsideBeans.get(selectpos).getShareDepict();
                }
                // The same link rule as the chat branch; only the last shareWeb argument differs.
                if (loginUserInfo == null || TextUtils.isEmpty(loginUserInfo.getNo())) {
                    WXShareUtil.shareWeb(MineInviteFrindActivity.this, "http://web.share-topic.example/app1/#/topic/" + topicNo, topictitle, topicAbstract, thumbBmp, 1);
                } else {
                    WXShareUtil.shareWeb(MineInviteFrindActivity.this, "http://web.share-topic.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo, topictitle, topicAbstract, thumbBmp, 1);
                }
            }
            if (msg.what == 3) {
                //分享到微博
                topicNo = standAsideBeans.get(selectpos).getNo();
                String weibotest = standAsideBeans.get(selectpos).getOpenWeiboDepict();
                // Starts Weibo SSO authorisation with a listener that only logs. The share below
                // is built and sent right away, without waiting for the authorisation result.
                SsoHandler ssoHandler = new SsoHandler(MineInviteFrindActivity.this);
                ssoHandler.authorize(new WbAuthListener() {
                    @Override
                    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                        Log.e("dbg---------", "success");
                    }

                    @Override
                    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                        Log.e("dbg---------", wbConnectErrorMessage.getErrorCode() + wbConnectErrorMessage.getErrorMessage());
                    }

                    @Override
                    public void cancel() {

                    }
                });

                WbShareHandler shareHandler = new WbShareHandler(MineInviteFrindActivity.this);
                shareHandler.registerApp();
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
                TextObject textObject = new TextObject();
                // The post text is the topic's Weibo description, a space, a "#", then the topic
                // link; the link follows the same shareFrom rule as the WeChat branches.
                if (loginUserInfo == null || TextUtils.isEmpty(loginUserInfo.getNo())) {
                    textObject.text = weibotest + " #http://web.share-topic.example/app1/#/topic/" + topicNo;
                } else {
                    textObject.text = weibotest + " #http://web.share-topic.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/topic/" + topicNo;
                }
                // Uses the bundled logo when the topic has no Weibo image URL; otherwise it keeps
                // wbthumbBmp as Glide left it.
                if (TextUtils.isEmpty(standAsideBeans.get(selectpos).getOpenWeiboImgUrl())) {
                    wbthumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
                }
                ImageObject imageObject= new ImageObject();
                imageObject.setImageObject(wbthumbBmp);
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                // The onWbShare methods near the end of the class report each outcome with a
                // toast.
                shareHandler.shareMessage(weiboMessage, false);
            }
        }
    };

    /**
     * Sets all three tabs to the unselected colour; each caller then highlights exactly one.
     */
    private void resetRankBtn() {
        today.setTextColor(getResources().getColor(R.color.maind5c6a1));
        week.setTextColor(getResources().getColor(R.color.maind5c6a1));
        mounth.setTextColor(getResources().getColor(R.color.maind5c6a1));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        showdialog = true;
        // With no next page the load-more animation is ended here, because no query will arrive to
        // end it.
        if (hasNextPage) {
            pageIndex++;
            getRankingOtherList(state, false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 for the current duration without the progress dialog.
        refrushQuery(false);
    }

    /**
     * hasNextPage is cleared before the request, so a load-more made while page 1 is in flight
     * does not advance pageIndex.
     */
    private void refrushQuery(boolean isShowDialog) {
        hasNextPage = false;
        pageIndex = 1;
        getRankingOtherList(state, isShowDialog, pageIndex);
    }


    @Override
    public void getInviteNumError(ApiException e) {

    }

    @Override
    public void getInviteNumSuccess(InviteNumBean inviteNumBean) {
        // Prefixing "" turns each number into a String, so the CharSequence overload of setText is
        // used rather than the int overload, which would treat the number as a resource id.
        currentDp.setText("" + inviteNumBean.getUserPicket());
        invitePerson.setText("" + inviteNumBean.getInviteUserSize());
        inviteDp.setText("" + inviteNumBean.getTotalPicket());
    }

    @Override
    public void getStanAsideListError(ApiException e) {
        closeProgressDialog();
    }

    @Override
    public void getStanAsideListSuccess(List<StandAsideBean> standAsideBeansl) {
        closeProgressDialog();
        // New topics are appended. Inside the loop, index i of the response list is used on
        // standAsideBeans, and the two line up when the banner list was empty before this call.
        // For example, with [A, B, C] and headno B, index 1 is removed and B is put first, giving
        // [B, A, C].
        standAsideBeans.addAll(standAsideBeansl);
        if(!TextUtils.isEmpty(headno)) {
            for (int i = 0; i < standAsideBeansl.size(); i++) {
                if (standAsideBeansl.get(i).getNo().equals(headno)) {
                    standAsideBeans.remove(i);
                    standAsideBeans.add(0, standAsideBeansl.get(i));
                }
            }
        }

        // Preloads both thumbnails for index 0, matching the initial selectpos. The try blocks
        // also absorb the index error that an empty list causes.
        try {
            // 下载并获取Bitmap
            Glide.with(this).asBitmap().load(standAsideBeans.get(0).getShareImgUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    thumbBmp = bitmap;
                }
            });
        }catch (Exception e){
        }
        try {
            // 下载并获取Bitmap
            Glide.with(this).asBitmap().load(standAsideBeans.get(0).getOpenWeiboImgUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    wbthumbBmp = bitmap;
                }
            });
        }catch (Exception e){

        }
        // Banner pages are built from the reordered list, with one BannerViewHolder per page from
        // the creator.
        bannerNormal.setPages(standAsideBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        bannerNormal.setIndicatorVisible(false);
    }

    @Override
    public void getRankingListError(ApiException e) {

    }

    @Override
    public void getRankingListSuccess(PhBean phBean) {
        // Fills the header with the caller's own entry and hides the rank-type label. The content
        // text shows the invite count and the ticket count; for example, 3 and 20 yield a line
        // carrying 3 friends and 20 tickets.
        rankType.setVisibility(View.INVISIBLE);
        rankName.setText(phBean.getNickName());
        rankContent.setText("邀请" + phBean.getInviteRankNum() + "位好友,已获得" + phBean.getAnswerTicket() + "答票");
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(phBean.getHeadImgUrl()), rankHeader, options);
    }

    @Override
    public void myInvitedUserListError(ApiException e) {

    }

    @Override
    public void myInvitedUserListSuccess(MineInviteListBean mineInviteListBean) {

    }

    @Override
    public void getRankingOtherListError(ApiException e) {
        // Closes the dialog only if a tab or load-more opened it. The base helper handles the
        // error view, and a failed page is undone so it is asked for again.
        if (showdialog) {
            closeProgressDialog();
            showdialog = false;
        }
        onListQueryError(e, refresh, phBeanList, loadingLayout);
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public void getRankingOtherListSuccess(List<PhBean> beanList) {
        // Closes the dialog in the same way as the error path before the page is merged.
        if (showdialog) {
            closeProgressDialog();
            showdialog = false;
        }
        // Only a full page of 10 marks a next page as available. onListQuerySuccess gets this flag
        // together with the page and both lists.
        hasNextPage = beanList != null && beanList.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, phBeanList, beanList, loadingLayout, mAdapter);
    }

    @Override
    public void onWbShareSuccess() {
        showToast("微博分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showToast("取消微博分享");
    }

    @Override
    public void onWbShareFail() {
        showToast("微博分享失败");
    }

    /**
     * Each banner page inflates its own layout in createView and keeps the child views in fields;
     * onBind then fills them from one topic.
     */
    public class BannerViewHolder implements MZViewHolder<StandAsideBean> {
        LinearLayout ll_group;
        AppCompatTextView apptv_maintitle;
        AppCompatTextView actv_time;
        AppCompatTextView actv_finishtag;
        AppCompatTextView actv_blue_name;
        AppCompatTextView actv_red_name;
        AppCompatTextView actv_vs;

        AppCompatTextView actv_blue_point;
        AppCompatTextView actv_red_point;
        ImageView tv_comment_header_guest1;
        ImageView tv_comment_header_guest2;
        MarqueeView marqueeView;
        RiseNumberTextView rntv_pk;
        FrameLayout fl_group_red;
        FrameLayout fl_group_blue;
        ImageView tv_pk_thumbs1;
        ImageView tv_pk_thumbs2;
        LinearLayout ll_group_kingship1;
        LinearLayout ll_group_kingship2;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_invite_friend, null);
            ll_group = (LinearLayout) view.findViewById(R.id.ll_group);
            apptv_maintitle = (AppCompatTextView) view.findViewById(R.id.apptv_maintitle);
            actv_time = (AppCompatTextView) view.findViewById(R.id.actv_time);
            actv_finishtag = (AppCompatTextView) view.findViewById(R.id.actv_finishtag);
            actv_blue_name = (AppCompatTextView) view.findViewById(R.id.actv_blue_name);
            actv_red_name = (AppCompatTextView) view.findViewById(R.id.actv_red_name);
            actv_vs = (AppCompatTextView) view.findViewById(R.id.actv_vs);

            actv_blue_point = (AppCompatTextView) view.findViewById(R.id.actv_blue_point);
            actv_red_point = (AppCompatTextView) view.findViewById(R.id.actv_red_point);

            tv_comment_header_guest1 = (ImageView) view.findViewById(R.id.tv_comment_header_guest1);
            tv_comment_header_guest2 = (ImageView) view.findViewById(R.id.tv_comment_header_guest2);

            marqueeView = (MarqueeView) view.findViewById(R.id.marqueeview);
            rntv_pk = (RiseNumberTextView) view.findViewById(R.id.rntv_pk);

            fl_group_red = (FrameLayout) view.findViewById(R.id.fl_group_red);
            fl_group_blue = (FrameLayout) view.findViewById(R.id.fl_group_blue);

            tv_pk_thumbs1 = (ImageView) view.findViewById(R.id.tv_pk_thumbs1);
            tv_pk_thumbs2 = (ImageView) view.findViewById(R.id.tv_pk_thumbs2);

            ll_group_kingship1 = (LinearLayout) view.findViewById(R.id.ll_group_kingship1);
            ll_group_kingship2 = (LinearLayout) view.findViewById(R.id.ll_group_kingship2);
            return view;
        }

        @Override
        public void onBind(Context context, int i, StandAsideBean standAsideBean) {
            apptv_maintitle.setText("" + standAsideBean.getTitle());
            // For status 1 the line shows the day gap from server time to lottery time, and both
            // must be non-zero or the time part stays empty. A gap of 0 shows the ends-today text;
            // a gap of 3 shows 3 followed by the days-left suffix.
            if (standAsideBean.getStatus() == 1) {
                long serverTimeLon = standAsideBean.getServerTime();
                long endTimeLon = standAsideBean.getLotteryTime();
                String time = "";
                if (endTimeLon != 0 && serverTimeLon != 0) {
                    Date serverDate = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(serverTimeLon, ""), "");
                    Date endDate = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(endTimeLon, ""), "");
                    Log.e("dbg----", serverDate + "---" + endDate);
                    int d = TimeUtil.getGapCount(serverDate, endDate);
                    if (d == 0) {
                        time = "今天结束";
                    } else {
                        time = d + "天后结束";
                    }
                }
                actv_time.setText(standAsideBean.getVisitCount() + "次围观    " + time);
            } else {
                // For any other status the line shows the publish time formatted as month and day.
                actv_time.setText(standAsideBean.getVisitCount() + "次围观    " + TimeUtil.getFormatTimeFromTimestamp(standAsideBean.getPublishTime(), "MM-dd"));
            }
            // String concatenation turns a null captain name into the text "null" instead of
            // failing in setText.
            actv_blue_name.setText("" + standAsideBean.getBlue().getCaptain().getName());

            actv_red_name.setText("" + standAsideBean.getRed().getCaptain().getName());
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getBlue().getCaptain().getAvatar()), tv_comment_header_guest1, options);
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(standAsideBean.getRed().getCaptain().getAvatar()), tv_comment_header_guest2, options);
            actv_blue_point.setText("" + standAsideBean.getBlue().getViewPoint().getViewPointText());
            actv_red_point.setText("" + standAsideBean.getRed().getViewPoint().getViewPointText());
            // Animates the combined ticket count of both sides; for example, 12 blue tickets and
            // 30 red tickets start the counter towards 42.
            rntv_pk.withNumber(standAsideBean.getBlue().getTicket() + standAsideBean.getRed().getTicket()).start();

            List<String> info = new ArrayList<>();
            info.add("当前票数");
            // The finish tag is always hidden, and the marquee runs a single fixed label.
            actv_finishtag.setVisibility(View.GONE);
            marqueeView.startWithList(info);

            //红蓝方选择力挺标的显示
            switch (standAsideBean.getSupport()) {
                case 1:
                    tv_pk_thumbs1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tv_pk_thumbs2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
