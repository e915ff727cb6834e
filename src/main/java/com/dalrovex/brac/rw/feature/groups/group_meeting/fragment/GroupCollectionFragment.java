/*
 * Shows the group meeting's collected total for one unit (iuId) and lets the user type the cash
 * actually received and submit it to close the meeting. initData sums the savings and loan
 * deposits of the current active meeting into collectedAmount, and the text watcher keeps
 * inputAmount in step with the typed figure. Tapping submit asks for confirmation, then
 * completeTransaction marks the attendance records and the meeting complete in one Realm
 * transaction. After that the fragment starts a sync and reports any gap between the two totals
 * before going back. The Realm instance is opened in onCreateView and onResume and closed in
 * onDestroy.
 */
package com.dalrovex.brac.rw.feature.groups.group_meeting.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import java.math.BigDecimal;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

public class GroupCollectionFragment extends FragmentNested implements View.OnClickListener {

    /**
     * Unit id read from the "iu_id" argument, defaulting to 0 when the key is missing; every
     * active-meeting lookup is keyed on it.
     */
    private long iuId;

    /**
     * Owned by this fragment: initRealm reopens it as needed and onDestroy closes it.
     */
    private Realm realm;
    private View view;
    private Button mButtonNext;
    private Button mButtonBack;
    private EditText mCollectedTotal;
    private DialogManager dialogManager;

    /**
     * Set only when submit is tapped; completeTransaction and the confirm callback both read it
     * afterwards.
     */
    private Meeting meeting;

    /**
     * Parsed value of the typed total, refreshed on every edit of mCollectedTotal.
     */
    private double inputAmount = 0;
    /**
     * Sum of the meeting's savings and loan deposits, rebuilt from zero on each initData call.
     */
    private double collectedAmount = 0;

    private TextView mDifferenceAmount;
    private LinearLayout mDifferenceContainer;

