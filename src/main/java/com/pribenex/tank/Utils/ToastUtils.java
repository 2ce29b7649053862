package com.pribenex.tank.Utils;

import android.content.Context;
import android.widget.Toast;

import com.pribenex.tank.app.App;

/**
 * Short toasts, shown through the main thread so they may be asked for from any thread.
 */
public class ToastUtils {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void show(final String msg) {
        App.runUi(new Runnable() {
            @Override
            public void run() {
                // Before init the application itself serves; with neither there is nothing to show on.
                Context context = mContext != null ? mContext : App.getInstance();
                if (context != null) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
