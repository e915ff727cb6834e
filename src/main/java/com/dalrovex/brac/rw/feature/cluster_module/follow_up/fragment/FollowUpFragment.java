/*
 * Shows one client's profile, meaning name, phone, photo, key-value details and loan status, along
 * with the latest follow-up remark and a menu of follow-up options built from the follow-up config
 * for the access key, with a history entry added at the end. Tapping the history entry opens
 * FollowUpHistory. Tapping an option that has a survey opens the generic survey, and when a new
 * response comes back, a FollowUp record is created or updated in Realm, marked complete and
 * unsynced, a sync is started and the screen returns to FollowUpInstructionFragment. A Realm and a
 * DynamicRealm are opened lazily and closed in onDestroy. initView must run before initData,
 * because initData writes into the views and the adapter that initView creates.
 */
package com.dalrovex.brac.rw.feature.cluster_module.follow_up.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.realm.AppDetails;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpModel;
import com.dalrovex.brac.rw.feature.cluster_module.model.Option;
import com.dalrovex.brac.rw.feature.hh_survey.adapter.GenericRecyclerAdapter;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.brac.rw.utility.ExpandableTextView;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.DateTime;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowUpFragment extends FragmentNested implements View.OnClickListener, RecyclerTouchListener.ClickListener {

    private static final String TAG = FollowUpFragment.class.getSimpleName();
    private Button btnBack;
    private ImageButton btnPhone;
    private ImageView ivClient;
    private TextView tvClientName;
    private ExpandableTextView tvKeyValueTextView;
    private TextView tvPhone;
    private TextView tvRemarks;
    private TextView tvRemarksDate;
    /**
     * Starts empty so that bindValueToView disables the phone button when the client has no valid
     * phone. Once set, it carries a "☏ " prefix, which onClick strips before dialling.
     */
    private String phoneNumber = "";
    private String name = "";
    private String accessKey;
    private String clientTsycnId;
    private long iuId;
    private DialogManager dialogManager;
    /**
     * The same list object is handed to GenericRecyclerAdapter in initView, and initList clears
     * and refills it in place. The menu tap handler indexes into it by adapter position, so it
     * must match what the adapter shows.
     */
    private List<FollowUpModel> followUpModels = new ArrayList<>();
    private View mView;
    private RecyclerView recyclerView;
    private GenericRecyclerAdapter genericRecyclerAdapter;
    private DynamicRealm dynamicRealm;
    private HashMap<String, RealmQuery> queryMap;
    private Realm realm;

    public FollowUpFragment() {

    }


    /**
     * The three bundle keys must match the ones read back in onCreate.
     */
    public static FollowUpFragment newInstance(String accessKey, String tsyncId, long iuId) {
        FollowUpFragment fragment = new FollowUpFragment();
        Bundle args = new Bundle();
        args.putString("access_key", accessKey);
        args.putString("tsync_id", tsyncId);
        args.putLong("iu_id", iuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            accessKey = getArguments().getString("access_key");
            clientTsycnId = getArguments().getString("tsync_id");
            iuId = getArguments().getLong("iu_id");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.f_followup, container, false);
        dialogManager = DialogManager.createAlert(getActivity().getSupportFragmentManager());

        setTitle();
        initView(mView);
        initData();
        return mView;
    }

    /**
     * Binds the profile views first, then rebuilds the option list, then pushes that list to the
     * adapter. awake runs this same sequence again when the fragment is shown later.
     */
    private void initData() {
        initProfileData();
        initList();
        setUpList();
    }

    private void initList() {
        openRealm();
        // When the config or its options are missing, followUpModels is not cleared, so a later
        // call from awake keeps the entries it had before.
        FollowUpConfig followUpConfig = QueryDB.getFollowUpConfig(realm, accessKey);
        if (followUpConfig != null && followUpConfig.getOptions() != null) {
            followUpModels.clear();
            for (Option option : followUpConfig.getOptions()) {
                FollowUpModel followUpModel = new FollowUpModel();

                followUpModel.setId(option.getId());
                followUpModel.setTsync_id(option.getTsync_id());
                followUpModel.setName(option.getName());
                followUpModel.setTranslated_name(option.getTranslated_name());
                followUpModel.setFollow_up_type(option.getFollow_up_type());
                followUpModel.setFollowUpConfig(followUpConfig.getId());
                followUpModel.setHas_app_menu(option.getHas_app_menu());
                followUpModel.setSurvey(option.getSurvey());
                // The icon is picked from the option's follow-up type through the app's icon map.
                followUpModel.setIcon(AppConstant.FollowUpTypeIconMap.getIcon(option.getFollow_up_type()));
                followUpModel.setMinimum_number_of_images(option.getMinimum_number_of_images());
                followUpModel.setMaximum_number_of_images(option.getMaximum_number_of_images());
                followUpModels.add(followUpModel);
            }
            // Extra entry that opens the follow-up history screen
            FollowUpModel followUpHistory = new FollowUpModel();
            followUpHistory.setName(getString(R.string.follow_up_history));
            followUpHistory.setIcon(AppConstant.FollowUpTypeIconMap.getIcon((long) 3));
            followUpModels.add(followUpHistory);
        }

        // Only the first result is used, to show the most relevant remark. When there is no
        // follow-up, tvRemarksDate is left untouched and only the "no remarks" text is shown.
        RealmResults<FollowUp> followUps = QueryDB.getFollowUpList(realm, clientTsycnId, true, true);
        if (followUps != null && followUps.size() > 0) {
            FollowUp followUp = followUps.first();
            if (followUp != null) {
                if (Validator.isValid(followUp.getRemarks())) {
                    bindValueToView(tvRemarks, followUp.getRemarks());
                } else {
                    bindValueToView(tvRemarks, getString(R.string.no_remarks_available));
                }

                DateTime dateTime = new DateTime(followUp.getOn_spot_creation_time());
                // The date is wrapped in parentheses in dd/MM/yyyy form, so the view shows
                // "(dd/MM/yyyy)" with real digits.
                bindValueToView(tvRemarksDate, "(" + dateTime.getDateString("dd/MM/yyyy") + ")");
            } else {
                bindValueToView(tvRemarks, getString(R.string.no_remarks_available));
            }

        } else {
            bindValueToView(tvRemarks, getString(R.string.no_remarks_available));
        }

    }

    private void setUpList() {
        // An empty list skips the adapter update, so the adapter keeps whatever it was given at
        // construction.
        if (followUpModels.size() > 0) {
            genericRecyclerAdapter.updateData(followUpModels);
        }
    }

    void initView(View root) {
        btnBack = root.findViewById(R.id.btn_back);
        ivClient = root.findViewById(R.id.iv_client_img);
        btnPhone = root.findViewById(R.id.btn_phone);
        tvClientName = root.findViewById(R.id.tv_client);
        tvKeyValueTextView = root.findViewById(R.id.tv_key_value);
        tvPhone = (TextView) root.findViewById(R.id.tv_client_phone);
        tvRemarks = root.findViewById(R.id.tv_remarks);
        tvRemarksDate = root.findViewById(R.id.tv_remarks_date);

        btnBack.setOnClickListener(this);
        btnPhone.setOnClickListener(this);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        genericRecyclerAdapter = new GenericRecyclerAdapter(getContext(), followUpModels, AppConstant.ViewType.FOLLOW_UP);
        // The touch listener sends item taps to onClick(View, int) below, which is separate from
        // the button handler onClick(View).
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, this));
        recyclerView.setAdapter(genericRecyclerAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            goBack();
        } else if (v == btnPhone) {
            if (DeviceUtility.isSimAvailable(getContext())) {
                // The "☏ " prefix added in initProfileData is removed so that only the stored
                // number is passed to the dialler.
                DeviceUtility.callPhone(getContext(), phoneNumber.replace("☏ ", ""));
            } else {
                dialogManager.showSimpleAlert(getString(R.string.alert_title), getString(R.string.phone_sim_alert_text), null);
            }
        }

    }

    private void initProfileData() {
        openRealm();

        Client client = QueryDB.getClient(realm, clientTsycnId);

        // "/dummy" is the image path used when the client has no photo. loadUserImage then falls
        // back to the ic_user drawable.
        String loanStatus, imageUrl = "/dummy";

        loanStatus = getString(R.string.status_text);

        if (client != null) {

            if (Validator.isValid(client.getName()))
                name = client.getName().trim();

            if (Validator.isValid(client.getPhone())) {
                phoneNumber = "☏ " + client.getPhone().trim();
            }

            if (client.getPhoto() != null) {
                imageUrl = ImageUtility.getImageUrl(client.getPhoto());
            }

        }
        bindValueToView(tvClientName, name);

        if (client != null && client.getAppDetails() != null) {
            // The client's detail pairs are sorted by their "order" field and passed one by one to
            // setKeyValue, so they appear in that order.
            RealmResults<AppDetails> appDetails = client.getAppDetails().sort("order");
            for (AppDetails appDetail : appDetails) {
                tvKeyValueTextView.setKeyValue(appDetail.getKey(), appDetail.getValue());
            }
        }

        // The loan status line is always added. When no matching loan account is found,
        // getLoanAccountStatus returns null and the value becomes an empty string.
        tvKeyValueTextView.setKeyValue(loanStatus, getLoanAccountStatus() != null ? getLoanAccountStatus() : "");

        bindValueToView(tvPhone, phoneNumber);
        // The phone button uses the same value. Because it is an ImageButton, an invalid number
        // disables it instead of hiding it.
        bindValueToView(btnPhone, phoneNumber);

        ImageUtility.loadUserImage(getContext(), imageUrl, ivClient, R.drawable.ic_user);

    }

    private String getLoanAccountStatus() {
        LoanAccount loanAccount = QueryDB.getLoadAccountNotClosedZero(realm, clientTsycnId);
        if (loanAccount != null) {
            return AppConstant.LoanAccountStatus.getLoanAccountStatus(loanAccount.getStatus());
        } else {
            return null;
        }
    }

    /**
     * A valid value makes the view visible and, for a TextView, sets its text. An invalid value
     * hides the view with GONE, except that an ImageButton is only disabled. Nothing here
     * re-enables a button that an earlier call disabled.
     */
    private void bindValueToView(View view, String value) {
        if (Validator.isValid(value)) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
        } else {
            if (view instanceof ImageButton) {
                view.setEnabled(false);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void reload() {

    }

    private void openRealm() {
        // The Realm is reopened whenever it is missing or closed, so each caller can call this
        // before querying without tracking whether it is open.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    private void closeRealm() {
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void awake() {
        setTitle();
        initData();
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the Realm and the DynamicRealm are released here, because the survey query built
        // from dynamicRealm stays in use after the tap that created it.
        closeRealm();
        if (dynamicRealm != null && !dynamicRealm.isClosed()) {
            dynamicRealm.close();
        }
    }

    private void setTitle() {
        setTitle(getString(R.string.follow_up));
    }

    @Override
    public void onClick(View view, int position) {
        FollowUpModel followUpModel = followUpModels.get(position);

        if (followUpModel != null) {
            // The history entry is matched by its display name, so renaming that string resource
            // changes both the label and the match in the same way.
            if (followUpModel.getName().equalsIgnoreCase(getString(R.string.follow_up_history))) {
                gotoFragment(FollowUpHistory.newInstance(accessKey, clientTsycnId));
            } else if (followUpModel.getSurvey() > 0) {
                openRealm();
                initDynamicRealm();
                // A new map is built for each tap. It holds the client query from dynamicRealm,
                // keyed by the Client class name, and reaches the survey through
                // SurveyMetaDataModel.
                queryMap = new HashMap<>();
                queryMap.put(Client.class.getSimpleName(), QueryDB.getClientRealmQuery(dynamicRealm, clientTsycnId));
                SurveyUtilities.gotoGenericSurvey(FollowUpFragment.this, realm, followUpModel.getSurvey(), clientTsycnId, (tsyncId, actionType) -> {
                    // The callback runs after the survey returns, so the Realm is reopened in case
                    // it was closed in the meantime.
                    openRealm();
                    ModuleSurveyResponseRealm moduleSurveyResponse = QueryDB.getModuleSurveyResponse(realm, tsyncId);
                    // Only responses created with the NEW action produce a follow-up record. Any
                    // other action type returns without writing.
                    if (moduleSurveyResponse != null && actionType == SurveyMetaDataModel.ActionType.NEW) {
                        FollowUp followUp = QueryDB.getFollowUp(realm, moduleSurveyResponse.getTsync_id());
                        Client client = QueryDB.getClient(realm, clientTsycnId);

                        realm.beginTransaction();

                        // A record already linked to this response is updated in place; otherwise
                        // a new one is created with an ID from UniqueIDGenerator.
                        if (followUp == null)
                            followUp = realm.createObject(FollowUp.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());

                        followUp.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
                        // survey_response is set to 0, and the link to the response is kept
                        // through its tsync id on the next line.
                        followUp.setSurvey_response(0L);
                        followUp.setSurvey_response_tsync_id(moduleSurveyResponse.getTsync_id());
                        followUp.setClient_tsync_id(clientTsycnId);
                        followUp.setFollow_up_option(followUpModel.getId());
                        followUp.setFollow_up_config(followUpModel.getFollowUpConfig());

                        if (client != null)
                            followUp.setInfrastructure_unit(client.getAssigned_to());

                        followUp.setComplete(true);
                        // The location is resolved inside the open transaction, using the same
                        // Realm.
                        followUp.setLocation(LocationTransaction.getLocationRealmToSave(realm, getActivity(), getUpdatedLocation()));
                        followUp.setSync(false);

                        // The commit comes before startSync and navigation, so the sync starts
                        // only after the new record has been written.
                        realm.commitTransaction();
                        AppInstantSync.startSync(getActivity());

                        backtoFragment(FollowUpInstructionFragment.class);
                    }
                }, new SurveyMetaDataModel(name, SurveyMetaDataModel.ActionType.NEW, getString(R.string.follow_up_resume_alert_text), getString(R.string.cancel_changes), getString(R.string.ok),
                        null, getString(R.string.submit_confirm_text), null, queryMap));


            }

        }
    }

    /**
     * Opened lazily and kept open, because the RealmQuery built from it is passed on to the
     * survey. onDestroy closes it.
     */
    void initDynamicRealm() {
        if (dynamicRealm == null || dynamicRealm.isClosed()) {
            dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    @Override
    public void onLongClick(View view, int position) {

    }
}
