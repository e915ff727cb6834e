/*
 * Declares a realmGet$ getter and a realmSet$ setter for each stored field of a field-list record.
 * The fields are identifiers, question text and type, answer text as a single string and as a
 * RealmList, one photo and a photo list, a list of object ids, a soft-delete marker and tsync_id.
 */
package io.realm;

import com.dalrovex.base.model.PhotoRealm;

public interface com_dalrovex_base_model_FieldListRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    /**
     * Numeric ids use the boxed Long type, so null is a possible value for them.
     */
    public Long realmGet$object_id();
    public void realmSet$object_id(Long value);
    public Long realmGet$question_id();
    public void realmSet$question_id(Long value);
    public String realmGet$question_text();
    public void realmSet$question_text(String value);
    public String realmGet$question_type();
    public void realmSet$question_type(String value);
    public Long realmGet$answer_id();
    public void realmSet$answer_id(Long value);
    public String realmGet$plain_answer_text();
    public void realmSet$plain_answer_text(String value);
    public RealmList<String> realmGet$plain_answer_text_list();
    public void realmSet$plain_answer_text_list(RealmList<String> value);
    public Long realmGet$softDeleted();
    public void realmSet$softDeleted(Long value);
    public String realmGet$tsync_id();
    public void realmSet$tsync_id(String value);
    public PhotoRealm realmGet$photo();
    public void realmSet$photo(PhotoRealm value);
    public RealmList<PhotoRealm> realmGet$photos();
    public void realmSet$photos(RealmList<PhotoRealm> value);
    public RealmList<Long> realmGet$object_id_list();
    public void realmSet$object_id_list(RealmList<Long> value);
}
