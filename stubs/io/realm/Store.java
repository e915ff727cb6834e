// Stand-in for Realm's native engine: the in-memory store behind one configuration name, holding the model objects themselves.
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

/**
 * Rows are the model objects, kept per class in insertion order. Setters on a stored object write
 * straight into it. A write transaction holds the store's lock; it saves every table and every
 * field value at begin, and cancel puts them back.
 */
final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    final ReentrantLock lock = new ReentrantLock();
    /** Run after each commit (adapters with auto update). */
    final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    /** Open handles per thread; when a thread closes its last one, its open transaction is cancelled. */
    final ThreadLocal<int[]> openHandles = ThreadLocal.withInitial(() -> new int[1]);
    /** Changes on every commit and cancel, so results know when to evaluate again. */
    volatile long version;
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedValues;

    /** Equal configurations built anew share one store, keyed by the Realm name. */
    static synchronized Store of(RealmConfiguration configuration) {
        // The key is only the name, so configurations with the same name in different directories
        // share rows here; Realm keys a file by its full path.
        return STORES.computeIfAbsent(configuration.getName(), name -> new Store());
    }

    // ---- transactions

    void begin() {
        if (lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        lock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (Object row : table.getValue()) {
                    Collection<Field> fields = fields(row.getClass());
                    Object[] values = new Object[fields.size() * 2];
                    int i = 0;
                    for (Field f : fields) {
                        Object value = get(row, f);
                        values[i++] = value;
                        values[i++] = value instanceof List ? new ArrayList<>((List<?>) value) : null;
                    }
                    savedValues.put(row, values);
                }
            }
        }
    }

    void commit() {
        checkWrite();
        finish();
        // Listeners run inline on the committing thread after every commit; Realm delivers change
        // notifications later, on the looper thread of each listener.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    @SuppressWarnings("unchecked")
    void cancel() {
        checkWrite();
        synchronized (this) {
            // Objects created during the cancelled transaction just drop out of the tables and
            // stay usable as plain Java objects; Realm invalidates them on cancel.
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object[]> saved : savedValues.entrySet()) {
                Object[] values = saved.getValue();
                int i = 0;
                for (Field f : fields(saved.getKey().getClass())) {
                    Object value = values[i++];
                    Object items = values[i++];
                    set(saved.getKey(), f, value);
                    if (items != null) {
                        ((List<Object>) value).clear();
                        ((List<Object>) value).addAll((List<Object>) items);
                    }
                }
            }
        }
        finish();
    }

    private void finish() {
        savedTables = null;
        savedValues = null;
        version++;
        lock.unlock();
    }

    void checkWrite() {
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- rows

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    /** The classes of the configuration's modules, or else the classes that hold rows. */
    @SuppressWarnings("unchecked")
    synchronized Set<Class<? extends RealmModel>> classes(RealmConfiguration configuration) {
        Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>(configuration.getRealmObjectClasses());
        if (classes.isEmpty()) {
            for (Class<?> clazz : tables.keySet()) {
                classes.add((Class<? extends RealmModel>) clazz);
            }
        }
        return classes;
    }

    Class<?> classFor(String className, RealmConfiguration configuration) {
        for (Class<?> clazz : classes(configuration)) {
            if (clazz.getSimpleName().equals(className)) {
                return clazz;
            }
        }
        return null;
    }

    private synchronized <E> E manage(E object) {
        for (Field f : fields(object.getClass())) {
            if (List.class.isAssignableFrom(f.getType()) && get(object, f) == null) {
                set(object, f, new RealmList<>());
            }
        }
        tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        return object;
    }

    private boolean isManaged(Object object) {
        for (Object row : rows(object.getClass())) {
            if (row == object) {
                return true;
            }
        }
        return false;
    }

    private Object find(Class<?> clazz, Field primaryKey, Object key) {
        for (Object row : rows(clazz)) {
            if (RealmQuery.equal(get(row, primaryKey), key, false)) {
                return row;
            }
        }
        return null;
    }

    <E> E create(Class<E> clazz, boolean withKey, Object key) {
        checkWrite();
        Field primaryKey = primaryKey(clazz);
        E object = newInstance(clazz);
        if (withKey) {
            if (primaryKey == null) {
                throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined.");
            }
            if (find(clazz, primaryKey, key) != null) {
                throw new RealmException("Primary key value already exists: " + key + " .");
            }
            set(object, primaryKey, key == null ? null : convert(primaryKey.getType(), key));
        } else if (primaryKey != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return manage(object);
    }

    /**
     * Deletes the objects from the store that holds them, and takes them out of every list and
     * link of the remaining rows.
     */
    static void delete(Collection<?> objects) {
        if (objects.isEmpty()) {
            return;
        }
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            gone.add(object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).object : object);
        }
        Object first = gone.iterator().next();
        Store store = null;
        synchronized (Store.class) {
            for (Store candidate : STORES.values()) {
                if (candidate.isManaged(first)) {
                    store = candidate;
                }
            }
        }
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkWrite();
        synchronized (store) {
            for (List<Object> table : store.tables.values()) {
                // Deleted objects stay ordinary Java objects that still hold their values; Realm
                // invalidates them, so isValid() turns false and field access throws
                // IllegalStateException.
                table.removeIf(gone::contains);
            }
            for (List<Object> table : store.tables.values()) {
                for (Object row : table) {
                    for (Field f : fields(row.getClass())) {
                        Object value = get(row, f);
                        if (value instanceof List) {
                            ((List<?>) value).removeIf(gone::contains);
                        } else if (value != null && gone.contains(value)) {
                            set(row, f, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Deep copy of a model object: detached (copyFromRealm) or added to this store (copyToRealm),
     * where already stored objects are linked as they are.
     */
    @SuppressWarnings("unchecked")
    <E> E copy(E object, boolean intoStore, Map<Object, Object> done) {
        if (!(object instanceof RealmModel) || (intoStore && isManaged(object))) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Field primaryKey = primaryKey(object.getClass());
        if (intoStore && primaryKey != null && find(object.getClass(), primaryKey, get(object, primaryKey)) != null) {
            throw new RealmException("Primary key value already exists: " + get(object, primaryKey) + " .");
        }
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field f : fields(object.getClass())) {
            Object value = get(object, f);
            if (value instanceof List) {
                RealmList<Object> items = new RealmList<>();
                for (Object item : (List<?>) value) {
                    items.add(copy(item, intoStore, done));
                }
                value = items;
            } else {
                value = copy(value, intoStore, done);
            }
            set(copy, f, value);
        }
        return intoStore ? manage(copy) : copy;
    }

    // ---- JSON import: keys are the models' field names

    <E> E createOrUpdate(Class<E> clazz, JSONObject json) {
        checkWrite();
        Field primaryKey = primaryKey(clazz);
        if (primaryKey == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no primary key defined.");
        }
        if (!json.has(primaryKey.getName())) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + primaryKey.getName() + "'.");
        }
        try {
            Object key = fromJson(primaryKey, json);
            @SuppressWarnings("unchecked")
            E object = (E) find(clazz, primaryKey, key);
            if (object == null) {
                object = create(clazz, true, key);
            }
            fill(object, json);
            return object;
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON to " + clazz.getSimpleName(), e);
        }
    }

    /** Keys missing from the JSON leave the stored values as they are. */
    @SuppressWarnings("unchecked")
    private void fill(Object object, JSONObject json) throws JSONException {
        Field primaryKey = primaryKey(object.getClass());
        for (Field f : fields(object.getClass())) {
            String name = f.getName();
            if (f == primaryKey || !json.has(name)) {
                continue;
            }
            if (!List.class.isAssignableFrom(f.getType())) {
                set(object, f, fromJson(f, json));
                continue;
            }
            List<Object> items = (List<Object>) get(object, f);
            items.clear();
            if (json.isNull(name)) {
                continue;
            }
            Class<?> type = elementType(f);
            JSONArray array = json.getJSONArray(name);
            for (int i = 0; i < array.length(); i++) {
                if (RealmModel.class.isAssignableFrom(type)) {
                    items.add(nested(type, array.getJSONObject(i)));
                } else {
                    items.add(array.isNull(i) ? null : convert(type, array.get(i)));
                }
            }
        }
    }

    private Object fromJson(Field f, JSONObject json) throws JSONException {
        String name = f.getName();
        if (json.isNull(name)) {
            if (f.getType().isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            }
            return null;
        }
        if (RealmModel.class.isAssignableFrom(f.getType())) {
            return nested(f.getType(), json.getJSONObject(name));
        }
        return convert(f.getType(), json.get(name));
    }

    /** A nested object is upserted by its primary key, or added as a new row if it has none. */
    private Object nested(Class<?> clazz, JSONObject json) throws JSONException {
        if (primaryKey(clazz) != null) {
            return createOrUpdate(clazz, json);
        }
        Object object = create(clazz, false, null);
        fill(object, json);
        return object;
    }

    /** Converts a JSON or dynamic value to a field type, as org.json's getters do. */
    static Object convert(Class<?> type, Object value) {
        if (type == String.class) {
            return value.toString();
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (!type.isPrimitive() && !Number.class.isAssignableFrom(type)) {
            // Other types, Date among them, get the JSON value unchanged, so setting a Date field
            // throws IllegalArgumentException from Field.set; Realm parses JSON dates from numbers
            // or strings.
            return value;
        }
        Number number = value instanceof Number ? (Number) value : new BigDecimal(value.toString());
        if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        }
        return number.byteValue();
    }

    // ---- reflection: persisted fields are the non-static, non-transient fields of the model class

    static Map<String, Field> fieldMap(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    // Fields marked with Realm's @Ignore are not skipped here, so they are stored,
                    // copied, restored on cancel and queryable; Realm leaves them out of the
                    // schema.
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !fields.containsKey(f.getName())) {
                        f.setAccessible(true);
                        fields.put(f.getName(), f);
                    }
                }
            }
            return fields;
        });
    }

    static Collection<Field> fields(Class<?> clazz) {
        return fieldMap(clazz).values();
    }

    static Field field(Class<?> clazz, String name) {
        Field f = fieldMap(clazz).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in class '" + clazz.getSimpleName() + "'.");
        }
        return f;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Class<?> elementType(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    static Object get(Object object, Field f) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.getName(), e);
        }
    }

    static void set(Object object, Field f, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.getName(), e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}
