/*
 * Wraps CompleteInfoMenActivity's showLocation and showCameraDialog in runtime permission checks.
 * Each WithPermissionCheck call runs its method at once when every permission in its set is
 * already held, and otherwise requests that set under its own request code. The activity's
 * permission result must be passed to onRequestPermissionsResult, which matches the code and runs
 * the method only when every permission was granted; a denial does nothing.
 */
package com.peltanix.jianyue.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CompleteInfoMenActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERADIALOG = 0;

  private static final int REQUEST_SHOWLOCATION = 1;

  private static final String[] PERMISSION_SHOWCAMERADIALOG = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * The location set also contains the camera and storage permissions, so showLocation through
   * this path needs all five to be granted.
   */
  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private CompleteInfoMenActivityPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(CompleteInfoMenActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }
  }

  static void showCameraDialogWithPermissionCheck(CompleteInfoMenActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERADIALOG)) {
      target.showCameraDialog();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERADIALOG, REQUEST_SHOWCAMERADIALOG);
    }
  }

  static void onRequestPermissionsResult(CompleteInfoMenActivity target,
      int requestCode, int[] grantResults) {
    // Request codes other than these two fall through to default and are ignored.
    switch (requestCode) {
      case REQUEST_SHOWCAMERADIALOG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCameraDialog();
      }
      break;
      case REQUEST_SHOWLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocation();
      }
      break;
      default:
      break;
    }
  }
}
