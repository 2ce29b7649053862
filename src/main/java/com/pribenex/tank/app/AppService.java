/*
 * Lazily creates one APIInterface on first request and returns that same instance on every later
 * call.
 */
package com.pribenex.tank.app;

import com.pribenex.tank.HttpInterface.APIInterface;

public class AppService {
    private APIInterface apiInterface;

    public APIInterface getNetApiService() {
        if (apiInterface == null) {
            apiInterface = new APIInterface("");
        }
        return apiInterface;
    }
}
