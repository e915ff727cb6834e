/*
 * Realm row, filled from JSON by Gson, that holds one attendance setup. It records the IU level it
 * applies to, an input label and its translation, dropdown choices, a verification method, the
 * client ids it covers, who takes attendance and when the cycle starts. Only getId reads anything
 * back here.
 */
package com.dalrovex.brac.rw.feature.groups.group_meeting.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ClientAttendanceConfig extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("infrastructure_unit_level")
    private Long infrastructure_unit_level;
    @Expose
    @SerializedName("input_label")
    private String input_label;
    @Expose
    @SerializedName("translated_input_label")
    private String translated_input_label;
    /**
     * The dropdown choices are stored as one string, and any splitting is left to the reader.
     */
    @Expose
    @SerializedName("dropdown_choices")
    private String dropdown_choices;
    @Expose
    @SerializedName("verification_method")
    private Long verification_method;
    /**
     * A Realm list of primitive Longs holds the client ids from a JSON array.
     */
    @Expose
    @SerializedName("attendance_for_clients")
    private RealmList<Long> attendance_for_clients;
    @Expose
    @SerializedName("attendance_taken_by")
    private Long attendance_taken_by;
    /**
     * The cycle start time is text, unlike the Long timestamps below, so it needs parsing before
     * any time arithmetic.
     */
    @Expose
    @SerializedName("attendance_cycle_start_time")
    private String attendance_cycle_start_time;
    @Expose
    @SerializedName("has_input_label")
    private Long has_input_label;
    @Expose
    @SerializedName("date_created")
    private Long date_created;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ClientAttendanceConfig() {
        softDeleted = 0L;
    }

    public Long getId() {
        return id;
    }
}
