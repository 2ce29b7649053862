package com.pribenex.tank.Utils;

public class StrUtils {

    /**
     * Null, "" and text of spaces only count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
