/*
 * Collects an optional address (city, state, zip, country, address line) for a tank device and
 * sends it to the server. When "source" is 1 the screen finishes an add-device flow, so the device
 * fields carried in from the previous screen go out together with the address in one add request.
 * Otherwise it edits the address of the device passed as "device_bean" and updates it. The zip
 * value lives in the zipCode field, which only the ZIPCode widget's callbacks change. That field
 * is read when the request is built, not taken from the widget.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityTankAddressBinding;
import com.pribenex.tank.view.ZIPCode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 详细地址设置
 * <p>
 * Screen for city, state, zip, country and address line. With source 1 it is the last step of
 * adding a device; otherwise it edits the address of the device passed as "device_bean".
 */
public class TankAddressActivity extends BaseActivity {

    /**
     * View binding from getBindView(); it is assigned in initView, and setListener dereferences
     * it, so the base class must call initView first.
     */
    private ActivityTankAddressBinding binding;
    private int source; // 来源    1：添加设备
    private String facilityNumber; //    添加设备厂商设备编号
    private String deviceName; //   添加设备设备名
    private String tanksizeid; //    储油罐类型
    /**
     * Starts as an empty string but is overwritten in initView with whatever the "sensoroffset"
     * extra holds.
     */
    private String sensoroffset = ""; //    校准值
    private String defaults; //    设备储油罐是默认还是自定义 0：默认  1：自定义
    /**
     * Zip accepted so far: set by the widget's success callback, cleared while typing, and used by
     * both the confirm check and the requests.
     */
    private String zipCode = "";
    /**
     * Device being edited; only present when the caller passes "device_bean", and
     * reviseDeviceSetting reads its id and writes the new address back into it.
     */
    private DeviceBean deviceBean;

    public int getContentViewResId() {
        return R.layout.activity_tank_address;
    }

