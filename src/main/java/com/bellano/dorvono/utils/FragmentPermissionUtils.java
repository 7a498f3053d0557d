/*
 * Checks Android runtime permissions for a fragment and requests missing ones through that
 * fragment, so results reach its onRequestPermissionsResult with the given request code. The
 * with-explanation variants first ask whether a rationale should be shown. If so, they display an
 * indefinite Snackbar with text from getExplanationForPermission and request again only when its
 * action is tapped; otherwise they request at once. Every check returns whether the permission was
 * already granted at call time, not the outcome of any request it starts.
 */
package com.bellano.dorvono.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.bellano.dorvono.R;

/**
 * Utility class to help with runtime permissions requested from fragments.
 */
public class FragmentPermissionUtils {

  /**
   * Needs the fragment to be attached, since the check uses the fragment's context.
   */
  public static boolean hasPermission(Fragment fragment, String permission) {
    int permissionCheck = ContextCompat.checkSelfPermission(fragment.getContext(), permission);
    return permissionCheck == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean hasLocationPermission(Fragment fragment) {
    return hasPermission(fragment, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  public static boolean checkLocationPermission(Fragment fragment, int requestCode) {
    String currentPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    return checkPermissionWithExplanation(fragment, currentPermission, requestCode);
  }

  public static void requestPermission(Fragment fragment, String permission, int requestCode) {
    fragment.requestPermissions(new String[]{permission}, requestCode);
  }

  /**
   * Requests a missing permission without any explanation. A false result only means a request
   * dialog may now be pending.
   */
  public static boolean checkPermission(Fragment fragment, String permission, int requestCode) {
    boolean hasPermission = hasPermission(fragment, permission);

    if (!hasPermission) {
      requestPermission(fragment, permission, requestCode);
    }

    return hasPermission;
  }

  /**
   * The rationale check and explanation text use the first missing permission in the array, but
   * the request asks for the whole array. An empty array throws at permission[0].
   */
  public static boolean checkPermissionsWithExplanation(Fragment fragment, final String[] permission,
                                                        final int requestCode) {
    String permissionToCheck = permission[0];
    for (String perm : permission) {
      if (!FragmentPermissionUtils.hasPermission(fragment, perm)) {
        permissionToCheck = perm;
        break;
      }
    }

    // If every permission is granted, this checks the first entry, so true means all of them are
    // granted.
    boolean hasPermission = hasPermission(fragment, permissionToCheck);

    if (!hasPermission) {
      if (shouldShowExplanation(fragment, permissionToCheck)) {
        // The user has denied once, so explain why the permission is needed.
        String explanation = getExplanationForPermission(permissionToCheck);
        FragmentActivity activity = fragment.getActivity();
        // The Snackbar is anchored to the first child of the activity's content view, which needs
        // the fragment to be attached to an activity.
        ViewGroup currentGroup = activity.findViewById(android.R.id.content);
        View view = currentGroup.getChildAt(0);
        Snackbar snackbar = Snackbar.make(view, explanation, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Settings",
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The tap can come after the fragment is detached, and requesting permissions from
                // a detached fragment throws. In that case the request is skipped.
                if (fragment != null && fragment.isAdded()) {
                  fragment.requestPermissions(permission, requestCode);
                }
              }
            });

        int colorOrange = ContextCompat.getColor(fragment.getContext(), R.color.sme_orange);
        snackbar.setActionTextColor(colorOrange);
        snackbar.show();
      } else {
        // No explanation needed at first time; we can request the permission.
        fragment.requestPermissions(permission, requestCode);
      }
    }

    return hasPermission;
  }

  /**
   * Single-permission form of the method above; its Snackbar action calls requestPermission
   * directly.
   */
  public static boolean checkPermissionWithExplanation(Fragment fragment, final String permission,
                                                       final int requestCode) {
    boolean hasPermission = FragmentPermissionUtils.hasPermission(fragment, permission);

    if (!hasPermission) {
      if (shouldShowExplanation(fragment, permission)) {
        // The user has denied once, so explain why the permission is needed.
        String explanation = getExplanationForPermission(permission);
        Activity activity = fragment.getActivity();
        ViewGroup currentGroup = activity.findViewById(android.R.id.content);
        View view = currentGroup.getChildAt(0);
        Snackbar snackbar = Snackbar.make(view, explanation, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Settings",
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                requestPermission(fragment, permission, requestCode);
              }
            });

        int colorOrange = ContextCompat.getColor(fragment.getContext(), R.color.sme_orange);
        snackbar.setActionTextColor(colorOrange);
        snackbar.show();
      } else {
        // No explanation needed at first time; we can request the permission.
        requestPermission(fragment, permission, requestCode);
      }
    }

    return hasPermission;
  }

  public static boolean shouldShowExplanation(Fragment fragment, String permission) {
    return fragment.shouldShowRequestPermissionRationale(permission);
  }

  /**
   * Returns the user-facing text for a permission. Permissions not listed, such as
   * ACCESS_FINE_LOCATION or GET_ACCOUNTS, give null, and READ_PHONE_STATE gives an empty string.
   */
  public static String getExplanationForPermission(String permission) {
    String explanation = null;
    switch (permission) {
      case Manifest.permission.CAMERA:
        explanation = "We need access to the camera in order to take pictures.";
        break;
      case Manifest.permission.READ_CONTACTS:
        explanation =
            "We need access to your device contacts so you can add them to your SME contact list.";
        break;
      case Manifest.permission.WRITE_CONTACTS:
        explanation =
            "We need this permission to add a contact to your device contacts list.";
        break;
      case Manifest.permission.READ_EXTERNAL_STORAGE:
      case Manifest.permission.WRITE_EXTERNAL_STORAGE:
        explanation =
            "We need access to the storage to save pictures and files.";
        break;
      case Manifest.permission.READ_PHONE_STATE:
        explanation = "";
        break;
    }

    return explanation;
  }

  /**
   * The request code passed here, 110, is what onRequestPermissionsResult receives for this check.
   * The storage check below uses 111, and the contacts and accounts checks use 11.
   */
  public static boolean checkCameraPermissions(Fragment fragment) {
    String[] permissionsToCheck = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    return checkPermissionsWithExplanation(fragment, permissionsToCheck,
        110);
  }

  public static boolean checkStoragePermissions(Fragment fragment) {
    String[] permissionsToCheck = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    return checkPermissionsWithExplanation(fragment, permissionsToCheck,
        111);
  }

  public static boolean checkStoragePermissions(Fragment fragment, final int requestCode) {
    String[] permissionsToCheck = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    return checkPermissionsWithExplanation(fragment, permissionsToCheck,
        requestCode);
  }

  /**
   * Passes a one-element array so a single permission goes through the multi-permission path with
   * its Snackbar explanation.
   */
  public static boolean checkReadContactsPermission(Fragment fragment) {
    String permissionToCheck = Manifest.permission.WRITE_CONTACTS;
    return checkPermissionsWithExplanation(fragment, new String[]{permissionToCheck},
        11);
  }

  public static boolean checkGetAccountsPermission(Fragment fragment) {
    String permissionToCheck = Manifest.permission.GET_ACCOUNTS;
    return checkPermissionsWithExplanation(fragment, new String[]{permissionToCheck},
        11);
  }

  public static boolean checkWriteContactsPermission(Fragment fragment) {
    String permissionToCheck = Manifest.permission.WRITE_CONTACTS;
    return checkPermissionsWithExplanation(fragment, new String[]{permissionToCheck},
        11);
  }
}
