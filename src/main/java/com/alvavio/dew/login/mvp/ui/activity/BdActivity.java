/*
 * Shows a prompt asking the user to bind either WeChat or a phone number, chosen by the "state"
 * intent extra. onCreate binds the views and then calls initView, which reads the extras and sets
 * the prompt text. onViewClicked later reads the same state and unionid fields. For WeChat it
 * sends an authorization request through the shared API instance and closes; for a phone it passes
 * unionid on to BdPhoneActivity and closes.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.APPConstants;
import com.alvavio.dew.common.CustomApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

//绑定手机弹框
public class BdActivity extends AppCompatActivity {


    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.goto_bd)
    LinearLayout gotoBd;
    @BindView(R.id.tv_small_content)
    TextView tvSmallContent;
    /**
     * Passed unchanged to BdPhoneActivity in the phone branch; it is null if the launching intent
     * had no "unionid" extra.
     */
    String unionid;


    /**
     * The initial "0" is replaced in initView by the intent extra. A missing extra therefore
     * leaves null, which falls into the phone branch both in initView and in onViewClicked.
     */
    private String state = "0";//0微信1手机
    private String hint_txt="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bd);
        // Views must be bound before initView runs, because it writes to content.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        state = getIntent().getStringExtra("state");
        unionid = getIntent().getStringExtra("unionid");
        if ("0".equals(state)) {
            hint_txt="为了给你提供更好的服务，请绑定微信";
        } else {
            hint_txt="为了给你提供更好的服务，请绑定手机号";
        }
        content.setText(hint_txt);

    }

    @OnClick({R.id.goto_bd, R.id.icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_bd:
                if ("0".equals(state)) {

                    // Set before the install check, so it is 1 even when the method returns early
                    // with the not-installed toast.
                    APPConstants.bdState = 1;
                    if (!CustomApplication.api.isWXAppInstalled()) {
                        Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    CustomApplication.api.sendReq(req);
                    // The activity closes right after sending, so it does not wait for the
                    // authorization response.
                    finish();
                } else {
                    Intent intent = new Intent(this, BdPhoneActivity.class);
                    intent.putExtra("unionid", unionid);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.icon_back:
                finish();
                break;
        }
    }

}
