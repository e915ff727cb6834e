// Stand-in for Realm's native engine: a view of a stored object addressed by field names.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Integer fields read as Long, links as DynamicRealmObject. Writes go to the stored object itself.
 */
public class DynamicRealmObject extends RealmObject {
    final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        Object value = RealmQuery.value(object, fieldName);
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            value = ((Number) value).longValue();
        } else if (value instanceof RealmModel) {
            value = new DynamicRealmObject(value);
        }
        return (E) value;
    }

    public String getString(String fieldName) {
        return (String) RealmQuery.value(object, fieldName);
    }

    /** A null value reads as 0. */
    public long getLong(String fieldName) {
        Number value = (Number) RealmQuery.value(object, fieldName);
        return value == null ? 0 : value.longValue();
    }

    /** The linked objects as a list of their views. */
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<DynamicRealmObject> list = new RealmList<>();
        for (Object item : (List<?>) RealmQuery.value(object, fieldName)) {
            list.add(new DynamicRealmObject(item));
        }
        return list;
    }

    /** The stored list of Long or String values itself. */
    @SuppressWarnings("unchecked")
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        return (RealmList<E>) RealmQuery.value(object, fieldName);
    }

    /** A String or Number value is converted to the field's type. */
    public void set(String fieldName, Object value) {
        Field field = Store.field(object.getClass(), fieldName);
        if (value instanceof DynamicRealmObject) {
            value = ((DynamicRealmObject) value).object;
        } else if (value != null && !(value instanceof RealmModel) && !(value instanceof List)) {
            value = Store.convert(field.getType(), value);
        }
        Store.set(object, field, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public boolean hasField(String fieldName) {
        return Store.fieldMap(object.getClass()).containsKey(fieldName);
    }

    public RealmFieldType getFieldType(String fieldName) {
        return RealmFieldType.of(Store.field(object.getClass(), fieldName));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRealmObject && ((DynamicRealmObject) o).object == object;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(object);
    }
}
