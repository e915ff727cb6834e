/*
 * Lists the loan applications waiting at one approval level of the SEP loan workflow, lets the
 * user narrow them by text or by scanning a client's QR code, and opens an assessment survey whose
 * approve or reject answer moves the loan to another level. initData reads the sub-module access
 * key from the default Realm, then the level and its loans from the fragment's own Realm, and
 * builds PendingLoanModel rows. setupList pushes rows to the adapter and switches between the list
 * and the empty view, and filter feeds it a narrowed copy. gotoLoan launches the survey, and its
 * callback writes the assessment in one transaction and reloads the list. The `realm` field is
 * opened lazily by openRealm before queries; it and the DynamicRealm used only for survey queries
 * are closed in onDestroy.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that shows the pending loans for the level chosen by accessKey; it is its own tap
 * handler for list rows and its own click handler for the scanner button.
 */
public class SEPLoanAssesment extends FragmentNested implements RecyclerTouchListener.ClickListener, View.OnClickListener {
    private static final String TAG = SEPLoanAssesment.class.getSimpleName();

    private View mView;

    private RecyclerView recyclerView;
    private LinearLayout emptyView, layoutHeader;
    private PendingLoanAdapter loanAdapter;
    /**
     * Full, unfiltered row list for the current level. initData clears and refills this same list
     * object, which is also passed to the adapter's constructor. The QR lookup searches it even
     * while a filter is shown.
     */
    private List<PendingLoanModel> loanModels = new ArrayList<>();
    private DialogManager dialogManager;
    private EditText et_search;

    private ImageView ivClearText;
    private LinearLayout llClearText;

    private Realm realm;
    private DynamicRealm dynamicRealm;

    private String label;
    private FloatingActionButton fabScanner;

    /**
     * The four arguments from newInstance: accessKey picks the Level inside the loan config, and
     * label becomes the screen title.
     */
    private String moduleCategory;
    private String module;
    private String accessKey;

    public SEPLoanAssesment() {
    }

