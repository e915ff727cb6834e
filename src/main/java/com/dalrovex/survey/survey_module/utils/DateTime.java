/*
 * Represents one instant as a Date in mDate plus, in most constructors, a Calendar in mCalendar,
 * built from the current time, a millisecond timestamp, a Date, a string parsed with an
 * English-locale pattern, or calendar fields, all in the device's default time zone. Instance
 * getters either format mDate as text or read single fields from mDate or mCalendar.
 * getDateInMillis replaces only mDate, so after it the fields read from mCalendar can describe a
 * different instant. The static helpers need no instance: they format raw timestamps, find day
 * boundaries and daily cycle windows, and read the current clock.
 */
package com.dalrovex.survey.survey_module.utils;

import android.content.Context;

import com.dalrovex.utilities.language_utility.LanguageUtilities;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Wraps one Date (mDate) and, for most constructors, a Calendar set to it. getDayOfMonth,
 * getMinuteOfHour and getSecondOfMinute read mCalendar.
 */
public class DateTime {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String STANDARD_FORMAT = "dd-MM-yyyy";
    public static final String EXPIRY_DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "hh:mm a";
    /**
     * K is the 0–11 hour field, so half past noon formats as 0:30 PM.
     */
    public static final String DAY_DATE_MONTH_TIME = "EEE dd MMM K:mm a";
    public static final String DAY_MONTH_YEAR_TIME = "dd-MMM-yy hh:mm a";
    /**
     * A String.format template for two zero-padded integers and a text suffix, not a
     * SimpleDateFormat pattern.
     */
    public static final String TIME_FORMATTER_12 = "%02d:%02d %s";
    public static final String TIME_FORMAT_24 = "HH:mm";
    public static final String DAY_COMMA_DATE_MONTH = "EEE, dd MMM";
    public static final String DAY_DATE_MONTH = "EEE dd MMM";
    public static final String DAY_DATE_MONTH_YEAR = "EEE dd MMM yyyy";
    public static final String MONTH = "MMMM";
    public static final String DAY_TIME = "dd HH mm ss";
    public static final String DAY_MONTH_YEAR = "dd-MMM-yyyy";
    public static final String DAY_MONTH_YEAR_TIME_2 = "dd-MM-yyyy hh:mm a";
    public static final String DAY_DATE_MONTH_YEAR_TIME = "EEE dd MMM yyyy HH:mm a";
    public static final String DAY_DATE_MONTH_YEAR_FULL = "EEEE dd MMM yyyy";
    public static final String DAY_COMMA_DATE_MONTH_COMMA_YEAR_FULL = "EEEE, dd MMM, yyyy";
    public static final String SLASH_DATE_FORMAT = "dd/MM/yyyy";
    private static final String CONVERSION_ERROR = "Date format error";
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    public static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    public static final long ONE_DAY = DAY_MILLIS;
    /**
     * One day less two seconds: 86,400,000 − 2,000 = 86,398,000 ms, which getEndCycle adds to a
     * cycle start.
     */
    public static final long ONE_DAY_CYCLE = ONE_DAY - (2 * SECOND_MILLIS);
    private Date mDate;
    private Calendar mCalendar;

    /**
     * Captures the current time.
     */
    public DateTime() {
        this(new Date());
    }

    /**
     * Sets mDate and a Calendar set to it.
     */
    public DateTime(long timeStamp) {
        mDate = new Date();
        mDate.setTime(timeStamp);
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(mDate);
    }

    /**
     * Constructor to create a DateTime object from the provided Date
     *
     * @param date Date used to create this DateTime
     */
    public DateTime(Date date) {
        super();
        mDate = date;
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(mDate);
    }

