/*
 * Checks PictureSelectorUtils' camera and gallery flows on a bare activity. Each opener starts a
 * system screen, and the result delivered back to the activity reaches the CallBackListener. The
 * camera has the picture written to a file-provider URI and hands back the matching file in the
 * cache directory. The gallery copies the picked content into a file, and a cancelled result calls
 * onCancel. The listener stores everything it receives in results, in order, so a test reads
 * results.get(0) after a single result.
 */
package com.pribenex.tank.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PictureSelectorUtilsTest {
    /**
     * Holds a File, a list of paths, or "cancel", depending on which callback fired.
     */
    private final List<Object> results = new ArrayList<>();
    private AppCompatActivity activity;
    private ShadowActivity shadowActivity;

    private final PictureSelectorUtils.CallBackListener listener = new PictureSelectorUtils.CallBackListener() {
        @Override
        public void onResult(File file) {
            results.add(file);
        }

        @Override
        public void onResult(List<String> paths) {
            results.add(paths);
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowActivity = shadowOf(activity);
    }

    @Test
    public void cameraWritesThroughTheFileProviderAndHandsBackTheFile() {
        PictureSelectorUtils.openCamera(activity, listener);
        Intent capture = shadowActivity.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture is written through the app's file provider, under this authority.
        assertEquals("com.pribenex.tank.fileprovider", output.getAuthority());

        // The camera sends no data intent back; the file is known from the output URI given when
        // the camera was started.
        shadowActivity.receiveResult(capture, Activity.RESULT_OK, null);
        File file = (File) results.get(0);
        assertEquals(activity.getCacheDir(), file.getParentFile());
        // The file handed back is the one the provider URI points to, matched by its name.
        assertTrue(output.getPath().endsWith(file.getName()));
    }

    @Test
    public void galleryPictureIsCopiedIntoAFile() throws Exception {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        // Serves these bytes when the picked URI is opened, so no media store is needed.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg));
        PictureSelectorUtils.openGallery(activity, 1, listener);
        Intent pick = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The picked picture comes back as the result intent's data URI.
        shadowActivity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The copy holds exactly the picked bytes.
        assertArrayEquals(jpeg, Files.readAllBytes(((File) results.get(0)).toPath()));
    }

    @Test
    public void backingOutIsACancel() {
        PictureSelectorUtils.openGallery(activity, 1, listener);
        // Backing out of the picker gives RESULT_CANCELED with no data.
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("cancel", results.get(0));
    }
}
