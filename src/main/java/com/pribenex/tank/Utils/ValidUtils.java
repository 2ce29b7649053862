package com.pribenex.tank.Utils;

import java.util.regex.Pattern;

public class ValidUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    // A US number: 10 digits, optionally after +1 or 1.
    private static final Pattern PHONE = Pattern.compile("^(\\+?1)?\\d{10}$");

    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    /**
     * Spaces, dashes, dots and brackets are allowed between the digits, e.g. "(555) 123-4567".
     */
    public static boolean phone(String phone) {
        return PHONE.matcher(phone.replaceAll("[\\s().-]", "")).matches();
    }
}
