package com.pribenex.tank.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribenex.tank.app.App;

/**
 * Strings kept in the app's SharedPreferences. A missing key reads as "".
 */
public class SPUtil {
    private static final String FILE_NAME = "tank_config";
    private static SPUtil instance;

    private SPUtil() {
    }

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    /**
     * Taken from the current App on every call, so it always follows the running application.
     */
    private SharedPreferences getSp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getSp().getString(key, "");
    }

    public void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }
}
