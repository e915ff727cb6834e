/*
 * Client record stored in Realm and read from or written to JSON by Gson, with each @Expose field
 * mapped to a snake_case JSON key. tsync_id is the Realm primary key, and the two BaseRealm
 * methods expose it alongside the server id. The string constants hold field names, so queries can
 * refer to fields without literal strings. Some flags carry no @Expose and so stay out of Gson
 * output when Gson honours that annotation: complete, sync, the approval flags, softDeleted,
 * isGivenFees and pendingMemberTime. The getters for id, client_level, assigned_to and
 * survey_response turn null into 0.
 */
package com.dalrovex.base.model.client;

import com.dalrovex.base.model.FieldList;
import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.migration.AutoMigration;
import com.dalrovex.base.model.realm.AppDetails;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Client extends RealmObject implements BaseRealm {

    /**
     * Each value equals the Java field name it refers to. CLIENT_LEVEl and COLUMN_CLIENT_LEVEL
     * hold the same string, so either one targets the same field.
     */
    public static final String IS_UPDATE = "is_update";
    public static final String IS_APPROVED = "is_approved";
    public static final String IS_REJECTED = "is_rejected";
    public static final String CLIENT_PUBLIC_CODE = "public_code";
    public static final String CLIENT_LEVEl = "client_level";
    public static final String COLUMN_CLIENT_TSYNC_ID = "tsync_id";
    public static final String COLUMN_CLIENT_ID = "id";
    public static final String COLUMN_CLIENT_NAME = "name";
    public static final String COLUMN_CLIENT_QR_CODE = "qr_code";
    public static final String COLUMN_CLIENT_CREDIT_LIMIT = "credit_limit";
    public static final String COLUMN_CLIENT_CREDIT_AMOUNT = "credit_amount";
    public static final String COLUMN_CLIENT_LAST_UPDATED = "last_updated";
    public static final String COLUMN_ASSIGNED_TO = "assigned_to";
    public static final String COLUMN_CLIENT_LEVEL = "client_level";
    public static final String COLUMN_CLIENT_WEIGHT = "weight";
    public static final String COLUMN_CLIENT_COMPLETE = "complete";
    public static final String COLUMN_CLIENT_SYNC = "sync";


    /**
     * These two names point at the linked survey response, once by its server id and once by its
     * tsync id.
     */
    public static final String SURVEY_RESPONSE = "survey_response";
    public static final String SURVEY_RESPONSE_TSYNC_ID = "survey_response_tsync_id";

    public static final String CREATED_BY_NAME = "created_by_name";
    public static final String SOFT_DELETED = "softDeleted";

    public static final String CLIENT_IS_GIVEN_FEES = "isGivenFees";

    public static final String CLIENT_PENDING_MEMBER_TIME = "pendingMemberTime";

    /**
     * Neither field is exposed to JSON, so these are local-only markers. The constructor starts
     * both as true.
     */
    private boolean complete;
    private boolean sync;

    /**
     * The primary key means Realm allows only one stored Client per tsync_id value.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;

    /**
     * This is a boxed Long, so the server id can be absent. getId and getServer_id read an absent
     * value as 0.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("action_time")
    private Long action_time;


    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("qr_code")
    private String qr_code;

    /**
     * Both credit fields are kept as text exactly as received, so any arithmetic needs the caller
     * to parse them first.
     */
    @Expose
    @SerializedName("credit_limit")
    private String credit_limit;

    @Expose
    @SerializedName("credit_amount")
    private String credit_amount;

    @Expose
    @SerializedName("assigned_to")
    private Long assigned_to;

    @Expose
    @SerializedName("date_created")
    private Long date_created;

    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    @Expose
    @SerializedName("remark")
    private String remark;

    /**
     * The annotation records the element type of this list for AutoMigration. The JSON key is
     * field_list.
     */
    @AutoMigration.MigratedList(listType = FieldList.class)
    @Expose
    @SerializedName("field_list")
    private RealmList<FieldList> field_list;

    /**
     * The JSON key here is client_app_details, but the accessors are named getAppDetails and
     * setAppDetails.
     */
    @AutoMigration.MigratedList(listType = AppDetails.class)
    @Expose
    @SerializedName("client_app_details")
    private RealmList<AppDetails> client_app_details;

    @Expose
    @SerializedName("photo")
    private PhotoRealm photo;

    @Expose
    @SerializedName("survey_response")
    private Long survey_response;

    @Expose
    @SerializedName("survey_response_tsync_id")
    private String survey_response_tsync_id;

    @Expose
    @SerializedName("location")
    private LocationRealm location;


    private boolean is_approved;
    private boolean is_rejected;
    private boolean is_update;

    @Expose
    @SerializedName("public_code")
    private String public_code;

    @Expose
    @SerializedName("client_level")
    private Long client_level;

    /**
     * This accessor reads the softDeleted field declared just below it. The constructor sets that
     * field to 0L, so it only reads as null if null is set explicitly.
     */
    public Long getsoftDeleted() {
        return softDeleted;
    }

    public void setsoftDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    private Long softDeleted;

    @Expose
    @SerializedName("created_by_name")
    private String created_by_name;


    /**
     * isGivenFees and pendingMemberTime are local-only. pendingMemberTime is a primitive, so it
     * defaults to 0 and can never be null.
     */
    private boolean isGivenFees;

    private long pendingMemberTime;

    public LocationRealm getLocation() {
        return location;
    }

    public void setLocation(LocationRealm location) {
        this.location = location;
    }

    public String getCreated_by_name() {
        return created_by_name;
    }

    public void setCreated_by_name(String created_by_name) {
        this.created_by_name = created_by_name;
    }

    /**
     * This returns null until a list is set, because the constructor clears client_app_details.
     */
    public RealmList<AppDetails> getAppDetails() {
        return client_app_details;
    }

    public void setAppDetails(RealmList<AppDetails> appDetailsRealmList) {
        this.client_app_details = appDetailsRealmList;
    }

    public boolean isIs_update() {
        return is_update;
    }

    public void setIs_update(boolean is_update) {
        this.is_update = is_update;
    }


    public String getPublic_code() {
        return public_code;
    }

    public void setPublic_code(String public_code) {
        this.public_code = public_code;
    }

    /**
     * Returning 0L in place of null lets callers unbox the result safely. For example, a record
     * parsed from JSON without an "id" key reads as 0.
     */
    public Long getId() {
        if (id == null)
            return 0L;
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setTsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public PhotoRealm getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoRealm photo) {
        this.photo = photo;
    }

    public Long getDate_created() {
        return date_created;
    }

    public void setDate_created(Long date_created) {
        this.date_created = date_created;
    }

    public Long getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    /**
     * This applies the same null-to-0 rule as getId, so an absent client_level reads as level 0.
     */
    public Long getClient_level() {
        if (client_level == null)
            return 0L;
        return client_level;
    }

    public void setClient_level(Long client_level) {
        this.client_level = client_level;
    }

    public RealmList<FieldList> getField_list() {
        return field_list;
    }

    public void setField_list(RealmList<FieldList> field_list) {
        this.field_list = field_list;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    /**
     * An absent assignee reads as 0, which means callers never have to unbox a null value.
     */
    public Long getAssigned_to() {

        if (assigned_to == null)
            return 0L;
        return assigned_to;
    }

    public void setAssigned_to(Long assigned_to) {
        this.assigned_to = assigned_to;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Gson uses this no-arg constructor when one is present, so any key missing from the JSON
     * keeps these defaults. Complete and sync become true, softDeleted becomes 0 and both lists
     * stay null.
     */
    public Client() {
        field_list = null;
        client_app_details = null;
        softDeleted = 0L;
        complete = true;
        sync = true;
    }

    public String getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(String credit_limit) {
        this.credit_limit = credit_limit;
    }

    public String getCredit_amount() {
        return credit_amount;
    }

    public void setCredit_amount(String credit_amount) {
        this.credit_amount = credit_amount;
    }

    /**
     * This goes through getId, so a record with a null id returns 0 here instead of throwing on
     * unboxing.
     */
    @Override
    public long getServer_id() {
        return getId();
    }

    /**
     * This returns the primary-key value that BaseRealm callers use to identify the record
     * locally.
     */
    @Override
    public String getUnique_Tsync_id() {
        return getTsync_id();
    }

    public boolean isIs_approved() {
        return is_approved;
    }

    public void setIs_approved(boolean is_approved) {
        this.is_approved = is_approved;
    }

    public boolean isIs_rejected() {
        return is_rejected;
    }

    public void setIs_rejected(boolean is_rejected) {
        this.is_rejected = is_rejected;
    }

    /**
     * A missing survey response link reads as 0, just as an absent id does in getId.
     */
    public Long getSurvey_response() {
        return survey_response != null ? survey_response : 0L;
    }

    public void setSurvey_response(Long survey_response) {
        this.survey_response = survey_response;
    }

    public String getSurvey_response_tsync_id() {
        return survey_response_tsync_id;
    }

    public void setSurvey_response_tsync_id(String survey_response_tsync_id) {
        this.survey_response_tsync_id = survey_response_tsync_id;
    }

    public boolean isGivenFees() {
        return isGivenFees;
    }

    /**
     * The setter drops the "is" prefix from the field name, unlike setIs_approved and
     * setIs_update.
     */
    public void setGivenFees(boolean givenFees) {
        isGivenFees = givenFees;
    }

    /**
     * There is no null guard here, so an absent action_time comes back as null and unboxing it to
     * a long would throw.
     */
    public Long getAction_time() {
        return action_time;
    }

    public void setAction_time(Long action_time) {
        this.action_time = action_time;
    }

    /**
     * This returns the primitive value directly, so a record that never set the field reads 0.
     */
    public long getPendingMemberTime() {
        return pendingMemberTime;
    }

    public void setPendingMemberTime(long pendingMemberTime) {
        this.pendingMemberTime = pendingMemberTime;
    }


}
