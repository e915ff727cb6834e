/*
 * Final screen of a survey flow: it shows back and submit buttons, and submitting completes the
 * stored survey response. On submit, an async Realm transaction finds the response by its tsync
 * id. It stamps the response with the latest location and true time, marks it complete and
 * unsynced, links the individual and image responses that share its tsync id as parent, and passes
 * it to the static submission callback. On success it shows a toast, triggers the optional
 * instant-sync listener and navigates back to the fragment given in setLastFragment. Location
 * updates run between onResume and onPause. setRealm should be called before the view is created.
 */
package com.dalrovex.survey.survey_module.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.interfaces.SurveySubmission;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.widgets.ToastMsg;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import static com.dalrovex.survey.survey_module.constants.SurveyConstant.SURVEY_TSYNC;
import static com.dalrovex.survey.survey_module.constants.SurveyConstant.TSYNC_ID;

public class DynamicCompletionFragment extends FragmentNested implements OnLocationUpdatedListener {

    View mView;
    Context mContext;
    Button btnBack;
    Button btnSubmit;
    private String surveyTsync;
    private FragmentNested fragmentNested;
    private RealmConfiguration realmConfiguration;
    /**
     * Static, so one callback is shared by every instance and receives every submission until it
     * is replaced.
     */
    private static SurveySubmission surveySubmission;
    /**
     * Latest location fix, null until the first update arrives. The transaction reads whatever
     * value it holds at the time submit runs.
     */
    Location locationInfo;
    private FisLocation fisLocation;
    Realm realm;
    /**
     * True only when openRealm created the instance itself. This stops onDestroy from closing a
     * Realm that was passed in through setRealm.
     */
    private boolean ownsRealm;

    public static void setSurveySubmission(SurveySubmission surveySubmission) {
        DynamicCompletionFragment.surveySubmission = surveySubmission;
    }

    /**
     * Keeping the tsync id in the arguments bundle lets onCreate recover it when the fragment is
     * recreated.
     */
    public static DynamicCompletionFragment newInstance(String surveyTsync) {
        DynamicCompletionFragment fragment = new DynamicCompletionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SURVEY_TSYNC, surveyTsync);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set before a successful submit, because onSuccess calls getClass() on this field,
     * and a null value throws there.
     */
    public void setLastFragment(FragmentNested menuGrid) {
        this.fragmentNested = menuGrid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            surveyTsync = getArguments().getString(SURVEY_TSYNC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dynamic_completion_layout, container, false);
        mContext = getActivity();
        // If setRealm passed in no open Realm, this opens one from the stored configuration, so
        // setRealm must have supplied that configuration.
        openRealm();
        btnBack = (Button) bindView(R.id.btn_back);
        btnSubmit = (Button) bindView(R.id.btn_next);

        btnBack.setText(getResources().getString(R.string.back));
        btnSubmit.setText(getResources().getString(R.string.submit));

        // Back leaves without changing the stored response.
        btnBack.setOnClickListener(view -> goBack());
        btnSubmit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                completeTransaction();
            }
        });
        return mView;
    }

    /**
     * Reuses an injected Realm while it is open. Otherwise it opens a new one and takes ownership
     * of it, so that onDestroy closes it.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }

    private View bindView(int id) {
        return mView.findViewById(id);
    }


    @Override
    public void awake() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void hide() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * A Realm passed in here is not marked as owned, so this fragment never closes it. The
     * configuration is kept so that openRealm can reopen a Realm once this one has been closed.
     */
    public void setRealm(Realm realm, RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * Marks the survey response as complete, attaches its individual responses and images,
     * then returns to the last fragment.
     * <p>
     * IsComplete : Defines whether a survey was successfully completed
     */
    private void completeTransaction() {
        // Makes sure a Realm is open before the async call. Inside execute, the realm parameter is
        // a separate instance on the background thread and hides the field.
        openRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // If no response has this tsync id, nothing is written. The transaction still
                // succeeds, so the toast and the navigation still happen.
                ModuleSurveyResponseRealm response = realm.where(ModuleSurveyResponseRealm.class).equalTo(TSYNC_ID, surveyTsync).findFirst();
                if (response != null) {
                    response.setLocation(LocationTransaction.getLocationRealmToSave(realm, mContext, locationInfo));
                    response.setSurvey_time(UserTrueTime.getCurrentTrueTime());
                    response.setComplete(true);
                    // Clearing the sync flag marks the completed response as not yet uploaded.
                    response.setSync(false);
                    // Every matching row is appended to the list. Submitting again for the same
                    // tsync id would append the same rows a second time.
                    RealmResults<ModuleIndividualResponseRealm> moduleIndividualResponseRealms = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", surveyTsync).findAll();
                    for (ModuleIndividualResponseRealm individual : moduleIndividualResponseRealms) {
                        response.getModuleInvidualResponseRealms().add(individual);
                    }

                    RealmResults<ModuleImageResponseRealm> images = realm.where(ModuleImageResponseRealm.class).equalTo("parent_tsync_id", surveyTsync).findAll();
                    for (ModuleImageResponseRealm image : images) {
                        response.getPhotos().add(image);
                    }
                    // The callback runs inside the transaction, on the background thread and
                    // before the commit, and receives the managed object.
                    if (surveySubmission != null) {
                        surveySubmission.onSurveySubmission(response);
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ToastMsg.getInstance(getActivity()).Show(getResources().getString(R.string.survey_submit_text));

                if (SurveyModuleConfig.iInstantSyncListener != null) {
                    SurveyModuleConfig.iInstantSyncListener.onInstantSyncCall();
                }
                backtoFragment(fragmentNested.getClass());
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // Failures are only printed. The user gets no message and stays on this screen.
                error.printStackTrace();
            }
        });
    }


    /**
     * Start location updates
     */
    private void startLocation() {
        // Keeps the returned handle so that onPause can stop the updates.
        fisLocation = LocationManager.getSmartLocationWithInterval(mContext, this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Relies on onResume having run first, because fisLocation is only assigned in
        // startLocation.
        fisLocation.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm only if this fragment opened it, then clears the state so that a later
        // openRealm opens a fresh instance.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
            ownsRealm = false;
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Each update replaces the previous fix and is also saved through LocationManager.
        locationInfo = location;
        LocationManager.saveLatestLocation(mContext, location);
    }

}
