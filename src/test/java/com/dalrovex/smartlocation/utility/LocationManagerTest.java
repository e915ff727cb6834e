/*
 * Subscribes through getSmartLocationWithInterval with a listener that records each fix and stores
 * it with saveLatestLocation. A fix simulated through the shadow system LocationManager must reach
 * the listener, and its coordinates must land in PreferenceDB as strings. After stop(), a later
 * fix must no longer be delivered.
 */
package com.dalrovex.smartlocation.utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.utilities.data_utility.PreferenceDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    @Test
    public void fixReachesListenerUntilStoppedAndIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting both location permissions and enabling GPS lets the subscription receive fixes
        // from the shadow manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The platform class is fully qualified because the class under test has the same simple
        // name.
        android.location.LocationManager system = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);

        List<Location> received = new ArrayList<>();
        FisLocation fisLocation = LocationManager.getSmartLocationWithInterval(app, location -> {
            received.add(location);
            LocationManager.saveLatestLocation(app, location);
        });

        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(-1.95);
        fix.setLongitude(30.06);
        fix.setTime(1000);
        shadowOf(system).simulateLocation(fix);
        // Idling the main looper delivers the queued location callback before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(-1.95, received.get(0).getLatitude(), 1e-9);
        // The coordinates are read back as strings, so -1.95 is expected as the text "-1.95".
        assertEquals("-1.95", PreferenceDB.getInstance(app).getString("latitude"));
        assertEquals("30.06", PreferenceDB.getInstance(app).getString("longitude"));

        fisLocation.stop();
        // This copy has a newer time (60000 ms against 1000 ms), so only stop() can explain why
        // the count stays at 1.
        Location later = new Location(fix);
        later.setTime(60000);
        shadowOf(system).simulateLocation(later);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
    }
}
