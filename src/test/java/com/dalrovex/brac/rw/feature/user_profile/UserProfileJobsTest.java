/*
 * Each test starts from a MainActivity that SyncedHost.start hands back after login and sync, then
 * drives the profile feature through real views under Robolectric. openProfile clicks the drawer
 * entry, checks that the started intent targets UserProfileActivity, and builds that activity from
 * the intent, because Robolectric only records starts and does not launch them. shown idles the
 * main looper before reading the fragment container, so that fragment transactions committed by
 * clicks have already run. Assertions read console users, photos and password resets from the
 * Realm given by RealmUtility's configuration, and read UserRealm from the default Realm.
 */
package com.dalrovex.brac.rw.feature.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dalrovex.brac.rw.feature.SyncedHost.clickDrawer;
import static com.dalrovex.brac.rw.feature.SyncedHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrovex.auth.data.LoginDao;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.profile.PasswordResetRealm;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.user_profile.fragments.EditProfileFragment;
import com.dalrovex.brac.rw.feature.user_profile.fragments.UserProfileDetailsFragment;
import com.dalrovex.brac.rw.login.AppLoginActivity;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.realm.Realm;

/**
 * Profile view and edit, profile photo, password change against the back-end stand-in,
 * app update screen, with alice logged in and synced (SyncedHost).
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobsTest {
    /**
     * Application context of the current MainActivity, reset in every setUp and used for system
     * services, strings and the Realm configuration.
     */
    private Context context;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = SyncedHost.start();
        context = main.getApplicationContext();
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts the manifest's providers
    }

    /** Clicks the drawer's profile item and starts the activity it asks for. */
    private UserProfileActivity openProfile() {
        clickDrawer(main, main.getString(R.string.profile));
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so a later
        // call returns the next start, not this one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tests look them up.
        return Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    }

    private Fragment shown(UserProfileActivity activity) {
        // Without this idle, a fragment replaced by the last click may not be committed yet, and
        // the old fragment would be returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private int locationListeners() {
        // Counts the listeners registered on the shadow LocationManager; the edit test compares
        // this count before and after the edit screen.
        return shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size();
    }

    private ConsoleUsersRealm consoleUser() {
        // Console user with id 7 is the signed-in user in the sample data; findFirst yields null
        // if that row is absent.
        return Realm.getInstance(RealmUtility.getRealmConfig(context)).where(ConsoleUsersRealm.class).equalTo("id", 7L).findFirst();
    }

    @Test
    public void profileShowsUserAndBackStaysOnRoot() {
        UserProfileActivity activity = openProfile();
        // Name, role and email come from the synced sample data, not from anything the test
        // writes.
        assertEquals("Alice Uwase", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("Credit Officer", ((TextView) activity.findViewById(R.id.tvUserId)).getText().toString());
        assertEquals("alice@example.org", ((TextView) activity.findViewById(R.id.tvUserEmail)).getText().toString());
        // Back on the root screen must leave the details fragment in place; shown idles first, so
        // any pop would already be visible.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof UserProfileDetailsFragment);
    }

    @Test
    public void editProfileValidatesThenSavesUnsyncedAndUpdatesHeader() {
        UserProfileActivity activity = openProfile();
        // Baseline taken before the edit screen opens, so the later check does not depend on
        // listeners that other screens registered.
        int listeners = locationListeners();
        activity.findViewById(R.id.ivEditProfile).performClick();
        assertTrue(shown(activity) instanceof EditProfileFragment);
        EditText name = activity.findViewById(R.id.etName);
        // An empty name must raise the field error and leave the stored name untouched, which the
        // next two assertions check.
        name.setText("");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals(context.getString(R.string.empty_warning), name.getError().toString());
        assertEquals("Alice Uwase", consoleUser().getName());

        name.setText("Alice U.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the button ignores quick repeats
        activity.findViewById(R.id.btnSave).performClick();
        // The new name is read straight after the click with no idling, so the save reaches Realm
        // synchronously.
        assertEquals("Alice U.", consoleUser().getName());
        // saved complete and unsynced, then uploaded by the instant sync
        waitFor(() -> Realm.getInstance(RealmUtility.getRealmConfig(context)).where(ConsoleUsersRealm.class)
                .equalTo("id", 7L).equalTo("complete", true).equalTo("sync", true).count() == 1);
        assertTrue(shown(activity) instanceof UserProfileDetailsFragment);
        assertEquals(listeners, locationListeners()); // the edit screen stopped its location updates
        // The drawer header is reached through MainActivity's static getter and must show the new
        // name without a restart.
        TextView header = MainActivity.getHeaderResult().getView().findViewById(R.id.material_drawer_account_header_name);
        assertEquals("Alice U.", header.getText().toString());
    }

    @Test
    public void capturedPhotoBecomesUnsyncedProfileImage() {
        UserProfileActivity activity = openProfile();
        // The first click opens the edit screen; shown then commits that replacement, so the
        // second click on the same id hits the edit fragment's photo view.
        activity.findViewById(R.id.ivEditProfile).performClick();
        shown(activity);
        activity.findViewById(R.id.ivEditProfile).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only the paths are stored, so these files need not exist; imageDir becomes the profile
        // photo path.
        Intent result = new Intent().putExtra("imageDir", "/x.jpg").putExtra("thumbnailImageDir", "/t.jpg");
        // receiveResult matches the recorded capture intent to its request code and delivers
        // RESULT_OK with the extras to the activity.
        shadowOf(activity).receiveResult(capture, android.app.Activity.RESULT_OK, result);

        PhotoRealm photo = consoleUser().getImage();
        assertEquals("/x.jpg", photo.getLocalFilePath());
        // The photo row is tagged as a profile image, left unsynced for upload, and linked to the
        // user's tsync id u-7.
        assertEquals(1, Realm.getInstance(RealmUtility.getRealmConfig(context)).where(PhotoRealm.class)
                .equalTo("image_type", "profile_image").equalTo("sync", false).equalTo("related_tsync_id", "u-7").count());
        // The same path is mirrored onto the user row in the default Realm.
        assertEquals("/x.jpg", Realm.getDefaultInstance().where(UserRealm.class).equalTo("user_id", 7L)
                .findFirst().getUser_photo_local_path());
    }

    @Test
    public void passwordChangeReachesServerAndLogsOut() {
        UserProfileActivity activity = openProfile();
        activity.findViewById(R.id.tvPasswordReset).performClick();
        shown(activity);
        ((EditText) activity.findViewById(R.id.etOldPassword)).setText("alice123");
        ((EditText) activity.findViewById(R.id.etNewPassword)).setText("secret9");
        ((EditText) activity.findViewById(R.id.etConfirmPassword)).setText("secret9");
        activity.findViewById(R.id.btnReset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The reset request runs off the main thread, so the test polls until the profile activity
        // finishes after a successful change.
        waitFor(activity::isFinishing);

        // No PasswordResetRealm row may remain after the change succeeds.
        assertEquals(0, Realm.getInstance(RealmUtility.getRealmConfig(context)).where(PasswordResetRealm.class).count());
        assertTrue(main.isFinishing());
        // Logout shows as MainActivity finishing and the login activity being started.
        assertEquals(AppLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the server now takes the new password
        context.getContentResolver().query(Uri.withAppendedPath(LoginDao.UserEntry.CONTENT_URI_USER,
                "alice/network_call/password/secret9"), null, null, null, null).close();
        // A non-empty login token is the sign the test takes that the login with the new password
        // went through.
        waitFor(() -> !PreferenceDB.getInstance(context).getToken("login_token").isEmpty());
    }

    @Test
    public void updateScreenShowsNewestReleaseAndOpensDownload() throws Exception {
        clickDrawer(main, main.getString(R.string.update_text));
        TextView available = main.findViewById(R.id.tvAvailableVersion);
        // Version 1.13 comes from the release data of the sample back end; the red colour marks it
        // as available.
        assertEquals(main.getString(R.string.available_version) + " : 1.13", available.getText().toString());
        assertEquals(main.getColor(R.color.dark_red), available.getCurrentTextColor());
        main.findViewById(R.id.llUpdate).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Clicking the update row hands the download address to an ACTION_VIEW intent rather than
        // downloading in-app.
        assertEquals("https://downloads.example.org/fieldapp-1.13.apk", view.getDataString());
    }
}
