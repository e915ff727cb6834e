/*
 * Shows a survey's instruction text as a list, one row per line, and lets the user start that
 * survey. The fragment reads its arguments from the bundle built by newInstance. It looks up the
 * client level for the access key in Realm, then the survey draft for that level's survey, and
 * splits the draft's instruction into InstructionModel rows for a GenericRecyclerAdapter. The OK
 * button looks the level up again and opens the survey only when it has module questions,
 * otherwise it shows an alert. One Realm instance is shared by these steps, reopened on demand and
 * closed in onDestroy.
 */
package com.dalrovex.brac.rw.feature.hh_survey.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.hh_survey.adapter.GenericRecyclerAdapter;
import com.dalrovex.brac.rw.feature.hh_survey.adapter.model.InstructionModel;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class InstructionFragment extends FragmentNested {

    private View mView;
    private List<InstructionModel> instructionModels;
    private GenericRecyclerAdapter genericRecyclerAdapter;
    private RecyclerView recyclerView;
    private Button btnOk;
    private String module;
    private String moduleCategory;
    private String accessKey;
    private String label;
    private Realm realm;
    private DialogManager alertDialog;

    private static final String TAG = InstructionFragment.class.getSimpleName();

    public InstructionFragment() {
    }

    /**
     * The keys written here are the ones onCreate reads back, so the two must change together.
     */
    public static InstructionFragment newInstance(String moduleCategory, String module, String accessKey, String label) {
        InstructionFragment instructionFragment = new InstructionFragment();
        Bundle args = new Bundle();
        args.putString("module_category", moduleCategory);
        args.putString("module_name", module);
        args.putString("access_key", accessKey);
        args.putString("level-name", label);
        instructionFragment.setArguments(args);
        return instructionFragment;
    }

    /**
     * Creates an instance only when none exists or the last one was closed, so repeated calls from
     * initList and the button handler reuse one open instance.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    /**
     * Keeps the reference after closing; openRealm's isClosed check reopens it if the fragment
     * needs Realm again.
     */
    private void closeRealm() {
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and the later access-key lookups run with a
        // null key.
        if (getArguments() != null) {
            moduleCategory = getArguments().getString("module_category");
            module = getArguments().getString("module_name");
            accessKey = getArguments().getString("access_key");
            label = getArguments().getString("level-name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setTitle and initList run before initView because setUpRecyclerView hands the already
        // filled instructionModels list to the adapter.
        mView = inflater.inflate(R.layout.f_instructions, container, false);
        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        setTitle();
        initList();
        initView(mView);
        return mView;
    }

    private void initList() {
        // A fresh list on every call. When awake calls this again, the adapter keeps the previous
        // list until updateData passes this one.
        instructionModels = new ArrayList<>();
        openRealm();

        ClientLevel clientLevel = QueryDB.getClientLevelAccessKey(realm, accessKey);
        // If no level or no valid instruction is found, the list stays empty and no rows are
        // shown.
        if (clientLevel != null) {
            SurveyDraftRealm surveyDraftRealm = QueryDB.getSurveyDraftRealm(realm, clientLevel.getSurvey());
            if (surveyDraftRealm != null && Validator.isValid(surveyDraftRealm.getInstruction())) {
                // Each line of the survey instruction becomes one list item
                String[] parts = surveyDraftRealm.getInstruction().split("\n");
                // For example "Read aloud\nAsk consent" gives two rows. A blank line between them
                // yields an empty-text row, because split keeps inner empty strings and drops only
                // trailing ones.
                for (String p : parts) {
                    instructionModels.add(new InstructionModel(p));
                }
            }
        }
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        btnOk = (Button) view.findViewById(R.id.btn_back);
        btnOk.setText(getString(R.string.ok));
        // The level is looked up again at click time instead of reusing initList's result, and
        // openRealm first makes sure the shared instance is open.
        btnOk.setOnClickListener(v -> {
            openRealm();
            ClientLevel clientLevel = QueryDB.getClientLevelAccessKey(realm, accessKey);
            if (clientLevel != null) {
                // Navigation happens only when the level has at least one module question. If no
                // level matches the access key, the click does nothing.
                if (QueryDB.getModuleQuestions(realm, clientLevel).size() > 0) {
                    SurveyUtilities.gotoSurvey(this, realm, clientLevel.getSurvey(), RealmUtility.getRealmConfig(getActivity()), AppConstant.getForeignKeyModelMap(), true);
                } else {
                    // The empty callback means dismissing the alert simply returns to the
                    // instruction list.
                    alertDialog.showSimpleAlert(getString(R.string.alert), getString(R.string.survey_no_question_alert), () -> {
                    });
                }
            }
        });
        setUpRecyclerView(recyclerView);
    }

    private void setUpRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        genericRecyclerAdapter = new GenericRecyclerAdapter<>(getActivity(), instructionModels, AppConstant.ViewType.INSTRUCTION);
        mRecyclerView.setAdapter(genericRecyclerAdapter);
    }

    private void updateData() {
        // Only a non-empty reload is handed to the adapter; an empty result leaves the adapter
        // showing the list it already holds.
        if (instructionModels.size() > 0)
            genericRecyclerAdapter.updateData(instructionModels);
    }

    @Override
    public void hide() {

    }

    @Override
    public void awake() {
        // Rebuilds the title and the list from Realm on each call, so a changed draft instruction
        // is picked up without recreating the view.
        setTitle();
        initList();
        updateData();
    }

    @Override
    public void reload() {

    }

    private void setTitle() {
        setTitle(getString(R.string.instructions));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared Realm instance stays open for the fragment's whole life and is closed only
        // here.
        closeRealm();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
