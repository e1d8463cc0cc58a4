/*
 * Shows one article's body in a web view. onCreate reads the "aryicNo" extra, binds the views and
 * calls getArtic, which opens a progress dialog and asks the injected RankingPresenter for the
 * article keyed by "no". The answer comes back through the RankingView callbacks.
 * articDetailsSuccess closes the dialog and hands the bean to initDatas, which wraps the article
 * HTML in a styled page. Only then does initDatas create the X5WebView inside center_layout, so
 * onKeyDown and onDestroy must both cope with a null web view.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.customwebview.x5webview.X5WebView;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.standaside.details.ranking.di.component.DaggerRankingComponent;
import com.alvavio.dew.standaside.details.ranking.di.module.RankingModule;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.ArticDetailsBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;
import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContentDetailsWebActivity extends CustomBaseActivity implements RankingView {

    /**
     * Filled by the inject call in setupComponent; getArtic dereferences it, so injection has to
     * have happened before onCreate reaches that call.
     */
    @Inject
    RankingPresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Created only in initDatas after a successful load, so it stays null until then, and for good
     * if the request fails.
     */
    private X5WebView mX5WebView;
    private FrameLayout center_layout;
    /**
     * Sent as the "no" request parameter; getStringExtra returns null when the extra is absent,
     * which replaces this empty default.
     */
    private String aryicNo = "";


    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the ranking component from the app-wide component and a new RankingModule, then
        // injects this activity so that presenter is set.
        DaggerRankingComponent
                .builder()
                .appComponent(appComponent)
                .rankingModule(new RankingModule())

                .build()
                .inject(this);
    }

    @Override
    @Nullable
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuatombrower_webactivity);
        // Read before getArtic runs so the request carries the article number.
        aryicNo=getIntent().getStringExtra("aryicNo");
        // Must come before initViews, which uses the bound title and titleLayout fields.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initViews();
        getArtic();
    }

    private void getArtic() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("no", aryicNo);
        presenter.articledetail(map);
    }

    @Override
    public void onDestroy() {
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
        }
        super.onDestroy();
    }


    private void initEvents() {
    }

    private void initViews() {

        titleLayout.setVisibility(View.VISIBLE);
        title.setText("");
        // center_layout is not a bound field, so it is looked up by hand here; initDatas later
        // adds the web view to it.
        center_layout = (FrameLayout) findViewById(R.id.center_layout);
    }

    private void initDatas(ArticDetailsBean bean) {
        // Wraps the article's HTML fragment in a paragraph with 14px text in a fixed colour. For
        // example, article data "<b>Hi</b>" becomes that styled paragraph around "<b>Hi</b>",
        // placed inside the body.
        String str = "<p style='font-size:14px;color: #f1cc6d;'>";
        String str2 = "</p>";
        String recruitDescription = str + bean.getArticleDetail().getArticleData() + str2;
        String mainHead = "<html> \n";
        // The viewport meta fits the page to the device width and turns off user zoom; the style
        // scales every image to full width and sets a dark page background.
        String head = "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, user-scalable=0;\" name=\"viewport\"/>\n" +
                "<head> \n" +
                "<style type=\"text/css\"> \n" +
                "img{width:100%}" +
                " body{background-color:#140407}" +
                "</style> \n" +
                "</head> \n<body>";
        String foot = "</body>" + "</html>";
        // Assembled in order: opening html tag, head block with opening body tag, styled
        // paragraph, closing body and html tags.
        String htmlData = mainHead + head + recruitDescription + foot;


        mX5WebView = new X5WebView(this, false, null);
        mX5WebView.setBackgroundColor(getResources().getColor(R.color.gold_v3));
        center_layout.addView(mX5WebView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        mX5WebView.setCanBackPreviousPage(true,this);

        // Loads the assembled string directly as UTF-8 HTML with no base URL and no history URL.
        mX5WebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the web view's own history. When there is no
        // history, or no web view yet, it closes the activity, and in both cases it consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The web view only exists once the article has loaded
            if (keyCode == KeyEvent.KEYCODE_BACK && mX5WebView != null && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            }
            this.finish();
            return true;
        }
        // All other keys get default handling.
        return super.onKeyDown(keyCode, event);

    }

    /**
     * The toolbar back button closes the screen straight away, without stepping through web
     * history as the hardware back key does.
     */
    @OnClick(R.id.iv_back_ll)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getRankingSuccess(List<RankingBean> data) {

    }

    @Override
    public void getRankingError(ApiException apiException) {

    }

    @Override
    public void getRankMoneySuccess(RankMoneyBean data) {

    }

    @Override
    public void getRankMoneyError(ApiException apiException) {

    }

    @Override
    public void articDetailsSuccess(ArticDetailsBean data) {
        // The dialog opened in getArtic is closed on both the success path and the error path.
        closeProgressDialog();
        initDatas(data);

    }

    @Override
    public void articDetailsError(ApiException apiException) {
        closeProgressDialog();
        // On failure no web view is created, so the center layout stays empty and only the toast
        // reports the error.
        showToast(apiException.getDisplayMessage());
    }


}
