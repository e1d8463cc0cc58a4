/*
 * Shows the user's profile header, wallet and income figures and a menu of entries on the profile
 * page, and keeps the instant-messaging profile in step. After binding, initView subscribes to
 * ref_mine refresh events and calls getUserInfo, which reads the cached login JSON and asks the
 * injected presenter for that user's details. The presenter answers through the MineView
 * callbacks: success redraws the header, stores the profile back in preferences and sends it to
 * the IM service, while the error path and the logout event reset the header. Row clicks are gated
 * on AppUtils.token and open either the matching screen or the login screen.
 */
package com.alvavio.dew.mine.main.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.view.fragment.LazyLoadFragment;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.mine.attention.AttentionActivity;
import com.alvavio.dew.mine.income.mvp.ui.MyInComeActivity;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity;
import com.alvavio.dew.mine.main.di.compontent.DaggerMineComponent;
import com.alvavio.dew.mine.main.di.module.MineModule;
import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;
import com.alvavio.dew.mine.main.mvp.ui.MineView;
import com.alvavio.dew.mine.main.mvp.ui.activity.FeedBackActivity;
import com.alvavio.dew.mine.main.mvp.ui.activity.MineEditActivity;
import com.alvavio.dew.mine.set.mvp.ui.MineSetActivity;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Action1;

public class MineFragment extends LazyLoadFragment implements MineView {

