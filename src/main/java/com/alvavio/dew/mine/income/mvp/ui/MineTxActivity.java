/*
 * Withdrawal screen: shows the balance passed in the incomeS extra, offers nine fixed amounts in a
 * three-column grid, and submits the chosen one through MyIncomePresenter. The grid's
 * MineTxAdapter tracks its own selection. The submit button reads that position back with
 * getSelect and uses it to index walletBeenList, which holds one bean per entry of money in the
 * same order. A successful cash request broadcasts a refresh, opens MineTxStateActivity with the
 * amount and closes this screen. A failed one closes the progress dialog and shows the server's
 * message.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.mine.income.di.component.DaggerMyIncomeComponent;
import com.alvavio.dew.mine.income.di.module.MyIncomeModule;
import com.alvavio.dew.mine.income.mvp.entity.IncomeBean;
import com.alvavio.dew.mine.income.mvp.entity.WalletBeen;
import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineTxActivity extends CustomBaseActivity implements MyInComeView
{

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.have_lx)
	AppCompatTextView haveLx;
	@BindView(R.id.rb_wx_pay)
	RadioButton rbWxPay;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.recycleview)
	RecyclerView recycleview;
	private MineTxAdapter mAdapter;
	/**
	 * Fixed withdrawal amounts as strings; initView turns each one into a WalletBeen, so grid
	 * index i maps to money[i].
	 */
	private String[] money = new String[]{"1", "5", "50", "100", "300", "500", "1000", "3000", "5000"};
	private List<WalletBeen> walletBeenList = new ArrayList<>();
	private String incomeS;
	@Inject
	MyIncomePresenter presenter;
	/**
	 * Grid position saved when the user submits, so getTopicCashSuccess can look up the amount
	 * that was sent.
	 */
	private int select=-1;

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
		setContentView(R.layout.activity_mine_tx);
		// Balance as a string; it is shown unchanged and later parsed with Double.parseDouble for
		// the balance check.
		incomeS = getIntent().getStringExtra("incomeS");
		// Views must be bound before initView runs, because initView writes to title, tvRight,
		// haveLx and recycleview.
		ButterKnife.bind(this);
		//沉浸式状态栏
		StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

		initView();
	}

	private void initView()
	{
		title.setText("我要提现");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("提现说明");
		haveLx.setText(incomeS);
		// A fresh list holds exactly one bean per amount, all starting unselected.
		walletBeenList = new ArrayList<>();
		for (int i = 0; i < money.length; i++)
		{
			WalletBeen bean = new WalletBeen();
			bean.setMoney(money[i]);
			bean.setSelect(false);
			walletBeenList.add(bean);
		}
		mAdapter = new MineTxAdapter(this);
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		recycleview.setLayoutManager(layoutManager);
		recycleview.setAdapter(mAdapter);
		mAdapter.setData(walletBeenList);
	}

	@OnClick({R.id.btn_tx, R.id.iv_back_ll, R.id.btn_right})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_tx:
				select=mAdapter.getSelect();
				// -1 means no grid item has been tapped yet, so nothing is sent.
				if(select==-1){
					showToast("请选择提现金额");
					return;
				}
				// Amounts are compared as doubles: choosing 50 with a balance of 30.5 stops here
				// with a toast, while choosing 5 passes.
				if(Double.parseDouble(walletBeenList.get(select).getMoney())>Double.parseDouble(incomeS)){
					showToast("提现金额不足");
					return;
				}
				showProgressDialog();
				Map<String,Object> map=new HashMap<>();
				// The presenter gets the amount as a string under the key score, for example
				// score=100.
				map.put("score",""+walletBeenList.get(select).getMoney());
				presenter.getTopicCash(map);
				break;
			case R.id.iv_back_ll:
				finish();
				break;
			case R.id.btn_right:
				Intent intent =new Intent(this, CustomBrowserWebAcitity.class);
				intent.putExtra("webUrl",  "http://web.example/app1/#/help/cash-out");
				intent.putExtra("state", 0);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void getMyInComeSuccess(List<IncomeBean> listBeans)
	{

	}

	@Override
	public void getMyInComeError(ApiException e)
	{

	}

	@Override
	public void getTopicCashSuccess(Object listBeans)
	{
		// Tells subscribers of ref_mine to reload, then passes the amount with a yuan suffix to
		// the result screen, for example 100元.
		RxBus.get().post("ref_mine",1);
		Intent intent=new Intent(this,MineTxStateActivity.class);
		intent.putExtra("incomeS",walletBeenList.get(select).getMoney()+"元");
		startActivity(intent);
		finish();
	}

	@Override
	public void getTopicCashError(ApiException e)
	{
		closeProgressDialog();
		showToast(e.getDisplayMessage());
	}

	@Override
	public void getDhdbSuccess(Object object)
	{

	}

	@Override
	public void getDhdbError(ApiException exception)
	{

	}
}
