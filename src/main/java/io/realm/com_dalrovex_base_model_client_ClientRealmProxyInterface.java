/*
 * Declares realmGet$ and realmSet$ accessor pairs for a client record's fields. These range from
 * identity, contact and audit fields to approval flags, credit values, a photo, a location, a list
 * of FieldList answers and a list of AppDetails. The types mix boxed Long, which allows null, with
 * primitive long and boolean, which always hold a value.
 */
package io.realm;

import com.dalrovex.base.model.FieldList;
import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.realm.AppDetails;

public interface com_dalrovex_base_model_client_ClientRealmProxyInterface {
    /**
     * id is a boxed Long, so an unset id can be null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$public_code();
    public void realmSet$public_code(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$qr_code();
    public void realmSet$qr_code(String value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public String realmGet$created_by_name();
    public void realmSet$created_by_name(String value);
    public PhotoRealm realmGet$photo();
    public void realmSet$photo(PhotoRealm value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public boolean realmGet$sync();
    public void realmSet$sync(boolean value);
    /**
     * The linked survey response appears both as a Long here and as a string tsync id further
     * down.
     */
    public Long realmGet$survey_response();
    public void realmSet$survey_response(Long value);
    /**
     * field_list holds FieldList entries, whose own accessors are declared in
     * com_dalrovex_base_model_FieldListRealmProxyInterface.
     */
    public RealmList<FieldList> realmGet$field_list();
    public void realmSet$field_list(RealmList<FieldList> value);
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
    public Long realmGet$assigned_to();
    public void realmSet$assigned_to(Long value);
    public boolean realmGet$is_rejected();
    public void realmSet$is_rejected(boolean value);
    public boolean realmGet$is_approved();
    public void realmSet$is_approved(boolean value);
    public boolean realmGet$is_update();
    public void realmSet$is_update(boolean value);
    public Long realmGet$action_time();
    public void realmSet$action_time(Long value);
    public boolean realmGet$isGivenFees();
    public void realmSet$isGivenFees(boolean value);
    /**
     * The credit limit and credit amount are Strings, not numbers, so any arithmetic on them needs
     * parsing first.
     */
    public String realmGet$credit_limit();
    public void realmSet$credit_limit(String value);
    public String realmGet$credit_amount();
    public void realmSet$credit_amount(String value);
    public Long realmGet$client_level();
    public void realmSet$client_level(Long value);
    /**
     * pendingMemberTime is a primitive long, unlike the boxed Long time fields above, so its
     * getter cannot return null.
     */
    public long realmGet$pendingMemberTime();
    public void realmSet$pendingMemberTime(long value);
    public LocationRealm realmGet$location();
    public void realmSet$location(LocationRealm value);
    public String realmGet$survey_response_tsync_id();
    public void realmSet$survey_response_tsync_id(String value);
    public RealmList<AppDetails> realmGet$client_app_details();
    public void realmSet$client_app_details(RealmList<AppDetails> value);
}
