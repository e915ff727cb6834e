// Stand-in for Realm's native engine: the store of a configuration, addressed by class simple names.
package io.realm;

public class DynamicRealm extends BaseRealm {

    private DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        Class<?> clazz = store.classFor(className, configuration);
        if (clazz == null) {
            throw new IllegalArgumentException("Class does not exist in the schema: " + className);
        }
        return new RealmQuery<>(store, () -> store.rows(clazz), true);
    }
}
