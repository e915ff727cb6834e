/*
 * Holds string keys, one per record type, each written in lowercase with no separators. Many match
 * the hyphenated path segment in ApiPaginationUrl with the hyphens dropped, such as loan-account
 * and loanaccount. Some do not: USERS is consoleuser against the /users/ path, MEETING is meeting
 * against /meetings/, and GROUP_MEETING_SCHEDULE is meetingschedule. Like the URL constants, these
 * are compile-time constants and are copied into the classes that read them.
 */
package com.dalrovex.brac.rw.utility.network_util;

public class StatusApiKey {
    /**
     * The value here does not follow the field name, so search for keys by their value rather than
     * by guessing from the name.
     */
    public static final String USERS = "consoleuser";
    public static final String CLIENT = "client";
    public static final String LOAN_ACCOUNT = "loanaccount";
    public static final String LOAN_COLLECTION = "loancollection";
    public static final String IMAGE = "image";
    public static final String DYNAMIC_SURVEY = "dynamicsurvey";
    public static final String DYNAMIC_SURVEY_SECTION = "dynamicsection";
    public static final String DYNAMIC_SURVEY_GROUP = "dynamicsurveygroup";
    public static final String DYNAMIC_SURVEY_QUESTION = "dynamicquestion";
    public static final String DYNAMIC_SURVEY_RESPONSE = "dynamicsurveyresponse";
    public static final String DYNAMIC_SURVEY_ANSWER = "dynamicanswer";
    public static final String MEETING = "meeting";
    public static final String LOAN_APPLICATION = "loanapplication";
    public static final String QR_CODE = "qrcode";
    public static final String GROUP_OVERVIEW = "groupoverview";
    public static final String FOLLOW_UP = "followup";
    public static final String INFRASTRUCTUREUNIT = "infrastructureunit";
    public static final String LOANAPPLICATIONCONFIG = "loanapplicationconfig";
    /**
     * The value is loanapplicationassessment, while the matching URL path in ApiPaginationUrl is
     * /loan-assessment/.
     */
    public static final String LOANAPPLICATIONASSESSMENT = "loanapplicationassessment";
    public static final String INFRASTRUCTUREUNITLEVEL = "infrastructureunitlevel";
    public static final String PASSWORD_UPDATE = "passwordupdate";
    public static final String DESCRIPTOR = "descriptor";
    public static final String CLIENTLEVEL = "clientlevel";
    public static final String DESCRIPTORLEVEL = "descriptorlevel";
    public static final String APP_MODEL_RELATION_MAPPING = "appmodelrelationmapping";
    public static final String GEOGRAPHY = "geography";
    public static final String SAVINGS_ACCOUNT = "savingsaccount";
    public static final String SAVINGS_COLLECTION = "savingscollection";
    public static final String FOLLOW_UP_CONFIG = "followupconfig";
    public static final String ENTITY_OUT_OF_SCOPE_LOG = "entityoutofscopelog";
    public static final String APP_USER_PORTFOLIO = "appuserportfolio";
    public static final String TRANSACTIONHISTORY = "transactionhistory";
    public static final String APP_RELEASE_LOG = "appreleaselog";
    public static final String CLIENT_ATTENDANCE_CONFIG = "clientattendanceconfig";
    public static final String CLIENT_ATTENDANCE = "clientattendance";
    public static final String CLIENT_ATTENDANCE_BREAK_DOWN = "clientattendancebreakdown";
    public static final String GROUP_MEETING_SCHEDULE = "meetingschedule";
    public static final String HH_SURVEY_RESPONSE = "hhsurveyresponse"  ;


}
