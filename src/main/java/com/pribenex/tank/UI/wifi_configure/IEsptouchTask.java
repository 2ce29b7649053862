package com.pribenex.tank.UI.wifi_configure;

import java.util.List;

/**
 * Hands the Wi-Fi name, BSSID and password to the sensors over UDP and collects their answers.
 */
public interface IEsptouchTask {

    /**
     * Called on the executing thread once for each device that answers.
     */
    void setEsptouchListener(IEsptouchListener esptouchListener);

    /**
     * Ends a running task early; its result then says cancelled.
     */
    void interrupt();

    /**
     * Blocks until expectCount devices have answered (all that answer within the timeout when
     * expectCount is not positive), the timeout passes or interrupt() is called.
     */
    List<IEsptouchResult> executeForResults(int expectCount);

    /**
     * True sends to the broadcast address, false to the configured device host.
     */
    void setPackageBroadcast(boolean broadcast);
}
