/*
 * Lets the logged-in user change their password. It checks the old, new and confirm fields against
 * the password of the user from QueryDB.getLoggedInUser, then stores a pending PasswordResetRealm
 * record, with the latest location, in the app's Realm. After the user confirms a dialog, it posts
 * that record to the server. On success, the new password is written to the user in the default
 * Realm, the record is deleted, the activity finishes and the token is invalidated. On error, the
 * user can retry, or cancel, which deletes the record and clears the fields. The Realm is opened
 * lazily by initRealm and closed in onDestroy.
 */
package com.dalrovex.brac.rw.feature.user_profile.fragments;

import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalrovex.base.model.profile.PasswordResetRealm;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.syncmanager.api.retrofit.ApiManager;
import com.dalrovex.syncmanager.api.retrofit.IResponseCallback;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.network_utility.NetworkUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.Realm;

import okhttp3.RequestBody;

/**
 * Serves as its own button listener, API response callback and location listener, so every flow in
 * this file reports back to the same instance and shares its fields.
 */
public class PasswordResetFragment extends Fragment implements View.OnClickListener, IResponseCallback, OnLocationUpdatedListener {

    private View mView;
    private Button btnReset, btnBack;
    TextInputEditText etOldPassword, etNewPassword, etConfirmPassword;
    TextInputLayout tilOldPassword, tilNewPassword, tilConfirmPassword;
    /**
     * Holds this fragment so the anonymous dialog listener can pass it to ApiManager, where a bare
     * this would mean the listener instead.
     */
    IResponseCallback iResponseCallback;
    DialogManager popAlertDialog;
    /**
     * Managed record from the last fully valid attempt with a logged-in user; the success and
     * error callbacks read or delete it, and it stays null until such an attempt happens.
     */
    PasswordResetRealm passwordResetRealm;
    private Realm realm;
    private FisLocation fisLocation;
    /**
     * Latest fix from onLocationUpdated; it stays null until the first update and is passed as is
     * to getLocationRealmToSave.
     */
    private Location location;
    ProgressDialog progressDialog;


    public PasswordResetFragment() {

    }


    public static PasswordResetFragment newInstance() {
        PasswordResetFragment fragment = new PasswordResetFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_password_reset, container, false);
        iResponseCallback = this;
        initView();
        getActivity().setTitle(getString(R.string.password_reset));
        popAlertDialog = DialogManager.createAlert(getFragmentManager());

