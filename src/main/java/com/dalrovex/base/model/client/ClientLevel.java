/*
 * Stores a client level as a Realm record that Gson fills from JSON, and each serialized name
 * matches its field name. The primary key is the string tsync_id, while id is an ordinary column
 * with no uniqueness enforced here. The string constants repeat field names so they can be used
 * when building queries. softDeleted has no @Expose, so a Gson instance set to require @Expose
 * leaves it out of JSON in both directions. Most numeric getters turn a null column into 0, so
 * callers cannot tell an unset value from a real 0.
 */
package com.dalrovex.base.model.client;

import com.dalrovex.base.model.migration.AutoMigration;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ClientLevel extends RealmObject {

    /**
     * Each constant equals the Java field name it refers to, and that name is what Realm queries
     * match on. Renaming a field without also changing its constant breaks those lookups.
     */
    public static final String COLUMN_CLIENT_LEVEL_ID = "id";
    public static final String COLUMN_CLIENT_LEVEL_TSYNC_ID = "tsync_id";
    public static final String COLUMN_CLIENT_LEVEL_LAST_UPDATED = "last_updated";
    public static final String SOFT_DELETED = "softDeleted";
    public static final String COLUMN_CLIENT_LEVEL_NAME = "name";
    public static final String COLUMN_CLIENT_LEVEL_WEIGHT = "weight";
    public static final String COLUMN_CLIENT_ACCESS_KEY = "access_key";
    public static final String RESTRICT_APP_ACTION = "restrict_app_action";
    public static final String ALLOWED_APP_ACTIONS = "allowed_app_actions";
    public static final String COLUMN_CLIENT_LEVEL_ASSIGNED_TO = "assigned_to";


    /**
     * softDeleted is local state only, with no JSON name, and is kept as a Long rather than a
     * flag.
     */
    private Long softDeleted;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("access_key")
    private String access_key;

    @Expose
    @SerializedName("parent")
    private Long parent;

    @Expose
    @SerializedName("date_created")
    private Long date_created;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("approved_level")
    private Long approved_level;

    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    @Expose
    @SerializedName("approval_roles")
    private RealmList<Long> approval_roles;

    @AutoMigration.MigratedList(listType = Long.class)
    @Expose
    @SerializedName("allowed_app_actions")
    private RealmList<Long> allowed_app_actions;

    @Expose
    @SerializedName("restrict_app_action")
    private Long restrict_app_action;

    @Expose
    @SerializedName("rejected_level")
    private Long rejected_level;

    @Expose
    @SerializedName("survey")
    private Long survey;

    @Expose
    @SerializedName("weight")
    private Long weight;

    /**
     * Realm matches records on this string, not on id, so writing a second object with the same
     * tsync_id targets the existing row instead of adding a new one.
     */
    @Expose
    @PrimaryKey
    @SerializedName("tsync_id")
    private String tsync_id;

    @Expose
    @SerializedName("has_approval")
    private Boolean has_approval;

    @Expose
    @SerializedName("suspended_level")
    private Long suspended_level;

    @Expose
    @SerializedName("assigned_to")
    private Long assigned_to;

    /**
     * Realm needs a public no-argument constructor. Setting softDeleted to 0L here means a new
     * instance reports 0 instead of null until something sets it.
     */
    public ClientLevel() {
        super();
        softDeleted = 0L;
    }

    public Long getsoftDeleted() {
        return softDeleted;
    }

    public void setsoftDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    /**
     * The conditional unboxes id and widens the int 0 to long before boxing the result. A null id
     * therefore comes back as 0L without throwing. The other defaulting getters below, such as
     * getWeight, follow the same pattern.
     */
    public Long getId() {
        return (id != null) ? id : 0;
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

    public Long getAssigned_to() {
        return (assigned_to != null)? assigned_to: 0;
    }

    public void setAssigned_to(Long assigned_to) {
        this.assigned_to = assigned_to;
    }

    public Long getWeight() {
        return (weight != null)? weight: 0;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    public Long getParent() {
        return (parent != null)? parent: 0;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }

    /**
     * Unlike the numeric getters above, date_created and last_updated have no fallback and can
     * return null.
     */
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
     * This getter can return null, so using it directly in a condition unboxes it and throws a
     * NullPointerException when has_approval was never set.
     */
    public Boolean getHas_approval() {
        return has_approval;
    }

    public void setHas_approval(Boolean has_approval) {
        this.has_approval = has_approval;
    }

    public Long getApproved_level() {
        return (approved_level != null)? approved_level : 0;
    }

    public void setApproved_level(Long approved_level) {
        this.approved_level = approved_level;
    }

    public Long getRejected_level() {
        return (rejected_level != null)? rejected_level : 0;
    }

    public void setRejected_level(Long rejected_level) {
        this.rejected_level = rejected_level;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    /**
     * The list getters apply no null fallback. When the JSON lacked the key and nothing set a
     * list, callers receive null and must check before iterating.
     */
    public RealmList<Long> getApproval_roles() {
        return approval_roles;
    }

    public void setApproval_roles(RealmList<Long> approval_roles) {
        this.approval_roles = approval_roles;
    }

    public Long getSurvey() {
        return (survey != null)? survey: 0;
    }

    public void setSurvey(Long survey) {
        this.survey = survey;
    }

    public Long getSuspended_level() {
        return (suspended_level != null)? suspended_level: 0;
    }

    public void setSuspended_level(Long suspended_level) {
        this.suspended_level = suspended_level;
    }

    public Long getRestrict_app_action() {
        return (restrict_app_action != null)? restrict_app_action: 0;
    }

    public void setRestrict_app_action(Long restrict_app_action) {
        this.restrict_app_action = restrict_app_action;
    }

    /**
     * This has the same null caveat as getApproval_roles, and elements are Long values.
     */
    public RealmList<Long> getAllowed_app_actions() {
        return allowed_app_actions;
    }

    public void setAllowed_app_actions(RealmList<Long> allowed_app_actions) {
        this.allowed_app_actions = allowed_app_actions;
    }
}
