/*
 * Robolectric tests for device identifiers. getDeviceId must give a valid id, store it in
 * PreferenceDB under "device_id" and return that stored id again after the static field is
 * cleared. IMEIGenerator.getImei must return 15 digits that start with 35, and the same value on a
 * second call.
 */
package com.dalrovex.base.utility.hardware_utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.validator_utility.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilityTest {

    @Test
    public void deviceIdIsBuiltOnceAndKept() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The static field is reset so no value left by an earlier test carries over.
        DeviceUtility.DEVICE_ID = "";

        String id = DeviceUtility.getDeviceId(app);
        assertTrue(Validator.isValid(id));
        assertEquals(id, PreferenceDB.getInstance(app).getString("device_id"));

        // a new process finds the stored id
        DeviceUtility.DEVICE_ID = "";
        assertEquals(id, DeviceUtility.getDeviceId(app));
    }

    @Test
    public void generatedImeiHasFifteenDigits() {
        String imei = IMEIGenerator.getImei();
        // The failure message shows the actual value; 35 followed by 13 digits makes 15 digits.
        assertTrue(imei, imei.matches("35\\d{13}"));
        assertEquals(imei, IMEIGenerator.getImei());
    }
}
