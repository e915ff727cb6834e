/*
 * Feature tests of the cluster module on carol's synced data. setUp opens the module, and the
 * private helpers walk its screens: rows lays out a list and reads one text per row; clientTab
 * picks a tab of the cluster's client list; openClient goes from the cluster list to a client's
 * profile; tapTile opens a profile tile; submitSurvey presses the page's Next or Submit button.
 * Each test drives the UI this way and then checks either the visible rows or the records left in
 * carol's Realm.
 */
package com.dalrovex.brac.rw.feature.cluster_module;

import static com.dalrovex.brac.rw.feature.SyncedHost.list;
import static com.dalrovex.brac.rw.feature.SyncedHost.tap;
import static com.dalrovex.brac.rw.feature.SyncedHost.text;
import static com.dalrovex.brac.rw.feature.SyncedHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.cluster_module.client.fragment.ClusterClientFragment;
import com.dalrovex.brac.rw.feature.cluster_module.client.fragment.ClusterClientListFragment;
import com.dalrovex.brac.rw.feature.cluster_module.client.fragment.ClusterClientProfileDetails;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.google.android.material.tabs.TabLayout;
import com.dalrovex.frombuilder.fragment.GenericSurveyContainerFragment;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.frombuilder.fragment.withtab.GenericSurveyContainerFragmentWithTab;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The SEP modules: carol synced (SyncedHost), with Cluster Nine's eligible (Esther),
 * registered (Olivier, Diane) and inactive (Samuel) clients.
 */
@RunWith(RobolectricTestRunner.class)
public class ClusterJobsTest {
    /**
     * The module opened in setUp; every helper looks up the screen at the top of this module's
     * stack.
     */
    private NavDrawerFragment module;

    @Before
    public void setUp() throws Exception {
        SyncedHost.start("carol", "carol123");
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts the manifest's providers
        // The key is the category followed by the access key: "sep_client" plus "SEP_CLUSTER".
        module = SyncedHost.open("sep_clientSEP_CLUSTER");
    }

