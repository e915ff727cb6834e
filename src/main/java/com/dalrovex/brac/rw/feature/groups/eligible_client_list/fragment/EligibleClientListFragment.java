/*
 * Lists the clients at the client level linked to group assignment, with a search box that narrows
 * the list by name or id. Tapping a client starts that level's survey. On an approved submission,
 * one Realm transaction moves the client to the level's approved level, assigns it to the id
 * passed in the arguments and records the location, time and fee answer. After that the list
 * reloads, a sync starts and the fragment goes back. Shared state: `realm` serves all queries and
 * is reopened on demand. `dynamicRealm` exists only to build the client query handed to the
 * survey. `clients` is the live result shown in the list, and `clientLevelId` limits the search.
 */
package com.dalrovex.brac.rw.feature.groups.eligible_client_list.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.eligible_client_list.adapter.EligibleClientListAdapter;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.frombuilder.listener.SurveySubmitListener;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.widgets.RecyclerTouchListener;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;

public class EligibleClientListFragment extends FragmentNested implements RecyclerTouchListener.ClickListener, SurveySubmitListener {
    /**
     * Read from the "assign_to" argument in `onCreate`, and written as `assigned_to` on every
     * client approved here.
     */
    private long iuId;

    public EligibleClientListFragment() {
    }

    private DialogManager alertDialog;
    private View mView;
    private Realm realm;
    RecyclerView recyclerView;
    /**
     * Set by `initData` when a level is found, then used by `filter`. If no level was ever found
     * it keeps its initial 0.
     */
    private long clientLevelId;
    private EditText mSearch;
    private LinearLayout emptyView, llClearText;
    private ImageView ivClearText;
    EligibleClientListAdapter eligibleClientListAdapter;

    /**
     * Opened lazily on the first tap and closed in `onDestroy` together with `realm`.
     */
    private DynamicRealm dynamicRealm;
    /**
     * Live Realm results that drive the adapter. This stays null until a client level is found,
     * and `setupList` treats null as empty.
     */
    RealmResults<Client> clients;

    public static EligibleClientListFragment newInstance(long iuId) {

        Bundle args = new Bundle();
        EligibleClientListFragment fragment = new EligibleClientListFragment();
        args.putLong("assign_to", iuId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_eligible_client_list, container, false);
        alertDialog = DialogManager.createAlert(getFragmentManager());
        setTitle();
        // `initView` must come first, because `setupList` inside `initData` needs the adapter and
        // the views. At that point the adapter is built while `clients` is still null, and its
        // data arrives through `updateData`.
        initView();
        initData();
        return mView;
    }

    private void initData() {
        initRealm();
        // If no level is found, `clients` keeps its previous value. That is null on the first
        // load, which shows the empty view.
        ClientLevel clientLevel = QueryDB.getClientLevelFromAssignmentByGroup(realm);
        if (clientLevel != null) {
            clientLevelId = clientLevel.getId();
            clients = QueryDB.getClientsByLevel(realm, clientLevel.getId());
        }
        setupList();
    }

    private void filter(String filterText) {
        // The same trimmed text is passed as both the name and the id argument, so a single query
        // can match either field within the current level.
        clients = QueryDB.getClientsByLevelNameOrId(realm, filterText.trim(), filterText.trim(), clientLevelId);
        setupList();
    }

