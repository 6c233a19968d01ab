/*
 * Runs runtime permission checks for a host activity and sends the outcome to four abstract
 * callbacks that subclasses supply. The constructor casts the activity to
 * RocksDownloaderMainScreen and registers this instance with it, so any other activity type fails
 * with ClassCastException. checkPermissions stores the permissions and request code, then either
 * reports success or starts a rationale or system request. onRequestPermissionsResult later turns
 * the grant results into exactly one callback.
 */
package ralsalix.loremar.lmvideodownloader.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen;

public abstract class PermissionsManager implements ActivityCompat.OnRequestPermissionsResultCallback {
    public Activity activity;
    public String[] permissions;
    public int requestCode;
    /**
     * Both methods share this flag, and it holds the state of the last permission examined.
     */
    public boolean allGranted;

    public PermissionsManager(Activity activity) {
        this.activity = activity;
        ((RocksDownloaderMainScreen) activity).setPermissionsManager(PermissionsManager.this);
    }

    public void checkPermissions(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
        // The loop stops at the first missing permission. For [granted, missing, X], the flag goes
        // true then false and X is never checked. An empty array leaves the flag at its previous
        // value, false at first.
        for (String permission : permissions) {
            if (!isPermissionMissing(permission)) {
                allGranted = true;
                continue;
            } else {
                allGranted = false;
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) showRationale();
                else requestPermissions();
                break;
            }
        }
        if (allGranted) onAllGranted();
    }

    public final boolean isPermissionMissing(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the whole stored array, not just the missing entry, and uses the values that
     * checkPermissions saved.
     */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returns at the first denied entry and ignores later results. Empty results leave
        // allGranted unchanged.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) allGranted = true;
            else // Permission denied
            {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    // User permanently denied permission
                    allGranted = false;
                    onPermanentlyDenied();
                } else {
                    allGranted = false;
                    onPermissionDenied();
                }
                return;
            }
        }
        if (allGranted) onAllGranted();
    }

    public abstract void onPermissionDenied();

    public abstract void onAllGranted();

    public abstract void onPermanentlyDenied();

    public abstract void showRationale();
}
