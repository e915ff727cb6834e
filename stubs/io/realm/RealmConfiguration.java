// Stand-in for Realm's native engine: names the in-memory store and the model classes of its modules.
package io.realm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import io.realm.annotations.RealmModule;

/**
 * The store is kept in memory and always has the current schema, so the schema version and the
 * migration are accepted but there is never anything to migrate.
 */
public class RealmConfiguration {
    private final String name;
    private final Set<Class<? extends RealmModel>> classes;

    private RealmConfiguration(String name, Set<Class<? extends RealmModel>> classes) {
        this.name = name;
        this.classes = Collections.unmodifiableSet(classes);
    }

    String getName() {
        return name;
    }

    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return classes;
    }

    public static class Builder {
        private String name = "default.realm";
        private final Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        /** Registers the classes named by each module's @RealmModule. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            addModule(baseModule);
            for (Object module : additionalModules) {
                addModule(module);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        private void addModule(Object module) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            for (Class<?> clazz : annotation.classes()) {
                classes.add((Class<? extends RealmModel>) clazz);
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, classes);
        }
    }
}