    /**
     * The string is parsed in the default time zone; when it does not match the pattern, mDate
     * stays null and mCalendar keeps the current time from Calendar.getInstance().
     */
    public DateTime(String pattern, String dateString) {
        super();
        mCalendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            mDate = format.parse(dateString);
            mCalendar.setTime(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public DateTime(String dateString) {
        this(DateTime.DATE_FORMAT, dateString);
    }

    /**
     * month is 0-based as in Calendar.MONTH. set() leaves MILLISECOND untouched, so the result
     * keeps the millisecond of the moment of construction and two objects built from the same
     * fields can differ by up to 999 ms.
     */
    public DateTime(int year, int month, int dayOfMonth, int hours, int minute, int seconds) {
        super();
        mCalendar = Calendar.getInstance();
        mCalendar.set(year, month, dayOfMonth, hours, minute, seconds);
        mDate = mCalendar.getTime();
    }

    public DateTime(int year, int month, int dayOfMonth, int hours, int minute) {
        this(year, month, dayOfMonth, hours, minute, 0);
    }

    public DateTime(int year, int month, int dayOfMonth) {
        this(year, month, dayOfMonth, 0, 0, 0);
    }

    /**
     * Uses the default locale and a 12-hour clock with a marker, so 14:05 prints its time as 02:05
     * PM in an English locale.
     */
    public static String getCurrentTimeStamp(long localDateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        Date date = new Date(localDateTime);
        try {
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return CONVERSION_ERROR;
        }
    }

    /**
     * The pattern is compiled before the try, so format must be a valid SimpleDateFormat pattern;
     * only failures while formatting return CONVERSION_ERROR.
     */
    public static String getCurrentDateOrTime(long localDateTime, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        Date date = new Date(localDateTime);
        try {
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return CONVERSION_ERROR;
        }
    }

    /**
     * Midnight of the current day: the hour is set to 0 and the cleared minute, second and
     * millisecond fields read as 0.
     */
    private static Calendar getToDaysCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        return cal;
    }

    /**
     * Only the hour, minute and second are zeroed, so the input's milliseconds carry over: an
     * input at 15:20:10.250 gives 00:00:00.250 of the same local day.
     */
    public static Long getStartOfDay(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Moves to 23:59:59 of the same local day, again keeping the input's milliseconds.
     */
    public static Long getEndOfDay(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return calendar.getTimeInMillis();
    }
    
    /**
     * Builds startHour:startMinune on the local day of date. If the clock from UserTrueTime has
     * already reached that moment it is the current cycle start; otherwise the cycle began the
     * previous day, found by subtracting a fixed 86,400,000 ms. With startHour 6 and a current
     * time of 04:00, the result is 06:00 the day before.
     */
    public static Long getStartCycle(long date, int startHour, int startMinune) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), startHour, startMinune, 0);
        if(UserTrueTime.getCurrentTrueTime() >= calendar.getTimeInMillis())
            return calendar.getTimeInMillis();
        else
            return calendar.getTimeInMillis()-DAY_MILLIS;
    }

    /**
     * Pairs with getStartCycle: a start of 06:00:00 gives an end of 05:59:58 the following day.
     */
    public static Long getEndCycle(long date) {
        return date+(ONE_DAY_CYCLE);
    } 

    public static long getDateRange(long timeMillis, int interval) {
        // timeMillis % ONE_DAY drops the time since the last whole epoch day (midnight UTC, not
        // local midnight), then interval whole days are subtracted. For 277,200,000 ms (3 days 5
        // h) and interval 1: 277,200,000 − 18,000,000 − 86,400,000 = 172,800,000. A negative
        // interval moves forward.
        return timeMillis - (timeMillis % ONE_DAY) - ((long) interval * ONE_DAY);
    }

    public static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers Sunday 1 to Saturday 7; adding 5 and taking mod 7 gives Monday 0,
        // Saturday 5 and Sunday 6.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    //returns the current time of day in minutes
    public static int getCurrentTimeInMin() {
        int time;
        try {
            Calendar calendar = Calendar.getInstance();
            // For example 13:45 gives 13 × 60 + 45 = 825; -1 is only returned if reading the
            // calendar throws.
            time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        }catch (Exception e){
            return -1;
        }

        return time;
    }

    /**
     * The string is parsed in the given time zone. The result also replaces mDate, and the method returns 0 when
     * parsing fails.
     */
    public long getDateInMillis(String pattern, String date, TimeZone timeZone) {
        TimeZone timeZoneUTC = TimeZone.getTimeZone("UTC");
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(timeZone);
        try {
            // mCalendar is not updated here. On a parse failure the assignment never runs, so
            // mDate keeps its earlier value while 0 is returned.
            mDate = dateFormat.parse(date);
            return mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Method to get the Date object from this DateTime
     *
     * @return Date object representing this DateTime
     */
    public Date getDate() {
        return mDate;
    }

    /**
     * Method to get the Calendar object representing this DateTime
     *
     * @return The Calendar object representing this DateTime
     */
    public Calendar getCalendar() {
        return mCalendar;
    }

    /**
     * Method to get a date/time string from the Date object using the English locale and default timezone
     *
     * @return The date/time string
     */
    public String getDateString(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            return format.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            return CONVERSION_ERROR;
        }
    }

    /**
     * Language "bn" selects the Bengali locale for day and month names, any other valid language
     * selects English, and an invalid language leaves the English format built first.
     */
    public String getDateString(String pattern, Context context) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            String currentLanguage = LanguageUtilities.getCurrentLanguage(context);
            if (Validator.isValid(currentLanguage)) {
                if (currentLanguage.equals("bn")) {
                    format = new SimpleDateFormat(pattern, Locale.forLanguageTag("bn"));
                } else {
                    format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                }
            }
            return format.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            return CONVERSION_ERROR;
        }
    }

    public String getTime() {
        // Default locale and time zone; 14:05 reads 02:05 PM in an English locale.
        String timeStr = new SimpleDateFormat("hh:mm a").format(getDate());
        return timeStr;
    }

    /**
     * Unlike getDateString(pattern), this uses the default locale rather than English.
     */
    public String getTime(String pattern) {
        String timeStr = new SimpleDateFormat(pattern).format(getDate());
        return timeStr;
    }

    public String getDateString() {
        return getDateString(DATE_FORMAT);
    }

    /**
     * Uses only elapsedMillis, not this instance's date. For 5,580,000 ms: 5,580,000 / 3,600,000 =
     * 1 hour, remainder 1,980,000 / 60,000 = 33 minutes, giving 01:33. Seconds are dropped, and
     * hours over 99 print with more digits.
     */
    public String getElapsedTimeInString(long elapsedMillis, Context context) {
        long elapsedHour = elapsedMillis / DateTime.HOUR_MILLIS;
        long elapsedMinute = (elapsedMillis % DateTime.HOUR_MILLIS) / MINUTE_MILLIS;
        String currentLanguage = LanguageUtilities.getCurrentLanguage(context);
        Locale currentLocale = Locale.forLanguageTag("en");
        if (Validator.isValid(currentLanguage)) {
            if (currentLanguage.equals("bn")) {
                currentLocale = Locale.forLanguageTag("bn");
            } else {
                currentLocale = Locale.forLanguageTag("en");
            }
        }
        // The chosen locale is passed so String.format renders the digits for that language.
        return String.format(currentLocale,"%02d:%02d", elapsedHour, elapsedMinute);
    }

    /**
     * Reads the current clock, not mDate; returns 0 only if reading the field throws.
     */
    public int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = 0;
        try {
            year = calendar.get(Calendar.YEAR);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return year;
    }

    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        // mDate.getTime() runs outside the try, so a null mDate throws instead of returning 0.
        calendar.setTimeInMillis(mDate.getTime());
        int year = 0;
        try {
            year = calendar.get(Calendar.YEAR);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return year;
    }

    /**
     * Month of mDate, shifted to 1-based (January = 1). Needs a non-null mDate.
     */
    public int getMonthOfYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mDate.getTime());
        int month = 0;
        try {
            month = calendar.get(Calendar.MONTH) + 1;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return month;
    }

    /**
     * Read from mCalendar, which getDateInMillis does not update, so it may disagree with
     * getHourOfDay or getYear.
     */
    public int getDayOfMonth() {
        return mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Reads the hour of mDate without changing mCalendar.
     */
    public int getHourOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinuteOfHour() {
        return mCalendar.get(Calendar.MINUTE);
    }

    public int getSecondOfMinute() {
        return mCalendar.get(Calendar.SECOND);
    }

    /**
     * Reads the millisecond of the current clock, not of mDate or mCalendar.
     */
    public int getMilliSecondOfSecond() {
        Calendar calendar = Calendar.getInstance();
        int milisecond = 0;
        try {
            milisecond = calendar.get(Calendar.MILLISECOND);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return milisecond;
    }
}
