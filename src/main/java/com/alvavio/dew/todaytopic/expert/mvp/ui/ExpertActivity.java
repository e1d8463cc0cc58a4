/*
 * Shows one expert's profile, identified by the "dkNo" intent extra, and lets the user follow the
 * expert, share a link, open the news and video lists, play an intro video or invite friends.
 * onCreate binds the views, builds a chat-room address from the locally stored login JSON and asks
 * the injected ExpertPresenter for the details. The presenter answers through the ExpertView
 * callbacks. expertDetailSuccess fills the views, stores expertBean and attentionStatus, and
 * prepares the share thumbnails, and most click branches wait for that state. A follow request
 * sends the opposite of attentionStatus, and attentionMarkSuccess flips both the stored status and
 * the icon. Back presses and onDestroy release the video dialog and the web view.
 */
package com.alvavio.dew.todaytopic.expert.mvp.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.common.customwebview.x5webview.X5WebView;
import com.alvavio.dew.common.util.ShareDialog;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.wx.WXShareUtil;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity;
import com.alvavio.dew.standaside.details.mvp.view.CommonDialog;
import com.alvavio.dew.todaytopic.dkzx.mvp.ui.DkzxActivity;
import com.alvavio.dew.todaytopic.expert.di.component.DaggerExpertComponent;
import com.alvavio.dew.todaytopic.expert.di.module.ExpertModule;
import com.alvavio.dew.todaytopic.expert.mvp.entity.DkVideoBean;
import com.alvavio.dew.todaytopic.expert.mvp.entity.ExpertBean;
import com.alvavio.dew.todaytopic.expert.mvp.presenter.ExpertPresenter;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements ExpertView so ExpertPresenter can return detail and follow results to this screen.
 */
