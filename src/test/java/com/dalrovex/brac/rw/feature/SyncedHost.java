/*
 * Drives the whole app in Robolectric tests. start restarts the local back end through
 * TestBackend, empties the Realm stores, logs a user in through the login content provider, waits
 * for the token, builds MainActivity and then runs the drawer's sync. The static helpers then act
 * on the shared host activity and its controller: open picks a drawer module; top, click, list and
 * tap work on the screen at the top of that module's stack; userRealm and importJson read and seed
 * the user's database; server and serverRecord query the back end with the stored token. waitFor
 * is the polling loop that every asynchronous step rests on. start must run first, because host
 * and controller are only set there.
 */
package com.dalrovex.brac.rw.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.auth.utility.LoginProviderUtil;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.TestBackend;
import com.dalrovex.brac.rw.navigation_menu.SlidingMenuUtilities;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.base.utility.BaseUrlUtil;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.dalrovex.widgets.fragment_manager.FragmentParent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * The app as a field officer meets it: alice logged in against the back-end stand-in, MainActivity
 * with its drawer, the sample data brought in by the drawer's sync; then screens driven in a drawer module.
 */
public final class SyncedHost {
    /**
     * The current activity, replaced after every sync because the sync rebuilds it; a test that
     * keeps an older reference holds a stale activity.
     */
    public static MainActivity host;
    /**
     * Kept so that sync can notice the rebuilt activity: controller.get() returns a different
     * object once the activity has been recreated.
     */
    private static ActivityController<MainActivity> controller;

    private SyncedHost() {
    }

    public static MainActivity start() throws Exception {
        return start("alice", "alice123");
    }

    public static MainActivity start(String user, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDB prefs = PreferenceDB.getInstance(app);
        // The back end is restarted before the login query, so the login goes to the fresh server
        // at the newly set base URL, and sync state from earlier tests is dropped.
        TestBackend.restart();
        TestBackend.clearRealm(app);
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts the manifest's providers
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The returned cursor is ignored; the call is made so that a login token gets stored,
        // which the next line polls for.
        app.getContentResolver().query(Uri.parse("content://" + LoginProviderUtil.getContentAuthority()
                + "/UserRealm/" + user + "/network_call/password/" + password), null, null, null, null);
        // Login finishes asynchronously, so this polls, for at most waitFor's 30 seconds, until
        // login_token is no longer the empty string.
        waitFor(() -> !prefs.getToken("login_token").isEmpty());
        // Set before the activity is built, so it is already in place when the first sync runs.
        prefs.putBoolean(SyncUtility.FIRST_SYNC, true);
        // The drawer's sync ends by rebuilding the screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = controller.get();
        // The first sync brings the sample data in; the activity returned is the rebuilt one, not
        // the one that was just set up.
        return sync();
    }

    /** Presses the drawer's sync entry; the sync ends by rebuilding the screen, which is returned. */
    public static MainActivity sync() {
        MainActivity before = host;
        clickDrawer(before, before.getString(R.string.manual_sync));
        // Identity comparison: the wait ends once the controller holds an activity other than the
        // one that was clicked.
        waitFor(() -> controller.get() != before);
        host = controller.get();
        return host;
    }

