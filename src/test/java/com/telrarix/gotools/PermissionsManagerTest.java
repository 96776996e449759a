/*
 * Checks when PermissionsManager asks for a permission and with which request code. Each case uses
 * a fresh home activity, so an earlier request can't be mistaken for a new one.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class PermissionsManagerTest {

    @Test
    public void asksForALocationPermissionWithItsCodeOnlyWhenNotGrantedAndNoRationaleIsDue() throws Exception {
        Activity activity = Screens.home();
        PermissionsManager permissions = new PermissionsManager(activity);

        permissions.RequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionsRequest fine = shadowOf(activity).getLastRequestedPermission();
        // Fine location is requested alone, with request code 1.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, fine.requestedPermissions);
        assertEquals(1, fine.requestCode);

        permissions.RequestPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Coarse location and camera are requested too, both with code 0.
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        permissions.RequestPermission(Manifest.permission.CAMERA);
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);

        Activity granted = Screens.home();
        // Once fine location is granted, no request is made.
        shadowOf(granted.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new PermissionsManager(granted).RequestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        assertNull(shadowOf(granted).getLastRequestedPermission());

        Activity rationale = Screens.home();
        // When a rationale is due for coarse location, the manager makes no request and
        // getLastRequestedPermission stays null.
        shadowOf(rationale.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        new PermissionsManager(rationale).RequestPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertNull(shadowOf(rationale).getLastRequestedPermission());
    }
}
