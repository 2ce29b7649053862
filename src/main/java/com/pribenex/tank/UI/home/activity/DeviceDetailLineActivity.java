/*
 * Shows one tank's history as two charts: a filled line of fuel level over time, and bars of fuel
 * used per period. Two tabs switch between the charts, and four period buttons (day, week, month,
 * year) pick the time range. At start and on each pull-to-refresh, two requests send the token and
 * facility number. The level reply replaces fuelQuantityInfoBeans, and the usage reply replaces
 * usedAmountBean. Level records are copied into oilRemainingList and padded with timestamp-only
 * points so the series reaches from the window start to now. The shared fields tabType and
 * lineType decide what a tap or a reply redraws, and both axis formatters read lineType while
 * drawing.
 */
package com.pribenex.tank.UI.home.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.UI.home.model.FuelQuantityInfoBean;
import com.pribenex.tank.UI.home.model.UsedAmountBean;
import com.pribenex.tank.Utils.AppUtils;
import com.pribenex.tank.Utils.CalendarUtils;
import com.pribenex.tank.Utils.DateUtils;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.MathUtils;
import com.pribenex.tank.Utils.RefreshLayoutUtils;
import com.pribenex.tank.Utils.SPUtil;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.view.BarChartMarkView;
import com.pribenex.tank.view.LineChartMarkView;
import com.pribenex.tank.view.MPChart.charts.BarChart;
import com.pribenex.tank.view.MPChart.charts.LineChart;
import com.pribenex.tank.view.MPChart.components.AxisBase;
import com.pribenex.tank.view.MPChart.components.Legend;
import com.pribenex.tank.view.MPChart.components.LimitLine;
import com.pribenex.tank.view.MPChart.components.XAxis;
import com.pribenex.tank.view.MPChart.components.YAxis;
import com.pribenex.tank.view.MPChart.data.BarData;
import com.pribenex.tank.view.MPChart.data.BarDataSet;
import com.pribenex.tank.view.MPChart.data.BarEntry;
import com.pribenex.tank.view.MPChart.data.Entry;
import com.pribenex.tank.view.MPChart.data.LineData;
import com.pribenex.tank.view.MPChart.data.LineDataSet;
import com.pribenex.tank.view.MPChart.formatter.IAxisValueFormatter;
import com.pribenex.tank.view.MPChart.utils.Fill;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The same activity is the click listener for the back button, both tabs and all four period
 * buttons; onClick tells them apart by view id. BaseActivity calls getContentViewResId for the
 * layout and initView to wire the screen.
 */
public class DeviceDetailLineActivity extends BaseActivity {

    private FrameLayout back;
    private TextView titleName;
    private FrameLayout tabLevel;
    private TextView tabLevelTv;
    private FrameLayout tabUsage;
    private TextView tabUsageTv;
    /**
     * Underline views under the two tabs. Exactly one is VISIBLE, and it marks the tab that
     * tabType names.
     */
    private View lineLevel;
    private View lineUsage;
    /**
     * Period buttons. initTabSelectState resets all four, then the tapped one gets the selected
     * background and text colour.
     */
    private TextView tabDay;
    private TextView tabWeek;
    private TextView tabMonth;
    private TextView tabYear;
    //用量标题
    private TextView usedNumTv;
    private TextView perHourTv;
    private TextView perDayTv;
    //用量数据
    private TextView usedNum;
    /**
     * Value views filled only by the usage reply. Their caption views above switch between litre
     * and gallon wording at the same time.
     */
    private TextView perHour;
    private TextView perDay;
    /**
     * Start and end dates of the visible line-chart range. The line X-axis formatter rewrites them
     * every time it labels an axis, and they are hidden while the usage tab is shown.
     */
    private TextView startDate;
    private TextView endDate;

    /**
     * Load-more is turned off, so only the pull gesture reaches the listener. The pull animation
     * is ended by the level request's onFinish, not by the usage request.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Only one chart is VISIBLE at a time. The level tab shows lineChart and the usage tab shows
     * barChart.
     */
    private LineChart lineChart;
    private BarChart barChart;
    /**
     * Kept from initChart, where the line legend is turned off.
     */
    private Legend legend;
    //设备基本信息
    private DeviceBean deviceBean;
    /**
     * Starts as an empty bean so the field is never null. Each usage reply replaces it; a reply
     * that parses to null is replaced with a new empty bean.
     */
    private UsedAmountBean usedAmountBean = new UsedAmountBean();
    //当前tab页面位置
    private int tabType = 1;

    /**
     * Axis handles cached by initChart and initBarChart. showLineChart, showBarChart and both
     * formatters read them, so both init methods must run before any request callback can draw.
     */
    private XAxis xAxis;
    private XAxis xAxisBar;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private YAxis leftYAxisBar;

    private SPUtil spUtil;

