package com.pribenex.tank.Utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pribenex.tank.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for activities that do not override onRequestPermissionsResult: a headless
 * fragment added to the activity asks and receives the answer.
 */
public class PermissionUtils {
    private static final String FRAGMENT_TAG = "PermissionUtils";

    public static final String[] cameraPermission = {Manifest.permission.CAMERA};
    public static final String[] writeReadPermission = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] locationPermission = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface IPermissionListener {
        void onGranted(List<String> granted);

        void onDenied(List<String> denied);

        /**
         * Back from the app's settings screen, opened after a permanent denial.
         */
        void onComeBack();
    }

    public static boolean havePermission(String... permissions) {
        return deniedOf(App.getInstance(), permissions).isEmpty();
    }

    /**
     * onGranted at once when every permission is held; otherwise the system asks. A denial gives
     * onDenied; when any denied permission can no longer be asked for ("don't ask again"), the
     * app's settings screen opens as well, and returning from it gives onComeBack.
     */
    public static void requestPermission(AppCompatActivity activity, IPermissionListener listener, String... permissions) {
        if (deniedOf(activity, permissions).isEmpty()) {
            listener.onGranted(Arrays.asList(permissions));
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        fragment.listener = listener;
        fragment.requestPermissions(permissions, PermissionFragment.REQUEST_PERMISSION);
    }

    private static List<String> deniedOf(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static class PermissionFragment extends Fragment {
        static final int REQUEST_PERMISSION = 1;
        static final int REQUEST_SETTINGS = 2;
        private IPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The listener is gone when the activity was rebuilt while the system asked.
            if (requestCode != REQUEST_PERMISSION || listener == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean askable = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    askable &= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            // An empty result means the request was cancelled; it counts as a denial.
            if (permissions.length > 0 && denied.isEmpty()) {
                listener.onGranted(granted);
                return;
            }
            listener.onDenied(denied);
            if (!askable) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().getPackageName(), null));
                startActivityForResult(intent, REQUEST_SETTINGS);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_SETTINGS && listener != null) {
                listener.onComeBack();
            }
        }
    }
}
