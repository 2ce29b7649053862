/*
 * Follows the Google sign-in flow through GoogleLoginUtils. initGoogle hands its listener a client
 * and no account, and gooleAuthLogin starts the sign-in screen for result with request code 100.
 * Each later handleSignInResult call then reaches the listener given to gooleAuthLogin.
 * handleSignInResult takes no listener, so GoogleLoginUtils keeps the one from the login call
 * between these calls. A failed task is reported as its status code in text, and a successful one
 * as its account.
 */
package com.pribenex.tank.Utils.LoginUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleLoginUtilsTest {

    @Test
    public void signInRunsForRequest100AndTheResultReachesTheListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A holder array so the callback can hand the client out; the next call uses client[0] at
        // once, which relies on initGoogle calling back before it returns.
        final GoogleSignInClient[] client = new GoogleSignInClient[1];
        GoogleLoginUtils.initGoogle(activity, new GoogleInitListener() {
            @Override
            public void initFinish(GoogleSignInAccount account, GoogleSignInClient signInClient) {
                // No account has signed in on this fresh activity.
                assertNull(account);
                client[0] = signInClient;
            }
        });
        final List<Object> calls = new ArrayList<>();
        GoogleLoginUtils.gooleAuthLogin(activity, client[0], new GoogleLoginListener() {
            @Override
            public void loginSuccess(GoogleSignInAccount account) {
                calls.add(account);
            }

            @Override
            public void LoginFailed(String loginStatus) {
                calls.add(loginStatus);
            }
        });
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // As LoginActivity.onActivityResult hands them on: a cancelled sign-in, then a signed-in one.
        GoogleSignInAccount account = GoogleSignInAccount.createDefault();
        // The ApiException's status code, 12501, reaches LoginFailed as the string "12501".
        GoogleLoginUtils.handleSignInResult(Tasks.<GoogleSignInAccount>forException(new ApiException(new Status(12501))));
        GoogleLoginUtils.handleSignInResult(Tasks.forResult(account));
        // The order shows each result reached the listener in turn, the failure first.
        assertEquals(Arrays.asList("12501", account), calls);
    }
}
