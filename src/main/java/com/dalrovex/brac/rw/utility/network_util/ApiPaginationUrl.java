/*
 * Holds the relative endpoint paths as string constants, each made from the /api/ prefix, an
 * optional version segment and a resource segment. Read URLs append a shared query that turns
 * search on, sorts by last_updated, starts at offset 0 and ends with an open limit= that one of
 * the limit constants fills in. Write URLs stop at the trailing slash and carry no query. Every
 * field is a static final String built only from literals and other constants, so each is a
 * compile-time constant: Java copies its value into the classes that use it, and those classes
 * must be recompiled when a value here changes.
 */
package com.dalrovex.brac.rw.utility.network_util;

public class ApiPaginationUrl {

    //Version Name
    public static final String VERSION_1 = "v1";
    public static final String VERSION_2 = "v2";
    public static final String VERSION_3 = "v3";
    public static final String VERSION_4 = "v4";
    public static final String VERSION_5 = "v5";
    public static final String API_PREFIX = "/api/";
    /**
     * The query opens with '?', so it must follow a path that has no query yet. It ends with
     * 'limit=', so a count must be appended directly after it. The offset is fixed at 0, so every
     * URL built on it asks for the first page.
     */
    public static final String PAGINATION_QUERY = "?search=1&sort=last_updated&offset=0&limit=";
    //Limit Count
    public static final String LIMIT_250 = "250";
    public static final String LIMIT_50 = "50";
    /**
     * Both POST paths use the v5 segment, while most other paths here use v1.
     */
    public static final String DYNAMIC_SURVEY_POST_URL = API_PREFIX + VERSION_5 + "/dynamic-survey-response/";
    public static final String CLIENT_POST_API = API_PREFIX + VERSION_5 + "/client/";
    //StatusFilter Api related
    public static final String PASSWORD_UPDATE = API_PREFIX + "password-update/";
    /**
     * Unlike the read URLs, this one carries its own query with no sort, offset or limit, and
     * pagination turned off.
     */
    public static final String STATUS_API = API_PREFIX + "status/?search=1&disable_pagination=1";
    //ClientFilterApi
    public static final String DISABLE_PAGINATION_API = "disable_pagination=1";
    //GroupOverview
    public static final String GROUP_OVERVIEW = API_PREFIX + VERSION_1 + "/group-overview/" + PAGINATION_QUERY + LIMIT_250;
    //client Api related
    public static final String CLIENT = API_PREFIX + VERSION_5 + "/client/" + PAGINATION_QUERY + LIMIT_50;
    // Dynamic Survey Api related url
    public static final String HH_SURVEY_RESPONSE = API_PREFIX + VERSION_1 + "/brac-master-survey-response/" + PAGINATION_QUERY + LIMIT_250;
    public static final String SURVEY_GROUP_URL = API_PREFIX + VERSION_1 + "/dynamic-survey-group/" + PAGINATION_QUERY + LIMIT_250;
    public static final String DYNAMIC_SURVEY_URL = API_PREFIX + VERSION_1 + "/dynamic-survey/" + PAGINATION_QUERY + LIMIT_250;
    public static final String SECTION_URL = API_PREFIX + VERSION_1 + "/dynamic-section/" + PAGINATION_QUERY + LIMIT_250;
    /**
     * Uses the v2 segment, while the other dynamic survey, section, group and answer reads use v1.
     */
    public static final String DYNAMIC_QUESTION_URL = API_PREFIX + VERSION_2 + "/dynamic-question/" + PAGINATION_QUERY + LIMIT_250;
    public static final String DYNAMIC_ANSWER_URL = API_PREFIX + VERSION_1 + "/dynamic-answer/" + PAGINATION_QUERY + LIMIT_250;
    public static final String LOAN_APPLICATION_GET_URL = API_PREFIX + VERSION_1 + "/loan-application/" + PAGINATION_QUERY + LIMIT_50;
    //users related url  Api
    public static final String USERS_URL_GET = API_PREFIX + VERSION_1 + "/users/" + PAGINATION_QUERY + LIMIT_250;
    public static final String USERS_URL_POST = API_PREFIX + VERSION_1 + "/users/";
    public static final String USER_PORTFOLIO_GET_URL = API_PREFIX + VERSION_1 + "/app-user-portfolio/" + PAGINATION_QUERY + LIMIT_250;
    public static final String MEETING_POST_API = API_PREFIX + VERSION_1 + "/meetings/";
    public static final String FOLLOW_UP_GET = API_PREFIX + VERSION_1 + "/follow-up/" + PAGINATION_QUERY + LIMIT_50;
    public static final String FOLLOW_UP_POST = API_PREFIX + VERSION_1 + "/follow-up/";
    public static final String INFRASTRUCTURE_UNIT = API_PREFIX + VERSION_1 + "/infrastructure-unit/" + PAGINATION_QUERY + LIMIT_250;
    public static final String LOAN_COLLECTION_GET_API = API_PREFIX + VERSION_1 + "/loan-collection/" + PAGINATION_QUERY + LIMIT_250;
    public static final String LOAN_COLLECTION_POST_API = API_PREFIX + VERSION_1 + "/loan-collection/";
    public static final String SAVINGS_ACCOUNT = API_PREFIX + VERSION_1 + "/savings-account/" + PAGINATION_QUERY + LIMIT_250;
    public static final String LOAN_APPLICATION_CONFIG = API_PREFIX + VERSION_1 + "/loan-application-config/" + PAGINATION_QUERY + LIMIT_250;
    // url for Loan related
    public static final String LOAN_APPLICATION = API_PREFIX + VERSION_1 + "/loan-application/";
    public static final String LOAN_ASSESSMENT = API_PREFIX + VERSION_1 + "/loan-assessment/";
    /**
     * Appends the int 250, which string concatenation turns into "250", the same text as
     * LIMIT_250. Like PASSWORD_UPDATE and IMAGE_POST_API, this path has no version segment.
     */
    public static final String APP_RELEASE_LOG = API_PREFIX + "app-release-log/" + PAGINATION_QUERY + 250;
    //Clinet Attendance Related url
    public static final String CLIENT_ATTENDANCE_CONFIG = API_PREFIX + VERSION_1 + "/client-attendance-config/" + PAGINATION_QUERY + LIMIT_250;
    //infra structure level
    public static final String INFRASTRUCTURE_UNIT_LEVEL = API_PREFIX + VERSION_1 + "/infrastructure-unit-level/" + PAGINATION_QUERY + LIMIT_250;
    // Client Level
    public static final String CLIENT_LEVEL = API_PREFIX + VERSION_2 + "/client-level/" + PAGINATION_QUERY + LIMIT_250;
    // Descriptor Level
    public static final String DESCRIPTOR_LEVEL = API_PREFIX + VERSION_1 + "/descriptor-level/" + PAGINATION_QUERY + LIMIT_250;
    //Descriptor url
    public static final String DESCRIPTORS = API_PREFIX + VERSION_1 + "/descriptors/" + PAGINATION_QUERY + LIMIT_250;
    //Relation Mapping Api
    public static final String APP_MODEL_RELATION_MAPPING_GET_URL = API_PREFIX + VERSION_1 + "/app-model-relation-mapping/" + PAGINATION_QUERY + LIMIT_250;
    //Geography Api related
    public static final String GEOGRAPHY_URL = API_PREFIX + VERSION_1 + "/geography/" + PAGINATION_QUERY + LIMIT_250;
    //Loan Account url
    public static final String LOAN_ACCOUNT = API_PREFIX + VERSION_1 + "/loan-account/" + PAGINATION_QUERY + LIMIT_250;
    //Savings Collection url
    public static final String SAVINGS_COLLECTION_GET_API = API_PREFIX + VERSION_1 + "/savings-collection/" + PAGINATION_QUERY + LIMIT_250;
    public static final String SAVINGS_COLLECTION_POST_API = API_PREFIX + VERSION_1 + "/savings-collection/";
    //followUp config
    public static final String FOLLOW_UP_CONFIG = API_PREFIX + VERSION_1 + "/follow-up-config/" + PAGINATION_QUERY + LIMIT_250;
    //entity out of scope logs
    public static final String ENTITY_OUT_OF_SCOPE_LOGS = API_PREFIX + VERSION_2 + "/entity-out-of-scope-logs/" + PAGINATION_QUERY + LIMIT_250;
    //transaction history log
    public static final String TRANSACTION_HISTORY = API_PREFIX + VERSION_1 + "/transaction-history/" + PAGINATION_QUERY + LIMIT_250;
    public static final String CLIENT_ATTENDANCE_POST = API_PREFIX + VERSION_1 + "/client-attendance/";
    public static final String CLIENT_ATTENDANCE_BREAKDOWN_POST = API_PREFIX + VERSION_2 + "/client-attendance-breakdown/";

    public static final String IMAGE_POST_API = API_PREFIX + "image-file/";

    public static final String GROUP_MEETING_SCHEDULE_URL = API_PREFIX + VERSION_1 + "/meeting-schedule/";
}
