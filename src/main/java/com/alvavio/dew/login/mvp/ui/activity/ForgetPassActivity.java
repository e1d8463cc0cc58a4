/*
 * First step of password recovery: checks the entered phone number and opens
 * ForgetPassCodeActivity with it, waiting for a result. When that activity returns result code 2
 * for request 1, this one closes too; any other result leaves it open. No presenter or injection
 * is used.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//忘记密码
public class ForgetPassActivity extends CustomBaseActivity {

    @BindView(R.id.ed_login_phone)
    EditText edLoginPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @OnClick({R.id.close, R.id.btn_getversion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_getversion:
               // The trimmed input must be non-empty and exactly 11 characters. For example,
               // "12345" shows the 11-digit toast and nothing is started.
               if (TextUtils.isEmpty(edLoginPhone.getText().toString().trim())){
                   showToast("请输入手机号");
                   return;
               }else {
                   if (edLoginPhone.getText().toString().trim().length()!=11){
                       showToast("请输入11位手机号");
                       return;
                   }else {
                           Intent intent = new Intent(this, ForgetPassCodeActivity.class);
                           intent.putExtra("phone", edLoginPhone.getText().toString().trim());
                           // Request code 1 is the value onActivityResult checks.
                           startActivityForResult(intent, 1);
                   }

               }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Result code 2 is the only one that closes this screen. Any other code, including a
            // cancelled return, keeps it open.
            if (resultCode == 2) {
                finish();
            }
        }
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        // Nothing is injected here, so this returns null and setupComponent does nothing.
        return null;
    }

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {

    }
}
