/*
 * Realm row for one survey response and the root of its upload. It links a LocationRealm and three
 * RealmLists: individual answers, photos and extra key/value fields. Each child row also names
 * this row through its own parent_tsync_id string, so the list entry and the child's
 * back-reference are set separately. It implements BaseRealm so that shared code can read its
 * server id and unique tsync id. The complete, sync and softDeleted fields have no @Expose and
 * track local state only.
 */
package com.dalrovex.survey.survey_module.realm.model.upload;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModuleSurveyResponseRealm extends RealmObject implements BaseRealm {
    /**
     * Primary key with no setter, supplied when Realm creates the row; child rows copy it into
     * parent_tsync_id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    /**
     * Boxed Long, null until the server assigns an id; see getServer_id.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * Primitive long, so it reads 0 until setSurvey is called.
     */
    @Expose
    @SerializedName("survey")
    private long survey;
    @Expose
    @SerializedName("respondent_client_tsync_id")
    private String respondent_client_tsync_id;
    /**
     * Primitive boolean that defaults to false; it is sent as is_master.
     */
    @Expose
    @SerializedName("is_master")
    private boolean is_master;
    /**
     * Both times are primitive longs and default to 0 until their setters run.
     */
    @Expose
    @SerializedName("on_spot_creation_time")
    private long on_spot_creation_time;
    @Expose
    @SerializedName("survey_time")
    private long survey_time;
    /**
     * Link to a LocationRealm row, such as one built by LocationTransaction inside the same write.
     */
    @Expose
    @SerializedName("location")
    private LocationRealm location;
    /**
     * The JSON key matches the field name letter for letter, so renaming either one changes the
     * uploaded key.
     */
    @Expose
    @SerializedName("moduleInvidualResponseRealms")
    private RealmList<ModuleIndividualResponseRealm> moduleInvidualResponseRealms;
    @Expose
    @SerializedName("photos")
    private RealmList<ModuleImageResponseRealm> photos;
    /**
     * Extra key/value rows (FieldListRealm) sent under field_list.
     */
    @Expose
    @SerializedName("field_list")
    private RealmList<FieldListRealm> field_list;
    /**
     * Boxed Long, null until setLast_updated is called.
     */
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private boolean complete;
    private boolean sync;
    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public ModuleSurveyResponseRealm() {
        softDeleted = 0L;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public Long getId() {
        return id;
    }

    public long getSurvey() {
        return survey;
    }

    public void setSurvey(long survey) {
        this.survey = survey;
    }

    public String getRespondent_client_tsync_id() {
        return respondent_client_tsync_id;
    }

    public void setRespondent_client_tsync_id(String respondent_client_tsync_id) {
        this.respondent_client_tsync_id = respondent_client_tsync_id;
    }

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }

    public void setOn_spot_creation_time(long on_spot_creation_time) {
        this.on_spot_creation_time = on_spot_creation_time;
    }

    public void setSurvey_time(long survey_time) {
        this.survey_time = survey_time;
    }

    public void setLocation(LocationRealm location) {
        this.location = location;
    }

    /**
     * Returns the row's live RealmList; adding to it inside a write transaction stores the link.
     */
    public RealmList<ModuleIndividualResponseRealm> getModuleInvidualResponseRealms() {
        return moduleInvidualResponseRealms;
    }

    public RealmList<ModuleImageResponseRealm> getPhotos() {
        return photos;
    }

    public RealmList<FieldListRealm> getField_list() {
        return field_list;
    }

    public Long getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    @Override
    public long getServer_id() {
        // A row the server has not stored yet has no id and reports 0.
        return id == null ? 0 : id;
    }

    /**
     * The primary key serves as the unique id that BaseRealm asks for.
     */
    @Override
    public String getUnique_Tsync_id() {
        return tsync_id;
    }
}
