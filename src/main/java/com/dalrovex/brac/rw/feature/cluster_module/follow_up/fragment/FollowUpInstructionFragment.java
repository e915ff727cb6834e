/*
 * Shows the instruction text of the follow-up config that matches the access key, one row per
 * line, and leads on to the follow-up options. initList reads the config from the app's Realm and
 * splits its instruction on newlines into InstructionModel rows. GenericRecyclerAdapter draws
 * those rows with the INSTRUCTION view type. The OK button pushes FollowUpFragment with the same
 * access key, client tsync id and unit id. The Realm is opened lazily by initList and closed in
 * onDestroy.
 */
package com.dalrovex.brac.rw.feature.cluster_module.follow_up.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig;
import com.dalrovex.brac.rw.feature.hh_survey.adapter.GenericRecyclerAdapter;
import com.dalrovex.brac.rw.feature.hh_survey.adapter.model.InstructionModel;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the follow-up config's instruction, one line per row; OK opens the follow-up options.
 */
public class FollowUpInstructionFragment extends FragmentNested {

    private View mView;
    /**
     * Replaced by a new list on each initList call, which must run before the adapter is built
     * from it.
     */
    private List<InstructionModel> instructionModels;
    private GenericRecyclerAdapter genericRecyclerAdapter;
    private String accessKey;
    private String clientTsyncId;
    private long iuId;
    /**
     * Opened through openRealm and closed in onDestroy.
     */
    private Realm realm;

    public FollowUpInstructionFragment() {
    }

    public static FollowUpInstructionFragment newInstance(String accessKey, String clientTsyncId, long iuId) {
        FollowUpInstructionFragment fragment = new FollowUpInstructionFragment();
        Bundle args = new Bundle();
        args.putString("access_key", accessKey);
        args.putString("tsync_id", clientTsyncId);
        args.putLong("iu_id", iuId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses an open instance; it opens a new one only when none exists or the last one was
     * closed.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accessKey = getArguments().getString("access_key");
            clientTsyncId = getArguments().getString("tsync_id");
            iuId = getArguments().getLong("iu_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.f_instructions, container, false);
        setTitle();
        // Must come before the adapter below, which takes the list filled here.
        initList();
        RecyclerView recyclerView = mView.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        genericRecyclerAdapter = new GenericRecyclerAdapter<>(getActivity(), instructionModels, AppConstant.ViewType.INSTRUCTION);
        recyclerView.setAdapter(genericRecyclerAdapter);
        // The layout's back button is relabelled OK and moves forward instead of back.
        Button btnOk = mView.findViewById(R.id.btn_back);
        btnOk.setText(getString(R.string.ok));
        btnOk.setOnClickListener(v -> gotoFragment(FollowUpFragment.newInstance(accessKey, clientTsyncId, iuId)));
        return mView;
    }

    private void initList() {
        instructionModels = new ArrayList<>();
        openRealm();
        FollowUpConfig followUpConfig = QueryDB.getFollowUpConfig(realm, accessKey);
        // With no matching config, or an instruction failing Validator.isValid, no rows are added
        // and the screen shows an empty list.
        if (followUpConfig != null && Validator.isValid(followUpConfig.getInstruction())) {
            // "a\nb" gives two rows; an empty line inside, as in "a\n\nb", gives an empty middle
            // row, while trailing newlines add none.
            for (String part : followUpConfig.getInstruction().split("\n")) {
                instructionModels.add(new InstructionModel(part));
            }
        }
    }

    private void setTitle() {
        setTitle(getString(R.string.instructions));
    }

    @Override
    public void hide() {
    }

    @Override
    public void awake() {
        // Restores the title when the screen is shown again.
        setTitle();
    }

    @Override
    public void reload() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
