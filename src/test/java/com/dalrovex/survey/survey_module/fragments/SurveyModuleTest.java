package com.dalrovex.survey.survey_module.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.dynamic_survey.SurveyVersionList;
import com.dalrovex.survey.survey_module.adapters.SurveyPagerAdapter;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.dalrovex.widgets.fragment_manager.FragmentParent;

import io.realm.Realm;

/**
 * Alice synced (SyncedHost); the drawer's household survey (survey 12, its questions
 * 35 and 36, the places Kigali to Kamashashi) driven page by page, and the app survey list.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyModuleTest {
    private MainActivity activity;
    private FragmentParent module;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        activity = SyncedHost.start();
        realm = SyncedHost.userRealm();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /** Other questions in place of survey 12's, as a download of a new set; visibility_status 10 = visible and editable. */
    private void questions(String... defs) throws Exception {
        realm.executeTransaction(r -> r.where(ModuleQuestionRealm.class).equalTo("survey", 12L).findAll().deleteAllFromRealm());
        StringBuilder json = new StringBuilder();
        for (String d : defs) {
            json.append(json.length() > 0 ? "," : "").append("{'survey':12,'section':22,'is_required':true,'visibility_status':10,").append(d).append("}");
        }
        SyncedHost.importJson(ModuleQuestionRealm.class, json.toString());
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Opens the drawer survey module and presses OK on the instructions. */
    private SurveyModuleContainerFragment openSurvey() {
        module = SyncedHost.open("surveyHH_SURVEY");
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

    /** The drawer's app surveys: the sample data's Household visit (survey 11). */
    private RecyclerView openAppSurveys() {
        module = SyncedHost.open("app_surveyAPP_SURVEY");
        return SyncedHost.list(module, R.id.recycler_view);
    }

    private int locationListeners() {
        return shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size();
    }

    private ModuleSurveyResponseRealm response() {
        return realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 12L).findFirst();
    }

    @Test
    public void householdSurveySavesLocationAndAnswersOnSubmit() throws Exception {
        questions("'id':611,'question_type':'text','text':'Name','order':1", "'id':612,'question_type':'text','text':'Street name','order':2",
                "'id':613,'question_type':'image','text':'House','order':3");
        int listeners = locationListeners();
        SurveyModuleContainerFragment container = openSurvey();
        passLocation(container);
        answerText(container, "Jeanne");
        answerText(container, "KK 15");
        // the required picture: missing, the page alerts; then taken with the camera
        page(container).findViewById(R.id.form_forward_button).performClick();
        idle();
        assertEquals(3, currentPage(container));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SimpleAlert"));
        page(container).findViewById(R.id.fab_signature).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("imageDir", "/sdcard/house.jpg")
                .putExtra("thumbnailImageDir", "/sdcard/house_t.jpg").putExtra("description", "front door"));
        page(container).findViewById(R.id.form_forward_button).performClick();
        idle();
        top().getView().findViewById(R.id.btn_next).performClick();
        idle();

        ModuleSurveyResponseRealm response = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 12L)
                .equalTo("is_master", true).equalTo("complete", true).findFirst();
        assertEquals(2, response.getModuleInvidualResponseRealms().size());
        assertEquals(6, response.getField_list().size());
        assertEquals("front door", response.getPhotos().get(0).getPhoto().getDescription());
        assertEquals("Jeanne", realm.where(ModuleIndividualResponseRealm.class).equalTo("question", 611L).findFirst().getAnswer_text());
        assertEquals(listeners, locationListeners()); // the survey's pages stopped their location updates
        // the instant sync posts it (unsynced rows only); the back end's reply marks it synced
        String tsyncId = response.getTsync_id();
        SyncedHost.waitFor(() -> realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsyncId).equalTo("sync", true).count() == 1);
    }

    @Test
    public void blankRequiredSignatureAlertsAndSavesNothing() throws Exception {
        questions("'id':614,'question_type':'signature','text':'Signature','order':1");
        SurveyModuleContainerFragment container = openSurvey();
        passLocation(container);
        page(container).findViewById(R.id.form_forward_button).performClick();
        idle();
        assertEquals(1, currentPage(container));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SimpleAlert"));
        assertEquals(0, realm.where(PhotoRealm.class).equalTo("questionId", 614L).count());
    }

    @Test
    public void deselectedEditableOptionLosesItsSavedAnswer() throws Exception {
        questions("'id':615,'question_type':'editable_multiple','text':'Crops','order':1", "'id':616,'question_type':'text','text':'Note','order':2");
        SyncedHost.importJson(ModuleAnswerRealm.class, "{'id':51,'question':615,'text':'Beans','order':1},{'id':52,'question':615,'text':'Maize','order':2},"
                + "{'id':53,'question':615,'text':'Other','order':3}");
        SurveyModuleContainerFragment container = openSurvey();
        passLocation(container);
        ListView options = page(container).findViewById(R.id.list_select_questions);
        options.performItemClick(null, 0, 0);
        options.performItemClick(null, 1, 0);
        page(container).findViewById(R.id.form_forward_button).performClick();
        idle();
        page(container).findViewById(R.id.form_back_button).performClick();
        idle();
        options = page(container).findViewById(R.id.list_select_questions);
        options.performItemClick(null, 0, 0);
        page(container).findViewById(R.id.form_forward_button).performClick();
        idle();
        assertEquals(2, currentPage(container));
        assertEquals(1, realm.where(ModuleIndividualResponseRealm.class).equalTo("question", 615L).count());
        assertEquals(52L, (long) realm.where(ModuleIndividualResponseRealm.class).equalTo("question", 615L).findFirst().getAnswer());
    }

    @Test
    public void appSurveyListShowsPublishedAppSurveysAndOpensWithoutLocationScreen() throws Exception {
        RecyclerView list = openAppSurveys();
        assertEquals(1, list.getAdapter().getItemCount());
        SyncedHost.tap(list, 0);

        answerText((SurveyModuleContainerFragment) top(), "Jeanne");
        String tsyncId = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 11L).findFirst().getTsync_id();
        assertEquals("Jeanne", realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", tsyncId)
                .equalTo("question", 31L).findFirst().getAnswer_text());
    }

    @Test
    public void cancelOnFirstQuestionDeletesResponseAndAnswers() throws Exception {
        SyncedHost.tap(openAppSurveys(), 0);
        View page = page((SurveyModuleContainerFragment) top());
        ((EditText) page.findViewById(R.id.et_parent_text)).setText("Jeanne");
        page.findViewById(R.id.form_back_button).performClick();
        idle();
        String tsyncId = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", 11L).findFirst().getTsync_id();
        assertEquals(1, answers(tsyncId));
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsyncId).count());
        assertEquals(0, answers(tsyncId));
        assertTrue(top() instanceof SurveyVersionList);
    }

    @Test
    public void unfinishedSurveyResumesOnOkAndRestartsOnCancel() throws Exception {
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

    /** A newer version of the survey on the server; the drawer's sync drops the stale draft. */
    @Test
    public void syncAfterSurveyVersionChangeDropsTheDraft() throws Exception {
        SurveyModuleContainerFragment container = openSurvey();
        passLocation(container);
        answerText(container, "Jeanne");
        String tsyncId = response().getTsync_id();
        assertEquals(1, answers(tsyncId));
        SyncedHost.server("POST", "/api/v1/dynamic-survey/", "{name:'Household survey', version:2, date_published:1766000000000, survey_group:120, survey_type:1}");

        SyncedHost.sync();
        assertEquals(0, realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", tsyncId).count());
        assertEquals(0, answers(tsyncId));
        assertEquals(activity.getString(R.string.survey_version_update_text), ShadowToast.getTextOfLatestToast());
    }
}
