/*
 * Lets the user choose a tank size for a device, either during the add-device flow (source 1) or
 * when editing an existing device. getTankTypeList fetches every tank type and keeps those with
 * defaults 0 in tankinfoList, which feeds the adapter. It also picks the initial selection,
 * putting the device's own size first when that size is not among the defaults. The custom-size
 * screen returns a bean that is put at the top and selected. The selection then goes on to
 * TankAddressActivity, into an add request, or into an update of the existing device.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.adapter.TankSizeAdapter;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.UI.home.model.TankInfoBean;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.RefreshLayoutUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityTankSizeBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TankSizeActivity extends BaseActivity implements OnRefreshListener {

    private ActivityTankSizeBinding binding;
    /**
     * 1 means the add-device flow; it switches the right title button between "Skip All" and
     * "Save" and decides whether "next" is shown.
     */
    private int source; // 来源    1：添加设备
    private String facilityNumber; //    添加设备厂商设备编号
    private String deviceName; //   添加设备设备名
    private DeviceBean deviceBean;
    /**
     * Currently chosen size; every submit path and the "next" button read its id, offset and
     * defaults.
     */
    private TankInfoBean selectTankInfo;
    /**
     * Full list from the server, including entries whose defaults is not 0; handed to
     * TankMoreSizeActivity as JSON.
     */
    private List<TankInfoBean> tankInfoBeans;
    private TankSizeAdapter tankSizeAdapter;
    /**
     * Rows shown in the list: the entries whose defaults is 0, plus at most one extra bean
     * inserted at index 0.
     */
    private List<TankInfoBean> tankinfoList = new ArrayList<>();
    /**
     * Index of the selected row in tankinfoList, handed to the adapter so it can mark it.
     */
    private int selectPosition = 0;

    public int getContentViewResId() {
        return R.layout.activity_tank_size;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setTextColor(Color.parseColor("#00BFFF"));
        binding.customSize.setOnClickListener(this);
        binding.next.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Tank Size");
        // Pull-to-refresh only; onRefresh decides whether a new fetch is needed.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");
        source = getIntent().getIntExtra("source", 0);
        facilityNumber = getIntent().getStringExtra("facility_number");
        deviceName = getIntent().getStringExtra("device_name");
        LogUtils.logD("facility_number:" + facilityNumber);
        LogUtils.logD("deviceName:" + deviceName);
        if (source == 1) {
            binding.titleBar.titlebarRightTv.setText("Skip All");
            binding.next.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.titlebarRightTv.setText("Save");
            binding.next.setVisibility(View.GONE);
        }
        // The dialog shown here is hidden in the request's onFinish.
        showLoadingDialog();
        getTankTypeList();
    }

    private void getTankTypeList() {
        // 获取储油罐类型
        Map<String, Object> params = new HashMap<>();
        params.put("token", App.getToken());
        RequestBody requestBody = convertMapToBody(params);
        App.getService().getNetApiService().getTankType(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject jsonObject) {
                // tankinfoList is appended to without being cleared; onRefresh only fetches again
                // when no types were loaded, so rows are not duplicated.
                tankInfoBeans = JsonUtils.getList(data, TankInfoBean.class);
                for (TankInfoBean tankInfoBean : tankInfoBeans) {
                    if (tankInfoBean.getDefaults() == 0) {
                        tankinfoList.add(tankInfoBean);
                    }
                }
                // When editing, the device's current size is found in the full list by id.
                if (deviceBean != null) {
                    TankInfoBean deviceTankSize = deviceBean.getTanksize();
                    for (TankInfoBean tankInfoBean : tankInfoBeans) {
                        if (tankInfoBean.getId() == deviceTankSize.getId()) {
                            // The list holds the very instances of tankInfoBeans, so
                            // contains/indexOf find it. The stored row then takes the device's own
                            // offset instead of the list default.
                            if (tankinfoList.contains(tankInfoBean)) {
                                selectPosition = tankinfoList.indexOf(tankInfoBean);
                                tankInfoBean.setSensoroffset(deviceTankSize.getSensoroffset());
                                selectTankInfo = tankInfoBean;
                            } else {
                                // If the device's size is not among the default entries, the
                                // device's own bean is put first and selected, so the current size
                                // always shows.
                                tankinfoList.add(0, deviceTankSize);
                                selectPosition = 0;
                                selectTankInfo = deviceTankSize;
                            }
                            break;
                        }
                    }
                } else {
                    // With no device (the add flow), the first default entry is selected; this
                    // assumes at least one default was returned.
                    selectPosition = 0;
                    selectTankInfo = tankinfoList.get(0);
                }
                initRecycle();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
                RefreshLayoutUtils.finish(binding.refreshLayout);
            }
        });
    }

    /**
     * Builds the adapter once; later calls only push the current list and selection into the
     * existing adapter.
     */
    private void initRecycle() {
        if (tankSizeAdapter == null) {
            binding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
            tankSizeAdapter = new TankSizeAdapter(mContext, tankinfoList, selectPosition);
            binding.recycleView.setAdapter(tankSizeAdapter);
            tankSizeAdapter.setOnClickListener(new TankSizeAdapter.OnClickListener() {
                @Override
                public void itemSelect(int position, TankInfoBean tankInfoBean) {
                    selectTankInfo = tankInfoBean;
                    selectPosition = position;
                }
            });
        } else {
            tankSizeAdapter.setNotifyDatas(tankinfoList, selectPosition);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.custom_size:
                // Request code 100; passes the full list so the id typed on the next screen can
                // match any type, not just the default entries shown here.
                startActivityForResult(new Intent(mActivity, TankMoreSizeActivity.class).putExtra("tank_info_list", JsonUtils.toJson(tankInfoBeans)).putExtra("select_tank_info", selectTankInfo), 100);
                break;
            case R.id.titlebar_right_tv:
                // "Skip All" in the add flow sends the add without an address; in edit mode the
                // same button saves.
                if (source == 1) {
                    addDevice();
                } else {
                    reviseDeviceSetting();
                }
                break;
            case R.id.next:
                // Only visible in the add flow; sends the device and size choice on to the address
                // screen as strings.
                startActivity(new Intent(mActivity, TankAddressActivity.class)
                        .putExtra("source", source)
                        .putExtra("facility_number", facilityNumber)
                        .putExtra("device_name", deviceName)
                        .putExtra("tanksizeid", String.valueOf(selectTankInfo.getId()))
                        .putExtra("sensoroffset", selectTankInfo.getSensoroffset())
                        .putExtra("defaults", String.valueOf(selectTankInfo.getDefaults())));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // A size confirmed on the custom-size screen; missing data or a missing bean
                    // leaves the list unchanged.
                    TankInfoBean tankInfoBean = (TankInfoBean) data.getSerializableExtra("tank_info_bean");
                    if (tankInfoBean == null) {
                        return;
                    }
                    TankInfoBean localBean = null;
                    // Finds a row with the same id so the returned bean replaces it instead of
                    // appearing twice. For example, ids [3, 5] with a returned id 5 become [5',
                    // 3], and row 0 is selected.
                    for (TankInfoBean bean : tankinfoList) {
                        if (tankInfoBean.getId() == bean.getId()) {
                            localBean = bean;
                        }
                    }
                    if (localBean != null) {
                        tankinfoList.remove(localBean);
                    }
                    tankinfoList.add(0, tankInfoBean);
                    selectPosition = 0;
                    selectTankInfo = tankInfoBean;
                    initRecycle();
                }
                break;
        }
    }

    /**
     * Same add request as the address screen but without the address fields; on success the device
     * list is refreshed and MainActivity opened.
     */
    private void addDevice() {
        // 添加设备
        Map<String, Object> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("facility_number", facilityNumber); //    添加设备厂商设备编号
        params.put("facility_alias", deviceName); //   添加设备设备名
        params.put("tanksizeid", String.valueOf(selectTankInfo.getId())); //    储油罐类型
        params.put("sensoroffset", selectTankInfo.getSensoroffset()); //    校准值
        params.put("defaults", String.valueOf(selectTankInfo.getDefaults())); //    设备储油罐是默认还是自定义 0：默认  1：自定义
        showLoadingDialog();
        RequestBody requestBody = convertMapToBody(params);
        App.getService().getNetApiService().addDevice(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject jsonObject) {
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
     * Updates only the tank size, offset and defaults flag of the device identified by deviceBean.
     */
    private void reviseDeviceSetting() {
        // 修改设备设置
        Map<String, Object> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("facility_id", String.valueOf(deviceBean.getId()));
        params.put("tanksizeid", String.valueOf(selectTankInfo.getId())); //    储油罐类型
        params.put("sensoroffset", String.valueOf(selectTankInfo.getSensoroffset())); //    校准值
        params.put("defaults", String.valueOf(selectTankInfo.getDefaults())); //    设备储油罐是默认还是自定义 0：默认  1：自定义
        RequestBody requestBody = convertMapToBody(params);
        showLoadingDialog();
        App.getService().getNetApiService().reviseDeviceSetting(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject jsonObject) {
                // The local bean takes the new size and offset only after the server accepts them,
                // then goes out as "refresh_device_bean" alongside the list refresh.
                Intent intent = new Intent();
                sendBroadcast(new Intent("refresh_device_list"));
                intent.setAction("refresh_device_bean");
                deviceBean.setTanksize(selectTankInfo);
                deviceBean.setSensoroffset(String.valueOf(selectTankInfo.getSensoroffset()));
                intent.putExtra("device_bean", deviceBean);
                sendBroadcast(intent);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Fetches again only when no types were loaded yet; otherwise just ends the refresh
        // animation.
        if (tankInfoBeans == null || tankInfoBeans.size() == 0) {
            getTankTypeList();
        } else {
            RefreshLayoutUtils.finish(binding.refreshLayout);
        }
    }
}
