package com.pribenex.tank.Utils.LoginUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface GoogleLoginListener {
    void loginSuccess(GoogleSignInAccount account);

    /**
     * loginStatus is the sign-in status code as text, e.g. "12501" when the user cancelled.
     */
    void LoginFailed(String loginStatus);
}
