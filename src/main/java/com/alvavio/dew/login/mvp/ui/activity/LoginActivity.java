/*
 * Drives the login screen. The user picks verification-code mode (state 0) or password mode (state
 * 1): the login button then either opens VerifyActivity for a result or sends the phone and
 * password to the injected presenter. WeChat login sends an auth request, and the returned code
 * arrives later on the RxBus "wxlogin" topic; the "wxbdlogin" and "bdphone" topics deliver binding
 * events the same way. Most success paths set userid and call loginIm, which asks the presenter
 * for a signature whose callback logs into the IM kit and pushes the saved profile. Every success
 * posts refresh events, registers the push ID and finishes, setting result 2 when launched with
 * state "kbz".
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.CustomApplication;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.di.component.DaggerLoginComponent;
import com.alvavio.dew.login.di.module.LoginModule;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.presenter.LoginPresenter;
import com.alvavio.dew.login.mvp.ui.LoginView;
import com.alvavio.dew.standaside.main.mvp.entity.RefBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class LoginActivity extends CustomBaseActivity implements LoginView {
    @BindView(R.id.ed_login_phone)
    EditText edLoginPhone;
    @BindView(R.id.code_login)
    TextView codeLogin;
    @BindView(R.id.password_login)
    TextView passwordLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_loginregist_wx)
    TextView btnLoginregistWx;
    @BindView(R.id.other_linear)
    LinearLayout otherLinear;
    @BindView(R.id.tv_agreement_user)
    TextView tvAgreementUser;
    @BindView(R.id.tv_agreement_secret)
    TextView tvAgreementSecret;
    @BindView(R.id.activity_login_loginchannel1)
    LinearLayout activityLoginLoginchannel1;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.wechat_login)
    LinearLayout wechatLogin;
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.show_password)
    ToggleButton showPassword;
    @BindView(R.id.password_line)
    TextView password_line;
    @BindView(R.id.phone_line)
    TextView phone_line;
    @BindView(R.id.passwoord_rl)
    RelativeLayout passwoord_rl;
    @BindView(R.id.passwoord_rl_line)
    View passwoord_rl_line;



    /**
     * Login mode chosen by the two tabs. With 0 the login button opens the verification screen;
     * with 1 it validates and submits a password. It starts at 0, and only the code_login and
     * password_login clicks change it.
     */
    private int state = 0;//0验证码 1密码
    /**
     * User number of the account just logged in. Each success path sets it before loginIm, and it
     * is read again when the IM signature comes back, so it must be assigned before loginIm runs.
     */
    private String userid = "";
    /**
     * The launching intent's "state" extra, or null if the extra is absent; the isEmpty checks
     * before each finish handle the null case.
     */
    private String kbzstate = "";

    @Override
    protected void setupComponent(AppComponent appComponent) {//Dagger注入
        // Fills the @Inject presenter field through the generated members injector, so it must run
        // before the presenter is used.
        DaggerLoginComponent
                .builder()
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
        // Hides the status bar for this window, and is applied before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Read once at creation, since every success path checks it just before finishing.
        kbzstate = getIntent().getStringExtra("state");
        // Registers this screen in the application's close list; onDestroy removes it again.
        CustomApplication.addActivityForClose(this);
        // Binding must come before initView, which dereferences the bound showPassword and
        // edPassword views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        //监听密码显示隐藏
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checked shows the password as plain text with the open-eye icon; unchecked masks it
            // again.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setBackground(getDrawable(R.mipmap.login_eye_click));
                } else {
                    //隐藏密码
                    edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setBackground(getDrawable(R.mipmap.login_eye));
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = edPassword.getText();
                // Moves the cursor to the end after the swap. Only a Spannable can carry a
                // selection, hence the type check.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        });

        // A WeChat auth code posted on "wxlogin" is sent to the server through wxlogin. Each of
        // these three subscriptions is unregistered in onDestroy under the same topic name.
        wxlogin = RxBus.get().register("wxlogin", String.class);
        wxlogin.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                wxlogin(s);
            }
        });

        // A code posted on "wxbdlogin" binds that WeChat account to whatever phone number is
        // currently typed in the field.
        wxbdlogin = RxBus.get().register("wxbdlogin", String.class);
        wxbdlogin.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                wxbdlogin(s);
            }
        });

        // A "bdphone" post carries the user number after a binding done elsewhere. Unlike the
        // other success paths, this one neither saves a token nor calls loginIm.
        phbdlogin = RxBus.get().register("bdphone", String.class);
        phbdlogin.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                userid = s;
                showToast("登录成功");
                RefBean refBean = new RefBean();
                refBean.setRequst(true);
                RxBus.get().post("refStandList", refBean);

                // Sends this device's push registration ID for the newly logged-in user.
                addUserRegisId();

                //刷新"我的"
                RxBus.get().post("ref_mine", 1);
                // Result 2 is set only for a "kbz" launch; otherwise the activity finishes with
                // its default result.
                if (!TextUtils.isEmpty(kbzstate) && kbzstate.equals("kbz")) {
                    setResult(2);
                }
                finish();
            }
        });
    }

    /**
     * Subscription handles are kept so that onDestroy can unregister exactly these observables.
     */
    Observable<String> wxlogin;

    /**
     * Opens the progress dialog, which wxLoginSuccess or wxLoginError closes.
     */
    public void wxlogin(String code) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("wechatNum", code);
        presenter.wxLogin(map);
    }


    Observable<String> wxbdlogin;

    /**
     * Sends the WeChat code together with the trimmed phone field. Nothing here validates the
     * field, so an empty field goes out as an empty string.
     */
    public void wxbdlogin(String code) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("wechatNum", code);
        map.put("telNum", edLoginPhone.getText().toString().trim());
        presenter.bindWechat(map);
    }

    Observable<String> phbdlogin;

    /**
     * Called only after onViewClicked has checked that both fields are non-empty. The dialog is
     * closed by pwdLoginSuccess or pwdLoginError.
     */
    public void pwdlogin() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("pwd", edPassword.getText().toString().trim());
        map.put("telNum", edLoginPhone.getText().toString().trim());
        presenter.pwdLogin(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the same observables that register returned, so later posts no longer reach this
        // finished activity.
        RxBus.get().unregister("wxlogin", wxlogin);
        RxBus.get().unregister("wxbdlogin", wxbdlogin);
        RxBus.get().unregister("bdphone", phbdlogin);
        CustomApplication.removeActivityForClose(this);
    }

    /**
     * One handler serves every clickable view. Each tab case resets both tabs first and then
     * highlights one, so only one underline and one hint show at a time.
     */
    @OnClick({R.id.icon_back, R.id.code_login, R.id.password_login, R.id.tv_forget_pwd, R.id.btn_login, R.id.tv_agreement_user, R.id.tv_agreement_secret, R.id.wechat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.code_login:
                // Code mode leaves the password row hidden, because resetLoginStyle has just set
                // it to GONE.
                state = 0;
                resetLoginStyle();
                codeLogin.setTextColor(getResources().getColor(R.color.mainfdc904));
                tvForgetPwd.setText("未注册的手机验证后自动登录");
                btnLogin.setText("获取验证码");
                phone_line.setVisibility(View.VISIBLE);

                break;

            case R.id.password_login:
                state = 1;
                resetLoginStyle();
                passwordLogin.setTextColor(getResources().getColor(R.color.mainfdc904));
                tvForgetPwd.setText("忘记密码？");
                btnLogin.setText("登录");
                password_line.setVisibility(View.VISIBLE);
                //密码登录情况下才需要展示密码 不然只展示verifycode
                passwoord_rl_line.setVisibility(View.VISIBLE);
                passwoord_rl.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_forget_pwd:
                //忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
                break;

            case R.id.btn_login:
                // Code mode needs exactly 11 trimmed characters; for example, a 10-digit entry
                // shows the 11-digit toast. The outcome comes back in onActivityResult under
                // request code 1.
                if (state == 0) {
                    if (TextUtils.isEmpty(edLoginPhone.getText().toString().trim())) {
                        showToast("请输入手机号");
                    } else if (edLoginPhone.getText().toString().trim().length() != 11) {
                        showToast("请输入11位手机号");
                    } else {
                        Intent intent = new Intent(LoginActivity.this, VerifyActivity.class);
                        intent.putExtra("phone", edLoginPhone.getText().toString().trim());
                        startActivityForResult(intent, 1);
                    }
                } else {
                    // Password mode checks only that both fields are non-empty; it does not check
                    // the phone length.
                    if (TextUtils.isEmpty(edLoginPhone.getText().toString().trim())) {
                        showToast("请输入手机号");
                    } else if (TextUtils.isEmpty(edPassword.getText().toString().trim())) {
                        showToast("请输入密码");
                    } else {
                        pwdlogin();
                    }
                }
                break;

            case R.id.tv_agreement_user:
                //用户协议
                Intent intent1 = new Intent(LoginActivity.this, CustomBrowserWebAcitity.class);
                // Opens the user agreement page in the in-app browser with state 0; the privacy
                // case below does the same for the privacy page.
                intent1.putExtra("webUrl", "http://web.company.example/app1/#/help/agreement");
                intent1.putExtra("state", 0);
                startActivity(intent1);
                break;

            case R.id.tv_agreement_secret:
                //隐私政策
                Intent intent2 = new Intent(LoginActivity.this, CustomBrowserWebAcitity.class);
                intent2.putExtra("webUrl", "http://web.company.example/app1/#/help/privacy");
                intent2.putExtra("state", 0);
                startActivity(intent2);
                break;


            case R.id.wechat_login:
                //微信登录
                if (CustomApplication.api.isWXAppInstalled()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    CustomApplication.api.sendReq(req);
                } else {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    /**
     * Returns both tabs to the idle colour, clears the hint, and hides both underlines and the
     * password row. Callers then re-show only what their mode needs.
     */
    private void resetLoginStyle() {
        codeLogin.setTextColor(getResources().getColor(R.color.maind5c6a1));
        passwordLogin.setTextColor(getResources().getColor(R.color.maind5c6a1));
        tvForgetPwd.setText("");

        // Underlines use INVISIBLE so they keep their space, while the password row uses GONE so
        // the layout collapses.
        password_line.setVisibility(View.INVISIBLE);
        phone_line.setVisibility(View.INVISIBLE);
        passwoord_rl_line.setVisibility(View.GONE);
        passwoord_rl.setVisibility(View.GONE);

    }

    /**
     * These LoginView callbacks, and the other empty ones below, do nothing on this screen.
     */
    @Override
    public void getVerifySuccess(Object object) {

    }

    @Override
    public void getVerifyError(ApiException exception) {

    }

    @Override
    public void verifyLoginSuccess(LoginUserInfo object) {

    }

    @Override
    public void verifyLoginError(ApiException exception) {

    }

    @Override
    public void wxLoginSuccess(final LoginUserInfo object) {
        closeProgressDialog();
        // An empty phone number routes to BdActivity with state "1" and the union ID. In that case
        // no token is saved and this screen stays open.
        if (TextUtils.isEmpty(object.getTelNumber())) {//要绑定
            Intent intent = new Intent(LoginActivity.this, BdActivity.class);
            intent.putExtra("state", "1");
            intent.putExtra("unionid", object.getUnionId());
            startActivity(intent);
        } else {//直接登录成功
            // userid must be set before loginIm, which sends it as the signature key.
            userid = object.getNo();
            AppUtils.token = object.getToken();
            // The saved user JSON is what updateProfile later reads back to fill the IM profile,
            // so it is written before loginIm starts the asynchronous IM login.
            SPUtils.put(this, "login_userinfo", "userInfo", new Gson().toJson(object));//保存用户信息
            SPUtils.put(this, "login_userinfo", "token", object.getToken());//保存token

            //刷新"我的"
            RxBus.get().post("ref_mine", 1);
            showToast("登录成功");

            loginIm();

            RefBean refBean = new RefBean();
            refBean.setRequst(true);
            RxBus.get().post("refStandList", refBean);

            addUserRegisId();

            if (!TextUtils.isEmpty(kbzstate) && kbzstate.equals("kbz")) {
                setResult(2);
            }
            finish();
        }
    }

    @Override
    public void wxLoginError(ApiException exception) {
        closeProgressDialog();
        showToast(exception.getDisplayMessage());
    }

    @Override
    public void pwdLoginSuccess(LoginUserInfo object) {
        // Follows the same success sequence as the bound WeChat path: store the token and user
        // info, post refreshes, log into IM, register for push, then finish.
        closeProgressDialog();
        userid = object.getNo();
        AppUtils.token = object.getToken();
        SPUtils.put(this, "login_userinfo", "userInfo", new Gson().toJson(object));//保存用户信息
        SPUtils.put(this, "login_userinfo", "token", object.getToken());//保存token

        //刷新"我的"
        RxBus.get().post("ref_mine", 1);
        showToast("登录成功");

        loginIm();

        RefBean refBean = new RefBean();
        refBean.setRequst(true);
        RxBus.get().post("refStandList", refBean);

        addUserRegisId();

        if (!TextUtils.isEmpty(kbzstate) && kbzstate.equals("kbz")) {
            setResult(2);
        }
        finish();
    }

    @Override
    public void pwdLoginError(ApiException exception) {
        closeProgressDialog();
        showToast(exception.getDisplayMessage());
    }

    @Override
    public void TLSSigAPISignSuccess(final String object) {
        // Runs when the presenter returns the signature for userid. autoLogin is tried first; on
        // error code 6026 it retries with an explicit login using this signature. Both successes
        // enable offline push and then update the profile, and any other failure only shows a
        // toast.
        TUIKit.autoLogin(userid, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                settings.setEnabled(true);
                TIMManager.getInstance().setOfflinePushSettings(settings);
                updateProfile();//修改用户资料
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (errCode == 6026) {
                    TUIKit.login(userid, object, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                            settings.setEnabled(true);
                            TIMManager.getInstance().setOfflinePushSettings(settings);
                            updateProfile();//修改用户资料
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtil.toastLongMessage("登入失败");
                        }
                    });
                } else {
                    ToastUtil.toastLongMessage("登入失败");
                }

            }
        });
    }

    @Override
    public void TLSSigAPISignError(ApiException exception) {
        // Only closes the progress dialog, with no message, so the IM login does not happen.
        closeProgressDialog();
    }

    @Override
    public void bindTelSuccess(LoginUserInfo object) {

    }

    @Override
    public void bindTelError(ApiException exception) {

    }

    @Override
    public void bindWechatSuccess(LoginUserInfo object) {
        // Reached after a wxbdlogin request, and runs the same success steps as password login.
        closeProgressDialog();
        userid = object.getNo();
        AppUtils.token = object.getToken();
        SPUtils.put(this, "login_userinfo", "userInfo", new Gson().toJson(object));//保存用户信息
        SPUtils.put(this, "login_userinfo", "token", object.getToken());//保存token

        //刷新"我的"
        RxBus.get().post("ref_mine", 1);
        showToast("登录成功");

        loginIm();

        RefBean refBean = new RefBean();
        refBean.setRequst(true);
        RxBus.get().post("refStandList", refBean);

        addUserRegisId();

        if (!TextUtils.isEmpty(kbzstate) && kbzstate.equals("kbz")) {
            setResult(2);
        }
        finish();
    }

    @Override
    public void bindWechatError(ApiException exception) {
        closeProgressDialog();
        showToast(exception.getDisplayMessage());
    }

    @Override
    public void setPwdSuccess(Object object) {

    }

    @Override
    public void setPwdError(ApiException exception) {

    }

    @Override
    public void verifyCheckSuccess(Object object) {

    }

    @Override
    public void verifyCheckError(ApiException exception) {

    }

    @Override
    public void changePwdSuccess(Object object) {

    }

    @Override
    public void changePwdError(ApiException exception) {

    }

    @Override
    public void resetPwdSuccess(Object object) {

    }

    @Override
    public void resetPwdError(ApiException exception) {

    }

    @Override
    public void changeTelSuccess(Object object) {

    }

    @Override
    public void changeTelError(ApiException exception) {

    }

    @Override
    public void addUserRegisIdSuccess(Object object) {

    }

    @Override
    public void addUserRegisIdError(ApiException exception) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the VerifyActivity launch, and result 2 marks a successful code login
        // with the user number in the "userid" extra. Any other result leaves this screen open.
        if (requestCode == 1 && resultCode == 2) {//登陆
            // No token or user info is stored on this path, so updateProfile uses whatever was
            // saved earlier under "login_userinfo".
            userid = data.getStringExtra("userid");//获取用户登录成功的userid

            loginIm();
            RefBean refBean = new RefBean();
            refBean.setRequst(true);
            RxBus.get().post("refStandList", refBean);

            addUserRegisId();

            if (!TextUtils.isEmpty(kbzstate) && kbzstate.equals("kbz")) {
                setResult(2);
            }
            finish();
        }
    }

    /**
     * Sends this device's JPush registration ID to the server. Its success and error callbacks are
     * empty, so a failure goes unnoticed here.
     */
    private void addUserRegisId() {
        Map<String, Object> params = new HashMap<>();
        params.put("regisId", JPushInterface.getRegistrationID(this));
        presenter.addUserRegisId(params);
    }

    //登陆云通讯
    private void loginIm() {
        // First of two steps: the presenter fetches a signature keyed by userid, and
        // TLSSigAPISignSuccess or TLSSigAPISignError continues from there.
        Map<String, Object> params = new HashMap<>();
        params.put("key", userid);
        presenter.TLSSigAPISign(params);
    }

    //修改用户资料
    private void updateProfile() {
        // Reads the user JSON saved under "login_userinfo"/"userInfo" and copies the avatar,
        // nickname and signature into the IM profile. Nothing happens when that key is missing or
        // its value is empty.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {//本地有用户信息
            String localUserInfo = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(localUserInfo)) {
                final LoginUserInfo loginUserInfo = new Gson().fromJson(localUserInfo, LoginUserInfo.class);//用户信息

                //修改用户资料
                HashMap<String, Object> profileHashMap = new HashMap<>();

                //头像
                String headImgUrl = loginUserInfo.getHeadImgUrl();
                // The avatar is added only when non-empty, whereas the nickname and signature are
                // put as they are.
                if (!TextUtils.isEmpty(headImgUrl)) {
                    profileHashMap.put("Tag_Profile_IM_Image", headImgUrl);
                }

                //昵称
                String nickName = loginUserInfo.getNickName();
                com.tencent.mm.opensdk.utils.Log.e("dbg----nickName_manage", nickName);
                profileHashMap.put("Tag_Profile_IM_Nick", nickName);

                //个性签名
                profileHashMap.put("Tag_Profile_IM_SelfSignature", loginUserInfo.getSignature());
                //所在地
                profileHashMap.put("Tag_Profile_IM_Location", "sz");

                // The whole map, with location fixed to "sz", is applied in one call; both
                // outcomes are only logged.
                TIMFriendshipManager.getInstance().modifySelfProfile(profileHashMap, new TIMCallBack() {//修改用户资料回调
                    @Override
                    public void onError(int i, String s) {
                        com.tencent.mm.opensdk.utils.Log.e("dbg----modifySelfProfile onError", i + s);
                    }

                    @Override
                    public void onSuccess() {
                        com.tencent.mm.opensdk.utils.Log.e("dbg----modifySelfProfile onSuccess", loginUserInfo.getNickName());
                    }
                });
            }
        }
    }
}