    /**
     * The bundle keys written here must match the ones onCreate reads back, or the fields stay
     * null.
     */
    public static SEPLoanAssesment newInstance(String moduleCategory, String module, String accessKey, String label) {
        SEPLoanAssesment fragment = new SEPLoanAssesment();
        Bundle args = new Bundle();
        args.putString("module_category", moduleCategory);
        args.putString("module_name", module);
        args.putString("access_key", accessKey);
        args.putString("level-name", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null.
        if (getArguments() != null) {
            moduleCategory = getArguments().getString("module_category");
            module = getArguments().getString("module_name");
            accessKey = getArguments().getString("access_key");
            label = getArguments().getString("level-name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initData fills loanModels first, and initView creates the adapter and
        // views that setupList needs. Calling setupList before initView would dereference a null
        // adapter.
        mView = inflater.inflate(R.layout.f_pendingloan, container, false);
        dialogManager = DialogManager.createAlert(getFragmentManager());
        setTitle();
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
        //recyclerview
        setUpRecyclerView();
        ivClearText = mView.findViewById(R.id.iv_clear_text);
        llClearText = mView.findViewById(R.id.ll_clear_text);
        // Clearing the text fires afterTextChanged with empty text, which reloads the full list
        // from the database.
        llClearText.setOnClickListener(v -> et_search.getText().clear());
    }

    /**
     * Reopens only when there is no instance or it was closed, so every query path can call this
     * first, including the survey callback.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
    }

    /**
     * Only called from onDestroy; the instance is left as a closed object, which openRealm treats
     * as needing a new one.
     */
    private void closeRealm() {
        if (realm != null)
            realm.close();
    }

    private void initData() {
        openRealm();
        loanModels.clear();
        // The default Realm is used only to read the sub-module assignment and is closed once its
        // access key has been copied into a local string.
        Realm defaultRealm = Realm.getDefaultInstance();
        AppSubModuleAssignment appSubModuleAssignment = QueryDB.getAppSubModule(defaultRealm, AppConstant.AppSubModuleCategory.sep_loan_application);
        String subModuleAccessKey = appSubModuleAssignment != null ? appSubModuleAssignment.getAccess_key() : null;
        defaultRealm.close();
        // Each step of the chain can fail: no assignment, no valid key, no config, no levels, or
        // no level for accessKey. Any such failure leaves loanModels empty, which setupList shows
        // as the empty view.
        if (appSubModuleAssignment != null && Validator.isValid(subModuleAccessKey)) {
            LoanApplicationConfig loanApplicationConfig = QueryDB.getLoanAppConfigByAccessKey(realm, subModuleAccessKey);
            if (loanApplicationConfig != null && loanApplicationConfig.getLevels() != null && loanApplicationConfig.getLevels().size() > 0) {
                Level level = QueryDB.getLevelByAccessKey(loanApplicationConfig, accessKey);
                if (level != null) {
                    List<LoanApplication> loanApplications = QueryDB.getLoanApplications(realm, level.getId());
                    for (LoanApplication loanApplication : loanApplications) {
                        PendingLoanModel loanModel = new PendingLoanModel();
                        Client client = QueryDB.getClient(realm, loanApplication.getClient_tsync_id());
                        // A loan whose client is not found is skipped and gets no row.
                        if (client != null) {
                            IU iu = QueryDB.getIUbyId(realm, client.getAssigned_to());
                            // If the assigned IU is not found, the IU name stays unset; filter
                            // treats an unset value as empty.
                            if (iu != null) {
                                if (Validator.isValid(iu.getName()))
                                    loanModel.setIuName(iu.getName());
                                else
                                    loanModel.setIuName("");
                            }
                            loanModel.setName(Validator.isValid(client.getName()) ? client.getName() : "");
                            loanModel.setPublicCode(Validator.isValid(client.getPublic_code()) ? client.getPublic_code() : "");
                            loanModel.setDate(loanApplication.getOn_spot_creation_time());
                            loanModel.setClientTsyncId(client.getTsync_id());
                            // The loan id stored here is what gotoLoan tests, and what the survey
                            // callback uses to find the loan again.
                            loanModel.setLoanId(loanApplication.getId());
                            loanModels.add(loanModel);
                        }
                    }

                }

            }
        }
    }

    /**
     * Case-insensitive substring match on name, public code or IU name over the full list. For
     * example, "ab" keeps a row named "Abel" or one with public code "X-AB1". The text is not
     * trimmed here, so "ab " only matches values that contain that trailing space.
     */
    private void filter(String text) {
        openRealm();
        List<PendingLoanModel> temp = new ArrayList();
        for (PendingLoanModel d : loanModels) {
            // match on name, public code or IU name; missing values count as empty
            String name = Validator.isValid(d.getName()) ? d.getName() : "";
            String publicCode = Validator.isValid(d.getPublicCode()) ? d.getPublicCode() : "";
            String iuName = Validator.isValid(d.getIuName()) ? d.getIuName() : "";
            if (name.toLowerCase().contains(text.toLowerCase()) || publicCode.toLowerCase().contains(text.toLowerCase()) || iuName.toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        setupList(temp);
    }

    /**
     * A non-empty list goes to the adapter and shows the header, the list and the scanner button.
     * A null or empty list hides all three and shows the empty view without updating the adapter,
     * so old rows stay in it unseen.
     */
    private void setupList(List<PendingLoanModel> loanModelList) {
        if (loanModelList != null && loanModelList.size() > 0) {
            loanAdapter.updateData(loanModelList);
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

    private void setUpRecyclerView() {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // The touch listener routes row taps to onClick(View, int) and long presses to
        // onLongClick.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with the same loanModels list that initData filled.
        loanAdapter = new PendingLoanAdapter(getActivity(), loanModels);
        recyclerView.setAdapter(loanAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes both Realm instances this fragment may have opened, the dynamic one only if a
        // survey was ever launched.
        closeRealm();
        if (dynamicRealm != null)
            dynamicRealm.close();
    }


    @Override
    public void reload() {

    }

    /**
     * Each return to this fragment reloads from the database and re-applies any text still in the
     * search box.
     */
    @Override
    public void awake() {
        setTitle();
        initData();
        // A search box with only spaces counts as empty and shows the full list, but non-blank
        // text is passed to filter untrimmed.
        if (et_search.getText().toString().trim().length() > 0) {
            filter(et_search.getText().toString());
        } else {
            setupList(loanModels);
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void setTitle() {
        setTitle(label);
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-blank text tints the clear icon with the light primary colour and filters the
            // current list. Blank text turns it grey and reloads from the database, so edits made
            // meanwhile appear.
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

    @Override
    public void onClick(View view, int position) {
        // The position refers to the adapter's current list, which may be the filtered one, so the
        // row is looked up there rather than in loanModels.
        PendingLoanModel loanModel = loanAdapter.getPendingLoanModels().get(position);
        if (loanModel != null)
            gotoLoan(loanModel);
    }

    @Override
    public void onLongClick(View view, int position) {

    }

    private void gotoLoan(PendingLoanModel model) {
        openRealm();
        // A loan id of zero or less shows the sync-first alert instead of opening the survey.
        if (model.getLoanId() > 0) {

            // Repeats initData's lookup of the sub-module key, config and level, so the level's
            // assessment settings are current when the survey opens.
            Realm defaultRealm = Realm.getDefaultInstance();
            AppSubModuleAssignment appSubModuleAssignment = QueryDB.getAppSubModule(defaultRealm, AppConstant.AppSubModuleCategory.sep_loan_application);
            String subModuleAccessKey = appSubModuleAssignment != null ? appSubModuleAssignment.getAccess_key() : null;
            defaultRealm.close();

            if (appSubModuleAssignment != null && Validator.isValid(subModuleAccessKey)) {
                LoanApplicationConfig loanApplicationConfig = QueryDB.getLoanAppConfigByAccessKey(realm, subModuleAccessKey);
                if (loanApplicationConfig != null && loanApplicationConfig.getLevels() != null && loanApplicationConfig.getLevels().size() > 0) {
                    Level level = QueryDB.getLevelByAccessKey(loanApplicationConfig, accessKey);
                    // The survey is opened only when the level's has_assessment flag is 1;
                    // otherwise the tap does nothing.
                    if (level != null && level.getHas_assessment() == 1) {

                        initDynamicRealm();
                        // Keys are the simple class names, and values are DynamicRealm queries for
                        // this client's loan application and the client itself; they travel inside
                        // the SurveyMetaDataModel.
                        HashMap map = new HashMap<>();
                        map.put(LoanApplication.class.getSimpleName(), QueryDB.getLoanApplicationQueryNotCLosed(dynamicRealm, model.getClientTsyncId()));
                        map.put(Client.class.getSimpleName(), QueryDB.getClientRealmQuery(dynamicRealm, model.getClientTsyncId()));
                        SurveyUtilities.gotoGenericSurveyForTab(this,
                                realm,
                                level.getAssessment_survey(),
                                model.getClientTsyncId(),
                                (surveyTsyncId, userSurveyActionStatus) -> {
                                    // Runs when the survey finishes. The realm is reopened first
                                    // in case it was closed while the survey was shown.
                                    openRealm();
                                    ModuleSurveyResponseRealm moduleSurveyResponse = QueryDB.getModuleSurveyResponse(realm, surveyTsyncId);
                                    if (moduleSurveyResponse != null) {
                                        // The loan is found by the respondent client from the
                                        // saved response plus the loan id of the tapped row.
                                        LoanApplication loan = QueryDB.getLoanApplication(realm, moduleSurveyResponse.getRespondent_client_tsync_id(), model.getLoanId());
                                        if (loan != null && level != null) {
                                            // An assessment already tied to this survey response
                                            // is reused, so a repeated callback for the same
                                            // response does not create a second assessment.
                                            LoanApplicationAssessment loanAppAssessment = QueryDB.getLoanAppAssessmentBySurveyTsyncID(realm, moduleSurveyResponse.getTsync_id());
                                            // The transaction starts before createObject because
                                            // Realm allows object creation and setters only inside
                                            // a write transaction.
                                            realm.beginTransaction();
                                            if (loanAppAssessment == null) {
                                                loanAppAssessment = realm.createObject(LoanApplicationAssessment.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                                                loanAppAssessment.setSurvey_response_tsync_id(moduleSurveyResponse.getTsync_id());
                                            }
                                            loan.setAction_time(UserTrueTime.getCurrentTrueTime());
                                            loan.setLocation(LocationTransactionFormBuilder.getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                                            // APPROVE moves both the assessment and the loan to
                                            // the level's approved level and sets the flags to
                                            // approved. REJECT uses the rejected level and the
                                            // opposite flags. Any other status changes no level or
                                            // flag, but still stamps time and location and marks
                                            // the assessment complete.
                                            if (userSurveyActionStatus == SurveyMetaDataModel.ActionType.APPROVE) {
                                                loanAppAssessment.setLevel(level.getApproved_level());
                                                loan.setLoan_application_level(level.getApproved_level());
                                                loan.setReject(false);
                                                loan.setApprove(true);

                                            } else if (userSurveyActionStatus == SurveyMetaDataModel.ActionType.REJECT) {
                                                loanAppAssessment.setLevel(level.getRejected_level());
                                                loan.setLoan_application_level(level.getRejected_level());
                                                loan.setReject(true);
                                                loan.setApprove(false);
                                            }
                                            loanAppAssessment.setLoan_application(loan.getId());
                                            loanAppAssessment.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                                            loanAppAssessment.setLocation(LocationTransactionFormBuilder.getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                                            loanAppAssessment.setComplete(true);
                                            // The assessment is marked unsynced; the sync started
                                            // after the commit is expected to pick it up.
                                            loanAppAssessment.setSync(false);
                                            realm.commitTransaction();
                                            // The activity is cast to MainActivity to refresh its
                                            // loan notification, so this fragment assumes it is
                                            // hosted there.
                                            if (getActivity() != null)
                                                ((MainActivity) getActivity()).setLoanNotification();

                                        }
                                        // Reloading runs whenever a survey response is found, even
                                        // if no matching loan was found, so a loan moved to
                                        // another level drops off this list.
                                        initData();
                                        setupList(loanModels);
                                        AppInstantSync.startSync(getActivity());

                                    }
                                },
                                new SurveyMetaDataModel(model.getName(),
                                        SurveyMetaDataModel.ActionType.APPROVE_REJECT,
                                        getString(R.string.loan_resume_alert_text),
                                        getString(R.string.discard_changes),
                                        getString(R.string.reject),
                                        getString(R.string.approve),
                                        getString(R.string.reject_alert),
                                        getString(R.string.complete_registration_approve_alert),
                                        map,
                                        AppConstant.getForeignKeyModelMap()), true);
                    }
                }
            }

        } else {
            // The alert's callback is empty; dismissing it only closes the dialog.
            dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.sync_first),
                    () -> {
                    });
        }
    }

    /**
     * Opens the DynamicRealm lazily, just like openRealm, with the same configuration as the typed
     * realm.
     */
    void initDynamicRealm() {
        if (dynamicRealm == null || dynamicRealm.isClosed())
            dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(getContext()));
    }


    @Override
    public void onClick(View v) {
        // Scanner flow: QR text, then a registered client, then the first row in the full list
        // with that client's tsync id, then gotoLoan. A client with no pending loan at this level
        // gets the no-result alert.
        if (v == fabScanner) {
            dialogManager.showScannerView(result -> {
                if (result != null) {
                    // A scan result whose text is not valid shows no alert at all; only a null
                    // result gets the invalid-QR message.
                    if (Validator.isValid(result.getText())) {
                        openRealm();
                        Client client = QueryDB.getRegisteredClientByQR(realm, result.getText());
                        if (client != null) {
                            PendingLoanModel model = null;
                            for (PendingLoanModel pendingLoanModel : loanModels) {
                                // Matching uses the full loanModels list, not the filtered rows,
                                // so a scan works even when the search box hides that client.
                                if (pendingLoanModel.getClientTsyncId().equals(client.getTsync_id())) {
                                    model = pendingLoanModel;
                                    break;
                                }
                            }
                            if (model != null) {
                                gotoLoan(model);

                            } else {
                                dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.no_result_found), () -> {
                                });
                            }
                        } else {
                            dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.no_result_found), () -> {
                            });

                        }
                    }
                } else {
                    dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.invalid_qr_code), () -> {

                    });
                }
            });
        }
    }

    /**
     * The tint is a single-colour ColorStateList, so the clear icon has the same colour in every
     * state.
     */
    private void setCrossIconColor(int color) {
        ImageViewCompat.setImageTintList(ivClearText, ColorStateList.valueOf(color));
    }

}
