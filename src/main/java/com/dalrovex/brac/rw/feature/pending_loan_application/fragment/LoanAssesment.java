/*
 * Lists the pending loan applications waiting at one approval level and lets the user search them,
 * tap one, or scan a client's QR code to open that level's assessment survey. After the survey it
 * writes an approve or reject outcome back to Realm. initData builds loanModels from Realm through
 * QueryDB, and setupList pushes a list into the adapter and switches between the list and the
 * empty view. The search watcher and filter narrow only what the adapter shows. gotoLoan launches
 * the survey, and its callback records the assessment, reloads the list and starts a sync. Every
 * data method shares one lazily opened Realm through openRealm, and onDestroy closes it.
 */
package com.dalrovex.brac.rw.feature.pending_loan_application.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.pending_loan_application.PendingLoanModel;
import com.dalrovex.brac.rw.feature.pending_loan_application.adapter.PendingLoanAdapter;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.frombuilder.LocationTransactionFormBuilder;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.frombuilder.model.realm_model.Level;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationAssessment;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives row taps from RecyclerTouchListener through onClick(View, int) and the scanner button
 * through onClick(View).
 */
public class LoanAssesment extends FragmentNested implements RecyclerTouchListener.ClickListener, View.OnClickListener {

    /**
     * Opened only by initDynamicRealm when an assessment survey is about to start, and used to
     * build the client-scoped queries handed to the survey; onDestroy closes it.
     */
    private DynamicRealm dynamicRealm;
    private DialogManager dialogManager;
    private static final String TAG = LoanAssesment.class.getSimpleName();
    /**
     * Shared instance that openRealm reopens on demand; it stays open across calls until onDestroy
     * closes it.
     */
    private Realm realm;
    /**
     * Copied from the fragment arguments in onCreate; accessKey picks the Level inside the loan
     * application config, and label becomes the screen title.
     */
    private String moduleCategory, module, accessKey, label;
    private View mView;
    /**
     * Full, unfiltered result of the last initData call; the same list object is passed to the
     * adapter's constructor, and initData clears and refills it in place.
     */
    private List<PendingLoanModel> loanModels = new ArrayList<>();
    private EditText et_search;
    private LinearLayout emptyView;
    private PendingLoanAdapter loanAdapter;
    private LinearLayout layoutHeader;
    private RecyclerView recyclerView;
    private FloatingActionButton fabScanner;

    private ImageView ivClearText;
    private LinearLayout llClearText;

