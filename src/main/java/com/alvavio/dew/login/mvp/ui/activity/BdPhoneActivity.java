/*
 * Binds a phone number to the account named by the "unionid" extra, using an SMS verification
 * code. Tapping tv_resend checks the number and asks the injected LoginPresenter for a code;
 * getVerifySuccess then starts a 60-second countdown on that label. When the code input reports it
 * is complete, getBdPhone sends the number, code and unionid to bindTel. Each request shows the
 * progress dialog, and its success or error callback closes it.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BdPhoneActivity extends CustomBaseActivity implements LoginView {
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.vercode_input)
    MNPasswordEditText vercodeInput;
    @Inject
    LoginPresenter presenter;
    /**
     * Null until the first successful code request, and replaced by a new timer on each later one.
     * onDestroy cancels whichever timer is current.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    private String unionid;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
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
        setContentView(R.layout.activity_bdphone);
        // Read before the views are bound; it is used only later, when the bind request is built.
        unionid = getIntent().getStringExtra("unionid");
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so the timer does not keep writing to tvResend after the screen is
        // gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        vercodeInput.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String content, boolean isComplete) {
                // Only a fully entered code triggers the bind request; partial input is ignored.
                if (isComplete) {
                    if (mCountDownTimerUtils != null) {
                        // Calls the timer's finish handler directly, which restores the resend
                        // label and makes it clickable before the bind request goes out.
                        mCountDownTimerUtils.onFinish();
                    }
                    getBdPhone(content);
                }
            }
        });

    }


    @OnClick({R.id.close, R.id.tv_resend, R.id.sur_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.sur_edit:
                break;
            case R.id.tv_resend:
                // The number is trimmed before both checks, so spaces at the ends are ignored but
                // inner spaces count toward the length. For example, "1234567890" has 10
                // characters, so it shows the format toast and no request is sent.
                if (TextUtils.isEmpty(newPassword.getText().toString().trim())) {
                    showToast("手机号码不能为空");
                    return;
                } else {
                    if (11 != newPassword.getText().toString().trim().length()) {
                        showToast("手机号码格式不正确");
                        return;
                    } else {
                        getVerify();
                    }
                }
                break;
        }
    }

    //获取需要绑定的手机的验证码
    public void getVerify() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // The number is read from the field each time rather than saved. getBdPhone therefore
        // sends whatever the field holds when the code is completed.
        map.put("telNum", newPassword.getText().toString().trim());
        presenter.getVerify(map);
    }


    //获取验证码后调用接口进行绑定
    private void getBdPhone(String vertifycode) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("telNum", newPassword.getText().toString().trim());
        map.put("verCode", vertifycode);
        // unionid comes from the launching intent and may be null if that extra was missing.
        map.put("unionId", unionid);
        presenter.bindTel(map);
    }

    @Override
    public void wxLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void wxLoginError(ApiException e) {

    }

    @Override
    public void verifyLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void verifyLoginError(ApiException e) {

    }

    @Override
    public void pwdLoginSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void pwdLoginError(ApiException e) {

    }

    @Override
    public void getVerifySuccess(Object object) {
        closeProgressDialog();
        showToast("获取验证码成功");
        // 60000 ms in total with a 1000 ms tick, so the label counts down about once a second and
        // becomes clickable again after one minute.
        mCountDownTimerUtils = new CountDownTimerUtils(tvResend, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void getVerifyError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void verifyCheckSuccess(Object object) {

    }

    @Override
    public void verifyCheckError(ApiException e) {

    }

    @Override
    public void setPwdSuccess(Object object) {

    }

    @Override
    public void setPwdError(ApiException e) {

    }

    @Override
    public void changeTelSuccess(Object object) {

    }

    @Override
    public void changeTelError(ApiException e) {

    }

    @Override
    public void bindWechatSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void bindWechatError(ApiException e) {

    }


    @Override
    public void bindTelSuccess(LoginUserInfo object) {
        closeProgressDialog();
        // The token is kept in memory and saved to the "login_userinfo" preferences, together with
        // the whole user object serialized as JSON.
        AppUtils.token = object.getToken();
        SPUtils.put(this, "login_userinfo", "userInfo", new Gson().toJson(object));
        SPUtils.put(this, "login_userinfo", "token", object.getToken());
        // Posts object.getNo() on RxBus under the "bdphone" tag, then closes the screen.
        RxBus.get().post("bdphone", object.getNo());
        finish();
    }

    @Override
    public void bindTelError(ApiException e) {
        closeProgressDialog();
        // Shows the error's display message and keeps the screen open so the user can try again.
        showToast(e.getDisplayMessage());
    }

    @Override
    public void addUserRegisIdSuccess(Object object) {

    }

    @Override
    public void addUserRegisIdError(ApiException e) {

    }

    @Override
    public void TLSSigAPISignSuccess(String object) {

    }

    @Override
    public void TLSSigAPISignError(ApiException e) {

    }

    @Override
    public void changePwdSuccess(Object object) {

    }

    @Override
    public void changePwdError(ApiException e) {

    }

    @Override
    public void resetPwdSuccess(Object object) {

    }

    @Override
    public void resetPwdError(ApiException e) {

    }

}
