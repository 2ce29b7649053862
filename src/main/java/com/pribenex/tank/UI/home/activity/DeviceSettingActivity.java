/*
 * Shows and edits one device passed in the "device_bean" extra: its alias, tank number and tank
 * size title. Rows open the notification, tank size, tank address, Wi-Fi and measurement unit
 * screens, and a delete row asks for confirmation before removing the device on the server.
 * Leaving by the back key or the title bar's left view runs reviseDeviceSetting, which sends only
 * the edited alias and number and hands the bean back as the result. A "refresh_device_bean"
 * broadcast replaces the held bean, so later saves and screens work from the newest copy.
 */
package com.pribenex.tank.UI.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityDeviceSettingBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceSettingActivity extends BaseActivity {
    private ActivityDeviceSettingBinding binding;
    /**
     * Null when the screen opens without the extra; the delete, measurement unit and save paths
     * check for that before using it.
     */
    private DeviceBean deviceBean;
    /**
     * Holds the dialog shown most recently, so that its own buttons can dismiss it.
     */
    private AlertDialog deleteDeviceDialog;

    @Override
    public void broadcaseReceive(Context context, Intent intent) {
        super.broadcaseReceive(context, intent);
        switch (intent.getAction()) {
            case "refresh_device_bean":
                // Only the tank size label is refreshed; the alias and number fields keep any
                // unsaved edits, which are later compared against this new bean.
                deviceBean = (DeviceBean) intent.getSerializableExtra("device_bean");
                binding.setTankSize.setText(deviceBean.getTanksize().getTitle());
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarTopView.setVisibility(View.GONE);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.setTankSizeView.setOnClickListener(this);
        binding.setNotificationView.setOnClickListener(this);
        binding.setTankAddressView.setOnClickListener(this);
        binding.setTankSizeView.setOnClickListener(this);
        binding.setWifiSetView.setOnClickListener(this);
        binding.setDeleteDevice.setOnClickListener(this);
        binding.setMeasurementUnitView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Settings");
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");
        // With no bean, the fields keep their layout contents and the scroll touch listener is
        // never attached.
        if (deviceBean == null) {
            return;
        }
        binding.deviceName.setText(deviceBean.getFacility_alias());
        binding.setTankSize.setText(deviceBean.getTanksize().getTitle());
        binding.setTankNumber.setText(deviceBean.getTanknumber());
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        SoftWareUtils.hideSoftKeyboard(mActivity);
                        break;
                }
                // Returning false leaves the event to the scroll view, so it still scrolls while
                // the keyboard closes on press or drag.
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                SoftWareUtils.hideSoftKeyboard(mActivity);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_notification_view://设备通知
                startActivity(new Intent(mActivity, NotificationActivity.class).putExtra("device_bean", deviceBean));
                break;
            case R.id.set_tank_size_view://设置罐子尺寸
                startActivity(new Intent(mActivity, TankSizeActivity.class).putExtra("source", 2).putExtra("device_bean", deviceBean));
                break;
            case R.id.set_tank_address_view://设置罐子位置
                // Unlike the other rows, this one is started for a result, with request code 100.
                startActivityForResult(new Intent(mActivity, TankAddressActivity.class).putExtra("source", 2).putExtra("device_bean", deviceBean), 100);
                break;
            case R.id.set_wifi_set_view://wifi设置
                // Only the source is sent; this row doesn't pass the device bean.
                startActivity(new Intent(mActivity, TurnOnBatteryActivity.class).putExtra("source", 2));
                break;
            case R.id.set_delete_device://删除设备
                // There is no device to delete without the bean, so this click does nothing.
                if (deviceBean == null) {
                    return;
                }
                deleteDeviceDialog();
                break;
            case R.id.titlebar_left_view:
                // The title bar's left view saves changes rather than simply closing.
                reviseDeviceSetting();
                break;
            case R.id.set_measurement_unit_view:
                if (deviceBean == null) {
                    return;
                }
                startActivity(new Intent(mActivity, MeasurementUnitActivity.class).putExtra("device_bean", deviceBean));
                break;
        }
    }

    /*
     * 删除设备
     * */
    private void deleteDevice() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        // The server identifies the device by its id, converted to a string because every value in
        // the map is a string.
        map.put("facility_id", String.valueOf(deviceBean.getId()));
        RequestBody body = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().deleteDevice(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement result, JsonObject data) {
                Intent intent = new Intent();
                intent.setAction("refresh_device_list");
                // On success the device list is told to reload and the user is taken to
                // MainActivity; the loading dialog is hidden in onFinish.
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

    /*
     * 修改设备设置
     * */
    private void reviseDeviceSetting() {
        // Without a bean there is nothing to save, so the screen just closes.
        if (deviceBean == null) {
            finish();
            return;
        }
        String deviceName = binding.deviceName.getText().toString();
        String deviceNum = binding.setTankNumber.getText().toString();
        Map<String, String> map = new HashMap<>();
        // Only fields that differ from the bean are sent: with a stored alias "Tank A" and number
        // "3", changing the number to "4" sends only tanknumber. A null stored alias never equals
        // the text, so in that case the alias is always sent.
        if (!deviceName.equals(deviceBean.getFacility_alias())) {
            map.put("facility_alias", deviceName);
        }
        if (!deviceNum.equals(deviceBean.getTanknumber())) {
            map.put("tanknumber", deviceNum);
        }
        // Checked before token and facility_id are added, so it counts only edits; with no edits
        // no request is made.
        if (map.size() == 0) {
            finish();
            return;
        }
        map.put("token", App.getToken());
        map.put("facility_id", String.valueOf(deviceBean.getId()));
        RequestBody body = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().reviseDeviceSetting(body, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement result, JsonObject data) {
                Intent intent = new Intent();
                intent.setAction("refresh_device_list");
                sendBroadcast(intent);
                // The bean is updated only once the server accepts the change, then returned with
                // RESULT_OK so the caller sees the new alias and number.
                deviceBean.setFacility_alias(deviceName);
                deviceBean.setTanknumber(deviceNum);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("device_bean", deviceBean);
                setResult(RESULT_OK, resultIntent);
            }

            @Override
            public void onUnSuccessFinish() {
                super.onUnSuccessFinish();
                // Failure still reports RESULT_OK, but carries the bean as it was before the edit.
                Intent intent = new Intent();
                intent.putExtra("device_bean", deviceBean);
                setResult(RESULT_OK, intent);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
                // finish() is called here rather than in onSuccess, so the screen closes through
                // this callback whatever the outcome.
                finish();
            }
        });
    }

    private void deleteDeviceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog_theme);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_device, null);
        // A new dialog is built from dialog_delete_device on every click.
        builder.setView(dialogView);
        TextView cancelTv = dialogView.findViewById(R.id.dialog_cancel);
        TextView deleteTv = dialogView.findViewById(R.id.dialog_delete);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDeviceDialog.dismiss();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dismiss; its loading dialog and the later finish
                // come from deleteDevice's callbacks.
                deleteDevice();
                deleteDeviceDialog.dismiss();
            }
        });

        // The field is assigned before show, so it is set by the time either button can be tapped.
        deleteDeviceDialog = builder.create();
        deleteDeviceDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键时保存修改
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The save path finishes the activity itself, so super is skipped and false is
            // returned, which keeps the default back handling from closing the screen first.
            reviseDeviceSetting();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_device_setting;
    }
}
