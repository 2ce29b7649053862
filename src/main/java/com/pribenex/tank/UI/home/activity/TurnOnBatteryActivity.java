/*
 * Shows a battery step and passes the "source" value it received on to WifiSetActivity, so later
 * screens stay in the same flow.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Intent;
import android.view.View;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityTurnOnBatteryBinding;

/**
 * 电池打开
 */
public class TurnOnBatteryActivity extends BaseActivity {

    private ActivityTurnOnBatteryBinding binding;
    /**
     * Read from the "source" extra (0 when absent) and forwarded unchanged on "next".
     */
    private int source;

    public int getContentViewResId() {
        return R.layout.activity_turn_on_battery;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.batteryNext.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        source = getIntent().getIntExtra("source", 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.battery_next:
                startActivity(new Intent(mActivity, WifiSetActivity.class).putExtra("source", source));
                break;
            case R.id.titlebar_left_view:
                finish();
                break;
        }
    }
}
