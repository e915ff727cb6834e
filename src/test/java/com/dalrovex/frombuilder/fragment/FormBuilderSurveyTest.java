/*
 * Robolectric tests of form-builder surveys hosted in a drawer-module fragment, with survey
 * drafts, questions, sections and follow-up configs written into Realm as JSON. setUp empties
 * Realm and loads the sample clients from the stub backend file. It then puts Host inside a plain
 * AppCompatActivity that has a toolbar action bar, so screens can be pushed onto Host's child back
 * stack. The helpers top, page, current and input walk from that back stack to the visible survey
 * page and its form fields. One test fills a follow-up survey, checks a calculated field and the
 * signature pad, and checks the saved response and follow-up. The other opens a tabbed loan form
 * and moves through one tab's child sections into the next tab.
 */
package com.dalrovex.frombuilder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.TestBackend;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.cluster_module.follow_up.fragment.FollowUpInstructionFragment;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.frombuilder.fragment.withtab.GenericSurveyContainerFragmentWithTab;
import com.dalrovex.frombuilder.fragment.withtab.SectionContainerFragment;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * A form-builder survey opened from a client's follow-up screen, and a tabbed one through
 * SurveyUtilities.gotoGenericSurveyForTab, the entry of the loan application screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FormBuilderSurveyTest {
    /**
     * The activity, host fragment and Realm are created in setUp and used by every helper; only
     * the Realm is closed in tearDown.
     */
    private AppCompatActivity activity;
    private Host host;
    private Realm realm;

    /** A drawer module holding a client screen's back stack. */
    public static class Host extends NavDrawerFragment {
        /**
         * Inflates the holder layout and passes its container id to initialize before the view is
         * returned.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_holder, container, false);
            initialize(R.id.container);
            return view;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.clearRealm(RuntimeEnvironment.getApplication());
        realm = Realm.getInstance(RealmUtility.getRealmConfig(RuntimeEnvironment.getApplication()));
        // The path is relative to the working directory the tests run in; the file's "records"
        // object maps API paths to record arrays.
        JSONObject records = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/sample-data.json")))).getJSONObject("records");
        // Only the client records are loaded; c-1001, the client used by both tests, is expected
        // to be among them.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Client.class, records.optJSONArray("/api/v5/client/")));
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts the manifest's providers
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setSupportActionBar(new Toolbar(activity));
        host = new Host();
        // commitNow attaches Host at once, so its child fragment manager is ready when a test
        // calls addFragment.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private void importJson(Class<? extends RealmModel> clazz, String json) throws Exception {
        // Every single quote becomes a double quote, so the JSON text here must not contain
        // apostrophes inside values.
        JSONArray array = new JSONArray(json.replace('\'', '"'));
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(clazz, array));
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The name of the last back stack entry is used as the fragment tag, so this only works when
     * fragments are added with the same tag as their back stack name; an empty back stack makes
     * the index -1 and throws.
     */
    private Fragment top() {
        FragmentManager fm = host.getChildFragmentManager();
        return fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
    }

    private static View page(Fragment container) {
        return current(container, R.id.pager_survey).getView();
    }

    /**
     * Takes the fragment for the pager's current position from its FragmentStatePagerAdapter.
     */
    private static Fragment current(Fragment container, int pagerId) {
        ViewPager pager = container.getView().findViewById(pagerId);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * row is a child index in the RecyclerView, so it counts only rows that are laid out, in
     * display order.
     */
    private static EditText input(View page, int row) {
        RecyclerView form = page.findViewById(R.id.rcv_form);
        return form.getChildAt(row).findViewById(android.R.id.input);
    }

    @Test
    public void followUpFormComputesFormulaAndSubmitsNewResponse() throws Exception {
        // Survey 81 has four questions in section 5; question 830 is optional and computed from
        // the formula @812@+@815@, the sum of the goats and cows answers.
        importJson(SurveyDraftRealm.class, "[{'id':81,'name':'Business visit','version':1,'date_published':1761544000000,'survey_group':80,'survey_type':3}]");
        importJson(ModuleQuestionRealm.class, "[{'id':812,'survey':81,'section':5,'question_type':'number','text':'Goats','order':1,'is_required':true,'visibility_status':10,'rating_count':0},"
                + "{'id':815,'survey':81,'section':5,'question_type':'number','text':'Cows','order':2,'is_required':true,'visibility_status':10,'rating_count':0},"
                + "{'id':830,'survey':81,'section':5,'question_type':'number','text':'Animals','order':3,'is_required':false,'visibility_status':10,'rating_count':0,'calculation_formula':'@812@+@815@'},"
                + "{'id':840,'survey':81,'section':5,'question_type':'signature','text':'Signature','order':4,'is_required':false,'visibility_status':10,'rating_count':0}]");
        // Follow-up option 92, "Business visit", points at survey 81; the saved follow-up is
        // expected to record this option id.
        importJson(FollowUpConfig.class, "[{'id':91,'tsync_id':'fc-91','name':'Follow-up','access_key':'FOLLOW_UP','instruction':'Visit the client.',"
                + "'options':[{'id':92,'tsync_id':'fo-92','name':'Business visit','survey':81,'follow_up_type':1,'has_app_menu':true}]}]");
        // Opens the follow-up instruction screen for client c-1001 and draining the looper lets it
        // come up.
        host.addFragment(FollowUpInstructionFragment.newInstance("FOLLOW_UP", "c-1001", 102));
        idle();
        // Pressing btn_back on the instruction screen and then tapping the first row of the next
        // screen's list opens the survey for option 92.
        top().getView().findViewById(R.id.btn_back).performClick();
        idle();
        SyncedHost.tap(top().getView().findViewById(R.id.recycler_view), 0);

        Fragment container = top();
        assertTrue(container instanceof GenericSurveyContainerFragment);
        View page = page(container);
        input(page, 0).setText("2");
        input(page, 1).setText("3");
        // Draining the looper lets the formula field recalculate: 2 goats + 3 cows gives 5 in row
        // 2.
        idle();
        assertEquals("5", input(page, 2).getText().toString());
        // confirming an empty signature pad alerts and keeps the pad open
        ((RecyclerView) page.findViewById(R.id.rcv_form)).getChildAt(3).findViewById(android.R.id.button1).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        pad.findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.valid_signature_alert), ShadowToast.getTextOfLatestToast());
        assertTrue(pad.isShowing());
        // Cancelling the pad leaves the optional signature empty before the form is submitted.
        pad.findViewById(R.id.btn_cancel).performClick();
        page.findViewById(R.id.layout_back_next).findViewById(R.id.btn_next).performClick();
        idle();
        // Submitting shows a confirmation dialog, and its positive button saves the response.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The saved response belongs to survey 81 and client c-1001, and is complete but not yet
        // synced.
        ModuleSurveyResponseRealm response = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 81L)
                .equalTo("respondent_client_tsync_id", "c-1001").equalTo("complete", true).equalTo("sync", false).findFirst();
        // The calculated answer is stored as text on the individual response row for question 830.
        assertEquals("5", realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", response.getTsync_id())
                .equalTo("question", 830L).findFirst().getAnswer_text());
        // The follow-up row is linked to the response by its tsync_id.
        FollowUp followUp = realm.where(FollowUp.class).equalTo("survey_response_tsync_id", response.getTsync_id()).findFirst();
        assertEquals(Long.valueOf(92), followUp.getFollow_up_option());
    }

    @Test
    public void tabbedLoanFormShowsTopSectionsAsTabsAndMovesToNextTabAfterLastChild() throws Exception {
        importJson(SurveyDraftRealm.class, "[{'id':85,'name':'Loan application','version':1,'date_published':1761544000000,'survey_group':84,'survey_type':4}]");
        // Sections 1 and 2 have no parent and become the two tabs; 11 and 12 sit under tab 1, and
        // 21 and 22 under tab 2.
        importJson(ModuleSectionRealm.class, "[{'id':1,'name':'Business','parent':null,'survey':85,'order':1},{'id':2,'name':'Household','parent':null,'survey':85,'order':2},"
                + "{'id':11,'name':'Stock','parent':1,'survey':85,'order':1},{'id':12,'name':'Sales','parent':1,'survey':85,'order':2},"
                + "{'id':21,'name':'Members','parent':2,'survey':85,'order':1},{'id':22,'name':'Income','parent':2,'survey':85,'order':2}]");
        StringBuilder questions = new StringBuilder();
        // Builds one optional text question per child section, with ids 811, 812, 821 and 822 and
        // an order equal to the section id.
        for (int section : new int[]{11, 12, 21, 22}) {
            questions.append(questions.length() > 0 ? "," : "").append("{'id':8").append(section).append(",'survey':85,'section':").append(section)
                    .append(",'question_type':'text','text':'Note','order':").append(section).append(",'is_required':false,'visibility_status':10,'rating_count':0}");
        }
        importJson(ModuleQuestionRealm.class, "[" + questions + "]");
        // Any FragmentNested on the back stack works as the starting screen for the tabbed survey;
        // the instruction screen is used here.
        host.addFragment(FollowUpInstructionFragment.newInstance("FOLLOW_UP", "c-1001", 102));
        idle();
        // The action callback does nothing, and the metadata marks the survey as a new response.
        SurveyUtilities.gotoGenericSurveyForTab((FragmentNested) top(), realm, 85, "c-1001", (tsyncId, actionType) -> {
        }, new SurveyMetaDataModel("Loan", SurveyMetaDataModel.ActionType.NEW, "", "", "", "", "", "", new HashMap<>()), true);
        idle();

        Fragment container = top();
        assertTrue(container instanceof GenericSurveyContainerFragmentWithTab);
        // Only the two parentless sections become tabs.
        assertEquals(2, ((TabLayout) container.getView().findViewById(R.id.tlSectionTab)).getTabCount());
        ViewPager tabs = container.getView().findViewById(R.id.pager_survey);
        // Pressing next on child section 11 keeps tab 0; pressing it again on the last child, 12,
        // moves the outer pager to tab 1.
        for (int child = 0; child < 2; child++) {
            assertEquals(0, tabs.getCurrentItem());
            Fragment section = current(container, R.id.pager_survey);
            assertTrue(section instanceof SectionContainerFragment);
            current(section, R.id.nested_pager_survey).getView().findViewById(R.id.layout_back_next).findViewById(R.id.btn_next).performClick();
            idle();
        }
        assertEquals(1, tabs.getCurrentItem());
    }
}
