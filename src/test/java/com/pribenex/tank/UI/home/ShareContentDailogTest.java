/*
 * Checks the share dialog that Home opens, both for a dealer, who has a distribution link, and for
 * a user who has none. Each test makes a fresh user on the test server, signs in, grants storage
 * access and launches the app from WelcomeActivity, which lands on MainActivity. The dealer's
 * dialog offers pictures and a link built from URL plus a numeric id fetched from the server.
 * Sharing sends a chooser whose inner send intent carries the picture and that text, and copying
 * puts a new link on the clipboard. A stale token reduces the link to the bare URL, and a user
 * with no link is sent to BecomeAgentActivity.
 */
package com.pribenex.tank.UI.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.core.content.FileProvider;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.BigImageActivity;
import com.pribenex.tank.UI.home.activity.BecomeAgentActivity;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.UI.login.WelcomeActivity;
import com.pribenex.tank.Utils.SPUtil;
import com.pribenex.tank.app.App;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.regex.Pattern;

/** Sharing the app from Home: the pictures, the share link with its distribution id, copying it, becoming an agent. */
@RunWith(RobolectricTestRunner.class)
public class ShareContentDailogTest {
    /**
     * The prefix the share text must start with; the distribution id is appended after it.
     */
    private static final String URL = "https://share.example/invite?d=";
    /**
     * Set by openShare and read by shared(), so openShare must run first in each test.
     */
    private MainActivity home;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    // FileProvider keeps the roots it read in a static cache, while Robolectric gives every test
    // its own external storage directory: drop the cache so the picture is saved under this one.
    @Before
    public void forgetFileRoots() throws Exception {
        // Reflection is needed because the field is private and static; get(null) reads it without
        // an instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Home of a signed-in user (a dealer or not) with storage granted, and its share dialog open. */
    private Dialog openShare(boolean dealer) throws Exception {
        String email = TestServer.newEmail();
        TestServer.get().addUser(email, "secret1");
        if (dealer) {
            TestServer.get().makeDealer(email);
        }
        TestServer.signIn(email);
        // Granted up front so saving the picture for sharing does not stop at a permission
        // request.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Launching from WelcomeActivity lets the signed-in user pass through to Home; the cast
        // fails if any other screen ends up on top.
        home = (MainActivity) StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        home.findViewById(R.id.home_share).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** What went to the system chooser; a failed call may first have sent the app to Login. */
    private Intent shared() {
        TestServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Started intents are read in order and dropped until the chooser; the actual share intent
        // is wrapped inside it as EXTRA_INTENT.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(home).getNextStartedActivity();
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }

    @Test
    public void picturesPreviewShareAndCopyCarryTheDistributionId() throws Exception {
        Dialog dialog = openShare(true);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_view1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.share_view2).getVisibility());
        // The first picture is chosen by default, and a tap on the third moves the choice off the
        // first.
        assertTrue(dialog.findViewById(R.id.share_select1).isSelected());
        dialog.findViewById(R.id.share_select3).performClick();
        assertFalse(dialog.findViewById(R.id.share_select1).isSelected());
        assertTrue(dialog.findViewById(R.id.share_select3).isSelected());

        dialog.findViewById(R.id.share_pic2).performClick();
        // Tapping a picture starts BigImageActivity, which is built from that intent; it shows the
        // tapped picture's mipmap and closes on a tap.
        Intent preview = shadowOf(home).getNextStartedActivity();
        Activity big = Robolectric.buildActivity(BigImageActivity.class, preview).setup().get();
        ImageView image = big.findViewById(R.id.bi_image);
        assertEquals(R.mipmap.icon_share_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        assertTrue(big.isFinishing());

        dialog.findViewById(R.id.dialog_share).performClick();
        String text = shared().getStringExtra(Intent.EXTRA_TEXT);
        // The link is URL followed by one or more digits, the distribution id.
        assertTrue(text, text.matches(Pattern.quote(URL) + "\\d+"));

        dialog.findViewById(R.id.share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        TestServer.await(() -> "Copy success".equals(ShadowToast.getTextOfLatestToast()));
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.matches(Pattern.quote(URL) + "\\d+"));
        // Copying fetches a new id instead of reusing the shared one, and that id is larger, so
        // the copied link differs from the shared one.
        assertTrue(Long.parseLong(copied.substring(URL.length())) > Long.parseLong(text.substring(URL.length())));
    }

    @Test
    public void failedDistributionSharesTheBareLink() throws Exception {
        Dialog dialog = openShare(true);
        // A stale saved token makes the distribution call fail, so only the prefix is shared.
        SPUtil.getInstance().putString("token_tank", "stale");
        dialog.findViewById(R.id.dialog_share).performClick();
        assertEquals(URL, shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void userWithoutLinkIsOfferedToBecomeAnAgent() throws Exception {
        Dialog dialog = openShare(false);
        // Without a link, the dialog shows the become-agent panel in place of the sharing one.
        assertEquals(View.GONE, dialog.findViewById(R.id.share_view1).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_view2).getVisibility());

        dialog.findViewById(R.id.share_become_agent).performClick();
        // The agent screen is started for a result; the test builds it from that intent and checks
        // that it shows the user's e-mail.
        Intent agent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(BecomeAgentActivity.class.getName(), agent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BecomeAgentActivity.class, agent).setup().get();
        assertEquals(App.getUserInfo().getEmail(),
                ((TextView) screen.findViewById(R.id.share_email)).getText().toString());
    }
}
