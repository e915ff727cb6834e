package com.dalrovex.base.model.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SpecialExecutionCommandRealm extends RealmObject implements BaseRealm {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("user")
    private Long user;
    @Expose
    @SerializedName("imei_number")
    private String imei_number;
    @Expose
    @SerializedName("command_body")
    private String command_body;
    @Expose
    @SerializedName("execution_status")
    private Long execution_status;
    @Expose
    @SerializedName("execution_validity_begin_time")
    private long execution_validity_begin_time;
    @Expose
    @SerializedName("execution_validity_end_time")
    private long execution_validity_end_time;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private boolean complete;
    private boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public SpecialExecutionCommandRealm() {
        softDeleted = 0L;
        // downloaded rows count as complete and synced, as in Client; local saves set both
        complete = true;
        sync = true;
    }

    public void setExecution_status(Long execution_status) {
        this.execution_status = execution_status;
    }

    public long getExecution_validity_begin_time() {
        return execution_validity_begin_time;
    }

    public long getExecution_validity_end_time() {
        return execution_validity_end_time;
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
