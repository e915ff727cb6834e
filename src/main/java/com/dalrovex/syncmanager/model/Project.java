package com.dalrovex.syncmanager.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Status of one download key: the server's newest last_updated and the ids it deleted.
 */
public class Project {
    @Expose
    @SerializedName("last_updated")
    private long last_updated;
    @Expose
    @SerializedName("deleted")
    private List<Long> deleted;

    public long getLastUpdated() {
        return last_updated;
    }

    public List<Long> getDeleted() {
        return deleted;
    }
}
