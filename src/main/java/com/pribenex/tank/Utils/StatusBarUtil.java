package com.pribenex.tank.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Immersive status bar with dark icons: the bar is transparent and the layout runs under it
     * (the title bar's titlebar_top_view keeps the room). Light icons on API 21-22 cannot be
     * turned dark, so the bar there is tinted grey instead of transparent.
     */
    public static void darkMode(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(0x33000000);
        }
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }
}
