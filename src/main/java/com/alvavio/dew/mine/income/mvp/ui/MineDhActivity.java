/*
 * Screen for exchanging an amount, with the incomeS extra as the upper limit. Six preset amounts
 * in a three-column grid stay in sync with a free text field, and a preview shows the amount times
 * ten. On confirm the input is checked against the limit and sent as score through the presenter's
 * getDhdb. The presenter is injected by Dagger in setupComponent and returned from initPresenter.
 * On success the screen posts ref_mine on RxBus, sets result 2 and closes; on failure it
 * re-enables the button and shows the error.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.mine.income.di.component.DaggerMyIncomeComponent;
import com.alvavio.dew.mine.income.di.module.MyIncomeModule;
import com.alvavio.dew.mine.income.mvp.entity.DhDbBean;
import com.alvavio.dew.mine.income.mvp.entity.IncomeBean;
import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineDhActivity extends CustomBaseActivity
        implements MyInComeView, MineDhAdapter.OnClickListener {

    @BindView(R.id.have_lq)
    AppCompatTextView haveLq;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.input_lq)
    EditText inputLq;
    @BindView(R.id.lqedb)
    TextView lqedb;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.title)
    TextView title;
    /**
     * Raw text from the launching Intent; shown as-is in haveLq and parsed as a double when
     * confirming.
     */
    private String incomeS;

    @Inject
    MyIncomePresenter presenter;
    private MineDhAdapter mAdapter;
    /**
     * One grid cell per amount; this order fixes the positions that setSelectedPos receives.
     */
    private int[] money = {1, 5, 10, 50, 100, 300};
    /**
     * Backs the adapter; each bean's select flag marks the preset equal to the typed amount.
     */
    private List<DhDbBean> dhDbBeanList = new ArrayList<>();

    /**
     * Until this has run, presenter is null and initPresenter returns null.
     */
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerMyIncomeComponent.builder()
                .appComponent(appComponent)
                .myIncomeModule(new MyIncomeModule())
                .build().inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_dhdb);
        incomeS = getIntent().getStringExtra("incomeS");
        // Views must be bound before initView touches title, haveLq and the rest, or those fields
        // are still null.
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();

    }

    private void initView() {
        title.setText("兑换答贝");
        haveLq.setText(incomeS);

        // Rebuilt from money with every cell unselected, so no preset is highlighted until a
        // matching amount is typed.
        dhDbBeanList = new ArrayList<>();
        for (int i = 0; i < money.length; i++) {
            DhDbBean bean = new DhDbBean();
            bean.setMoney(money[i]);
            bean.setSelect(false);
            dhDbBeanList.add(bean);
        }
        mAdapter = new MineDhAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mAdapter);

        mAdapter.setData(dhDbBeanList);


        inputLq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field blanks the preview and deselects every preset.
                if (TextUtils.isEmpty(s.toString())) {
                    lqedb.setText("");
                    for (int i = 0; i < dhDbBeanList.size(); i++) {
                        dhDbBeanList.get(i).setSelect(false);
                    }
                    mAdapter.upData(dhDbBeanList);
                    return;
                }
                // one unit of the entered amount is worth ten
                BigInteger bigInteger = new BigInteger(s.toString());
                // BigInteger keeps long inputs from overflowing in this step; typing 50, for
                // example, shows 500 in the preview and selects only the cell at index 3.
                BigInteger multiply = bigInteger.multiply(BigInteger.valueOf(10));
                lqedb.setText("=  " + multiply + "答贝");
                for (int i = 0; i < dhDbBeanList.size(); i++) {
                    // Only exact equality selects a cell; a value such as 7 leaves all cells
                    // unselected, and since the six amounts differ, at most one cell is selected.
                    if (bigInteger.compareTo(BigInteger.valueOf(dhDbBeanList.get(i).getMoney())) == 0) {
                        dhDbBeanList.get(i).setSelect(true);
                    } else {
                        dhDbBeanList.get(i).setSelect(false);
                    }

                }
                mAdapter.upData(dhDbBeanList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @OnClick({R.id.iv_back_ll, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.btn_sure:
                if (TextUtils.isEmpty(inputLq.getText().toString())) {
                    showToast("请选择兑换金额");
                    return;
                }
                // Compared as doubles, so an amount equal to the limit passes; with incomeS 100,
                // entering 100 is accepted and 300 is refused.
                if (Double.parseDouble(inputLq.getText().toString()) > (Double.parseDouble(incomeS))) {
                    showToast("兑换金额不足");
                    return;
                }

                // Stays disabled until a callback arrives, so a second tap cannot send a duplicate
                // request; both getDhdbSuccess and getDhdbError turn it back on.
                btn_sure.setEnabled(false);
                showProgressDialog();
                Map<String, Object> hashMap = new HashMap<>();
                // Sends the typed amount itself as score, not the times-ten preview figure.
                hashMap.put("score", inputLq.getText().toString());
                presenter.getDhdb(hashMap);
                break;
        }
    }

    @Override
    public void getDhdbSuccess(Object jsonBean) {
        showToast("兑换答贝成功");
        // Result code 2 and the ref_mine event let the launching screen and any ref_mine
        // subscribers react before this screen finishes.
        setResult(2);
        RxBus.get().post("ref_mine", 1);
        btn_sure.setEnabled(true);
        finish();

    }

    @Override
    public void getDhdbError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
        btn_sure.setEnabled(true);
    }

    @Override
    public void setSelectedPos(int pos) {
        // Setting the text fires onTextChanged, which reselects the tapped cell and refreshes the
        // adapter; the preview follows the same times-ten rule, so position 5 gives 300 and 3000.
        inputLq.setText(dhDbBeanList.get(pos).getMoney() + "");
        lqedb.setText("=  " + dhDbBeanList.get(pos).getMoney() * 10 + "答贝");
    }

    /**
     * Income-list and topic-cash results are not used on this screen; these empty bodies exist
     * only to satisfy MyInComeView.
     */
    @Override
    public void getMyInComeSuccess(List<IncomeBean> incomeBeans) {

    }

    @Override
    public void getMyInComeError(ApiException e) {

    }

    @Override
    public void getTopicCashSuccess(Object jsonBean) {

    }

    @Override
    public void getTopicCashError(ApiException e) {

    }
}
