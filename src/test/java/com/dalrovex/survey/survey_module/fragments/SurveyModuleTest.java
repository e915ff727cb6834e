package com.dalrovex.survey.survey_module.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrovex.auth.utility.LoginProviderUtil;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.TestBackend;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.dynamic_survey.SurveyVersionList;
import com.dalrovex.brac.rw.navigation_menu.DynamicSurveyModule;
import com.dalrovex.brac.rw.navigation_menu.SurveyModule;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.survey.survey_module.adapters.SurveyPagerAdapter;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.widgets.fragment_manager.FragmentParent;
import com.squareup.picasso.PicassoProvider;

import io.realm.Realm;
import io.realm.RealmModel;

/** Jobs 59-64, 67: master survey opened from the drawer survey module, driven page by page. */
@RunWith(RobolectricTestRunner.class)
public class SurveyModuleTest {
    private static final String GEO = "[{'id':1,'tsync_id':'geo-1','name':'Kigali','geography_type':'Province','parent':null},"
            + "{'id':2,'tsync_id':'geo-2','name':'City','geography_type':'district_group','parent':1},"
            + "{'id':3,'tsync_id':'geo-3','name':'Kicukiro','geography_type':'District','parent':2},"
            + "{'id':4,'tsync_id':'geo-4','name':'Niboye','geography_type':'Sector','parent':3},"
            + "{'id':5,'tsync_id':'geo-5','name':'Nyakabanda','geography_type':'Cell','parent':4},"
            + "{'id':6,'tsync_id':'geo-6','name':'Kamashashi','geography_type':'Village/Town','parent':5}]";

