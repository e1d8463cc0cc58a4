/*
 * Shows one topic from the TopicBean intent extra. onCreate asks the presenter for the details,
 * the first page of comments and a visit mark, and the presenter answers through the
 * TopicDetailsView callbacks in this class, which fill the views. The details response decides the
 * body: newsType 1 is HTML in a freshly built X5WebView, and any other value is played in the
 * video player. Comments sit in an expandable list backed by TopicCommentExpandAdapter, paged
 * through pageIndex and lastPageIndex. Praise and comment requests store their target positions in
 * fields, which the shared success callbacks read back afterwards. A banner of expert items can
 * play voice clips through one shared Mp3ManagerPlayer.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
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
import com.alvavio.base.utils.ListUtils;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.adapter.TopicCommentExpandAdapter;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.commentwithreply.bean.ReplyDetailBean;
import com.alvavio.dew.commentwithreply.view.CommentExpandableListView;
import com.alvavio.dew.common.customwebview.OnInfoFetchCallback;
import com.alvavio.dew.common.customwebview.x5webview.X5WebView;
import com.alvavio.dew.common.mp3.Mp3ManagerPlayer;
import com.alvavio.dew.common.util.ShareDialog;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.wx.WXShareUtil;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.di.component.DaggerTopicDetailsComponent;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule;
import com.alvavio.dew.todaytopic.details.mvp.entity.TodayTopicDetailsBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TopicComment;
import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.TopicBean;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.song.videoplayer.DemoQSVideoView;
import org.song.videoplayer.QSVideo;
import org.song.videoplayer.media.AndroidMedia;
import org.song.videoplayer.media.BaseMedia;

/**
 * 专题详情-页面
 */
