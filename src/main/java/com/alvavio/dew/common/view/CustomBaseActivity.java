/*
 * Gives activities built on it shared MVP view plumbing: one progress HUD held in mProgressHUD and
 * reused by several showProgressDialog overloads, toasts that may carry a code prefix, permission
 * results forwarded to EasyPermissions, local logout helpers, and paging helpers for refresh
 * lists. Messages sent through mHandler reach HandleMsg only while the activity can still be
 * reached, and onDestroy drops any that are pending. Subclasses override HandleMsg, doWhenSetting
 * and the permission callbacks as hooks.
 */
package com.alvavio.dew.common.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseActivity;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.base.utils.LogUtil;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.weight.dialog.ProgressHUD;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.common.CustomApplication;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class CustomBaseActivity extends BaseActivity implements DialogInterface.OnCancelListener, BaseView, EasyPermissions.PermissionCallbacks {
    public final String TAG = "CustomBaseActivity";
    private ProgressHUD mProgressHUD;
    /**
     * Created per instance in the field initializer, so the no-argument Handler binds to the
     * looper of the thread that constructs the activity.
     */
    public Handler mHandler = new MsgHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
    }

    //静态内部类以弱引用持有Activity，避免Handler中的消息使Activity无法被回收
    private static class MsgHandler extends Handler {
        private final WeakReference<CustomBaseActivity> mActivity;

        public MsgHandler(CustomBaseActivity activity) {
            this.mActivity = new WeakReference<CustomBaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the activity has been collected, and the message is then
            // dropped silently.
            CustomBaseActivity activity = mActivity.get();
            if (activity != null) {
                activity.HandleMsg(msg);
            }
        }
    }

    /**
     * Empty hook for subclasses; it runs on mHandler's thread for every message that reaches a
     * live activity.
     */
    public void HandleMsg(Message msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts window features only before a content view is set, so this takes effect
        // only if nothing earlier in the onCreate chain set one.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every queued callback and message, so nothing can reach
            // HandleMsg after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressWarnings("unchecked")
    protected <E extends View> E get(int id) {
        return (E) findViewById(id);
    }

    @Override
    public void showProgressDialog(int stringId, boolean cancelable) {
        String message = null;
        // A resource id of 0 means no text, so the HUD is shown with a null message.
        if (0 != stringId) {
            message = getResources().getString(stringId);
        }

        showProgressDialog(message, cancelable);
    }

    @Override
    public void showProgressDialog(String message, boolean cancelable) {
        // Closing first keeps at most one HUD in mProgressHUD; passing this as the cancel listener
        // routes a user cancel to onCancel.
        closeProgressDialog();
        mProgressHUD = ProgressHUD.show(this, message,
                true, cancelable, this);
    }

    @Override
    public void updateProgressMessage(String message) {
        if (mProgressHUD != null) {
            mProgressHUD.setMessage(message);
        }
    }

    /**
     * Overload defaults: the no-argument form shows the loading text and cannot be cancelled, the
     * int-only form is cancellable, and this form uses the loading text with the caller's choice.
     */
    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(R.string.loading, cancelable);
    }

    @Override
    public void showProgressDialog(int stringId) {
        showProgressDialog(stringId, true);
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(R.string.loading, false);
    }

    @Override
    public void closeProgressDialog() {
        LogUtil.d(TAG, "chonggou come closeProgressDialog mProgressHUD===" + mProgressHUD);
        if (mProgressHUD != null) {
            LogUtil.d(TAG, "chonggou come closeProgressDialog mProgressHUD.isShowing()==" + mProgressHUD.isShowing());
        }
        // The reference is cleared only when a showing HUD is dismissed; a HUD that exists but is
        // hidden stays referenced.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
    }

    @Override
    public boolean progressIsShowing() {
        if (mProgressHUD != null)
            return mProgressHUD.isShowing();
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        closeProgressDialog();
    }

    @Override
    public void showToast(@NotNull String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The pipe is split literally; for example "A0029|Some text" opens MineWalletActivity and
        // then toasts "Some text", while any other two-part message only toasts its second part.
        String[] strings = msg.split("\\|");
        if (strings.length == 2) {
            if (strings[0].equals("A0029")) {
                startActivity(new Intent(this, MineWalletActivity.class));
            }
            // split drops trailing empty parts, so a two-part result never has a pipe in its
            // second part and this recursive call always lands in the else branch.
            showToast(strings[1]);
        }else {
            // Messages with no pipe, or with three or more parts, are shown whole; "A|" splits to
            // one part and is shown as "A|".
            showToast(Toast.LENGTH_SHORT, msg);
        }
    }

    public void showToast(int duration, @NotNull String msg) {
        // The toast is made with null text and filled afterwards; this form shows the text as
        // given, without the code split done by showToast(String).
        Toast toast = Toast.makeText(this,null,duration);
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void showToastLong(@NotNull String msg) {
        showToast(Toast.LENGTH_LONG, msg);
    }

    @Override
    public void normalError(ApiException apiException) {
        // The HUD is closed before the error text goes through showToast(String), so coded error
        // messages also trigger their redirect.
        closeProgressDialog();
        showToast(apiException.getDisplayMessage());
    }

    /**
     * Empty hook called from onActivityResult with each request code.
     */
    public void doWhenSetting(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this makes EasyPermissions report outcomes through onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, CustomBaseActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.d("hg", " onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        doWhenSetting(requestCode);
    }

    public boolean hasWritePermission() {
        // Returns true only when both storage permissions are granted.
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public boolean hasReadPhonePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }

    public boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    public void gotoLogin() {
        // The in-memory token and both stored login entries are cleared before the asynchronous
        // TUIKit logout, so the local session is gone whether or not that logout succeeds; its
        // error callback does nothing.
        AppUtils.token = "";
        SPUtils.remove(this, "login_userinfo", "userInfo");
        SPUtils.remove(this, "login_userinfo", "token");
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // 登出成功，通知刷新消息
                RxBus.get().post("refmessage", true);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        // Posted right away without waiting for the logout callback, which posts refmessage only
        // on success.
        RxBus.get().post("ref_mine", 2);
        Intent intent = new Intent(CustomApplication.instance, LoginActivity.class);
        // The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start the login screen from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomApplication.instance.startActivity(intent);

    }

    /**
     * Same local logout as gotoLogin, without opening the login screen.
     */
    public void onHintLogin() {
        AppUtils.token = "";
        SPUtils.remove(this, "login_userinfo", "userInfo");
        SPUtils.remove(this, "login_userinfo", "token");
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // 登出成功，通知刷新消息
                RxBus.get().post("refmessage", true);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        RxBus.get().post("ref_mine", 2);
    }

    /**
     * Applies one page of results to a refresh list: both refresh animations end, load-more is
     * enabled or disabled, and page 1 replaces the data instead of appending. For example, an
     * empty page 1 clears the list and resets loadingLayout, while an empty page 3 keeps the
     * existing rows and toasts no_more_data.
     */
    public void onListQuerySuccess(boolean isSuccess, SmartRefreshLayout refreshLayout, int currentPage, List totalDatas, List currentDatas, LoadingLayout loadingLayout, RecyleViewAdapter adapter) {
        // 这两个才是结束动画
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (isSuccess)
            refreshLayout.setEnableLoadmore(true);//开启加载功能
        else {
            // A failed first page turns load-more off; a failed later page leaves it on.
            if (currentPage == 1)
                refreshLayout.setEnableLoadmore(false);//禁止加载功能
            else
                refreshLayout.setEnableLoadmore(true);//开启加载功能
        }

        // Clearing happens before the emptiness check, so an empty first page still removes old
        // rows.
        if (currentPage == 1)
            totalDatas.clear();
        if (ListUtils.isEmpty(currentDatas)) {
            Log.v("hangeng", "dew debug pageIndex===" + currentPage);

            if (currentPage == 1 && loadingLayout != null) {
                loadingLayout.setStatus(0);
            } else {
                showToast(getString(R.string.no_more_data));
            }
            adapter.notifyDataSetChanged();
            return;
        }
        //如果查询成功 还原pageview为显示内容
        if (loadingLayout != null)
            loadingLayout.setStatus(0);
        // Rows are appended in order, and the adapter is notified once after the whole batch.
        for (int index = 0; index < currentDatas.size(); index++) {
            totalDatas.add(currentDatas.get(index));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Both animations are stopped even when e is null.
     */
    public void onListQueryError(ApiException e, SmartRefreshLayout refreshLayout, List totalDatas, LoadingLayout loadingLayout) {
        // 这两个才是结束动画
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (e == null) return;
        // A blank display message only resets the loading layout. A non-blank one resets the
        // layout when no rows are loaded yet and is toasted only when rows already exist.
        if (e.getDisplayMessage().equalsIgnoreCase("") && loadingLayout != null)
            loadingLayout.setStatus(0);
        else {
            if (ListUtils.isEmpty(totalDatas)) {
                if (loadingLayout != null)
                    loadingLayout.setStatus(0);
            } else {
                showToast(e.getDisplayMessage());
            }
        }
    }
}