    @Override
    public void setListener() {
        super.setListener();
        // Styles the right title button; it is only made visible (as "Skip All") when source is 1.
        binding.titleBar.titlebarRightTv.setTextColor(Color.parseColor("#00BFFF"));
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.addressConfirm.setOnClickListener(this);
        binding.addressStateView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Tank Address");
        // Prefills every field from an existing device so an edit starts from the stored address.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");
        if (deviceBean != null) {
            binding.addressCity.setText(deviceBean.getCity());
            binding.addressState.setText(deviceBean.getState());
            binding.addressCountry.setText(deviceBean.getCountry());
            binding.addressContent.setText(deviceBean.getAddress1());
            // The widget is only given a non-empty zip, but zipCode still copies the stored value,
            // so an already saved zip passes the confirm check without being retyped.
            if (!StrUtils.isEmpty(deviceBean.getZipecode())) {
                binding.addressZipCode.setZipCode(deviceBean.getZipecode());
            }
            zipCode = deviceBean.getZipecode();
        }
        source = getIntent().getIntExtra("source", 0);
        facilityNumber = getIntent().getStringExtra("facility_number");
        deviceName = getIntent().getStringExtra("device_name");
        tanksizeid = getIntent().getStringExtra("tanksizeid");
        sensoroffset = getIntent().getStringExtra("sensoroffset");
        defaults = getIntent().getStringExtra("defaults");
        // Only the add flow offers "Skip All", which sends the request without the state/zip
        // pairing check done by the confirm button.
        if (source == 1) {
            binding.titleBar.titlebarRightTv.setText("Skip All");
            binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.titlebarRightTv.setVisibility(View.GONE);
        }
        binding.addressZipCode.setOnInputListener(new ZIPCode.OnInputListener() {
            @Override
            public void onSucess(String str) {
                zipCode = str;
                SoftWareUtils.hideSoftKeyboard(mActivity);
            }

            @Override
            public void onInput() {
                zipCode = "";
                LogUtils.logD("onInput");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // "Skip All" path: submits straight away, with no validation of the address fields.
            case R.id.titlebar_right_tv:
                if (source == 1) {
                    addDevice();
                } else {
                    reviseDeviceSetting();
                }
                break;
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.address_confirm:
                String state = binding.addressState.getText().toString();
                // State and zip must be given together or not at all. For example, state "Ohio"
                // with an empty zip falls to the else branch and shows "please enter zip code",
                // while both empty submits an address-free request.
                if (StrUtils.isEmpty(state) && StrUtils.isEmpty(zipCode)) {
                    if (source == 1) {
                        addDevice();
                    } else {
                        reviseDeviceSetting();
                    }
                } else if (!StrUtils.isEmpty(state) && !StrUtils.isEmpty(zipCode)) {
                    if (source == 1) {
                        addDevice();
                    } else {
                        reviseDeviceSetting();
                    }
                } else {
                    // Exactly one of the two is missing here, so checking state alone is enough to
                    // pick the right prompt.
                    if (StrUtils.isEmpty(state)) {
                        ToastUtils.show("please enter state");
                    } else {
                        ToastUtils.show("please enter zip code");
                    }
                }
                break;
            case R.id.address_state_view: // state
                // Opens the state picker with the current text; request code 100 routes the answer
                // to onActivityResult.
                startActivityForResult(new Intent(mActivity, StateListActivity.class).putExtra("select_state", binding.addressState.getText().toString()), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A cancelled picker or a result without data leaves the state text unchanged.
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    binding.addressState.setText(data.getStringExtra("select_state"));
                }
                break;
        }
    }

    /**
     * Sends the device details collected on earlier screens plus this screen's address in a single
     * add request; the loading dialog is shown before the call and hidden in onFinish.
     */
    private void addDevice() {
        // 添加设备
        Map<String, Object> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("facility_number", facilityNumber); //    添加设备厂商设备编号
        params.put("facility_alias", deviceName); //   添加设备设备名
        params.put("tanksizeid", tanksizeid); //    储油罐类型
        params.put("sensoroffset", sensoroffset); //    校准值
        params.put("defaults", defaults); //    设备储油罐是默认还是自定义 0：默认  1：自定义
        params.put("city", binding.addressCity.getText().toString()); //    市（城市）输入，选填项
        params.put("state", binding.addressState.getText().toString()); //    州 输入，选填项
        params.put("zipecode", zipCode); //    邮政编码 输入，选填项
        params.put("country", binding.addressCountry.getText().toString()); //    国家 输入，选填项
        params.put("address1", binding.addressContent.getText().toString()); //    地址1 输入，选填项
        showLoadingDialog();
        RequestBody requestBody = convertMapToBody(params);
        App.getService().getNetApiService().addDevice(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject jsonObject) {
                // On success, lists listening for "refresh_device_list" are told to reload, and
                // the user is sent to MainActivity rather than back through the add-device
                // screens.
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

    /**
     * Builds an update for the device's address fields only, keyed by the device id from
     * deviceBean.
     */
    private void reviseDeviceSetting() {
        // The texts are captured before the request so the success callback writes back exactly
        // what was sent, even if the fields are edited while the call is running.
        String city = binding.addressCity.getText().toString();
        String state = binding.addressState.getText().toString();
        String country = binding.addressCountry.getText().toString();
        String address1 = binding.addressContent.getText().toString();
        // 修改设备设置
        Map<String, Object> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("facility_id", String.valueOf(deviceBean.getId()));
        params.put("city", city); //    市（城市）输入，选填项
        params.put("state", state); //    州 输入，选填项
        params.put("zipecode", zipCode); //    邮政编码 输入，选填项
        params.put("country", country); //    国家 输入，选填项
        params.put("address1", address1); //    地址1 输入，选填项
        RequestBody requestBody = convertMapToBody(params);
        App.getService().getNetApiService().reviseDeviceSetting(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject jsonObject) {
                // After the server accepts the change, the local bean is updated and sent out as
                // "refresh_device_bean" so other screens can show the new address without fetching
                // again.
                Intent intent = new Intent();
                sendBroadcast(new Intent("refresh_device_list"));
                intent.setAction("refresh_device_bean");
                deviceBean.setCity(city);
                deviceBean.setAddress1(address1);
                deviceBean.setState(state);
                deviceBean.setZipecode(zipCode);
                deviceBean.setCountry(country);
                intent.putExtra("device_bean", deviceBean);
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
