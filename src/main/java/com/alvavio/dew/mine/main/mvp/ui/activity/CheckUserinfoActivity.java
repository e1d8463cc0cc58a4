/*
 * Shows another user's profile and offers a button that opens a one-to-one chat with that user.
 * onCreate reads the user number from the "userno" intent extra and binds the views. initView then
 * sets up the avatar loader and calls getUserinfo, which shows a progress dialog and asks the
 * injected presenter for that user. Only getUserInfoSuccess and getUserInfoError close that dialog
 * or change the views. The success callback also caches the LoginUserInfo that the chat button
 * reads later. Every other MineView callback is empty on this screen.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.message.RTImChatActivity;
import com.alvavio.dew.mine.main.di.compontent.DaggerMineComponent;
import com.alvavio.dew.mine.main.di.module.MineModule;
import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;
import com.alvavio.dew.mine.main.mvp.ui.MineView;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CheckUserinfoActivity extends CustomBaseActivity implements MineView {

    /**
     * Set by the Dagger injection in setupComponent. initPresenter returns this same instance to
     * the base activity.
     */
    @Inject
    MinePresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.civ_header)
    ImageView civHeader;
    @BindView(R.id.actv_name)
    AppCompatTextView actvName;
    @BindView(R.id.actv_no)
    AppCompatTextView actvNo;
    @BindView(R.id.actv_sex)
    AppCompatTextView actvSex;
    @BindView(R.id.actv_sig)
    AppCompatTextView actvSig;
    /**
     * Comes from the "userno" extra and is sent as the "no" query value. If the extra is absent,
     * the map holds a null value under that key.
     */
    private String userno;
    /**
     * Holds the profile most recently passed to getUserInfoSuccess. It stays null until then, and
     * while it is null the chat button does nothing.
     */
    private LoginUserInfo loginUserInfo;
    /**
     * Built once in initView and reused every time the avatar is displayed.
     */
    private DisplayImageOptions options;

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a new MineModule, then fills the
        // @Inject field of this activity.
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .mineModule(new MineModule())
                .build()
                .inject(this);
    }

    @NotNull
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_userinfo);
        // Read before initView runs, because initView immediately sends the query that uses this
        // value.
        userno = getIntent().getStringExtra("userno");
        // Binding has to come after setContentView because the annotated views are looked up in
        // the inflated layout. initView uses them right after.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        // The title is hidden, and the right-hand text becomes the label for the chat entry.
        title.setVisibility(View.INVISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("私信");
        // Shows a placeholder while loading and the default head image for an empty or failed URI.
        // RoundedBitmapDisplayer(140) rounds the corners with a 140-pixel radius.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)

                .cacheInMemory(true)
                .considerExifParams(true)
                // 设置成圆角图片
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
        getUserinfo();
    }

    private void getUserinfo() {
        // The dialog stays up until one of the user-info callbacks closes it.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // The query map carries only one entry: the target user's number under "no".
        map.put("no", userno);
        presenter.queryOtherUser(map);
    }

    /**
     * Clicks on the back container and on btn_right are routed here. The visible label is
     * tv_right, but the click is bound on btn_right.
     */
    @OnClick({R.id.iv_back_ll, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.btn_right:
                // A tap before the profile arrives, or after the fetch has failed, opens nothing.
                if (loginUserInfo != null) {
                    Intent intent = new Intent(this, RTImChatActivity.class);
                    // The chat descriptor is a C2C conversation keyed by the viewed user's number
                    // and titled with their nickname. It travels to the chat screen as the
                    // "chatInfo" extra.
                    ChatInfo info = new ChatInfo();
                    info.setType(TIMConversationType.C2C);//c2c
                    info.setId(loginUserInfo.getNo());//用户no
                    info.setChatName(loginUserInfo.getNickName());//昵称
                    intent.putExtra("chatInfo", info);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(LoginUserInfo data) {
        closeProgressDialog();
        loginUserInfo = data;
        // The URL passes through StringUtils.setEmptyString first. An empty URI falls back to the
        // default head image set in options.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(data.getHeadImgUrl()), civHeader, options);
        // Because of the "" + concatenation, a null nickname is shown as the text null rather than
        // throwing an exception.
        actvName.setText("" + data.getNickName());
        // Sex code 1 gets the boy badge. Any other value, for example 0 or an unknown code, gets
        // the girl badge.
        if (data.getSexCode() == 1) {
            actvSex.setBackground(getDrawable(R.mipmap.boy));
        } else {
            actvSex.setBackground(getDrawable(R.mipmap.girl));
        }
        actvSig.setText("" + data.getSignature());
        // The number row is hidden when the number is null or empty. Otherwise it is shown after
        // the label prefix.
        if (TextUtils.isEmpty(data.getDewNo())) {
            actvNo.setVisibility(View.GONE);
        } else {
            actvNo.setVisibility(View.VISIBLE);
            actvNo.setText("答而闻号: " + data.getDewNo());
        }
    }

    @Override
    public void getUserInfoError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * This screen does not use the remaining callbacks, so they do nothing.
     */
    @Override
    public void updateUserInfoSuccess(Object data) {

    }

    @Override
    public void updateUserInfoError(ApiException e) {

    }

    @Override
    public void getUserRenameTimesSuccess(String data) {

    }

    @Override
    public void getUserRenameTimesError(ApiException e) {

    }

    @Override
    public void feedbackSuccess(Object data) {

    }

    @Override
    public void feedbackError(ApiException e) {

    }

    @Override
    public void getPriceByNoSuccess(WalletmyBean data) {

    }

    @Override
    public void getPriceByNoError(ApiException e) {

    }
}
