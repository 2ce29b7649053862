/*
 * An immutable outcome of one provisioning run. EsptouchTask builds it in one of three ways: as a
 * success carrying the answering device's BSSID and address, as cancelled after interrupt(), or as
 * neither when no device answered. The last two carry a null BSSID and address.
 */
package com.pribenex.tank.UI.wifi_configure;

import java.net.InetAddress;

public class EsptouchResult implements IEsptouchResult {

    private final boolean mIsSuc;
    private final boolean mIsCancelled;
    private final String mBssid;
    private final InetAddress mInetAddress;

    public EsptouchResult(boolean isSuc, boolean isCancelled, String bssid, InetAddress inetAddress) {
        mIsSuc = isSuc;
        mIsCancelled = isCancelled;
        mBssid = bssid;
        mInetAddress = inetAddress;
    }

    @Override
    public String getBssid() {
        return mBssid;
    }

    @Override
    public boolean isCancelled() {
        return mIsCancelled;
    }

    @Override
    public boolean isSuc() {
        return mIsSuc;
    }

    @Override
    public InetAddress getInetAddress() {
        return mInetAddress;
    }

    @Override
    public String toString() {
        // Null fields print as "null", for example "suc=false, cancelled=true, bssid=null,
        // address=null".
        return "suc=" + mIsSuc + ", cancelled=" + mIsCancelled + ", bssid=" + mBssid + ", address=" + mInetAddress;
    }
}
