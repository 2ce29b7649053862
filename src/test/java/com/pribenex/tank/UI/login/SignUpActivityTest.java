/*
 * Drives the sign-up screen through its checks in order: empty email, malformed email, mismatched
 * passwords, an email the server already has, and finally a fresh email. The fresh email succeeds,
 * finishes the screen and shows a "success" toast. The new account then signs in on the login
 * screen that opened sign-up, and App's stored user must carry its email. Each step is a button
 * press followed by reading the hint text views.
 */
package com.pribenex.tank.UI.login;

import static com.pribenex.tank.UI.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void signUpChecksTheFieldsThenTheNewAccountLogsIn() throws Exception {
        String taken = TestServer.newEmail();
        // The account is registered first, so the later duplicate check fails on the server and
        // not on the form.
        TestServer.get().addUser(taken, "secret1");
        LoginActivity login = LoginActivityTest.start();
        login.findViewById(R.id.login_sign_up).performClick();
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TextView emailHint = signUp.findViewById(R.id.error_email_hint);
        TextView confirmHint = signUp.findViewById(R.id.error_confirm_pw_hint);
        View button = signUp.findViewById(R.id.su_sign_up);

        button.performClick();
        assertEquals("Please enter your email account", emailHint.getText().toString());
        type(signUp, R.id.ca_email, "new.user@");
        button.performClick();
        assertEquals("Please enter a valid email", emailHint.getText().toString());
        type(signUp, R.id.ca_email, taken);
        type(signUp, R.id.ca_pw, "secret2");
        type(signUp, R.id.ca_confirm_pw, "secret3");
        button.performClick();
        // With a well-formed email and differing passwords, the confirm hint shows and the email
        // hint is hidden. This shows that the taken email passes every local check.
        assertEquals("The passwords don't match.", confirmHint.getText().toString());
        assertEquals(View.GONE, emailHint.getVisibility());

        type(signUp, R.id.ca_confirm_pw, "secret2");
        button.performClick();
        // The duplicate is reported by the server's reply, which arrives later, so the test waits
        // for the hint instead of asserting at once.
        TestServer.await(() -> emailHint.getVisibility() == View.VISIBLE);
        assertEquals("The E-mail already exists", emailHint.getText().toString());

        String email = TestServer.newEmail();
        type(signUp, R.id.ca_email, email);
        button.performClick();
        TestServer.await(signUp::isFinishing);
        // The toast is posted to the main looper; idling runs the pending tasks so ShadowToast has
        // recorded it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // Back on the login screen, the new account signs in.
        type(login, R.id.login_email, email);
        type(login, R.id.login_pw, "secret2");
        login.findViewById(R.id.login_bt).performClick();
        // The login screen that opened sign-up is still alive and is reused here, with the
        // password chosen at sign-up.
        LoginActivityTest.awaitHome(login);
        assertEquals(email, App.getUserInfo().getEmail());
    }
}
