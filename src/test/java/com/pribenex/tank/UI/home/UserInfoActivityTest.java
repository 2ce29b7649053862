/*
 * Exercises the user centre through the real screens, with an account signed in on TestServer. The
 * tests cover the stored user's name and e-mail, a camera photo that is uploaded and then loaded
 * back from the server on Home and on the user centre, copying the contact address, both log-out
 * choices and exiting the app. Screens are launched from the intents the previous screen started,
 * so extras flow as on a device. Permission and camera results are handed back by hand through
 * receiveResult, in the order the screen asks for them: permission first, then capture.
 */
package com.pribenex.tank.UI.home;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.UI.home.activity.UserInfoActivity;
import com.pribenex.tank.UI.login.LoginActivity;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.UserInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import javax.imageio.ImageIO;

/** User centre: the user, a new avatar from the camera (shown again from the server), the contact e-mail and logging out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** Home, then its user button. The app's start-up work (activity tracking) runs first, as on a phone. */
    private static Activity userCentre(Activity[] home) throws Exception {
        TestServer.await(() -> true);
        // home is an out-parameter: the caller gets Home through home[0] while the user centre is
        // returned, because the reload and exit checks need both screens.
        home[0] = StartApp.launch(MainActivity.class, new Intent());
        home[0].findViewById(R.id.home_user_info).performClick();
        return StartApp.launch(UserInfoActivity.class, shadowOf(home[0]).getNextStartedActivity());
    }

    @Test
    public void showsTheUserAndUploadsAPhotoFromTheCamera() throws Exception {
        String email = TestServer.newEmail();
        TestServer.signIn(email);
        UserInfoBean user = App.getUserInfo();
        // The name is set through App and stored back before the screen opens, so mine_name must
        // show the stored user's name.
        user.setName("Dana");
        App.setUserInfo(user);
        Activity centre = userCentre(new Activity[1]);
        assertEquals("Dana", text(centre, R.id.mine_name));
        assertEquals("E-mail:" + email, text(centre, R.id.mine_email));
        // No image is stored yet (and no image host is reachable here): both show their placeholders.
        ImageView head = centre.findViewById(R.id.mine_head);
        ImageView background = centre.findViewById(R.id.mine_top_bg);
        // Both images must end on their placeholder resources; the wait covers any image load the
        // screen starts.
        TestServer.await(() -> shadowOf(head.getDrawable()).getCreatedFromResId() == R.mipmap.icon_default_head
                && shadowOf(background.getDrawable()).getCreatedFromResId() == R.mipmap.icon_mine_top_bg);

        // Head -> "Take Photo" -> the system asks for the camera; the user allows it.
        head.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_camera).performClick();
        ShadowActivity screen = shadowOf(centre);
        // The first started activity is the system's permission request, and it carries the
        // requested permission names.
        Intent ask = screen.getNextStartedActivity();
        String[] camera = {Manifest.permission.CAMERA};
        assertArrayEquals(camera, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // The permission is granted on the application first, so a later permission check by the
        // screen agrees with the result handed back below.
        shadowOf(centre.getApplication()).grantPermissions(camera);
        // The reply mirrors the system's answer: the same names and one GRANTED result per name,
        // in the same order.
        screen.receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, camera)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));

        // The camera app writes its photo into the file the output URI names (the cache path), then answers OK.
        Intent capture = screen.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // An 8x8 image of one colour (red 0x20, green 0x60, blue 0xC0) stays close enough to that
        // colour after JPEG compression for the pixel check at the end.
        BufferedImage blue = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) blue.setRGB(x, y, 0x2060C0);
        ImageIO.write(blue, "jpg", photo);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Written to the cache-dir file named by the output URI's last path segment, the place the
        // screen reads the photo from.
        Files.write(new File(centre.getCacheDir(), output.getLastPathSegment()).toPath(), photo.toByteArray());
        // No data intent is passed, so the screen has to read the photo from the file it named.
        screen.receiveResult(capture, Activity.RESULT_OK, null);

        // Uploaded to the server, the new image path kept with the user, and the photo shown.
        TestServer.await(() -> App.getUserInfo().getImage().startsWith("/uploads/"));
        // Byte-for-byte equality shows the server received the JPEG exactly as written, not
        // re-encoded.
        assertArrayEquals(photo.toByteArray(), TestServer.get().upload(App.getUserInfo().getImage()));
        TestServer.await(() -> head.getDrawable() instanceof BitmapDrawable
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.icon_default_head);
        // The dialog shown during the upload has been dismissed by then.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Opened again, Home and the user centre load it back from the server.
        Activity[] home = new Activity[1];
        Activity again = userCentre(home);
        // Both Home's head and the new user centre's head are checked, because each loads the
        // image from the stored server path.
        for (ImageView shown : new ImageView[] {home[0].findViewById(R.id.home_head), again.findViewById(R.id.mine_head)}) {
            TestServer.await(() -> shown.getDrawable() instanceof BitmapDrawable
                    && shadowOf(shown.getDrawable()).getCreatedFromResId() != R.mipmap.icon_default_head);
            int pixel = ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0);
            // JPEG is lossy, so the first pixel only has to be near the written colour: the summed
            // absolute differences of the three channels must stay below 12. For example, channels
            // 0x22, 0x5E, 0xC1 give 2 + 2 + 1 = 5, which passes.
            assertTrue(Math.abs(Color.red(pixel) - 0x20) + Math.abs(Color.green(pixel) - 0x60) + Math.abs(Color.blue(pixel) - 0xC0) < 12);
        }
    }

    @Test
    public void contactCopiesTheAddress() throws Exception {
        TestServer.signIn(TestServer.newEmail());
        Activity centre = StartApp.launch(UserInfoActivity.class, new Intent());
        centre.findViewById(R.id.mine_contact_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the support address, which the copy button must then put on the
        // clipboard.
        assertEquals("support@pribenex.com", ((TextView) dialog.findViewById(R.id.dialog_email)).getText().toString());
        dialog.findViewById(R.id.dialog_copy).performClick();
        TestServer.await(() -> true);
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item holds the address as text.
        assertEquals("support@pribenex.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy success", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logOutCancelsOrLeavesTheAccount() throws Exception {
        TestServer.signIn(TestServer.newEmail());
        Activity centre = StartApp.launch(UserInfoActivity.class, new Intent());
        centre.findViewById(R.id.mine_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must leave the session as it was, which is checked through the token still being
        // non-empty.
        dialog.findViewById(R.id.dialog_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(App.getToken().isEmpty());

        centre.findViewById(R.id.mine_logout).performClick();
        // The log-out dialog is opened again because cancelling dismissed the first one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_account).performClick();
        // Leaving sets the token to an empty string rather than null, and the stored user no
        // longer has an e-mail.
        assertEquals("", App.getToken());
        assertNull(App.getUserInfo().getEmail());
        Intent login = shadowOf(centre).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with an int extra source of 2; if the extra were missing,
        // the default 0 would be read and the assert would fail.
        assertEquals(2, login.getIntExtra("source", 0));
    }

    /** "Exit App" finishes every screen, then ends the process (held back here, as it would end the tests). */
    @Test
    public void exitAppClosesEveryScreen() throws Exception {
        TestServer.signIn(TestServer.newEmail());
        Activity[] home = new Activity[1];
        Activity centre = userCentre(home);
        centre.findViewById(R.id.mine_logout).performClick();
        // The previous manager is kept so the finally block can put it back; otherwise every later
        // System.exit in this JVM would keep throwing.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission means only exit is refused, and restoring the previous
            // manager is not blocked.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing from checkExit stops System.exit before the JVM ends, and the status
                // goes into the message for the assert below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The exception surfaces from performClick itself, so the exit path runs synchronously
            // within the click.
            SecurityException exit = assertThrows(SecurityException.class,
                    () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_app).performClick());
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Both screens were already finishing when exit was called, which shows that every open
        // screen is finished first.
        assertTrue(home[0].isFinishing());
        assertTrue(centre.isFinishing());
    }
}
