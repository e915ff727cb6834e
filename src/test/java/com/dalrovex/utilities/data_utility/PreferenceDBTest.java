/*
 * Checks that a PreferenceDB reads keys that were never written as empty defaults, and that an
 * instance made with the constructor and the one from getInstance see the same stored values.
 */
package com.dalrovex.utilities.data_utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceDBTest {

    @Test
    public void absentKeysReadAsEmptyAndInstancesShareOneStore() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDB preferenceDB = PreferenceDB.getInstance(app);
        // With nothing stored, a string reads as "", a long as 0 and a boolean as false.
        assertEquals("", preferenceDB.getUserName("postfix"));
        assertEquals(0L, preferenceDB.getLong("last_login_user_id"));
        assertFalse(preferenceDB.getBoolean("RunSyncing"));

        // A value written through a separate instance must still be visible through the singleton.
        new PreferenceDB(app).putString("login_token", "t1");
        assertEquals("t1", PreferenceDB.getInstance(app).getToken("login_token"));
    }
}
