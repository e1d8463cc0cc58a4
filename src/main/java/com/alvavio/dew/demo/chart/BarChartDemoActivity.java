/*
 * Shows two bar charts filled with random demo data through BarChartManager. onCreate inflates the
 * layout, lets ButterKnife fill both chart fields, and then calls initView. initView builds the
 * shared value lists and hands them to one manager per chart: a single series for the first chart
 * and all four series for the second. It then applies the same Y-axis settings to both charts.
 */
package com.alvavio.dew.demo.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MpAndroidChart.charts.BarChart;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.chart.BarChartManager;

import java.util.ArrayList;
import java.util.List;

public class BarChartDemoActivity extends AppCompatActivity {
    @BindView(R.id.bar_chart)
    BarChart barChart1;

    @BindView(R.id.bar_chart1)
    BarChart barChart2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barchart_demo);
        // Has to follow setContentView, since binding looks the charts up in the inflated layout
        // and fails on any it cannot find. initView runs after it because it uses both fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        BarChartManager barChart1Manager = new BarChartManager(barChart1);
        BarChartManager barChart2Manager = new BarChartManager(barChart2);

        ArrayList<String> xValues0 = new ArrayList<>();
        // Runs once, so the second chart gets a single X label for its four series.
        for (int i = 0; i < 1; i++) {
            xValues0.add("今日");
        }

        //X轴设置显示值
        ArrayList<Float> xValues = new ArrayList<>();
        // Produces 29 values, 1 through 29, matching the 29 Y values built per series below.
        for (int i = 1; i < 30; i++) {
            xValues.add((float) i);
        }
        //Y轴的数据集合
        List<List<Float>> yValues = new ArrayList<>();
        //y轴数据集
        for (int j = 0; j < 4; j++) {
            List<Float> yValue = new ArrayList<>();
            for (int i = 0; i < 29; i++) {
                //Y轴显示的数据，这里默认使用随机数
                yValue.add((float) (Math.random() * 8) + 2);
            }
            yValues.add(yValue);
        }
        //每个柱状图的颜色-数据集
        List<Integer> colours = new ArrayList<>();
        colours.add(Color.RED);
        colours.add(Color.CYAN);
        colours.add(Color.GREEN);
        colours.add(Color.BLUE);
        //每个柱状图的title名称-数据集
        List<String> names = new ArrayList<>();
        names.add("开机时长");
        names.add("空闲时长");
        names.add("运行时长");
        names.add("停机时长");
        //只显示一个柱状图,y轴数据集取yValues的第一个
        barChart1Manager.showBarChart(xValues, yValues.get(0), names.get(1), colours.get(3));
        barChart1Manager.setYAxis(10f, 2f, 5);

        //显示多条柱状图
        barChart2Manager.showBarChart(xValues0, yValues, names);
        barChart2Manager.setYAxis(10f, 2f, 5);

    }
}
