/*
 * Result screen after a withdrawal request. It shows the user's nickname from the cached login
 * record and the amount string passed in the incomeS extra, which the caller has already suffixed
 * with the currency.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;

public class MineTxStateActivity extends AppCompatActivity
{
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_money)
	TextView tvMoney;
	private String incomeS;
	private LoginUserInfo loginUserInfo;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tx_result);
		incomeS = getIntent().getStringExtra("incomeS");
		ButterKnife.bind(this);
		//沉浸式状态栏
		StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

		initView();
	}

	private void initView()
	{
		// The user record is stored as JSON in the login_userinfo preferences under the key
		// userInfo and parsed into LoginUserInfo with Gson; an empty stored string is not parsed.
		if (SPUtils.contains(this, "login_userinfo", "userInfo"))
		{
			String value = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
			if (!TextUtils.isEmpty(value))
			{
				Gson gson = new Gson();
				loginUserInfo = gson.fromJson(value, LoginUserInfo.class);

			}
		}
		title.setText("提现状态");
		tvName.setText(loginUserInfo.getNickName());
		tvMoney.setText(incomeS);
	}

	@OnClick(R.id.iv_back_ll)
	public void onViewClicked()
	{
		finish();
	}
}
