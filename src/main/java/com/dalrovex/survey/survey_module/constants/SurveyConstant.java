/*
 * Shared keys, type codes and enums for the survey module. Plain string constants serve as bundle
 * keys, Realm query field names, question type codes and the and/or and comparison operators used
 * by survey logic. The enums pair each constant with the string or number that is stored or
 * exchanged. ViewType.getViewType turns a stored type string back into an enum value and falls
 * back to NONE. Several enums expose setters, and these change the single shared enum constant for
 * every caller in the process.
 */
package com.dalrovex.survey.survey_module.constants;

public class SurveyConstant {

    public static final int SURVEY_CAMERA_REQUEST = 17733;

    public static final String ID = "id";
    public static final String INDEX = "index";
    public static final String NAME = "name";
    public static final String TITLE = "title";
    public static final String SURVEY_ID = "survey_id";
    public static final String SELECTED_RESPONSE_TSYNC = "responseTsyncId";
    /**
     * Used by DynamicCompletionFragment as the Realm field name when it looks up a survey response
     * by its tsync id.
     */
    public static final String TSYNC_ID = "tsync_id";
    public static final String IMAGE_TYPE_SURVEY = "survey-image";
    public static final String IMAGE_TYPE_SIGNATURE = "survey-signature";

    public static final String QUESTION_ID = "question_id";
    public static final String QUESTION_TYPE = "question_type";
    public static final String QUESTION_VIEW_TYPE = "question_view_type";
    public static final String FIRST_ID = "first_id";
    public static final String LAST_ID = "last_id";
    public static final String TOTAL_QUESTION = "total_questions";
    public static final String FOREIGN_KEY_TYPE = "foreign_key_type";
    /**
     * EDITABLE and TYPE_EDITABLE hold the same value, "editable", so a string comparison cannot
     * tell which constant was meant.
     */
    public static final String EDITABLE = "editable";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_DECIMAL = "decimal";
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_TEXT_AREA = "text_area";
    public static final String TYPE_YES_NO = "yes_no";
    public static final String TYPE_SINGLE = "single";
    public static final String TYPE_MULTIPLE = "multiple";
    public static final String TYPE_EDITABLE = "editable";
    public static final String TYPE_EDITABLE_MULTISELECT = "editable_multiple";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_SIGNATURE = "signature";
    public static final String TYPE_TIME = "time";
    /**
     * No ViewType has this value, so getViewType("dynamic_grid") returns NONE.
     */
    public static final String TYPE_GRID = "dynamic_grid";
    public static final String LOGIC_AND = "and";
    public static final String LOGIC_OR = "or";
    public static final String RELATION_EQUAL = "=";
    public static final String RELATION_GREATER = ">";
    public static final String RELATION_LESS = "<";
    public static final String RELATION_GREATER_EQUAL = ">=";
    public static final String RELATION_LESS_EQUAL = "<=";
    public static final String RELATION_NOT_EQUAL = "!=";
    public static final String SURVEY_STATIC_SCREEN = "survey_static_screen";
    /**
     * Bundle argument key under which DynamicCompletionFragment.newInstance stores the survey
     * tsync id and onCreate reads it back.
     */
    public static final String SURVEY_TSYNC = "survey_tsync_id";


    /**
     * Each constant pairs a wire string with a numeric id. The constructor takes the string first,
     * so TEXTVIEW gets typeString "textview" and typeID 0.
     */
    public enum ExtraConfigType {
        TEXTVIEW("textview", 0),
        Text("text", 1),
        NUMBER("number", 2),
        CHOICELIST("choice_list", 3),
        FOREIGN_KEY("foreign_key", 4);

        private int typeID;
        private String typeString;

        ExtraConfigType(String typeString, int typeID) {
            this.typeID = typeID;
            this.typeString = typeString;

        }

        public int getTypeID() {
            return typeID;
        }

        /**
         * Enum constants are singletons, so changing the id here changes it for all code that uses
         * this constant until the process ends.
         */
        public void setType(int id) {
            this.typeID = id;
        }

        public String getTypeString() {
            return typeString;
        }

        public void setTypeString(String typeString) {
            this.typeString = typeString;
        }
    }


    /**
     * The int passed to the constructor is widened and stored as a long, so PENDING.getStatus()
     * returns 1L.
     */
    public enum LoanStatus {
        PENDING(1),
        APPROVED(2),
        DISBURSED(3),
        CLOSED(4);

        private long status;

        LoanStatus(int status) {
            this.status = status;
        }

        public long getStatus() {
            return status;
        }
    }

    /**
     * These keys are lowercase identifiers. The GeographyLevel strings for the same levels differ,
     * for example "district_group" here against DISTRICT_GROUP("district_group") there, but
     * "village" here against "Village/Town" there.
     */
    public enum ExtraConfigKey {

        VILLAGE("village"),
        STREET("street"),
        CELL("cell"),
        PROVINCE("province"),
        DISTRICT("district"),
        DISTRICT_GROUPING("district_group"),
        SECTOR("sector");

        private String key;

        ExtraConfigKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Most values are capitalised display strings. DISTRICT_GROUP is the exception and keeps the
     * lowercase key form.
     */
    public enum GeographyLevel {

        DISTRICT("District"),
        SECTOR("Sector"),
        PROVINCE("Province"),
        DISTRICT_GROUP("district_group"),
        CELL("Cell"),
        VILLAGE("Village/Town");

        private String type;

        GeographyLevel(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    public enum ViewType {
        HEADER("header"),
        LABEL("label"),
        TEXT_INPUT("text"),
        TEXT_AREA("text_area"),
        NUMBER("number"),
        DECIMAL("decimal"),
        PHONE("phone"),
        SINGLE("single"),
        MULTIPLE("multiple"),
        DATE("date"),
        TIME("time"),
        EMAIL("email"),
        FOREIGN_KEY("foreign_key"),
        MANY_TO_MANY_SELECT("many_to_many_select"),
        IMAGE("image"),
        MULTI_IMAGE("multi_image"),
        SIGNATURE("signature"),
        LOCATION("location"),
        QR_CODE("qr_code"),
        YES_NO("yes_no"),
        RATING("rating"),
        NONE("none");

        private String type;

        ViewType(String type) {
            this.type = type;
        }

        /**
         * Scans values() in declaration order and returns the first match found with equals.
         * Because every stored type string is non-null, a null input matches nothing and returns
         * NONE. For example, "qr_code" gives QR_CODE and "grid" gives NONE.
         */
        public static ViewType getViewType(String type) {
            for (ViewType viewtype : ViewType.values()) {
                if (viewtype.getType().equals(type)) {
                    return viewtype;
                }
            }
            return NONE;
        }

        public String getType() {
            return type;
        }
    }


    public enum Visibility {
        VISIBLE,
        HIDDEN
    }


    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }
}
