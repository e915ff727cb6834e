/*
 * Answers two content URIs for the login screen and reports login results by broadcast. In the
 * first URI the second path segment is the last-logger marker. In the second the third segment is
 * the network-call marker, the second carries the user name and the fifth the password. With
 * internet the credentials are POSTed and an empty cursor returns at once, while the outcome
 * arrives later in a broadcast whose action is the content authority and whose extras are keyed by
 * LoginEnum names. Offline, LoginDao matches the stored user. Any other query URI, and every
 * delete or update, throws.
 */
package com.dalrovex.auth.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.dalrovex.auth.utility.LoginEnum;
import com.dalrovex.auth.utility.LoginProviderUtil;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.syncmanager.api.retrofit.ApiManager;
import com.dalrovex.syncmanager.api.retrofit.IResponseCallback;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.network_utility.NetworkUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Serves LoginActivity: ".../UserRealm/last_logger" gives the last user; ".../UserRealm/<user>/
 * network_call/password/<password>" logs in. Online the server is asked and the result comes as a
 * broadcast (action = authority); offline the stored user is checked.
 */
public class LoginProvider extends ContentProvider {
    /**
     * Read once when the class loads, so LoginProviderUtil.setContentAuthority must have run
     * before then or this stays null; sendLoginResult reads the authority again each time instead.
     */
    public static final String CONTENT_AUTHORITY = LoginProviderUtil.getContentAuthority();
    private static final String LOGIN_URL = "/api/login/";

    @Override
    public boolean onCreate() {
        // Nothing to set up; every call reaches the DAO through LoginDao.getInstance().
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 2 && LoginDao.UserEntry.LAST_LOGGER.equals(segments.get(1))) {
            return LoginDao.getInstance().getLastLoginUserCursor();
        }
        // Example: .../UserRealm/u1/network_call/password/p1 gives [UserRealm, u1, network_call,
        // password, p1], size 5, so the user is index 1 and the password index 4; segment 3 is not
        // checked.
        if (segments.size() == 5 && LoginDao.UserEntry.NETWORK_CALL.equals(segments.get(2))) {
            String userName = segments.get(1);
            String password = segments.get(4);
            if (NetworkUtility.isInternetAvailable(getContext())) {
                networkLogin(userName, password);
                // The network reply comes later, so the caller gets an empty cursor with the
                // single PATH_USER column and must wait for the broadcast rather than read rows.
                return new MatrixCursor(new String[]{LoginDao.PATH_USER});
            }
            Cursor cursor = LoginDao.getInstance().getSingleUser(userName, password, getContext());
            // A null or empty cursor means no stored match and sends a failure broadcast with no
            // message; on a match no broadcast is sent and the caller reads the returned row.
            if (cursor == null || cursor.getCount() == 0)
                sendLoginResult(false, null);
            return cursor;
        }
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    /**
     * POST {"username", "password"}; the reply carries token, auth_info and the module and calendar
     * lists that LoginDao stores.
     */
    private void networkLogin(final String userName, final String password) {
        // Taken before the request so the callback, which runs after the reply, uses this same
        // context for saving.
        final Context context = getContext();
        JsonObject body = new JsonObject();
        body.addProperty("username", userName);
        body.addProperty("password", password);
        // The device id and current APK version go out with the JSON body of user name and
        // password.
        ApiManager.getInstance().invokePOST(LOGIN_URL, null, DeviceUtility.getDeviceId(context),
                SyncUtility.getCurrentApk(context), SyncUtility.getRequestBody(body.toString()), new IResponseCallback() {
                    @Override
                    public <T> void onSuccessResponse(T response) {
                        String message;
                        try {
                            // A reply that is not a JsonObject, lacks auth_info or token, or has a
                            // token that is not a plain string throws a RuntimeException and lands
                            // in the catch below.
                            JsonObject reply = (JsonObject) response;
                            // A null result from saveUserInfo counts as success; any other value
                            // is sent as the error text.
                            message = LoginDao.getInstance().saveUserInfo(reply.get("auth_info").toString(), userName, password,
                                    reply.get("token").getAsString(), context, reply);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            // An exception with no message falls back to toString so the failure
                            // broadcast still has text.
                            message = e.getMessage() != null ? e.getMessage() : e.toString();
                        }
                        sendLoginResult(message == null, message);
                    }

                    @Override
                    public void onErrorResponse(String message) {
                        // Transport or server errors are forwarded as a failure with their
                        // message.
                        sendLoginResult(false, message);
                    }
                });
    }

    private void sendLoginResult(boolean successful, String message) {
        Intent intent = new Intent(LoginProviderUtil.getContentAuthority());
        intent.putExtra(LoginEnum.LOGIN_CHECKER_FIELD_BUZZ_LOGIN_SUCCESSFUL.toString(), successful);
        // A message that Validator.isValid rejects adds no error extra; any other one is trimmed
        // first.
        if (Validator.isValid(message))
            intent.putExtra(LoginEnum.LOGIN_CHECKER_FIELD_BUZZ_LOGIN_ERROR_MSG.toString(), message.trim());
        // Sent through the stored application context, so receivers must register for the
        // authority string as the action.
        LoginProviderUtil.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The URI is ignored; the values go to LoginDao and its returned URI goes back to the
        // caller.
        return LoginDao.getInstance().insertSingleUserByUserValues(values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }
}
