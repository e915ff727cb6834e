/*
 * Robolectric end-to-end tests of the groups module, run against a restarted test backend with an
 * emptied Realm. Each test logs in through the real login screen, waits for the first sync and
 * then drives screens inside the drawer's current parent fragment by clicks, scans and dialog
 * buttons. Results are read back from the test's own Realm instance. The helpers build on one
 * another: top() idles the main looper and returns the last non-dialog child fragment, and
 * members() goes from a group row through the overview to the member list. The @After step waits
 * for any instant-sync upload and then clears its singleton, so records from one test cannot reach
 * the next test's Realm.
 */
package com.dalrovex.brac.rw.feature.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.TestBackend;
import com.dalrovex.brac.rw.feature.groups.eligible_client_list.fragment.EligibleClientListFragment;
import com.dalrovex.brac.rw.feature.groups.group_list.fragment.GroupInfoFragment;
import com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule;
import com.dalrovex.brac.rw.feature.groups.group_meeting.fragment.GroupCollectionFragment;
import com.dalrovex.brac.rw.feature.groups.group_meeting.fragment.GroupMeetingFragment;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.groups.group_members.fragment.GroupMembersFragment;
import com.dalrovex.brac.rw.feature.groups.overview.fragment.GroupOverview;
import com.dalrovex.brac.rw.feature.groups.profile.adapter.GridMenuAdapter;
import com.dalrovex.brac.rw.feature.groups.profile.fragment.ClientProfileDetails;
import com.dalrovex.brac.rw.login.AppLoginActivity;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.navigation_menu.SlidingMenuUtilities;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.widgets.dialog.ScannerDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/**
 * Groups and meetings: alice logs in and syncs the sample data through the app, then
 * works in the groups module opened from MainActivity's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * The application context, used for permissions, preferences, strings and system services.
     */
    private Context context;
    /**
     * This is the MainActivity that exists after the first sync recreates it, not the instance
     * built in setup; every test drives navigation and back presses through it.
     */
    private MainActivity main;
    /**
     * Opened on the user Realm configuration; tests query it and seed records through transactions
     * on it.
     */
    private Realm realm;

    @Before
    public void loginAndSync() throws Exception {
        TestBackend.restart(); // fresh sample data: uploads of an earlier test would come back in the sync
        context = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so flows that check runtime permissions,
        // such as the camera or phone, run without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Emptied before login so the sync fills the Realm from the backend's sample data alone.
        TestBackend.clearRealm(context);
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts the manifest's providers
        // setupActivity takes the login screen through create, start and resume, so its views can
        // be filled and clicked.
        AppLoginActivity login = Robolectric.setupActivity(AppLoginActivity.class);
        ((EditText) login.findViewById(R.id.tiet_user_name)).setText("alice");
        ((EditText) login.findViewById(R.id.tiet_password)).setText("alice123");
        login.findViewById(R.id.btn_login).performClick();
        // A successful login shows up as a started activity. Robolectric does not launch it, so
        // MainActivity is built by hand on the next line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // after the first sync MainActivity recreates itself; the drawer then loads its first module
        waitFor(() -> PreferenceDB.getInstance(context).getBoolean(SyncUtility.FIRST_SYNC)
                && NavDrawerFragment.currentParentFragment != null && NavDrawerFragment.currentParentFragment.isAdded()
                && !NavDrawerFragment.currentParentFragment.getActivity().isDestroyed());
        // The activity is taken from the drawer's loaded fragment because the instance built above
        // has been replaced by the recreation.
        main = (MainActivity) NavDrawerFragment.currentParentFragment.getActivity();
        // Opened only after the first sync, so the synced sample data is already there.
        realm = Realm.getInstance(RealmUtility.getRealmConfig(context));
    }

    @After
    public void finishUploads() {
        // the upload of a test's records must not land in the next test's emptied Realm
        Object upload = ReflectionHelpers.getStaticField(AppInstantSync.class, "instantSync");
        // _isSyncing is read by reflection on each poll until the running upload finishes; if no
        // uploader was ever created, there is nothing to wait for.
        if (upload != null) waitFor(() -> !(Boolean) ReflectionHelpers.getField(upload, "_isSyncing"));
        // Clearing the static field makes the next test create a new uploader instead of reusing
        // this one and its state.
        ReflectionHelpers.setStaticField(AppInstantSync.class, "instantSync", null);
    }

    /**
     * Polls until the condition holds or 20 seconds of wall time pass, failing with "timed out".
     * Each round runs the main looper's queued tasks and then sleeps 20 ms, so background sync
     * threads can post their results. A condition that is already true returns at once without
     * idling.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as fragment transactions and posted
        // callbacks, so the views and Realm reflect the last click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen on top of the groups module's stack. */
    private Fragment top() {
        idle();
        // The list is copied because removeIf changes it. Dialog fragments such as the scanner
        // share this manager and would otherwise count as the top screen. An empty list throws.
        List<Fragment> fragments = new ArrayList<>(NavDrawerFragment.currentParentFragment.getChildFragmentManager().getFragments());
        fragments.removeIf(f -> f instanceof DialogFragment);
        return fragments.get(fragments.size() - 1);
    }

    private GroupInfoFragment openGroups() {
        // Opens the groups module through the drawer's item handler, using the menu entry keyed
        // "groupsGROUP".
        main.onItemClick(null, 0, SlidingMenuUtilities.getAllHashMapMenu().get("groupsGROUP"));
        return (GroupInfoFragment) top();
    }

    /**
     * Collects the text of the view and then, depth first, of every descendant. Buttons and
     * EditTexts count too, since they are TextViews. For a row holding a name label and an amount
     * label, the result is [name, amount].
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Group row → overview → Next: the member list of the group. */
    private GroupMembersFragment members(String groupName) {
        GroupInfoFragment list = openGroups();
        // Only laid-out rows are searched, so the group must be among the visible children.
        RecyclerView rows = list.getView().findViewById(R.id.rcv_iu_unit);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The loop does not stop at the first match: every row containing the name is clicked.
            if (texts(rows.getChildAt(i)).contains(groupName)) list.onClick(rows.getChildAt(i), i);
        }
        // After the row click the group overview is on top; its Next button opens the member list.
        top().getView().findViewById(R.id.btn_next).performClick();
        return (GroupMembersFragment) top();
    }

    private void tapMember(GroupMembersFragment members, String name) {
        // Like the group list, this only sees rows that are currently laid out.
        RecyclerView rows = members.getView().findViewById(R.id.rcv_member_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) members.onClick(rows.getChildAt(i), i);
        }
        idle();
    }

    private Meeting startMeeting(GroupMembersFragment members) {
        // The first button opens the meeting screen; its start button creates the session and
        // returns to the member list.
        members.getView().findViewById(R.id.btn_group_meeting).performClick();
        top().getView().findViewById(R.id.btn_start_meeting).performClick();
        idle();
        // The lookup uses unit 102, the group every caller of this helper opens, and returns null
        // if no session was started.
        return QueryDB.getCurrentActiveMeetingByIU(realm, 102);
    }

    /**
     * Unlike top(), this search keeps dialog fragments and returns the first ScannerDialog among
     * them. It fails if no scanner is showing.
     */
    private ScannerDialog scanner() {
        idle();
        for (Fragment f : NavDrawerFragment.currentParentFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ScannerDialog) return (ScannerDialog) f;
        }
        throw new AssertionError("no scanner");
    }

    private void scan(String code) {
        // Feeds a decoded QR result straight to the scanner, as the camera would: text only, with
        // no raw bytes or points.
        scanner().handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        idle();
    }

    private static String alertMessage() {
        idle();
        // Reads the message view of the most recently shown dialog. It throws if that dialog has
        // no such view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    private static void confirm() {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A tile as GridMenuAdapter passes it on: enabled tiles only. */
    private void tapTile(ClientProfileDetails profile, String module) {
        // The tiles are read from the profile's grid adapter.
        GridMenuAdapter tiles = (GridMenuAdapter) ((RecyclerView) profile.getView().findViewById(R.id.recycler_view)).getAdapter();
        for (int i = 0; i < tiles.getItemCount(); i++) {
            // A disabled tile is silently skipped, so a test can tap it and then check that
            // nothing happened.
            if (tiles.getItem(i).getModule().equals(module) && tiles.getItem(i).isEnableStatus()) profile.onClick(null, i);
        }
        idle();
    }

    private GroupMembersFragment back() {
        // Goes through the activity's back handling. The cast below fails if the previous screen
        // is not the member list.
        main.onBackPressed();
        return (GroupMembersFragment) top();
    }

    @Test
    public void groupListPutsTodaysMeetingFirstAndSearches() throws Exception {
        // The meeting time is one hour after the start of today, so it falls on the day the test
        // runs; it belongs to unit 104 and repeats every 7 days.
        JSONArray schedule = new JSONArray("[{\"id\":6009,\"tsync_id\":\"ms-6009\",\"infrastructure_unit\":104,\"meeting_date\":"
                        + (DateUtility.todaysStartTimestamp() + 3600000) + ",\"frequency\":7,\"softDeleted\":0}]");
        // createOrUpdateAllFromJson inserts the schedule, or updates it if its primary key already
        // exists.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(GroupMeetingSchedule.class, schedule));
        GroupInfoFragment list = openGroups();
        RecyclerView rows = list.getView().findViewById(R.id.rcv_iu_unit);
        // The group with today's meeting is sorted to the first row.
        assertTrue(texts(rows.getChildAt(0)).contains("Dukore"));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(QueryDB.getIUbyId(realm, 104).isActive_meeting_today());
        assertFalse(QueryDB.getIUbyId(realm, 102).isActive_meeting_today());

        ((EditText) list.getView().findViewById(R.id.et_search)).setText("twi");
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // back from the group, the search still applies
        list.onClick(rows.getChildAt(0), 0);
        idle();
        main.onBackPressed();
        assertEquals(1, ((RecyclerView) top().getView().findViewById(R.id.rcv_iu_unit)).getAdapter().getItemCount());
    }

    @Test
    public void groupOverviewShowsTotalsAndLeadsToMembers() throws Exception {
        GroupInfoFragment list = openGroups();
        RecyclerView rows = list.getView().findViewById(R.id.rcv_iu_unit);
        // The group sits in row 0 or row 1, so the row is chosen by its text.
        int abahuje = texts(rows.getChildAt(0)).contains("Abahuje") ? 0 : 1;
        list.onClick(rows.getChildAt(abahuje), abahuje);
        GroupOverview overview = (GroupOverview) top();
        List<String> shown = texts(overview.getView().findViewById(R.id.rcv_overview_form));
        // The collected texts are used as the failure message, so a failing run shows what the
        // overview displayed.
        assertTrue(shown.toString(), shown.contains("3") && shown.contains("230000") && shown.contains("51000"));
        overview.getView().findViewById(R.id.btn_next).performClick();
        assertTrue(top() instanceof GroupMembersFragment);
    }

    @Test
    public void memberListOpensProfilesAndAsksForSyncFirst() throws Exception {
        GroupMembersFragment members = members("Twisungane");
        RecyclerView rows = members.getView().findViewById(R.id.rcv_member_list);
        // The adapter count covers all members, not just the laid-out rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(members.getView().findViewById(R.id.btn_group_meeting).isEnabled());

        tapMember(members, "Patrick Niyonzima");
        Fragment profile = top();
        assertTrue(profile instanceof ClientProfileDetails);
        // The profile receives the client's tsync_id and status as fragment arguments.
        assertEquals("c-1004", profile.getArguments().getString("tsync_id"));
        assertEquals("Admitted", profile.getArguments().getString("client_status"));

        // Clearing the sync flag makes that member's profile refuse to open; a sync_first alert
        // appears instead.
        realm.executeTransaction(r -> QueryDB.getClient(r, "c-1005").setSync(false));
        tapMember(back(), "Alice Ingabire");
        assertEquals(context.getString(R.string.sync_first), alertMessage());
    }

    @Test
    public void startingMeetingOpensActiveSession() throws Exception {
        GroupMembersFragment members = members("Abahuje");
        members.getView().findViewById(R.id.btn_group_meeting).performClick();
        assertTrue(top() instanceof GroupMeetingFragment);
        // Starting the session writes an incomplete Meeting for the group and pops back to the
        // member list.
        top().getView().findViewById(R.id.btn_start_meeting).performClick();
        idle();
        Meeting meeting = QueryDB.getCurrentActiveMeetingByIU(realm, 102);
        assertNotNull(meeting);
        assertFalse(meeting.isComplete());
        assertTrue(top() instanceof GroupMembersFragment);
        // While a session is active, the same button reads as finishing the meeting.
        assertEquals(context.getString(R.string.finish_group_meeting_text),
                ((TextView) members.getView().findViewById(R.id.btn_group_meeting)).getText().toString());
    }

    @Test
    public void scanningMemberQrRecordsOneAttendance() throws Exception {
        GroupMembersFragment members = members("Abahuje");
        Meeting meeting = startMeeting(members);
        // The floating button opens the scanner. Scanning a member's code records attendance and
        // opens that member's profile.
        members.getView().findViewById(R.id.fab_qr_scanner).performClick();
        scan("QR1001");
        assertTrue(top() instanceof ClientProfileDetails);
        members = back();
        members.getView().findViewById(R.id.fab_qr_scanner).performClick();
        // Scanning the same code again must not add a second attendance record.
        scan("QR1001");
        members = back();
        members.getView().findViewById(R.id.fab_qr_scanner).performClick();
        // A code that matches no client shows the no_client_found alert and opens no profile.
        scan("NOPE");
        assertEquals(context.getString(R.string.no_client_found), alertMessage());
        // a member of Twisungane: her profile opens, but she is not checked in to Abahuje's meeting
        members.getView().findViewById(R.id.fab_qr_scanner).performClick();
        scan("QR1004");
        back();

        // records of this meeting only: an earlier test's upload may still be storing its replies
        assertEquals(1, realm.where(ClientAttendance.class).equalTo("meetingTsyncId", meeting.getTsync_id()).count());
        // The meeting stores the attendance tsync_id, which every breakdown row of the meeting
        // points to.
        String attendance = meeting.getClient_attendance_tsync_id();
        assertNotNull(QueryDB.getClientAttendanceByTsyncID(realm, attendance));
        assertEquals(1, realm.where(ClientAttendanceBreakdown.class).equalTo("client_attendance_tsync_id", attendance).count());
        // The breakdown keeps the scanned code with the member who checked in.
        assertEquals(1, realm.where(ClientAttendanceBreakdown.class).equalTo("client_tsync_id", "c-1001")
                .equalTo("check_in_qr_code_value", "QR1001").equalTo("client_attendance_tsync_id", attendance).count());
    }

    @Test
    public void profileAttendanceRefusesOtherQrAndTakesPhoto() throws Exception {
        GroupMembersFragment members = members("Abahuje");
        Meeting meeting = startMeeting(members);
        tapMember(members, "Jeanne Mukamana");
        ClientProfileDetails profile = (ClientProfileDetails) top();
        // This tile opens the scanner to check in the member whose profile is open.
        tapTile(profile, "start_group_meeting");
        // That is another member's code, so it is refused.
        scan("QR1002");
        assertEquals(context.getString(R.string.qr_code_not_match), alertMessage());
        // The meeting is a live Realm object on this thread, so this reads the app's latest write;
        // no attendance exists yet.
        assertNull(meeting.getClient_attendance_tsync_id());

        tapTile(profile, "start_group_meeting");
        // Skipping the QR code leads, after the confirmation, to a camera activity started for a
        // result.
        scanner().getView().findViewById(R.id.skipQrCode).performClick();
        confirm();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(capture);
        // A three-byte file is written, and its path is returned as both the image and the
        // thumbnail.
        File image = File.createTempFile("attendance", ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // receiveResult delivers the camera result to the activity, which passes it on to the
        // waiting screen.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("imageDir", image.getPath()).putExtra("thumbnailImageDir", image.getPath()));
        idle();
        ClientAttendanceBreakdown breakdown = realm.where(ClientAttendanceBreakdown.class).equalTo("client_tsync_id", "c-1001")
                .equalTo("client_attendance_tsync_id", meeting.getClient_attendance_tsync_id()).isNull("check_in_qr_code_value").findFirst();
        assertNotNull(breakdown);
        // The photo is linked both from the breakdown and as a PhotoRealm of type attendance.
        assertEquals(1, breakdown.getPhotos().size());
        assertEquals(1, realm.where(PhotoRealm.class).equalTo("image_type", "attendance")
                .equalTo("related_tsync_id", breakdown.getTsync_id()).count());
    }

    @Test
    public void finishingMeetingWithoutCollectionsCompletesIt() throws Exception {
        GroupMembersFragment members = members("Abahuje");
        members.getView().findViewById(R.id.btn_group_meeting).performClick();
        top().getView().findViewById(R.id.btn_start_meeting).performClick();
        idle();
        // Finishing with no one checked in only shows the at_least_one_attendance alert.
        members.getView().findViewById(R.id.btn_group_meeting).performClick();
        assertEquals(context.getString(R.string.at_least_one_attendance_alert), alertMessage());

        Meeting meeting = QueryDB.getCurrentActiveMeetingByIU(realm, 102);
        members.getView().findViewById(R.id.fab_qr_scanner).performClick();
        scan("QR1002");
        // After one check-in, finishing asks for confirmation. With no collections for the
        // meeting, it completes without the collection screen.
        back().getView().findViewById(R.id.btn_group_meeting).performClick();
        confirm();
        assertTrue(meeting.isComplete());
        assertFalse(meeting.isSessionActive());
        assertNotNull(meeting.getEnd_time());
        // Finishing marks every breakdown of the meeting complete; here there is one.
        assertEquals(1, realm.where(ClientAttendanceBreakdown.class).equalTo("client_attendance_tsync_id", meeting.getClient_attendance_tsync_id())
                .equalTo("complete", true).count());
    }

    @Test
    public void finishingMeetingReconcilesCollections() throws Exception {
        GroupMembersFragment members = members("Abahuje");
        Meeting meeting = startMeeting(members);
        members.getView().findViewById(R.id.fab_qr_scanner).performClick();
        scan("QR1002");
        // Seeds one loan collection of 150.5 and one savings deposit of 200 for this meeting, so
        // the finish path opens the collection screen.
        JSONArray loan = new JSONArray("[{\"tsync_id\":\"lc-t1\",\"loan_account\":2001,\"loan_account_tsync_id\":\"la-2001\",\"deposit_amount\":\"150.5\","
                            + "\"meeting_tsync_id\":\"" + meeting.getTsync_id() + "\",\"status\":1,\"softDeleted\":0}]");
        JSONArray savings = new JSONArray("[{\"tsync_id\":\"sc-t1\",\"savings_account\":3001,\"savings_account_tsync_id\":\"sa-3001\",\"deposit_amount\":\"200\","
                            + "\"meeting_tsync_id\":\"" + meeting.getTsync_id() + "\",\"softDeleted\":0}]");
        realm.executeTransaction(r -> {
            r.createOrUpdateAllFromJson(LoanCollection.class, loan);
            r.createOrUpdateAllFromJson(SavingsCollection.class, savings);
        });
        back().getView().findViewById(R.id.btn_group_meeting).performClick();
        GroupCollectionFragment collection = (GroupCollectionFragment) top();
        ((EditText) collection.getView().findViewById(R.id.et_collected_total)).setText("300");
        // 300 is entered against the recorded 150.5 + 200 = 350.5.
        collection.getView().findViewById(R.id.btn_next).performClick();
        confirm();
        // The stored total is 350.5 and the difference is 350.5 − 300 = 50.5. The meeting still
        // completes, but the mismatch alert follows.
        assertEquals("350.5", meeting.getTotal_collected_amount());
        assertEquals("50.5", meeting.getDifference_amount());
        assertTrue(meeting.isComplete());
        assertEquals(context.getString(R.string.collection_amount_mismatch_alert), alertMessage());
    }

    @Test
    public void issuingPassbookAssignsUnusedQr() throws Exception {
        // Removing the member's QR code makes the passbook tile relevant; the profile then reports
        // awaiting a passbook.
        realm.executeTransaction(r -> QueryDB.getClient(r, "c-1003").setQr_code(null));
        GroupMembersFragment members = members("Abahuje");
        tapMember(members, "Claudine Uwera");
        ClientProfileDetails profile = (ClientProfileDetails) top();
        assertEquals("Awaiting Passbook", profile.getArguments().getString("client_status"));
        tapTile(profile, "issue_passbook");
        // The first confirmation opens the scanner for the passbook's code.
        confirm();
        // That code already belongs to another member, so the already_used alert shows and nothing
        // is assigned.
        scan("QR1001");
        assertEquals(context.getString(R.string.already_used), alertMessage());

        tapTile(profile, "issue_passbook");
        confirm();
        scan("QX");
        // An unused code needs one more confirmation before it is saved. The client is then marked
        // updated and complete, ready to upload.
        confirm();
        Client client = QueryDB.getClient(realm, "c-1003");
        assertEquals("QX", client.getQr_code());
        assertTrue(client.isIs_update());
        assertTrue(client.isComplete());
    }

    @Test
    public void pendingMemberIsRejectedThroughItsSurvey() throws Exception {
        // The pending-client menu entry opens a member list of the same fragment type.
        main.onItemClick(null, 0, SlidingMenuUtilities.getAllHashMapMenu().get("clientPENDING"));
        tapMember((GroupMembersFragment) top(), "Alice Ingabire");
        // The secondary button on the last survey page is the one that rejects.
        submitSurvey(R.id.layout_back_secondary_next, R.id.btn_secondary);
        confirm();
        Client client = QueryDB.getClient(realm, "c-1005");
        // Rejection moves the client to level 54 and links the completed survey response.
        assertEquals(Long.valueOf(54), client.getClient_level());
        assertTrue(client.isIs_rejected());
        assertTrue(client.isComplete());
        assertNotNull(realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", client.getSurvey_response_tsync_id())
                .equalTo("complete", true).findFirst());
    }

    @Test
    public void profileShowsLoanStatusGatesLoanTileAndNeedsSimToCall() throws Exception {
        GroupMembersFragment members = members("Abahuje");
        tapMember(members, "Jeanne Mukamana");
        ClientProfileDetails profile = (ClientProfileDetails) top();
        TextView details = profile.getView().findViewById(R.id.tv_key_value);
        // Clicking the details view expands its text, so the loan status can be found in it.
        details.performClick(); // shows the whole text
        assertTrue(details.getText().toString(), details.getText().toString().contains("Current"));
        // A member with a current loan cannot start a loan application but can pay.
        assertFalse(tile(profile, "loan_application"));
        assertTrue(tile(profile, "payment_collection"));
        // With the SIM reported absent, the call button shows an alert instead of dialing.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        profile.getView().findViewById(R.id.btn_phone).performClick();
        assertEquals(context.getString(R.string.phone_sim_alert_text), alertMessage());

        tapMember(back(), "Claudine Uwera");
        // A member with no current loan gets the loan application tile.
        assertTrue(tile((ClientProfileDetails) top(), "loan_application"));
    }

    @Test
    public void eligibleClientIsRecommendedIntoGroup() throws Exception {
        // A client at level 50 with no group assigned is listed as eligible for recommendation.
        JSONArray eligible = new JSONArray("[{\"id\":1006,\"tsync_id\":\"c-1006\",\"name\":\"Grace Mutesi\",\"client_level\":50,\"softDeleted\":0}]");
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Client.class, eligible));
        members("Abahuje").getView().findViewById(R.id.fab_add_user).performClick();
        EligibleClientListFragment list = (EligibleClientListFragment) top();
        assertEquals(1, ((RecyclerView) list.getView().findViewById(R.id.rcv_eligible_list)).getAdapter().getItemCount());
        // Opening the first eligible row starts its survey; the next button submits it.
        list.onClick(null, 0);
        submitSurvey(R.id.layout_back_next, R.id.btn_next);
        confirm();
        Client client = QueryDB.getClient(realm, "c-1006");
        // Recommendation moves the client to level 52, assigns it to unit 102 and approves it,
        // then returns to the member list.
        assertEquals(Long.valueOf(52), client.getClient_level());
        assertEquals(Long.valueOf(102), client.getAssigned_to());
        assertTrue(client.isIs_approved());
        assertTrue(top() instanceof GroupMembersFragment);
    }

    /** Answers the form-builder page on top and presses the given button of its last section. */
    private void submitSurvey(int buttons, int button) {
        // Only the page currently shown in the survey pager is answered.
        ViewPager pager = top().getView().findViewById(R.id.pager_survey);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView form = page.findViewById(R.id.rcv_form);
        for (int i = 0; i < form.getChildCount(); i++) {
            // The lookup relies on each form row marking its field with android.R.id.input. Text
            // fields get "4" and spinners their last option.
            View input = form.getChildAt(i).findViewById(android.R.id.input);
            if (input instanceof EditText) ((EditText) input).setText("4");
            if (input instanceof Spinner) ((Spinner) input).setSelection(((Spinner) input).getCount() - 1);
        }
        idle();
        // The container is looked up first because the page can hold more than one button with the
        // same id.
        page.findViewById(buttons).findViewById(button).performClick();
        idle();
    }

    @Test
    public void memberDetailsAreEditableOnlyForPendingClient() throws Exception {
        tapMember(members("Twisungane"), "Patrick Niyonzima");
        tapTile((ClientProfileDetails) top(), "member_details");
        // For an admitted member the submission neither asks for confirmation nor flags the client
        // as updated.
        submitSurvey(R.id.layout_back_next, R.id.btn_next);
        assertTrue(QueryDB.getClient(realm, "c-1004").isSync());
        assertFalse(QueryDB.getClient(realm, "c-1004").isIs_update());

        tapMember(back(), "Alice Ingabire");
        tapTile((ClientProfileDetails) top(), "member_details");
        submitSurvey(R.id.layout_back_next, R.id.btn_next);
        // For a pending member the submission asks for confirmation and stores a complete response
        // linked to the client.
        confirm();
        String response = QueryDB.getClient(realm, "c-1005").getSurvey_response_tsync_id();
        assertNotNull(realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", response).equalTo("complete", true).findFirst());
        // marked as updated, the client goes up with the instant sync
        waitFor(() -> response.equals(SyncedHost.serverRecord("/api/v5/client/", "tsync_id", "c-1005").get("survey_response_tsync_id").getAsString()));
    }

    @Test
    public void loanApplicationStartsAtLowestWeightLevel() throws Exception {
        tapMember(members("Abahuje"), "Claudine Uwera");
        ClientProfileDetails profile = (ClientProfileDetails) top();
        tapTile(profile, "loan_application");
        // The submitted application is saved as pending and complete for this client.
        submitSurvey(R.id.layout_back_next, R.id.btn_next);
        confirm();
        LoanApplication application = realm.where(LoanApplication.class).equalTo("client_tsync_id", "c-1003")
                .equalTo("status", SurveyConstant.LoanStatus.PENDING.getStatus()).equalTo("complete", true).findFirst();
        // the synced group loan config: its levels 61 (weight 1) and 62 (weight 2)
        assertEquals(Long.valueOf(61), application.getLoan_application_level());
        // With a pending application the loan tile is disabled.
        assertFalse(tile((ClientProfileDetails) top(), "loan_application"));
    }

    /**
     * Returns the enabled state of the first tile with this module name, and fails if there is
     * none.
     */
    private static boolean tile(ClientProfileDetails profile, String module) {
        GridMenuAdapter tiles = (GridMenuAdapter) ((RecyclerView) profile.getView().findViewById(R.id.recycler_view)).getAdapter();
        for (int i = 0; i < tiles.getItemCount(); i++) {
            if (tiles.getItem(i).getModule().equals(module)) return tiles.getItem(i).isEnableStatus();
        }
        throw new AssertionError("no tile " + module);
    }
}
