// Stand-in for Realm's native engine: the classes of a configuration, looked up by simple name.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmSchema {
    private final Store store;
    private final RealmConfiguration configuration;

    RealmSchema(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (Class<?> clazz : store.classes(configuration)) {
            all.add(new RealmObjectSchema(store, clazz));
        }
        return all;
    }

    /** Null if the class is not in the schema. */
    public RealmObjectSchema get(String className) {
        Class<?> clazz = store.classFor(className, configuration);
        return clazz == null ? null : new RealmObjectSchema(store, clazz);
    }

    public boolean contains(String className) {
        return store.classFor(className, configuration) != null;
    }
}
