/*
 * Gson target for the signed-in user: id, name, image URL and the assignments. The assigned_list
 * entries are Realm classes, so they can be stored straight into Realm after parsing; every field
 * is null when its key is missing.
 */
package com.dalrovex.syncmanager.model;

import com.dalrovex.syncmanager.realm.AssignmentRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "logged_in_information" of the status reply.
 */
public class LoggedInInformation {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image_url")
    private String image_url;
    @Expose
    @SerializedName("assigned_list")
    private List<AssignmentRealm> assigned_list;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<AssignmentRealm> getAssigned_list() {
        return assigned_list;
    }
}