    /**
     * Null until setupComponent injects it; initPresenter hands this same instance to the base
     * class, so injection has to happen first.
     */
    @Inject
    MinePresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.mine_head_img)
    ImageView mineHeadImg;
    @BindView(R.id.tv_authormain)
    TextView tvAuthormain;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_dewno)
    TextView userDewno;
    @BindView(R.id.user_sign)
    TextView userSign;
    @BindView(R.id.qb_num)
    TextView qbNum;
    @BindView(R.id.sy_num)
    TextView syNum;
    @BindView(R.id.rel_mine_yqhy)
    RelativeLayout relMineYqhy;
    @BindView(R.id.rel_mine_help)
    RelativeLayout relMineHelp;
    @BindView(R.id.rel_mine_set)
    RelativeLayout relMineSet;
    /**
     * Reloaded from AppUtils.token on every click, and only its emptiness is tested.
     */
    private String token = "";
    private DisplayImageOptions options;
    /**
     * Kept so onDestroyView can unregister the same stream it registered under the ref_mine tag.
     */
    private Observable<Integer> rfMine;
    private LoginUserInfo loginUserInfo;
    /**
     * Wallet balance text handed to the wallet screen. It stays empty until a profile with a
     * non-empty shell value arrives, and the logout event clears it again.
     */
    private String qbdb = "";

    @Override
    protected void setupComponent(AppComponent appComponent) {

        // Builds the component from the app-wide one and injects presenter into this fragment.
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .mineModule(new MineModule())
                .build().inject(this);
    }

    @NotNull
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {

        // Shared by every head-image load: a rounded displayer with radius 140, the default head
        // for an empty or failed URI, and an in-memory cache.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();

        /** 接收刷新我的页面事件：1 重新获取用户信息，2 清空为未登录状态 */
        rfMine = RxBus.get().register("ref_mine", Integer.class);
        // Event 1 fetches the profile again through getUserInfo, and event 2 resets every field to
        // the logged-out look and clears qbdb. Any other value is ignored.
        rfMine.subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer o) {
                if (o == 1) {
                    getUserInfo();
                } else if (o == 2) {
                    tvAuthormain.setVisibility(View.INVISIBLE);
                    userName.setText("点击登录");
                    userDewno.setText("");
                    userSign.setText("");
                    qbNum.setText("");
                    syNum.setText("");
                    qbdb = "";
                    ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), mineHeadImg, options);
                }
            }
        });

        // First fetch right after the views are bound; the visibility callback below asks again
        // each time the page is shown.
        getUserInfo();

    }

    /**
     * Works only from the cached login JSON: if the key is absent or the stored string is empty,
     * nothing is requested and the views keep what they show. The parsed object is also kept in
     * loginUserInfo, which the IM callback reads later. The answer arrives in getUserInfoSuccess
     * or getUserInfoError.
     */
    private void getUserInfo() {
        if (SPUtils.contains(getActivity(), "login_userinfo", "userInfo")) {
            String userInfo = (String) SPUtils.get(getActivity(), "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userInfo)) {
                loginUserInfo = new Gson().fromJson(userInfo, LoginUserInfo.class);
                Map<String, Object> map = new HashMap<>();
                map.put("no", loginUserInfo.getNo());
                presenter.getMineInfo(map);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and unregistering stops ref_mine events from reaching
        // the handler above. Without it, that handler would call setText on those null fields.
        unbinder.unbind();
        RxBus.get().unregister("ref_mine", rfMine);
    }


    @OnClick({R.id.header_rl, R.id.rel_mine_qb, R.id.rel_mine_sy, R.id.rel_mine_gz, R.id.feed_back_rl, R.id.rel_mine_help, R.id.rel_mine_set, R.id.rel_mine_yqhy})
    public void onViewClicked(View view) {

        // With no token, every bound row leads to the login screen instead of its own target,
        // whatever its id.
        token = AppUtils.token;
        if (TextUtils.isEmpty(token)) {
            //未登陆
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            //已登陆
            switch (view.getId()) {
                case R.id.header_rl://跳转编辑用户信息界面
                    startActivity(new Intent(getActivity(), MineEditActivity.class));
                    break;
                case R.id.rel_mine_qb://我的钱包界面
                    Intent intent = new Intent(getActivity(), MineWalletActivity.class);
                    // Hands over the last balance text seen, which is empty if no profile has
                    // loaded since creation or since logout.
                    intent.putExtra("qbdb", qbdb);
                    startActivity(intent);
                    break;
                case R.id.rel_mine_sy://我的收益界面
                    startActivity(new Intent(getActivity(), MyInComeActivity.class));
                    break;
                case R.id.rel_mine_yqhy://邀请好友界面
                    startActivity(new Intent(getActivity(), MineInviteFrindActivity.class));
                    break;
                case R.id.rel_mine_gz://关注
                    startActivity(new Intent(getActivity(), AttentionActivity.class));
                    break;
                case R.id.feed_back_rl://意见反馈界面
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                    break;
                case R.id.rel_mine_help://帮助中心
                    Intent intent1 = new Intent(getActivity(), CustomBrowserWebAcitity.class);
                    // The help page opens in the in-app browser with a fixed web address and state
                    // 0.
                    intent1.putExtra("webUrl", "http://help-portal.example/app1/#/help");
                    intent1.putExtra("state", 0);
                    startActivity(intent1);
                    break;
                case R.id.rel_mine_set://设置
                    startActivity(new Intent(getActivity(), MineSetActivity.class));
                    break;
            }
        }
    }

    @Override
    public void feedbackSuccess(Object data) {

    }

    @Override
    public void feedbackError(ApiException e) {

    }

    @Override
    public void updateUserInfoSuccess(Object data) {

    }

    @Override
    public void updateUserInfoError(ApiException e) {

    }

    @Override
    public void getUserInfoSuccess(LoginUserInfo data) {
        SetUserinfo(data);

    }

    @Override
    public void getUserInfoError(ApiException e) {

        // Resets the views as event 2 does, except that qbdb keeps its value. It is skipped when a
        // token exists, so a failed refresh leaves the last profile on screen.
        if (TextUtils.isEmpty(AppUtils.token)){
            tvAuthormain.setVisibility(View.INVISIBLE);
            userName.setText("点击登录");
            userDewno.setText("");
            userSign.setText("");
            qbNum.setText("");
            syNum.setText("");
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), mineHeadImg, options);

        }

        // The display message is split on the pipe character. A toast appears only with exactly
        // two parts whose first is A0030, and it shows the whole message: for example, A0030|text
        // is shown as is, while A0030|a|b shows nothing.
        String[] strs = e.getDisplayMessage().split("\\|");
        if(strs.length == 2){
            if (strs[0].equals("A0030")){
                showToast(e.getDisplayMessage());
            }
        }

    }

    @Override
    public void getPriceByNoSuccess(WalletmyBean data) {

    }

    @Override
    public void getPriceByNoError(ApiException e) {

    }

    @Override
    public void getUserRenameTimesSuccess(String data) {

    }

    @Override
    public void getUserRenameTimesError(ApiException e) {

    }

    /**
     * Fills the header from a fresh profile, then writes it back to the same preference key that
     * getUserInfo reads, so later fetches start from it. Last, it pushes the profile to the IM
     * service.
     */
    private void SetUserinfo(LoginUserInfo data) {

        tvAuthormain.setVisibility(View.VISIBLE);
        userName.setText(StringUtils.nullToSpace(data.getNickName()));
        // The number line gets its label only when a value exists; otherwise it is blank.
        if (TextUtils.isEmpty(data.getDewNo())) {
            userDewno.setText("");
        } else {
            userDewno.setText("答而闻号: " + StringUtils.nullToSpace(data.getDewNo()));
        }
        userSign.setText(StringUtils.nullToSpace(data.getSignature()));
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(data.getHeadImgUrl()), mineHeadImg, options);
        // An empty shell value shows 0 and leaves qbdb as it was. Otherwise the value passes
        // through NumberUtils.delZero, both for display and for qbdb.
        if (TextUtils.isEmpty(data.getAnswerShell())) {
            qbNum.setText("0 答贝");
        } else {
            qbdb = NumberUtils.delZero(data.getAnswerShell());
            qbNum.setText(NumberUtils.delZero(data.getAnswerShell()) + " 答贝");
        }
        // Cash is shown as received, with only the unit appended.
        if (TextUtils.isEmpty(data.getAnswerCash())) {
            syNum.setText("0 元");
        } else {
            syNum.setText(data.getAnswerCash() + " 元");
        }

        String s = new Gson().toJson(data);
        SPUtils.put(getActivity(), "login_userinfo", "userInfo", s);

        updateProfile(data);
    }

    /**
     * Builds a tag-keyed map for TIMFriendshipManager.modifySelfProfile: the image tag goes in
     * only when a head URL exists, while the nickname, signature and a fixed location code always
     * go in. The call is asynchronous and both callbacks only log, so a failed IM update does not
     * affect the screen.
     */
    private void updateProfile(LoginUserInfo data) {
        HashMap<String, Object> profile = new HashMap<>();
        String headImgUrl = data.getHeadImgUrl();
        if (!TextUtils.isEmpty(headImgUrl)) {
            profile.put("Tag_Profile_IM_Image", headImgUrl);
        }

        //用户昵称
        String nickName = data.getNickName();
        Log.e("glj----nickName_manage", nickName);
        profile.put("Tag_Profile_IM_Nick", nickName);
        //个性签名
        profile.put("Tag_Profile_IM_SelfSignature", data.getSignature());
        //地理位置
        profile.put("Tag_Profile_IM_Location", "sz");
        //修改资料
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("glj----modifySelfProfile onError", code + desc);
            }

            @Override
            public void onSuccess() {
                // Logs the nickname from loginUserInfo, the object parsed in getUserInfo, not from
                // the data passed to updateProfile.
                Log.e("glj----modifySelfProfile onSuccess", loginUserInfo.getNickName());
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the page becomes visible the presenter is asked again, so the header is
        // refreshed on every return to it.
        if (isVisible) {
            getUserInfo();
        }
    }

}
