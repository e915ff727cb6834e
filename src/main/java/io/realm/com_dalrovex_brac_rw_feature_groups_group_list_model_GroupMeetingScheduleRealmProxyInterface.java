/*
 * Gives Realm a getter and a setter for each field of a group meeting schedule: a numeric
 * infrastructure unit reference, a meeting date, a frequency value, plus created, updated, sync id
 * and soft-delete fields. All of them are boxed, so any may be null.
 */
package io.realm;

public interface com_dalrovex_brac_rw_feature_groups_group_list_model_GroupMeetingScheduleRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$infrastructure_unit();
    public void realmSet$infrastructure_unit(Long value);
    public Long realmGet$meeting_date();
    public void realmSet$meeting_date(Long value);
    public Long realmGet$frequency();
    public void realmSet$frequency(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
}
