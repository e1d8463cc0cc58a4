/*
 * Demo screen that sets fixed progress values on four circular meter views. It also fills a banner
 * carousel with six pages, each charting seven dates against random values. ButterKnife binds the
 * views in onCreate before any of them is touched. The banner asks the holder creator for a
 * BannerViewHolder per page. Each holder builds a LineChartManager in createView and feeds it the
 * page's BannerBean in onBind.
 */
package com.alvavio.dew.demo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MpAndroidChart.charts.LineChart;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CircleMeterProgressView;
import com.alvavio.dew.common.view.CircleMeterView;
import com.alvavio.dew.common.view.chart.LineChartManager;
import com.alvavio.dew.demo.bean.BannerBean;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleMeterViewActivity extends AppCompatActivity {

  @BindView(R.id.circle_mete_view_layout)
  CircleMeterView circleMeteViewLayout;
  @BindView(R.id.circle_mete_view_layout1)
  CircleMeterView circleMeteViewLayout1;
  @BindView(R.id.circle_mete_view_layout2)
  CircleMeterView circleMeteViewLayout2;
  @BindView(R.id.circle_mete_view_layout3)
  CircleMeterProgressView circleMeteViewLayout3;
  @BindView(R.id.banner_normal)
  MZBannerView mMZBanner;

  /**
   * Holds the six banner pages. Every bean shares the same xValues and yValuesA list instances, so
   * changing one list changes all pages.
   */
  private List<BannerBean> bannerBeanList;


  /**
   * Holds seven x-axis labels. The loops below read indices 0 to 6, so a shorter array would throw
   * ArrayIndexOutOfBoundsException.
   */
  private String[] date = new String[]{
      "09/24",
      "09/25",
      "09/26",
      "09/27",
      "09/28",
      "09/29",
      "09/30",};


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.circlemeterview_activity);
    // Must run before the setProgress calls, because the bound fields stay null until then.
    ButterKnife.bind(this);
    circleMeteViewLayout.setProgress(65);
    circleMeteViewLayout1.setProgress(45);
    circleMeteViewLayout2.setProgress(80);

    circleMeteViewLayout3.setColor(getResources().getColor(R.color.colorPrimary),
        getResources().getColor(R.color.dark_yellow));
    circleMeteViewLayout3.setProgress(70);

    ArrayList<String> xValues = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      xValues.add(date[i]);
    }
    List<Float> yValuesA = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      // Math.random() is in [0, 1), so each value lies in [0, 80) and stays under the Y-axis top
      // of 100 set in onBind.
      yValuesA.add((float) (Math.random() * 80));
    }

    List<Integer> colour = new ArrayList<>();
    colour.add(Color.GREEN);
    colour.add(Color.BLUE);
    colour.add(Color.RED);
    colour.add(Color.CYAN);

    bannerBeanList = new ArrayList<BannerBean>();
    for (int i = 0; i < 6; i++) {
      BannerBean bean = new BannerBean();
      bean.setxValues(xValues);
      bean.setyValues(yValuesA);
      bannerBeanList.add(bean);
    }
    //设置数据
    mMZBanner.setPages(bannerBeanList, new MZHolderCreator<BannerViewHolder>() {
      @Override
      public BannerViewHolder createViewHolder() {
        return new BannerViewHolder();
      }
    });
    mMZBanner.setIndicatorVisible(false);
    // Opens on the last page, index 5 for six beans.
    mMZBanner.getViewPager().setCurrentItem(bannerBeanList.size() - 1);
    // Keeps one page on each side of the current one alive.
    mMZBanner.getViewPager().setOffscreenPageLimit(1);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }


  /**
   * Created once per banner page by the MZHolderCreator above. Its chart fields belong to that
   * page's inflated view.
   */
  public class BannerViewHolder implements MZViewHolder<BannerBean> {


    private LineChart lineChart1;
    private LineChartManager lineChartManager1;

    @Override
    public View createView(Context context) {
      // 返回页面布局
      View view = LayoutInflater.from(context).inflate(R.layout.item_linechart, null);
      lineChart1 = view.findViewById(R.id.line_chart_banner);
      // Ties the manager to this holder's chart, so onBind draws on the matching page.
      lineChartManager1 = new LineChartManager(lineChart1, CircleMeterViewActivity.this);
      return view;
    }

    @Override
    public void onBind(Context context, int position, BannerBean bean) {
      // 数据绑定
      lineChartManager1
          .showLineChart(bean.getxValues(), bean.getyValues(), R.color.chart_line, "");

      // Sets the Y axis to run from 0 to 100 with a label count of 6. This is reapplied after
      // showLineChart on every bind.
      lineChartManager1.setYAxis(100f, 0f, 6);
    }
  }
}
