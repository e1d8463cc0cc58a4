/*
 * Runs the settings screen: the lucky-code binding state, the cache size, links to the account,
 * about and agreement pages, and logout. On create it asks the presenter whether a lucky code is
 * bound. The answer, kept in bean, sets the row text and decides whether tapping the row opens
 * MineBdLuckyCodeActivity. A bind there returns result 2, and onActivityResult then repeats the
 * check. Clearing the cache goes through a confirmation dialog whose positive button calls
 * resetCache. Logout opens a progress dialog. On success it clears the token and stored user info,
 * posts refresh events on RxBus, starts the TUIKit logout and closes the screen.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.superdialog.SuperDialog;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.DataCleanManager;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineSafeActivity;
import com.alvavio.dew.mine.set.di.compontent.DaggerMineSetComponent;
import com.alvavio.dew.mine.set.di.module.MineSetModule;
import com.alvavio.dew.mine.set.mvp.entity.HaveBindCodeBean;
import com.alvavio.dew.mine.set.mvp.presenter.MineSetPresenter;
import com.alvavio.dew.standaside.main.mvp.entity.RefBean;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineSetActivity extends CustomBaseActivity implements MineSetView {
    @Inject
    MineSetPresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cach_size)
    TextView cach_size;
    @BindView(R.id.mine_xyh)
    TextView mineXyh;
    @BindView(R.id.quit_login)
    TextView quitLogin;
    /**
     * Holds the last cache-confirmation dialog so resetCache can dismiss it; null until the cache
     * row is first tapped.
     */
    private DialogFragment dialog_cache = null;
    /**
     * Last HaveBind result; while it is null (no answer yet, or the check failed) the lucky-code
     * row stays tappable.
     */
    private HaveBindCodeBean bean;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerMineSetComponent.builder()
                .appComponent(appComponent)
                .mineSetModule(new MineSetModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        title.setText("设置");
        Map<String, Object> map = new HashMap<>();
        // Sent after ButterKnife.bind, so mineXyh is already bound even if HaveBindSuccess runs
        // straight away.
        presenter.HaveBind(map);
        // Any exception while measuring the cache is only printed, and cach_size keeps its layout
        // text.
        try {
            cach_size.setText(DataCleanManager.getTotalCacheSize(MineSetActivity.this));
            Log.e("glj cache==", DataCleanManager.getTotalCacheSize(MineSetActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back_ll, R.id.rel_mine_account, R.id.rel_mine_aboutours, R.id.rel_mine_xyh, R.id.rel_cach, R.id.tv_agreement_user,R.id.tv_agreement_secret,
            R.id.quit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.rel_mine_account:
                startActivity(new Intent(MineSetActivity.this, MineSafeActivity.class));
                break;
            case R.id.rel_mine_aboutours:
                startActivity(new Intent(MineSetActivity.this, MineAboutUsActivity.class));
                break;
            case R.id.rel_mine_xyh:
                // A bound code (isBind 1) makes the row inert. With no result yet, or any other
                // isBind value, the row opens the bind screen with request code 1, which
                // onActivityResult matches.
                if (bean != null && bean.getIsBind() == 1) {
                    return;
                }
                startActivityForResult(new Intent(MineSetActivity.this, MineBdLuckyCodeActivity.class), 1);
                break;
            case R.id.rel_cach:
                // The built dialog is stored so resetCache can dismiss it after clearing; the
                // negative button has no listener.
                dialog_cache = new SuperDialog.Builder(this)
                        .setRadius(15)
                        .setCanceledOnTouchOutside(true)
                        .setMessage("确认清除当前所有缓存信息？")
                        .setPositiveButton("确定", getResources().getColor(R.color.mainfdc904), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                resetCache();
                            }
                        })
                        .setNegativeButton("取消", getResources().getColor(R.color.fontGray88), null)
                        .build();
                break;
            case R.id.tv_agreement_user:
                // Both agreement links open the same browser activity with a "webUrl" and a
                // "state" of 0, differing only in the page.
                Intent intent=new Intent(MineSetActivity.this, CustomBrowserWebAcitity.class);
                intent.putExtra("webUrl", "http://web.example/app1/#/help/agreement");
                intent.putExtra("state",0);
                startActivity(intent);
                break;
            case R.id.tv_agreement_secret:
                Intent intent2=new Intent(MineSetActivity.this, CustomBrowserWebAcitity.class);
                intent2.putExtra("webUrl", "http://web.example/app1/#/help/privacy");
                intent2.putExtra("state",0);
                startActivity(intent2);
                break;
            case R.id.quit_login:
                // The dialog stays up until userLogOutSuccess or userLogOutError closes it; the
                // request is sent with an empty map.
                showProgressDialog();
                ArrayMap<String, Object> map = new ArrayMap<>();
                presenter.userLogOut(map);
                break;
            default:
                break;
        }
    }


    /**
     * Clears the cache and then measures it again, so the row shows whatever size remains rather
     * than a fixed value.
     */
    private void resetCache() {
        DataCleanManager.clearAllCache(MineSetActivity.this);
        try {
            cach_size.setText(DataCleanManager.getTotalCacheSize(MineSetActivity.this));
            Log.e("glj cache==", DataCleanManager.getTotalCacheSize(MineSetActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismisses only the dialog that was last built.
        if (dialog_cache != null)
            dialog_cache.dismiss();
    }

    @Override
    public void BindCodeSuccess(Object data) {

    }

    @Override
    public void BindCodeError(ApiException exception) {

    }

    /**
     * Stores the result for the row's click check. isBind 1 shows the bound luckyNum; any other
     * value shows the unbound label.
     */
    @Override
    public void HaveBindSuccess(HaveBindCodeBean data) {
        bean = data;
        if (data.getIsBind() == 1) {
            mineXyh.setText(data.getLuckyNum());
        } else {
            mineXyh.setText("未绑定");
        }
    }

    @Override
    public void HaveBindError(ApiException e) {
        // Only a toast is shown; bean keeps its previous value, so the row's tap behaviour is
        // unchanged.
        showToast(e.getDisplayMessage());
    }

    @Override
    public void userLogOutSuccess(Object data) {
        // Local logout does not wait for TUIKit. The token is blanked, userInfo and token are
        // removed from the login_userinfo preferences, and refStandList and ref_mine are posted
        // before TUIKit.logout starts. finish() follows at once, so refmessage is posted only if
        // TUIKit later reports success, possibly after this screen has closed.
        closeProgressDialog();
        showToast("退出登录成功");
        // The RefBean posted under refStandList has its request flag set, asking that list to
        // reload.
        RefBean refBean = new RefBean();
        refBean.setRequst(true);
        RxBus.get().post("refStandList", refBean);
        AppUtils.token = "";
        RxBus.get().post("ref_mine", 1);
        SPUtils.remove(this, "login_userinfo", "userInfo");
        SPUtils.remove(this, "login_userinfo", "token");
        /**腾讯退出登录*/
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                RxBus.get().post("refmessage", true);
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {

            }
        });
        finish();
    }

    @Override
    public void userLogOutError(ApiException exception) {
        // The screen stays open and keeps its login state; only the dialog is closed and the
        // message is shown.
        closeProgressDialog();
        showToast(exception.getDisplayMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 (the bind screen) with result 2 (a successful bind) repeats the check.
        // Backing out of the bind screen returns a different result code, so the row is left as it
        // was.
        if (requestCode == 1 && resultCode == 2) {
            Map<String, Object> map = new HashMap<>();
            presenter.HaveBind(map);
        }
    }
}
