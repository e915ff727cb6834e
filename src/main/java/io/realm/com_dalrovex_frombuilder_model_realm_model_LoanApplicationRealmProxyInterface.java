/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a loan application, so Realm code
 * can read and write them through one interface type. Links to other records are mostly kept as
 * Long fields, such as loan_application_config, loan_application_level and infrastructure_unit.
 * Client and survey_response each have both a Long field and a String field ending in tsync_id,
 * while meeting has only the String one.
 */
package io.realm;

import com.dalrovex.base.model.FieldList;
import com.dalrovex.base.model.LocationRealm;

public interface com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxyInterface {
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Double realmGet$proposed_amount();
    public void realmSet$proposed_amount(Double value);
    public Long realmGet$status();
    public void realmSet$status(Long value);
    /**
     * location links one LocationRealm object directly, unlike the other references, which are
     * held as Long or String values.
     */
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public String realmGet$client_tsync_id();
    public void realmSet$client_tsync_id(String value);
    public String realmGet$meeting_tsync_id();
    public void realmSet$meeting_tsync_id(String value);
    public Long realmGet$client();
    public void realmSet$client(Long value);
    /**
     * approve is a primitive boolean, so it can never be null, unlike the boxed Boolean fields
     * sync and complete.
     */
    public boolean realmGet$approve();
    public void realmSet$approve(boolean value);
    public Long realmGet$loan_application_config();
    public void realmSet$loan_application_config(Long value);
    public Long realmGet$loan_application_level();
    public void realmSet$loan_application_level(Long value);
    public Long realmGet$action_time();
    public void realmSet$action_time(Long value);
    public Boolean realmGet$sync();
    public void realmSet$sync(Boolean value);
    /**
     * reject is also primitive and is stored apart from approve; nothing in this interface ties
     * the two flags together.
     */
    public boolean realmGet$reject();
    public void realmSet$reject(boolean value);
    public Boolean realmGet$complete();
    public void realmSet$complete(Boolean value);
    public Long realmGet$survey_response();
    public void realmSet$survey_response(Long value);
    public Long realmGet$infrastructure_unit();
    public void realmSet$infrastructure_unit(Long value);
    /**
     * field_list is a to-many RealmList of FieldList objects, so these accessors pass the whole
     * list.
     */
    public RealmList<FieldList> realmGet$field_list();
    public void realmSet$field_list(RealmList<FieldList> value);
    public String realmGet$survey_response_tsync_id();
    public void realmSet$survey_response_tsync_id(String value);
    public Long realmGet$on_spot_creation_time();
    public void realmSet$on_spot_creation_time(Long value);
}
