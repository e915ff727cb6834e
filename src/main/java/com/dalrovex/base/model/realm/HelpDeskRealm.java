/*
 * A Realm row holding one help desk contact's name and phone, set from JSON by Gson or through the
 * two setters.
 */
package com.dalrovex.base.model.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class HelpDeskRealm extends RealmObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
