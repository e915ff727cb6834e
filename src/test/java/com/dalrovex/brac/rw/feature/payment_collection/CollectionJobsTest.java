/*
 * Robolectric tests of payment collection on the shared SyncedHost harness, which starts the
 * synced app and opens the groups module. Tests add extra records with importJson, then push a
 * PaymentCollectionFragment or TransactionHistoryFragment onto that module's fragment stack. They
 * fill in amounts and confirm through alertAfterConfirm, which returns the message of any alert
 * that follows. Saved rows are checked in a fresh userRealm opened for each check, and the test
 * waits until the instant upload has flagged the row as synced.
 */
package com.dalrovex.brac.rw.feature.payment_collection;

import static com.dalrovex.brac.rw.feature.SyncedHost.click;
import static com.dalrovex.brac.rw.feature.SyncedHost.importJson;
import static com.dalrovex.brac.rw.feature.SyncedHost.list;
import static com.dalrovex.brac.rw.feature.SyncedHost.open;
import static com.dalrovex.brac.rw.feature.SyncedHost.tap;
import static com.dalrovex.brac.rw.feature.SyncedHost.text;
import static com.dalrovex.brac.rw.feature.SyncedHost.top;
import static com.dalrovex.brac.rw.feature.SyncedHost.userRealm;
import static com.dalrovex.brac.rw.feature.SyncedHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.SyncedHost;
import com.dalrovex.brac.rw.feature.payment_collection.fragment.PaymentCollectionFragment;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory;
import com.dalrovex.brac.rw.feature.transaction_history.fragment.TransactionHistoryFragment;
import com.dalrovex.menumanager.models.NavDrawerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/** Collect a loan installment or a savings deposit, an account's history, a client's transactions. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {
    /**
     * The groups module's drawer fragment. Screens are added to it, read with top() and popped
     * with goBack().
     */
    private NavDrawerFragment groups;

    @Before
    public void setUp() throws Exception {
        SyncedHost.start();
        // Every test works inside the groups module, opened once the synced host is ready.
        groups = open("groupsGROUP");
    }

    /** A CURRENT loan takes whole installments up to today's target; the history lists the account. */
    @Test
    public void loanInstallmentIsCheckedSavedAndUploaded() throws Exception {
        // Sets the loan's target to 60000; the payment of 20000 below leaves 40000 to collect.
        importJson(LoanAccount.class, "{tsync_id:'la-2001', target_amount:'60000'}");
        importJson(TransactionHistory.class, "{tsync_id:'th-9', account_id:2001, account_tsync_id:'la-2001', paid_amount:'20000',"
                + " withdrawal_amount:0, transaction_time:1765000000000, target_amount:'20000', softDeleted:0}");
        View screen = collectionScreen("c-1001", R.id.btn_collect_loan);

        click(groups, R.id.iv_history);
        RecyclerView history = list(groups, R.id.rv);
        // Two rows appear in the account's history, with the 20000 payment first.
        assertEquals(2, history.getChildCount());
        assertEquals("20000", text(history.getChildAt(0), R.id.tv_collection_amount));
        groups.goBack();
        // The screen is fetched again after going back, since the fragment on top may now hold a
        // new view.
        screen = top(groups).getView();

        // 30000 is refused because it does not clear the 60000 − 20000 = 40000 still due; exactly
        // 40000 is accepted with no alert.
        enter(screen, "200000", "30000");
        assertTrue(alertAfterConfirm().contains(screen.getContext().getString(R.string.multiple_relaization_error)));
        enter(screen, "200000", "40000");
        assertEquals("", alertAfterConfirm());

        try (Realm realm = userRealm()) {
            assertEquals(1, realm.where(LoanCollection.class).equalTo("deposit_amount", "40000").equalTo("loan_account", 2001L)
                    .equalTo("status", 1L).equalTo("complete", true).count());
            // Saving the collection sets collection_open on the account back to 0.
            assertEquals(0L, (long) realm.where(LoanAccount.class).equalTo("id", 2001L).findFirst().getCollection_open());
        }
        // Waits until the instant sync has uploaded the row and set its sync flag.
        waitFor(() -> uploaded(LoanCollection.class, "40000"));
        // back on the client's payment screen: nothing more to collect on this loan
        assertFalse(top(groups).getView().findViewById(R.id.btn_collect_loan).isEnabled());
    }

    /** A deposit below the savings target is refused; an accepted one shows the new balance and is saved. */
    @Test
    public void savingsDepositBelowTargetIsRefusedAndAcceptedOneSaved() throws Exception {
        View screen = collectionScreen("c-1001", R.id.btn_collect_savings);

        // 1000 is below the savings target and raises invalid_deposit_balance.
        enter(screen, "24000", "1000");
        assertTrue(alertAfterConfirm().contains(screen.getContext().getString(R.string.invalid_deposit_balance)));
        enter(screen, "24000", "2500");
        // The new balance is the opening balance plus the deposit: 24000 + 2500 = 26500.00, shown
        // with two decimals.
        assertEquals("26500.00", text(screen, R.id.layout_new_balance, R.id.tv_value));
        assertEquals("", alertAfterConfirm());

        try (Realm realm = userRealm()) {
            assertEquals(1, realm.where(SavingsCollection.class).equalTo("deposit_amount", "2500").equalTo("savings_account", 3001L)
                    .equalTo("complete", true).count());
            assertEquals(0L, (long) realm.where(SavingsAccount.class).equalTo("id", 3001L).findFirst().getCollection_open());
        }
        waitFor(() -> uploaded(SavingsCollection.class, "2500"));
    }

    /** The client's loan accounts are listed; a tap opens that account's transactions. */
    @Test
    public void transactionHistoryListsLoanAccountsAndOpensDetails() throws Exception {
        // Adds a second loan account for the same client, so the account list shows two rows.
        importJson(LoanAccount.class, "{tsync_id:'la-2009', id:2009, client:1001, client_tsync_id:'c-1001', status:2, loan_amount:'90000',"
                + " disbursement_date:1730000000000, loan_account_number:'LN-2009', softDeleted:0}");
        groups.addFragment(TransactionHistoryFragment.newInstance("c-1001"));
        click(groups, R.id.btn_collection_loan);
        RecyclerView accounts = list(groups, R.id.rv_history_list);
        assertEquals(2, accounts.getChildCount());

        // Row 0 is the synced account LN-2001; its details list its single payment of 20000.
        tap(accounts, 0);
        View details = top(groups).getView();
        assertEquals("Loan Account No: LN-2001", text(details, R.id.tv_loan_account));
        RecyclerView rows = list(groups, R.id.rv_history_details);
        assertEquals(1, rows.getChildCount());
        assertEquals("20000", text(rows.getChildAt(0), R.id.tv_collection_amount));
    }

    private View collectionScreen(String clientTsyncId, int button) {
        groups.addFragment(PaymentCollectionFragment.newInstance(clientTsyncId));
        // The button must be enabled before the click, otherwise the entry screen would not open.
        assertTrue(top(groups).getView().findViewById(button).isEnabled());
        click(groups, button);
        return top(groups).getView();
    }

    /**
     * Fills the opening balance first and then the amount, and checks that the amount field is
     * editable.
     */
    private static void enter(View screen, String openingBalance, String amount) {
        EditText deposit = screen.findViewById(R.id.layout_realization).findViewById(R.id.et_value);
        ((EditText) screen.findViewById(R.id.layout_opening_balance).findViewById(R.id.et_value)).setText(openingBalance);
        assertTrue(deposit.isEnabled());
        deposit.setText(amount);
    }

    /** Confirms the entry and returns the message of the alert that follows, if any. */
    private String alertAfterConfirm() {
        // a moment to read the last alert: confirm takes one click a second
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(groups, R.id.btn_next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // If no alert followed, the newest dialog's window has no message view, and an empty
        // string is returned.
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View message = alert.findViewById(com.dalrovex.widgets.R.id.tv_dialog_message);
        return message == null ? "" : text(message);
    }

    private static boolean uploaded(Class<? extends io.realm.RealmModel> type, String amount) {
        // A new Realm is opened and closed on each poll, so every check sees the latest committed
        // state.
        try (Realm realm = userRealm()) {
            Object row = realm.where(type).equalTo("deposit_amount", amount).equalTo("sync", true).findFirst();
            return row != null;
        }
    }
}
