/*
 * Collects a Wi-Fi password for the phone's current network and uses EspTouch to send that
 * network's SSID, BSSID and password to a device. Broadcasts from App trigger onWifiChanged, which
 * runs the permission, location and Wi-Fi checks in order and stores the network details in
 * mViewModel. The confirm button validates the fields and opens a confirm dialog. That dialog
 * shows a progress dialog and starts executeEsptouch 1.5 s later through handler. An inner
 * AsyncTask, held in mTask, runs the configuration and either opens the failure dialog or leaves
 * the screen according to the "source" extra.
 */
package com.pribenex.tank.UI.home.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.location.LocationManagerCompat;

import com.pribenex.tank.R;
import com.pribenex.tank.UI.wifi_configure.ByteUtil;
import com.pribenex.tank.UI.wifi_configure.EspTouchViewModel;
import com.pribenex.tank.UI.wifi_configure.EsptouchTask;
import com.pribenex.tank.UI.wifi_configure.IEsptouchResult;
import com.pribenex.tank.UI.wifi_configure.IEsptouchTask;
import com.pribenex.tank.UI.wifi_configure.StateResult;
import com.pribenex.tank.UI.wifi_configure.TouchNetUtil;
import com.pribenex.tank.Utils.EditTextUtils;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.NetUtils;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityWifiSetBinding;
import com.pribenex.tank.view.dialog.ConfigureFailDialog;
import com.pribenex.tank.view.dialog.ConfigureWifiDialog;
import com.pribenex.tank.view.dialog.ConfiguringNetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the BaseActivity hooks getContentViewResId, initView and setListener, plus onClick, which
 * serves every button registered in setListener.
 */
public class WifiSetActivity extends BaseActivity {