    /**
     * The id goes into the arguments Bundle rather than a field, so it survives the fragment being
     * recreated.
     */
    public static GroupCollectionFragment newInstance(long iuId) {
        Bundle args = new Bundle();
        args.putLong("iu_id", iuId);
        GroupCollectionFragment fragment = new GroupCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            iuId = getArguments().getLong("iu_id", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        view = inflater.inflate(R.layout.layout_group_collection, container, false);

        dialogManager = DialogManager.createAlert(getFragmentManager());

        setTitle(getString(R.string.total_group_collection));
        initRealm();
        initView();
        initData();
        return view;
    }

    /**
     * Reopens only when there is no instance or it was closed, so calling it from both
     * onCreateView and onResume does not leak instances.
     */
    private void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    private void initData() {
        // The reset stops the repeated calls from onCreateView and onResume from adding the same
        // deposits twice.
        collectedAmount = 0;
        Meeting currentActiveMeeting = QueryDB.getCurrentActiveMeetingByIU(realm, iuId);
        if (currentActiveMeeting != null) {
            List<SavingsCollection> savingsCollections = QueryDB.getSavingCollecionsByMeetingTsync(realm, currentActiveMeeting.getTsync_id());
            for (SavingsCollection savingsCollection : savingsCollections){
                // A deposit that fails validation counts as 0. For example, savings "100" and "50"
                // plus a loan "200" give 350.
                double saving = Validator.isValid(savingsCollection.getDeposit_amount()) ? ValueConversionUtility.toDouble(savingsCollection.getDeposit_amount().trim()) : 0;
                collectedAmount = collectedAmount + saving;
            }

            List<LoanCollection> loanCollections = QueryDB.getLoanCollectionsByMeetingTsync(realm, currentActiveMeeting.getTsync_id());
            for (LoanCollection loanCollection : loanCollections) {
                double loan = Validator.isValid(loanCollection.getDeposit_amount()) ? ValueConversionUtility.toDouble(loanCollection.getDeposit_amount().trim()) : 0;
                collectedAmount = collectedAmount + loan;
            }
        }
    }

    private void initView() {
        mButtonBack = view.findViewById(R.id.btn_back);
        mButtonNext = view.findViewById(R.id.btn_next);

        mButtonNext.setText(getString(R.string.submit));
        mButtonNext.setOnClickListener(this);
        mButtonBack.setOnClickListener(this);

        mCollectedTotal = view.findViewById(R.id.et_collected_total);
        mDifferenceContainer = view.findViewById(R.id.ll_difference);
        mDifferenceAmount = view.findViewById(R.id.tv_difference_amount);
        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface.
        mCollectedTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Parsing on every edit means inputAmount already holds the current text by the
                // time submit is tapped.
                inputAmount = ValueConversionUtility.toDouble(editable.toString().trim());
            }
        });
    }

    @Override
    public void reload() {

    }

    @Override
    public void awake() {

    }

    @Override
    public void hide() {

    }

    /**
     * Recomputes the total on return, so collections saved while the fragment was in the
     * background are counted.
     */
    @Override
    public void onResume() {
        super.onResume();
        initRealm();
        initData();
    }

    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view) {

        if (view == mButtonNext){
            // Text that fails validation makes the tap do nothing; no alert is shown.
            if (Validator.isValid(mCollectedTotal.getText().toString())){
                // The meeting is fetched again at tap time, so its session state is current.
                meeting = QueryDB.getCurrentActiveMeetingByIU(realm, iuId);
                if (meeting != null && meeting.isSessionActive()){
                    dialogManager.showCommonDialog(getString(R.string.alert), getString(R.string.finish_meeting_alert),
                            getString(R.string.submit), getString(R.string.cancel), new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onClickGreen() {
                                    completeTransaction();
                                    // completeTransaction leaves the session active when
                                    // attendance is missing, so this return stops before the sync
                                    // and the totals check.
                                    if (meeting.isSessionActive()) {
                                        return;
                                    }
                                    AppInstantSync.startSync(getContext());
                                    // The exact double comparison treats any gap as a mismatch.
                                    // With 350 collected and 300 typed, the difference is 50,
                                    // shown in a second alert that goBack follows.
                                    if (inputAmount != collectedAmount){
                                        // Plain notation, e.g. 10000000 rather than 1.0E7;
                                        // BigDecimal cannot hold infinity or NaN.
                                        double difference = collectedAmount - inputAmount;
                                        String differenceText = Double.isInfinite(difference) || Double.isNaN(difference) ? String.valueOf(difference) : BigDecimal.valueOf(difference).toPlainString();

                                        dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.collection_amount_mismatch_alert), () -> {
                                            dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.collection_amount_difference) + " " + StringUtility.removeTrailingZeros(differenceText), () -> {
                                                goBack();
                                            });
                                        });
                                    } else {
                                        goBack();
                                    }
                                }

                                @Override
                                public void onClickWhite() {

                                }
                            });
                } else {
                    // Reached when there is no active meeting or its session is no longer active.
                    dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.valid_collection_input), () -> {});
                }
            }
        } else if (view == mButtonBack){
            goBack();
        }
    }

    /**
     * Completes the meeting only when a client attendance record exists and has at least one
     * breakdown row; otherwise it just shows an alert and changes nothing. The single transaction
     * attaches the meeting photos, marks each breakdown row and the attendance complete with their
     * sync flags cleared, stores the totals, and ends the session with an end time.
     */
    private void completeTransaction() {
        ClientAttendance clientAttendance = QueryDB.getClientAttendanceByTsyncID(realm, meeting.getClient_attendance_tsync_id());
        RealmResults<PhotoRealm> photoRealms = QueryDB.getMeetingPhotos(realm, meeting.getTsync_id());
        if (clientAttendance != null) {
            RealmResults<ClientAttendanceBreakdown> mAttendanceBreakdown = QueryDB.getClientAttendanceBreakdownList(realm, clientAttendance.getTsync_id());
            if (mAttendanceBreakdown.size() > 0) {
                realm.executeTransaction(realm1 -> {

                    for (PhotoRealm photoRealm : photoRealms){
                        meeting.getPhotos().add(photoRealm);
                    }

                    for (ClientAttendanceBreakdown clientAttendanceBreakdown : mAttendanceBreakdown) {
                        clientAttendanceBreakdown.setSync(false);
                        clientAttendanceBreakdown.setComplete(true);
                    }
                    clientAttendance.setComplete(true);
                    clientAttendance.setSync(false);

                    // Stored through String.valueOf, so 350 − 300 is saved as "50.0", unlike the
                    // plain-notation text built for the dialog.
                    meeting.setDifference_amount(String.valueOf(collectedAmount - inputAmount));
                    meeting.setTotal_collected_amount(String.valueOf(collectedAmount));
                    meeting.setComplete(true);
                    meeting.setSync(false);
                    meeting.setSessionActive(false);
                    meeting.setEnd_time(UserTrueTime.getCurrentTrueTime());

                });
            } else {
                // Attendance exists but has no breakdown rows.
                dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.at_least_one_attendance_alert), () -> {});
            }
        } else {
            // No attendance record is linked to the meeting through its
            // client_attendance_tsync_id.
            dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.at_least_one_attendance_alert), () -> {});
        }
    }
}
