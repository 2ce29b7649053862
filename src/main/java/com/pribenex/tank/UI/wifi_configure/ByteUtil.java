/*
 * Turns a string into its UTF-8 bytes; a null string throws NullPointerException.
 */
package com.pribenex.tank.UI.wifi_configure;

import java.nio.charset.StandardCharsets;

public class ByteUtil {

    public static byte[] getBytesByString(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }
}
