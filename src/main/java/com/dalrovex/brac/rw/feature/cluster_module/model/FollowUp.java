/*
 * Follow-up record stored in Realm and mapped to JSON through Gson, with each @Expose field under
 * its snake_case name. tsync_id is the primary key and is also what getUnique_Tsync_id reports. id
 * is the server id, which getServer_id turns into 0 when null. The related survey response,
 * client, unit, config and option are kept as plain ids and tsync ids, not Realm links. complete,
 * sync and softDeleted carry no @Expose, hold local state and start as true, true and 0.
 */
package com.dalrovex.brac.rw.feature.cluster_module.model;

import com.dalrovex.base.model.FieldList;
import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FollowUp extends RealmObject implements BaseRealm {
    /**
     * As the Realm primary key, no two stored rows share a tsync_id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    /**
     * Boxed so it can be null; getServer_id maps null to 0, and an id of 42 comes back as 42.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * References pair a server id with a tsync id; setters exist for both survey response halves
     * but only for the client's tsync id.
     */
    @Expose
    @SerializedName("survey_response")
    private Long survey_response;
    @Expose
    @SerializedName("survey_response_tsync_id")
    private String survey_response_tsync_id;
    @Expose
    @SerializedName("client")
    private Long client;
    @Expose
    @SerializedName("client_tsync_id")
    private String client_tsync_id;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("infrastructure_unit")
    private Long infrastructure_unit;
    @Expose
    @SerializedName("on_spot_creation_time")
    private Long on_spot_creation_time;
    @Expose
    @SerializedName("follow_up_config")
    private Long follow_up_config;
    @Expose
    @SerializedName("follow_up_option")
    private Long follow_up_option;
    /**
     * A single embedded Realm object.
     */
    @Expose
    @SerializedName("location")
    private LocationRealm location;
    /**
     * Realm list of FieldList rows.
     */
    @Expose
    @SerializedName("field_list")
    private RealmList<FieldList> field_list;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private boolean complete;
    private boolean sync;
    /**
     * Boxed; the constructor sets it to 0.
     */
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public FollowUp() {
        softDeleted = 0L;
        // downloaded rows count as complete and synced, as in Client; local saves set both
        complete = true;
        sync = true;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setSurvey_response(Long survey_response) {
        this.survey_response = survey_response;
    }

    public void setSurvey_response_tsync_id(String survey_response_tsync_id) {
        this.survey_response_tsync_id = survey_response_tsync_id;
    }

    public void setClient_tsync_id(String client_tsync_id) {
        this.client_tsync_id = client_tsync_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setInfrastructure_unit(Long infrastructure_unit) {
        this.infrastructure_unit = infrastructure_unit;
    }

    public Long getOn_spot_creation_time() {
        return on_spot_creation_time;
    }

    public void setOn_spot_creation_time(Long on_spot_creation_time) {
        this.on_spot_creation_time = on_spot_creation_time;
    }

    public void setFollow_up_config(Long follow_up_config) {
        this.follow_up_config = follow_up_config;
    }

    public Long getFollow_up_option() {
        return follow_up_option;
    }

    public void setFollow_up_option(Long follow_up_option) {
        this.follow_up_option = follow_up_option;
    }

    public void setLocation(LocationRealm location) {
        this.location = location;
    }

    public Long getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    @Override
    public long getServer_id() {
        // A row the server has not stored yet has no id and reports 0.
        return id == null ? 0 : id;
    }

    @Override
    public String getUnique_Tsync_id() {
        return tsync_id;
    }
}
