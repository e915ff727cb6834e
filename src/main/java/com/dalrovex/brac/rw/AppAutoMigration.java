/*
 * Supplies the version-dependent parts of a Realm schema migration by overriding the AutoMigration
 * hooks, each of which receives the stored and target schema versions. No field remapping is
 * returned. The pre-migration step picks which model classes are handed to TransformableRealmUtil.
 * The post-migration step normalises the softDeleted flag in every class that has one.
 */
package com.dalrovex.brac.rw;

import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.migration.AutoMigration;
import com.dalrovex.base.model.migration.TransformableRealmUtil;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppAutoMigration extends AutoMigration {

    @Override
    public HashMap<String, HashMap<String, String>> modelMigrationConfig(long oldVersion, long newVersion) {
        // The map is returned empty for every version pair, so no model's fields are remapped
        // here.
        HashMap<String, HashMap<String,String>> modelMap= new HashMap<>();

        return modelMap;
    }

    @Override
    public void preMigration(DynamicRealm realm, RealmSchema schema, long oldVersion, long newVersion) {
        // For databases at version 110 or later the list stays empty, and an empty array is passed
        // on.
        List<Class> realmModels = new ArrayList<>();

        if (oldVersion < 110) {
            realmModels.add(ClientLevel.class);
        }

        // toArray with a sized Class array gives setRealmModels a typed array instead of Object[].
        TransformableRealmUtil.setRealmModels(realmModels.toArray(new Class[realmModels.size()]));
    }

    @Override
    public void postMigration(DynamicRealm realm, RealmSchema schema, long oldVersion, long newVersion) {
        // Only databases at version 106 or earlier get the softDeleted reset; later versions skip
        // this block.
        if (oldVersion <= 106) {
            for (RealmObjectSchema realmObjectSchema : schema.getAll()) {
                // Classes whose schema has no softDeleted field are left untouched.
                if (realmObjectSchema.hasField("softDeleted")) {

                    // Reset every record that is not soft deleted; if none match, go through the whole table
                    RealmResults<DynamicRealmObject> dataList = realm.where(realmObjectSchema.getClassName()).notEqualTo("softDeleted", Integer.valueOf(1)).findAll();
                    if (dataList.size() > 0) {

                        // Each matched record is set to 0, so a flag of 2 becomes 0 while records
                        // holding 1 are not selected.
                        for (DynamicRealmObject dynamicRealmObject : dataList) {
                            dynamicRealmObject.set("softDeleted", 0);
                        }
                    } else {
                        // transform visits every object; records already holding 1 keep it.
                        realmObjectSchema.transform(dynamicRealmObject -> {
                                    if (!Long.valueOf(1).equals(dynamicRealmObject.get("softDeleted")))
                                        dynamicRealmObject.set("softDeleted", 0);
                            }
                        );
                    }
                }
            }
        }
    }
}
