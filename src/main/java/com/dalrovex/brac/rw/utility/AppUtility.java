/*
 * Static helpers used across the app. They pick the Realm database file name from a stored
 * postfix, place a direct phone call, and load a detached copy of the most recently logged-in
 * user. They also check whether a service class is running, forward capitalization helpers to
 * StringUtility, and choose an English or Kinyarwanda string by the current language with an
 * optional default.
 */
package com.dalrovex.brac.rw.utility;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.language_utility.LanguageUtilities;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmResults;

public class AppUtility {

    /**
     * A non-empty postfix gives "brac-rwanda" + postfix + ".realm", so postfix "2" yields
     * "brac-rwanda2.realm". Otherwise the bare name "brac-rwanda" is returned with no extension.
     */
    public static String getDBName(Context context){
        PreferenceDB preferenceDB = new PreferenceDB(context);
        String dbName = !preferenceDB.getUserName("postfix").equals("") ? "brac-rwanda" + preferenceDB.getUserName("postfix") + ".realm" : "brac-rwanda";
        return dbName;
    }


    /**
     * ACTION_CALL dials at once instead of opening the dialer, so CALL_PHONE must be granted
     * first. The method returns false without that permission, and also when startActivity or
     * anything else throws.
     */
    public static boolean callPhone(Context context,String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            context.startActivity(intent);
            return true;
        }catch (Exception exception){
            exception.printStackTrace();
            return false;
        }
    }


    /**
     * Returns null when no user is found or any step fails; failures are also sent to Crashlytics.
     */
    public static UserRealm getAppUserRealmCopy() {
        Realm realm = null;
        try {
             realm = Realm.getInstance(RealmUtility.getDefaultConfig());
            RealmResults<UserRealm> realmResults =  realm.where(UserRealm.class).findAll();
            // Takes the newest last_login among all users. If max yields null, for example with no
            // users, longValue throws, and the catch turns that into a null result.
            Long lastLogin = realmResults.max("last_login").longValue();

            // When several users share that last_login, findFirst takes one of them.
            UserRealm userRealm =  realm.where(UserRealm.class).equalTo("last_login",lastLogin).findFirst();
            if(userRealm!=null) {
                // The copy is detached from Realm, so it stays readable after the finally block
                // closes the instance.
                return realm.copyFromRealm(userRealm);
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }finally {
            if (realm != null) {
                realm.close();
            }
        }

        return null;
    }


    /**
     * Compares the fully qualified class name with each running service's component class name. A
     * missing manager, an empty list or any exception yields false.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {

        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (manager == null || manager.getRunningServices(Integer.MAX_VALUE) == null || manager.getRunningServices(Integer.MAX_VALUE).isEmpty()) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }



    public static String getMultipartCapitalizedLabel(final String title,final String delimiter) {
        return StringUtility.getMultipartCapitalizedLabel(title, delimiter);
    }


    public static String getCapLabel(final String title) {
        return StringUtility.getCapLabel(title);
    }

    public static String getCapitalizeString(String title) {
        return StringUtility.getCapitalizeString(title);
    }


    /**
     * Picks valEn for locale "en" and valKiy for "rw", but only when Validator accepts that value.
     */
    public static String getLocalizedValue(Context mContext,final String valEn,final String valKiy,final String defVal){
        String locale = LanguageUtilities.getCurrentLanguage(mContext);
        String localeValue  = "";
        switch (locale){
            case "en":
                if(Validator.isValid(valEn)) localeValue = valEn;
                break;
            case "rw":
                if(Validator.isValid(valKiy)) localeValue = valKiy;
                break;
        }
        // A valid defVal is used only when no locale value was chosen above. A locale other than "en" or "rw"
        // yields only defVal.
        if(localeValue.isEmpty() && Validator.isValid(defVal)) localeValue = defVal;
        return localeValue;
    }

    /**
     * Runs the same lookup with an empty string as defVal.
     */
    public static String getLocalizedValue(Context mContext,final String valEn,final String valKiy){
        return getLocalizedValue(mContext,valEn,valKiy,"");
    }


}
