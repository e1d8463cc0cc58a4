/*
 * Shows the about screen with a fixed title, the version name read from the installed app, and the
 * service phone constant. It has a back control and a row that opens the user agreement in
 * CustomBrowserWebAcitity. The activity has no presenter and makes no requests.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.APPConstants;

public class MineAboutUsActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.service_phone)
    TextView servicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // without it the setText calls below would hit null fields.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        title.setText("关于我们");
        // The version is read at runtime through AppUtils rather than kept as text, so the label
        // follows the installed build.
        version.setText(AppUtils.getVersionName(this));
        servicePhone.setText(APPConstants.SERVICE_PHONE);

    }

    @OnClick({R.id.iv_back_ll, R.id.rel_mine_service_h5})
    public void onViewClicked(View view) {
        // Both bound click targets share this handler, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.rel_mine_service_h5:
                Intent intent = new Intent(MineAboutUsActivity.this, CustomBrowserWebAcitity.class);
                // The browser activity receives the page under "webUrl" and a "state" of 0, the
                // same pair MineSetActivity sends for its agreement links.
                intent.putExtra("webUrl", "http://web.example/app1/#/help/agreement");
                intent.putExtra("state", 0);
                startActivity(intent);
                break;
        }
    }
}