    /**
     * Assigned in initView; setListener dereferences it, so setListener must run after initView.
     */
    private ActivityWifiSetBinding binding;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wifi_set;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.wifiChange.setOnClickListener(this);
        binding.wifiEye.setOnClickListener(this);
        binding.wifiConfirm.setOnClickListener(this);
    }

    /**
     * Taken from the "source" extra, defaulting to 0. After a successful configuration, 1 opens
     * DeviceNameActivity; any other value sends the refresh_device_list broadcast and finishes. It
     * is also passed on to TurnOnBatteryActivity when the user taps try again.
     */
    private int source;

    @Override
    public void initView() {
        //白底黑字
        StatusBarUtil.darkMode(mActivity);

        binding = getBindView();
        source = getIntent().getIntExtra("source", 0);
        initDailog();
        // The WifiManager and view model are set up before the broadcast observer below, which
        // hands a stored broadcast to onWifiChanged as soon as the screen starts. onWifiChanged
        // and executeEsptouch read mWifiManager and mViewModel.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        mViewModel = new EspTouchViewModel();
        mViewModel.apSsidTV = binding.wifiName;
        mViewModel.apPasswordEdit = binding.wifiPw;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runtime permissions exist only from API 23. checkPermission later reads the
                // granted state again before any Wi-Fi details are read.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    String[] perm = { Manifest.permission.ACCESS_FINE_LOCATION };
                    //兼容android6.0系统定位需要，请求开启地理位置权限
                    requestPermissions(perm, REQUEST_PERMISSION);
                }
            }
        }).start();

        // Each broadcast runs the full check again, so the SSID shown and the confirm state follow
        // network changes while the screen is alive.
        App.getInstance().observeBroadcast(this, broadcast -> {
            LogUtils.logD("onCreate: Broadcast=" + broadcast);
            onWifiChanged();
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Returning false leaves the touch unconsumed, so the scroll view still scrolls while the
        // keyboard is being hidden.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        SoftWareUtils.hideSoftKeyboard(mActivity);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The 5G warning is re-evaluated on every resume because the wifi_change button leaves the app
     * for system Wi-Fi settings, and the network may have changed on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //this device doesn't support 5g WIFI
        if (NetUtils.is5GHz()) {
            binding.wifiNameError.setVisibility(View.VISIBLE);
            binding.wifiNameError.setText("This device doesn't support 5G WIFI");
        } else {
            binding.wifiNameError.setVisibility(View.GONE);
        }
    }

    /**
     * Created during construction of the activity, so it posts to the main thread. It holds only
     * the delayed executeEsptouch start, which returnClick and onDestroy remove.
     */
    private Handler handler = new Handler();
    private ConfigureWifiDialog configureWifiDialog;
    private ConfiguringNetDialog configuringNetDialog;
    private ConfigureFailDialog configureFailDialog;
    /**
     * The callbacks refer to dialogs created later in this method; that works only because they
     * run after all three fields are assigned.
     */
    private void initDailog() {
        configureWifiDialog = ConfigureWifiDialog.getInstance(mActivity, new ConfigureWifiDialog.OnClickListener() {
            @Override
            public void returnClick() {
                configureWifiDialog.dismiss();
            }

            @Override
            public void confirm() {
                configuringNetDialog.show();
                configureWifiDialog.dismiss();
                // The delayed start can still be removed by the progress dialog's returnClick
                // before it runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        executeEsptouch();
                    }
                }, 1500);
            }
        });
        configuringNetDialog = ConfiguringNetDialog.getInstance(mActivity, new ConfiguringNetDialog.OnClickListener() {
            @Override
            public void returnClick() {
                // Going back from the progress dialog stops the pending start and any running
                // configuration, returns to the confirm dialog and hides the other two.
                handler.removeCallbacksAndMessages(null);
                if (mTask != null) {
                    mTask.cancelEsptouch();
                    mTask = null;
                }
                configureWifiDialog.show();
                configuringNetDialog.dismiss();
                configureFailDialog.dismiss();
            }
        });
        configureFailDialog = ConfigureFailDialog.getInstance(mActivity, new ConfigureFailDialog.OnClickListener() {
            @Override
            public void tryAgain() {
                configureWifiDialog.dismiss();
                configureFailDialog.dismiss();
                //跳转TurnOnBattery页面
                startActivity(new Intent(mActivity, TurnOnBatteryActivity.class).putExtra("source", source));
                finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                SoftWareUtils.hideSoftKeyboard(mActivity);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Starts false, meaning hidden. Both password fields are switched together, so they always
     * share one visibility state.
     */
    private boolean isPwdShow;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;

            case R.id.wifi_change:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.wifi_eye:
                isPwdShow = !isPwdShow;
                EditTextUtils.changeEditVisibility(binding.wifiPw, isPwdShow);
                EditTextUtils.changeEditVisibility(binding.wifiConfirmPw, isPwdShow);
                if (!isPwdShow) {
                    binding.wifiEye.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    binding.wifiEye.setImageResource(R.mipmap.icon_eye_open);
                }
                break;

            // Checks run in a fixed order (name, password, confirm, match, 5G) and stop at the
            // first failure. Example: password "abc" and confirm "abd" pass the empty checks but
            // fail equals, so both password lines turn red and the mismatch text shows.
            case R.id.wifi_confirm:
                String wifiName = binding.wifiName.getText().toString();
                String wifiPassword = binding.wifiPw.getText().toString();
                String wifiPasswordConfirm = binding.wifiConfirmPw.getText().toString();

                // Resetting every underline first clears red marks left by an earlier failed
                // attempt.
                binding.wifiNameLine.setBackgroundColor(Color.parseColor("#E7EBF0"));
                binding.wifiPwLine.setBackgroundColor(Color.parseColor("#E7EBF0"));
                binding.wifiConfirmPwLine.setBackgroundColor(Color.parseColor("#E7EBF0"));
                binding.wifiConfirmPwError.setVisibility(View.GONE);

                if (StrUtils.isEmpty(wifiName)) {
                    binding.wifiNameLine.setBackgroundColor(Color.parseColor("#E02020"));
                    return;
                }
                if (StrUtils.isEmpty(wifiPassword)) {
                    binding.wifiPwLine.setBackgroundColor(Color.parseColor("#E02020"));
                    return;
                }
                if (StrUtils.isEmpty(wifiPasswordConfirm)) {
                    binding.wifiConfirmPwLine.setBackgroundColor(Color.parseColor("#E02020"));
                    return;
                }
                //两次输入的密码不一致
                if (!wifiPassword.equals(wifiPasswordConfirm)) {
                    binding.wifiPwLine.setBackgroundColor(Color.parseColor("#E02020"));
                    binding.wifiConfirmPwLine.setBackgroundColor(Color.parseColor("#E02020"));
                    binding.wifiConfirmPwError.setVisibility(View.VISIBLE);
                    binding.wifiConfirmPwError.setText("The passwords don't match.");
                    return;
                }
                //this device doesn't support 5g WIFI
                if (NetUtils.is5GHz()) {
                    binding.wifiNameError.setVisibility(View.VISIBLE);
                    binding.wifiNameError.setText("This device doesn't support 5G WIFI");
                    return;
                }

                // Clears the failure hint that onPostExecute shows after an earlier failed
                // configuration.
                binding.wifiPwError.setVisibility(View.GONE);
                configureWifiDialog.show();
                break;
        }
    }

//=====================================================================================================
    /**TouchEsp*/
    private static final int REQUEST_PERMISSION = 0x01;

    /**
     * Comes from the application context. checkWifi reads the connection info from it.
     */
    private WifiManager mWifiManager;
    private EspTouchViewModel mViewModel;
    /**
     * The single running configuration, or null. It is set in executeEsptouch and cleared by
     * onPostExecute, returnClick, onWifiChanged and onDestroy.
     */
    private EsptouchAsyncTask4 mTask;

    /**
     * Each stage returns a new StateResult, so flags proven by earlier stages are copied onto the
     * later result. Example: permission granted but location off returns checkLocation's result
     * with locationRequirement true and permissionGranted forced true, while wifiConnected keeps
     * its default and Wi-Fi is not read.
     */
    private StateResult check()
    {
        StateResult result;

        result = checkPermission();
        if (!result.permissionGranted)
        {
            return result;
        }

        result = checkLocation();
        result.permissionGranted = true;
        if (result.locationRequirement)
        {
            return result;
        }

        result = checkWifi();
        result.permissionGranted = true;
        // Reaching this stage proves location was satisfied, which checkWifi's new result does not
        // record.
        result.locationRequirement = false;

        return result;
    }

    /**
     * Confirm is enabled only when Wi-Fi is connected. A 5G network keeps confirm enabled but
     * swaps in the 5G message.
     */
    private void onWifiChanged()
    {
        StateResult checkResult = check();
        mViewModel.message = checkResult.message;
        mViewModel.ssid = checkResult.ssid;
        mViewModel.ssidBytes = checkResult.ssidBytes;
        mViewModel.bssid = checkResult.bssid;
        mViewModel.confirmEnable = false;
        if (checkResult.wifiConnected)
        {
            mViewModel.confirmEnable = true;
            if (checkResult.is5G)
            {
                mViewModel.message = getString(R.string.esptouch1_wifi_5g_message);
            }
        }
        // otherwise, cancel the running task and tell the user the wifi changed
        else if (mTask != null){
            // A running configuration is cancelled and its progress dialog closed when Wi-Fi
            // drops. mTask is cleared so the next check does not cancel it again.
            mTask.cancelEsptouch();
            mTask = null;
            configuringNetDialog.dismiss();
            new AlertDialog.Builder(mActivity).setMessage(R.string.esptouch1_configure_wifi_change_message).setNegativeButton(android.R.string.cancel, null).show();
        }

        mViewModel.invalidateAll();
    }

    /**
     * Below API 23 the permission is granted at install time, so the result is always granted
     * there. When the permission is missing, the message's second line gets a fixed colour span.
     */
    protected StateResult checkPermission()
    {
        StateResult result = new StateResult();
        result.permissionGranted = false;
        // request for Android 6.0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            // because of Android 6.0, we need to acquire Location permission, or we can scan nothing!
            boolean locationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            if (!locationPermission)
            {
                String message = getString(R.string.esptouch_message_permission);
                String[] parts = message.split("\n");
                // The resource must contain exactly one newline. split drops trailing empty parts,
                // so text ending in "\n" also gives one part and throws.
                if (parts.length != 2)
                {
                    throw new IllegalArgumentException("Invalid String @RES esptouch_message_permission");
                }

                SpannableStringBuilder ssb = new SpannableStringBuilder(parts[0]);
                ssb.append('\n');
                SpannableString ss = new SpannableString(parts[1]);
                ForegroundColorSpan span = new ForegroundColorSpan(0xFF0022FF);
                ss.setSpan(span, 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.append(ss);

                result.message = ssb;
                return result;
            }
        }

        result.permissionGranted = true;
        return result;
    }

    /**
     * Only on API 28 and later is the system location switch checked; earlier versions are treated
     * as satisfied. A null LocationManager counts as disabled.
     */
    protected StateResult checkLocation()
    {
        StateResult result = new StateResult();
        result.locationRequirement = true;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
        {
            LocationManager locationManager = getSystemService(LocationManager.class);
            boolean locationProviderEnabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);

            if (!locationProviderEnabled)
            {
                result.message = getString(R.string.esptouch_message_location);
                return result;
            }
        }

        result.locationRequirement = false;
        return result;
    }

    /**
     * When Wi-Fi is connected, the result carries SSID, raw SSID bytes, BSSID, an address and the
     * 5G flag; otherwise it carries only the connection message.
     */
    protected StateResult checkWifi()
    {
        StateResult result = new StateResult();
        result.wifiConnected = false;

        WifiInfo info = mWifiManager.getConnectionInfo();

        if (!com.pribenex.tank.UI.wifi_configure.NetUtils.isWifiConnected(mWifiManager))
        {
            result.message = getString(R.string.esptouch_message_wifi_connection);
            return result;
        }
        else
        {
            String ssid = com.pribenex.tank.UI.wifi_configure.NetUtils.getSsidString(info);
            // A zero IP from WifiInfo means no address was reported, so the address falls back to
            // the interface IPv4 address and then to IPv6.
            if(info.getIpAddress() != 0) {
                result.address = com.pribenex.tank.UI.wifi_configure.NetUtils.getAddress(info.getIpAddress());
            } else {
                result.address = com.pribenex.tank.UI.wifi_configure.NetUtils.getIPv4Address();
                if (result.address == null)
                {
                    result.address = com.pribenex.tank.UI.wifi_configure.NetUtils.getIPv6Address();
                }
            }

            result.wifiConnected = true;
            result.message = "";
            result.is5G = com.pribenex.tank.UI.wifi_configure.NetUtils.is5G(info.getFrequency());
            if (result.is5G)
            {
                result.message = getString(R.string.esptouch_message_wifi_frequency);
            }

            result.ssid = ssid;
            // Raw bytes are preferred, falling back to the SSID string's bytes in the platform
            // default charset.
            result.ssidBytes = com.pribenex.tank.UI.wifi_configure.NetUtils.getRawSsidBytesOrElse(info, ssid.getBytes());
            result.bssid = info.getBSSID();
            return result;
        }
    }

    /**
     * Packs five byte arrays in the order that doInBackground reads them. Having no network only
     * shows the error text; the configuration still starts.
     */
    private void executeEsptouch()
    {
        //无网络
        if (!com.pribenex.tank.UI.wifi_configure.NetUtils.isNetworkAvailable(mActivity)) {
            binding.wifiNameError.setVisibility(View.VISIBLE);
        }

        // Raw SSID bytes, when known, avoid the loss that re-encoding a decoded SSID could cause.
        byte[] ssid = mViewModel.ssidBytes == null ? ByteUtil.getBytesByString(mViewModel.ssid) : mViewModel.ssidBytes;
        CharSequence passwordText = mViewModel.apPasswordEdit.getText();
        byte[] password = passwordText == null ? null : ByteUtil.getBytesByString(passwordText.toString());
        byte[] bssid = TouchNetUtil.parseBssid2bytes(mViewModel.bssid);
        // Parsed back to the integer 1 in doInBackground, so the task waits for one device.
        byte[] deviceCountData = "1".getBytes();
        // doInBackground turns package broadcast on only when this byte is 1, so 0 leaves it off.
        byte[] broadcastData = {(byte) 0};

        // A still-running earlier task is cancelled so two configurations never send at the same
        // time.
        if (mTask != null)
        {
            mTask.cancelEsptouch();
        }
        mTask = new EsptouchAsyncTask4((WifiSetActivity)mActivity);
        mTask.execute(ssid, bssid, password, deviceCountData, broadcastData);
    }

    /**EsptouchAsyncTask4*/
    private class EsptouchAsyncTask4 extends AsyncTask<byte[], IEsptouchResult, List<IEsptouchResult>>
    {
        private ProgressDialog mProgressDialog;
        private AlertDialog mResultDialog;
        private IEsptouchTask mEsptouchTask;

        // guards the creation of mEsptouchTask
        private final Object mLock = new Object();

        private WeakReference<WifiSetActivity> mActivity;

        EsptouchAsyncTask4(WifiSetActivity activity)
        {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * cancel(true) interrupts the background thread and makes AsyncTask skip onPostExecute.
         * Interrupting the EsptouchTask stops its blocking executeForResults.
         */
        void cancelEsptouch()
        {
            cancel(true);
            if (mProgressDialog != null)
            {
                mProgressDialog.dismiss();
            }
            if (mResultDialog != null)
            {
                mResultDialog.dismiss();
            }
            if (mEsptouchTask != null)
            {
                mEsptouchTask.interrupt();
            }
        }

        @Override
        protected void onPreExecute()
        {
        }

        @Override
        protected void onProgressUpdate(IEsptouchResult... values)
        {
            // Progress is only logged, and skipped once the activity has been collected.
            Context context = mActivity.get();
            if (context == null)
            {
                return;
            }

            IEsptouchResult result = values[0];
            LogUtils.logE("EspTouchResult: " + result);
            LogUtils.logD(result.getBssid() + " is connected to the wifi");
        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            int taskResultCount = -1;
            synchronized (mLock)
            {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] deviceCountData = params[3];
                byte[] broadcastData = params[4];
                // Integer.parseInt throws NumberFormatException for non-numeric bytes.
                taskResultCount = deviceCountData.length == 0 ? -1 : Integer.parseInt(new String(deviceCountData));
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, getApplicationContext());
                mEsptouchTask.setPackageBroadcast(broadcastData[0] == 1);
                mEsptouchTask.setEsptouchListener(result -> {
                    publishProgress(result);
                });
            }
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result)
        {
            mTask = null;
            hideLoadingDialog();

            if (result == null) {
                //配网失败
                configureFailDialog.show();
                configureWifiDialog.dismiss();
                configuringNetDialog.dismiss();

                binding.wifiPwError.setVisibility(View.VISIBLE);
                return;
            }

            IEsptouchResult firstResult = result.get(0);
            // check whether the task is cancelled and no results received
            if (firstResult.isCancelled())
            {
                return;
            }
            if (firstResult.isSuc())
            {
                // One line per configured device, built from its BSSID and host address, used only
                // for logging here.
                ArrayList<CharSequence> itemList = new ArrayList<>(result.size());
                for (IEsptouchResult resultInList : result)
                {
                    itemList.add(getString(R.string.esptouch1_configure_result_success_item, resultInList.getBssid(), resultInList.getInetAddress().getHostAddress()));
                }
                CharSequence[] items = itemList.toArray(new CharSequence[itemList.size()]);

                LogUtils.logD("配网成功----items:" + JsonUtils.toJson(items));
                LogUtils.logD("配网成功：" + itemList.get(0));

                // onPostExecute already runs on the main thread, so runOnUiThread executes this at
                // once.
                WifiSetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //入网成功
                        configureWifiDialog.dismiss();
                        configureFailDialog.dismiss();
                        configuringNetDialog.dismiss();
                        // The first device's BSSID is passed as facility_number. This screen stays
                        // on the back stack in this branch and finishes only in the other one.
                        if (source == 1) {
                            //申请页面过来的，需要入网和绑定完成
                            startActivity(new Intent(WifiSetActivity.this, DeviceNameActivity.class)
                                    .putExtra("source", source)
                                    .putExtra("facility_number", result.get(0).getBssid()));
                        } else {
                            //设置页重新配网
                            Intent intent = new Intent();
                            intent.setAction("refresh_device_list");
                            sendBroadcast(intent);
                            finish();
                        }
                    }
                });
            }
            else
            {
                //配网失败
                configureFailDialog.show();
                configureWifiDialog.dismiss();
                configuringNetDialog.dismiss();

                binding.wifiPwError.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running configuration is cancelled, so its result never reaches the dialogs cleared
        // below. Removing pending callbacks stops the delayed executeEsptouch from running after
        // the screen is destroyed.
        if (mTask != null) {
            mTask.cancelEsptouch();
            mTask = null;
        }
        configureWifiDialog = null;
        configuringNetDialog = null;
        configureFailDialog = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
