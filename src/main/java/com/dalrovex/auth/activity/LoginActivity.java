/*
 * Drives a login screen whose subclasses supply the app name, logo, optional server name, password
 * prefill policy and post-login step. On create it runs a CursorLoader for the last logged-in
 * user's data and starts a permission request chain. Pressing login restarts a second loader whose
 * URI carries the encoded credentials. A result can come back as a non-empty cursor from that
 * loader or as a broadcast whose action is the provider's content authority. Both success paths
 * meet in internalWorkWhileFinishing, which asks afterSuccessfulLogin whether to close the screen.
 */
package com.dalrovex.auth.activity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dalrovex.auth.R;
import com.dalrovex.auth.data.LoginDao;
import com.dalrovex.utilities.language_utility.LanguageChangeTool;
import com.dalrovex.auth.utility.LoginEnum;
import com.dalrovex.auth.utility.LoginProviderUtil;
import com.dalrovex.auth.utility.UIUtility;
import com.dalrovex.auth.utility.ValidationUtility;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.widgets.custom_switch.LabeledSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader ids: onCreateLoader and onLoadFinished branch on them, so the two must differ.
     */
    private static final int USER_VALIDITY_LOADER = 10001;
    private static final int USER_LAST_LOGGER_DATA_LOADER = 10002;
    /**
     * Request codes handed to the ValidationUtility helpers. PERMISSION_REQUEST is routed in
     * onRequestPermissionsResult, the other two in onActivityResult.
     */
    public static final int PERMISSION_REQUEST = 101;
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 102;
    public static final int GPS_ENABLE_REQUEST = 103;
    TextInputEditText tiet_user_name, tiet_password;
    public Button btn_login;
    public ProgressBar pb_loading;
    ConstraintLayout parent_view;
    TextView tv_version_name;
    public ImageView iv_login_logo;
    TextView tv_app_name;
    TextView tv_server_name;
    TextInputLayout til_user_name_parent, til_password_parent;
    LinearLayout layout_imei;
    ImageView iv_share;
    /**
     * Number of extra permission prompts allowed after a denial. Once it reaches zero, a further
     * denial opens the app settings page instead of asking again.
     */
    private int permissionRetriesLeft = 1;
    /**
     * Set when the settings page has been opened. onResume then repeats the permission check, and
     * a denial after that closes the activity.
     */
    private boolean startAppSettingPageDone = false;
    LabeledSwitch sw_uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView so the inflated layout uses it. A failure
        // is only printed and the screen still loads.
        try {
            LanguageChangeTool.checkLanguageConfiguration(getBaseContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_login);

        initView();
        addListenerToTheView();
        // Fetches the last user's data to prefill the fields. The cursor arrives in
        // onLoadFinished.
        getSupportLoaderManager().initLoader(USER_LAST_LOGGER_DATA_LOADER, null, this);
        // Keeps the layout from resizing or panning when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Starts the permission flow. The answer arrives in onRequestPermissionsResult under
        // PERMISSION_REQUEST.
        ValidationUtility.makeAllPermissionGranted(this, PERMISSION_REQUEST);
    }

    private void initView() {
        tiet_user_name = findViewById(R.id.tiet_user_name);
        tiet_password = findViewById(R.id.tiet_password);
        btn_login = findViewById(R.id.btn_login);
        pb_loading = findViewById(R.id.pb_loading);
        parent_view = findViewById(R.id.parent_view);
        tv_version_name = findViewById(R.id.tv_version_name);
        iv_login_logo = findViewById(R.id.iv_login_logo);
        tv_app_name = findViewById(R.id.tv_app_name);
        til_user_name_parent = findViewById(R.id.til_user_name_parent);
        til_password_parent = findViewById(R.id.til_password_parent);
        tv_server_name = findViewById(R.id.tv_server_name);
        layout_imei = findViewById(R.id.layout_imei);
        iv_share = findViewById(R.id.iv_share);
        sw_uuid = findViewById(R.id.txt_uuid);

        // The device-id row is shown only on API levels above Android 9 (P) and is hidden on 28
        // and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            layout_imei.setVisibility(View.VISIBLE);
        } else {
            layout_imei.setVisibility(View.GONE);
        }

        // These run after the lookups above because they write into those views.
        setLoginLogo();
        setServerName();
        setAppName();
    }

    private void addListenerToTheView() {
        btn_login.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        // Each switch to on reads the device id again and shows it as the on label. Switching off
        // leaves the label as it was.
        sw_uuid.setOnToggledListener((view, isOn) -> {
            if (isOn) {
                sw_uuid.setLabelOn(DeviceUtility.getDeviceId(LoginActivity.this));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login results broadcast with the provider's content authority as their action are
        // handled by loginCheckerReceiver.
        IntentFilter intentFilter = new IntentFilter(LoginProviderUtil.getContentAuthority());
        registerReceiver(loginCheckerReceiver, intentFilter);
        setData();
        // The check is repeated only when returning from the settings page, which gives
        // onRequestPermissionsResult its final round.
        if (startAppSettingPageDone) {
            ValidationUtility.makeAllPermissionGranted(this, PERMISSION_REQUEST);
        }
    }

    private void setData() {
        tv_version_name.setText(UIUtility.getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        // Old field errors are cleared on every click, so only errors from the current check show.
        UIUtility.removeTextInputLayoutError(til_user_name_parent, til_password_parent);
        if (v == btn_login) {
            // Both fields must pass blankCheck before a request starts. The button stays disabled
            // and the spinner visible until a failure broadcast, a false afterSuccessfulLogin, or
            // finishing resets them.
            if (ValidationUtility.blankCheck(tiet_user_name.getText().toString()) && ValidationUtility.blankCheck(tiet_password.getText().toString())) {
                v.setEnabled(false);
                UIUtility.hideKeyBoard(getWindow().getCurrentFocus());
                pb_loading.setVisibility(View.VISIBLE);
                // restartLoader, not initLoader, so each press builds a fresh URI from the current
                // text instead of returning the previous result.
                getSupportLoaderManager().restartLoader(USER_VALIDITY_LOADER, null, this);
            } else {
                // Each blank field gets its own error, so both can show at once.
                if (!ValidationUtility.blankCheck(tiet_user_name.getText().toString())) {
                    UIUtility.setTextInputLayoutError(getString(R.string.user_name_can_not_remain_blank), til_user_name_parent);
                }
                if (!ValidationUtility.blankCheck(tiet_password.getText().toString())) {
                    UIUtility.setTextInputLayoutError(getString(R.string.password_can_not_remain_blank), til_password_parent);
                }
            }

        } else if (v == iv_share) {
            // The device id is both copied to the clipboard and offered through a share chooser.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            String imei = DeviceUtility.getDeviceId(this);
            ClipData clip = ClipData.newPlainText("IMEI", imei);
            clipboard.setPrimaryClip(clip);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "IMEI NO");
            sendIntent.putExtra(Intent.EXTRA_TEXT, imei);
            startActivity(Intent.createChooser(sendIntent, "Share IMEI"));
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri URI;
        switch (id) {
            case USER_VALIDITY_LOADER:
                // Both values are URI-encoded into path segments. For example, user "a b" with
                // password "x/y" gives .../a%20b/network_call/password/x%2Fy, so a slash in either
                // value cannot add segments.
                URI = Uri.withAppendedPath(LoginDao.UserEntry.CONTENT_URI_USER, Uri.encode(tiet_user_name.getText().toString()) + "/network_call/" + "password/" + Uri.encode(tiet_password.getText().toString()));
                return new CursorLoader(this, URI, null, null, null, null);
            case USER_LAST_LOGGER_DATA_LOADER:
                URI = Uri.withAppendedPath(LoginDao.UserEntry.CONTENT_URI_USER, "last_logger");
                return new CursorLoader(this, URI, null, null, null, null);
            default:
                // Only the two ids above are requested in this class, so any other id fails fast.
                throw new RuntimeException("Loader not matched: " + id);
        }

    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == USER_VALIDITY_LOADER) {
            // A non-empty cursor counts as success. A null or empty one changes nothing here, so
            // the button and spinner wait for the broadcast receiver to reset them.
            if (data != null && data.getCount() > 0) {
                internalWorkWhileFinishing();
            }
        } else if (loader.getId() == USER_LAST_LOGGER_DATA_LOADER) {
            // Only the first row is read. The password is filled in only when the subclass allows
            // it through isPasswordVisible.
            if (data != null && (data.moveToNext())) {
                tiet_user_name.setText(data.getString(data.getColumnIndex("username")));
                UIUtility.placeCursorAtLast(tiet_user_name);
                if (isPasswordVisible())
                    tiet_password.setText(data.getString(data.getColumnIndex("password")));
            } else {
                // With no previous user, the keyboard is asked to show so typing can start at
                // once.
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    private BroadcastReceiver loginCheckerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without extras are ignored. The success flag defaults to false, and the
            // error text falls back to the failed_to_log_in string.
            if (intent != null && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                if (bundle.getBoolean(LoginEnum.LOGIN_CHECKER_FIELD_BUZZ_LOGIN_SUCCESSFUL.toString(), false)) {
                    internalWorkWhileFinishing();
                } else {
                    String message = bundle.getString(LoginEnum.LOGIN_CHECKER_FIELD_BUZZ_LOGIN_ERROR_MSG.toString(), getString(R.string.failed_to_log_in));
                    // On failure, the message appears in a snackbar and the button and spinner are
                    // reset for another attempt.
                    UIUtility.setSnackBar(parent_view, message);
                    btn_login.setEnabled(true);
                    pb_loading.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginCheckerReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // One non-granted result marks the whole request as denied. An empty results array
                // counts as granted.
                boolean isPermissionNotGranted = false;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isPermissionNotGranted = true;
                        break;
                    }
                }
                // Trace with permissionRetriesLeft starting at 1. The first denial lowers it to 0
                // and asks again. The second denial opens app settings. A denial after returning
                // from settings finishes the activity. A full grant at any step moves on to the
                // Play services check.
                if (permissionRetriesLeft <= 0 && isPermissionNotGranted) {
                    if (!startAppSettingPageDone) {
                        startAppSettingPageDone = true;
                        UIUtility.startAppSettingPage(this);
                    } else {
                        finish();
                    }
                } else {
                    if (isPermissionNotGranted) {
                        permissionRetriesLeft--;
                        ValidationUtility.giveChangeToAddPermission(this, PERMISSION_REQUEST);
                    } else {
                        ValidationUtility.checkGooglePlayService(this, PLAY_SERVICES_RESOLUTION_REQUEST);
                    }

                }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from Play services resolution or GPS settings re-runs the same check with
            // the same request code.
            case PLAY_SERVICES_RESOLUTION_REQUEST:
                ValidationUtility.checkGooglePlayService(this, requestCode);
                break;
            case GPS_ENABLE_REQUEST:
                ValidationUtility.enableGPS(this, requestCode);
                break;
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Branches on the result code itself, matching it against GPS_ENABLE_REQUEST, and repeats
        // the GPS check on a match.
        switch (resultCode) {
            case GPS_ENABLE_REQUEST:
                ValidationUtility.enableGPS(this, resultCode);
        }
    }

    /**
     * The shared success path for the loader and the broadcast. The isFinishing check stops a
     * second success signal from running afterSuccessfulLogin again once finish has been called.
     */
    private void internalWorkWhileFinishing() {
        if (!this.isFinishing()) {
            if (afterSuccessfulLogin()) {
                finish();
            } else {
                pb_loading.setVisibility(View.INVISIBLE);
                btn_login.setEnabled(true);
            }
        }
    }

    /**
     * Read during initView. A null result leaves the layout's own app name text.
     */
    protected abstract String provideAppNameString();

    protected abstract Drawable provideLoginDrawableImage();

    /**
     * Return true to close this screen after a successful login, or false to keep it open with the
     * button re-enabled.
     */
    public abstract boolean afterSuccessfulLogin();

    private void setAppName() {
        if (provideAppNameString() != null) {
            tv_app_name.setText(provideAppNameString());
        }
    }

    private void setLoginLogo() {
        if (provideLoginDrawableImage() != null) {
            iv_login_logo.setImageDrawable(provideLoginDrawableImage());
        }
    }

    /**
     * The default null keeps tv_server_name at its layout visibility. An override that returns
     * text makes it visible.
     */
    protected String provideServerNameString() {
        return null;
    }

    private void setServerName() {
        if (provideServerNameString() != null) {
            tv_server_name.setVisibility(View.VISIBLE);
            tv_server_name.setText(provideServerNameString());
        }
    }

    /**
     * Decides whether the stored password is filled in when the last user's data loads.
     */
    public abstract boolean isPasswordVisible();
}
