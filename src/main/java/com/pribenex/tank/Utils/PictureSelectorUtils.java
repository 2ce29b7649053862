/*
 * Both entry points share one tagged SelectorFragment per activity. openCamera and openGallery
 * store per-request state on it (the target file, the pick limit) and then start the external app
 * through it. Its onActivityResult turns the reply into one listener call. Camera replies hand
 * back the prepared file as is, while gallery replies are streamed through copyToCache, so callers
 * get files in the app's cache directory and not content URIs. Each request overwrites the
 * fragment's listener, so only the latest caller hears the answer.
 */
package com.pribenex.tank.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo or picks images through the platform's own apps. The activity must be a
 * FragmentActivity: a headless fragment added to it starts the app and receives the result.
 */
public class PictureSelectorUtils {
    /**
     * Tag under which fragmentOf finds the fragment again, so repeated calls reuse one instance
     * instead of stacking new ones.
     */
    private static final String FRAGMENT_TAG = "PictureSelectorUtils";
    /**
     * FileProvider authority used to share the camera target file; getUriForFile fails when it
     * does not match a declared provider whose paths cover the cache directory.
     */
    private static final String AUTHORITY = "com.pribenex.tank.fileprovider";

    /**
     * Each started request ends in at most one of these calls; none arrives when the listener was
     * lost with a rebuilt activity.
     */
    public interface CallBackListener {
        void onResult(File file);

        /**
         * Paths of the picked images when more than one may be picked.
         */
        void onResult(List<String> paths);

        /**
         * Called for a non-OK result, when no app can handle the intent, and when copying a picked
         * image throws an IOException.
         */
        void onCancel();
    }

    /**
     * The photo is written straight into a file in the cache directory, handed back by
     * onResult(File).
     */
    public static void openCamera(Activity activity, CallBackListener listener) {
        // The millisecond timestamp gives each photo its own name; the camera app writes the image
        // through the content URI below.
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app access to the content URI; without the write grant it cannot save
        // the capture into the file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // cameraFile is set before starting so onActivityResult can hand back the same file.
        SelectorFragment fragment = fragmentOf(activity);
        fragment.cameraFile = file;
        fragment.start(intent, SelectorFragment.REQUEST_CAMERA, listener);
    }

    /**
     * One image comes back as a File copied into the cache directory; with maxCount above 1, up
     * to maxCount copies come back as paths.
     */
    public static void openGallery(Activity activity, int maxCount, CallBackListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is only requested when maxCount exceeds 1; a maxCount of 0 or 1 asks
        // for a single image.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        SelectorFragment fragment = fragmentOf(activity);
        // Kept on the fragment because onActivityResult uses it both to choose between the two
        // onResult forms and to cap how many images are copied.
        fragment.maxCount = maxCount;
        fragment.start(intent, SelectorFragment.REQUEST_GALLERY, listener);
    }

    private static SelectorFragment fragmentOf(Activity activity) {
        // The cast means a plain Activity that is not a FragmentActivity throws ClassCastException
        // here.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        SelectorFragment fragment = (SelectorFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new SelectorFragment();
            // commitNow adds the fragment synchronously, so it is attached before start calls
            // startActivityForResult on it.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        // System.nanoTime keeps names distinct across copies in the multi-image loop; the name
        // always ends in .jpg whatever format the picked image has.
        File file = new File(context.getCacheDir(), "gallery_" + System.nanoTime() + ".jpg");
        // Try-with-resources closes both streams even when reading or writing throws; the
        // IOException then reaches onActivityResult.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    public static class SelectorFragment extends Fragment {
        static final int REQUEST_CAMERA = 1;
        static final int REQUEST_GALLERY = 2;
        private CallBackListener listener;
        private File cameraFile;
        /**
         * Stays 1, meaning single-image handling, until openGallery sets it.
         */
        private int maxCount = 1;

        /**
         * The listener is recorded before starting so the result callback can find it; if no app
         * handles the intent, onCancel is called at once instead.
         */
        void start(Intent intent, int requestCode, CallBackListener listener) {
            this.listener = listener;
            try {
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                // No camera or gallery app on the phone.
                listener.onCancel();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The listener is gone when the activity was rebuilt meanwhile.
            if (listener == null) {
                return;
            }
            // Checked before the request code, so a cancelled camera capture also ends in
            // onCancel.
            if (resultCode != Activity.RESULT_OK) {
                listener.onCancel();
                return;
            }
            // The camera reply returns cameraFile as set by the latest openCamera; data is not
            // read on this path.
            if (requestCode == REQUEST_CAMERA) {
                listener.onResult(cameraFile);
                return;
            }
            try {
                // getClipData holds the items when several were picked; the single-pick URI is
                // read from getData instead.
                ClipData clip = data.getClipData();
                if (maxCount > 1 && clip != null) {
                    List<String> paths = new ArrayList<>();
                    // Stops at maxCount even when the user picked more; for example, maxCount 3
                    // with 5 picked gives 3 paths.
                    for (int i = 0; i < clip.getItemCount() && i < maxCount; i++) {
                        paths.add(copyToCache(requireContext(), clip.getItemAt(i).getUri()).getPath());
                    }
                    listener.onResult(paths);
                } else {
                    // Reached when maxCount is 1 or less, or when the reply has no clip data, so a
                    // multi-pick request can still end in the single-file onResult.
                    listener.onResult(copyToCache(requireContext(), data.getData()));
                }
            } catch (IOException e) {
                // A failed copy is logged and reported as a cancel; paths copied before the
                // failure are not delivered.
                LogUtils.logE("PictureSelectorUtils: " + e.getMessage());
                listener.onCancel();
            }
        }
    }
}
