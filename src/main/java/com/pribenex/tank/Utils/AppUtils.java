package com.pribenex.tank.Utils;

import android.app.Activity;
import android.content.Context;

import com.pribenex.tank.BuildConfig;
import com.pribenex.tank.view.dialog.UpDateDialog;

public class AppUtils {

    public static String getVerName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Compares two version names part by part as numbers, so "1.10" is newer than "1.9"; a missing
     * part counts as 0. Negative when a is older than b, 0 when equal, positive when newer.
     */
    public static int compareVersion(String a, String b) {
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int partA = i < partsA.length ? Integer.parseInt(partsA[i]) : 0;
            int partB = i < partsB.length ? Integer.parseInt(partsB[i]) : 0;
            if (partA != partB) {
                return Integer.compare(partA, partB);
            }
        }
        return 0;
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
