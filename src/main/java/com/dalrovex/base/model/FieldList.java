/*
 * Realm model of one answered question on a form: question id, text and type, and an answer held
 * as a single text, a text list, object ids, or one or more photos. It has no primary key and no
 * accessors, so Realm and Gson reach it by field name.
 */
package com.dalrovex.base.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FieldList extends RealmObject {
    @Expose
    @SerializedName("tsync_id")
    private String tsync_id;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("object_id")
    private Long object_id;
    @Expose
    @SerializedName("question_id")
    private Long question_id;
    @Expose
    @SerializedName("question_text")
    private String question_text;
    @Expose
    @SerializedName("question_type")
    private String question_type;
    @Expose
    @SerializedName("answer_id")
    private Long answer_id;
    @Expose
    @SerializedName("plain_answer_text")
    private String plain_answer_text;
    /**
     * Multi-value answers sit in these Realm lists beside the single-value fields above.
     */
    @Expose
    @SerializedName("plain_answer_text_list")
    private RealmList<String> plain_answer_text_list;
    @Expose
    @SerializedName("object_id_list")
    private RealmList<Long> object_id_list;
    /**
     * photo holds one linked PhotoRealm and photos holds many, each a link to a row keyed by its
     * tsync_id.
     */
    @Expose
    @SerializedName("photo")
    private PhotoRealm photo;
    @Expose
    @SerializedName("photos")
    private RealmList<PhotoRealm> photos;

    private Long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public FieldList() {
        softDeleted = 0L;
    }
}
