/*
 * Lets the user type a new phone number and request a verification code for it. Once a full code
 * is entered, it asks the LoginPresenter to change the account's number. Each request shows a
 * progress dialog that the matching success or error callback closes. On success it rewrites the
 * phone number inside the login user info stored through SPUtils, then returns result code 2 and
 * finishes. MineCHangePhoneActivity waits for that result to close itself too.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.di.component.DaggerLoginComponent;
import com.alvavio.dew.login.di.module.LoginModule;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.presenter.LoginPresenter;
import com.alvavio.dew.login.mvp.ui.LoginView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineChangeNewPhoneActivity extends CustomBaseActivity implements LoginView {

    /**
     * Filled by Dagger in setupComponent; null until that has run.
     */
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.title)
    TextView title;
    /**
     * Here the number field is an EditText the user types into, and every request reads its
     * current trimmed text.
     */
    @BindView(R.id.new_phone)
    EditText newPhone;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.vercode_input)
    MNPasswordEditText vercodeInput;

    //获取验证码倒计时对象
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule())
                .build()
                .inject(this);

    }


    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_new_phone);
        // Binding needs the layout set just above and must precede initView, which uses the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this,null);
        initView();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown, if one was started, before the activity goes away so it stops
        // running against the resend view.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        title.setText("更换手机号");

        //监听验证码输入回调
        vercodeInput.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            // Fires as the code is typed; only a complete code submits changeTel. The number is
            // read at that moment, so editing it after requesting a code sends the edited value.
            @Override public void onTextChange(String text, boolean isComplete) {
                if(isComplete){
                    //请求修改
                    if (mCountDownTimerUtils != null) {
                        // Runs the countdown's finish hook at once before submitting; the field is
                        // null until a code request has succeeded.
                        mCountDownTimerUtils.onFinish();
                    }
                    showProgressDialog();
                    Map<String,Object> map = new HashMap<>();
                    map.put("telNum",newPhone.getText().toString().trim());
                    map.put("verCode",text);
                    // changeTelSuccess or changeTelError closes the dialog opened above.
                    presenter.changeTel(map);
                }
            }
        });
    }

    @OnClick({R.id.iv_back_ll, R.id.tv_resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                // Back finishes with no result set, so MineCHangePhoneActivity stays open.
                finish();
                break;
            case R.id.tv_resend:
                // The trimmed text must be non-empty and exactly 11 characters long. For example,
                // a 12-character entry gets the format toast and no request is sent.
                if(TextUtils.isEmpty(newPhone.getText().toString().trim())){
                    showToast("手机号码不能为空");
                    return;
                }
                if(11 != newPhone.getText().toString().trim().length()){
                    showToast("手机号码格式不正确");
                    return;
                }
                //请求获取验证码
                getVerify();
                break;
        }
    }

    //获取验证码
    public void getVerify(){
        // Sends only the trimmed number under telNum; getVerifySuccess or getVerifyError closes
        // the dialog.
        showProgressDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("telNum",newPhone.getText().toString().trim());
        presenter.getVerify(map);
    }


    //获取验证码
    @Override
    public void getVerifySuccess(Object o) {
        closeProgressDialog();
        showToast("获取验证码成功");
        //开启倒计时
        mCountDownTimerUtils = new CountDownTimerUtils(tvResend, 60000L, 1000L);
        mCountDownTimerUtils.start();
    }

    @Override
    public void getVerifyError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }


    //更改手机号
    @Override
    public void changeTelSuccess(Object o) {
        closeProgressDialog();
        showToast("手机号更改成功");
        //更新本地缓存的登录数据
        if (SPUtils.contains(MineChangeNewPhoneActivity.this, "login_userinfo", "userInfo")) {
            String userInfo = (String) SPUtils.get(MineChangeNewPhoneActivity.this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userInfo)) {
                Gson gson = new Gson();
                LoginUserInfo user = gson.fromJson(userInfo,LoginUserInfo.class);
                user.setTelNumber(newPhone.getText().toString().trim());
                String UserInfo = new Gson().toJson(user);
                SPUtils.put(MineChangeNewPhoneActivity.this, "login_userinfo", "userInfo", UserInfo);
            }
        }
        // Result 2 is set whether or not a cached entry was updated, and MineCHangePhoneActivity
        // checks for it so that it finishes as well.
        setResult(2);
        finish();

    }

    @Override
    public void changeTelError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    /**
     * This screen only calls presenter.getVerify and presenter.changeTel, so the other LoginView
     * callbacks, verifyCheckSuccess included, do nothing here.
     */
    @Override
    public void wxLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void wxLoginError(ApiException e) {

    }

    @Override
    public void bindWechatSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void bindWechatError(ApiException e) {

    }

    @Override
    public void bindTelSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void bindTelError(ApiException e) {

    }

    @Override
    public void pwdLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void pwdLoginError(ApiException e) {

    }

    @Override
    public void setPwdSuccess(Object o) {

    }

    @Override
    public void setPwdError(ApiException e) {

    }

    @Override
    public void changePwdSuccess(Object o) {

    }

    @Override
    public void changePwdError(ApiException e) {

    }

    @Override
    public void addUserRegisIdSuccess(Object o) {

    }

    @Override
    public void addUserRegisIdError(ApiException e) {

    }

    @Override
    public void verifyLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void verifyLoginError(ApiException e) {

    }

    @Override
    public void resetPwdSuccess(Object o) {

    }

    @Override
    public void resetPwdError(ApiException e) {

    }

    @Override
    public void TLSSigAPISignSuccess(String userSig) {

    }

    @Override
    public void TLSSigAPISignError(ApiException e) {

    }

    @Override
    public void verifyCheckSuccess(Object o) {

    }

    @Override
    public void verifyCheckError(ApiException e) {

    }
}
