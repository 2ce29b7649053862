package com.pribenex.tank.Utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pribenex.tank.app.App;

public class NetUtils {

    /**
     * Whether the phone's current Wi-Fi connection is on the 5 GHz band.
     */
    public static boolean is5GHz() {
        WifiManager wifiManager = (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        return com.pribenex.tank.UI.wifi_configure.NetUtils.is5G(info.getFrequency());
    }
}
