/*
 * Shows the app-update screen: a current-version label, the newest stored release from Realm, its
 * localised message, and a button that opens the release's download URL through an ACTION_VIEW
 * intent. initData reads the data in onCreateView and again on every awake call. openRealm opens
 * the Realm instance lazily, and onDestroy closes it. The available-version text turns dark red
 * when any release returned by QueryDB has a positive update_type.
 */
package com.dalrovex.brac.rw.feature.app_update.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalrovex.base.model.AppUpdateReleaseRealm;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.navigation_menu.SlidingMenuUtilities;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class UpdateFragment extends FragmentNested {

    /**
     * The arguments bundle stays empty; the fragment needs no parameters.
     */
    public static UpdateFragment newInstance() {
        Bundle args = new Bundle();
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View mView;
    private TextView mAvailableVersion, mCurrentVersion, mMessage;
    private LinearLayout mUpdateButton;
    /**
     * These stay null until a release is found and are never cleared, so values from an earlier
     * initData call persist into later ones.
     */
    private String message, latestVersion, currentVersion, url;
    private Context context;
    Realm realm;

    public UpdateFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_update, container, false);
        context = getContext();
        initView();
        openRealm();
        initData();
        return mView;
    }

    private void initView() {
        mAvailableVersion = mView.findViewById(R.id.tvAvailableVersion);
        mCurrentVersion = mView.findViewById(R.id.tvCurrentVersion);
        mMessage = mView.findViewById(R.id.tvUpdateMessage);
        mUpdateButton = mView.findViewById(R.id.llUpdate);

        // A tap does nothing until initData has stored a url that Validator accepts.
        mUpdateButton.setOnClickListener(v -> {

            if (Validator.isValid(url)) {
                Intent openUrlintent = new Intent(Intent.ACTION_VIEW);
                openUrlintent.setData(Uri.parse(url));
                startActivity(openUrlintent);
            }
        });
    }

    private void openRealm() {
        // The instance is reopened only when it is null or closed, so onCreateView, initData and
        // isUpdateMandatory all share one instance.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getActivity()));
        }
    }

    private void initData() {
        openRealm();

        // Only releases with version_code above 116 are kept, sorted newest publish_date first, so
        // first() is the latest of them.
        RealmResults<AppUpdateReleaseRealm> updateRealmRealmResults = realm.where(AppUpdateReleaseRealm.class)
                .greaterThan("version_code", 116)
                .sort("publish_date", Sort.DESCENDING)
                .findAll();

        AppUpdateReleaseRealm releaseRealm = null;

        if (updateRealmRealmResults.size() > 0) {
            releaseRealm = updateRealmRealmResults.first();
        }

        if (releaseRealm != null) {

            if (Validator.isValid(releaseRealm.getVersion_name())) {
                latestVersion = getString(R.string.available_version) + " : " + releaseRealm.getVersion_name();
            }

            // The plain and translated messages go through
            // SlidingMenuUtilities.getTranslatedMenuLabel, and the result is kept only if
            // Validator accepts it.
            String translatedText = SlidingMenuUtilities.getTranslatedMenuLabel(getActivity(), releaseRealm.getMessage(), releaseRealm.getTranslated_message(), "");

            if (Validator.isValid(translatedText)) {
                message = translatedText;
            }

            // The current-version text is set only inside this block, so without a matching
            // release that label keeps its layout text.
            if (Validator.isValid("1.12.116")) {
                currentVersion = getString(R.string.current_version) + " : " + "1.12.116";
            }

            if (Validator.isValid(releaseRealm.getApp_download_url())) {
                url = releaseRealm.getApp_download_url();
            }
        }

        if (Validator.isValid(currentVersion)) {
            mCurrentVersion.setText(currentVersion);
        }

        if (Validator.isValid(latestVersion)) {
            mAvailableVersion.setText(latestVersion);
        }

        if (Validator.isValid(message)) {
            mMessage.setText(message);
        }

        // The colour is set on every call, whether or not a release matched, because
        // isUpdateMandatory runs its own QueryDB query instead of using the filtered results
        // above.
        if (isUpdateMandatory()) {
            mAvailableVersion.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        } else {
            mAvailableVersion.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    public boolean isUpdateMandatory() {

        openRealm();

        // Returns true at the first release with update_type above 0, and false when none has one
        // or the list is empty.
        for (AppUpdateReleaseRealm releaseRealm : QueryDB.getAppUpdateReleaseRealms(realm)) {
            if (releaseRealm.getUpdate_type() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void awake() {
        // Each awake call resets the title and re-reads the release data into the views.
        setTitle(getString(R.string.update_text));
        initData();
    }

    @Override
    public void reload() {
    }

    @Override
    public void hide() {
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Only an open instance is closed, so a closed or never-opened Realm is not closed a
        // second time.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
