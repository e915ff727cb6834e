package com.dalrovex.brac.rw.utility;

import com.dalrovex.base.model.CalendarSettings;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.application.AppApplication;
import com.dalrovex.brac.rw.realm.QueryDB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the logged-in user's calendar settings: a day whose entry has access other than 1 is
 * blocked. Days without an entry, or a user without settings, are open.
 */
public class AppAccessUtility {

    public static boolean isAppAccessibleToday() {
        UserRealm user = QueryDB.getLoggedInUser(AppApplication.getAppContext());
        if (user == null || user.getCalenderSettings() == null) {
            return true;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now);
        String shortDay = new SimpleDateFormat("EEE", Locale.ENGLISH).format(now);
        for (CalendarSettings settings : user.getCalenderSettings()) {
            if (day.equalsIgnoreCase(settings.getName()) || shortDay.equalsIgnoreCase(settings.getShort_code())) {
                return settings.getAccess() != null && settings.getAccess() == 1;
            }
        }
        return true;
    }
}
