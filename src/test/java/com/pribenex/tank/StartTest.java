/*
 * Checks where the launcher screen leads, following each activity it starts through
 * StartApp.launch: to LoginActivity with no stored sign-in, and to MainActivity listing the user's
 * devices when a token is stored. It also checks that App tracks an activity created directly as
 * its current one. TestServer.get in @BeforeClass sets the server URL before any test builds the
 * API.
 */
package com.pribenex.tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.UI.login.LoginActivity;
import com.pribenex.tank.UI.login.WelcomeActivity;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher leads to the login screen on a clean install and to Home with a stored token. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void cleanInstallLeadsToLogin() throws Exception {
        Activity screen = StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(screen instanceof LoginActivity);
    }

    @Test
    public void theFirstScreenOfTheProcessIsTracked() {
        // As when Android restores a screen into a new process, before any posted start-up work.
        Activity login = Robolectric.buildActivity(LoginActivity.class).create().start().resume().get();
        assertSame(login, App.getInstance().getCurrentActivity());
    }

    @Test
    public void storedTokenLeadsToHomeWithTheDevices() throws Exception {
        // signIn stores the token and user info before the launch, which is what sends the
        // launcher to Home.
        String token = TestServer.signIn(TestServer.newEmail());
        TestServer.call(App.getService().getNetApiService()::addDevice, "token", token,
                "facility_number", "18fe34a1b2c3", "facility_alias", "Garage", "tanksizeid", "");

        Activity screen = StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(screen instanceof MainActivity);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // The list fills only after the device reply is handled on the main looper, so this waits
        // for exactly one item.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list creates its row views, so getChildAt(0) below finds
        // the Garage row.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        TextView name = list.getChildAt(0).findViewById(R.id.item_name);
        assertEquals("Garage", name.getText().toString());
    }
}
