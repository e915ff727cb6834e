package com.dalrovex.syncmanager.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a record's tracked locations, uploaded on its own.
 */
public class LocationChunk {
    @Expose
    @SerializedName("mapping_tsync_id")
    private String mapping_tsync_id;
    @Expose
    @SerializedName("list")
    private List list;

    public void setMapping_tsync_id(String mapping_tsync_id) {
        this.mapping_tsync_id = mapping_tsync_id;
    }

    public void setList(List list) {
        this.list = list;
    }
}
