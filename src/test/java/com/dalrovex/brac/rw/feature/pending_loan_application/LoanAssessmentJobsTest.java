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
import com.dalrovex.frombuilder.fragment.withtab.GenericSurveyContainerFragmentWithTab;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;

/**
 * Approve or reject pending loan applications after the assessment survey, on the synced
 * sample data: alice's group loan applications 5 (c-1001) and 6 (c-1002), carol's SEP loan
 * applications 7 (c-5003) and 8 (c-5004), each pair waiting at its config's assessment level.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanAssessmentJobsTest {

    /** Approving moves the loan to the approved level, records the assessment and drops the row. */
    @Test
    public void approvedLoanMovesToApprovedLevel() throws Exception {
        SyncedHost.start();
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

    /** An application not uploaded yet (id 0) is not assessed before a sync. */
    @Test
    public void unsyncedApplicationWaitsForSync() throws Exception {
        SyncedHost.start();
        importJson(LoanApplication.class, "{tsync_id:'lap-new', id:0, client_tsync_id:'c-1003', loan_application_level:61,"
                + " on_spot_creation_time:" + System.currentTimeMillis() + ", complete:true, sync:false, softDeleted:0}");
        NavDrawerFragment loans = open("loan_assessmentLOAN_ASSESSMENT");
        tap(list(loans, R.id.rv), 0);
        assertTrue(top(loans) instanceof LoanAssesment);
        assertEquals(SyncedHost.host.getString(R.string.sync_first), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                com.dalrovex.widgets.R.id.tv_dialog_message));
    }

    /** The SEP assessment opens as a tabbed survey; rejecting moves the loan to the rejected level. */
    @Test
    public void sepLoanRejectedInTabbedSurvey() throws Exception {
        SyncedHost.start("carol", "carol123");
        NavDrawerFragment sep = open("sep_loan_assessmentSEP_LOAN_ASSESSMENT");
        assertTrue(decide(sep, R.id.btn_secondary) instanceof GenericSurveyContainerFragmentWithTab);

        try (Realm realm = userRealm()) {
            assertEquals(1, realm.where(LoanApplication.class).equalTo("id", 7L).equalTo("loan_application_level", 32L)
                    .equalTo("approve", false).equalTo("reject", true).count());
            assertEquals(1, realm.where(LoanApplicationAssessment.class).equalTo("loan_application", 7L).equalTo("level", 32L).count());
        }
        assertEquals(1, list(sep, R.id.rv).getChildCount());
    }

    /** Opens the older loan (5, or 7 for SEP) from the list and approves (btn_next) or rejects (btn_secondary) it on the survey's last page. */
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
