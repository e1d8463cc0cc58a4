/*
 * Shows the signed-in user's phone number with its middle digits masked. The number comes from the
 * JSON user record kept in shared preferences. A tap on change opens MineCHangePhoneActivity with
 * that number in the "phone" extra. When that screen ends with result code 2, this screen closes
 * too.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;

public class MineCurrentPhoneActivity extends AppCompatActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.current_phone)
    AppCompatTextView currentPhone;

    private LoginUserInfo loginUserInfo;
    /**
     * Stays null until initView parses a stored record, and is passed to the change screen as it
     * is, null included.
     */
    private String phone;//手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_current_phone);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("绑定手机号");

        // The record is parsed only when the key exists and its value is non-empty. Otherwise the
        // phone view keeps its layout text and phone stays null.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String userInfo= (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userInfo)){
                Gson gson=new Gson();
                loginUserInfo =gson.fromJson(userInfo,LoginUserInfo.class);
                phone=loginUserInfo.getTelNumber();
                // Keeps indexes 0 to 2 and 7 to 10, so "13812345678" shows as "138****5678". The
                // number must have at least eleven characters.
                currentPhone.setText( phone.substring(0, 3) + "****" + phone.substring(7, 11));
            }
        }

    }


    @OnClick({R.id.iv_back_ll, R.id.change_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.change_phone:

                Intent intent=new Intent(this,MineCHangePhoneActivity.class);
                intent.putExtra("phone",phone);
                // Request code 1 is what onActivityResult matches below.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 closes this screen. A plain back press or any other result
        // leaves it open.
        if (requestCode==1&&resultCode==2){
            finish();
        }
    }
}
