/*
 * Tests CommonPermissionScreen with the extras DeeplinkActivity passes: a message, the permissions
 * to ask for and the video flag. A click on Allow must request the listed permission. A grant
 * passed back through onRequestPermissionsResult with the same request code must finish the screen
 * with RESULT_OK.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The permission screen, as DeeplinkActivity starts it: Allow asks, a grant returns RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonPermissionScreenTest {

    @Test
    public void allowRequestsThePermissionAndAGrantReturnsOk() {
        String[] permissions = {Manifest.permission.READ_MEDIA_VIDEO};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonPermissionScreen.class)
                .putExtra("permission_msg", "Allow access to play your videos")
                .putExtra("permission_array", permissions)
                .putExtra("for_video", true);
        CommonPermissionScreen activity = Robolectric.buildActivity(CommonPermissionScreen.class, intent).setup().get();
        // Idling lets any setup work the screen posted finish before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records the last permission request, so the test sees what Allow asked for
        // without any system dialog.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, asked[0]);

        // The request code is reused so that the result matches the request the screen made
        // itself.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The result is delivered directly, the way the system would report a grant.
        activity.onRequestPermissionsResult(requestCode, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
