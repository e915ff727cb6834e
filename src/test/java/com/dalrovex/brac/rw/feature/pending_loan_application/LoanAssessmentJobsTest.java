package com.dalrovex.brac.rw.feature.pending_loan_application;

import static com.dalrovex.brac.rw.feature.SyncedHost.importJson;
import static com.dalrovex.brac.rw.feature.SyncedHost.list;
import static com.dalrovex.brac.rw.feature.SyncedHost.open;
import static com.dalrovex.brac.rw.feature.SyncedHost.tap;
import static com.dalrovex.brac.rw.feature.SyncedHost.text;
import static com.dalrovex.brac.rw.feature.SyncedHost.top;
import static com.dalrovex.brac.rw.feature.SyncedHost.userRealm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.pending_loan_application.fragment.LoanAssesment;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationAssessment;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.brac.rw.navigation_menu.SEPLoanModule;
import com.dalrovex.frombuilder.fragment.withtab.GenericSurveyContainerFragmentWithTab;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;

import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;

/** Jobs 43-44: approve or reject pending loan applications after the assessment survey. */
@RunWith(RobolectricTestRunner.class)
public class LoanAssessmentJobsTest {

    @Before
    public void setUp() throws Exception {
        SyncedHost.start();
        importJson(SurveyDraftRealm.class, "{id:71, name:'Loan assessment', version:1, date_published:1761544000000, survey_group:70, survey_type:3, softDeleted:0}");
        importJson(ModuleSectionRealm.class, "{id:7, name:'Assessment', survey:71, order:1, softDeleted:0}");
        importJson(ModuleQuestionRealm.class, "{id:711, survey:71, section:7, question_type:'number', text:'Recommended amount', order:1,"
                + " is_required:false, visibility_status:10, rating_count:0, minimum_image_number:0, softDeleted:0}");
    }

    /** Job 43: approving moves the loan to the approved level, records the assessment and drops the row. */
    @Test
    public void approvedLoanMovesToApprovedLevel() throws Exception {
        pendingLoans("LOAN_APPLICATION", "LOAN_ASSESSMENT");
        NavDrawerFragment loans = open("loan_assessmentLOAN_ASSESSMENT");
        decide(loans, R.id.btn_next);

        try (Realm realm = userRealm()) {
            assertEquals(1, realm.where(LoanApplication.class).equalTo("id", 5L).equalTo("loan_application_level", 62L)
                    .equalTo("approve", true).equalTo("reject", false).count());
            assertEquals(1, realm.where(LoanApplicationAssessment.class).equalTo("loan_application", 5L).equalTo("level", 62L)
                    .equalTo("complete", true).count());
            assertEquals(61L, (long) realm.where(LoanApplication.class).equalTo("id", 6L).findFirst().getLoan_application_level());
        }
        assertEquals(1, list(loans, R.id.rv).getChildCount());
    }

    /** Job 43: an application not uploaded yet (id 0) is not assessed before a sync. */
    @Test
    public void unsyncedApplicationWaitsForSync() throws Exception {
        pendingLoans("LOAN_APPLICATION", "LOAN_ASSESSMENT");
        importJson(LoanApplication.class, "{tsync_id:'lap-new', id:0, client_tsync_id:'c-1003', loan_application_level:61,"
                + " on_spot_creation_time:" + System.currentTimeMillis() + ", complete:true, sync:false, softDeleted:0}");
        NavDrawerFragment loans = open("loan_assessmentLOAN_ASSESSMENT");
        tap(list(loans, R.id.rv), 0);
        assertTrue(top(loans) instanceof LoanAssesment);
        assertEquals(SyncedHost.host.getString(R.string.sync_first), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                com.dalrovex.widgets.R.id.tv_dialog_message));
    }

    /** Job 44: the SEP assessment opens as a tabbed survey; rejecting moves the loan to the rejected level. */
    @Test
    public void sepLoanRejectedInTabbedSurvey() throws Exception {
        // the SEP loan sub-module as the sync's status stores it
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                AppSubModuleAssignment assignment = r.createObject(AppSubModuleAssignment.class);
                assignment.setModule("sep_loan_application");
                assignment.setAccess(1L);
                assignment.setAccess_key("SEP_LOAN_APPLICATION");
            });
        }
        pendingLoans("SEP_LOAN_APPLICATION", "SEP_LOAN_ASSESSMENT");
        SEPLoanModule sep = SEPLoanModule.newInstance("sep_loan_assessment", "sep_loan_assessment", "SEP_LOAN_ASSESSMENT", "SEP loans");
        SyncedHost.host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, sep).commitNow();
        sep.fire(SyncedHost.host.getSupportFragmentManager());
        assertTrue(decide(sep, R.id.btn_secondary) instanceof GenericSurveyContainerFragmentWithTab);

        try (Realm realm = userRealm()) {
            assertEquals(1, realm.where(LoanApplication.class).equalTo("id", 5L).equalTo("loan_application_level", 63L)
                    .equalTo("approve", false).equalTo("reject", true).count());
            assertEquals(1, realm.where(LoanApplicationAssessment.class).equalTo("loan_application", 5L).equalTo("level", 63L).count());
        }
        assertEquals(1, list(sep, R.id.rv).getChildCount());
    }

    /** Two applications waiting at the assessment level of the config; the older one is c-1001's loan 5. */
    private static void pendingLoans(String configKey, String levelKey) throws Exception {
        importJson(LoanApplicationConfig.class, "{tsync_id:'lac-1', id:1, name:'Loan', access_key:'" + configKey + "', survey:11, softDeleted:0,"
                + " levels:[{id:61, access_key:'" + levelKey + "', weight:1, approved_level:62, rejected_level:63, has_assessment:1,"
                + " assessment_survey:71, softDeleted:0}]}");
        for (String[] loan : new String[][]{{"5", "c-1001"}, {"6", "c-1002"}}) {
            importJson(LoanApplication.class, "{tsync_id:'lap-" + loan[0] + "', id:" + loan[0] + ", client_tsync_id:'" + loan[1] + "',"
                    + " loan_application_config:1, loan_application_level:61, status:1, on_spot_creation_time:176500000000" + loan[0]
                    + ", complete:true, sync:true, softDeleted:0}");
        }
    }

    /** Opens loan 5 from the list and approves (btn_next) or rejects (btn_secondary) it on the survey's last page. */
    private static FragmentNested decide(NavDrawerFragment module, int button) {
        assertEquals(2, list(module, R.id.rv).getChildCount());
        tap(list(module, R.id.rv), 1);
        FragmentNested survey = top(module);
        ViewPager pager = survey.getView().findViewById(R.id.pager_survey);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        page.findViewById(R.id.layout_back_secondary_next).findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return survey;
    }
}
