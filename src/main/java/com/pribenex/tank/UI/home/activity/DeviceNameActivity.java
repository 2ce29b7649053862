/*
 * Lets the user name a newly set-up device, starting from a default name built from the
 * "facility_number" extra, with a character counter that updates as they type. Confirm passes the
 * number, the typed name and the "source" extra on to TankSizeActivity. When source is 1, a "Skip
 * All" action instead registers the device at once with an empty tank size, broadcasts
 * "refresh_device_list" and opens MainActivity. The back key does nothing on this screen.
 */
package com.pribenex.tank.UI.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityDeviceNameBinding;
import com.pribenex.tank.view.MTextWatcher;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 设备命名
 */
public class DeviceNameActivity extends BaseActivity {
    private ActivityDeviceNameBinding binding;
    private String facilityNumber;
    /**
     * Value of the "source" extra, 0 when absent; only 1 shows the Skip All action, and it is
     * passed on unchanged to the tank size screen.
     */
    private int source;

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setVisibility(View.INVISIBLE);
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.deviceConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        // The watcher is attached before the default name is set, so the counter shows that name's
        // length at once; it relies on binding being assigned on the line above.
        binding.deviceName.addTextChangedListener(textWatcher);
        source = getIntent().getIntExtra("source", 0);
        facilityNumber = getIntent().getStringExtra("facility_number");
        // The default name takes six characters, ending one before the last: for a ten-character
        // number "0123456789", substring(3, 9) gives "345678", and the field reads
        // "Tumblevd-345678". A number shorter than seven characters throws here, and a missing
        // extra throws on length().
        binding.deviceName.setText("Tumblevd-" + facilityNumber.substring(this.facilityNumber.length()-7,this.facilityNumber.length()-1));
        LogUtils.logD("facility_number:" + facilityNumber);
        LogUtils.logD("deviceName:" + "Tumblevd-" + facilityNumber.substring(this.facilityNumber.length()-7,this.facilityNumber.length()-1));
        if (source == 1) {
            binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.titlebarRightTv.setVisibility(View.GONE);
        }
        binding.titleBar.titlebarRightTv.setText("Skip All");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity itself, outside views that consume them, close the
        // keyboard on press.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                SoftWareUtils.hideSoftKeyboard(mActivity);
                break;
        }
        return super.onTouchEvent(event);
    }

    private MTextWatcher textWatcher = new MTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            int size = s.toString().length();
            // The counter shows the current length over a fixed 30, so "Tumblevd-345678" gives
            // "15/30".
            binding.deviceNameSize.setText(size + "/" + 30);

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_confirm:
                // Passes the name as currently typed, not the default, together with source and
                // the device number.
                startActivity(new Intent(mActivity, TankSizeActivity.class).putExtra("source", source).putExtra("facility_number", facilityNumber).putExtra("device_name", binding.deviceName.getText().toString()));
                break;
            case R.id.titlebar_right_tv:
                addDevice();
                break;
        }
    }

    /*
     * 添加设备
     * */
    private void addDevice() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("facility_number", facilityNumber);
        map.put("facility_alias", binding.deviceName.getText().toString());
        // Skip All registers the device without a tank size, so tanksizeid is sent as an empty
        // string.
        map.put("tanksizeid", "");
        showLoadingDialog();
        RequestBody body = convertMapToBody(map);
        // The loading dialog shown above is hidden in onFinish; on success the broadcast tells
        // device list receivers to reload before MainActivity opens and this screen finishes.
        App.getService().getNetApiService().addDevice(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement result, JsonObject data) {
                Intent intent = new Intent();
                intent.setAction("refresh_device_list");
                sendBroadcast(intent);
                startActivity(new Intent(mActivity, MainActivity.class));
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the default back handling from running,
            // so the user moves on through confirm or Skip All.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_device_name;
    }
}
