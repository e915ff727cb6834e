/*
 * Opens a Realm from RealmUtility's config and writes one PhotoRealm, with its location, in a
 * single transaction. The Realm is closed when the try block ends, whether or not the write
 * succeeded.
 */
package com.dalrovex.brac.rw.utility;

import android.content.Context;
import android.location.Location;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;

import io.realm.Realm;

/**
 * Saves a captured image as a new PhotoRealm of the given type, related to a record by tsync id,
 * numbered one past the record's last photo and marked complete for upload.
 */
public class ResponseHandler {

    public static void saveImage(Context context, String relatedTsyncId, String imageType, String imagePath,
                                 String thumbPath, String description, Location location) {
        // try-with-resources closes this Realm instance even when the transaction throws.
        try (Realm realm = Realm.getInstance(RealmUtility.getRealmConfig(context))) {
            realm.executeTransaction(r -> {
                // The previous number is read inside the same write transaction, so no other write
                // can land between reading it and using it.
                Number previousOrder = QueryDB.getPhotoNumber(r, relatedTsyncId);
                // The primary key comes from UniqueIDGenerator at creation time, as createObject
                // needs it.
                PhotoRealm photoRealm = r.createObject(PhotoRealm.class, UniqueIDGenerator.getInstance(context).getUniqueId());
                photoRealm.setRelated_tsync_id(relatedTsyncId);
                photoRealm.setImage_type(imageType);
                photoRealm.setLocalFilePath(imagePath);
                photoRealm.setThumbnailLocalPath(thumbPath);
                photoRealm.setDescription(description);
                // A record whose last photo is number 3 gets order 4. A record with no photos,
                // where the lookup returns null, gets 1.
                photoRealm.setOrder(previousOrder != null ? previousOrder.longValue() + 1 : 1);
                photoRealm.setGeneration_time(System.currentTimeMillis());
                // The location is built with the same transaction's Realm r, so it is written
                // together with the photo.
                photoRealm.setLocation(LocationTransaction.getLocationRealmToSave(r, context, location));
                photoRealm.setComplete(true);
                photoRealm.setSync(false);
            });
        }
    }
}