public class TopicDetailsActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, TopicDetailsView, OnInfoFetchCallback {
    /**
     * Filled by the Dagger component built in setupComponent; every server request in this
     * activity goes through it.
     */
    @Inject
    TopicDetailsPresenter presenter;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refresh;// 列表刷新
    @BindView(R.id.comment_all_num)
    TextView commentAllNum;// 评论总条数
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView detailPageLvComment;  // 评论区域
    @BindView(R.id.title)
    TextView title;// 标题
    @BindView(R.id.center_layout)
    FrameLayout centerLayout;// x5 webview视图
    @BindView(R.id.videoplayer)
    DemoQSVideoView videoplayer;
    @BindView(R.id.pinglun_title)
    RelativeLayout pinglun_title;// 评论标题
    @BindView(R.id.nested_scrollview)
    NestedScrollView nested_scrollview;
    @BindView(R.id.details_title)
    AppCompatTextView detailsTitle;// 标题
    @BindView(R.id.details_time)
    AppCompatTextView detailsTime;// 时间、阅读次数
    @BindView(R.id.pic_text_ll)
    LinearLayout pic_text_ll;
    @BindView(R.id.tip_pinglun)
    TextView tip_pinglun;// 评论
    @BindView(R.id.banner)
    MZBannerView banner;// 大咖点评
    @BindView(R.id.vp_rel)
    RelativeLayout vp_rel;
    @BindView(R.id.actv_thumb)
    AppCompatTextView actv_thumb;// 点赞
    /**
     * Page of comments requested next; the presenter gets it as a string in getComments.
     */
    private int pageIndex = 1;
    /**
     * Rolled back into pageIndex by getCommentError, so a failed page is requested again on the
     * next load-more.
     */
    private int lastPageIndex = 0;// 最后一次成功加载的页码
    private boolean hasNextPage = false;
    /**
     * Groups shown in the comment list; getCommentSuccess replaces the instance on page 1, so code
     * must not hold an older reference to it.
     */
    private List<CommentDetailBean> commentDetailBeanList = new ArrayList<>();
    private TopicCommentExpandAdapter commentExpandAdapter;
    private TodayTopicDetailsBean detailsBean;
    private BottomSheetDialog dialog;
    /**
     * Written by showCommentDialog and read by commentsaveSuccess to decide whether the saved item
     * becomes a new group or a reply.
     */
    private int commentType = -1;// 1为评论  2为回复
    /**
     * Group index the reply is attached to; -1 for a top-level comment, in which case no reply is
     * inserted.
     */
    private int selectPosition = -1;// 回复 评论所选择的位置
    /**
     * markValue, markGroup and markchild are written together by praiseMark and read back in
     * praiseMarkSuccess to locate and update the praised item; markchild -1 means the group
     * comment itself.
     */
    private int markValue = -1; // 0取消点赞  1点赞
    private int markGroup = -1; //取消点赞的位置
    private int markchild = -1;//取消点赞的位置
    /**
     * Topic-level praise state, 0 for not praised; taken from the details response and flipped
     * locally after each successful toggle.
     */
    private int praiseStatus = 0;
    /**
     * Set just before a topic-level praise request, so that praiseMarkSuccess, which also handles
     * comment praise, knows which kind of request finished.
     */
    private boolean praisedetails = false;
    /**
     * Rebuilt by initWebview each time details load; kept so the previous instance can be removed
     * and destroyed.
     */
    private X5WebView mX5WebView;
    private TopicBean topicBean;
    /**
     * Share texts and thumbnails, filled from the details response; the thumbnails may still be
     * null until their asynchronous image loads finish.
     */
    private String sharetitle = "";
    private String sharecontent = "";
    private Bitmap wxthumb = null;
    private String wbcontent = "";
    private Bitmap wbthunm = null;
    /**
     * Banner avatar options: placeholders for loading, empty URL and failure, memory caching, and
     * a rounded corner radius of 140 pixels.
     */
    private DisplayImageOptions options;
    /**
     * Starts as an empty instance, so the share code sees no user number when no saved login
     * exists.
     */
    private LoginUserInfo loginUserInfo = new LoginUserInfo();

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the Dagger component from the app component plus this screen's module, and
        // injects the presenter field.
        DaggerTopicDetailsComponent
                .builder()
                .appComponent(appComponent)
                .topicDetailsModule(new TopicDetailsModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        // Returns the presenter injected in setupComponent.
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);
        // The TopicBean extra is required: initView and every request builder read it without a
        // null check.
        topicBean = (TopicBean) getIntent().getSerializableExtra("TopicBean");
        // Views must be bound before initView runs, because it uses the bound fields right away.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
        // The three requests are sent independently, and their answers may arrive in any order;
        // onLoadmore copes by doing nothing until the details have arrived.
        getDetails();
        getComments();
        visitMark();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Restores the logged-in user from JSON saved in preferences; an empty stored string
        // leaves the default instance in place.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String userinfo = (String) SPUtils.get(TopicDetailsActivity.this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userinfo)) {
                loginUserInfo = new Gson().fromJson(userinfo, LoginUserInfo.class);
            }
        }
        title.setText("今日热榜详情");
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        // Hands the still-empty field list to a new adapter; later pages reach the adapter through
        // update rather than through this call.
        initExpandableListView(commentDetailBeanList);
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head).cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140)).build();
        // The expert banner is shown only when the topic carries at least one expert item.
        if (ListUtils.isEmpty(topicBean.getExpertNewsVos())) {
            vp_rel.setVisibility(View.GONE);
        } else {
            vp_rel.setVisibility(View.VISIBLE);
            // Each page gets a new BannerViewHolder, which binds one expert item.
            banner.setPages(topicBean.getExpertNewsVos(), new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            banner.setIndicatorVisible(true);
        }
        // Registered even when the banner is hidden. Any page switch stops the shared voice
        // player, so audio from one expert does not carry over to the next page.
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (mp3ManagerPlayer != null) {
                    mp3ManagerPlayer.stop();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 新闻详情
     */
    private void getDetails() {
        // The progress dialog is closed in both newsDetailsSuccess and newsDetailsError.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("no", topicBean.getNo());
        this.presenter.newsDetails(map);
    }

    /**
     * 获取专题评论列表
     */
    private void getComments() {
        Map map = new HashMap();
        // Values are sent as strings; the page size of 10 is what the load-more example in
        // onLoadmore is counted in.
        map.put("recordNo", "" + topicBean.getNo());
        map.put("page", "" + pageIndex);
        map.put("pageSize", "10");
        // The same commentType value is used when saving in commentParentSave, so saved comments
        // belong to the list fetched here.
        map.put("commentType", "2");
        map.put("supportFlag", "");
        this.presenter.getcomment(map);
    }

    /**
     * 访问量标记
     */
    private void visitMark() {
        Map map = new HashMap();
        // Same recordType as the topic-level praise in praiseDetailsMark.
        map.put("markValue", "1");
        map.put("recordNo", "" + topicBean.getNo());
        map.put("recordType", "2");
        //专题访问量标记
        this.presenter.visitMark(map);
    }

    /**
     * 评论或者回复
     */
    private void commentParentSave(String content, String parentNo, String respondedUserNo) {
        // For a top-level comment, parentNo and respondedUserNo are the empty strings passed by
        // the comment button.
        Map<String, Object> map = new HashMap<>();
        map.put("commentData", content);
        map.put("commentType", "2");
        map.put("recordNo", topicBean.getNo());// 记录的编号
        map.put("parentNo", parentNo);// 父 评论的编号
        map.put("respondedUserNo", respondedUserNo);// 被回复人编号
        this.presenter.commentsave(map);
    }

    /**
     * 点赞、取消点赞
     */
    public void praiseMark(int groupPostion, int childpositon, int mvalue) {
        // Positions and value are stored before the request, because praiseMarkSuccess gets no
        // payload that identifies the item.
        this.markGroup = groupPostion;
        this.markchild = childpositon;
        this.markValue = mvalue;
        Map<String, Object> map = new HashMap<>();
        map.put("markValue", markValue);
        // A child position of -1 selects the group comment; otherwise the reply at that index
        // inside the group's child list is used.
        if (childpositon == -1) {
            map.put("recordNo", commentDetailBeanList.get(groupPostion).getNo());
        } else {
            map.put("recordNo", ((ReplyDetailBean) commentDetailBeanList.get(groupPostion).getChildCommentList().get(childpositon)).getNo());
        }
        // Comment-level praise uses recordType 4, while praise on the topic itself uses 2.
        map.put("recordType", "4");
        this.presenter.praiseMark(map);
    }

    /**
     * 专题总的点赞、取消点赞
     */
    public void praiseDetailsMark(int type) {
        // Set before sending; cleared again in praiseMarkSuccess or praiseMarkError.
        praisedetails = true;
        Map<String, Object> map = new HashMap<>();
        // The type is 1 to praise and 0 to take praise back, as chosen from praiseStatus in
        // onViewClicked.
        map.put("markValue", type);
        map.put("recordNo", topicBean.getNo());
        map.put("recordType", "2");
        this.presenter.praiseMark(map);
    }

    /**
     * 初始化CommentExpandableListView
     *
     * @param commentDetailBeanList
     */
    private void initExpandableListView(final List<CommentDetailBean> commentDetailBeanList) {
        // Removes the default arrow; groups are kept open by the loops that call expandGroup.
        detailPageLvComment.setGroupIndicator(null);
        commentExpandAdapter = new TopicCommentExpandAdapter(this, commentDetailBeanList);
        detailPageLvComment.setAdapter(commentExpandAdapter);
        // Only expands groups already in the list; getCommentSuccess repeats this after each page.
        for (int i = 0; i < commentDetailBeanList.size(); i++) {
            detailPageLvComment.expandGroup(i);
        }
        detailPageLvComment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                expandableListView.isGroupExpanded(i);
                // Returning true consumes the group click, so the default collapse never runs and
                // replies stay visible.
                return true;
            }
        });
        detailPageLvComment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            /**
             * @param groupPosition 第几个 第一级 节点位置
             * @param childPosition 当前 第二级 节点的位置
             */
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Returning false leaves child clicks to the default handling.
                return false;
            }
        });
        detailPageLvComment.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }

    @OnClick({R.id.actv_share, R.id.actv_chart, R.id.actv_thumb, R.id.iv_back_ll, R.id.actv_top_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actv_share:
                showShareDialog();
                break;
            case R.id.actv_chart:
                // An empty token means not logged in, which sends the user to the login screen
                // instead of opening the input.
                if (TextUtils.isEmpty(AppUtils.token)) {
                    startActivity(new Intent(TopicDetailsActivity.this, LoginActivity.class));
                } else {
                    // -1 and type 1 open a top-level comment with no parent and no replied-to
                    // user.
                    showCommentDialog(-1, 1, "", "");
                }
                break;
            case R.id.actv_thumb:
                // Sends the opposite of the current state; praiseMarkSuccess flips praiseStatus to
                // match on success.
                if (praiseStatus == 0) {
                    praiseDetailsMark(1);
                } else {
                    praiseDetailsMark(0);
                }
                break;
            case R.id.iv_back_ll: // 返回
                this.onBackPressed();
                break;
            case R.id.actv_top_btn: // 跳转到评论标题

                // Scrolls the NestedScrollView, using the comment title's window coordinates
                // directly as the scroll offset.
                int pinglunTitleX;
                int pinglunTitleY;
                int[] location = new int[2];
                pinglun_title.getLocationInWindow(location);  //获取在当前窗口内的绝对坐标
                pinglunTitleX = location[0];
                pinglunTitleY = location[1];
                nested_scrollview.scrollTo(pinglunTitleX, pinglunTitleY);
                break;
            default:
                break;
        }
    }

    /**
     * 分享弹框
     */
    private void showShareDialog() {
        // An empty bundle is passed to ShareDialog.getInstance.
        Bundle bundle = new Bundle();
        ShareDialog shareDialog = ShareDialog.getInstance(this, bundle);
        shareDialog.setOnShareClickLitener(new ShareDialog.OnShareClickLitener() {

            @Override
            public void onShareToWX() {
                // The share link gets the user number as a shareFrom query parameter only when a
                // saved login exists; all share targets and the copy-link action build it the same
                // way.
                if (TextUtils.isEmpty(loginUserInfo.getNo())) {
                    WXShareUtil.shareWeb(TopicDetailsActivity.this, "http://web.topicshare.example/app1/#/news/" + topicBean.getNo(), sharetitle, sharecontent, wxthumb, 0);
                } else {
                    WXShareUtil.shareWeb(TopicDetailsActivity.this, "http://web.topicshare.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/news/" + topicBean.getNo(), sharetitle, sharecontent, wxthumb, 0);
                }
            }

            @Override
            public void onShareToWXCircle() {
                // Same as onShareToWX except for the final argument passed to
                // WXShareUtil.shareWeb.
                if (TextUtils.isEmpty(loginUserInfo.getNo())) {
                    WXShareUtil.shareWeb(TopicDetailsActivity.this, "http://web.topicshare.example/app1/#/news/" + topicBean.getNo(), sharetitle, sharecontent, wxthumb, 1);
                } else {
                    WXShareUtil.shareWeb(TopicDetailsActivity.this, "http://web.topicshare.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/news/" + topicBean.getNo(), sharetitle, sharecontent, wxthumb, 1);
                }
            }

            @Override
            public void onShareToSina() {
                // The authorize listener methods are empty, and the share message is built and
                // sent right after authorize starts, not from onSuccess.
                SsoHandler mSinaAuthHandler = new SsoHandler(TopicDetailsActivity.this);
                mSinaAuthHandler.authorize(new WbAuthListener() {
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
                WbShareHandler shareHandler = new WbShareHandler(TopicDetailsActivity.this);
                shareHandler.registerApp();
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                // The Weibo text is the news title, then " #" and the share link.
                if (TextUtils.isEmpty(loginUserInfo.getNo())) {
                    textObject.text = wbcontent + " #http://web.topicshare.example/app1/#/news/" + topicBean.getNo();
                } else {
                    textObject.text = wbcontent + " #http://web.topicshare.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/news/" + topicBean.getNo();
                }
                ImageObject imageObject = new ImageObject();
                // Uses whatever wbthunm holds now; if the Glide load has not finished, that is its
                // earlier value.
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
                // Copies the same link that the other targets share to the clipboard, under an
                // empty label.
                String shareUrl = TextUtils.isEmpty(loginUserInfo.getNo()) ? "http://web.topicshare.example/app1/#/news/" + topicBean.getNo() : "http://web.topicshare.example/app1/?shareFrom=" + loginUserInfo.getNo() + "#/news/" + topicBean.getNo();
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("", shareUrl);
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                showToast("复制成功");
            }
        });
        shareDialog.show(getSupportFragmentManager(), "Share");
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling.
        super.onBackPressed();
        finish();
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Until newsDetailsSuccess has set detailsBean, the footer is simply closed.
        // With 25 comments in total and 20 groups loaded, page 3 is requested. Once the group
        // count reaches the total, the footer is simply closed.
        if (detailsBean != null && commentExpandAdapter.getGroupCount() < detailsBean.getCommentNum()) {
            pageIndex++;
            getComments();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is kept until page 1 arrives; getCommentSuccess then assigns a new list, appends
        // page 1 and hands that list to the adapter. Details are fetched again too, which
        // refreshes the comment count that onLoadmore compares against.
        pageIndex = 1;
        getDetails();
        getComments();
    }

    @Override
    public void getCommentDetalsSuccess(List<CommentDetailBean> commentDetailBeans) {
    }

    @Override
    public void getCommentDetalsError(ApiException e) {
    }

    @Override
    public void getCommentSuccess(TopicComment topicComment) {
        // Both loading indicators are closed, because this callback serves pull-to-refresh and
        // load-more alike.
        refresh.finishRefresh();
        refresh.finishLoadmore();
        if (pageIndex == 1) {
            // Page 1 starts a fresh list, so a refresh drops the pages loaded before it.
            commentDetailBeanList = new ArrayList<>();
        }
        // Marks this page as successfully loaded, the value getCommentError rolls back to.
        lastPageIndex = pageIndex;
        this.commentDetailBeanList.addAll(topicComment.getCommentList());
        // Passes the current list instance to the adapter; on page 1 this is a new instance.
        commentExpandAdapter.update(this.commentDetailBeanList);
        // Every group is expanded again, since groups added through update are not expanded
        // automatically.
        for (int i = 0; i < commentDetailBeanList.size(); i++) {
            detailPageLvComment.expandGroup(i);
        }
    }

    @Override
    public void getCommentError(ApiException e) {
        // For example, with page 2 loaded, a failed load-more for page 3 puts pageIndex back to 2,
        // so the next load-more asks for 3 again. If the very first load fails, pageIndex goes
        // back to 0 and the next load-more asks for page 1.
        pageIndex = lastPageIndex;
        refresh.finishRefresh();
        refresh.finishLoadmore();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void newsDetailsSuccess(TodayTopicDetailsBean detailsBean) {
        closeProgressDialog();
        // For picture-text, the comment title and list are revealed by onFinish; the video branch
        // reveals them here.
        if (detailsBean.getNewsType() == 1) {  // 图文
            videoplayer.setVisibility(View.GONE);
            pic_text_ll.setVisibility(View.VISIBLE);
        } else {
            videoplayer.setVisibility(View.VISIBLE);
            pic_text_ll.setVisibility(View.GONE);
            pinglun_title.setVisibility(View.VISIBLE);
            detailPageLvComment.setVisibility(View.VISIBLE);
        }
        // The total comes from the details response, not from the number of loaded groups;
        // onLoadmore compares against it.
        commentAllNum.setText("已有" + detailsBean.getCommentNum() + "条评论");
        if (detailsBean.getCommentNum() > 0) {
            tip_pinglun.setVisibility(View.GONE);
        } else {
            tip_pinglun.setVisibility(View.VISIBLE);
        }
        // Must be assigned before initWebview or initVideo, because both read the field rather
        // than the parameter.
        this.detailsBean = detailsBean;
        detailsTitle.setText(detailsBean.getNewsTitle());
        // publishTime must be a numeric string, since Long.valueOf throws on anything else.
        detailsTime.setText(TimeUtil.getDescriptionTimeFromTimestamp(Long.valueOf(detailsBean.getPublishTime())) + " " + detailsBean.getVisitNum() + "次围观");
        if (detailsBean.getNewsType() == 1) { // 图文
            initWebview();
        } else {
            initVideo(this.detailsBean.getVideoUrl());
        }
        // Refreshing the details also resets the local praise state to the server's value.
        praiseStatus = detailsBean.getPraiseStatus();
        setPraise(detailsBean.getPraiseStatus());
        sharetitle = detailsBean.getNewsTitle();
        sharecontent = detailsBean.getNewsAbstract();
        wbcontent = detailsBean.getNewsTitle();
        // Without a head image, the bundled logo is decoded synchronously. Otherwise Glide loads
        // the image asynchronously into the field, and until then the field keeps its earlier
        // value.
        if (TextUtils.isEmpty(detailsBean.getHeadImgUrl())) {
            wxthumb = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
        } else {
            try {
                Glide.with(this).asBitmap().load(detailsBean.getHeadImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
                        wxthumb = resource;
                    }
                });
            } catch (Exception e) {
            }
        }
        // Repeats the same choice for the second share thumbnail, with a separate Glide load.
        if (TextUtils.isEmpty(detailsBean.getHeadImgUrl())) {
            wbthunm = BitmapFactory.decodeResource(getResources(), R.mipmap.mzlogo, null);
        } else {
            try {
                Glide.with(this).asBitmap().load(detailsBean.getHeadImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
                        wbthunm = resource;
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * 0 shows the thumb as not selected, and any other status shows it selected.
     */
    private void setPraise(int type) {
        if (type == 0) {
            actv_thumb.setSelected(false);
        } else {
            actv_thumb.setSelected(true);
        }
    }

    @Override
    public void newsDetailsError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void commentsaveSuccess(PinglunBean pinglunBean) {
        // dialog is always set here, because commentParentSave is only reached from the button
        // inside the dialog created by showCommentDialog.
        dialog.dismiss();
        // The empty-list hint is hidden, because at least one comment now exists.
        tip_pinglun.setVisibility(View.GONE);
        if (this.commentType == 1) {  // 评论
            showToast("评论成功");
            final CommentDetailBean commentBean = new CommentDetailBean();
            commentBean.setCommentData(pinglunBean.getCommentData());
            commentBean.setCommentType(pinglunBean.getCommentType());
            commentBean.setCreateTime(pinglunBean.getCreateTime());
            commentBean.setNo(pinglunBean.getNo());
            commentBean.setParentNo(pinglunBean.getParentNo());
            commentBean.setPraiseNum(pinglunBean.getPraiseNum());
            commentBean.setPraiseStatus(pinglunBean.getPraiseStatus());
            commentBean.setRecordAbstract(pinglunBean.getRecordAbstract());
            commentBean.setRecordImgUrl(pinglunBean.getRecordImgUrl());
            commentBean.setRecordNo(pinglunBean.getRecordNo());
            commentBean.setRecordTitle(pinglunBean.getRecordTitle());
            commentBean.setRespondedUserName(pinglunBean.getRespondedUserName());
            commentBean.setRespondedUserNo(pinglunBean.getRespondedUserNo());
            commentBean.setSupportFlag(pinglunBean.getSupportFlag());
            commentBean.setUserHeadImgUrl(pinglunBean.getUserHeadImgUrl());
            commentBean.setUserName(pinglunBean.getUserName());
            commentBean.setUserNo(pinglunBean.getUserNo());
            // New groups start with an empty reply list, so replies can be attached later.
            commentBean.setChildCommentList(new ArrayList<ReplyDetailBean>());
            // The new group is handed straight to the adapter; no server page is fetched again.
            commentExpandAdapter.addTheCommentData(commentBean);
        } else {
            showToast("回复成功");
            final ReplyDetailBean replyBean = new ReplyDetailBean();
            replyBean.setCommentData(pinglunBean.getCommentData());
            replyBean.setCommentType(pinglunBean.getCommentType());
            replyBean.setCreateTime(pinglunBean.getCreateTime());
            replyBean.setNo(pinglunBean.getNo());
            replyBean.setParentNo(pinglunBean.getParentNo());
            replyBean.setPraiseNum(pinglunBean.getPraiseNum());
            replyBean.setPraiseStatus(pinglunBean.getPraiseStatus());
            replyBean.setRecordAbstract(pinglunBean.getRecordAbstract());
            replyBean.setRecordImgUrl(pinglunBean.getRecordImgUrl());
            replyBean.setRecordNo(pinglunBean.getRecordNo());
            replyBean.setRecordTitle(pinglunBean.getRecordTitle());
            replyBean.setRespondedUserName(pinglunBean.getRespondedUserName());
            replyBean.setRespondedUserNo(pinglunBean.getRespondedUserNo());
            replyBean.setSupportFlag(pinglunBean.getSupportFlag());
            replyBean.setUserHeadImgUrl(pinglunBean.getUserHeadImgUrl());
            replyBean.setUserName(pinglunBean.getUserName());
            replyBean.setUserNo(pinglunBean.getUserNo());
            replyBean.setReUserImgUrl(pinglunBean.getReUserImgUrl());
            // A reply needs the group position stored by showCommentDialog; with -1 nothing is
            // inserted into the list.
            if (selectPosition != -1) {
                commentExpandAdapter.addTheReplyData(replyBean, selectPosition);
            }
        }
    }

    @Override
    public void commentsaveError(ApiException e) {
        showToast(e.getDisplayMessage());
    }

    @Override
    public void visitMarkSuccess(Object obj) {
    }

    @Override
    public void visitMarkError(ApiException e) {
    }

    @Override
    public void topicVisitMarkSuccess(Object obj) {
    }

    @Override
    public void topicVisitMarkError(ApiException e) {
    }

    @Override
    public void publishSuccess(Object obj) {
    }

    @Override
    public void publishError(ApiException e) {
    }

    @Override
    public void praiseMarkSuccess(Object obj) {
        if (praisedetails) {
            // Flips the stored status rather than reading it from the response; for example 0
            // becomes 1, and setPraise then selects the thumb.
            if (praiseStatus == 0) {
                praiseStatus = 1;
            } else {
                praiseStatus = 0;
            }
            setPraise(praiseStatus);
            praisedetails = false;
        } else {
            // The item is looked up through the adapter's list at the positions stored by
            // praiseMark. Taking praise back sets status 0 and lowers the count by one, and giving
            // praise sets status 1 and raises it, so 5 becomes 6.
            if (markchild == -1) {
                // 取消点赞
                if (markValue == 0) {
                    CommentDetailBean bean = (CommentDetailBean) commentExpandAdapter.getList().get(markGroup);
                    bean.setPraiseStatus(0);// 0未点赞
                    bean.setPraiseNum(bean.getPraiseNum() - 1);
                    commentExpandAdapter.notifyDataSetChanged();
                } else {  //点赞
                    CommentDetailBean bean = (CommentDetailBean) commentExpandAdapter.getList().get(markGroup);
                    bean.setPraiseStatus(1);// 点赞
                    bean.setPraiseNum(bean.getPraiseNum() + 1);
                    commentExpandAdapter.notifyDataSetChanged();
                }
            } else {
                // 取消点赞
                if (markValue == 0) {
                    // Reply praise follows the same rule on the child at markchild inside the
                    // group at markGroup.
                    ReplyDetailBean bean = (ReplyDetailBean) ((CommentDetailBean) commentExpandAdapter.getList().get(markGroup)).getChildCommentList().get(markchild);
                    bean.setPraiseStatus(0);// 0未点赞
                    bean.setPraiseNum(bean.getPraiseNum() - 1);
                    commentExpandAdapter.notifyDataSetChanged();
                } else {  //点赞
                    ReplyDetailBean bean = (ReplyDetailBean) ((CommentDetailBean) commentExpandAdapter.getList().get(markGroup)).getChildCommentList().get(markchild);
                    bean.setPraiseStatus(1);//  点赞
                    bean.setPraiseNum(bean.getPraiseNum() + 1);
                    commentExpandAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void queryNewsByNoSuccess(DkDetailsZxBean obj) {
    }

    @Override
    public void queryNewsByNoError(ApiException e) {
    }

    @Override
    public void praiseMarkError(ApiException e) {
        // Cleared so the next comment-level praise is not taken for a topic-level one.
        praisedetails = false;
        showToast(e.getDisplayMessage());
    }

    /**
     * 弹出评论输入框
     */
    public void showCommentDialog(final int tiSelectPosition, int type, final String parentNo, final String respondedUserNo) {
        // Both values are kept for commentsaveSuccess, which receives only the saved item.
        this.selectPosition = tiSelectPosition;// 所选择的位置
        this.commentType = type; // 1为评论  2为回复
        // A new dialog is built on every call and replaces the field, which commentsaveSuccess
        // later dismisses.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = view.findViewById(R.id.dialog_comment_et);
        final TextView bt_comment = view.findViewById(R.id.dialog_comment_bt);
        final TextView input_num = view.findViewById(R.id.input_num);
        dialog.setContentView(view);
        // Only valid after setContentView, which places the view inside the sheet container whose
        // behavior is looked up here.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Measuring with zero specs, which means UNSPECIFIED, gives the layout its natural height.
        // The peek height is then set to that height, so the sheet opens showing the whole input.
        view.measure(0, 0);
        mDialogBehavior.setPeekHeight(view.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is what gets sent; a text of only spaces is rejected with a
                // toast.
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The save is skipped when ButtonUtils.isFastDoubleClick reports a repeated
                    // tap on this button id.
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
                // The counter shows the untrimmed length, so "  hi" shows 4 even though "hi" is
                // sent.
                if (!TextUtils.isEmpty(s)) {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish));
                    input_num.setText("" + s.length());
                } else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish_un));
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
     * 初始化图文
     */
    private void initWebview() {
        // Wraps the server HTML in a page with a mobile viewport and CSS that stretches images to
        // full width.
        String html = "<html> \n" +
                "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, user-scalable=0;\" name=\"viewport\"/>\n" +
                "<head> \n" +
                "<style type=\"text/css\"> \n" +
                "img{width:100%} body{background-color:#140407}" +
                "</style> \n" +
                "</head> \n" +
                "<body>" +
                detailsBean.getNewsData() +
                "</body></html>";
        // Details load again on every refresh, so the earlier web view is removed and destroyed
        // before a new one is added.
        if (mX5WebView != null) {
            centerLayout.removeView(mX5WebView);
            mX5WebView.destroy();
        }
        mX5WebView = new X5WebView(this, false, null);
        mX5WebView.setBackgroundColor(getResources().getColor(R.color.gold_v3));
        centerLayout.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mX5WebView.setCanBackPreviousPage(true, this);
        // Loads the built string with a null base URL.
        mX5WebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Registers this activity as the OnInfoFetchCallback; its onFinish shows the comment
        // section for picture-text news.
        mX5WebView.getX5WebViewClient().setLisener(this);
    }

    /**
     * 初始化视频
     */
    private void initVideo(String url) {
        // The player height is set to width × 9 / 16, which is a 16:9 box; a 1080-pixel-wide
        // screen gets 1080 × 9 / 16 = 607 pixels, since integer division drops the fraction.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                metrics.widthPixels * 9 / 16);
        videoplayer.setLayoutParams(mParams);
        videoplayer.enterFullMode = 3;
        videoplayer.isWindowGesture = true;
        play(url, AndroidMedia.class);
    }

    private void play(String path, Class<? extends BaseMedia> media) {
        // The player is released before the decoder and sources are set again, because a refresh
        // reaches this point with a player that may already be set up.
        videoplayer.release();
        videoplayer.setDecodeMedia(media);

        // Four quality entries are registered, and all of them point to the same path; only their
        // labels differ.
        videoplayer.setUp(QSVideo.Build(path).title("")
                .definition("标清")
                .resolution("标清 720P")
                .build()
                , QSVideo.Build(path).title("")
                        .definition("高清")
                        .resolution("高清 1080P")
                        .build()
                , QSVideo.Build(path).title("")
                        .definition("2K")
                        .resolution("超高清 2K")
                        .build()
                , QSVideo.Build(path).title("")
                        .definition("4K")
                        .resolution("极致 4K")
                        .build());

        //Set the cover
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(detailsBean.getHeadImgUrl()), videoplayer.getCoverImageView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view, the video player and the shared voice player are all released or stopped
        // when the activity is destroyed.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
        }
        if (videoplayer != null) {
            videoplayer.release();
        }
        if (mp3ManagerPlayer != null) {
            mp3ManagerPlayer.stop();
        }
    }

    @Override
    public void onFinish() {
        // The comment title and list are revealed here for picture-text news; newsDetailsSuccess
        // reveals them directly for video.
        pinglun_title.setVisibility(View.VISIBLE);
        detailPageLvComment.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the comment detail screen for one comment, with type "2" and the topic number.
     * detailsBean must already be loaded, because its number is read here.
     */
    public void toDetails(CommentDetailBean commentBean) {
        Intent intent = new Intent(TopicDetailsActivity.this, CustomCommentActivity.class);
        intent.putExtra("CommentDetailBean", commentBean);
        intent.putExtra("type", "2");
        intent.putExtra("recordNo", "" + detailsBean.getNo());
        startActivity(intent);
    }

    /**
     * One player is shared by all banner pages; page changes and onDestroy stop it.
     */
    Mp3ManagerPlayer mp3ManagerPlayer;

    /**
     * Binds one expert item of the topic banner: avatar, name, comment text, voice duration, and a
     * tap-to-play voice clip.
     */
    public class BannerViewHolder implements MZViewHolder<TopicBean.ExpertNewsVosBean> {
        private ImageView photo;
        private AppCompatTextView actv_maintitle;
        private AppCompatTextView actv_content;
        private FrameLayout ll_vedio;
        private AppCompatTextView actv_play;
        private ImageView iv_void;
        private LottieAnimationView animation_view;
        private TextView time;

        /**
         * Looks up the child views once per page and keeps them in fields for onBind.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_page_details, null);
            photo = (ImageView) view.findViewById(R.id.photo);
            actv_maintitle = (AppCompatTextView) view.findViewById(R.id.actv_maintitle);
            actv_content = (AppCompatTextView) view.findViewById(R.id.actv_content);
            ll_vedio = (FrameLayout) view.findViewById(R.id.ll_vedio);
            actv_play = (AppCompatTextView) view.findViewById(R.id.actv_play);
            animation_view = (LottieAnimationView) view.findViewById(R.id.animation_view);
            iv_void = (ImageView) view.findViewById(R.id.iv_void);
            time = (TextView) view.findViewById(R.id.time);
            return view;
        }

        /**
         * Uses the activity's rounded options for the avatar; StringUtils.setEmptyString is
         * applied to the URL first.
         */
        @Override
        public void onBind(Context context, int i, final TopicBean.ExpertNewsVosBean bean) {
            // 数据绑定
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getExpertHeadImgUrl()), photo, options);
            actv_maintitle.setText(bean.getExpertName());
            actv_content.setText(bean.getExpertComments());
            // The duration is in seconds; for example "90" becomes 90000 ms and is formatted with
            // the pattern mm:ss. A non-numeric value makes parseLong throw.
            if (!TextUtils.isEmpty(bean.getVoiceDuration())) {
                long time1 = Long.parseLong(bean.getVoiceDuration()) * 1000;
                time.setText("" + TimeUtil.getFormatTimeFromTimestamp(time1, "mm:ss"));
            }
            // The play control is shown only when the item has a voice URL.
            if (TextUtils.isEmpty(bean.getExpertVoiceUrl())) {
                ll_vedio.setVisibility(View.GONE);
            } else {
                ll_vedio.setVisibility(View.VISIBLE);
            }
            ll_vedio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mp3ManagerPlayer != null) {
                        // The static isPlaying flag decides the action: while anything is playing
                        // a tap stops it, and otherwise a new player is created for this page.
                        if (Mp3ManagerPlayer.isPlaying) {
                            mp3ManagerPlayer.stop();
                        } else {
                            if (!TextUtils.isEmpty(bean.getExpertVoiceUrl())) {
                                // The new player drives this page's animation view with a SeekBar
                                // that is not attached to any layout, and it replaces the shared
                                // player field.
                                mp3ManagerPlayer = new Mp3ManagerPlayer(new SeekBar(TopicDetailsActivity.this), animation_view);
                                mp3ManagerPlayer.playUrl(bean.getExpertVoiceUrl());
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getExpertVoiceUrl())) {
                            mp3ManagerPlayer = new Mp3ManagerPlayer(new SeekBar(TopicDetailsActivity.this), animation_view);
                            mp3ManagerPlayer.playUrl(bean.getExpertVoiceUrl());
                        }
                    }
                }
            });
        }
    }
}