    /**
     * Lays the list out so its rows exist and returns one text per child, in child order; only
     * rows that fit in 5000 pixels are counted. It is also called just to lay a list out before a
     * tap.
     */
    private List<String> rows(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), id));
        }
        return names;
    }

    private ClusterClientListFragment clientTab(int tab) {
        ClusterClientFragment clusters = top(module);
        ((TabLayout) clusters.getView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        return (ClusterClientListFragment) clusters.getChildFragmentManager().findFragmentById(R.id.fl_cluster_client);
    }

    private ClusterClientProfileDetails openClient(int tab, int row) {
        // Always taps the first cluster, which is Cluster Nine, the only row in the list.
        tap(list(module, R.id.rcv_cluster), 0);
        RecyclerView clients = clientTab(tab).getView().findViewById(R.id.rcvClusterClientList);
        rows(clients, R.id.tvClientName);
        tap(clients, row);
        // Tapping a client pushes the client's profile onto the module's stack, so it becomes the
        // top screen.
        return top(module);
    }

    private void tapTile(ClusterClientProfileDetails profile, int tile) {
        RecyclerView tiles = profile.getView().findViewById(R.id.recycler_view);
        rows(tiles, R.id.tv_module_name);
        // The click goes to the cv_container card inside the row, not to the row view itself.
        tiles.getChildAt(tile).findViewById(R.id.cv_container).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the page's visible Next/Submit button and confirms, as on the last page of a survey. */
    private void submitSurvey(boolean confirm) {
        // The survey page is the first child fragment of the survey container on top of the stack.
        View page = top(module).getChildFragmentManager().getFragments().get(0).getView();
        View buttons = page.findViewById(R.id.layout_back_next);
        // Whichever button row is visible is used; both layouts contain a btn_next.
        if (buttons.getVisibility() != View.VISIBLE) buttons = page.findViewById(R.id.layout_back_secondary_next);
        buttons.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog must be an AlertDialog; a view-only survey shows none, so those
        // callers pass false.
        if (confirm) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** A cluster's eligible tab lists the eligible level, its registered tab registered then inactive. */
    @Test
    public void clusterTabsListClientsByLevel() {
        RecyclerView clusters = list(module, R.id.rcv_cluster);
        assertEquals(List.of("Cluster Nine"), rows(clusters, R.id.tvName));
        tap(clusters, 0);
        assertEquals(List.of("Esther Nyirahabimana"), rows(clientTab(0).getView().findViewById(R.id.rcvClusterClientList), R.id.tvClientName));
        View registered = clientTab(1).getView();
        // The registered tab lists registered clients first and the inactive Samuel last.
        assertEquals(List.of("Olivier Mugabo", "Diane Ishimwe", "Samuel Kayitare"), rows(registered.findViewById(R.id.rcvClusterClientList), R.id.tvClientName));
        ((TextView) registered.findViewById(R.id.et_search)).setText("sam");
        assertEquals(List.of("Samuel Kayitare"), rows(registered.findViewById(R.id.rcvClusterClientList), R.id.tvClientName));
    }

    /** A registered client is ACTIVE, has the loan application tile and no registration tile. */
    @Test
    public void registeredClientProfileOffersLoanNotRegistration() {
        // Tab 1, row 0 is Olivier, a registered client.
        ClusterClientProfileDetails profile = openClient(1, 0);
        View view = profile.getView();
        assertEquals("Olivier Mugabo", text(view, R.id.tv_client));
        List<String> tiles = rows(view.findViewById(R.id.recycler_view), R.id.tv_module_name);
        // Order matters: the tile indexes used by other tests (0 Visit, 1 loan application, 2
        // member details) follow this list.
        assertEquals(List.of("Visit", "SEP loan application", "SEP member details"), tiles);
        // his open loan's status stands in for the client status
        assertTrue(text(view, R.id.tv_key_value).contains(" : " + AppConstant.LoanAccountStatus.getLoanAccountStatus(1L)));
    }

    /** Approving the registration survey moves an eligible client to the approved level. */
    @Test
    public void registrationApprovalRegistersEligibleClient() {
        ClusterClientProfileDetails profile = openClient(0, 0);
        // On an eligible client's profile, tile 1 opens the registration survey.
        tapTile(profile, 1);
        assertTrue(top(module) instanceof GenericSurveyContainerFragment);
        submitSurvey(true);
        try (Realm realm = SyncedHost.userRealm()) {
            // c-5001 is the eligible client that was opened.
            Client client = realm.where(Client.class).equalTo("tsync_id", "c-5001").findFirst();
            assertEquals(41L, (long) client.getClient_level());
            assertTrue(client.isIs_approved());
            // The complete response to survey 18 is the registration just submitted; the client
            // must point to it through survey_response_tsync_id.
            ModuleSurveyResponseRealm response = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 18L)
                    .equalTo("complete", true).findFirst();
            assertEquals(response.getTsync_id(), client.getSurvey_response_tsync_id());
        }
    }

    /** An inactive client's member details open read-only; leaving them writes nothing. */
    @Test
    public void inactiveMemberDetailsAreViewOnly() {
        // Tab 1, row 2 is Samuel, the inactive client.
        ClusterClientProfileDetails profile = openClient(1, 2);
        profile.getView().findViewById(R.id.tv_key_value).performClick(); // shows the whole text
        assertTrue(text(profile.getView(), R.id.tv_key_value).contains(" : Inactive/Expired"));
        // Tile 2 is the member-details survey.
        tapTile(profile, 2);
        assertTrue(top(module) instanceof GenericSurveyContainerFragment);
        submitSurvey(false); // no confirmation in VIEW mode
        // Without a confirmation step, Next on the view-only page leads straight back to the
        // profile.
        assertTrue(top(module) instanceof ClusterClientProfileDetails);
        try (Realm realm = SyncedHost.userRealm()) {
            // No individual responses are saved, and c-5004 is not marked with sync false, so the
            // client record was not changed locally.
            assertEquals(0, realm.where(ModuleIndividualResponseRealm.class).count());
            assertEquals(0, realm.where(Client.class).equalTo("tsync_id", "c-5004").equalTo("sync", false).count());
        }
    }

    /** A submitted SEP loan application waits, complete and unsynced, at the config's first level. */
    @Test
    public void loanApplicationStartsAtFirstLevel() {
        ClusterClientProfileDetails profile = openClient(1, 0);
        // For a registered client, tile 1 is the SEP loan application, which opens the tabbed
        // survey container.
        tapTile(profile, 1);
        assertTrue(top(module) instanceof GenericSurveyContainerFragmentWithTab);
        submitSurvey(true);
        // back to ClusterClientFragment, then one screen further: the cluster list
        assertEquals(List.of("Cluster Nine"), rows(list(module, R.id.rcv_cluster), R.id.tvName));
        try (Realm realm = SyncedHost.userRealm()) {
            // c-5002 is Olivier; exactly one application must exist for him, complete and at level
            // 30.
            LoanApplication application = realm.where(LoanApplication.class).equalTo("client_tsync_id", "c-5002").findFirst();
            assertEquals(1, realm.where(LoanApplication.class).equalTo("client_tsync_id", "c-5002").count());
            assertEquals(30L, (long) application.getLoan_application_level());
            assertEquals(1, realm.where(LoanApplication.class).equalTo("client_tsync_id", "c-5002").equalTo("complete", true).count());
        }
    }

    /** The instruction leads to the options; a phone follow-up survey records a FollowUp for that option. */
    @Test
    public void followUpSurveyRecordsOption() {
        ClusterClientProfileDetails profile = openClient(1, 0);
        // Tile 0 (Visit) first shows the instruction list.
        tapTile(profile, 0);
        assertEquals(List.of("Call the client", "Note the reply"), rows(list(module, R.id.rv), R.id.tv_instruction));
        // btn_back on the instruction screen leads on to the follow-up options.
        SyncedHost.click(module, R.id.btn_back);
        RecyclerView options = list(module, R.id.recycler_view);
        // The options are the single configured option followed by the history entry, whose label
        // comes from a string resource.
        assertEquals(List.of("Phone call", SyncedHost.host.getString(R.string.follow_up_history)), rows(options, R.id.tv_follow_up));
        // Tapping "Phone call" opens its survey, which is then submitted and confirmed.
        tap(options, 0);
        submitSurvey(true);
        // the listener goes back to the instruction, the survey container then one screen further
        assertTrue(top(module) instanceof ClusterClientProfileDetails);
        try (Realm realm = SyncedHost.userRealm()) {
            // Exactly one complete, unsynced FollowUp for Olivier must carry option 5, config 1
            // and unit 901.
            assertEquals(1, realm.where(FollowUp.class).equalTo("client_tsync_id", "c-5002").equalTo("complete", true).equalTo("sync", false)
                    .equalTo("follow_up_option", 5L).equalTo("follow_up_config", 1L).equalTo("infrastructure_unit", 901L).count());
        }
    }

    /** The history lists the client's follow-ups of the config; a row reopens its survey. */
    @Test
    public void followUpHistoryListsPastFollowUps() {
        tapTile(openClient(1, 0), 0);
        SyncedHost.click(module, R.id.btn_back);
        RecyclerView options = list(module, R.id.recycler_view);
        rows(options, R.id.tv_follow_up);
        // Row 1 is the history entry, after the single option.
        tap(options, 1);
        RecyclerView history = list(module, R.id.rcvFollowupHistory);
        // Every store was emptied and re-synced in setUp, so this one past follow-up comes from
        // the synced sample data.
        assertEquals(List.of("Phone call"), rows(history, R.id.tvFollowUpType));
        tap(history, 0);
        assertTrue(top(module) instanceof GenericSurveyContainerFragment);
    }

    /** The SEP dashboard counts eligible and registered SEP clients; its totals cover the registered ones, as the drill-downs do. */
    @Test
    public void sepPortfolioCountsEligibleAndRegisteredClients() {
        // A second drawer module; this one uses a different access key under its own category.
        NavDrawerFragment sep = SyncedHost.open("sep_portfolioSEP_PORTFOLIO");
        View screen = top(sep).getView();
        assertEquals("1", text(screen, R.id.layout_group_members, R.id.tv_value));
        assertEquals("2", text(screen, R.id.layout_total_members, R.id.tv_value));
        assertEquals("2", text(screen, R.id.layout_borrower_number, R.id.tv_value));
        // Amounts are shown in thousands with a K suffix: the overdue drill-down below shows 31000
        // for the same figure, displayed here as 31 K.
        assertEquals("31 K", text(screen, R.id.layout_overdue, R.id.tv_value));
        assertEquals("100 K", text(screen, R.id.layout_outstanding, R.id.tv_value));
        // Esther's (eligible) savings are in neither the totals nor their drill-downs
        assertEquals("5 K", text(screen, R.id.layout_savings, R.id.tv_value));

        SyncedHost.click(sep, R.id.layout_overdue);
        RecyclerView clusters = list(sep, R.id.rv_collection_group);
        assertEquals(1, clusters.getChildCount());
        // The client-name and status views of the cluster row hold the cluster's name and its
        // overdue total, unrounded.
        assertEquals("Cluster Nine 31000", text(clusters.getChildAt(0), R.id.tvClientName) + " " + text(clusters.getChildAt(0), R.id.tvClientStatus));
    }
}