    /** Calls the back-end stand-in with the logged-in user's token. */
    public static JsonElement server(String method, String path, String body) throws Exception {
        // The path is appended unchanged to the base URL that TestBackend.restart set.
        HttpURLConnection connection = (HttpURLConnection) new URL(BaseUrlUtil.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // The stored token is sent as is, with no scheme prefix; once TestBackend.forgetLogins has
        // run, the server rejects it and the status check below fails.
        connection.setRequestProperty("Authorization", PreferenceDB.getInstance(RuntimeEnvironment.getApplication()).getToken("login_token"));
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // Gson parses the body and writes it out again, so callers may pass lenient JSON
                // (unquoted keys, single quotes) and the server still receives strict JSON.
                out.write(new JsonParser().parse(body).toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test here, before the body is read.
        assertEquals(200, connection.getResponseCode());
        return new JsonParser().parse(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Clicks the row of the drawer item with this label, as a user does. */
    public static void clickDrawer(Activity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.material_drawer_recycler_view);
        // RecyclerView only creates children for rows on screen, so each adapter position is
        // scrolled into view and laid out (idling the looper) before the visible children are
        // searched; the first label that matches is clicked.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.material_drawer_name);
                if (name != null && label.contentEquals(name.getText())) {
                    list.getChildAt(i).performClick();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError("no drawer item " + label);
    }

    /** Clicks the drawer item (category + access key) and returns its module. */
    public static NavDrawerFragment open(String key) {
        // Bypasses the drawer's views by calling onItemClick with a null view, position 0 and the
        // menu map for the key.
        host.onItemClick(null, 0, SlidingMenuUtilities.getSlidingMenuMap(key));
        ShadowLooper.idleMainLooper();
        // Reads the static current parent fragment, which is the module just opened; the cast
        // fails if that fragment is some other type.
        return (NavDrawerFragment) NavDrawerFragment.currentParentFragment;
    }

    /** The screen on top of the module's stack. */
    @SuppressWarnings("unchecked")
    public static <T extends FragmentNested> T top(FragmentParent module) {
        ShadowLooper.idleMainLooper();
        // The top screen is the fragment tagged with the stack's top name, or null if none has
        // that tag. T is unchecked, so a wrong type only fails at the caller's assignment.
        return (T) module.getChildFragmentManager().findFragmentByTag(module.getStackTopName());
    }

    public static void click(FragmentParent module, int id) {
        top(module).getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(View parent, int... ids) {
        View view = parent;
        // Each id is searched inside the view found by the previous id, so text(screen,
        // R.id.layout_overdue, R.id.tv_value) reads the tv_value inside that one layout even when
        // many layouts share that id.
        for (int id : ids) view = view.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The list laid out as on a screen, so its rows exist. */
    public static RecyclerView list(FragmentParent module, int id) {
        RecyclerView list = top(module).getView().findViewById(id);
        // Robolectric does not lay views out by itself. Measuring with unspecified specs and
        // laying out in a 1000 by 5000 box creates child views for the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** A finger tap on a row, as RecyclerTouchListener sees it. */
    public static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // Five pixels inside the row's top-left corner, so the touch lands on that child. row is a
        // child index, not an adapter position.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event comes 50 ms after DOWN at the same point, so the pair reads as a tap rather
        // than a long press or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    public static Realm userRealm() {
        // Each call opens a new instance for the logged-in user's config, and the caller must
        // close it, as the try-with-resources blocks do.
        return Realm.getInstance(RealmUtility.getRealmConfig(host));
    }

    /** Records shaped like the back end's, through Realm's JSON import as the download does. */
    public static <E extends RealmModel> void importJson(Class<E> type, String json) throws Exception {
        // json may be one object or several objects separated by commas; the brackets turn it into
        // an array. For example, "{tsync_id:'x'}" becomes [{tsync_id:'x'}].
        JSONArray array = new JSONArray("[" + json + "]");
        try (Realm realm = userRealm()) {
            // A record that is already stored under the same primary key is updated with just the
            // fields given, so a short object changes only those fields of existing sample data.
            realm.executeTransaction(r -> r.createOrUpdateAllFromJson(type, array));
        }
    }

    /** The stand-in's record of the path whose key has this value. */
    public static JsonObject serverRecord(String path, String key, String value) {
        JsonArray results;
        try {
            // Only the first 250 records are fetched; a record beyond them is reported as not on
            // the server.
            results = server("GET", path + "?limit=250", null).getAsJsonObject().getAsJsonArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (JsonElement record : results) {
            // The field is compared as a string, so numeric keys match their decimal text.
            if (value.equals(record.getAsJsonObject().get(key).getAsString())) return record.getAsJsonObject();
        }
        throw new AssertionError(value + " not on the server");
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each round, so a condition that never holds fails
            // after 30 seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs callbacks posted to the main thread, and the short sleep gives
            // background work time to progress; an interrupt becomes a test failure.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
