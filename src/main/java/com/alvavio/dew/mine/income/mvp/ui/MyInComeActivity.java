/*
 * Income list screen. It loads entries through MyIncomePresenter when it opens, on
 * pull-to-refresh, and when a screen started with request code 1 returns result 2. Each success
 * closes the progress dialog, ends the refresh animation and installs a new MyInComeAdapter with
 * the returned list. Each failure does the same cleanup and shows the server's message. The
 * activity is both the refresh listener and the presenter's view, so results arrive through the
 * MyInComeView callbacks.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.refreshlayout.api.RefreshLayout;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.mine.income.di.component.DaggerMyIncomeComponent;
import com.alvavio.dew.mine.income.di.module.MyIncomeModule;
import com.alvavio.dew.mine.income.mvp.entity.IncomeBean;
import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyInComeActivity extends CustomBaseActivity implements OnRefreshListener,MyInComeView
{

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.loading_layout)
	LoadingLayout loadingLayout;
	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;
	@BindView(R.id.recycleview)
	RecyclerView recycleview;
	private MyInComeAdapter mAdapter;
	@Inject
	MyIncomePresenter presenter;
	@Override
	protected void setupComponent(@NotNull AppComponent mAppComponent)
	{
		DaggerMyIncomeComponent.builder().appComponent(mAppComponent)
				.myIncomeModule(new MyIncomeModule())
				.build().inject(this);
	}

	@Nullable
	@Override
	protected BasePresenter initPresenter()
	{
		return presenter;
	}
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_income);
		ButterKnife.bind(this);
		//沉浸式状态栏
		StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

		initView();
	}

	private void initView()
	{
		title.setText("我的收益");
		loadingLayout.setStatus(0);
		refresh.setOnRefreshListener(this);
		// Only the first load shows the progress dialog; later loads rely on the pull-to-refresh
		// indicator.
		showProgressDialog();
		getIncome();
	}

	private void getIncome()
	{
		// The income request sends an empty parameter map.
		Map<String,Object> map=new HashMap<>();
		presenter.getMyInCome(map);
	}

	@OnClick(R.id.iv_back_ll)
	public void onViewClicked()
	{
		finish();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout)
	{
		getIncome();
	}

	@Override
	public void getMyInComeSuccess(List<IncomeBean> listBeans)
	{
		closeProgressDialog();
		refresh.finishRefresh();
		// A new adapter and layout manager are set on every success, so a refresh replaces the
		// whole list instead of adding to it.
		mAdapter=new MyInComeAdapter(this);
		WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
		recycleview.setLayoutManager(manager);
		recycleview.setAdapter(mAdapter);
		mAdapter.setData(listBeans);
	}

	@Override
	public void getMyInComeError(ApiException e)
	{
		closeProgressDialog();
		// The refresh is also ended on failure, so the pull indicator does not keep spinning after
		// a failed load.
		refresh.finishRefresh();
		showToast(e.getDisplayMessage());
	}

	@Override
	public void getTopicCashSuccess(Object listBeans)
	{

	}

	@Override
	public void getTopicCashError(ApiException e)
	{

	}

	@Override
	public void getDhdbSuccess(Object object)
	{

	}

	@Override
	public void getDhdbError(ApiException exception)
	{

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only for request code 1 with result code 2; any other result leaves the list
		// unchanged.
		if(requestCode==1){
			if(resultCode==2){
				getIncome();
			}
		}
	}
}
