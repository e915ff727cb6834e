/*
 * Robolectric tests that drive the app's sync paths against TestBackend and check the outcome in
 * Realm, preferences, the job scheduler and the backend's stored records. Before each test, setUp
 * restarts the backend, empties Realm and logs in as alice, so every test starts with a valid
 * login token and no local rows. Tests seed local rows with importJson and server rows with
 * server(). They then start a sync in one of several ways: MainActivity startup, the drawer's
 * manual sync entry, AppManualSync.onUploadCall, the AppSyncManager job or AppInstantSync. The
 * controller field is written by syncedHost and read by manualSync, so manualSync only works after
 * syncedHost has run in the same test.
 */
package com.dalrovex.brac.rw.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dalrovex.brac.rw.feature.SyncedHost.server;
import static com.dalrovex.brac.rw.feature.SyncedHost.serverRecord;
import static com.dalrovex.brac.rw.feature.SyncedHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.auth.utility.LoginProviderUtil;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.base.model.realm.SpecialExecutionCommandRealm;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.base.utility.BaseUrlUtil;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.TestBackend;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.login.AppLoginActivity;
import com.dalrovex.brac.rw.navigation_menu.StatsModule;
import com.dalrovex.brac.rw.navigation_menu.SyncStatus;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.syncmanager.api.UIUpdateCallback;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.syncmanager.realm.APIStatusRealm;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;


import io.realm.Realm;
import io.realm.RealmModel;

