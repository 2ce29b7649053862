/*
 * Drives the update screen against the test server's published release. Each test sets a release,
 * reaches the screen through the user centre and checks two things: whether a newer version is
 * flagged, and what tapping Update does. The server's release is set back to 1.0.5 after every
 * test. That is the installed version updateScreen asserts, so a test that sets no release sees
 * the same release as the one installed.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.UpDateActivity;
import com.pribenex.tank.UI.home.activity.UserInfoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** App update: the installed version against the server's release. */
@RunWith(RobolectricTestRunner.class)
public class UpDateActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void currentRelease() {
        // Runs after each test so a release set by one test does not carry into the next;
        // sameReleaseIsAlreadyTheLatest relies on this 1.0.5 value.
        TestServer.get().setRelease("1.0.5", false);
    }

    /** User centre -> Update, once the server has answered. */
    private static Activity updateScreen() throws Exception {
        TestServer.signIn(TestServer.newEmail());
        Activity centre = StartApp.launch(UserInfoActivity.class, new Intent());
        centre.findViewById(R.id.mine_update_view).performClick();
        // The user centre only records the intent it started, so the update screen is launched
        // from that intent and gets the same extras.
        Activity update = StartApp.launch(UpDateActivity.class, shadowOf(centre).getNextStartedActivity());
        // Waits until the loading dialog shown while the release is fetched is dismissed, which
        // means the server's reply has been applied.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The installed version is shown with a V prefix whatever release the server has.
        assertEquals("V1.0.5", ((TextView) update.findViewById(R.id.software_version)).getText().toString());
        return update;
    }

    @Test
    public void newerReleaseIsOfferedWithTheStoreLink() throws Exception {
        TestServer.get().setRelease("1.0.6", false);
        Activity update = updateScreen();
        assertEquals(View.VISIBLE, update.findViewById(R.id.software_new).getVisibility());

        update.findViewById(R.id.software_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V1.0.6", ((TextView) dialog.findViewById(R.id.dialog_version)).getText().toString());
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pribenex.tank", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void releaseWithATwoDigitPartIsNewer() throws Exception {
        // 1.0.10 must count as newer than 1.0.5. Comparing the parts as numbers gives 10 > 5,
        // whereas comparing the strings character by character would put "1.0.10" before "1.0.5".
        TestServer.get().setRelease("1.0.10", false);
        assertEquals(View.VISIBLE, updateScreen().findViewById(R.id.software_new).getVisibility());
    }

    @Test
    public void sameReleaseIsAlreadyTheLatest() throws Exception {
        Activity update = updateScreen();
        assertEquals(View.GONE, update.findViewById(R.id.software_new).getVisibility());
        Dialog loading = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.software_update).performClick();
        // The always-true condition gives the click's follow-up work a chance to run before the
        // toast is read.
        TestServer.await(() -> true);
        assertEquals("The current version is already the latest version", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the earlier loading dialog, so no update dialog was created
        // for a release equal to the installed one.
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(update).getNextStartedActivity());
    }
}
