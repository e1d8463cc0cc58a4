/*
 * Lets the user pick one of six fixed recharge amounts, pay for it through the WeChat open SDK,
 * and then refreshes the shell balance. A tap in MineWalletAdapter calls setMoney, and the confirm
 * button runs createOrder. The presenter's callbacks then chain the steps: the created order is
 * kept in OrderBean, a signature is requested with its prepay id and nonce, and a PayReq is sent.
 * The outcome comes back as an Integer on the "payresult" RxBus channel. Code 0 queries the order
 * by its trade number and, on success, reloads the balance and posts to "ref_mine". OrderBean must
 * be set before the signature and result steps read it.
 */
package com.alvavio.dew.mine.wallet.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.CustomApplication;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.income.mvp.entity.WalletBeen;
import com.alvavio.dew.mine.wallet.di.component.DaggerMineWalletComponent;
import com.alvavio.dew.mine.wallet.di.module.MineWalletModule;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletRecordBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;
import com.alvavio.dew.mine.wallet.mvp.presenter.MineWalletPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.functions.Action1;

public class MineWalletActivity extends CustomBaseActivity implements WalletView {
    @Inject
    MineWalletPresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_db)
    TextView tvDb;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Parallel to money_title: entry i is the price in yuan and money_title[i] is the shell count
     * shown with it, for example "28" with "280". initView loops over money.length, so both arrays
     * must stay the same length.
     */
    private String[] money = {"6", "28", "88", "198", "388", "998"};
    private String[] money_title = {"60", "280", "880", "1980", "3880", "9980"};
    private MineWalletAdapter mAdapter;
    private List<WalletBeen> walletBeenList = new ArrayList<>();
    private int select = -1;
    /**
     * Empty until a tile is tapped, and the confirm button refuses to create an order while it is
     * empty.
     */
    private String paymoney = "";
    /**
     * Balance text passed in the launching Intent under "qbdb". It is shown until
     * getPriceByNoSuccess replaces it with the server value.
     */
    private String qbdb;
    private LoginUserInfo loginUserInfo;
    /**
     * Order returned by createUnifiedOrder. Its prepay id goes into the PayReq and its trade
     * number into the payment-result query.
     */
    private CreateOrderBean OrderBean;
    /**
     * Kept so onDestroy can unregister exactly the subscription created in initView.
     */
    private Observable<Integer> payresult;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerMineWalletComponent.builder()
                .appComponent(appComponent)
                .mineWalletModule(new MineWalletModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet);
        // Read before initView runs, because initView writes it into tvDb.
        qbdb = getIntent().getStringExtra("qbdb");
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        // Values other than 0, -1 and -2 match no case in the switch and are ignored.
        payresult = RxBus.get().register("payresult", Integer.class);
        payresult.subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                switch (integer) {
                    case 0:
                        getPayResult();//微信充值成功
                        break;
                    case -1:
                        showToast("支付失败");
                        break;
                    case -2:
                        showToast("取消支付");
                        break;
                }
            }
        });

        title.setText("我的钱包");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("充值记录");
        tvDb.setText(qbdb + "答贝");
        // The stored user JSON supplies the number and nickname that createOrder sends. If nothing
        // is stored, loginUserInfo stays null.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String userInfo = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userInfo)) {
                loginUserInfo = new Gson().fromJson(userInfo, LoginUserInfo.class);
            }
        }
        // Builds one unselected WalletBeen per amount. With three grid columns, the six amounts
        // lay out as two rows.
        walletBeenList = new ArrayList<>();
        for (int i = 0; i < money.length; i++) {
            WalletBeen bean = new WalletBeen();
            bean.setMoney(money[i]);
            bean.setName(money_title[i]);
            bean.setSelect(false);
            walletBeenList.add(bean);
        }
        mAdapter = new MineWalletAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.setAdapter(mAdapter);
        // The adapter keeps this same list, so the selection flags it sets live in these beans.
        mAdapter.setData(walletBeenList);
        // Fetches the server balance, which replaces the value from the intent.
        getPriceByNO();
    }


    /**
     * Called by the adapter when a tile is tapped. It stores the price for the order and shows it
     * with a fixed ".0", so "88" displays as "¥88.0".
     */
    public void setMoney(String money) {
        paymoney = money;
        tvMoney.setText("¥" + money + ".0");
    }

    @OnClick({R.id.iv_back_ll, R.id.btn_confirm, R.id.requstion, R.id.czxy,R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.btn_confirm:
                // Blocks confirming before any tile has been tapped.
                if (TextUtils.isEmpty(paymoney)) {
                    showToast("请选择充值金额");
                }else {
                    createOrder();
                }
                break;
            case R.id.requstion:
                Intent intent = new Intent(this, CustomBrowserWebAcitity.class);
                intent.putExtra("webUrl", "http://web.example/app1/#/help/faq");
                intent.putExtra("state", 0);
                startActivity(intent);
                break;
            case R.id.czxy:
                Intent intent2 = new Intent(this, CustomBrowserWebAcitity.class);
                intent2.putExtra("webUrl", "http://web.example/app1/#/help/recharge");
                intent2.putExtra("state", 0);
                startActivity(intent2);
                break;
            case R.id.btn_right:
                startActivity(new Intent(this,WalletRecordActivity.class));
                break;
        }
    }


    @Override
    public void getPriceByNoSuccess(WalletmyBean object) {
        // Replaces the intent-supplied balance with the server's answerShell value.
        tvDb.setText(NumberUtils.delZero(object.getAnswerShell()) + "答贝");
    }

    @Override
    public void getPriceByNoError(ApiException e) {

    }

    private void getPriceByNO() {
        // The balance request sends an empty parameter map.
        Map<String, Object> param = new HashMap<>();
        presenter.getPriceByNo(param);
    }

    @Override
    public void createUnifiedOrderSuccess(CreateOrderBean object) {
        // Saved before requesting the signature, because generateSignatureSuccess and getPayResult
        // both read it later.
        OrderBean = object;
        getsign(object);
    }

    @Override
    public void createUnifiedOrderError(ApiException e) {
        // Closes the dialog opened in createOrder, since the chain stops here.
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    private void createOrder() {
        // The dialog stays open across order creation and signing. generateSignatureSuccess or
        // either error callback closes it.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("userNo", loginUserInfo.getNo());
        param.put("userName", loginUserInfo.getNickName());
        param.put("goodsNo", "rtworld_dew_income_1");
        param.put("orderType", "1");
        param.put("goodsType", "");
        // goodsPrice and payPrice both carry the chosen amount as a string, for example "198".
        param.put("goodsPrice", "" + paymoney);
        param.put("payPrice", "" + paymoney);
        param.put("goodsName", "答而闻会员充值");
        param.put("attach", "支付");
        presenter.createUnifiedOrder(param);
    }

    @Override
    public void generateSignatureSuccess(WxSignBean object) {
        closeProgressDialog();
        // Combines the fields returned by the signature request with the prepay id saved in
        // OrderBean. packageValue is the fixed string "Sign=WXPay".
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = object.getMchId();//商户号
        req.prepayId = OrderBean.getPrepayId();//prepay_id
        req.packageValue = "Sign=WXPay";
        req.nonceStr = object.getNonceStr();//随机字符串
        req.timeStamp = object.getTimeStamp();//时间戳
        req.sign = object.getSign();//签名
        // Hands the request to the shared SDK api. The outcome arrives later on the "payresult"
        // channel, not here.
        CustomApplication.api.sendReq(req);
    }

    @Override
    public void generateSignatureError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    private void getsign(CreateOrderBean object) {
        Map<String, Object> param = new HashMap<>();
        // Signs the created order's prepay id together with that order's nonce.
        param.put("prepayId", object.getPrepayId());
        param.put("nonceStr", object.getNonceStr());
        presenter.generateSignature(param);
    }

    @Override
    public void queryPayResultSuccess(Object object) {
        closeProgressDialog();
        // Reloads the balance and posts 1 on "ref_mine" so its subscribers can refresh after the
        // recharge.
        getPriceByNO();
        RxBus.get().post("ref_mine", 1);
        // String.valueOf turns a null result into "null", so a toast appears only when the server
        // returned a non-empty, non-null message.
        if (!TextUtils.isEmpty(String.valueOf(object)) && !"null".equals(String.valueOf(object))) {
            showToast(String.valueOf(object));
        }
    }

    @Override
    public void queryPayResultError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }


    private void getPayResult() {
        Log.v("wallet---payresult", "1");
        // The result query is a new request after the SDK call, so it opens its own dialog, which
        // its callbacks close.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // Uses the trade number of the order created on this screen.
        param.put("no", OrderBean.getOutTradeNo());
        presenter.queryPayResult(param);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, using the same key and observable.
        RxBus.get().unregister("payresult", payresult);

    }

    /**
     * This screen never requests the record list, so these callbacks do nothing.
     */
    @Override
    public void WalletListSuccess(WalletRecordBean bean) {

    }

    @Override
    public void WalletListError(ApiException e) {

    }
}
