/*
 * Shows the splash layout, asks for storage, camera and audio permissions, then after a 3000 ms
 * delay opens either GuideActivity or MainActivity and finishes. Control runs from onCreate to
 * checkPermission, then to checkNotice and init, whether permissions are granted or denied. init
 * reads a stored flag and posts one delayed message on mHandler, whose handler calls goGuide or
 * goLogin. The handler queue is the shared state: init clears it before posting, and onDestroy
 * clears it so nothing fires after the screen is gone.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.superdialog.SuperDialog;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.common.util.NotificationsUtil;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.guide.GuideActivity;
import com.alvavio.dew.main.MainActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends CustomBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Message codes carried in msg.what; mHandler and HandleMsg both map them to the same two
     * routes.
     */
    private static final int GO_GUIDE = 1000;
    private static final int GO_LOGIN = 1001;
    public static final String SHAREDPREFERENCES_NAME = "first_pref";
    boolean isFirstIn = false;
    /**
     * Wait between init() posting a route and the next screen opening.
     */
    private static final long SPLASH_DELAY_MILLIS = 3000;
    @BindView(R.id.image)
    ImageView image;
    private Animation mAnimation=null;

    /**
     * Bound to the looper of the thread that constructs the activity; dispatches delayed route
     * messages by code, and codes other than the two routes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_GUIDE:
                    goGuide();
                    break;
                case GO_LOGIN:
                    goLogin();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        //已运行的实例被带到前台时，直接关闭当前页面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning here skips checkPermission, so no route message is ever queued for this
            // instance.
            return;
        }
        // Starts the chain that ends in init(); granted or denied, the splash still routes onward.
        checkPermission();
    }

    /**
     * Nothing is injected and no presenter is used, so initPresenter returns null.
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Same code-to-route mapping as mHandler, for messages delivered through this override.
     */
    @Override
    public void HandleMsg(Message msg) {
        switch (msg.what) {
            case GO_GUIDE:
                goGuide();
                break;
            case GO_LOGIN:
                goLogin();
                break;
        }
    }

    private void init() {
        // A true value routes to the guide, false to MainActivity via goLogin.
        boolean toGuide = (boolean) SPUtils.get(this, "first_open", "isFirstIn", true);
        // One answer to the permission request can reach init() through several callbacks; only
        // the last routing message stays queued, so the next screen opens once.
        mHandler.removeCallbacksAndMessages(null);

        if (toGuide) {
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        } else {
            mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
        }

    }

    /**
     * EasyPermissions calls this again once every permission asked under code 301 is granted, so
     * together with onPermissionsGranted a single grant can reach checkNotice twice.
     */
    @AfterPermissionGranted(301)
    public boolean checkPermission() {
        // The check covers write storage and camera; the request below asks for four permissions
        // at once.
        if (hasWritePermission() && hasCameraPermission()) {
            Log.d("hg", "dew debug permiss come doWhenSetting OK");
            checkNotice();
            return true;
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_write_permission),
                    301,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                    });
            return false;
        }
    }

    /**
     * Either result of the notification-permission check leads to init(), so routing never waits
     * on it.
     */
    private void checkNotice() {
        if (NotificationsUtil.isPermissionOpen(SplashActivity.this)) {
            init();
        } else {
            init();
        }

    }


    /**
     * Finishing removes the splash from the back stack, so Back from MainActivity does not return
     * here.
     */
    private void goLogin() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        SplashActivity.this.finish();

    }

    private void goGuide() {
        startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        SplashActivity.this.finish();
    }

    @Override
    public void onDestroy() {
        // Drops a pending route message, for example when the user leaves within the 3000 ms
        // delay, so no screen opens after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 301 continues to routing here.
        if (requestCode == 301) {
            checkNotice();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial of any permission still proceeds to routing; requestCode is not checked.
        checkNotice();
    }

    private DialogFragment dialogFragment;

    /**
     * Both buttons dismiss the dialog and call init(); the positive one then also calls
     * NotificationsUtil.openPermissionSetting.
     */
    private void showNoticeDialog() {
        dialogFragment = new SuperDialog.Builder(this)
                .setTitle("提示")
                .setMessage("为保证您正常，安全的使用答而闻，需要您开启通知栏权限，建议开启")
                .setPositiveButton("去开启", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        init();
                        NotificationsUtil.openPermissionSetting(SplashActivity.this);
                    }
                }).setNegativeButton("取消", new SuperDialog.OnClickNegativeListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        init();
                    }
                })
                .build();


    }


}
