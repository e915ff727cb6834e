/*
 * Gives Realm a getter and a setter for each field of an attendance configuration record, which
 * sets the unit level, the label and choices shown, the verification method and who takes
 * attendance.
 */
package io.realm;

public interface com_dalrovex_brac_rw_feature_groups_group_meeting_model_ClientAttendanceConfigRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$infrastructure_unit_level();
    public void realmSet$infrastructure_unit_level(Long value);
    public String realmGet$input_label();
    public void realmSet$input_label(String value);
    public String realmGet$translated_input_label();
    public void realmSet$translated_input_label(String value);
    /**
     * dropdown_choices is one String column, so any set of choices is held inside a single text
     * value.
     */
    public String realmGet$dropdown_choices();
    public void realmSet$dropdown_choices(String value);
    public Long realmGet$verification_method();
    public void realmSet$verification_method(Long value);
    public Long realmGet$date_created();
    public void realmSet$date_created(Long value);
    public Long realmGet$last_updated();
    public void realmSet$last_updated(Long value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    /**
     * attendance_for_clients is a RealmList of Long values rather than of linked objects, so it
     * holds ids that must be looked up separately.
     */
    public RealmList<Long> realmGet$attendance_for_clients();
    public void realmSet$attendance_for_clients(RealmList<Long> value);
    public Long realmGet$attendance_taken_by();
    public void realmSet$attendance_taken_by(Long value);
    /**
     * attendance_cycle_start_time is kept as a String, while date_created and last_updated in the
     * same record are Long.
     */
    public String realmGet$attendance_cycle_start_time();
    public void realmSet$attendance_cycle_start_time(String value);
    /**
     * has_input_label is stored as a Long, not a boolean, so it is read as a number.
     */
    public Long realmGet$has_input_label();
    public void realmSet$has_input_label(Long value);
}
