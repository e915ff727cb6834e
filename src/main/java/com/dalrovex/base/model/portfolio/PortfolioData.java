/*
 * Realm model of one identifier, key and value triple held in AppUserPortfolio; it has no primary
 * key or softDeleted field and only getters.
 */
package com.dalrovex.base.model.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PortfolioData extends RealmObject {
    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private String value;

    public String getIdentifier() {
        return identifier;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
