/*
 * Shows a phone number passed in the launching Intent and lets the user request a verification
 * code for it. Once a full code is typed, it asks the LoginPresenter to check that code. Each
 * request opens a progress dialog that the matching success or error callback closes, and errors
 * show the ApiException's display message. A successful check starts MineChangeNewPhoneActivity
 * with request code 1. When that screen returns result code 2, this one returns 2 to its own
 * caller and finishes, so the result passes back through both screens.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineCHangePhoneActivity extends CustomBaseActivity implements LoginView {

    /**
     * Filled by Dagger in setupComponent; null until that has run.
     */
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.new_phone)
    TextView newPhone;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.vercode_input)
    MNPasswordEditText vercodeInput;


    //手机号
    private String phone;

    //获取验证码倒计时对象
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the login component with a fresh LoginModule and injects this activity, which
        // sets presenter.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule())
                .build()
                .inject(this);

    }


    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        // Hands the injected presenter to CustomBaseActivity; it is null if this runs before
        // setupComponent.
        return presenter;
    }


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView views in it
        // and throws if one is missing.
        setContentView(R.layout.activity_change_phone);
        // A missing "phone" extra leaves phone null. newPhone then shows empty text, and a resend
        // tap is rejected with the empty-number toast.
        phone = getIntent().getStringExtra("phone");
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this,null);
        // initView uses the views bound above, so it must come after ButterKnife.bind.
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
        title.setText("绑定手机号");
        newPhone.setText(phone);

        //监听验证码输入回调
        vercodeInput.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            // Called as the code is typed; isComplete is true once the input holds a full code,
            // and only then is a check sent with the shown number and the typed code.
            @Override public void onTextChange(String text, boolean isComplete) {
                if(isComplete){
                    //请求验证验证码
                    if (mCountDownTimerUtils != null) {
                        // Runs the countdown's finish hook at once before submitting; the field is
                        // null until a code request has succeeded.
                        mCountDownTimerUtils.onFinish();
                    }
                    showProgressDialog();
                    Map<String,Object> map = new HashMap<>();
                    map.put("telNum",newPhone.getText().toString().trim());
                    map.put("verCode",text);
                    // verifyCheckSuccess or verifyCheckError closes the dialog opened above.
                    presenter.verifyCheck(map);
                }
            }
        });
    }

    @OnClick({R.id.iv_back_ll, R.id.tv_resend})
    public void onViewClicked(View view) {
        // Back finishes without setting a result, so the caller sees RESULT_CANCELED rather than
        // 2.
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.tv_resend:
                // Checks the trimmed text: an empty value fails first, then any length other than
                // 11. For example, a 10-digit number gets the format toast and no request is sent.
                // Only the length is checked, not whether the characters are digits.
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

    //验证验证码
    @Override
    public void verifyCheckSuccess(Object o) {
        closeProgressDialog();
        // The next screen gets no extras and collects the new number itself; request code 1 is
        // matched in onActivityResult.
        Intent mIntent = new Intent(MineCHangePhoneActivity.this, MineChangeNewPhoneActivity.class);
        startActivityForResult(mIntent,1);
    }

    @Override
    public void verifyCheckError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2, which MineChangeNewPhoneActivity sets after a successful
        // change, is passed on. Any other outcome, such as backing out there, leaves this screen
        // open.
        if(requestCode == 1 && resultCode == 2){
            setResult(2);
            finish();
        }
    }

    /**
     * This screen only calls presenter.getVerify and presenter.verifyCheck, and the remaining
     * LoginView callbacks do nothing here.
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
    public void changeTelSuccess(Object o) {

    }

    @Override
    public void changeTelError(ApiException e) {

    }

    @Override
    public void addUserRegisIdSuccess(Object o) {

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
    public void addUserRegisIdError(ApiException e) {

    }

    @Override
    public void TLSSigAPISignSuccess(String userSig) {

    }

    @Override
    public void TLSSigAPISignError(ApiException e) {

    }
}
