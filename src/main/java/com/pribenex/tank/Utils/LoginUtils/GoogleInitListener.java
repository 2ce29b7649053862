package com.pribenex.tank.Utils.LoginUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public interface GoogleInitListener {
    /**
     * account is the last signed-in account, or null.
     */
    void initFinish(GoogleSignInAccount account, GoogleSignInClient client);
}
