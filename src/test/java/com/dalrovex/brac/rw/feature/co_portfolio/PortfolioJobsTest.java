/*
 * Feature tests of the portfolio dashboards, run as alice. Each test seeds extra Realm records
 * with importJson on top of the synced data, opens the portfolio module and reads tile values or
 * drill-down lists. collectedToday schedules a meeting for group 102 today and records one loan
 * collection and one savings collection at the current time; scan opens the scanner dialog and
 * feeds it a code directly.
 */
package com.dalrovex.brac.rw.feature.co_portfolio;

import static com.dalrovex.brac.rw.feature.SyncedHost.click;
import static com.dalrovex.brac.rw.feature.SyncedHost.importJson;
import static com.dalrovex.brac.rw.feature.SyncedHost.list;
import static com.dalrovex.brac.rw.feature.SyncedHost.open;
import static com.dalrovex.brac.rw.feature.SyncedHost.tap;
import static com.dalrovex.brac.rw.feature.SyncedHost.text;
import static com.dalrovex.brac.rw.feature.SyncedHost.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse;
import com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule;
import com.dalrovex.brac.rw.feature.groups.profile.fragment.ClientProfileDetails;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.widgets.dialog.ScannerDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

/**
 * The portfolio dashboards and their drill-downs, on the synced sample data: groups 102-104,
 * registered clients 1001-1004 with loans la-2001 (current, 120000 outstanding), la-2002 (late 1,
 * 15000 overdue), la-2003 (current, 250000), la-2004 (Patrick's second, NIBL, 80000 with 30000 overdue) and savings
 * 24000 + 18000 + 9000.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioJobsTest {
    /**
     * Taken once per test instance and used as the creation, survey and pending time of seeded
     * records, so they count as today.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        SyncedHost.start();
    }

    /** Counts by loan status and the overdue, outstanding and savings totals in thousands. */
    @Test
    public void portfolioDashboardComputesFiguresFromAccounts() throws Exception {
        // la-2003 gets a new status and 2500 overdue. Overdue becomes 15000 + 30000 + 2500 =
        // 47500, shown as "47.5 K"; savings 24000 + 18000 + 9000 = 51000, shown as "51 K".
        importJson(LoanAccount.class, "{tsync_id:'la-2003', status:4, overdue_amount:'2500'}");
        View screen = top(open("portfolioPORTFOLIO")).getView();
        // Three assigned groups: 102, 103 and 104.
        assertEquals("3", text(screen, R.id.layout_assigned_group, R.id.tv_value));
        assertEquals("5", text(screen, R.id.layout_group_members, R.id.tv_value));
        // Four loans but only three borrowers, because Patrick holds both la-2004 and another
        // loan.
        assertEquals("3", text(screen, R.id.layout_borrower_number, R.id.tv_value));
        // The asserted counts show one current, one late-1 and one late-2 loan once la-2003's
        // status has changed.
        assertEquals("1", text(screen, R.id.layout_current_loan, R.id.tv_value));
        assertEquals("1", text(screen, R.id.layout_late1, R.id.tv_value));
        assertEquals("1", text(screen, R.id.layout_late2, R.id.tv_value));
        assertEquals("47.5 K", text(screen, R.id.layout_overdue, R.id.tv_value));
        assertEquals("560 K", text(screen, R.id.layout_outstanding, R.id.tv_value));
        assertEquals("51 K", text(screen, R.id.layout_savings, R.id.tv_value));
    }

    /** Today's collections and targets count only groups meeting today; new members pay 1500. */
    @Test
    public void todaysCollectionSumsTodaysGroups() throws Exception {
        collectedToday();
        // c-1003 becomes a pending member with fees paid, giving the 1 pending member and the 1500
        // admission fee asserted below.
        importJson(Client.class, "{tsync_id:'c-1003', pendingMemberTime:" + now + ", isGivenFees:true}");
        NavDrawerFragment portfolio = open("portfolioPORTFOLIO");
        // After btn_back, the top screen is the one that holds the collection tiles read below.
        click(portfolio, R.id.btn_back);
        View screen = top(portfolio).getView();
        // From collectedToday: 2500 savings plus 20000 loan gives the 22500 total.
        assertEquals("2500", text(screen, R.id.ll_collection_savings, R.id.tv_value));
        assertEquals("20000", text(screen, R.id.ll_collection_loans, R.id.tv_value));
        assertEquals("22500", text(screen, R.id.ll_total_collections, R.id.tv_value));
        assertEquals("6000", text(screen, R.id.ll_target_savings, R.id.tv_value));
        assertEquals("35000", text(screen, R.id.ll_target_installment, R.id.tv_value));
        assertEquals("1", text(screen, R.id.ll_pending_members, R.id.tv_value));
        assertEquals("1500", text(screen, R.id.ll_admission_fees, R.id.tv_value));
    }

    /** Total overdue per group, then per client of the tapped group. */
    @Test
    public void overdueBreaksDownByGroupThenClient() throws Exception {
        // The 5000 added to la-2001 joins la-2002's 15000 in the first group: 20000 from 2
        // clients. The second group carries la-2004's 30000.
        importJson(LoanAccount.class, "{tsync_id:'la-2001', overdue_amount:'5000'}");
        NavDrawerFragment portfolio = open("portfolioPORTFOLIO");
        click(portfolio, R.id.layout_overdue);
        RecyclerView groups = list(portfolio, R.id.rv_collection_group);
        assertEquals(2, groups.getChildCount());
        assertEquals("Abahuje", text(groups.getChildAt(0), R.id.tvClientName));
        assertEquals("20000", text(groups.getChildAt(0), R.id.tvClientStatus));
        assertEquals("2", text(groups.getChildAt(0), R.id.tvCreatedBy));
        assertEquals("Twisungane 30000", text(groups.getChildAt(1), R.id.tvClientName) + " " + text(groups.getChildAt(1), R.id.tvClientStatus));

        tap(groups, 0);
        RecyclerView clients = list(portfolio, R.id.rv_collection_client);
        // A set is used because the order of the client rows is not checked; each client's name is
        // shown in the tv_date view.
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < clients.getChildCount(); i++) {
            rows.add(text(clients.getChildAt(i), R.id.tv_date) + " " + text(clients.getChildAt(i), R.id.tv_collection_amount));
        }
        assertEquals(Set.of("Jeanne Mukamana 5000", "Eric Habimana 15000"), rows);
    }

    /** Current-loan clients, name search, and QR lookup within the list, where one client has no QR. */
    @Test
    public void loanClientsBySearchAndQrCode() throws Exception {
        // Removes c-1001's QR code, so the QR lookup meets a client without one.
        importJson(Client.class, "{tsync_id:'c-1001', qr_code:null}");
        NavDrawerFragment portfolio = open("portfolioPORTFOLIO");
        click(portfolio, R.id.layout_current_loan);
        // Two current loans, la-2001 and la-2003, give two rows.
        assertEquals(2, list(portfolio, R.id.rv_loan_client).getChildCount());
        ((EditText) top(portfolio).getView().findViewById(R.id.et_search)).setText("pat");
        RecyclerView found = list(portfolio, R.id.rv_loan_client);
        assertEquals(1, found.getChildCount());
        assertEquals("Patrick Niyonzima", text(found.getChildAt(0), R.id.tvClientName));

        // The list now holds only Patrick after the "pat" search, so QR1002 is not found in it and
        // a dialog reports no client.
        scan(portfolio, "QR1002");
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), com.dalrovex.widgets.R.id.tv_dialog_message)
                .contains(SyncedHost.host.getString(R.string.no_client_found)));
        // QR1004 matches a client in the list and opens that client's profile.
        scan(portfolio, "QR1004");
        assertTrue(top(portfolio) instanceof ClientProfileDetails);
    }

    /** The NIBL row lists the clients whose loans it counts. */
    @Test
    public void niblRowListsItsClients() throws Exception {
        NavDrawerFragment portfolio = open("portfolioPORTFOLIO");
        // Only la-2004 counts as NIBL.
        assertEquals("1", text(top(portfolio).getView(), R.id.layout_nibl, R.id.tv_value));
        click(portfolio, R.id.layout_nibl);
        RecyclerView clients = list(portfolio, R.id.rv_loan_client);
        assertEquals(1, clients.getChildCount());
        assertEquals("Patrick Niyonzima", text(clients.getChildAt(0), R.id.tvClientName));
    }

    /** Members of today's groups with an open loan and nothing collected today. */
    @Test
    public void missedInstallmentsListsUncollectedMembers() throws Exception {
        collectedToday();
        NavDrawerFragment portfolio = open("portfolioPORTFOLIO");
        click(portfolio, R.id.btn_back);
        click(portfolio, R.id.btnMissedCollection);
        RecyclerView missed = list(portfolio, R.id.rcvMissedMembers);
        assertEquals(1, missed.getChildCount());
        // Group 102 meets today and la-2001 was collected, so Eric (la-2002) is the only member
        // left with an open loan and nothing collected.
        assertEquals("Eric Habimana", text(missed.getChildAt(0), R.id.tvClientName));
    }

    /** Surveyed people with a name search. */
    @Test
    public void surveyedPeopleAreSearchedByName() throws Exception {
        String[] names = {"Anne Uwimana", "Joseph Habimana", "Grace Mutoni"};
        for (int i = 0; i < names.length; i++) {
            // Three surveyed people with ids 1 to 3, surveyed now and not deleted.
            importJson(HHSurveyResponse.class, "{tsync_id:'hh-" + i + "', id:" + (i + 1) + ", name:'" + names[i] + "', survey_time:" + now + ", softDeleted:0}");
        }
        NavDrawerFragment portfolio = open("portfolioPORTFOLIO");
        assertEquals("3", text(top(portfolio).getView(), R.id.layout_surveyed_people, R.id.tv_value));
        click(portfolio, R.id.layout_surveyed_people);
        assertEquals(3, list(portfolio, R.id.rv_survey_people).getChildCount());
        ((EditText) top(portfolio).getView().findViewById(R.id.et_search)).setText("ann");
        RecyclerView found = list(portfolio, R.id.rv_survey_people);
        assertEquals(1, found.getChildCount());
        assertEquals("Anne Uwimana", text(found.getChildAt(0), R.id.tv_date));
    }

    /** Group 102 meets today; la-2001 and sa-3001 were collected today. */
    private void collectedToday() throws Exception {
        // A meeting date one millisecond after today's start falls within today.
        importJson(GroupMeetingSchedule.class, "{id:6009, tsync_id:'ms-6009', infrastructure_unit:102, meeting_date:"
                + (DateUtility.todaysStartTimestamp() + 1) + ", frequency:7, softDeleted:0}");
        // Both collections are complete, already synced and timed now, so they count as collected
        // today for la-2001 and sa-3001.
        importJson(LoanCollection.class, "{id:4009, tsync_id:'lc-4009', loan_account:2001, loan_account_tsync_id:'la-2001', deposit_amount:'20000',"
                + " status:1, on_spot_creation_time:" + now + ", complete:true, sync:true, softDeleted:0}");
        importJson(SavingsCollection.class, "{id:4109, tsync_id:'sc-4109', savings_account:3001, savings_account_tsync_id:'sa-3001',"
                + " deposit_amount:'2500', on_spot_creation_time:" + now + ", complete:true, sync:true, softDeleted:0}");
    }

    private static void scan(NavDrawerFragment module, String code) {
        // Advances the main looper's clock by one second, running tasks posted with up to that
        // delay before the button is pressed.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        click(module, R.id.fab_search_client);
        // The dialog is found by the tag equal to its class's simple name.
        ScannerDialog scanner = (ScannerDialog) module.getChildFragmentManager().findFragmentByTag(ScannerDialog.class.getSimpleName());
        // Passes the code to the dialog as a decoded QR result, with no camera involved.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        ShadowLooper.idleMainLooper();
    }
}
