/*
 * Wraps the Android runtime-permission flow for an Activity. Each check returns whether the
 * permission is already granted and, if it is not, starts a request whose answer arrives later in
 * the activity's onRequestPermissionsResult. When the platform says a rationale should be shown, a
 * persistent Snackbar with text from getExplanationForPermission appears first, and its action
 * issues the request; otherwise the request goes out at once. Single permissions go through
 * checkPermissionWithExplanation and the grouped helpers through checkPermissionsWithExplanation,
 * and both end in hasPermission.
 */
package com.bellano.dorvono.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.bellano.dorvono.R;

public class PermissionUtils {

    // PERMISSION METHODS
    public static boolean hasPermission(Activity activity, String permission) {
        // Below API 23 permissions are granted at install time, so there is nothing to check at
        // runtime and the answer is always true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /*
    * Location permission
    * */
    public static boolean hasLocationPermission(Activity context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Returns true only if fine location is already granted. False means an explanation or request
     * has just been started, and the caller must wait for the result callback carrying
     * requestPermission as its code.
     */
    public static boolean checkLocationPermission(Activity activity, int requestPermission) {
        return checkPermissionWithExplanation(activity, Manifest.permission.ACCESS_FINE_LOCATION, requestPermission);
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[] { permission }, requestCode);
    }

    /**
     * Requests without any explanation. The returned value is the state before the request, so
     * false is not a final denial.
     */
    public static boolean checkPermission(Activity activity, String permission, int requestCode) {
        boolean hasPermission = hasPermission(activity, permission);

        // request permission
        if (!hasPermission) {
            requestPermission(activity, permission, requestCode);
        }

        return hasPermission;
    }

    /**
     * The array must hold at least one entry because permissions[0] is read first. The loop picks
     * the first permission not yet granted; if all are granted, the default permissions[0] stays
     * and the check below returns true. Only that first missing permission decides whether an
     * explanation is shown, yet the request always asks for the whole array. Example: for {WRITE,
     * READ, CAMERA} with only CAMERA missing, any explanation is the camera text, and all three
     * are requested.
     */
    public static boolean checkPermissionsWithExplanation(final Activity activity, final String[] permissions, final int requestCode) {
        String missingPermission = permissions[0];
        for (String permission : permissions) {
            boolean permissionGranted = hasPermission(activity, permission);
            if (!permissionGranted) {
                missingPermission = permission;
                break;
            }
        }

        // This is true only when the loop found nothing missing, because missingPermission then
        // still holds the granted first entry.
        boolean hasPermission = hasPermission(activity, missingPermission);

        // request permission
        if (!hasPermission) {
            // SEE IF NATIVE ANDROID should show explanation
            if (shouldShowExplanation(activity, missingPermission)) {
                final String title = getExplanationForPermission(missingPermission);
                // The Snackbar attaches to the first child of the activity's content view, so the
                // activity must already have its layout set. It stays up until it is dismissed or
                // its action is tapped.
                Snackbar snackbar = Snackbar
                        .make(((ViewGroup)((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)),
                                title, Snackbar.LENGTH_INDEFINITE)
                        .setAction("Settings", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the action re-requests the full array with the same
                                // request code.
                                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                            }
                        });

                // Changing message text color
                snackbar.setActionTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.sme_orange));
                snackbar.show();
            } else {
                // When no rationale is due, the request goes out directly.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }

        }

        return hasPermission;
    }

    /**
     * Single-permission counterpart of checkPermissionsWithExplanation, with the same
     * Snackbar-then-request flow and the same pre-request return value.
     */
    public static boolean checkPermissionWithExplanation(final Activity activity, final String permission, final int requestCode) {
        boolean hasPermission = hasPermission(activity, permission);

        // request permission
        if (!hasPermission) {
            // SEE IF NATIVE ANDROID should show explanation
            if (shouldShowExplanation(activity, permission)) {
                final String title = getExplanationForPermission(permission);
                Snackbar snackbar = Snackbar
                        .make(((ViewGroup)((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)),
                                title, Snackbar.LENGTH_INDEFINITE)
                        .setAction("Settings", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestPermission(activity, permission, requestCode);
                            }
                        });

                // Changing message text color
                snackbar.setActionTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.sme_orange));
                snackbar.show();
            } else {
                requestPermission(activity, permission, requestCode);
            }

        }

        return hasPermission;
    }

    /**
     * The platform returns true only after the user has denied the permission at least once and
     * has not blocked further prompts.
     */
    public static boolean shouldShowExplanation(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Returns null for any permission without a case here.
     */
    public static String getExplanationForPermission(String permission) {
        String permissionText = null;
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                permissionText = "We need access to the storage to save files to public folders.";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionText = "We need access to the storage to save pictures and files.";
                break;
            case Manifest.permission.CAMERA:
                permissionText = "We need access to the camera in order to take pictures.";
                break;
            case Manifest.permission.READ_CONTACTS:
                permissionText = "We need access to your device contacts so you can add them to your SME contact list.";
                break;
            case Manifest.permission.WRITE_CONTACTS:
                permissionText = "We need this permission to add a contact to your device contacts list.";
                break;
            case Manifest.permission.READ_PHONE_STATE:
                permissionText = "";
                break;
            case Manifest.permission.GET_ACCOUNTS:
                permissionText = "We need this permission to authenticate your email accounts.";
                break;
        }

        return permissionText;
    }

    /**
     * The camera flow also needs both storage permissions. Every grouped helper uses request code
     * 11, so a result handler can tell them apart only by the permissions it receives back.
     */
    public static boolean checkCameraPermissions(Activity activity) {
        final String[] cameraPermissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        return checkPermissionsWithExplanation(activity, cameraPermissions, 11);
    }

    public static boolean checkStoragePermissions(Activity activity) {
        final String[] storagePermissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        return checkPermissionsWithExplanation(activity, storagePermissions, 11);
    }

    public static boolean checkReadContactsPermission(Activity activity) {
        final String[] storagePermissions = new String[]{
                Manifest.permission.READ_CONTACTS
        };

        return checkPermissionsWithExplanation(activity, storagePermissions, 11);
    }

    public static boolean checkWriteContactsPermission(Activity activity) {
        final String[] storagePermissions = new String[]{
                Manifest.permission.WRITE_CONTACTS
        };

        return checkPermissionsWithExplanation(activity, storagePermissions, 11);
    }

    public static boolean checkGetAccountsPermission(Activity activity) {
        final String[] storagePermissions = new String[]{
                Manifest.permission.GET_ACCOUNTS
        };

        return checkPermissionsWithExplanation(activity, storagePermissions, 11);
    }


}
