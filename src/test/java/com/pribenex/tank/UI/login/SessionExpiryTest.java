/*
 * Covers a session that expires on the server while the app is open. The device detail screen's
 * request gets a 401, which clears the stored token and user info, finishes the detail screen and
 * starts LoginActivity from Home with source 2. Logging in again on that login screen must refresh
 * Home's existing list, which by then holds a second device added on the server. Along the way it
 * checks that receivers for the check_Token action are registered as not exported.
 */
package com.pribenex.tank.UI.login;

import static com.pribenex.tank.UI.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceDetialActivity;
import com.pribenex.tank.Utils.SPUtil;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** Any 401 reply (BaseActivity's check_Token receiver, DefaultObserver) ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Adds a device through the app's own API service, passing an empty tanksizeid. The token must
     * belong to a signed-in account.
     */
    static void addDevice(String token, String number, String name) {
        TestServer.call(App.getService().getNetApiService()::addDevice, "token", token,
                "facility_number", number, "facility_alias", name, "tanksizeid", "");
    }

    @Test
    public void a401ClearsTheSessionOpensLoginAndLoggingInAgainRefreshesHome() throws Exception {
        String email = TestServer.newEmail();
        String token = TestServer.signIn(email);
        addDevice(token, "18fe34a1b2c3", "Garage");
        Activity home = StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        RecyclerView list = home.findViewById(R.id.recycle_view);
        // Home fills its list asynchronously, so the test waits until the adapter is set and holds
        // the one device before laying the list out.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Without measure and layout the RecyclerView has no child views, and getChildAt(0) would
        // be null.
        list.layout(0, 0, 320, 480);
        // The click only records the start of DeviceDetialActivity. The activity is built after
        // the token expires, so its first request is the one that meets the 401.
        list.getChildAt(0).findViewById(R.id.item_view).performClick();
        // The session receivers take only this app's broadcasts.
        for (ShadowApplication.Wrapper receiver : shadowOf(App.getInstance()).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction("check_Token")) assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags);
        }

        // The session ends on the server; the detail screen's request then gets 401.
        TestServer.get().expire(token);
        Activity detail = Robolectric.buildActivity(DeviceDetialActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.await(detail::isFinishing);
        assertEquals("", App.getToken());
        assertEquals("", SPUtil.getInstance().getString("user_info"));
        Intent relogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        // The "source" extra defaults to 0 when it is absent, so this also fails if the extra is
        // missing.
        assertEquals(2, relogin.getIntExtra("source", 0));
        // The relaunch of login is recorded on Home; the finishing detail screen starts nothing
        // itself.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Meanwhile another device joins the account; logging in again reloads Home's list.
        addDevice(TestServer.get().addUser(email, "secret1").get("token").getAsString(), "18fe34a1b2c4", "Barn");
        Activity login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
        type(login, R.id.login_email, email);
        type(login, R.id.login_pw, "secret1");
        login.findViewById(R.id.login_bt).performClick();
        // The wait is on the list taken from the original Home, so it passes only if that Home
        // reloads after login, not if a new Home is created.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(email, App.getUserInfo().getEmail());
    }
}