public class ExpertActivity extends CustomBaseActivity implements ExpertView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_ll)
    LinearLayout ivBackLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_right)
    RelativeLayout btnRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.center_layout)
    FrameLayout centerLayout;
    //状态栏
    @BindView(R.id.statusbar)
    View statusbar;

    //基本信息
    @BindView(R.id.civ_header)
    ImageView civHeader;
    @BindView(R.id.tv_dk_expertName)
    TextView tvDkExpertName;
    @BindView(R.id.ll_dk)
    LinearLayout llDk;
    @BindView(R.id.tv_subject_title)
    TextView tvSubjectTitle;

    @BindView(R.id.actv_attention)
    AppCompatTextView actvAttention;
    @BindView(R.id.actv_content)
    AppCompatTextView actvContent;
    @BindView(R.id.actv_name)
    AppCompatTextView actvName;

    @BindView(R.id.ll_group_introduce)
    LinearLayout llGroupIntroduce;
    @BindView(R.id.ll_group_dkdetail_information)
    LinearLayout llGroupDkdetailInformation;
    @BindView(R.id.ll_group_dkdetail_video)
    LinearLayout llGroupDkdetailVideo;
    @BindView(R.id.btn_dk_video)
    AppCompatTextView btnDkVideo;
    @BindView(R.id.ll_group_dkdetail_invite)
    LinearLayout llGroupDkdetailInvite;

    @BindView(R.id.ll_group_attention)
    LinearLayout llGroupAttention;
    /**
     * Assigned by ExpertActivity_MembersInjector during setupComponent, which is why it is
     * package-visible rather than private; initPresenter hands it to the base activity.
     */
    @Inject
    ExpertPresenter presenter;

    private X5WebView mX5WebView;
    /**
     * getStringExtra returns null when the extra is missing, which replaces this empty default,
     * and the string concatenations below then turn it into the text "null". It is reused as the
     * room id, the detail key, the follow record number and the video-list extra.
     */
    private String dkNo = "";
    private String webUrl = "";
    /**
     * Keeps this empty instance unless initView finds stored login JSON to parse.
     */
    private LoginUserInfo loginUserInfo = new LoginUserInfo();
    private String userno = "";
    private String userName = "";
    private String userface = "";
    /**
     * Stays null until expertDetailSuccess runs, so the share and information branches check it
     * first.
     */
    ExpertBean expertBean;
    /**
     * 1 means followed and anything else not followed, matching the icon choice in
     * expertDetailSuccess. The default 0 means a follow click before the details arrive sends
     * markValue 1.
     */
    private int attentionStatus;

    private String sharetitle = "";
    private String sharecontent = "";
    /**
     * Filled in expertDetailSuccess, either with the decoded logo or with the Glide result; null
     * until then.
     */
    private Bitmap wxthumb = null;

    private String wbcontent = "";
    private Bitmap wbthunm = null;

    private DisplayImageOptions options;
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a new ExpertModule, then injects
        // this activity, which assigns presenter.
        DaggerExpertComponent.builder().appComponent(appComponent).expertModule(
                new ExpertModule()
        ).build().inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the view ids in
        // it. dkNo is read before initView because webUrl embeds it.
        setContentView(R.layout.activity_dk_mine_info);
        dkNo = getIntent().getStringExtra("dkNo");
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
        getDetails();
    }

    private void initView() {
        title.setText("大咖个人中心");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackground(getResources().getDrawable(R.mipmap.share));
        // Universal Image Loader options for the header image: a placeholder while loading, the
        // default head on empty or failed URLs, memory caching and a 140-pixel corner radius.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)         // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_head)  // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_head)       // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                        // 设置下载的图片是否缓存在内存中
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))  //是否设置为圆角，弧度为多少
                .build();                                   // 构建完成
        // Reads the JSON saved under file "login_userinfo", key "userInfo". If it is absent or
        // empty, userno, userName and userface stay empty strings.
        if(SPUtils.contains(this,"login_userinfo","userInfo")){
            String json = (String) SPUtils.get(this,"login_userinfo","userInfo","");
            if(!TextUtils.isEmpty(json)){
                loginUserInfo = new Gson().fromJson(json,LoginUserInfo.class);
                userno = loginUserInfo.getNo();
                userName = loginUserInfo.getNickName();
                userface = loginUserInfo.getHeadImgUrl();
            }
        }
        // Uri.encode percent-encodes the user values so they cannot break the query, for example a
        // nickname "A&B" becomes "A%26B". dkNo is appended without encoding.
        webUrl = "http://web.demo-host.example/chat-client/room/room.html?uid="+Uri.encode(userno)+"&nick="+Uri.encode(userName)+"&face="+Uri.encode(userface)+"&room="+dkNo+"&group=0&type=2";
    }

    /**
     * Reads webUrl, so it has to run after initView.
     */
    private void initWebView() {
        mX5WebView = new X5WebView(this, true, null);
        mX5WebView.setBackgroundColor(getResources().getColor(R.color.gold_v3));
        // -1 is MATCH_PARENT, so the web view fills centerLayout in both directions.
        centerLayout.addView(mX5WebView,new FrameLayout.LayoutParams(-1, -1));
        mX5WebView.setCanBackPreviousPage(true,this);
        mX5WebView.loadUrl(webUrl);
    }
    /**
     * The progress dialog opened here is closed in both expertDetailSuccess and expertDetailError.
     */
    private void getDetails(){
        showProgressDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("no",dkNo+"");
        presenter.expertDetail(map);
    }

    /**
     * 关注或取消关注大咖，未登录时跳转登录页
     *
     * @param recordno
     * @param markvalue
     */
    private void attentionMark(String recordno, int markvalue) {
        // An empty token is treated as logged out: it opens LoginActivity and sends no request.
        if(TextUtils.isEmpty(AppUtils.token)){
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Callers pass 1 to follow and 0 to unfollow. The result arrives in attentionMarkSuccess
        // or attentionMarkError.
        map.put("markValue", markvalue);
        map.put("recordNo", recordno + "");
        map.put("recordType", "2");

        presenter.attentionMark(map);
    }

    private void showShareDialog() {
        // The share text and link both need the expert's nickname and number, so nothing opens
        // before the details load.
        if (expertBean == null) {
            return;
        }
        sharetitle = "我是" + expertBean.getNickName() + ",我在答而闻发声！" ;
        sharecontent = "达人对决，有事（视）发生（声）";
        wbcontent = "我是" + expertBean.getNickName() + ",我在答而闻发声！" ;

        ShareDialog dialog = ShareDialog.getInstance(this, new Bundle());
        dialog.setOnShareClickLitener(new ShareDialog.OnShareClickLitener() {
            @Override
            public void onShareToWX() {
                // Both WXShareUtil options share the same link, title, text and thumbnail; the
                // last argument, 0 here and 1 below, is the only difference.
                WXShareUtil.shareWeb(ExpertActivity.this, "http://web.demo-host.example/app1/#/expert/" + expertBean.getNo(), sharetitle, sharecontent, wxthumb, 0);
            }

            @Override
            public void onShareToWXCircle() {
                WXShareUtil.shareWeb(ExpertActivity.this, "http://web.demo-host.example/app1/#/expert/" + expertBean.getNo(), sharetitle, sharecontent, wxthumb, 1);
            }

            @Override
            public void onShareToQQ() {

            }

            @Override
            public void onShareToQZone() {

            }

            @Override
            public void onShareToSina() {
                // Authorization is started, and the share below is built and sent right after in
                // the same call, without waiting for the listener.
                SsoHandler mSsoHandler = new SsoHandler(ExpertActivity.this);
                mSsoHandler.authorize(new WbAuthListener() {
                    @Override
                    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onFailure(WbConnectErrorMessage errorMessage) {
                    }
                });

                // The app is registered before shareMessage. The message carries wbcontent with
                // the expert link appended after " #", plus wbthunm as its image.
                WbShareHandler alhandler = new WbShareHandler(ExpertActivity.this);
                alhandler.registerApp();
                WeiboMultiMessage msgsina = new WeiboMultiMessage();

                TextObject sinatext = new TextObject();
                sinatext.text = wbcontent + " #http://web.demo-host.example/app1/#/expert/" + expertBean.getNo();
                ImageObject  imageObject = new ImageObject();
                imageObject.setImageObject(wbthunm);
                msgsina.textObject = sinatext;
                msgsina.imageObject = imageObject;
                alhandler.shareMessage(msgsina, false);
            }
            @Override
            public void onShareLink() {
                String share = "http://web.demo-host.example/app1/#/expert/" + expertBean.getNo();

                // Puts the expert link on the clipboard as plain text with an empty label, then
                // confirms with a toast.
                ClipboardManager cm = (ClipboardManager) ExpertActivity.this.getSystemService(ExpertActivity.this.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", share);
                cm.setPrimaryClip(clip);
                showToast("复制成功");
            }

        });
        dialog.show(getSupportFragmentManager(), "Share");
    }
    /**
     * The branches that read expertBean, share included, do nothing until the detail request has
     * succeeded.
     */
    @OnClick({R.id.btn_right, R.id.btn_dk_video, R.id.iv_back_ll, R.id.actv_attention, R.id.ll_group_dkdetail_information, R.id.ll_group_dkdetail_video, R.id.ll_group_dkdetail_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //分享
            case R.id.btn_right:
                showShareDialog();
                break;
            //跳转资讯列表
            case R.id.ll_group_dkdetail_information:
                if (expertBean == null) {
                    break;
                }
                Intent informationInfo = new Intent(this, DkzxActivity.class);
                informationInfo.putExtra("expertNo", expertBean.getNo());
                startActivity(informationInfo);

                break;
            //跳转视频列表
            case R.id.ll_group_dkdetail_video:
                // Needs no loaded details, because it passes dkNo rather than a field of
                // expertBean.
                Intent videoInfo = new Intent(this, DkVideoActivity.class);
                videoInfo.putExtra("dkNo", dkNo);
                startActivity(videoInfo);
                break;
            //介绍视频
            case R.id.btn_dk_video:
                if (expertBean == null) {
                    break;
                }
                // A bean without a video URL only shows a toast. Otherwise initDialog opens the
                // player.
                if (TextUtils.isEmpty(expertBean.getVideoUrl())) {
                    showToast("暂无介绍视频，敬请期待");
                } else {

                    initDialog(expertBean.getVideoUrl());
                }
                break;
            //返回
            case R.id.iv_back_ll:
                ExpertActivity.this.onBackPressed();
                break;
            //关注
            case R.id.actv_attention:

                // Sends the opposite of the current state: 0 becomes a follow (1), and any other
                // value an unfollow (0). The record number is dkNo, not expertBean's number.
                if (attentionStatus == 0) {
                    attentionMark(dkNo, 1);
                } else {
                    attentionMark(dkNo, 0);

                }
                break;
            case R.id.ll_group_dkdetail_invite:
                //判断是否登录

                if(TextUtils.isEmpty(AppUtils.token)){
                    startActivity(new Intent(this, LoginActivity.class));
                    // Returns instead of breaking; the effect is the same here, since nothing runs
                    // after the switch.
                    return;
                }

                Intent frindInfo = new Intent(this, MineInviteFrindActivity.class);
                // The invite screen gets an empty "headno" extra.
                frindInfo.putExtra("headno","");
                startActivity(frindInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void expertDetailSuccess(ExpertBean expertBean) {
        closeProgressDialog();
        // From here on, the expertBean checks in onViewClicked and showShareDialog pass.
        this.expertBean = expertBean;
        //基础信息
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(expertBean.getHeadImgUrl()),
                civHeader, options);
        // Appending "" turns a null nickname or occupation into the text "null" instead of
        // failing.
        tvDkExpertName.setText(expertBean.getNickName() + "");
        tvSubjectTitle.setText(expertBean.getOccupationName() + "");
        // Copied so the follow click can decide without reading the bean.
        attentionStatus = expertBean.getAttentStatus();

        if (expertBean.getAttentStatus() == 1) {
            actvAttention.setBackground(getDrawable(R.mipmap.dkarea_attention));
        } else {
            actvAttention.setBackground(getDrawable(R.mipmap.dkarea_unattention));
        }
        //简介
        actvContent.setText(expertBean.getIntroduce() + "");

        //这里先获取头像放到内存，以便于后面分享使用,如果没头像那么就默认

        if (TextUtils.isEmpty(expertBean.getHeadImgUrl())) {
            // With no head image URL, both thumbnails use the same decoded app logo.
            wxthumb = BitmapFactory.decodeResource(ExpertActivity.this.getResources(), R.mipmap.mzlogo, null);
            wbthunm = BitmapFactory.decodeResource(ExpertActivity.this.getResources(), R.mipmap.mzlogo, null);
        } else {
            try {

                // Glide loads asynchronously, so the thumbnails change only when onResourceReady
                // fires; a share started before then uses the earlier values. Both fields get the
                // same Bitmap.
                Glide.with(ExpertActivity.this).asBitmap().load(expertBean.getHeadImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
                        wxthumb = resource;
                        wbthunm = resource;
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void expertDetailError(ApiException e) {
        // Closes the progress dialog from getDetails and shows the error's display message. The
        // views and expertBean stay unchanged.
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void attentionMarkSuccess(Object o) {
        // Flips based on the bean's current status, not on the markValue that was sent. It updates
        // the bean, attentionStatus and the icon together, so the next click sends the opposite
        // value: a status of 1 becomes 0 with the unfollowed icon.
        if (expertBean.getAttentStatus() == 1) {
            actvAttention.setBackground(getDrawable(R.mipmap.dkarea_unattention));
            expertBean.setAttentStatus(0);
            attentionStatus = 0;

        } else {
            actvAttention.setBackground(getDrawable(R.mipmap.dkarea_attention));
            expertBean.setAttentStatus(1);
            attentionStatus = 1;
        }

    }

    @Override
    public void attentionMarkError(ApiException e) {
        showToast(e.getDisplayMessage());
    }
    @Override
    public void getVideoListSuccess(List<DkVideoBean> list) {

    }

    @Override
    public void getVideoListError(ApiException e) {

    }
    //处理播放视频

    private CommonDialog videodialog;
    //处理返回键
    @Override
    public void onBackPressed() {
        // A showing video dialog consumes the back press. When CommonDialog.modestate, a static
        // field read here rather than per instance, equals 100, the dialog closes; otherwise
        // backfull is called. With no dialog, or a hidden one, the activity finishes by calling
        // finish directly, not super.onBackPressed.
        if (videodialog != null) {
            if (videodialog.isShowing()) {
                if (CommonDialog.modestate == 100) {
                    //关闭视频弹窗
                    videodialog.dismiss();
                    // dismiss also fires the dismiss listener set in initDialog, which calls
                    // release as well.
                    videodialog.release();
                } else {
                    //全屏切小屏
                    videodialog.backfull();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }


    }
    //播放网络视频
    private void initDialog(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_SHORT).show();
        } else {
            // A new CommonDialog is built for every play request, with the URL passed in its
            // constructor.
            videodialog = new CommonDialog(this, videoUrl);
            // release runs on every dismissal of this dialog, not only after the bottom close
            // click.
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



    @Override
    public void onDestroy() {
        super.onDestroy();
        // mX5WebView is set only by initWebView, so the check covers the case where it was not
        // created. Child views are removed before destroy.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
        }
        // Releases the latest video dialog, if one was ever created, when the activity is torn
        // down.
        if(videodialog != null)
        videodialog.release();
    }
}
