package com.pribenex.tank.UI.wifi_configure;

import java.net.InetAddress;

public interface IEsptouchResult {

    /**
     * The device's BSSID as 12 lowercase hex digits, null when no device answered.
     */
    String getBssid();

    boolean isCancelled();

    boolean isSuc();

    /**
     * The address the device got on the network, null when no device answered.
     */
    InetAddress getInetAddress();
}
