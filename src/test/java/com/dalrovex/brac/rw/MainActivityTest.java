/*
 * Robolectric tests of MainActivity's drawer after a login and the first sync. setUp restarts the
 * test backend, empties Realm, logs in alice and keeps the intent that launched MainActivity.
 * startMain builds the activity from that intent and waits for the first-sync flag. Helpers read
 * rows from the drawer RecyclerView's FastAdapter, keep only NavDrawerItem rows and click them
 * through their views. The tests cover the module list, changing the language, logout from the
 * profile, logout on an invalid token and the pending-members badge.
 */
package com.dalrovex.brac.rw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.feature.user_profile.UserProfileActivity;
import com.dalrovex.brac.rw.login.AppLoginActivity;
import com.dalrovex.brac.rw.login.LoginTest;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.menumanager.models.NavDrawerItem;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.language_utility.LanguageUtilities;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.realm.Realm;

/**
 * MainActivity after alice's login through the login screen and the first sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The test reads the same PreferenceDB instance for the application as the app code does.
     */
    private final PreferenceDB prefs = PreferenceDB.getInstance(RuntimeEnvironment.getApplication());
    private Intent main;

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
        // Realm is emptied so each test starts from no stored data.
        TestBackend.clearRealm(RuntimeEnvironment.getApplication());
        LoginTest.logIn("alice", "alice123");
        // startedActivity returns the intent the login launched; null would mean the login never
        // reached MainActivity.
        main = LoginTest.startedActivity(MainActivity.class);
        assertNotNull(main);
    }

    /** MainActivity after the first sync, which recreates it with the drawer enabled. */
    private MainActivity startMain() {
        // setup drives the activity through create, start and resume, with the login intent as its
        // starting intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // The test fails if the first-sync flag is not set within waitFor's limit.
        assertTrue(LoginTest.waitFor(() -> prefs.getBoolean(SyncUtility.FIRST_SYNC)));
        // Idling the main looper runs the work posted during the sync before the activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static RecyclerView drawerList(MainActivity activity) {
        return activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
    }

    private static IDrawerItem<?> drawerItem(MainActivity activity, int position) {
        // The position counts every adapter row, not only NavDrawerItem rows.
        return (IDrawerItem<?>) ((FastAdapter<?>) drawerList(activity).getAdapter()).getItem(position);
    }

    private static List<String> drawerNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < drawerList(activity).getAdapter().getItemCount(); i++) {
            // Only NavDrawerItem rows carry a name, so other rows are skipped.
            if (drawerItem(activity, i) instanceof NavDrawerItem)
                names.add(((NavDrawerItem) drawerItem(activity, i)).getName().getText().toString());
        }
        return names;
    }

    /** Clicks the drawer row at that adapter position, as a finger would. */
    private static void click(MainActivity activity, int position) {
        RecyclerView list = drawerList(activity);
        // Scrolling first and then idling makes the RecyclerView bind a holder for that position.
        // Without it, findViewHolderForAdapterPosition returns null for a row that is off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling again lets the click handlers posted to the main looper run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int position(MainActivity activity, String name) {
        for (int i = 0; i < drawerList(activity).getAdapter().getItemCount(); i++) {
            if (drawerItem(activity, i) instanceof NavDrawerItem
                    && ((NavDrawerItem) drawerItem(activity, i)).getName().getText().toString().equals(name)) return i;
        }
        // An unknown name fails the test with that name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void drawerListsAssignedModulesAndOpensEach() {
        MainActivity activity = startMain();
        List<String> names = drawerNames(activity);
        // Comparing sets ignores order. The size check catches repeats that a set would hide: a
        // duplicated name would give a list of 13 but still a set of 12.
        assertEquals(new HashSet<>(Arrays.asList("Groups", "Pending members", "Loan assessment", "Portfolio",
                "Household survey", "Surveys", "Statistics", "Language", "Sync Status", "Sync now", "Update", "Profile")), new HashSet<>(names));
        assertEquals(12, names.size());

        for (int i = 0; i < drawerList(activity).getAdapter().getItemCount(); i++) {
            if (!(drawerItem(activity, i) instanceof NavDrawerItem)) continue;
            NavDrawerItem item = (NavDrawerItem) drawerItem(activity, i);
            if (item.getName().getText().toString().equals("Sync now")) continue; // SyncJobsTest presses it
            click(activity, i);
            // Only items whose click listener is the activity itself must show their fragment.
            // Other items must simply leave the activity running.
            if (item.getOnDrawerItemClickListener() == activity) {
                assertSame(item.getFragment(), NavDrawerFragment.currentParentFragment);
                assertTrue(item.getFragment().isVisible());
            }
            // Clearing the dialogs after each click keeps a dialog from one row from affecting the
            // next.
            ShadowDialog.reset();
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changesLanguageOfDrawerLabels() {
        MainActivity activity = startMain();
        click(activity, position(activity, "Language"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second entry is chosen; the assertion below expects it to set "rw".
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("rw", LanguageUtilities.getCurrentLanguage(activity));

        // A newly built MainActivity must list its drawer labels in the new language, such as
        // "Amatsinda".
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(drawerNames(recreated).contains("Amatsinda"));
    }

    @Test
    public void logsOutFromProfile() {
        MainActivity activity = startMain();
        click(activity, position(activity, "Profile"));
        // The Profile click only records the launch, so the test builds UserProfileActivity itself
        // from the recorded intent.
        Intent profile = LoginTest.startedActivity(UserProfileActivity.class);
        UserProfileActivity profileActivity = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        profileActivity.findViewById(R.id.btnLogout).performClick();

        assertTrue(profileActivity.isFinishing());
        assertLoggedOut(activity);
    }

    @Test
    public void invalidTokenDuringProfileSaveLogsOut() throws Exception {
        MainActivity activity = startMain();
        click(activity, position(activity, "Profile"));
        Intent profile = LoginTest.startedActivity(UserProfileActivity.class);
        UserProfileActivity profileActivity = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        // The edit icon is pressed before save, and idling lets its changes settle.
        profileActivity.findViewById(R.id.ivEditProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The backend's logins are cleared between edit and save, so the save runs against a
        // backend that no longer knows the token.
        TestBackend.forgetLogins();
        profileActivity.findViewById(R.id.btnSave).performClick();

        // Logout comes back asynchronously, so the test polls until MainActivity finishes.
        assertTrue(LoginTest.waitFor(activity::isFinishing));
        assertTrue(profileActivity.isFinishing());
        assertLoggedOut(activity);
    }

    @Test
    public void pendingMembersBadgeFollowsPendingClients() {
        MainActivity activity = startMain();
        NavDrawerItem pending = (NavDrawerItem) drawerItem(activity, position(activity, "Pending members"));
        // The seeded data leaves one pending client, so the badge starts at "1".
        assertEquals("1", pending.getBadge().getText().toString());

        // the pending client approved, as GroupMembersFragment does before it calls back
        try (Realm realm = Realm.getInstance(RealmUtility.getRealmConfig(activity))) {
            // Client 1005's level is set to 51 directly in Realm. With that change the badge count
            // goes from 1 to none.
            realm.executeTransaction(r -> r.where(Client.class).equalTo("id", 1005L).findFirst().setClient_level(51L));
        }
        // The badge is recomputed only when setClientNotification is called; the Realm write alone
        // is not enough.
        activity.setClientNotification();
        // A count of zero is shown as empty text rather than "0".
        assertEquals("", pending.getBadge().getText().toString());
    }

    private void assertLoggedOut(MainActivity activity) {
        assertTrue(activity.isFinishing());
        assertNotNull(LoginTest.startedActivity(AppLoginActivity.class));
        // Logout must clear the stored login token to "" and also set the user record's token to
        // null.
        assertEquals("", prefs.getString("login_token"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(UserRealm.class).equalTo("username", "alice").findFirst().getToken());
        }
    }
}
