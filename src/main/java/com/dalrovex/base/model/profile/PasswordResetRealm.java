/*
 * Realm model of a password change request keyed by tsync_id: the user's numeric id, the old and
 * new passwords, and where the change was made, all serialised by Gson. complete and sync start
 * false here, unlike ConsoleUsersRealm, and callers set them. Through BaseRealm it hands its
 * server id and tsync id to shared sync code.
 */
package com.dalrovex.base.model.profile;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PasswordResetRealm extends RealmObject implements BaseRealm {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * The user is a numeric id, not a Realm link.
     */
    @Expose
    @SerializedName("user")
    private Long user;
    /**
     * old_password has only a setter, so it leaves the object through Gson or Realm by name.
     */
    @Expose
    @SerializedName("old_password")
    private String old_password;
    @Expose
    @SerializedName("new_password")
    private String new_password;
    @Expose
    @SerializedName("location")
    private LocationRealm location;

    /**
     * Both flags default to false because the constructor sets only softDeleted.
     */
    private boolean complete;
    private boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public PasswordResetRealm() {
        softDeleted = 0L;
    }

    public Long getUser() {
        return user;
    }

    public void setUser(Long user) {
        this.user = user;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setLocation(LocationRealm location) {
        this.location = location;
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
