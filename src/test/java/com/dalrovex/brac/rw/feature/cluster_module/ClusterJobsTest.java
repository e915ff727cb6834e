package com.dalrovex.brac.rw.feature.cluster_module;

import static com.dalrovex.brac.rw.feature.SyncedHost.importJson;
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
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.base.model.realm.AppModuleAssignment;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.cluster_module.client.fragment.ClusterClientFragment;
import com.dalrovex.brac.rw.feature.cluster_module.client.fragment.ClusterClientListFragment;
import com.dalrovex.brac.rw.feature.cluster_module.client.fragment.ClusterClientProfileDetails;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.google.android.material.tabs.TabLayout;
import com.dalrovex.frombuilder.fragment.GenericSurveyContainerFragment;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig;
import com.dalrovex.frombuilder.fragment.withtab.GenericSurveyContainerFragmentWithTab;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.google.gson.Gson;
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
 * Jobs 52-58, the SEP cluster module: alice synced (SyncedHost), then the SEP assignments the status
 * call would bring and a cluster with an eligible (E1), a registered (R1) and an inactive (I1) client.
 */
@RunWith(RobolectricTestRunner.class)
public class ClusterJobsTest {
    private NavDrawerFragment module;

    @Before
    public void setUp() throws Exception {
        SyncedHost.start();
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts the manifest's providers
        Gson gson = new Gson();
        String[] subModules = {
                "sep_eligible_client', module_category:'sep_client', access_key:'SEP_ELIGIBLE'",
                "sep_registered_client', module_category:'sep_client', access_key:'SEP_REGISTERED'",
                "sep_inactive_or_expired_client', module_category:'sep_client', access_key:'SEP_INACTIVE'",
                "visit', module_category:'visit', access_key:'FOLLOW_UP'",
                "sep_client_registration', module_category:'sep_client', access_key:'SEP_ELIGIBLE'",
                "sep_loan_application', module_category:'sep_loan_application', access_key:'SEP_LOAN'",
                "sep_member_details', module_category:'member_details', access_key:'SEP_REGISTERED'"};
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealm(gson.fromJson("{id:9, label:'SEP clients', module:'sep_client', module_category:'sep_client',"
                        + " access:1, access_key:'SEP_CLUSTER', weight:9, user_id:7}", AppModuleAssignment.class));
                for (int i = 0; i < subModules.length; i++) {
                    r.copyToRealm(gson.fromJson("{id:" + (61 + i) + ", label:'Sub " + i + "', access:1, weight:" + (11 + i)
                            + ", module_id:1, module:'" + subModules[i] + "}", AppSubModuleAssignment.class));
                }
            });
        }
        importJson(IULevel.class, "{id:9, tsync_id:'iul-9', name:'Cluster', access_key:'SEP_CLUSTER', parent:2, weight:3}");
        importJson(IU.class, "{id:901, tsync_id:'iu-901', name:'Cluster Nine', public_code:'CLU-901', parent:101,"
                + " assigned_level:9, active_meeting_today:false}");
        importJson(ClientLevel.class, level(40, "SEP_ELIGIBLE", 41) + "," + level(41, "SEP_REGISTERED", 0) + ","
                + level(42, "SEP_INACTIVE", 0));
        importJson(Client.class, client("E1", 40) + "," + client("R1", 41) + "," + client("I1", 42));
        // one-page surveys: 77 SEP registration (level 40), 78 SEP member details (level 41),
        // 79 the phone follow-up, 80 the SEP loan application
        for (int survey = 77; survey <= 80; survey++) {
            importJson(SurveyDraftRealm.class, "{id:" + survey + ", name:'Survey " + survey + "', version:1, survey_type:3}");
            importJson(ModuleSectionRealm.class, "{id:" + survey + "1, name:'Section', survey:" + survey + ", order:1}");
            importJson(ModuleQuestionRealm.class, "{id:" + survey + "01, question_code:'remarks', question_type:'text',"
                    + " survey:" + survey + ", section:" + survey + "1, text:'Remarks', order:1, is_required:false, visibility_status:1,"
                    + " rating_count:0, minimum_image_number:0}");
        }
        importJson(FollowUpConfig.class, "{tsync_id:'fuc-1', id:1, name:'Follow-up', instruction:'Call the client\\nNote the reply',"
                + " access_key:'FOLLOW_UP', client_level:41, order:1, options:[{tsync_id:'fuo-5', id:5, name:'Phone call',"
                + " survey:79, has_app_menu:true, follow_up_type:2, minimum_number_of_images:0, maximum_number_of_images:0}]}");
        importJson(LoanApplicationConfig.class, "{tsync_id:'lac-3', id:3, name:'SEP loan', order:1, has_approval:1,"
                + " access_key:'SEP_LOAN', survey:80, levels:[{id:31, access_key:'SEP_REVIEW', weight:20},"
                + " {id:30, access_key:'SEP_RECOMMEND', weight:10}]}");
        // the drawer is built from the assignments when MainActivity starts
        SyncedHost.host = Robolectric.buildActivity(MainActivity.class).setup().get();
        module = SyncedHost.open("sep_clientSEP_CLUSTER");
    }

    private static String level(long id, String accessKey, long approved) {
        return "{id:" + id + ", tsync_id:'cl-" + id + "', name:'" + accessKey + "', access_key:'" + accessKey
                + "', has_approval:" + (approved > 0) + ", survey:" + (id + 37) + ", approved_level:"
                + (approved > 0 ? approved : "null") + ", assigned_to:9, restrict_app_action:0}";
    }

    private static String client(String name, long level) {
        return "{id:" + (5000 + level) + ", tsync_id:'c-" + name + "', name:'" + name + "', phone:'07880050" + level
                + "', public_code:'SEP-" + name + "', assigned_to:901, client_level:" + level + "}";
    }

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
        tap(list(module, R.id.rcv_cluster), 0);
        RecyclerView clients = clientTab(tab).getView().findViewById(R.id.rcvClusterClientList);
        rows(clients, R.id.tvClientName);
        tap(clients, row);
        return top(module);
    }

    private void tapTile(ClusterClientProfileDetails profile, int tile) {
        RecyclerView tiles = profile.getView().findViewById(R.id.recycler_view);
        rows(tiles, R.id.tv_module_name);
        tiles.getChildAt(tile).findViewById(R.id.cv_container).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the page's visible Next/Submit button and confirms, as on the last page of a survey. */
    private void submitSurvey(boolean confirm) {
        View page = top(module).getChildFragmentManager().getFragments().get(0).getView();
        View buttons = page.findViewById(R.id.layout_back_next);
        if (buttons.getVisibility() != View.VISIBLE) buttons = page.findViewById(R.id.layout_back_secondary_next);
        buttons.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        if (confirm) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Job 52: a cluster's eligible tab lists the eligible level, its registered tab registered then inactive. */
    @Test
    public void clusterTabsListClientsByLevel() {
        RecyclerView clusters = list(module, R.id.rcv_cluster);
        assertEquals(List.of("Cluster Nine"), rows(clusters, R.id.tvName));
        tap(clusters, 0);
        assertEquals(List.of("E1"), rows(clientTab(0).getView().findViewById(R.id.rcvClusterClientList), R.id.tvClientName));
        View registered = clientTab(1).getView();
        assertEquals(List.of("R1", "I1"), rows(registered.findViewById(R.id.rcvClusterClientList), R.id.tvClientName));
        ((TextView) registered.findViewById(R.id.et_search)).setText("i1");
        assertEquals(List.of("I1"), rows(registered.findViewById(R.id.rcvClusterClientList), R.id.tvClientName));
    }

    /** Job 53: a registered client is ACTIVE, has the loan application tile and no registration tile. */
    @Test
    public void registeredClientProfileOffersLoanNotRegistration() {
        ClusterClientProfileDetails profile = openClient(1, 0);
        View view = profile.getView();
        assertEquals("R1", text(view, R.id.tv_client));
        List<String> tiles = rows(view.findViewById(R.id.recycler_view), R.id.tv_module_name);
        assertEquals(List.of("Sub 3", "Sub 5", "Sub 6"), tiles);
        assertTrue(text(view, R.id.tv_key_value).contains(" : Active"));
    }

    /** Job 54: approving the registration survey moves an eligible client to the approved level. */
    @Test
    public void registrationApprovalRegistersEligibleClient() {
        ClusterClientProfileDetails profile = openClient(0, 0);
        tapTile(profile, 1);
        assertTrue(top(module) instanceof GenericSurveyContainerFragment);
        submitSurvey(true);
        try (Realm realm = SyncedHost.userRealm()) {
            Client client = realm.where(Client.class).equalTo("tsync_id", "c-E1").findFirst();
            assertEquals(41L, (long) client.getClient_level());
            assertTrue(client.isIs_approved());
            ModuleSurveyResponseRealm response = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 77L)
                    .equalTo("complete", true).findFirst();
            assertEquals(response.getTsync_id(), client.getSurvey_response_tsync_id());
        }
    }

    /** Job 55: an inactive client's member details open read-only; leaving them writes nothing. */
    @Test
    public void inactiveMemberDetailsAreViewOnly() {
        ClusterClientProfileDetails profile = openClient(1, 1);
        assertTrue(text(profile.getView(), R.id.tv_key_value).contains(" : Inactive/Expired"));
        tapTile(profile, 2);
        assertTrue(top(module) instanceof GenericSurveyContainerFragment);
        submitSurvey(false); // no confirmation in VIEW mode
        assertTrue(top(module) instanceof ClusterClientProfileDetails);
        try (Realm realm = SyncedHost.userRealm()) {
            assertEquals(0, realm.where(ModuleIndividualResponseRealm.class).count());
            assertEquals(0, realm.where(Client.class).equalTo("tsync_id", "c-I1").equalTo("sync", false).count());
        }
    }

    /** Job 56: a submitted SEP loan application waits, complete and unsynced, at the config's first level. */
    @Test
    public void loanApplicationStartsAtFirstLevel() {
        ClusterClientProfileDetails profile = openClient(1, 0);
        tapTile(profile, 1);
        assertTrue(top(module) instanceof GenericSurveyContainerFragmentWithTab);
        submitSurvey(true);
        // back to ClusterClientFragment, then one screen further: the cluster list
        assertEquals(List.of("Cluster Nine"), rows(list(module, R.id.rcv_cluster), R.id.tvName));
        try (Realm realm = SyncedHost.userRealm()) {
            LoanApplication application = realm.where(LoanApplication.class).findFirst();
            assertEquals(1, realm.where(LoanApplication.class).count());
            assertEquals("c-R1", application.getClient_tsync_id());
            assertEquals(30L, (long) application.getLoan_application_level());
            assertEquals(1, realm.where(LoanApplication.class).equalTo("complete", true).count());
        }
    }

    /** Job 57: the instruction leads to the options; a phone follow-up survey records a FollowUp for that option. */
    @Test
    public void followUpSurveyRecordsOption() {
        ClusterClientProfileDetails profile = openClient(1, 0);
        tapTile(profile, 0);
        assertEquals(List.of("Call the client", "Note the reply"), rows(list(module, R.id.rv), R.id.tv_instruction));
        SyncedHost.click(module, R.id.btn_back);
        RecyclerView options = list(module, R.id.recycler_view);
        assertEquals(List.of("Phone call", SyncedHost.host.getString(R.string.follow_up_history)), rows(options, R.id.tv_follow_up));
        tap(options, 0);
        submitSurvey(true);
        // the listener goes back to the instruction, the survey container then one screen further
        assertTrue(top(module) instanceof ClusterClientProfileDetails);
        try (Realm realm = SyncedHost.userRealm()) {
            assertEquals(1, realm.where(FollowUp.class).equalTo("client_tsync_id", "c-R1").equalTo("complete", true)
                    .equalTo("follow_up_option", 5L).equalTo("follow_up_config", 1L).equalTo("infrastructure_unit", 901L).count());
        }
    }

    /** Job 58: the history lists the client's follow-ups of the config; a row reopens its survey. */
    @Test
    public void followUpHistoryListsPastFollowUps() throws Exception {
        importJson(FollowUp.class, "{tsync_id:'fu-1', id:1, client_tsync_id:'c-R1', follow_up_config:1, follow_up_option:5,"
                + " on_spot_creation_time:1765000000000, complete:true, sync:true},"
                + "{tsync_id:'fu-2', id:2, client_tsync_id:'c-R1', follow_up_config:1, follow_up_option:5,"
                + " on_spot_creation_time:1765100000000, complete:true, sync:true}");
        tapTile(openClient(1, 0), 0);
        SyncedHost.click(module, R.id.btn_back);
        RecyclerView options = list(module, R.id.recycler_view);
        rows(options, R.id.tv_follow_up);
        tap(options, 1);
        RecyclerView history = list(module, R.id.rcvFollowupHistory);
        assertEquals(List.of("Phone call", "Phone call"), rows(history, R.id.tvFollowUpType));
        tap(history, 0);
        assertTrue(top(module) instanceof GenericSurveyContainerFragment);
    }
}
