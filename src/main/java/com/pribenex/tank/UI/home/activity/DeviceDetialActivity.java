/*
 * Shows the detail screen for one tank device. It reads a device bean from the launching intent
 * and posts a detail request keyed by token, device number and device id. From the response it
 * fills the level bar, volume text, battery label, update time, usage figures and white level
 * markers. Pull-to-refresh repeats the same request. The settings screen's result and a
 * "refresh_device_bean" broadcast both replace the bean, and the broadcast also redraws the
 * unit-dependent text from the last response. Volumes are held in litres and divided by 3.7854 for
 * display when the capacity unit is 2.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.UI.home.model.DeviceDetailInfoBean;
import com.pribenex.tank.Utils.AppUtils;
import com.pribenex.tank.Utils.CalendarUtils;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.MathUtils;
import com.pribenex.tank.Utils.RefreshLayoutUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityDeviceDetailBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceDetialActivity extends BaseActivity {

    /**
     * View binding obtained in initView; every view access in this class goes through it.
     */
    private ActivityDeviceDetailBinding binding;

    /**
     * Device being shown. Its capacity unit, full threshold (a percentage) and full value drive
     * the display, and its number and id key the detail request. Settings results and broadcasts
     * replace it.
     */
    private DeviceBean deviceBean;
    /**
     * Last parsed detail response. It stays null until the first successful request, which
     * broadcaseReceive checks before redrawing.
     */
    private DeviceDetailInfoBean deviceDetailInfoBean;

    /**
     * The 14 level-marker views in left/right pairs, filled in initView. Even indices are left
     * views and odd indices right views, and pair 1 is the one lit at the lowest level. The
     * lighting code relies on both of these orders.
     */
    private List<View> lineViewList = new ArrayList<>();
    /** Counts the progress animations started; only the latest one moves the bar. */
    private volatile int progressRun;

    @Override
    public int getContentViewResId() {
        // Layout that the base activity inflates for this screen.
        return R.layout.activity_device_detail;
    }

    @Override
    public void broadcaseReceive(Context context, Intent intent) {
        super.broadcaseReceive(context, intent);
        // This redraws the unit-dependent fields from a new device bean. It reuses the last detail
        // response; before one has arrived only the bean is taken, for the next request.
        if (intent.getAction().equals("refresh_device_bean")) {
            deviceBean = (DeviceBean) intent.getSerializableExtra("device_bean");
            if (deviceDetailInfoBean == null) {
                return;
            }

            // With unit 2 the figures go through MathUtils.formatDouble; otherwise the response
            // strings are shown as received. An empty value shows "--" in either case.
            if (deviceBean.getCapacity_unit() == 2) {
                binding.detailDay.setText(StrUtils.isEmpty(deviceDetailInfoBean.getDay()) ? "--" : String.valueOf(MathUtils.formatDouble(deviceDetailInfoBean.getDay())));
                binding.dayUnit.setText("Gal/Day");
            } else {
                binding.detailDay.setText(StrUtils.isEmpty(deviceDetailInfoBean.getDay()) ? "--" : deviceDetailInfoBean.getDay());
                binding.dayUnit.setText("Ltr/Day");
            }
            if (deviceBean.getCapacity_unit() == 2) {
                binding.detailEighth.setText(StrUtils.isEmpty(deviceDetailInfoBean.getEighth()) ? "--" : String.valueOf(MathUtils.formatDouble(deviceDetailInfoBean.getEighth())));
            } else {
                binding.detailEighth.setText(StrUtils.isEmpty(deviceDetailInfoBean.getEighth()) ? "--" : deviceDetailInfoBean.getEighth());
            }
            if (deviceBean.getCapacity_unit() == 2) {
                binding.detailQuarter.setText(!StrUtils.isEmpty(deviceDetailInfoBean.getQuarter()) ? String.valueOf(MathUtils.formatDouble(deviceDetailInfoBean.getQuarter())) : "--");
            } else {
                binding.detailQuarter.setText(!StrUtils.isEmpty(deviceDetailInfoBean.getQuarter()) ? deviceDetailInfoBean.getQuarter() : "--");
            }

            // Both sides are in tenths of a percent, and the left is truncated to an int. For
            // example, 79.96% gives 799, which against a full value of 80 (800) is not full, so
            // the measured oil is shown. The percentage string must parse as a number here.
            if ((int) (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) * 10) >= deviceBean.getFull() * 10d) {
                // A full tank keeps the "≥" full-value text, as the detail response shows it.
                binding.deviceVolume.setText("Tank Level: " + "≥" + (deviceBean.getCapacity_unit() == 2
                        ? MathUtils.formatDouble((deviceBean.getFullValue() / 3.7854)) + "gal" : deviceBean.getFullValue() + "L"));
            } else if (deviceBean.getCapacity_unit() == 2) {
                // Litres to US gallons; for example, 378.54 L divided by 3.7854 gives about 100
                // gal before formatting.
                binding.deviceVolume.setText("Tank Level: " + MathUtils.formatDouble((deviceDetailInfoBean.getOil() / 3.7854)) + "gal");
            } else {
                binding.deviceVolume.setText("Tank Level: " + deviceDetailInfoBean.getOil() + "L");
            }

        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // The back arrow, chart button and settings button all route to onClick below.
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.deviceBrokenLine.setOnClickListener(this);
        binding.deviceSetting.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        // The binding must be taken before any of the view setup that follows.
        binding = getBindView();

        // A pull repeats the full detail request; onFinish then ends the refresh animation.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                deviceDetialInfo();
            }
        });
        // Only pull-down refresh is used; there is no paging.
        binding.refreshLayout.setEnableLoadMore(false);

        // The bean comes in as a Serializable extra under "device_bean", the same key used for
        // every screen this activity starts.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");

        if (deviceBean != null) {
            binding.deviceName.setText(deviceBean.getFacility_alias());
        }

        // The dialog is hidden in onFinish, which every detail request reaches, so a refresh never
        // leaves it showing.
        showLoadingDialog();
        deviceDetialInfo();

        // Bottom pair first, left view before right; the even/odd and index-limit checks in
        // onSuccess depend on this order.
        lineViewList.add(binding.lineLeft1);
        lineViewList.add(binding.lineRight1);
        lineViewList.add(binding.lineLeft2);
        lineViewList.add(binding.lineRight2);
        lineViewList.add(binding.lineLeft3);
        lineViewList.add(binding.lineRight3);
        lineViewList.add(binding.lineLeft4);
        lineViewList.add(binding.lineRight4);
        lineViewList.add(binding.lineLeft5);
        lineViewList.add(binding.lineRight5);
        lineViewList.add(binding.lineLeft6);
        lineViewList.add(binding.lineRight6);
        lineViewList.add(binding.lineLeft7);
        lineViewList.add(binding.lineRight7);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view: {
                // Back closes this screen and returns to the one that opened it.
                finish();
            }
            break;
            case R.id.device_setting: {
                // Request code 100 is the one onActivityResult matches to take an edited bean
                // back.
                Intent intent=new Intent(mActivity,DeviceSettingActivity.class).putExtra("device_bean",deviceBean);
                startActivityForResult(intent,100);
            }
            break;
            case R.id.device_broken_line: {
                // The chart screen gets the current bean and returns nothing.
                startActivity(new Intent(mActivity, DeviceDetailLineActivity.class).putExtra("device_bean", deviceBean));
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, cancelled results and results without an intent leave the current
        // bean unchanged.
        if (requestCode==100&&resultCode==RESULT_OK&&data!=null){
            // The next detail request uses the new bean's number and id; the name shows at once.
            deviceBean = (DeviceBean) data.getSerializableExtra("device_bean");
            binding.deviceName.setText(deviceBean.getFacility_alias());
        }

    }

    /**
     * Posts the detail request for the current bean. On success it redraws every data-driven view;
     * on finish, success or not, it hides the loading dialog and ends the pull refresh. It reads
     * the bean's number and id, so the bean must be set first.
     */
    private void deviceDetialInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("facility_number", deviceBean.getFacility_number());
        map.put("facility_id", String.valueOf(deviceBean.getId()));
        // convertMapToBody is inherited and turns the three parameters into the request body.
        RequestBody body = convertMapToBody(map);
        App.getService().getNetApiService().deviceDetialInfo(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject json) {
                // Kept in the field so a later "refresh_device_bean" broadcast can redraw unit
                // text without a new request.
                deviceDetailInfoBean = JsonUtils.fromJson(data, DeviceDetailInfoBean.class);

                // Battery bands: 0–30 is poor (red), 31–70 good, and 71–100 perfect (teal). For
                // example, 45 shows "good". A value outside 0–100 leaves the label as it was.
                if (!StrUtils.isEmpty(deviceDetailInfoBean.getElectric_quantity())) {
                    int electric_quantity = Integer.parseInt(deviceDetailInfoBean.getElectric_quantity());
                    if (electric_quantity >= 0 && electric_quantity <= 30) {
                        binding.deviceBatteryLevel.setText("poor");
                        binding.deviceBatteryLevel.setTextColor(Color.RED);
                    } else if (electric_quantity > 30 && electric_quantity <= 70) {
                        binding.deviceBatteryLevel.setText("good");
                        binding.deviceBatteryLevel.setTextColor(Color.parseColor("#44D7B6"));
                    } else if (electric_quantity > 70 && electric_quantity <= 100) {
                        binding.deviceBatteryLevel.setText("perfect");
                        binding.deviceBatteryLevel.setTextColor(Color.parseColor("#44D7B6"));
                    }
                }else {
                    binding.deviceBatteryLevel.setText("--");
                    binding.deviceBatteryLevel.setTextColor(Color.RED);
                }

                // The level in tenths of a percent, which matches the bar's 0–1000 range set for a
                // full tank; for example, 62.37% gives 623.
                int progress = (int) (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) * 10);

                //判断装满状态
                if (progress>=deviceBean.getFull()*10d){
                    // At or past the full threshold the bar is drawn completely full. For example,
                    // with full = 80, a level of 80.5% gives 805 ≥ 800, so the bar goes to 1000
                    // rather than 805.
                    progress=1000;
                }

                // Effectively-final copies so the anonymous runnables can capture them.
                int targetProgress = progress;
                // Stamps this animation. A later refresh increments the counter, so this loop and
                // any steps it has already posted see a mismatch and stop.
                int thisRun = ++progressRun;
                // This animates the bar from 0 up to the target, one step per millisecond, posting
                // each step to the UI thread. A full tank takes 1001 steps, so at least about one
                // second. A later refresh's animation stops this one.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs from 0 through the target inclusive, and ends early as soon as a
                        // newer animation has begun.
                        for (int i = 0; i <= targetProgress && thisRun == progressRun; i++) {
                            // Each posted step needs its own final copy of the loop index.
                            int finalI = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again on the UI thread, because steps posted before
                                    // a newer animation started may run after it and would
                                    // otherwise move the bar backwards.
                                    if (thisRun == progressRun) {
                                        binding.tankPro.setProgress(finalI);
                                    }
                                }
                            });
                            // About one millisecond per step paces the animation at roughly one
                            // unit per millisecond.
                            SystemClock.sleep(1);
                        }
                    }
                }).start();

                //判断装满状态
                if (progress>=deviceBean.getFull()*10d){
                    //设备装满
                    if (deviceBean.getCapacity_unit() == 2) {
                        binding.deviceVolume.setText("Tank Level: "+"≥" + MathUtils.formatDouble((deviceBean.getFullValue() / 3.7854)) + "gal");
                    } else {
                        binding.deviceVolume.setText("Tank Level: "+"≥" + deviceBean.getFullValue() + "L");
                    }
                } else {
                    //设备没装满
                    if (deviceBean.getCapacity_unit() == 2) {
                        binding.deviceVolume.setText("Tank Level: " + MathUtils.formatDouble((deviceDetailInfoBean.getOil() / 3.7854)) + "gal");
                    } else {
                        binding.deviceVolume.setText("Tank Level: " + deviceDetailInfoBean.getOil() + "L");
                    }
                }

                // The update time arrives as epoch seconds and is multiplied by 1000 for
                // milliseconds. When it is empty, the current time is shown instead.
                long time = StrUtils.isEmpty(deviceDetailInfoBean.getUpdatetime()) ? CalendarUtils.currentTimeMillis() : (Long.parseLong(deviceDetailInfoBean.getUpdatetime()) * 1000);
                Calendar calendar = CalendarUtils.getIntence();
                calendar.setTimeInMillis(time);
                int year = calendar.get(Calendar.YEAR);
                // Calendar months count from 0, hence the +1.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                // Each field below 10 gets a leading zero, so 7 becomes "07".
                binding.deviceUpdateTime.setText("Last update:" + year + "-" + (month > 9 ? month : "0" + month) + "-"
                        + (day > 9 ? day : "0" + day) + " " + (hour > 9 ? hour : "0" + hour) + ":"
                        + (minute > 9 ? minute : "0" + minute) + ":" + (second > 9 ? second : "0" + second));

                // Same unit rules as in broadcaseReceive; a change to one should be matched in the
                // other so the two paths agree.
                if (deviceBean.getCapacity_unit() == 2) {
                    binding.detailDay.setText(StrUtils.isEmpty(deviceDetailInfoBean.getDay()) ? "--" : String.valueOf(MathUtils.formatDouble(deviceDetailInfoBean.getDay())));
                    binding.dayUnit.setText("Gal/Day");
                } else {
                    binding.detailDay.setText(StrUtils.isEmpty(deviceDetailInfoBean.getDay()) ? "--" : deviceDetailInfoBean.getDay());
                    binding.dayUnit.setText("Ltr/Day");
                }
                if (deviceBean.getCapacity_unit() == 2) {
                    binding.detailEighth.setText(StrUtils.isEmpty(deviceDetailInfoBean.getEighth()) ? "--" : String.valueOf(MathUtils.formatDouble(deviceDetailInfoBean.getEighth())));
                } else {
                    binding.detailEighth.setText(StrUtils.isEmpty(deviceDetailInfoBean.getEighth()) ? "--" : deviceDetailInfoBean.getEighth());
                }
                if (deviceBean.getCapacity_unit() == 2) {
                    binding.detailQuarter.setText(!StrUtils.isEmpty(deviceDetailInfoBean.getQuarter()) ? String.valueOf(MathUtils.formatDouble(deviceDetailInfoBean.getQuarter())) : "--");
                } else {
                    binding.detailQuarter.setText(!StrUtils.isEmpty(deviceDetailInfoBean.getQuarter()) ? deviceDetailInfoBean.getQuarter() : "--");
                }

                // Thresholds set how many line pairs are drawn white: above 88 all 7 pairs, above
                // 76 six, 63 five, 51 four, 38 three, 26 two, 13 one, and 13 or below none. All
                // go back to their unlit colour first.
                for (View line : lineViewList) {
                    // Resetting first means a lower level after a refresh does not leave markers
                    // from a higher one still white.
                    line.setBackgroundResource(R.color.line_unlit);
                }
                // Each branch parses the percentage afresh, and only the first branch whose
                // threshold is exceeded runs.
                if (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) > 88d) {
                    for (int i = 0; i < lineViewList.size(); i++) {
                        if (i % 2 == 0) {
                            lineViewList.get(i).setBackgroundResource(R.drawable.shape_left_line_white);
                        } else {
                            lineViewList.get(i).setBackgroundResource(R.drawable.shape_right_line_white);
                        }
                    }
                } else if (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) > 76d) {
                    for (int i = 0; i < lineViewList.size(); i++) {
                        // Index below 12 lights the lowest six pairs; the later branches use 10,
                        // 8, 6 and 4 for five, four, three and two pairs.
                        if (i < 12) {
                            if (i % 2 == 0) {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_left_line_white);
                            } else {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_right_line_white);
                            }
                        }
                    }
                } else if (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) > 63d) {
                    for (int i = 0; i < lineViewList.size(); i++) {
                        if (i < 10) {
                            if (i % 2 == 0) {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_left_line_white);
                            } else {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_right_line_white);
                            }
                        }
                    }
                } else if (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) > 51d) {
                    for (int i = 0; i < lineViewList.size(); i++) {
                        if (i < 8) {
                            if (i % 2 == 0) {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_left_line_white);
                            } else {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_right_line_white);
                            }
                        }
                    }
                } else if (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) > 38d) {
                    for (int i = 0; i < lineViewList.size(); i++) {
                        if (i < 6) {
                            if (i % 2 == 0) {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_left_line_white);
                            } else {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_right_line_white);
                            }
                        }
                    }
                } else if (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) > 26d) {
                    for (int i = 0; i < lineViewList.size(); i++) {
                        if (i < 4) {
                            if (i % 2 == 0) {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_left_line_white);
                            } else {
                                lineViewList.get(i).setBackgroundResource(R.drawable.shape_right_line_white);
                            }
                        }
                    }
                } else if (Double.parseDouble(deviceDetailInfoBean.getRemainingpercentage()) > 13d) {
                    // Only the lowest pair is lit, so the list is not needed here.
                    binding.lineLeft1.setBackgroundResource(R.drawable.shape_left_line_white);
                    binding.lineRight1.setBackgroundResource(R.drawable.shape_right_line_white);
                }

                // The full threshold as a percentage of the bar's height; it is used both for
                // hiding markers and for placing the full-line view.
                double full = deviceBean.getFull();
                // A full value in (45, 55) hides marker 4, and one in (70, 80) hides marker 6. The
                // other marker, or both for any other value, shows again, so neither stays hidden
                // after a change.
                if (full > 45d && full < 55d) {
                    binding.lineLeft4.setVisibility(View.INVISIBLE);
                    binding.lineRight4.setVisibility(View.INVISIBLE);
                    binding.text4.setVisibility(View.INVISIBLE);
                    binding.lineLeft6.setVisibility(View.VISIBLE);
                    binding.lineRight6.setVisibility(View.VISIBLE);
                    binding.text6.setVisibility(View.VISIBLE);
                } else if (full > 70d && full < 80d) {
                    binding.lineLeft6.setVisibility(View.INVISIBLE);
                    binding.lineRight6.setVisibility(View.INVISIBLE);
                    binding.text6.setVisibility(View.INVISIBLE);
                    binding.lineLeft4.setVisibility(View.VISIBLE);
                    binding.lineRight4.setVisibility(View.VISIBLE);
                    binding.text4.setVisibility(View.VISIBLE);
                } else {
                    binding.lineLeft4.setVisibility(View.VISIBLE);
                    binding.lineRight4.setVisibility(View.VISIBLE);
                    binding.text4.setVisibility(View.VISIBLE);
                    binding.lineLeft6.setVisibility(View.VISIBLE);
                    binding.lineRight6.setVisibility(View.VISIBLE);
                    binding.text6.setVisibility(View.VISIBLE);
                }

                FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams)binding.fullView.getLayoutParams();
                // Puts the centre of the full-line view at the threshold height: 15dp plus the bar
                // height times full/100, minus half the view's height. For example, with 15dp =
                // 45px, a 400px bar, full = 80 and a 20px view, the margin is 45 + 320 − 10 =
                // 355px.
                lineParams.bottomMargin= (int)(AppUtils.dp2px(mContext,15)+binding.tankPro.getHeight()*(full/100d)-binding.fullView.getHeight()/2d);
                // Setting the params again is what makes the new margin take effect in layout.
                binding.fullView.setLayoutParams(lineParams);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
                RefreshLayoutUtils.finish(binding.refreshLayout);

            }
        });
    }

}
