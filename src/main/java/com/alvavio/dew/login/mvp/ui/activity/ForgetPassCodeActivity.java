/*
 * Lets the user reset a forgotten password by SMS code for the phone number passed in the "phone"
 * intent extra. On creation it binds the views, shows a masked form of the number, starts a
 * 60-second countdown on the time_back label and asks the presenter to send a code. The code
 * field's listener records whether all digits are entered, and the submit click sends the
 * password, phone and code through presenter.resetPwd. The presenter answers through the LoginView
 * callbacks, which close the progress dialog and show a toast, and on success finish with result
 * code 2.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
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

public class ForgetPassCodeActivity extends CustomBaseActivity implements LoginView {

    /**
     * Null until setupComponent's inject call assigns it; initPresenter hands this same instance
     * to the base class.
     */
    @Inject
    LoginPresenter presenter;

    @BindView(R.id.show_phone)
    TextView showPhone;
    @BindView(R.id.time_back)
    TextView timeBack;
    @BindView(R.id.vercode_input)
    MNPasswordEditText vercodeInput;
    @BindView(R.id.new_password)
    EditText newPassword;

    private String phone;
    /**
     * Holds the last fully entered code; it is updated only when the input reports completion.
     */
    private String vercode = "";

    /**
     * Mirrors the code field's latest completeness, so deleting a digit after completion blocks
     * submission even though vercode keeps the old value.
     */
    private boolean misComplete = false;



    @Override
    protected void setupComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_forget_password_code);

        // Read before initView, which masks it and sends it in the first code request.
        phone = getIntent().getStringExtra("phone");

        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

        initView();
    }

    @Override
    public void onDestroy() {
        // Stops the running countdown when the activity goes away.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    CountDownTimerUtils mCountDownTimerUtils;

    private void initView() {
        // Requires a phone of at least 11 characters: 13812345678 shows as 138****5678, a shorter
        // string throws StringIndexOutOfBoundsException, and a missing extra throws
        // NullPointerException.
        showPhone.setText("已发送至" + phone.substring(0,3) + "****" + phone.substring(7,11));
        mCountDownTimerUtils = new CountDownTimerUtils(timeBack, 60000L, 1000L);
        mCountDownTimerUtils.start();

        vercodeInput.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                misComplete = isComplete;
                if(isComplete){
                    vercode = text;
                    // When the code is fully entered, the timer's onFinish is called directly.
                    mCountDownTimerUtils.onFinish();
                }
            }
        });

        // 获取验证码
        getVerify();
    }

    /**
     * Shows the progress dialog, which getVerifySuccess or getVerifyError closes when the
     * presenter replies.
     */
    public void getVerify() {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("telNum", phone);
        presenter.getVerify(params);
    }

    public void editPassWord() {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        // Trimmed, so surrounding spaces are not sent; onViewClicked has already rejected an empty
        // result.
        params.put("pwd", newPassword.getText().toString().trim());
        params.put("telNum", phone);
        params.put("verCode", vercode);
        presenter.resetPwd(params);
    }

    @OnClick({R.id.close, R.id.time_back, R.id.sur_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.time_back:
                // A resend happens only when the label shows this fixed text, so taps during the
                // countdown do nothing; it restarts the countdown and requests a new code.
                if("重新获取验证码".equals(timeBack.getText().toString().trim())){
                    mCountDownTimerUtils.start();
                    getVerify();
                }
                break;
            case R.id.sur_edit:
                // Both checks must pass before the reset request; each failure shows a toast and
                // returns.
                if(!misComplete){
                    showToast("请输入验证码");
                    return;
                }

                if(TextUtils.isEmpty(newPassword.getText().toString().trim())){
                    showToast("请输入密码");
                    return;
                }

                editPassWord();
                break;
        }
    }


    /**
     * Only the getVerify and resetPwd callbacks have bodies here; the remaining LoginView
     * callbacks are left empty because this screen triggers no other presenter calls.
     */
    @Override
    public void wxLoginSuccess(LoginUserInfo info) {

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
    public void changePwdSuccess(Object o) {

    }

    @Override
    public void changePwdError(ApiException e) {

    }

    @Override
    public void getVerifySuccess(Object o) {
        closeProgressDialog();
        showToast("获取验证码成功");
    }

    @Override
    public void getVerifyError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
        // Calls the timer's onFinish after a failed send.
        mCountDownTimerUtils.onFinish();
    }

    @Override
    public void resetPwdSuccess(Object o) {
        closeProgressDialog();
        showToast("密码找回成功");
        // Returns result code 2 to the calling activity before closing.
        setResult(2);
        finish();
    }

    @Override
    public void resetPwdError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void setPwdSuccess(Object o) {

    }

    @Override
    public void setPwdError(ApiException e) {

    }

    @Override
    public void verifyLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void verifyLoginError(ApiException e) {

    }

    @Override
    public void changeTelSuccess(Object o) {

    }

    @Override
    public void changeTelError(ApiException e) {

    }

    @Override
    public void bindTelSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void bindTelError(ApiException e) {

    }

    @Override
    public void bindWechatSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void bindWechatError(ApiException e) {

    }

    @Override
    public void verifyCheckSuccess(Object o) {

    }

    @Override
    public void verifyCheckError(ApiException e) {

    }

    @Override
    public void addUserRegisIdSuccess(Object o) {

    }

    @Override
    public void addUserRegisIdError(ApiException e) {

    }

    @Override
    public void TLSSigAPISignSuccess(String s) {

    }

    @Override
    public void TLSSigAPISignError(ApiException e) {

    }
}