        return mView;
    }

    private void initView() {
        etOldPassword = (TextInputEditText) mView.findViewById(R.id.etOldPassword);
        etNewPassword = (TextInputEditText) mView.findViewById(R.id.etNewPassword);
        etConfirmPassword = (TextInputEditText) mView.findViewById(R.id.etConfirmPassword);

        tilOldPassword = (TextInputLayout) mView.findViewById(R.id.til_old_password);
        tilNewPassword = (TextInputLayout) mView.findViewById(R.id.til_new_password);
        tilConfirmPassword = (TextInputLayout) mView.findViewById(R.id.til_confirm_password);

        btnReset = (Button) mView.findViewById(R.id.btnReset);
        btnBack = (Button) mView.findViewById(R.id.btnBack);
        btnReset.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /**
     * Returns the field instance, reopening it with the app's Realm config when it was never
     * opened or has been closed, so callbacks can run transactions on it.
     */
    private Realm initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
        return realm;
    }

    void resetPassword() {
        realm = initRealm();
        boolean isValid = true;

        UserRealm userRealm = QueryDB.getLoggedInUser(getContext());
        // With no logged-in user this is empty, so the old-password check passes only for an empty
        // entry, and the transaction below then writes nothing.
        String dbPassword = userRealm != null ? userRealm.getPassword() : "";
        // All three inputs are trimmed, so leading and trailing spaces never count toward a match.
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();

        // Validation stops at the first failing field
        if (!dbPassword.equals(oldPassword)) {
            tilOldPassword.setError(getString(R.string.password_mismatch_warning));
            isValid = false;
        } else {
            // Each passing field clears its error, so a message left from an earlier attempt
            // disappears.
            tilOldPassword.setError(null);

            if (!Validator.isValid(newPassword)) {
                tilNewPassword.setError(getString(R.string.empty_warning));
                isValid = false;
            } else {
                tilNewPassword.setError(null);

                // oldPassword equals the stored password at this point, so this rejects reusing
                // the current password.
                if (oldPassword.equals(newPassword)) {
                    tilNewPassword.setError(getString(R.string.same_as_old_password));
                    isValid = false;
                } else {
                    tilNewPassword.setError(null);

                    if (!Validator.isValid(confirmPassword)) {
                        tilConfirmPassword.setError(getString(R.string.empty_warning));
                        isValid = false;
                    } else {
                        tilConfirmPassword.setError(null);

                        if (!newPassword.equals(confirmPassword)) {
                            tilConfirmPassword.setError(getString(R.string.password_mismatch_warning));
                            isValid = false;
                        } else {
                            tilConfirmPassword.setError(null);
                            // Reuses the user's existing pending record if QueryDB finds one,
                            // otherwise creates one keyed by a generated unique ID, so retries
                            // overwrite one record instead of adding more. The lambda's realm
                            // shadows the field, but this.realm is the same instance the
                            // transaction runs on.
                            realm.executeTransaction(realm -> {
                                        if (userRealm != null) {
                                            passwordResetRealm = QueryDB.getPasswordReset(realm, userRealm.getUser_id());
                                            if (passwordResetRealm == null) {
                                                passwordResetRealm = this.realm.createObject(PasswordResetRealm.class, UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                                                passwordResetRealm.setUser(userRealm.getUser_id());
                                            }
                                            passwordResetRealm.setOld_password(oldPassword);
                                            passwordResetRealm.setLocation(LocationTransaction.getLocationRealmToSave(this.realm, getActivity(), location));
                                            // confirmPassword equals newPassword here, so either
                                            // value would do.
                                            passwordResetRealm.setNew_password(confirmPassword);
                                            passwordResetRealm.setComplete(true);
                                            // Marked complete and not synced until the server
                                            // answers.
                                            passwordResetRealm.setSync(false);
                                        }
                                    }
                            );
                        }
                    }
                }
            }
        }

        if (isValid) {
            // The green button sends the request. The white button does nothing, which leaves the
            // saved record in Realm until the next attempt overwrites it.
            popAlertDialog.showCommonDialog(getString(R.string.password_reset), getString(R.string.password_reset_instruction), getString(R.string.ok), getString(R.string.cancel), new CommonDialog.CommonDialogListener() {
                @Override
                public void onClickWhite() {
                }

                @Override
                public void onClickGreen() {
                    // The spinner is built once and reused on later attempts, then dismissed by
                    // both response callbacks.
                    if (null == progressDialog) {
                        progressDialog = new ProgressDialog(getContext());
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setMessage(getString(R.string.reseting_password));
                    }
                    // copyFromRealm gives a detached object for JSON serialization, so the managed
                    // record is not read outside Realm's control while building the body.
                    RequestBody requestBody = SyncUtility.getRequestBody(SyncUtility.getJsonFromPOJO(realm.copyFromRealm(passwordResetRealm)));
                    // Sends the login token, device ID and current APK with the body; the answer
                    // arrives in onSuccessResponse or onErrorResponse through iResponseCallback.
                    ApiManager.getInstance().invokePOST("/api/password-update/",
                            PreferenceDB.getInstance(getContext()).getToken("login_token"),
                            DeviceUtility.getDeviceId(getContext()),
                            SyncUtility.getCurrentApk(getContext()),
                            requestBody,
                            iResponseCallback
                    );
                    progressDialog.show();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // A reset is only attempted with internet available; otherwise a simple alert is shown
        // with an empty callback.
        if (view == btnReset) {
            if (NetworkUtility.isInternetAvailable(getContext())) {
                resetPassword();

            } else {
                popAlertDialog.showSimpleAlert(getString(R.string.no_internet), getString(R.string.no_internet_warning), () -> {
                });

            }
        } else if (view == btnBack) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker is created once per fragment instance, is kept across pauses and is stopped
        // only in onDestroy.
        if (fisLocation == null)
            fisLocation = LocationManager.getSmartLocationWithInterval(getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates and closes the field Realm, if either was opened.
        if (fisLocation != null)
            fisLocation.stop();
        if (realm != null && !realm.isClosed())
            realm.close();
    }

    @Override
    public <T> void onSuccessResponse(T data) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Reopens the field Realm in case it was closed, because the delete transaction below uses
        // it.
        initRealm();
        // getLoggedInUser returns a detached copy, so the password is set on the stored user in
        // the default Realm, where the logged-in user lives.
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction(r -> {
                // The user is found by the ID stored under the "last_login_user_id" preference.
                UserRealm userRealm = QueryDB.getUser(r, PreferenceDB.getInstance(getContext()).getLong("last_login_user_id"));
                if (userRealm != null && passwordResetRealm != null) {
                    userRealm.setPassword(passwordResetRealm.getNew_password());
                }
            });
        }
        // The pending record is deleted only while a logged-in user still resolves; otherwise it
        // stays in the app's Realm.
        realm.executeTransaction(realm -> {
                    UserRealm userRealm = QueryDB.getLoggedInUser(getContext());
                    if (userRealm != null && passwordResetRealm != null) {
                        passwordResetRealm.deleteFromRealm();
                    }
                }
        );
        Toast.makeText(getContext(), getString(R.string.password_reset_confirmation), Toast.LENGTH_LONG).show();
        // The activity finishes before the logout listener's onTokenInvalidate runs.
        getActivity().finish();
        LogoutHandler.getListener().onTokenInvalidate();

    }

    @Override
    public void onErrorResponse(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Retry reruns resetPassword, including validation and the confirm dialog, and updates the
        // same pending record. Cancel deletes the record and clears all three fields and their
        // errors.
        popAlertDialog.showCommonDialog(getString(R.string.password_reset_failed), message, getString(R.string.retry), getString(R.string.cancel), new CommonDialog.CommonDialogListener() {
            @Override
            public void onClickWhite() {
                initRealm();
                realm.executeTransaction(realm -> {
                    if (passwordResetRealm != null)
                        passwordResetRealm.deleteFromRealm();
                });
                tilOldPassword.setError(null);
                etOldPassword.getText().clear();
                tilNewPassword.setError(null);
                etNewPassword.getText().clear();
                tilConfirmPassword.setError(null);
                etConfirmPassword.getText().clear();
            }

            @Override
            public void onClickGreen() {
                resetPassword();
            }
        });
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Keeps the fix for the next saved record and also hands it to
        // LocationManager.saveLatestLocation.
        this.location = location;
        LocationManager.saveLatestLocation(getContext(), this.location);
    }
}
