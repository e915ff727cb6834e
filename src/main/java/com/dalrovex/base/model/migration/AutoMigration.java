package com.dalrovex.base.model.migration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Migration that runs the app's hooks around a schema upgrade: preMigration first, then
 * postMigration, both on the same schema.
 */
public abstract class AutoMigration implements RealmMigration {

    /**
     * Names the element type of a RealmList field, which erasure hides from the migration.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface MigratedList {
        Class<?> listType();
    }

    public abstract HashMap<String, HashMap<String, String>> modelMigrationConfig(long oldVersion, long newVersion);

    public abstract void preMigration(DynamicRealm realm, RealmSchema schema, long oldVersion, long newVersion);

    public abstract void postMigration(DynamicRealm realm, RealmSchema schema, long oldVersion, long newVersion);

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        preMigration(realm, schema, oldVersion, newVersion);
        postMigration(realm, schema, oldVersion, newVersion);
    }
}
