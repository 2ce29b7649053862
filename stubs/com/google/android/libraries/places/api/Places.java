package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for the Places SDK entry point (com.google.android.libraries.places:places is not served here).
 * Google's Places service is a host that is not rebuilt: initialize only keeps the key; the app
 * makes no Places call after it.
 */
public final class Places {
    private static Context sContext;
    private static String sApiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        sContext = context.getApplicationContext();
        sApiKey = apiKey;
    }
}
