/*
 * Stores, reads and removes user login records in the default Realm database, and copies the
 * active user's name, token and id into PreferenceDB. Callers reach it through a lazily created
 * singleton. The newest login is found by sorting on last_login in descending order. Results come
 * back as MatrixCursor rows or as content URIs built from BASE_CONTENT_URI and the UserRealm class
 * name. Each method opens its own Realm with try-with-resources and runs its writes inside
 * executeTransaction. Successful credential lookups and saves both stamp last_login with
 * UserTrueTime and refresh preferences through updatePreference.
 */
package com.dalrovex.auth.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.dalrovex.base.model.CalendarSettings;
import com.dalrovex.base.model.realm.AppModuleAssignment;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * It's a Datastore implementation class that provides all implementation of Database operations regarding User data.
 * <p>
 */
final public class LoginDao {
    /**
     * SharedPreference key to store & fetch last logged in user id
     */
    public static final String SP_LAST_LOGGED_IN_USER_ID = "last_login_user_id";
    private static final String TAG = LoginDao.class.getSimpleName();
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + LoginProvider.CONTENT_AUTHORITY);
    /**
     * Same string as UserEntry.TABLE_NAME, the simple class name of UserRealm.
     */
    public static final String PATH_USER = UserRealm.class.getSimpleName();
    /**
     * Monitor used only by getInstance while creating the singleton.
     */
    private static final Object LOCK = new Object();
    /**
     * Volatile so that a thread reading the field outside the synchronized block in getInstance
     * sees a fully constructed instance.
     */
    public static volatile LoginDao loginDaoInstance;

    /**
     * Private so that instances are obtained only through getInstance.
     */
    private LoginDao() {
    }

    /**
     * @return LoginDao instance.
     * This function create the instance of the LoginDao class. It's kind of SingleTon class pattern.
     */
    public static LoginDao getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating an instance.
        if (loginDaoInstance == null) {
            synchronized (LOCK) {
                if (loginDaoInstance == null) {
                    loginDaoInstance = new LoginDao();
                }
            }
        }
        return loginDaoInstance;
    }


    /**
     * Returns the username of the user with the largest last_login, or null when there are no
     * users or a RealmException is caught. Because the sort is descending, first() is the latest;
     * for example, with stored values 100 and 250 the user stamped 250 is returned.
     */
    public String getLastLoginUser() {
        try (Realm realm = Realm.getDefaultInstance()) {
            UserRealm userRealm = null;
            RealmResults<UserRealm> userResults = realm.where(UserRealm.class).sort("last_login", Sort.DESCENDING).findAll();
            // Guards first() against an empty result set and leaves userRealm null, so the method
            // returns null.
            if (userResults.size() > 0) {
                userRealm = userResults.first();
            }
            if (userRealm != null) {
                return userRealm.getUsername();
            } else {
                return null;
            }

        } catch (RealmException e) {
            // The error is only printed, and execution falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return a Cursor which  point a row of result set of last logged in user, or null if there is no user.
     * This method fires a query  to DB for getting a Cursor which  point a row of result set of last logged in user.
     */
    public Cursor getLastLoginUserCursor() {
        // Builds a one-row cursor with the columns username and password from the newest-login
        // user. The values are read while the Realm is still open, because managed objects can't
        // be read after it closes.
        try (Realm realm = Realm.getDefaultInstance()) {
            MatrixCursor matrixCursorUser = new MatrixCursor(new String[]{"username", "password"});
            Iterator<UserRealm> userIterator = realm.where(UserRealm.class).sort("last_login", Sort.DESCENDING).findAll().iterator();
            // With no users this returns null rather than an empty cursor, unlike getSingleUser,
            // which returns an empty cursor when nothing matches.
            if (!userIterator.hasNext()) {
                return null;
            }
            UserRealm userRealm = userIterator.next();
            matrixCursorUser.addRow(new Object[]{userRealm.getUsername(), userRealm.getPassword()});
            return matrixCursorUser;
        } catch (RealmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param user_name its param for fetch the user information.
     * @param context
     * @return a Cursor which  point a row of result set of  user object according to user name provided in param.
     * This method fires a query  to DB for getting a Cursor which  point a row of result set.
     */
    public Cursor getSingleUser(String user_name, String password, final Context context) {
        // Matches both username and password exactly. The cursor has a single column named after
        // the UserRealm class, and it holds the user object itself rather than individual field
        // values.
        try (Realm realm = Realm.getDefaultInstance()) {
            MatrixCursor matrixCursorUser = new MatrixCursor(new String[]{UserRealm.class.getSimpleName()});
            UserRealm userRealmObject = realm.where(UserRealm.class)
                    .equalTo("username", user_name)
                    .equalTo("password", password)
                    .findFirst();
            if (userRealmObject != null) {
                // copyFromRealm detaches the object so that it stays usable after this Realm
                // closes. The copy is taken before updateUserLastLogin runs, so it still carries
                // the previous last_login value.
                matrixCursorUser.newRow().add(UserRealm.class.getSimpleName(), realm.copyFromRealm(userRealmObject));
                updateUserLastLogin(userRealmObject.getUser_id(), context);
            }
            // Returns an empty cursor when no user matches; null is returned only after a
            // RealmException.
            return matrixCursorUser;
        } catch (RealmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param userObjectContentValue
     * @return the Uri of the inserted or updated user row
     * @throws UnsupportedOperationException if no valid user_id is given or an error occurred
     */
    public Uri insertSingleUserByUserValues(final ContentValues userObjectContentValue) {
        // Upserts a user keyed by user_id. A missing user_id key or a zero id falls through to the
        // UnsupportedOperationException at the end, and so does a caught RealmException.
        final Set<String> userValuesKey = userObjectContentValue.keySet();
        try (Realm realm = Realm.getDefaultInstance()) {
            if (userValuesKey.size() > 0 && userValuesKey.contains("user_id")) {
                final long user_id = userObjectContentValue.getAsLong("user_id");
                if (user_id != 0) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Reuses an existing row with this id, otherwise creates one with the
                            // id passed to createObject as its primary key value.
                            UserRealm tempUserRealm = realm.where(UserRealm.class).equalTo("user_id", user_id).findFirst();
                            // no object found create new
                            if (tempUserRealm == null) {
                                tempUserRealm = realm.createObject(UserRealm.class, user_id);
                            }
                            // Only the six listed keys are copied, and any other key is ignored.
                            // Null values are skipped, so a null never clears a stored field. For
                            // example, {user_id=7, username="a", token="x"} creates or updates
                            // user 7, sets its username, and ignores token.
                            for (String key : userValuesKey) {
                                if (userObjectContentValue.get(key) != null) {
                                    switch (key) {
                                        case "username": {
                                            String username = userObjectContentValue.getAsString(key);
                                            if (username != null) {
                                                tempUserRealm.setUsername(username);
                                            }
                                        }
                                        break;
                                        case "password": {
                                            String user_pass = userObjectContentValue.getAsString(key);
                                            if (user_pass != null) {
                                                tempUserRealm.setPassword(user_pass);
                                            }
                                        }
                                        break;
                                        case "role_id": {
                                            // ContentValues.getAsLong returns null for a value it
                                            // can't convert to a number, and that case is skipped,
                                            // leaving role_id unchanged.
                                            Long role_id = userObjectContentValue.getAsLong(key);
                                            if (role_id != null) {
                                                tempUserRealm.setRole_id(role_id);
                                            }
                                        }
                                        break;
                                        case "role_name": {
                                            String role_name = userObjectContentValue.getAsString(key);
                                            if (role_name != null) {
                                                tempUserRealm.setRole_name(role_name);
                                            }
                                        }
                                        break;
                                        case "last_login": {
                                            // Converted the same way as role_id; a value that
                                            // can't be converted leaves the stored last_login as
                                            // it was.
                                            Long last_login = userObjectContentValue.getAsLong(key);
                                            if (last_login != null) {
                                                tempUserRealm.setLast_login(last_login);
                                            }
                                        }
                                        break;
                                        case "user_type": {
                                            String user_type = userObjectContentValue.getAsString(key);
                                            if (user_type != null) {
                                                tempUserRealm.setUser_type(user_type);
                                            }
                                        }
                                        break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    });
                    // Appends the id to CONTENT_URI_USER; for example, id 7 gives a URI ending in
                    // "/UserRealm/7".
                    return ContentUris.withAppendedId(UserEntry.CONTENT_URI_USER, user_id);
                }
            }
        } catch (RealmException e) {
            e.printStackTrace();
        }
        // Reached when user_id is absent or zero, or after a RealmException has been printed.
        throw new UnsupportedOperationException("Cannot insert new user");
    }

    /**
     * @param user_id
     * @param context
     * @return 1 if the user was found and its last login time updated, otherwise 0.
     * update the last login time of the user with the id provided as parameter in argument
     */
    public int updateUserLastLogin(final Long user_id, final Context context) {
        // A one-element array lets the anonymous Transaction, which can only capture effectively
        // final locals, report whether a row was found.
        final int[] update_status = {0};
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserRealm userRealmObj = realm.where(UserRealm.class).equalTo("user_id", user_id).findFirst();
                    if (userRealmObj != null) {
                        // The new timestamp and the preference write happen inside the same
                        // transaction, so updatePreference reads the user after the stamp has been
                        // set.
                        userRealmObj.setLast_login(UserTrueTime.getCurrentTrueTime());
                        updatePreference(userRealmObj, context);
                        //PUT THE PREFERENCE IN SHARED PREF
                        update_status[0] = 1;
                    }
                }

            });
        } catch (RealmException e) {
            e.printStackTrace();
        }
        return update_status[0];
    }

    /**
     * Writes the username through putUserName with "postfix", the stored token under
     * "login_token", and the id under SP_LAST_LOGGED_IN_USER_ID. A null user writes nothing.
     */
    private void updatePreference(UserRealm userRealmObj, Context context) {
        PreferenceDB preferenceDB = PreferenceDB.getInstance(context);
        if (userRealmObj != null) {
            preferenceDB.putUserName("postfix", userRealmObj.getUsername());
            preferenceDB.putString("login_token", userRealmObj.getToken());
            preferenceDB.putLong(SP_LAST_LOGGED_IN_USER_ID, userRealmObj.getUser_id());
        }
    }

    /**
     * @param user_name
     * @return 1 indicates the user name delete successfully  otherwise 0.
     * delete the user by user name name provided as parameter in argument
     */
    public int deleteUserByUserName(final String user_name) {
        // Deletes only the first row whose username matches. It returns 1 when a row was removed
        // and 0 when none matched or a RealmException was caught.
        final int[] delete_status = {0};
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserRealm userRealmObj = realm.where(UserRealm.class).equalTo("username", user_name).findFirst();
                    if (userRealmObj != null) {
                        userRealmObj.deleteFromRealm();
                        delete_status[0] = 1;
                    }
                }
            });

        } catch (RealmException e) {
            e.printStackTrace();
        }
        return delete_status[0];
    }

    /**
     * @param id
     * @return user id if deletion successful
     */
    public long deleteUserByID(final long id) {
        // Returns the given id when a row was deleted, otherwise 0. For an id of 0 the result is 0
        // whether or not a row was removed.
        final boolean[] ans = new boolean[1];
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserRealm userRealmObj = realm.where(UserRealm.class).equalTo("user_id", id).findFirst();
                    if (userRealmObj != null) {
                        userRealmObj.deleteFromRealm();
                        ans[0] = true;
                    }
                }
            });
        } catch (RealmException e) {
            e.printStackTrace();
        }
        return ans[0] ? id : 0;
    }

    /**
     * @param auth_info
     * @param finally_user_name
     * @param finally_password
     * @param token
     * @return null if no error found other wise it return error message
     * saves the given user info together with the credentials and token.
     */
    protected String saveUserInfo(final String auth_info, final String finally_user_name, final String finally_password, final String token, final Context context) {
        // Parses auth_info into a UserRealm through createOrUpdateObjectFromJson, then overwrites
        // the username, password, token and last_login. The token gets a "Token " prefix, so "abc"
        // is stored as "Token abc". It returns null on success, or the RealmException message
        // after the transaction fails.
        final String[] message = {null};
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserRealm userRealm = realm.createOrUpdateObjectFromJson(UserRealm.class, auth_info);
                    userRealm.setUsername(finally_user_name);
                    userRealm.setPassword(finally_password);
                    userRealm.setToken("Token " + token);
                    userRealm.setLast_login(UserTrueTime.getCurrentTrueTime());
                    updatePreference(userRealm, context);
                }
            });
        } catch (RealmException e) {
            e.printStackTrace();
            message[0] = e.getMessage();
        }
        return message[0];
    }

    /**
     * Does the same save as the overload above, and also rebuilds the user's module assignments
     * and calendar settings from the json object before refreshing preferences.
     */
    protected String saveUserInfo(final String auth_info, final String finally_user_name, final String finally_password, final String token, final Context context, JsonObject json) {
        final String[] message = {null};
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transRealm -> {
                UserRealm userRealm = transRealm.createOrUpdateObjectFromJson(UserRealm.class, auth_info);
                userRealm.setUsername(finally_user_name);
                userRealm.setPassword(finally_password);
                userRealm.setToken("Token " + token);
                userRealm.setLast_login(UserTrueTime.getCurrentTrueTime());

                //to clear after delete persisted cascade
                if (userRealm.getAppModuleAssignments() != null)
                    userRealm.getAppModuleAssignments().deleteAllFromRealm();

                // deleteAllFromRealm removes the previously linked objects from the database, not
                // only the links. A repeated login therefore replaces the old entries rather than
                // adding to them.
                if (userRealm.getCalenderSettings() != null)
                    userRealm.getCalenderSettings().deleteAllFromRealm();

                // Only fields marked with Gson's @Expose are read from the JSON arrays.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();


                // When the key is absent, the assignment list stays empty after the clear above.
                if (json.has("app_top_module_assignment")) {
                    try {
                        // The array is parsed into plain objects, and each one is copied field by
                        // field into a new managed object. The user_id comes from the saved user
                        // rather than from the JSON.
                        List<AppModuleAssignment> appModuleAssignments = Arrays.asList(gson.fromJson(json.getAsJsonArray("app_top_module_assignment"), AppModuleAssignment[].class));
                        if (appModuleAssignments != null) {
                            for (AppModuleAssignment persistBean : appModuleAssignments) {
                                AppModuleAssignment app=     transRealm.createObject(AppModuleAssignment.class);
                                app.setId(persistBean.getId());
                                app.setLabel(persistBean.getLabel());
                                app.setLabel_translated(persistBean.getLabel_translated());
                                app.setModule(persistBean.getModule());
                                app.setModule_category(persistBean.getModule_category());
                                app.setUser_id(userRealm.getUser_id());
                                app.setAccess(persistBean.getAccess());
                                app.setAccess_key(persistBean.getAccess_key());
                                app.setWeight(persistBean.getWeight());
                                app.setLanding_model(persistBean.getLanding_model());
                                app.setLanding_model_level(persistBean.getLanding_model_level());
                                userRealm.getAppModuleAssignments().add(app);
                            }
                        }
                    } catch (Exception e) {
                        // Any parse or copy failure is wrapped in a RealmException.
                        // executeTransaction then cancels the whole write, including the user
                        // update, and the outer catch returns the message.
                        throw new RealmException(e.toString(), e);
                    }
                }

                if (json.has("calendar_settings")) {
                    try {
                        // Parsed the same way as the assignments; only name, tsync_id, short_code
                        // and access are copied into each new managed object.
                        List<CalendarSettings> calendarSettings = Arrays.asList(gson.fromJson(json.getAsJsonArray("calendar_settings"), CalendarSettings[].class));
                        if (calendarSettings != null) {
                            for (CalendarSettings persistBean : calendarSettings) {
                                CalendarSettings app=     transRealm.createObject(CalendarSettings.class);
                                app.setName(persistBean.getName());
                                app.setTsync_id(persistBean.getTsync_id());
                                app.setShort_code(persistBean.getShort_code());
                                app.setAccess(persistBean.getAccess());
                                userRealm.getCalenderSettings().add(app);
                            }
                        }
                    } catch (Exception e) {throw new RealmException(e.toString(), e);
                    }
                }
                // Preferences are written last, after both lists are rebuilt, and only if no
                // exception has been thrown earlier in the transaction.
                updatePreference(userRealm, context);
            });
        } catch (RealmException e) {
            e.printStackTrace();
            message[0] = e.getMessage();
        }
        return message[0];
    }

    /**
     * It is a sub class that contains user related info.
     */
    final public static class UserEntry {

        /**
         * The path segment under BASE_CONTENT_URI that identifies user rows.
         */
        public static final String TABLE_NAME = UserRealm.class.getSimpleName();

        public static final Uri CONTENT_URI_USER =
                Uri.withAppendedPath(BASE_CONTENT_URI, TABLE_NAME);
        public static final String NETWORK_CALL = "network_call";
        public static final String LAST_LOGGER = "last_logger";
        public static final String VALID_USER = "user_valid";
    }

}
