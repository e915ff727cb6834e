/*
 * Plugs this app's password-update endpoint into the shared password reset screen and ends the
 * session once the reset succeeds, so the user signs in again with the new password. On success it
 * clears the sync flags and the stored login token and cancels the background job. It then nulls
 * the saved password and token of the logged-in user in Realm, opens the login screen and finishes
 * itself.
 */
package com.dalrovex.brac.rw.login;

import android.content.Intent;

import com.dalrovex.auth.activity.PasswordResetActivity;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.sync.JobSchedulerBuilder;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;

import io.realm.Realm;

public class AppPasswordReset extends PasswordResetActivity {
    @Override
    public String getPasswordResetURL() {
        return "/api/password-update/";
    }

    @Override
    public void passwordResetSuccessful() {
        logOutUserForInvalidToken();
    }

    @Override
    public void passwordResetFailed() {

    }

    private void logOutUserForInvalidToken() {
        // clear the session state and the stored credentials
        PreferenceDB db = new PreferenceDB(this);
        db.putBoolean(SyncUtility.RUN_SYNCING, false);
        db.putBoolean(SyncUtility.FIRST_SYNC, false);
        db.putString("login_token", "");

        JobSchedulerBuilder.cancelBackgroundJob(AppPasswordReset.this);
        UserRealm loggedInUser = QueryDB.getLoggedInUser(AppPasswordReset.this);
        // Credentials are cleared only when a logged-in user exists. The user is looked up again
        // by id inside the transaction, and if that lookup finds nothing, no field is written.
        if (loggedInUser != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(R -> {
                    UserRealm user = QueryDB.getUser(R, loggedInUser.getUser_id());
                    if (user != null) {
                        user.setPassword(null);
                        user.setToken(null);
                    }

                });
            }
        }

        // Opening login after the stored data is reset means the next login starts with no token
        // and no first-sync flag.
        Intent toLogin = new Intent(this, AppLoginActivity.class);
        toLogin.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        toLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(toLogin);
        finish();
    }

}
