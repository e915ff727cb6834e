/*
 * Hosts the screens after login: a navigation drawer of module items from SlidingMenuUtilities
 * plus four fixed items, one fragment container, and badge counts worked out from Realm queries.
 * onCreate builds the header, drawer and badges, and adds a lifecycle observer that creates
 * AppInitialSync on the first resume. Sync callbacks either refresh the badges or recreate the
 * activity. Logout clears the stored credentials, cancels the background job, finishes the screens
 * opened above this one and returns to login. Location is tracked only between onResume and
 * onPause.
 */
package com.dalrovex.brac.rw;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.realm.AppModuleAssignment;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.application.AppApplication;
import com.dalrovex.brac.rw.feature.app_update.fragments.UpdateFragment;
import com.dalrovex.brac.rw.feature.user_profile.UserProfileActivity;
import com.dalrovex.brac.rw.login.AppLoginActivity;
import com.dalrovex.brac.rw.navigation_menu.SlidingMenuUtilities;
import com.dalrovex.brac.rw.navigation_menu.SyncStatus;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInitialSync;
import com.dalrovex.brac.rw.sync.AppManualSync;
import com.dalrovex.brac.rw.sync.JobSchedulerBuilder;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.capture.CameraIntentBuilder;
import com.dalrovex.frombuilder.model.realm_model.Level;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.capture.IPhotoPicker;
import com.dalrovex.menumanager.manager.DrawerSetUpBuilder;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.menumanager.models.NavDrawerItem;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.syncmanager.sync.ManualSync;
import com.dalrovex.syncmanager.sync.listener.FragmentReloadListener;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.listener.LocationUpdateListener;
import com.dalrovex.widgets.fragment_manager.listener.OnNotificationUpdateListener;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Host after login: toolbar, the module drawer built from the user's module assignments and one
 * container for the drawer fragments. Runs the first sync while FIRST_SYNC is not set.
 */
