/*
 * Account-and-security menu. It sets its title and routes each tap: back closes the screen, the
 * phone row opens MineCurrentPhoneActivity, and the password entry opens MineSetPwdActivity. Both
 * screens are started without waiting for a result.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;

public class MineSafeActivity extends AppCompatActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_state)
    TextView phoneState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("账号与安全");
    }


    @OnClick({R.id.iv_back_ll, R.id.rel_mine_phone, R.id.edit_password})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch, because the binding class
        // attaches the handler to just those views.
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.rel_mine_phone:
                startActivity(new Intent(this, MineCurrentPhoneActivity.class));
                break;
            case R.id.edit_password:
                startActivity(new Intent(this, MineSetPwdActivity.class));
                break;
        }
    }
}
