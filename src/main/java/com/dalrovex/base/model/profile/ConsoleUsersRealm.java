/*
 * Realm model of a console user profile keyed by tsync_id: name, contact details, a linked photo
 * and location, and server timestamps parsed by Gson. complete and sync are local flags that the
 * constructor presets to true and callers change through setters. Through BaseRealm it hands its
 * server id and tsync id to shared sync code.
 */
package com.dalrovex.base.model.profile;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ConsoleUsersRealm extends RealmObject implements BaseRealm {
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
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone_number")
    private String phone_number;
    /**
     * Free text; no set of values is enforced here.
     */
    @Expose
    @SerializedName("male_or_female")
    private String male_or_female;
    /**
     * A Realm link to a PhotoRealm row, so the photo is stored once and referenced.
     */
    @Expose
    @SerializedName("image")
    private PhotoRealm image;
    @Expose
    @SerializedName("location")
    private LocationRealm location;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    /**
     * Only setters exist for these flags, so reads go through Realm queries by field name.
     */
    private boolean complete;
    private boolean sync;
    /**
     * No accessor; rows are filtered on it by name.
     */
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ConsoleUsersRealm() {
        softDeleted = 0L;
        // downloaded rows count as complete and synced, as in Client; local saves set both
        complete = true;
        sync = true;
    }

    /**
     * There is no setter for tsync_id or id in this class.
     */
    public String getTsync_id() {
        return tsync_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getMale_or_female() {
        return male_or_female;
    }

    public void setMale_or_female(String male_or_female) {
        this.male_or_female = male_or_female;
    }

    public PhotoRealm getImage() {
        return image;
    }

    public void setImage(PhotoRealm image) {
        this.image = image;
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
