/*
 * Lets the logged-in user change their password. resetPassword checks the typed old password
 * against the stored UserRealm and validates the new and confirm fields. It then saves the pending
 * change as a PasswordResetRealm record and asks for confirmation. Confirming posts that record as
 * JSON to the subclass's URL through ApiManager, with this activity as the IResponseCallback. On
 * success the stored password is updated and the pending record deleted. On error the subclass is
 * told, and a retry or cancel dialog follows. The realm field is opened lazily by initRealm and
 * closed in onDestroy.
 */
package com.dalrovex.auth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrovex.auth.R;
import com.dalrovex.base.model.profile.PasswordResetRealm;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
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

public abstract class PasswordResetActivity extends AppCompatActivity implements IResponseCallback, View.OnClickListener {

    private TextInputEditText etOldPassword, etNewPassword, etConfirmPassword;
    private TextInputLayout tilOldPassword, tilNewPassword, tilConfirmPassword;
    private Button btnReset, btnBack;
    private ProgressDialog progressDialog;
    private DialogManager alertDialog;
    private Context context;
    private IResponseCallback iResponseCallback;
    private Realm realm;
    private PasswordResetRealm passwordResetRealm;

    /**
     * Finds the user whose id is saved under last_login_user_id and returns a detached copy, so
     * the result stays usable after the instance closes. Returns null when no default
     * configuration exists or when any step throws.
     */
    public static UserRealm getLoggedInUser(Context context) {
        try {
            if (Realm.getDefaultConfiguration() != null)
                // Use try with resource to properly close the instance
                try (Realm realm = Realm.getDefaultInstance()) {
                    return realm.copyFromRealm(realm.where(UserRealm.class).equalTo("user_id", PreferenceDB.getInstance(context).getLong("last_login_user_id")).findFirst());
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        alertDialog = DialogManager.createAlert(getSupportFragmentManager());
        context = this;
        iResponseCallback = this;
        initView();
        setTitle(getString(R.string.password_reset));
    }

    private void initView() {
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);

        tilOldPassword = findViewById(R.id.til_old_password);
        tilNewPassword = findViewById(R.id.til_new_password);
        tilConfirmPassword = findViewById(R.id.til_confirm_password);

        btnReset = findViewById(R.id.btnReset);
        btnBack = findViewById(R.id.btnBack);
        btnReset.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /**
     * Reuses the field instance while it is open and replaces it once closed, so callbacks
     * arriving after onDestroy still get a usable instance.
     */
    private Realm initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    void resetPassword() {
        realm = initRealm();
        boolean isValid = true;
        UserRealm user = getLoggedInUser(this);
        // With no stored user, the typed old password is compared against the empty string.
        String oldPassword = user != null ? user.getPassword() : "";
        UserRealm finalUser = user;

        // All three inputs are trimmed, so surrounding spaces never affect a match.
        String password = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();

        // The checks run in this order and stop at the first failure, setting a single new error.
        // The old password must match, the new one must pass Validator.isValid and differ from the
        // old, and the confirmation must be valid and equal the new one.
        if (oldPassword.equals(password)) {
            tilOldPassword.setError(null);
            if (Validator.isValid(newPassword)) {
                tilNewPassword.setError(null);

                if (!password.equals(newPassword)) {
                    tilNewPassword.setError(null);

                    if (Validator.isValid(confirmPassword)) {
                        tilConfirmPassword.setError(null);

                        if (newPassword.equals(confirmPassword)) {
                            tilConfirmPassword.setError(null);
                            // Keeps one pending record per user. An existing record for this user
                            // id is reused; otherwise a new one is created with a generated id. It
                            // is marked complete and unsynced until the server accepts it.
                            realm.executeTransaction(r -> {
                                if (finalUser != null) {
                                    passwordResetRealm = r.where(PasswordResetRealm.class).equalTo("user", finalUser.getUser_id()).findFirst();
                                    if (passwordResetRealm == null) {
                                        passwordResetRealm = realm.createObject(PasswordResetRealm.class, UniqueIDGenerator.getInstance(this).getUniqueId());
                                        passwordResetRealm.setUser(finalUser.getUser_id());
                                    }
                                    passwordResetRealm.setOld_password(password);
                                    passwordResetRealm.setNew_password(confirmPassword);
                                    passwordResetRealm.setComplete(true);
                                    passwordResetRealm.setSync(false);
                                }
                            });
                        } else {
                            tilConfirmPassword.setError(getString(R.string.password_mismatch_warning));
                            isValid = false;
                        }
                    } else {
                        tilConfirmPassword.setError(getString(R.string.empty_warning));
                        isValid = false;
                    }
                } else {
                    tilNewPassword.setError(getString(R.string.same_as_old_password));
                    isValid = false;
                }
            } else {
                tilNewPassword.setError(getString(R.string.empty_warning));
                isValid = false;
            }
        } else {
            tilOldPassword.setError(getString(R.string.password_mismatch_warning));
            isValid = false;
        }

        // Nothing is sent yet. The request runs only when the dialog's green button is pressed.
        if (isValid) {
            alertDialog.showCommonDialog(getResources().getString(R.string.password_reset), getResources().getString(R.string.password_reset_instruction), getResources().getString(R.string.btn_ok), getResources().getString(R.string.cancel_text), new CommonDialog.CommonDialogListener() {
                @Override
                public void onClickWhite() {

                }

                @Override
                public void onClickGreen() {
                    // The progress dialog is built once and reused across retries.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setMessage(getString(R.string.reseting_password));
                    }
                    progressDialog.show();
                    // Sends a detached copy of the pending record as JSON, together with the saved
                    // login token, the device id and the current APK value.
                    RequestBody requestBody = SyncUtility.getRequestBody(SyncUtility.getJsonFromPOJO(realm.copyFromRealm(passwordResetRealm)));
                    ApiManager.getInstance().invokePOST(getPasswordResetURL(), PreferenceDB.getInstance(context).getToken("login_token"),
                            DeviceUtility.getDeviceId(context), SyncUtility.getCurrentApk(context), requestBody, iResponseCallback);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnReset) {
            // Without a connection nothing is validated or stored, and only an alert is shown.
            if (NetworkUtility.isInternetAvailable(this)) {
                resetPassword();
            } else {
                alertDialog.showSimpleAlert(getString(R.string.no_internet), getString(R.string.no_internet_warning), null);
            }
        } else if (v == btnBack) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public <T> void onSuccessResponse(T body) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Reopens the instance first, because onDestroy may already have closed the field's
        // instance.
        initRealm();
        realm.executeTransaction(r -> {
            long userId = PreferenceDB.getInstance(context).getLong("last_login_user_id");
            UserRealm userRealm = r.where(UserRealm.class).equalTo("user_id", userId).findFirst();
            // Read again: a reply that comes after onDestroy finds the field's instance closed.
            PasswordResetRealm reset = r.where(PasswordResetRealm.class).equalTo("user", userId).findFirst();
            // The new password comes from the stored pending record, not from the fields. The
            // record is deleted in the same transaction as the password update, so both change or
            // neither does.
            if (userRealm != null && reset != null) {
                userRealm.setPassword(reset.getNew_password());
                reset.deleteFromRealm();
            }
        });

        Toast.makeText(getApplicationContext(), getString(R.string.password_reset_confirmation), Toast.LENGTH_LONG).show();
        // Control passes to the subclass after the confirmation toast.
        passwordResetSuccessful();
    }

    public abstract void passwordResetSuccessful();

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onErrorResponse(String response) {
        // The subclass is told before the dialog appears. Retry (green) runs resetPassword again
        // on the current field text. Cancel (white) drops the pending record and clears all three
        // fields.
        passwordResetFailed();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        alertDialog.showCommonDialog(getResources().getString(R.string.password_reset_failed), response, getResources().getString(R.string.retry), getResources().getString(R.string.cancel_text), new CommonDialog.CommonDialogListener() {
            @Override
            public void onClickWhite() {
                initRealm();
                realm.executeTransaction(r -> {
                    // Uses the record from the last successful validation. It is null if none was
                    // created in this activity.
                    if (passwordResetRealm != null) {
                        passwordResetRealm.deleteFromRealm();
                    }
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

    public abstract void passwordResetFailed();

    /**
     * The URL the pending record is posted to.
     */
    public abstract String getPasswordResetURL();

}