    private AppCompatActivity activity;
    private FragmentParent module;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        TestBackend.clearRealm(RuntimeEnvironment.getApplication());
        importSurvey();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setSupportActionBar(new Toolbar(activity));
    }

    /** The master survey's client level, draft and places, as the download brings them. */
    private void importSurvey() throws Exception {
        realm = Realm.getInstance(RealmUtility.getRealmConfig(RuntimeEnvironment.getApplication()));
        importJson(ClientLevel.class, "[{'id':61,'tsync_id':'cl-61','name':'Household','access_key':'HH_SURVEY','weight':1,'survey':61}]");
        importJson(SurveyDraftRealm.class, "[{'id':61,'name':'Household survey','version':1,'date_published':1761544000000,"
                + "'survey_group':60,'survey_type':1,'instruction':'Greet the household.\\nAsk the head.'}]");
        importJson(Geography.class, GEO);
    }

    /** Logs alice in against the back-end stand-in, so the instant sync can post; her database then holds the survey. */
    private void logIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.restart();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.getContentResolver().query(Uri.parse("content://" + LoginProviderUtil.getContentAuthority()
                + "/UserRealm/alice/network_call/password/alice123"), null, null, null, null);
        SyncedHost.waitFor(() -> !PreferenceDB.getInstance(app).getToken("login_token").isEmpty());
        realm.close();
        importSurvey();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private void importJson(Class<? extends RealmModel> clazz, String json) throws Exception {
        JSONArray array = new JSONArray(json.replace('\'', '"'));
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(clazz, array));
    }

    /** Questions of survey 61 as downloaded; visibility_status 10 = visible and editable. */
    private void questions(String... defs) throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (String d : defs) {
            json.append(json.length() > 1 ? "," : "").append("{'survey':61,'section':1,'is_required':true,'visibility_status':10,").append(d).append("}");
        }
        importJson(ModuleQuestionRealm.class, json.append("]").toString());
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Opens the drawer survey module and presses OK on the instructions. */
    private SurveyModuleContainerFragment openSurvey() {
        module = SurveyModule.newInstance("survey", "survey", "HH_SURVEY", "Household survey");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module).commitNow();
        idle();
        top().getView().findViewById(R.id.btn_back).performClick();
        idle();
        return (SurveyModuleContainerFragment) top();
    }

    /** Leaves the survey and presses OK on the instructions again. */
    private void reopen() {
        module.getChildFragmentManager().popBackStackImmediate();
        top().getView().findViewById(R.id.btn_back).performClick();
        idle();
    }

    private Fragment top() {
        FragmentManager fm = module.getChildFragmentManager();
        return fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
    }

    private View page(SurveyModuleContainerFragment container) {
        ViewPager pager = container.getView().findViewById(R.id.pager_survey);
        return ((SurveyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private void answerText(SurveyModuleContainerFragment container, String text) {
        View page = page(container);
        ((EditText) page.findViewById(R.id.et_parent_text)).setText(text);
        page.findViewById(R.id.form_forward_button).performClick();
        idle();
    }

    /** Picks the one place of each level on the static screen and goes on. */
    private void passLocation(SurveyModuleContainerFragment container) {
        View staticScreen = page(container);
        for (int id : new int[]{R.id.l_province, R.id.l_district_grouping, R.id.l_district, R.id.l_sector, R.id.l_cell, R.id.l_village}) {
            ((Spinner) staticScreen.findViewById(id).findViewById(R.id.sp_input)).setSelection(0);
            idle();
        }
        staticScreen.findViewById(R.id.btn_next).performClick();
        idle();
    }

    private static void clickDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    private int currentPage(SurveyModuleContainerFragment container) {
        return ((ViewPager) container.getView().findViewById(R.id.pager_survey)).getCurrentItem();
    }

    private long answers(String tsyncId) {
        return realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", tsyncId).count();
    }

    /** Two app surveys (type 2) beside the master one; opens the drawer's survey list. */
    private RecyclerView openAppSurveys() throws Exception {
        importJson(SurveyDraftRealm.class, "[{'id':71,'name':'Follow-up','version':2,'date_published':1761000000000,'survey_group':70,'survey_type':2},"
                + "{'id':72,'name':'Market','version':1,'date_published':1762000000000,'survey_group':71,'survey_type':2}]");
        importJson(ModuleQuestionRealm.class, "[{'id':721,'survey':72,'section':1,'question_type':'text','text':'Stall','order':1,'is_required':true,'visibility_status':10}]");
        module = DynamicSurveyModule.newInstance("app_survey", "app_survey", "APP_SURVEY", "Surveys");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module).commitNow();
        idle();
        return top().getView().findViewById(R.id.recycler_view);
    }

    private ModuleSurveyResponseRealm response() {
        return realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 61L).findFirst();
    }

    @Test
    public void householdSurveySavesLocationAndAnswersOnSubmit() throws Exception {
        logIn();
        questions("'id':611,'question_type':'text','text':'Name','order':1", "'id':612,'question_type':'text','text':'Street name','order':2",
                "'id':613,'question_type':'image','text':'House','order':3");
        SurveyModuleContainerFragment container = openSurvey();
        passLocation(container);
        answerText(container, "Jeanne");
        answerText(container, "KK 15");
        // the required picture: missing, the page alerts; then taken with the camera
        page(container).findViewById(R.id.form_forward_button).performClick();
        idle();
        assertEquals(3, currentPage(container));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SimpleAlert"));
        Robolectric.setupContentProvider(PicassoProvider.class); // Android starts it with the app; Robolectric does not
        page(container).findViewById(R.id.fab_signature).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("imageDir", "/sdcard/house.jpg")
                .putExtra("thumbnailImageDir", "/sdcard/house_t.jpg").putExtra("description", "front door"));
        page(container).findViewById(R.id.form_forward_button).performClick();
        idle();
        top().getView().findViewById(R.id.btn_next).performClick();
        idle();

        ModuleSurveyResponseRealm response = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 61L)
                .equalTo("is_master", true).equalTo("complete", true).findFirst();
        assertEquals(2, response.getModuleInvidualResponseRealms().size());
        assertEquals(6, response.getField_list().size());
        assertEquals("front door", response.getPhotos().get(0).getPhoto().getDescription());
        assertEquals("Jeanne", realm.where(ModuleIndividualResponseRealm.class).equalTo("question", 611L).findFirst().getAnswer_text());
        // the instant sync posts it (unsynced rows only); the back end's reply marks it synced
        String tsyncId = response.getTsync_id();
        SyncedHost.waitFor(() -> realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsyncId).equalTo("sync", true).count() == 1);
    }

    @Test
    public void appSurveyListShowsPublishedAppSurveysAndOpensWithoutLocationScreen() throws Exception {
        RecyclerView list = openAppSurveys();
        assertEquals(2, list.getAdapter().getItemCount());
        SyncedHost.tap(list, 1);

        answerText((SurveyModuleContainerFragment) top(), "Stall 4");
        String tsyncId = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 72L).findFirst().getTsync_id();
        assertEquals("Stall 4", realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", tsyncId)
                .equalTo("question", 721L).findFirst().getAnswer_text());
    }

    @Test
    public void cancelOnFirstQuestionDeletesResponseAndAnswers() throws Exception {
        SyncedHost.tap(openAppSurveys(), 1);
        View page = page((SurveyModuleContainerFragment) top());
        ((EditText) page.findViewById(R.id.et_parent_text)).setText("Stall 4");
        page.findViewById(R.id.form_back_button).performClick();
        idle();
        String tsyncId = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 72L).findFirst().getTsync_id();
        assertEquals(1, answers(tsyncId));
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsyncId).count());
        assertEquals(0, answers(tsyncId));
        assertTrue(top() instanceof SurveyVersionList);
    }

    @Test
    public void unfinishedSurveyResumesOnOkAndRestartsOnCancel() throws Exception {
        questions("'id':611,'question_type':'text','text':'Name','order':1", "'id':612,'question_type':'text','text':'Street name','order':2");
        passLocation(openSurvey());
        answerText((SurveyModuleContainerFragment) top(), "Jeanne");
        String oldTsync = response().getTsync_id();

        reopen();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, currentPage((SurveyModuleContainerFragment) top()));
        assertEquals(oldTsync, response().getTsync_id());
        assertEquals(1, answers(oldTsync));

        reopen();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", oldTsync).count());
        assertEquals(0, answers(oldTsync));
        ModuleSurveyResponseRealm fresh = response();
        assertNotEquals(oldTsync, fresh.getTsync_id());
        assertEquals(0, answers(fresh.getTsync_id()));
        assertEquals(0, currentPage((SurveyModuleContainerFragment) top()));
    }

    @Test
    public void hiddenQuestionIsSkippedWithItsAnswerAndBackReturnsToItsSource() throws Exception {
        questions("'id':611,'question_type':'text','text':'Has a business?','order':1",
                "'id':612,'question_type':'text','text':'Business name','order':2,'dependency_string':'@611@ == \\u0027yes\\u0027'",
                "'id':613,'question_type':'text','text':'Street','order':3");
        SurveyModuleContainerFragment container = openSurvey();
        passLocation(container);
        answerText(container, "yes");
        assertEquals(2, currentPage(container));
        answerText(container, "Shop");
        page(container).findViewById(R.id.form_back_button).performClick();
        idle();
        page(container).findViewById(R.id.form_back_button).performClick();
        idle();
        assertEquals(1, currentPage(container));

        answerText(container, "no");
        assertEquals(3, currentPage(container));
        assertEquals(0, realm.where(ModuleIndividualResponseRealm.class).equalTo("question", 612L).count());
        page(container).findViewById(R.id.form_back_button).performClick();
        idle();
        assertEquals(1, currentPage(container));
    }

    @Test
    public void gridRowSavesEachChildAnswerUnderTheRowIndex() throws Exception {
        questions("'id':620,'question_type':'dynamic_grid','text':'Children','order':1,'repeat_time':1",
                "'id':621,'question_type':'text','text':'Name','order':2,'parent':620",
                "'id':622,'question_type':'phone','text':'Phone','order':3,'parent':620");
        SurveyModuleContainerFragment container = openSurvey();
        passLocation(container);
        page(container).findViewById(R.id.iv_edit).performClick();
        idle();
        RecyclerView form = top().getView().findViewById(R.id.recyclerView);
        ((EditText) ((ViewGroup) form.getChildAt(0)).getChildAt(1)).setText("Eric");
        ((EditText) ((ViewGroup) form.getChildAt(1)).getChildAt(1)).setText("0788001001");
        top().getView().findViewById(R.id.btn_next).performClick();
        idle();

        assertTrue(top() instanceof SurveyModuleContainerFragment);
        String tsyncId = response().getTsync_id();
        assertEquals(2, realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", tsyncId).equalTo("index", 1).count());
        assertEquals("0788001001", realm.where(ModuleIndividualResponseRealm.class).equalTo("question", 622L).findFirst().getAnswer_text());
    }

    /** Job 67: a newer version of the survey on the server; the drawer's sync drops the stale draft. */
    @Test
    public void syncAfterSurveyVersionChangeDropsTheDraft() throws Exception {
        realm.close();
        activity = SyncedHost.start();
        realm = SyncedHost.userRealm();
        module = SyncedHost.open("surveyHH_SURVEY");
        top().getView().findViewById(R.id.btn_back).performClick();
        idle();
        SurveyModuleContainerFragment container = (SurveyModuleContainerFragment) top();
        passLocation(container);
        answerText(container, "Jeanne");
        String tsyncId = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 12L).findFirst().getTsync_id();
        assertEquals(1, answers(tsyncId));
        SyncedHost.server("POST", "/api/v1/dynamic-survey/", "{name:'Household survey', version:2, date_published:1766000000000, survey_group:120, survey_type:1}");

        SyncedHost.sync();
        assertEquals(0, realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsyncId).count());
        assertEquals(0, answers(tsyncId));
        assertEquals(activity.getString(R.string.survey_version_update_text), ShadowToast.getTextOfLatestToast());
    }
}