    private void setupList() {
        // Both null and zero results show the empty view instead of the list.
        if (clients != null && clients.size() > 0) {
            eligibleClientListAdapter.updateData(clients);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initRealm() {
        // Reopens when null or closed, so later callers such as the survey callback always get an
        // open instance.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }

    private void initView() {
        recyclerView = mView.findViewById(R.id.rcv_eligible_list);
        mSearch = mView.findViewById(R.id.et_search);
        mSearch.addTextChangedListener(textWatcher);
        emptyView = mView.findViewById(R.id.layout_empty_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, this));
        eligibleClientListAdapter = new EligibleClientListAdapter(clients);
        recyclerView.setAdapter(eligibleClientListAdapter);
        ivClearText = mView.findViewById(R.id.iv_clear_text);
        llClearText = mView.findViewById(R.id.ll_clear_text);
        // Clearing the text fires `afterTextChanged` with empty text, which reloads the full list
        // through `initData`.
        llClearText.setOnClickListener(view -> mSearch.getText().clear());
    }

    /**
     * As an instance field, this watcher is created when the fragment object is constructed, so it
     * already exists when `initView` registers it.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Whitespace-only input counts as empty. Any other text tints the clear icon and
            // filters. Empty input greys the icon and reloads the unfiltered list.
            if (editable.toString().trim().length() > 0) {
                setCrossIconColor(getResources().getColor(R.color.primary_color_light));
                filter(editable.toString());
            } else {
                setCrossIconColor(getResources().getColor(android.R.color.darker_gray));
                initData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            iuId = args.getLong("assign_to");
        }
    }

    @Override
    public void onDestroy() {
        // Closes both Realm instances before calling `super.onDestroy`.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (dynamicRealm != null && !dynamicRealm.isClosed()) {
            dynamicRealm.close();
        }
        super.onDestroy();
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void reload() {

    }

    @Override
    public void awake() {
        setTitle();
    }

    private void setTitle() {
        setTitle(getString(R.string.eligible_surveyed_people_text));
    }

    @Override
    public void onClick(View v, int position) {
        // The position indexes into the live `clients` results. The guards skip taps when the
        // results are null or empty, or when the entry at that position is null.
        if (clients != null && clients.size() > 0 && clients.get(position) != null) {
            // The client level is queried again at tap time instead of reusing `clientLevelId`,
            // because the survey itself comes from the level object.
            ClientLevel clientLevel = QueryDB.getClientLevelFromAssignmentByGroup(realm);
            if (clientLevel != null) {
                initDynamicRealm();
                // The survey receives a DynamicRealm query for the tapped client, keyed by
                // `Client`'s simple class name and carried inside the `SurveyMetaDataModel`.
                HashMap dynamicQueryMap = new HashMap<>();
                RealmQuery query = QueryDB.getClientRealmQuery(dynamicRealm, clients.get(position).getTsync_id());
                dynamicQueryMap.put(Client.class.getSimpleName(), query);
                // Opens the level's survey for the client's tsync id. The lambda is the submit
                // callback, and it receives the saved response id and the action type.
                SurveyUtilities.gotoGenericSurvey(this, realm,
                        clientLevel.getSurvey(),
                        clients.get(position).getTsync_id(),
                        (surveyResponseId, actionType) -> {
                            // The callback starts by reopening Realm if needed, because it may run
                            // when `realm` is null or closed.
                            initRealm();
                            ModuleSurveyResponseRealm surveyResponseRealm = QueryDB.getModuleSurveyResponse(realm, surveyResponseId);
                            // Nothing changes unless the response exists and the action is
                            // APPROVE.
                            if (surveyResponseRealm != null && actionType == SurveyMetaDataModel.ActionType.APPROVE) {
                                Client client = QueryDB.getClient(realm, surveyResponseRealm.getRespondent_client_tsync_id());
                                if (client != null) {
                                    // The new level is the approved level of the level the client
                                    // holds now.
                                    ClientLevel approvedClientLevel = QueryDB.getClientLevelById(realm,
                                            client.getClient_level());
                                    if (approvedClientLevel != null) {
                                        // All client changes are applied in a single transaction.
                                        // The last field set in it, `pendingMemberTime`, is also
                                        // stamped with the current true time.
                                        realm.executeTransaction(realm1 -> {
                                            // Defaults to 0, so a missing question or a missing
                                            // answer leaves the fees flag untouched.
                                            long answer = 0;
                                            client.setSurvey_response(0L);
                                            client.setSurvey_response_tsync_id(surveyResponseRealm.getTsync_id());
                                            client.setClient_level(approvedClientLevel.getApproved_level());
                                            client.setAssigned_to(iuId);
                                            client.setIs_rejected(false);
                                            // The location is saved from `getUpdatedLocation`
                                            // through `LocationTransaction`, inside the same
                                            // transaction.
                                            client.setLocation(LocationTransaction.getLocationRealmToSave(realm1, getActivity(),
                                                    getUpdatedLocation()));
                                            client.setIs_approved(true);
                                            client.setAction_time(UserTrueTime.getCurrentTrueTime());
                                            client.setComplete(true);
                                            // Clearing the sync flag marks the client as changed.
                                            // `AppInstantSync.startSync` is started after the
                                            // transaction.
                                            client.setSync(false);
                                            ModuleQuestionRealm discretionaryQuestion = QueryDB.getQuestionYesNoByClientLevel(realm1, clientLevel);
                                            if (discretionaryQuestion != null) {
                                                // Finds the first individual response in this
                                                // submission whose question id is the level's yes/no
                                                // question.
                                                ModuleIndividualResponseRealm individualResponseRealm = surveyResponseRealm.getModuleInvidualResponseRealms().where().equalTo("question",
                                                        discretionaryQuestion.getId()).findFirst();
                                                if (individualResponseRealm != null) {
                                                    // The answer text is converted to a long. For
                                                    // example, text "1" gives 1, which sets `givenFees`,
                                                    // while "0" leaves it unset.
                                                    answer = ValueConversionUtility.toLong(individualResponseRealm.getAnswer_text());
                                                }
                                            }
                                            // An answer of 1 to the yes/no question marks the fees as given
                                            if (answer == 1) {
                                                client.setGivenFees(true);
                                            }
                                            client.setPendingMemberTime(UserTrueTime.getCurrentTrueTime());
                                        });
                                        // The activity is cast to `MainActivity` to refresh the
                                        // client notification, and this is skipped when the
                                        // fragment is detached.
                                        if (getActivity() != null) {
                                            ((MainActivity) getActivity()).setClientNotification();
                                        }
                                        // Reloads the list, starts a sync and then navigates back,
                                        // in that order.
                                        initData();
                                        AppInstantSync.startSync(getActivity());
                                        goBack();
                                    }
                                }
                            }
                        },
                        new SurveyMetaDataModel(clients.get(position).getName(),
                                SurveyMetaDataModel.ActionType.APPROVE,
                                getString(R.string.client_resume_alert_text),
                                getString(R.string.discard_changes),
                                getString(R.string.recommended),
                                "",
                                getString(R.string.recommend_client_alert),
                                "",
                                dynamicQueryMap, AppConstant.getForeignKeyModelMap()));
            }
        }
    }

    void initDynamicRealm() {
        // Created only on first use, or again after it was closed.
        if (dynamicRealm == null || dynamicRealm.isClosed()) {
            dynamicRealm = DynamicRealm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
    }


    @Override
    public void onSurveySubmit(String response, SurveyMetaDataModel.ActionType action) {
    }

    @Override
    public void onLongClick(View view, int position) {

    }

    /**
     * Tints the clear-text icon. Primary light means the search box has text, and dark grey means
     * it is empty.
     */
    private void setCrossIconColor(int color) {
        ImageViewCompat.setImageTintList(ivClearText,
                ColorStateList.valueOf(color));
    }
}
