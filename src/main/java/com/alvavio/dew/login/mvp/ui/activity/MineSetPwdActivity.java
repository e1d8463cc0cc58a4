/*
 * Lets the signed-in user set a first password or change an existing one. The isHasPwd flag of the
 * JSON user record in shared preferences decides which. initView hides the old-password field and
 * the forgot link when the flag is "0". On submit the inputs are checked locally, then a map goes
 * to LoginPresenter's setPwd or changePwd. Results come back through the LoginView callbacks, and
 * only the set and change pairs act on them. A successful set stores the flag as "1", so later
 * visits show the change form.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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

public class MineSetPwdActivity extends CustomBaseActivity implements LoginView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_oldpwd)
    EditText edOldpwd;
    @BindView(R.id.ed_newpwd)
    EditText edNewpwd;
    @BindView(R.id.ed_surenewpwd)
    EditText edSurenewpwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_check_modifypwd)
    Button btnCheckModifypwd;
    /**
     * Filled by setupComponent through DaggerLoginComponent, then handed to the base class by
     * initPresenter.
     */
    @Inject
    LoginPresenter presenter;

    /**
     * Parsed once in initView and read again on every submit to pick set or change mode. Null if
     * no record is stored.
     */
    private LoginUserInfo loginUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_set_pwd);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("修改密码");

        // Only a present, non-empty record is parsed. Otherwise loginUserInfo keeps its previous
        // value.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String userInfo = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userInfo)) {
                Gson gson = new Gson();
                loginUserInfo = gson.fromJson(userInfo, LoginUserInfo.class);
            }
        }

        // Only the exact string "0" selects set mode. Any other value, null included, shows the
        // change form with the old-password field.
        if ("0".equals(loginUserInfo.getIsHasPwd())) {
            edOldpwd.setVisibility(View.GONE);
            btnCheckModifypwd.setText("设置密码");
            tvForgetPwd.setVisibility(View.GONE);
        } else {
            edOldpwd.setVisibility(View.VISIBLE);
            btnCheckModifypwd.setText("修改密码");
            tvForgetPwd.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.iv_back_ll, R.id.btn_check_modifypwd, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPassActivity.class));
                finish();
                break;
            // Checks run in a fixed order and return at the first failure, so each tap shows at
            // most one toast.
            case R.id.btn_check_modifypwd:
                // the old password is only entered when one already exists
                if (!"0".equals(loginUserInfo.getIsHasPwd())) {
                    if (TextUtils.isEmpty(edOldpwd.getText().toString().trim())) {
                        showToast("旧密码不能为空");
                        return;
                    }

                    // Length is counted after trimming and must be at least 6. "12345" is
                    // rejected, "123456" passes.
                    if (edOldpwd.getText().toString().trim().length() < 6) {
                        showToast("旧密码必须大于6位");
                        return;
                    }
                }

                if (TextUtils.isEmpty(edNewpwd.getText().toString().trim())) {
                    showToast("新密码不能为空");
                    return;
                }

                if (edNewpwd.getText().toString().trim().length() < 6) {
                    showToast("新密码必须大于6位");
                    return;
                }

                // The confirmation gets the same empty and length checks before it is compared
                // with the new password.
                if (TextUtils.isEmpty(edSurenewpwd.getText().toString().trim())) {
                    showToast("新密码不能为空");
                    return;
                }
                if (edSurenewpwd.getText().toString().trim().length() < 6) {
                    showToast("新密码必须大于6位");
                    return;
                }
                // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal.
                if (!edSurenewpwd.getText().toString().trim().equals(edNewpwd.getText().toString().trim())) {
                    showToast("两次输入的新密码不一致");
                    return;
                }

                // Same flag test as in initView, so the request sent matches the form the user
                // saw.
                if ("0".equals(loginUserInfo.getIsHasPwd())) {
                    setPwd();
                } else {
                    changePwd();
                }
                break;
        }
    }


    /**
     * A first password needs only the new value, sent trimmed under "pwd".
     */
    private void setPwd() {
        closeProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("pwd", edNewpwd.getText().toString().trim());
        presenter.setPwd(map);
    }

    //修改密码
    private void changePwd() {
        closeProgressDialog();
        // Old and new passwords are sent trimmed, as validated, under "oldPwd" and "pwd".
        Map<String, Object> map = new HashMap<>();
        map.put("oldPwd", edOldpwd.getText().toString().trim());
        map.put("pwd", edNewpwd.getText().toString().trim());
        presenter.changePwd(map);
    }

    /**
     * Builds the login component on top of the app component and injects presenter. initPresenter
     * returns null unless this has run first.
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule()).build().inject(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }


    /**
     * Rereads the stored record and writes it back with isHasPwd "1". The in-memory loginUserInfo
     * is left as it was, since the screen finishes right after.
     */
    @Override
    public void setPwdSuccess(Object o) {
        closeProgressDialog();
        showToast("密码设置成功");
        // If no record is stored, or it is empty, nothing is rewritten, but the toast and finish
        // still happen.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String userInfo = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userInfo)) {
                Gson gson = new Gson();
                LoginUserInfo data = gson.fromJson(userInfo, LoginUserInfo.class);
                data.setIsHasPwd("1");
                SPUtils.put(this, "login_userinfo", "userInfo", gson.toJson(data));
            }
        }
        finish();
    }

    @Override
    public void setPwdError(ApiException ex) {
        closeProgressDialog();
        showToast(ex.getDisplayMessage());
    }

    @Override
    public void changePwdSuccess(Object o) {
        closeProgressDialog();
        showToast("密码修改成功");
        finish();
    }

    @Override
    public void changePwdError(ApiException ex) {
        closeProgressDialog();
        showToast(ex.getDisplayMessage());
    }

    /**
     * From here on, the callbacks belong to other login flows and do nothing on this screen.
     */
    @Override
    public void getVerifySuccess(Object data) {

    }

    @Override
    public void getVerifyError(ApiException ex) {

    }

    @Override
    public void verifyCheckSuccess(Object data) {

    }

    @Override
    public void verifyCheckError(ApiException ex) {

    }

    @Override
    public void resetPwdSuccess(Object data) {

    }

    @Override
    public void resetPwdError(ApiException ex) {

    }

    @Override
    public void pwdLoginSuccess(LoginUserInfo data) {

    }

    @Override
    public void pwdLoginError(ApiException ex) {

    }

    @Override
    public void verifyLoginSuccess(LoginUserInfo data) {

    }

    @Override
    public void verifyLoginError(ApiException ex) {

    }

    @Override
    public void wxLoginSuccess(LoginUserInfo data) {

    }

    @Override
    public void wxLoginError(ApiException ex) {

    }

    @Override
    public void bindWechatSuccess(LoginUserInfo data) {

    }

    @Override
    public void bindWechatError(ApiException ex) {

    }

    @Override
    public void changeTelSuccess(Object data) {

    }

    @Override
    public void changeTelError(ApiException ex) {

    }

    @Override
    public void bindTelSuccess(LoginUserInfo data) {

    }

    @Override
    public void bindTelError(ApiException ex) {

    }

    @Override
    public void addUserRegisIdSuccess(Object result) {

    }

    @Override
    public void addUserRegisIdError(ApiException ex) {

    }

    @Override
    public void TLSSigAPISignSuccess(String sign) {

    }

    @Override
    public void TLSSigAPISignError(ApiException ex) {

    }


}
