package com.pribenex.tank.app;

import com.pribenex.tank.HttpInterface.APIInterface;

public class AppService {
    private APIInterface APIInterface;

    /**
     * Created on the first call with an empty string argument. Later calls return the same
     * instance.
     */
    public APIInterface getNetApiService() {
        if (APIInterface == null) {
            APIInterface = new APIInterface("");
        }
        return APIInterface;
    }
}
