/*
 * Realm row for one loan application setup read from server JSON: a name with a translated name,
 * an order, an approval flag, the list of approval levels and the survey it uses. The read access
 * goes to the id, the levels and the survey id.
 */
package com.dalrovex.frombuilder.model.realm_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoanApplicationConfig extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("translated_name")
    private String translated_name;
    @Expose
    @SerializedName("order")
    private Long order;
    /**
     * Boxed, so it can be null when the server leaves it out.
     */
    @Expose
    @SerializedName("has_approval")
    private Boolean has_approval;
    /**
     * Realm links to Level rows in the server's order; getLevels returns this same list, not a
     * copy.
     */
    @Expose
    @SerializedName("levels")
    private RealmList<Level> levels;
    @Expose
    @SerializedName("access_key")
    private String access_key;
    @Expose
    @SerializedName("survey")
    private Long survey;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public LoanApplicationConfig() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }

    public RealmList<Level> getLevels() {
        return levels;
    }

    /**
     * The survey's server id; null when absent.
     */
    public Long getSurvey() {
        return survey;
    }
}
