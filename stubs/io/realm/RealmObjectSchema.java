// Stand-in for Realm's native engine: the schema of one model class, named by its simple name.
package io.realm;

public class RealmObjectSchema {
    private final Store store;
    private final Class<?> clazz;

    RealmObjectSchema(Store store, Class<?> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public String getClassName() {
        return clazz.getSimpleName();
    }

    public boolean hasField(String fieldName) {
        return Store.fieldMap(clazz).containsKey(fieldName);
    }

    /** Applies the function to every stored object of the class. */
    public RealmObjectSchema transform(Function function) {
        for (Object row : store.rows(clazz)) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
