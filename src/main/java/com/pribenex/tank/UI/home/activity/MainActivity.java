/*
 * Home screen that loads the user's devices into a list, supports pull-to-refresh, checks the
 * server for a newer app version at start, and builds share links. initView starts both the device
 * fetch and the update check. The device result goes through initRecycle, which switches between
 * the empty-state scroll view and the list and builds the adapter only once. A
 * "refresh_device_list" broadcast and the refresh gesture both re-run getDeviceList, whose
 * onFinish closes the loading dialog and the refresh spinner. The share button asks for storage
 * permissions, then requests a distribution id from the server and appends it to the chosen URL
 * before sharing or copying it.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.BuildConfig;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.adapter.DeviceAdapter;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.UI.home.model.ForceUpdateBean;
import com.pribenex.tank.Utils.AppUtils;
import com.pribenex.tank.Utils.GlideUtils.GlideUtils;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.PermissionUtils;
import com.pribenex.tank.Utils.RefreshLayoutUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.UserInfoBean;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityMainBinding;
import com.pribenex.tank.view.dialog.ShareContentDailog;
import com.pribenex.tank.view.dialog.UpDateDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MainActivity extends BaseActivity implements OnRefreshListener {
    private ActivityMainBinding binding;
    /**
     * Replaced each time the share permission is granted; only the latest dialog instance is kept
     * here.
     */
    private ShareContentDailog shareContentDailog;
    /**
     * Stays null until the first successful device fetch; initRecycle uses that null to choose
     * between building the recycler and only pushing new data.
     */
    private DeviceAdapter deviceAdapter;
    /**
     * Assigned only when the server reports state "1" and the local version is behind; otherwise
     * it stays null.
     */
    public UpDateDialog upDateDialog;//更新弹窗


    @Override
    public void broadcaseReceive(Context context, Intent intent) {
        super.broadcaseReceive(context, intent);
        // Only "refresh_device_list" triggers a reload here, after the superclass has handled the
        // broadcast. The dialog is shown first because getDeviceList's onFinish is what hides it.
        if (intent.getAction().equals("refresh_device_list")) {
            showLoadingDialog();
            getDeviceList();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.homeShare.setOnClickListener(this);
        binding.homeAdd.setOnClickListener(this);
        // home_add and both empty-state add buttons route to the same case in onClick.
        binding.homeEmptyAdd.setOnClickListener(this);
        binding.homeEmptyAdd2.setOnClickListener(this);
        binding.homeUserInfo.setOnClickListener(this);
    }


    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        // Every other method here reads binding, so it is assigned before the refresh layout is
        // configured.
        binding = getBindView();
        // The whole device list comes back in one request, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        showLoadingDialog();
        getDeviceList();
        // Runs alongside the device fetch; its observer does not touch the loading dialog.
        forceUpdateing();
    }

    /**
     * Sends apptype "2". On success it shows the update dialog only when the server's state is "1"
     * and compareVersion reports the local version name as lower than the server's version.
     */
    private void forceUpdateing() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("apptype", "2");
        RequestBody body = convertMapToBody(paramsMap);
        App.getService().getNetApiService().forceUpdateing(body, new DefaultObserver(false) {
            @Override
            public void onSuccess(int state, JsonElement response, JsonObject resultObj) {
                ForceUpdateBean forceUpdateBean = JsonUtils.fromJson(response, ForceUpdateBean.class);
                String localversion = AppUtils.getVerName();
                // Any state other than "1" shows nothing, whatever the versions are. For example,
                // with state "1", a compareVersion result of -1 opens the dialog, while 0 or 1
                // leaves it closed.
                if (forceUpdateBean.getState().equals("1")) {
                    if ((AppUtils.compareVersion(localversion, forceUpdateBean.getVersions())) < 0) {
                        upDateDialog = UpDateDialog.getInstance(mContext, forceUpdateBean.getTitle(), forceUpdateBean.getContent(), forceUpdateBean.getType());
                        upDateDialog.show();
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so name and avatar changes made in UserInfoActivity appear when
        // the user returns here.
        UserInfoBean userInfoBean = App.getUserInfo();
        binding.homeName.setText(userInfoBean.getName());
        // The image field is a path appended to BASE_URL. The default head icon is passed for use
        // when no image is available.
        GlideUtils.loadImg(mContext, BuildConfig.BASE_URL + userInfoBean.getImage(), R.mipmap.icon_default_head, binding.homeHead);
    }

    private void initRecycle(List<DeviceBean> list) {
        // An empty list shows the scroll view holding the empty-state add buttons and hides the
        // device list; any element flips the two.
        if (list.size() != 0) {
            binding.scrollView.setVisibility(View.GONE);
            binding.homeTanksListView.setVisibility(View.VISIBLE);
        } else {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.homeTanksListView.setVisibility(View.GONE);
        }
        // The first call sets the layout manager, adapter and click handler. Later calls only hand
        // the new list to the existing adapter, so the handler is never registered twice.
        if (deviceAdapter == null) {
            binding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
            deviceAdapter = new DeviceAdapter(mContext, list);
            binding.recycleView.setAdapter(deviceAdapter);
            deviceAdapter.setOnClickListener(bean -> {
                // The tapped bean goes to the detail screen as the "device_bean" extra, the same
                // key the device screens read back with getSerializableExtra.
                startActivity(new Intent(mActivity, DeviceDetialActivity.class).putExtra("device_bean", bean));
            });
        } else {
            deviceAdapter.setNotifyDatas(list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_add:
            case R.id.home_empty_add:
            case R.id.home_empty_add2:
                // Source 1 is passed to TurnOnBatteryActivity for every add button.
                startActivity(new Intent(mActivity, TurnOnBatteryActivity.class).putExtra("source", 1));
                break;
            // Sharing needs the read/write permission set first. When it is denied, onDenied does
            // nothing and no dialog appears.
            case R.id.home_share:
                //申请权限
                PermissionUtils.requestPermission((AppCompatActivity) mActivity, new PermissionUtils.IPermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        // The dialog offers two actions, share and copy. Each first requests a
                        // distribution id and falls back to the bare URL when that request does
                        // not succeed.
                        shareContentDailog = ShareContentDailog.getInstance(mActivity, new ShareContentDailog.OnClickListener() {
                            @Override
                            public void share(final int sharePicId, final String url) {
                                Map<String, String> paramsMap = new HashMap<>();
                                paramsMap.put("token", App.getToken());
                                paramsMap.put("email", App.getUserInfo().getEmail());
                                paramsMap.put("type", "5");
                                // addtime is Unix seconds, for example 1700000000123 ms / 1000
                                // gives "1700000000".
                                paramsMap.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
                                RequestBody body = convertMapToBody(paramsMap);
                                showLoadingDialog();
                                App.getService().getNetApiService().distribution(body, new DefaultObserver() {
                                    @Override
                                    public void onSuccess(int state, JsonElement response, JsonObject resultObj) {
                                        hideLoadingDialog();
                                        JsonObject object = response.getAsJsonObject();
                                        // The id is concatenated to url with no separator. For
                                        // example, url "…?id=" with id 42 gives "…?id=42", so url
                                        // must already end where the id belongs.
                                        long distribution_id = object.get("id").getAsLong();
                                        // sharePicId is a drawable resource id. It is decoded to a
                                        // bitmap and written to a file so it can go out as a
                                        // content URI stream.
                                        Bitmap icon = BitmapFactory.decodeResource(mActivity.getResources(), sharePicId);
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_SEND);
                                        intent.setType("image/*");
                                        intent.putExtra(Intent.EXTRA_TEXT, url + distribution_id);
                                        LogUtils.logD("Url:" + (url + distribution_id));
                                        // saveBitmap returns null if writing or the FileProvider
                                        // lookup fails, in which case the stream extra is null and
                                        // only the text is shared.
                                        intent.putExtra(Intent.EXTRA_STREAM, saveBitmap(icon, "img"));
                                        Intent chooser = Intent.createChooser(intent, "");
                                        startActivity(chooser);
                                    }

                                    @Override
                                    public void onUnSuccessFinish() {
                                        super.onUnSuccessFinish();
                                        hideLoadingDialog();
                                        Bitmap icon = BitmapFactory.decodeResource(mActivity.getResources(), sharePicId);
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_SEND);
                                        intent.setType("image/*");
                                        intent.putExtra(Intent.EXTRA_TEXT, url);
                                        intent.putExtra(Intent.EXTRA_STREAM, saveBitmap(icon, "img"));
                                        Intent chooser = Intent.createChooser(intent, "");
                                        startActivity(chooser);

                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        hideLoadingDialog();

                                    }
                                });
                            }


                            @Override
                            public void copy(final String url) {
                                Map<String, String> paramsMap = new HashMap<>();
                                paramsMap.put("token", App.getToken());
                                paramsMap.put("email", App.getUserInfo().getEmail());
                                paramsMap.put("type", "5");
                                paramsMap.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
                                RequestBody body = convertMapToBody(paramsMap);
                                showLoadingDialog();
                                App.getService().getNetApiService().distribution(body, new DefaultObserver() {
                                    @Override
                                    public void onSuccess(int state, JsonElement response, JsonObject resultObj) {
                                        hideLoadingDialog();

                                        JsonObject object = response.getAsJsonObject();
                                        long distribution_id = object.get("id").getAsLong();
                                        try {
                                            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
                                            cmb.setText(url + distribution_id);
                                            ToastUtils.show("Copy success");
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onUnSuccessFinish() {
                                        super.onUnSuccessFinish();
                                        hideLoadingDialog();
                                        try {
                                            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
                                            cmb.setText(url);
                                            ToastUtils.show("Copy success");
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }

                                    }


                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        hideLoadingDialog();
                                    }
                                });

                            }
                        });
                        shareContentDailog.show();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }

                    @Override
                    public void onComeBack() {
                    }
                }, PermissionUtils.writeReadPermission);


                break;
            case R.id.home_user_info:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;


        }
    }

    /**
     * Writes the bitmap as PNG data to "obd/<bitName>.jpg" under external storage, creating parent
     * folders as needed. With the fixed name "img", each share overwrites the previous file. It
     * then converts the file to a content URI through FileProvider; the authority string must
     * match the app's declared provider. Any IO error or unmapped path leaves the result null.
     */
    private Uri saveBitmap(Bitmap bitmap, String bitName) {
        String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/obd/" + bitName + ".jpg";
        File file = new File(fileName);

        Uri imageUri = null;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            try {
                imageUri = FileProvider.getUriForFile(mActivity, "com.pribenex.tank.fileprovider", file);
            } catch (IllegalArgumentException e) {
                Log.e("File Selector", "The selected file can't be shared: " + file.toString());
            } catch (Exception e) {
                LogUtils.logD("share:" + e.toString());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageUri;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDeviceList();
    }

    /**
     * Sends only the token. onSuccess parses the list and renders it, while onFinish closes both
     * the loading dialog and the refresh spinner, which every caller relies on.
     */
    private void getDeviceList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", App.getToken());
        RequestBody body = convertMapToBody(paramsMap);
        App.getService().getNetApiService().getDevcieList(body, new DefaultObserver() {
            @Override
            public void onSuccess(int state, JsonElement response, JsonObject resultObj) {
                List<DeviceBean> deviceBeanList = JsonUtils.getList(response, DeviceBean.class);
                initRecycle(deviceBeanList);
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
