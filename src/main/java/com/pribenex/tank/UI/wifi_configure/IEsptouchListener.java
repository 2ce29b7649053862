package com.pribenex.tank.UI.wifi_configure;

public interface IEsptouchListener {

    /**
     * A device has joined the network.
     */
    void onEsptouchResultAdded(IEsptouchResult result);
}
