/*
 * Computes the MD5 hash of a string and returns it as lowercase hex, or an empty string if the MD5
 * algorithm is unavailable.
 */
package com.pribenex.tank.Utils;

import java.security.MessageDigest;

public class MD5Utils {
    public MD5Utils() {
    }

    public static String md5(String s) {
        return string2MD5(s);
    }

    private static String string2MD5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        char[] chars = s.toCharArray();
        byte[] bytes = new byte[chars.length];

        int i;
        for (i = 0; i < chars.length; ++i) {
            // Only the low eight bits of each char are kept, so characters above 255 lose their
            // high byte, and a null input fails at toCharArray.
            bytes[i] = (byte) chars[i];
        }

        byte[] hash = digest.digest(bytes);
        StringBuffer buffer = new StringBuffer();

        for (int j = 0; j < hash.length; ++j) {
            i = hash[j] & 255;
            // Values below 16 are padded, so 0x0a becomes "0a" and the 16-byte digest always
            // yields 32 hex characters.
            if (i < 16) {
                buffer.append("0");
            }

            buffer.append(Integer.toHexString(i));
        }

        return buffer.toString();
    }
}
