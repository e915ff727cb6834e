/*
 * Gives Realm a getter and a setter for each field of one assessment of a loan application. The
 * assessment refers to the application by a Long id, and to a survey response by both a Long id
 * and a String tsync id. level is a boxed Long and recommended_amount a String.
 */
package io.realm;

import com.dalrovex.base.model.LocationRealm;

public interface com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$loan_application();
    public void realmSet$loan_application(Long value);
    public Long realmGet$survey_response();
    public void realmSet$survey_response(Long value);
    public String realmGet$survey_response_tsync_id();
    public void realmSet$survey_response_tsync_id(String value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public Long realmGet$level();
    public void realmSet$level(Long value);
    public String realmGet$recommended_amount();
    public void realmSet$recommended_amount(String value);
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
    public Long realmGet$on_spot_creation_time();
    public void realmSet$on_spot_creation_time(Long value);
    /**
     * complete and sync are primitive booleans and cannot hold null, while the timestamps and
     * softDeleted are boxed Longs that can.
     */
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
}