    /**
     * Must hold records in ascending write_time order: padding compares index 0 with the window
     * start, appends "now" at the end, and showLineChart takes firstTime from index 0.
     */
    private List<FuelQuantityInfoBean> fuelQuantityInfoBeans = new ArrayList<>(); //折线图原始数据
    /**
     * Also picks the usage list, the number of visible bars, the number of line labels and the
     * label format in both X-axis formatters.
     */
    private int lineType = 1; //1、当天 2、一周 3、一个月 4、一年
    /**
     * Padded copy of fuelQuantityInfoBeans that is handed to showLineChart. It is cleared and
     * refilled on every redraw, so it never carries padding from an earlier window.
     */
    private List<FuelQuantityInfoBean> oilRemainingList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        // Layout inflated by BaseActivity; every findViewById in initView expects its ids to
        // exist.
        return R.layout.activity_device_detail_line;
    }

    @Override
    public void initView() {
        // Runs once per activity. It binds views, sets the starting tab look, configures both
        // charts, then starts both requests.
        StatusBarUtil.darkMode(mActivity);
        spUtil = SPUtil.getInstance();
        // Both requests and every chart read deviceBean, so the activity needs a DeviceBean under
        // "device_bean" in its starting intent.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");
        back = findViewById(R.id.titlebar_left_view);
        titleName = findViewById(R.id.titlebar_name);
        titleName.setText("Details");
        tabLevel = findViewById(R.id.tab_level);
        tabLevelTv = findViewById(R.id.tv_level);
        tabUsage = findViewById(R.id.tab_usage);
        tabUsageTv = findViewById(R.id.tv_usage);
        lineLevel = findViewById(R.id.line_level);
        lineUsage = findViewById(R.id.line_usage);
        tabDay = findViewById(R.id.tab_day);
        tabWeek = findViewById(R.id.tab_week);
        tabMonth = findViewById(R.id.tab_month);
        tabYear = findViewById(R.id.tab_year);
        lineChart = findViewById(R.id.line_chart);
        barChart = findViewById(R.id.bar_chart);

        usedNum = findViewById(R.id.used_num);
        perHour = findViewById(R.id.per_hour_num);
        perDay = findViewById(R.id.per_day_num);
        usedNumTv = findViewById(R.id.used_num_tv);
        perHourTv = findViewById(R.id.per_hour_num_tv);
        perDayTv = findViewById(R.id.per_day_num_tv);

        startDate = findViewById(R.id.start_date);
        endDate = findViewById(R.id.end_date);

        // Passes the activity itself, so every tap is routed to onClick below.
        back.setOnClickListener(this);
        tabLevel.setOnClickListener(this);
        tabUsage.setOnClickListener(this);
        tabDay.setOnClickListener(this);
        tabWeek.setOnClickListener(this);
        tabMonth.setOnClickListener(this);
        tabYear.setOnClickListener(this);

        // Starting look matches tabType = 1: the level tab gets the selected colour, bold text and
        // underline, and the usage tab gets the plain style.
        tabLevelTv.setTextColor(Color.parseColor("#505662"));
        tabLevelTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        lineLevel.setVisibility(View.VISIBLE);
        tabUsageTv.setTextColor(Color.parseColor("#8D96A8"));
        tabUsageTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        lineUsage.setVisibility(View.GONE);

        refreshLayout = findViewById(R.id.refresh_layout);
        // Pulling does not show the loading dialog. Each request redraws with the current
        // lineType, so a refresh keeps the chosen tab and period.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                inspectionRecord();
                oilUsedAmount();
            }
        });


        // Must run before the requests start, because the reply handlers use xAxis, leftYAxis and
        // xAxisBar, which only these calls set.
        initChart(lineChart); //初始化折线图控件
        initBarChart(barChart); //初始化柱状图控件

        // Hidden by the level request's onUnSuccessFinish or onFinish; the usage request never
        // hides it.
        showLoadingDialog();
        inspectionRecord();
        oilUsedAmount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.tab_level://箱体液位
                // Shows the line chart and rebuilds it for the current period from the raw
                // records, so it reflects the latest level reply even if it arrived while the
                // usage tab was open.
                tabType = 1;
                tabLevelTv.setTextColor(Color.parseColor("#505662"));
                tabLevelTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineLevel.setVisibility(View.VISIBLE);

                lineChart.setVisibility(View.VISIBLE);
                barChart.setVisibility(View.GONE);

                //折线图显示时间
                startDate.setVisibility(View.VISIBLE);
                endDate.setVisibility(View.VISIBLE);

                tabUsageTv.setTextColor(Color.parseColor("#8D96A8"));
                tabUsageTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lineUsage.setVisibility(View.GONE);

                // Current Unix time in seconds, used for the window start. The end point reads the
                // clock again, so the two can differ by a fraction of a second.
                long time = System.currentTimeMillis() / 1000;
                // Window length per period: 36000 s (10 h) for day, 604800 s (7 days), 2592000 s
                // (30 days) and 31536000 s (365 days). A lineType outside 1 to 4 leaves the line
                // chart untouched.
                switch (lineType) {
                    case 1://当天
                        // Points are rebuilt from the unpadded fuelQuantityInfoBeans each time.
                        // Placeholders are only ever added to oilRemainingList, so they never pile
                        // up across tab switches. fuelQuantityInfoBeans is empty until
                        // inspectionRecord's success callback fills it.
                        oilRemainingList.clear();
                        oilRemainingList.addAll(fuelQuantityInfoBeans);
                        if (oilRemainingList.size() != 0) {
                            // Adds a window-start point only when the oldest record lies inside
                            // the window. Example: now = 100000 and first record at 70000 gives
                            // 64000 <= 70000, so a point at 64000 is inserted. A first record at
                            // 50000 gets no padding, and showLineChart zooms to the last 10 hours
                            // instead.
                            if (time - 60 * 60 * 10 <= oilRemainingList.get(0).getWrite_time()) {
                                FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                                fuelQuantityInfoBean.setWrite_time(String.valueOf(time - 60 * 60 * 10));
                                oilRemainingList.add(0, fuelQuantityInfoBean);
                            }
                            // Always appends a point at the current time, so the line and the
                            // X-axis maximum reach "now" even if the last record is older.
                            FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                            fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                            oilRemainingList.add(fuelQuantityInfoBean);
                        } else {
                            // With no records, two timestamp-only points still span the whole
                            // window. This way showLineChart always receives at least two entries
                            // and has an axis range to draw.
                            FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                            windowStart.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 60 * 60 * 10));
                            FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                            windowEnd.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                            oilRemainingList.add(windowStart);
                            oilRemainingList.add(windowEnd);
                        }
                        // The fill call must come after showLineChart, because
                        // setChartFillDrawable does nothing until the chart holds a data set.
                        showLineChart(oilRemainingList);
                        setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                        break;
                    // Same padding as the day case, with a 604800 s window (7 × 86400).
                    case 2://一周
                        oilRemainingList.clear();
                        oilRemainingList.addAll(fuelQuantityInfoBeans);
                        if (oilRemainingList.size() != 0) {
                            if (time - 604800L <= oilRemainingList.get(0).getWrite_time()) {
                                FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                                fuelQuantityInfoBean.setWrite_time(String.valueOf(time - 604800L));
                                oilRemainingList.add(0, fuelQuantityInfoBean);
                            }
                            FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                            fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                            oilRemainingList.add(fuelQuantityInfoBean);
                        } else {
                            FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                            windowStart.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 604800L));
                            FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                            windowEnd.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                            oilRemainingList.add(windowStart);
                            oilRemainingList.add(windowEnd);
                        }
                        showLineChart(oilRemainingList);
                        setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                        break;
                    // Same padding, with a 2592000 s window (30 × 86400).
                    case 3://一个月
                        oilRemainingList.clear();
                        oilRemainingList.addAll(fuelQuantityInfoBeans);
                        if (oilRemainingList.size() != 0) {
                            if (time - 2592000L <= oilRemainingList.get(0).getWrite_time()) {
                                FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                                fuelQuantityInfoBean.setWrite_time(String.valueOf(time - 2592000L));
                                oilRemainingList.add(0, fuelQuantityInfoBean);
                            }
                            FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                            fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                            oilRemainingList.add(fuelQuantityInfoBean);
                        } else {
                            FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                            windowStart.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 2592000L));
                            FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                            windowEnd.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                            oilRemainingList.add(windowStart);
                            oilRemainingList.add(windowEnd);
                        }
                        showLineChart(oilRemainingList);
                        setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                        break;
                    // Same padding, with a 31536000 s window (365 × 86400).
                    case 4://一年
                        oilRemainingList.clear();
                        oilRemainingList.addAll(fuelQuantityInfoBeans);
                        if (oilRemainingList.size() != 0) {
                            if (time - 31536000L <= oilRemainingList.get(0).getWrite_time()) {
                                FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                                fuelQuantityInfoBean.setWrite_time(String.valueOf(time - 31536000L));
                                oilRemainingList.add(0, fuelQuantityInfoBean);
                            }
                            FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                            fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                            oilRemainingList.add(fuelQuantityInfoBean);
                        } else {
                            FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                            windowStart.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 31536000L));
                            FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                            windowEnd.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                            oilRemainingList.add(windowStart);
                            oilRemainingList.add(windowEnd);
                        }
                        showLineChart(oilRemainingList);
                        setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                        break;
                }

                // Queues a redraw of the line chart after the switch, including the case where no
                // period matched.
                lineChart.postInvalidate();
                break;
            // Reads usedAmountBean, whose lists stay null until the usage request succeeds.
            case R.id.tab_usage://用油量
                // Hides the date range because it belongs to the line chart, then redraws bars
                // from the usage list of the current lineType.
                tabType = 2;

                tabLevelTv.setTextColor(Color.parseColor("#8D96A8"));
                tabLevelTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lineLevel.setVisibility(View.GONE);

                //折线图显示时间
                startDate.setVisibility(View.GONE);
                endDate.setVisibility(View.GONE);

                lineChart.setVisibility(View.GONE);
                barChart.setVisibility(View.VISIBLE);

                tabUsageTv.setTextColor(Color.parseColor("#505662"));
                tabUsageTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineUsage.setVisibility(View.VISIBLE);
                showUsedAmountBarChart();
                break;
            case R.id.tab_day://当天
                // Sets lineType before redrawing, because showLineChart, showBarChart and both
                // formatters read it while drawing.
                lineType = 1;
                // Clears the highlight from all four period buttons, so exactly one stays selected
                // after this case.
                initTabSelectState();
                tabDay.setBackgroundResource(R.mipmap.icon_bt_select);
                tabDay.setTextColor(Color.parseColor("#505662"));
                // Level tab: rebuilds oilRemainingList with the 36000 s window and redraws the
                // line. Usage tab: redraws the bars from the day list.
                if (tabType == 1) {//箱体液位
                    oilRemainingList.clear();
                    oilRemainingList.addAll(fuelQuantityInfoBeans);
                    if (oilRemainingList.size() != 0) {
                        // Same inside-window test as the tab switch, but it reads the clock twice
                        // instead of using one captured time.
                        if (System.currentTimeMillis() / 1000 - 60 * 60 * 10 <= (oilRemainingList.get(0)).getWrite_time()) {
                            FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                            fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 60 * 60 * 10));
                            oilRemainingList.add(0, fuelQuantityInfoBean);
                        }
                        FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                        fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                        oilRemainingList.add(fuelQuantityInfoBean);
                    } else {
                        FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                        windowStart.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 60 * 60 * 10));
                        FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                        windowEnd.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                        oilRemainingList.add(windowStart);
                        oilRemainingList.add(windowEnd);
                    }
                    showLineChart(oilRemainingList);
                    setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                } else {//用油量
                    // Re-running the bar setup sets the axes and formatter again and replays the
                    // 500 ms Y animation before the new bars are set.
                    initBarChart(barChart); //初始化柱状图控件
                    showBarChart(usedAmountBean.getDay());
                }

                break;
            case R.id.tab_week://一周
                // Week period: a 604800 s window for the line chart, or the week list for the
                // bars.
                lineType = 2;
                initTabSelectState();
                tabWeek.setBackgroundResource(R.mipmap.icon_bt_select);
                tabWeek.setTextColor(Color.parseColor("#505662"));
                if (tabType == 1) {//箱体液位
                    oilRemainingList.clear();
                    oilRemainingList.addAll(fuelQuantityInfoBeans);
                    if (oilRemainingList.size() != 0) {
                        if (System.currentTimeMillis() / 1000 - 604800L <= (oilRemainingList.get(0)).getWrite_time()) {
                            FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                            fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 604800L));
                            oilRemainingList.add(0, fuelQuantityInfoBean);
                        }
                        FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                        fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                        oilRemainingList.add(fuelQuantityInfoBean);
                    } else {
                        FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                        windowStart.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 604800L));
                        FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                        windowEnd.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                        oilRemainingList.add(windowStart);
                        oilRemainingList.add(windowEnd);
                    }
                    showLineChart(oilRemainingList);
                    setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                } else {//用油量
                    initBarChart(barChart); //初始化柱状图控件
                    showBarChart(usedAmountBean.getWeek());
                }
                break;
            case R.id.tab_month://一个月
                // Month period: a 2592000 s window for the line chart, or the month list for the
                // bars.
                lineType = 3;
                initTabSelectState();
                tabMonth.setBackgroundResource(R.mipmap.icon_bt_select);
                tabMonth.setTextColor(Color.parseColor("#505662"));
                if (tabType == 1) {//箱体液位
                    oilRemainingList.clear();
                    oilRemainingList.addAll(fuelQuantityInfoBeans);
                    if (oilRemainingList.size() != 0) {
                        if (System.currentTimeMillis() / 1000 - 2592000L <= (oilRemainingList.get(0)).getWrite_time()) {
                            FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                            fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 2592000L));
                            oilRemainingList.add(0, fuelQuantityInfoBean);
                        }
                        FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                        fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                        oilRemainingList.add(fuelQuantityInfoBean);
                    } else {
                        FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                        windowStart.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 2592000L));
                        FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                        windowEnd.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                        oilRemainingList.add(windowStart);
                        oilRemainingList.add(windowEnd);
                    }
                    showLineChart(oilRemainingList);
                    setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                } else {//用油量
                    initBarChart(barChart); //初始化柱状图控件
                    showBarChart(usedAmountBean.getMonth());
                }
                break;
            case R.id.tab_year://一年
                // Year period: a 31536000 s window for the line chart, or the year list for the
                // bars.
                lineType = 4;
                initTabSelectState();
                tabYear.setBackgroundResource(R.mipmap.icon_bt_select);
                tabYear.setTextColor(Color.parseColor("#505662"));
                if (tabType == 1) {//箱体液位
                    oilRemainingList.clear();
                    oilRemainingList.addAll(fuelQuantityInfoBeans);
                    if (oilRemainingList.size() != 0) {
                        if (System.currentTimeMillis() / 1000 - 31536000L <= (oilRemainingList.get(0)).getWrite_time()) {
                            FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                            fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - 31536000L));
                            oilRemainingList.add(0, fuelQuantityInfoBean);
                        }
                        FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                        fuelQuantityInfoBean.setWrite_time(String.valueOf((System.currentTimeMillis()) / 1000));
                        oilRemainingList.add(fuelQuantityInfoBean);
                    } else {
                        FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                        windowStart.setWrite_time(String.valueOf((System.currentTimeMillis()) / 1000 - 31536000L));
                        FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                        windowEnd.setWrite_time(String.valueOf((System.currentTimeMillis()) / 1000));
                        oilRemainingList.add(windowStart);
                        oilRemainingList.add(windowEnd);
                    }
                    showLineChart(oilRemainingList);
                    setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
                } else {//用油量
                    // Only the year branch clears and invalidates the bar chart before the setup
                    // runs again. showBarChart clears it again anyway.
                    barChart.clear();
                    barChart.invalidate();
                    initBarChart(barChart); //初始化柱状图控件
                    showBarChart(usedAmountBean.getYear());
                }
                break;
        }
    }

    /**
     * Puts all four period buttons in the unselected background and colour. Callers then highlight
     * the tapped button.
     */
    private void initTabSelectState() {
        tabDay.setBackgroundResource(R.mipmap.icon_bt_nor);
        tabDay.setTextColor(Color.parseColor("#8D96A8"));

        tabWeek.setBackgroundResource(R.mipmap.icon_bt_nor);
        tabWeek.setTextColor(Color.parseColor("#8D96A8"));

        tabMonth.setBackgroundResource(R.mipmap.icon_bt_nor);
        tabMonth.setTextColor(Color.parseColor("#8D96A8"));

        tabYear.setBackgroundResource(R.mipmap.icon_bt_nor);
        tabYear.setTextColor(Color.parseColor("#8D96A8"));
    }

    /**
     * 获取液位数据
     */
    private void inspectionRecord() {
        // The request body holds only the session token and the device's facility number;
        // convertMapToBody comes from BaseActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("facility_number", deviceBean.getFacility_number());
        RequestBody body = convertMapToBody(map);
        // Asynchronous call. The observer's callbacks update fuelQuantityInfoBeans and the line
        // chart, and only this observer closes the loading dialog and the refresh animation.
        App.getService().getNetApiService().inspectionRecord(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement response, JsonObject result) {
                // This replaces the raw level list and redraws with the padding of the period
                // already chosen. It is also the only place fuelQuantityInfoBeans is replaced.
                fuelQuantityInfoBeans = JsonUtils.getList(response, FuelQuantityInfoBean.class);
                //初始化
                oilRemainingList.clear();
                // Starts from the unpadded reply, so padding from an earlier draw never carries
                // over.
                oilRemainingList.addAll(fuelQuantityInfoBeans);
                long time = System.currentTimeMillis() / 1000;
                // Picks the window from lineType: 1 gives 36000 s, 2 gives 604800 s, 3 gives
                // 2592000 s, and any other value falls through to 31536000 s. Example: lineType 3
                // at now = 3000000 puts the window start at 408000.
                long window = lineType == 1 ? 60 * 60 * 10 : lineType == 2 ? 604800L : lineType == 3 ? 2592000L : 31536000L;
                if (oilRemainingList.size() != 0) {
                    // Adds the window-start point only if the oldest record is at or after the
                    // window start, as in the tab handlers.
                    if (time - window <= (oilRemainingList.get(0)).getWrite_time()) {
                        FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                        fuelQuantityInfoBean.setWrite_time(String.valueOf(time - window));
                        oilRemainingList.add(0, fuelQuantityInfoBean);
                    }
                    FuelQuantityInfoBean fuelQuantityInfoBean = new FuelQuantityInfoBean();
                    fuelQuantityInfoBean.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                    oilRemainingList.add(fuelQuantityInfoBean);
                } else {
                    FuelQuantityInfoBean windowStart = new FuelQuantityInfoBean();
                    windowStart.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000 - window));
                    FuelQuantityInfoBean windowEnd = new FuelQuantityInfoBean();
                    windowEnd.setWrite_time(String.valueOf(System.currentTimeMillis() / 1000));
                    oilRemainingList.add(windowStart);
                    oilRemainingList.add(windowEnd);
                }
                // Redraws the line even while the usage tab is shown, so the hidden chart is
                // already current when the user switches back.
                showLineChart(oilRemainingList);
                setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
            }

            @Override
            public void onUnSuccessFinish() {
                super.onUnSuccessFinish();
                hideLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
                RefreshLayoutUtils.finish(refreshLayout);
            }
        });
    }

    /**
     * 获取用油数据
     */
    private void oilUsedAmount() {
        // Same request body as inspectionRecord. The reply fills the three usage figures and the
        // bar chart.
        Map<String, Object> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("facility_number", deviceBean.getFacility_number());
        RequestBody body = convertMapToBody(map);
        App.getService().getNetApiService().oilUsedAmount(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement response, JsonObject result) {
                // Replaces the whole bean, including all four period lists the bar chart reads.
                usedAmountBean = JsonUtils.fromJson(response, UsedAmountBean.class);
                if (usedAmountBean == null) {
                    usedAmountBean = new UsedAmountBean();
                }
                // Capacity unit 2 shows gallons and divides every litre value by 3.7854. Any other
                // unit shows litres unchanged. Example: 378.54 L becomes 100 gal.
                if(deviceBean.getCapacity_unit() == 2){
                    usedNumTv.setText("Gallons Used");
                    perHourTv.setText("Gallons per hour");
                    perDayTv.setText("Gallons per day");
                    // The value is divided before formatFloat and the unit suffix is appended
                    // afterwards, so the figure and its suffix always match.
                    usedNum.setText(MathUtils.formatFloat((float) (usedAmountBean.getLtr()/3.7854)) + "gal");
                    perHour.setText(MathUtils.formatFloat(((float) (usedAmountBean.getLtr_hr()/3.7854))) + "gal/hr");
                    perDay.setText(MathUtils.formatFloat((float) (usedAmountBean.getLtr_day()/3.7854)) + "gal/day");
                }else{
                    usedNumTv.setText("Litres Used");
                    perHourTv.setText("Litres per hour");
                    perDayTv.setText("Litres per day");
                    // Litre path: values are shown as stored in the reply.
                    usedNum.setText(MathUtils.formatFloat((float) usedAmountBean.getLtr()) + "L");
                    perHour.setText(MathUtils.formatFloat(((float) usedAmountBean.getLtr_hr())) + "L/hr");
                    perDay.setText(MathUtils.formatFloat((float) usedAmountBean.getLtr_day()) + "L/day");
                }
                // A pull keeps the period already chosen.
                showUsedAmountBarChart();
                // Re-applies the line fill. It only acts if the line chart already holds data, so
                // it has no effect before the first level reply.
                setChartFillDrawable(getResources().getDrawable(R.drawable.fade_blue));
            }
        });
    }

    /**
     * Shows the usage list of the chosen period. The list must match lineType, because the bar
     * axis formatter picks its labels by lineType.
     */
    private void showUsedAmountBarChart() {
        // A lineType outside 1 to 4 leaves the bar chart as it was.
        switch (lineType) {
            case 1://当天
                showBarChart(usedAmountBean.getDay());
                break;
            case 2://一周
                showBarChart(usedAmountBean.getWeek());
                break;
            case 3://一个月
                showBarChart(usedAmountBean.getMonth());
                break;
            case 4://一年
                showBarChart(usedAmountBean.getYear());
                break;
        }
    }

    /**
     * 初始化柱状图控件的属性
     */
    private void initBarChart(final BarChart barChart) {
        // Sets up the bar chart once at start and again on each period tap in the usage tab. It
        // replaces the X formatter every time, and that formatter reads usedAmountBean and
        // lineType only when it draws.
        barChart.setBackgroundColor(Color.TRANSPARENT);// 设置背景
        // Viewport padding in dp: 15 left, 10 top, 15 right and 30 bottom, with room at the bottom
        // for the rotated X labels.
        barChart.setViewPortOffsets(AppUtils.dp2px(mActivity, 15), AppUtils.dp2px(mActivity, 10), AppUtils.dp2px(mActivity, 15), AppUtils.dp2px(mActivity, 30));
        //没有描述
        barChart.getDescription().setEnabled(false);
        //禁止 x 轴缩放
        barChart.setScaleXEnabled(false);
        //禁止 y 轴缩放
        barChart.setScaleYEnabled(false);
        //设置动画效果
        barChart.animateY(500);
        // Lets the Y range follow the visible bars. The left axis still starts at zero.
        barChart.setAutoScaleMinMaxEnabled(true);

        xAxisBar = barChart.getXAxis();
        leftYAxisBar = barChart.getAxisLeft();
        //Y轴（右）
        YAxis rightYAxisBar = barChart.getAxisRight();
        //右边的y轴文字是否可用
        rightYAxisBar.setDrawLabels(false);
        //左边的y轴文字是在相对于图的内部还是外部
        leftYAxisBar.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        //设置文字大小
        leftYAxisBar.setTextSize(14);
        leftYAxisBar.setDrawLabels(true);
        //设置y轴个数
        leftYAxisBar.setLabelCount(6, true);
        //设置坐标网格线
        rightYAxisBar.setDrawGridLines(false);
        leftYAxisBar.setDrawGridLines(true);
        //网格数组
        leftYAxisBar.enableGridDashedLine(10, 10, 0);
        // Only the left Y axis is drawn, with its labels inside the plot area.
        rightYAxisBar.setEnabled(false);
        leftYAxisBar.setEnabled(true);

        //Y轴最低值归零
        leftYAxisBar.setAxisMinimum(0);

        //是否展示图例说明
        barChart.getLegend().setEnabled(false);
        //设置X轴文字的方向为斜向下
        xAxisBar.setLabelRotationAngle(45);
        // No vertical grid lines; bars are labelled only by the formatter below.
        xAxisBar.setDrawGridLines(false);
        xAxisBar.setType(2);
        //自定义X轴填充样式
        xAxisBar.setValueFormatter(new IAxisValueFormatter() {

            /**
             * 设置X轴的自定义坐标
             * @param value original value which is in the range of the minimum and
             *              maximum value
             * @param axis  该坐标的坐标轴
             */
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each label call pins the chart back to the zoom and left edge that showBarChart
                // stored. If anything else changed the scale, it is reset before drawing goes on.
                if(barChart.getScaleX() != curScale){
                    barChart.setScale((float) curScale);
                    barChart.moveViewToX(curX);
                }
                long time = System.currentTimeMillis() / 1000;
                // Reused calendar from CalendarUtils, set once for each label from the selected
                // bar's timestamp in seconds × 1000.
                Calendar calendar = CalendarUtils.getIntence();
                String label = "";
                switch (lineType) {
                    case 1: {
                        // Bar x values are list indices. The modulo keeps an out-of-range value
                        // inside the list, and an empty list uses 1 as the divisor to avoid
                        // dividing by zero. Example: value 9 with 8 bars picks bar 1.
                        calendar.setTimeInMillis(usedAmountBean.getDay().get((int) value % (usedAmountBean.getDay().size() != 0 ? usedAmountBean.getDay().size() : 1)).getTime() * 1000L);
                        int day = CalendarUtils.getDay(calendar);
                        int month = CalendarUtils.getMonth(calendar);
                        // Day and week bars are labelled MM-dd with zero padding. Example: month
                        // 3, day 7 gives "03-07".
                        label = (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day));
                        break;
                    }
                    case 2: {
                        calendar.setTimeInMillis(usedAmountBean.getWeek().get((int) value % (usedAmountBean.getWeek().size() != 0 ? usedAmountBean.getWeek().size() : 1)).getTime() * 1000L);
                        int day = CalendarUtils.getDay(calendar);
                        int month = CalendarUtils.getMonth(calendar);
                        label = (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day));
                        break;
                    }
                    case 3:
                        calendar.setTimeInMillis(usedAmountBean.getMonth().get((int) value % (usedAmountBean.getMonth().size() != 0 ? usedAmountBean.getMonth().size() : 1)).getTime() * 1000L);
                        // Month bars show the month name that DateUtils gives for the month
                        // number.
                        label = DateUtils.getEnglishMonth(String.valueOf(CalendarUtils.getMonth(calendar)));
                        break;
                    case 4:
                        calendar.setTimeInMillis(usedAmountBean.getYear().get((int) value % (usedAmountBean.getYear().size() != 0 ? usedAmountBean.getYear().size() : 1)).getTime() * 1000L);
                        // Year bars show the four-digit year only.
                        label = String.valueOf(CalendarUtils.getYear(calendar));
                        break;
                }
                return label;
            }
        });

        //X轴显示在底部
        xAxisBar.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴坐标的间隔为1
        xAxisBar.setGranularity(1f);
    }

    /**
     * Zoom and left edge last set by showBarChart. The bar formatter restores them on every label
     * call.
     */
    double curScale = 1; //当前缩放比例
    /**
     * Left edge in bar index units. When all bars fit, it holds the bar count instead of 0.
     */
    int curX = 0;

    /**
     * 显示柱状图
     *
     * @param values 数据
     */
    public void showBarChart(List<UsedAmountBean.Value> values) {
        // Always clears first, so a null list leaves an empty chart instead of old bars.
        barChart.clear();
        if (values == null) {
            return;
        }
        UsedAmountBean.Value maxValue = null;
        if (values.size() != 0) {
            maxValue = values.get(0); //获取最大值
            for (int i = 0; i < values.size(); i++) {
                if (maxValue.getConsumption() < values.get(i).getConsumption()) {
                    maxValue = values.get(i);
                }
            }
        }
        // One entry per value, with x equal to its index in the list. The bar formatter relies on
        // this when it maps labels back to timestamps.
        List<BarEntry> barEntries = new ArrayList<>();
        //循环添加要显示的数据
        for (int i = 0; i < values.size(); i++) {
            UsedAmountBean.Value uamount = values.get(i);
            BarEntry barEntry = null;
            // Gallon bars are divided by 3.7854 and passed through formatFloat. Litre bars keep
            // the raw consumption.
            if(deviceBean.getCapacity_unit() == 2){
                barEntry = new BarEntry(i,  MathUtils.formatFloat((float) (uamount.getConsumption()/(3.7854))));
            }else{
                barEntry = new BarEntry(i, uamount.getConsumption());
            }
            barEntries.add(barEntry);
        }

        // Shows at most 8 bars for day and week, 12 for month and 4 for year. More bars are
        // reached by zooming in and scrolling to the newest ones.
        int dataNum = barEntries.size();
        switch (lineType) {
            case 1:
                // Example: 20 day bars give scale 20 / 8 = 2.5, and the view moves to x = 12, so
                // bars 12 to 19 are visible.
                if (dataNum > 8) {//超过8个
                    xAxisBar.setLabelCount(8);
                    barChart.setScale((float) (dataNum/8.0));
                    barChart.moveViewTo(dataNum-8,0, YAxis.AxisDependency.LEFT);
                    curScale = (float) (dataNum/8.0);
                    curX = dataNum-8;
                }else{
                    // When everything fits, the scale returns to 1, so a zoom left from a longer
                    // list does not carry over.
                    barChart.setScale(1);
                    barChart.moveViewTo(dataNum,0, YAxis.AxisDependency.LEFT);
                    curScale = 1;
                    curX = dataNum;
                }
                break;
            case 2:
                if (dataNum > 8) {//超过8个
                    xAxisBar.setLabelCount(8);
                    barChart.setScale((float) (dataNum/8.0));
                    barChart.moveViewTo(dataNum-8,0, YAxis.AxisDependency.LEFT);
                    curScale = (float) (dataNum/8.0);
                    curX = dataNum-8;
                }else{
                    barChart.setScale(1);
                    barChart.moveViewTo(dataNum,0, YAxis.AxisDependency.LEFT);
                    curScale = 1;
                    curX = dataNum;
                }
                break;
            case 3:
                // Month view fits 12 bars before it scrolls. Example: 18 bars give scale 1.5 and a
                // left edge of 6.
                if (dataNum > 12) {//超过12个
                    xAxisBar.setLabelCount(12);
                    barChart.setScale((float) (dataNum/12.0));
                    barChart.moveViewTo(dataNum-12,0, YAxis.AxisDependency.LEFT);
                    curScale = (float) (dataNum/12.0);
                    curX = dataNum-12;
                }else{
                    barChart.setScale(1);
                    barChart.moveViewTo(dataNum,0, YAxis.AxisDependency.LEFT);
                    curScale = 1;
                    curX = dataNum;
                }
                break;
            case 4:
                // Year view fits 4 bars. Example: 6 bars give scale 1.5 and a left edge of 2.
                if (dataNum > 4) {//超过4个
                    xAxisBar.setLabelCount(4);
                    barChart.setScale((float) (dataNum/4.0));
                    barChart.moveViewTo(dataNum-4,0, YAxis.AxisDependency.LEFT);
                    curScale = (float) (dataNum/4.0);
                    curX = dataNum-4;
                }else{
                    barChart.setScale(1);
                    barChart.moveViewTo(dataNum,0, YAxis.AxisDependency.LEFT);
                    curScale = 1;
                    curX = dataNum;
                }
                break;
        }

        //一个BarDataSet代表一组柱状图
        BarDataSet barDataSet = new BarDataSet(barEntries, " ");

        //设置柱状图的颜色
        barDataSet.setBarBorderColor(Color.parseColor("#550B7AF4"));
        // Border and base colour share the same value. The fill list below sets how the bars are
        // painted.
        barDataSet.setColor(Color.parseColor("#550B7AF4"));
        //设置柱状上方的文字是否显示
        barDataSet.setDrawValues(false);

        // One drawable fill shared by all bars of the set.
        List<Fill> fills = new ArrayList<>();
        fills.add(new Fill(getDrawable(R.drawable.shape_bar_item_nor)));
        barDataSet.setFills(fills);
        barDataSet.setmDrawable(getDrawable(R.drawable.shape_bar_item_press));
        BarData barData = new BarData(barDataSet);
        barData.setLimiWidthOffset(65);

        // Data must be set before notifyDataSetChanged, so the chart recomputes its ranges from
        // the new entries.
        barChart.setData(barData);
        barChart.notifyDataSetChanged();

        // The marker gets the same X formatter and the device unit as the axis, so its labels use
        // the same dates and units. A new marker is made on every call.
        barChart.setUnit(deviceBean.getCapacity_unit());
        BarChartMarkView markView = new BarChartMarkView(mActivity,xAxisBar.getValueFormatter(), deviceBean.getCapacity_unit());
        markView.setChartView(barChart);
        barChart.setMarker(markView);
        barChart.invalidate();
    }

    private void initChart(final LineChart mLineChart) {
        //可拖动
        mLineChart.setDragYEnabled(false);
        mLineChart.setDragXEnabled(true);
        //Y轴不可缩放，X轴可缩放
        mLineChart.setScaleYEnabled(false);
        mLineChart.setScaleXEnabled(true);
        //透明背景
        mLineChart.setBackgroundColor(Color.TRANSPARENT);
        // Same dp padding as the bar chart, so both charts line up when the tabs switch.
        mLineChart.setViewPortOffsets(AppUtils.dp2px(mActivity, 15), AppUtils.dp2px(mActivity, 10), AppUtils.dp2px(mActivity, 15), AppUtils.dp2px(mActivity, 30));
        //不显示描述
        mLineChart.getDescription().setEnabled(false);
        // Without fling and double-tap zoom, the view only moves by drag and pinch.
        // setVisibleXRangeMinimum in showLineChart limits the zoom.
        mLineChart.setDragDecelerationEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        xAxis = mLineChart.getXAxis();
        leftYAxis = mLineChart.getAxisLeft();
        rightYaxis = mLineChart.getAxisRight();

        //设置X轴文字的方向为斜向下
        xAxis.setLabelRotationAngle(45);

        // Grid lines are turned off. The left axis's dashed limit lines from drawLimitLine act as
        // the horizontal guides.
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(false);
        //网格数组
        leftYAxis.enableGridDashedLine(10, 10, 0);
        //隐藏左右Y坐标轴
        rightYaxis.setEnabled(false);
        // Both Y axes are hidden. drawLimitLine still draws labelled lines that hang on the left
        // axis.
        leftYAxis.setEnabled(false);

        //自定义X轴标签，同时刷新起止日期
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                String label = "";

                // Labels follow what is on screen, not the data range, so they change as the user
                // drags or zooms.
                double lowestVisibleX = lineChart.getLowestVisibleX();
                double highestVisibleX = lineChart.getHighestVisibleX();
                int labelCount =  axisBase.getLabelCount();
                double diff =(highestVisibleX - lowestVisibleX) ;
                // Step between labels. Example: a 36000 s visible range with 9 labels gives 36000
                // / 8 = 4500 s. Labels fall at the left edge plus 0, 4500, … and the last one is
                // the right edge.
                long diffTime = (long)(diff/(labelCount - 1));

                Calendar calendar = CalendarUtils.getIntence();
                // X values are seconds after firstTime, so it is added back to get Unix seconds,
                // then multiplied by 1000 for the calendar.
                calendar.setTimeInMillis((long)(firstTime + lowestVisibleX )* 1000);
                int year1 = calendar.get(Calendar.YEAR);
                int month1 = calendar.get(Calendar.MONTH) + 1;
                int day1 = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.setTimeInMillis((long)(firstTime + highestVisibleX )* 1000);
                int year2 = calendar.get(Calendar.YEAR);
                int month2 = calendar.get(Calendar.MONTH) + 1;
                int day2 = calendar.get(Calendar.DAY_OF_MONTH);
               // Ranges shorter than 30 days show MM/dd. Longer ranges add the year. The month
               // window of exactly 2592000 s is not shorter, so it shows yyyy/MM/dd.
               if(diff < 60 * 60 * 24 * 30){
                   startDate.setText((month1 > 9 ? month1 : ("0" + month1)) + "/" + (day1 > 9 ? day1 : ("0" + day1)));
                   endDate.setText((month2 > 9 ? month2 : ("0" + month2)) + "/" + (day2 > 9 ? day2 : ("0" + day2)));
               }else{
                   startDate.setText(year1 + "/" +(month1 > 9 ? month1 : ("0" + month1)) + "/" + (day1 > 9 ? day1 : ("0" + day1)));
                   endDate.setText(year2 + "/" +(month2 > 9 ? month2 : ("0" + month2)) + "/" + (day2 > 9 ? day2 : ("0" + day2)));
               }
                // Treats (int) v as the label's index. Only the counts showLineChart sets (8, 9,
                // 11 or 13) are handled; any other count leaves every label empty.
                switch (labelCount){
                    // Nine labels (day view). Index k is the left edge plus k × diffTime, and
                    // index 8 is the right edge.
                    case 9:
                        switch ((int)v){
                            case 0:
                                label = getReturnTime((long)(firstTime + lowestVisibleX),(long)diff);
                                break;
                            case 1:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime),(long)diff);
                                break;
                            case 2:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 2),(long)diff);
                                break;
                            case 3:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 3),(long)diff);
                                break;
                            case 4:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 4),(long)diff);
                                break;
                            case 5:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 5),(long)diff);
                                break;
                            case 6:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 6),(long)diff);
                                break;
                            case 7:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 7),(long)diff);
                                break;
                            case 8:
                                // The last label uses the right edge itself, not 8 × diffTime, so
                                // the long-to-double cut in diffTime cannot move it short of the
                                // edge.
                                label = getReturnTime((long)(firstTime + highestVisibleX),(long)diff);
                                break;
                        }
                        break;
                    // Eleven labels (month view): indices 0 to 9 are stepped from the left edge,
                    // and index 10 is the right edge.
                    case 11:
                        switch ((int)v){
                            case 0:
                                label = getReturnTime((long)(firstTime + lowestVisibleX),(long)diff);
                                break;
                            case 1:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime),(long)diff);
                                break;
                            case 2:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 2),(long)diff);
                                break;
                            case 3:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 3),(long)diff);
                                break;
                            case 4:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 4),(long)diff);
                                break;
                            case 5:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 5),(long)diff);
                                break;
                            case 6:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 6),(long)diff);
                                break;
                            case 7:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 7),(long)diff);
                                break;
                            case 8:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 8),(long)diff);
                                break;
                            case 9:
                                label = getReturnTime((long)(firstTime + lowestVisibleX + diffTime * 9),(long)diff);
                                break;
                            case 10:
                                label = getReturnTime((long)(firstTime + highestVisibleX),(long)diff);
                                break;
                        }
                        break;
                    // Thirteen labels (year view): indices 0 to 11 are stepped, and index 12 is
                    // the right edge.
                    case 13:
                        switch ((int)v){
                            case 0:
                                label = getReturnTime((long)(firstTime + lowestVisibleX),(long)diff);
                                break;
                            case 1:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime),(long)diff);
                                break;
                            case 2:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 2),(long)diff);
                                break;
                            case 3:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 3),(long)diff);
                                break;
                            case 4:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 4),(long)diff);
                                break;
                            case 5:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 5),(long)diff);
                                break;
                            case 6:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 6),(long)diff);
                                break;
                            case 7:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 7),(long)diff);
                                break;
                            case 8:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 8),(long)diff);
                                break;
                            case 9:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 9),(long)diff);
                                break;
                            case 10:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 10),(long)diff);
                                break;
                            case 11:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 11),(long)diff);
                                break;
                            case 12:
                                label = getReturnTime((long)(firstTime + highestVisibleX),(long)diff);
                                break;
                        }
                        break;
                    // Eight labels (week view): indices 0 to 6 are stepped, and index 7 is the
                    // right edge.
                    case 8:
                        switch ((int)v){
                            case 0:
                                label = getReturnTime((long)(firstTime + lowestVisibleX ),(long)diff);
                                break;
                            case 1:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime),(long)diff);
                                break;
                            case 2:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 2),(long)diff);
                                break;
                            case 3:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 3),(long)diff);
                                break;
                            case 4:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 4),(long)diff);
                                break;
                            case 5:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 5),(long)diff);
                                break;
                            case 6:
                                label = getReturnTime((long)(firstTime + lowestVisibleX  + diffTime * 6),(long)diff);
                                break;
                            case 7:
                                label = getReturnTime((long)(firstTime + highestVisibleX),(long)diff);
                                break;
                        }
                        break;
                }


                // Empty when neither the count nor the index matched. Every other label is built
                // by getReturnTime at the visible span's detail level.
                return label;
            }
        });
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴坐标的间隔为1
        xAxis.setGranularity(1f);

        // Both Y axes start at zero. showLineChart sets the left maximum separately for each tank
        // size.
        leftYAxis.setAxisMinimum(0);
        rightYaxis.setAxisMinimum(0);
        //设置图例
        legend = mLineChart.getLegend();
        // The legend is turned off, so the blank data set label " " never shows.
        legend.setEnabled(false);
    }

    /**
     * 根据时间轴计算出展示时间
     *
     * @param time 秒
     * @param diff 可见范围的时间跨度（秒）
     */
    private String getReturnTime(long time, long diff) {
        // Picks the label detail from the visible span, not from lineType, so zooming changes the
        // format. The time argument is in Unix seconds.
        Calendar calendar = CalendarUtils.getIntence();
        calendar.setTimeInMillis(time * 1000);
        String label = "";

        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minuter = calendar.get(Calendar.MINUTE);
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        // Thresholds in seconds: under 259200 gives HH:mm, under 1209600 gives the weekday name,
        // under 30758400 (356 days) gives MM-dd, and anything else gives the month name. Example:
        // a full week view spans 604800 s and shows weekdays, and a full year view spans 31536000
        // s and shows month names.
        if (diff < 60 * 60 * 24 * 3) {
            label = (hour > 9 ? hour : ("0" + hour)) + ":" + (minuter > 9 ? minuter : ("0" + minuter));
        } else if (diff < 60 * 60 * 24 * 14) {
            label = DateUtils.getWeekDate(week);
        } else if (diff < 60 * 60 * 24 * 356) {
            label = (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day));
        } else {
            label = DateUtils.getEnglishMonth(String.valueOf(month));
        }
        return label;
    }


    /**
     * 设置折线图数据集显示样式
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        // Style for the single level line: thin stroke, values and circles hidden. The fill is
        // added later by setChartFillDrawable.
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setValueTextSize(10);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        // Horizontal Bezier smoothing with intensity 0.2 curves the line between samples without
        // moving the points.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //平滑程度
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawCircles(false);
        //设置包含的点的圆的半径
        lineDataSet.setCircleRadius(3);
        lineDataSet.setDrawValues(false);
    }

    /**
     * Unix seconds of the first plotted point, set by showLineChart. Every line x is offset from
     * it, and the X formatter and line marker add it back. Keeping x small also avoids float
     * rounding of full Unix seconds.
     */
    long firstTime = 0;

    /**
     * 显示折线图
     */
    public void showLineChart(List<FuelQuantityInfoBean> oilRemainingBeans) {
        // Rebuilds the whole line chart from the given list. Callers pass a padded list with at
        // least two points, because the axis range below reads the first and last entries.
        lineChart.clear();
        // Label counts for the formatter's switch: 9 for day, 8 for week, 11 for month and 13 for
        // year. The second argument forces exactly that many evenly spaced labels.
        switch (lineType) {
            case 1:
                xAxis.setLabelCount(9, true);
                break;
            case 2:
                xAxis.setLabelCount(8, true);
                break;
            case 3:
                xAxis.setLabelCount(11, true);
                break;
            case 4:
                xAxis.setLabelCount(13, true);
                break;
        }
        List<Entry> entries = new ArrayList<>();
        // The first entry therefore sits at x = 0. Example: write times 1000, 4600 and 8200 become
        // x = 0, 3600 and 7200.
        if (oilRemainingBeans.size() != 0) {
            firstTime = oilRemainingBeans.get(0).getWrite_time();
        }
        for (int i = 0; i < oilRemainingBeans.size(); i++) {
            FuelQuantityInfoBean oilRemainingBean = oilRemainingBeans.get(i);
            Entry entry;
            // A record whose oil text StrUtils reports empty is plotted at y = 0, with false and 0
            // as the extra Entry arguments. Other records carry true and their write time.
            if (StrUtils.isEmpty(oilRemainingBean.getOil())) {
                entry = new Entry(oilRemainingBean.getWrite_time() - firstTime, 0, false, 0);
            } else {
                // Gallon devices divide the parsed oil value by 3.7854 and pass it through
                // formatFloat. Litre devices plot the parsed value as it is.
                if(deviceBean.getCapacity_unit() == 2){
                    entry = new Entry(oilRemainingBean.getWrite_time() - firstTime, MathUtils.formatFloat((float) (Float.parseFloat(oilRemainingBean.getOil()) / 3.7854)), true, oilRemainingBean.getWrite_time());
                }else{
                    entry = new Entry(oilRemainingBean.getWrite_time() - firstTime, Float.parseFloat(oilRemainingBean.getOil()), true, oilRemainingBean.getWrite_time());
                }
            }
            entries.add(entry);
        }


        //设置X轴最左侧和最右侧
        xAxis.setAxisMinimum(entries.get(0).getX());
        // The axis spans exactly from the first to the last entry, so the padding points set the
        // visible window edges.
        xAxis.setAxisMaximum(entries.get(entries.size() - 1).getX());

        //创建一个数据集,并给它一个类型
        LineDataSet lineDataSet = new LineDataSet(entries, " ");
        //设置曲线颜色
        initLineDataSet(lineDataSet, Color.parseColor("#00000000"));

        // Setting the data replaces whatever the earlier clear left behind.
        LineData lineData = new LineData(lineDataSet);
        //将数据插入,显示折线图
        lineChart.setData(lineData);

        // Logs the tank size id that the switch below depends on.
        LogUtils.logD("tankId:" + deviceBean.getTanksize().getId());
        //初始化Y轴
        //判断Y轴上限
        switch (deviceBean.getTanksize().getId()) {
            // Y maximum and limit-line values per tank size id and unit. Each branch sets a
            // ceiling slightly above its top limit line. An id not listed keeps the axis range and
            // limit lines from the previous call, or the defaults on the first call.
            case 1:
            case 2:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(300F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(275,220,165,110,55,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(1100F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(1000,800,600,400,200,0,0,0);
                }
                break;
            case 5:
            case 6:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(350F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(330,275,220,165,110,55,0,0);
                }else{
                    leftYAxis.setAxisMaximum(1300F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(1200,1000,800,600,400,200,0,0);
                }
                break;
            case 111:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(520F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(500,400,300,200,100,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(1920F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(1900,1520,1140,760,380,0,0,0);
                }
                break;
            case 10:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(130F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(110,88,66,44,22,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(500F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(400,300,200,100,0,0,0,0);
                }
                break;
            case 11:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(180F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(165,132,99,66,33,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(700F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(600,500,400,300,200,100,0,0);
                }
                break;
            case 12:
            case 13:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(300F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(275,220,165,110,55,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(1100F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(1000,800,600,400,200,0,0,0);
                }
                break;
            case 113:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(600F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(500,400,300,200,100,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(2200F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(2000,1600,1200,800,400,0,0,0);
                }
                break;
            case 20:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(140F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(120,96,72,48,24,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(500F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(450,360,270,180,90,0,0,0);
                }
                break;
            case 21:
            case 22:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(150F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(135,108,81,54,27,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(600F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(500,400,300,200,100,0,0,0);
                }
                break;
            case 23:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(235F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(220,176,132,88,44,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(900F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(830,664,498,332,166,0,0,0);
                }
                break;
            case 24:
            case 25:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(250F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(230,184,138,92,46,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(920F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(870,696,522,348,174,0,0,0);
                }
                break;
            case 26:
                if(deviceBean.getCapacity_unit() == 2){
                    leftYAxis.setAxisMaximum(260F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(240,192,144,96,48,0,0,0);
                }else{
                    leftYAxis.setAxisMaximum(950F);
                    leftYAxis.setAxisMinimum(0F);
                    drawLimitLine(900,720,540,360,180,0,0,0);
                }
                break;
        }


        // Zooms so that one window fills the screen and scrolls to its newest end. With the day
        // window of 36000 s and a span of 54000 s, the scale is 1.5 and the view's left edge
        // moves to x = 18000, which shows the last 10 hours. A span no wider than the window
        // resets the scale to 1.
        Entry lastEntry = entries.get(entries.size() - 1);
        // Span of the whole series in relative seconds. The zoom below compares it with the window
        // of the chosen period.
        Entry firstEntry = entries.get(0);
        float span = lastEntry.getX() - firstEntry.getX();
        switch (lineType) {
            case 1:
                if (span > 60 * 60 * 10) {
                    // The float span divided by the int window gives the zoom factor.
                    lineChart.setScale(span / (60 * 60 * 10));
                    lineChart.moveViewTo(entries.get(0).getX() + (span - 60 * 60 * 10), 0, YAxis.AxisDependency.LEFT);
                } else {
                    lineChart.setScale(1);
                }
                break;
            case 2:
                if (span > 60 * 60 * 24 * 7) {
                    // Week, month and year zoom the same way. Example: a 30-day window with a
                    // 45-day span gives scale 1.5, and the left edge moves by 15 days.
                    lineChart.setScale((float) (span / (60 * 60 * 24 * 7.0)));
                    lineChart.moveViewTo(entries.get(0).getX() + (span - 60 * 60 * 24 * 7), 0, YAxis.AxisDependency.LEFT);
                } else {
                    lineChart.setScale(1);
                }
                break;
            case 3:
                if (span > 60 * 60 * 24 * 30) {
                    lineChart.setScale((float) (span / (60 * 60 * 24 * 30.0)));
                    lineChart.moveViewTo(entries.get(0).getX() + (span - 60 * 60 * 24 * 30), 0, YAxis.AxisDependency.LEFT);
                } else {
                    lineChart.setScale(1);
                }
                break;
            case 4:
                if (span > 60 * 60 * 24 * 365) {
                    // Example: a span of 1.5 × 31536000 s gives scale 1.5 and moves the left edge
                    // to x = 15768000, which shows the last 365 days.
                    lineChart.setScale(span / (60 * 60 * 24 * 365));
                    lineChart.moveViewTo(entries.get(0).getX() + (span - 60 * 60 * 24 * 365), 0, YAxis.AxisDependency.LEFT);
                } else {
                    lineChart.setScale(1);
                }
                break;
        }


        //设置marker(选择到具体一个点,会出现指示图标)
        setMarkerView(deviceBean.getCapacity_unit());

        // Pinch zoom stops at a 10-hour range (36000 s), the same as the day window.
        lineChart.setVisibleXRangeMinimum(60 * 60 * 10);

        lineChart.invalidate();
    }

    /**
     * Clears the left axis's old lines, then adds a dashed, labelled line for each nonzero
     * argument. Zero arguments are skipped, which is why callers pad the list with zeros. Example:
     * (1000,800,600,400,200,0,0,0) gives five labelled lines plus the zero baseline.
     */
    private void drawLimitLine(int line1,int line2,int line3,int line4,int line5,int line6,int line7,int line8){
        rightYaxis.setEnabled(false);
        // Without this, lines from an earlier tank size or unit would stay next to the new ones.
        leftYAxis.removeAllLimitLines();
        LimitLine limitLine;
        // Each line is labelled with its own value, drawn at the top left, in the same grey style.
        if(line1 != 0){
            limitLine = new LimitLine(line1, String.valueOf(line1));
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#8D96A8"));
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setTextSize(15f);
            limitLine.setTextColor(Color.parseColor("#505662"));
            leftYAxis.enableGridDashedLine(5, 5, 0);
            leftYAxis.addLimitLine(limitLine);
        }
        if(line2 != 0){
            limitLine = new LimitLine(line2, String.valueOf(line2));
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#8D96A8"));
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setTextSize(15f);
            limitLine.setTextColor(Color.parseColor("#505662"));
            leftYAxis.enableGridDashedLine(5, 5, 0);
            leftYAxis.addLimitLine(limitLine);
        }
        if(line3 != 0){
            limitLine = new LimitLine(line3, String.valueOf(line3));
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#8D96A8"));
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setTextSize(15f);
            limitLine.setTextColor(Color.parseColor("#505662"));
            leftYAxis.enableGridDashedLine(5, 5, 0);

            leftYAxis.addLimitLine(limitLine);
        }
        if(line4 != 0){
            limitLine = new LimitLine(line4, String.valueOf(line4));
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#8D96A8"));
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setTextSize(15f);
            limitLine.setTextColor(Color.parseColor("#505662"));
            leftYAxis.enableGridDashedLine(5, 5, 0);
            leftYAxis.addLimitLine(limitLine);
        }
        if(line5 != 0){
            limitLine = new LimitLine(line5, String.valueOf(line5));
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#8D96A8"));
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setTextSize(15f);
            limitLine.setTextColor(Color.parseColor("#505662"));
            leftYAxis.enableGridDashedLine(5, 5, 0);
            leftYAxis.addLimitLine(limitLine);
        }
        if(line6 != 0){
            limitLine = new LimitLine(line6, String.valueOf(line6));
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#8D96A8"));
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setTextSize(15f);
            limitLine.setTextColor(Color.parseColor("#505662"));
            leftYAxis.enableGridDashedLine(5, 5, 0);
            leftYAxis.addLimitLine(limitLine);
        }
        if(line7 != 0){
            limitLine = new LimitLine(line7, String.valueOf(line7));
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#8D96A8"));
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setTextSize(15f);
            limitLine.setTextColor(Color.parseColor("#505662"));
            leftYAxis.enableGridDashedLine(5, 5, 0);
            leftYAxis.addLimitLine(limitLine);
        }
        if(line8 != 0){
            limitLine = new LimitLine(line8, String.valueOf(line8));
            limitLine.setLineWidth(1f);
            limitLine.setLineColor(Color.parseColor("#8D96A8"));
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setTextSize(15f);
            limitLine.setTextColor(Color.parseColor("#505662"));
            leftYAxis.enableGridDashedLine(5, 5, 0);
            leftYAxis.addLimitLine(limitLine);
        }
        //零刻度基线
        limitLine = new LimitLine(0, "");
        // The baseline at zero is always added, with an empty label, whatever the arguments were.
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(Color.parseColor("#8D96A8"));
        // A 1000-unit dash with a 5-unit gap looks almost solid, which sets the baseline apart
        // from the dashed lines above.
        limitLine.enableDashedLine(1000f, 5f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        limitLine.setTextSize(15f);
        limitLine.setTextColor(Color.parseColor("#505662"));
        leftYAxis.enableGridDashedLine(5, 0, 0);
        leftYAxis.addLimitLine(limitLine);
        // Limit lines are drawn behind the filled level line, so the fill does not hide them.
        leftYAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(false);
    }

    /**
     * 设置阴影部分
     *
     * @param drawable 未使用，填充为固定颜色
     */
    public void setChartFillDrawable(Drawable drawable) {
        // Fills the area under the first line data set with a fixed colour. It does nothing when
        // the chart has no data, so callers run it after showLineChart.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(Color.parseColor("#0B5EF7"));
            lineChart.invalidate();
        }
    }

    /**
     * Attaches a new line marker that shares the X formatter and gets the unit and the current
     * firstTime offset, then redraws.
     */
    public void setMarkerView(int unit) {
            LineChartMarkView markView;
            markView = new LineChartMarkView(mActivity, xAxis.getValueFormatter(),unit, firstTime);
        markView.setChartView(lineChart);
        lineChart.setMarker(markView);
        lineChart.invalidate();
    }


}
