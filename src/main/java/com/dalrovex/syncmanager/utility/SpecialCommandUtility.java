package com.dalrovex.syncmanager.utility;

import com.dalrovex.base.model.RealmConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import org.json.JSONObject;

/**
 * ERASE_ALL_DATA is carried out as a soft delete: every row is flagged softDeleted and its
 * last_updated cleared, so the next download brings back (and un-flags) what the server still
 * sends, while unsynced rows go to the unsync-data log.
 */
public class SpecialCommandUtility {
    private static final String SOFT_DELETED = "softDeleted";
    private static final String LAST_UPDATED = "last_updated";

    public static void setFlagForSoftDelete() {
        DynamicRealm realm = DynamicRealm.getInstance(RealmConfig.getConfiguration());
        try {
            realm.beginTransaction();
            for (RealmObjectSchema schema : realm.getSchema().getAll()) {
                if (schema.hasField(SOFT_DELETED)) {
                    schema.transform(obj -> {
                        obj.setLong(SOFT_DELETED, 1);
                        if (obj.hasField(LAST_UPDATED))
                            obj.setLong(LAST_UPDATED, 0);
                    });
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Downloaded rows that carry no softDeleted value are stored as not deleted.
     */
    public static void resetFlagForSoftDelete(Class classRef, JsonObject response) {
        try {
            classRef.getDeclaredField(SOFT_DELETED);
        } catch (NoSuchFieldException e) {
            return;
        }
        for (JsonElement element : response.getAsJsonArray("results")) {
            if (element.isJsonObject() && !element.getAsJsonObject().has(SOFT_DELETED))
                element.getAsJsonObject().addProperty(SOFT_DELETED, 0);
        }
    }

    /**
     * The server logged the record sent in requestBody, so the record counts as synced.
     */
    public static void updateUnsyncDataResponse(Class classRef, JSONObject requestBody) {
        DynamicRealm realm = DynamicRealm.getInstance(RealmConfig.getConfiguration());
        try {
            DynamicRealmObject object = realm.where(classRef.getSimpleName())
                    .equalTo("tsync_id", requestBody.optString("tsync_id")).findFirst();
            if (object != null) {
                realm.beginTransaction();
                object.set("sync", true);
                realm.commitTransaction();
            }
        } finally {
            realm.close();
        }
    }
}
