package com.alvavio.dew.main;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.APPConstants;
import com.alvavio.dew.common.thirdpush.ThirdPushTokenMgr;
import com.alvavio.dew.common.update.util.DownloadAppUtils;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.main.di.component.DaggerMainComponent;
import com.alvavio.dew.main.di.module.MainModule;
import com.alvavio.dew.main.mvp.entity.VersionBean;
import com.alvavio.dew.main.mvp.presenter.MainPresenter;
import com.alvavio.dew.message.MessageFragment;
import com.alvavio.dew.mine.main.mvp.ui.fragment.MineFragment;
import com.alvavio.dew.standaside.main.StandAsideMainFragment;
import com.alvavio.dew.todaytopic.main.mvp.ui.TodayTopicFragment;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * The main screen: four tabs (today's topics, stand aside, messages, mine), each a fragment that
 * is added the first time its tab is chosen and then only shown or hidden. The chosen tab's
 * fragment gets setUserVisibleHint(true), the others false, which drives the lazy loading of
 * MessageFragment and MineFragment. On start it checks for a newer app version and, when a user is
 * logged in, signs in to IM.
 */
public class MainActivity extends CustomBaseActivity implements MainView, View.OnClickListener {
    private static final String TAG = "MainActivity";
    private static final String KEY_TAB = "main_tab";
    private static final int TAB_TODAY = 0;
    private static final int TAB_STAND = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MINE = 3;

    /**
     * Touch callback of fragments that follow touches on this screen (AbstractHideFragment
     * registers one while its view exists); each gets every touch before the views do.
     */
    public interface TouchListener {
        void onTouchEvent(MotionEvent event);
    }

    @Inject
    MainPresenter presenter;

    private final List<TouchListener> touchListeners = new ArrayList<>();
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private int currentTab = -1;
    /**
     * IM user id of the logged-in user, set before the signature is asked for.
     */
    private String userid = "";
    /**
     * The unread total that MessageFragment posts; onDestroy unregisters it.
     */
    private Observable<Integer> unreadcount;

    @Override
    protected void setupComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_today), (TextView) findViewById(R.id.tab_stand),
                (TextView) findViewById(R.id.tab_message), (TextView) findViewById(R.id.tab_mine)};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }

        if (savedInstanceState == null) {
            selectTab(TAB_TODAY);
        } else {
            // The fragments come back with the activity, shown or hidden and with their visibility
            // hints as before; only pick them up.
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = fm.findFragmentByTag(tag(i));
            }
            currentTab = savedInstanceState.getInt(KEY_TAB, TAB_TODAY);
            markTab(currentTab);
        }

        final TextView unread = (TextView) findViewById(R.id.tab_message_unread);
        unreadcount = RxBus.get().register("unreadcount", Integer.class);
        unreadcount.subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                unread.setText(String.valueOf(count));
                unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });

        queryVersion();
        loginIm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("unreadcount", unreadcount);
    }

    public void registerTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void unregisterTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (TouchListener listener : touchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, currentTab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_today:
                selectTab(TAB_TODAY);
                break;
            case R.id.tab_stand:
                selectTab(TAB_STAND);
                break;
            case R.id.tab_message:
                selectTab(TAB_MESSAGE);
                break;
            case R.id.tab_mine:
                selectTab(TAB_MINE);
                break;
        }
    }

    private static String tag(int index) {
        return "main_tab_" + index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case TAB_STAND:
                return new StandAsideMainFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return new TodayTopicFragment();
        }
    }

    /**
     * Shows tab index and hides the one shown before.
     */
    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment previous = currentTab >= 0 ? fragments[currentTab] : null;
        if (previous != null) {
            transaction.hide(previous);
        }
        Fragment target = fragments[index];
        if (target == null) {
            target = newFragment(index);
            fragments[index] = target;
            // A tab added once the screen runs is told it is visible only after its view exists
            // (below), as MessageFragment needs. The first tab, added while the screen is created,
            // keeps the default hint (visible) and loads when its view is made.
            if (currentTab >= 0) {
                target.setUserVisibleHint(false);
            }
            transaction.add(R.id.main_container, target, tag(index));
        } else {
            transaction.show(target);
        }
        transaction.commitAllowingStateLoss();
        fm.executePendingTransactions();

        if (previous != null) {
            previous.setUserVisibleHint(false);
        }
        if (currentTab >= 0) {
            target.setUserVisibleHint(true);
        }
        markTab(index);
        currentTab = index;
    }

    /**
     * The chosen tab's label in the highlight colour, the others dimmed.
     */
    private void markTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.mainfdc904 : R.color.maind5c6a1));
        }
    }

    /**
     * Asks the server for the latest version; queryVersionSuccess compares it with this app's.
     */
    private void queryVersion() {
        Map<String, Object> params = new HashMap<>();
        presenter.queryVersion(params);
    }

    @Override
    public void queryVersionSuccess(VersionBean versionBean) {
        if (versionBean == null || TextUtils.isEmpty(versionBean.getUrl())) {
            return;
        }
        // A newer build is downloaded (and then installed by UpdateAppReceiver) unless a download
        // is already running.
        if (versionBean.getVersionCode() > getOwnVersionCode() && !APPConstants.DOWNLOADING_RUNNING_STATE) {
            DownloadAppUtils.download(this, versionBean.getUrl(), versionBean.getVersionName(),
                    versionBean.getVersionCode(), versionBean.getUpdate());
        }
    }

    @Override
    public void queryVersionError(ApiException e) {
        Log.e(TAG, "queryVersionError " + e.getDisplayMessage());
    }

    private int getOwnVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * With a token and a stored user, asks for the IM signature of the user's number ("key", as
     * LoginActivity does); TLSSigAPISignSuccess then signs in to IM.
     */
    private void loginIm() {
        if (TextUtils.isEmpty(AppUtils.token) || !SPUtils.contains(this, "login_userinfo", "userInfo")) {
            return;
        }
        String localUserInfo = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
        if (TextUtils.isEmpty(localUserInfo)) {
            return;
        }
        LoginUserInfo loginUserInfo = new Gson().fromJson(localUserInfo, LoginUserInfo.class);
        if (loginUserInfo == null || TextUtils.isEmpty(loginUserInfo.getNo())) {
            return;
        }
        userid = loginUserInfo.getNo();
        Map<String, Object> params = new HashMap<>();
        params.put("key", userid);
        presenter.TLSSigAPISign(params);
    }

    /**
     * Same IM sign-in as LoginActivity: autoLogin first, a full login with sig only on error 6026.
     */
    @Override
    public void TLSSigAPISignSuccess(final String sig) {
        TUIKit.autoLogin(userid, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                enableOfflinePush();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (errCode == 6026) {
                    TUIKit.login(userid, sig, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            enableOfflinePush();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            Log.e(TAG, "IM login " + errCode + " " + errMsg);
                        }
                    });
                } else {
                    Log.e(TAG, "IM autoLogin " + errCode + " " + errMsg);
                }
            }
        });
    }

    /**
     * After the IM sign-in: offline push on, and the vendor push token (if one came before the
     * sign-in) handed to IM.
     */
    private void enableOfflinePush() {
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public void TLSSigAPISignError(ApiException e) {
        Log.e(TAG, "TLSSigAPISignError " + e.getDisplayMessage());
    }
}
