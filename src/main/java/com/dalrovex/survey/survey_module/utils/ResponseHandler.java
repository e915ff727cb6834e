/*
 * Writes survey answers and photos into Realm, one public method per kind of answer, each passing
 * a transaction lambda to execute. Answer rows are found through answers, which matches the
 * response's parent_tsync_id, the question and softDeleted 0. getOrCreate then reuses the first
 * match or creates a row with a new unique id, so any extra filter a caller adds to the query
 * decides whether a save overwrites a row or adds one. Photos are stored as PhotoRealm rows and
 * are linked to a per-question image row by saveImageResponse.
 */
package com.dalrovex.survey.survey_module.utils;

import android.content.Context;
import android.location.Location;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.utilities.time_utility.UserTrueTime;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

/**
 * Writes the answers of the survey module's question pages. Rows are keyed by the response
 * (parent_tsync_id) and question; the completion screen later attaches them to the response.
 */
public class ResponseHandler {

    /**
     * A usable Realm is returned as it is. A null or closed one is replaced by a new instance from
     * the given configuration, or from the module's default when that is null as well.
     */
    private static Realm openRealm(Realm realm, RealmConfiguration configuration) {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(configuration != null ? configuration : SurveyModuleConfig.configuration);
        }
        return realm;
    }

    /**
     * Runs the transaction on the given Realm, or on one opened for this call and closed after it.
     */
    private static void execute(Realm realm, RealmConfiguration configuration, Realm.Transaction transaction) {
        Realm opened = openRealm(realm, configuration);
        try {
            opened.executeTransaction(transaction);
        } finally {
            // The identity comparison means only a Realm opened in this call gets closed, so a
            // caller's open Realm stays usable. The finally block closes it even when the
            // transaction throws, after Realm has rolled the transaction back.
            if (opened != realm) opened.close();
        }
    }

    /**
     * Base query shared by every save and delete: the live rows of one response and question.
     * Callers narrow it by answer, object_id or index before use.
     */
    private static RealmQuery<ModuleIndividualResponseRealm> answers(Realm realm, String surveyTsyncId, long questionId) {
        return realm.where(ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTsyncId)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0);
    }

    /**
     * Returns the row found by the query, or a new row for this response and question.
     */
    private static ModuleIndividualResponseRealm getOrCreate(Realm realm, Context context, RealmQuery<ModuleIndividualResponseRealm> query,
                                                             String surveyTsyncId, long questionId) {
        // findFirst picks one row even if several match, so with an unfiltered query a second save
        // of the same question overwrites the row instead of adding one.
        ModuleIndividualResponseRealm response = query.findFirst();
        if (response == null) {
            response = realm.createObject(ModuleIndividualResponseRealm.class, UniqueIDGenerator.getInstance(context).getUniqueId());
            response.setParent_tsync_id(surveyTsyncId);
            response.setQuestion(questionId);
            // The question text is copied only when the row is created. If the question is
            // missing, question_text stays unset, and an existing row keeps the text it already
            // had.
            ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class).equalTo("id", questionId).findFirst();
            if (question != null) {
                response.setQuestion_text(question.getText());
            }
        }
        return response;
    }

    private static String answerText(Realm realm, long answerId) {
        ModuleAnswerRealm answer = realm.where(ModuleAnswerRealm.class).equalTo("id", answerId).findFirst();
        // Gives "" both when the answer record is missing and when its text is null, so
        // answer_text is never set to null by this path.
        return answer != null && answer.getText() != null ? answer.getText() : "";
    }

    public static void saveTextResponse(Context context, String surveyTsyncId, long questionId, String answerText,
                                        Realm realm, RealmConfiguration configuration) {
        execute(realm, configuration, r -> getOrCreate(r, context, answers(r, surveyTsyncId, questionId), surveyTsyncId, questionId)
                .setAnswer_text(answerText));
    }

    /**
     * A single choice keeps one row per question; a multiple choice keeps one row per chosen answer.
     */
    public static void saveSelectResponse(Context context, String surveyTsyncId, long questionId, long answerId, boolean isMultiple,
                                          Realm realm, RealmConfiguration configuration) {
        execute(realm, configuration, r -> {
            RealmQuery<ModuleIndividualResponseRealm> query = answers(r, surveyTsyncId, questionId);
            // Without this filter the question's single row is reused and its answer replaced:
            // choosing answer 7 and then 9 leaves one row holding 9. With the filter, 7 and 9 each
            // get their own row, and choosing 7 again updates its existing row.
            if (isMultiple) query.equalTo("answer", answerId);
            ModuleIndividualResponseRealm response = getOrCreate(r, context, query, surveyTsyncId, questionId);
            response.setAnswer(answerId);
            response.setAnswer_text(answerText(r, answerId));
        });
    }

    /**
     * Choices among records of another model: the record id goes to object_id, its name to answer_text.
     */
    public static void saveRelationalSelectResponse(Context context, String surveyTsyncId, long questionId, long objectId, String text,
                                                    boolean isMultiple, Realm realm, RealmConfiguration configuration, String viewType) {
        execute(realm, configuration, r -> {
            RealmQuery<ModuleIndividualResponseRealm> query = answers(r, surveyTsyncId, questionId);
            // Same overwrite-or-add rule as saveSelectResponse, but keyed by the related record's
            // id in object_id.
            if (isMultiple) query.equalTo("object_id", objectId);
            ModuleIndividualResponseRealm response = getOrCreate(r, context, query, surveyTsyncId, questionId);
            response.setObject_id(objectId);
            // answer is written as 0 because the choice is carried by object_id and by the text
            // passed in, not by an answer record.
            response.setAnswer(0L);
            response.setAnswer_text(text);
        });
    }

    public static void deleteResponse(Context context, String surveyTsyncId, long questionId, long answerId) {
        // Passing null for both the Realm and the configuration makes execute open and close a
        // Realm from the module's default configuration on every call. Every live row of this
        // question with the given answer id is removed from the Realm, not soft-deleted.
        execute(null, null, r -> answers(r, surveyTsyncId, questionId)
                .equalTo("answer", answerId).findAll().deleteAllFromRealm());
    }

    public static void deleteRelationalResponse(Context context, String surveyTsyncId, long questionId, long objectId) {
        execute(null, null, r -> answers(r, surveyTsyncId, questionId)
                .equalTo("object_id", objectId).findAll().deleteAllFromRealm());
    }

    /**
     * Choice with text: the chosen answer id and the text shown for it (typed text for the free option).
     */
    public static void saveResponse(Context context, String surveyTsyncId, long questionId, String answerText, long answerId,
                                    boolean isMultiple, int multiSelectCount, Realm realm, RealmConfiguration configuration) {
        execute(realm, configuration, r -> {
            RealmQuery<ModuleIndividualResponseRealm> query = answers(r, surveyTsyncId, questionId);
            // answer_text is stored as passed in rather than looked up, so the free option keeps
            // the text that was typed.
            if (isMultiple) query.equalTo("answer", answerId);
            ModuleIndividualResponseRealm response = getOrCreate(r, context, query, surveyTsyncId, questionId);
            response.setAnswer(answerId);
            response.setAnswer_text(answerText);
        });
    }

    /**
     * One cell of a grid question: the child question in the given row.
     */
    public static void saveRowInputResponse(Context context, String surveyTsyncId, long questionId, String value, int index,
                                            Realm realm, RealmConfiguration configuration) {
        execute(realm, configuration, r -> {
            // Filtering by index keeps one row per grid row for the same child question: index 0
            // and index 2 are separate rows, and saving index 2 again overwrites its value.
            ModuleIndividualResponseRealm response = getOrCreate(r, context,
                    answers(r, surveyTsyncId, questionId).equalTo("index", index), surveyTsyncId, questionId);
            response.setIndex(index);
            response.setAnswer_text(value);
        });
    }

    public static void saveSurveyImage(Context context, String surveyTsyncId, long questionId, String imageType, String filePath,
                                       String thumbPath, String description, Location location, Realm realm, RealmConfiguration configuration) {
        execute(realm, configuration, r -> {
            // Orders photos within a response. With existing orders 1 and 3 the max is 3, so the
            // new photo gets 4. With no photos, max returns null and the order starts at 1.
            Number maxOrder = r.where(PhotoRealm.class).equalTo("related_tsync_id", surveyTsyncId).max("order");
            PhotoRealm photo = r.createObject(PhotoRealm.class, UniqueIDGenerator.getInstance(context).getUniqueId());
            photo.setRelated_tsync_id(surveyTsyncId);
            photo.setQuestionId(questionId);
            photo.setImage_type(imageType);
            photo.setExtension(".JPEG");
            photo.setOrder(maxOrder == null ? 1L : maxOrder.longValue() + 1L);
            setPhotoFile(r, context, photo, filePath, thumbPath, description, location);
        });
    }

    public static void updateImageResponse(Context context, String photoTsyncId, String filePath, String thumbPath, String description,
                                           Location location, Realm realm, RealmConfiguration configuration) {
        execute(realm, configuration, r -> {
            PhotoRealm photo = r.where(PhotoRealm.class).equalTo("tsync_id", photoTsyncId).findFirst();
            if (photo != null) {
                setPhotoFile(r, context, photo, filePath, thumbPath, description, location);
            }
        });
    }

    private static void setPhotoFile(Realm realm, Context context, PhotoRealm photo, String filePath, String thumbPath,
                                     String description, Location location) {
        photo.setLocalFilePath(filePath);
        photo.setThumbnailLocalPath(thumbPath);
        photo.setDescription(description);
        // Runs for both new and replaced photos. relative_url is cleared, generation time and
        // location are taken afresh, updated and complete are set, and sync is cleared, whatever
        // the photo held before.
        photo.setRelative_url(null);
        photo.setGeneration_time(UserTrueTime.getCurrentTrueTime());
        photo.setLocation(LocationTransaction.getLocationRealmToSave(realm, context, location));
        photo.setUpdated(true);
        photo.setComplete(true);
        photo.setSync(false);
    }

    /**
     * Links the question's photo of this response to its image answer row.
     */
    public static void saveImageResponse(Context context, Realm realm, String surveyTsyncId, long questionId, RealmConfiguration configuration) {
        execute(realm, configuration, r -> {
            PhotoRealm photo = r.where(PhotoRealm.class).equalTo("related_tsync_id", surveyTsyncId)
                    .equalTo("questionId", questionId).findFirst();
            // When this question has no photo, nothing is written, so no empty image row is
            // created.
            if (photo == null) {
                return;
            }
            ModuleImageResponseRealm response = r.where(ModuleImageResponseRealm.class).equalTo("parent_tsync_id", surveyTsyncId)
                    .equalTo("question", questionId).findFirst();
            // At most one image row per response and question is reused. A later call points it at
            // whichever photo the query finds first at that time.
            if (response == null) {
                response = r.createObject(ModuleImageResponseRealm.class, UniqueIDGenerator.getInstance(context).getUniqueId());
                response.setParent_tsync_id(surveyTsyncId);
                response.setQuestion(questionId);
            }
            response.setPhoto(photo);
        });
    }
}
