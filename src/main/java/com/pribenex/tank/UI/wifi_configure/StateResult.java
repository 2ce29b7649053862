package com.pribenex.tank.UI.wifi_configure;

import java.net.InetAddress;

/**
 * What the Wi-Fi screen's permission, location and Wi-Fi checks found.
 */
public class StateResult {
    public CharSequence message;

    public boolean permissionGranted;

    public boolean locationRequirement;

    public boolean wifiConnected;
    public boolean is5G;
    public InetAddress address;
    public String ssid;
    public byte[] ssidBytes;
    public String bssid;
}
