/*
 * Handles phone-number login by SMS code: onCreate reads the phone extra, and initView masks it
 * for display, starts a 60 s countdown on timeBack and requests a code through the injected
 * LoginPresenter. When the code field reports complete, the code is sent for verification, and the
 * presenter answers through the LoginView callbacks, of which only the get-code and verify-login
 * pairs act here. A progress dialog opens before each request and each of those callbacks closes
 * it. On success the user either goes to BdActivity or is stored as logged in and returned to the
 * caller with result code 2.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.RxBus;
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

public class VerifyActivity extends CustomBaseActivity implements LoginView {

    @BindView(R.id.show_phone)
    TextView showPhone;
    @BindView(R.id.time_back)
    TextView timeBack;
    @BindView(R.id.vercode_input)
    MNPasswordEditText vercodeInput;
    @Inject
    LoginPresenter presenter;
    private String phone;
    /**
     * Countdown shown in timeBack; started in initView and on resend, cancelled in onDestroy.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // presenter stays null until this inject call; initPresenter then hands that field to the
        // base class.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule())
                .build().inject(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        // phone must be non-null and at least 11 characters long, or the masking in initView
        // throws.
        phone = getIntent().getStringExtra("phone");
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();

    }

    private void initView() {
        // Keeps the first three and the last four of an 11-digit number: 13812345678 becomes
        // 138****5678; any characters past index 10 are not shown.
        showPhone.setText("已发送至" + phone.substring(0, 3) + "****" + phone.substring(7, 11));
        // Runs 60000 ms in 1000 ms steps on timeBack.
        mCountDownTimerUtils = new CountDownTimerUtils(timeBack, 60000, 1000);
        mCountDownTimerUtils.start();
        vercodeInput.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                // Fires once the field holds a full-length code; partial input does nothing.
                if (isComplete) {
                    verifyLoginlogin(text);
                    // The timer is ended right after submitting, the same step getVerifyError
                    // takes on failure.
                    mCountDownTimerUtils.onFinish();

                }
            }
        });
        // Requests the first code as soon as the screen opens.
        getVerify();
    }

    public void getVerify() {
        showProgressDialog();

        // Both requests identify the user by the telNum key; verifyLoginlogin adds verCode.
        Map<String, Object> map = new HashMap<>();
        map.put("telNum", phone);
        presenter.getVerify(map);
    }
    public void verifyLoginlogin(String code) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("telNum", phone);
        map.put("verCode", code);
        presenter.verifyLogin(map);

    }
    @OnClick({R.id.close, R.id.time_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.time_back:
                //重新获取验证码
                if ("重新获取验证码".equals(timeBack.getText().toString().trim())) {
                    mCountDownTimerUtils.start();
                    getVerify();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops ticks that would otherwise keep updating timeBack after the activity is gone.
        mCountDownTimerUtils.cancel();
        super.onDestroy();
    }

    /**
     * Callbacks for requests this screen never sends are left empty.
     */
    @Override
    public void wxLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void wxLoginError(ApiException e) {

    }

    @Override
    public void pwdLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void pwdLoginError(ApiException e) {

    }

    @Override
    public void addUserRegisIdError(ApiException e) {

    }

    @Override
    public void addUserRegisIdSuccess(Object dataSuccess) {

    }

    @Override
    public void changePwdSuccess(Object dataSuccess) {

    }

    @Override
    public void changePwdError(ApiException e) {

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
    public void getVerifySuccess(Object dataSuccess) {

        closeProgressDialog();
        showToast("获取验证码成功");
    }

    @Override
    public void getVerifyError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
        // Ends the countdown when the code could not be sent, as is done after a completed entry.
        mCountDownTimerUtils.onFinish();

    }

    @Override
    public void verifyCheckSuccess(Object dataSuccess) {

    }

    @Override
    public void verifyCheckError(ApiException e) {

    }

    @Override
    public void setPwdSuccess(Object dataSuccess) {

    }

    @Override
    public void setPwdError(ApiException e) {

    }

    @Override
    public void verifyLoginSuccess(LoginUserInfo loginUserInfo) {
        closeProgressDialog();
        // An empty or null WeChat name sends the user to BdActivity with state "0" and the
        // unionid, and this screen finishes without setting a result.
        if (TextUtils.isEmpty(loginUserInfo.getWechatName())) {
            Intent intent = new Intent(this, BdActivity.class);
            intent.putExtra("state", "0");
            intent.putExtra("unionid", loginUserInfo.getUnionId());
            startActivity(intent);
            finish();
        } else {
            // The token goes to AppUtils.token for the running process and to preferences along
            // with the JSON user info, then "ref_mine" is posted on RxBus.
            AppUtils.token = loginUserInfo.getToken();
            SPUtils.put(this, "login_userinfo", "userInfo", new Gson().toJson(loginUserInfo));
            SPUtils.put(VerifyActivity.this, "login_userinfo", "token", loginUserInfo.getToken());
            RxBus.get().post("ref_mine", 1);
            showToast("登录成功");
            Intent intent = new Intent();
            intent.putExtra("userid", loginUserInfo.getNo());
            // Result code 2 with the userid extra reaches the activity that started this one for a
            // result.
            setResult(2, intent);
            finish();
        }

    }

    @Override
    public void verifyLoginError(ApiException e) {
        // On failure the dialog closes and the message shows; no other state changes.
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void resetPwdSuccess(Object dataSuccess) {

    }

    @Override
    public void resetPwdError(ApiException e) {

    }

    @Override
    public void TLSSigAPISignSuccess(String sig) {

    }

    @Override
    public void TLSSigAPISignError(ApiException e) {

    }

    @Override
    public void changeTelError(ApiException e) {

    }

    @Override
    public void changeTelSuccess(Object dataSuccess) {

    }
}
