/*
 * Lets the user choose gallons or liters for one device received as the "device_bean" extra.
 * initView marks the stored unit. A tap sends the new unit to the server, and only a successful
 * reply updates the icons, the bean and a "refresh_device_bean" broadcast carrying the updated
 * bean. Unit 2 means gallons and 1 means liters, as mapped in onClick.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Intent;
import android.view.View;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityMeasurementUnitBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MeasurementUnitActivity extends BaseActivity {
    private ActivityMeasurementUnitBinding binding;
    private DeviceBean deviceBean;

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.gallonView.setOnClickListener(this);
        binding.litersView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Measurement Unit");
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");
        // Any value other than 2, including an unset 0, shows liters as selected.
        if (deviceBean.getCapacity_unit() == 2) {
            binding.gallonSelect.setImageResource(R.mipmap.icon_circle_select_2);
            binding.litersSelect.setImageResource(R.mipmap.icon_circle_no_select);
        } else {
            binding.gallonSelect.setImageResource(R.mipmap.icon_circle_no_select);
            binding.litersSelect.setImageResource(R.mipmap.icon_circle_select_2);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titlebar_left_view) {
            finish();
        } else if (v.getId() == R.id.gallon_view) {
            reviseDeviceSetting(2);
        } else if (v.getId() == R.id.liters_view) {
            reviseDeviceSetting(1);
        }
    }

    /**
     * The icons and bean stay unchanged until the server confirms, so a failed request keeps the
     * previous selection on screen.
     */
    private void reviseDeviceSetting(final int unit) {
        showLoadingDialog();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", App.getToken());
        paramsMap.put("facility_id", String.valueOf(deviceBean.getId()));
        paramsMap.put("capacity_unit", String.valueOf(unit));
        RequestBody body = convertMapToBody(paramsMap);
        App.getService().getNetApiService().reviseDeviceSetting(body, new DefaultObserver() {
            @Override
            public void onSuccess(int state, JsonElement response, JsonObject resultObj) {
                if (unit == 1) {
                    binding.gallonSelect.setImageResource(R.mipmap.icon_circle_no_select);
                    binding.litersSelect.setImageResource(R.mipmap.icon_circle_select_2);
                } else {
                    binding.gallonSelect.setImageResource(R.mipmap.icon_circle_select_2);
                    binding.litersSelect.setImageResource(R.mipmap.icon_circle_no_select);
                }
                // The bean is updated before broadcasting so listeners receive the new unit under
                // the "device_bean" key.
                deviceBean.setCapacity_unit(unit);
                Intent intent = new Intent();
                intent.setAction("refresh_device_bean");
                intent.putExtra("device_bean", deviceBean);
                sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_measurement_unit;
    }

}
