/*
 * Every test starts from a freshly restarted test back end and an emptied Realm, so no user, token
 * or login history carries over between tests. logIn opens a new login screen, types the
 * credentials and clicks, but the outcome arrives asynchronously, so tests poll with waitFor,
 * which idles the main looper every 10 ms until the condition holds or time runs out.
 * startedActivity drains the application's queue of started intents looking for one class. user
 * copies the stored row out of Realm, so callers can read it after the instance is closed. Offline
 * cases clear the active network on the shadow ConnectivityManager.
 */
package com.dalrovex.brac.rw.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dalrovex.base.model.CalendarSettings;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.TestBackend;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.SimpleAlert;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/**
 * The login screen against the back-end stand-in (sample users alice and bob).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // Both steps run before every test, so each login starts with no stored user or token.
        TestBackend.restart();
        TestBackend.clearRealm(RuntimeEnvironment.getApplication());
    }

    /** Types user and password on a new login screen and clicks Login. */
    public static AppLoginActivity logIn(String user, String password) {
        // setupActivity runs through resume, so the permission request and the last-user prefill
        // have already started.
        AppLoginActivity activity = Robolectric.setupActivity(AppLoginActivity.class);
        ((EditText) activity.findViewById(R.id.tiet_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.tiet_password)).setText(password);
        // The click only starts the login; callers check the result later with waitFor or
        // startedActivity.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /** Idles the main looper until the condition holds; false after 20 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        // Default timeout is 20000 ms.
        return waitFor(condition, 20000);
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) {
        // The condition is checked before the deadline, so a condition that already holds returns
        // true at once. With millis 0 and a false condition, the loop idles once, sleeps 10 ms and
        // then returns false.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            // Idling runs callbacks posted to the main thread, including results that background
            // work hands back there.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Wrapped as unchecked because callers of waitFor declare no checked exceptions.
                throw new RuntimeException(e);
            }
        }
        return true;
    }

    /** The next started activity of that class, waiting for it; null when none starts in time. */
    public static Intent startedActivity(Class<?> activity) {
        return startedActivity(activity, 20000);
    }

    private static Intent startedActivity(Class<?> activity, long millis) {
        Application app = RuntimeEnvironment.getApplication();
        // One-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Every popped intent that does not match is discarded, so a call with millis 0 also
            // empties the queue. Popping stops at the first match, which leaves later intents
            // queued.
            for (Intent intent; found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName()))
                    found[0] = intent;
            }
            return found[0] != null;
        }, millis);
        return found[0];
    }

    private static UserRealm user(String name) {
        try (Realm realm = Realm.getDefaultInstance()) {
            UserRealm user = realm.where(UserRealm.class).equalTo("username", name).findFirst();
            // copyFromRealm detaches the object, so it stays readable after the try block closes
            // the Realm.
            return user == null ? null : realm.copyFromRealm(user);
        }
    }

    private static CharSequence error(AppLoginActivity activity, int layout) {
        // Null when the layout shows no error.
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    @Test
    public void logsInOnlineAndPrefillsLastUser() {
        logIn("alice", "alice123");

        assertNotNull(startedActivity(MainActivity.class));
        UserRealm alice = user("alice");
        assertTrue(alice.getToken().startsWith("Token "));
        // Nine module assignments and user id 7 are the sample data of the first user.
        assertEquals(9, alice.getAppModuleAssignments().size());
        assertEquals(7, PreferenceDB.getInstance(RuntimeEnvironment.getApplication()).getLong("last_login_user_id"));

        // the next start offers the last user, without the password
        AppLoginActivity next = Robolectric.setupActivity(AppLoginActivity.class);
        // The prefill arrives asynchronously, hence the poll instead of a direct read.
        assertTrue(waitFor(() -> "alice".equals(((EditText) next.findViewById(R.id.tiet_user_name)).getText().toString())));
        assertEquals("", ((EditText) next.findViewById(R.id.tiet_password)).getText().toString());
    }

    @Test
    public void blankOrWrongCredentialsKeepLoginScreen() {
        // A single space is reported as a blank user name; the password field gets no error.
        AppLoginActivity blank = logIn(" ", "alice123");
        assertEquals(blank.getString(R.string.user_name_can_not_remain_blank), error(blank, R.id.til_user_name_parent));
        assertNull(error(blank, R.id.til_password_parent));
        // Validation fails before any request is made, so the button is never disabled.
        assertTrue(blank.btn_login.isEnabled());

        AppLoginActivity wrong = logIn("alice", "wrong");
        // The button is disabled while the request is pending and enabled again once the server
        // refuses it.
        assertFalse(wrong.btn_login.isEnabled());
        assertTrue(waitFor(() -> wrong.btn_login.isEnabled()));
        // A refused login stores no user row.
        assertNull(user("alice"));
        // millis 0 gives one quick check, which is enough to prove that nothing was started.
        assertNull(startedActivity(MainActivity.class, 0));
    }

    @Test
    public void logsInOfflineWithStoredPassword() {
        logIn("alice", "alice123");
        assertNotNull(startedActivity(MainActivity.class));
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline, so the next logins can only use
        // data from the online login above.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // The stored password refuses a wrong entry offline and accepts the right one.
        AppLoginActivity wrong = logIn("alice", "wrong");
        assertTrue(waitFor(() -> wrong.btn_login.isEnabled()));
        assertNull(startedActivity(MainActivity.class, 0));

        logIn("alice", "alice123");
        assertNotNull(startedActivity(MainActivity.class));
    }

    @Test
    public void blockedDayStopsLoginAndNewSchemaForcesFirstSync() {
        PreferenceDB prefs = PreferenceDB.getInstance(RuntimeEnvironment.getApplication());
        // The first-sync flag and a stored schema version are preset before login; after a
        // successful login the flag must read false.
        prefs.putBoolean(SyncUtility.FIRST_SYNC, true);
        prefs.putInt("com.dalrovex.brac.rw.realm_last_version", 108);
        logIn("alice", "alice123");
        assertNotNull(startedActivity(MainActivity.class));
        assertFalse(prefs.getBoolean(SyncUtility.FIRST_SYNC));

        // every day of alice's calendar blocked: the stored login is refused
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // Access 0 on every calendar day of the stored user.
                for (CalendarSettings day : r.where(CalendarSettings.class).findAll()) day.setAccess(0L);
            });
        }
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppLoginActivity blocked = logIn("alice", "alice123");
        // The refusal is a SimpleAlert found by its class's simple name as tag, and the button is
        // left enabled.
        assertTrue(waitFor(() -> blocked.getSupportFragmentManager().findFragmentByTag(SimpleAlert.class.getSimpleName()) != null));
        assertTrue(blocked.btn_login.isEnabled());
        assertNull(startedActivity(MainActivity.class, 0));
    }

    @Test
    public void firstLoginResetsPasswordOnServer() {
        // The first login of this sample user must lead to the password reset screen instead of
        // MainActivity.
        logIn("bob", "welcome1");
        Intent reset = startedActivity(AppPasswordReset.class);
        assertNotNull(reset);
        AppPasswordReset activity = Robolectric.buildActivity(AppPasswordReset.class, reset).setup().get();

        ((EditText) activity.findViewById(R.id.etOldPassword)).setText("wrong");
        // A wrong old password gives the mismatch error on its field, and no request is sent.
        activity.findViewById(R.id.btnReset).performClick();
        assertEquals(activity.getString(R.string.password_mismatch_warning),
                ((TextInputLayout) activity.findViewById(R.id.til_old_password)).getError());

        ((EditText) activity.findViewById(R.id.etOldPassword)).setText("welcome1");
        ((EditText) activity.findViewById(R.id.etNewPassword)).setText("secret/22#");
        ((EditText) activity.findViewById(R.id.etConfirmPassword)).setText("secret/22#");
        activity.findViewById(R.id.btnReset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a CommonDialog found by its tag; its positive button sends the
        // change.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CommonDialog.class.getSimpleName());
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertNotNull(startedActivity(AppLoginActivity.class));
        assertTrue(activity.isFinishing());
        // After the reset the stored token is cleared, so the user has to log in again.
        assertNull(user("bob").getToken());
        // the server took the new password, slash and hash included, and no longer asks for a reset
        logIn("bob", "secret/22#");
        assertNotNull(startedActivity(MainActivity.class));
    }

    @Test
    public void sharesDeviceId() {
        AppLoginActivity activity = Robolectric.setupActivity(AppLoginActivity.class);
        activity.findViewById(R.id.iv_share).performClick();

        // The same device id must go both to the clipboard and, as EXTRA_TEXT, into the intent
        // wrapped by the share chooser.
        String id = DeviceUtility.getDeviceId(activity);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(id, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void refusedPermissionsLeadToSettingsThenClose() {
        AppLoginActivity activity = Robolectric.setupActivity(AppLoginActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all denied for the first three rounds.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // The first denial triggers a new request object rather than giving up.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // The second denial opens the app's settings page while the screen stays open; the third
        // denial finishes it.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertTrue(activity.isFinishing());

        // all granted with GPS off: on to the GPS switch
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AppLoginActivity granted = Robolectric.setupActivity(AppLoginActivity.class);
        Arrays.fill(denied, PackageManager.PERMISSION_GRANTED);
        granted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Intent next = shadowOf(granted).getNextStartedActivity();
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) next = shadowOf(granted).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next.getAction());
    }
}
