package com.pribenex.tank.Utils;

import android.app.Activity;

public class ActAnimationUtils {

    /**
     * Called right after startActivity: the new screen appears without a transition.
     */
    public static void actNone(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
