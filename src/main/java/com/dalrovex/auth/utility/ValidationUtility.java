package com.dalrovex.auth.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrovex.auth.activity.LoginActivity;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-up checks of the login screen: permissions, then location services, then GPS.
 */
public class ValidationUtility {

    public static boolean blankCheck(String text) {
        return Validator.isValid(text);
    }

    /**
     * Asks for the app's permissions not granted yet; with none missing it goes on to the next check.
     */
    public static void makeAllPermissionGranted(Activity activity, int requestCode) {
        List<String> missing = new ArrayList<>();
        try {
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null)
                for (String permission : requested)
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                        missing.add(permission);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (missing.isEmpty())
            checkGooglePlayService(activity, LoginActivity.PLAY_SERVICES_RESOLUTION_REQUEST);
        else
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void giveChangeToAddPermission(Activity activity, int requestCode) {
        makeAllPermissionGranted(activity, requestCode);
    }

    /**
     * Location here runs on the platform LocationManager, so Google Play services are not needed
     * and the check goes straight on to GPS.
     */
    public static void checkGooglePlayService(Activity activity, int requestCode) {
        enableGPS(activity, LoginActivity.GPS_ENABLE_REQUEST);
    }

    public static void enableGPS(Activity activity, int requestCode) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }
}
