/*
 * Shows a web page in an X5WebView, with a title bar chosen by the "state" intent extra. onCreate
 * reads the extras and subscribes to the RxBus "close" event. It then builds the views, loads the
 * URL and wires events, in that order. onDestroy destroys the web view and unregisters the
 * subscription. The back key steps through web history before closing the activity.
 */
package com.alvavio.dew.X5Browser;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.customwebview.x5webview.X5WebView;

import rx.Observable;
import rx.functions.Action1;

public class CustomBrowserWebAcitity extends AppCompatActivity {
    private static final String TAG = "CustomBrowserWebAcitity";

    private X5WebView mX5WebView;
    private FrameLayout center_layout;


    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private String webUrl="";//载入的网址地址
    private int state = 0;//0 无栏 1 有规则栏 2活动详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuatombrower_webactivity);
        ButterKnife.bind(this);

        // A missing extra gives 0, which hides the title bar.
        state = getIntent().getIntExtra("state",0);
        StatusBarUtil.setTranslucentForImageViewInFragment(this,null);

        // This replaces the empty default; initDatas loads whatever value it holds.
        webUrl = getIntent().getStringExtra("webUrl");
        Log.e("glj---webUrl",webUrl);

        //实时关闭页面
        close = RxBus.get().register("close", Boolean.class);
        close.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean s) {
                if (s){
                    finish();
                }
            }
        });

        // The order is required because initViews creates mX5WebView, which initDatas then uses.
        initViews();
        initDatas();
        initEvents();
    }


    //----销毁当前activity-------
    @Override
    public void onDestroy() {
        // The web view's children are removed before it is destroyed.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
        }
        RxBus.get().unregister("close", close);
        super.onDestroy();
    }
    Observable<Boolean> close;


    private void initViews() {
        // States 1 and 2 show the bar with fixed titles, and state 2 also shows the share icon.
        // Any value outside 0 to 2 behaves like 0.
        if (state==0){
            titleLayout.setVisibility(View.GONE);
        }else if(state==1){
            titleLayout.setVisibility(View.VISIBLE);
            title.setText("邀请规则");
        }else if (state==2){
            titleLayout.setVisibility(View.VISIBLE);
            title.setText("活动详情");
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackground(getResources().getDrawable(R.mipmap.share));
        }else{
            titleLayout.setVisibility(View.GONE);
        }
        center_layout = (FrameLayout) findViewById(R.id.center_layout);
        // The web view is built in code rather than from the layout, and is added to center_layout
        // so it fills the layout.
        mX5WebView = new X5WebView(this, true, null);
        mX5WebView.setBackgroundColor(getResources().getColor(R.color.gold_v3));
        center_layout.addView(mX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initDatas() {
        mX5WebView.setCanBackPreviousPage(true, this);

        mX5WebView.loadUrl(webUrl);

    }



    private void initEvents() {
    }


    //----------webview  Back--------------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. It goes back in web history when possible; otherwise it
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * The generated ViewBinding wires both ids here with debounced listeners; the back area
     * finishes the activity.
     */
    @OnClick({R.id.iv_back_ll, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;

        }
    }
}
