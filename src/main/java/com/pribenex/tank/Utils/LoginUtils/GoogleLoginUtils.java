package com.pribenex.tank.Utils.LoginUtils;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in through Play services. The activity passes its result for request code 100
 * to handleSignInResult, which answers the listener given to gooleAuthLogin.
 */
public class GoogleLoginUtils {
    private static final int REQUEST_CODE = 100;
    private static GoogleLoginListener loginListener;

    /**
     * Builds the client (e-mail requested) and hands it back at once.
     */
    public static void initGoogle(Activity activity, GoogleInitListener listener) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
        listener.initFinish(GoogleSignIn.getLastSignedInAccount(activity), client);
    }

    public static void gooleAuthLogin(Activity activity, GoogleSignInClient client, GoogleLoginListener listener) {
        loginListener = listener;
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_CODE);
    }

    public static void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            loginListener.loginSuccess(task.getResult(ApiException.class));
        } catch (ApiException e) {
            loginListener.LoginFailed(String.valueOf(e.getStatusCode()));
        }
    }
}
