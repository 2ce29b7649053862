/*
 * Walks the forgotten-password flow from the login screen against TestServer. An unregistered
 * address is refused, and a registered one starts a 60-second resend countdown. A wrong code is
 * refused, the mailed code sets the new password, and that password then logs in on the same login
 * screen. The main looper's clock is advanced by hand, so the countdown can be checked second by
 * second.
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void mailedCodeResetsThePasswordAndTheNewOneLogsIn() throws Exception {
        String email = TestServer.newEmail();
        TestServer.get().addUser(email, "secret1");
        LoginActivity login = LoginActivityTest.start();
        login.findViewById(R.id.login_forget).performClick();
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TextView emailHint = forget.findViewById(R.id.error_email_hint);
        TextView codeHint = forget.findViewById(R.id.error_code_hint);
        View sendCode = forget.findViewById(R.id.fp_send_code);
        TextView countDown = forget.findViewById(R.id.count_down);

        // Prefixing "nobody." gives an address the server has no user for.
        type(forget, R.id.fp_email, "nobody." + email);
        sendCode.performClick();
        TestServer.await(() -> emailHint.getVisibility() == View.VISIBLE);
        assertEquals("This E-mail is not registered yet", emailHint.getText().toString());

        type(forget, R.id.fp_email, email);
        sendCode.performClick();
        TestServer.await(() -> countDown.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sendCode.getVisibility());
        // The countdown starts at 60 and drops by one each second, so one second later it reads
        // 59.
        assertEquals("(60s)", countDown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("(59s)", countDown.getText().toString());
        // After 61 seconds in all, the countdown is over: the send button is back and the
        // countdown is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, sendCode.getVisibility());
        assertEquals(View.GONE, countDown.getVisibility());

        // The code the server "mailed" (it writes the mail to its log).
        String code = TestServer.get().resetCode(email);
        // A six-digit code that always differs from the real one: 000001 when the real code is
        // 000000, otherwise 000000.
        type(forget, R.id.fp_code, code.equals("000000") ? "000001" : "000000"); // a wrong code
        type(forget, R.id.fp_pw, "secret9");
        type(forget, R.id.fp_comfirm_pw, "secret9");
        forget.findViewById(R.id.fp_confirm).performClick();
        TestServer.await(() -> codeHint.getVisibility() == View.VISIBLE);
        assertEquals("Verification code error", codeHint.getText().toString());

        type(forget, R.id.fp_code, code);
        forget.findViewById(R.id.fp_confirm).performClick();
        TestServer.await(forget::isFinishing);
        // The toast is posted on the main looper, so the looper is drained before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Change Success", ShadowToast.getTextOfLatestToast());

        // The login screen opened at the start is still there under the reset screen, and it is
        // used again for the new password.
        type(login, R.id.login_email, email);
        type(login, R.id.login_pw, "secret9");
        login.findViewById(R.id.login_bt).performClick();
        LoginActivityTest.awaitHome(login);
        assertEquals(email, App.getUserInfo().getEmail());
    }
}
