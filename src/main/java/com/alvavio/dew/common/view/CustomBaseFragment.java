/*
 * Gives fragments the same BaseView behaviour as CustomBaseActivity by forwarding progress-dialog
 * calls to the host activity when it is a CustomBaseActivity; otherwise these calls do nothing and
 * progressIsShowing returns false. The logout helpers repeat the activity's local session
 * clearing, and the list helpers hand straight to the host's paging logic, so the HUD state and
 * list handling live in the activity.
 */
package com.alvavio.dew.common.view;

import android.content.Context;
import android.content.Intent;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseFragment;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.common.CustomApplication;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;

public abstract class CustomBaseFragment extends BaseFragment implements BaseView {
    public final String TAG = "CustomBaseFragment";
    public final String DATEPICKER_TAG = "DATEPICKER_TAG";

    @Override
    public void showProgressDialog() {
        // instanceof is already false for null, so a detached fragment or a different host makes
        // this a no-op; the same guard repeats in the dialog methods below.
        if (getActivity() != null && getActivity() instanceof CustomBaseActivity) {
            ((CustomBaseActivity) getActivity()).showProgressDialog();
        }
    }

    @Override
    public void showProgressDialog(int stringId, boolean cancelable) {
        if (getActivity() != null && getActivity() instanceof CustomBaseActivity) {
            ((CustomBaseActivity) getActivity()).showProgressDialog(stringId, cancelable);
        }
    }

    @Override
    public void showProgressDialog(String message, boolean cancelable) {
        if (getActivity() != null && getActivity() instanceof CustomBaseActivity) {
            ((CustomBaseActivity) getActivity()).showProgressDialog(message, cancelable);
        }
    }

    public void showProgressDialog(boolean cancelable) {
        if (getActivity() != null && getActivity() instanceof CustomBaseActivity) {
            ((CustomBaseActivity) getActivity()).showProgressDialog(cancelable);
        }
    }

    @Override
    public void showProgressDialog(int stringId) {
        if (getActivity() != null && getActivity() instanceof CustomBaseActivity) {
            ((CustomBaseActivity) getActivity()).showProgressDialog(stringId);
        }
    }

    @Override
    public void closeProgressDialog() {
        if (getActivity() != null && getActivity() instanceof CustomBaseActivity) {
            ((CustomBaseActivity) getActivity()).closeProgressDialog();
        }
    }

    @Override
    public void normalError(ApiException apiException) {
        closeProgressDialog();
        // Unlike the activity version, a null exception only closes the HUD and shows no toast.
        if (apiException!=null) {
            showToast(apiException.getDisplayMessage());
        }
    }

    @Override
    public void updateProgressMessage(String message) {
        if (getActivity() != null && getActivity() instanceof CustomBaseActivity) {
            ((CustomBaseActivity) getActivity()).updateProgressMessage(message);
        }
    }

    @Override
    public boolean progressIsShowing() {
        if (getActivity() != null && getActivity() instanceof CustomBaseActivity) {
            // Reports the host's HUD state, or false when there is no CustomBaseActivity host.
            return ((CustomBaseActivity) getActivity()).progressIsShowing();
        }
        return false;
    }

    /**
     * Has no body here, so calling it on a fragment that does not override it does nothing.
     */
    public void intentToCamreaActivity(Context context) {

    }

    @Override
    public void onHintLogin() {
        AppUtils.token = "";
        // The host activity is the context passed to SPUtils for removing the stored login
        // entries.
        SPUtils.remove(getActivity(), "login_userinfo", "userInfo");
        SPUtils.remove(getActivity(), "login_userinfo", "token");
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
        // Posted at once, whether or not the TUIKit logout later succeeds.
        RxBus.get().post("ref_mine", 2);
    }

    @Override
    public void gotoLogin() {
        AppUtils.token = "";
        SPUtils.remove(getActivity(), "login_userinfo", "userInfo");
        SPUtils.remove(getActivity(), "login_userinfo", "token");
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

        // Starts LoginActivity from the application context, which needs FLAG_ACTIVITY_NEW_TASK
        // and does not depend on the fragment still being attached.
        Intent intent = new Intent(CustomApplication.instance, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomApplication.instance.startActivity(intent);
    }

    /**
     * Unlike the dialog helpers, this cast is unchecked: a host that is not a CustomBaseActivity
     * throws ClassCastException, and a detached fragment throws NullPointerException.
     */
    public void onListQuerySuccess(boolean isSuccess, SmartRefreshLayout refreshLayout, int currentPage, List totalDatas, List currentDatas, LoadingLayout loadingLayout, RecyleViewAdapter adapter) {
        ((CustomBaseActivity) getActivity()).onListQuerySuccess(isSuccess, refreshLayout, currentPage, totalDatas, currentDatas, loadingLayout, adapter);

    }

    /**
     * Same precondition as onListQuerySuccess: it needs an attached CustomBaseActivity host.
     */
    public void onListQueryError(ApiException e, SmartRefreshLayout refreshLayout, List totalDatas, LoadingLayout loadingLayout) {
        ((CustomBaseActivity) getActivity()).onListQueryError(e, refreshLayout, totalDatas, loadingLayout);
    }
}
