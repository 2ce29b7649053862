/*
 * Edits a signed-in user's profile in PersonalInformationActivity, opened from the user centre.
 * The screen first shows the stored name, phone and email, "Male" gender and an empty address. The
 * test then replaces the avatar with an album picture, sets gender from a dialog, takes the
 * address from the map screen's result, types a new name and phone, and saves. Each permission
 * request appears as a started activity ahead of the screen it guards, so allow must consume it
 * before the next started activity is read. After Save finishes the screen, the resumed user
 * centre and App's stored user must both show the saved values.
 */
package com.pribenex.tank.UI.mine;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.AddressMapsActivity;
import com.pribenex.tank.UI.home.activity.UserInfoActivity;
import com.pribenex.tank.UI.mine.activity.PersonalInformationActivity;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.UserInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** Personal information: the stored profile, a new avatar from the album, and Save. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The system asks for the permissions; the user allows them. */
    private static void allow(Activity activity, String... permissions) {
        // The request appears as a started activity with the platform's request-permissions
        // action, and its names must match the expected ones in the same order.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertArrayEquals(permissions, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Permissions are granted before the result is delivered, so any check the activity makes
        // on receiving it sees them. new int[n] is all zeros, and 0 is PERMISSION_GRANTED for each
        // name.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[permissions.length]));
    }

    @Test
    public void editsTheProfileAndSavesIt() throws Exception {
        String email = TestServer.newEmail();
        TestServer.signIn(email);
        UserInfoBean user = App.getUserInfo();
        user.setName("Dana");
        user.setPhone("555-0100");
        // Name and phone are set only in App's stored user before the screen opens, so the screen
        // must show them from local storage.
        App.setUserInfo(user);
        ActivityController<UserInfoActivity> centre = Robolectric.buildActivity(UserInfoActivity.class).setup();
        centre.get().findViewById(R.id.mine_profile_view).performClick();
        Activity profile = StartApp.launch(PersonalInformationActivity.class, shadowOf(centre.get()).getNextStartedActivity());
        // The centre is paused and stopped as it would be behind the profile screen; the restart
        // at the end brings it back so it re-reads the stored user.
        centre.pause().stop();
        assertEquals("Personal information", text(profile, R.id.titlebar_name));
        assertEquals("Dana", text(profile, R.id.mine_name));
        assertEquals("Male", text(profile, R.id.mine_gender));
        assertEquals(email, text(profile, R.id.mine_email));
        assertEquals("555-0100", text(profile, R.id.mine_phone));
        assertEquals("", text(profile, R.id.mine_address));

        // Head -> "Choose from Album": a picture picked in the gallery is uploaded.
        profile.findViewById(R.id.mine_head).performClick();
        // The dialog_camera_select button in the head dialog leads to the storage permission
        // request and then an ACTION_GET_CONTENT pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_camera_select).performClick();
        allow(profile, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/12");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 8x8 JPEG is encoded so the app can read it as an image. Its bytes are kept to
        // compare against the server's stored copy.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] picture = jpeg.toByteArray();
        // The shadow content resolver returns these bytes when the app opens the picked content
        // URI.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload is taken as done when the stored user's image becomes a path under /uploads/.
        TestServer.await(() -> App.getUserInfo().getImage().startsWith("/uploads/"));
        // The server's copy must match the picked bytes exactly, so nothing re-encodes the picture
        // on this path.
        assertArrayEquals(picture, TestServer.get().upload(App.getUserInfo().getImage()));
        ImageView head = profile.findViewById(R.id.mine_head);
        // Besides being a bitmap, the head drawable must not have been created from the default
        // head resource.
        TestServer.await(() -> head.getDrawable() instanceof BitmapDrawable
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.icon_default_head);

        // Gender from its dialog.
        profile.findViewById(R.id.mine_gender_view).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.dialog_female).performClick();
        // Choosing an option must also dismiss the dialog.
        assertFalse(sex.isShowing());
        assertEquals("Female", text(profile, R.id.mine_gender));

        // Address: after the location permission, the map screen; its Sure hands back the address.
        profile.findViewById(R.id.mine_address_view).performClick();
        allow(profile, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent map = shadowOf(profile).getNextStartedActivity();
        assertEquals(AddressMapsActivity.class.getName(), map.getComponent().getClassName());
        // The map screen is not run; its result is supplied directly with the location_address
        // extra that the profile screen reads.
        shadowOf(profile).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("location_address", "1 Main St, Springfield, IL 62701, USA"));
        assertEquals("1 Main St, Springfield, IL 62701, USA", text(profile, R.id.mine_address));

        ((EditText) profile.findViewById(R.id.mine_name)).setText("Dana Lee");
        ((EditText) profile.findViewById(R.id.mine_phone)).setText("555-0199");
        // titlebar_right_tv is the Save action; the screen finishes only after the server reply,
        // hence the wait.
        profile.findViewById(R.id.titlebar_right_tv).performClick();
        TestServer.await(profile::isFinishing);

        // Back in the user centre, the stored user shows what the server saved.
        centre.restart().start().resume();
        assertEquals("Dana Lee", text(centre.get(), R.id.mine_name));
        user = App.getUserInfo();
        assertEquals("Dana Lee", user.getName());
        // Choosing Female in the dialog is stored as sex 1.
        assertEquals(1, user.getSex());
        assertEquals("555-0199", user.getPhone());
        assertEquals("1 Main St, Springfield, IL 62701, USA", user.getAddress());
    }
}
