/*
 * Lets the user enter a lucky code and bind it through MineSetPresenter. setupComponent fills
 * presenter through Dagger, initPresenter hands it to CustomBaseActivity, and onCreate binds the
 * views. A bind click rejects blank input, opens a progress dialog and sends the code;
 * BindCodeSuccess or BindCodeError closes the dialog. On success the activity sets result code 2
 * and finishes, which is the result MineSetActivity waits for to refresh its lucky-code row. The
 * remaining MineSetView callbacks are empty, because this screen only sends the bind request.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.mine.set.di.compontent.DaggerMineSetComponent;
import com.alvavio.dew.mine.set.di.module.MineSetModule;
import com.alvavio.dew.mine.set.mvp.entity.HaveBindCodeBean;
import com.alvavio.dew.mine.set.mvp.presenter.MineSetPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineBdLuckyCodeActivity extends CustomBaseActivity implements MineSetView {
    @Inject
    MineSetPresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_lucky_code)
    EditText edLuckyCode;

    /**
     * Builds the settings component from the app-wide component and a new MineSetModule, then
     * injects presenter into this activity.
     */
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerMineSetComponent.builder()
                .appComponent(appComponent)
                .mineSetModule(new MineSetModule())
                .build()
                .inject(this);
    }

    /**
     * Returns the injected presenter so the base activity can manage it; it is null if injection
     * has not yet run.
     */
    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_lucky_code);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        title.setText("活动幸运号");

    }

    @OnClick({R.id.iv_back_ll, R.id.bind_lucy_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.bind_lucy_code:
                // The input is trimmed first, so an entry of only spaces counts as empty. It shows
                // the toast, and no dialog or request follows.
                if (TextUtils.isEmpty(edLuckyCode.getText().toString().trim())) {
                    showToast("请输入幸运号");
                    return;
                }
                // The dialog is opened before the request, so it covers the whole round trip until
                // one of the BindCode callbacks closes it.
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                // Every bind request carries invitedMethod "1" next to the trimmed code under
                // luckyNum.
                map.put("invitedMethod", "1");
                map.put("luckyNum", edLuckyCode.getText().toString().trim());
                presenter.BindCode(map);
                break;
        }
    }

    @Override
    public void BindCodeSuccess(Object data) {
        closeProgressDialog();
        showToast("幸运号绑定成功");
        // Result code 2 with no data; MineSetActivity reloads the binding only for request code 1
        // together with result code 2.
        setResult(2, null);
        finish();
    }


    @Override
    public void HaveBindSuccess(HaveBindCodeBean data) {

    }

    @Override
    public void userLogOutSuccess(Object data) {

    }

    @Override
    public void userLogOutError(ApiException exception) {

    }

    @Override
    public void BindCodeError(ApiException exception) {
        // On failure the screen stays open with the entered code, so the user can correct it and
        // tap bind again.
        closeProgressDialog();
        showToast(exception.getDisplayMessage());
    }

    @Override
    public void HaveBindError(ApiException exception) {

    }
}
