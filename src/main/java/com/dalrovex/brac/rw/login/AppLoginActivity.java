/*
 * Customises the shared login screen for this app and decides where the user goes after a
 * successful login. The banner, app name, server name and password-visibility overrides supply the
 * base screen's content. afterSuccessfulLogin runs three checks in order: today's access window,
 * then the logged-in user's first-login flag, then the stored schema version. It then starts
 * either the password reset screen or the main screen.
 */
package com.dalrovex.brac.rw.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.dalrovex.auth.activity.LoginActivity;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.JobSchedulerBuilder;
import com.dalrovex.brac.rw.utility.AppAccessUtility;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.widgets.dialog.DialogManager;

public class AppLoginActivity extends LoginActivity {
    @Override
    protected Drawable provideLoginDrawableImage() {
        return getDrawable(R.drawable.ic_app_banner);
    }

    @Override
    protected String provideAppNameString() {
        return getString(R.string.login_screen_text);
    }

    @Override
    protected String provideServerNameString() {
        return null;
    }

    @Override
    public boolean isPasswordVisible() {
        return false;
    }

    @Override
    public boolean afterSuccessfulLogin() {
        boolean shouldGo = true;

        DialogManager manager;
        manager = DialogManager.createAlert(getSupportFragmentManager());


        if (!AppAccessUtility.isAppAccessibleToday()) {
            shouldGo = false;
            JobSchedulerBuilder.cancelBackgroundJob(this);
            manager.showSimpleAlert(getString(R.string.alert), getString(R.string.block_message), () -> {
            });

        } else {
            if (getFirstTimeLogin()) {
                gotoPasswordResetActivity();
            } else {
                PreferenceDB db = PreferenceDB.getInstance(this);
                // The schema version saved at an earlier run is compared with the current one. For
                // example, a stored 3 against a current 4 sets FIRST_SYNC to false. A stored 4
                // against a current 4 leaves it as it is.
                int version = db.getInt("com.dalrovex.brac.rw.realm_last_version");
                int schemaVNow = RealmUtility.getSchemaVNow();
                // a newer schema requires a fresh first sync
                if (version < schemaVNow) {
                    db.putBoolean(SyncUtility.FIRST_SYNC, false);
                }
                gotoActivity();
            }
        }
        return shouldGo;
    }

    /**
     * With no logged-in user this returns true, so the login flow sends the user to password reset
     * rather than the main screen.
     */
    public boolean getFirstTimeLogin() {
        boolean isFirstTimeLogin = true;
        UserRealm user = QueryDB.getLoggedInUser(this);
        if (user != null) {
            isFirstTimeLogin = user.getIs_first_login();
        }
        return isFirstTimeLogin;
    }

    private void gotoPasswordResetActivity() {
        Intent toHome = new Intent(this, AppPasswordReset.class);
        toHome.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        toHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(toHome);

    }

    private void gotoActivity() {
        // Opens the main screen as a new task with CLEAR_TOP, the same flags used for the password
        // reset screen.
        Intent toHome = new Intent(this, MainActivity.class);
        toHome.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        toHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(toHome);
    }


}
