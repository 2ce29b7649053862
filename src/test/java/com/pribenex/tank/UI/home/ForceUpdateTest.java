/*
 * Checks the update prompt that Home shows when the server reports a forced release: its text,
 * that it cannot be dismissed, and that its one remaining button opens the Play Store page. Each
 * test sets the release on the server before signing in and launching, and the release is reset
 * after every test.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.UI.login.WelcomeActivity;
import com.pribenex.tank.view.dialog.UpDateDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home asks for the current release and, when a newer one is forced, sends the user to the store. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void restoreRelease() {
        // The release lives on the shared server, so it is put back to 1.0.5, not forced. Tests
        // that launch Home afterwards are then not met by the dialog.
        TestServer.get().setRelease("1.0.5", false);
    }

    @Test
    public void newerForcedReleaseLeadsOnlyToTheStore() throws Exception {
        TestServer.get().setRelease("1.1.0", true);
        TestServer.signIn(TestServer.newEmail());
        MainActivity home = (MainActivity) StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        TestServer.await(() -> home.upDateDialog != null && home.upDateDialog.isShowing());

        UpDateDialog dialog = home.upDateDialog;
        assertEquals("New version available", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Faster device list\nClearer level charts\nBug fixes",
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // A forced update hides cancel and makes the dialog not cancelable, which leaves the store
        // button as the only way out.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.dialog_to_google).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pribenex.tank", store.getDataString());
        // The intent names the store app's package, so only that app handles the market link.
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void releaseWithATwoDigitPartIsForcedToo() throws Exception {
        // Compared as text, "1.0.10" would sort before "1.0.5". The test passes only if the dialog
        // appears, so the parts must be compared as numbers, where 10 > 5.
        TestServer.get().setRelease("1.0.10", true);
        TestServer.signIn(TestServer.newEmail());
        MainActivity home = (MainActivity) StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        TestServer.await(() -> home.upDateDialog != null && home.upDateDialog.isShowing());
    }
}
