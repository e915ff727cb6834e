/*
 * Realm object holding one set of input rules from the server: response type, minimum and maximum
 * length, regex, constraint and error message. It has no primary key, no softDeleted flag and only
 * getters, so its values come only from deserialized JSON.
 */
package com.dalrovex.survey.survey_module.realm.model.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ValidationModel extends RealmObject {
    @Expose
    @SerializedName("response_type")
    private String response_type;
    /**
     * The lengths are stored as strings, so callers must parse them before comparing a length.
     */
    @Expose
    @SerializedName("max_length")
    private String max_length;
    @Expose
    @SerializedName("min_length")
    private String min_length;
    /**
     * Pattern text exactly as received; nothing here compiles or checks it.
     */
    @Expose
    @SerializedName("regex")
    private String regex;
    @Expose
    @SerializedName("constraint")
    private String constraint;
    @Expose
    @SerializedName("error_message")
    private String error_message;

    public String getResponse_type() {
        return response_type;
    }

    public String getMax_length() {
        return max_length;
    }

    public String getMin_length() {
        return min_length;
    }

    public String getRegex() {
        return regex;
    }

    public String getConstraint() {
        return constraint;
    }

    public String getError_message() {
        return error_message;
    }
}
