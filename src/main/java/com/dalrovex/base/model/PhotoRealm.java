/*
 * Realm model of one image, keyed by tsync_id and tied to its owning record through
 * related_tsync_id. Server fields come and go through Gson, while local fields hold the file on
 * disk, its thumbnail, and the flags updated, deleted, complete and sync. Through BaseRealm and
 * BaseImageRealm it hands its server id, tsync id and comment to shared sync and upload code.
 */
package com.dalrovex.base.model;

import com.dalrovex.base.model.realm.BaseImageRealm;
import com.dalrovex.base.model.realm.BaseRealm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PhotoRealm extends RealmObject implements BaseRealm, BaseImageRealm {
    /**
     * Realm keeps one row per tsync_id, and getUnique_Tsync_id returns this same value.
     */
    @PrimaryKey
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * The owner is named by its tsync id as text, not by a Realm link.
     */
    @Expose
    @SerializedName("related_tsync_id")
    private String related_tsync_id;
    @Expose
    @SerializedName("image_type")
    private String image_type;
    /**
     * relative_url is the server path; localFilePath is the device copy, and no rule here ties the
     * two.
     */
    @Expose
    @SerializedName("relative_url")
    private String relative_url;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("extension")
    private String extension;
    /**
     * Boxed Long, so getOrder returns null when the JSON gave no order.
     */
    @Expose
    @SerializedName("order")
    private Long order;
    @Expose
    @SerializedName("generation_time")
    private Long generation_time;
    /**
     * Primitive long, so an image with no question reads 0; its JSON key is camel case unlike the
     * rest.
     */
    @Expose
    @SerializedName("questionId")
    private long questionId;
    /**
     * Links the LocationRealm row recorded with the image.
     */
    @Expose
    @SerializedName("location")
    private LocationRealm location;
    @Expose
    @SerializedName("last_updated")
    private Long last_updated;

    private String localFilePath;
    private String thumbnailLocalPath;
    /**
     * updated, deleted, complete and sync are plain booleans, all false on a new row, and complete
     * and sync have setters only.
     */
    private boolean updated;
    private boolean deleted;
    private boolean complete;
    private boolean sync;
    private long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public PhotoRealm() {
        softDeleted = 0;
    }

    public String getTsync_id() {
        return tsync_id;
    }

    public void setTsync_id(String tsync_id) {
        this.tsync_id = tsync_id;
    }

    public void setRelated_tsync_id(String related_tsync_id) {
        this.related_tsync_id = related_tsync_id;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getRelative_url() {
        return relative_url;
    }

    public void setRelative_url(String relative_url) {
        this.relative_url = relative_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public void setGeneration_time(Long generation_time) {
        this.generation_time = generation_time;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setLocation(LocationRealm location) {
        this.location = location;
    }

    public Long getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public void setThumbnailLocalPath(String thumbnailLocalPath) {
        this.thumbnailLocalPath = thumbnailLocalPath;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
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
     * Shared code uses the primary key itself as the unique id.
     */
    @Override
    public String getUnique_Tsync_id() {
        return tsync_id;
    }

    /**
     * The description doubles as the comment sent with the image upload.
     */
    @Override
    public String getComment() {
        return description;
    }
}
