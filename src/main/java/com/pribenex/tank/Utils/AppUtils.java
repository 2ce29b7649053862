package com.pribenex.tank.Utils;

import android.app.Activity;
import android.content.Context;

import com.pribenex.tank.BuildConfig;
import com.pribenex.tank.view.dialog.UpDateDialog;

public class AppUtils {

    public static String getVerName() {
        return BuildConfig.VERSION_NAME;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Opens the app's Play Store page, the same way the update dialog does.
     */
    public static void launchAppDetail(Activity activity) {
        UpDateDialog.launchAppDetail(activity, activity.getPackageName(), "com.android.vending");
    }
}
