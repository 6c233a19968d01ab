/*
 * Checks each permission with ContextCompat, then either calls onPermissionGranted straight away
 * or passes the whole array to ActivityCompat.requestPermissions. The answer to that request goes
 * to the activity, not to this object.
 */
package ralsalix.loremar.lmvideodownloader.download_feature;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs onPermissionGranted at once when every permission asked for is held; else asks for them.
 */
public abstract class DownloadPermissionHandler {
    private final Activity activity;

    public DownloadPermissionHandler(Activity activity) {
        this.activity = activity;
    }

    public abstract void onPermissionGranted();

    public void requestPermissions(String[] permissions, int requestCode) {
        if (activity == null) return;
        boolean granted = true;
        // A null array counts as all granted, so onPermissionGranted runs without asking.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        if (granted) onPermissionGranted();
        else ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
