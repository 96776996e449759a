/*
 * Wraps runtime permission requests for one activity, asking only when a permission is not yet
 * granted and no rationale is due, with a request code chosen per permission.
 */
package com.telrarix.gotools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionsManager {

    private Activity activity;
    public int MY_PERMISSIONS_REQUEST_COARSE_LOCATION = 0 ;
    public int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1;

    public PermissionsManager (Activity act){ activity=act;}

    public void RequestPermission(String Permission){

        if (ActivityCompat.checkSelfPermission(activity, Permission) != PackageManager.PERMISSION_GRANTED){
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Permission)){
                ActivityCompat.requestPermissions(activity, new String[]{Permission},getPermissionID(Permission));
            }
        }
    }

    public int getPermissionID(String permission){

        switch (permission){
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return MY_PERMISSIONS_REQUEST_COARSE_LOCATION;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return MY_PERMISSIONS_REQUEST_FINE_LOCATION;
        }

        // Any permission other than the two location ones yields 0, the same code as coarse
        // location.
        return 0;
    }


}
