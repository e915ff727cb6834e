/*
 * Declares the Realm accessor pairs for an app user's portfolio record, including a RealmList of
 * PortfolioData entries that Realm keeps as a to-many relation.
 */
package io.realm;

import com.dalrovex.base.model.portfolio.PortfolioData;

public interface com_dalrovex_base_model_portfolio_AppUserPortfolioRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    /**
     * softDeleted is a primitive long here, so it cannot be null, unlike the other Long fields.
     */
    public long realmGet$softDeleted();
    public void realmSet$softDeleted(long value);
    public Long realmGet$user();
    public void realmSet$user(Long value);
    public RealmList<PortfolioData> realmGet$portfolio_data();
    public void realmSet$portfolio_data(RealmList<PortfolioData> value);
}