    /**
     * Only afterTextChanged reacts, so each edit is handled once the text is final.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A query that is blank after trimming, such as "  ", takes the else branch, which
            // re-reads all pending loans from Realm instead of reusing the previous list.
            if (s.toString().trim().length() > 0) {
                setCrossIconColor(getResources().getColor(R.color.primary_color_light));
                filter(s.toString());
            } else {
                setCrossIconColor(getResources().getColor(android.R.color.darker_gray));

                initData();
                setupList(loanModels);
            }
        }
    };

    /**
     * The keys written here must match the ones read in onCreate, including the hyphenated
     * "level-name".
     */
    public static LoanAssesment newInstance(String moduleCategory, String module, String accessKey, String label) {
        LoanAssesment fragment = new LoanAssesment();
        Bundle args = new Bundle();
        args.putString("module_category", moduleCategory);
        args.putString("module_name", module);
        args.putString("access_key", accessKey);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four fields stay null, so the title and the level lookup receive
        // null.
        if (getArguments() != null) {
            moduleCategory = getArguments().getString("module_category");
            module = getArguments().getString("module_name");
            accessKey = getArguments().getString("access_key");
            label = getArguments().getString("level-name");
        }
    }

    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.f_pendingloan, container, false);
        // Created before any data is loaded, because gotoLoan and the scanner callback show their
        // alerts through it.
        dialogManager = DialogManager.createAlert(getFragmentManager());
        setTitle();
        // initData runs before initView so loanModels is already filled when setUpRecyclerView
        // builds the adapter; setupList must come last because it uses the adapter and the views
        // that initView finds.
        initData();
        initView();
        setupList(loanModels);
        return mView;
    }

    private void initView() {

        recyclerView = mView.findViewById(R.id.rv);
        emptyView = mView.findViewById(R.id.layout_empty_view);
        et_search = mView.findViewById(R.id.et_search);
        et_search.addTextChangedListener(textWatcher);

        layoutHeader = mView.findViewById(R.id.layout_head);
        fabScanner = mView.findViewById(R.id.fab_qr_scanner);
        fabScanner.setOnClickListener(this);

        et_search.addTextChangedListener(textWatcher);
        setUpRecyclerView();

        ivClearText = mView.findViewById(R.id.iv_clear_text);
        llClearText = mView.findViewById(R.id.ll_clear_text);

        // Clearing the field fires afterTextChanged with empty text, which reloads and shows the
        // full list.
        llClearText.setOnClickListener(view -> et_search.getText().clear());
    }

    private void openRealm() {
        // Reopens only when there is no instance or the previous one was closed, so repeated calls
        // reuse the same Realm.
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
    }

    private void closeRealm() {
        if (realm != null) realm.close();
    }

    /**
     * Rebuilds loanModels by following a chain: the loan-application sub-module assignment in the
     * default Realm, then its config, the Level matching accessKey, that level's applications, and
     * each application's client and IU. A break anywhere in the chain leaves the list empty. For
     * example, three applications at the level where one client is missing yield two models.
     */
    private void initData() {
        openRealm();
        loanModels.clear();
        // This default instance is separate from the shared realm; it is opened on every call and
        // closed at the end of the method, which every branch reaches.
        Realm defaultRealm = Realm.getDefaultInstance();
        AppSubModuleAssignment appSubModuleAssignment = QueryDB.getAppSubModule(defaultRealm,
                AppConstant.AppSubModuleCategory.loan_application);
        if (appSubModuleAssignment != null && Validator.isValid(appSubModuleAssignment.getAccess_key())) {

            LoanApplicationConfig loanApplicationConfig = QueryDB.getLoanAppConfigByAccessKey(realm,
                    appSubModuleAssignment.getAccess_key());
            if (loanApplicationConfig != null && loanApplicationConfig.getLevels() != null && loanApplicationConfig.getLevels().size() > 0) {
                Level level = QueryDB.getLevelByAccessKey(loanApplicationConfig, accessKey);
                if (level != null) {
                    List<LoanApplication> loanApplications = QueryDB.getLoanApplications(realm, level.getId());
                    for (LoanApplication app : loanApplications) {
                        PendingLoanModel model = new PendingLoanModel();
                        Client client = QueryDB.getClient(realm, app.getClient_tsync_id());
                        // Applications whose client cannot be found are skipped entirely, so they
                        // never appear in the list.
                        if (client != null) {

                            IU iu = QueryDB.getIUbyId(realm, client.getAssigned_to());
                            // When no IU is found the IU name stays unset rather than empty;
                            // filter passes it through Validator before matching.
                            if (iu != null) {
                                if (Validator.isValid(iu.getName())) {
                                    model.setIuName(iu.getName());
                                } else {
                                    model.setIuName("");
                                }
                            }

                            model.setName(Validator.isValid(client.getName()) ? client.getName() : "");
                            model.setPublicCode(Validator.isValid(client.getPublic_code()) ? client.getPublic_code() : "");
                            model.setDate(app.getOn_spot_creation_time());
                            model.setClientTsyncId(client.getTsync_id());
                            model.setLoanId(app.getId());
                            loanModels.add(model);
                        }
                    }
                }
            }
        }
        defaultRealm.close();
    }

    /**
     * Filter search when type on search
     *
     * @param text type on search
     */
    private void filter(String text) {
        openRealm();
        List<PendingLoanModel> temp = new ArrayList<>();
        for (PendingLoanModel client : loanModels) {
            String clientName = Validator.isValid(client.getName()) ? client.getName() : "";
            String publicCode = Validator.isValid(client.getPublicCode()) ? client.getPublicCode() : "";
            if (clientName.toLowerCase().contains(text.toLowerCase())) {
                temp.add(client);
            } else if (publicCode.toLowerCase().contains(text.toLowerCase())) {
                temp.add(client);
            } else if ((Validator.isValid(client.getIuName()) ? client.getIuName() : "")
                    .toLowerCase().contains(text.toLowerCase())) {
                temp.add(client);
            }
        }
        setupList(temp);
    }

    private void setupList(List<PendingLoanModel> models) {
        // A null or empty list does not update the adapter. The adapter keeps its old rows, but
        // they are hidden behind the empty view and the scanner button is hidden too.
        if (models != null && models.size() > 0) {

            loanAdapter.updateData(models);

            layoutHeader.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            fabScanner.show();
        } else {
            layoutHeader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            fabScanner.hide();
        }
    }

    /**
     * Builds the adapter around loanModels and routes row taps back to this fragment through
     * RecyclerTouchListener.
     */
    private void setUpRecyclerView() {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagerLocation = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManagerLocation);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, LoanAssesment.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loanAdapter = new PendingLoanAdapter(getActivity(), loanModels);
        recyclerView.setAdapter(loanAdapter);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Both Realm instances opened by this fragment are released here and nowhere else.
        closeRealm();
        if (dynamicRealm != null) dynamicRealm.close();
    }

    @Override public void reload() {

    }

    /**
     * Runs when the fragment becomes visible again. It re-reads Realm so changes made elsewhere
     * appear, and it re-applies any search text still in the field.
     */
    @Override public void awake() {
        setTitle();
        initData();
        if (et_search.getText().toString().trim().length() > 0) {
            filter(et_search.getText().toString());
        } else {
            setupList(loanModels);
        }
    }

    @Override public void hide() {

    }

    @Override public boolean onBackPressed() {
        return false;
    }

    private void setTitle() {
        setTitle(label);
    }

    @Override public void onClick(View view, int position) {
        // The position indexes the adapter's current list, which may be the filtered one, so the
        // model is read from the adapter and not from loanModels.
        PendingLoanModel model = loanAdapter.getPendingLoanModels().get(position);
        if (model != null) {
            gotoLoan(model);
        }
    }

    @Override public void onLongClick(View view, int position) {

    }

    /**
     * Needs a positive loan id; otherwise the user is told to sync first. It repeats initData's
     * config lookup, and the survey opens only when the level has has_assessment equal to 1; in
     * every other case nothing visible happens.
     */
    private void gotoLoan(PendingLoanModel model) {
        openRealm();
        if (model.getLoanId() > 0) {
            Realm defaultRealm = Realm.getDefaultInstance();
            AppSubModuleAssignment appSubModuleAssignment = QueryDB.getAppSubModule(defaultRealm,
                    AppConstant.AppSubModuleCategory.loan_application);
            if (appSubModuleAssignment != null && Validator.isValid(appSubModuleAssignment.getAccess_key())) {

                LoanApplicationConfig loanApplicationConfig = QueryDB.getLoanAppConfigByAccessKey(realm,
                        appSubModuleAssignment.getAccess_key());
                if (loanApplicationConfig != null && loanApplicationConfig.getLevels() != null && loanApplicationConfig.getLevels().size() > 0) {
                    Level level = QueryDB.getLevelByAccessKey(loanApplicationConfig, accessKey);
                    if (level != null && level.getHas_assessment() == 1) {
                        initDynamicRealm();
                        // Keyed by the simple class names of LoanApplication and Client, and
                        // holding queries limited to this client; it reaches the survey through
                        // SurveyMetaDataModel.
                        HashMap<String, RealmQuery> stringRealmQueryHashMap = new HashMap<>();
                        stringRealmQueryHashMap.put(
                                LoanApplication.class.getSimpleName(),
                                QueryDB.getLoanApplicationQueryNotCLosed(
                                        dynamicRealm, model.getClientTsyncId())
                        );
                        stringRealmQueryHashMap.put(
                                Client.class.getSimpleName(),
                                QueryDB.getClientRealmQuery(
                                        dynamicRealm, model.getClientTsyncId())
                        );
                        // The callback receives the tsync id of the saved survey response and the
                        // action the user chose; it does nothing if that response cannot be found.
                        SurveyUtilities.gotoGenericSurvey(this, realm, level.getAssessment_survey(),
                                model.getClientTsyncId(),
                                (assessmentSurveyTsynId, actionType) -> {
                                    openRealm();
                                    ModuleSurveyResponseRealm surveyResponseRealm = QueryDB.getModuleSurveyResponse(realm, assessmentSurveyTsynId);
                                    if(surveyResponseRealm != null) {
                                        LoanApplication loan = QueryDB.getLoanApplication(realm,
                                                surveyResponseRealm.getRespondent_client_tsync_id(),
                                                model.getLoanId());
                                        if (loan != null && level != null) {
                                            LoanApplicationAssessment assessment = QueryDB.getLoanAppAssessmentBySurveyTsyncID(realm,
                                                    surveyResponseRealm.getTsync_id());
                                            // An existing assessment for this survey response is
                                            // reused, so submitting the same response again
                                            // updates one record instead of creating a second one.
                                            realm.beginTransaction();
                                            if (assessment == null) {
                                                assessment = realm.createObject(LoanApplicationAssessment.class, UniqueIDGenerator
                                                        .getInstance(getActivity()).getUniqueId());
                                                assessment.setSurvey_response_tsync_id(surveyResponseRealm.getTsync_id());
                                            }
                                            loan.setAction_time(UserTrueTime.getCurrentTrueTime());
                                            loan.setLocation(LocationTransactionFormBuilder
                                                    .getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                                            // APPROVE moves the loan and the assessment to the
                                            // level's approved level, and REJECT moves them to its
                                            // rejected level. Any other action type leaves the
                                            // level and the flags unchanged, but the time,
                                            // location and completion fields below are still
                                            // written.
                                            if (actionType == SurveyMetaDataModel.ActionType.APPROVE) {
                                                assessment.setLevel(level.getApproved_level());
                                                loan.setLoan_application_level(level.getApproved_level());
                                                loan.setReject(false);
                                                loan.setApprove(true);
                                            } else if (actionType == SurveyMetaDataModel.ActionType.REJECT) {
                                                assessment.setLevel(level.getRejected_level());
                                                loan.setLoan_application_level(level.getRejected_level());
                                                loan.setReject(true);
                                                loan.setApprove(false);
                                            }
                                            assessment.setLoan_application(loan.getId());
                                            assessment.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                                            assessment.setLocation(LocationTransactionFormBuilder
                                                    .getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                                            assessment.setComplete(true);
                                            // Marking the assessment unsynced queues it for upload
                                            // by the AppInstantSync call started after the list is
                                            // refreshed.
                                            assessment.setSync(false);
                                            realm.commitTransaction();

                                            if (getActivity() != null) {
                                                ((MainActivity) getActivity()).setLoanNotification();
                                            }
                                        }
                                        // The list is reloaded and the sync is started whenever
                                        // the response exists, even if the matching loan was not
                                        // found.
                                        initData();
                                        setupList(loanModels);
                                        if (getActivity() != null) {
                                            ((MainActivity) getActivity()).setLoanNotification();
                                        }
                                        AppInstantSync.startSync(getActivity());
                                    }
                                },
                                new SurveyMetaDataModel(
                                        model.getName(),
                                        SurveyMetaDataModel.ActionType.APPROVE_REJECT,
                                        getString(R.string.loan_resume_alert_text),
                                        getString(R.string.discard_changes),
                                        getString(R.string.reject),
                                        getString(R.string.approve),
                                        getString(R.string.reject_alert),
                                        getString(R.string.complete_registration_approve_alert),
                                        stringRealmQueryHashMap,
                                        AppConstant.getForeignKeyModelMap()
                                )
                        );
                    }
                }
            }
            // Closed only in this branch, because the default instance is opened only when the
            // loan id is positive.
            defaultRealm.close();
        } else {
            dialogManager.showSimpleAlert(
                    getString(R.string.alert),
                    getString(R.string.sync_first),
                    () -> {});
        }
    }

    void initDynamicRealm() {
        // Uses the same Realm configuration as the shared realm, obtained through getContext, and
        // reopens only when no open instance exists.
        if (dynamicRealm == null || dynamicRealm.isClosed())
            dynamicRealm = DynamicRealm.getInstance(
                    RealmUtility.getRealmConfig(getContext()));
    }

    /**
     * Only the scanner button is handled. Scanned text is matched to a registered client, then to
     * that client's pending loan, and then gotoLoan runs. An unknown client or a client with no
     * pending loan shows "no result", a null scan result shows "invalid QR code", and a result
     * with blank text does nothing.
     */
    @Override public void onClick(View view) {
        if (view == fabScanner) {
            dialogManager.showScannerView(result -> {
                if (result != null) {
                    if (Validator.isValid(result.getText())) {
                        openRealm();
                        Client client = QueryDB.getRegisteredClientByQR(realm, result.getText());
                        if (client != null) {
                            PendingLoanModel temp = null;
                            for (PendingLoanModel model : loanModels) {
                                // Searches the full loanModels list, not the filtered view, and
                                // takes the first model whose client tsync id matches.
                                if (model.getClientTsyncId().equals(client.getTsync_id())) {
                                    temp = model;
                                    break;
                                }
                            }
                            if (temp != null) {
                                gotoLoan(temp);
                            } else {
                                dialogManager.showSimpleAlert(getString(R.string.alert),
                                        getString(R.string.no_result_found),
                                        () -> {
                                        });
                            }
                        } else {
                            dialogManager.showSimpleAlert(getString(R.string.alert),
                                    getString(R.string.no_result_found),
                                    () -> {
                                    });
                        }
                    }
                } else {
                    dialogManager.showSimpleAlert(getString(R.string.alert),
                            getString(R.string.invalid_qr_code),
                            () -> {
                            });
                }
            });
        }
    }

    /**
     * Tints the clear-text icon; the search watcher uses it to show whether the field contains
     * text.
     */
    private void setCrossIconColor(int color) {
        ImageViewCompat.setImageTintList(ivClearText, ColorStateList.valueOf(color));
    }
}