/** Sync after login, manual/background/instant sync, status, download, upload, erase, sync screens. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    /**
     * Shared login and sync flags; the tests both set values here (FIRST_SYNC, RUN_SYNCING) and
     * read them to see what the sync code did.
     */
    private Application app;
    private PreferenceDB prefs;
    /**
     * The controller of the most recent syncedHost call; manualSync polls it to detect the rebuilt
     * MainActivity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceDB.getInstance(app);
        // A fresh backend and an empty Realm keep records from earlier tests out of the counts
        // below.
        TestBackend.restart();
        TestBackend.clearRealm(app);
        // READ_PHONE_STATE is granted before login, since the device id from DeviceUtility is used
        // later (for example as the command target in the erase test).
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The login happens through a query to the login content provider, with the user name and
        // password in the URI path; only the side effect matters, so the cursor is closed at once.
        app.getContentResolver().query(Uri.parse("content://" + LoginProviderUtil.getContentAuthority()
                + "/UserRealm/alice/network_call/password/alice123"), null, null, null, null).close();
        // The login runs asynchronously, so setUp polls until a non-empty login token is stored
        // before any test begins.
        waitFor(() -> !prefs.getToken("login_token").isEmpty());
    }

    /** Status removes deleted ids and refreshes the user; clients come in pages of 50. */
    @Test
    public void initialSyncDownloadsAllPagesAndSchedulesBackgroundJob() throws Exception {
        // A synced local client with id 999 that the server no longer has; the status step is
        // expected to delete it.
        importJson(Client.class, "{tsync_id:'c-999', id:999, name:'Gone', complete:true, sync:true, softDeleted:0}");
        // Adding 50 clients on top of the backend's own records pushes the client list past one
        // page of 50.
        for (int i = 0; i < 50; i++) {
            server("POST", "/api/v5/client/", "{tsync_id:'cx-" + i + "', name:'Client " + i + "', assigned_to:103, client_level:51}");
        }
        // No FIRST_SYNC flag is set, so building MainActivity runs the initial sync that this test
        // waits for.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> prefs.getBoolean(SyncUtility.FIRST_SYNC));

        try (Realm realm = userRealm(); Realm defaults = Realm.getDefaultInstance()) {
            // 59 rows is more than one page of 50 can hold, so the count is only reached if the
            // later pages were downloaded too.
            assertEquals(59, realm.where(Client.class).count());
            assertNull(realm.where(Client.class).equalTo("id", 999L).findFirst());
            assertEquals(6, realm.where(Geography.class).count());
            // The client API gets exactly one status row with its flag set once its download has
            // finished.
            assertEquals(1, realm.where(APIStatusRealm.class).equalTo("apiTitle", "client").equalTo("flag", true).count());
            // Module assignments and the user record live in the default Realm, not in the
            // per-user Realm returned by userRealm.
            assertEquals(10, defaults.where(AppSubModuleAssignment.class).count());
            UserRealm user = defaults.where(UserRealm.class).equalTo("user_id", 7L).findFirst();
            // The server gives the photo as a relative path; the stored value has the base URL in
            // front of it.
            assertEquals(BaseUrlUtil.getBaseUrl() + "/media/user-7.jpg", user.getUser_photo());
        }
        // After the first sync, the current Realm schema version is stored as the last version.
        assertEquals(RealmUtility.getSchemaVNow(), prefs.getInt(RealmUtility.REALM_LAST_VERSION));
        assertTrue(JobSchedulerBuilder.isJobRunning(app));
        // Besides scheduling the job, the first sync also starts AppSyncManager as a service.
        assertEquals(AppSyncManager.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Offline before any first sync: back to the login screen. */
    @Test
    public void initialSyncOfflineReturnsToLogin() {
        // With a null active network the device looks offline to ConnectivityManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(AppLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first sync never ran, so FIRST_SYNC stays false and the next start tries it again.
        assertFalse(prefs.getBoolean(SyncUtility.FIRST_SYNC));
    }

    /** The drawer's sync uploads first (server id written back), then status and download; later runs fetch only newer rows. */
    @Test
    public void manualSyncUploadsThenDownloadsOnlyNewerRecords() throws Exception {
        // A complete, unsynced local row with no server id yet; it is expected to go out by POST
        // during the upload step.
        importJson(LoanCollection.class, "{tsync_id:'lc-new', loan_account:2001, loan_account_tsync_id:'la-2001',"
                + " deposit_amount:'5000', complete:true, sync:false, softDeleted:0}");
        MainActivity host = manualSync(syncedHost());
        // The backend stored the uploaded amount under the same tsync_id.
        assertEquals("5000", serverRecord("/api/v1/loan-collection/", "tsync_id", "lc-new").get("deposit_amount").getAsString());
        try (Realm realm = userRealm()) {
            // synced, with the server's id
            assertEquals(1, realm.where(LoanCollection.class).equalTo("tsync_id", "lc-new").equalTo("sync", true)
                    .greaterThan("id", 4001L).count());
            assertEquals(6, realm.where(Geography.class).count());
            // A local edit made after the first manual sync; the second sync must not overwrite
            // it, because client 1001 has no newer version on the server.
            realm.executeTransaction(r -> r.where(Client.class).equalTo("id", 1001L).findFirst().setName("Local name"));
        }
        // A client created on the server after the first sync; only a download of newer rows
        // brings it in.
        server("POST", "/api/v5/client/", "{tsync_id:'c-new', name:'New client', assigned_to:102, client_level:51}");
        // host is the activity rebuilt by the first manualSync, so manualSync waits for a second
        // rebuild.
        manualSync(host);
        try (Realm realm = userRealm()) {
            assertNotNull(realm.where(Client.class).equalTo("tsync_id", "c-new").findFirst());
            assertEquals("Local name", realm.where(Client.class).equalTo("id", 1001L).findFirst().getName());
        }
    }

    /** A known record goes by PUT to url/id/action/, a new one by POST; meetings with pending loan applications wait. */
    @Test
    public void uploadPutsApprovalsAndHoldsMeetingsWithPendingLoanApplications() throws Exception {
        // Client 1002 already has a server id and is unsynced with is_approved=true, so it is
        // uploaded by PUT to its approval action; survey_response 77 is the value checked on the
        // server afterwards.
        importJson(Client.class, "{tsync_id:'c-1002', id:1002, name:'Eric Habimana', assigned_to:102, client_level:52,"
                + " survey_response:77, is_approved:true, is_rejected:false, complete:true, sync:false, softDeleted:0}");
        // Two unsynced meetings; only m1 has a pending loan application pointing at it.
        importJson(Meeting.class, "{tsync_id:'m1', infrastructure_unit:102, complete:true, sync:false, softDeleted:0}");
        importJson(Meeting.class, "{tsync_id:'m2', infrastructure_unit:103, complete:true, sync:false, softDeleted:0}");
        // The unsynced loan application is linked to m1 by meeting_tsync_id, which holds back m1's
        // upload.
        importJson(LoanApplication.class, "{tsync_id:'lap-1', meeting_tsync_id:'m1', survey_response:0, complete:true, sync:false, softDeleted:0}");
        // A one-element array lets the anonymous callback hand its result back to the test thread.
        String[] result = new String[1];
        // The abstract Callback below turns any API failure into an AssertionError, so a failed
        // upload stops the test at once instead of leaving the wait running.
        AppManualSync.getInstance(app).onUploadCall(new Callback() {
            @Override
            public void successOnApiCall(String callingAPI, Object data) {
                // Only calls other than the not-completed notice are recorded, so waitFor returns
                // on the first such call; that call must be the completed notice.
                if (!callingAPI.equals(AppAPIUploadSyncManager.API_UPLOAD_SYNC_NOTCOMPLETED)) result[0] = callingAPI;
            }
        });
        waitFor(() -> result[0] != null);
        assertEquals(AppAPIUploadSyncManager.API_UPLOAD_SYNC_COMPLETED, result[0]);
        assertTrue(synced(Client.class, "c-1002"));
        assertTrue(synced(Meeting.class, "m2"));
        assertFalse(synced(Meeting.class, "m1"));
        // The PUT carried the local survey_response to the server record with id 1002.
        assertEquals(77, serverRecord("/api/v5/client/", "id", "1002").get("survey_response").getAsInt());
    }

    /** The job skips one run after a failed first sync, then uploads and downloads without UI. */
    @Test
    public void backgroundJobSkipsOnceThenSyncs() throws Exception {
        // An unsynced savings collection whose upload shows whether a job run synced or skipped.
        importJson(SavingsCollection.class, "{tsync_id:'sc-bg', savings_account:3001, savings_account_tsync_id:'sa-3001',"
                + " deposit_amount:'1000', complete:true, sync:false, softDeleted:0}");
        AppSyncManager job = Robolectric.buildService(AppSyncManager.class).create().get();
        // RUN_SYNCING false stands for a failed first sync; the first job run is expected to skip
        // and set the flag back to true.
        prefs.putBoolean(SyncUtility.RUN_SYNCING, false);
        // The job parameters are null; draining the main looper lets the run finish before the
        // checks.
        job.onStartJob(null);
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean(SyncUtility.RUN_SYNCING));
        // The skipped run uploaded nothing.
        assertFalse(synced(SavingsCollection.class, "sc-bg"));

        boolean[] done = new boolean[1];
        // The background sync reports its end only through this LogoutHandler listener; logout and
        // token events are ignored here.
        LogoutHandler.setListener(new LogoutHandler.Listener() {
            @Override
            public void onLogout() {
            }

            @Override
            public void onTokenInvalidate() {
            }

            @Override
            public void onBackgroundSyncCompleteListener() {
                done[0] = true;
            }
        });
        // With RUN_SYNCING now true, the second run does the full upload and download.
        job.onStartJob(null);
        waitFor(() -> done[0]);
        assertTrue(synced(SavingsCollection.class, "sc-bg"));
        try (Realm realm = userRealm()) {
            // Geography rows show that the download step ran as well.
            assertEquals(6, realm.where(Geography.class).count());
        }
    }

    /** The service listens for networks; a reconnect restarts the job once syncing is allowed. */
    @Test
    public void networkReconnectRestartsBackgroundJob() {
        // Starting the service registers a network callback with ConnectivityManager.
        Robolectric.buildService(AppSyncManager.class).create().startCommand(0, 1);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the first registered callback is used; the service is expected to have registered
        // it.
        ConnectivityManager.NetworkCallback monitor = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        // The first reconnect only sets RUN_SYNCING to true; no job is running yet.
        monitor.onAvailable(ShadowNetwork.newInstance(1));
        assertTrue(prefs.getBoolean(SyncUtility.RUN_SYNCING));
        assertFalse(JobSchedulerBuilder.isJobRunning(app));
        // Two more reconnects happen once syncing is allowed; the assertion below still finds
        // exactly one pending job, so reconnects do not stack up jobs.
        monitor.onAvailable(ShadowNetwork.newInstance(1));
        monitor.onAvailable(ShadowNetwork.newInstance(1));
        assertEquals(1, ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());
        assertTrue(JobSchedulerBuilder.isJobRunning(app));
    }

    /** A save is pushed at once, and the next save after that run is pushed again. */
    @Test
    public void instantSyncUploadsEachSave() throws Exception {
        // Each startSync should push whatever is unsynced at that moment; sc-2 is added only after
        // sc-1 is confirmed, so the second push shows a later save is picked up by a new run.
        importJson(SavingsCollection.class, "{tsync_id:'sc-1', savings_account:3001, deposit_amount:'1000', complete:true, sync:false, softDeleted:0}");
        AppInstantSync.startSync(app);
        waitFor(() -> synced(SavingsCollection.class, "sc-1"));
        importJson(SavingsCollection.class, "{tsync_id:'sc-2', savings_account:3001, deposit_amount:'500', complete:true, sync:false, softDeleted:0}");
        AppInstantSync.startSync(app);
        waitFor(() -> synced(SavingsCollection.class, "sc-2"));
    }

    /** An ERASE_ALL_DATA command is executed, acknowledged to the server, and local rows are soft-deleted. */
    @Test
    public void eraseAllDataCommandIsExecutedAndAcknowledged() throws Exception {
        // A pending ERASE_ALL_DATA command for user 7 on this device's id, with status 0 (not
        // executed yet).
        server("POST", "/api/special-execution-commands/", "{tsync_id:'sec-1', user:7, imei_number:'" + DeviceUtility.getDeviceId(app)
                + "', command_body:'ERASE_ALL_DATA', execution_status:0, execution_validity_begin_time:0, execution_validity_end_time:0}");
        // lc-old has a server id of 3999 but is not sent again by the server, so it should stay
        // soft-deleted after the erase.
        importJson(LoanCollection.class, "{tsync_id:'lc-old', id:3999, deposit_amount:'100', complete:true, sync:true, softDeleted:0}");
        // lc-4001 matches a record that the server sends again, so the download after the erase
        // brings it back with softDeleted 0.
        importJson(LoanCollection.class, "{tsync_id:'lc-4001', id:4001, deposit_amount:'20000', last_updated:1765000004001,"
                + " complete:true, sync:true, softDeleted:0}");
        manualSync(syncedHost());
        try (Realm realm = userRealm()) {
            // The command row is marked executed (status 1) and synced after the acknowledgement
            // was uploaded.
            assertEquals(1, realm.where(SpecialExecutionCommandRealm.class).equalTo("tsync_id", "sec-1")
                    .equalTo("execution_status", 1L).equalTo("sync", true).count());
            // soft-deleted; what the server sends again is restored
            assertEquals(1, realm.where(LoanCollection.class).equalTo("tsync_id", "lc-old").equalTo("softDeleted", 1L).count());
            assertEquals(1, realm.where(LoanCollection.class).equalTo("tsync_id", "lc-4001").equalTo("softDeleted", 0L).count());
        }
        // The server's copy of the command also carries status 1, which is the acknowledgement.
        assertEquals(1, serverRecord("/api/special-execution-commands/", "tsync_id", "sec-1").get("execution_status").getAsInt());
    }

    /** The upload tab counts complete, unsynced rows per model. */
    @Test
    public void syncStatusScreenCountsUnsyncedUploads() throws Exception {
        // Two complete, unsynced loan collections; they have no server id, so both are counted as
        // pending uploads.
        importJson(LoanCollection.class, "{tsync_id:'lc-a', deposit_amount:'1', complete:true, sync:false, softDeleted:0}");
        importJson(LoanCollection.class, "{tsync_id:'lc-b', deposit_amount:'2', complete:true, sync:false, softDeleted:0}");
        MainActivity host = syncedHost();
        // find searches only the activity's top-level fragments, which is where the drawer screens
        // are held.
        SyncStatus screen = (SyncStatus) find(host, SyncStatus.class);
        // fire is given the support fragment manager, and the main looper is then drained so the
        // list is filled before its rows are read.
        screen.fire(host.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        // The "Loan Collection" row shows 2, one for each unsynced row added above.
        assertEquals("2", rowValue(screen, R.id.rcvApiList, "Loan Collection", R.id.tv_collection_amount));
    }

    /** The statistics screen lists the completed survey counts sent with the status (two sample responses of one survey, one of another). */
    @Test
    public void statisticsScreenShowsCompletedSurveyCounts() throws Exception {
        // The completed survey counts come with the status step, so a manual sync has to run
        // before the screen is opened.
        MainActivity host = manualSync(syncedHost());
        StatsModule stats = (StatsModule) find(host, StatsModule.class);
        stats.fire(host.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        // Two sample responses of the household visit survey and one of the household survey give
        // counts of 2 and 1.
        assertEquals("2", rowValue(stats, R.id.recycler_view, "Household visit", R.id.tv_target_amount));
        assertEquals("1", rowValue(stats, R.id.recycler_view, "Household survey", R.id.tv_target_amount));
    }

    /**
     * Marks the first sync as done before MainActivity is built, and keeps its controller so that
     * manualSync can see the rebuilt activity later.
     */
    private MainActivity syncedHost() {
        prefs.putBoolean(SyncUtility.FIRST_SYNC, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Presses the drawer's sync entry; the sync ends by rebuilding the screen, which is returned. */
    private MainActivity manualSync(MainActivity host) {
        // Clicks the drawer entry whose title is the manual sync string.
        SyncedHost.clickDrawer(host, host.getString(R.string.manual_sync));
        // The passed host is compared by identity; a new instance from the controller means the
        // screen was rebuilt.
        waitFor(() -> controller.get() != host);
        return controller.get();
    }

    /**
     * Returns the first fragment of the given type among the activity's fragments; if there is
     * none, it fails with the type's simple name.
     */
    private static Fragment find(MainActivity host, Class<?> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError(type.getSimpleName() + " not in the drawer");
    }

    /** Text of the valueId view in the list row whose name (tv_date) is the given one. */
    private static String rowValue(Fragment parent, int listId, String name, int valueId) {
        // The first child fragment of the drawer screen is taken as the nested screen that holds
        // the list.
        FragmentNested top = (FragmentNested) parent.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = top.getView().findViewById(listId);
        // Measuring and laying out the RecyclerView inside a 1000 x 5000 box makes it create its
        // rows; only rows that fit in that height are searched below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row name is read from tv_date, and the first row whose text matches exactly is
            // used.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_date)).getText())) {
                return ((TextView) row.findViewById(valueId)).getText().toString();
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * True only when exactly one row has this tsync_id, sync=true and a positive id; the positive
     * id shows the server's id was written back.
     */
    private boolean synced(Class<? extends RealmModel> type, String tsyncId) {
        try (Realm realm = userRealm()) {
            return realm.where(type).equalTo("tsync_id", tsyncId).equalTo("sync", true).greaterThan("id", 0L).count() == 1;
        }
    }

    /**
     * The per-user Realm from RealmUtility; callers close each instance through
     * try-with-resources.
     */
    private Realm userRealm() {
        return Realm.getInstance(RealmUtility.getRealmConfig(app));
    }

    /**
     * Wraps one JSON object in an array and writes it to the user Realm with createOrUpdate, so a
     * row with the same primary key is replaced. org.json accepts the single-quoted, unquoted-key
     * text used in the tests.
     */
    private <E extends RealmModel> void importJson(Class<E> type, String json) throws Exception {
        JSONArray array = new JSONArray("[" + json + "]");
        try (Realm realm = userRealm()) {
            realm.executeTransaction(r -> r.createOrUpdateAllFromJson(type, array));
        }
    }

    /**
     * UIUpdateCallback base for upload tests: any API failure throws an AssertionError with the
     * API name, while network failures and progress updates are ignored. Each test supplies
     * successOnApiCall.
     */
    private abstract static class Callback implements UIUpdateCallback {
        @Override
        public void failureOnApiCall(String callingAPI, Object data) {
            throw new AssertionError(callingAPI);
        }

        @Override
        public void failureOnNetworkConnection(String callingAPI, Object data) {
        }

        @Override
        public void onProgressUpdateCall(int progress, int max) {
        }
    }
}
