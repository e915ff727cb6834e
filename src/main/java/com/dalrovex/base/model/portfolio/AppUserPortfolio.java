/*
 * Realm model of one user's portfolio, keyed by tsync_id, whose content is a list of identifier,
 * key and value entries.
 */
package com.dalrovex.base.model.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AppUserPortfolio extends RealmObject {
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
    @SerializedName("portfolio_data")
    private RealmList<PortfolioData> portfolio_data;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public AppUserPortfolio() {
        softDeleted = 0;
    }

    /**
     * Returns the live RealmList, so on a managed object any change to it must happen inside a
     * write transaction.
     */
    public RealmList<PortfolioData> getPortfolio_data() {
        return portfolio_data;
    }
}