public class MainActivity extends AppCompatActivity implements Drawer.OnDrawerItemClickListener,
        FragmentReloadListener, LogoutHandler.Listener, LocationUpdateListener,
        OnNotificationUpdateListener, OnLocationUpdatedListener {

    /**
     * Static so other classes can read it through getHeaderResult; onDestroy resets it to null, so
     * readers must handle null.
     */
    private static AccountHeader headerResult;
    private DrawerSetUpBuilder drawerSetUpBuilder;
    /**
     * updateBadge passes an item's index in this list to updateSingleMenu, so the list must keep
     * the order handed to the drawer builder.
     */
    private ArrayList<NavDrawerItem> drawerItems;
    private IPhotoPicker picker;
    private FisLocation fisLocation;
    /**
     * The latest fix from onLocationUpdated; it is null until the first update and is returned as
     * is by getUpdatedLocation.
     */
    private Location location;
    /**
     * Null until the first ON_RESUME; the observer checks it so that a later resume does not build
     * a second AppInitialSync.
     */
    private AppInitialSync initialSync;
    // Screens opened over this one, such as the profile: logout closes them too.
    private final List<Activity> screensAbove = new ArrayList<>();
    /**
     * Registered on the Application, so it sees every activity created while it is registered, not
     * only those started from here.
     */
    private final Application.ActivityLifecycleCallbacks screenTracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            screensAbove.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing on destroy keeps already-closed screens out of the list that logout walks.
            screensAbove.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /**
     * Access key of the logged-in user's assignment for the module category; "" when none.
     */
    public static String getAccessKey(SlidingMenuUtilities.AppModule appModule) {
        // Uses the application context, so this static method works without an activity instance.
        UserRealm user = QueryDB.getLoggedInUser(AppApplication.getAppContext());
        if (user != null) {
            // try-with-resources closes the instance, but the key is read out as a plain String
            // first, so it stays usable after the close.
            try (Realm realm = Realm.getDefaultInstance()) {
                AppModuleAssignment assignment = realm.where(AppModuleAssignment.class)
                        .equalTo("module_category", appModule.getValue())
                        .equalTo("user_id", user.getUser_id())
                        .equalTo("access", 1)
                        .findFirst();
                if (assignment != null && assignment.getAccess_key() != null) {
                    return assignment.getAccess_key();
                }
            }
        }
        // Also returned when no user is logged in or the assignment has no key, so callers cannot
        // tell these cases apart from the result.
        return "";
    }

    public static AccountHeader getHeaderResult() {
        return headerResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Makes this activity the one that LogoutHandler reports to; logout clears it again.
        LogoutHandler.setListener(this);
        // Registered before any screen can be opened from here, so screensAbove catches each one.
        getApplication().registerActivityLifecycleCallbacks(screenTracker);
        PreferenceDB preferenceDB = PreferenceDB.getInstance(this);
        // The survey module writes to the logged-in user's file, which a login since the app
        // started has changed.
        SurveyModuleConfig.setConfiguration(RealmUtility.getRealmConfig(this));
        UserRealm user = QueryDB.getLoggedInUser(this);
        // With no logged-in user, the menu is built for the last login's id kept in preferences.
        long userId = user != null ? user.getUser_id() : preferenceDB.getLong("last_login_user_id");

        // The header shows the user's name and role name, or blank text when no user is logged in.
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withSelectionListEnabledForSingleProfile(false)
                .addProfiles(new ProfileDrawerItem()
                        .withName(user != null ? user.getName() : "")
                        .withEmail(user != null ? user.getRole_name() : "")
                        .withIcon(R.drawable.ic_user))
                .build();

        // Items stay disabled until the first sync has finished.
        SlidingMenuUtilities.initMenuMap(this, this, userId, !preferenceDB.getBoolean(SyncUtility.FIRST_SYNC));
        // Module items come first, in the map's iteration order; the four fixed items are added
        // after them.
        drawerItems = new ArrayList<>(SlidingMenuUtilities.getAllHashMapMenu().values());
        // This is the only fixed item that carries a fragment, so onItemClick shows SyncStatus;
        // the other three handle their own clicks and are not selectable.
        drawerItems.add((NavDrawerItem) new NavDrawerItem()
                .setFragment(new SyncStatus())
                .withName(getString(R.string.sync_status))
                .withIcon(R.drawable.ic_sync_problem)
                .withOnDrawerItemClickListener(this));
        drawerItems.add((NavDrawerItem) new NavDrawerItem()
                .withName(getString(R.string.manual_sync))
                .withIcon(R.drawable.ic_sync_problem)
                .withSelectable(false)
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    // Starts a manual sync with this activity as its reload listener; returning
                    // false does not consume the click, so the drawer's default handling still
                    // runs.
                    new ManualSync(this, this, AppManualSync.getInstance(this));
                    return false;
                }));
        drawerItems.add((NavDrawerItem) new NavDrawerItem()
                .withName(getString(R.string.update_text))
                .withIcon(R.drawable.ic_home)
                .withSelectable(false)
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    // Pushes the update screen onto the drawer module currently shown, read from
                    // the static currentParentFragment.
                    NavDrawerFragment.currentParentFragment.addFragment(UpdateFragment.newInstance());
                    return false;
                }));
        drawerItems.add((NavDrawerItem) new NavDrawerItem()
                .withName(getString(R.string.profile))
                .withIcon(R.drawable.ic_user)
                .withSelectable(false)
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    // The profile opens as a separate activity, so screenTracker records it and
                    // logout can finish it.
                    startActivity(new Intent(this, UserProfileActivity.class));
                    return false;
                }));

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Receives the same drawerItems list that updateBadge indexes into, together with
        // savedInstanceState for restoring the drawer.
        drawerSetUpBuilder = DrawerSetUpBuilder.newBuilder()
                .withAppCompatActivity(this)
                .withToolbar(toolbar)
                .withFragmentContainer(R.id.fragment_container)
                .withAccountHeader(headerResult)
                .withNavDrawerItems(drawerItems)
                .withSavedInstanceState(savedInstanceState)
                .build();

        // Built once the activity is resumed: it runs the first sync while FIRST_SYNC is not set,
        // else starts the background job, which it does only for a resumed activity.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // ON_RESUME fires on every resume, so the null check limits this to one AppInitialSync
            // per instance; after recreate, the new instance builds its own.
            if (event == Lifecycle.Event.ON_RESUME && initialSync == null) {
                initialSync = new AppInitialSync(this, this);
            }
        });
        // Badges are set from local data when the activity is created, before any sync has run in
        // this instance.
        setClientNotification();
        setLoanNotification();
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem<?> drawerItem) {
        // fire shows the item's fragment through the support fragment manager; items without a
        // fragment do nothing here.
        if (drawerItem instanceof NavDrawerItem && ((NavDrawerItem) drawerItem).getFragment() != null) {
            ((NavDrawerFragment) ((NavDrawerItem) drawerItem).getFragment()).fire(getSupportFragmentManager());
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The current drawer module handles back; its root screen is never popped.
        if (NavDrawerFragment.currentParentFragment != null) {
            NavDrawerFragment.currentParentFragment.onBackEvent();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Badge of the client (pending members) item: clients waiting at the pending level.
     */
    public void setClientNotification() {
        try (Realm realm = Realm.getInstance(RealmUtility.getRealmConfig(this))) {
            // The pending level comes from the client level chosen by the user's assignment group.
            // With no level or no approved_level, the count stays 0 and the badge is cleared. For
            // example, three clients at that level that are not soft-deleted give a badge of 3 on
            // every CLIENT item.
            ClientLevel clientLevel = QueryDB.getClientLevelFromAssignmentByGroup(realm);
            long count = 0;
            if (clientLevel != null && clientLevel.getApproved_level() != null) {
                count = realm.where(Client.class).equalTo("client_level", clientLevel.getApproved_level())
                        .equalTo("softDeleted", 0).count();
            }
            updateBadges(SlidingMenuUtilities.AppModule.CLIENT.getValue(), (int) count);
        }
    }

    /**
     * Badges of the loan and SEP loan assessment items: applications waiting at each item's level.
     */
    public void setLoanNotification() {
        // One Realm on the user's config serves both calls and is closed once both have run.
        try (Realm realm = Realm.getInstance(RealmUtility.getRealmConfig(this))) {
            setLoanBadges(realm, SlidingMenuUtilities.AppModule.LOAN_ASSESSMENT.getValue(),
                    AppConstant.AppSubModuleCategory.loan_application);
            setLoanBadges(realm, SlidingMenuUtilities.AppModule.SEP_LOAN_ASSESSMENT.getValue(),
                    AppConstant.AppSubModuleCategory.sep_loan_application);
        }
    }

    /**
     * Badges every drawer item whose key starts with the category, and uses the rest of the key as
     * a level access key. For example, a key made of the category followed by "officer" looks up
     * the level "officer" in the loan config and shows how many applications it has.
     */
    private void setLoanBadges(Realm realm, String category, AppConstant.AppSubModuleCategory subModule) {
        // The sub-module assignment comes from the default Realm, while the loan config and
        // applications come from the passed realm; this instance is opened here and closed after
        // the loop.
        Realm defaultRealm = Realm.getDefaultInstance();
        AppSubModuleAssignment assignment =
                QueryDB.getAppSubModule(defaultRealm, subModule);
        for (Map.Entry<String, NavDrawerItem> entry : SlidingMenuUtilities.getAllHashMapMenu().entrySet()) {
            if (!entry.getKey().startsWith(category)) continue;
            int count = 0;
            // With no assignment or no valid access key, each matching item gets 0, which resets
            // its badge.
            if (assignment != null && Validator.isValid(assignment.getAccess_key())) {
                LoanApplicationConfig config =
                        QueryDB.getLoanAppConfigByAccessKey(realm, assignment.getAccess_key());
                // A config with no levels also leaves the count at 0.
                if (config != null && config.getLevels() != null && config.getLevels().size() > 0) {
                    Level level =
                            QueryDB.getLevelByAccessKey(config, entry.getKey().substring(category.length()));
                    if (level != null) {
                        // The count is the size of the list of applications at that level id.
                        count = QueryDB.getLoanApplications(realm, level.getId()).size();
                    }
                }
            }
            // Runs for every matching item, so old badges are always overwritten, with 0 if
            // nothing was found.
            updateBadge(entry.getValue(), count);
        }
        defaultRealm.close();
    }

    private void updateBadges(String category, int count) {
        for (Map.Entry<String, NavDrawerItem> entry : SlidingMenuUtilities.getAllHashMapMenu().entrySet()) {
            if (entry.getKey().startsWith(category)) {
                updateBadge(entry.getValue(), count);
            }
        }
    }

    private void updateBadge(NavDrawerItem item, int count) {
        // An item not found gives -1 and is skipped, so badges only reach items placed in the
        // drawer.
        int index = drawerItems.indexOf(item);
        if (index >= 0) {
            drawerSetUpBuilder.updateSingleMenu(index, count);
        }
    }

    @Override
    public void onUpdateNotification(Map<Integer, Integer> map) {
        // Hands the map of notification counts directly to the drawer builder.
        drawerSetUpBuilder.updateNotification(map);
    }

    /**
     * Opens capture with no description; the result comes back under AppConstant.CAMERA_REQUEST.
     */
    public void pickCameraWithoutDescription() {
        // The result returns through onActivityResult, which passes it on only if setPicker was
        // called first.
        startActivityForResult(CameraIntentBuilder.builder()
                .withContext(getApplicationContext())
                .withUserName("NAME")
                .noTsyncId()
                .withLogo("/dummy")
                .withLogo_default_background_color()
                .withButton_default_background_color()
                .withFlash_has(true)
                .provideEmptyDescription()
                .noNeedDescription()
                .provideEmptyIdentifier()
                .captureResolution(0)
                .withCompressionQuality(50)
                .build(), AppConstant.CAMERA_REQUEST);
    }

    public void setPicker(IPhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is dropped unless it answers this request, succeeded, carries extras and a
        // picker has been set.
        if (requestCode == AppConstant.CAMERA_REQUEST && resultCode == RESULT_OK
                && data != null && data.getExtras() != null && picker != null) {
            String imageDir = data.getExtras().getString("imageDir");
            // Only a valid imageDir is passed on; the thumbnail path and the description go with
            // it and may be null.
            if (Validator.isValid(imageDir)) {
                picker.setImageUri(imageDir, data.getExtras().getString("thumbnailImageDir"),
                        data.getExtras().getString("description"));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates start on each resume and stop in onPause, so tracking runs only while this
        // screen is in front.
        fisLocation = LocationManager.getSmartLocationWithInterval(this, this);
    }

    @Override
    protected void onDestroy() {
        // Also unregistered in logout; removing the same callback a second time has no further
        // effect.
        getApplication().unregisterActivityLifecycleCallbacks(screenTracker);
        // Cleared so that getHeaderResult returns null once this activity is gone.
        headerResult = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fisLocation != null) {
            fisLocation.stop();
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        this.location = location;
        // Each update is also stored through LocationManager, not only kept in this field.
        LocationManager.saveLatestLocation(this, location);
    }

    @Override
    public Location getUpdatedLocation() {
        // Returns null before the first update has arrived.
        return location;
    }

    /**
     * After a first or manual sync the open module reloads its screen, then the drawer is rebuilt
     * with the new assignments, enabled.
     */
    @Override
    public void onFragmentReload() {
        // The open module reloads before recreate rebuilds the activity, with the drawer and
        // badges built from the new data.
        if (NavDrawerFragment.currentParentFragment != null) {
            NavDrawerFragment.currentParentFragment.reload();
        }
        recreate();
    }

    @Override
    public void onBackgroundSyncCompleteListener() {
        // Posted to the UI thread because badge updates change drawer views and this callback may
        // arrive on another thread.
        runOnUiThread(() -> {
            setClientNotification();
            setLoanNotification();
        });
    }

    @Override
    public void onTokenInvalidate() {
        // Posted to the UI thread because logout finishes activities and starts the login screen.
        runOnUiThread(this::logout);
    }

    @Override
    public void onLogout() {
        // Called directly here, without runOnUiThread, unlike onTokenInvalidate.
        logout();
    }

    /**
     * Clears the session and the stored credentials and returns to the login screen.
     */
    private void logout() {
        PreferenceDB db = new PreferenceDB(this);
        // Both flags go false, so the next login runs the first sync again and the drawer items
        // start disabled.
        db.putBoolean(SyncUtility.RUN_SYNCING, false);
        db.putBoolean(SyncUtility.FIRST_SYNC, false);
        db.putString("login_token", "");
        // Stops the background job that AppInitialSync schedules after the first sync.
        JobSchedulerBuilder.cancelBackgroundJob(this);
        // The user is read outside the transaction, then fetched again by id on the transaction's
        // Realm, because a managed object can only be changed on its own Realm instance.
        UserRealm loggedInUser = QueryDB.getLoggedInUser(this);
        if (loggedInUser != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    UserRealm user = QueryDB.getUser(r, loggedInUser.getUser_id());
                    if (user != null) {
                        // The user row is kept; only its password and token are cleared.
                        user.setPassword(null);
                        user.setToken(null);
                    }
                });
            }
        }
        // Detached so LogoutHandler stops reporting to this finishing activity; the next
        // MainActivity registers itself in onCreate.
        LogoutHandler.setListener(null);
        // Unregistered before the loop, so destroy callbacks cannot remove entries from
        // screensAbove while it is being walked.
        getApplication().unregisterActivityLifecycleCallbacks(screenTracker);
        for (Activity screen : screensAbove) {
            screen.finish();
        }
        Intent toLogin = new Intent(this, AppLoginActivity.class);
        // CLEAR_TOP with NEW_TASK removes activities above an existing login screen in its task;
        // finish then closes this one.
        toLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(toLogin);
        finish();
    }
}
