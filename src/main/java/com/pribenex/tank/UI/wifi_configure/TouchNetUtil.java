/*
 * Turns a colon-separated BSSID text into the raw bytes that EsptouchTask sends.
 */
package com.pribenex.tank.UI.wifi_configure;

public class TouchNetUtil {

    /**
     * "aa:bb:cc:dd:ee:ff" to its 6 bytes.
     */
    public static byte[] parseBssid2bytes(String bssid) {
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each part is read as hex and cut to a signed byte, so "ff" gives 255 and then -1.
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
