/*
 * An assignment of a user to a level, used both as a Realm row and as a Gson target inside the
 * logged-in information. Every field is a boxed type, so a key missing from the JSON stays null
 * rather than becoming zero. user_id has only a setter and is the one field with no getter.
 */
package com.dalrovex.syncmanager.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AssignmentRealm extends RealmObject {
    @Expose
    @SerializedName("user_id")
    private Long user_id;
    @Expose
    @SerializedName("assigned_id")
    private Long assigned_id;
    @Expose
    @SerializedName("level_id")
    private Long level_id;
    @Expose
    @SerializedName("level_name")
    private String level_name;

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getAssigned_id() {
        return assigned_id;
    }

    public void setAssigned_id(Long assigned_id) {
        this.assigned_id = assigned_id;
    }

    public Long getLevel_id() {
        return level_id;
    }

    public void setLevel_id(Long level_id) {
        this.level_id = level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
