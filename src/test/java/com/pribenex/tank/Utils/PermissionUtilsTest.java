/*
 * Exercises PermissionUtils.requestPermission for the camera permission in four outcomes: already
 * held, granted when asked, denied while it can still be asked again, and denied for good.
 * Robolectric records the system prompt, and answer() feeds a chosen result back through the
 * activity, from where it reaches PermissionUtils. The listener logs every callback into calls, so
 * each test checks both the order of the callbacks and the lists passed. A permanent denial sends
 * the user to the app's settings screen, and coming back from it is reported as onComeBack.
 */
package com.pribenex.tank.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    /**
     * Callbacks are logged in arrival order, each as "granted [..]", "denied [..]" or "comeBack".
     */
    private final List<String> calls = new ArrayList<>();
    private AppCompatActivity activity;
    private ShadowActivity shadowActivity;

    private final PermissionUtils.IPermissionListener listener = new PermissionUtils.IPermissionListener() {
        @Override
        public void onGranted(List<String> granted) {
            calls.add("granted " + granted);
        }

        @Override
        public void onDenied(List<String> denied) {
            calls.add("denied " + denied);
        }

        @Override
        public void onComeBack() {
            calls.add("comeBack");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowActivity = shadowOf(activity);
    }

    // The system's answer reaches the activity, which hands it to the headless fragment.
    private void answer(int result) {
        // Also checks that only the camera permission was asked for.
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(request.requestedPermissions));
        // Answers with the request code the prompt was started with, so the answer is matched to
        // this request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // Runs anything posted to the main looper while the answer is handled, before the test
        // reads calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heldPermissionIsGrantedWithoutAsking() {
        // Granted before the call, so no prompt is shown and the listener hears at once.
        shadowOf((Application) activity.getApplication()).grantPermissions(CAMERA);
        PermissionUtils.requestPermission(activity, listener, PermissionUtils.cameraPermission);
        assertEquals(Arrays.asList("granted [" + CAMERA + "]"), calls);
        assertNull(shadowActivity.getLastRequestedPermission());
    }

    @Test
    public void askedPermissionGrantedReachesListener() {
        PermissionUtils.requestPermission(activity, listener, PermissionUtils.cameraPermission);
        // Nothing is reported until the system answers.
        assertEquals(0, calls.size());
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList("granted [" + CAMERA + "]"), calls);
    }

    @Test
    public void deniedPermissionThatCanBeAskedAgainOpensNothing() {
        // A true rationale flag marks the denial as one that may be asked again, so no settings
        // screen follows.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        PermissionUtils.requestPermission(activity, listener, PermissionUtils.cameraPermission);
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("denied [" + CAMERA + "]"), calls);
        // The only screen started is the system's own permission prompt.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowActivity.getNextStartedActivity().getAction());
        assertNull(shadowActivity.getNextStartedActivity());
    }

    @Test
    public void permanentDenialOpensSettingsAndReportsTheReturn() {
        PermissionUtils.requestPermission(activity, listener, PermissionUtils.cameraPermission);
        answer(PackageManager.PERMISSION_DENIED);
        // Without the rationale flag the denial counts as permanent, and this package's settings
        // screen is opened after the denied callback.
        Intent settings = shadowActivity.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The settings screen gives back no useful result; only the return matters, and it is
        // reported after the denial.
        shadowActivity.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("denied [" + CAMERA + "]", "comeBack"), calls);
    }
}
