/*
 * Demo screen for a line chart and a few number-format buttons. onCreate inflates the layout,
 * binds views, builds the chart with LineChartManager and a marker view, and fills seven TextViews
 * with the seven date strings. The seven labels sit under the chart. When the user selects a
 * point, onValueSelected turns every label gray and then marks the one whose index equals the
 * point's X value in black. The buttons pass fixed strings to NumberUtils and show each result in
 * its paired TextView. onDestroy cancels the timer and task.
 */
package com.alvavio.dew.demo.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.MpAndroidChart.charts.LineChart;
import com.MpAndroidChart.data.Entry;
import com.MpAndroidChart.highlight.Highlight;
import com.MpAndroidChart.listener.OnChartValueSelectedListener;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.view.chart.ChartMarkerView;
import com.alvavio.dew.common.view.chart.LineChartManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class LineChartDemoActivity extends CustomBaseActivity implements OnChartValueSelectedListener {
    @BindView(R.id.lineChart_x_label_one)
    TextView lineChartXLabelOne;
    @BindView(R.id.lineChart_x_label_two)
    TextView lineChartXLabelTwo;
    @BindView(R.id.lineChart_x_label_three)
    TextView lineChartXLabelThree;
    @BindView(R.id.lineChart_x_label_four)
    TextView lineChartXLabelFour;
    @BindView(R.id.lineChart_x_label_five)
    TextView lineChartXLabelFive;
    @BindView(R.id.lineChart_x_label_six)
    TextView lineChartXLabelSix;
    @BindView(R.id.lineChart_x_label_seven)
    TextView lineChartXLabelSeven;
    @BindView(R.id.line_chart)
    LineChart lineChart1;
    @BindView(R.id.scroll_btn)
    Button scroll_btn;


    @BindView(R.id.delZero_btn)
    Button delZero_btn;
    @BindView(R.id.doubleToInt_btn)
    Button doubleToInt_btn;
    @BindView(R.id.formatString_btn)
    Button formatString_btn;
    @BindView(R.id.formatNum_btn)
    Button formatNum_btn;
    @BindView(R.id.delZero_tv)
    TextView delZero_tv;
    @BindView(R.id.doubleToInt_tv)
    TextView doubleToInt_tv;
    @BindView(R.id.formatString_tv)
    TextView formatString_tv;
    @BindView(R.id.formatNum_tv)
    TextView formatNum_tv;

    /**
     * Seven dates, one per label TextView and one per X position 0 to 6. initView reads indexes 0
     * to 6 directly, so a shorter array would throw ArrayIndexOutOfBoundsException.
     */
    private String[] date = new String[]{"09/24", "09/25", "09/26", "09/27", "09/28", "09/29", "09/30"};
    private Timer timer;
    private TimerTask task;

    private float testData[] = new float[]{
            7f, 578f, 34f, 1120f, 4000f, 6500f, -123f, 345f, -5672f, 9f, 3245f, 4111f, -2f, 56f, 189f, 981f, 1456f, -98f, -563f, -1234f,
            231f, 456f, -235f, 2359f, -1783f, -932f, 7f, 578f, 34f, 1120f, 4000f, 6500f, -123f, 345f, -5672f, 9f, 3245f, 4111f, -2f, 56f, 189f, 981f, 1456f, -98f
    };
    private int testDataIndex = 0;
    private List<Integer> dataList = new ArrayList<>();
    ArrayList<Entry> timerChartData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linechart_demo);
        ButterKnife.bind(this);
        // initView must come after bind, because it uses the bound chart and labels.
        initView();
        // A Timer cannot be reused once cancelled, so each onCreate makes a fresh one that
        // onDestroy cancels.
        timer = new Timer();
    }

    private void initView() {
        /**
         * 设置手势滑动事件
         */
        //view 可以触摸事件
        lineChart1.setTouchEnabled(true);
        //view 可以拖拽事件
        lineChart1.setDragEnabled(true);
        //view 不可以放大缩小事件
        lineChart1.setScaleEnabled(false);
        //view  设置手势触摸事件监听器
        lineChart1.setOnChartValueSelectedListener(this);

        LineChartManager lineChartManager = new LineChartManager(lineChart1, this);

        //X轴设置显示值
        ArrayList<String> xValues = new ArrayList<>();
        // Copies the seven dates so the chart's X values match the label TextViews one for one.
        for (int i = 0; i < date.length; i++) {
            xValues.add(date[i]);
        }
        //Y轴的数据集合
        List<List<Float>> yValues = new ArrayList<>();
        //y轴数据集
        for (int j = 0; j < 4; j++) {
            List<Float> yValue = new ArrayList<>();
            for (int i = 0; i < date.length; i++) {
                //Y轴显示的数据，这里默认使用随机数
                yValue.add((float) (Math.random() * 80));
            }
            yValues.add(yValue);
        }
        //每个线条的颜色-数据集
        List<Integer> colours = new ArrayList<>();
        colours.add(Color.GREEN);
        colours.add(Color.BLUE);
        colours.add(Color.RED);
        colours.add(Color.CYAN);
        //只显示一条线条,y轴数据集取yValues的第一个
        lineChartManager.showLineChart(xValues, yValues.get(0), colours.get(2), "");
        lineChartManager.setYAxis(100f, 0f, 6);//设置Y轴--（最大值-高值，最小值-低值）

        //自定义标记视图
        ChartMarkerView mv = new ChartMarkerView(LineChartDemoActivity.this, R.layout.custom_marker_view);
        // The marker is given the chart so it can be positioned within the chart's bounds.
        mv.setChartView(lineChart1); // For bounds control
        lineChart1.setMarker(mv); // Set the marker to the chart

        lineChartXLabelOne.setText(date[0]);
        lineChartXLabelTwo.setText(date[1]);
        lineChartXLabelThree.setText(date[2]);
        lineChartXLabelFour.setText(date[3]);
        lineChartXLabelFive.setText(date[4]);
        lineChartXLabelSix.setText(date[5]);
        lineChartXLabelSeven.setText(date[6]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are cancelled before nulling so any scheduled work stops and the timer thread ends
        // with the screen.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        task = null;
        timer = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @org.jetbrains.annotations.Nullable
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {

    }

    @OnClick({R.id.scroll_btn, R.id.delZero_btn, R.id.doubleToInt_btn, R.id.formatString_btn, R.id.formatNum_btn})
    public void onViewClicked(View view) {
        // Each case writes only to its own TextView, so results from earlier clicks stay on
        // screen.
        switch (view.getId()) {
            case R.id.scroll_btn:
                break;
            case R.id.delZero_btn:
                delZero_tv.setText(NumberUtils.delZero("0.0"));
                break;
            case R.id.doubleToInt_btn:
                // Appending "" turns the result into a String, so setText shows it as text
                // whatever type doubleToInt returns.
                doubleToInt_tv.setText(NumberUtils.doubleToInt("203.530") + "");
                break;
            case R.id.formatString_btn:
                formatString_tv.setText(NumberUtils.formatString("123456789.34000"));
                break;
            case R.id.formatNum_btn:
                formatNum_tv.setText(NumberUtils.formatNum("4550.430"));
                break;
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {
        // All labels are reset first, so at most one stays black after each selection.
        lineChartXLabelOne.setTextColor(Color.GRAY);
        lineChartXLabelTwo.setTextColor(Color.GRAY);
        lineChartXLabelThree.setTextColor(Color.GRAY);
        lineChartXLabelFour.setTextColor(Color.GRAY);
        lineChartXLabelFive.setTextColor(Color.GRAY);
        lineChartXLabelSix.setTextColor(Color.GRAY);
        lineChartXLabelSeven.setTextColor(Color.GRAY);
        // The cast drops the fraction, so X 3.0 (or 3.7) becomes 3 and highlights the fourth
        // label, 09/27. Values outside 0 to 6 leave every label gray.
        switch ((int) entry.getX()) {
            case 0:
                lineChartXLabelOne.setTextColor(Color.BLACK);
                break;
            case 1:
                lineChartXLabelTwo.setTextColor(Color.BLACK);
                break;
            case 2:
                lineChartXLabelThree.setTextColor(Color.BLACK);
                break;
            case 3:
                lineChartXLabelFour.setTextColor(Color.BLACK);
                break;
            case 4:
                lineChartXLabelFive.setTextColor(Color.BLACK);
                break;
            case 5:
                lineChartXLabelSix.setTextColor(Color.BLACK);
                break;
            case 6:
                lineChartXLabelSeven.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
